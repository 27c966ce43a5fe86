/*
 * Lets the user page through attached images and videos, delete entries, and switch into a collage
 * mode that offers layouts built from all the image URLs, then returns the result through a static
 * callback. navToActivity stores the callback in a static field and passes the list, start
 * position and attach_type in the Intent. init reads these back, builds the pager and applies mode
 * 0. currentModel (0 or 1) decides which views are shown. Switching to 1 rebuilds the layout list
 * and picks the selected layout from attach_type. Finishing returns either the whole list or only
 * the entries whose URLs appear in the chosen layout, together with attach_type.
 */
package com.belrivel.forum.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util2.StringUtils2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.newforum.adapter.PhotoPreviewAdapter;
import com.belrivel.forum.newforum.entity.PingTuDataUtils;
import com.belrivel.forum.newforum.entity.PingTuModel;
import com.belrivel.forum.newforum.entity.SingleImageInfo;
import com.belrivel.forum.newforum.widget.PingTuWidget;
import com.belrivel.forum.wedgit.MultiTouchViewPager;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.rlayout.RTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览和拼图页面
 */
public class ImagePreviewAndPingTuActivity extends BaseActivity {


    /**
     * The generated binding class fills these public fields during ButterKnife.bind in init. They
     * are null before that and after unbind.
     */
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_finish)
    public TextView tvFinish;

    @BindView(R.id.iv_delete)
    public ImageView ivDelete;

    @BindView(R.id.tv_pingtu)
    public RTextView tvPingtu;
    @BindView(R.id.viewpager)
    public MultiTouchViewPager viewpager;

    @BindView(R.id.pingtu_model_recycle)
    public RecyclerView pingtu_model_recycle;

    @BindView(R.id.tv_tip)
    public TextView tv_tip;

    @BindView(R.id.pingtu_widget)
    public PingTuWidget pingtu_widget;

    private PhotoPreviewAdapter adapter;
    /**
     * One list is shared by the pager adapter, the delete action and the result. Removing an entry
     * here changes both what the pager shows and what finish returns.
     */
    private List<CommonAttachEntity> list;
    /**
     * Rebuilt from list each time collage mode is entered, so deletions made earlier are reflected
     * in the layouts.
     */
    private List<String> allPics = new ArrayList<>();
    /**
     * The index of the page on screen. It is -1 when the Intent carried no position, and it is
     * updated on every page selection so that delete removes the visible entry.
     */
    private int currentPosition;
    private int currentModel = 0;//0代表非拼图状态 1代表拼图状态
    /**
     * Non-null only while collage mode is active. It is set when the mode is entered or a layout
     * is tapped, and reset when the mode is left.
     */
    private PingTuModel currentPingTuModel = null;
    /**
     * The type string of the chosen layout, passed back with the result. When it is "0" or empty
     * on entering collage mode, the first layout is chosen.
     */
    public String attach_type;
    /**
     * This same list object is handed to the layout adapter, so it is cleared and refilled in
     * place instead of being replaced. That keeps the adapter pointing at current data.
     */
    private List<PingTuModel> currentModels = new ArrayList<>();
    private BaseQuickAdapter pingTuModelAdaper;

    public interface PingTuDataCallBack {
        void getData(List<CommonAttachEntity> data, String attach_type);//回调返回结果
    }

    /**
     * Static, so it outlives the activity instance; each navToActivity call replaces the previous
     * callback.
     */
    public static PingTuDataCallBack mCallBack;//外部传进来


    /**
     * 跳转
     */
    public static void navToActivity(Context context, List<CommonAttachEntity> datas, int currentPosition, String attach_type, PingTuDataCallBack pingTuDataCallBack) {
        // The list is cast to Serializable, so callers must pass a List implementation that is
        // serializable, such as ArrayList. Otherwise the cast throws ClassCastException.
        Intent intent = new Intent(context, ImagePreviewAndPingTuActivity.class);
        intent.putExtra("list", (Serializable) datas);
        intent.putExtra("position", currentPosition);
        intent.putExtra("attach_type", attach_type);
        mCallBack = pingTuDataCallBack;
        context.startActivity(intent);

    }

    /**
     * 界面赋值
     */


    private void setViewPager() {
        viewpager.setVisibility(View.VISIBLE);
        adapter = new PhotoPreviewAdapter(this, list, this);
        viewpager.setAdapter(adapter);
        // With no position extra the value is -1 and the pager stays on its first page.
        if (currentPosition != -1) {
            viewpager.setCurrentItem(currentPosition);
        }
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {
                // Recording the page keeps delete aimed at the entry on screen. The adapter is
                // also told to stop playback when the page changes.
                currentPosition = position;
                adapter.stopPlayView();
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shows either the pager with delete (mode 0) or the layout picker and collage widget (mode
     * 1). In mode 1 it regenerates all layouts from the current URLs, picks the selected one and
     * draws it.
     */
    public void changeViewWithMode() {
        if (currentModel == 0) {
            tvPingtu.setText("拼图显示");//切换回非拼图状态
            viewpager.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
            tv_tip.setVisibility(View.GONE);
            pingtu_widget.setVisibility(View.GONE);
            pingtu_model_recycle.setVisibility(View.GONE);
        } else {
            tvPingtu.setText("解除拼图");//切换到拼图状态
            viewpager.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
            tv_tip.setVisibility(View.VISIBLE);
            pingtu_widget.setVisibility(View.VISIBLE);
            pingtu_model_recycle.setVisibility(View.VISIBLE);
            allPics.clear();//全部路径for循环顺序添加
            for (CommonAttachEntity data : list) {
                allPics.add(data.getUrl());
            }
            //所有的图片通过拼图这类可以直接拿到拼出来的所有样式
            List<PingTuModel> pinTuData = PingTuDataUtils.getPinTuData(allPics);
            currentModels.clear();
            currentModels.addAll(pinTuData);//刷新拼图数据


            // "0" or empty means no layout has been chosen yet, so the first generated layout is
            // taken. Any other value is looked up among the generated types.
            if (attach_type.equals("0") || StringUtils2.isEmpty(attach_type)) {
                // This branch is reached only after tv_pingtu has checked for at least two entries
                // and no videos, and pinTuData.get(0) relies on the result not being empty.
                PingTuModel currentPingTuModel1 = pinTuData.get(0);//第一个默认
                this.currentPingTuModel = currentPingTuModel1;
                currentPingTuModel1.isSelect = true;
                attach_type = currentPingTuModel1.getType();
            } else {
                //根据业务逻辑 选中哪个
                for (PingTuModel pingTuModel : currentModels) {
                    // The loop does not break, so if several layouts share the type, the last
                    // match becomes current. If none match, the check below falls back to the
                    // first layout.
                    if (pingTuModel.getType().equals(attach_type)) {
                        currentPingTuModel = pingTuModel;
                        currentPingTuModel.isSelect = true;
                        attach_type = pingTuModel.getType();
                    }
                }
            }
            if (currentPingTuModel == null) {
                currentPingTuModel = pinTuData.get(0);//第一个默认
                currentPingTuModel.isSelect = true;
                attach_type = currentPingTuModel.getType();
            }

            // The adapter and its horizontal layout manager are created only on the first entry
            // into collage mode. Later entries just refresh, because currentModels was refilled in
            // place.
            if (pingtu_model_recycle.getAdapter() == null) {
                pingtu_model_recycle.setLayoutManager(new LinearLayoutManager(ImagePreviewAndPingTuActivity.this, LinearLayoutManager.HORIZONTAL, false));
                pingTuModelAdaper = new BaseQuickAdapter<PingTuModel, BaseView>(R.layout.item_pingtu_model, currentModels) {
                    @Override
                    public void convert(@NonNull BaseView helper, PingTuModel item) {
                        // An id of 0 from the model hides the whole item instead of showing an
                        // empty image.
                        int id = 0;
                        if (item.isSelect) {
                            id = item.getResourceSelectId();//如果选中就显示选中的
                        } else {
                            id = item.getResourceNormalId(); //如果没选中显示没选中的
                        }
                        if (id == 0) {
                            helper.itemView.setVisibility(View.GONE);
                        } else {
                            helper.itemView.setVisibility(View.VISIBLE);
                        }
                        ((ImageView) helper.getView(R.id.item_image)).setImageResource(id);
                        helper.getView(R.id.item_image).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Selection is exclusive: every flag is cleared before the tapped
                                // layout is marked. Its type then becomes attach_type, and the
                                // widget is redrawn with its slots and size.
                                for (PingTuModel data : currentModels) {
                                    data.isSelect = false;
                                }
                                item.isSelect = true;
                                attach_type = item.getType();
                                ImagePreviewAndPingTuActivity.this.currentPingTuModel = item;
                                pingtu_widget.setImageListData(item.getImageInfos(), item.getWidth(), item.getHeight());
                                pingTuModelAdaper.notifyDataSetChanged();
                            }
                        });
                    }
                };
                pingtu_model_recycle.setAdapter(pingTuModelAdaper);
            } else {
                pingTuModelAdaper.notifyDataSetChanged();
            }

            // Draws whichever layout was chosen above, using its image slots and dimensions.
            pingtu_widget.setImageListData(currentPingTuModel.getImageInfos(), currentPingTuModel.getWidth(), currentPingTuModel.getHeight());
        }
    }

    /**
     * Order matters here: binding must come before any view is touched, and the extras must be
     * read before setViewPager uses list and currentPosition. currentModel is still 0, so
     * changeViewWithMode shows the pager.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ping_tu);
        ButterKnife.bind(this);
        // This is an unchecked cast of the serialized extra back to a list of attachments.
        list = (List<CommonAttachEntity>) getIntent().getSerializableExtra("list");
        currentPosition = getIntent().getIntExtra("position", -1);
        attach_type = getIntent().getStringExtra("attach_type");//表示之前已经拼是否是拼图模式
        setViewPager();
        changeViewWithMode();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Handles all four clickable ids, reached through the generated binding's listeners.
     */
    @OnClick({R.id.iv_delete, R.id.tv_finish, R.id.tv_cancel, R.id.tv_pingtu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Removes the entry of the page currently shown and tells the pager adapter to
                // redraw.
                if (list.size() > 0) {
                    list.remove(currentPosition);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_finish:
                // With no callback set, tapping finish neither returns data nor closes the screen.
                if (mCallBack != null) {
                    // currentPingTuModel is set as soon as collage mode is entered and is
                    // reset when leaving it. A non-null value makes this branch return only the
                    // images placed in the layout.
                    if (currentPingTuModel != null) {
                        // The result follows the layout's slot order, not list order. Each slot
                        // takes the first list entry with the same URL, and slots whose path
                        // matches nothing are skipped. For example, slots B then A with list [A,
                        // B, C] give [B, A].
                        List<CommonAttachEntity> chooseImages = new ArrayList<>();
                        //拼图

                        for (SingleImageInfo imageInfo : currentPingTuModel.getImageInfos()) {
                            for (CommonAttachEntity data : list) {
                                if (imageInfo.getPicPath().equals(data.getUrl())) {
                                    chooseImages.add(data);
                                    break;
                                }
                            }
                        }
                        mCallBack.getData(chooseImages, attach_type);
                        finish();
                    } else {
                        //非拼图
                        mCallBack.getData(list, attach_type);
                        finish();
                    }
                }

                break;
            case R.id.tv_pingtu:
                // These checks run only when entering collage mode. Any entry of type 2 blocks it,
                // as does a list with fewer than two entries, and in either case the mode stays
                // unchanged.
                if (currentModel == 0) {
                    //如果当前状态是非拼图下
                    boolean hasVideo = false;
                    for (CommonAttachEntity commonAttachEntity : list) {
                        if (commonAttachEntity.getType() == 2) {
                            hasVideo = true;
                        }
                    }
                    if (hasVideo) {
                        showToast("拼图不允许存在视频");
                        return;
                    }
                    if (list.size() < 2) {
                        showToast("拼图必须大于两张图片");
                        return;
                    }
                }
                // Leaving collage mode resets attach_type to "0" and clears the chosen layout.
                // Finish then returns the whole list, and entering the mode again starts from the
                // first layout.
                if (currentModel == 0) {
                    currentModel = 1;//非拼图变成拼图状态
                } else {
                    currentModel = 0;//切换回非拼图状态
                    attach_type = "0";//初始化
                    currentPingTuModel = null;
                }
                changeViewWithMode();
                break;
        }
    }


}
