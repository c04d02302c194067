/*
 * Confirmation record linking user, taxi and sender ids to the AcceptTravel it confirms, along
 * with an email and a Notification.
 */
package com.rr.localizme.modules.taxi;

import com.rr.localizme.models.Notification;

public class ConfirmTravel {
    public String header = "confirm_travel_header";
    public int userId;
    public int taxiId;
    public int userFromId;
    public AcceptTravel acceptTravel;
    public String email;
    public Notification notification;
}
