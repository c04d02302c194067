/*
 * Stores a place in the places table and fills it from JSON. Its schedules are not a column: they
 * come either with the JSON or from Schedule rows whose place_id equals this id. isOpen checks
 * those schedules against the current day and time when priorizeTime is set, and otherwise returns
 * the stored is_open flag. Static helpers run filtered queries on the connection held by
 * Singleton, some of them against the id of the signed-in user. Each method catches its own
 * exceptions and falls back to false or an empty list.
 */
package com.rr.localizme.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.AppConstantFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

@DatabaseTable(tableName = "places")
public class Place {
    /**
     * The server id is the primary key as given, so loadSchedules and deleteSchedules match
     * Schedule rows against this value.
     */
    @SerializedName("id") @DatabaseField(columnName = "id", id = true) public int id;
    @SerializedName("user_id") @DatabaseField(columnName = "user_id", dataType = DataType.INTEGER) public int user_id;
    @SerializedName("category_id") @DatabaseField(columnName = "category_id", dataType = DataType.INTEGER) public int category_id;
    @SerializedName("location_id") @DatabaseField(columnName = "location_id", dataType = DataType.INTEGER, defaultValue = "1") public int location_id;
    /**
     * Boolean column defaults are written as "f" or "t" here, but as "0" for deleted.
     */
    @SerializedName("is_taxi") @DatabaseField(columnName = "is_taxi", dataType = DataType.BOOLEAN, defaultValue = "f") public boolean isTaxi;
    @SerializedName("paga") @DatabaseField(columnName = "paga", dataType = DataType.BOOLEAN, defaultValue = "f") public boolean paga;
    @SerializedName("deleted") @DatabaseField(columnName = "deleted", dataType = DataType.BOOLEAN, defaultValue = "0") public boolean deleted;
    @SerializedName("active") @DatabaseField(columnName = "active", dataType = DataType.BOOLEAN, defaultValue = "f") public boolean active;
    @SerializedName("user_email") @DatabaseField(columnName = "user_email", dataType = DataType.STRING, defaultValue = "soporte@mail.example") public String user_email;
    @SerializedName("name") @DatabaseField(columnName = "name", dataType = DataType.STRING, defaultValue = "") public String name;
    @SerializedName("slogan") @DatabaseField(columnName = "slogan", dataType = DataType.STRING, defaultValue = "") public String slogan;
    @SerializedName("description") @DatabaseField(columnName = "description", dataType = DataType.STRING, defaultValue = "") public String description;
    @SerializedName("addres") @DatabaseField(columnName = "addres", dataType = DataType.STRING, defaultValue = "") public String addres;
    /**
     * The JSON keys work_time_start and work_time_end land in the fields time_open and time_close.
     */
    @SerializedName("work_time_start") @DatabaseField(columnName = "work_time_start", dataType = DataType.STRING, defaultValue = "") public String time_open;
    @SerializedName("work_time_end") @DatabaseField(columnName = "work_time_end", dataType = DataType.STRING, defaultValue = "") public String time_close;
    @SerializedName("logo") @DatabaseField(columnName = "logo", dataType = DataType.STRING, defaultValue = "") public String logo;
    @SerializedName("banner") @DatabaseField(columnName = "banner", dataType = DataType.STRING, defaultValue = "") public String banner;
    @SerializedName("phone_cell") @DatabaseField(columnName = "phone_cell", dataType = DataType.STRING, defaultValue = "") public String phone_cell;
    @SerializedName("phone_fijo") @DatabaseField(columnName = "phone_fijo", dataType = DataType.STRING, defaultValue = "") public String phone_fijo;
    /**
     * With the work_* column defaults, work_domingo is false and the other six day flags are true.
     */
    @SerializedName("work_domingo") @DatabaseField(columnName = "work_domingo", dataType = DataType.BOOLEAN, defaultValue = "f") public boolean work_domingo;
    @SerializedName("work_lunes") @DatabaseField(columnName = "work_lunes", dataType = DataType.BOOLEAN, defaultValue = "t") public boolean work_lunes;
    @SerializedName("work_martes") @DatabaseField(columnName = "work_martes", dataType = DataType.BOOLEAN, defaultValue = "t") public boolean work_martes;
    @SerializedName("work_miercoles") @DatabaseField(columnName = "work_miercoles", dataType = DataType.BOOLEAN, defaultValue = "t") public boolean work_miercoles;
    @SerializedName("work_jueves") @DatabaseField(columnName = "work_jueves", dataType = DataType.BOOLEAN, defaultValue = "t") public boolean work_jueves;
    @SerializedName("work_viernes") @DatabaseField(columnName = "work_viernes", dataType = DataType.BOOLEAN, defaultValue = "t") public boolean work_viernes;
    @SerializedName("work_sabado") @DatabaseField(columnName = "work_sabado", dataType = DataType.BOOLEAN, defaultValue = "t") public boolean work_sabado;
    @SerializedName("web") @DatabaseField(columnName = "web", dataType = DataType.STRING, defaultValue = "") public String web;
    @SerializedName("email") @DatabaseField(columnName = "email", dataType = DataType.STRING, defaultValue = "") public String email;
    @SerializedName("latitud") @DatabaseField(columnName = "latitud", dataType = DataType.STRING) public String latitud;
    @SerializedName("longitud") @DatabaseField(columnName = "longitud", dataType = DataType.STRING) public String longitud;
    @SerializedName("is_open") @DatabaseField(columnName = "is_open", dataType = DataType.BOOLEAN, defaultValue = "t") public boolean is_open;
    @SerializedName("price_min") @DatabaseField(columnName = "price_min", dataType = DataType.STRING, defaultValue = "") public String price_min;
    @SerializedName("price_max") @DatabaseField(columnName = "price_max", dataType = DataType.STRING, defaultValue = "") public String price_max;
    @SerializedName("created_at") @DatabaseField(columnName = "created_at", dataType = DataType.STRING) public String created_at;
    @SerializedName("updated_at") @DatabaseField(columnName = "updated_at", dataType = DataType.STRING) public String updated_at;
    @SerializedName("banner_file_name") @DatabaseField(columnName = "banner_file_name", dataType = DataType.STRING, defaultValue = "") public String bannerFileName;
    @SerializedName("logo_file_name") @DatabaseField(columnName = "logo_file_name", dataType = DataType.STRING, defaultValue = "") public String logoFileName;
    @SerializedName("permit_credit_card") @DatabaseField(columnName = "permit_credit_card", dataType = DataType.BOOLEAN, defaultValue = "f") public boolean permit_credit_card;
    @SerializedName("permit_internet") @DatabaseField(columnName = "permit_internet", dataType = DataType.BOOLEAN, defaultValue = "f") public boolean permit_internet;
    /**
     * The Java initializer makes a new Place allow comments even before it is saved. When Gson
     * builds a Place from JSON that lacks this key, the no-argument constructor runs and the field
     * stays true.
     */
    @SerializedName("permit_coment") @DatabaseField(columnName = "permit_coment", dataType = DataType.BOOLEAN, defaultValue = "t") public boolean permit_coment = true;
    @SerializedName("permit_contact") @DatabaseField(columnName = "permit_contact", dataType = DataType.BOOLEAN, defaultValue = "t") public boolean permit_contact = true;

