package app.scanner;

import com.belrivel.forum.scanner.view.ViewfinderView;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * Adapts the n_2 callback to the viewfinder, passing each m_2 point straight to addResultPoint.
 */
public final class ViewfinderBridge implements ResultPointCallback {
    private final ViewfinderView viewfinderView;

    public ViewfinderBridge(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void a(ResultPoint resultPoint) {
        viewfinderView.addResultPoint(resultPoint);
    }
}
