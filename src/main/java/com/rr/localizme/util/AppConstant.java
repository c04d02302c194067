/*
 * Acts as a process-wide holder of shared state and fixed data: string and int constants, public
 * static fields that any class can read and overwrite, bundled category lists as JSON text, and
 * seed SQL for lookup tables. Nothing coordinates the mutable statics, so each holds whatever the
 * last writer stored, and a reader only sees a value if it runs after the matching writer.
 * setupMenuImages and setUpMapImages fill the category-id keyed drawable maps and the marker image
 * list; until they run, lookups in M_MENU_IMAGES find nothing and M_POINTS_MAPS is still null.
 * insertSeedData creates a throwaway instance to reach the private insert methods and runs the
 * country, state and city inserts, in that order, on a database the caller supplies. saveBitmap
 * writes a PNG into the external cache directory of the context held by Singleton.
 */
package com.rr.localizme.util;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import com.rr.localizme.R;
import com.rr.localizme.adapters.UptadeRadius;
import com.rr.localizme.leak.Singleton;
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
import com.zentatec.ngx.SKCoordinate;
import com.zentatec.ngx.positioner.SKPosition;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member except one instance field is static, so the implicit public no-argument constructor
 * only matters to insertSeedData, which needs an instance to call the private non-static insert
 * methods. Loading the class runs every static initializer once, including the long JSON
 * concatenations; adjacent string literals joined with + form a constant expression that the
 * compiler folds into one string, so building those lists costs nothing at run time.
 */
public class AppConstant {
    /**
     * As a static final String with a literal value, this is a compile-time constant: javac copies
     * the text into every class that uses it, so changing the value means recompiling those
     * classes too, not only this one. The same holds for every final String and int constant in
     * this class, while the non-final statics are read at run time and so always give the current
     * value.
     */
    public static final String ID = "ID";
    /**
     * The text equals the field name, as with most keys here. Where the two differ, as with
     * MY_PLACES holding MY_PLACE or SHARED holding Position, only the text counts in any string
     * comparison or map lookup, so code must pass the constant itself rather than retype its name.
     */
    public static final String NEW_PLACE_POINT = "NEW_PLACE_POINT";

    /**
     * Flags like this are plain statics: they start at the value shown, keep the last value any
     * code in the process wrote, and return to that starting value only when the class is loaded
     * again in a new process. A newly created screen therefore sees whatever an earlier one left
     * behind, not a fresh false.
     */
    public static boolean IS_ON_PAUSE = false;
    /**
     * Nothing in this class writes it, so once some flow sets it to true it stays true for every
     * later reader until that flow or another writes false again. A reader that treats it as a
     * one-shot signal has to clear it after acting on it, or the next reader acts again.
     */
    public static boolean FROM_NOTIFICATIONS = false;
    /**
     * IS_ACCEPT_TRAVEL, ACCEPT_TRAVEL further down and ACCEPT_TRAVEL_REQUEST are three separate
     * booleans with similar names. Writing one leaves the other two unchanged, so the code that
     * sets a flag and the code that reads it must agree on exactly which of the three it uses.
     */
    public static boolean IS_ACCEPT_TRAVEL = false;


    /**
     * Has no initializer, so it takes the Java default for a static boolean, false; the result is
     * the same as writing = false as the neighbouring flags do. HIDE_COMMENTS_BUTTON and
     * ACCEPT_TRAVEL_REQUEST are declared the same way.
     */
    public static boolean SHOW_CONFIRM_BUTTON;
    /**
     * The text is lower case with underscores while the name is upper case. Code must use the
     * constant itself, because a literal retyped from the name would be a different key, and Java
     * string equality is case sensitive.
     */
    public static final String ANONYMOUS_COMMENTS = "anonymous_comments";

    /**
     * Starts false and stays true once set, since nothing in this class resets it. Any code that
     * checks it and reloads should write false afterwards, or every later check will reload again.
     */
    public static boolean HAVE_TO_RELOAD_PLACE = false;

    /**
     * USER_ID, FROM_ID (text from_id) and HTTP_API_USER_FROM (text user_from) all hold different
     * text, so the three can be stored side by side in one keyed container without one overwriting
     * another.
     */
    public static final String USER_ID = "USER_ID";
    public static final String FROM_ID = "from_id";
    /**
     * CODE and CATEGORY hold short lower-case words. CATEGORY's text differs from
     * SENDING_CATEGORY's, so the two are separate keys even though their names overlap.
     */
    public static final String CODE = "code";
    public static final String CATEGORY = "category";
    /**
     * The text equals the name. It is distinct from FROM_MAP_TO_CHAT and FROM_MAP_CHAT, which are
     * boolean flags rather than string keys, so none of them can stand in for the others.
     */
    public static final String CHAT_WITH_PLACE = "CHAT_WITH_PLACE";

    /**
     * The name is plural but the text is singular, MY_PLACE; anything that compares against the
     * text has to use MY_PLACE, which is why the constant should be used rather than its name.
     */
    public static final String MY_PLACES = "MY_PLACE";
    /**
     * TAXI_REQUEST_INFO, TAXI_PETITION, FILE_TYPE_TRAVEL_REQUEST and
     * FILE_TYPE_RESPONSE_TRAVEL_REQUEST all hold different text, so each keeps its own slot in any
     * keyed lookup even though their names share words.
     */
    public static final String TAXI_REQUEST_INFO = "taxi_request_info";
    /**
     * An int with no initializer, so it starts at 0. It is a separate field from taxiId and
     * TAXI_CAT_ID further down; writing one leaves the others as they were, so writer and reader
     * must pick the same field.
     */
    public static int TAXI_ID;
    /**
     * The text includes the leading dot, so appending it to a base name gives a full file name:
     * "photo" plus this constant gives "photo.png". saveBitmap appends its own ".png" literal
     * rather than this constant, so changing this value does not change the files saveBitmap
     * writes.
     */
    public static final String  FILE_TYPE_IMAGE = ".png";
    /**
     * Like FILE_TYPE_IMAGE, the dot is part of the text, so callers append it directly to a base
     * name without adding another dot.
     */
    public static final String  FILE_TYPE_AUDIO = ".mp3";
    /**
     * Holds the same text, MODE_EDIT, as INTENT_EXTRA_PLACE_MODE_EDIT. Any value comparison or
     * keyed lookup treats the two as one key, so a value stored under one is found under the
     * other.
     */
    public static final String MODE_EDIT = "MODE_EDIT";
    /**
     * Upper-case text equal to the name; it is unrelated by value to the lower-case
     * TAXI_REQUEST_INFO key, so the two never collide.
     */
    public static final String TAXI_PETITION = "TAXI_PETITION";
    /**
     * OPEN_COMMENT_DIALOG and OPEN_NEW_COMMENT_DIALOG differ only by the inserted word new, so
     * they are separate keys; neither text is a prefix of the other, so even startsWith checks
     * keep them apart.
     */
    public static final String OPEN_COMMENT_DIALOG = "open_comment_dialog";
    public static final String OPEN_NEW_COMMENT_DIALOG = "open_new_comment_dialog";

    /**
     * ERROR_WRONG_CODE, ERROR_COUNTE_CODE and ERROR_EXPIRE_CODE hold 0, 1 and 2. Being distinct
     * int constants, they can share one switch; a new error code must use a value not already
     * taken, such as 3.
     */
    public static final int ERROR_WRONG_CODE = 0;
    public static final int ERROR_COUNTE_CODE = 1;
    public static final int ERROR_EXPIRE_CODE = 2;
    public static final String FACEBOOK_PAGE = "http://facebook.com/example-page";

    /**
     * Latitude and longitude are kept as text, not as doubles, so a caller must parse them:
     * Double.parseDouble on this field gives 23.13682, and on INITIAL_LONGITUD gives -82.38523,
     * with the minus sign carried through.
     */
    public static final String INITIAL_LATITUD = "23.13682";
    public static final String INITIAL_LONGITUD = "-82.38523";
    /**
     * The version is text. Comparing versions as strings goes wrong once they have more digits:
     * "10".compareTo("2") is negative, so numeric comparison needs Integer.parseInt on both sides
     * first.
     */
    public static final String appVersion ="2";
    public static final String DOWNLOAD_LINK ="";
    /**
     * REQUEST_CREATE_SCHEDULE, FROM_EXPLORER, ADD_OFERT and ADD_SERVICE hold 3, 369, 789 and 698.
     * Together with COMMENTED 47, OPEN_COMMENTS_FROM_NOTIFICATION 240, CONCEDER_PERMISOS 236,
     * OPEN_FOR_PENDING_COMMENT 181 and RESULT_CODE_PENDING_POSITION 357 they are all different, so
     * any of them can share one switch without clashing. All are below 65536, which keeps them
     * within the 16 bits that androidx FragmentActivity allows for request codes.
     */
    public static final int REQUEST_CREATE_SCHEDULE = 3;
    public static final int FROM_EXPLORER = 369;
    public static final int ADD_OFERT = 789;
    public static final int ADD_SERVICE = 698;

    /**
     * PLACE holds PLACE, INTENT_EXTRA_PLACE holds EXTRA_PLACE and IS_PLACE holds is_place, so
     * these are three different keys; a value stored under one is not found under the others.
     */
    public static final String PLACE ="PLACE";
    public static final String PLACE_NAME ="PLACE_NAME";
    public static final String SENDING_CATEGORY ="SENDING_CATEGORY";
    /**
     * The name says SHARED but the text is Position, so the constant's text, not its name, is what
     * any reader must match against.
     */
    public static final String SHARED ="Position";
    /**
     * BUSSINE_ID and PLACE_ID hold different text, so they name separate slots even when both are
     * set in one keyed container.
     */
    public static final String BUSSINE_ID ="BUSSINE_ID";
    public static final String PLACE_ID ="PLACE_ID";
    /**
     * The text create_type does not match the name, so any code that has to match it must use this
     * constant or the exact text create_type.
     */
    public static final String CREATE_OFERT ="create_type";
    /**
     * EDIT_MODE holds edit_mode and MODE_EDIT holds MODE_EDIT. They are different keys despite the
     * similar names, and since string comparison is case sensitive, lower-casing one would still
     * not equal the other.
     */
    public static final String EDIT_MODE ="edit_mode";
    public static final String OFERT_DATA ="OFERT_DATA";
    /**
     * Holds the same text as FILE_TYPE_TAXI, so a value comparison cannot tell the two constants
     * apart; code that tests for one also matches the other.
     */
    public static final String PLACE_IS_TAXI ="PLACE_IS_TAXI";
    public static final String IS_PLACE ="is_place";
    /**
     * The text is spelled expirated_, not expired_, so anything that has to match it must use this
     * exact text; EXPIRED_TAXI_REQUEST on the next line follows the same spelling.
     */
    public static final String EXPIRED_ACCEPT_TRAVEL ="expirated_accept_travel";
    public static final String EXPIRED_TAXI_REQUEST ="expirated_taxi_request";
    /**
     * The list object is created once when the class loads. Calling clear or add changes it for
     * every holder of a reference, while assigning a new list to this field leaves code that kept
     * the old reference reading the old contents. The same split between mutating and replacing
     * applies to every static list and map in this class.
     */
    public static List<Location> LOCATIONS = new ArrayList<>();
    /**
     * Starts null and stays null until some code assigns it, so every reader has to check for null
     * first.
     */
    public static AcceptTravel acceptTravel;
    /**
     * Plain flag starting false. Nothing here ties it to CURRENT_POSITION or SHARED_POSITION;
     * those references are set on their own.
     */
    public static boolean REQUEST_FOR_LOCATION = false;
    /**
     * Not final, so any code can change the text, and every later reader sees the new value.
     * STORAGE_NAME_INTERNAL further down is declared the same way.
     */
    public static String STORAGE_NAME_EXTERNAL = "SD Card";

    /**
     * Null until LoadSupportData runs; after that it refers to the Contact that method built. A
     * second call replaces it with a new object, and code holding the first reference keeps that
     * one.
     */
    public static Contact SUPPORT_CONTACT ;
    /**
     * An empty list at class load; items added anywhere stay until removed, because the list lives
     * as long as the class.
     */
    public static List<UptadeRadius> RADIUS_ADAPTER = new ArrayList<>();
    /**
     * FROM_EDIT and the reload and mode flags below each start false and are independent: setting
     * RELOAD_MAP, for instance, does not touch RELOAD_OFERTS or RELOAD_SERV.
     */
    public static boolean FROM_EDIT = false;
    public static boolean RELOAD_MAP = false;
    /**
     * RELOAD_OFERTS and RELOAD_SERV are separate flags, so a change that affects both has to set
     * both.
     */
    public static boolean RELOAD_OFERTS = false;
    public static boolean RELOAD_SERV = false;
    public static boolean CHANGE_MAP_MODE = false;
    /**
     * FROM_MAP_TO_CHAT, FROM_MAP_CHAT and FROM_MAP are three separate booleans; writing one leaves
     * the other two unchanged.
     */
    public static boolean FROM_MAP_TO_CHAT = false;
    /**
     * Starts false; like the flags above it, it keeps a written true until code writes false.
     */
    public static boolean CLOSE_LEFT_DRAWER = false;

    //LOCALIZME FILES TYPES
    public static final String  FILE_TYPE_CHAT_PETITION = "CHAT_PETITION";
    /**
     * Its text, PLACE_IS_TAXI, is the same as that of the PLACE_IS_TAXI constant above, so
     * equality tests against either constant match both.
     */
    public static final String  FILE_TYPE_TAXI = "PLACE_IS_TAXI";
    /**
     * FILE_TYPE_ACCEPT_TRAVEL and FILE_TYPE_DECLINE_TRAVEL differ in one word, so equals, or a
     * switch on the string, keeps them apart.
     */
    public static final String  FILE_TYPE_ACCEPT_TRAVEL = "FILE_TYPE_ACCEPT_TRAVEL";
    public static final String  FILE_TYPE_DECLINE_TRAVEL = "FILE_TYPE_DECLINE_TRAVEL";
    /**
     * FILE_TYPE_USER, FILE_TYPE_NORMAL and FILE_TYPE_SHARED_POSITION carry their full names as
     * text, so they can never equal each other or the shorter texts of FILE_TYPE_CHAT_PETITION and
     * FILE_TYPE_TRAVEL_REQUEST.
     */
    public static final String  FILE_TYPE_USER = "FILE_TYPE_USER";
    public static final String  FILE_TYPE_NORMAL = "FILE_TYPE_NORMAL";
    public static final String  FILE_TYPE_SHARED_POSITION = "FILE_TYPE_SHARED_POSITION";
    /**
     * The text lacks the FILE_TYPE_ prefix the name has, and it ends with the whole text of
     * FILE_TYPE_TRAVEL_REQUEST. A check written with endsWith or contains on TRAVEL_REQUEST
     * matches both constants, so only equals or a switch tells them apart.
     */
    public static final String  FILE_TYPE_RESPONSE_TRAVEL_REQUEST = "RESPONSE_TRAVEL_REQUEST";
    /**
     * Its text is the tail of FILE_TYPE_RESPONSE_TRAVEL_REQUEST's text, so a test on this one must
     * use exact equality or the response type will match as well.
     */
    public static final String  FILE_TYPE_TRAVEL_REQUEST = "TRAVEL_REQUEST";
    /**
     * FILE_PARENT_PATH and FILE_EXTENCION_EXTRA hold text equal to their names, so they are
     * separate keys and differ from PARENT_PATH_EXPLORE, which is a mutable path field rather than
     * a key.
     */
    public static final String  FILE_PARENT_PATH = "FILE_PARENT_PATH";
    public static final String  FILE_EXTENCION_EXTRA = "FILE_EXTENCION_EXTRA";




    /**
     * COMMENTED and OPEN_COMMENTS_FROM_NOTIFICATION hold 47 and 240. Neither equals any other int
     * code in this class, so both can be tested in the same switch as the request codes.
     */
    public static final int COMMENTED = 47;
    public static final int OPEN_COMMENTS_FROM_NOTIFICATION = 240;


    /**
     * CONCEDER_PERMISOS and OPEN_FOR_PENDING_COMMENT hold 236 and 181. A new code added beside
     * them must avoid every value already used here, including 3, 47, 181, 236, 240, 357, 369, 698
     * and 789.
     */
    public static final int CONCEDER_PERMISOS = 236;
    public static final int OPEN_FOR_PENDING_COMMENT = 181;

    /**
     * The text is the lower-case word email, unlike the upper-case USER_ID, so the two keys never
     * collide.
     */
    public static final String USER_EMAIL = "email";
    /**
     * The text FAVS is shorter than the name, so code must pass the constant rather than write
     * MY_FAVS as a literal.
     */
    public static final String MY_FAVS = "FAVS";
    public static final String NOTIFICATION = "notification";
    /**
     * NOTIFICATION and NOTIFICATION_WAS_CANCELED hold different text, and the first is a prefix of
     * the second, so only exact equality tells them apart.
     */
    public static final String NOTIFICATION_WAS_CANCELED = "notification_was_canceled";
    /**
     * DOWLOADS_CHATS_RESOURCES and PENDINGDOWNLOADS are two distinct list objects of the same
     * element type; moving an item from one to the other means removing it from the first and
     * adding it to the second, since nothing here links them.
     */
    public static List<DownloadsChat> DOWLOADS_CHATS_RESOURCES = new ArrayList<>();
    /**
     * Null until assigned. Whatever Activity is stored here stays reachable through this field
     * until it is overwritten or set back to null.
     */
    public static Activity NOW_ACTIVITY;
    /**
     * Plain flag starting false, separate from IS_UPDATING_ALL and from the download id and status
     * fields; none of them updates another.
     */
    public static boolean IS_DOWNLOADING = false;
    public static List<DownloadsChat> PENDINGDOWNLOADS=new ArrayList<>();
    /**
     * Starts false; nothing in this class resets it, so a true written once remains for every
     * later reader.
     */
    public static boolean ALREADY_PROCESS = false;
    /**
     * Declared with the raw AsyncTask type, so the compiler does not check the task type
     * parameters of what goes in or what a reader gets out.
     */
    public static List<AsyncTask> ACTIVE_TASK = new ArrayList<>();
    /**
     * SELECTED_MARK and SHOW_MARK are independent: setting the flag does not set a mark, so a
     * reader has to check SELECTED_MARK for null as well.
     */
    public static BookMark SELECTED_MARK = null;
    public static boolean SHOW_MARK = false;
    /**
     * ADD_NEW_PLACE and ROOT_IN_MAP are independent flags starting false.
     */
    public static boolean ADD_NEW_PLACE = false;
    public static boolean ROOT_IN_MAP = false;
    /**
     * LOCATED_PLACE_DATA and the LOCATED_PLACE flag on the next line are set separately, so the
     * flag can be true while the text is still null; readers of the text must check it for null on
     * its own.
     */
    public static String LOCATED_PLACE_DATA = null;
    public static boolean LOCATED_PLACE = false;
    /**
     * Null until assigned; there is no initializer, so it takes the Java default for an object
     * field.
     */
    public static File FILE_SELECTED;
    /**
     * INTENT_EXTRA_PLACE holds EXTRA_PLACE, which differs from PLACE's text PLACE, so the two
     * constants are separate keys.
     */
    public static final String INTENT_EXTRA_PLACE = "EXTRA_PLACE";
    public static final String INTENT_EXTRA_PLACE_MODE_EDIT = "MODE_EDIT";
    /**
     * The text equals the name and differs from every other key here, so it can sit beside the
     * place keys without overwriting one.
     */
    public static final String INTENT_EXTRA_GO_TO_OFERTS = "INTENT_EXTRA_GO_TO_OFERTS";
    /**
     * 9999 is larger than any id in the category JSON lists, where the largest is 124, so it
     * cannot match a real category id in those lists.
     */
    public static final int CATEGORY_ALL = 9999;
    /**
     * TOTAL_CHARACTER, TOTAL_CHARACTER_RESUME and TOTAL_CHARACTER_ITEM hold 200, 100 and 400, and
     * TOTAL_CHARACTER_OFERTA and TOTAL_CHARACTER_MESSAGE_COUNT both hold 1000; each is its own
     * literal, so changing one leaves the others as they are.
     */
    public static final int TOTAL_CHARACTER = 200;
    public static final int TOTAL_CHARACTER_MESSAGE_COUNT = 1000;
    /**
     * Text form of the 1000 held by TOTAL_CHARACTER_MESSAGE_COUNT. The two are separate literals,
     * so changing the int does not change this string, and the pair must be edited together to
     * stay equal.
     */
    public static final String TOTAL_CHARACTER_MESSAGE ="1000";
    public static final int TOTAL_CHARACTER_OFERTA = 1000;
    public static final int TOTAL_CHARACTER_RESUME = 100;
    public static final int TOTAL_CHARACTER_ITEM = 400;
    /**
     * SCHEDULE_COLLECTION and COMMENTS_COLLECTION hold different text, so both can be stored side
     * by side without overwriting each other.
     */
    public static final String SCHEDULE_COLLECTION = "schedule_collection";
    public static final String COMMENTS_COLLECTION = "comments_collection";
    public static final int BOOK_MARK_ANNOTATION_SUM_ID = 50000;

