/*
 * Binds each MyAuthorEntity to one row of the given layout. The icon URL goes through ImageLoader
 * into the pic view, and the username goes into tv_user_name. A tap on the picture opens
 * PersonHomeActivity for that author. The base adapter calls convert for each bound row, so every
 * rebind replaces the click listener with one tied to the current item.
 */
package com.belrivel.forum.fragment.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.qianfanyun.base.wedgit.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.wangjing.dbhelper.model.MyAuthorEntity;

import app.image.ImageLoader;

import app.base.core.ui.click.NoDoubleClickListener;

import java.util.List;

public class AuthorAdapter extends BaseQuickAdapter<MyAuthorEntity> {
    private final HomeSpecialTopicAdapter owner;

    public AuthorAdapter(HomeSpecialTopicAdapter owner, int layoutResId, @Nullable List<MyAuthorEntity> data) {
        super(layoutResId, data);
        this.owner = owner;
    }

    @Override
    public void convert(BaseViewHolder helper, MyAuthorEntity item) {

        ImageView heading = helper.getView(R.id.pic);
        ImageLoader.INSTANCE.loadUrl(heading, item.getIcon());
        TextView userName= helper.getView(R.id.tv_user_name);
        userName.setText(item.getUsername());

        heading.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                // The id is joined to an empty string so the extra is sent as a String; an id of
                // 42 becomes "42".
                intent.putExtra("uid", "" + item.id);
                mContext.startActivity(intent);
            }
        });
    }
}
