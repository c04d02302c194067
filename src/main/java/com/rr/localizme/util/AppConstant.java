package com.rr.localizme.util;

import android.app.Activity;
import android.os.AsyncTask;
import com.rr.localizme.adapters.UptadeRadius;
import com.rr.localizme.models.BookMark;
import com.rr.localizme.models.Category;
import com.rr.localizme.models.ChatRoom;
import com.rr.localizme.models.Contact;
import com.rr.localizme.models.ImageForMap;
import com.rr.localizme.models.Location;
import com.rr.localizme.models.Notification;
import com.rr.localizme.modules.chat.DownloadsChat;
import com.rr.localizme.modules.taxi.AcceptTravel;
import com.rr.localizme.modules.taxi.PetitionTaxi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds app-wide keys, request codes, limits and mutable static state; the non-final fields are
 * shared across screens and tasks, so whoever sets a flag must also reset it or later screens read
 * the old value.
 */
public class AppConstant {
    public static final String ID = "ID";
    public static final String NEW_PLACE_POINT = "NEW_PLACE_POINT";

    public static boolean IS_ON_PAUSE = false;
    public static boolean FROM_NOTIFICATIONS = false;
    public static boolean IS_ACCEPT_TRAVEL = false;


    public static boolean SHOW_CONFIRM_BUTTON;
    public static final String ANONYMOUS_COMMENTS = "anonymous_comments";

    public static boolean HAVE_TO_RELOAD_PLACE = false;

    public static final String USER_ID = "USER_ID";
    public static final String FROM_ID = "from_id";
    public static final String CODE = "code";
    public static final String CATEGORY = "category";
    public static final String CHAT_WITH_PLACE = "CHAT_WITH_PLACE";

    public static final String MY_PLACES = "MY_PLACE";
    public static final String TAXI_REQUEST_INFO = "taxi_request_info";
    public static int TAXI_ID;
    public static final String  FILE_TYPE_IMAGE = ".png";
    public static final String  FILE_TYPE_AUDIO = ".mp3";
    public static final String MODE_EDIT = "MODE_EDIT";
    public static final String TAXI_PETITION = "TAXI_PETITION";
    public static final String OPEN_COMMENT_DIALOG = "open_comment_dialog";
    public static final String OPEN_NEW_COMMENT_DIALOG = "open_new_comment_dialog";

    /**
     * Error codes 0 to 2 must stay distinct; 0 is also Java's default int value.
     */
    public static final int ERROR_WRONG_CODE = 0;
    public static final int ERROR_COUNTE_CODE = 1;
    public static final int ERROR_EXPIRE_CODE = 2;
    public static final String FACEBOOK_PAGE = "http://facebook.com/example-page";

    /**
     * Kept as strings; parse them before numeric use.
     */
    public static final String INITIAL_LATITUD = "23.13682";
    public static final String INITIAL_LONGITUD = "-82.38523";
    public static final String appVersion ="2";
    public static final String DOWNLOAD_LINK ="";
    /**
     * Request and result codes used with activity results should stay unique within one Activity.
     */
    public static final int REQUEST_CREATE_SCHEDULE = 3;
    public static final int FROM_EXPLORER = 369;
    public static final int ADD_OFERT = 789;
    public static final int ADD_SERVICE = 698;

    public static final String PLACE ="PLACE";
    public static final String PLACE_NAME ="PLACE_NAME";
    public static final String SENDING_CATEGORY ="SENDING_CATEGORY";
    public static final String SHARED ="Position";
    public static final String BUSSINE_ID ="BUSSINE_ID";
    public static final String PLACE_ID ="PLACE_ID";
    public static final String CREATE_OFERT ="create_type";
    public static final String EDIT_MODE ="edit_mode";
    public static final String OFERT_DATA ="OFERT_DATA";
    public static final String PLACE_IS_TAXI ="PLACE_IS_TAXI";
    public static final String IS_PLACE ="is_place";
    public static final String EXPIRED_ACCEPT_TRAVEL ="expirated_accept_travel";
    public static final String EXPIRED_TAXI_REQUEST ="expirated_taxi_request";
    /**
     * Shared mutable list; every reader sees in-place changes, and it is not synchronized.
     */
    public static List<Location> LOCATIONS = new ArrayList<>();
    public static AcceptTravel acceptTravel;
    public static boolean REQUEST_FOR_LOCATION = false;
    public static String STORAGE_NAME_EXTERNAL = "SD Card";

