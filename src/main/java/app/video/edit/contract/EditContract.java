/*
 * Declares the two interfaces that connect a video-editing screen to its presenter. The presenter
 * drives playback, filters, cover choice and saving. The view supplies the GL surface and shows
 * progress, filter and cover sheets.
 */
package app.video.edit.contract;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import app.mvp.BasePresenter;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

public class EditContract {

    public interface Presenter extends BasePresenter {

        void initEditor();

        void seek(int time);

        void resume();

        void setFilter(String filter);

        /**
         * The implementations shown here step forward on a negative value and backward otherwise,
         * wrapping at both ends.
         */
        void stepFilter(int direction);

        void selectFilter(int index);

        void saveFilterTag();

        void showFilterList();

        void onPause();

        void onResume();

        void showCover();

        void save(Activity activity);

        void setCoverTime(int time);

    }


    public interface View2 {
        void showProgress(String title);

        void dismissProgress();

        GLSurfaceView getSurface();

        void showFilterBottomSheet(PLBuiltinFilter[] filters, String selected);

        void showCoverBottomSheet(String path, long max, long time);

        void showFilterDesc(String name);

        void dispatchTouchEvent();

        void detectFilterGesture();

    }
}
