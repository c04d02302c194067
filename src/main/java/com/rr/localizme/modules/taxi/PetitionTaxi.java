/*
 * Serializable taxi request holding start and end coordinates as strings, addresses, a note,
 * passenger count, ordering, proximity radius, expiry and verification state, and the taxis it was
 * sent to as Place objects.
 */
package com.rr.localizme.modules.taxi;

import com.rr.localizme.models.Place;

import java.io.Serializable;
import java.util.ArrayList;

public class PetitionTaxi implements Serializable {
    public String requestId;
    public String mNoteTaxi;
    public String mLongitudTaxiStart;
    public String mLatitudTaxiStart;
    public String mLongitudTaxiEnd;
    public String mLatitudTaxiEnd;
    public String orderBy;
    public int peopleNumber;
    public String subcategory;
    public String mId;
    public int userId;
    public int expirationTime;
    public int taxiId;
    public boolean expired;
    public boolean verificated;
    public int mProximityRadius;
    /**
     * header has no default here, unlike AcceptTravel, ConfirmTravel and DeclineTravel, so it
     * stays null until assigned.
     */
    public String header;
    public int messageId;
    public int expirationId;
    public ArrayList<Place> taxis;
    public String startAddress;
    public String endAddress;
    public boolean isEnabledWriteAddressMode;
}