    /**
     * One of only two boolean fields in this class that start true, the other being ADD_DATABASE;
     * every other flag starts false.
     */
    public static boolean READ_ONLY = true;
    public static final String CONFIRM_TRAVEL_HEADER = "confirm_travel_header";
    /**
     * As a java.util.Formatter pattern it takes 14 %s arguments: 1 on the first line, then 2, 2,
     * 3, 3 and 3. String.format with fewer arguments throws MissingFormatArgumentException, while
     * extra arguments are ignored. Each \n is an escape in the Java literal, so the output has
     * real line breaks.
     */
    public static final String CONFIRM_TRAVEL_FORMAT = "%s\n%s %s\n%s %s\n%s %s %s\n%s %s %s\n%s %s %s";
    /**
     * CONFIRM_TRAVEL_HEADER, DECLINE_TRAVEL_HEADER, FINISH_TRAVEL_HEADER and ACCEPT_TRAVEL_HEADER
     * all hold different lower-case text.
     */
    public static final String DECLINE_TRAVEL_HEADER = "decline_travel_header";
    public static final String FINISH_TRAVEL_HEADER = "finish_travel_header";
    public static final String ACCEPT_TRAVEL_HEADER = "accept_travel_header";
    /**
     * The text is the same as CONFIRM_TRAVEL_FORMAT's and likewise needs 14 arguments; the two are
     * separate literals, so editing one leaves the other unchanged.
     */
    public static final String ACCEPT_TRAVEL_FORMAT = "%s\n%s %s\n%s %s\n%s %s %s\n%s %s %s\n%s %s %s";
    public static final String UNSELECTED_TAXI_NOTIFICATION = "unselected_taxi_notification";
    /**
     * This pattern takes 10 %s arguments: 1 on the first line and 3 on each of the next three.
     * Passing it the 14 values that fit the travel formats would drop the last 4 without error.
     */
    public static final String UNSELECTED_TAXI_FORMAT = "%s\n%s %s %s\n%s %s %s\n%s %s %s";
    public static final String HTTP_AUTH_TOKEN = "secure_token";
    /**
     * The text user_from differs from FROM_ID's from_id, so the two cannot be swapped for one
     * another.
     */
    public static final String HTTP_API_USER_FROM = "user_from";


    public static boolean GO_TO_TAXI_DRIVER = false;

    /**
     * The boolean RESULT_PEDING_POSITION and the int RESULT_CODE_PENDING_POSITION on the next line
     * are unrelated in type; setting the flag does not change the code, which is a fixed 357.
     */
    public static boolean RESULT_PEDING_POSITION = false;
    /**
     * 357 differs from every other int code in this class, so a switch that also tests the request
     * codes can include it.
     */
    public static final int RESULT_CODE_PENDING_POSITION = 357;
    public static boolean CHANGE_USER_DATA = false;


    public static Notification notification;

    /**
     * Not final, so any code can change the file name, and a database opened before the change
     * keeps the name it was opened with.
     */
    public static String DEFAULTD_DB_NAME = "localizem.sqlite3";
    /**
     * Starts at -1; the lowercase l suffix still makes the literal a long, the same as -1L.
     */
    public static long countDownFirstTick = -1l;
    /**
     * chatRoom and PEDING_MESSAGE further down are both ChatRoom references but separate fields;
     * assigning one does not set the other.
     */
    public static ChatRoom chatRoom;
    /**
     * Stays null until assigned, unlike the lists above, so readers must check before use.
     * Null until setUpMapImages runs, and replaced with a new map on each call.
     */
    public static Map<Integer, ImageForMap> M_POINTS_MAPS;
    public static boolean HIDE_COMMENTS_BUTTON;
    /**
     * PEDING_MESSAGE and PEDING_MESSAGE_TEXT_FOR_TAXI start null and are set separately, so either
     * may be null while the other holds a value.
     */
    public static ChatRoom PEDING_MESSAGE = null;
    public static String PEDING_MESSAGE_TEXT_FOR_TAXI = null;
    /**
     * Null until assigned; the PetitionTaxi held here is a separate reference from the
     * TAXI_PETITION string key.
     */
    public static PetitionTaxi request;
    public static boolean ACCEPT_TRAVEL_REQUEST;
    /**
     * TAXI_PLACE_ID, TAXI_PETITION_BODY and TAXI_TO_UPDATE are independent strings, all null until
     * set, so each reader must check its own field for null.
     */
    public static String TAXI_PLACE_ID;
    public static String TAXI_PETITION_BODY;
    public static String TAXI_TO_UPDATE;
    /**
     * Separate from TAXI_ID even though the names match apart from case; both start at 0, and a
     * write to one is not seen through the other.
     */
    public static int taxiId;
    /**
     * Null until assigned, so code reading the category must check for null.
     */
    public static Category PARENT_UPDATING;


