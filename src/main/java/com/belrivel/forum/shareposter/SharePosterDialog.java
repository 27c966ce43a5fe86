/*
 * Only names the layout for BaseDialogFragment; nothing else here changes the base dialog.
 */
package com.belrivel.forum.shareposter;

import com.belrivel.forum.R;
import com.qianfanyun.base.base.BaseDialogFragment;

/**
 * The share-poster dialog, built from fragment_dialog_share_poster.
 */
public class SharePosterDialog extends BaseDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_share_poster;
    }
}
