package com.belrivel.forum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.binding.ActivityTestBinding;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import app.draft.DraftDao;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Test screen that shows the saved column draft of the typed channel id, plus an image
 * loaded into ivImage.
 */
public class TestActivity extends BaseActivity {

    private ActivityTestBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TestActivity.class));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_test);
        binding.btnTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The draft is read on each click, and the result's toString is shown in
                // tvResult.
                List<ColumnEditEntity> columnEditEntity = DraftDao.queryColumns(binding.etInput.getText().toString(),true);
                binding.tvResult.setText(columnEditEntity.toString());
            }
        });
                // The default avatar is used both while loading and on error, and the image is
                // requested at 200 by 200.
                Glide.with(mContext)
                .load("https://images.example/sample_avatar.png")
                .placeholder(R.mipmap.icon_default_avatar)
                .error(R.mipmap.icon_default_avatar)
                .centerCrop()
                .override(200,200)
                .into(binding.ivImage);

    }

    @Override
    public void setAppTheme() {

    }
}