    /**
     * Twenty parent entries with category_id 0 and importance running 1 to 20 in array order. It
     * carries the same ids in the same order as CATEGORY_PARENTS_BASE_JSON_ENGLISH, so an id
     * points to the same place in both lists while the names differ. Every category_id in the two
     * child lists names one of these ids, and id 117 has no children. The first entry's comma and
     * the newline fall in different literals from the other entries, which JSON treats as ordinary
     * whitespace.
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
 

/**
 * Holds a fixed list of category entries as one JSON array string, built by concatenating string
 * literals. Each entry has the same keys: a numeric "id", a display "name", an empty "title", a
 * numeric "category_id", "created_at" and "updated_at" timestamps in ISO-8601 UTC form, and an
 * "importance" that is 0 in every entry. Ids are unique, but the entries are not sorted, so code
 * that reads the list cannot rely on order to look up an id. Many entries share a "category_id"
 * (for example, 30, 29, 23 and 103 each appear several times), so that key groups entries rather
 * than identifying them. The names contain accented characters, so the source file must be
 * compiled as UTF-8, or the names will be garbled. The field is public, static and not final, so
 * any code can replace the string at run time, and readers get whatever value was assigned last.
 * Each literal carries its own quote escapes and a trailing newline, so a new entry must follow
 * the same pattern to keep the text parseable.
 */
    // Base category entries as a JSON array
    public static String CATEGORY_BASE_JSON="[\n" +
            "{\"id\":122,\"name\":\"Jardinería\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:26:42.000Z\",\"updated_at\":\"2018-08-07T14:26:28.000Z\",\"importance\":0},\n" +
            "{\"id\":120,\"name\":\"Recreación\",\"title\":\"\",\"category_id\":29,\"created_at\":\"2018-08-07T13:59:19.000Z\",\"updated_at\":\"2018-08-07T13:59:19.000Z\",\"importance\":0},\n" +
            "{\"id\":63,\"name\":\"Puntos de ETECSA\",\"title\":\"\",\"category_id\":103,\"created_at\":\"2018-06-03T20:40:44.000Z\",\"updated_at\":\"2018-06-03T20:40:44.000Z\",\"importance\":0},\n" +
            "{\"id\":118,\"name\":\"Artesano\",\"title\":\"\",\"category_id\":21,\"created_at\":\"2018-08-07T13:59:19.000Z\",\"updated_at\":\"2018-08-07T13:59:19.000Z\",\"importance\":0},\n" +
            "{\"id\":119,\"name\":\"Sitio Histórico\",\"title\":\"\",\"category_id\":29,\"created_at\":\"2018-08-07T13:59:19.000Z\",\"updated_at\":\"2018-08-07T13:59:19.000Z\",\"importance\":0},\n" +
            "{\"id\":114,\"name\":\"Banco Financiero\",\"title\":\"\",\"category_id\":23,\"created_at\":\"2018-08-07T13:55:29.000Z\",\"updated_at\":\"2018-08-07T13:55:29.000Z\",\"importance\":0},\n" +
            "{\"id\":113,\"name\":\"Tienda en MN\",\"title\":\"\",\"category_id\":21,\"created_at\":\"2018-08-07T13:53:19.000Z\",\"updated_at\":\"2018-08-07T13:53:19.000Z\",\"importance\":0},\n" +
            "{\"id\":112,\"name\":\"Brigada de Construcción\",\"title\":\"\",\"category_id\":22,\"created_at\":\"2018-08-07T13:49:36.000Z\",\"updated_at\":\"2018-08-07T13:49:36.000Z\",\"importance\":0},\n" +
            "{\"id\":111,\"name\":\"Remolque\",\"title\":\"\",\"category_id\":24,\"created_at\":\"2018-08-07T13:46:26.000Z\",\"updated_at\":\"2018-08-07T13:46:26.000Z\",\"importance\":0},\n" +
            "{\"id\":123,\"name\":\"Auto\",\"title\":\"\",\"category_id\":25,\"created_at\":\"2018-08-07T14:26:28.000Z\",\"updated_at\":\"2018-08-07T14:26:28.000Z\",\"importance\":0},\n" +
            "{\"id\":124,\"name\":\"Moto\",\"title\":\"\",\"category_id\":25,\"created_at\":\"2018-08-07T14:26:28.000Z\",\"updated_at\":\"2018-08-07T14:26:28.000Z\",\"importance\":0},\n" +
            "{\"id\":41,\"name\":\"Bares\",\"title\":\"\",\"category_id\":15,\"created_at\":\"2018-06-03T20:34:35.000Z\",\"updated_at\":\"2018-08-07T13:22:58.000Z\",\"importance\":0},\n" +
            "{\"id\":109,\"name\":\"Parque\",\"title\":\"\",\"category_id\":29,\"created_at\":\"2018-08-07T13:44:49.000Z\",\"updated_at\":\"2018-08-07T13:44:49.000Z\",\"importance\":0},\n" +
            "{\"id\":108,\"name\":\"Agente de ETECSA\",\"title\":\"\",\"category_id\":103,\"created_at\":\"2018-08-07T13:43:17.000Z\",\"updated_at\":\"2018-08-07T14:36:06.000Z\",\"importance\":0},\n" +
            "{\"id\":107,\"name\":\"Informático\",\"title\":\"\",\"category_id\":27,\"created_at\":\"2018-08-07T13:41:28.000Z\",\"updated_at\":\"2018-08-07T13:41:28.000Z\",\"importance\":0},\n" +
            "{\"id\":106,\"name\":\"SPA\",\"title\":\"\",\"category_id\":18,\"created_at\":\"2018-08-07T13:39:06.000Z\",\"updated_at\":\"2018-08-07T13:39:06.000Z\",\"importance\":0},\n" +
            "{\"id\":105,\"name\":\"Bar de tapas\",\"title\":\"\",\"category_id\":15,\"created_at\":\"2018-08-07T13:23:20.000Z\",\"updated_at\":\"2018-08-07T13:23:20.000Z\",\"importance\":0},\n" +
            "{\"id\":104,\"name\":\"Heladería\",\"title\":\"\",\"category_id\":14,\"created_at\":\"2018-08-07T13:19:30.000Z\",\"updated_at\":\"2018-08-07T13:19:30.000Z\",\"importance\":0},\n" +
            "{\"id\":102,\"name\":\"Electricista\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:52:12.000Z\",\"updated_at\":\"2018-06-03T20:52:12.000Z\",\"importance\":0},\n" +
            "{\"id\":101,\"name\":\"Carpintero\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:51:40.000Z\",\"updated_at\":\"2018-06-03T20:51:40.000Z\",\"importance\":0},\n" +
            "{\"id\":100,\"name\":\"Restauración\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:51:23.000Z\",\"updated_at\":\"2018-06-03T20:51:23.000Z\",\"importance\":0},\n" +
            "{\"id\":99,\"name\":\"Construcción\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:51:06.000Z\",\"updated_at\":\"2018-06-03T20:51:06.000Z\",\"importance\":0},\n" +
            "{\"id\":98,\"name\":\"Cristalero\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:50:54.000Z\",\"updated_at\":\"2018-06-03T20:50:54.000Z\",\"importance\":0},\n" +
            "{\"id\":97,\"name\":\"Lavandería\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:50:38.000Z\",\"updated_at\":\"2018-06-03T20:50:38.000Z\",\"importance\":0},\n" +
            "{\"id\":96,\"name\":\"Mármol y granito\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:50:22.000Z\",\"updated_at\":\"2018-06-03T20:50:22.000Z\",\"importance\":0},\n" +
            "{\"id\":95,\"name\":\"Cerrajero\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:49:47.000Z\",\"updated_at\":\"2018-06-03T20:49:47.000Z\",\"importance\":0},\n" +
            "{\"id\":93,\"name\":\"Galería\",\"title\":\"\",\"category_id\":29,\"created_at\":\"2018-06-03T20:49:02.000Z\",\"updated_at\":\"2018-06-03T20:49:02.000Z\",\"importance\":0},\n" +
            "{\"id\":91,\"name\":\"Museo\",\"title\":\"\",\"category_id\":29,\"created_at\":\"2018-06-03T20:48:28.000Z\",\"updated_at\":\"2018-06-03T20:48:28.000Z\",\"importance\":0},\n" +
            "{\"id\":90,\"name\":\"Teatro\",\"title\":\"\",\"category_id\":29,\"created_at\":\"2018-06-03T20:48:16.000Z\",\"updated_at\":\"2018-06-03T20:48:16.000Z\",\"importance\":0},\n" +
            "{\"id\":89,\"name\":\"Cine\",\"title\":\"\",\"category_id\":29,\"created_at\":\"2018-06-03T20:48:04.000Z\",\"updated_at\":\"2018-06-03T20:48:04.000Z\",\"importance\":0},\n" +
            "{\"id\":88,\"name\":\"Universidad\",\"title\":\"\",\"category_id\":28,\"created_at\":\"2018-06-03T20:47:37.000Z\",\"updated_at\":\"2018-08-07T13:59:44.000Z\",\"importance\":0},\n" +
            "{\"id\":87,\"name\":\"Academia\",\"title\":\"\",\"category_id\":28,\"created_at\":\"2018-06-03T20:47:21.000Z\",\"updated_at\":\"2018-06-03T20:47:21.000Z\",\"importance\":0},\n" +
            "{\"id\":86,\"name\":\"Programador\",\"title\":\"\",\"category_id\":27,\"created_at\":\"2018-06-03T20:46:49.000Z\",\"updated_at\":\"2018-08-07T13:40:37.000Z\",\"importance\":0},\n" +
            "{\"id\":85,\"name\":\"Copia Digital\",\"title\":\"\",\"category_id\":27,\"created_at\":\"2018-06-03T20:46:34.000Z\",\"updated_at\":\"2018-06-03T20:46:34.000Z\",\"importance\":0},\n" +
            "{\"id\":84,\"name\":\"Taller de Electrónica\",\"title\":\"\",\"category_id\":27,\"created_at\":\"2018-06-03T20:46:20.000Z\",\"updated_at\":\"2018-06-03T20:46:20.000Z\",\"importance\":0},\n" +
            "{\"id\":83,\"name\":\"Zonas Wi-Fi\",\"title\":\"\",\"category_id\":103,\"created_at\":\"2018-06-03T20:46:07.000Z\",\"updated_at\":\"2018-08-07T13:42:46.000Z\",\"importance\":0},\n" +
            "{\"id\":82,\"name\":\"Taller de Celulares\",\"title\":\"\",\"category_id\":27,\"created_at\":\"2018-06-03T20:45:53.000Z\",\"updated_at\":\"2018-06-03T20:45:53.000Z\",\"importance\":0},\n" +
            "{\"id\":81,\"name\":\"Embajada\",\"title\":\"\",\"category_id\":26,\"created_at\":\"2018-06-03T20:45:23.000Z\",\"updated_at\":\"2018-08-07T13:56:25.000Z\",\"importance\":0},\n" +
            "{\"id\":80,\"name\":\"Aerolínea\",\"title\":\"\",\"category_id\":26,\"created_at\":\"2018-06-03T20:45:10.000Z\",\"updated_at\":\"2018-06-03T20:45:10.000Z\",\"importance\":0},\n" +
            "{\"id\":79,\"name\":\"Agencia de Viajes\",\"title\":\"\",\"category_id\":26,\"created_at\":\"2018-06-03T20:44:56.000Z\",\"updated_at\":\"2018-06-03T20:44:56.000Z\",\"importance\":0},\n" +
            "{\"id\":75,\"name\":\"Carga\",\"title\":\"\",\"category_id\":24,\"created_at\":\"2018-06-03T20:44:00.000Z\",\"updated_at\":\"2018-08-07T13:47:03.000Z\",\"importance\":0},\n" +
            "{\"id\":74,\"name\":\"Taller\",\"title\":\"\",\"category_id\":24,\"created_at\":\"2018-06-03T20:43:45.000Z\",\"updated_at\":\"2018-06-03T20:43:45.000Z\",\"importance\":0},\n" +
            "{\"id\":73,\"name\":\"Fregadora de autos\",\"title\":\"\",\"category_id\":24,\"created_at\":\"2018-06-03T20:43:34.000Z\",\"updated_at\":\"2018-06-03T20:43:34.000Z\",\"importance\":0},\n" +
            "{\"id\":72,\"name\":\"Servicentro\",\"title\":\"\",\"category_id\":24,\"created_at\":\"2018-06-03T20:43:13.000Z\",\"updated_at\":\"2018-06-03T20:43:13.000Z\",\"importance\":0},\n" +
            "{\"id\":70,\"name\":\"Finance\",\"title\":\"\",\"category_id\":23,\"created_at\":\"2018-06-03T20:42:44.000Z\",\"updated_at\":\"2018-06-03T20:42:44.000Z\",\"importance\":0},\n" +
            "{\"id\":69,\"name\":\"Western Union\",\"title\":\"\",\"category_id\":23,\"created_at\":\"2018-06-03T20:42:13.000Z\",\"updated_at\":\"2018-06-03T20:42:13.000Z\",\"importance\":0},\n" +
            "{\"id\":68,\"name\":\"Cajero\",\"title\":\"\",\"category_id\":23,\"created_at\":\"2018-06-03T20:42:01.000Z\",\"updated_at\":\"2018-08-07T13:54:25.000Z\",\"importance\":0},\n" +
            "{\"id\":67,\"name\":\"Cadeca\",\"title\":\"\",\"category_id\":23,\"created_at\":\"2018-06-03T20:41:49.000Z\",\"updated_at\":\"2018-06-03T20:41:49.000Z\",\"importance\":0},\n" +
            "{\"id\":66,\"name\":\"Banco\",\"title\":\"\",\"category_id\":23,\"created_at\":\"2018-06-03T20:41:32.000Z\",\"updated_at\":\"2018-06-03T20:41:32.000Z\",\"importance\":0},\n" +
            "{\"id\":65,\"name\":\"Inmobiliaria\",\"title\":\"\",\"category_id\":22,\"created_at\":\"2018-06-03T20:41:19.000Z\",\"updated_at\":\"2018-06-03T20:41:19.000Z\",\"importance\":0},\n" +
            "{\"id\":64,\"name\":\"Agromercado\",\"title\":\"\",\"category_id\":21,\"created_at\":\"2018-06-03T20:40:57.000Z\",\"updated_at\":\"2018-06-03T20:40:57.000Z\",\"importance\":0},\n" +
            "{\"id\":62,\"name\":\"Tienda\",\"title\":\"\",\"category_id\":21,\"created_at\":\"2018-06-03T20:40:26.000Z\",\"updated_at\":\"2018-08-07T13:52:43.000Z\",\"importance\":0},\n" +
            "{\"id\":61,\"name\":\"Hogar de ancianos\",\"title\":\"\",\"category_id\":20,\"created_at\":\"2018-06-03T20:40:07.000Z\",\"updated_at\":\"2018-06-03T20:40:07.000Z\",\"importance\":0},\n" +
            "{\"id\":60,\"name\":\"Veterinarios\",\"title\":\"\",\"category_id\":20,\"created_at\":\"2018-06-03T20:39:53.000Z\",\"updated_at\":\"2018-06-03T20:39:53.000Z\",\"importance\":0},\n" +
            "{\"id\":59,\"name\":\"Farmacia\",\"title\":\"\",\"category_id\":20,\"created_at\":\"2018-06-03T20:39:37.000Z\",\"updated_at\":\"2018-06-03T20:39:37.000Z\",\"importance\":0},\n" +
            "{\"id\":58,\"name\":\"Policlínico\",\"title\":\"\",\"category_id\":20,\"created_at\":\"2018-06-03T20:39:25.000Z\",\"updated_at\":\"2018-06-03T20:39:25.000Z\",\"importance\":0},\n" +
            "{\"id\":57,\"name\":\"Hospital\",\"title\":\"\",\"category_id\":20,\"created_at\":\"2018-06-03T20:39:13.000Z\",\"updated_at\":\"2018-06-03T20:39:13.000Z\",\"importance\":0},\n" +
            "{\"id\":55,\"name\":\"Estadio\",\"title\":\"\",\"category_id\":19,\"created_at\":\"2018-06-03T20:38:45.000Z\",\"updated_at\":\"2018-06-03T20:38:45.000Z\",\"importance\":0},\n" +
            "{\"id\":54,\"name\":\"Gimnasio\",\"title\":\"\",\"category_id\":19,\"created_at\":\"2018-06-03T20:38:27.000Z\",\"updated_at\":\"2018-06-03T20:38:27.000Z\",\"importance\":0},\n" +
            "{\"id\":53,\"name\":\"Mascotas\",\"title\":\"\",\"category_id\":18,\"created_at\":\"2018-06-03T20:38:12.000Z\",\"updated_at\":\"2018-08-07T13:39:23.000Z\",\"importance\":0},\n" +
            "{\"id\":52,\"name\":\"Tatuajes\",\"title\":\"\",\"category_id\":18,\"created_at\":\"2018-06-03T20:37:50.000Z\",\"updated_at\":\"2018-06-03T20:37:50.000Z\",\"importance\":0},\n" +
            "{\"id\":51,\"name\":\"Salón de Belleza\",\"title\":\"\",\"category_id\":18,\"created_at\":\"2018-06-03T20:37:39.000Z\",\"updated_at\":\"2018-06-03T20:37:39.000Z\",\"importance\":0},\n" +
            "{\"id\":50,\"name\":\"Audiovisuales\",\"title\":\"\",\"category_id\":17,\"created_at\":\"2018-06-03T20:37:23.000Z\",\"updated_at\":\"2018-06-03T20:37:23.000Z\",\"importance\":0},\n" +
            "{\"id\":49,\"name\":\"Impresión\",\"title\":\"\",\"category_id\":17,\"created_at\":\"2018-06-03T20:37:11.000Z\",\"updated_at\":\"2018-06-03T20:37:11.000Z\",\"importance\":0},\n" +
            "{\"id\":48,\"name\":\"Diseño y Edición\",\"title\":\"\",\"category_id\":17,\"created_at\":\"2018-06-03T20:36:58.000Z\",\"updated_at\":\"2018-08-07T13:51:53.000Z\",\"importance\":0},\n" +
            "{\"id\":47,\"name\":\"Fotografía\",\"title\":\"\",\"category_id\":17,\"created_at\":\"2018-06-03T20:36:29.000Z\",\"updated_at\":\"2018-06-03T20:36:29.000Z\",\"importance\":0},\n" +
            "{\"id\":46,\"name\":\"Catering\",\"title\":\"\",\"category_id\":16,\"created_at\":\"2018-06-03T20:36:13.000Z\",\"updated_at\":\"2018-06-03T20:36:13.000Z\",\"importance\":0},\n" +
            "{\"id\":45,\"name\":\"Venta artículos para eventos\",\"title\":\"\",\"category_id\":16,\"created_at\":\"2018-06-03T20:35:51.000Z\",\"updated_at\":\"2018-06-03T20:35:58.000Z\",\"importance\":0},\n" +
            "{\"id\":44,\"name\":\"Alquiler de trajes\",\"title\":\"\",\"category_id\":16,\"created_at\":\"2018-06-03T20:35:26.000Z\",\"updated_at\":\"2018-06-03T20:35:26.000Z\",\"importance\":0},\n" +
            "{\"id\":43,\"name\":\"Local para eventos\",\"title\":\"\",\"category_id\":16,\"created_at\":\"2018-06-03T20:35:08.000Z\",\"updated_at\":\"2018-06-03T20:35:08.000Z\",\"importance\":0},\n" +
            "{\"id\":42,\"name\":\"Organizador de Eventos\",\"title\":\"\",\"category_id\":16,\"created_at\":\"2018-06-03T20:34:56.000Z\",\"updated_at\":\"2018-06-03T20:34:56.000Z\",\"importance\":0},\n" +
            "{\"id\":39,\"name\":\"Vida Nocturna\",\"title\":\"\",\"category_id\":15,\"created_at\":\"2018-06-03T20:34:14.000Z\",\"updated_at\":\"2018-08-07T13:24:45.000Z\",\"importance\":0},\n" +
            "{\"id\":38,\"name\":\"Pizzería\",\"title\":\"\",\"category_id\":14,\"created_at\":\"2018-06-03T20:33:57.000Z\",\"updated_at\":\"2018-06-03T20:33:57.000Z\",\"importance\":0},\n" +
            "{\"id\":37,\"name\":\"Dulcería\",\"title\":\"\",\"category_id\":14,\"created_at\":\"2018-06-03T20:33:41.000Z\",\"updated_at\":\"2018-06-03T20:33:41.000Z\",\"importance\":0},\n" +
            "{\"id\":36,\"name\":\"Restaurante\",\"title\":\"\",\"category_id\":14,\"created_at\":\"2018-06-03T20:33:29.000Z\",\"updated_at\":\"2018-06-03T20:33:29.000Z\",\"importance\":0},\n" +
            "{\"id\":35,\"name\":\"Cafetería\",\"title\":\"\",\"category_id\":14,\"created_at\":\"2018-06-03T20:33:13.000Z\",\"updated_at\":\"2018-06-03T20:33:13.000Z\",\"importance\":0},\n" +
            "{\"id\":34,\"name\":\"Renta x Horas\",\"title\":\"\",\"category_id\":13,\"created_at\":\"2018-06-03T20:32:56.000Z\",\"updated_at\":\"2018-06-03T20:32:56.000Z\",\"importance\":0},\n" +
            "{\"id\":33,\"name\":\"Renta x Noche\",\"title\":\"\",\"category_id\":13,\"created_at\":\"2018-06-03T20:32:44.000Z\",\"updated_at\":\"2018-06-03T20:32:44.000Z\",\"importance\":0},\n" +
            "{\"id\":32,\"name\":\"Hotel\",\"title\":\"\",\"category_id\":13,\"created_at\":\"2018-06-03T20:32:18.000Z\",\"updated_at\":\"2018-06-03T20:32:18.000Z\",\"importance\":0},\n" +
            "{\"id\":115,\"name\":\"Otros Finanzas\",\"title\":\"\",\"category_id\":23,\"created_at\":\"2018-08-07T13:55:49.000Z\",\"updated_at\":\"2018-08-07T13:55:49.000Z\",\"importance\":0},\n" +
            "{\"id\":116,\"name\":\"Otros Enseñanza\",\"title\":\"\",\"category_id\":28,\"created_at\":\"2018-08-07T13:59:19.000Z\",\"updated_at\":\"2018-08-07T13:59:19.000Z\",\"importance\":0}\n" +
            "]\n";

 


/**
 * Holds constants shared across the app. CATEGORY_PARENTS_BASE_JSON_ENGLISH is a JSON array of the
 * top-level categories, each with id, name, title, category_id, created_at, updated_at and
 * importance. Every entry has category_id 0, which is what marks it as a parent, so a child
 * category would carry a nonzero parent id instead. The entries are written in ascending
 * importance from 1 to 20 with no gaps, while the ids are not sequential (Taxi is 25 and comes
 * first; Others is 117 and comes last), so display order must come from importance or array
 * position, never from id. Ids are unique within the array, and titles may be empty strings. The
 * field is not final, so any code can reassign it; readers that cache a parsed copy will not see
 * later changes. Edits must keep the string valid JSON: entries are separated by commas, and the
 * last entry has no trailing comma.
 */
    // Parent categories as a JSON array, English names
    public static String CATEGORY_PARENTS_BASE_JSON_ENGLISH ="[\n" +
            "{\"id\":25,\"name\":\"Taxi\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:26:42.000Z\",\"updated_at\":\"2018-08-07T14:26:28.000Z\",\"importance\":1},\n" +
            "{\"id\":13,\"name\":\"Lodging\",\"title\":\"Hoteles, Hostales y Casas de alquiler.\",\"category_id\":0,\"created_at\":\"2018-06-03T20:21:53.000Z\",\"updated_at\":\"2018-08-07T14:26:42.000Z\",\"importance\":2},\n" +
            "{\"id\":14,\"name\":\"Gastronomy\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:22:16.000Z\",\"updated_at\":\"2018-08-07T14:26:55.000Z\",\"importance\":3},\n" +
            "{\"id\":15,\"name\":\"Night Life\",\"title\":\"Discotecas, club's, bars etc....\",\"category_id\":0,\"created_at\":\"2018-06-03T20:23:42.000Z\",\"updated_at\":\"2018-08-07T14:27:35.000Z\",\"importance\":4},\n" +
            "{\"id\":18,\"name\":\"Esthetics\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:24:35.000Z\",\"updated_at\":\"2018-08-07T14:27:48.000Z\",\"importance\":5},\n" +
            "{\"id\":27,\"name\":\"Software + Hardware\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:27:39.000Z\",\"updated_at\":\"2018-08-07T14:35:38.000Z\",\"importance\":6},\n" +
            "{\"id\":103,\"name\":\"ETECSA\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-08-07T13:12:11.000Z\",\"updated_at\":\"2018-08-07T14:36:15.000Z\",\"importance\":7},\n" +
            "{\"id\":29,\"name\":\"Entertainment\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:28:31.000Z\",\"updated_at\":\"2018-08-07T14:36:48.000Z\",\"importance\":8},\n" +
            "{\"id\":24,\"name\":\"Cars\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:26:28.000Z\",\"updated_at\":\"2018-08-07T14:37:36.000Z\",\"importance\":9},\n" +
            "{\"id\":30,\"name\":\"Home\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:29:04.000Z\",\"updated_at\":\"2018-08-07T14:38:33.000Z\",\"importance\":10},\n" +
            "{\"id\":22,\"name\":\"Realty\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:25:20.000Z\",\"updated_at\":\"2018-08-07T14:42:13.000Z\",\"importance\":11},\n" +
            "{\"id\":16,\"name\":\"Events\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:24:10.000Z\",\"updated_at\":\"2018-08-07T14:43:55.000Z\",\"importance\":12},\n" +
            "{\"id\":19,\"name\":\"Sports\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:24:44.000Z\",\"updated_at\":\"2018-08-07T14:44:11.000Z\",\"importance\":13},\n" +
            "{\"id\":17,\"name\":\"Photography and design\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:24:24.000Z\",\"updated_at\":\"2018-08-07T14:45:22.000Z\",\"importance\":14},\n" +
            "{\"id\":21,\"name\":\"Shops\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:25:05.000Z\",\"updated_at\":\"2018-08-07T14:45:55.000Z\",\"importance\":15},\n" +
            "{\"id\":23,\"name\":\"Economy and Finances\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:25:42.000Z\",\"updated_at\":\"2018-08-07T14:48:00.000Z\",\"importance\":16},\n" +
            "{\"id\":26,\"name\":\"Travel\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:27:24.000Z\",\"updated_at\":\"2018-08-07T14:49:05.000Z\",\"importance\":17},\n" +
            "{\"id\":20,\"name\":\"Health\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:24:52.000Z\",\"updated_at\":\"2018-08-07T14:49:44.000Z\",\"importance\":18},\n" +
            "{\"id\":28,\"name\":\"Learning\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:28:22.000Z\",\"updated_at\":\"2018-08-07T14:51:09.000Z\",\"importance\":19},\n" +
            "{\"id\":117,\"name\":\"Others\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-08-07T14:00:41.000Z\",\"updated_at\":\"2018-08-07T14:54:25.000Z\",\"importance\":20}\n" +
            "]";

/**
 * Holds a built-in category list as a JSON text constant. Code that needs the categories must
 * parse this string itself; nothing here turns it into objects.
     * Each entry has the keys id, name, title, category_id, created_at, updated_at and importance.
     * A parser mapping these to a model class needs matching field names, or the values will not
     * bind.
     */
    public static String CATEGORY_BASE_JSON_ENGLISH = "[\n" +
            "{\"id\":122,\"name\":\"Gardening\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:26:42.000Z\",\"updated_at\":\"2018-08-07T14:26:28.000Z\",\"importance\":0},\n" +
            "{\"id\":120,\"name\":\"Recreation\",\"title\":\"\",\"category_id\":29,\"created_at\":\"2018-08-07T13:59:19.000Z\",\"updated_at\":\"2018-08-07T13:59:19.000Z\",\"importance\":0},\n" +
            "{\"id\":63,\"name\":\"ETECSA Selling Point\",\"title\":\"\",\"category_id\":103,\"created_at\":\"2018-06-03T20:40:44.000Z\",\"updated_at\":\"2018-06-03T20:40:44.000Z\",\"importance\":0},\n" +
            "{\"id\":118,\"name\":\"Artisan\",\"title\":\"\",\"category_id\":21,\"created_at\":\"2018-08-07T13:59:19.000Z\",\"updated_at\":\"2018-08-07T13:59:19.000Z\",\"importance\":0},\n" +
            "{\"id\":119,\"name\":\"Historic Place\",\"title\":\"\",\"category_id\":29,\"created_at\":\"2018-08-07T13:59:19.000Z\",\"updated_at\":\"2018-08-07T13:59:19.000Z\",\"importance\":0},\n" +
            "{\"id\":114,\"name\":\"Financier bank\",\"title\":\"\",\"category_id\":23,\"created_at\":\"2018-08-07T13:55:29.000Z\",\"updated_at\":\"2018-08-07T13:55:29.000Z\",\"importance\":0},\n" +
            "{\"id\":113,\"name\":\"Store National Coin\",\"title\":\"\",\"category_id\":21,\"created_at\":\"2018-08-07T13:53:19.000Z\",\"updated_at\":\"2018-08-07T13:53:19.000Z\",\"importance\":0},\n" +
            "{\"id\":112,\"name\":\"Construction Team\",\"title\":\"\",\"category_id\":22,\"created_at\":\"2018-08-07T13:49:36.000Z\",\"updated_at\":\"2018-08-07T13:49:36.000Z\",\"importance\":0},\n" +
            "{\"id\":111,\"name\":\"Rescue Truck\",\"title\":\"\",\"category_id\":24,\"created_at\":\"2018-08-07T13:46:26.000Z\",\"updated_at\":\"2018-08-07T13:46:26.000Z\",\"importance\":0},\n" +
            "{\"id\":123,\"name\":\"Car\",\"title\":\"\",\"category_id\":25,\"created_at\":\"2018-08-07T14:26:28.000Z\",\"updated_at\":\"2018-08-07T14:26:28.000Z\",\"importance\":0},\n" +
            "{\"id\":124,\"name\":\"Motorcycle\",\"title\":\"\",\"category_id\":25,\"created_at\":\"2018-08-07T14:26:28.000Z\",\"updated_at\":\"2018-08-07T14:26:28.000Z\",\"importance\":0},\n" +
            "{\"id\":41,\"name\":\"Bar\",\"title\":\"\",\"category_id\":15,\"created_at\":\"2018-06-03T20:34:35.000Z\",\"updated_at\":\"2018-08-07T13:22:58.000Z\",\"importance\":0},\n" +
            "{\"id\":109,\"name\":\"Park\",\"title\":\"\",\"category_id\":29,\"created_at\":\"2018-08-07T13:44:49.000Z\",\"updated_at\":\"2018-08-07T13:44:49.000Z\",\"importance\":0},\n" +
            "{\"id\":108,\"name\":\"ETECSA Agent\",\"title\":\"\",\"category_id\":103,\"created_at\":\"2018-08-07T13:43:17.000Z\",\"updated_at\":\"2018-08-07T14:36:06.000Z\",\"importance\":0},\n" +
            "{\"id\":107,\"name\":\"Informatics\",\"title\":\"\",\"category_id\":27,\"created_at\":\"2018-08-07T13:41:28.000Z\",\"updated_at\":\"2018-08-07T13:41:28.000Z\",\"importance\":0},\n" +
            "{\"id\":106,\"name\":\"SPA\",\"title\":\"\",\"category_id\":18,\"created_at\":\"2018-08-07T13:39:06.000Z\",\"updated_at\":\"2018-08-07T13:39:06.000Z\",\"importance\":0},\n" +
            "{\"id\":105,\"name\":\"Snack-Bar\",\"title\":\"\",\"category_id\":15,\"created_at\":\"2018-08-07T13:23:20.000Z\",\"updated_at\":\"2018-08-07T13:23:20.000Z\",\"importance\":0},\n" +
            "{\"id\":104,\"name\":\"Ice cream shop\",\"title\":\"\",\"category_id\":14,\"created_at\":\"2018-08-07T13:19:30.000Z\",\"updated_at\":\"2018-08-07T13:19:30.000Z\",\"importance\":0},\n" +
            "{\"id\":102,\"name\":\"Electrician\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:52:12.000Z\",\"updated_at\":\"2018-06-03T20:52:12.000Z\",\"importance\":0},\n" +
            "{\"id\":101,\"name\":\"Carpenter\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:51:40.000Z\",\"updated_at\":\"2018-06-03T20:51:40.000Z\",\"importance\":0},\n" +
            "{\"id\":100,\"name\":\"Restoring\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:51:23.000Z\",\"updated_at\":\"2018-06-03T20:51:23.000Z\",\"importance\":0},\n" +
            "{\"id\":99,\"name\":\"Construction\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:51:06.000Z\",\"updated_at\":\"2018-06-03T20:51:06.000Z\",\"importance\":0},\n" +
            "{\"id\":98,\"name\":\"Glazier\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:50:54.000Z\",\"updated_at\":\"2018-06-03T20:50:54.000Z\",\"importance\":0},\n" +
            "{\"id\":97,\"name\":\"Laundry\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:50:38.000Z\",\"updated_at\":\"2018-06-03T20:50:38.000Z\",\"importance\":0},\n" +
            "{\"id\":96,\"name\":\"Marble and Granite\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:50:22.000Z\",\"updated_at\":\"2018-06-03T20:50:22.000Z\",\"importance\":0},\n" +
            "{\"id\":95,\"name\":\"Locksmith\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:49:47.000Z\",\"updated_at\":\"2018-06-03T20:49:47.000Z\",\"importance\":0},\n" +
            "{\"id\":93,\"name\":\"Gallery\",\"title\":\"\",\"category_id\":29,\"created_at\":\"2018-06-03T20:49:02.000Z\",\"updated_at\":\"2018-06-03T20:49:02.000Z\",\"importance\":0},\n" +
            "{\"id\":91,\"name\":\"Museum\",\"title\":\"\",\"category_id\":29,\"created_at\":\"2018-06-03T20:48:28.000Z\",\"updated_at\":\"2018-06-03T20:48:28.000Z\",\"importance\":0},\n" +
            "{\"id\":90,\"name\":\"Theater\",\"title\":\"\",\"category_id\":29,\"created_at\":\"2018-06-03T20:48:16.000Z\",\"updated_at\":\"2018-06-03T20:48:16.000Z\",\"importance\":0},\n" +
            "{\"id\":89,\"name\":\"Movies\",\"title\":\"\",\"category_id\":29,\"created_at\":\"2018-06-03T20:48:04.000Z\",\"updated_at\":\"2018-06-03T20:48:04.000Z\",\"importance\":0},\n" +
            "{\"id\":88,\"name\":\"University\",\"title\":\"\",\"category_id\":28,\"created_at\":\"2018-06-03T20:47:37.000Z\",\"updated_at\":\"2018-08-07T13:59:44.000Z\",\"importance\":0},\n" +
            "{\"id\":87,\"name\":\"Academy\",\"title\":\"\",\"category_id\":28,\"created_at\":\"2018-06-03T20:47:21.000Z\",\"updated_at\":\"2018-06-03T20:47:21.000Z\",\"importance\":0},\n" +
            "{\"id\":86,\"name\":\"Software Develop\",\"title\":\"\",\"category_id\":27,\"created_at\":\"2018-06-03T20:46:49.000Z\",\"updated_at\":\"2018-08-07T13:40:37.000Z\",\"importance\":0},\n" +
            "{\"id\":85,\"name\":\"Digital Copy\",\"title\":\"\",\"category_id\":27,\"created_at\":\"2018-06-03T20:46:34.000Z\",\"updated_at\":\"2018-06-03T20:46:34.000Z\",\"importance\":0},\n" +
            "{\"id\":84,\"name\":\"Electronic workshop\",\"title\":\"\",\"category_id\":27,\"created_at\":\"2018-06-03T20:46:20.000Z\",\"updated_at\":\"2018-06-03T20:46:20.000Z\",\"importance\":0},\n" +
            "{\"id\":83,\"name\":\"Wi-Fi Zone\",\"title\":\"\",\"category_id\":103,\"created_at\":\"2018-06-03T20:46:07.000Z\",\"updated_at\":\"2018-08-07T13:42:46.000Z\",\"importance\":0},\n" +
            "{\"id\":82,\"name\":\"Cellular Workshop\",\"title\":\"\",\"category_id\":27,\"created_at\":\"2018-06-03T20:45:53.000Z\",\"updated_at\":\"2018-06-03T20:45:53.000Z\",\"importance\":0},\n" +
            "{\"id\":81,\"name\":\"Embassy\",\"title\":\"\",\"category_id\":26,\"created_at\":\"2018-06-03T20:45:23.000Z\",\"updated_at\":\"2018-08-07T13:56:25.000Z\",\"importance\":0},\n" +
            "{\"id\":80,\"name\":\"Flight Agency\",\"title\":\"\",\"category_id\":26,\"created_at\":\"2018-06-03T20:45:10.000Z\",\"updated_at\":\"2018-06-03T20:45:10.000Z\",\"importance\":0},\n" +
            "{\"id\":79,\"name\":\"Travel Agency\",\"title\":\"\",\"category_id\":26,\"created_at\":\"2018-06-03T20:44:56.000Z\",\"updated_at\":\"2018-06-03T20:44:56.000Z\",\"importance\":0},\n" +
            "{\"id\":75,\"name\":\"Load Truck\",\"title\":\"\",\"category_id\":24,\"created_at\":\"2018-06-03T20:44:00.000Z\",\"updated_at\":\"2018-08-07T13:47:03.000Z\",\"importance\":0},\n" +
            "{\"id\":74,\"name\":\"Workshop\",\"title\":\"\",\"category_id\":24,\"created_at\":\"2018-06-03T20:43:45.000Z\",\"updated_at\":\"2018-06-03T20:43:45.000Z\",\"importance\":0},\n" +
            "{\"id\":73,\"name\":\"Car Wash\",\"title\":\"\",\"category_id\":24,\"created_at\":\"2018-06-03T20:43:34.000Z\",\"updated_at\":\"2018-06-03T20:43:34.000Z\",\"importance\":0},\n" +
            "{\"id\":72,\"name\":\"Gas Station\",\"title\":\"\",\"category_id\":24,\"created_at\":\"2018-06-03T20:43:13.000Z\",\"updated_at\":\"2018-06-03T20:43:13.000Z\",\"importance\":0},\n" +
            "{\"id\":70,\"name\":\"Financieros\",\"title\":\"\",\"category_id\":23,\"created_at\":\"2018-06-03T20:42:44.000Z\",\"updated_at\":\"2018-06-03T20:42:44.000Z\",\"importance\":0},\n" +
            "{\"id\":69,\"name\":\"Western Union\",\"title\":\"\",\"category_id\":23,\"created_at\":\"2018-06-03T20:42:13.000Z\",\"updated_at\":\"2018-06-03T20:42:13.000Z\",\"importance\":0},\n" +
            "{\"id\":68,\"name\":\"ATM\",\"title\":\"\",\"category_id\":23,\"created_at\":\"2018-06-03T20:42:01.000Z\",\"updated_at\":\"2018-08-07T13:54:25.000Z\",\"importance\":0},\n" +
            "{\"id\":67,\"name\":\"Money Exchange House\",\"title\":\"\",\"category_id\":23,\"created_at\":\"2018-06-03T20:41:49.000Z\",\"updated_at\":\"2018-06-03T20:41:49.000Z\",\"importance\":0},\n" +
            "{\"id\":66,\"name\":\"Bank\",\"title\":\"\",\"category_id\":23,\"created_at\":\"2018-06-03T20:41:32.000Z\",\"updated_at\":\"2018-06-03T20:41:32.000Z\",\"importance\":0},\n" +
            "{\"id\":65,\"name\":\"Real Estate\",\"title\":\"\",\"category_id\":22,\"created_at\":\"2018-06-03T20:41:19.000Z\",\"updated_at\":\"2018-06-03T20:41:19.000Z\",\"importance\":0},\n" +
            "{\"id\":64,\"name\":\"Agro Market\",\"title\":\"\",\"category_id\":21,\"created_at\":\"2018-06-03T20:40:57.000Z\",\"updated_at\":\"2018-06-03T20:40:57.000Z\",\"importance\":0},\n" +
            "{\"id\":62,\"name\":\"Shop\",\"title\":\"\",\"category_id\":21,\"created_at\":\"2018-06-03T20:40:26.000Z\",\"updated_at\":\"2018-08-07T13:52:43.000Z\",\"importance\":0},\n" +
            "{\"id\":61,\"name\":\"Nursing Home\",\"title\":\"\",\"category_id\":20,\"created_at\":\"2018-06-03T20:40:07.000Z\",\"updated_at\":\"2018-06-03T20:40:07.000Z\",\"importance\":0},\n" +
            "{\"id\":60,\"name\":\"Veterinary\",\"title\":\"\",\"category_id\":20,\"created_at\":\"2018-06-03T20:39:53.000Z\",\"updated_at\":\"2018-06-03T20:39:53.000Z\",\"importance\":0},\n" +
            "{\"id\":59,\"name\":\"Drug Store\",\"title\":\"\",\"category_id\":20,\"created_at\":\"2018-06-03T20:39:37.000Z\",\"updated_at\":\"2018-06-03T20:39:37.000Z\",\"importance\":0},\n" +
            "{\"id\":58,\"name\":\"Polyclinic\",\"title\":\"\",\"category_id\":20,\"created_at\":\"2018-06-03T20:39:25.000Z\",\"updated_at\":\"2018-06-03T20:39:25.000Z\",\"importance\":0},\n" +
            "{\"id\":57,\"name\":\"Hospital\",\"title\":\"\",\"category_id\":20,\"created_at\":\"2018-06-03T20:39:13.000Z\",\"updated_at\":\"2018-06-03T20:39:13.000Z\",\"importance\":0},\n" +
            "{\"id\":55,\"name\":\"Stadium\",\"title\":\"\",\"category_id\":19,\"created_at\":\"2018-06-03T20:38:45.000Z\",\"updated_at\":\"2018-06-03T20:38:45.000Z\",\"importance\":0},\n" +
            "{\"id\":54,\"name\":\"Gym\",\"title\":\"\",\"category_id\":19,\"created_at\":\"2018-06-03T20:38:27.000Z\",\"updated_at\":\"2018-06-03T20:38:27.000Z\",\"importance\":0},\n" +
            "{\"id\":53,\"name\":\"Pet Esthetics\",\"title\":\"\",\"category_id\":18,\"created_at\":\"2018-06-03T20:38:12.000Z\",\"updated_at\":\"2018-08-07T13:39:23.000Z\",\"importance\":0},\n" +
            "{\"id\":52,\"name\":\"Tattoos\",\"title\":\"\",\"category_id\":18,\"created_at\":\"2018-06-03T20:37:50.000Z\",\"updated_at\":\"2018-06-03T20:37:50.000Z\",\"importance\":0},\n" +
            "{\"id\":51,\"name\":\"Beauty Salon\",\"title\":\"\",\"category_id\":18,\"created_at\":\"2018-06-03T20:37:39.000Z\",\"updated_at\":\"2018-06-03T20:37:39.000Z\",\"importance\":0},\n" +
            "{\"id\":50,\"name\":\"Audiovisuals\",\"title\":\"\",\"category_id\":17,\"created_at\":\"2018-06-03T20:37:23.000Z\",\"updated_at\":\"2018-06-03T20:37:23.000Z\",\"importance\":0},\n" +
            "{\"id\":49,\"name\":\"Printing\",\"title\":\"\",\"category_id\":17,\"created_at\":\"2018-06-03T20:37:11.000Z\",\"updated_at\":\"2018-06-03T20:37:11.000Z\",\"importance\":0},\n" +
            "{\"id\":48,\"name\":\"Design and Edition\",\"title\":\"\",\"category_id\":17,\"created_at\":\"2018-06-03T20:36:58.000Z\",\"updated_at\":\"2018-08-07T13:51:53.000Z\",\"importance\":0},\n" +
            "{\"id\":47,\"name\":\"Photography\",\"title\":\"\",\"category_id\":17,\"created_at\":\"2018-06-03T20:36:29.000Z\",\"updated_at\":\"2018-06-03T20:36:29.000Z\",\"importance\":0},\n" +
            "{\"id\":46,\"name\":\"Catering\",\"title\":\"\",\"category_id\":16,\"created_at\":\"2018-06-03T20:36:13.000Z\",\"updated_at\":\"2018-06-03T20:36:13.000Z\",\"importance\":0},\n" +
            "{\"id\":45,\"name\":\"Articles for events\",\"title\":\"\",\"category_id\":16,\"created_at\":\"2018-06-03T20:35:51.000Z\",\"updated_at\":\"2018-06-03T20:35:58.000Z\",\"importance\":0},\n" +
            "{\"id\":44,\"name\":\"Suit rent\",\"title\":\"\",\"category_id\":16,\"created_at\":\"2018-06-03T20:35:26.000Z\",\"updated_at\":\"2018-06-03T20:35:26.000Z\",\"importance\":0},\n" +
            "{\"id\":43,\"name\":\"Local for events\",\"title\":\"\",\"category_id\":16,\"created_at\":\"2018-06-03T20:35:08.000Z\",\"updated_at\":\"2018-06-03T20:35:08.000Z\",\"importance\":0},\n" +
            "{\"id\":42,\"name\":\"Event organizer\",\"title\":\"\",\"category_id\":16,\"created_at\":\"2018-06-03T20:34:56.000Z\",\"updated_at\":\"2018-06-03T20:34:56.000Z\",\"importance\":0},\n" +
            "{\"id\":39,\"name\":\"Night Club\",\"title\":\"\",\"category_id\":15,\"created_at\":\"2018-06-03T20:34:14.000Z\",\"updated_at\":\"2018-08-07T13:24:45.000Z\",\"importance\":0},\n" +
            "{\"id\":38,\"name\":\"Pizza\",\"title\":\"\",\"category_id\":14,\"created_at\":\"2018-06-03T20:33:57.000Z\",\"updated_at\":\"2018-06-03T20:33:57.000Z\",\"importance\":0},\n" +
            "{\"id\":37,\"name\":\"Bakery\",\"title\":\"\",\"category_id\":14,\"created_at\":\"2018-06-03T20:33:41.000Z\",\"updated_at\":\"2018-06-03T20:33:41.000Z\",\"importance\":0},\n" +
            "{\"id\":36,\"name\":\"Restaurant\",\"title\":\"\",\"category_id\":14,\"created_at\":\"2018-06-03T20:33:29.000Z\",\"updated_at\":\"2018-06-03T20:33:29.000Z\",\"importance\":0},\n" +
            "{\"id\":35,\"name\":\"Coffee shop\",\"title\":\"\",\"category_id\":14,\"created_at\":\"2018-06-03T20:33:13.000Z\",\"updated_at\":\"2018-06-03T20:33:13.000Z\",\"importance\":0},\n" +
            "{\"id\":34,\"name\":\"Hourly Rent\",\"title\":\"\",\"category_id\":13,\"created_at\":\"2018-06-03T20:32:56.000Z\",\"updated_at\":\"2018-06-03T20:32:56.000Z\",\"importance\":0},\n" +
            "{\"id\":33,\"name\":\"Nightly Rent\",\"title\":\"\",\"category_id\":13,\"created_at\":\"2018-06-03T20:32:44.000Z\",\"updated_at\":\"2018-06-03T20:32:44.000Z\",\"importance\":0},\n" +
            "{\"id\":32,\"name\":\"Hotel\",\"title\":\"\",\"category_id\":13,\"created_at\":\"2018-06-03T20:32:18.000Z\",\"updated_at\":\"2018-06-03T20:32:18.000Z\",\"importance\":0},\n" +
            "{\"id\":115,\"name\":\"Others Finances\",\"title\":\"\",\"category_id\":23,\"created_at\":\"2018-08-07T13:55:49.000Z\",\"updated_at\":\"2018-08-07T13:55:49.000Z\",\"importance\":0},\n" +
            "{\"id\":116,\"name\":\"Others Learning\",\"title\":\"\",\"category_id\":28,\"created_at\":\"2018-08-07T13:59:19.000Z\",\"updated_at\":\"2018-08-07T13:59:19.000Z\",\"importance\":0}\n" +
            "]\n";

