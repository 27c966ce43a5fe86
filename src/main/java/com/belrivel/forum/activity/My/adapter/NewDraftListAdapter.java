/*
 * Shows the user's drafts in a list with four kinds of row: old-editor forum drafts, new-editor
 * forum drafts, image drafts and failed publishes. The constructor registers a layout for each
 * type, and convert sends each item to the bind method for its type. Forum and image rows open the
 * matching publish screen with the stored draft id. Their delete controls open a popup that drops
 * the row from mData and deletes the stored draft. Failed-publish rows reopen the editor by
 * publish id and offer a refund through RefundConfirmListener, which calls back into
 * requestRefund. Rows are tied to positions in mData, so every removal edits mData and then
 * refreshes the whole list.
 */
package com.belrivel.forum.activity.My.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Forum.ForumPublishActivity;
import com.belrivel.forum.activity.My.MyDraftActivity;
import com.belrivel.forum.activity.Pai.PaiPublishActivity;
import com.belrivel.forum.entity.draft.NewDraftDelegateEntity;
import com.belrivel.forum.entity.pai.PaiPublishPageData;
import com.belrivel.forum.newforum.activity.NewForumPublish2Activity;
import com.belrivel.forum.newforum.activity.NewForumPublishActivity;
import com.belrivel.forum.newforum.entity.OldPublishForumPageData;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.my.PublishFailDraftEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.qfui.recycleview.adapter.BaseMultiItemQuickAdapter;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.wangjing.dbhelper.model.NewDraftEntity;

import app.api.ForumApi;
import app.net.callback.ApiCallback;
import app.draft.DraftDao;
import app.util.PhoneBindGuard;
import app.util.RichTextUtils;
import app.base.core.ui.click.NoDoubleClickListener;
import app.forum.ui.dialog.DeleteDraftPopup;
import app.network.ApiClient;
import app.util2.AppContext;
import app.framework.util.time.DateFormatUtil;
import app.image.ImageLoader;
import app.image.ImageOptions;
import retrofit2.Call;

import java.util.Date;
import java.util.List;

/**
 * 未发布论坛适配器
 */
public class NewDraftListAdapter extends BaseMultiItemQuickAdapter<NewDraftDelegateEntity, BaseView> {
    /**
     * Values compared against each item's getItemType(); the constructor registers layouts for 0,
     * 1, 3 and 4, and convert dispatches on the same values.
     */
    private static final int TYPE_OLD_FORUM = 0;
    private static final int TYPE_NEW_FORUM = 1;
    private static final int TYPE_RESERVED = 2;
    private static final int TYPE_PAI_IMAGE = 3;
    private static final int TYPE_FAIL = 4;
    /**
     * Launch context for the publish screens and host for the refund dialog.
     */
    private MyDraftActivity activity;

    public NewDraftListAdapter(MyDraftActivity activity, List<NewDraftDelegateEntity> mData) {
        super(mData);
        this.activity = activity;
        // Both forum types share item_my_draft, so both forum bind methods look up the same view
        // ids.
        addItemType(TYPE_OLD_FORUM, R.layout.item_my_draft);
        addItemType(TYPE_NEW_FORUM, R.layout.item_my_draft);
        addItemType(TYPE_PAI_IMAGE, R.layout.item_my_draft_image);
        addItemType(TYPE_FAIL, R.layout.item_my_draft_fail);
    }

    /**
     * Package-private so RefundConfirmListener can build its dialog on this activity and read
     * string resources through the adapter's context.
     */
    MyDraftActivity getActivity() {
        return activity;
    }

    Context getAdapterContext() {
        return mContext;
    }

