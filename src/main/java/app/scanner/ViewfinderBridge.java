package app.scanner;

import com.belrivel.forum.scanner.view.ViewfinderView;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * Adapts ZXing's result point callback to the viewfinder, passing each point straight to addResultPoint.
 */
public final class ViewfinderBridge implements ResultPointCallback {
    private final ViewfinderView viewfinderView;

    public ViewfinderBridge(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint resultPoint) {
        viewfinderView.addResultPoint(resultPoint);
    }
}
