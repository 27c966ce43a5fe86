/*
 * Binds one comment of a video comment list as a single-item vlayout module with a linear layout
 * helper. onBindViewHolder fills in several parts of the row from the PaiReplyEntity given to the
 * constructor: the author row, the reward icon, the rich text and the like state. It also wires
 * the avatar to the author's link and the reply button to a ReplyInfoEvent posted on the app bus.
 * When the comment has replies, it builds a VideoReplyAdapter for the nested list. The static
 * currentSideId is shared by every instance, and both the constructor and each bind overwrite it,
 * so it holds the sideId of the comment most recently created or bound.
 */
package com.belrivel.forum.wedgit.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.databinding.ItemVideoCommentBinding;
import com.qianfanyun.base.entity.event.pai.ReplyInfoEvent;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.chat.notify.Navigator;
import app.chat.notify.UrlRouter;
import app.database.user.UserManager;
import app.net.url.media.DrawableTinter;
import app.util.PhoneBindGuard;
import app.util.RichTextUtils;

/**
 * One comment of a short video's comment list (view type 1019): the author, the text, its likes,
 * a reply button and up to three of its replies. sideId is the post (or video) the comment
 * belongs to; the last one bound is kept for the reply rows' report and delete requests.
 */
public class VideoCommentAdapter extends QfModuleAdapter<PaiReplyEntity, VideoCommentAdapter.CommentViewHolder> {

    /**
     * Static, so every instance writes the same slot. Read through currentSideId(), it gives the
     * side of the last comment created or bound, not the side of any particular comment.
     */
    private static int currentSideId;

    private final Context context;
    private final FragmentManager fragmentManager;
    private final PaiReplyEntity replyEntity;
    private final int sideId;
    private final int comeFrom;
    /**
     * One helper per instance, returned on every onCreateLayoutHelper call, so vlayout stacks this
     * module's single row vertically.
     */
    private final LayoutHelper layoutHelper = new LinearLayoutHelper();

