/*
 * Lists the publish dialog's entrances, each shown as a title and an icon resolved by entry name
 * from skin resources, and each row handles its own touch sequence. A press starts a shared scale
 * animation, and moving outside the icon-and-title area cancels it. Moving back inside restarts
 * it, and releasing while not cancelled dismisses the dialog and opens the entrance's link. The
 * cancel state is stored on each EntranceEntity rather than on the view.
 */
package com.belrivel.forum.activity.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.entity.EntranceEntity;
import com.belrivel.forum.wedgit.dialog.PublishListDialog;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;

import app.chat.notify.UrlRouter;

import java.util.List;

public class PublishListDialogRecyclerAdapter extends RecyclerView.Adapter<PublishListDialogRecyclerAdapter.ViewHolder> {
    public OnEntranceTouchListener touchListener;
    private static final String TAG = "PublishListDialogRecycl";
    private Animation animation;
    private List<EntranceEntity> entrances;
    private Context context;
    private PublishListDialog dialog;

    public PublishListDialogRecyclerAdapter(List<EntranceEntity> entrances, Context context, PublishListDialog dialog) {
        this.entrances = entrances;
        this.context = context;
        this.dialog = dialog;
        // The single Animation instance is shared by all rows; fillAfter keeps a row scaled until
        // clearAnimation is called on release, cancel or leaving the hit area.
        animation = AnimationUtils.loadAnimation(context, R.anim.scale_big_slow);
        animation.setFillAfter(true);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_publish_list_rc_item, parent, false);
        return new ViewHolder(view);
    }

    public void setTouchListener(OnEntranceTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.titleView.setText(entrances.get(position).getEntrance().getText());
        // The icon is resolved by its entry name through ResourcesHelper instead of by a fixed
        // resource id.
        Drawable drawable = ResourcesHelper.getMipmapDrawableByEntryName(context, entrances.get(position).getEntrance().getIcon());
        holder.iconView.setImageDrawable(drawable);
    }

    @Override
    public int getItemCount() {
        return entrances.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        public TextView titleView;
        public ImageView iconView;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.iv);
            titleView = (TextView) itemView.findViewById(R.id.tv);
            // Each holder acts as its item view's touch listener, so taps are handled here and not
            // through a click listener.
            itemView.setOnTouchListener(this);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The entity is looked up again on each event, so cancel state is read and written on
            // the entry for the row's current position.
            EntranceEntity entrance = entrances.get(getPosition());
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.startAnimation(animation);
                    entrance.setCancel(false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The hit area runs horizontally across the icon and vertically from the
                    // icon's top to the title's bottom, so the whole icon-and-title block counts
                    // as inside.
                    if (event.getX() >= iconView.getLeft() && event.getX() <= iconView.getRight() && event.getY() >= iconView.getTop() && event.getY() <= titleView.getBottom()) {
                        // State changes only on crossing the boundary, so repeated move events
                        // inside or outside do not restart or clear the animation each time.
                        if (entrance.isCancel()) {
                            entrance.setCancel(false);
                            v.startAnimation(animation);
                        }
                    } else {
                        if (!entrance.isCancel()) {
                            entrance.setCancel(true);
                            v.clearAnimation();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    v.clearAnimation();
                    // The dialog is dismissed before the link opens, and a release after leaving
                    // the hit area does neither.
                    if (!entrance.isCancel()) {
                        dialog.dismiss();
                        UrlRouter.openUrlNoExtras(context, entrance.getEntrance().getDirect(), true);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    v.clearAnimation();
                    break;
            }
            // Returning true for every event keeps the row receiving MOVE and UP after DOWN.
            return true;
        }
    }

    public interface OnEntranceTouchListener {
        void onEntranceTouch(View v, int position, MotionEvent event);
    }
}
