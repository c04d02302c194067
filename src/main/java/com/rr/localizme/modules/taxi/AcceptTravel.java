/*
 * Serializable record of an accepted travel. It holds the PetitionTaxi it answers plus the offer:
 * waiting and travel estimates with their units, price, currency and distance.
 */
package com.rr.localizme.modules.taxi;

import java.io.Serializable;

public class AcceptTravel implements Serializable {
    /**
     * header defaults to a fixed tag, so every new instance is marked as an acceptance without
     * being set.
     */
    public String header = "accept_travel_header";
    public int userId;
    public int userFromId;
    public int taxiId;
    public PetitionTaxi petitionTaxi;
    public boolean verificated;
    public boolean expired;
    public int expirationId;
    public String vehicleType;
    public float waitingEstimatedTime;
    public String waitingMeasureUnit;
    public float travelEstimatedTime;
    public String travelMeasureUnit;
    public float price;
    public String currency;
    public String distance;
    public int messageId;
}
