/*
 * Backs a RecyclerView screen for one service account: a header card at position 0, one row per
 * pushed item, and a load-more footer as the last position. onBindViewHolder picks a bind method
 * from the view type; the header binds the account's avatar, description, follower line and up to
 * three menu buttons. Menus with children open a shared BottomListDialog whose MenuItemCallback
 * routes the picked child link, while childless menus route directly. The follow button goes
 * through FollowClickListener, which posts a request; FollowCallback then updates the shared data
 * entity and rebinds the follower line. Every click handler first checks login and takes the
 * openUrlNoExtras branch with the true flag when logged out.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.photo.PhotoSeeAndSaveChatActivity;
import com.belrivel.forum.util.SmileUtils;
import com.belrivel.forum.wedgit.BottomListDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.service.ServiceDetailEntity;
import com.qianfanyun.base.entity.chat.service.ServiceItemEntity;
import com.qianfanyun.base.entity.chat.service.ServiceMenuEntity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import app.api.UserApi;
import app.image.ImageLoader;
import app.image.ImageOptions;
import app.util.AvatarImageLoader;
import app.util.NotificationHelper;
import app.dialog.ProgressDialogs;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;
import app.chat.notify.UrlRouter;
import app.chat.notify.Navigator;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.net.callback.ApiCallback;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * Positions are laid out as header, then items in list order, then footer, so item i sits at
 * adapter position i + 1.
 */
