/*
 * Shows a user's photos in a three-column grid and decides, for each tapped photo, whether to open
 * the full-screen viewer or a dialog explaining why the photo is hidden. The photo list and three
 * status codes arrive as intent extras in initData, which copies each photo into an AttachesEntity
 * list kept index-aligned with the adapter's list, so a grid position is also an index into
 * attachesList. onPhotoItemClick reads maskStatus, reviewStatus and tipsStatus to pick the
 * outcome. The activity registers on the application bus in init and unregisters in onDestroy;
 * between those, onEvent can replace reviewStatus so later taps use the new value.
 */
package com.belrivel.forum.activity.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.My.EditPersonInfoActivity;
import com.belrivel.forum.activity.photo.adapter.MakeFriAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import app.forum.publish.CountHolder;
import app.forum.core.popup.TipDialog;

import java.util.ArrayList;
import java.util.List;

public class MakeFriendPhotoActivity extends BaseActivity {


    @BindView(R.id.rv_content)
    public RecyclerView rv_content;
    /**
     * Viewer entries built from the photo list in the same loop, so index i here matches adapter
     * position i.
     */
    private ArrayList<AttachesEntity> attachesList;
    /**
     * Copy of the intent's photo list handed to the adapter; it stays empty, not null, when the
     * extra is missing.
     */
    private List<PhotoInfoEntity> photoInfoList;
    private MakeFriAdapter adapter;
    /**
     * Value from MASK_STATUS, stamped onto every photo; 3 lets a tap on position 0 show the whole
     * list, and 1 enables the own-review check for other positions.
     */
    private int maskStatus;
    /**
     * Value from TIPS_STATUS that selects the outcome for positions other than 0; values outside 0
     * to 4 make such a tap do nothing.
     */
    private int tipsStatus;
    /**
     * -1 means no own-review status is known and skips that check; otherwise it is set from the
     * intent and later from bus events.
     */
    private int reviewStatus = -1;
    private TipDialog tipDialog;
    private Custom2btnDialog twoButtonDialog;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_make_friend_photo);
        ButterKnife.bind(this);
        setSlideBack();
        MyApplication.getBus().register(this);
        initData();
    }

    private void initData() {
        tipDialog = new TipDialog(this);
        twoButtonDialog = new Custom2btnDialog(this);
        photoInfoList = new ArrayList<>();
        attachesList = new ArrayList<>();
        // This local list shadows the field: it is the raw intent extra, null when absent, while
        // the field holds the copy given to the adapter.
        ArrayList<PhotoInfoEntity> photoInfoList = (ArrayList<PhotoInfoEntity>) getIntent().getSerializableExtra("PHOTO_DETAIL");
        maskStatus = getIntent().getIntExtra("MASK_STATUS", 0);
        tipsStatus = getIntent().getIntExtra("TIPS_STATUS", 0);
        reviewStatus = getIntent().getIntExtra("review_status_me", -1);
        if (photoInfoList != null) {
            this.photoInfoList.addAll(photoInfoList);
            for (int i = 0; i < photoInfoList.size(); i++) {
                AttachesEntity attachesEntity = new AttachesEntity();
                PhotoInfoEntity photoInfoEntity = photoInfoList.get(i);
                // Mutates the incoming entity, so the adapter sees the mask status on each item it
                // draws.
                photoInfoEntity.setMaskStatus(maskStatus);
                attachesEntity.setUrl(photoInfoEntity.getUrl());
                attachesEntity.setBig_url(photoInfoEntity.getBig_url());
                attachesEntity.setWidth(photoInfoEntity.getWidth());
                attachesEntity.setHeight(photoInfoEntity.getHeight());
                attachesEntity.setVideo_url(photoInfoEntity.getVideo_url());
                attachesList.add(attachesEntity);
            }
        }
        // The adapter gets the field copy, which is empty when no extra was passed, so the grid
        // shows nothing instead of failing.
        adapter = new MakeFriAdapter(MakeFriendPhotoActivity.this, this.photoInfoList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv_content.setLayoutManager(gridLayoutManager);
        rv_content.setAdapter(adapter);
        adapter.setOnItemClickListener(new MakeFriAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int position) {
                onPhotoItemClick(position);
            }
        });
    }

    /**
     * Position 0 always opens the viewer; other positions pass through the own-review gate and
     * then the tipsStatus switch. Example: position 2 with maskStatus 1, reviewStatus 1 and
     * tipsStatus 0 skips both review dialogs and opens the viewer at attachesList index 2.
     */
    private void onPhotoItemClick(int position) {
        if (position == 0) {
            ArrayList<AttachesEntity> photoList = new ArrayList<>();
            // Unless maskStatus is 3, the viewer gets only the first photo, so swiping cannot
            // reach the others; position 0 still indexes that one-item list correctly.
            if (maskStatus != 3) {
                photoList.add(attachesList.get(0));
            } else {
                photoList.addAll(attachesList);
            }
            Intent intent = new Intent(MakeFriendPhotoActivity.this, PhotoSeeAndSaveActivity.class);
            intent.putExtra("photo_list", photoList);
            intent.putExtra("position", position);
            startActivity(intent);
        } else {
            // The own-review gate applies only when maskStatus is 1 and a review status is known;
            // status 2 offers a profile edit, status 0 shows a wait notice, and both return before
            // the tipsStatus switch.
            if (maskStatus == 1) {
                //自己的审核状态
                if (reviewStatus != -1) {
                    if (reviewStatus == 2) { //0:审核中，2:审核失败
                        twoButtonDialog.showInfo("对不起，您的资料未通过审核。更新资料并且通过，才能查看隐藏信息哦！", "去更新", "取消");
                        twoButtonDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                twoButtonDialog.dismiss();
                            }
                        });
                        twoButtonDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                twoButtonDialog.dismiss();
                                Intent intent = new Intent(MakeFriendPhotoActivity.this, EditPersonInfoActivity.class);
                                // type 2 is passed only on this review-failed path; the
                                // complete-profile path below opens EditPersonInfoActivity without
                                // it.
                                intent.putExtra("type",2);
                                startActivity(intent);
                            }
                        });
                        return;
                    } else if (reviewStatus == 0) {
                        tipDialog.setContent("资料审核中，请耐心等待", "确定");
                        tipDialog.show();
                        tipDialog.setOnConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipDialog.dismiss();
                            }
                        });
                        return;
                    }
                }
            }

            // Every case except 0 only shows a dialog and leaves the photo unopened.
            switch (tipsStatus) {
                case 1:
                    // Private photos: a single-button notice that the viewer has no right to see
                    // this.
                    tipDialog.setContent("对不起，此信息私密无权查看", "知道了");
                    tipDialog.show();
                    tipDialog.setOnConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    break;

                case 2: //仅好友可见
                    tipDialog.setContent("对不起，该用户设置了仅好友查看，需要相互关注哦", "知道了");
                    tipDialog.show();
                    tipDialog.setOnConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    break;

                case 3: //完善资料可见
                    twoButtonDialog.showInfo("查看隐藏信息，需要先完善自己的资料哦！", "去完善", "取消");
                    twoButtonDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                        }
                    });

                    twoButtonDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                            Intent intent = new Intent(MakeFriendPhotoActivity.this, EditPersonInfoActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;

                // Login required: confirming opens LoginActivity.
                case 4:
                    twoButtonDialog.showInfo("想看隐藏信息，也先登录下嘛~", "立即登录", "取消");
                    twoButtonDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                        }
                    });
                    twoButtonDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                            Intent intent = new Intent(MakeFriendPhotoActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                // Unrestricted: the viewer gets the full list and starts at the tapped position.
                case 0:
                    Intent intent = new Intent(MakeFriendPhotoActivity.this, PhotoSeeAndSaveActivity.class);
                    intent.putExtra("photo_list", attachesList);
                    intent.putExtra("position", position);
                    startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of deferring to the superclass.
        finish();
    }

    @OnClick({R.id.rl_finish})
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Bus callback; the count carried by CountHolder becomes the new own-review status, so a
     * profile update elsewhere can change what later taps show.
     */
    public void onEvent(CountHolder countHolder) {
        reviewStatus = countHolder.getCount();
    }

}
