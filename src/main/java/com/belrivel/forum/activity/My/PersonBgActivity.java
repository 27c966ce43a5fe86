/*
 * Shows the system backgrounds in a three-column grid and lets the user choose one or upload their
 * own. init registers on the application bus, sets up the grid and loads the list from
 * getSystemBackgrounds. Tapping the last item opens a picker for one cropped image, and after
 * upload its object key is sent through submitBackground. That method posts a RefreshEvent and
 * closes the screen. Any other item opens PersonBgChangeActivity with its index and the whole
 * list. A RefreshEvent marked finish closes this screen too, and the bus registration is dropped
 * in onDestroy.
 */
package com.belrivel.forum.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.adapter.PersonBgAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.BgEntity;
import com.qianfanyun.base.entity.my.BgListEntity;
import com.qianfanyun.base.entity.photo.FileEntity;

import app.api.UserApi;
import app.forum.core.event.RefreshEvent;
import app.net.callback.ApiCallback;
import app.photo.picker.MediaUploader;
import app.photo.picker.PhotoResultListener;
import app.network.ApiClient;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;

public class PersonBgActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    public PersonBgAdapter adapter;

    @Override
    public void setAppTheme() {
    }

    /**
     * Filled only by a successful load and passed to PersonBgChangeActivity as "allData"; the cast
     * there requires the list object to be Serializable.
     */
    private List<BgListEntity.BgList> bgList;

    private int page;

    /**
     * Full URL of the uploaded image, the upload host plus the object key, kept so it can be
     * posted in the RefreshEvent once the server accepts the key.
     */
    private String bgUrl;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_bg);
        ButterKnife.bind(this);
        setSlideBack();
        setSupportActionBar(toolbar);
        // Registration lets onEvent receive RefreshEvent posts; it is paired with the unregister
        // in onDestroy.
        MyApplication.getBus().register(this);
        // initView must run before getData because the load callback writes into the adapter
        // created there.
        initView();
        mLoadingView.showLoading(true);
        getData();
    }

    private void getData() {
        ApiClient.getInstance().create(UserApi.class).getSystemBackgrounds().enqueue(new ApiCallback<BaseEntity<BgListEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<BgListEntity>> call, Throwable throwable, int errorCode) {
                mLoadingView.showFailed(true, errorCode);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<BgListEntity> entity, int errCode) {
                mLoadingView.showFailed(true, errCode);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onSuc(BaseEntity<BgListEntity> entity) {
                // The adapter keeps its previous data unless both the payload and its list are
                // non-null; the loading view is dismissed either way.
                if (entity.getData() != null && entity.getData().getList() != null) {
                    bgList = entity.getData().getList();
                    adapter.setData(bgList);
                }
                if (mLoadingView != null && mLoadingView.isShowing()) {
                    mLoadingView.dismissLoadingView();
                }
            }
        });
    }

    private void initView() {
        // getSupportActionBar is non-null here only because init calls setSupportActionBar before
        // initView.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setContentInsetsAbsolute(0, 0);
        adapter = new PersonBgAdapter(this);
        recyclerView.setAdapter(adapter);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new PersonBgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The last item picks and uploads a custom background
                if (position == adapter.getItemCount() - 1) {
                    // The picker allows a single image with the camera offered and cropping on,
                    // and the upload is tagged with the USER position.
                    MediaUploader.createReset()
                            .setSourceType(0)
                            .setShowCamera(true)
                            .setMaxCount(1)
                            .setCropped(true).setUploadPosition(Position.USER).startPicker(new PhotoResultListener() {
                        @Override
                        public void onResult(List<FileEntity> fileEntityList) {
                            if (fileEntityList != null && fileEntityList.size() > 0) {
                                String objectKey;
                                FileEntity fileEntity = fileEntityList.get(0);
                                // Only the object key is sent to the server; the host is added
                                // only to build the local URL.
                                objectKey = fileEntity.getFileResponse().name;
                                bgUrl = fileEntity.getFileResponse().host + objectKey;
                                submitBackground(objectKey);
                            } else {
                                Toast.makeText(mContext, "获取图片失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    // The index is the grid position, which matches the index in bgList since the
                    // upload entry is the last item.
                    Intent intent = new Intent(mContext, PersonBgChangeActivity.class);
                    intent.putExtra("select_bg_index", position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("allData", (Serializable) bgList);
                    intent.putExtra("data", bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.rl_finish})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_finish) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Invoked through the application bus; only an event whose isFinish is true closes the screen.
     */
    public void onEvent(RefreshEvent event) {
        if (event.isFinish()) {
            finish();
        }
    }

    /**
     * The parameter receives the uploaded object key, not a full URL. The failure callbacks are
     * empty, so on success alone a review toast may show, the new URL is posted on the bus and the
     * screen closes.
     */
    private void submitBackground(String bgImageUrl) {
        mLoadingView.showLoading(true);
        ApiClient.getInstance().create(UserApi.class).uploadBackground(bgImageUrl).enqueue(new ApiCallback<BaseEntity<BgEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<BgEntity>> call, Throwable throwable, int errorCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<BgEntity> entity, int errCode) {

            }

            @Override
            public void onSuc(BaseEntity<BgEntity> entity) {
                // An is_check of 1 only adds the review toast; the event and finish still follow.
                if (entity.getData().getIs_check() == 1) {
                    Toast.makeText(mContext, "已提交修改背景图申请，请耐心等待管理员审核", Toast.LENGTH_LONG).show();
                }
                MyApplication.getBus().post(new RefreshEvent(0, bgUrl, false));
                finish();
            }

            @Override
            public void onAfter() {
                mLoadingView.dismissLoadingView();
            }
        });
    }
}
