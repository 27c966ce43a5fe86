/*
 * Lets the user pick a cover style and cover images for a post, shows a live preview, and hands
 * the choice back through a static callback. navToActivity stores the callback in mCallBack and
 * passes the attachments, the title and, when editing, the saved covers and style as intent
 * extras. init reads them, picks a default style for new posts, fills previewList and wires the
 * style picker and the image picker. Both pickers and the preview share previewList and the
 * chooseForPreview flags on allList's entries, so every change ends in updateCoverPreview.
 * Complete returns previewList and currentModel unless the three-grid style has fewer than three
 * images.
 */
package com.belrivel.forum.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.newforum.adapter.PreviewCoverSpaceItemDecoration;
import com.belrivel.forum.newforum.adapter.SetCoverAdapter;
import com.belrivel.forum.newforum.widget.ChooseCoverStyleRecycleView;
import com.belrivel.forum.newforum.widget.SetCoverRecycleView;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;

import app.image.ImageLoader;
import app.image.ImageOptions;
import app.database.user.UserManager;
import app.util2.log.LogFileHelper;
import app.util2.StringUtils2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SetCoverActivity extends BaseActivity {

    /**
     * Set by each navToActivity call and read only when Complete is pressed; being static, it
     * outlives the activity and the next launch replaces it.
     */
    public static CoverDataCallBack mCallBack;
    @BindView(R.id.rl_video_style)
    public RelativeLayout rl_video_style;

    @BindView(R.id.rl_title_bar)
    public RelativeLayout rlTitleBar;
    @BindView(R.id.title)
    public TextView tv_title;
    @BindView(R.id.tv_data)
    public TextView tv_data;
    @BindView(R.id.tv_user_name)
    public TextView tv_user_name;
    @BindView(R.id.tv_user_name_single)
    public TextView tv_user_name_single;

    @BindView(R.id.recyclerView_mulity)
    public RecyclerView recyclerViewMulity;
    @BindView(R.id.single_video_cover)
    public ImageView singleVideoCover;
    @BindView(R.id.single_image_cover)
    public ImageView single_image_cover;
    @BindView(R.id.rl_single_pic)
    public RRelativeLayout rl_single_pic;
    @BindView(R.id.single_pic_title)
    public TextView single_pic_title;
    @BindView(R.id.iv_single_play_icon)
    public ImageView iv_single_play_icon;

    @BindView(R.id.rl_mulity_or_nopic)
    public RLinearLayout rl_mulity_or_nopic;


    private String title;
    private String content;
    public BaseQuickAdapter prviewAdapter;
    @BindView(R.id.set_cover_recycleview)
    public SetCoverRecycleView setCoverRecycleview;
    @BindView(R.id.rl_set_cover)
    public RRelativeLayout rl_set_cover;
    @BindView(R.id.tv_set_cover)
    public TextView tv_set_cover;

    @BindView(R.id.rv_choose_style)
    public ChooseCoverStyleRecycleView rv_choose_style;

    /**
     * Images currently chosen for the cover; this same instance is handed to setCoverRecycleview
     * and backs prviewAdapter, so it is cleared and refilled in place, never reassigned.
     */
    private List<CommonAttachEntity> previewList = new ArrayList<>();
    /**
     * All attachments of the post from the "list" extra; init, judgeDefaultModel and
     * changePreviewData read it with no null check, so the extra must be present.
     */
    private List<CommonAttachEntity> allList;
    /**
     * Saved cover attachments from the "tempList" extra, sent only by the PublishForumPageData
     * overload; otherwise null until initPreviewData replaces it with an empty list.
     */
    private List<CommonAttachEntity> tempList = new ArrayList<>();
    public int currentModel = -1;//0无封面，1：单图 2：三宫格 3：视频
    public boolean isEdit = false;//是否是编辑模式


    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_cover);
        ButterKnife.bind(this);
        allList = (List<CommonAttachEntity>) getIntent().getSerializableExtra("list");
        tempList = (List<CommonAttachEntity>) getIntent().getSerializableExtra("tempList");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        // 4 is the fallback when no "currentModel" extra was sent, which only the title overload
        // of navToActivity does; it marks a new post, and any sent value means editing with that
        // saved style.
        currentModel = getIntent().getIntExtra("currentModel", 4);
        if (currentModel == 4) {
            isEdit = false;
        } else {
            isEdit = true;
        }

        tv_title.setText(title);
        tv_user_name.setText(UserManager.getInstance().getUserName());
        tv_user_name_single.setText(UserManager.getInstance().getUserName());

        tv_data.setText(LogFileHelper.getDateText(""));


        //判断默认封面样式
        judgeDefaultModel();

        //初始化预览数据
        initPreviewData();

        // Runs after judgeDefaultModel and initPreviewData so the picker starts on the resolved
        // style; picking a style rebuilds previewList from the defaults, redraws the preview and
        // tells the image picker the new style.
        rv_choose_style.dealWithData(allList, currentModel, new ChooseCoverStyleRecycleView.ChooseStyleListener() {
            @Override
            public void getChooseStyle(int style) {
                currentModel=style;
                changePreviewData();
                updateCoverPreview();
                setCoverRecycleview.setCurrentStyle(currentModel);
            }
        });
        if (allList.size() == 0) {//如果全是文字就直接隐藏图片选择器
            rl_set_cover.setVisibility(View.GONE);
            tv_set_cover.setVisibility(View.GONE);
        } else {
            rl_set_cover.setVisibility(View.VISIBLE);
            tv_set_cover.setVisibility(View.VISIBLE);
        }

        // The image picker receives previewList itself; its change callback only redraws the
        // preview from that list.
        setCoverRecycleview.dealWithData(allList, currentModel, previewList, new SetCoverAdapter.SelectImagesChangeListener() {
            @Override
            public void change() {
                updateCoverPreview();
            }
        });

        recyclerViewMulity.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewMulity.addItemDecoration(new PreviewCoverSpaceItemDecoration(mContext, 7));

        // Preview grid for the three-grid style; each cell loads the attachment URL with a grey
        // placeholder and error colour and shows the play icon for any type other than 0.
        prviewAdapter = new BaseQuickAdapter<CommonAttachEntity, BaseView>(R.layout.item_preview_cover, previewList) {
            @Override
            public void convert(@NonNull BaseView helper, CommonAttachEntity item) {
                ImageLoader.INSTANCE.loadUrlWithOptions(helper.getView(R.id.sdv_cover), item.getUrl(),
                        ImageOptions.Companion.placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3)
                                .centerCropOption()
                                .build());
                if (item.getType() == 0) {
                    helper.setVisible(R.id.play_icon, false);
                } else {
                    helper.setVisible(R.id.play_icon, true);
                }
            }
        };
        recyclerViewMulity.setAdapter(prviewAdapter);
        // Draws the initial preview only now, after prviewAdapter exists, because the three-grid
        // case calls notifyDataSetChanged on it.
        updateCoverPreview();
    }

    //初始化预览数据
    private void initPreviewData() {
        // For each saved cover entry, every attachment whose URL contains the saved URL is flagged
        // and added, in tempList order; a saved URL contained in several attachment URLs adds each
        // of them.
        if (isEdit) {//编辑
            if (tempList == null) {
                tempList = new ArrayList<>();
            }
            for (CommonAttachEntity item : tempList) {
                for (CommonAttachEntity item2 : allList) {//地址用包含来匹配
                    if (item2.getUrl().contains(item.getUrl())) {
                        item2.setChooseForPreview(true);
                        previewList.add(item2);
                    }
                }
            }
        } else {//新发表

            // New posts get the default selection for the style judgeDefaultModel chose.
            changePreviewData();

        }
    }

    //切换预览数据
    private void changePreviewData() {
        // Every flag is reset first so only the entries added below stay marked.
        previewList.clear();
        for (CommonAttachEntity item2 : allList) {
            item2.setChooseForPreview(false);
        }
        switch (currentModel) {

            case 1://单图
                // Takes the first attachment, so allList must not be empty.
                allList.get(0).setChooseForPreview(true);
                previewList.add(allList.get(0));
                break;
            case 2://三宫格
                // Takes the first three attachments in list order, which needs at least three of
                // them.
                allList.get(0).setChooseForPreview(true);
                allList.get(1).setChooseForPreview(true);
                allList.get(2).setChooseForPreview(true);
                previewList.add(allList.get(0));
                previewList.add(allList.get(1));
                previewList.add(allList.get(2));
                break;
            case 3://视频封面
                for (CommonAttachEntity item2 : allList) {
                    item2.setChooseForPreview(false);
                }
                // Picks only the first attachment of type 2; if there is none, previewList stays
                // empty and the video preview keeps whatever image it had.
                for (CommonAttachEntity item : allList) {
                    if (item.getType() == 2) {
                        previewList.add(item);
                        break;
                    }
                }
                if (previewList.size() > 0) {
                    // Flags every attachment with the same URL as the chosen one, so entries
                    // sharing that URL are all marked.
                    for (CommonAttachEntity item2 : allList) {
                        if (item2.getUrl().equals(previewList.get(0).getUrl())) {
                            item2.setChooseForPreview(true);
                        }
                    }
                }
                break;
            // The no-cover style leaves previewList empty with all flags cleared.
            case 0://无封面
                break;
        }
    }


    //判断默认封面样式
    private void judgeDefaultModel() {


        // Edit mode keeps the style taken from the extra.
        if (isEdit) {
            //编辑模式不需要做处理
        } else {//新发表模式按图片数量选择默认样式，没有图片显示无封面
            // Example: 0 attachments gives style 0, 2 gives 1, 5 gives 2; style 3 is never picked
            // by default.
            if (allList.size() == 0) {
                currentModel = 0;
            } else if (allList.size() < 3) {//图片不足3张的默认为单图
                currentModel = 1;
            } else if (allList.size() >= 3) {
                currentModel = 2;
            }
        }
    }


    /**
     * Refreshes the title in both layouts, then shows only the layout for currentModel; called at
     * start, on each style change and on each picker change.
     */
    private void updateCoverPreview() {
        // Without a title it falls back to the content and then to the user name, and the same
        // text goes to both the list-style and single-image titles.
        if (StringUtils2.isEmpty(title)) {//如果标题是空的，就取内容

            String contentTitleTemp = content == null ? "" : content.replace("", "");
            contentTitleTemp = contentTitleTemp.replace("", "");
            contentTitleTemp = contentTitleTemp.replace("", "");
            if (StringUtils2.isEmpty(contentTitleTemp)) {//如果内容也是空的，就显示昵称
                contentTitleTemp = "" + UserManager.getInstance().getUserName() + "";
            }
            tv_title.setText(contentTitleTemp);
            single_pic_title.setText(contentTitleTemp);
        } else {
            tv_title.setText(title);
            single_pic_title.setText(title);
        }
        // A currentModel outside 0 to 3 matches no case and leaves every visibility unchanged.
        switch (currentModel) {
            case 0://无封面
                rl_mulity_or_nopic.setVisibility(View.VISIBLE);
                rl_single_pic.setVisibility(View.GONE);
                tv_data.setVisibility(View.VISIBLE);
                recyclerViewMulity.setVisibility(View.GONE);
                rl_video_style.setVisibility(View.GONE);
                break;
            case 1://单图
                rl_single_pic.setVisibility(View.VISIBLE);
                rl_mulity_or_nopic.setVisibility(View.GONE);

                // With an empty selection the previously loaded image stays in place.
                if (previewList.size() > 0) {
                    CommonAttachEntity item = previewList.get(0);
                    ImageLoader.INSTANCE.loadUrlWithOptions(single_image_cover, item.getUrl(),
                            ImageOptions.Companion.placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3)
                                    .centerCropOption()
                                    .build());
                    // Type 0 hides the play icon; any other type shows it, matching the grid
                    // cells.
                    if (item.getType() == 0) {
                        iv_single_play_icon.setVisibility(View.GONE);
                    } else {
                        iv_single_play_icon.setVisibility(View.VISIBLE);
                    }

                }


                break;
            case 2://三宫格
                rl_single_pic.setVisibility(View.GONE);
                rl_mulity_or_nopic.setVisibility(View.VISIBLE);
                recyclerViewMulity.setVisibility(View.VISIBLE);
                rl_video_style.setVisibility(View.GONE);
                // The grid adapter shares previewList, so notifying it is enough to show the new
                // selection.
                prviewAdapter.notifyDataSetChanged();
                tv_data.setVisibility(View.VISIBLE);
                break;
            case 3://视频封面
                rl_mulity_or_nopic.setVisibility(View.VISIBLE);
                rl_single_pic.setVisibility(View.GONE);
                tv_data.setVisibility(View.VISIBLE);
                recyclerViewMulity.setVisibility(View.GONE);
                rl_video_style.setVisibility(View.VISIBLE);
                if (previewList.size() > 0) {
                    CommonAttachEntity item = previewList.get(0);
                    ImageLoader.INSTANCE.loadUrlWithOptions(singleVideoCover, item.getUrl(),
                            ImageOptions.Companion.placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3)
                                    .centerCropOption()
                                    .build());
                }
                break;
        }

    }


    /**
     * Title-only launch: no tempList, content or currentModel extras are sent, so init treats it
     * as a new post.
     */
    public static void navToActivity(Context context, List<CommonAttachEntity> list, String title, CoverDataCallBack callBack) {
        Intent intent = new Intent(context, SetCoverActivity.class);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("title", title);
        mCallBack = callBack;
        context.startActivity(intent);
    }

    /**
     * Edit launch with the saved attaches and show_type; it reads items_data.get(0), so the page
     * data needs at least one item.
     */
    public static void navToActivity(Context context, List<CommonAttachEntity> list, PublishForumPageData data, CoverDataCallBack callBack) {
        Intent intent = new Intent(context, SetCoverActivity.class);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("tempList", (Serializable) data.attaches);
        intent.putExtra("title", data.title);
        intent.putExtra("content", data.items_data.get(0).contentWithOutHtml);
        intent.putExtra("currentModel", data.show_type);
        mCallBack = callBack;
        context.startActivity(intent);
    }

    /**
     * Cancel closes without calling the callback, so the caller keeps its previous cover.
     */
    @OnClick({R.id.tv_complete, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_complete:
                if (2 == currentModel && previewList.size() < 3) {//三宫格必须选满3张图片
                    showToast("请选择三种图片");
                    return;
                }
                // previewList is passed as is, not copied, together with the style code.
                if (mCallBack != null) {
                    mCallBack.getData(previewList, currentModel);
                }
                finish();
                break;
        }
    }

    /**
     * Receives the chosen cover attachments and the style code: 0 none, 1 single image, 2
     * three-grid, 3 video.
     */
    public interface CoverDataCallBack {
        void getData(List<CommonAttachEntity> coverList, int currentModel);
    }

}
