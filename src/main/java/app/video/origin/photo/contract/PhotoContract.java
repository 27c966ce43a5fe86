/*
 * Pairs a photo preview view, which shows the image at a path, with a presenter that either
 * accepts the photo for upload or discards it.
 */
package app.video.origin.photo.contract;

import android.app.Activity;

import app.mvp.BasePresenter;
import app.mvp.BaseView;

public class PhotoContract {

    public interface View2 extends BaseView<Presenter> {

        void showPhoto(String path);

    }

    public interface Presenter extends BasePresenter {

        void openPhoto(Activity activity);

        void discardPhoto();
    }
}
