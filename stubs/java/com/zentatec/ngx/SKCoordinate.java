// Stand-in for the SK map engine: a latitude / longitude pair (plain fields, so Gson stores it as
// {"latitude":..,"longitude":..}).
package com.zentatec.ngx;

public class SKCoordinate {

    private double latitude;
    private double longitude;

    public SKCoordinate() {
    }

    public SKCoordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