    /**
     * setUpMapImages empties and refills this same list object rather than replacing it, so
     * references taken before a call see the new 21 entries afterwards.
     */
    static public List<ImageForMap> MAP_POSITIONS_IMAGES = new ArrayList<>();
    /**
     * Null until assigned; it is a separate field from the I_AM_TAXI flag, so the flag can be true
     * while this is still null.
     */
    static public String TAXI_USER = null;
    /**
     * Starts false and is independent of TAXI_USER and TAXI_UPDATE_POSITION; nothing in this class
     * sets it.
     */
    static public boolean I_AM_TAXI = false;
    static public boolean FROM_MAP_CHAT = false;
    /**
     * COMING_FROM_NO_MAP and COMING_FROM_CREATE_OFERT are separate flags; both start false and
     * keep any value written until written again.
     */
    static public boolean COMING_FROM_NO_MAP = false;
    /**
     * Separate from IS_ACCEPT_TRAVEL and ACCEPT_TRAVEL_REQUEST; DECLINE_TRAVEL on the next line is
     * also independent, so nothing stops both being true at once.
     */
    static public boolean ACCEPT_TRAVEL = false;
    static public boolean DECLINE_TRAVEL = false;
    /**
     * Starts false and is unrelated to FROM_CHAT_TO_ROOM; each flag has to be set and cleared by
     * its own code.
     */
    static public boolean I_AM_PERSONAL_CHAT = false;
    /**
     * NAVIGATION_SAVED and the two coordinates below are set separately, so the flag can be true
     * while either coordinate is still null; readers must check both coordinates before use.
     */
    static public boolean NAVIGATION_SAVED = false;
    static public SKCoordinate NAVIGATION_START = null;
    static public SKCoordinate NAVIGATION_END = null;
    /**
     * ROUTE_CALCULATION_SAVED, the two route coordinates and ROUTE_CALCULATION_BY_GPS are four
     * independent fields; a saved route has no structure here beyond whatever values were last
     * written to each one.
     */
    static public boolean ROUTE_CALCULATION_SAVED = false;
    static public SKCoordinate ROUTE_CALCULATION_START = null;
    static public SKCoordinate ROUTE_CALCULATION_END = null;
    static public boolean ROUTE_CALCULATION_BY_GPS = false;
    /**
     * Starts false; like the other flags it stays as last written until code writes it again.
     */
    static public boolean ADD_NEW_CONTACT = false;
    /**
     * DOWNLOAD_ID and DOWNLOAD_STATUS start at -1L and are separate longs; writing an id does not
     * update the status.
     */
    static public long DOWNLOAD_ID = -1L;
    static public long DOWNLOAD_STATUS = -1L;
    /**
     * Independent of IS_DOWNLOADING, so code that tracks both states has to set both.
     */
    static public boolean IS_UPDATING_ALL = false;
    /**
     * A List<Integer> has both remove(int index) and remove(Object value). Calling remove with an
     * int picks the index form, so remove(5) drops the sixth element rather than the value 5, and
     * on a three-element list it throws IndexOutOfBoundsException. remove(Integer.valueOf(id))
     * removes by value, while contains(id) boxes the int and compares by value as expected.
     */
    static public List<Integer> mReadMessagesList = new ArrayList<>();
    /**
     * Holds 35, and LoadSupportData sets the support contact's id from its own literal 35 rather
     * than reading this field; the two have to be changed together to stay equal.
     */
    static public int SUPPORT_CONTACT_ID = 35;
    static public boolean FROM_CHAT_TO_ROOM = false;
    /**
     * Starts false; separate from RELOAD_MAP and the other reload flags above.
     */
    static public boolean RELOAD_MARKS = false;
    /**
     * An ArrayList keeps duplicates, so adding the same id twice stores it twice, and remove by
     * value takes out only the first occurrence; the index-versus-value trap described for
     * mReadMessagesList applies here too.
     */
    static public List<Integer> DELETED_MARK_ID = new ArrayList<>();
    /**
     * An int rather than a boolean, starting at 0; nothing in this class changes it.
     */
    static public int RELOAD_PLACE_ON_MAP = 0;
    static public boolean UPDATE_TODO_TODO = false;
    /**
     * Starts false and is independent of the taxi strings and TAXI_ID; setting it records nothing
     * else.
     */
    static public boolean ASK_FOR_TAXI = false;
    /**
     * Empty until setupMenuImages runs. get on a key with no entry returns null, and assigning
     * that result to an int unboxes it and throws NullPointerException, so callers either run
     * setupMenuImages first or check for null. setupMenuImages fills 21 keys, and put replaces an
     * existing value, so calling it again leaves the same 21 entries.
     */
    static public Map<Integer, Integer> M_MENU_IMAGES = new HashMap<>();
    /**
     * Filled by setupMenuImages with the same 21 category keys as M_MENU_IMAGES but different
     * drawables, so one id can look up either map.
     */
    static public Map<Integer, Integer> M_MENU_IMAGES_MAPA = new HashMap<>();
    /**
     * Filled by setupMenuImages with the same 21 keys; as with the other two maps, an id outside
     * those keys gives null.
     */
    static public Map<Integer, Integer> M_BANNER_IMAGES = new HashMap<>();
    /**
     * Starts as an empty list, while CATEGORIES_PARENTS further down starts null, so readers of
     * the two need different guards: an empty check here, a null check there.
     */
    static public List<Category> CATEGORIES = new ArrayList<>();
    /**
     * Declared as Collection though built as an ArrayList, so code using this field can iterate,
     * add and remove, but cannot call get with an index without a cast.
     */
    static public Collection<Category> TAXISUBCATEGORIES = new ArrayList<>();
    /**
     * A SimpleDateFormat pattern with T in single quotes, so T is matched as a literal letter. It
     * has no fraction of a second and no zone, and DateFormat.parse(String) may stop before the
     * end of the text, so text with a trailing fraction and Z still parses, with that tail ignored
     * and the time read in the formatter's own zone.
     */
    static public String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * Uses HH, the 24-hour clock, so 9:05 in the evening formats as 21:05, not 09:05.
     */
    static public String HOUR_MINUTES_DATE_FORMAT = "HH:mm";
    /**
     * EEEE gives the full weekday name in the formatter's locale, such as Monday in English or
     * lunes in Spanish, so the text changes with the locale passed in.
     */
    static public String WEEK_DAY_DATE_FORMAT = "EEEE";
    /**
     * Uses a space where DATE_FORMAT uses a quoted T, so text written with one pattern fails to
     * parse with the other and throws ParseException.
     */
    static public String DATE_FORMAT2 = "yyyy-MM-dd HH:mm:ss";
    /**
     * Null until assigned and separate from SHARED_POSITION; writing one position leaves the other
     * unchanged.
     */
    static public SKPosition CURRENT_POSITION = null;
    static public boolean COMING_FROM_CREATE_OFERT = false;
    /**
     * An int of 500; being non-final, a change made anywhere applies to every later reader in the
     * process.
     */
    static public int IMAGE_DEFAULTD_WIDTH = 500;
    /**
     * Starts at 0 and is not set by anything in this class; it is a separate field from TAXI_ID
     * and taxiId.
     */
    static public int TAXI_CAT_ID = 0;
    /**
     * Starts false and is independent of I_AM_TAXI; each has to be set by its own code.
     */
    static public boolean TAXI_UPDATE_POSITION = false;
    static public String STORAGE_NAME_INTERNAL = "Storage 1";
    /**
     * One of two booleans in this class that start true, with READ_ONLY; it keeps true until some
     * code writes false.
     */
    static public boolean ADD_DATABASE = true;
    /**
     * Null until assigned, so readers must handle null before building a file path from it.
     */
    static public String PARENT_PATH_EXPLORE = null;
    /**
     * SHARED_POSITION and CHAT_PENDING_POSITION are independent: the flag can be true while the
     * position is still null.
     */
    static public SKPosition SHARED_POSITION = null;
    static public boolean CHAT_PENDING_POSITION = false;
    /**
     * A Bitmap stored here stays reachable, and so keeps its pixel memory, until the field is set
     * to null or to another bitmap. saveBitmap takes its bitmap as a parameter and does not read
     * this field.
     */
    static public Bitmap SCREEN_SHOT = null;
    /**
     * GO_TO_POINT and IS_GO_TO_POINT are set separately, so a reader must check the text for null
     * even when the flag is true.
     */
    static public String GO_TO_POINT = null;
    static public boolean IS_GO_TO_POINT = false;
    /**
     * Starts null rather than as an empty list, unlike CATEGORIES; iterating it before assignment
     * throws NullPointerException.
     */
    static public List<Category> CATEGORIES_PARENTS = null;
    /**
     * Separate from FROM_MAP_TO_CHAT and FROM_MAP_CHAT; writing one does not touch the others.
     */
    static public boolean FROM_MAP = false;
    public List<Integer> a;


