/*
 * Hosts the week-or-month hot list fragment and works out which page index it opens, either from a
 * web link's type query parameter or from an intent extra, falling back to 0 on any parsing error.
 * The index is handed to the fragment when it is first added.
 */
package com.belrivel.forum.activity.Pai;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.fragment.Pai_WeekorMonthHotWithChooseFragment;
import com.belrivel.forum.util.StaticUtil;

public class New_Pai_WeekorMonthHotWithChooseActivity extends BaseActivity {


    /**
     * Extra key for the page index, read with DEFAULT_TYPE 0 when absent.
     */
    public static final String TYPE = "type";
    private static final int DEFAULT_TYPE = 0;

    private int pageType;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_pai__weekor_month_hot_with_choose);
        setSlideBack();
        try {
            String action = getIntent().getAction();
            if (Intent.ACTION_VIEW.equals(action)) { // 如果是网页访问会走到这里
                Uri uri = getIntent().getData();
                if (uri != null) {
                    // Appending "" turns a missing parameter into the text null, so parseInt
                    // throws and the catch falls back to 0.
                    String type = uri.getQueryParameter("type") + "";
                    pageType = Integer.parseInt(type);
                    // Link values 1, 2 and 3 map to page indexes 0, 1 and 2; for example type=3
                    // gives 2, and anything else gives 0.
                    switch (pageType) {
                        case 1:
                            pageType = 0;
                            break;
                        case 2:
                            pageType = 1;
                            break;
                        case 3:
                            pageType = 2;
                            break;
                        default:
                            pageType = 0;
                            break;
                    }
                }
            } else {
                Bundle extras = getIntent().getExtras();
                // With no extras this line throws, and the catch sets the default index.
                pageType = extras.getInt(TYPE, DEFAULT_TYPE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            pageType = DEFAULT_TYPE;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The fragment is added under the tag "f1" only when no instance with that tag has been
        // restored already.
        if (fm.findFragmentByTag("f1") == null) {
            transaction.add(R.id.fl_root, Pai_WeekorMonthHotWithChooseFragment.newInstance(pageType, StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE.NEW_PAGE),"f1").commit();
        }

    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void initView() {


    }


    private void onTypeChanged(int type, int topTabIndex) {

    }


}
