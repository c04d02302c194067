/*
 * Plain holder for a bus line: an id, its BusStop array and two int values.
 */
package com.rr.localizme.models;

public class Autobuses {
    public BusStop[] mBusStops;
    public int id, color, paint;

    public Autobuses( int id) {

        this.id = id;
    }
}