    /**
     * Builds a new Contact for support and stores it in SUPPORT_CONTACT; until this runs that
     * field is null. Calling it again replaces the object, so code holding the earlier reference
     * keeps reading the earlier contact.
     */
    public static void LoadSupportData() {
        // A fresh object on each call, so fields set on a previous SUPPORT_CONTACT, such as by
        // other code after an earlier call, are not carried over.
        SUPPORT_CONTACT = new Contact();
        SUPPORT_CONTACT.mName = "Soporte Ejemplo";
        SUPPORT_CONTACT.mEmail = "soporte@servicio.example";
        // The literal 35 matches SUPPORT_CONTACT_ID but does not read it, so changing
        // SUPPORT_CONTACT_ID alone would leave this contact with id 35.
        SUPPORT_CONTACT.id = 35;
        // Set explicitly to false, so the support contact is never flagged as a business whatever
        // the Contact class's default is.
        SUPPORT_CONTACT.isBussine = false;
    }


    /**
     * Coloca las imagenes de las categorias principales
     */
    public static void setupMenuImages() {
        // Keys are parent category ids, the same numbers as the id fields in the parent JSON
        // lists, and values are drawable resource ids boxed to Integer. Every one of the 20 parent
        // ids in those lists gets an entry in each of the three maps, plus key 31, which is not
        // among them.
        M_MENU_IMAGES.put(13, R.drawable.icon_06);
        M_MENU_IMAGES.put(14, R.drawable.icon_07);
        M_MENU_IMAGES.put(15, R.drawable.icon_08);
        M_MENU_IMAGES.put(16, R.drawable.icon_16);
        M_MENU_IMAGES.put(17, R.drawable.icon_18);
        M_MENU_IMAGES.put(18, R.drawable.icon_09);
        M_MENU_IMAGES.put(19, R.drawable.icon_17);

        // The run from 20 to 31 continues the keys above with no gaps; HashMap keeps no insertion
        // order, so this grouping does not affect how the map iterates.
        M_MENU_IMAGES.put(20, R.drawable.icon_22);
        M_MENU_IMAGES.put(21, R.drawable.icon_19);
        M_MENU_IMAGES.put(22, R.drawable.icon_15);
        M_MENU_IMAGES.put(23, R.drawable.icon_20);
        M_MENU_IMAGES.put(24, R.drawable.icon_13);
        // Keys 24 and 25 map to the same drawable, so the two categories show the same menu icon;
        // the same pairing repeats in the other two maps.
        M_MENU_IMAGES.put(25, R.drawable.icon_13);
        M_MENU_IMAGES.put(26, R.drawable.icon_21);
        M_MENU_IMAGES.put(27, R.drawable.icon_10);
        M_MENU_IMAGES.put(28, R.drawable.icon_23);
        M_MENU_IMAGES.put(29, R.drawable.icon_12);
        M_MENU_IMAGES.put(30, R.drawable.icon_14);
        // Key 31 reuses icon_08, the drawable already mapped for 15, so looking up either id gives
        // the same icon.
        M_MENU_IMAGES.put(31, R.drawable.icon_08);
        // Ids 117 and 103 fall outside the 13 to 31 run, which is why they are added separately;
        // together they bring each map to 21 keys.
        M_MENU_IMAGES.put(117, R.drawable.icon_24);
        M_MENU_IMAGES.put(103, R.drawable.icon_11);

        // The second map uses exactly the 21 keys of M_MENU_IMAGES with different drawables, so a
        // key present in one is present in the other.
        M_MENU_IMAGES_MAPA.put(13, R.drawable.ic_model_alquiler);
        M_MENU_IMAGES_MAPA.put(14, R.drawable.ic_icon_2);
        M_MENU_IMAGES_MAPA.put(15, R.drawable.ic_bocina);
        M_MENU_IMAGES_MAPA.put(16, R.drawable.ic_icon_11);
        M_MENU_IMAGES_MAPA.put(17, R.drawable.ic_icon_13);
        M_MENU_IMAGES_MAPA.put(18, R.drawable.ic_icon_4);
        M_MENU_IMAGES_MAPA.put(19, R.drawable.ic_icon_12);

        M_MENU_IMAGES_MAPA.put(20, R.drawable.ic_icon_17);
        M_MENU_IMAGES_MAPA.put(21, R.drawable.ic_tienda);
        M_MENU_IMAGES_MAPA.put(22, R.drawable.ic_inmobiliaria);
        M_MENU_IMAGES_MAPA.put(23, R.drawable.ic_banco);
        M_MENU_IMAGES_MAPA.put(24, R.drawable.ic_icon_8);
        // As in the first map, 24 and 25 share a drawable here.
        M_MENU_IMAGES_MAPA.put(25, R.drawable.ic_icon_8);
        M_MENU_IMAGES_MAPA.put(26, R.drawable.ic_icon_16);
        M_MENU_IMAGES_MAPA.put(27, R.drawable.ic_monitor);
        M_MENU_IMAGES_MAPA.put(28, R.drawable.ic_icon_18);
        M_MENU_IMAGES_MAPA.put(29, R.drawable.ic_icon_7);
        M_MENU_IMAGES_MAPA.put(30, R.drawable.ic_icon_9);
        // Key 31 has its own drawable in this map, unlike in M_MENU_IMAGES where it shares icon_08
        // with 15.
        M_MENU_IMAGES_MAPA.put(31, R.drawable.ic_icon_3);
        M_MENU_IMAGES_MAPA.put(117, R.drawable.ic_icon_19);
        M_MENU_IMAGES_MAPA.put(103, R.drawable.ic_icon_6);

        // The banner map again covers the same 21 keys, so any id found in one of the three maps
        // is found in the other two.
        M_BANNER_IMAGES.put(13, R.drawable.banner_hospedaje);
        M_BANNER_IMAGES.put(14, R.drawable.banner_gastronomia);
        M_BANNER_IMAGES.put(15, R.drawable.banner_nocturno);
        M_BANNER_IMAGES.put(16, R.drawable.banner_eventos);
        M_BANNER_IMAGES.put(17, R.drawable.banner_fotografia);
        M_BANNER_IMAGES.put(18, R.drawable.banner_estetica);
        M_BANNER_IMAGES.put(19, R.drawable.banner_deporte);

        M_BANNER_IMAGES.put(20, R.drawable.banner_salud);
        M_BANNER_IMAGES.put(21, R.drawable.banner_compras);
        M_BANNER_IMAGES.put(22, R.drawable.banner_inmobiliaria);
        M_BANNER_IMAGES.put(23, R.drawable.banner_finanza);
        M_BANNER_IMAGES.put(24, R.drawable.banner_autos);
        // Keys 24 and 25 share banner_autos, matching the shared icons in the other two maps.
        M_BANNER_IMAGES.put(25, R.drawable.banner_autos);
        M_BANNER_IMAGES.put(26, R.drawable.banner_viajes);
        M_BANNER_IMAGES.put(27, R.drawable.banner_electronica);
        M_BANNER_IMAGES.put(28, R.drawable.banner_ensennanza);
        // Key 29 maps to banner_nocturno, the same drawable as key 15, and key 31 below maps to
        // banner_eventos, the same as 16; lookups on those ids return identical banners.
        M_BANNER_IMAGES.put(29, R.drawable.banner_nocturno);
        M_BANNER_IMAGES.put(30, R.drawable.banner_hogar);
        M_BANNER_IMAGES.put(31, R.drawable.banner_eventos);
        M_BANNER_IMAGES.put(117, R.drawable.banner_otros);
        M_BANNER_IMAGES.put(103, R.drawable.banner_etecsa);

    }

    /**
     * Rebuilds both marker collections from scratch on each call: the shared list is emptied and
     * refilled in place, while M_POINTS_MAPS gets a brand-new HashMap, so code holding the old map
     * keeps the old entries. Each of the 21 entries is keyed by a category id and then created
     * with the activity passed in.
     */
    public static void setUpMapImages(Activity activity) {
        // Clearing, rather than assigning a new list, keeps existing references valid. Without it,
        // a second call would leave 42 entries in the list and run create on the 21 older ones
        // again, though the map would still end with only the newer objects, since put replaces by
        // key.
        MAP_POSITIONS_IMAGES.clear();
        // The map is replaced before the loop fills it, so during the loop a reader on another
        // thread can see a partly filled map.
        M_POINTS_MAPS = new HashMap<>();

        // Arguments are the category id, four file-name strings and a drawable id. The drawable
        // for each id matches the value M_MENU_IMAGES holds for that key, here icon_06 for 13, and
        // the two places have to change together to stay in step.
        MAP_POSITIONS_IMAGES.add(new ImageForMap(13, "localization_grey_25.png",
                "localization_25.png", "32_pin1_gray.png", "32pin1_color.png", R.drawable.icon_06));
        MAP_POSITIONS_IMAGES.add(new ImageForMap(14, "localization_grey_26.png",
                "localization_26.png", "32_pin2_gray.png", "32pin2_color.png", R.drawable.icon_07));
        MAP_POSITIONS_IMAGES.add(new ImageForMap(15, "localization_grey_27.png",
                "localization_27.png", "32_pin3_gray.png", "32pin3_color.png", R.drawable.icon_08));
        MAP_POSITIONS_IMAGES.add(new ImageForMap(16, "localization_grey_36.png",
                "localization_36.png", "32_pin11_gray.png", "32pin11_color.png", R.drawable.icon_16));
        MAP_POSITIONS_IMAGES.add(new ImageForMap(17, "localization_grey_37.png",
                "localization_37.png", "32_pin13_gray.png", "32pin13_color.png", R.drawable.icon_18));
        MAP_POSITIONS_IMAGES.add(new ImageForMap(18, "localization_grey_28.png",
                "localization_28.png", "32_pin4_gray.png", "32pin4_color.png", R.drawable.icon_09));
        MAP_POSITIONS_IMAGES.add(new ImageForMap(19, "localization_grey_44.png",
                "localization_44.png", "32_pin12_gray.png", "32pin12_color.png", R.drawable.icon_17));


        MAP_POSITIONS_IMAGES.add(new ImageForMap(20, "localization_grey_41.png",
                "localization_41.png", "32_pin17_gray.png", "32pin17_color.png", R.drawable.icon_22));
        MAP_POSITIONS_IMAGES.add(new ImageForMap(21, "localization_grey_38.png",
                "localization_38.png", "32_pin14_gray.png", "32pin14_color.png", R.drawable.icon_19));
        MAP_POSITIONS_IMAGES.add(new ImageForMap(22, "localization_grey_34.png",
                "localization_34.png", "32_pin10_gray.png", "32pin10_color.png", R.drawable.icon_15));
        MAP_POSITIONS_IMAGES.add(new ImageForMap(23, "localization_grey_39.png",
                "localization_39.png", "32_pin15_gray.png", "32pin15_color.png", R.drawable.icon_20));
        MAP_POSITIONS_IMAGES.add(new ImageForMap(24, "localization_grey_32.png",
                "localization_32.png", "32_pin8_gray.png", "32pin8_color.png", R.drawable.icon_13));
        // The 25 entry shares the first and third file names with the 24 entry but has its own
        // second and fourth names; its drawable is icon_13, the same as 24's.
        MAP_POSITIONS_IMAGES.add(new ImageForMap(25, "localization_grey_32.png",
                "64pin_taxi.png", "32_pin8_gray.png", "32pin_taxi.png", R.drawable.icon_13));
        MAP_POSITIONS_IMAGES.add(new ImageForMap(26, "localization_grey_40.png",
                "localization_40.png", "32_pin16_gray.png", "32pin16_color.png", R.drawable.icon_21));
        MAP_POSITIONS_IMAGES.add(new ImageForMap(27, "localization_grey_29.png",
                "localization_29.png", "32_pin5_gray.png", "32pin5_color.png", R.drawable.icon_10));
        MAP_POSITIONS_IMAGES.add(new ImageForMap(28, "localization_grey_42.png",
                "localization_42.png", "32_pin18_gray.png", "32pin18_color.png", R.drawable.icon_23));
        MAP_POSITIONS_IMAGES.add(new ImageForMap(29, "localization_grey_31.png",
                "localization_31.png", "32_pin7_gray.png", "32pin7_color.png", R.drawable.icon_12));
        MAP_POSITIONS_IMAGES.add(new ImageForMap(30, "localization_grey_33.png",
                "localization_33.png", "32_pin9_gray.png", "32pin9_color.png", R.drawable.icon_14));
        // The 31 entry repeats all four file names and the drawable of the 15 entry, so the two
        // categories get identical markers.
        MAP_POSITIONS_IMAGES.add(new ImageForMap(31, "localization_grey_27.png",
                "localization_27.png", "32_pin3_gray.png", "32pin3_color.png", R.drawable.icon_08));
        MAP_POSITIONS_IMAGES.add(new ImageForMap(117, "localization_grey_43.png",
                "localization_43.png", "32_pin19_gray.png", "32pin19_color.png", R.drawable.icon_24));
        // The last entry added; the list keeps insertion order, while the map built below keeps
        // none.
        MAP_POSITIONS_IMAGES.add(new ImageForMap(103, "localization_grey_30.png",
                "localization_30.png", "32_pin6_gray.png", "32pin6_color.png", R.drawable.icon_11));

        // Creando la lista de marcadores
        for (ImageForMap image : MAP_POSITIONS_IMAGES) {
            // Keyed by each image's own mCategoryId, so two images with the same id would leave
            // only the later one in the map; the 21 ids added above are all different.
            M_POINTS_MAPS.put(image.mCategoryId, image);
            // create runs after the put, so if it throws, the current image is already in the map
            // and the remaining ones are neither mapped nor created.
            image.create(activity);
        }
    }

    /**
     * Returns true once the stream has been flushed and closed, false when opening or writing
     * throws. The file is the external cache directory plus name plus .png, so name must be a bare
     * name without extension: shot gives shot.png, while shot.png would give shot.png.png.
     */
    static public boolean saveBitmap(Bitmap bitmap, String name) {

        // The path is built by string concatenation from the context held by Singleton, with
        // File.separator between directory and name.
        File file = new File(Singleton.getInstance().getContext().getExternalCacheDir() + File.separator + name + ".png");

        try {
            // FileOutputStream truncates an existing file, so saving twice under the same name
            // keeps only the second image.
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect on the output; the
            // whole bitmap is encoded at its full size.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            // close releases the file descriptor; until it runs the file stays open.
            out.close();
        } catch (FileNotFoundException e) {
            // FileNotFoundException is a subclass of IOException, so its catch must come first;
            // putting the broader catch first would make this one unreachable and the file would
            // not compile. This branch runs when the file cannot be opened for writing.
            Log.e("GREC", e.getMessage(), e);
            return false;
        } catch (IOException e) {
            // Catches other I/O failures during writing, flushing or closing; like the branch
            // above it logs the exception and reports false.
            Log.e("GREC", e.getMessage(), e);
            return false;
        }

        // Reached only when no exception was thrown along the write path.
        return true;
    }

    /**
     * Inserts 19 region rows with _id from 0 to 1800 in steps of 100, each with date NULL and
     * installed and active both 0. The ids are explicit, so if _id is a unique key, running this
     * against a table that already holds them makes execSQL throw on the first repeat.
     */
    private void insertRegionsData(SQLiteDatabase db) {
        // Instalar estas regiones por defecto
        db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 0, 'La Habana', 'data_habana.cyr', null, 0, 0)");
        // The ids are spaced 100 apart, so each row's id is its position times 100: this second
        // row is 100 and the nineteenth is 1800.
        db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 100, 'Varadero', 'data_varadero.cyr', null, 0, 0)");
        db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 200, 'Camagüey', 'data_camaguey.cyr', null, 0, 0)");
        db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 300, 'Pinar del Río', 'data_pinar.cyr', null, 0, 0)");
        db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 400, 'Ciego de Ávila', 'data_ciego.cyr', null, 0, 0)");
        db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 500, 'Santiago de Cuba', 'data_santiago.cyr', null, 0, 0)");
        db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 600, 'Holguín', 'data_holguin.cyr', null, 0, 0)");
        db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 700, 'Las Tunas', 'data_tunas.cyr', null, 0, 0)");
        db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 800, 'Trinidad', 'data_trinidad.cyr', null, 0, 0)");
        db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 900, 'Villa Clara', 'data_villaclara.cyr', null, 0, 0)");
        db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 1000, 'Cienfuegos', 'data_cienfuegos.cyr', null, 0, 0)");
        db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 1100, 'Baracoa', 'data_baracoa.cyr', null, 0, 0)");
        db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 1200, 'Guantánamo', 'data_guantanamo.cyr', null, 0, 0)");
        db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 1300, 'Sancti Spiritus', 'data_sancti_spiritus.cyr', null, 0, 0)");
        db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 1400, 'Matanzas', 'data_matanzas.cyr', null, 0, 0)");
        db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 1500, 'Artemisa', 'data_artemisa.cyr', null, 0, 0)");
        db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 1600, 'Mayabeque', 'data_mayabeque.cyr', null, 0, 0)");
        db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 1700, 'Granma', 'data_granma.cyr', null, 0, 0)");
        // The last region row; a new one at the end would take id 1900 to keep the 100 spacing.
        db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 1800, 'Isla de la Juventud', 'data_isla.cyr', null, 0, 0)");
    }

