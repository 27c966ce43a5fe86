/*
 * Edits a short declaration with a live "(n/60)" counter and posts the result on the application
 * bus when the user leaves. init fills the editor from the "DECLARATION" extra, then starts
 * tracking the text in currentText. The back press and the rl_finish button both lead to
 * submitDeclaration, which posts a MediaDetail carrying the current text and then finishes. The 60
 * appears only in the counter; this code does not enforce it.
 */
package com.belrivel.forum.activity.My;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;

import app.util2.Logger;
import app.model.media.MediaDetail;

public class DeclarationActivity extends BaseActivity{

    private String initialText;
    private String currentText;
    @BindView(R.id.rl_finish)
    public LinearLayout rl_finish;

    @BindView(R.id.et_declaration)
    public EditText et_declaration;

    @BindView(R.id.tv_count)
    public TextView tv_count;

    private void listenForTextChanges() {
        // currentText is seeded before the watcher is attached, so it is correct even if the user
        // never types.
        currentText = et_declaration.getText().toString();
        et_declaration.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                currentText = s.toString();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.logVerbose(s.toString() + s.toString().length());
                // For example, 12 characters shows "(12/60)".
                tv_count.setText("("+s.toString().length() +"/60)");
            }
        });
    }

    private void finishEditing(){
        submitDeclaration();
    }

    private void submitDeclaration(){
        initialText = currentText;
        MediaDetail mediaDetail = new MediaDetail();
        mediaDetail.setIndex(10);
        mediaDetail.setCaption(currentText);
        // Subscribers to the bus receive a MediaDetail with index 10 and the edited text as its
        // caption.
        MyApplication.getBus().post(mediaDetail);
        finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_declaration);
        setSlideBack();
        ButterKnife.bind(this);
        //简介
        initialText = getIntent().getStringExtra("DECLARATION");
        // A missing extra becomes "", so setText and length() are safe and the counter starts at
        // "(0/60)".
        if (initialText == null){
            initialText = "";
        }
        et_declaration.setText(initialText);
        tv_count.setText("("+initialText.length() +"/60)");

        listenForTextChanges();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * super is not called. Every exit by back press posts the text, even when it is unchanged.
     */
    @Override
    public void onBackPressed(){
        finishEditing();
    }

    @OnClick({R.id.rl_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finishEditing();
                break;
        }
    }
}