    /**
     * comeFrom 0 is the pai post's comment list, 1 the paid video's page; it is handed on to the
     * full reply view that a reply row opens.
     */
    public VideoCommentAdapter(Context context, FragmentManager fragmentManager, PaiReplyEntity replyEntity, int sideId, int comeFrom) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.replyEntity = replyEntity;
        this.sideId = sideId;
        this.comeFrom = comeFrom;
        // Set here as well, so the shared value is already current before the first bind.
        currentSideId = sideId;
    }

    public static int currentSideId() {
        return currentSideId;
    }

    public PaiReplyEntity getReplyEntity() {
        return replyEntity;
    }

    @Override
    public PaiReplyEntity getData() {
        return replyEntity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // Always one row: the whole comment, with its nested replies, is a single item.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1019;
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the adapter's context and left unattached; RecyclerView adds the view to
        // the parent itself.
        return new CommentViewHolder(ItemVideoCommentBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position, int offsetTotal) {
        ItemVideoCommentBinding binding = holder.binding;
        // Rewritten on every bind, so the shared value follows the comment drawn last. For
        // example, scrolling back to a comment on side 42 sets it to 42 again.
        currentSideId = sideId;
        final PaiReplyEntity entity = replyEntity;
        // A null user gives an empty name and hides the level tags, and this bind does not touch
        // the avatar or its listener.
        String username = entity.getUser() == null ? "" : entity.getUser().getUsername();
        if (entity.getUser() != null) {
            binding.avatar.setAvatar(entity.getUser().getAvatar(), entity.getUser().getBadges());
            // Read once at bind time; a click opens this link through UrlRouter without extras.
            final String direct = entity.getUser().getDirect();
            binding.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.openUrlNoExtras(context, direct, false);
                }
            });
            binding.level.setVisibility(View.VISIBLE);
            binding.level.setUserTags(entity.getUser().getTags());
        } else {
            binding.level.setVisibility(View.GONE);
        }
        binding.nameText.setText(username);
        binding.timeText.setText(entity.getTime());
        binding.locationAddress.setText(entity.getIp_location());
        // The author tag shows only when is_author is exactly 1; any other value hides it.
        binding.floorTag.setVisibility(entity.getIs_author() == 1 ? View.VISIBLE : View.GONE);
        // Type 1 earns a gold reward, type 2 a cash one.
        binding.giftIcon.setVisibility(View.GONE);
        // Any type other than 1 or 2 hides the reward icon. The gift icon is hidden for every
        // type.
        if (entity.getType() == 1 || entity.getType() == 2) {
            binding.rewardIcon.setVisibility(View.VISIBLE);
            binding.rewardIcon.setImageResource(entity.getType() == 1 ? R.mipmap.ic_have_reward_gold : R.mipmap.ic_have_reward_cash);
        } else {
            binding.rewardIcon.setVisibility(View.GONE);
        }
        // The plain text view stays hidden. The rich content view shows the text, built by
        // RichTextUtils and drawn with the theme's main colour.
        binding.contentText.setVisibility(View.GONE);
        binding.content.setContentText(RichTextUtils.getReplyContent(context, binding.content, null, entity.getContent(), true, true),
                0, false, ConfigHelper.getColorMainInt(context));
        // Both branches show the like count; only the icon differs. It is tinted with the theme's
        // main colour when is_liked is 1, and the black icon is used otherwise.
        if (entity.getIs_liked() == 1) {
            binding.zanIcon.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context)));
            binding.zanCountText.setText(entity.getLiked_num());
            binding.zanCountText.setVisibility(View.VISIBLE);
        } else {
            binding.zanIcon.setImageResource(R.mipmap.video_zan_black);
            binding.zanCountText.setText(entity.getLiked_num());
            binding.zanCountText.setVisibility(View.VISIBLE);
        }
        // The reply target's name carries the author marker. For example, name "Ann" with
        // is_author 1 gives "Ann(楼主)".
        final String replyUsername = username + (entity.getIs_author() == 1 ? "(楼主)" : "");
        binding.replyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login, the login page opens and no event is posted.
                if (!UserManager.getInstance().isLogin()) {
                    Navigator.openLogin(context);
                    return;
                }
                // The event is posted only when the phone-bind check returns true.
                if (PhoneBindGuard.checkPhoneBound(context, 3)) {
                    // The comment list opens its reply box on a "comment" event for its sideId.
                    ReplyInfoEvent info = new ReplyInfoEvent();
                    info.setType("comment");
                    info.setSideId(sideId);
                    info.setReplyId(entity.getId());
                    info.setReplyUsername(replyUsername);
                    MyApplication.getBus().post(info);
                }
            }
        });
        // A null count is taken as 0. A non-numeric string makes Integer.parseInt throw
        // NumberFormatException.
        int replyNum = entity.getReply_num() == null ? 0 : Integer.parseInt(entity.getReply_num());
        // Replies show only when the count is positive and the item list is present. For example,
        // a count of 3 with a null list hides the nested list.
        if (replyNum > 0 && entity.getItems() != null) {
            binding.replyList.setVisibility(View.VISIBLE);
            // Every bind makes a new adapter and layout manager, so the nested list is rebuilt
            // each time the row is bound. replyNum goes in as the comment's total reply count,
            // alongside the entity's items.
            VideoReplyAdapter replyAdapter = new VideoReplyAdapter(context, fragmentManager, replyNum, username, sideId, entity.getId(), comeFrom);
            binding.replyList.setLayoutManager(new LinearLayoutManager(context));
            binding.replyList.setAdapter(replyAdapter);
            replyAdapter.updateReplies(entity.getItems(), true);
        } else {
            binding.replyList.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the generated binding so onBindViewHolder reaches the views without lookups.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        final ItemVideoCommentBinding binding;

        CommentViewHolder(ItemVideoCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