/**
 * Holds the seed rows for the country table as literal SQL inserts. Every statement names the same
 * nine columns in the same order, so a new column has to be added to all of them or given a
 * default in the table definition.
     * Fills the country table with rows of country names, codes, phone codes and embassy details.
     */
    private void insertCountryData(SQLiteDatabase db) {
        // Each call inserts one row and names all nine columns, so the table's own column order
        // does not matter and any other column gets its default. Text values sit in single quotes,
        // while numbers and the 0/1 flags do not. A name or address containing an apostrophe must
        // write it as two single quotes, or the literal ends early and execSQL throws.
        db.execSQL("INSERT INTO country (name, code, phone_code, has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location, embassy_lat, embassy_lon) " +
                "VALUES ('Afganistán', 'AFG', '93', 0, '','', 0, 0, 0)");
        // phone_code is quoted text, which keeps a value like 1-907 as written. Left unquoted,
        // SQLite would evaluate it as 1 minus 907 and store -906. The comma-separated lists in
        // later rows rely on the same quoting.
        db.execSQL("INSERT INTO country (name, code, phone_code, has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location, embassy_lat, embassy_lon) " +
                "VALUES ('Alaska', 'USA', '1-907', 0, '', '', 0," +
                "0, 0)");
        // The column list spans three Java literals joined with no added space, so each split
        // point needs a comma or space on one side, as here where has_embassy follows phone_code
        // and its comma.
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location," +
                "embassy_lat, embassy_lon) " +
                "VALUES ('Albania', 'ALB', '355', 0, '', '',0, 0, 0)");
        // The first row with has_embassy_location 1. Its two coordinates follow as unquoted
        // decimal literals, latitude before the negative longitude, so SQLite receives numbers
        // rather than text and a cursor can read them with getDouble.
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat," +
                " embassy_lon) " +
                "VALUES ('Alemania', 'DEU', '49', 1, 'Calle 13 No. 652 esq. B Vedado. La Habana', " +
                "'+53 7 8332569', 1,23.137066,-82.396681)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, " +
                "embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Andorra', 'AND', '376', 0, '', '',0, 0, 0)");
        // The address literal is split across two Java strings; the space just before the end of
        // the first piece keeps the words apart once they are joined.
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Angola', 'AGO', '244', 1,'Calle 30 No. 308 e/ 3ra y 5ta " +
                "APTO.4, Miramar, Playa. La Habana','+53 7 2042474', 1,23.1257,-82.416937)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Anguila', 'AIA', '1-264', 0, '','', 0, 0, 0)");
        // has_embassy is 1 and an address is given, but has_embassy_location is 0 and both
        // coordinates are 0. Code placing map markers should test has_embassy_location and not
        // read 0,0 as a position.
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address," +
                " embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Antigua y Barbuda', 'ATG', '1-268',1," +
                " 'Ave. 5ta No. 6407 62 y 64, Miramar, Playa. La Habana', '+53 7 2079756', 0, 0 ,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat," +
                " embassy_lon) VALUES ('Antillas Holandesas', 'ANT', '599',0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Arabia Saudita', 'SAU', '966', 1,'Ave 5ta No. 4605. " +
                "Miramar. Playa. La Habana', '+53 72144590', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, " +
                "embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Argelia', 'DZA', '213', 1, 'Ave.5ta No. 2802 e/ 28 y 30 , Miramar, Playa. " +
                "La Habana', '+53 7 2042538', 0, 0 ,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Argentina', 'ARG', '54', 1, 'Calle 36 No. 511" +
                " e/ 5ta A 7MA, Playa. La Habana', '+53 7 2042573', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address," +
                " embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Armenia', 'ARM', '374', 0, '', '',0," +
                " 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Aruba, Islas', 'ARU', '297', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Ascensión', 'AN', '247', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, " +
                "embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Australia', 'AUS', '61', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, " +
                "embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Austria', 'AUT', '43', 1, 'Calle 5ta A, No. 6617 esq. 70, " +
                "Miramar, Playa. La Habana', '+53 7 2041235',1, 23.110544, -82.436507)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Azerbaijan', 'AZE', '994', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Azores, Islas', '', '351', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Bahamas', 'BHS', '1-242', 0, 'Ave 5ta No.3006,Miramar," +
                "Playa.La Habana', '+5372069918', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Bahrein', 'BHR', '973', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Bangladesh', 'BGD', '880', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Barbados', 'BRB', '1-246', 1," +
                "'Calle 18 No. 715 esq. 7ma Rpto. Miramar, Playa. La Habana', '+53 " +
                "72125894', 0, 0 ,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Bélgica', 'BEL', '32', 1, 'Calle 8No. 309 /3ra y 5ta, Playa." +
                " La Habana', '+53 7 2042410', 1, 23.10892,-82.43939)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Belice', 'BLZ', '501', 1, 'Calle 5ta-A No. " +
                "3608 / 36 y 36-A Miramar, Playa. La Habana', '+53 72043504', 0, 0 ,0)");
        // No row here supplies an _id or other key column. If the table has an INTEGER PRIMARY
        // KEY, SQLite numbers rows in the order these calls run, so reordering the calls changes
        // the id each country gets.
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address," +
                " embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Belarus', 'BLR', '375', 1, 'Ave.5ta No." +
                " 6405 / 64 y 66 Miramar, Playa. La Habana', '+53 7 2047330', " +
                "0,0 ,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Benin', 'BEN', '229', 1, 'Calle 20e/ 1ra y 3ra 119, Miramar, " +
                "Playa. La Habana', '+53 7 2042179', 0, 0,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Bermudas, Islas', 'BMU', '1-441',0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Bhutan', 'BT', '975', 0, '', '', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, " +
                "embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Bolivia', 'BOL', '591', 1, 'Calle 164 No.1702, Miramar, " +
                "Playa. La Habana', '+53 7 2097520', 0, 0 ,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Bosnia Herzegovina', 'BIH', '387',0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Botswana', 'BWA', '267', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, " +
                "embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Brasil', 'BRA', '55', 1, 'Ave 3ra.Edificio Belling y 76, " +
                "Centro de negocios. Miramar. Playa', '+53 72144714', 0, 0 ,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, " +
                "embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Brunei', 'BRN', '673', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address," +
                " embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Bulgaria', 'BGR', '359', 1," +
                " 'B No.252 e/ 11 y 13, Vedado. La Habana', '+53 7 8333125', " +
                "0, 0 ,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, " +
                "embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Burkina Faso', 'BFA', '226', 1,'Calle 40 No. 516 e/ 5ta y 7ma, " +
                "Miramar, Playa. La Habana', '+53 7 2042217', 0, 0 ,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Burundi', 'BDT', '257', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat," +
                " embassy_lon) VALUES ('Cabo Verde', 'CPV', '238', 1,'Calle" +
                " 20 No. 2001 ESQ.7ma, Miramar, Playa. La Habana', '+53 7 2042979', 0, 0 ,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address," +
                " embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Caimán, Islas', 'CYM', '1-345', 0,'', '', 0," +
                " 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Cambodia', 'KHM', '855', 1, '5ta No. 7001 e/ 70 Y 72," +
                " Miramar', '+53 7 2042979', 1, 23.109912,-82.437193)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Camerún', 'CMR', '237', 0, '', '',0, 0, 0)");
        // SQL needs no whitespace after a comma, so a value list written as 1,23.12 is read the
        // same as 1, 23.12; the spacing differences between rows have no effect.
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Canadá', 'CAN', '1', 1, 'Calle 30 No. 518 e/" +
                " 5ta y 7ma, Miramar, Playa. La Habana', '+53 7 2040109', 1,23.120964, -82.419341)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Canarias, Islas', '', '34', 0, '','', 0, 0, 0)");
        // The name is split inside a word across two literals. Java adds nothing between the
        // pieces, so the stored name comes out as one unbroken word, accented letter included.
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat," +
                " embassy_lon) VALUES ('Centro Africana, Rep" +
                "ública', 'CAF','236', 0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address," +
                " embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Chad', 'TCD', '235', 0, '', ''," +
                " 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Checa, República', 'CZE', '420', 1," +
                "'Ave. Kohly No. 259 e/ 41 Y 43, Rpto Kohly', '+53 78833467', 1," +
                "23.112592, -82.400848)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location, embassy_lat, embassy_lon) " +
                "VALUES ('Chile', 'CHL', '56', 1, 'Calle 33 " +
                "No. 1423 e/ 14 y 18 Alturas de Miramar, " +
                "Playa, La Habana', '+53 7 2041222', 0, 0 ,0)");
        // has_embassy and has_embassy_location are set separately: this row has 0 in the first and
        // 1 in the second, with coordinates. Code that draws a marker should test
        // has_embassy_location alone.
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('China', 'CHN', '86', 0, 'Calle 13 No. 551 " +
                "Vedado, Plaza.La Habana', '+53 78333005', 1, 23.137697, -82.394621)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Chipre', 'CYP', '357', 0, " +
                "'Av 5ta No 8409 Miramar Playa. La Habana', '+5372125228', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Colombia', 'COL', '57', 1, 'Calle 14 No. 515 e/ 5ta y 7ma, Playa. La Habana', '+53 7 2041246', 0, 0,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Comores, Islas', 'COM', '269', 0," +
                "'', '', 0, 0, 0)");
        // embassy_phone is stored as typed. Some rows use a +53 prefix with spaces, some without
        // spaces, and this one has no prefix, so code that dials or compares numbers has to
        // normalise them first.
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Congo, República', 'COG', '242', 0," +
                "'Av 5ta No 8409 Miramar. Playa. La Habana', '72049055', 1, 23.125068, -82.416594)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Congo, Democrático (Zaire)', 'COD'," +
                "'243', 0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Cook, Islas', 'AN', '682', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address," +
                " embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Corea, República', 'KOR', '82', 0," +
                "'Calle 17 No. 752 Vedado, Plaza de la Revolución. La Habana', '+53 " +
                "7 8333073', 1, 23.12349, -82.416251)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Corea, República Democrática Popular'," +
                " 'PRK', '850', 1, '17 No. 752 /2 y Paseo, Vedado, Plaza de" +
                " la Revolución. La Habana', '+53 7 8325368', 1, 23.133872 ,-82.397144)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Costa de Marfil', 'CIV', '225', 0," +
                "'', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Costa Rica', 'CRI', '506', 1, " +
                "'Ave.5ta No. 6604 Planta Baja e/ 66 y 68," +
                " Miramar, Playa, La Habana', '+53 72046938', 0, 0 ,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Croacia', 'HRV', '385', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Cuba', 'CUB', '53', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Diego García', '', '246', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Dinamarca', 'DNK', '45', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Djibouti, República', 'DJI', '253',1," +
                " 'Calle 22 No. 518 e/ 5ta y 7ma, Miramar, Playa, La Habana', " +
                "'+53 5 2865323', 0, 0 ,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Dominica', 'DMA', '1-767', 1," +
                "'Calle 36 No. 507 e/ 5ta y 7ma, Miramar, Playa, La Habana', " +
                "'+53 7 2141096', 0, 0 ,0)");
        // phone_code holds two codes separated by a comma in one string, so the column cannot be
        // read as a single number, and matching a dialled prefix means splitting on the comma
        // first. The Maldivas and Puerto Rico rows hold lists as well.
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Dominicana, República', 'DOM'," +
                "'1-809,1-829', 1, 'Ave. 5ta No. 9202 e/ 92 y 94, Playa. La Habana'," +
                "'+53 7 2048429', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Ecuador', 'ECU', '593', 1, " +
                "'Ave 7ma No 3804, Miramar, Playa, La Habana', '+53 7 2042034', 0, 0 ,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Egipto', 'EGY', '20', 1, 'Ave. " +
                "5ta No. 1801 esq. 18, Miramar, Playa, La Habana', '+53 7 2042441', " +
                "0, 0,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Emiratos Árabes Unidos', '', '971',0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Eritrea', '', '291', 0, '', '', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Eslovaquia', '', '421', 1," +
                " '66 No.521 e/ 7ma y 5ta B, Miramar', " +
                "'+53 7 2041884', 1, 23.110186,-82.433624)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Eslovenia', '', '386', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('El Salvador', 'SLV', '503', 1," +
                "'Calle 24 No. 307 e/ 3ra y 5ta, Miramar, Playa, La Habana'," +
                " '+53 72125612', 0, 0 ,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, " +
                "embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('España', 'ESP', '34', 1, 'Calle Cárcel No. 51 " +
                "esq. Zulueta. Habana Vieja. La Habana', '+53 7 8686868',1, 23.143696, " +
                "-82.356856)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Estados Unidos de América', 'USA'," +
                "'1', 0, 'Calzada y L Vedado.Plaza. La Habana', '+5378394100 ', 0, 0," +
                "0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Estonia', 'EST', '372', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, " +
                "embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Etiopía', 'ETH', '251', 1, " +
                "'Ave.5ta No. 6604 e/ 66 y 68, Miramar, Playa. " +
                "La Habana','+53 7 2069905',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Faroes, Islas', '', '298', 0," +
                " '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Fiji, Islas', 'FJI', '679', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Filipinas, Islas', 'PHL', '63', 1,'Ave." +
                " 5ta No. 2207 esq. 24, Miramar, Playa. La Habana', '+53 7 2041372', " +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Finlandia', 'FIN', '358', 0," +
                " '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Francia', 'FRA', '33', 1, 'Ave 5ta Edificio " +
                "Santiago y 76, Miramar, Playa. La Habana', '+53 7 2013131',1, 23.12452, -82.42004)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, " +
                "embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Gabón', 'GAB', '241', 0, '', '', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address," +
                " embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Gambia', 'GMB', '220', 0, '', ''," +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, " +
                "embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Georgia', 'GEO', '995', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address," +
                " embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Ghana', 'GHA', '233', 1, 'Ave." +
                " 5ta No. 3407, Miramar, Playa. La Habana', '+53 7 2042153', 0," +
                " 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Gibraltar', 'GIB', '350', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Granada', 'GRD', '1-473', 1, 'Ave.5ta No." +
                " 2006 e/ 20 y 22, Miramar, Playa. La Habana', '+53 7 2046764'," +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Grecia', 'GRC', '30', 1, 'Ave. 5ta" +
                " No. 7802 78, Miramar, Playa. La Habana', '+53 7 2042995', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Groenlandia', 'GRL', '299', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Guadalupe', 'GLP', '590', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Guam, Isla', 'GUM', '1-671', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Guatemala', 'GTM', '502', 1, '20 No. 301 " +
                "e/ 3ra y 5ta, Miramar, Playa. La Habana', '+53 7 2043417', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Guyana Francesa', 'GUF', '594', 0," +
                "'', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Guyana, República', 'GUY', '592',1," +
                " '18 No. 506 e/ 5ta y 7ma, Miramar, Playa. La Habana', '+53 7 2042249', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Guinea Bissau', 'GNB', '245', 1," +
                "'Calle 5ta No. 8203 e/ 82 y 84, Playa. La Habana', '+53 5 2862345', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Guinea Ecuatorial', 'GNQ', '240',1," +
                " '3ra No. 1001 e/10 y 12, Miramar, Playa. La Habana', " +
                "'+53 72041720', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Guinea, República', 'GIN', '224',0," +
                " '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Haití', 'HTI', '509', 1," +
                " 'Ave 5ta No. 6804 Flores, Playa. La Habana', '+53 7 2045423', 0," +
                " 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Hawai', '', '1-808', 0, '', '', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Holanda', 'NLD', '31', 1," +
                " 'Calle 8 No. 307 e/ 3ra y 5ta, Miramar, Playa. La Habana', " +
                "'+53 7 2042059', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Honduras', 'HND', '504', 1, " +
                "'Calle 3ra Edif. Habana y 78, Miramar, Playa. " +
                "La Habana', '+53 7 2045496', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Hong Kong', 'HMD', '852', 0, '','', 0, 0, 0)");
        // The value list spans several literals, with the flag and coordinates on the last piece;
        // whatever the line breaks, the nine values must stay in the same order as the nine column
        // names.
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location," +
                "embassy_lat, embassy_lon) VALUES ('Hungría', 'HUN', '36', 1, " +
                "'Calle G No. 458 e/ 19 y 21, Vedado, Plaza de la Revolución. " +
                "La Habana', '+53 78333286', 1, 23.137697, -82.38915)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location," +
                "embassy_lat, embassy_lon) VALUES ('India', 'IND', '91', 1," +
                " 'Calle 21 No. 202 esq. K, Vedado, Plaza de la Revolución. La Habana'," +
                " '+53 7 8333287', 1, 23.139907, -82.385695)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Indonesia', 'IDN', '62', 1, '" +
                "5ta No. 1607 e/ 16 y 18, Miramar, Playa. La Habana', '+53 7 2040046', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Irán', 'IRN', '98', 1, " +
                "'5ta e/ 30 y 32 3002, Miramar, Playa. La Habana'," +
                " '+53 7 2042597', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Iraq', 'IRQ', '964', 0, " +
                "'Calle 114 y Ave 5ta A Playa Miramar La Habana', '+5372042157', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Irlanda, República', 'IRL', '353',0," +
                " '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Islandia', 'ISL', '354', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Israel', 'ISR', '972', 0," +
                " '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, " +
                "embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Italia', 'ITA', '39', 1, 'Ave. 5ta esq. 4, " +
                "Miramar, Playa. La Habana', '+53 7 2045615', 1, 23.127594,-82.414534)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Jamaica', 'JAM', '1-876', 1, 'Calle 22" +
                " No. 503 e/ 5ta y 7ma, Miramar, Playa. La Habana', '+53 7 2042531'," +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Japón', 'JPN', '81', 1, 'Calle 3ra esq. 70 (Centro de Negocios), Miramar, " +
                "Playa. La Habana', '+53 7 2048904', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Jordania', 'JOR', '962', 0," +
                " '', '',0, 0, 0)");
        // phone_code 7 also appears in the Russia row, so a lookup by phone code can return more
        // than one country, and callers must handle several matches.
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Kazajastan', 'KAZ', '7', 1," +
                " 'Ave. 5ta No. 2203 e/ 22 y 24, Miramar, Playa. La Habana', '+53 7 2069963',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Kenya', 'KEN', '254', 0, '', ''," +
                " 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Kirguizia', 'AN', '996', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Kiribati', 'KIR', '686', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Kuwait', 'KWT', '965', 0," +
                " '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Laos', 'LAO', '856', 0, 'Ave 5ta No. 2808 " +
                "Miramar, Playa. La Habana', '+53 7 2041057', 1, 23.119701, -82.424834)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Lesotho', 'LSO', '266', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Letonia', 'LVA', '371', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Líbano', 'LBN', '961', 0, '" +
                "Ave 17 A No. 16403 Siboney', '+53 7 2086220', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Liberia', 'LBR', '231', 0, '', ''," +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Libia', 'LBY', '218', 1, 'Ave 7ma No 1402 " +
                "Miramar', '+53 7 2042991', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Liechtenstein', 'LIE', '423', 0," +
                "'', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Lituania', 'LTU', '370', 0," +
                " '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Luxemburgo', 'LUX', '352', 0," +
                " '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Macao', 'MAC', '853', 0, '', '', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Macedonia', 'MKD', '389', 0," +
                " '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Madagascar', 'MDG', '261', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Madeiras, Islas', '', '351', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Malasia', '', '60', 1, " +
                "'Ave. 5ta No 6612 esq. 68, Miramar, Playa. La Habana', '+53 7 2048883', 0, 0,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Malawi', 'MWI', '265', 0, '', '',0, 0, 0)");
        // A comma inside the quoted phone_code is part of the text, not a value separator, so the
        // row still has exactly nine values.
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Maldivas, Islas', 'MDV', '960,500', 0," +
                " '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Mali', 'MLI', '223', 1, 'Calle 36-A" +
                " No. 704 e/ 7ma y 42, Miramar, Playa. La Habana', '+53 7 2045321', 0," +
                "0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Malta', 'MLT', '356', 0, '', ''," +
                " 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Malvinas, Islas', '', '500', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Marianas, Islas (Saipan)', 'MNP','1-670', 0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Maruecos', '', '212', 0, '', '', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Marshall, Islas', 'MHL', '692', 0," +
                "'', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location," +
                "embassy_lat, embassy_lon) VALUES ('Martinica', 'MTQ', '596', 0," +
                " '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Mauricio, Islas', 'MUS', '230', 0," +
                "'', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Mauritania', 'MRT', '222', 0," +
                " '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Mayote', 'MYT', '269', 0, '', ''," +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('México', 'MEX', '52', 1, 'Calle 12" +
                " No. 518 e/ 5ta y 7ma, Miramar, Playa. La Habana', '+53 7 2042583', 1," +
                "23.12347, -82.41635)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Micronesia', 'FSM', '691', 0," +
                " '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Moldova', ' MDA', '373', 0," +
                " '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Mónaco', 'MCO', '377', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Mongolia', 'MNG', '976', 1, 'Calle 66 e/" +
                " 5ta y 5ta-A 505, Miramar, Playa. La Habana', '+53 7 2040639', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Monserrat', '', '1-664', 0, '', ''," +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Montenegro', '', '382', 0," +
                " '', '',0, 0, " +
                "0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Mozambique', 'MOZ', '258', 1,'Calle" +
                " 7ma No. 2203 e/ 22 y 24. Playa. La Habana', '+53 7 2042232', " +
                "0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Myanmar (Birmania)', 'MMR', '95',0," +
                " '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Namibia', 'NAM', '264', 1, 'Calle " +
                "36 No 504, Miramar, Playa. La Habana', '+53 7 2041430', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Nauru', 'NRU', '674', 0, '', '', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Nepal', 'NPL', '977', 0, '', ''," +
                " 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Nicaragua', 'NIC', '505', 1, 'Calle" +
                " 20 No. 709 e/ 7ma y 9na, Miramar, Playa. La Habana', '+53 7 2041025'," +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Niger', 'NER', '227', 0, '', ''," +
                " 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Nigeria', 'NGA', '234', 1, '5ta " +
                "No.1401 esq. 14, Miramar, Playa. La Habana', " +
                "'+53 7 2042202', 1, 23.113339, -82.43278)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Nive', '', '683', 0, '', '', 0," +
                " 0,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Norfolk', 'NFK', '672', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Noruega', 'NOR', '47', 1, 'Calle 30 No. 315 " +
                "e/ 3ra y 5ta, Miramar, Playa. La Habana', " +
                "'+53 7 2040696', 1,23.138329, -82.387068)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Nueva Caledonia', 'NCL', '687', 0," +
                "'', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Nueva Zelanda', 'NZL', '64', 0," +
                " '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Oman', 'OMN', '968', 0, '', '', 0," +
                "0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Pakistán', 'PAK', '92', 1, " +
                "'Ave. 5ta No. 2606 e/ 26 y 28, Miramar, Playa. La Habana', '+53 7 2141444',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Palau', 'PLW', '680', 0, '', ''," +
                " 0,0, 0)");
        // code has four letters here, while most rows have three and some two. A column width or
        // check that assumes three characters would reject or cut this value.
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Palestina', 'PALE', '970', 1," +
                "'Calle 20 No. 714 e/ 7ma y 9na, Miramar, Playa. La Habana',"+
                " '+53 72040858', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Panamá', 'PAN', '507', 1, " +
                "'Ave 5taNo 2207, Miramar, Playa. La Habana', '+53 7 2040858', 1, 23.12128, -82.421744)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Papua y Nueva Guinea', 'PNG','675', 0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Paraguay', 'PRY', '595', 0, 'Calle34 No 503 Miramar. Playa. La Habana', '+53 72040884', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Perú', 'PER', '51', 1, 'Calle 8 No. 307, " +
                "Miramar, Playa. La Habana', '+53 7 2042477', 1, 23.127279,-82.416251)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Polinesia Francesa', 'PYF', '689',0," +
                " '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Polonia', 'POL', '48', 1," +
                " 'Calle G No. 452 esq. 19 Vedado. Plaza de la Revolución. " +
                "La Habana', '+53 78332439', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Portugal', 'PRT', '351', 1, " +
                "'Calle 7ma No. 2207 esq. 24, Miramar, Playa. " +
                "La Habana', '+53 7 2040149', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Puerto Rico', 'PRI', '1-787,1-939', 0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Qatar', 'QAT', '974', 0, " +
                "'Av 3ra No. 3407 Miramar Playa.La Habana', '+5372040587', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Reino Unido', 'GBR', '44',1," +
                "'Calle 204 No. 1916 e/ 19 y 21 Rpto. Atabey. La Habana'," +
                "'+53 7 2725490', 0,0,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Reunión, Islas', '', '262', 0," +
                " '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Ruanda', 'RWA', '250', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Rumanía', 'ROU', '40', 1, 'Ave 5ta No 6602." +
                "Miramar. Playa. La Habana', '+53 7 2047002', 1, 23.138329, -82.387411)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Rusia', 'RUS', '7', 1, 'Ave. " +
                "5ta No. 6402 e/ 62 y 66, Miramar, Playa. La Habana'," +
                " '+53 7 2040310', 1,23.113169, -82.43584)");
        // has_embassy is 1 while address and phone are empty text and the location flag is 0, so
        // code showing embassy details has to handle blank values even when the flag is set.
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('San Cristóbal y Nevis', 'KNA','1-869', 1, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Salomón, Islas', 'SLB', '677', 1,'', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Samoa Americana', 'ASM', '1-684',0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Samoa Occidental', 'WSM', '685', 0," +
                "'', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('San Marino', 'SMR', '378', 1, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('San Martín', '', '590', 1," +
                " '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('San Pedro y Miquelón', 'SPM','508', 0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('San Vicente y Granadinas', 'VCT','1-784', 1," +
                " 'Calle 3ra Edif. Jerusalén No. 403 e/ 78 y 80 (Centro de Negocios). Miramar, " +
                "Playa. La Habana', '+53 5 2851888', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Santa Elena', 'SHN', '290', 0," +
                " '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Santa Lucía', 'LCA', '1-758', 1," +
                "'Calle 12 No. 511 5ta y 7ma, Miramar, Playa. La Habana', " +
                "'+53 5 2851095', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Sao Tomé y Príncipe', 'STP', '239',0," +
                " '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Senegal', 'SEN', '221', 0, '', ''," +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Serbia', 'SCG', '381', 1, " +
                "'Ave. 5ta No. 4406 e/ 44 y 46, Miramar, Playa. La Habana'," +
                " '+53 7 2042488', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Seychelles, Islas', 'SYC', '248',0," +
                " '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Sierra Leona', 'SLE', '232', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Singapur', 'SGP', '65', 0, '', ''," +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Siria', ' SYR', '963', 1, 'Calle 20 No. 514 e/ 5ta y 7ma, " +
                "Miramar, Playa. La Habana', '+53 7 2042266', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Somalia', 'SOM', '252', 0, '', ''," +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Sri Lanka', 'LKA', '94', 0, " +
                "'Ave 5ta No 3004.Miramar.Playa.La Habana', " +
                "'+5372042562', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('St. Marteen', '', '7', 0, '', ''," +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Sudafricana, República', 'ZAF','27'," +
                " 1, '5ta No. 4203 e/ 42 y 44, Miramar, Playa. La Habana', " +
                "'+53 72041101', 1, 23.11517, -82.43007)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Sudán', 'SDN', '249', 0, '', ''," +
                " 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Sudán del Sur', '', '7', 0, '', ''," +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Suecia', 'SWE', '46', 1, 'Calle 34 " +
                "No. 510. Miramar. Playa. La Habana', '+53 7 2041194', " +
                "1, 23.117254,-82.425658)");
        // A row with has_embassy_location 1 must supply both coordinates as numbers. Writing them
        // quoted would store text, and a numeric comparison on the column could then treat them
        // differently from the other rows.
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Suiza', 'CHE', '41', 1, 'Ave. 5ta " +
                "No. 2005 e/ 20 y 22, Miramar, Playa. La Habana'," +
                " '+53 7 2042611', 1,23.121911, -82.420714)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Surinám', 'SUR', '597', 0, " +
                "'Ave 3ra y 78 Miramar.Playa.La Habana', '+5372079559', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Suazilandia', 'SWZ', '268', 0," +
                " '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Tailandia', 'THA', '66', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, " +
                "embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Taiwán', 'TWN', '886', 0, '', ''," +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Tajikistan', 'TJK', '992', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Tanzania', 'TZA', '255', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Timor Leste, República Democrática'," +
                " '', '670', 0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Togo', 'TGO', '228', 0, '', ''," +
                " 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Tokelau', 'TKL', '690', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Tonga', 'TON', '676', 0, '', ''," +
                " 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Trinidad y Tobago', 'TTO', '1-868',1," +
                " 'Ave.5ta No. 6603 66 y 68, Miramar, Playa. La Habana', " +
                "'+53 72079603', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Túnez', 'TUN', '216', 0, '', ''," +
                " 0,0, " +
                "0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Turkmenistan', 'TKM', '993', 0," +
                " '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Turquesas y Caicos, Islas', 'TCA'," +
                "'1-649', 0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Turquía', 'TUR', '90', 1, '5ta No.3805 e/ 38 " +
                "y 40, Miramar, Playa. La Habana', '+53 7 2042237', 1,23.116615, " +
                "-82.428123)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Tuvalú', 'TUV', '688', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Ucrania', 'UKR', '380', 1," +
                " '5ta No.4405 e/ 44 y 46, Miramar, Playa. La Habana', '+53 7 2042374', 0," +
                " 0,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Uganda', 'UGA', '256', 0, '', ''," +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Uruguay', 'URY', '598', 0, 'Calle" +
                " 36 No 716 Miramar.Playa.La Habana', '+5372042311', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Uzbekistan', 'UZB', '998', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Vanuatú, Islas', 'VUT', '678', 0,'', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Vaticano', 'VAT', '39', 0, '', ''," +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Venezuela', 'VEN', '58', 1, 'Ave" +
                " 5ta No 1802, Miramar, Playa. La Habana', '+53 7 2042662', 1, 23.123135, -82.419299)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Viet Nam', 'VNM', '84', 0, 'Ave 5ta No 1802." +
                "Miramar.Playa.La Habana', '+53 7 2041501', 1, 23.123174, -82.420027)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Vírgenes Americanas, Islas', 'RUS','1-340', 0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Vírgenes Británicas, Islas', 'VGB','1-284', 0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Wallis y Futuna, Islas', '', '681'," +
                "0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Yemén, República', 'YEM', '967'," +
                " 1,'Ave. 5ta No. 8201 82 y 84, Miramar, Playa. La Habana'," +
                " '+53 72041131', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Zambia', 'ZMB ', '260', 0, '', '',0, 0, 0)");
        // The last seed row. A new country is another execSQL of the same form placed before the
        // closing brace, and because nothing sorts them, rows end up in the table in the order the
        // calls are written.
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Zimbabwe', 'ZWE', '263', 1, 'Ave. 5ta No. 1405 " +
                "e/ 14 y 16, Miramar, Playa. La Habana', '+53 7 2042857',0, 0, 0)");
    }

