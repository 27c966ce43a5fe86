/*
 * Hosts PaiFriendFragment and builds its argument bundle from the launching intent. It also
 * decides whether back leads to the main screen: for a link launch this follows whether the
 * activity is the task root, otherwise it follows the isFromAppContext extra. onBackPressed and
 * the swipe-back setup both use that flag.
 */
package com.belrivel.forum.activity.Pai;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.fragment.pai.PaiFriendFragment;

import app.util.NotificationHelper;

public class PaiFriendActivity extends BaseActivity {
    
    private Unbinder unbinder;

    /**
     * True when back should open the main screen instead of only finishing.
     */
    private boolean isFromAppContext = false;
    private boolean enterPaiFriend = false;

    @Override
    public void init(Bundle savedInstanceState) {

        setContentView(R.layout.activity_my_live);
        unbinder = ButterKnife.bind(this);
        try {
            Bundle extras = null;
            String title = "";
            if(getIntent()!=null) {
                extras = getIntent().getExtras();
                isFromAppContext = getIntent().getBooleanExtra("isFromAppContext", false);
                enterPaiFriend = getIntent().getBooleanExtra("enter_pai_friend", false);
                if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                    if(isTaskRoot()){
                        // A link launch that is the root of its task has no activity beneath it,
                        // so back goes to main.
                        isFromAppContext = true;
                    }else {
                        isFromAppContext = false;
                    }
                }
            }
            if (extras == null) {
                // Created so the flags below can always be added, even when the intent carried no
                // extras.
                extras = new Bundle();
            }
            if(Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                // The title comes only from a link's query; other launches pass an empty title.
                title = getValueFromScheme("pagettitle");
            }
            extras.putBoolean("isFromActivity", true);
            extras.putBoolean("isFromAppContext", isFromAppContext);
            extras.putString("pagettitle", title);
            // 如何是来自已 存在的 任务栈，点击返回键直接finish即可，如果是来自外部跳转而需要返回main，那么会新建任务栈，所以需要finishAndGoToMain
            loadRootFragment(R.id.fl_container, PaiFriendFragment.newInstance(extras));

            if(enterPaiFriend)NotificationHelper.INSTANCE.showNotificationDialog(mContext,3);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try, so swipe-back is set up even when building the fragment threw.
        setSlidrCanBackIsGoMain(isFromAppContext, R.id.fl_container);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        if(isFromAppContext){
            finishAndGoToMain();
        }else{
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }


}
