/*
 * Backs the post-publishing screen's list of content modules, each a ForumItemEntity whose item
 * type picks its layout. convert binds each row, wires its add, delete and edit controls, and
 * hooks a RichEditor for text-and-image rows so typed content flows back into the entity. Editor
 * screens and the module popup return results through DataCallback, which replace or insert
 * entries in mData and refresh the whole list. The drag callback reorders mData, and currentEdit
 * records the last rich editor whose decoration state changed, so that mentions, emoji and topics
 * can be inserted there.
 */
package com.belrivel.forum.newforum.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Pai.PaiPublishChoosePoiActivity;
import com.belrivel.forum.newforum.activity.AccessorySelectActivity;
import com.belrivel.forum.newforum.activity.AddVotingActivity;
import com.belrivel.forum.newforum.activity.ForumDetailEditActivity;
import com.belrivel.forum.newforum.callback.PostItemTouchCallback;
import com.belrivel.forum.newforum.utils.ForumPublishDataManager;
import com.belrivel.forum.newforum.widget.AddPostItemPopupWindow;
import com.belrivel.forum.newforum.widget.ChooseImagesWithDragRecycleView;
import com.belrivel.forum.newforum.widget.RichEditor;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.qfui.recycleview.adapter.BaseMultiItemQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import app.common.DataCallback;
import app.base.core.ui.click.NoDoubleClickListener;
import app.image.ImageLoader;
import app.image.ImageOptions;
import app.util2.Logger;

import java.util.Collections;
import java.util.List;

public class ForumPublishAdapter extends BaseMultiItemQuickAdapter<ForumItemEntity, BaseViewHolder> implements PostItemTouchCallback.ItemTouchAdapter {

    /**
     * Used to scroll to a newly inserted module, so it should be the list this adapter is attached
     * to.
     */
    public RecyclerView recyclerView;

    /**
     * Null until some rich editor reports a decoration change; the insert methods at the end do
     * nothing while it is null.
     */
    public RichEditor currentEdit;

    public ForumPublishAdapter(List<ForumItemEntity> data, RecyclerView recyclerView) {
        super(data);
        this.recyclerView = recyclerView;
        // Types 2, 3, 5 and 6 share one common layout; convert tells them apart by item type,
        // filling only the icon and text each one needs.
        addItemType(7, R.layout.item_post_text_and_image);
        addItemType(2, R.layout.item_post_common);
        addItemType(3, R.layout.item_post_common);
        addItemType(4, R.layout.item_post_product);
        addItemType(5, R.layout.item_post_common);
        addItemType(6, R.layout.item_post_common);
    }

