/*
 * navToActivity parks the item and its callback in static fields and starts the screen; init reads
 * them and loads the configured edit page into RichEditor. Once the page has loaded, it shows the
 * item's HTML. Every text report from the editor updates two working copies of the text. Only the
 * finish button writes those copies back into the item and calls the callback; the back button
 * just closes.
 */
package com.belrivel.forum.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.databinding.ActivityPostDetailEditBinding;
import com.belrivel.forum.newforum.utils.ForumPublishDataManager;
import com.belrivel.forum.newforum.widget.RichEditor;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;

import app.common.DataCallback;

/**
 * Edits the rich text of one publish item in the web editor, with the text style bar below it.
 * Finishing hands the edited item back; going back drops the edits.
 */
public class ForumDetailEditActivity extends BaseActivity {

    /** The item and the callback travel through these fields, as an item cannot go in the Intent. */
    private static ForumItemEntity forumItemEntity;
    private static DataCallback<ForumItemEntity> callBack;

    private ActivityPostDetailEditBinding binding;
    /**
     * Working copies of the item's HTML and plain text; they reach the item only on finish, which
     * is how going back discards the edits.
     */
    private String content;
    private String contentWithOutHtml;

    /**
     * Both statics must be set before startActivity, as init reads them when the screen is
     * created.
     */
    public static void navToActivity(Context context, ForumItemEntity item, DataCallback<ForumItemEntity> dataCallback) {
        forumItemEntity = item;
        callBack = dataCallback;
        context.startActivity(new Intent(context, ForumDetailEditActivity.class));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ActivityPostDetailEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without an item there is nothing to edit, so the screen closes at once; the layout has
        // already been set by then.
        if (forumItemEntity == null) {
            finish();
            return;
        }
        content = forumItemEntity.content;
        contentWithOutHtml = forumItemEntity.contentWithOutHtml;
        // Must already be filled when this screen opens: its edit_url and the bottom bar's setup
        // are read without a null check.
        PublishInitConfig config = ForumPublishDataManager.getInstance().publishInitConfig;
        final RichEditor editor = binding.editor;
        // Registered before loadEditUrl so it is in place when the page finishes; a null content
        // leaves the page as it loaded.
        editor.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
            @Override
            public void onAfterInitialLoad(boolean isReady) {
                if (content != null) {
                    editor.setHtml(content);
                }
            }
        });
        editor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                content = text;
            }

            @Override
            public void onTextChangeWithoutHtml(String text) {
                contentWithOutHtml = text;
            }

            @Override
            public void onTextNumber(int number) {
            }
        });
        // Style commands issued before the page finishes are queued by RichEditor and run once it
        // has loaded.
        editor.loadEditUrl(config.edit_url);
        binding.llBottomNav.bindWithEditor(this, editor, config);
        binding.ivBiaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.llBottomNav.showOrHideExpresssView();
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is the same object the caller passed to navToActivity, so the caller
                // sees the new text even without the callback.
                forumItemEntity.content = content;
                forumItemEntity.contentWithOutHtml = contentWithOutHtml;
                if (callBack != null) {
                    callBack.getData(forumItemEntity);
                }
                finish();
            }
        });
    }

    @Override
    public void setAppTheme() {
    }
}