/**
 * Holds the seed rows for the state and macro_category tables. Each row is written by its own
 * execSQL call with a literal SQL string.
 */
    // Seeds the state table with the provinces, their codes and phone prefixes
    private void insertStatesData(SQLiteDatabase db) {
        // _id values 1 to 16 are written explicitly because every city row refers to its state by
        // one of these numbers; renumbering a state here would move its cities to a different
        // state.
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 1,'La Habana', 'HAB', '7')");
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 2,'Matanzas', 'MTZ', '45')");
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 3,'Pinar del Río', 'PNR', '48')");
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 4,'Camaguey', 'CMG', '32')");
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 5,'Santiago de Cuba', 'SCU', '22')");
        // Holds phone code 47, the same as the Mayabeque row above, so phone_code is not unique in
        // this table and a lookup by it can return two states.
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 6,'Ciego de Ávila', 'CAV', '33')");
        // State 7 is referenced by exactly one city row, the last one in insertCitiesData.
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 7,'Isla de la Juventud', 'ISJ', '46')");
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 8,'Cienfuegos', 'CFG', '43')");
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 9,'Guantánamo', 'GTM', '21')");
        // State 10 has its cities inserted in a group that comes before the state 8 group in
        // insertCitiesData; the city groups are not in state id order, which does not matter
        // because each row carries its own state number.
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 10,'Sancti Spiritus', 'SSP', '41')");
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 11,'Las Tunas', 'LTU', '31')");
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 12,'Holguín', 'HLG', '24')");
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 13,'Villa Clara', 'VCL', '42')");
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 14,'Granma', 'GRM', '23')");
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 15,'Mayabeque', 'MYB', '47')");
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 16,'Artemisa', 'ART',  '47')");
    }

    // Seeds the macro_category table with ids 1 to 21, each with rdr 0
    private void insertCategoriesData(SQLiteDatabase db) {
        // The ids are explicit, so if _id is a unique key a second run throws on the first
        // repeated row instead of adding duplicates. A new row would follow the same form with _id
        // 22.
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 1, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 2, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 3, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 4, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 5, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 6, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 7, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 8, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 9, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 10, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 11, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 12, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 13, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 14, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 15, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 16, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 17, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 18, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 19, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 20, 0)");
        // The last of the 21 rows; each sets rdr to the same 0, so no row is set apart by that
        // column at seed time.
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 21, 0)");
    }


  
    /**
     * Each statement names the city, the state id and the postal code, with no _id. String.valueOf
     * on a String literal returns that same text, so a row comes out as VALUES ( 'Playa', 1,
     * '11300'): the quotes come from the surrounding literal pieces, and the state number is
     * concatenated unquoted as an int. City names repeat across states, as San Luis does under
     * states 3 and 5, so a lookup needs both name and state. Some postal codes hold two values in
     * one string, separated by a comma and a space.
     */
    private void insertCitiesData(SQLiteDatabase db) {
		
		// Insert some cities (Start)
		
		// City = Playa (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Playa")+"', "+1+",  '"+String.valueOf("11300")+"')");
		
		// City = Plaza de la Revolución (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Plaza de la Revolución")+"', "+1+",  '"+String.valueOf("10400")+"')");
		
		// City = Centro Habana (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Centro Habana")+"', "+1+",  '"+String.valueOf("10200")+"')");
		
		// City = La Habana Vieja (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("La Habana Vieja")+"', "+1+",  '"+String.valueOf("10100")+"')");
		
		// City = Regla (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Regla")+"', "+1+",  '"+String.valueOf("11200")+"')");
		
		// City = La Habana del Este (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("La Habana del Este")+"', "+1+",  '"+String.valueOf("10900")+"')");
		
		// City = Guanabacoa (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Guanabacoa")+"', "+1+",  '"+String.valueOf("11100")+"')");
		
		// City = San Miguel del Padrón (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("San Miguel del Padrón")+"', "+1+",  '"+String.valueOf("11000")+"')");
		
		// City = 10 de Octubre (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("10 de Octubre")+"', "+1+",  '"+String.valueOf("10700, 10500")+"')");
		
		// City = Cerro (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Cerro")+"', "+1+",  '"+String.valueOf("10600")+"')");
		
		// City = Marianao (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Marianao")+"', "+1+",  '"+String.valueOf("11500")+"')");
		
		// City = La Lisa (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("La Lisa")+"', "+1+",  '"+String.valueOf("17100")+"')");
		
		// City = Boyeros (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Boyeros")+"', "+1+",  '"+String.valueOf("10800")+"')");
		
		// City = Arroyo Naranjo (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Arroyo Naranjo")+"', "+1+",  '"+String.valueOf("10900")+"')");
		
		// City = Cotorro (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Cotorro")+"', "+1+",  '"+String.valueOf("14000")+"')");
		
		// City = Matanzas (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Matanzas")+"', "+2+",  '"+String.valueOf("40100")+"')");
		
		// City = Cárdenas (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Cárdenas")+"', "+2+",  '"+String.valueOf("42110")+"')");
		
		// City = Calimete (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Calimete")+"', "+2+",  '"+String.valueOf("43200")+"')");
		
		// City = Ciénaga de Zapata (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Ciénaga de Zapata")+"', "+2+",  '"+String.valueOf("43000")+"')");
		
		// City = Colón (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Colón")+"', "+2+",  '"+String.valueOf("42400")+"')");
		
		// City = Jagüey Grande (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Jagüey Grande")+"', "+2+",  '"+String.valueOf("43100")+"')");
		
		// City = Jovellanos (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Jovellanos")+"', "+2+",  '"+String.valueOf("42600")+"')");
		
		// City = Limonar (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Limonar")+"', "+2+",  '"+String.valueOf("42800")+"')");
		
		// City = Los Arabos (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Los Arabos")+"', "+2+",  '"+String.valueOf("43300")+"')");
		
		// City = Martí (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Martí")+"', "+2+",  '"+String.valueOf("42300")+"')");
		
		// City = Pedro Betancourt (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Pedro Betancourt")+"', "+2+",  '"+String.valueOf("42700")+"')");
		
		// City = Perico (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Perico")+"', "+2+",  '"+String.valueOf("42500")+"')");
		
		// City = Unión de Reyes (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Unión de Reyes")+"', "+2+",  '"+String.valueOf("42900")+"')");
		
		// City = Varadero (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Varadero")+"', "+2+",  '"+String.valueOf("42200")+"')");
		
		// City = Consolación del Sur (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Consolación del Sur")+"', "+3+",  '"+String.valueOf("23000")+"')");
		
		// City = Guane (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Guane")+"', "+3+",  '"+String.valueOf("23300")+"')");
		
		// City = La Palma (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("La Palma")+"', "+3+",  '"+String.valueOf("22600")+"')");
		
		// City = Los Palacios (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Los Palacios")+"', "+3+",  '"+String.valueOf("22900")+"')");
		
		// City = Mantua (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Mantua")+"', "+3+",  '"+String.valueOf("22200")+"')");
		
		// City = Minas de Matahambre (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Minas de Matahambre")+"', "+3+",  '"+String.valueOf("22300")+"')");
		
		// City = Pinar del Río (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Pinar del Río")+"', "+3+",  '"+String.valueOf("20100")+"')");
		
		// City = San Juan y Martínez (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("San Juan y Martínez")+"', "+3+",  '"+String.valueOf("23200")+"')");
		
		// City = San Luis (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("San Luis")+"', "+3+",  '"+String.valueOf("23100")+"')");
		
		// City = Sandino (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Sandino")+"', "+3+",  '"+String.valueOf("24150")+"')");
		
		// City = Viñales (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Viñales")+"', "+3+",  '"+String.valueOf("22400")+"')");
		
		// City = Carlos Manuel de Céspedes (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Carlos Manuel de Céspedes")+"', "+4+",  '"+String.valueOf("72100")+"')");
		
		// City = Carlos Manuel de Céspedes/Piedrecitas (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Carlos Manuel de Céspedes/Piedrecitas")+"', "+4+",  '"+String.valueOf("74100")+"')");
		
		// City = Carlos Manuel de Céspedes/República Dominicana (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Carlos Manuel de Céspedes/República Dominicana")+"', "+4+",  '"+String.valueOf("74110")+"')");
		
		// City = Esmeralda (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Esmeralda")+"', "+4+",  '"+String.valueOf("72200")+"')");
		
		// City = Esmeralda/Brasil (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Esmeralda/Brasil")+"', "+4+",  '"+String.valueOf("74120")+"')");
		
		// City = Esmeralda/Jiquí (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Esmeralda/Jiquí")+"', "+4+",  '"+String.valueOf("74130")+"')");
		
		// City = Esmeralda/Lombillo (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Esmeralda/Lombillo")+"', "+4+",  '"+String.valueOf("74140")+"')");
		
		// City = Esmeralda/Tabor (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Esmeralda/Tabor")+"', "+4+",  '"+String.valueOf("74150")+"')");
		
		// City = Esmeralda/Donato (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Esmeralda/Donato")+"', "+4+",  '"+String.valueOf("74170")+"')");
		
		// City = Sierra de Cubitas (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Sierra de Cubitas")+"', "+4+",  '"+String.valueOf("74180")+"')");
		
		// City = Sierra de Cubitas/Sola (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Sierra de Cubitas/Sola")+"', "+4+",  '"+String.valueOf("72300")+"')");
		
		// City = Sierra de Cubitas/La Gloria (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Sierra de Cubitas/La Gloria")+"', "+4+",  '"+String.valueOf("74190")+"')");
		
		// City = Minas (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Minas")+"', "+4+",  '"+String.valueOf("72400")+"')");
		
		// City = Minas/Senado (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Minas/Senado")+"', "+4+",  '"+String.valueOf("74200")+"')");
		
		// City = Minas/La Gabriela (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Minas/La Gabriela")+"', "+4+",  '"+String.valueOf("74210")+"')");
		
		// City = Minas/Lugareño (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Minas/Lugareño")+"', "+4+",  '"+String.valueOf("74220")+"')");
		
		// City = Minas/Redención (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Minas/Redención")+"', "+4+",  '"+String.valueOf("74230")+"')");
		
		// City = Nuevitas (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Nuevitas")+"', "+4+",  '"+String.valueOf("72510")+"')");
		
		// City = Nuevitas/Nuevitas 1 (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Nuevitas/Nuevitas 1")+"', "+4+",  '"+String.valueOf("72510")+"')");
		
		// City = Nuevitas/Nuevitas 2 (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Nuevitas/Nuevitas 2")+"', "+4+",  '"+String.valueOf("72520")+"')");
		
		// City = Nuevitas/Nuevitas 3 (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Nuevitas/Nuevitas 3")+"', "+4+",  '"+String.valueOf("72530")+"')");
		
		// City = Nuevitas/Playa Santa Lucía (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Nuevitas/Playa Santa Lucía")+"', "+4+",  '"+String.valueOf("74250")+"')");
		
		// City = Nuevitas/Puerto Tarafa (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Nuevitas/Puerto Tarafa")+"', "+4+",  '"+String.valueOf("74260")+"')");
		
		// City = Nuevitas/Termoeléctrica 10 de Octubre (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Nuevitas/Termoeléctrica 10 de Octubre")+"', "+4+",  '"+String.valueOf("74270")+"')");
		
		// City = Guaímaro (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Guaímaro")+"', "+4+",  '"+String.valueOf("72600")+"')");
		
		// City = Guaímaro/Camalote (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Guaímaro/Camalote")+"', "+4+",  '"+String.valueOf("74290")+"')");
		
		// City = Guaímaro/Cascorro (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Guaímaro/Cascorro")+"', "+4+",  '"+String.valueOf("74300")+"')");
		
		// City = Guaímaro/Nuevo Palo Seco (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Guaímaro/Nuevo Palo Seco")+"', "+4+",  '"+String.valueOf("74310")+"')");
		
		// City = Guaímaro/Galbis (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Guaímaro/Galbis")+"', "+4+",  '"+String.valueOf("74320")+"')");
		
		// City = Guaímaro/Martí (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Guaímaro/Martí")+"', "+4+",  '"+String.valueOf("74330")+"')");
		
		// City = Guaímaro/Palo Seco (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Guaímaro/Palo Seco")+"', "+4+",  '"+String.valueOf("74340")+"')");
		
		// City = Guaímaro/Santa Lucía (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Guaímaro/Santa Lucía")+"', "+4+",  '"+String.valueOf("74350")+"')");
		
		// City = Guaímaro/San Miguel de Bagá (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Guaímaro/San Miguel de Bagá")+"', "+4+",  '"+String.valueOf("74360")+"')");
		
		// City = Sibanicú (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Sibanicú")+"', "+4+",  '"+String.valueOf("72700")+"')");
		
		// City = Sibanicú/Najasa (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Sibanicú/Najasa")+"', "+4+",  '"+String.valueOf("74370")+"')");
		
		// City = Sibanicú/Hatuey (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Sibanicú/Hatuey")+"', "+4+",  '"+String.valueOf("74380")+"')");
		
		// City = Sibanicú/Siboney (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Sibanicú/Siboney")+"', "+4+",  '"+String.valueOf("74390")+"')");
		
		// City = Sibanicú/Patricio Lumumba (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Sibanicú/Patricio Lumumba")+"', "+4+",  '"+String.valueOf("74400")+"')");
		
		// City = Camagüey (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Camagüey")+"', "+4+",  '"+String.valueOf("72100")+"')");
		
		// City = Camagüey/Altagracia (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Camagüey/Altagracia")+"', "+4+",  '"+String.valueOf("74100")+"')");
		
		// City = Florida (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Florida")+"', "+4+",  '"+String.valueOf("72810")+"')");
		
		// City = Florida/Florida 1 (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Florida/Florida 1")+"', "+4+",  '"+String.valueOf("72810")+"')");
		
		// City = Florida/Florida 2 (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Florida/Florida 2")+"', "+4+",  '"+String.valueOf("72820")+"')");
		
		// City = Florida/Florida 3 (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Florida/Florida 3")+"', "+4+",  '"+String.valueOf("72830")+"')");
		
		// City = Florida/Agramonte (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Florida/Agramonte")+"', "+4+",  '"+String.valueOf("74420")+"')");
		
		// City = Florida/La Vallita (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Florida/La Vallita")+"', "+4+",  '"+String.valueOf("74430")+"')");
		
		// City = Florida/La Tomatera (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Florida/La Tomatera")+"', "+4+",  '"+String.valueOf("74440")+"')");
		
		// City = Florida/San Antonio (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Florida/San Antonio")+"', "+4+",  '"+String.valueOf("74450")+"')");
		
		// City = Vertientes (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Vertientes")+"', "+4+",  '"+String.valueOf("72900")+"')");
		
		// City = Vertientes/Aguilar (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Vertientes/Aguilar")+"', "+4+",  '"+String.valueOf("74460")+"')");
		
		// City = Vertientes/Los Ángeles (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Vertientes/Los Ángeles")+"', "+4+",  '"+String.valueOf("74470")+"')");
		
		// City = Vertientes/Batalla de las Guásimas (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Vertientes/Batalla de las Guásimas")+"', "+4+",  '"+String.valueOf("74480")+"')");
		
		// City = Jimaguayú (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Jimaguayú")+"', "+4+",  '"+String.valueOf("73000")+"')");
		
		// City = Jimaguayú/Contramaestre (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Jimaguayú/Contramaestre")+"', "+4+",  '"+String.valueOf("74 490")+"')");
		
		// City = Jimaguayú/Rescate de Sanguily (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Jimaguayú/Rescate de Sanguily")+"', "+4+",  '"+String.valueOf("74500")+"')");
		
		// City = Najasa (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Najasa")+"', "+4+",  '"+String.valueOf("73100")+"')");
		
		// City = Santa Cruz del Sur (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Santa Cruz del Sur")+"', "+4+",  '"+String.valueOf("73200")+"')");
		
		// City = Santa Cruz del Sur/Cándido González (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Santa Cruz del Sur/Cándido González")+"', "+4+",  '"+String.valueOf("74510")+"')");
		
		// City = Santa Cruz del Sur/Haití (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Santa Cruz del Sur/Haití")+"', "+4+",  '"+String.valueOf("74520")+"')");
		
		// City = Santa Cruz del Sur/Cuatro Compañeros (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Santa Cruz del Sur/Cuatro Compañeros")+"', "+4+",  '"+String.valueOf("74530")+"')");
		
		// City = Santa Cruz del Sur/Jagua Tres (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Santa Cruz del Sur/Jagua Tres")+"', "+4+",  '"+String.valueOf("74540")+"')");
		
		// City = Santa Cruz del Sur/La Jagua (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Santa Cruz del Sur/La Jagua")+"', "+4+",  '"+String.valueOf("74680")+"')");
		
		// City = Santiago de Cuba (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Santiago de Cuba")+"', "+5+",  '"+String.valueOf("90100")+"')");
		
		// City = Contramaestre (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Contramaestre")+"', "+5+",  '"+String.valueOf("92100")+"')");
		
		// City = Guamá (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Guamá")+"', "+5+",  '"+String.valueOf("92800")+"')");
		
		// City = Mella (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Mella")+"', "+5+",  '"+String.valueOf("92200")+"')");
		
		// City = Palma Soriano (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Palma Soriano")+"', "+5+",  '"+String.valueOf("92610")+"')");
		
		// City = San Luis (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("San Luis")+"', "+5+",  '"+String.valueOf("92300")+"')");
		
		// City = Segundo Frente (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Segundo Frente")+"', "+5+",  '"+String.valueOf("92100")+"')");
		
		// City = Songo La Maya (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Songo La Maya")+"', "+5+",  '"+String.valueOf("92610")+"')");
		
		// City = Tercer Frente (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Tercer Frente")+"', "+5+",  '"+String.valueOf("92700")+"')");
		
		// City = Baraguá (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Baraguá")+"', "+6+",  '"+String.valueOf("67900")+"')");
		
		// City = Bolivia (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Bolivia")+"', "+6+",  '"+String.valueOf("67300")+"')");
		
		// City = Chambas (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Chambas")+"', "+6+",  '"+String.valueOf("67100")+"')");
		
		// City = Ciego de Ávila (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Ciego de Ávila")+"', "+6+",  '"+String.valueOf("65100")+"')");
		
		// City = Ciro Redondo (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Ciro Redondo")+"', "+6+",  '"+String.valueOf("67500")+"')");
		
		// City = Florencia (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Florencia")+"', "+6+",  '"+String.valueOf("67600")+"')");
		
		// City = Majagua (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Majagua")+"', "+6+",  '"+String.valueOf("67700")+"')");
		
		// City = Morón (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Morón")+"', "+6+",  '"+String.valueOf("67210")+"')");
		
		// City = Primero de Enero (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Primero de Enero")+"', "+6+",  '"+String.valueOf("67400")+"')");
		
		// City = Venezuela (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Venezuela")+"', "+6+",  '"+String.valueOf("67800")+"')");
		
		// City = Cabaiguán (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Cabaiguán")+"', "+10+",  '"+String.valueOf("62410")+"')");
		
		// City = Fomento (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Fomento")+"', "+10+",  '"+String.valueOf("62500")+"')");
		
		// City = Jatibonico (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Jatibonico")+"', "+10+",  '"+String.valueOf("62200")+"')");
		
		// City = La Sierpe (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("La Sierpe")+"', "+10+",  '"+String.valueOf("62700")+"')");
		
		// City = Sancti Spíritus (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Sancti Spíritus")+"', "+10+",  '"+String.valueOf("60100")+"')");
		
		// City = Taguasco (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Taguasco")+"', "+10+",  '"+String.valueOf("62300")+"')");
		
		// City = Trinidad (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Trinidad")+"', "+10+",  '"+String.valueOf("62600")+"')");
		
		// City = Yaguajay (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Yaguajay")+"', "+10+",  '"+String.valueOf("62100")+"')");
		
		// City = Abreus (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Abreus")+"', "+8+",  '"+String.valueOf("62100")+"')");
		
		// City = Aguada de Pasajeros (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Aguada de Pasajeros")+"', "+8+",  '"+String.valueOf("62410")+"')");
		
		// City = Rodas (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Rodas")+"', "+8+",  '"+String.valueOf("62500")+"')");
		
		// City = Palmira (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Palmira")+"', "+8+",  '"+String.valueOf("62200")+"')");
		
		// City = Lajas (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Lajas")+"', "+8+",  '"+String.valueOf("62700")+"')");
		
		// City = Cruces (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Cruces")+"', "+8+",  '"+String.valueOf("60100")+"')");
		
		// City = Cumanayagua (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Cumanayagua")+"', "+8+",  '"+String.valueOf("62300")+"')");
		
		// City = Cienfuegos (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Cienfuegos")+"', "+8+",  '"+String.valueOf("62600")+"')");
		
		// City = Santa Clara (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Santa Clara")+"', "+13+",  '"+String.valueOf("50100")+"')");
		
		// City = Remedios (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Remedios")+"', "+13+",  '"+String.valueOf("52700")+"')");
		
		// City = Caibarién (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Caibarién")+"', "+13+",  '"+String.valueOf("52610")+"')");
		
		// City = Camajuaní (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Camajuaní")+"', "+13+",  '"+String.valueOf("52500")+"')");
		
		// City = Cifuentes (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Cifuentes")+"', "+13+",  '"+String.valueOf("52900")+"')");
		
		// City = Corralillo (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Corralillo")+"', "+13+",  '"+String.valueOf("52100")+"')");
		
		// City = Encrucijada (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Encrucijada")+"', "+13+",  '"+String.valueOf("52400")+"')");
		
		// City = Manicaragua (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Manicaragua")+"', "+13+",  '"+String.valueOf("53200")+"')");
		
		// City = Placetas (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Placetas")+"', "+13+",  '"+String.valueOf("52800")+"')");
		
		// City = Quemado de Güines (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Quemado de Güines")+"', "+13+",  '"+String.valueOf("52200")+"')");
		
		// City = Ranchuelo (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Ranchuelo")+"', "+13+",  '"+String.valueOf("53100")+"')");
		
		// City = Remedios (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Remedios")+"', "+13+",  '"+String.valueOf("52700")+"')");
		
		// City = Sagua la Grande (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Sagua la Grande")+"', "+13+",  '"+String.valueOf("53310")+"')");
		
		// City = Santo Domingo (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Santo Domingo")+"', "+13+",  '"+String.valueOf("53100")+"')");
		
		// City = Batabanó (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Batabanó")+"', "+15+",  '"+String.valueOf("32600")+"')");
		
		// City = Bejucal (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Bejucal")+"', "+15+",  '"+String.valueOf("33900")+"')");
		
		// City = Güines (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Güines")+"', "+15+",  '"+String.valueOf("32800")+"')");
		
		// City = Jaruco (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Jaruco")+"', "+15+",  '"+String.valueOf("33000")+"')");
		
		// City = Madruga (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Madruga")+"', "+15+",  '"+String.valueOf("33000")+"')");
		
		// City = Melena del Sur (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Melena del Sur")+"', "+15+",  '"+String.valueOf("33300")+"')");
		
		// City = Nueva Paz (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Nueva Paz")+"', "+15+",  '"+String.valueOf("33100")+"')");
		
		// City = Quivicán (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Quivicán")+"', "+15+",  '"+String.valueOf("33500")+"')");
		
		// City = San José de las Lajas (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("San José de las Lajas")+"', "+15+",  '"+String.valueOf("32700")+"')");
		
		// City = San Nicolás (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("San Nicolás")+"', "+15+",  '"+String.valueOf("33200")+"')");
		
		// City = Santa Cruz del Norte (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Santa Cruz del Norte")+"', "+15+",  '"+String.valueOf("32900")+"')");
		
		// City = Holguín (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Holguín")+"', "+12+",  '"+String.valueOf("80100")+"')");
		
		// City = Antilla (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Antilla")+"', "+12+",  '"+String.valueOf("82400")+"')");
		
		// City = Báguanos (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Báguanos")+"', "+12+",  '"+String.valueOf("82500")+"')");
		
		// City = Banes (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Banes")+"', "+12+",  '"+String.valueOf("82300")+"')");
		
		// City = Cacocum (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Cacocum")+"', "+12+",  '"+String.valueOf("57200")+"')");
		
		// City = Calixto García (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Calixto García")+"', "+12+",  '"+String.valueOf("82600")+"')");
		
		// City = Cueto (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Cueto")+"', "+12+",  '"+String.valueOf("82900")+"')");
		
		// City = Frank País (Cayo Mambí) (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Frank País (Cayo Mambí)")+"', "+12+",  '"+String.valueOf("83100")+"')");
		
		// City = Gibara (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Gibara")+"', "+12+",  '"+String.valueOf("82100")+"')");
		
		// City = Mayarí (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Mayarí")+"', "+12+",  '"+String.valueOf("83000")+"')");
		
		// City = Moa (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Moa")+"', "+12+",  '"+String.valueOf("83310")+"')");
		
		// City = Rafael Freyre (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Rafael Freyre")+"', "+12+",  '"+String.valueOf("83300")+"')");
		
		// City = Sagua de Tánamo (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Sagua de Tánamo")+"', "+12+",  '"+String.valueOf("83200")+"')");
		
		// City = Urbano Noris (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Urbano Noris")+"', "+12+",  '"+String.valueOf("82800")+"')");
		
		// City = Las Tunas (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Las Tunas")+"', "+11+",  '"+String.valueOf("75100, 75500")+"')");
		
		// City = Amancio (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Amancio")+"', "+11+",  '"+String.valueOf("77700")+"')");
		
		// City = Colombia (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Colombia")+"', "+11+",  '"+String.valueOf("77600")+"')");
		
		// City = Jesús Menéndez (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Jesús Menéndez")+"', "+11+",  '"+String.valueOf("77300")+"')");
		
		// City = Jobabo (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Jobabo")+"', "+11+",  '"+String.valueOf("77500")+"')");
		
		// City = Majibacoa (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Majibacoa")+"', "+11+",  '"+String.valueOf("77400")+"')");
		
		// City = Manatí (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Manatí")+"', "+11+",  '"+String.valueOf("77100")+"')");
		
		// City = Puerto Padre (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Puerto Padre")+"', "+11+",  '"+String.valueOf("77200")+"')");
		
		// City = Guantánamo (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Guantánamo")+"', "+9+",  '"+String.valueOf("80100")+"')");
		
		// City = Baracoa (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Baracoa")+"', "+9+",  '"+String.valueOf("82400")+"')");
		
		// City = Caimanera (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Caimanera")+"', "+9+",  '"+String.valueOf("82500")+"')");
		
		// City = El Salvador (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("El Salvador")+"', "+9+",  '"+String.valueOf("82300")+"')");
		
		// City = Imías (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Imías")+"', "+9+",  '"+String.valueOf("57200")+"')");
		
		// City = Maisí (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Maisí")+"', "+9+",  '"+String.valueOf("82600")+"')");
		
		// City = Manuel Tames (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Manuel Tames")+"', "+9+",  '"+String.valueOf("82900")+"')");
		
		// City = Niceto Pérez (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Niceto Pérez")+"', "+9+",  '"+String.valueOf("83100")+"')");
		
		// City = San Antonio del Sur (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("San Antonio del Sur")+"', "+9+",  '"+String.valueOf("82100")+"')");
		
		// City = Yateras (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Yateras")+"', "+9+",  '"+String.valueOf("83000")+"')");
		
		// City = Manzanillo (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Manzanillo")+"', "+14+",  '"+String.valueOf("87510")+"')");
		
		// City = Bayamo (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Bayamo")+"', "+14+",  '"+String.valueOf("85100")+"')");
		
		// City = Bartolomé Masó (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Bartolomé Masó")+"', "+14+",  '"+String.valueOf("88000")+"')");
		
		// City = Buey Arriba (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Buey Arriba")+"', "+14+",  '"+String.valueOf("88100")+"')");
		
		// City = Campechuela (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Campechuela")+"', "+14+",  '"+String.valueOf("87600")+"')");
		
		// City = Cauto Cristo (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Cauto Cristo")+"', "+14+",  '"+String.valueOf("87200")+"')");
		
		// City = Guisa (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Guisa")+"', "+14+",  '"+String.valueOf("88200")+"')");
		
		// City = Jiguaní (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Jiguaní")+"', "+14+",  '"+String.valueOf("87300")+"')");
		
		// City = Media Luna (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Media Luna")+"', "+14+",  '"+String.valueOf("87700")+"')");
		
		// City = Niquero (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Niquero")+"', "+14+",  '"+String.valueOf("87800")+"')");
		
		// City = Pilón (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Pilón")+"', "+14+",  '"+String.valueOf("87900")+"')");
		
		// City = Río Cauto (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Río Cauto")+"', "+14+",  '"+String.valueOf("87100")+"')");
		
		// City = Yara (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Yara")+"', "+14+",  '"+String.valueOf("87400")+"')");
		
		// City = Alquízar (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Alquízar")+"', "+16+",  '"+String.valueOf("33700")+"')");
		
		// City = Artemisa (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Artemisa")+"', "+16+",  '"+String.valueOf("33800")+"')");
		
		// City = Bahía Honda (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Bahía Honda")+"', "+16+",  '"+String.valueOf("22600")+"')");
		
		// City = Bauta (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Bauta")+"', "+16+",  '"+String.valueOf("32400")+"')");
		
		// City = Caimito (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Caimito")+"', "+16+",  '"+String.valueOf("32300")+"')");
		
		// City = Candelaria (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Candelaria")+"', "+16+",  '"+String.valueOf("22700")+"')");
		
		// City = Guanajay (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Guanajay")+"', "+16+",  '"+String.valueOf("32200")+"')");
		
		// City = Güira de Melena (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Güira de Melena")+"', "+16+",  '"+String.valueOf("33600")+"')");
		
		// City = Mariel (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Mariel")+"', "+16+",  '"+String.valueOf("32100")+"')");
		
		// City = San Antonio de los Baños (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("San Antonio de los Baños")+"', "+16+",  '"+String.valueOf("32500")+"')");
		
		// City = San Cristóbal (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("San Cristóbal")+"', "+16+",  '"+String.valueOf("22800")+"')");
		
		// City = Isla de la Juventud (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Isla de la Juventud")+"', "+7+",  '"+String.valueOf("25300")+"')");
	}

    /**
     * Runs the country, state and city seed inserts on db, whose tables the caller creates.
     */
    static void insertSeedData(SQLiteDatabase db) {
        // The insert methods are private instance methods, so an instance is needed to call them;
        // creating it does not run the static initializers again, since the class is already
        // loaded.
        AppConstant seed = new AppConstant();
        // Countries go in first. Nothing here begins a transaction, so unless the caller has, each
        // execSQL commits on its own, and an exception from any insert stops the rest while
        // leaving the rows already written.
        seed.insertCountryData(db);
        // States are inserted before cities, so the state ids 1 to 16 that city rows carry exist
        // by the time those rows arrive; this order matters if the schema enforces a foreign key
        // from city to state.
        seed.insertStatesData(db);
        // Cities come last, after the states they refer to; the region and macro-category seeds
        // are separate methods that this sequence does not run.
        seed.insertCitiesData(db);
    }
}