    /**
     * Builds a confirm dialog whose title names the module kind; an unknown type leaves the name
     * empty, so the title reads with no kind.
     */
    private void deleteModule(ForumItemEntity item) {
        Custom2btnDialog deleteDialog = new Custom2btnDialog(mContext);
        String deleteTitle = "";
        if (item.getItemType() == 7) {
            deleteTitle = "图文模块";
        }
        if (item.getItemType() == 2) {
            deleteTitle = "附件模块";
        }

        if (item.getItemType() == 3) {
            deleteTitle = "投票模块";
        }

        if (item.getItemType() == 4) {
            deleteTitle = "商品模块";
        }

        if (item.getItemType() == 5) {
            deleteTitle = "地址模块";
        }
        if (item.getItemType() == 6) {
            deleteTitle = "活动模块";
        }
        deleteDialog.setCancelable(true);
        deleteDialog.showInfo("确认删除" + deleteTitle, "取消", "删除");
        deleteDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });

        deleteDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by equality rather than by position, so the entity captured at bind time
                // is removed even if rows have since moved.
                mData.remove(item);
                notifyDataSetChanged();
                deleteDialog.dismiss();
            }
        });
    }


    @Override
    public void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder target) {
        String message = "onMove: fromPosition" + fromPosition + "toPosition" + toPosition;
        // Data indices are one less than the adapter positions, while the view is moved with the
        // positions as given. For example, from 3 to 4 swaps mData[2] and mData[3] and moves view
        // 3 to 4.
        Collections.swap(mData, fromPosition - 1, toPosition - 1);//更新数据源
        notifyItemMoved(fromPosition, toPosition);//刷新视图
    }

    @Override
    public void onSwiped(int position) {
        // Uses the position unchanged, unlike onMove, which subtracts one.
        mData.remove(position);
    }

    @Override
    public void onStartDrag(int position, RecyclerView.ViewHolder target) {

    }

    @Override
    public void onFinishDrag(int position, RecyclerView.ViewHolder target) {

    }

    @Override
    public void convert(BaseViewHolder holder, final ForumItemEntity item) {

        if (item.getItemType() == 7) {
            Logger.d("covert======图文");
            holder.getView(R.id.iv_bianji).setOnClickListener(new BianJiClickListener(item));
            ChooseImagesWithDragRecycleView chooseImagesWithDragRecycleView = (ChooseImagesWithDragRecycleView) holder.getView(R.id.choose_pic_view);
            // Hands the whole entity to the image picker view, which works on the entity's own
            // image data.
            chooseImagesWithDragRecycleView.dealWithData(item, 6);
            if (item.isShowDaShang()) {
                holder.setGone(R.id.iv_dashang, true);
            } else {
                holder.setGone(R.id.iv_dashang, false);
            }
            RichEditor richEditor = holder.getView(R.id.et_content);
            // Writes every edit straight into the entity, one field with HTML and one without, so
            // the entity always holds the current text without a separate save step.
            richEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
                @Override
                public void onTextChange(String text) {
                    item.content = text;
                }

                @Override
                public void onTextChangeWithoutHtml(String text) {
                    item.contentWithOutHtml = text;
                }

                @Override
                public void onTextNumber(int number) {

                }
            });
            // Content can only be set once the editor page has loaded, so the stored HTML is
            // restored in this callback instead of right after binding.
            richEditor.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
                @Override
                public void onAfterInitialLoad(boolean isReady) {
                    richEditor.setHtml(item.content);
                }
            });

            richEditor.setOnDecorationChangeListener(new RichEditor.OnDecorationStateListener() {
                @Override
                public void onStateChangeListener(String text, List<RichEditor.Type> types) {
                    // Any formatting change in this editor makes it the target for the insert
                    // methods below.
                    currentEdit = richEditor;
                }
            });
            // Reads the editor address from the shared publish config, which must be filled before
            // the first text-and-image row is bound.
            richEditor.loadEditUrl(ForumPublishDataManager.getInstance().publishInitConfig.edit_url);

        }

        ImageView iv_add_module = holder.getView(R.id.iv_add_module);
        iv_add_module.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddPostItemPopupWindow addPostItemPopupWindow = new AddPostItemPopupWindow(mContext);
                addPostItemPopupWindow.setCallBack(new DataCallback<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity forumItemEntity) {
                        // Inserts the new module directly after the clicked one; indexOf uses
                        // equality, so with equal duplicates the first match is the anchor.
                        mData.add(mData.indexOf(item) + 1, forumItemEntity);
                        notifyDataSetChanged();
                        // Header rows come before the data, so they are added for the scroll
                        // target. For example, the item at index 2 with one header gives the new
                        // module index 3 and scroll position 4.
                        recyclerView.smoothScrollToPosition(mData.indexOf(item) + 1 + getHeaderLayoutCount());
                    }
                });
                // Anchored to the add icon of the clicked row.
                addPostItemPopupWindow.showAtAnchorView(iv_add_module, 2, 0);
            }
        });

        View iv_delete = holder.getView(R.id.iv_delete);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteModule(item);
            }
        });

        // Address modules show a fixed icon and the place name held in content.
        if (item.getItemType() == 5) {
            ImageView iv_icon = holder.getView(R.id.iv_icon);
            ImageLoader.INSTANCE.loadResourceWithOptions(iv_icon ,R.mipmap.item_address_icon , ImageOptions.Companion.placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).defaults().build());
            holder.setText(R.id.tv_content, item.content);
        }

        if (item.getItemType() == 2) {
            ImageView iv_icon = holder.getView(R.id.iv_icon);
            ImageLoader.INSTANCE.loadResourceWithOptions(iv_icon ,R.mipmap.item_fujian_icon , ImageOptions.Companion.placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).defaults().build());
            holder.setText(R.id.tv_content, item.content);
            // Passes the flag directly, just as the if/else in the text-and-image branch does.
            holder.setGone(R.id.iv_dashang, item.isShowDaShang());

        }

        // Product modules load a remote cover by URL instead of a bundled icon.
        if (item.getItemType() == 4) {
            ImageView iv_icon = holder.getView(R.id.cover);
            ImageLoader.INSTANCE.loadUrlWithOptions(iv_icon ,item.cover , ImageOptions.Companion.placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).defaults().build());
            holder.setText(R.id.tv_name, item.title);
            holder.setText(R.id.tv_money, item.price);
        }

        if (item.getItemType() == 3) {
            ImageView iv_icon = holder.getView(R.id.iv_icon);
            ImageLoader.INSTANCE.loadResourceWithOptions(iv_icon ,R.mipmap.item_toupiao_icon , ImageOptions.Companion.placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).defaults().build());
            holder.setText(R.id.tv_content, item.title);
        }


        // Only types 2, 3 and 5 react to a row click; the others fall through onNoDoubleClick with
        // no effect.
        holder.itemView.setOnClickListener(new ForumItemClickListener(item));

    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Focus is requested before touch-mode focus is enabled. The keyboard is shown in a posted
     * runnable, so it runs after the current pass, and the cursor moves to the end of the existing
     * text.
     */
    private void etNameGetFocus(EditText etName) {
        {
            etName.requestFocus();
            etName.setFocusableInTouchMode(true);
            etName.post(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager) etName.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(etName, 0);
                }
            });
            etName.setSelection(etName.getText().length());
        }
    }

    /**
     * Hides the keyboard using the field's window token, which is only valid while the field is
     * attached.
     */
    private void etNameLostFocus(EditText etName) {
        etName.clearFocus();
        InputMethodManager imm = (InputMethodManager) etName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etName.getWindowToken(), 0);
    }

    /**
     * Opens the detail editor for one module and swaps in the edited copy it returns.
     */
    public class BianJiClickListener implements View.OnClickListener {

        private ForumItemEntity item;

        public BianJiClickListener(ForumItemEntity item) {
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            ForumDetailEditActivity.navToActivity(mContext, item, new DataCallback<ForumItemEntity>() {
                @Override
                public void getData(ForumItemEntity forumItemEntity) {
                    // Relies on the original entity still being in the list when the callback
                    // runs, since it is found again by equality.
                    mData.set(mData.indexOf(item), forumItemEntity);
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * The base class filters rapid repeat taps, so one tap opens at most one editor screen.
     */
    public class ForumItemClickListener extends NoDoubleClickListener {
        private ForumItemEntity item;

        public ForumItemClickListener(ForumItemEntity item) {
            this.item = item;
        }

        @Override
        public void onNoDoubleClick(View v) {

            if (item.getItemType() == 2) {
                AccessorySelectActivity.navToActivity(mContext, true, item, new DataCallback<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity forumItemEntity) {
                        // Looks the entity up again on return, because rows may have moved or been
                        // inserted while the editor was open.
                        int index = mData.indexOf(item);
                        mData.set(index, forumItemEntity);
                        notifyDataSetChanged();
                    }
                });
            } else if (item.getItemType() == 3) {
                AddVotingActivity.Instance.navToActivity(mContext, true, false, item, new DataCallback<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity forumItemEntity) {
                        int index = mData.indexOf(item);
                        mData.set(index, forumItemEntity);
                        notifyDataSetChanged();
                    }
                });
            } else if (item.getItemType() == 5) {
                // The chooser opens at the module's stored latitude and longitude.
                PaiPublishChoosePoiActivity.startWithCallBack(mContext, item.latitude, item.longitude, new DataCallback<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData mapAddressResultData) {
                        // A chosen name equal to this fixed label clears content instead of
                        // storing the label; coordinates are updated either way.
                        if ("显示位置".equals(mapAddressResultData.poi_name)) {
                            item.content = "";
                        } else {
                            item.content = mapAddressResultData.poi_name;
                        }
                        item.latitude = mapAddressResultData.latitude;
                        item.longitude = mapAddressResultData.lontitude;
                        // Edits the captured entity in place, so no list replacement is needed,
                        // only a redraw.
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    public void addAtPerson(ContactsDetailEntity contactsDetailEntity) {
        if (currentEdit != null) {
            // Focuses the editor first, so the mention lands in the active editor at its caret.
            currentEdit.focusEditor();
            String userLink = mContext.getString(R.string.app_name_pinyin) + "://user/?uid=" + contactsDetailEntity.getUser_id();
            // Passes the user id as text together with the nickname.
            currentEdit.insertAt(contactsDetailEntity.getUser_id() + "", contactsDetailEntity.getNickname());

        }
    }

    public void addEmojicon(Emojicon em) {

        if (currentEdit != null) {
            // The image address is the configured prefix followed by the emoji's path.
            String imgUrl = ForumPublishDataManager.getInstance().publishInitConfig.smile_prefix + em.getPath();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;//只读取图片尺寸，不解码像素
            // With inJustDecodeBounds set, this fills outWidth and outHeight from the bundled
            // resource without keeping a bitmap, so the inserted image gets the resource's size.
            BitmapFactory.decodeResource(this.currentEdit.getResources(), em.getResId(), options);
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            Logger.d("outWidth" + outWidth + "outHeight" + outHeight + "path" + imgUrl + em.getEmojiStr());
            // The emoji value is passed for both text arguments.
            currentEdit.insertExpression(imgUrl, em.getValue(), em.getValue(), outWidth, outHeight);
        }
    }


    /**
     * Inserts the topic's direct value and its title into the current editor, if one is set.
     */
    public void addTopic(InfoFlowTopicEntity topicEntity) {
        if (currentEdit != null) {
            currentEdit.insertTopic(topicEntity.getDirect(), topicEntity.getTitle());
        }
    }
}
