/*
 * Hosts ForumPlateFragment and shows the notification prompt with type 4 when the user arrives
 * from publishing a post. The trigger is either the is_from_publish extra on the launch or a new
 * intent, or a ForumPublishInfo event on the app bus. Registering on the bus in init is paired
 * with unregistering in onDestroy, so events stop after the activity is gone.
 */
package com.belrivel.forum.activity.Forum;

import android.content.Intent;
import android.os.Bundle;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.fragment.forum.ForumPlateFragment;
import com.belrivel.forum.newforum.utils.FakeDataManager;

import app.util.NotificationHelper;
import app.util2.Logger;
import app.model.publish.ForumPublishInfo;

public class ForumPlateActivity extends BaseActivity {

    private ForumPlateFragment plateFragment;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_plate);
        MyApplication.getBus().register(this);
        setSlideBack();
        // The fragment is created with an empty first argument, false, and a page title taken from
        // the launch scheme.
        plateFragment = ForumPlateFragment.newInstance("", false,getValueFromScheme("pagettitle"));
        loadRootFragment(R.id.fl_container, plateFragment);
        checkFromPublish();
    }

    /**
     * 判断是否从发帖进入的
     */
    private void checkFromPublish() {

        if (getIntent() != null) {
            boolean fromPublish = getIntent().getBooleanExtra("is_from_publish", false);
            if (fromPublish) {
                NotificationHelper.INSTANCE.showNotificationDialog(mContext, 4);
            }
        }
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * FakeDataManager's data is reset only on back press, after the default back handling has run.
     * Leaving this screen by another route does not reset it here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        FakeDataManager.getInstance().resetData();
    }

    @Override
    public void onDestroy() {
        Logger.e(getClass().getName(), "activity destroy");
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Called by the bus for each ForumPublishInfo posted while this activity is registered.
     */
    public void onEvent(ForumPublishInfo info) {
        NotificationHelper.INSTANCE.showNotificationDialog(mContext, 4);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first because checkFromPublish reads getIntent. Without it,
        // checkFromPublish would see the original launch intent's extras instead of the new ones.
        setIntent(intent);
        checkFromPublish();
    }

}
