/*
 * Stand-in for the coordinate toolkit (sunyu.toolkit.jts), which is not published. It hands on
 * to hutool's CoordinateUtil; each method takes WGS84 latitude and longitude and returns
 * {lat, lon}.
 */
package sunyu.toolkit.jts;

import cn.hutool.core.util.CoordinateUtil;

public enum CoordTransformTool {
    INSTANCT;

    public double[] wgs2GCJ(double lat, double lon) {
        return latLon(CoordinateUtil.wgs84ToGcj02(lon, lat));
    }

    public double[] wgs2BD09(double lat, double lon) {
        return latLon(CoordinateUtil.wgs84ToBd09(lon, lat));
    }

    private double[] latLon(CoordinateUtil.Coordinate coordinate) {
        return new double[]{coordinate.getLat(), coordinate.getLng()};
    }
}