    @Override
    public void convert(@NonNull BaseView helper, NewDraftDelegateEntity item) {
        // The checks are independent ifs, but each item has one type, so at most one bind method
        // runs; an item of any other type binds nothing.
        if (item.getItemType() == TYPE_OLD_FORUM) {
            bindOldForumDraftView(helper, item.oldPublishForumPageData, item.draftEntity);
        }
        if (item.getItemType() == TYPE_PAI_IMAGE) {
            bindPaiDraftView(helper, item.paiPublishPageData, item.draftEntity);
        }
        if (item.getItemType() == TYPE_NEW_FORUM) {
            bindNewForumDraftView(helper, item.newforumPublishData, item.draftEntity);
        }
        if (item.getItemType() == TYPE_FAIL) {
            bindFailDraftView(helper, item.publishFailDraftEntity, item.draftEntity);
        }
    }

    private void bindFailDraftView(BaseView helper, PublishFailDraftEntity publishFailDraftEntity, NewDraftEntity entity) {
        // The row is filled only from the server-side PublishFailDraftEntity, not from the local
        // draft.
        RTextView draft_type = helper.getView(R.id.draft_type);
        TextView draft_title = helper.getView(R.id.draft_title);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView draft_time = helper.getView(R.id.draft_time);
        TextView draft_edit = helper.getView(R.id.draft_edit);
        TextView draft_tuikuan = helper.getView(R.id.draft_tuikuan);
        draft_type.setText(publishFailDraftEntity.fname);
        draft_title.setText(publishFailDraftEntity.title);
        tv_content.setText(publishFailDraftEntity.content);
        // updated is taken as seconds and scaled to milliseconds for Date; for example, updated =
        // 60 gives 60000 ms.
        draft_time.setText("编辑于" + DateFormatUtil.formatDate(new Date(Long.valueOf("" + publishFailDraftEntity.updated * 1000L))));
        // The edit label and the whole row both reopen the editor by publish_id rather than by a
        // local draft id.
        draft_edit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                NewForumPublish2Activity.navToActivityWithPublishId(activity, publishFailDraftEntity.publish_id);
            }
        });
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                NewForumPublish2Activity.navToActivityWithPublishId(activity, publishFailDraftEntity.publish_id);
            }
        });
        // The listener keeps this adapter, the entity and the holder, so the later confirm click
        // can call requestRefund and remove this row.
        draft_tuikuan.setOnClickListener(new RefundConfirmListener(this,publishFailDraftEntity,helper));

    }
    /*发布新论坛*/
    private void bindNewForumDraftView(BaseView helper, final PublishForumPageData newforumPublishData, NewDraftEntity entity) {
        // The title goes through RichTextUtils.getAtContent for rich formatting; an empty title
        // hides the view so no blank line remains.
        String title = "";
        TextView draft_title = helper.getView(R.id.draft_title);
        if (!TextUtils.isEmpty(newforumPublishData.title)) {
            title = newforumPublishData.title;
            draft_title.setVisibility(View.VISIBLE);
            draft_title.setText(RichTextUtils.getAtContent(mContext, draft_title, title, false, false));
        } else {
            draft_title.setVisibility(View.GONE);
        }
        String content = "";
        TextView tv_content = helper.getView(R.id.tv_content);
        // This reads items_data.get(0) without a size check, so it requires at least one item;
        // only that first item's plain-text content is previewed.
        if (!TextUtils.isEmpty(newforumPublishData.items_data.get(0).contentWithOutHtml)) {
            content = newforumPublishData.items_data.get(0).contentWithOutHtml;
            tv_content.setText(content);
            tv_content.setVisibility(View.VISIBLE);
        } else {
            tv_content.setVisibility(View.GONE);
        }
        Drawable drawable;

        TextView draft_publish = helper.getView(R.id.draft_publish);
        // judgeIsPublishEnable(1) decides the button state; when disabled, the button is dimmed to
        // 0.3 alpha and shows the unable icon. setBounds is required because setCompoundDrawables
        // draws a drawable only with the bounds already set on it.
        if (newforumPublishData.judgeIsPublishEnable(1)) {
            draft_publish.setEnabled(true);
            drawable = helper.itemView.getContext().getResources().getDrawable(R.mipmap.draft_publish_enable);
            draft_publish.setAlpha(1.0f);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            draft_publish.setCompoundDrawables(drawable, null, null, null);
        } else {
            draft_publish.setAlpha(0.3f);
            draft_publish.setEnabled(false);
            drawable = helper.itemView.getContext().getResources().getDrawable(R.mipmap.draft_publish_unable);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            draft_publish.setCompoundDrawables(drawable, null, null, null);
        }
        TextView draft_type = helper.getView(R.id.draft_type);
        TextView draft_time = helper.getView(R.id.draft_time);
        TextView draft_delete = helper.getView(R.id.draft_delete);
        RelativeLayout rlDelete = helper.getView(R.id.rl_delete);
        // Names shorter than 8 characters show in full; anything longer is cut to its first 8
        // characters plus "...". For example, a 10-character name shows 8 characters and "...".
        if (newforumPublishData.forum_name.length() < 8) {
            draft_type.setText(newforumPublishData.forum_name);
        } else {
            draft_type.setText(newforumPublishData.forum_name.substring(0, 8) + "...");
        }
        draft_time.setText("编辑于" + DateFormatUtil.formatDate(entity.getTime()));
        helper.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A draft of the newest editor (publishEnter 2) reopens in it.
                if (entity.getPublishEnter() == 2) {
                    NewForumPublishActivity.navToActivityFromDraft(activity, entity);
                    return;
                }
                // This is reached only for drafts whose publishEnter is not 2; the activity is
                // recorded before the draft opens in NewForumPublish2Activity.
                AppContext.recordActivity(NewForumPublish2Activity.class);
                NewForumPublish2Activity.navToActivityFromDraft(activity, entity);
            }
        });
        // The delete label and the rl_delete area both lead to the same confirmation popup.
        draft_delete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showDeleteDialog(helper, entity);
            }
        });
        rlDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showDeleteDialog(helper, entity);
            }
        });

        // Both buttons are forced visible and swiping is turned off, so deletion is offered only
        // through the buttons.
        draft_publish.setVisibility(View.VISIBLE);
        draft_delete.setVisibility(View.VISIBLE);
        ((SwipeMenuLayout) helper.itemView).setSwipeEnable(false);

    }

    /*发布旧版论坛*/
    private void bindOldForumDraftView(BaseView helper, final OldPublishForumPageData publishForumPageData, NewDraftEntity entity) {

        // Same title handling as the new-forum row, but reading publishTitle.
        String title = "";
        TextView draft_title = helper.getView(R.id.draft_title);
        if (!TextUtils.isEmpty(publishForumPageData.publishTitle)) {
            title = publishForumPageData.publishTitle;
            draft_title.setVisibility(View.VISIBLE);
            draft_title.setText(RichTextUtils.getAtContent(mContext, draft_title, title, false, false));
        } else {
            draft_title.setVisibility(View.GONE);
        }
        String content = "";
        TextView tv_content = helper.getView(R.id.tv_content);
        // Only the first entry of mAddList is previewed; an empty list yields "", which hides the
        // content view.
        if (publishForumPageData.mAddList.size() > 0) {
            content = publishForumPageData.mAddList.get(0).getInputContent();
        } else {
            content = "";
        }
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
            tv_content.setVisibility(View.VISIBLE);
        } else {
            tv_content.setVisibility(View.GONE);
        }
        Drawable drawable;

        // Old-editor drafts always get an enabled publish button, with no further check.
        TextView draft_publish = helper.getView(R.id.draft_publish);
        draft_publish.setEnabled(true);
        drawable = helper.itemView.getContext().getResources().getDrawable(R.mipmap.draft_publish_enable);
        draft_publish.setAlpha(1.0f);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        draft_publish.setCompoundDrawables(drawable, null, null, null);
        // Both the publish button and the whole row resume the draft through startForumDraftEdit.
        draft_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startForumDraftEdit(entity, publishForumPageData);
            }
        });
        TextView draft_type = helper.getView(R.id.draft_type);
        TextView draft_time = helper.getView(R.id.draft_time);
        TextView draft_delete = helper.getView(R.id.draft_delete);
        RelativeLayout rlDelete = helper.getView(R.id.rl_delete);
        // Same 8-character cut as for new forum names, applied to fname.
        if (publishForumPageData.fname.length() < 8) {
            draft_type.setText(publishForumPageData.fname);
        } else {
            draft_type.setText(publishForumPageData.fname.substring(0, 8) + "...");
        }
        draft_time.setText("编辑于" + DateFormatUtil.formatDate(entity.getTime()));
        helper.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startForumDraftEdit(entity, publishForumPageData);
            }
        });
        draft_delete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showDeleteDialog(helper, entity);
            }
        });
        rlDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showDeleteDialog(helper, entity);
            }
        });

        draft_publish.setVisibility(View.VISIBLE);
        draft_delete.setVisibility(View.VISIBLE);
        ((SwipeMenuLayout) helper.itemView).setSwipeEnable(false);

    }

    /*发布泡*/
    private void bindPaiDraftView(BaseView helper, final PaiPublishPageData publishForumPageData, NewDraftEntity entity) {
        TextView draft_content = helper.getView(R.id.draft_content);
        TextView draft_time = helper.getView(R.id.draft_time);
        TextView draft_type = helper.getView(R.id.draft_type);
        TextView draft_delete = helper.getView(R.id.draft_delete);
        TextView draft_publish = helper.getView(R.id.draft_publish);
        RelativeLayout rlDelete = helper.getView(R.id.rl_delete);
        ImageView imageView = helper.getView(R.id.draft_image);
        ImageView draft_image_player = helper.getView(R.id.draft_image_player);
        // Image drafts show their text content through the same rich-text formatting, hidden when
        // empty.
        if (!TextUtils.isEmpty(publishForumPageData.content)) {
            draft_content.setVisibility(View.VISIBLE);
            draft_content.setText(RichTextUtils.getAtContent(activity, draft_content, publishForumPageData.content, false, false));
        } else {
            draft_content.setVisibility(View.GONE);
        }

        draft_time.setText("编辑于" + DateFormatUtil.formatDate(entity.getTime()));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The type label is fixed for this kind of draft instead of coming from the data.
        draft_type.setText("本地圈");

        draft_delete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showDeleteDialog(helper, entity);
            }
        });

        rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(helper, entity);
            }
        });

        // The thumbnail and player overlay are set only while the holder's position lies inside
        // mData; otherwise both views keep their previous state.
        if (helper.getAdapterPosition() < mData.size()) {
            if (publishForumPageData.fileEntityList.size() > 0) {
                imageView.setVisibility(View.VISIBLE);
                // For file type 2 the cover image is loaded; for any other type the file path is
                // loaded directly. Either load shows the noimage placeholder while loading and on
                // error.
                if (publishForumPageData.fileEntityList.get(0).getType() == 2) {
                    ImageLoader.INSTANCE.loadUrlWithOptions(imageView,publishForumPageData.fileEntityList.get(0).getCoverImage(),
                            ImageOptions.Companion.placeholder(R.mipmap.bg_classify_noimage).error(R.mipmap.bg_classify_noimage).build());
                }else {
                    ImageLoader.INSTANCE.loadUrlWithOptions(imageView,publishForumPageData.fileEntityList.get(0).getPath(),
                            ImageOptions.Companion.placeholder(R.mipmap.bg_classify_noimage).error(R.mipmap.bg_classify_noimage).build());
                }
                // The player overlay is hidden only for type 0 and shown for every other type.
                if (publishForumPageData.fileEntityList.get(0).getType() == 0) {
                    draft_image_player.setVisibility(View.GONE);
                } else {
                    draft_image_player.setVisibility(View.VISIBLE);
                }
            } else {
                // With no files, both the thumbnail and the overlay are hidden, so the row shows
                // text only.
                draft_image_player.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
            }
        }


        helper.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone-bound check (argument 2) and then the face-auth limit (argument 2)
                // must both pass; if either fails, the click returns without opening the editor.
                if(!PhoneBindGuard.checkPhoneBound(mContext,2)){

                    return;
                }

                if (FaceAuthLimitUtil.Companion.isFaceAuthLimited(2)) {

                    return;
                }
                Intent intent = new Intent(activity, PaiPublishActivity.class);
                intent.putExtra("long_click_publish_text", publishForumPageData.isLongClickPublish);
                intent.putExtra("edit_draft_pai", true);
                // The stored draft id tells PaiPublishActivity which draft to load;
                // need_start_photo_select_activity = false skips the photo picker on open.
                intent.putExtra("edit_draft_database_id", entity.getDraftId());
                intent.putExtra("need_start_photo_select_activity", false);
                activity.startActivity(intent);
            }
        });
        ((SwipeMenuLayout) helper.getView(R.id.swip_menu)).setSwipeEnable(false);
    }

    /*弹出删除弹窗*/
    private void showDeleteDialog(final BaseView helper, final NewDraftEntity entity) {
        // The popup is built on the row's own context and shared by the confirm and cancel
        // handlers below.
        final DeleteDraftPopup dialog = new DeleteDraftPopup(helper.itemView.getContext());

        dialog.confirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the button is clicked, not when the row was bound,
                // because earlier removals shift later rows; -1 means the holder is no longer
                // attached, and then only the stored draft is deleted.
                int position = helper.getAdapterPosition();
                if (position >= 0) {
                    removeItem(position);
                }
                // The stored draft is deleted even when the row could not be removed from the
                // list.
                DraftDao.deleteDraft(entity);
                dialog.dismiss();
            }
        });
        dialog.cancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * notifyDataSetChanged rebinds every row after the removal, which keeps positions and
     * listeners consistent with mData.
     */
    public void removeItem(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 恢复发布
     */
    private void startForumDraftEdit(NewDraftEntity entity, OldPublishForumPageData publishForumPageData) {
        // The activity is recorded before the checks run, so it is recorded even when a check then
        // blocks the edit.
        AppContext.recordActivity(NewForumPublish2Activity.class);

        // The phone-bound check with argument 1, then the face-auth limit with argument 0, must
        // both pass before the editor opens.
        if(!PhoneBindGuard.checkPhoneBound(mContext,1)){

            return;
        }

        if (FaceAuthLimitUtil.Companion.isFaceAuthLimited(0)) {

            return;
        }
        Intent intent = new Intent(activity, ForumPublishActivity.class);
        intent.putExtra("edit_draft_forum", true);
        intent.putExtra("edit_draft_database_id", entity.getDraftId());
        // Appending "" sends fid and fname as String extras; a null fname becomes the text "null".
        intent.putExtra("fid", publishForumPageData.fid + "");
        intent.putExtra("fname", publishForumPageData.fname + "");
        activity.startActivity(intent);
    }


    /**
     * 退款
     */
    void requestRefund(PublishFailDraftEntity entity, @NonNull BaseView helper){
        // The refund is requested asynchronously by publish_id; the row is only touched inside the
        // success callback.
        ApiClient.getInstance().create(ForumApi.class).refundPublish(entity.publish_id).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                Toast.makeText(mContext, "退款成功", Toast.LENGTH_SHORT).show();
                // The position is read when the response arrives; the removal plus full refresh
                // drops the refunded row.
                mData.remove(helper.getAdapterPosition());
                notifyDataSetChanged();
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
                Toast.makeText(mContext, "退款失敗", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable cause, int what) {
                Toast.makeText(mContext, "退款失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
