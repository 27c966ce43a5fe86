/*
 * Full-screen pager that shows images or videos and can save the current image. init picks one of
 * three modes. Album mode needs the static photoList and the fromalbum extra; it shows captions
 * and loads more pages by uid. Avatar preview comes from view_avator in the intent or the URI
 * query. Plain viewing is driven by the show_save, show_num and show_hint extras. Every page
 * change stops the tracked video, recomputes the save button's visibility and updates the counter;
 * in album mode it also updates the caption.
 */
package com.belrivel.forum.activity.photo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.photo.adapter.PhotoSeeAndSaveAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.AlbumContentEntity;
import com.belrivel.forum.wedgit.MultiTouchViewPager;
import com.belrivel.forum.wedgit.listVideo.widget.TextureVideoView;
import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.UserAlbumEntity;

import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.util.ImageSaver;
import app.util.RichTextUtils;
import app.network.ApiClient;
import app.util2.StringUtils2;
import app.chat.notify.UrlRouter;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图,保存图片/或者视频
 */
public class PhotoSeeAndSaveActivity extends BaseActivity {
    public static final String VIEW_AVATOR = "view_avator";
    public static final String ALBUM_LIST = "album_list";
    public static final String UID = "uid";
    public static final String FROMALBUM = "fromalbum";
    /**
     * Static input for album mode: init reads it only when the fromalbum extra is true, and
     * onBackPressed clears it.
     */
    public static List<UserAlbumEntity.DataEntity> photoList = new ArrayList<>();
    @BindView(R.id.viewpager)
    public MultiTouchViewPager viewpager;
    //  添加当前显示图片的页码和总页码
    @BindView(R.id.tv_num)
    public TextView tv_num;
    @BindView(R.id.btn_save)
    public Button btn_save;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    /**
     * Backing list for the pages and the save action; in album mode fetchAlbum appends to it, and
     * outside album mode it can be replaced by the list read from the intent.
     */
    private List<AttachesEntity> attaches = new ArrayList<>(); // 图片地址集合
    /**
     * Caption and link per page, built in init index by index with attaches; the side_id of its
     * last entry is the cursor for the next fetchAlbum request.
     */
    private List<AlbumContentEntity> contents = new ArrayList<>(); //相册集合
    private boolean albumMode = false; // 是否是相册模式
    private int position = 0; // 当前显示的图片索引
    private PhotoSeeAndSaveAdapter adapter;
    /**
     * Set before a fetchAlbum request and cleared in every result callback, so a page change
     * cannot start a second request while one is pending.
     */
    private boolean loading = false;
    private int userId; // 用户id
    private boolean avatarView = false; // 头像预览
    private TextureVideoView videoView;
    /**
     * Keeps the TextureVideoView carried by what==1 messages; setupAdapter hands this handler to
     * the adapter, and onPageSelected stops whatever view is stored here.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1) {
                videoView = (TextureVideoView) msg.obj;
            }

        }
    };
    /**
     * Visibility flags set once in init from the mode or the intent extras; showSaveButton also
     * decides whether a page change may show the button again.
     */
    public boolean showSaveButton = true;
    public boolean showNumber = true;
    public boolean showHint = false;
    public boolean fromAlbum = false;

