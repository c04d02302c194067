/*
 * Stores notifications in the notification table and builds them from JSON. It also defines string
 * constants for notification kinds and states. Static helpers count or list rows by a column
 * value, and createOrUpdate saves one instance. Each helper opens a new DBHelper on the connection
 * held by Singleton and catches every exception, returning 0 or an empty list when the database
 * fails.
 */
package com.rr.localizme.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@DatabaseTable(tableName = "notification")
public class Notification implements Serializable {
    /**
     * Constants whose names end in TYPE, plus TAXI_PROTOCOL. The code in this class never uses
     * them itself.
     */
    public static final String TRAVEL_REQUEST_TYPE = "travel_request_type";
    public static final String TRAVEL_REQUEST_FOR_USER_TYPE = "travel_request_for_user_type";
    public static final String TRAVEL_TYPE = "travel_type";
    public static final String ACCEPT_TRAVEL_REQUEST_TYPE = "accept_travel_request_type";
    public static final String CANCEL_TRAVEL_REQUEST_TYPE = "cancel_travel_request_type";
    public static final String TAXI_PROTOCOL = "taxi_protocol";
    public static final String EXPIRED_TAXI_REQUEST_TYPE = "expired_taxi_request_type";
    public static final String UNSELECTED_TAXI_TYPE = "unselected_travel_type";
    public static final String EXPIRED_ACCEPT_TRAVEL_TYPE = "expired_accept_travel_type";
    public static final String FINISH_TRAVEL_TYPE = "finish_travel_type";

    /**
     * State constants such as NEW, VIEWED and DONE. Callers pass one of these to
     * getNotificationsCountByStatus to match the status column exactly.
     */
    public static final String ACCEPTED = "accepted";
    public static final String CANCELED = "canceled";
    public static final String CONFIRMED = "confirmed";
    public static final String EXPIRED = "expired";
    public static final String IN_PROGRESS = "in_progress";
    public static final String DONE = "done";
    public static final String NEW = "new";
    public static final String VIEWED = "viewed";
    public static final String NONE = "none";
    public static final String PENDING_TO_COMMENT = "pending_to_comment";

    /**
     * generatedId = true means the database assigns the id on insert. An instance that has not
     * been stored yet keeps Java's default of 0.
     */
    @SerializedName("id") @DatabaseField(columnName = "id", generatedId = true) public int id;
    @SerializedName("user_id") @DatabaseField(columnName = "user_id", dataType = DataType.INTEGER) public int userId;
    /**
     * The date is mapped with DataType.DATE, so ORMLite converts the java.util.Date on each read
     * and write.
     */
    @SerializedName("date") @DatabaseField(columnName = "date", dataType = DataType.DATE) public Date date;
    @SerializedName("status") @DatabaseField(columnName = "status", dataType = DataType.STRING) public String status;
    @SerializedName("substatus") @DatabaseField(columnName = "substatus", dataType = DataType.STRING) public String substatus;
    @SerializedName("title") @DatabaseField(columnName = "title", dataType = DataType.STRING) public String title;
    @SerializedName("body") @DatabaseField(columnName = "body", dataType = DataType.STRING) public String body;
    @SerializedName("type") @DatabaseField(columnName = "type", dataType = DataType.STRING) public String type;
    @SerializedName("content_id") @DatabaseField(columnName = "content_id", dataType = DataType.STRING) public String contentId;
    @SerializedName("attachment_content") @DatabaseField(columnName = "attachment_content", dataType = DataType.STRING) public String attachmentContent;
    @SerializedName("protocol") @DatabaseField(columnName = "protocol", dataType = DataType.STRING) public String protocol;
    @SerializedName("is_bussines") @DatabaseField(columnName = "is_bussines", dataType = DataType.BOOLEAN) public boolean isBussines;

    /**
     * Not a database column, so its value is lost when the notification is saved and read back.
     * Gson still maps it under its field name.
     */
    public boolean selected;

    /**
     * Counts by loading every matching row and taking the list size, rather than issuing a count
     * query. A failure returns 0, which cannot be told apart from having no matching rows.
     */
    public static int getNotificationsCountByStatus(String status){
        try {
            DBHelper<Notification, Integer> notifications = new DBHelper<>(Singleton.getInstance().getDbConnection(), Notification.class);
            return notifications.getElement().query(notifications.getElement().queryBuilder().where().eq("status", status).prepare()).size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * The key is a column name passed unchanged to where().eq, so it must match a columnName
     * above, for example "type" or "user_id". Any failure gives an empty list.
     */
    public static List<Notification> getNotificationBy(String key, Object value){
        try {
            DBHelper<Notification, Integer> notifications = new DBHelper<>(Singleton.getInstance().getDbConnection(), Notification.class);
            return notifications.getElement().query(notifications.getElement().queryBuilder().where().eq(key, value).prepare());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Saves this object through the helper's createOrUpdate, which either inserts it or updates
     * the row with its id. Errors are printed, not rethrown, so the caller cannot tell whether the
     * save succeeded.
     */
    public void createOrUpdate(){
        try {
            DBHelper<Notification, Integer> notifications = new DBHelper<>(Singleton.getInstance().getDbConnection(), Notification.class);
            notifications.createOrUpdate(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