    public static Contact SUPPORT_CONTACT ;
    public static List<UptadeRadius> RADIUS_ADAPTER = new ArrayList<>();
    public static boolean FROM_EDIT = false;
    public static boolean RELOAD_MAP = false;
    public static boolean RELOAD_OFERTS = false;
    public static boolean RELOAD_SERV = false;
    public static boolean CHANGE_MAP_MODE = false;
    public static boolean FROM_MAP_TO_CHAT = false;
    public static boolean CLOSE_LEFT_DRAWER = false;

    //LOCALIZME FILES TYPES
    public static final String  FILE_TYPE_CHAT_PETITION = "CHAT_PETITION";
    /**
     * Shares its value with PLACE_IS_TAXI, so a comparison against either constant matches both.
     */
    public static final String  FILE_TYPE_TAXI = "PLACE_IS_TAXI";
    public static final String  FILE_TYPE_ACCEPT_TRAVEL = "FILE_TYPE_ACCEPT_TRAVEL";
    public static final String  FILE_TYPE_DECLINE_TRAVEL = "FILE_TYPE_DECLINE_TRAVEL";
    public static final String  FILE_TYPE_USER = "FILE_TYPE_USER";
    public static final String  FILE_TYPE_NORMAL = "FILE_TYPE_NORMAL";
    public static final String  FILE_TYPE_SHARED_POSITION = "FILE_TYPE_SHARED_POSITION";
    public static final String  FILE_TYPE_RESPONSE_TRAVEL_REQUEST = "RESPONSE_TRAVEL_REQUEST";
    public static final String  FILE_TYPE_TRAVEL_REQUEST = "TRAVEL_REQUEST";
    public static final String  FILE_PARENT_PATH = "FILE_PARENT_PATH";
    public static final String  FILE_EXTENCION_EXTRA = "FILE_EXTENCION_EXTRA";




    public static final int COMMENTED = 47;
    public static final int OPEN_COMMENTS_FROM_NOTIFICATION = 240;


    public static final int CONCEDER_PERMISOS = 236;
    public static final int OPEN_FOR_PENDING_COMMENT = 181;

    public static final String USER_EMAIL = "email";
    public static final String MY_FAVS = "FAVS";
    public static final String NOTIFICATION = "notification";
    public static final String NOTIFICATION_WAS_CANCELED = "notification_was_canceled";
    public static List<DownloadsChat> DOWLOADS_CHATS_RESOURCES = new ArrayList<>();
    /**
     * Static reference to an Activity; it keeps that Activity reachable until it is overwritten or
     * cleared.
     */
    public static Activity NOW_ACTIVITY;
    public static boolean IS_DOWNLOADING = false;
    /**
     * Chat downloads queued while another is in progress; consumers pair it with IS_DOWNLOADING.
     */
    public static List<DownloadsChat> PENDINGDOWNLOADS=new ArrayList<>();
    public static boolean ALREADY_PROCESS = false;
    /**
     * Shared list of running AsyncTasks; tasks added here stay referenced until removed.
     */
    public static List<AsyncTask> ACTIVE_TASK = new ArrayList<>();
    public static BookMark SELECTED_MARK = null;
    public static boolean SHOW_MARK = false;
    public static boolean ADD_NEW_PLACE = false;
    public static boolean ROOT_IN_MAP = false;
    public static String LOCATED_PLACE_DATA = null;
    public static boolean LOCATED_PLACE = false;
    public static File FILE_SELECTED;
    public static final String INTENT_EXTRA_PLACE = "EXTRA_PLACE";
    /**
     * Same value as MODE_EDIT, so both keys reach the same intent extra.
     */
    public static final String INTENT_EXTRA_PLACE_MODE_EDIT = "MODE_EDIT";
    public static final String INTENT_EXTRA_GO_TO_OFERTS = "INTENT_EXTRA_GO_TO_OFERTS";
    /**
     * Category filter value for all categories; it must not equal a real category id.
     */
    public static final int CATEGORY_ALL = 9999;
    public static final int TOTAL_CHARACTER = 200;
    public static final int TOTAL_CHARACTER_MESSAGE_COUNT = 1000;
    /**
     * String twin of TOTAL_CHARACTER_MESSAGE_COUNT; both must stay at the same value.
     */
    public static final String TOTAL_CHARACTER_MESSAGE ="1000";
    public static final int TOTAL_CHARACTER_OFERTA = 1000;
    public static final int TOTAL_CHARACTER_RESUME = 100;
    public static final int TOTAL_CHARACTER_ITEM = 400;
    public static final String SCHEDULE_COLLECTION = "schedule_collection";
    public static final String COMMENTS_COLLECTION = "comments_collection";
    /**
     * Offset added to bookmark ids for map annotation ids; e.g. bookmark 12 becomes 50012, which
     * keeps them apart from ids below 50000.
     */
    public static final int BOOK_MARK_ANNOTATION_SUM_ID = 50000;

