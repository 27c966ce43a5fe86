// Stand-in for the Tencent GDT ads SDK (com.qq.e.union:union, not served; an ad service is not rebuilt): a rendered native express ad (none is ever loaded here).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;

public class NativeExpressADView extends FrameLayout {

    public NativeExpressADView(Context context) {
        super(context);
    }

    /**
     * Empty, so neither onRenderSuccess nor onRenderFail follows; in GDT render reports one of
     * them.
     */
    public void render() {
    }

    public void destroy() {
        removeAllViews();
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
