/*
 * Floating magnet view whose content comes from an inflated layout, with the number text,
 * background image, ring progress and failure row exposed as public fields for callers to update.
 * FloatingViewManager creates one each time show finds no existing view.
 */
package app.floatview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.floatview.FloatingMagnetView;
import com.belrivel.forum.wedgit.sectorprogressview.ColorfulRingProgressView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RTextView;

public class FloatingPublishView extends FloatingMagnetView {

    public RTextView numberText;
    public RImageView backgroundImage;
    public ColorfulRingProgressView progressView;
    public LinearLayout failedLayout;
    public View contentView;

    public FloatingPublishView(Context context) {
        this(context, R.layout.layout_publish_floatview);
    }

    /**
     * A custom layout must contain the same ids, or the matching fields stay null.
     */
    public FloatingPublishView(Context context, int layoutId) {
        super(context, null);
        // Inflates the layout as children of this view; bindViews must come after so the ids can
        // be found.
        inflate(context, layoutId, this);
        bindViews();
    }

    private void bindViews() {
        numberText = findViewById(R.id.tv_number);
        backgroundImage = findViewById(R.id.image_bg);
        progressView = findViewById(R.id.progress_floatview);
        failedLayout = findViewById(R.id.ll_failed);
    }

}
