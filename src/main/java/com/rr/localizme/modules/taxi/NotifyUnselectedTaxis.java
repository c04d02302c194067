/*
 * Serializable record pairing the requested taxis, held as Place objects, with the chosen
 * SelectedTaxiOffer.
 */
package com.rr.localizme.modules.taxi;

import com.rr.localizme.models.Place;

import java.io.Serializable;
import java.util.ArrayList;

public class NotifyUnselectedTaxis implements Serializable {
    public ArrayList<Place> requestedTaxisId;
    public SelectedTaxiOffer offer;
}
