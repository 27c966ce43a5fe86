/*
 * Shows one photo for editing and lets the user either discard it or move on. The photo's path
 * arrives in the intent extra "edit_photo_path". init inflates the layout, binds the annotated
 * view fields, then builds a PhotoPresenterImpl from this activity and the path. The system back
 * key and both back views call the presenter's discardPhoto and then finish. The next-step icon
 * hands off to presenter.openPhoto.
 */
package com.belrivel.forum.activity.photo.refactor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;

import app.image.ImageLoader;
import app.util2.DialogUtils;
import app.video.origin.photo.contract.PhotoContract;
import app.video.origin.photo.presenter.PhotoPresenterImpl;

public class NewPublishEditPhotoActivity extends BaseActivity implements View.OnClickListener, PhotoContract.View2{

    /**
     * Created in init; onClick and onBackPressed call into it, so both rely on init having run
     * first.
     */
    private PhotoContract.Presenter presenter ;

    @BindView(R.id.simpleDraweeView)
    public ImageView simpleDraweeView;
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.imv_back)
    public ImageView imvBack;
    @BindView(R.id.imv_next_step)
    public ImageView imvNextStep;

    /**
     * Must run after ButterKnife.bind, because these fields are still null before that.
     */
    private void initListener() {
        rlBack.setOnClickListener(this);
        imvBack.setOnClickListener(this);
        imvNextStep.setOnClickListener(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_publish_edit_photo);
        // Binding has to follow setContentView so that the IDs exist in the window when they are
        // looked up.
        ButterKnife.bind(this);
        // This is null if the extra is absent; it goes to the presenter without a check.
        String photoPath = getIntent().getStringExtra("edit_photo_path");
        presenter = new PhotoPresenterImpl(this,this,photoPath);
        initListener();
    }

    @Override
    public void onBackPressed() {
        // Same discard-then-finish order as the back views in onClick, so leaving by either route
        // discards the photo.
        presenter.discardPhoto();
        finish();
    }

    @Override
    public void showPhoto(String path) {
        ImageLoader.INSTANCE.loadUrl(simpleDraweeView,path);
    }

    @Override
    public void onResume() {
        DialogUtils.register(this);
        super.onResume();
    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            // Both back views fall through to one shared discard-and-close path.
            case R.id.imv_back:
            case R.id.rl_back:
                presenter.discardPhoto();
                finish();
                break;
            case R.id.imv_next_step:
                presenter.openPhoto(this);
                break;
        }
    }

    @Override
    public void setPresenter(PhotoContract.Presenter presenter) {

    }

    @Override
    public void setAppTheme() {

    }
}
