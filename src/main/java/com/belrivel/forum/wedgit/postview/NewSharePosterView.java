/*
 * Builds three poster variants of one post, either a web page or a detail entity, shows them in a
 * swipeable pager, lets the user trim how much post content shows, and renders the selected page
 * into a PNG for sharing or saving. The caller fills customPosts through initWithPai or
 * initWithWebUrl and then calls showPoster, because init reads shareEntity and customPosts. Each
 * page reports to onContentLaidOut once its content is ready. After the third report one measured
 * height is stored, and resizeContents scales every page from it using contentProgress and
 * showTotalTip. Share actions reach savePoster or the path provider, and both capture the page at
 * currentPosition.
 */
package com.belrivel.forum.wedgit.postview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.databinding.FragmentDialogSharePosterNewBinding;
import com.belrivel.forum.entity.CustomPostEntity;
import com.qianfanyun.base.base.BaseDialogFragment;
import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.wedgit.YcNineImageLayout.YcImageview;
import com.qianfanyun.base.wedgit.YcNineImageLayout.YcNineGridView;
import com.qianfanyun.base.wedgit.share.ShareDialogAdapter;

import app.runtime.AppConfig;
import app.util.AvatarImageLoader;
import app.util.DownloadHelper;
import app.util.ImageSaver;
import app.util.RichTextUtils;
import app.base.core.ui.click.NoDoubleClickListener;
import app.qrcode.QrCodeHelper;
import app.util2.Logger;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;
import app.util2.TaskExecutor;
import app.net.url.media.BitmapSaver;

import io.reactivex.BackpressureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;

public class NewSharePosterView extends BaseDialogFragment {

    public ShareEntity shareEntity;
    public BaseActivity activity;
    public FragmentDialogSharePosterNewBinding binding;
    public boolean saveToAlbum;
    public ShareDialogAdapter shareAdapter;
    public PostPageAdapter pageAdapter;

    /**
     * Index of the selected page, set in onPageSelected. Because every page stays instantiated,
     * pageViews holds keys 0 to 2, so valueAt(currentPosition) returns the page at that position.
     */
    public int currentPosition = 0;

    private int themeColor = 0xbc2122;

    public List<CustomPostEntity> customPosts = new ArrayList<>();
    /**
     * Counts calls to onContentLaidOut, one per instantiated page. resizeContents does nothing
     * until it reaches 3.
     */
    public int pagesLoaded = 0;
    /**
     * Percentage from 0 to 100 of the content height above the 100dp minimum that stays visible.
     * 100 shows the full measured height.
     */
    public int contentProgress = 100;
    /**
     * Also sets the initial state of the hide-content checkbox and decides whether each page shows
     * its "show total" tip.
     */
    public boolean showTotalTip = false;
    public void closeDialog() {
        dismiss();
    }

