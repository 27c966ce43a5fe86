/*
 * Shows a list of entrances as a drop-down popup whose rows display an icon and text and either
 * trigger sharing or open a URL. The constructor stores the list and builds a RecyclerView content
 * view with the inner adapter, which reads the shared entrances list and the listener set by
 * setListener. Showing through the showAsDropDown override dims the current activity window, and
 * the dismiss listener restores full opacity; showAtLocation is not overridden and so does not
 * dim.
 */
package app.entrance;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.notify.UrlRouter;
import com.bumptech.glide.Glide;
import app.util2.AppContext;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.recycleview.divider.SimpleDivider;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.qianfanyun.skinlibrary.bean.config.Entrance;

import java.util.List;

public class TakeUpPopup extends PopupWindow {
    private Context context;
    private RecyclerView recyclerView;
    private TakeUpAdapter adapter;
    private View anchorView;
    /**
     * Read directly by the adapter at bind time; positions index into it, so changing its contents
     * needs a matching notify on the adapter.
     */
    private List<Entrance> entrances;
    /**
     * Optional; when null, tapping a share entry only dismisses the popup.
     */
    private ActionCallback listener;
    private WindowManager windowManager;

    public TakeUpPopup(Context context, List<Entrance> entrances) {
        super(context);
        this.context = context;
        this.entrances = entrances;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        initView();
    }

    private void initView() {
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.layout_popup_take_up, null, false);
        adapter = new TakeUpAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        SimpleDivider simpleDivider = new SimpleDivider(Color.parseColor("#efefef"), 1, 0, 0);
        recyclerView.addItemDecoration(simpleDivider);
        setContentView(recyclerView);
        setAnimationStyle(R.style.popup_window_fade);
        setBackgroundDrawable(ContextCompat.getDrawable(context, com.quadalio.baidu.R.color.transparent));
        // Focusable plus outside-touchable lets a tap outside or the back key dismiss the popup,
        // which runs the dismiss listener below.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Restoring alpha here covers every way the popup closes, including the dismiss() after a
        // row tap.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        update();
    }

    private void showBackdrop(IBinder token) {
        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        p.format = PixelFormat.TRANSLUCENT;
        p.type = WindowManager.LayoutParams.FIRST_SUB_WINDOW;
        p.token = token;
        p.windowAnimations = android.R.style.Animation_Toast;
        anchorView = new View(context);
        anchorView.setBackgroundColor(0x7F000000);
        anchorView.setFitsSystemWindows(false);
        windowManager.addView(anchorView, p);
    }

    private void dismissBackdrop() {
        if (anchorView != null) {
            windowManager.removeView(anchorView);
            anchorView = null;
        }
    }

    /**
     * The adapter reads this field at click time, not bind time, so it can be set any time before
     * a share row is tapped.
     */
    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    public class TakeUpAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_take_up, viewGroup, false);
            return new BaseViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int pos) {
            final Entrance entrance = entrances.get(pos);
            ImageView imageView = (ImageView) holder.getView(R.id.imv_entrance);
            LinearLayout llRoot = (LinearLayout) holder.getView(com.quadalio.baidu.R.id.ll_root);
            // Entries without an icon URL use a local mipmap looked up by name and tinted with the
            // entry's tint color; otherwise Glide loads the remote icon.
            if (TextUtils.isEmpty(entrance.getIconUrl())) {
                imageView.setImageDrawable(EntranceUtils.getTintedDrawable(context, entrance.getIcon(), entrance.getTintColor()));
            } else {
                Glide.with(context).load(entrance.getIconUrl()).into(imageView);
            }
            TextView tvDesc = (TextView) holder.getView(R.id.tv_entrance);
            tvDesc.setText(entrance.getText());
            llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String direct = entrance.getDirect();
                    // Share links go to the listener instead of the router; every other direct,
                    // including an empty one, is passed to UrlRouter.
                    if (EntranceUtils.isShareLink(direct)) {
                        if (listener != null) {
                            listener.onShare();
                        }
                    } else {
                        UrlRouter.openUrlNoExtras(context, direct, false);
                    }
                    // Runs after either branch, so the popup closes on every tap and the dismiss
                    // listener restores the window alpha.
                    dismiss();
                }
            });
            final String longPressLink = entrance.getLong_press_link();
            // A long-press handler is attached only when the entry has a long-press link.
            if (!TextUtils.isEmpty(longPressLink)) {
                llRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                       UrlRouter.openUrlNoExtras(context, longPressLink, false);
                        // Returning true consumes the long press so the click handler does not
                        // also fire.
                        return true;
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return entrances.size();
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Dims before showing so the 0.7 alpha is in place as the popup appears; dismissal sets it
        // back to 1.
        setWindowAlpha(0.7f);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    private void setWindowAlpha(float alpha) {
        // Acts on whatever activity AppContext reports as current, not on the context passed to
        // the constructor; alpha runs from 0 to 1.
        WindowManager.LayoutParams lp = AppContext.getCurrentActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        AppContext.getCurrentActivity().getWindow().setAttributes(lp);
    }
}
