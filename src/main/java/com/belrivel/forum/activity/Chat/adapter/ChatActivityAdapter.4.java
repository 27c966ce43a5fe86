package com.belrivel.forum.activity.Chat.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.FileUtils;
import com.hyphenate.util.TextFormater;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.ShowNormalFileActivity;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.belrivel.forum.activity.photo.PhotoSeeAndSaveChatActivity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfMessage;
import app.chat.message.AppConfig;
import app.util.AvatarImageLoader;
import app.setting.base.AppSettings;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.net.url.media.ImageUtil;
import app.common.database.user.UserManager;
import app.chat.notify.UrlRouter;
import app.image.ImageLoader;
import app.image.ImageOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_CARD_RECEIVED = 38;
    private static final int TYPE_CARD_SENT = 39;
    private static final int TYPE_CODE_40 = 40;
    private final ColorDrawable TRANSPARENT_PLACEHOLDER = new ColorDrawable(Color.parseColor("#00000000"));
    private final ClipboardManager clipboardManager;
    private final Context context;
    private final LayoutInflater inflater;
    private final Handler handler;
    public Map<String, ChatActivityAdapter.ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    private final EMConversation conversation;
    private final String userId;
    private final String peerName;
    private final String sessionName;

    private String chatTitle;
    private final String avatarUrl;
    private EMMessage[] messages = null;
    private final List<String> emImageUrls = new ArrayList<>();
    private final List<String> imageUrlList = new ArrayList<>();
    private       boolean                                                  isBusy     = false;
    private static final int                                               TYPE_TEXT  = 0;
    private static final int                                               TYPE_MARK_R  = 3;
    private static final int                                               TYPE_IMAGE = 4;
    private static final int                                               TYPE_CARD  = 5;
    private static final int                                               TYPE_VOICE = 10;
    private static final int                                               TYPE_GIF = 13;
    private static final int                                               TYPE_CODE_14 = 14;
    private static final int                                               TYPE_CODE_17 = 17;
    private static final int                                               TYPE_CODE_18 = 18;
    private static final int                                               TYPE_CODE_25 = 25;

    private              Custom2btnDialog                                  confirmDialog;

    private static final String TAG = "ChatActivityAdapter";

    public interface MessageItemListener {

        void onAction(String action, String msgId);
    }

    /**
     * Binds a received file message. A name ending in ".GIF" is shown as a sized, animated image;
     * anything else is shown as a file tile with its name and size. The downloaded/not-downloaded
     * label is always set from whether the local file exists.
     */
    private void bindReceiveFile(RecyclerView.ViewHolder holder, final int position, final EMMessage message) {
        ChatActivityAdapter.ReceivedFileViewHolder fileHolder = (ChatActivityAdapter.ReceivedFileViewHolder) holder;
        bindTimestampNew(fileHolder.time, position);
        bindAvatar(message, fileHolder.head);
        bindReceiverName(message, fileHolder.fromName);
        final EMNormalFileMessageBody fileMsgBody = (EMNormalFileMessageBody) message.getBody();
        final String listedFilePath = fileMsgBody.getLocalUrl();
        fileHolder.sdv_gif_receive.setVisibility(View.VISIBLE);

        // The match is case-sensitive: only an upper-case ".GIF" suffix takes the image path, and
        // any other name is shown as a plain file.
        if(fileMsgBody.getFileName()
                .endsWith(".GIF")){
            fileHolder.file_content.setVisibility(View.GONE);
            fileHolder.sdv_gif_receive.setVisibility(View.VISIBLE);
            // GIF file names carry their size as "{width,height}.GIF"
            String str1 = fileMsgBody.getFileName().replace("{", "");
            String str2 = str1.replace("}.GIF","");
            Coordinates bs = new Coordinates();
            bs.height = 0;
            bs.width = 0;
            // A malformed name leaves width and height at 0, and the size is still computed from
            // those zeros, so the bind never fails on a bad name.
            try {

                String[] sizeParts = str2.split(",");
                // A name with no comma yields one part, so both dimensions stay 0 rather than
                // throwing on a missing index.
                if (sizeParts.length > 1) {
                    bs.width = Integer.parseInt(sizeParts[0]);
                    // Spaces are removed from the height part only, so "240, 160" parses but "
                    // 240,160" still throws NumberFormatException.
                    bs.height = Integer.parseInt(sizeParts[1].replace(" ",""));
                }

            }catch (NumberFormatException e){
                e.printStackTrace();
            }
            Logger.log("adapter","width==>"+bs.width+"==>height==>"+bs.height);
            Coordinates c = computeImageSize(bs);
            android.widget.FrameLayout.LayoutParams mm = new android.widget.FrameLayout.LayoutParams((int)c.width,(int)c.height);
            fileHolder.sdv_gif_receive.setLayoutParams(mm);
            Uri uri;
            // Prefer the local copy when it exists on disk, and otherwise fall back to the remote
            // URL; the "" prefix turns a null remote URL into the text "null" instead of a null
            // argument.
            if(new File(listedFilePath).exists()){
                uri = Uri.parse("file://"+ImageUtil.getLocalPath(listedFilePath));
            }else{
                uri = Uri.parse("" + fileMsgBody.getRemoteUrl());
            }
            ImageLoader.instance.loadUriWithOptions(fileHolder.sdv_gif_receive, uri, ImageOptions.companion.centerCrop().error(R.color.color_c3c3c3).placeholderDrawable(TRANSPARENT_PLACEHOLDER).build());

            fileHolder.sdv_gif_receive.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Logger.log("setOnLongClickListener","sdv_gif_receive");
                    // The long-press menu for a received GIF gets the resolved uri and the
                    // TYPE_MARK_R code.
                    showLongPressMenu(ChatActivityAdapter.this,fileHolder.sdv_gif_receive,uri,TYPE_MARK_R,position);
                    return true;

                }
            });

            fileHolder.sdv_gif_receive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String picUrls;
                    // This must pick the same path form that was stored in the image URL list, or
                    // contains() fails and the preview never opens.
                    if(new File(listedFilePath).exists()){
                        picUrls = listedFilePath;
                    }else{
                        picUrls = "" + fileMsgBody.getRemoteUrl();
                    }

                    // The preview opens only when this image is in the adapter's URL list, and it
                    // starts at that image's index within the whole list.
                    if(getEmImageUrls(ChatActivityAdapter.this).size()>0 && getEmImageUrls(ChatActivityAdapter.this).contains(picUrls)){
                        List<PhotoPreviewEntity> photoList = new ArrayList<>();
                        for(int i = 0;i<getEmImageUrls(ChatActivityAdapter.this).size();i++){
                            PhotoPreviewEntity entity = new PhotoPreviewEntity();
                            entity.src = (String) getEmImageUrls(ChatActivityAdapter.this).get(i);
                            photoList.add(entity);
                        }
                        if (photoList.size() > 0) {
                            PhotoSeeAndSaveChatActivity.navToActivity(getContext2(ChatActivityAdapter.this), photoList, getEmImageUrls(ChatActivityAdapter.this).indexOf(picUrls),true);
                        }
                    }



                }
            });

        }else{

            fileHolder.file_content.setVisibility(View.VISIBLE);
            fileHolder.sdv_gif_receive.setVisibility(View.GONE);
            fileHolder.tv_file_name.setText("" + fileMsgBody.getFileName());
            fileHolder.tv_file_size.setText("" + TextFormater.getDataSize(fileMsgBody.getFileSize()));
            fileHolder.file_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    File file = new File(listedFilePath);
                    if (file.exists()) {
                        FileUtils.openFile(file, (Activity) getContext2(ChatActivityAdapter.this));
                    } else {
                        getContext2(ChatActivityAdapter.this).startActivity(new Intent(getContext2(ChatActivityAdapter.this), ShowNormalFileActivity.class).putExtra("msgbody", fileMsgBody));
                    }
                    // Tapping the file sends a read receipt only when the information-call setting
                    // is 1, and only for one-to-one messages that were received and not yet acked;
                    // group and chat-room messages are skipped.
                    if (AppSettings.getInstance().getInformationIsShowCall() == 1) {
                        // acknowledge a received one-to-one message as read
                        if (message.direct() == EMMessage.Direct.RECEIVE && !message.isAcked()
                                && message.getChatType() != EMMessage.ChatType.GroupChat && message.getChatType() != EMMessage.ChatType.ChatRoom) {
                            try {
                                EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }
                        }
                    }


                }
            });
        }



        String Have_downloaded = context.getResources().getString(R.string.Have_downloaded);
        String Did_not_download = context.getResources().getString(R.string.Did_not_download);
        // show the file state
        File file = new File(listedFilePath);
        if (file.exists()) {
            fileHolder.tv_file_state.setText(Have_downloaded);
        } else {
            fileHolder.tv_file_state.setText(Did_not_download);
        }
    }

    /**
     * Binds a sent file message. It uses the current user's avatar, which opens their own home
     * page, shows the delivery status, and shows either a GIF preview or a file tile plus a
     * send-progress state.
     */
    private void bindSentFile(RecyclerView.ViewHolder holder, final int position, final EMMessage message) {
        ChatActivityAdapter.SentFileViewHolder tv = ( ChatActivityAdapter.SentFileViewHolder) holder;
        bindTimestampNew(tv.time, position);
        AvatarImageLoader.instance.loadAvatar(tv.head, Uri.parse(""+avatarUrl));
        tv.head.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext2(ChatActivityAdapter.this), PersonHomeActivity.class);
                intent.putExtra("uid",""+UserManager.getCurrentUser().getUid());
                getContext2(ChatActivityAdapter.this).startActivity(intent);
            }
        });



        bindStatusText(tv.ack, tv.delivered, message);
        final EMNormalFileMessageBody fileMsgBody = (EMNormalFileMessageBody) message.getBody();
        final String filePath = fileMsgBody.getLocalUrl();
        if(fileMsgBody.getFileName().endsWith(".GIF")){
            tv.file_content.setVisibility(View.GONE);
            tv.gifLayout.setVisibility(View.VISIBLE);

            // GIF file names carry their size as "{width,height}.GIF"
            String str1 = fileMsgBody.getFileName().replace("{", "");
            String str2 = str1.replace("}.GIF","");
            Coordinates bs = new Coordinates();
            bs.height = 0;
            bs.width = 0;
            try {

                String[] sizeParts = str2.split(",");
                if (sizeParts.length > 1) {
                    bs.width = Integer.parseInt(sizeParts[0]);

                    bs.height = Integer.parseInt(sizeParts[1].replace(" ",""));
                }

            }catch (NumberFormatException e){
                e.printStackTrace();
            }

            Logger.log("adapter","width==>"+bs.width+"==>height==>"+bs.height);
            Coordinates c = computeImageSize(bs);
            LinearLayout.LayoutParams mm = new LinearLayout.LayoutParams((int)c.width,(int)c.height);
            tv.sdv_gif.setLayoutParams(mm);

            Uri uri;
            // Unlike the receive side, the choice is made on whether the local path is non-empty,
            // not on whether the file exists, so a sent GIF whose file was removed still loads
            // from the local path.
            if(!StringUtils2.isEmpty(filePath)){
                uri = Uri.parse("file://"+ ImageUtil.getLocalPath(filePath));
            }else{
                uri = Uri.parse("" + fileMsgBody.getRemoteUrl());
            }
            ImageLoader.instance.loadUriWithOptions(tv.sdv_gif, uri, ImageOptions.companion.centerCrop().error(R.color.color_c3c3c3).placeholderDrawable(TRANSPARENT_PLACEHOLDER).build());


            tv.sdv_gif.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Sent GIFs pass no uri and the type code 2 to the long-press menu.
                    showLongPressMenu(ChatActivityAdapter.this,tv.sdv_gif,null,2,position);
                    return true;
                }
            });

            tv.sdv_gif.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int intPos = 0;
                    // The list is searched for the local path first, so a message whose local path
                    // is empty never reaches the remote-URL index branch below.
                    if(getEmImageUrls(ChatActivityAdapter.this).size()>0 && getEmImageUrls(ChatActivityAdapter.this).contains(filePath)){
                        // If the path is empty, the index is taken from the remote URL; indexOf
                        // returns -1 when the URL is absent.
                        if(!StringUtils2.isEmpty(filePath))

                            intPos = getEmImageUrls(ChatActivityAdapter.this).indexOf(filePath);
                        else
                            intPos = getEmImageUrls(ChatActivityAdapter.this).indexOf(fileMsgBody.getRemoteUrl());

                        List<PhotoPreviewEntity> photoList = new ArrayList<>();
                        for(int i = 0;i<getEmImageUrls(ChatActivityAdapter.this).size();i++){
                            PhotoPreviewEntity entity = new PhotoPreviewEntity();
                            entity.src = (String) getEmImageUrls(ChatActivityAdapter.this).get(i);
                            photoList.add(entity);
                        }
                        if (photoList.size() > 0) {
                            PhotoSeeAndSaveChatActivity.navToActivity(getContext2(ChatActivityAdapter.this), photoList, intPos ,true);
                        }

                    }


                }
            });

        }else{
            tv.gifLayout.setVisibility(View.GONE);
            tv.file_content.setVisibility(View.VISIBLE);
            tv.tv_file_name.setText(fileMsgBody.getFileName());
            tv.tv_file_size.setText(TextFormater.getDataSize(fileMsgBody.getFileSize()));
            tv.file_content.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        // open files
                        FileUtils.openFile(file, (Activity) getContext2(ChatActivityAdapter.this));
                    } else {

                        getContext2(ChatActivityAdapter.this).startActivity(new Intent(getContext2(ChatActivityAdapter.this), ShowNormalFileActivity.class).putExtra("msgbody", fileMsgBody));
                    }
                    // The long-press handler is attached only after the first click on the file,
                    // so it has no effect until the item has been tapped once.
                    tv.file_content.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            Toast.makeText(getContext2(ChatActivityAdapter.this), "长按了", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    });
                }
            });
        }




        // The send status controls the retry icon: only FAIL shows it and makes it clickable, and
        // every status other than SUCCESS or FAIL shows the progress bar.
        switch (message.status()) {
            case SUCCESS:
                tv.progressBar.setVisibility(View.GONE);
                tv.percentageText.setVisibility(View.INVISIBLE);
                tv.statusImg.setVisibility(View.INVISIBLE);
                break;

            case FAIL:
                tv.progressBar.setVisibility(View.GONE);
                tv.percentageText.setVisibility(View.INVISIBLE);
                tv.statusImg.setVisibility(View.VISIBLE);
                tv.statusImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A retry resends the same message object at its bound position.
                        retryEmMessage(ChatActivityAdapter.this, message, position);
                    }
                });
                break;

            default:
                tv.statusImg.setVisibility(View.GONE);
                tv.progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Binds a card message from its "card" JSON, using the keys icon, title, desc, right, bottom,
     * url and type.
     */
    private void bindCardMessage(RecyclerView.ViewHolder holder, final int position, final EMMessage message, QfMessage msg) {

        try {
            final ChatActivityAdapter.CardViewHolder baby2 = (ChatActivityAdapter.CardViewHolder) holder;
            bindTimestamp(baby2.time, position);
            bindMessageAvatar(message, msg, baby2.head);

            String icon = "";
            String des = "";
            String hot = "";
            String detail = "";
            String url = "";
            int type = 0;
            String buyNow ="";
            try {
                // the card data is read from the chat message or from the stored message, depending on the mode
                JSONObject json;
                // When messageMode is 1, the card JSON comes from the chat message's "card"
                // attribute; otherwise it comes from the stored QfMessage's extension.
                if (AppConfig.messageMode == 1) {
                    json = message.getJSONObjectAttribute("card");
                } else {
                    json = msg.getJsonObjectExt("card");
                }
                // Every key is optional. A missing key leaves its empty default, and an exception
                // on any key stops reading, so the later fields keep their defaults.
                if(json.has("icon")){
                    icon = json.getString("icon");
                }

                if(json.has("title")){
                    des = json.getString("title");
                }

                if(json.has("desc")){
                    hot = json.getString("desc");
                }

                if(json.has("right")){
                    buyNow = json.getString("right");
                }

                if(json.has("bottom")){
                    detail = json.getString("bottom");
                }
                if(json.has("url")){
                    url = json.getString("url");
                }
                // A type of 1 shows the buy-now button, and any other value, including a missing
                // one, hides it.
                if(json.has("type")){
                    type = json.getInt("type");
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }


            ImageLoader.instance.loadUrlWithOptions(baby2.picture, icon,
                    ImageOptions.companion.centerCrop()
                            .placeholder(R.color.color_c3c3c3)
                            .error(R.color.color_c3c3c3).build());

            baby2.gift_name.setText(des);
            baby2.giftHot.setText(hot);
            baby2.giftValue.setText(buyNow);
            // The detail text and its divider line are shown or hidden together.
            if(!TextUtils.isEmpty(detail)){
                baby2.giftDetail.setVisibility(View.VISIBLE);
                baby2.giftDetail.setText(detail);
                baby2.giftLine.setVisibility(View.VISIBLE);
            }else{
                baby2.giftDetail.setVisibility(View.GONE);
                baby2.giftLine.setVisibility(View.GONE);
            }
            final String  finalUrl = url;
            baby2.giftInfo.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    // A card with no "url" key opens an empty URL.
                    UrlRouter.openUrlNoExtras(getContext2(ChatActivityAdapter.this), finalUrl,false);
                }
            });
            if(type == 1){
                baby2.buyNowLayout.setVisibility(View.VISIBLE);
                baby2.btbuyNow.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        triggerRefresh(ChatActivityAdapter.this);
                    }

                });
            }else{
                baby2.buyNowLayout.setVisibility(View.GONE);
            }


            baby2.giftInfo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showLongPressMenu(ChatActivityAdapter.this,baby2.giftInfo,null,2,position);
                    return true;
                }
            });


        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * A width and height pair in floats; it is truncated to int when layout parameters are built.
     */
    public class Coordinates {
        public float width;
        public float height;
    }
}