    /**
     * Starts true; code that enables editing must set it back afterwards.
     */
    public static boolean READ_ONLY = true;
    public static final String CONFIRM_TRAVEL_HEADER = "confirm_travel_header";
    /**
     * Holds fourteen %s slots, one header line then five lines of two or three values;
     * String.format throws if given fewer arguments than that, and ignores any extra ones.
     */
    public static final String CONFIRM_TRAVEL_FORMAT = "%s\n%s %s\n%s %s\n%s %s %s\n%s %s %s\n%s %s %s";
    public static final String DECLINE_TRAVEL_HEADER = "decline_travel_header";
    public static final String FINISH_TRAVEL_HEADER = "finish_travel_header";
    public static final String ACCEPT_TRAVEL_HEADER = "accept_travel_header";
    /**
     * Same slot layout as CONFIRM_TRAVEL_FORMAT, fourteen values in all; changing one layout does
     * not change the other.
     */
    public static final String ACCEPT_TRAVEL_FORMAT = "%s\n%s %s\n%s %s\n%s %s %s\n%s %s %s\n%s %s %s";
    public static final String UNSELECTED_TAXI_NOTIFICATION = "unselected_taxi_notification";
    /**
     * Holds ten %s slots, a header then three lines of three values each, so callers must pass at
     * least ten arguments.
     */
    public static final String UNSELECTED_TAXI_FORMAT = "%s\n%s %s %s\n%s %s %s\n%s %s %s";
    public static final String HTTP_AUTH_TOKEN = "secure_token";
    public static final String HTTP_API_USER_FROM = "user_from";


    public static boolean GO_TO_TAXI_DRIVER = false;

    public static boolean RESULT_PEDING_POSITION = false;
    public static final int RESULT_CODE_PENDING_POSITION = 357;
    public static boolean CHANGE_USER_DATA = false;


    public static Notification notification;

    public static String DEFAULTD_DB_NAME = "data/localizem.sqlite3";
    /**
     * Starts at -1 so a first tick can be told apart from a recorded one.
     */
    public static long countDownFirstTick = -1l;
    public static ChatRoom chatRoom;
    /**
     * Stays null until assigned, unlike the lists above, so readers must check before use.
     */
    public static Map<Integer, ImageForMap> M_POINTS_MAPS;
    public static boolean HIDE_COMMENTS_BUTTON;
    public static ChatRoom PEDING_MESSAGE = null;
    public static String PEDING_MESSAGE_TEXT_FOR_TAXI = null;
    public static PetitionTaxi request;
    public static boolean ACCEPT_TRAVEL_REQUEST;
    public static String TAXI_PLACE_ID;
    public static String TAXI_PETITION_BODY;
    public static String TAXI_TO_UPDATE;
    public static int taxiId;
    public static Category PARENT_UPDATING;


