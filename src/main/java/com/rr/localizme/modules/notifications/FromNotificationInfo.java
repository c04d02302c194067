package com.rr.localizme.modules.notifications;

/**
 * Payload of a travel notification (attachmentContent of "travel_type" rows and the finishTravel
 * model): who the travel is between, the taxi place, and the notification content id it belongs
 * to. The JSON keys are the field names.
 */
public class FromNotificationInfo {
    public int userFromId;
    public int userToId;
    public int taxiId;
    public boolean isBussines;
    public String notificationContentId;
    /**
     * Filled on the finishTravel payload from the NOTIFICATION_WAS_CANCELED extra of the comments
     * screen.
     */
    public boolean wasCanceled;
}
