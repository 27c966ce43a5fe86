/*
 * Shows a single text view holding the integer that newInstance stores under "POSITION". initData
 * hides the loading view and, when arguments exist, writes that number as text.
 */
package com.belrivel.forum.fragment.forum;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.belrivel.forum.R;
import com.qianfanyun.base.BaseFragment;

public class FilterTypeFragment extends BaseFragment {
    @BindView(R.id.tv_text)
    public TextView tv_text;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filter_type;
    }

    @Override
    public void initData() {
        loadingView.dismissLoadingView();

        if (getArguments() != null) {
            int param = getArguments().getInt("POSITION");

            // Concatenating with an empty string turns the int into its decimal text, for example
            // 3 becomes "3".
            tv_text.setText(""+  param );

        }
    }

    /**
     * Stores type under the "POSITION" key that initData reads back.
     */
    public static FilterTypeFragment newInstance(int type) {
        FilterTypeFragment fragment = new FilterTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("POSITION", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
