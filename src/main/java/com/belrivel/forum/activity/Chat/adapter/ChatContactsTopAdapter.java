/*
 * Renders the fixed entries at the top of the contacts list and routes each tap by the entry's
 * target type, and it also provides a divider decoration that a RecyclerView can attach. setData
 * swaps in the caller's list and refreshes. Each bind loads the avatar from a drawable resource
 * for type 6 or from a URL for any other type, then installs a click handler. When the user is
 * logged in, types 0 and 5 open a chat through openEntity and types 1 to 4 open fans, groups,
 * system messages or service accounts. When the user is logged out, target_val decides the route
 * instead.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.ChatActivity;
import com.belrivel.forum.activity.Chat.ChatSysMessageActivity;
import com.belrivel.forum.activity.Chat.MyGroupActivity;
import com.belrivel.forum.activity.Chat.ServiceAccountListActivity;
import com.belrivel.forum.activity.Chat.ServiceDetailActivity;
import com.belrivel.forum.activity.Forum.HomeHotActivity;
import com.belrivel.forum.entity.chat.ResultContactsEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import app.chat.notify.UrlRouter;
import app.database.user.UserManager;
import app.util.AvatarImageLoader;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class ChatContactsTopAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Reserves space below every child and paints a light grey line there, inset 14dp from the
     * left and 30dp from the right of the parent.
     */
    public static class ItemDivider extends RecyclerView.ItemDecoration {
        private Paint paint;
        private int dividerHeight;
        private int leftInset;
        private int rightInset;

        public ItemDivider(Context context) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor("#E5E5E5"));
            // This is one raw pixel, not a dp value, so the line stays 1px thick at every screen
            // density.
            dividerHeight = 1;
            leftInset = ScreenUtils2.dp2px(context, 14);
            rightInset = ScreenUtils2.dp2px(context, 30);
        }


        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Every item gets this bottom gap, including the last one, under which onDraw paints
            // no line.
            outRect.bottom = dividerHeight;
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            // Stops before the last attached child; with 3 children on screen, lines are drawn
            // under children 0 and 1 only.
            for (int i = 0; i < parent.getChildCount() - 1; i++) {
                View child = parent.getChildAt(i);
                int bottom = child.getBottom();
                // The rectangle runs from the child's bottom edge to dividerHeight below it, which
                // fills exactly the gap made in getItemOffsets.
                int top = bottom + dividerHeight;
                c.drawRect(leftInset, bottom, parent.getWidth() - rightInset, top, paint);
            }
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
        }
    }


    /**
     * Starts empty, but setData replaces it with the caller's own list, which may be null.
     */
    private List<ResultContactsEntity.ContactsDataEntity.FixedEntity> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public ChatContactsTopAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Guards against the null that setData may store.
        if (items == null)
            return 0;
        return items.size();
    }

    public void setData(List<ResultContactsEntity.ContactsDataEntity.FixedEntity> data) {
        // Stores the reference rather than a copy, so the caller's later edits appear after the
        // next refresh.
        this.items = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int i) {
        final ImageView avatar = (ImageView) holder.getView(R.id.sdv_avatar);
        TextView name = (TextView) holder.getView(R.id.tv_name);
        try {
            final ResultContactsEntity.ContactsDataEntity.FixedEntity entity = items.get(i);
            // Type 6 entries carry a drawable resource id instead of a URL for their avatar.
            if (entity.getTarget_type() == 6) {
                avatar.setImageResource(entity.getAvatar_id());
            } else {
                AvatarImageLoader.INSTANCE.loadUrl(avatar, entity.getAvatar() + "");
            }
            name.setText(entity.getNickname());
            holder.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login state is read at tap time, so a row bound before login acts as a
                    // logged-in row once the user has logged in.
                    if (UserManager.getInstance().isLogin()) {
                        // When logged in, type 6 or any other value not listed here does nothing.
                        switch (entity.getTarget_type()) {
                            case 0:
                                // Type 0 opens the chat for the tapped entry.
                                openEntity(entity);
                                break;
                            case 1:
                                UrlRouter.openFansList(context);
                                break;
                            case 2:
                                Intent intent = new Intent(context, MyGroupActivity.class);
                                context.startActivity(intent);
                                break;
                            case 3:
                                Intent sys_message_intent = new Intent(context, ChatSysMessageActivity.class);
                                context.startActivity(sys_message_intent);
                                break;
                            case 4:
                                Intent service_account = new Intent(context, ServiceAccountListActivity.class);
                                context.startActivity(service_account);
                                break;
                            case 5:
                                openEntity(entity);
                                break;

                        }
                    }else {
                        // When logged out, an empty target_val passes "" to the router with its
                        // final flag true, one specific target_val opens HomeHotActivity, and any
                        // other value opens ServiceDetailActivity with the entry's service id.
                        if (TextUtils.isEmpty(entity.getTarget_val())) {
                            UrlRouter.openUrlNoExtras(context, "",true);
                        }else if(entity.getTarget_val().equals("quadalio_daily_topic")){
                            context.startActivity(new Intent(context,HomeHotActivity.class));
                        } else {
                            Intent intent = new Intent(context, ServiceDetailActivity.class);
                            intent.putExtra("service_id", entity.getServiceId());
                            context.startActivity(intent);
                        }
                    }
                }
            });

        } catch (Exception e) {
            // An exception while reading the entry or binding its views is printed and swallowed,
            // so a bad entry can leave its row partly bound instead of crashing the list.
            e.printStackTrace();
        }

    }

    /**
     * Opens ChatActivity with the same three extras the search adapter sends, taking the chat
     * partner id from target_val; a null target_val becomes "null" through concatenation, and an
     * empty nickname or avatar is sent as "".
     */
    private void openEntity(ResultContactsEntity.ContactsDataEntity.FixedEntity entity) {
        Intent intent = new Intent(context, ChatActivity.class);
        String uidStr = "";

        uidStr = entity.getTarget_val() + "";
        String nickNameStr = entity.getNickname();
        if (StringUtils2.isEmpty(nickNameStr)) {
            nickNameStr = "";
        }
        String headImageStr = entity.getAvatar();
        if (StringUtils2.isEmpty(headImageStr)) {
            headImageStr = "";
        }
        intent.putExtra("uid", uidStr);
        intent.putExtra("nickname", nickNameStr);
        intent.putExtra("headimagename", headImageStr);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // All entries use one layout, so no view type is needed.
        return new BaseViewHolder(inflater.inflate(R.layout.chat_contacts_top, viewGroup, false));
    }
}
