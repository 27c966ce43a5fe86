/*
 * Lets the user pick the app's font scale from eight fixed steps on a seek bar and previews the
 * choice on sample text. The scale saved under the cache key "font" sets the bar's starting
 * position. Each bar movement maps the position to a step and resizes the preview. Leaving the
 * screen by back press, swipe or the finish button compares the chosen scale with
 * FontScaleHelper's current one. Only when they differ does it apply the scale and reopen
 * MainTabActivity so the rest of the app picks it up.
 */
package com.belrivel.forum.activity.Setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;

import app.image.ImageLoader;
import app.image.ImageOptions;
import app.util.FontScaleHelper;
import app.util2.cache.CacheManager;
import app.database.user.UserManager;

import me.jessyan.autosize.AutoSizeConfig;

public class SettingAppFontSizeActivity extends BaseActivity {
    private Toolbar toolbar;
    private RelativeLayout finishLayout;
    private SeekBar fontSeekBar;
    private ImageView userHeadView;

    private TextView titleView;
    private TextView content1View;
    private TextView content2View;
    private TextView content3View;

    /**
     * Holds the scale read from the cache when the screen opens.
     */
    private float savedFontSize = 1f;// 前面一次的
    /**
     * Holds the scale the bar currently selects. onBackPressed compares it with FontScaleHelper's
     * scale to decide whether to apply it.
     */
    private float fontScale = 1;//改变过后的
    /**
     * Holds the last snapped position, always a multiple of 10 within 0–70, written when the user
     * releases the thumb.
     */
    private int progress;//当前seekbar位置的状态

