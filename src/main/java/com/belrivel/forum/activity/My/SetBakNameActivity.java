/*
 * Edits a display name for a given user id. It fills an input with the name passed in the
 * launching intent and enables a finish button only when the input is worth submitting. The text
 * watcher and updateFinishButton share userName and firstEnter, which init sets once from the
 * intent before the watcher is attached. Finishing sends the trimmed text through changeShowName.
 * On success the new name is posted on the application event bus as a TextHolder and the screen
 * closes; a non-success reply shows the server's text in a toast.
 */
package com.belrivel.forum.activity.My;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.api.UserApi;
import app.network.ApiClient;
import app.model.text.TextHolder;
import app.net.callback.ApiCallback;
import app.util2.StringUtils2;

import retrofit2.Call;

public class SetBakNameActivity extends BaseActivity {

    @BindView(R.id.et_bak_name)
    public EditText et_bak_name;

    @BindView(R.id.tv_finish)
    public TextView tv_finish;

    @BindView(R.id.rl_cancel)
    public TextView rl_cancel;

    @BindView(R.id.bak_name_toolbar)
    public Toolbar bak_name_toolbar;

    /**
     * Name received from the intent. Outside first-enter mode the finish button stays disabled
     * while the input equals it.
     */
    private String userName;
    private int userId;
    /**
     * When true, the button only needs non-empty input rather than a change from userName.
     */
    private boolean firstEnter;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_bak_name);
        setSlideBack();
        ButterKnife.bind(this);
        setSupportActionBar(bak_name_toolbar);
        bak_name_toolbar.setContentInsetsAbsolute(0, 0);

        // Missing extras give null, 0 and false; any exception while reading falls back to an
        // empty name, 0 and false.
        try {
            if (getIntent() != null) {
                userName = getIntent().getStringExtra("user_name");
                userId = getIntent().getIntExtra("user_id", 0);
                firstEnter = getIntent().getBooleanExtra("first_enter", false);
            }
        } catch (Exception e) {
            userName = "";
            userId = 0;
            firstEnter = false;
        }

        et_bak_name.requestFocus();
        et_bak_name.setText(userName);
        // Puts the cursor after the prefilled text; a five-character name puts it at index 5.
        et_bak_name.setSelection(et_bak_name.getText().length());
        // Sets the state before any typing: enabled in first-enter mode, disabled otherwise
        // because the text still matches userName.
        updateFinishButton(firstEnter);
        // The watcher is attached after setText, so prefilling does not run it.
        et_bak_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable ss) {
                String s = ss.toString();
                if (firstEnter) {
                    // In first-enter mode any non-empty text can be submitted.
                    if (StringUtils2.isEmpty(s)) {
                        updateFinishButton(false);
                    } else {
                        updateFinishButton(true);
                    }
                } else {
                    // In edit mode the untrimmed text is compared with the original, so retyping
                    // the same name disables the button again.
                    if (s.equals(userName)) {
                        updateFinishButton(false);
                    } else {
                        updateFinishButton(true);
                    }
                }
            }
        });

    }

    /**
     * Enables or disables the finish button and tints it with the skin's main color, dimmed when
     * disabled.
     */
    private void updateFinishButton(boolean k) {
        if (k) {
            tv_finish.setEnabled(true);
            tv_finish.setTextColor(ConfigHelper.getColorMainInt(mContext));
        } else {
            tv_finish.setEnabled(false);
            int color = ConfigHelper.getColorMainInt(mContext);
            // Keeps the RGB of the main color and replaces alpha with 153 of 255, about 60%
            // opacity; 0xFF3399FF becomes r 0x33, g 0x99, b 0xFF at alpha 153.
            tv_finish.setTextColor(Color.argb(153, (color & 0xff0000) >> 16, (color & 0xff00) >> 8, (color & 0xff)));
        }
    }

    @Override
    public void setAppTheme() {

    }

    @OnClick({R.id.tv_finish, R.id.rl_cancel})
    public void onClick(View v) {
        // Finish submits, cancel closes without saving.
        switch (v.getId()) {
            case R.id.tv_finish:
                saveBakName();
                break;

            case R.id.rl_cancel:
                finish();
                break;
        }
    }

    private void saveBakName() {
        // The trimmed value is both the one sent and the one posted on the bus.
        String name = et_bak_name.getText().toString().trim();
        ApiClient.getInstance().create(UserApi.class).changeShowName(userId, name).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<String> bakNameBaseEntity) {
                // Listeners on the bus receive the new name before this screen closes.
                MyApplication.getBus().post(new TextHolder(name));
                finish();
            }

            // A failed call does nothing; the button was never disabled, so the user can tap
            // again.
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int id) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> bakNameBaseEntity, int id) {
                // Non-success reply: shows the server's text and keeps the screen open.
                Toast.makeText(SetBakNameActivity.this, bakNameBaseEntity.getText(), Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
