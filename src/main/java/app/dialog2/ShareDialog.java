/*
 * Shows a bottom-anchored sharing sheet with two horizontal lists and an optional advert above
 * them. ShareDialogBuilder collects visibility flags and a type, and build turns them into an
 * ordered list of integer option codes. It then passes itself to the private constructor, which
 * gives that list to ShareManagerAdapter and the shared handler to both adapters. Clicks come back
 * as handler messages whose what value selects a ShareCallback method. The mode and option setters
 * take effect only if called before showShare, which binds the content and shows the dialog.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.wedgit.share.adapter.ShareManagerAdapter;
import com.quadalio.baidu.R;
import com.qianfanyun.base.entity.QfAdEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.wedgit.share.ShareDialogAdapter;

import app.setting.base.AppSettings;
import app.ui.share.ShareCallback;
import app.util.AdLoader;
import app.util.ShareHelper;
import app.util2.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ShareDialog extends Dialog {
    private Button cancelButton;

    private Context context;

    private ShareDialogAdapter shareAdapter;


    private RecyclerView shareRecycler;

    private ShareManagerAdapter forumAdapter;
    private RecyclerView forumRecycler;

    private ShareCallback callback;

    /**
     * Both flags are read only when showShare passes them to the share adapter's bindData, so they
     * must be set before that call.
     */
    private boolean pictureMode;
    private boolean simpleMode;

    public void setPictureMode(boolean pictureMode) {
        this.pictureMode = pictureMode;
    }

    /**
     * Besides storing the flag, this replaces the builder's options with the short link list:
     * without copy link when simple, with it otherwise, plus refresh if the builder had it. This
     * happens whatever type the builder used. showShare later calls notifyDataSetChanged on the
     * adapter that received that list.
     */
    public void setSimpleMode(boolean simpleMode) {
        this.simpleMode = simpleMode;
        if (simpleMode) {
            builder.showCopyLink=false;
        } else {
            builder.showCopyLink=true;
        }
        builder.buildLinkOptions();
    }

    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }

    /**
     * Overwrites the QQ and Weibo flags and rebuilds with buildOptions, so a dialog built as type
     * 0, 3 or 6 switches to the default option order. The second parameter drives showWeibo.
     */
    public void updateOptions(boolean showQqFriend, boolean showCollect) {
        builder.showQq = showQqFriend;
        builder.showWeibo = showCollect;
        builder.buildOptions();
    }


    /**
     * Sets the save flag and rebuilds with buildOptions, which also discards a list made by the
     * type 0, 3 or 6 paths.
     */
    public void updateExtraOption(boolean b) {
        builder.showSave=b;
        builder.buildOptions();
    }

    /**
     * Derives the local entity from the same data's webview URL and share word.
     */
    public void shareContent(ShareEntity data, Bitmap bitmap) {
        showShare(data, new LocalShareEntity(data.getWebviewUrl(), data.getShareWord()), bitmap);
    }

    /**
     * When share-layer ads are configured, picks one at random and binds it into the container the
     * constructor already filled with the first ad. For example, with three ads nextInt(3) yields
     * 0, 1 or 2. With a null or empty ad list, the container stays hidden as the constructor left
     * it.
     */
    public void showShare(ShareEntity data, LocalShareEntity localShareEntity, Bitmap bitmap) {
        if (AppSettings.getInstance().getShareLayerTopAd() != null && AppSettings.getInstance().getShareLayerTopAd().size() > 0) {
            adContainer.setVisibility(View.VISIBLE);
            int index = random.nextInt(AppSettings.getInstance().getShareLayerTopAd().size());
            AdLoader.bindQfAd(context, adContainer, "3", AppSettings.getInstance().getShareLayerTopAd().get(index), true, 9.0f);
        }
        shareAdapter.bindData(data, bitmap, pictureMode, simpleMode);
        forumAdapter.setLocalShareEntity(localShareEntity);
        forumAdapter.notifyDataSetChanged();
        // Shows only while the activity behind the context exists and is not finishing. Otherwise
        // the data is bound but nothing appears.
        if (ShareHelper.getActivity(getContext()) != null && !ShareHelper.getActivity(getContext()).isFinishing()) {
            show();
        }
    }

    /**
     * Accumulates flags through chained setters. options is the single list that every build path
     * fills and that the dialog keeps reusing.
     */
    public static class ShareDialogBuilder {
        private Context context;
        private boolean showQq;
        private boolean showWeibo;
        private boolean showCopyLink;
        private boolean showQzone;
        private List<Integer> options;
        private boolean showMoments;
        private boolean showRefresh;
        private boolean showReport;
        private boolean showSave;
        private boolean showSms;
        private boolean showBrowser;
        private boolean showWeChat;
        private boolean showDelete;



        /**
         * type selects the build path in build: 3, 0 and 6 have their own paths, and every other
         * value uses buildOptions. All flags start false.
         */
        public ShareDialogBuilder(Context context, int type) {
            this.context = context;
            options = new ArrayList<>();
            this.type = type;
        }

        private int type;


        private ShareDialog createWithFullOptions() {
            buildFullOptions();
            return new ShareDialog(this);
        }

        /**
         * Ignores every flag and leaves exactly the codes 7 and 2.
         */
        private ShareDialog createFromTypeSix() {
            options.clear();
            options.add(7);
            options.add(2);
            return new ShareDialog(this);
        }

        private ShareDialog createWithDefaultOptions() {
            buildOptions();
            return new ShareDialog(this);
        }
        //type为0
        private ShareDialog createWithTypeZero() {
            // Appends the flagged codes to whatever options already holds, then seven fixed codes
            // regardless of the other flags. For example, showWeChat and showQq alone on an empty
            // list give [3, 5, 7, 12, 14, 9, 13, 2, 1].
            if (showWeChat) {
                options.add(3);
            }
            if (showMoments) {
                options.add(4);
            }
            if (showQzone) {
                options.add(15);
            }
            if (showQq) {
                options.add(5);
            }
            if (showWeibo) {
                options.add(6);
            }
            options.add(7);
            options.add(12);
            options.add(14);
            options.add(9);
            options.add(13);
            options.add(2);
            options.add(1);
            return new ShareDialog(this);
        }

        private ShareDialog createWithLinkOptions() {
            buildLinkOptions();
            return new ShareDialog(this);
        }




        /**
         * Same structure as buildOptions, but QQ, Weibo and Qzone come ahead of WeChat and Qzone
         * is included. For example, showQq, showWeChat and showRefresh give [5, 3, 2, 1].
         */
        private void buildFullOptions() {
            options.clear();
            if (showQq) {
                options.add(5);
            }
            if (showWeibo) {
                options.add(6);
            }
            if (showQzone) {
                options.add(15);
            }
            if (showWeChat) {
                options.add(3);
            }
            if (showSms) {
                options.add(7);
            }
            if (showMoments) {
                options.add(4);
            }
            if (showDelete) {
                options.add(16);
            }

            if (showSave) {
                options.add(8);
            }

            if (showBrowser) {
                options.add(9);
            }

            options.add(2);

            if (showRefresh) {
                options.add(1);
            }

            if (showReport) {
                options.add(10);
            }
        }

        /**
         * Rebuilds from scratch, so repeated calls never duplicate codes. Code 2 is always
         * present, flags only add codes around it, and Qzone is never added here. For example,
         * showWeChat and showRefresh alone give [3, 2, 1], and all flags false give [2].
         */
        private void buildOptions() {
            options.clear();
            if (showWeChat) {
                options.add(3);
            }
            if (showMoments) {
                options.add(4);
            }
            if (showQq) {
                options.add(5);
            }
            if (showWeibo) {
                options.add(6);
            }
            if (showSms) {
                options.add(7);
            }
            if(showDelete){
                options.add(16);
            }
            if (showSave) {
                options.add(8);
            }

            if (showBrowser) {
                options.add(9);
            }

            options.add(2);

            if (showRefresh) {
                options.add(1);
            }

            if (showReport) {
                options.add(10);
            }
        }

        public ShareDialogBuilder setShowDelete(boolean showDelete) {
            this.showDelete = showDelete;
            return this;
        }

        public ShareDialogBuilder setShowWeChat(boolean showWeChat) {
            this.showWeChat = showWeChat;
            return this;
        }

        /**
         * Dispatches on type. Each path constructs a new ShareDialog that shares this builder and
         * its options list.
         */
        public ShareDialog build() {
            if (type == 3) {
                return createWithLinkOptions();
            } else if (type == 0) {
                return createWithTypeZero();
            } else if (type == 6) {
                return createFromTypeSix();
            } else {
                return createWithDefaultOptions();
            }
        }

        /**
         * Unlike the other paths, this may leave options empty when both copy-link and refresh are
         * off. With both on it yields [2, 1].
         */
        public void buildLinkOptions() {
            options.clear();
            if (showCopyLink) {
                options.add(2);
            }

            if (showRefresh) {
                options.add(1);
            }
        }

        public ShareDialogBuilder setShowQqFriend(boolean showQqFriend) {
            this.showQq = showQqFriend;
            return this;
        }

        public ShareDialogBuilder setShowReportItem(boolean showReportItem) {
            this.showReport = showReportItem;
            return this;
        }

        public ShareDialogBuilder setShowSmsItem(boolean showSmsItem) {
            this.showSms = showSmsItem;
            return this;
        }

        public ShareDialogBuilder setShowCopyLinkItem(boolean showCopyLinkItem) {
            this.showCopyLink = showCopyLinkItem;
            return this;
        }

        public ShareDialogBuilder setShowMoments(boolean showMoments) {
            this.showMoments = showMoments;
            return this;
        }

        public ShareDialogBuilder setShowQzone(boolean showQzone) {
            this.showQzone = showQzone;
            return this;
        }

        public ShareDialogBuilder setShowWeibo(boolean showCollection) {
            this.showWeibo = showCollection;
            return this;
        }

        public ShareDialogBuilder setShowRefresh(boolean showRefresh) {
            this.showRefresh = showRefresh;
            return this;
        }

        public ShareDialogBuilder setShowSaveItem(boolean saveItem) {
            this.showSave = saveItem;
            return this;
        }

        public ShareDialogBuilder setShowBrowser(boolean showBrowser) {
            this.showBrowser = showBrowser;
            return this;
        }
    }

    /**
     * Created at the end of the constructor and used only by showShare to choose an ad.
     */
    private Random random;
    private FrameLayout adContainer;


    /**
     * Initialised as a field, so it exists before the constructor body passes it to both adapters.
     * The Handler(Callback) form binds it to the looper of the thread that creates the dialog.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // msg.what picks the reaction. Cases 1, 4, 7, 10 and 11 close the dialog before
            // calling the callback, cases 12 to 16 call it first, 999 only closes, and any other
            // value is ignored. arg1 is forwarded for 7, 12 and 13. Returning false lets the plain
            // Handler's own handleMessage run too, which does nothing.
            switch (msg.what) {
                case 1:
                    dismiss();
                    if (callback != null) {
                        callback.onRefreshClick();
                    }
                    break;
                case 4:
                    dismiss();
                    if (callback != null) {
                        callback.onMomentsClick();
                    }
                    break;
                case 7:
                    dismiss();
                    if (callback != null) {
                        callback.onSmsClick(msg.arg1);
                    }
                    break;
                case 999:
                    dismiss();
                    break;
                case 10:
                    dismiss();
                    if (callback != null) {
                        callback.onReportClick();
                    }
                    break;
                case 11:
                    dismiss();
                    if (callback != null) {
                        callback.onSaveImageClick();
                    }
                    break;
                case 12:
                    if (callback != null) {
                        callback.onThreadUpdateClick(msg.arg1);
                    }
                    dismiss();
                    break;
                case 13:
                    if (callback != null) {
                        callback.onThreadDeleteClick(msg.arg1);
                    }
                    dismiss();
                    break;
                case 14:
                    if (callback != null) {
                        callback.onBrowserClick();
                    }
                    dismiss();
                    break;
                case 15:
                    if (callback != null) {
                        callback.onQzoneClick();
                    }
                    dismiss();
                    break;
                case 16:
                    if (callback != null) {
                        callback.onDeleteClick();
                    }
                    dismiss();
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Kept so the mode and option setters can rebuild the same options list after construction.
     */
    private ShareDialogBuilder builder;

    private ShareDialog(ShareDialogBuilder builder) {
        super(builder.context, R.style.DialogTheme);
        this.builder = builder;
        this.context = builder.context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_forum_share, null);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.qf_anim_bottom);
            window.setLayout(ScreenUtils2.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        this.setCanceledOnTouchOutside(true);

        shareRecycler = view.findViewById(R.id.share_recyclerView);
        forumRecycler = view.findViewById(R.id.forum_recyclerView);
        cancelButton = view.findViewById(R.id.btn_cancel);
        adContainer = view.findViewById(R.id.fl_container);
        // Hidden by default, so the ad area takes no space unless an ad list exists.
        adContainer.setVisibility(View.GONE);
        shareAdapter = new ShareDialogAdapter(context,handler);
        shareRecycler.setAdapter(shareAdapter);
        shareRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        shareRecycler.setItemAnimator(new DefaultItemAnimator());



        // Receives the builder's options list object. Later setters clear and refill that same
        // object rather than handing over a new one.
        forumAdapter = new ShareManagerAdapter(context, handler, builder.options);
        forumRecycler.setAdapter(forumAdapter);
        forumRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        forumRecycler.setItemAnimator(new DefaultItemAnimator());
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Binds the first configured ad immediately. showShare may bind a randomly chosen one into
        // the same container.
        if (AppSettings.getInstance().getShareLayerTopAd() != null && AppSettings.getInstance().getShareLayerTopAd().size() > 0) {
            adContainer.setVisibility(View.VISIBLE);
            AdLoader.bindQfAd(context, adContainer, "3", AppSettings.getInstance().getShareLayerTopAd().get(0), true, 9.0f);
        }
        random = new Random();
    }


}
