// Stand-in for AMap's location fix (the location device can't be had here).
package com.amap.api.location;

public class AMapLocation {
    private final String province;
    private final String city;
    private final double latitude;
    private final double longitude;

    public AMapLocation(String province, String city, double latitude, double longitude) {
        this.province = province;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String toStr() {
        return province + " " + city + " " + latitude + "," + longitude;
    }
}
