/*
 * Gives the position for each animation frame: evaluate maps the fraction t to (1−t)²·start +
 * 2t(1−t)·control + t²·end on each axis, using the fixed control point given to the constructor,
 * so t 0 gives the start and t 1 the end.
 */
package app.forum.core.anim;

import android.animation.TypeEvaluator;
import android.graphics.Point;

/**
 * Moves a point along the quadratic Bezier curve from the start to the end point, bent towards the
 * control point.
 */
public class PointEvaluator implements TypeEvaluator<Point> {
    private final Point controlPoint;

    public PointEvaluator(Point controlPoint) {
        this.controlPoint = controlPoint;
    }

    @Override
    public Point evaluate(float t, Point start, Point end) {
        float u = 1 - t;
        // For example, with start (0,0), control (50,100), end (100,0) and t 0.5, u is 0.5, x = 0
        // + 25 + 25 = 50 and y = 0 + 50 + 0 = 50; the int cast drops any fraction.
        int x = (int) (u * u * start.x + 2 * t * u * controlPoint.x + t * t * end.x);
        int y = (int) (u * u * start.y + 2 * t * u * controlPoint.y + t * t * end.y);
        return new Point(x, y);
    }
}
