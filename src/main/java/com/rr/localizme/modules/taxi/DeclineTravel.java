/*
 * Decline record for a PetitionTaxi with user, taxi and sender ids, a verification flag and a list
 * of Comments; header is preset to a fixed tag.
 */
package com.rr.localizme.modules.taxi;

import com.rr.localizme.models.Comments;

import java.util.ArrayList;

public class DeclineTravel {
    public String header = "decline_travel_header";
    public int userId;
    public int taxiId;
    public int userFromId;
    public PetitionTaxi petitionTaxi;
    public boolean verificated;
    public ArrayList<Comments> comments ;
}