    /**
     * logoPath and banner_path have no SerializedName, so they are local columns that the server's
     * logo and banner fields do not fill.
     */
    @DatabaseField(columnName = "logo_path", dataType = DataType.STRING, defaultValue = "") public String logoPath;
    @DatabaseField(columnName = "banner_path", dataType = DataType.STRING, defaultValue = "") public String banner_path;
    /**
     * Not a database column. It is filled either from the JSON schedules array or by
     * loadSchedules.
     */
    @SerializedName("schedules") public Collection<Schedule> schedules;
    /**
     * Comes from the JSON key chek_time. It chooses how isOpen decides: from the schedules when
     * true, from is_open when false.
     */
    @SerializedName("chek_time") @DatabaseField(columnName = "chek_time", dataType = DataType.BOOLEAN, defaultValue = "f") public boolean priorizeTime;

    /**
     * Not persisted. It starts as null on every instance read from the database.
     */
    public ImagesBasic mImagesBasics = null;
    /**
     * Replaces schedules with the Schedule rows whose place_id equals this id. If the query
     * throws, the exception is ignored and schedules keeps its previous value, which may be null.
     */
    public void loadSchedules(){
        DBConnection dbConnection = Singleton.getInstance().getDbConnection();
        try {
            DBHelper<Schedule, Integer> scheduleDBHelper = new DBHelper<>(dbConnection, Schedule.class);
            QueryBuilder<Schedule, Integer> queryBuilder = scheduleDBHelper.getElement().queryBuilder();
            queryBuilder.where().eq("place_id", id);
            PreparedQuery<Schedule> preparedQuery = queryBuilder.prepare();
            schedules = scheduleDBHelper.getElement().query(preparedQuery);
        } catch (Exception ignored) { }
    }
    /**
     * Reloads first so that it deletes the rows actually stored for this place, rather than a list
     * that came from JSON. Because loadSchedules keeps the earlier list when its query fails, the
     * ids deleted in that case are those of the earlier list. A failure during deletion stops the
     * loop, leaving the later rows in place.
     */
    public void deleteSchedules(){
        loadSchedules();
        DBConnection dbConnection = Singleton.getInstance().getDbConnection();
        try {
            DBHelper<Schedule, Integer> scheduleDBHelper = new DBHelper<>(dbConnection, Schedule.class);
            for (Schedule schedule:schedules) {
                scheduleDBHelper.deleteById(schedule.id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored is_open flag unless priorizeTime is set. When it is set, the result is
     * true only if some schedule falls on today's weekday and its start and end bound the current
     * time.
     */
    public boolean isOpen(){
        if (priorizeTime) {
            boolean open = false;
            Calendar calendar;
            SimpleDateFormat simpleDateFormat;
            String weekDay;
            try {
                // Loads schedules from the database only when none are present, so a schedule list
                // that came from JSON is used as is.
                if (schedules == null || schedules.size() == 0){
                    loadSchedules();
                }
                calendar = Calendar.getInstance();
                simpleDateFormat = new SimpleDateFormat("EEEE");
                // Today's weekday is rendered with WEEK_DAY_DATE_FORMAT, the same format applied
                // to each schedule's startTime, so the two strings can be compared directly.
                weekDay = AppConstantFunctions.formatDate(calendar.getTime(), AppConstant.WEEK_DAY_DATE_FORMAT);
                for (Schedule schedule :
                        schedules) {
                    // A schedule's weekday is taken from its startTime only. Its endTime
                    // contributes just the closing time of day.
                    String scheduleWeekDay = AppConstantFunctions.formatDate(AppConstantFunctions.parseDate(schedule.startTime), AppConstant.WEEK_DAY_DATE_FORMAT);
                    String startDate = AppConstantFunctions.formatDate(AppConstantFunctions.parseDate(schedule.startTime), AppConstant.HOUR_MINUTES_DATE_FORMAT);
                    String endDate = AppConstantFunctions.formatDate(AppConstantFunctions.parseDate(schedule.endTime), AppConstant.HOUR_MINUTES_DATE_FORMAT);
                    String today = AppConstantFunctions.formatDate(calendar.getTime(), AppConstant.HOUR_MINUTES_DATE_FORMAT);
                    // The day names are compared without regard to case, and the times are
                    // compared as formatted strings. Both bounds are inclusive, so the place
                    // counts as open when the current time formats exactly equal to the start or
                    // the end. The first matching schedule ends the loop.
                    if (scheduleWeekDay.toLowerCase().equals(weekDay.toLowerCase()) && startDate.compareTo(today) <= 0 && endDate.compareTo(today) >= 0){
                        open = true;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return open;
        } else {
            return is_open;
        }

    }

    /**
     * Returns true only if a places row exists with this id and with user_id equal to the current
     * app user's id. If the lookup throws, for example because there is no app user, it returns
     * false.
     */
    public static boolean isOwnedPlace(int placeId){
        boolean isOwned = false;
        try {
            DBHelper<Place, Integer> placeDBHelper = new DBHelper<Place, Integer>(Singleton.getInstance().getDbConnection(), Place.class);
            PreparedQuery<Place> preparedQuery = placeDBHelper.getElement().queryBuilder().where()
                    .eq("id", placeId).and().eq("user_id", Singleton.getInstance().getmAppUser().id)
                    .prepare();
            if (placeDBHelper.getElement().query(preparedQuery).size() > 0){
                isOwned = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOwned;
    }

    /**
     * The key must be a column name declared above, for example "category_id". Any failure gives
     * an empty list, not null.
     */
    public static List<Place> findBy(String key, Object value){
        try {
            DBHelper<Place, Integer> placeDBHelper = new DBHelper<>(Singleton.getInstance().getDbConnection(), Place.class);
            return placeDBHelper.getElement().query(placeDBHelper.getElement().queryBuilder().where().eq(key, value).prepare());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
    /**
     * Lists the places whose user_id matches the signed-in user. It returns an empty list when the
     * query throws, including when no app user is present.
     */
    public static List<Place> getMyPlaces(){
        try {
            DBHelper<Place, Integer> placeDBHelper = new DBHelper<>(Singleton.getInstance().getDbConnection(), Place.class);
            return placeDBHelper.getElement().query(placeDBHelper.getElement().queryBuilder().where()
                    .eq("user_id", Singleton.getInstance().getmAppUser().id).prepare());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Displays the place by its name, for example in list adapters, or as the text "null" when
     * name is unset.
     */
    @Override
    public String toString() {
        return name;
    }
}
