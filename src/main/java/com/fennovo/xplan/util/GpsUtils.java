/*
 * Converts one coordinate pair in polar form: the radius and the angle from atan2(lat, lng) each
 * get a small periodic nudge, then fixed offsets are added to each axis.
 */
package com.fennovo.xplan.util;

public class GpsUtils {

    /**
     * 坐标由GCJ02转换为BD09, as {latitude, longitude}.
     */
    public static double[] gcj02_To_Bd09(double lat, double lng) {
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * Math.PI * 3000.0 / 180.0);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }
}
