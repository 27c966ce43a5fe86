/*
 * Each item is a plain TextView built in code and labelled from a code-to-label table. The click
 * listener captures the option code at bind time but reads the adapter position at click time. A
 * tap either copies the share link here and dismisses, or turns the code into a Message through a
 * second table and hands it to the dialog's handler, so every other action is run by the handler's
 * owner. A copy-link tap copies nothing until setLocalShareEntity has supplied an entity with a
 * link.
 */
package com.belrivel.forum.wedgit.share.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.webview.LocalShareEntity;

import java.util.List;

/**
 * The second row of ShareDialog: the option codes its builder lists (1 refresh, 2 copy link, 4 moments,
 * 7 sms, 8 save picture, 9 and 14 browser, 10 report, 12 edit, 13 delete thread, 15 Qzone, 16 delete).
 * A tap sends the dialog's handler the message of that option (7, 12 and 13 with the item's position in
 * arg1); copying the link is done here and closes the dialog with MSG_DISMISS.
 */
public class ShareManagerAdapter extends RecyclerView.Adapter<ShareManagerAdapter.ViewHolder> {

    /**
     * This value lies outside the option codes, so the handler can tell a dismiss apart from an
     * option message.
     */
    public static final int MSG_DISMISS = 999;

    /**
     * Maps option codes to labels. A code with no entry, such as 11, shows an empty label.
     */
    private static final SparseArray<String> LABELS = new SparseArray<>();
    /** Option code to handler message; an option not listed sends its own code. */
    private static final SparseIntArray MESSAGES = new SparseIntArray();

    static {
        LABELS.put(1, "刷新");
        LABELS.put(2, "复制链接");
        LABELS.put(3, "微信");
        LABELS.put(4, "朋友圈");
        LABELS.put(5, "QQ好友");
        LABELS.put(6, "微博");
        LABELS.put(7, "短信");
        LABELS.put(8, "保存图片");
        LABELS.put(9, "浏览器打开");
        LABELS.put(10, "举报");
        LABELS.put(12, "编辑");
        LABELS.put(13, "删除");
        LABELS.put(14, "浏览器打开");
        LABELS.put(15, "QQ空间");
        LABELS.put(16, "删除");
        // Code 8 is sent as message 11, and code 9 as message 14, so both browser codes reach the
        // handler as 14.
        MESSAGES.put(8, 11);
        MESSAGES.put(9, 14);
    }

    private final Context context;
    private final Handler handler;
    private final List<Integer> options;
    private LocalShareEntity localShareEntity;

    public ShareManagerAdapter(Context context, Handler handler, List<Integer> options) {
        this.context = context;
        this.handler = handler;
        this.options = options;
    }

    public void setLocalShareEntity(LocalShareEntity localShareEntity) {
        this.localShareEntity = localShareEntity;
    }

    @Override
    public int getItemCount() {
        // A null list shows no items.
        return options == null ? 0 : options.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        // 12 dp of padding in pixels, truncated: 36 px at density 3.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        label.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(label);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final int option = options.get(position);
        holder.label.setText(LABELS.get(option, ""));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, so it reflects moves since binding.
                // It is NO_POSITION (-1) if the item has been removed.
                onItemClick(option, holder.getAdapterPosition());
            }
        });
    }

    private void onItemClick(int option, int position) {
        if (option == 2) {
            copyLink();
            // The dismiss is sent even when copyLink found nothing to copy.
            handler.sendEmptyMessage(MSG_DISMISS);
            return;
        }
        // The option code is the default: option 10 sends message 10, and option 8 sends 11.
        Message message = Message.obtain(handler, MESSAGES.get(option, option));
        // The position goes into arg1 for every option sent here.
        message.arg1 = position;
        message.sendToTarget();
    }

    private void copyLink() {
        if (localShareEntity == null) {
            return;
        }
        // The entity's url is used first. The webview url is the fallback only when url is null or
        // empty.
        String link = TextUtils.isEmpty(localShareEntity.getUrl()) ? localShareEntity.getWebviewUrl() : localShareEntity.getUrl();
        // With no link at all, nothing is copied and no toast shows.
        if (TextUtils.isEmpty(link)) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView label;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The item view is the TextView itself, as onCreateViewHolder builds it.
            label = (TextView) itemView;
        }
    }
}