public class ServiceDetailAdapter  extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_TOP = 0;
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_IMAGE = 2;
    private static final int TYPE_MIXED = 3;
    /**
     * Kept apart from the item types 1 to 3 so it never collides with a mapped server type.
     */
    private static final int TYPE_FOOTER = 10;
    private Context context;
    private Handler handler;
    /**
     * Rows between the header and the footer; getItems exposes this same list, so changes made
     * through it show up on the next bind.
     */
    private List<ServiceItemEntity> items;
    /**
     * Header data; FollowCallback also writes the follower count and follow flag back into this
     * object.
     */
    private ServiceDetailEntity.DataEntity data;
    private LayoutInflater inflater;
    /**
     * One of the codes 1103 to 1107 handled in bindFooterView; any other value leaves the footer
     * views as they were.
     */
    private int footerState;
    /**
     * Created on the first click of a menu that has children and reused for every later menu, so
     * only one list dialog exists per adapter.
     */
    private BottomListDialog menuDialog;
    /**
     * Compared with the sid query parameter in isOwnServiceLink; stays 0 when the two-argument
     * constructor is used.
     */
    private int serviceId;
    /**
     * Created lazily by showProgress and shared by every follow request.
     */
    private ProgressDialog progressDialog;

    public ServiceDetailAdapter(Context context, Handler handler) {
        // Defaults the service id to 0, so isOwnServiceLink only matches links whose sid parameter
        // is 0.
        this(context,handler,0);
    }

    public ServiceDetailAdapter(Context context, Handler handler, int serviceId) {
        data = new ServiceDetailEntity.DataEntity();
        items = new ArrayList<>();
        // Starts in the state that shows the load-more text, hiding the spinner, the no-more text
        // and the retry text.
        footerState = 1104;
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        this.serviceId = serviceId;
    }

    /**
     * Header, footer, mixed and image types get their own layouts; any other type falls back to
     * the text layout.
     */
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_TOP) {
            view = inflater.inflate(R.layout.item_service_account_detail_top, parent, false);
        } else if (viewType == TYPE_FOOTER) {
            view = inflater.inflate(R.layout.item_footer, parent, false);
        } else if (viewType == TYPE_MIXED) {
            view = inflater.inflate(R.layout.item_service_detail_mixed,parent, false);
        } else if (viewType == TYPE_IMAGE) {
            view = inflater.inflate(R.layout.item_service_detail_image,parent, false);
        } else {
            view = inflater.inflate(R.layout.item_service_detail_text,parent, false);
        }
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        if (viewType == TYPE_TOP) {
            bindTopItem(holder,data);
            return;
        }

        if (viewType == TYPE_FOOTER) {
            bindFooter(holder,footerState);
            return;
        }

        // Subtracts one because position 0 is the header; with three items, positions 1 to 3 map
        // to indexes 0 to 2 and position 4 is the footer.
        ServiceItemEntity entity = items.get(position - 1);
        if (viewType == TYPE_TEXT) {
            bindTextItem(holder,entity);
        } else if (viewType == TYPE_IMAGE) {
            bindImageItem(holder,entity);
        } else if (viewType == TYPE_MIXED) {
            bindMixedItem(holder,entity);
        }
    }

    private void bindFooter(BaseViewHolder holder, int footerState) {
        bindFooterView(holder,footerState,handler);
    }

    /**
     * Sizes the image view from the item's pixel dimensions before loading, so the row keeps the
     * image's aspect ratio.
     */
    private void bindImageItem(BaseViewHolder holder, ServiceItemEntity entity) {
        ImageView iv_image = (ImageView) holder.getView(R.id.image);
        TextView tv_date = (TextView)holder.getView(R.id.tv_date);
        tv_date.setText(entity.getPushAt());

        int width = entity.getWidth();
        int height = entity.getHeight();
        // A missing width or height becomes 50 by 50, which is square and therefore takes the tall
        // branch below, giving a 240dp square.
        if (width == 0 || height == 0) {
            width = 50;
            height =50;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_image.getLayoutParams();
        // Wide images get a fixed 200dp width, and anything else gets a fixed 240dp height. For
        // example, 400 by 300 gives 200dp wide and 150dp tall, and 300 by 600 gives 240dp tall and
        // 120dp wide.
        if (width > height) {
            params.width = ScreenUtils2.dpToPx(context,200.0F);
            params.height = (int)(params.width * ((float) height / width));
        } else {
            params.height = ScreenUtils2.dpToPx(context,240.0F);
            params.width = (int)(params.height * ((float) width / height));
        }
        iv_image.setLayoutParams(params);

        // Concatenating with an empty string always passes a String, so a null cover becomes the
        // text "null" and loads the error drawable.
        ImageLoader.Companion.loadUrlWithOptions(iv_image,"" + entity.getCover(), ImageOptions.Companion.centerCrop().error(R.drawable.default_failure_image).placeholder(R.drawable.default_failure_image).defaults().build());

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.getInstance().isLogin()) {
                    UrlRouter.openUrlNoExtras(context, "", true);
                } else {
                    // Builds a one-entry preview list from the cover so the viewer opens on that
                    // image at index 0.
                    List<String> vector = new ArrayList<>();
                    vector.add(entity.getCover());
                    List<PhotoPreviewEntity> entries = new ArrayList<>();

                    for (int i = 0; i < vector.size(); i++) {
                        PhotoPreviewEntity photoInfo = new PhotoPreviewEntity();
                        photoInfo.src = vector.get(i);
                        entries.add(photoInfo);
                    }

                    if (entries.size() > 0) {
                        PhotoSeeAndSaveChatActivity.navToActivity(context, entries, 0, true);
                    }
                }
            }
        });
    }

    /**
     * Mixed rows show a title, date and thumbnail; tapping routes the item's direct link with the
     * false flag once logged in.
     */
    private void bindMixedItem(BaseViewHolder holder, ServiceItemEntity entity) {
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_date = (TextView) holder.getView(R.id.tv_date);
        ImageView iv_right = (ImageView) holder.getView(R.id.iv_right);
        tv_title.setText(entity.getTitle());
        tv_date.setText(entity.getPushAt());
        ImageLoader.Companion.loadUrlWithOptions(iv_right,"" + entity.getCover(), ImageOptions.Companion.centerCrop().error(R.drawable.default_failure_image).placeholder(R.drawable.default_failure_image).defaults().build());

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.getInstance().isLogin()) {
                    UrlRouter.openUrlNoExtras(context, "", true);
                } else {
                    UrlRouter.openUrlNoExtras(context, entity.getDirect(), false);
                }
            }
        });

    }

    /**
     * Childless menus route their own link on click and hide the icon; menus with children show
     * the icon and open the child list dialog instead.
     */
    private void bindMenuItem(LinearLayout ll_menuItem, ImageView imv_icon, TextView tv_name, ServiceMenuEntity entity) {
        if (entity.getChild() == null || entity.getChild().size() == 0) {
            imv_icon.setVisibility(View.GONE);
            ll_menuItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserManager.getInstance().isLogin()) {
                        UrlRouter.openUrlNoExtras(context, "", true);
                    } else {
                        // Skips routing when isOwnServiceLink matches, so an empty link or one
                        // back to this same service does nothing.
                        if (!isOwnServiceLink(entity.getDirect())) {
                            UrlRouter.openUrlNoExtras(context, entity.getDirect(), false);
                        }
                    }
                }
            });
        } else {
            imv_icon.setVisibility(View.VISIBLE);
            ll_menuItem.setOnClickListener(new MenuClickListener(entity));

        }

        tv_name.setText(entity.getName());

    }

    /**
     * Text rows render the title through SmileUtils with a link colour.
     */
    private void bindTextItem(BaseViewHolder holder, ServiceItemEntity entity) {
        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
        TextView tv_date = (TextView) holder.getView(R.id.tv_date);
            // SPANNABLE keeps the spans editable, and LinkMovementMethod lets clickable spans
            // inside the text respond to taps.
            tv_content.setText(SmileUtils.getSmiledText(context,entity.getTitle(),tv_content, R.color.color_15bfff), TextView
                    .BufferType.SPANNABLE);
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_date.setText(entity.getPushAt());

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.getInstance().isLogin()) {
                    UrlRouter.openUrlNoExtras(context, "", true);
                } else {
                        UrlRouter.openUrlNoExtras(context,entity.getDirect(), false);
                }
            }
        });
    }

    /**
     * Menus are bound first; the rest of the header then reads avatar, name, description, follow
     * state and the empty-list hint from the same entity.
     */
    private void bindTopItem(BaseViewHolder holder, ServiceDetailEntity.DataEntity entity) {
        bindMenus(holder,entity.getMenu());

        ImageView iv_avatar = (ImageView) holder.getView(R.id.iv_avatar);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_desc = (TextView) holder.getView(R.id.tv_desc);
        TextView tv_enter = (TextView) holder.getView(R.id.tv_enter);
        View divider = holder.getView(R.id.center_divider);
        TextView follow_button = (TextView)holder.getView(R.id.tv_follow);

        // The avatar loads only when the URL is non-empty; otherwise the view keeps whatever image
        // it already shows.
        if (!TextUtils.isEmpty(entity.getAvatar())) {
            AvatarImageLoader.INSTANCE.loadUrl(iv_avatar, entity.getAvatar());
        }
        tv_name.setText(entity.getUsername());
        if (TextUtils.isEmpty(entity.getDesc())) {
            tv_desc.setVisibility(View.GONE);
        } else {
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(entity.getDesc());
        }
        // An isFollow of 0 shows the follow button and its divider, and any other value hides
        // both.
        if (entity.getIsFollow() == 0) {
            divider.setVisibility(View.VISIBLE);
            follow_button.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
            follow_button.setVisibility(View.GONE);
        }

        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.getInstance().isLogin()) {
                    UrlRouter.openUrlNoExtras(context, "", true);
                } else {
                    Navigator.openChat(context,entity.getUid(),entity.getUsername(),entity.getAvatar());
                }
            }
        });

        // The listener keeps the views and holder so FollowCallback can hide the button and rebind
        // the follower line after the request returns.
        follow_button.setOnClickListener(new FollowClickListener(entity,divider,follow_button,holder));
        bindHeader(holder,entity);

        RelativeLayout rl_no_message = (RelativeLayout)holder.getView(R.id.rl_no_message);
        // The header also carries the no-message hint, which shows whenever the item list is
        // empty.
        if (items == null || items.size() == 0) {
            rl_no_message.setVisibility(View.VISIBLE);
        } else {
            rl_no_message.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses the dialog across calls and only changes its title, so repeated follows do not stack
     * dialogs.
     */
    private void showProgress(String msg) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }

        progressDialog.setTitle(msg);
        progressDialog.show();
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Chooses between a follower summary line and a larger blank spacer, and is rebound after a
     * successful follow.
     */
    private void bindHeader(BaseViewHolder holder, ServiceDetailEntity.DataEntity entity) {
        TextView tv_record = (TextView)holder.getView(R.id.tv_record);
        Space spaceInfo = (Space)holder.getView(R.id.space_info);

        LinearLayout.LayoutParams params = (LinearLayout
                .LayoutParams) spaceInfo.getLayoutParams();
        // The summary shows only with at least 100 followers and at least one push. For example,
        // 99 followers and 5 pushes hide it behind a 40dp spacer; after a follow raises the count
        // to 100, it shows with a 20dp spacer.
        if (entity.getFollowers() >= 100 && entity.getPushCount() > 0) {
            params.height = ScreenUtils2.dpToPx(context,20.0F);
            tv_record.setVisibility(View.VISIBLE);
            tv_record.setText(String.format("推送过%d条内容   %d个用户关注", entity.getPushCount(), entity.getFollowers()));
        } else {
            params.height = ScreenUtils2.dpToPx(context, 40.0F);
            tv_record.setVisibility(View.GONE);
        }
        spaceInfo.setLayoutParams(params);
    }

    /**
     * Exactly one of three fixed layouts is shown, chosen by the menu count, and each slot is
     * bound in list order.
     */
    private void bindMenus(BaseViewHolder holder,List<ServiceMenuEntity> menus) {
        if (menus == null) {
            return;
        }

        LinearLayout ll_three_menu = (LinearLayout) holder.getView(R.id.ll_three_menu);
        LinearLayout ll_two_menu = (LinearLayout) holder.getView(R.id.ll_two_menu);
        LinearLayout ll_one_menu = (LinearLayout) holder.getView(R.id.ll_one_menu);

        // An empty menu list hides all three menu rows.
        if (menus.size() == 0) {
            ll_three_menu.setVisibility(View.GONE);
            ll_two_menu.setVisibility(View.GONE);
            ll_one_menu.setVisibility(View.GONE);
            return;
        } else if (menus.size() == 1) {
            ll_one_menu.setVisibility(View.VISIBLE);
            ll_two_menu.setVisibility(View.GONE);
            ll_three_menu.setVisibility(View.GONE);

            ImageView imv_one_icon = (ImageView) holder.getView(R.id.imv_one_menu_icon);
            TextView tv_name = (TextView) holder.getView(R.id.tv_one_menu);

            ServiceMenuEntity entity = menus.get(0);

            bindMenuItem(ll_one_menu,imv_one_icon,tv_name,entity);
        } else if (menus.size() == 2) {
            ll_one_menu.setVisibility(View.GONE);
            ll_two_menu.setVisibility(View.VISIBLE);
            ll_three_menu.setVisibility(View.GONE);

            LinearLayout ll_two_menu_one_item = (LinearLayout) holder.getView(R.id.ll_two_menu_one);
            ImageView imv_one_icon = (ImageView) holder.getView(R.id.imv_two_menu_icon_one);
            TextView tv_name_one = (TextView) holder.getView(R.id.tv_two_menu_one);

            LinearLayout ll_two_menu_two_item = (LinearLayout) holder.getView(R.id.ll_two_menu_two);
            ImageView imv_two_icon = (ImageView) holder.getView(R.id.imv_two_menu_icon_two);
            TextView tv_name_two = (TextView) holder.getView(R.id.tv_two_menu_two);


            ServiceMenuEntity oneMenu = menus.get(0);
            bindMenuItem(ll_two_menu_one_item,imv_one_icon,tv_name_one,oneMenu);

            ServiceMenuEntity twoMenu = menus.get(1);
            bindMenuItem(ll_two_menu_two_item,imv_two_icon,tv_name_two,twoMenu);
        } else if (menus.size() == 3) {
            ll_one_menu.setVisibility(View.GONE);
            ll_two_menu.setVisibility(View.GONE);
            ll_three_menu.setVisibility(View.VISIBLE);

            LinearLayout ll_three_menu_one_item = (LinearLayout) holder.getView(R.id.ll_three_menu_one);
            ImageView imv_one_icon = (ImageView) holder.getView(R.id.imv_three_menu_icon_one);
            TextView tv_name_one = (TextView) holder.getView(R.id.tv_three_menu_one);

            LinearLayout ll_three_menu_two_item = (LinearLayout) holder.getView(R.id.ll_three_menu_two);
            ImageView imv_two_icon = (ImageView) holder.getView(R.id.imv_three_menu_icon_two);
            TextView tv_name_two = (TextView) holder.getView(R.id.tv_three_menu_two);

            LinearLayout ll_three_menu_three_item = (LinearLayout) holder.getView(R.id.ll_three_menu_three);
            ImageView imv_three_icon = (ImageView) holder.getView(R.id.imv_three_menu_icon_three);
            TextView tv_name_three = (TextView) holder.getView(R.id.tv_three_menu_three);
            ServiceMenuEntity oneMenu = menus.get(0);
            bindMenuItem(ll_three_menu_one_item,imv_one_icon,tv_name_one,oneMenu);
            ServiceMenuEntity twoMenu = menus.get(1);
            bindMenuItem(ll_three_menu_two_item,imv_two_icon,tv_name_two,twoMenu);
            ServiceMenuEntity threeMenu = menus.get(2);
            bindMenuItem(ll_three_menu_three_item,imv_three_icon,tv_name_three,threeMenu);
        }
    }




    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, even when there are no items.
        if (position == 0) {
            return TYPE_TOP;
        }

        // The last position is always the footer; with an empty list that is position 1.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }

        // Server type 1 maps to the image layout and 2 to the mixed layout; every other value,
        // including 0, renders as text.
        int type = items.get(position - 1).getType();
        if (type == 1) {
            return TYPE_IMAGE;
        }else if (type == 2) {
            return TYPE_MIXED;
        }
        return TYPE_TEXT;
    }


    // items plus the top item and the footer
    @Override
    public int getItemCount() {
        // With no items this still returns 2, so the header and footer always show.
        return items.size() + 1 + 1;
    }

    public List<ServiceItemEntity> getItems() {
        return items;
    }

    public ServiceDetailEntity.DataEntity getData() {
        return data;
    }

    public void setData(ServiceDetailEntity.DataEntity data) {
        this.data = data;
    }

    /**
     * Replaces both objects rather than clearing them, so a list obtained earlier from getItems no
     * longer drives the adapter.
     */
    public void cleanData() {
        data = new ServiceDetailEntity.DataEntity();
        items = new ArrayList<>();
    }

    /**
     * Appends only and does not notify the RecyclerView; callers refresh the view themselves.
     */
    public void addItems(List<ServiceItemEntity> items) {
        this.items.addAll(items);
    }

    /**
     * Takes effect the next time the footer is bound.
     */
    public void setFooterState(int state) {
        footerState = state;
    }

    /**
     * Public so the footer binding can be driven with an explicit state and handler; the
     * background is reset to white on each bind.
     */
    public void bindFooterView(BaseViewHolder holder, int state, final Handler handler) {
        ProgressBar pro_footer = (ProgressBar) holder.getView(R.id.pro_footer);
        TextView tv_footer_nomore = (TextView) holder.getView(R.id.tv_footer_nomore);
        TextView tv_footer_again = (TextView) holder.getView(R.id.tv_footer_again);
        TextView tv_footer_loadmore = (TextView) holder.getView(R.id.tv_footer_loadmore);
        LinearLayout ll_footer = (LinearLayout) holder.getView(R.id.ll_footer);
        ll_footer.setBackgroundColor(Color.WHITE);
        switch (state) {
            // 1103 shows only the progress bar.
            case 1103:
                pro_footer.setVisibility(View.VISIBLE);
                tv_footer_loadmore.setVisibility(View.GONE);
                tv_footer_nomore.setVisibility(View.GONE);
                tv_footer_again.setVisibility(View.GONE);
                break;
            case 1104:
                pro_footer.setVisibility(View.GONE);
                tv_footer_loadmore.setVisibility(View.VISIBLE);
                tv_footer_nomore.setVisibility(View.GONE);
                tv_footer_again.setVisibility(View.GONE);
                break;
            // 1105 shows only the no-more text.
            case 1105:
                tv_footer_loadmore.setVisibility(View.GONE);
                pro_footer.setVisibility(View.GONE);
                tv_footer_nomore.setVisibility(View.VISIBLE);
                tv_footer_again.setVisibility(View.GONE);
                break;
            // 1106 shows only the retry text and attaches its click listener.
            case 1106:
                tv_footer_loadmore.setVisibility(View.GONE);
                pro_footer.setVisibility(View.GONE);
                tv_footer_nomore.setVisibility(View.GONE);
                tv_footer_again.setVisibility(View.VISIBLE);
                tv_footer_again.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping retry posts message 1103 to the handler passed in, which is the
                        // same code that shows the spinner.
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            // 1107 hides every footer child.
            case 1107:
                tv_footer_loadmore.setVisibility(View.GONE);
                pro_footer.setVisibility(View.GONE);
                tv_footer_nomore.setVisibility(View.GONE);
                tv_footer_again.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the children of one menu in the shared BottomListDialog.
     */
    private class MenuClickListener implements View.OnClickListener{
        private ServiceMenuEntity entity;

        public MenuClickListener(ServiceMenuEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            if (!UserManager.getInstance().isLogin()) {
                UrlRouter.openUrlNoExtras(context, "", true);
            } else {
                // Names are collected in child order, so a dialog position indexes the same entry
                // in getChild.
                List<String> menus = new ArrayList<>();
                for (ServiceMenuEntity menuEntity : entity.getChild()) {
                    menus.add(menuEntity.getName());
                }
                // The first menu creates the dialog; later menus replace its items and title on
                // the same instance.
                if (menuDialog == null) {
                    menuDialog = new BottomListDialog(context, menus, entity.getName());
                } else {
                    menuDialog.setItemsWithTitle(menus, entity.getName());
                }
                // A new callback is set on every show so that picks resolve against the menu that
                // opened the dialog, not an earlier one.
                menuDialog.setOnItemClickListener(new MenuItemCallback(this));
                menuDialog.show();
            }
        }
    }

    /**
     * Maps a picked dialog row back to the child menu of the MenuClickListener that opened the
     * dialog.
     */
    private class MenuItemCallback implements BottomListDialog.OnItemClickListener {
        private MenuClickListener listener;

        public MenuItemCallback(MenuClickListener listener) {
            this.listener = listener;
        }


        @Override
        public void onItemClick(int position) {
            // Indexes the children with the dialog position, relying on the names having been
            // listed in the same order.
            if (!isOwnServiceLink(listener.entity.getChild().get(position).getDirect())) {
                UrlRouter.openUrlNoExtras(context, listener.entity.getChild().get(position).getDirect(), false);
            }

            // Dismisses after every pick, including picks that were not routed.
            menuDialog.dismiss();
        }


    }

    // Empty links and links to this service's own detail page are not opened
    private boolean isOwnServiceLink(String url) {
        if (StringUtils2.isEmpty(url)) {
            return true;
        }

        // For example, with a serviceId of 12, a URL whose host is servicedetail and whose sid
        // parameter is 12 returns true, while sid=13 or any other host returns false.
        Uri uri = Uri.parse(url);
        boolean host = "servicedetail".equals(uri.getHost());
        // Because this flag already includes the host check, the returned value equals it.
        boolean sid = host && ("" + serviceId).equals(uri.getQueryParameter("sid"));
        return host && sid;
    }



    /**
     * Holds the header views and holder needed to update the follow state once FollowCallback
     * runs.
     */
    private class FollowClickListener implements View.OnClickListener {
        private TextView followButton;
        private View divider;
        private ServiceDetailEntity.DataEntity entity;
        private BaseViewHolder holder;

        public FollowClickListener(ServiceDetailEntity.DataEntity entity, View divider, TextView
                followButton, BaseViewHolder holder) {
            this.entity = entity;
            this.divider = divider;
            this.followButton = followButton;
            this.holder = holder;

        }

        @Override
        public void onClick(View v) {
            if (!UserManager.getInstance().isLogin()) {
                UrlRouter.openUrlNoExtras(context, "", true);
            } else {
                // Shows the shared progress dialog before posting; FollowCallback.onAfter
                // dismisses it.
                showProgress("关注中...");
                UserApi userApi = ApiClient.getInstance().create(UserApi.class);
                // Sends the account's uid as a string with action 1 and delivers the response to
                // FollowCallback.
                userApi.followUser(entity.getUid() + "", 1).enqueue(new FollowCallback(this));
            }
        }
    }

    /**
     * Handles the follow response by updating the header in place instead of reloading the list.
     */
    private class FollowCallback extends ApiCallback<BaseEntity<String>> {
        private FollowClickListener listener;

        public FollowCallback(FollowClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuc(BaseEntity<String> entity) {
            // Only a ret of 0 changes the UI; other values leave the follow button visible.
            if (0 == entity.getRet()) {
                listener.divider.setVisibility(View.GONE);
                listener.followButton.setVisibility(View.GONE);
                Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                // Increments the count on the shared data entity and sets isFollow to 1, so later
                // header binds hide the follow button and may show the summary line.
                int follow = data.getFollowers();
                int newFollow = follow + 1;
                data.setFollowers(newFollow);
                data.setIsFollow(1);
                // Rebinding the header reapplies the at-least-100 rule to the new count.
                bindHeader(listener.holder, listener.entity);
                NotificationHelper.INSTANCE.showNotificationDialog(context, 2);

            }
        }

        //onAfter关闭等待框
        @Override
        public void onAfter() {
            // Runs after the response handlers, so the dialog is dismissed whatever the result.
            dismissProgress();
        }

        /**
         * Failures and other ret codes only lead to onAfter dismissing the dialog, leaving the
         * follow button in place for another attempt.
         */
        @Override
        public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
        }

        @Override
        public void onOtherRet(BaseEntity<String> entity, int ret) {
        }
    }
}