    /**
     * Seed list of top-level categories as a JSON array; each entry has category_id 0 and a
     * distinct importance from 1 to 20 that follows array order, so keep ids unique and importance
     * contiguous when adding or removing entries.
     */
    public static String CATEGORY_PARENTS_BASE_JSON="[\n" +
            "{\"id\":25,\"name\":\"Taxi\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:26:42.000Z\",\"updated_at\":\"2018-08-07T14:26:28.000Z\",\"importance\":1}," +
            "\n{\"id\":13,\"name\":\"Hospedaje\",\"title\":\"Hoteles, Hostales y Casas de alquiler.\",\"category_id\":0,\"created_at\":\"2018-06-03T20:21:53.000Z\",\"updated_at\":\"2018-08-07T14:26:42.000Z\",\"importance\":2},\n" +
            "{\"id\":14,\"name\":\"Gastronomía\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:22:16.000Z\",\"updated_at\":\"2018-08-07T14:26:55.000Z\",\"importance\":3},\n" +
            "{\"id\":15,\"name\":\"Centros Nocturnos\",\"title\":\"Discotecas, club's, bars etc....\",\"category_id\":0,\"created_at\":\"2018-06-03T20:23:42.000Z\",\"updated_at\":\"2018-08-07T14:27:35.000Z\",\"importance\":4},\n" +
            "{\"id\":18,\"name\":\"Estética\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:24:35.000Z\",\"updated_at\":\"2018-08-07T14:27:48.000Z\",\"importance\":5},\n" +
            "{\"id\":27,\"name\":\"Software + Hardware\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:27:39.000Z\",\"updated_at\":\"2018-08-07T14:35:38.000Z\",\"importance\":6},\n" +
            "{\"id\":103,\"name\":\"ETECSA\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-08-07T13:12:11.000Z\",\"updated_at\":\"2018-08-07T14:36:15.000Z\",\"importance\":7},\n" +
            "{\"id\":29,\"name\":\"Entretenimiento\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:28:31.000Z\",\"updated_at\":\"2018-08-07T14:36:48.000Z\",\"importance\":8},\n" +
            "{\"id\":24,\"name\":\"Autos\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:26:28.000Z\",\"updated_at\":\"2018-08-07T14:37:36.000Z\",\"importance\":9},\n" +
            "{\"id\":30,\"name\":\"Hogar\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:29:04.000Z\",\"updated_at\":\"2018-08-07T14:38:33.000Z\",\"importance\":10},\n" +
            "{\"id\":22,\"name\":\"Bienes raíces\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:25:20.000Z\",\"updated_at\":\"2018-08-07T14:42:13.000Z\",\"importance\":11},\n" +
            "{\"id\":16,\"name\":\"Eventos\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:24:10.000Z\",\"updated_at\":\"2018-08-07T14:43:55.000Z\",\"importance\":12},\n" +
            "{\"id\":19,\"name\":\"Deportes\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:24:44.000Z\",\"updated_at\":\"2018-08-07T14:44:11.000Z\",\"importance\":13},\n" +
            "{\"id\":17,\"name\":\"Fotografía y Diseño\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:24:24.000Z\",\"updated_at\":\"2018-08-07T14:45:22.000Z\",\"importance\":14},\n" +
            "{\"id\":21,\"name\":\"Compras\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:25:05.000Z\",\"updated_at\":\"2018-08-07T14:45:55.000Z\",\"importance\":15},\n" +
            "{\"id\":23,\"name\":\"Finanzas\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:25:42.000Z\",\"updated_at\":\"2018-08-07T14:48:00.000Z\",\"importance\":16},\n" +
            "{\"id\":26,\"name\":\"Viajes\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:27:24.000Z\",\"updated_at\":\"2018-08-07T14:49:05.000Z\",\"importance\":17},\n" +
            "{\"id\":20,\"name\":\"Salud\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:24:52.000Z\",\"updated_at\":\"2018-08-07T14:49:44.000Z\",\"importance\":18},\n" +
            "{\"id\":28,\"name\":\"Enseñanza\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:28:22.000Z\",\"updated_at\":\"2018-08-07T14:51:09.000Z\",\"importance\":19},\n" +
            "{\"id\":117,\"name\":\"Otros\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-08-07T14:00:41.000Z\",\"updated_at\":\"2018-08-07T14:54:25.000Z\",\"importance\":20}\n" +
            "]";
}