    /**
     * The eight scale steps map to bar positions 0, 10, …, 70 in the order 2, default, 3, 4, 5, 6,
     * 7, 8. Step 2 (0.9) sits left of the default, so the default is position 10 rather than 0.
     */
    public static final float fontSize_default = 1f;
    private static final float fontSize_2 = 0.9f;
    public static final float fontSize_3 = 1.08f;
    public static final float fontSize_4 = 1.16f;
    public static final float fontSize_5 = 1.24f;
    private static final float fontSize_6 = 1.32f;
    private static final float fontSize_7 = 1.4f;
    private static final float fontSize_8 = 1.48f;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_settingappfontsize);
        // A swipe-to-close goes through onBackPressed, so a changed scale is applied on this path
        // as well as on back press.
        setSlideBack((swipePanel, direction) -> {
            swipePanel.setCloseAnimated(true);
            onBackPressed();
        });
        initViews();
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Reads the saved scale, with a default of 1. The bar's starting position is matched
        // against the step constants by exact float equality.
        savedFontSize = CacheManager.getInstance().getFloat("font", 1);
        fontScale = savedFontSize;//初始值
        initSeekBar();
        finishLayout.setOnClickListener(view -> onBackPressed());
        if (UserManager.getInstance().isLogin()) {
            // A logged-in user's avatar is loaded from a Uri built from the uid string; the grey
            // colour is shown while loading and on error.
            ImageLoader.INSTANCE.loadUriWithOptions(userHeadView, Uri.parse(String.valueOf(UserManager.getInstance().getUid())),
                    ImageOptions.Companion.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
        } else {
            ImageLoader.INSTANCE.loadResourceWithOptions(userHeadView, R.mipmap.icon_default_avatar,
                    ImageOptions.Companion.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
        }
    }

    @Override
    public void onBackPressed() {
        // Only a changed scale is written. Leaving with the same step just finishes, with no
        // restart.
        if (FontScaleHelper.getFontScale() != fontScale) {//如果不一样
            FontScaleHelper.setFontScale(fontScale);//设置
            // Besides applying the scale, records in the cache that the user has changed the font,
            // then brings MainTabActivity forward with a "restart" extra.
            CacheManager.getInstance().putBoolean("isUserEditFont", true);
            Intent intent = new Intent(mContext, MainTabActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing MainTabActivity
            // instance instead of stacking a new one on top of them.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("restart", true);
            startActivity(intent);
        }
        finish();
    }

    private void initSeekBar() {
        // Seven steps of 10 give eight positions, one per scale constant.
        fontSeekBar.setMax(70);
        // The listener is attached before the starting position is set at the end of this method,
        // so that setProgress call can size the preview through onProgressChanged.
        fontSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Rounds the raw position to the nearest multiple of 10, with remainders of 5 and
                // above rounding up. For example, 47 gives quotient 4 and remainder 7, so t = 50
                // and the scale is 1.32; 44 gives t = 40 and the scale is 1.24.
                int beishu = progress / 10;
                int yushu = progress % 10;
                //              求progress是哪一个段的
                int t;//用于段位判断
                if (yushu >= 5) {
                    t = beishu * 10 + 10;//80+10
                } else {
                    t = beishu * 10;//80
                }
                switch (t) {
                    case 0:
                        fontScale = fontSize_2;
                        break;
                    case 10:
                        fontScale = fontSize_default;
                        break;
                    case 20:
                        fontScale = fontSize_3;
                        break;
                    case 30:
                        fontScale = fontSize_4;
                        break;
                    case 40:
                        fontScale = fontSize_5;
                        break;
                    case 50:
                        fontScale = fontSize_6;
                        break;
                    case 60:
                        fontScale = fontSize_7;
                        break;
                    case 70:
                        fontScale = fontSize_8;
                        break;
                    // The bar's 0–70 range keeps t within the cases above; any other t falls back
                    // to the default scale.
                    default:
                        fontScale = fontSize_default;
                        break;
                }
                // Preview sizes are given in pixels as base size × initial density × scale. For
                // example, at a density of 3 and scale 1.08, the title is 21 × 3.24 = 68.04 px.
                float scale = AutoSizeConfig.getInstance().getInitDensity();
                scale *= fontScale;
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 21 * scale);
                content1View.setTextSize(TypedValue.COMPLEX_UNIT_PX, 17 * scale);
                content2View.setTextSize(TypedValue.COMPLEX_UNIT_PX, 17 * scale);
                content3View.setTextSize(TypedValue.COMPLEX_UNIT_PX, 17 * scale);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Snaps the thumb to the same multiple of 10 that onProgressChanged rounds to, so
                // the visible position matches the chosen step. Setting it maps to the same t, so
                // the scale does not change.
                progress = seekBar.getProgress();
                int beishu = progress / 10;
                int yushu = progress % 10;
                //              求progress是哪一个段的
                if (yushu >= 5) {
                    progress = beishu * 10 + 10;//80+10
                } else {
                    progress = beishu * 10;//80
                }
                seekBar.setProgress(progress);
            }
        });
        // A saved value equal to none of the constants starts the bar at position 10, the default
        // step.
        if (fontScale == fontSize_2) {
            fontSeekBar.setProgress(0);
        } else if (fontScale == fontSize_default) {
            fontSeekBar.setProgress(10);
        } else if (fontScale == fontSize_3) {
            fontSeekBar.setProgress(20);
        } else if (fontScale == fontSize_4) {
            fontSeekBar.setProgress(30);
        } else if (fontScale == fontSize_5) {
            fontSeekBar.setProgress(40);
        } else if (fontScale == fontSize_6) {
            fontSeekBar.setProgress(50);
        } else if (fontScale == fontSize_7) {
            fontSeekBar.setProgress(60);
        } else if (fontScale == fontSize_8) {
            fontSeekBar.setProgress(70);
        } else {
            fontSeekBar.setProgress(10);
        }
    }

    @Override
    public void setAppTheme() {

    }

    private void initViews() {
        fontSeekBar = findViewById(R.id.seekBar);
        toolbar = findViewById(R.id.tool_bar);
        finishLayout = findViewById(R.id.rl_finish);
        userHeadView = findViewById(R.id.iv_userhead);
        titleView = findViewById(R.id.tv_title);
        content1View = findViewById(R.id.tv_content1);
        content2View = findViewById(R.id.tv_content2);
        content3View = findViewById(R.id.tv_content3);
    }

}
