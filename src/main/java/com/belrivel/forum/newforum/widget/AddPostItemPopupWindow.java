/*
 * Popup menu, 170 by 141 dp, that lists the kinds of block a user can add to a post. Each option
 * dismisses the popup first. It then either builds a ForumItemEntity with a type code directly, or
 * opens a picker screen and converts that screen's result. Each entity produced is handed to the
 * shared callBack, so the caller must set callBack before any option that produces one is tapped.
 */
package com.belrivel.forum.newforum.widget;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Pai.PaiPublishChoosePoiActivity;
import com.belrivel.forum.newforum.activity.AccessorySelectActivity;
import com.belrivel.forum.newforum.activity.AddGoodsActivity;
import com.belrivel.forum.newforum.activity.AddVotingActivity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import app.common.DataCallback;
import app.util2.ScreenUtils2;

import lib.popup.base.GenericPopup;

import java.util.ArrayList;
import java.util.List;

public class AddPostItemPopupWindow extends GenericPopup<AddPostItemPopupWindow> {

    public Context currentContext;
    public DataCallback<ForumItemEntity> callBack;

    public DataCallback<ForumItemEntity> getCallBack() {
        return callBack;
    }

    public void setCallBack(DataCallback<ForumItemEntity> callBack) {
        this.callBack = callBack;
    }

    public AddPostItemPopupWindow(Context context) {
        super();
        // Stored before apply() so that the dp conversions and picker launches in the overridden
        // init methods have a context to use.
        currentContext=context;
        setContext(context).apply();
    }

    @Override
    public void initAttributes() {
        setContentView(R.layout.popupwindow_add_post_item);
        setHeight(ScreenUtils2.dip2px(currentContext, 141f));
        setWidth(ScreenUtils2.dip2px(currentContext, 170f));
        setFocusAndOutsideEnable(true);
    }

    @Override
    public void initViews(View view, AddPostItemPopupWindow service) {
        //添加图文
        view.findViewById(R.id.ll_tu_weng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Type 7 with an empty attaches list goes straight to callBack, so this option
                // opens no picker.
                ForumItemEntity forumItemEntity=new ForumItemEntity();
                forumItemEntity.setType(7);
                forumItemEntity.attaches=new ArrayList<>();
                callBack.getData(forumItemEntity);

            }
        });
        //打开附件选框
        view.findViewById(R.id.ll_fu_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ForumItemEntity forumItemEntity=new ForumItemEntity();
                forumItemEntity.setType(2);
                // A null result from the attachment picker is dropped instead of being forwarded.
                AccessorySelectActivity.navToActivity(currentContext, false, forumItemEntity, new DataCallback<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity forumItemEntity) {
                        if (forumItemEntity != null) {
                            callBack.getData(forumItemEntity);
                        }
                    }
                });
            }
        });
        //打开投票选框
        view.findViewById(R.id.ll_tou_piao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ForumItemEntity forumItemEntity=new ForumItemEntity();
                forumItemEntity.setType(3);

                // Unlike the attachment branch, the voting result is forwarded without a null
                // check.
                AddVotingActivity.Instance.navToActivity(currentContext, false, false, forumItemEntity, new DataCallback<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity forumItemEntity) {
                        callBack.getData(forumItemEntity);
                    }
                });
            }
        });

        //打开商品选框
        view.findViewById(R.id.ll_shang_ping).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();


                // The goods picker returns a list, and each item gets id "0" and is sent to
                // callBack on its own, so picking three goods fires callBack three times.
                AddGoodsActivity.Instance.navToActivity(currentContext, null, new DataCallback<List<ForumItemEntity>>() {
                    @Override
                    public void getData(List<ForumItemEntity> list) {

                        for (ForumItemEntity item : list) {
                            item.id = "0";

                            callBack.getData(item);

                        }


                    }
                });

            }
        });

        //选择位置
        view.findViewById(R.id.ll_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                PaiPublishChoosePoiActivity.startWithCallBack(currentContext, "", "", new DataCallback<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData data) {
                        ForumItemEntity entity = new ForumItemEntity();
                        entity.setType(5);
                        // When poi_name equals the fixed "显示位置" text, the block gets empty content
                        // instead of that text. Coordinates are copied either way, with longitude
                        // read from the field spelled lontitude.
                        if ("显示位置".equals(data.poi_name)) {
                            entity.content = "";
                        } else {
                            entity.content = data.poi_name;
                        }
                        entity.latitude = data.latitude;
                        entity.longitude = data.lontitude;
                        callBack.getData(entity);
                    }
                });

            }
        });

        // This option only dismisses and shows a toast; it builds no entity and never calls
        // callBack.
        view.findViewById(R.id.ll_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Toast.makeText(view.getContext(), "活动", Toast.LENGTH_LONG).show();

            }
        });

    }


}
