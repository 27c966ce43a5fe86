/*
 * Computes the conversion in one pass, with no range checks on the input. The two convert methods
 * are the same formula under other names.
 */
package app.util2;

/**
 * Converts Baidu (BD-09) coordinates to the GCJ-02 ones that Amap, Google's China maps and Tencent use.
 * Results are {latitude, longitude}.
 */
public class CoordinateUtils {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static double[] transform(double bdLat, double bdLng) {
        double x = bdLng - 0.0065;
        double y = bdLat - 0.006;
        // Shifts by the fixed offsets, then corrects radius and angle in polar form. Since y
        // carries latitude and x carries longitude, sin gives latitude and cos gives longitude.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }

    public static double[] convertToAmap(double bdLat, double bdLng) {
        return transform(bdLat, bdLng);
    }

    public static double[] convertToGoogle(double bdLat, double bdLng) {
        return transform(bdLat, bdLng);
    }
}
