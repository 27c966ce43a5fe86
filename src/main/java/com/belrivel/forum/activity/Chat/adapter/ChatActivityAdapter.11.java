package com.belrivel.forum.activity.Chat.adapter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.FullyLinearLayoutManager;
import com.belrivel.forum.wedgit.MaxWidthRecyclerView;
import com.qianfanyun.base.BaseView;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String chatTitle;

    private final static int ROW_TYPE_COUNT = 3;

    /**
     * This is an inner (non-static) class, so it must be created through an adapter instance. Each
     * findViewById below returns null if the inflated row layout lacks that id. A cast fails with
     * ClassCastException if the view type in the layout differs.
     */
    public class SentPictureViewHolder extends RecyclerView.ViewHolder{
        public TextView timeText;
        public ImageView avatarImage;
        public ImageView pictureImage;
        public ImageView coverImage;
        public TextView ageText;
        public TextView heightText;
        public TextView distanceText;
        public TextView contentText;
        public ProgressBar progressBar;
        public TextView percentageText;
        public ImageView statusImage;
        public TextView ackText;
        public TextView deliveredText;
        public View divider1;
        public View divider2;
        public SentPictureViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            avatarImage = (ImageView) view.findViewById(R.id.iv_userhead);
            pictureImage = (ImageView)view.findViewById(R.id.iv_send_Picture);
            coverImage = (ImageView) view.findViewById(R.id.smv_cover);
            ageText = (TextView) view.findViewById(R.id.tv_age);
            heightText = (TextView) view.findViewById(R.id.tv_height);
            distanceText = (TextView) view.findViewById(R.id.tv_distance);
            contentText = (TextView) view.findViewById(R.id.tv_content);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            percentageText = (TextView) view.findViewById(R.id.percentage);
            statusImage = (ImageView) view.findViewById(R.id.msg_status);
            ackText = (TextView) view.findViewById(R.id.tv_ack);
            deliveredText = (TextView) view.findViewById(R.id.tv_delivered);
            // In this row, divider1 is bound to line1 and divider2 to line2. The received picture
            // row only has line2.
            divider2 = (View) view.findViewById(R.id.line2);
            divider1 = (View) view.findViewById(R.id.line1);
        }
    }


    public class ReceivedPictureViewHolder extends RecyclerView.ViewHolder{
        public TextView timeText;
        public ImageView avatarImage;
        public ImageView pictureImage;
        public ImageView coverImage;
        public TextView ageText;
        public TextView heightText;
        public TextView distanceText;
        public TextView contentText;
        public ProgressBar progressBar;
        public TextView percentageText;
        public View divider;
        public ReceivedPictureViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            avatarImage = (ImageView) view.findViewById(R.id.iv_userhead);
            pictureImage = (ImageView)view.findViewById(R.id.iv_receive_Picture);
            coverImage = (ImageView) view.findViewById(R.id.smv_cover);
            ageText = (TextView) view.findViewById(R.id.tv_age);
            heightText = (TextView) view.findViewById(R.id.tv_height);
            distanceText = (TextView) view.findViewById(R.id.tv_distance);
            contentText = (TextView) view.findViewById(R.id.tv_content);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            percentageText = (TextView) view.findViewById(R.id.percentage);
            // The single divider here comes from line2, while EncounterHolder takes its divider
            // from line1.
            divider = (View) view.findViewById(R.id.line2);
        }
    }


    public class EncounterHolder extends RecyclerView.ViewHolder{

        public TextView timeText;
        public ImageView avatarImage;
        public ImageView myHeaderImage;
        public ImageView heHeaderImage;
        public ImageView coverImage;
        public TextView ageText;
        public TextView heightText;
        public TextView distanceText;
        public View divider;

        public EncounterHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            avatarImage = (ImageView) view.findViewById(R.id.iv_userhead);
            myHeaderImage = (ImageView)view.findViewById(R.id.smv_my_header);
            heHeaderImage = (ImageView) view.findViewById(R.id.smv_he_header);
            coverImage = (ImageView) view.findViewById(R.id.smv_cover);
            ageText = (TextView) view.findViewById(R.id.tv_age);
            divider = (View) view.findViewById(R.id.line1);
            heightText = (TextView) view.findViewById(R.id.tv_height);
            distanceText = (TextView) view.findViewById(R.id.tv_distance);
        }
    }
    public class EncounterSentHolder extends RecyclerView.ViewHolder{

        public TextView timeText;
        public ImageView avatarImage;
        public ImageView myHeaderImage;
        public ImageView heHeaderImage;
        public ImageView coverImage;
        public TextView ageText;
        public TextView heightText;
        public TextView distanceText;
        public ImageView statusImage;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public View divider1;
        public EncounterSentHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            avatarImage = (ImageView) view.findViewById(R.id.iv_userhead);
            myHeaderImage = (ImageView)view.findViewById(R.id.smv_my_header);
            heHeaderImage = (ImageView) view.findViewById(R.id.smv_he_header);
            coverImage = (ImageView) view.findViewById(R.id.smv_cover);
            ageText = (TextView) view.findViewById(R.id.tv_age);
            heightText = (TextView) view.findViewById(R.id.tv_height);
            distanceText = (TextView) view.findViewById(R.id.tv_distance);
            statusImage = (ImageView) view.findViewById(R.id.msg_status);
            ackText = (TextView) view.findViewById(R.id.tv_ack);
            deliveredText = (TextView) view.findViewById(R.id.tv_delivered);
            sendingProgress = (ProgressBar) view.findViewById(R.id.pb_sending);
            divider1 = (View) view.findViewById(R.id.line1);
        }
    }
    //====================classify===================
    public static class ClassifySentViewHolder extends RecyclerView.ViewHolder{
        public TextView timeText;
        public ImageView avatarImage;
        public LinearLayout classifyLayout;
        public ImageView classifyImage;
        public TextView contentText;
        public ImageView statusImage;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public ClassifySentViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            avatarImage = (ImageView) view.findViewById(R.id.iv_userhead);
            // The classify container id differs between directions: row_sent_classify here, and
            // row_recv_classify in the received holder.
            classifyLayout = (LinearLayout)view.findViewById(R.id.row_sent_classify);
            classifyImage = (ImageView)view.findViewById(R.id.sdv_classify);
            contentText = (TextView)view.findViewById(R.id.tv_content);
            statusImage = (ImageView) view.findViewById(R.id.msg_status);
            ackText = (TextView) view.findViewById(R.id.tv_ack);
            deliveredText = (TextView) view.findViewById(R.id.tv_delivered);
            sendingProgress = (ProgressBar) view.findViewById(R.id.pb_sending);
        }
    }
    public static class ClassifyReceivedViewHolder extends  RecyclerView.ViewHolder{
        public TextView timeText;
        public ImageView avatarImage;
        public LinearLayout classifyLayout;
        public ImageView classifyImage;
        public TextView contentText;
        public ClassifyReceivedViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            avatarImage = (ImageView) view.findViewById(R.id.iv_userhead);
            classifyImage = (ImageView) view.findViewById(R.id.sdv_classify);
            contentText = (TextView) view.findViewById(R.id.tv_content);
            classifyLayout = (LinearLayout) view.findViewById(R.id.row_recv_classify);
        }
    }


    public static class SentFileViewHolder extends RecyclerView.ViewHolder{
        public TextView timeText;
        public ImageView avatarImage;
        public LinearLayout fileContainer;
        public ImageView gifImage;
        public TextView fileNameText;
        public TextView fileSizeText;
        public TextView fileStateText;
        public ImageView statusImage;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public TextView percentageText;
        /**
         * The field type must match the layout, because the cast below needs fl_gif to be a
         * LinearLayout.
         */
        public LinearLayout gifLayout;//fl_gif

        public SentFileViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            avatarImage = (ImageView) view.findViewById(R.id.iv_userhead);
            fileContainer = (LinearLayout)view.findViewById(R.id.ll_file_container);
            fileNameText = (TextView) view.findViewById(R.id.tv_file_name);
            fileSizeText = (TextView)view.findViewById(R.id.tv_file_size);
            fileStateText = (TextView)view.findViewById(R.id.tv_file_state);
            statusImage = (ImageView) view.findViewById(R.id.msg_status);
            ackText = (TextView) view.findViewById(R.id.tv_ack);
            deliveredText = (TextView) view.findViewById(R.id.tv_delivered);
            sendingProgress = (ProgressBar) view.findViewById(R.id.pb_sending);
            percentageText = (TextView)view.findViewById(R.id.percentage);
            gifLayout = (LinearLayout)view.findViewById(R.id.fl_gif);
            gifImage = (ImageView)view.findViewById(R.id.sdv_gif);
        }
    }
    public static class ReceivedFileViewHolder extends  RecyclerView.ViewHolder{
        public TextView timeText;
        public TextView receiverNameText;
        public ImageView avatarImage;
        public LinearLayout fileContainer;
        public ImageView gifImage;
        public TextView fileNameText;
        public TextView fileSizeText;
        public TextView fileStateText;
        public ProgressBar sendingProgress;

        public ReceivedFileViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            receiverNameText = (TextView) view.findViewById(R.id.tv_receive_name);
            avatarImage = (ImageView) view.findViewById(R.id.iv_userhead);
            fileContainer = (LinearLayout)view.findViewById(R.id.ll_file_container);
            fileNameText = (TextView) view.findViewById(R.id.tv_file_name);
            fileSizeText = (TextView)view.findViewById(R.id.tv_file_size);
            fileStateText = (TextView)view.findViewById(R.id.tv_file_state);
            sendingProgress = (ProgressBar) view.findViewById(R.id.pb_sending);
            gifImage = (ImageView)view.findViewById(R.id.sdv_gif);
        }
    }

    /**
     * This sent-text row binds no avatar view, unlike the other sent rows.
     */
    public static class SentTextViewHolder extends  RecyclerView.ViewHolder{
        public TextView timeText;
        public ImageView statusImage;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public ImageView contentImage;
        public TextView contentText;
        public Button sendButton;

        public SentTextViewHolder(View view) {
            super(view);
            timeText = (TextView)view.findViewById(R.id.timestamp);
            statusImage = (ImageView)view.findViewById(R.id.msg_status);
            ackText = (TextView)view.findViewById(R.id.tv_ack);
            deliveredText = (TextView)view.findViewById(R.id.tv_delivered);
            sendingProgress = (ProgressBar)view.findViewById(R.id.pb_sending);
            contentImage = (ImageView)view.findViewById(R.id.imageView);
            contentText = (TextView)view.findViewById(R.id.tv_content);
            sendButton = (Button)view.findViewById(R.id.btn_send);
        }
    }

    /**
     * This is an inner (non-static) class, so it can only be built from an adapter instance. The
     * constructor reaches the adapter through ChatActivityAdapter.this to get a context for the
     * nested list.
     */
    public class TemplateViewHolder extends RecyclerView.ViewHolder {

        public TextView timeText;
        public TextView contentText;
        public RelativeLayout detailLayout;
        public TextView dateText;
        public TextView titleText;
        public View dividerView;

        private final TemplateItemAdapter templateAdapter;
        public RecyclerView detailRecycler;

        public TemplateViewHolder(@NonNull View itemView) {
            super(itemView);

            // This row reads its time from tv_timestamp, not the timestamp id that most rows use.
            timeText = (TextView) itemView.findViewById(R.id.tv_timestamp);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            detailRecycler = itemView.findViewById(R.id.recyclerView);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            detailLayout = (RelativeLayout) itemView.findViewById(R.id.rl_detail);
            dividerView = itemView.findViewById(R.id.divider);
            // The nested list is laid out by FullyLinearLayoutManager and has nested scrolling
            // turned off, so it moves with the outer chat list instead of scrolling on its own
            // inside a row. Both settings are made once here, not on each bind.
            detailRecycler.setLayoutManager(new FullyLinearLayoutManager(getContext2(ChatActivityAdapter.this)));
            detailRecycler.setNestedScrollingEnabled(false);
            // One TemplateItemAdapter is created per holder and kept for the holder's whole life.
            // A recycled row reuses it, so binding code must replace its data through
            // getTemplateAdapter() rather than expect a fresh adapter.
            templateAdapter = new TemplateItemAdapter(getContext2(ChatActivityAdapter.this));
            detailRecycler.setAdapter(templateAdapter);

        }

        public TemplateItemAdapter getTemplateAdapter(){
            return templateAdapter;
        }
    }

    /**
     * This holder extends BaseView rather than RecyclerView.ViewHolder, and it finds its views
     * with getView instead of findViewById. Like the other non-static holders, it needs an
     * enclosing adapter instance.
     */
    public class ReceivedKeywordViewHolder extends BaseView {
        public TextView timestampText;
        public ImageView avatarImage;
        public RelativeLayout picRow;
        public TextView receiverNameText;
        public MaxWidthRecyclerView keywordRecycler;
        public KeyWordReplyAdapter keywordAdapter;
        public LinearLayoutManager keywordLayoutManager;
        public LinearLayout messageLayout;

        public ReceivedKeywordViewHolder(@NonNull View itemView) {
            super(itemView);
            timestampText = (TextView) getView(R.id.timestamp);
            avatarImage = (ImageView) getView(R.id.iv_userhead);
            receiverNameText = (TextView) getView(R.id.tv_receive_name);
            picRow = (RelativeLayout) getView(R.id.row_recv_pic);
            messageLayout = (LinearLayout)getView(R.id.ll_received_message);
            keywordRecycler = (MaxWidthRecyclerView) getView(R.id.rlv_keyword_list);
            // The layout manager is kept in a public field so that bind code can reach the same
            // instance the keyword list uses.
            keywordLayoutManager = new LinearLayoutManager(getContext2(ChatActivityAdapter.this));
            keywordRecycler.setLayoutManager(keywordLayoutManager);
            // One KeyWordReplyAdapter is created per holder and reused across binds.
            keywordAdapter = new KeyWordReplyAdapter(getContext2(ChatActivityAdapter.this));
            keywordRecycler.setAdapter(keywordAdapter);
        }
    }

    /**
     * This is an inner class, like TemplateViewHolder. It needs the enclosing adapter instance to
     * get the context used by its nested list.
     */
    public class MixedViewHolder extends RecyclerView.ViewHolder {

        public TextView timeText;
        public TextView topInnerTitle;
        public TextView topOuterTitle;
        public ImageView topImage;

        public MixedItemAdapter mixedAdapter;
        public RecyclerView itemRecycler;

        public MixedViewHolder(@NonNull View itemView) {
            super(itemView);

            // Like TemplateViewHolder, this row uses tv_timestamp for its time.
            timeText = (TextView) itemView.findViewById(R.id.tv_timestamp);
            topImage = (ImageView) itemView.findViewById(R.id.sdv_top);
            topInnerTitle = (TextView) itemView.findViewById(R.id.tv_top_inner_title);
            topOuterTitle = (TextView) itemView.findViewById(R.id.tv_top_outer_title);
            itemRecycler = itemView.findViewById(R.id.recyclerView);
            // The nested list turns off nested scrolling (below) so that only the outer chat list
            // scrolls.
            itemRecycler.setLayoutManager(new LinearLayoutManager(getContext2(ChatActivityAdapter.this)));
            // One MixedItemAdapter is kept per holder and reused whenever the row is recycled.
            // Bind code feeds it new data through getMixedAdapter().
            mixedAdapter = new MixedItemAdapter(getContext2(ChatActivityAdapter.this));
            // The divider decoration is added exactly once, in the constructor. Adding it again
            // when a row is bound would stack another decoration on every reuse.
            itemRecycler.addItemDecoration(new MixedItemAdapter.ItemDivider(getContext2(ChatActivityAdapter.this)));
            itemRecycler.setNestedScrollingEnabled(false);
            itemRecycler.setAdapter(mixedAdapter);

        }

        public MixedItemAdapter getMixedAdapter() {
            return mixedAdapter;
        }
    }



    public static class ItemVoice_ReceivedViewHolder extends RecyclerView.ViewHolder{

        public TextView timeText;
        public TextView receiverNameText;
        public ImageView avatarImage;
        public RelativeLayout voiceLayout;
        public ImageView voiceImage;
        public TextView lengthText;
        public ImageView unreadVoiceImage;
        public ProgressBar sendingProgress;

        public ItemVoice_ReceivedViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            receiverNameText = (TextView) view.findViewById(R.id.tv_receive_name);
            avatarImage = (ImageView) view.findViewById(R.id.iv_userhead);
            voiceLayout = (RelativeLayout)view.findViewById(R.id.ll_voice);
            voiceImage = (ImageView) view.findViewById(R.id.iv_voice);
            lengthText = (TextView) view.findViewById(R.id.tv_length);
            unreadVoiceImage = (ImageView) view.findViewById(R.id.iv_unread_voice);
            sendingProgress = (ProgressBar) view.findViewById(R.id.pb_sending);
        }
    }
    public static class SentVoiceViewHolder extends RecyclerView.ViewHolder{

        public TextView timeText;
        public ImageView avatarImage;
        public RelativeLayout voiceLayout;
        public ImageView voiceImage;
        public TextView lengthText;
        public ImageView statusImage;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;

        public SentVoiceViewHolder(View view) {
            super(view);
            // Sent voice rows use tv_time and sdv_head in place of the timestamp and iv_userhead
            // ids used elsewhere. The layout for this row must define these ids.
            timeText = (TextView) view.findViewById(R.id.tv_time);
            avatarImage = (ImageView) view.findViewById(R.id.sdv_head);
            voiceLayout = (RelativeLayout)view.findViewById(R.id.ll_voice);
            voiceImage = (ImageView) view.findViewById(R.id.iv_voice);
            lengthText = (TextView) view.findViewById(R.id.tv_length);
            statusImage = (ImageView) view.findViewById(R.id.msg_status);
            ackText = (TextView) view.findViewById(R.id.tv_ack);
            deliveredText = (TextView) view.findViewById(R.id.tv_delivered);
            sendingProgress = (ProgressBar) view.findViewById(R.id.pb_sending);
        }
    }
    public static class ItemVideoReceivedViewHolder extends RecyclerView.ViewHolder{

        public TextView timeText;
        public TextView receiverNameText;
        public ImageView avatarImage;
        public ImageView contentImage;
        public TextView sizeText;
        public TextView lengthText;
        public ImageView statusButtonImage;
        public ImageView coverImage;

        public ItemVideoReceivedViewHolder(View view) {
            super(view);
            receiverNameText = (TextView) view.findViewById(R.id.tv_receive_name);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            avatarImage = (ImageView) view.findViewById(R.id.iv_userhead);
            contentImage = (ImageView)view.findViewById(R.id.chatting_content_iv);
            // The size and length fields use ids ending in _iv, yet they are cast to TextView. The
            // layout must declare them as TextViews.
            sizeText = (TextView) view.findViewById(R.id.chatting_size_iv);
            lengthText = (TextView) view.findViewById(R.id.chatting_length_iv);
            statusButtonImage = (ImageView)view.findViewById(R.id.chatting_status_btn);
            coverImage = (ImageView)view.findViewById(R.id.sdv_cover);
        }
    }
    public static class ItemVideoSentViewHolder extends RecyclerView.ViewHolder{

        public TextView timeText;
        public ImageView avatarImage;
        public ImageView contentImage;
        public TextView sizeText;
        public TextView lengthText;
        public ImageView statusButtonImage;
        public ImageView coverImage;
        public ProgressBar progressBar;
        public TextView percentageText;
        public ImageView statusImage;
        public TextView ackText;
        public TextView deliveredText;

        public ItemVideoSentViewHolder(View view) {
            super(view);
            // As in SentVoiceViewHolder, the sent video row uses tv_time and sdv_head for the time
            // and avatar.
            timeText = (TextView) view.findViewById(R.id.tv_time);
            avatarImage = (ImageView) view.findViewById(R.id.sdv_head);
            contentImage = (ImageView)view.findViewById(R.id.chatting_content_iv);
            sizeText = (TextView) view.findViewById(R.id.chatting_size_iv);
            lengthText = (TextView) view.findViewById(R.id.chatting_length_iv);
            statusButtonImage = (ImageView)view.findViewById(R.id.chatting_status_btn);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            percentageText = (TextView) view.findViewById(R.id.percentage);
            statusImage = (ImageView) view.findViewById(R.id.msg_status);
            ackText = (TextView) view.findViewById(R.id.tv_ack);
            deliveredText = (TextView) view.findViewById(R.id.tv_delivered);
            coverImage = (ImageView)view.findViewById(R.id.sdv_cover);
        }
    }

}
