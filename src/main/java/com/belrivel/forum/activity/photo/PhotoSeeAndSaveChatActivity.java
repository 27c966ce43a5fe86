/*
 * Chat image viewer: a pager over PhotoPreviewEntity items with a page counter. init takes the
 * list, the start index and the hide_num flag from an ACTION_VIEW URI, where photo_list is JSON
 * parsed with fastjson, or from extras set by navToActivity. When the list is null or empty it
 * shows a toast and finishes. initView must run before setViewPager, because it sets up the
 * counter, the page listener and the loading dialog. The adapter gets a ChatHandler, and a 1203
 * message through it closes the screen.
 */
package com.belrivel.forum.activity.photo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.photo.adapter.PhotoSeeAndSaveChatAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.wedgit.MultiTouchViewPager;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import app.dialog.ProgressDialogs;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

public class PhotoSeeAndSaveChatActivity extends BaseActivity {
    private PhotoSeeAndSaveChatAdapter chatAdapter;

    private int position = 0; // 当前显示位置


    /**
     * Created in initView; a back press dismisses it before finishing.
     */
    private ProgressDialog loadingDialog;
    public List<PhotoPreviewEntity> photos;
    @BindView(R.id.viewpager)
    public MultiTouchViewPager viewpager;
    //  添加当前显示图片的页码和总页码
    @BindView(R.id.tv_num)
    public TextView tv_num;

    @BindView(R.id.img)
    public ImageView imageView;
    /**
     * When true the counter is hidden, but its text is still kept up to date.
     */
    public boolean hideNum = false;

    private void initView() {
        if (hideNum) {
            tv_num.setVisibility(View.GONE);
        } else {
            tv_num.setVisibility(View.VISIBLE);
        }
        // 显示图片页码/总页码
        tv_num.setText("" + (position + 1) + "/" + photos.size());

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


                tv_num.setText("" + (position + 1) + "/" + photos.size());

            }

        });
        loadingDialog = ProgressDialogs.createProgressDialog(this);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setMessage("正在加载原图");
        // Keeps every page alive: with 6 photos the limit is 6, so no page is rebuilt when swiping
        // back.
        viewpager.setOffscreenPageLimit(photos.size());
    }

    /**
     * Passes the list as a Serializable extra, so the list instance must implement Serializable or
     * the cast throws.
     */
    public static void navToActivity(Context context, List<PhotoPreviewEntity> photoPreviewEntities, int i, boolean hideNum) {
        Intent intent = new Intent(context, PhotoSeeAndSaveChatActivity.class);
        intent.putExtra("photo_list", (Serializable) photoPreviewEntities);
        intent.putExtra("position", i);
        intent.putExtra("hide_num", hideNum);
        context.startActivity(intent);
    }

    private void setViewPager() {
        viewpager.setVisibility(View.VISIBLE);
        // The ChatHandler is bound to this activity; a 1203 message sent to it finishes the
        // screen.
        chatAdapter = new PhotoSeeAndSaveChatAdapter(this, photos, new ChatHandler(this));
        viewpager.setAdapter(chatAdapter);

        viewpager.setCurrentItem(position);
    }


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photoseeandsave_chat);
        ButterKnife.bind(this);
        setSlideBack();


        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri data = getIntent().getData();
            if (data != null) {
                try {
                    // The fields are read in order inside one try. If position is missing or not a
                    // number, parseInt throws after photos is already set, which leaves position
                    // at 0 and hideNum false.
                    String photoList = data.getQueryParameter("photo_list");
                    List<PhotoPreviewEntity> photos = JSON.parseArray(photoList).toJavaList(PhotoPreviewEntity.class);
                    this.photos = photos;

                    String pos = data.getQueryParameter("position");
                    position = Integer.parseInt(pos);
                    hideNum = data.getBooleanQueryParameter("hide_num", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // A failed read is only printed; photos then stays null and the check below
                // finishes the screen.
                photos = (List<PhotoPreviewEntity>) getIntent().getExtras().get("photo_list"); // 图片集合
            } catch (Exception e) {
                e.printStackTrace();
            }
            position = getIntent().getExtras().getInt("position", 0); // 当前显示的图片索引
            hideNum = getIntent().getBooleanExtra("hide_num", false);
        }

        if (null == photos || photos.isEmpty()) {
            Toast.makeText(mContext, "图片不能为空", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            initView();
            setViewPager();
        }

    }

    /**
     * 收到关闭消息时结束页面
     */
    public class ChatHandler extends Handler {
        /**
         * Weak reference to the activity; handleMessage does nothing once it has been cleared.
         */
        private final WeakReference<PhotoSeeAndSaveChatActivity> activityRef;

        public ChatHandler(PhotoSeeAndSaveChatActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                // Message 1203 finishes the activity if it is still referenced; all other codes
                // are ignored.
                case 1203: // 图片详情回退
                    PhotoSeeAndSaveChatActivity activity = activityRef.get();
                    if (activity != null) {
                        activity.finish();
                    }
                    break;

                default:
                    break;
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the original-image loading dialog when it is showing; only a later
        // press finishes.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        } else {
            finish();
        }
    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }
}
