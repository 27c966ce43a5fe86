/*
 * Binds a list footer's four views to one numeric state. The constructor looks the views up once,
 * and bindState is called for each new state to show at most one of them.
 */
package com.qianfanyun.base.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrivel.forum.R;
import com.qianfanyun.base.BaseView;

/**
 * The last row of a paged list (item_footer): loading (1103), "load more" to tap (1104), no more
 * (1105), failed with "try again" to tap (1106), or nothing shown (1107 and any other state).
 */
public class FooterHolder extends BaseView {

    /** Asked for the next page when "load more" is tapped. */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public final ProgressBar progressView;
    public final TextView loadMoreView;
    public final TextView noMoreView;
    public final TextView againView;

    public FooterHolder(View itemView) {
        // The views are found once here and held in final fields, so bindState does no lookups.
        super(itemView);
        progressView = itemView.findViewById(R.id.pro_footer);
        loadMoreView = itemView.findViewById(R.id.tv_footer_loadmore);
        noMoreView = itemView.findViewById(R.id.tv_footer_nomore);
        againView = itemView.findViewById(R.id.tv_footer_again);
    }

    public void bindState(int state) {
        // Each call sets every view again, so a view shown for an earlier state is hidden. For
        // example, 1105 after 1103 hides the progress bar and shows only the no-more text.
        progressView.setVisibility(state == 1103 ? View.VISIBLE : View.GONE);
        loadMoreView.setVisibility(state == 1104 ? View.VISIBLE : View.GONE);
        noMoreView.setVisibility(state == 1105 ? View.VISIBLE : View.GONE);
        againView.setVisibility(state == 1106 ? View.VISIBLE : View.GONE);
    }
}