    /**
     * Registers the save click and the page listener; attaches must already be filled, because the
     * counter text reads its size.
     */
    private void initView() {
        // 显示图片页码/总页码
        tv_num.setText("" + (position + 1) + "/" + attaches.size());
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Saves the big_url of the page showing now, not of the start position; an
                    // out-of-range index or any other exception is only printed.
                    String url = attaches.get(viewpager.getCurrentItem()).getBig_url();
                    ImageSaver.saveImageWithPermissionDialog(url, new ImageSaver.ResultCallback() {
                        @Override
                        public void onSuccess(String msg) {
                            Toast.makeText(mContext, "保存成功", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onError(String msg) {
                            Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // 添加页卡切换监听器
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stops and drops the video tracked through the handler, so leaving a video page
                // halts its playback.
                if (videoView != null) {
                    videoView.stopPlayback();
                    videoView.setVideoPath(null);
                    videoView = null;
                }

                // Video pages, album mode and avatar mode hide the button. Other image pages show
                // it only if showSaveButton allows, and updateSaveButton may hide it again just
                // below.
                if (StringUtils2.isEmpty(attaches.get(position).getVideo_url())) {
                    if (albumMode) {

                        btn_save.setVisibility(View.GONE);
                    } else if (avatarView) {
                        btn_save.setVisibility(View.GONE);
                    } else {
                        if (showSaveButton) {
                            btn_save.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    btn_save.setVisibility(View.GONE);
                }

                tv_num.setText("" + (position + 1) + "/" + attaches.size());
                updateSaveButton(position);

                if (albumMode) {
                    showContent(position);
                }

                // Album paging: with 10 contents, selecting position 8 (10 - 2) or later requests
                // the page after the last entry's side_id. loading blocks repeat requests until a
                // callback resets it.
                if (contents.size() > 0) {
                    if (position >= (contents.size() - 2) && !loading) {
                        loading = true;
                        fetchAlbum(userId, contents.get(contents.size() - 1).getSide_id()); // 加载数据
                    }
                }
            }

        });
    }

    /**
     * Loads the next album page for the user after side_id and appends it to both attaches and the
     * adapter, so the indices of existing pages stay the same.
     */
    private void fetchAlbum(int userId, int side_id) {
        ApiClient.getInstance().create(UserApi.class).getUserGallery(userId, side_id).enqueue(new ApiCallback<BaseEntity<List<UserAlbumEntity.DataEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<UserAlbumEntity.DataEntity>> data) {
                // Only ret 0 with a non-empty list adds pages; an empty list appends nothing.
                if (data.getRet() == 0) {
                    if (data.getData().size() > 0) {
                        List<UserAlbumEntity.DataEntity> albumList = data.getData();
                        List<AttachesEntity> attachesEntities = new ArrayList<>();
                        for (UserAlbumEntity.DataEntity album : albumList) {
                            attachesEntities.addAll(album.getAttaches()); // 添加相册
                            for (AttachesEntity attach : album.getAttaches()) { // 添加内容
                                // Captions are built only for non-null attaches.
                                if (attach != null) {
                                    contents.add(new AlbumContentEntity(attach.getContent(), attach.getSide_id(), album.getDirect()));
                                }
                            }
                        }
                        attaches.addAll(attachesEntities);
                        adapter.addEntities(attachesEntities);
                    }
                }
                // Reset on every outcome, including an empty page, so the next page change near
                // the end can try again.
                loading = false;
            }

            @Override
            public void onFail(Call<BaseEntity<List<UserAlbumEntity.DataEntity>>> call, Throwable t, int code) {
                loading = false;
            }

            @Override
            public void onOtherRet(BaseEntity<List<UserAlbumEntity.DataEntity>> data, int code) {
                loading = false;
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Refines the save button outside album and avatar modes. Nothing changes when position is the
     * last index: with 5 attaches, position 4 gives 4 + 1 >= 5. A remote http image without a
     * video shows the button if allowed. A /storage/ path or a video hides it, and any other case
     * leaves it as it was.
     */
    private void updateSaveButton(int position) {
        if (!albumMode && !avatarView) {
            if (null != attaches && !attaches.isEmpty() && !(position + 1 >= attaches.size())) {
                // The concatenation turns a null big_url into the text null, which matches neither
                // prefix.
                String path = "" + attaches.get(position).getBig_url();
                String videoPath = attaches.get(position).getVideo_url();
                if (path.startsWith("http") && StringUtils2.isEmpty(videoPath) && !avatarView) {
                    if (showSaveButton) {
                        btn_save.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (path.startsWith("/storage/")) {
                        btn_save.setVisibility(View.GONE);
                    }
                    if (!StringUtils2.isEmpty(videoPath)) {
                        btn_save.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Shows the styled caption for the page and sends clicks to that entry's direct link. Each
     * call replaces the click listener, so a click follows the page shown most recently.
     */
    private void showContent(int position) {
        tvContent.setText(RichTextUtils.getStyledContent(mContext, tvContent, "" + contents.get(position).getContent(),
            false, false));

        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlbumContentEntity contentEntity = contents.get(position);
                UrlRouter.openUrlNoExtras(mContext, contentEntity.getDirect(), false);
            }
        });
    }


    /**
     * Builds the adapter over the current attaches, passing the video handler and the first page's
     * video path. It then moves to position and applies updateSaveButton for that page.
     */
    private void setupAdapter(String videoPath) {
        adapter = new PhotoSeeAndSaveAdapter(this, this, handler, videoPath);
        adapter.addEntities(attaches);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(position);
        updateSaveButton(position);

    }

    /**
     * Reads the mode and the image list from the intent and sets view visibility. It then builds
     * the pager, or finishes when there is nothing to show.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photoseeandsave);
        ButterKnife.bind(this);
        setSlideBack();
        if (getIntent().getExtras() != null) {
            fromAlbum = getIntent().getExtras().getBoolean(FROMALBUM, false);
        }

        List<UserAlbumEntity.DataEntity> albumEntities = photoList;


        try {

            // Links opened with ACTION_VIEW carry view_avator as a URI query parameter; explicit
            // intents carry it as a boolean extra.
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                Uri data = getIntent().getData();
                if (data != null) {
                    try {
                        avatarView = data.getBooleanQueryParameter(VIEW_AVATOR, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                avatarView = getIntent().getBooleanExtra(VIEW_AVATOR, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Album mode needs both a non-empty static photoList and fromalbum set to true. fromAlbum
        // can only be true when extras existed, so the uid read below has extras to read from.
        if (albumEntities != null && albumEntities.size() > 0 && fromAlbum) {
            for (UserAlbumEntity.DataEntity albumEntity : albumEntities) {
                for (AttachesEntity attachesEntity : albumEntity.getAttaches()) {
                    contents.add(
                        new AlbumContentEntity(attachesEntity.getContent(), attachesEntity.getSide_id(), attachesEntity.getDirect())
                    );
                }
                attaches.addAll(albumEntity.getAttaches()); // 底下的业务逻辑用的照片列表
            }

            userId = getIntent().getExtras().getInt(UID, 0);
            // Album mode shows captions in place of the save button and the counter.
            albumMode = true;
            showSaveButton = false;
            showNumber = false;
            showHint = true;

        } else if (avatarView) {
            showSaveButton = false;
            showNumber = false;
            showHint = false;
        } else {

            // Plain mode lets the caller choose; by default the save button and counter are shown
            // and the caption is hidden.
            showSaveButton = getIntent().getBooleanExtra("show_save", true);
            showNumber = getIntent().getBooleanExtra("show_num", true);
            showHint = getIntent().getBooleanExtra("show_hint", false);
        }


        if (showSaveButton) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.GONE);
        }
        if (showNumber) {
            tv_num.setVisibility(View.VISIBLE);
        } else {
            tv_num.setVisibility(View.GONE);
        }
        if (showHint) {
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }

        // Outside album mode the list comes from the intent. ACTION_VIEW links carry a photo_list
        // JSON query parsed with Gson; other intents carry a photo_list extra. A parse error
        // leaves attaches empty, and a null query gives null; both end at the check below. Missing
        // extras throw, which shows a toast and finishes.
        if (null != attaches && attaches.size() == 0) {
            try {
                if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                    Uri data = getIntent().getData();
                    if (data != null) {
                        try {
                            String photoList = data.getQueryParameter("photo_list");
                            ArrayList<AttachesEntity> list = (new Gson()).fromJson(photoList,
                                    new TypeToken<ArrayList<AttachesEntity>>() {
                                    }.getType());
                            attaches = list;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {

                    attaches = (List<AttachesEntity>) getIntent().getExtras().get("photo_list"); // 图片集合
                }
            } catch (Exception e) {
                Toast.makeText(mContext, "图片不能为空哦……", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }

        // The start index always comes from the position extra, even for ACTION_VIEW links, and
        // defaults to 0.
        position = getIntent().getIntExtra("position", 0); // 当前显示的图片索引
        if (null == attaches || attaches.isEmpty()) {
            Toast.makeText(mContext, "图片不能为空", Toast.LENGTH_SHORT).show();

            finish();
        } else {
            // The first page's button state follows the same rules as onPageSelected, and its
            // video path is handed to the adapter.
            String videoPath = attaches.get(position).getVideo_url();
            if (!StringUtils2.isEmpty(videoPath)) {
                btn_save.setVisibility(View.GONE);
            } else {
                if (albumMode) {
                    btn_save.setVisibility(View.GONE);

                } else if (avatarView) {
                    btn_save.setVisibility(View.GONE);
                } else {
                    if (showSaveButton) {
                        btn_save.setVisibility(View.VISIBLE);
                    }
                }
            }
            // initView runs first, so the listener and counter exist before setupAdapter moves the
            // pager to position.
            initView();
            setupAdapter(videoPath);

        }

        // Caption for the first page; later captions come from onPageSelected.
        if (albumMode) {
            showContent(position);
        }


    }

    @Override
    public void onBackPressed() {
        // Empties the shared static list so a later launch does not show these album entries;
        // other ways of leaving the screen keep it.
        photoList.clear();
        finish();
    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }
}
