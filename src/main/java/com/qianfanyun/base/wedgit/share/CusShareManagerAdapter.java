/*
 * Binds a list of CusShareEntity items as plain centred labels and turns each tap into a Handler
 * message or a local action. Items whose ext is in CODES become a message whose what is that code.
 * A copy item writes to the clipboard, and a link item loads into the web view. Copy does nothing
 * until setLocalShareEntity has been called, and link items need setWebView. The viewMaster and
 * order toggles keep their state here across taps, not in the entities.
 */
package com.qianfanyun.base.wedgit.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.CusShareEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.web.IWebView;

/**
 * The second row of the forum share dialog: what can be done with the shared content (copy its link,
 * refresh, collect, ...) and the items a web page sets (CusShareEvent). A tap sends the dialog's handler
 * the item's message code, which ForumShareDialog turns into a ShareCallback call; "view_master" and
 * "order" pass the new state in arg1. Copying the link is done here; an item with a link of its own
 * opens it in the web page given by setWebView; these close the dialog with MSG_DISMISS.
 */
public class CusShareManagerAdapter extends RecyclerView.Adapter<CusShareManagerAdapter.ViewHolder> {

    /**
     * Has the same value as ShareDialogAdapter.MSG_SHARED.
     */
    public static final int MSG_DISMISS = 999;

    /**
     * Maps an item's ext to the message code sent to the handler. An ext that is neither here nor
     * "copy" falls through to the link branch.
     */
    private static final Map<String, Integer> CODES = new HashMap<>();

    static {
        CODES.put("refresh", 10);
        CODES.put("view_master", 12);
        CODES.put("order", 13);
        CODES.put("collect", 14);
        CODES.put("remark_name", 15);
        CODES.put("blacklist", 16);
        CODES.put("save_photo", 17);
        CODES.put("make_poster", 18);
    }

    private final Context context;
    private final Handler handler;
    private List<CusShareEntity> items;
    private IWebView webView;
    private LocalShareEntity localShareEntity;
    /** Set when the dialog shares a picture or local content: copying then gives its share word. */
    private boolean shareMode;
    /**
     * Holds 0 or 1 and is flipped on each tap of its item, then sent in arg1. It starts at 0, so
     * the first tap sends 1. The order field works the same way.
     */
    private int viewMaster;
    private int order;

    public CusShareManagerAdapter(Context context, Handler handler, List<CusShareEntity> items) {
        this.context = context;
        this.handler = handler;
        this.items = items;
    }

    public void setData(List<CusShareEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setWebView(IWebView webView) {
        this.webView = webView;
    }

    public void setShareMode(boolean shareMode) {
        this.shareMode = shareMode;
    }

    public void setLocalShareEntity(LocalShareEntity localShareEntity) {
        this.localShareEntity = localShareEntity;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        // 12 dp in pixels, for example 36 px at density 3.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        label.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(label);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CusShareEntity item = items.get(position);
        String title = item.getTitle();
        // An order item with no title of its own takes one from the current order state: one text
        // for 0, another for 1. The label is set only on bind, so it changes after a tap only when
        // the row is bound again.
        if ("order".equals(item.getExt()) && TextUtils.isEmpty(title)) {
            title = order == 0 ? "倒序查看" : "正序查看";
        }
        holder.label.setText(title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(item);
            }
        });
    }

    private void onItemClick(CusShareEntity item) {
        String ext = item.getExt();
        if ("copy".equals(ext)) {
            copyLink();
        } else if (CODES.containsKey(ext)) {
            // Message.obtain makes the handler the target, so sendToTarget below delivers the
            // message there.
            Message message = Message.obtain(handler, CODES.get(ext));
            if ("view_master".equals(ext)) {
                viewMaster = 1 - viewMaster;
                message.arg1 = viewMaster;
            } else if ("order".equals(ext)) {
                order = 1 - order;
                message.arg1 = order;
            }
            message.sendToTarget();
            // Coded items return without sending MSG_DISMISS, so the handler decides whether the
            // dialog closes.
            return;
        } else if (!TextUtils.isEmpty(item.getLink()) && webView != null) {
            webView.loadUrl(item.getLink());
        }
        // Reached after a copy, after loading a link, and for items that match nothing. Those last
        // items only close the dialog.
        handler.sendEmptyMessage(MSG_DISMISS);
    }

    private void copyLink() {
        if (localShareEntity == null) {
            return;
        }
        // The url is used first, and webviewUrl is the fallback when it is empty.
        String text = TextUtils.isEmpty(localShareEntity.getUrl()) ? localShareEntity.getWebviewUrl() : localShareEntity.getUrl();
        if (shareMode && !TextUtils.isEmpty(localShareEntity.getShareWord())) {
            text = localShareEntity.getShareWord();
        }
        // With nothing to copy, the clipboard is left alone and no toast is shown.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", text));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView label;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            label = (TextView) itemView;
        }
    }
}