    /**
     * Height of one content container, read once after all pages report and then applied to every
     * page.
     */
    public int contentHeight = 0;
    /**
     * Web pages call this after their first layout with a nonzero height, and detail pages call it
     * directly from instantiateItem. Because the counter only grows, the == 3 test fires once per
     * fragment. The 200ms delay lets the last reporting container finish measuring before its
     * height is read, the loading views are hidden and the current progress is applied.
     */
    private void onContentLaidOut(final LinearLayout layout) {
        pagesLoaded++;
        if (pagesLoaded == 3) {
            // 三个页面都布局完成后，延迟200ms再获取内容高度
            TaskExecutor.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    contentHeight = layout.getHeight();
                    Logger.d("contentHeight"+contentHeight);
                    binding.rlContent.setVisibility(View.VISIBLE);
                    binding.rlLoading.setVisibility(View.GONE);
                    binding.bottomZhezhao.setVisibility(View.GONE);
                    NewSharePosterView.this.resizeContents(contentProgress);

                }
            },200);

        }
    }

    /**
     * Appends three entries with styles 1, 2 and 3 that share the same entity and from = 1. A
     * second call would append three more rather than replace them.
     */
    public void initWithPai(PaiNewDetailEntity paiNewDetailEntity, ShareEntity shareEntity,boolean showTotal) {
        this.shareEntity = shareEntity;
        this.showTotalTip = showTotal;

        for (int i = 0; i < 3; i++) {
            CustomPostEntity postEntity = new CustomPostEntity();
            postEntity.style = i + 1;
            postEntity.from = 1;
            postEntity.paiNewDetailEntity = paiNewDetailEntity;
            postEntity.currentShow = 0.3;
            this.customPosts.add(postEntity);
        }

    }

    /**
     * Same as initWithPai, but the entries carry the URL and from = 0, which makes instantiateItem
     * take the WebView branch.
     */
    public void initWithWebUrl(String webUrl, ShareEntity shareEntity,boolean showTotal) {
        this.shareEntity = shareEntity;
        this.showTotalTip = showTotal;

        for (int i = 0; i < 3; i++) {
            CustomPostEntity postEntity = new CustomPostEntity();
            postEntity.style = i + 1;
            postEntity.from = 0;
            postEntity.webUrl = webUrl;
            postEntity.currentShow = 0.3;
            this.customPosts.add(postEntity);
        }
    }




    @Override
    public void initData() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext(), R.style.PosterDialogTheme);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_share_poster_new;
    }

    @Override
    public void init() {

        createPosterDirectory();

        binding = FragmentDialogSharePosterNewBinding.bind(viewRoot);

        binding.cancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                closeDialog();
            }
        });

        // 禁止内部点事件穿透
        binding.clPoster.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {

            }
        });

        binding.ivLeft.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // ViewPager clamps the index to the page range, so stepping past either end stays
                // on the current page. The arrows are also hidden at the ends.
                binding.viewPageNew.setCurrentItem(binding.viewPageNew.getCurrentItem()-1,true);
            }
        });

        binding.ivRight.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                binding.viewPageNew.setCurrentItem(binding.viewPageNew.getCurrentItem()+1,true);
            }
        });


        pageAdapter = new PostPageAdapter(getContext(), customPosts);
        binding.viewPageNew.setAdapter(pageAdapter);
        // An offscreen limit equal to the page count keeps all three pages instantiated. Without
        // it pagesLoaded could never reach 3, and pageViews would miss pages that resizeContents
        // and the capture code expect.
        binding.viewPageNew.setOffscreenPageLimit(customPosts.size());
        binding.circleIndicator.setViewPager(binding.viewPageNew);
        binding.viewPageNew.setCurrentItem(0);

        binding.seekbar.setVisibility(View.GONE);
        binding.seekbar.setMax(100);

        // Fires for both user drags and setProgress calls. Each change stores the value and
        // resizes, which resizeContents ignores until all pages have reported.
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                contentProgress = progress;
                resizeContents(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //添加默认进度值
        binding.seekbar.setProgress(contentProgress);
        // Checking shows the seekbar and drops progress to 50, and unchecking hides it and
        // restores 100. SeekBar skips its listener when the value is unchanged, so the explicit
        // resizeContents call still refreshes the tip visibility in that case.
        binding.cbHideContent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                showTotalTip = b;

                if (b) {
                    binding.seekbar.setVisibility(View.VISIBLE);
                    contentProgress = 50;
                    binding.seekbar.setProgress(50);
                } else {
                    binding.seekbar.setVisibility(View.GONE);
                    contentProgress = 100;
                    binding.seekbar.setProgress(100);
                }
                resizeContents(contentProgress);
            }
        });

        // If showTotalTip is true, this checks the box, which fires the listener and moves
        // progress to 50. If it is false, nothing changes and progress stays at the 100 set above.
        binding.cbHideContent.setChecked(showTotalTip);
        binding.cbStoreImage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                saveToAlbum = b;
            }
        });

        binding.rvSharePlat.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Runs on the main looper. Message 16 only saves the poster and leaves the dialog open.
        // Any other message saves only when the album checkbox is on, then dismisses.
        shareAdapter = new ShareDialogAdapter(getContext(), new Handler(getContext().getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what == 16) {
                    savePoster();
                } else {
                    if (saveToAlbum) {
                        savePoster();
                    }
                    dismiss();
                }
                return false;
            }
        }
        ));
        binding.rvSharePlat.setAdapter(shareAdapter);
        // Mutates the caller's ShareEntity object directly before it is bound to the share
        // adapter.
        shareEntity.setShareType(2);
        shareEntity.setRedPacketStatus(0);
        shareAdapter.bindShareEntity(shareEntity, null, true, false, true);
        shareAdapter.initItems();
        shareAdapter.setPosterMode(true);

        // Called by the share adapter when it needs an image file. It writes a timestamped PNG of
        // the current page's post content into the poster temp folder and returns the path that
        // BitmapSaver reports.
        shareAdapter.setPosterPathProvider(new ShareDialogAdapter.PosterPathProvider() {
            @Override
            public String getPosterPath() {
                String imgPath = AppConfig.tempFileDir + "poster" + File.separator + System.currentTimeMillis() + ".png";
                Bitmap bitmap = captureViewGroup((LinearLayout) pageAdapter.pageViews.valueAt(currentPosition).findViewById(R.id.ll_post_content));
                return BitmapSaver.saveBitmap(bitmap, new File(imgPath), 100, false);
            }
        });



        // Page 0 is selected at start, so only the right arrow is shown at first.
        binding.ivLeft.setVisibility(View.GONE);
        binding.viewPageNew.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                if(currentPosition ==0) {
                    binding.ivLeft.setVisibility(View.GONE);
                } else {
                    binding.ivLeft.setVisibility(View.VISIBLE);
                }
                // Index 2 is the last page, matching the three entries added by the init methods.
                if(currentPosition ==2) {
                    binding.ivRight.setVisibility(View.GONE);
                } else {
                    binding.ivRight.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Posting defers the work until after layout, when clShare has a real height. The
        // overlay's existing params object takes that height, and the empty click listener makes
        // the overlay absorb taps.
        binding.clShare.post(new Runnable() {
            @Override
            public void run() {
                // 获取分享区域的实际高度（像素）
                int height = binding.clShare.getHeight();

                // 底部遮罩的高度与分享区域保持一致
                ViewGroup.LayoutParams params = binding.bottomZhezhao.getLayoutParams();
                params.height = height;

                binding.bottomZhezhao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
        });

    }

    /**
     * Empties the poster temp folder on an IO thread and ignores the emitted value on the main
     * thread. Because each poster file gets a new timestamped name, this removes files left by
     * earlier openings.
     */
    public void createPosterDirectory(){
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                DownloadHelper.clearFolderContents(AppConfig.tempFileDir + "poster" + File.separator);
                emitter.onNext("");
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String o) throws Exception {
                // 没做处理
            }
        });
    }


    /**
     * Height is the sum of the direct children's heights, so margins and padding are not counted.
     * For example, children of 300 and 500 px give an 800 px tall bitmap at the group's width.
     * RGB_565 has no alpha channel, so pixels the views leave unpainted stay black. A group with
     * zero width or no measured children yields a zero dimension, and createBitmap throws.
     */
    public static Bitmap captureViewGroup(ViewGroup viewGroup) {
        // 累加子View的高度
        int height = 0;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            height += viewGroup.getChildAt(i).getHeight();
        }

        // 按ViewGroup宽度和子View总高度创建Bitmap
        Bitmap bitmap = Bitmap.createBitmap(viewGroup.getWidth(), height, Bitmap.Config.RGB_565);

        // 创建一个Canvas对象并将Bitmap传递给它
        Canvas canvas = new Canvas(bitmap);

        // 将ViewGroup绘制到Canvas上
        viewGroup.draw(canvas);

        return bitmap;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setDialogWindow(Dialog dialog) {
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Keeps the activity and shows the dialog in its fragment manager under the tag "post".
     */
    public void showPoster(BaseActivity activity) {
        this.activity = activity;
        show(activity.getSupportFragmentManager(), "post");
    }

    /**
     * Pager adapter that inflates one page per entry using the entry's own layout. It fills the
     * page from a URL or an entity and records each page in pageViews by position.
     */
    public class PostPageAdapter extends PagerAdapter {

        private Context context;
        private List<CustomPostEntity> entities;
        /**
         * Maps pager position to page view. Entries are added in instantiateItem and removed in
         * destroyItem, and the resize and capture code read it.
         */
        public SparseArray<View> pageViews;

        public PostPageAdapter(Context context, List<CustomPostEntity> entities) {
            this.context = context;
            this.entities = entities;
            pageViews = new SparseArray<>(entities.size());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            pageViews.remove(position);
            container.removeView((View)object);
        }


        @Override
        public int getCount() {
            return entities.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            CustomPostEntity customPostEntity = entities.get(position);
            View view = View.inflate(context, customPostEntity.getLayoutId(), null);

            WebView webView = (WebView) view.findViewById(R.id.webview);
            NestedScrollView noticeScrollView = (NestedScrollView) view.findViewById(R.id.rl_temp);

            ImageView caAvatar = (ImageView) view.findViewById(R.id.ca_avatar);
            TextView name = (TextView) view.findViewById(R.id.tv_name);
            TextView signature = view.findViewById(R.id.tv_signature);
            TextView content = (TextView) view.findViewById(R.id.tv_content);
            final YcNineGridView autoSudokuLayout = view.findViewById(R.id.autosudoku_ll);
            LinearLayout paiRoot = view.findViewById(R.id.pai_root);
            LinearLayout contentContainer = view.findViewById(R.id.ll_content_container);
            LinearLayout postContent = view.findViewById(R.id.ll_post_content);
            View out_click = view.findViewById(R.id.ll_out_click);
            out_click.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    dismiss();
                }
            });
            postContent.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {

                }
            });
            // Web branch. JavaScript is off, text zoom is fixed at 100, and the touch listener
            // returns true so the page cannot be scrolled or tapped inside the poster.
            if(customPostEntity.from == 0){

                paiRoot.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.VISIBLE);
                // 禁用 JavaScript
                webView.getSettings().setJavaScriptEnabled(false);

                // 设置 WebView 内容的缩放级别
                webView.getSettings().setTextZoom(100); // 100% 缩放

                webView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
                // Ignores layout passes with zero height, then removes itself so the page reports
                // to onContentLaidOut exactly once.
                webView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View nv, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        if (nv.getHeight() <= 0){
                            return;
                        }
                        nv.removeOnLayoutChangeListener(this);
                        NewSharePosterView.this.onContentLaidOut(contentContainer);
                    }
                });
                webView.loadUrl(customPostEntity.webUrl);
                webView.setClickable(false);
                // setMixedContentMode is applied only on API levels above 21.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }
                // 设置 WebViewClient
                webView.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        Logger.d("Webview Debug onPageFinished=");
                        super.onPageFinished(view, url);
                    }
                });



            } else {
                // Detail-entity branch. It fills author and text, disables the text view, and
                // hides the text when content is empty.
                PaiNewDetailEntity paiNewDetailEntity = customPostEntity.paiNewDetailEntity;
                paiRoot.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                AvatarImageLoader.INSTANCE.loadUrl(caAvatar, paiNewDetailEntity.getAuthor().getAvatar());
                name.setText(paiNewDetailEntity.getAuthor().getUsername());
                signature.setText(paiNewDetailEntity.getAuthor().getSignature());
                if (StringUtils2.isEmpty(paiNewDetailEntity.getContent())) {
                    content.setVisibility(View.GONE);
                } else {
                    content.setVisibility(View.VISIBLE);
                    content.setEnabled(false);
                    content.setText(RichTextUtils.getColorNameContentPlain(context, content, "" + paiNewDetailEntity.getContent(), "" + paiNewDetailEntity.getContent(), true, paiNewDetailEntity.getTopics(), 0, 0, true));
                }

                List<CommonAttachEntity> list_img = paiNewDetailEntity.getAttaches();

                // Only the first attachment's type decides. When it is 0, every attachment,
                // including later ones, is copied into the image grid. The grid's click handler
                // does nothing.
                if (list_img != null && list_img.size() > 0) {
                    int type = list_img.get(0).getType();
                    if (type == 0) {
                        autoSudokuLayout.setVisibility(View.VISIBLE);
                        final List<AttachesEntity> list = new ArrayList<>();
                        for (int i = 0; i < list_img.size(); i++) {
                            CommonAttachEntity attachEntity = list_img.get(i);
                            AttachesEntity newEntity = new AttachesEntity();
                            newEntity.setUrl(attachEntity.getUrl());
                            newEntity.setBig_url(attachEntity.getOrigin_url());
                            newEntity.setHeight(attachEntity.getHeight());
                            newEntity.setWidth(attachEntity.getWidth());
                            newEntity.setUrl_little(attachEntity.getUrl_little());
                            list.add(newEntity);
                        }

                        autoSudokuLayout.setImages(paiNewDetailEntity.getId(), list, new YcImageview.OnImageClickListener() {
                            @Override
                            public void onImageClick(int startNum) {


                            }
                        });
                    }
                }
                // Reports synchronously before this page is laid out. The container's height is
                // only read after the 200ms delay in onContentLaidOut.
                NewSharePosterView.this.onContentLaidOut(contentContainer);
            }


            // Style 2 shows a top title and both QR codes, style 1 shows both QR codes only, and
            // any other style shows a bottom title and the bottom QR code. Every QR code encodes
            // the share link.
            if(customPostEntity.style == 2) {
                ImageView topQr = view.findViewById(R.id.iv_poster_top_qr);
                TextView topTitle = view.findViewById(R.id.tv_top_title);
                topTitle.setText("来自" + context.getResources().getString(R.string.app_name) + "APP");
                ImageView bottomQr = view.findViewById(R.id.iv_poster_bottom_qr);
                QrCodeHelper.Companion.showQrCode(context, shareEntity.getLink(), bottomQr);
                QrCodeHelper.Companion.showQrCode(context, shareEntity.getLink(), topQr);
            } else if(customPostEntity.style == 1 ){
                ImageView topQr = view.findViewById(R.id.iv_poster_top_qr);
                QrCodeHelper.Companion.showQrCode(context, shareEntity.getLink(), topQr);
                ImageView bottomQr = view.findViewById(R.id.iv_poster_bottom_qr);
                QrCodeHelper.Companion.showQrCode(context, shareEntity.getLink(), bottomQr);
            } else {
                TextView bottomTitle = view.findViewById(R.id.tv_bottom_title);
                bottomTitle.setText(context.getResources().getString(R.string.app_name) + "APP");
                ImageView bottomQr = view.findViewById(R.id.iv_poster_bottom_qr);
                QrCodeHelper.Companion.showQrCode(context, shareEntity.getLink(), bottomQr);
            }

            // Registers the page before adding it, so pageViews covers every page the pager holds.
            pageViews.put(position, view);
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            // 返回 POSITION_NONE，数据刷新时重新创建页面
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Sets each content container to 100dp plus the progress fraction of the remaining measured
     * height. For example, with 100dp at 300px, contentHeight 1500 and progress 50, the height is
     * 300 + 0.5 × 1200 = 900 px. Progress 0 leaves only the 100dp. The tip uses INVISIBLE rather
     * than GONE, so its space stays reserved.
     */
    private void resizeContents(double progress) {
        if (pagesLoaded < 3) {
            return;
        }

        double currentProgress = 1.0f * progress / 100;
        Logger.d("currentprogress可视"+currentProgress);

        int pageSize = pageAdapter.pageViews.size();


        View view ;
        for (int i = 0; i < pageSize; i++) {
            view = pageAdapter.pageViews.valueAt(i);

            LinearLayout contentView = view.findViewById(R.id.ll_content_container);
            int height = contentHeight;
            Logger.d("webview内容高度为"+height);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)contentView.getLayoutParams();
            layoutParams.height = ScreenUtils2.dp2px(getActivity(), 100) + (int)(currentProgress * (height - ScreenUtils2.dp2px(getActivity(), 100)));
            contentView.setLayoutParams(layoutParams);

            RelativeLayout showTotalTipLayout = view.findViewById(R.id.rl_show_total_content_tip);
            if(showTotalTip) {
                showTotalTipLayout.setVisibility(View.VISIBLE);
            } else {
                showTotalTipLayout.setVisibility(View.INVISIBLE);
            }

        }


    }

    /**
     * Renders the selected page's post content to a timestamped PNG in the poster temp folder. It
     * stops quietly when BitmapSaver returns an empty path. Otherwise it hands the file to
     * ImageSaver, shows a toast on success and ignores errors.
     */
    private void savePoster() {
        String imgPath = AppConfig.tempFileDir + "poster" + File.separator + System.currentTimeMillis() + ".png";
        Bitmap bitmap = captureViewGroup((LinearLayout) pageAdapter.pageViews.valueAt(currentPosition).findViewById(R.id.ll_post_content));
        String path = BitmapSaver.saveBitmap(bitmap, new File(imgPath), 100, false);
        if(StringUtils2.isEmpty(path)){
            return;
        }
        ImageSaver.saveImageWithPermissionDialog(path, new ImageSaver.ResultCallback() {
            @Override
            public void onSuccess(String message) {
                Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String message) {
            }
        });
    }
}
