/*
 * Plain holder for one route point: its coordinates, whether it is a stop, a vehicle number and an
 * id.
 */
package com.rr.localizme.models;

public class BusStop {

    public double latitude;
    public double longitude;
    public boolean isStop;
    public int vehicle;
    public int id;

    public BusStop() {
    }
}
