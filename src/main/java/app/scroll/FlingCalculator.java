/*
 * Converts between fling velocity and the distance a fling travels, using a log-based decay curve
 * scaled by scroll friction and screen density; getFlingVelocity is the exact inverse of
 * getFlingDistance. An instance must be built first, since the constructor sets the shared
 * physical coefficient.
 */
package app.scroll;

import android.content.Context;
import android.view.ViewConfiguration;

public class FlingCalculator {
    /**
     * Decay exponent, about 2.358; the distance formula raises by decay/(decay-1), about 1.736.
     */
    private static float sFlingDecay = (float) (Math.log(0.78) / Math.log(0.9));
    private static float sScrollFriction = ViewConfiguration.getScrollFriction();
    private static float sPhysicalCoeff;

    public FlingCalculator(Context context) {
        final float ppi = context.getResources().getDisplayMetrics().density * 160.0f;
        // earth gravity in inches per second squared
        sPhysicalCoeff =
                ppi * 386.0878f * 0.84f;
    }
    private double computeDeceleration(int velocity) {
        return Math.log(INFLEXION * Math.abs(velocity) / (sScrollFriction * sPhysicalCoeff));
    }
    private static final float INFLEXION = 0.35f;
    private double computeTimeFromDistance(double distance) {
        return (sFlingDecay - 1.0) * Math.log(distance /
                (sScrollFriction * sPhysicalCoeff)) / sFlingDecay;
    }

    public double getFlingDistance(int velocity) {
        double l = computeDeceleration(velocity);
        final double decelMinusOne = sFlingDecay - 1.0;
        // Velocity 0 gives log 0, negative infinity, so exp yields distance 0; the sign of the
        // velocity is dropped.
        return sScrollFriction * sPhysicalCoeff * Math.exp((sFlingDecay / decelMinusOne) * l);
    }

    public int getFlingVelocity(double distance){
        double l = computeTimeFromDistance(distance);
        // Undoes getFlingDistance: the (decay-1)/decay factor flips the exponent, then dividing by
        // INFLEXION recovers the speed; distance 0 gives velocity 0.
        return Math.abs((int) (Math.exp(l) * sScrollFriction * sPhysicalCoeff / INFLEXION));
    }
}
