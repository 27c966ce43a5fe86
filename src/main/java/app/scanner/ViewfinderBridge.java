package app.scanner;

import com.belrivel.forum.scanner.view.ViewfinderView;

import g.l.b.m_2;
import g.l.b.n_2;

/**
 * Adapts the n_2 callback to the viewfinder, passing each m_2 point straight to addResultPoint.
 */
public final class ViewfinderBridge implements n_2 {
    private final ViewfinderView viewfinderView;

    public ViewfinderBridge(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void a(m_2 resultPoint) {
        viewfinderView.addResultPoint(resultPoint);
    }
}
