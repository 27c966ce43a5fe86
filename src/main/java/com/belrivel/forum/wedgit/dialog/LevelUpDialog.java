/*
 * A level-up popup: setLevelInfo builds a styled headline from the level number and name, and
 * setRank writes the rank line. The left button dismisses; the right one opens a URL and
 * dismisses. The fields are filled by @BindView binding, so the setters must run after it.
 * setWindowLayout does nothing here, so the window keeps the size and look it gets from its theme.
 */
package com.belrivel.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.belrivel.forum.R;

import app.lib.core.dialog.BaseDialog;
import app.chat.notify.Navigator;

public class LevelUpDialog extends BaseDialog {

    @BindView(R.id.btn_left)
    public Button btnLeft;
    @BindView(R.id.btn_right)
    public Button btnRight;
    @BindView(R.id.tv_level)
    public TextView tvLevel;
    @BindView(R.id.tv_rank)
    public TextView tvRank;

    public Context context;

    public LevelUpDialog(Context context) {
        super(context);
    }

    public LevelUpDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_level_up;
    }

    @Override
    public void initParams() {
        context = getContext();
    }

    @Override
    public void initListener() {
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LevelUpDialog.this.dismiss();
            }
        });
    }

    @Override
    public void initView() {
    }

    @Override
    public void setWindowLayout(Dialog dialog) {

    }

    public LevelUpDialog setLevelInfo(int level, String levelName) {

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        // Each piece is its own SpannableString with EXCLUSIVE_EXCLUSIVE spans, so each style
        // stays inside the piece it was set on when the pieces are appended.
        SpannableString congratsText = new SpannableString("恭喜你升级为 ");
        congratsText.setSpan(new StyleSpan(Typeface.BOLD), 0, congratsText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString levelText = new SpannableString("LV." + level);
        levelText.setSpan(new ForegroundColorSpan(Color.parseColor("#ffba00")),
                0,
                levelText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置颜色
        levelText.setSpan(new StyleSpan(Typeface.BOLD), 0, levelText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Appending "" renders a null name as "null".
        SpannableString levelNameText = new SpannableString(levelName + "");
        levelNameText.setSpan(new ForegroundColorSpan(Color.parseColor("#ffba00")),
                0,
                levelNameText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置颜色
        // The true flag makes 16 a density-independent size, so the name is drawn at 16dp.
        levelNameText.setSpan(new AbsoluteSizeSpan(16, true), 0, levelNameText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        stringBuilder.append(congratsText);
        stringBuilder.append(levelText);
        // No separator is added after the level. For level 5 and name "Expert", the text is the
        // bold lead-in, "LV.5" in bold #ffba00, then "Expert" in #ffba00 at 16dp.
        stringBuilder.append(levelNameText);


        tvLevel.setText(stringBuilder);
        return this;
    }

    public LevelUpDialog setRank(int rank) {
        // For rank 3 the line reads "当前排名: 第 3 位".
        tvRank.setText("当前排名: 第 " + rank + " 位");
        return this;
    }

    public LevelUpDialog setRightAction(String action) {
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation runs before the dismiss. Without setRightAction, the right button has
                // no listener.
                Navigator.openWebUrl(context, action, null);
                LevelUpDialog.this.dismiss();
            }
        });
        return this;
    }

    public static class Factory {
        public static LevelUpDialog create(Context context) {
            return new LevelUpDialog(context);
        }
    }
}
