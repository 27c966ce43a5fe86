package com.belrivel.forum.activity.Chat.adapter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.util.LatLng;
import com.belrivel.forum.R;
import com.qianfanyun.base.entity.MapAddressResultData;
import app.router.MapNavigator;
import app.common.DataCallback;
import app.util2.ClickFilter;
import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;

/**
 * 聊天
 */

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    //区分消息类型：
    private static final int ROW_TYPE_BASE = 14;
    /**
     * Upper bound of the row-type block, 14 + 3 = 17, so the range is 14 through 17. A new row
     * type added past 17 needs this offset raised.
     */
    private static final int ROW_TYPE_LIMIT = ROW_TYPE_BASE + 3;




    /**
     * Hashtable synchronizes every call and rejects null keys and values, so a timer must never be
     * stored under a null message id or with a null Timer.
     */
    private final Map<String, Timer> timers = new Hashtable<>();

    /**
     * Fixed for the adapter's lifetime. Showing another conversation takes a new adapter instance.
     */
    private final EMConversation conversation;

    private String avatarUrl2;


    private String chatTitle;





    /**
     * 位置Holder
     */
    public static class LocationReceiveHolder extends RecyclerView.ViewHolder {

        // 接收的消息
        public TextView receiveName;
        public TextView timestamp;
        public ImageView avatar;

        public TextView location;
        public RelativeLayout locationRow;



        /**
         * Every field comes from findViewById on the inflated row. A field is null when the row
         * layout has no view with that id, so the layout must contain each id looked up here.
         */
        public LocationReceiveHolder(View itemView)
        {
            super(itemView);
            receiveName=itemView.findViewById(R.id.tv_receive_name);
            timestamp=itemView.findViewById(R.id.timestamp);
            avatar=itemView.findViewById(R.id.iv_userhead);
            location=itemView.findViewById(R.id.tv_location);
            locationRow=itemView.findViewById(R.id.rel_location);

        }
    }

    /**
     * 位置发送消息的ViewHolder
     */
    public static class SentLocationHolder extends RecyclerView.ViewHolder {


        public TextView time;
        public ImageView head;
        public TextView location;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progress;
        public RelativeLayout locationRow;

        /**
         * Unlike the receive holder, this one also carries ack, delivered, status and progress
         * views for the send state. It looks up tv_time and sdv_head rather than timestamp and
         * iv_userhead, so it needs a layout that uses those ids.
         */
        public SentLocationHolder(View itemView)
        {
            super(itemView);
            time=itemView.findViewById(R.id.tv_time);
            head=itemView.findViewById(R.id.sdv_head);
            location=itemView.findViewById(R.id.tv_location);
            status=itemView.findViewById(R.id.msg_status);
            ack=itemView.findViewById(R.id.tv_ack);
            delivered=itemView.findViewById(R.id.tv_delivered);
            progress=itemView.findViewById(R.id.pb_sending);
            locationRow=itemView.findViewById(R.id.rel_location);
        }
    }

    /**
     * 图片接收到的消息的holder
     */
    public static  class PictureReceiveHolder extends RecyclerView.ViewHolder{

        public TextView timestamp;
        public TextView receiveName;
        public ImageView avatar;
        public ImageView picture;
        public ProgressBar progressBar;
        public TextView percentage;

        public PictureReceiveHolder(View itemView) {
            super(itemView);

            timestamp=itemView.findViewById(R.id.timestamp);
            receiveName=itemView.findViewById(R.id.tv_receive_name);
            avatar=itemView.findViewById(R.id.iv_userhead);
            picture=itemView.findViewById(R.id.iv_receive_Picture);
            progressBar=itemView.findViewById(R.id.progressBar);
            percentage=itemView.findViewById(R.id.percentage);




        }
    }
    /**
     * 发送图片信息的Holder
     */
    public static  class SentPictureHolder extends RecyclerView.ViewHolder{

        public LinearLayout messageLayout;
        public TextView time;
        public ImageView head;
        public LinearLayout pictureLayout;
        public ImageView picture;
        public ProgressBar progress;
        public TextView percentage;
        public ImageView status;
        public TextView ack;
        public TextView delivered;


        /**
         * Uses the tv_time and sdv_head ids, like the sent location and SendTextViewHolder rows.
         * Other sent rows use timestamp and iv_userhead, so a holder and its layout must agree on
         * which set of ids they use.
         */
        public SentPictureHolder(View itemView) {
            super(itemView);

            messageLayout=itemView.findViewById(R.id.ll_sent_message);
            time=itemView.findViewById(R.id.tv_time);
            head=itemView.findViewById(R.id.sdv_head);
            pictureLayout=itemView.findViewById(R.id.rl_picture);
            picture=itemView.findViewById(R.id.iv_sendPicture);
            progress=itemView.findViewById(R.id.progressBar);
            percentage=itemView.findViewById(R.id.percentage);
            status=itemView.findViewById(R.id.msg_status);
            ack=itemView.findViewById(R.id.tv_ack);
            delivered=itemView.findViewById(R.id.tv_delivered);

        }

    }

    /**
     * 文本发送方消息的ViewHolder
     */
    public static  class SentTextHolder extends RecyclerView.ViewHolder{

        public TextView time;
        public ImageView avatarView;
        public TextView chatContent;
        public ImageView status;
        public TextView ack;

        /**
         * Looks up the same ids as ItemTextSentViewHolder: timestamp, iv_userhead, tv_chatcontent,
         * msg_status and tv_ack. Either holder can bind a layout that has those ids.
         */
        public SentTextHolder(View itemView) {
            super(itemView);

            time=itemView.findViewById(R.id.timestamp);

            avatarView=itemView.findViewById(R.id.iv_userhead);
            chatContent=itemView.findViewById(R.id.tv_chatcontent);
            status=itemView.findViewById(R.id.msg_status);
            ack=itemView.findViewById(R.id.tv_ack);

        }
    }

    /**
     * 接收到文本消息的ViewHolder
     */
    public static class ReceivedTextHolder extends RecyclerView.ViewHolder{

        public TextView time;
        public ImageView avatarView;
        public TextView content;

        public ReceivedTextHolder(View itemView) {
            super(itemView);

            time=itemView.findViewById(R.id.timestamp);
            avatarView=itemView.findViewById(R.id.iv_userhead);
            content=itemView.findViewById(R.id.tv_chatcontent);

        }
    }

    /**
     * 文本发送消息的Holder
     */
    public static  class ItemTextSentViewHolder extends RecyclerView.ViewHolder{

        public TextView time;
        public ImageView head;
        public TextView content;
        public ImageView msgStatus;
        public TextView ack;
        public ItemTextSentViewHolder(View itemView) {
            super(itemView);

            time=itemView.findViewById(R.id.timestamp);
            head=itemView.findViewById(R.id.iv_userhead);
            content=itemView.findViewById(R.id.tv_chatcontent);
            msgStatus=itemView.findViewById(R.id.msg_status);
            ack=itemView.findViewById(R.id.tv_ack);
        }
    }

    /**
     * 文本接收消息的Holder
     */
    public static  class ItemTextReceivedViewHolder extends RecyclerView.ViewHolder{

        public TextView time;
        public ImageView head;
        public TextView content;

        public ItemTextReceivedViewHolder(View itemView) {
            super(itemView);
            time=itemView.findViewById(R.id.timestamp);
            head=itemView.findViewById(R.id.iv_userhead);
            content=itemView.findViewById(R.id.tv_chatcontent);
        }
    }

    /**
     * A sent row that shows a second user's avatar and name (smv_avatar, tv_user_name) next to the
     * sender's own head image.
     */
    public static class SentNamedMessageHolder extends RecyclerView.ViewHolder
    {
        public TextView message;
        public TextView time;
        public ImageView head;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progress;
        public LinearLayout pictureRow;
        public ImageView avatar;
        public TextView userName;

        public SentNamedMessageHolder(View itemView)
        {
            super(itemView);

            message=itemView.findViewById(R.id.tv_msg);
            time=itemView.findViewById(R.id.timestamp);
            head=itemView.findViewById(R.id.iv_userhead);
            status=itemView.findViewById(R.id.msg_status);
            ack=itemView.findViewById(R.id.tv_ack);
            delivered=itemView.findViewById(R.id.tv_delivered);
            progress=itemView.findViewById(R.id.pb_sending);
            pictureRow=itemView.findViewById(R.id.row_sent_pic);
            avatar=itemView.findViewById(R.id.smv_avatar);
            userName=itemView.findViewById(R.id.tv_user_name);
        }
    }

    /**
     * The receive side of the named row. It looks up row_recv_pic, while the sent share and packet
     * rows use row_sent_pic.
     */
    public static class ReceivedNamedPictureHolder extends RecyclerView.ViewHolder
    {

        public ImageView head;
        public TextView time;
        public ImageView avatar;
        public TextView receiveName;
        public TextView userName;
        public LinearLayout pictureRow;
        public TextView message;

        public ReceivedNamedPictureHolder(View itemView)
        {
            super(itemView);

            head=itemView.findViewById(R.id.iv_userhead);
            time=itemView.findViewById(R.id.timestamp);
            avatar=itemView.findViewById(R.id.smv_avatar);
            receiveName=itemView.findViewById(R.id.tv_receive_name);
            userName=itemView.findViewById(R.id.tv_user_name);
            pictureRow=itemView.findViewById(R.id.row_recv_pic);
            message=itemView.findViewById(R.id.tv_msg);

        }
    }

    public static class SentShareHolder extends RecyclerView.ViewHolder
    {

        public TextView time;
        public ImageView head;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progress;
        public LinearLayout pictureRow;
        public TextView shareTitle;
        public TextView shareContent;
        public ImageView image;

        public SentShareHolder(View itemView)
        {
            super(itemView);

            pictureRow=itemView.findViewById(R.id.row_sent_pic);
            time=itemView.findViewById(R.id.timestamp);
            head=itemView.findViewById(R.id.iv_userhead);
            status=itemView.findViewById(R.id.msg_status);
            ack=itemView.findViewById(R.id.tv_ack);
            delivered=itemView.findViewById(R.id.tv_delivered);
            progress=itemView.findViewById(R.id.pb_sending);
            shareTitle=itemView.findViewById(R.id.tv_share_title);
            shareContent=itemView.findViewById(R.id.tv_share_content);
            image=itemView.findViewById(R.id.smv_image);
        }
    }

    /**
     * Looks up row_rec_pic rather than row_recv_pic. A layout for this holder must use that exact
     * id, or pictureRow is null.
     */
    public static class ReceivedShareHolder extends RecyclerView.ViewHolder
    {


        public TextView time;
        public ImageView head;
        public TextView receiveName;
        public LinearLayout pictureRow;
        public TextView shareTitle;
        public TextView shareContent;
        public ImageView image;

        public ReceivedShareHolder(View itemView)
        {
            super(itemView);

            time=itemView.findViewById(R.id.timestamp);
            head=itemView.findViewById(R.id.iv_userhead);
            receiveName=itemView.findViewById(R.id.tv_receive_name);
            pictureRow=itemView.findViewById(R.id.row_rec_pic);
            shareTitle=itemView.findViewById(R.id.tv_share_title);
            shareContent=itemView.findViewById(R.id.tv_share_content);
            image=itemView.findViewById(R.id.smv_image);
        }
    }

    /**
     * The send state views (status, ack, delivered, progress) sit alongside a separate statusText
     * for the packet's own state, so the two must not be confused when binding.
     */
    public static class SentPacketHolder extends RecyclerView.ViewHolder
    {


        public TextView time;
        public ImageView head;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progress;
        public TextView message;
        public LinearLayout pictureRow;

        public TextView statusText;
        public ConstraintLayout packet;


        public SentPacketHolder(View itemView)
        {
            super(itemView);
            time=itemView.findViewById(R.id.timestamp);
            head=itemView.findViewById(R.id.iv_userhead);
            status=itemView.findViewById(R.id.msg_status);
            ack=itemView.findViewById(R.id.tv_ack);
            delivered=itemView.findViewById(R.id.tv_delivered);
            progress=itemView.findViewById(R.id.pb_sending);
            message=itemView.findViewById(R.id.tv_msg);
            pictureRow=itemView.findViewById(R.id.row_sent_pic);
            statusText=itemView.findViewById(R.id.tv_status);
            packet=itemView.findViewById(R.id.cl_bg_packet);
        }
    }

    /**
     * Like ReceivedShareHolder, it looks up row_rec_pic. The packet background is a
     * ConstraintLayout, so the layout's cl_bg_packet must be one, or the cast fails when the row
     * is inflated.
     */
    public static class ReceivedPacketHolder extends RecyclerView.ViewHolder
    {


        public TextView time;
        public ImageView head;
        public TextView receiveName;
        public TextView message;
        public LinearLayout pictureRow;
        public TextView statusText;
        public ConstraintLayout packet;


        public ReceivedPacketHolder(View itemView)
        {
            super(itemView);
            time=itemView.findViewById(R.id.timestamp);
            head=itemView.findViewById(R.id.iv_userhead);
            receiveName=itemView.findViewById(R.id.tv_receive_name);
            message=itemView.findViewById(R.id.tv_msg);
            pictureRow=itemView.findViewById(R.id.row_rec_pic);
            statusText=itemView.findViewById(R.id.tv_status);
            packet=itemView.findViewById(R.id.cl_bg_packet);
        }
    }

    /**
     * Looks up iv_send_Picture, while the sent picture row uses iv_sendPicture. The ids differ, so
     * the layouts are not interchangeable.
     */
    public static class SentGiftHolder extends RecyclerView.ViewHolder
    {


        public TextView time;
        public ImageView head;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progress;
        public ImageView picture;
        public TextView giftName;
        public TextView giftHot;
        public TextView giftValue;
        public TextView sendMore;
        public View detailLine;
        public LinearLayout pictureRow;

        public SentGiftHolder(View itemView)
        {
            super(itemView);

            time=itemView.findViewById(R.id.timestamp);
            head=itemView.findViewById(R.id.iv_userhead);
            status=itemView.findViewById(R.id.msg_status);
            ack=itemView.findViewById(R.id.tv_ack);
            delivered=itemView.findViewById(R.id.tv_delivered);
            progress=itemView.findViewById(R.id.pb_sending);
            picture=itemView.findViewById(R.id.iv_send_Picture);
            giftName=itemView.findViewById(R.id.tv_gift_name);
            giftHot=itemView.findViewById(R.id.tv_gift_hot);
            giftValue=itemView.findViewById(R.id.tv_gift_value);
            sendMore=itemView.findViewById(R.id.tv_send_more);
            detailLine=itemView.findViewById(R.id.detail_line);
            pictureRow=itemView.findViewById(R.id.row_sent_pic);
        }
    }

    /**
     * The received gift card. buyLayout wraps the purchase control that buyGift labels, so hiding
     * one without the other can leave an empty frame or an orphan label.
     */
    public static class CardViewHolder extends RecyclerView.ViewHolder
    {
        public TextView time;
        public ImageView head;
        public TextView receiveName;
        public TextView content;
        public LinearLayout messageLayout;
        public ImageView picture;
        public LinearLayout pictureRow;
        public TextView giftName;
        public TextView giftHot;
        public TextView giftValue;
        public TextView detail;
        public TextView buyGift;
        public View detailLine;

        // 购买礼物
        public FrameLayout buyLayout;

        public CardViewHolder(View itemView)
        {
            super(itemView);

            time=itemView.findViewById(R.id.timestamp);
            head=itemView.findViewById(R.id.iv_userhead);
            receiveName=itemView.findViewById(R.id.tv_receive_name);
            content=itemView.findViewById(R.id.tv_chatcontent);
            messageLayout=itemView.findViewById(R.id.ll_received_message);
            picture=itemView.findViewById(R.id.iv_receive_Picture);
            pictureRow=itemView.findViewById(R.id.row_recv_pic);
            giftName=itemView.findViewById(R.id.tv_gift_name);
            giftHot=itemView.findViewById(R.id.tv_gift_hot);
            giftValue=itemView.findViewById(R.id.tv_gift_value);
            detail=itemView.findViewById(R.id.tv_detail);
            buyGift=itemView.findViewById(R.id.tv_buy_gift);
            detailLine=itemView.findViewById(R.id.detail_line);
            buyLayout=itemView.findViewById(R.id.fl_buy_gift);
        }
    }

    /**
     * 文本发送消息的ViewHolder
     */
    public static class SendTextViewHolder extends RecyclerView.ViewHolder {


        public TextView time;
        public ImageView head;
        public TextView content;
        public ImageView failIcon;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progress;

        /**
         * Failure is shown through imv_send_fail, not msg_status as in the other sent text
         * holders, so the binding code for this holder differs from theirs.
         */
        public SendTextViewHolder(View itemView) {
            super(itemView);

            time = itemView.findViewById(R.id.tv_time);

            head = itemView.findViewById(R.id.sdv_head);

            content = itemView.findViewById(R.id.tv_chatcontent);

            failIcon = itemView.findViewById(R.id.imv_send_fail);

            ack = itemView.findViewById(R.id.tv_ack);

            delivered = itemView.findViewById(R.id.tv_delivered);
            progress = itemView.findViewById(R.id.pb_sending);
        }

    }


    /**
     * 群通知的Holder
     */
    public static class GroupNoticeHolder extends RecyclerView.ViewHolder
    {
        public TextView time;
        public TextView groupNoticeText;

        /**
         * Only a time and a notice text, with no avatar or sender name, so binding code must not
         * touch head or name views here.
         */
        public GroupNoticeHolder(View itemView)
        {
            super(itemView);

            time=itemView.findViewById(R.id.timestamp);
            groupNoticeText=itemView.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * 群通知的Holder
     */
    public static class GroupNoticeAltHolder extends RecyclerView.ViewHolder
    {
        public TextView time;
        public TextView notice;

        /**
         * Looks up the same ids as GroupNoticeHolder, so both can bind one notice layout. They
         * differ only in the field name used for the text.
         */
        public GroupNoticeAltHolder(View itemView)
        {
            super(itemView);

            time=itemView.findViewById(R.id.timestamp);
            notice=itemView.findViewById(R.id.tv_group_notice);
        }

    }
    /**
     * 接收到的文本消息的ViewHolder
     */
    public static  class ReceivedMessageViewHolder extends RecyclerView.ViewHolder {

        public TextView time;
        public ImageView head;
        public TextView receiveName;
        public TextView content;
        public RelativeLayout picRow;
        public LinearLayout messageLayout;
        /**
         * The picture row here is a RelativeLayout. The layout's row_recv_pic must be one for this
         * holder, while other holders read the same id as a LinearLayout.
         */
        public ReceivedMessageViewHolder(View itemView) {
            super(itemView);

            time = itemView.findViewById(R.id.timestamp);

            head = itemView.findViewById(R.id.iv_userhead);

            receiveName = itemView.findViewById(R.id.tv_receive_name);

            content = itemView.findViewById(R.id.tv_chatcontent);

            picRow = itemView.findViewById(R.id.row_recv_pic);

            messageLayout=itemView.findViewById(R.id.ll_received_message);
        }
    }



    /**
     * 点击位置消息时打开地图
     */
    public class LocationClickListener implements android.view.View.OnClickListener {

        /**
         * Read in onClick through latitude and longitude, so it must be non-null by the time the
         * row is tapped.
         */
        public LatLng latLng;
        public String address;

        /**
         * Keeps the references as given, without copying. Reusing the same listener for another
         * row means replacing both fields together.
         */
        public LocationClickListener(LatLng latLng, String address) {

            this.latLng = latLng;
            this.address = address;
        }

        /**
         * Reads latLng and address when the tap happens, not when the listener is built, so a
         * later change to either field changes where the map opens.
         */
        @Override
        public void onClick(View view) {
            // Drops a tap that follows the previous one too quickly, so a double tap cannot open
            // the map twice.
            if (ClickFilter.isFastClick()) {
                return;
            }
            ((MapNavigator) null).openMap(ChatActivityAdapter.getContext2(ChatActivityAdapter.this), "" + latLng.latitude, "" + latLng.longitude, address, true, new DataCallback<MapAddressResultData>() {
                // The map result is ignored. Picking an address in the map screen changes nothing
                // in this chat.
                @Override
                public void getData(MapAddressResultData result) {
                }
            });
        }
    }

    /**
     * Receives only the tapped user's id. Any lookup of that user is left to the implementer.
     */
    public interface OnUserClickListener {
        void onResult(String userId);
    }

}
