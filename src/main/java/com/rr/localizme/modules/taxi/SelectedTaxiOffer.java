/*
 * Serializable offer chosen for a request: the selected taxi's id, waiting and travel estimates
 * each with its unit, and the price with its currency.
 */
package com.rr.localizme.modules.taxi;

import java.io.Serializable;

public class SelectedTaxiOffer implements Serializable {
    public int selectedTaxiId;
    public float waitingEstimatedTime;
    public String waitingMeasureUnit;
    public float travelEstimatedTime;
    public String travelMeasureUnit;
    public float price;
    public String currency;
}
