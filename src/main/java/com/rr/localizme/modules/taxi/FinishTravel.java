/*
 * Ends a travel between two users and a taxi, with a wasDone flag.
 */
package com.rr.localizme.modules.taxi;

public class FinishTravel {
    public int userToId;
    public int userFromId;
    public int taxiId;
    public boolean wasDone;
}
