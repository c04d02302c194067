/*
 * Keeps the app's user state, flags and cached lists in one private SharedPreferences file, so
 * every instance reads and writes the same stored keys. Booleans, ints and longs are stored
 * directly. Objects and lists are turned into JSON text through Jsonable and parsed back on read,
 * mostly into a fixed-size list, or a new empty ArrayList when nothing is stored. List updates
 * read the stored value, copy it, change the copy and write the whole value back, so the last
 * write of a key replaces what was there before.
 */
package com.rr.localizme.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.rr.localizme.models.ChatRoom;
import com.rr.localizme.models.Location;
import com.rr.localizme.models.LoginUser;
import com.rr.localizme.models.Place;
import com.rr.localizme.models.PlaceUpdateAtDateTime;
import com.rr.localizme.models.User;
import com.rr.localizme.modules.taxi.PetitionTaxi;
import com.zentatec.ngx.SKCoordinate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class PreferencesFactory {
    /**
     * Name of the shared preferences file; each instance opens this same file, so a value one
     * instance writes is read by any other.
     */
    private static final String PREFERENCES_ID = "com.rr.localizme";
    private static final String USER_SUSCRIBER = "USER_SUSCRIBE";
    private static final String KNOW_USERS = "KNOW_USERS";
    private static final String MODE_NOCTURNO = "MODE_NOCTURNO";
    private static final String FIRST_TICK = "FIRST_TICK";

    private static final String USER_SUSCRIBER_NO_SHOW = "USER_SUSCRIBE_NO_SHOW";
    private static final String USER_LOGIN = "USER_LOGIN";
    private static final String VALIDATION_CODE = "VALIDATION_CODE";
    private static final String MY_PERSONAL_PLACES = "MY_PERSONAL_PLACES";
    private static final String MY_FAVORITES_PLACES = "MY_FAVORITES_PLACES";
    private static final String MY_FAVORITES_PLACES_ALL = "MY_FAVORITES_PLACES_ALL";
    private static final String CURRENT_USER_LOCATION = "CURRENT_USER_LOCATION";
    private static final String SAVED_MAP_POSITION = "SAVED_MAP_POSITION";
    private static final String ALL_LOCATIONS = "ALL_LOCATION";
    private static final String BLACK_LIST = "BLACK_LIST";
    private static final String INVITADO = "INVITADO";
    private static final String USER = "USER";
    private static final String PENDING_SEND_MESSAGES = "PENDING_SEND_MESSAGES";
    private static final String SUSCRIPTION_DIALOG_DATE = "SUSCRIPTION_DIALOG_DATE";
    private static final String FIRST_TIME = "FIRST_TIME";
    /**
     * Key for the list of created place names, shared by addPlaceCreated and
     * getAlreadyCreatedPlace; changing it leaves names saved under the old key unread.
     */
    private static final String ALREADY_CREATED_PLACE = "ALREADY_CREssafweaATED_PLACE2we3";
    /**
     * Key for the full created Place list used by saveNewPlaces and getCreatedPlace; it is
     * separate from the name list above.
     */
    private static final String CREATED_PLACE = "CREATED_PLAdswwE2fef3";
    private static final String SAVED_SELETED_CATE = "SAVED_SELETED_CATE";
    private static final String AUTOMATIC_UPDATE = "AUTOMATIC_UPDATE";
    private static final String NO_DB = "NO_DB";
    private static final String SAVED_NO_SEND_MESSAGE = "1_PARTICULAR_NO_SEND_MESSAGE";
    private static final String PLACE_UPDATE_DATE = "PLACE_UPDATE_DATE";
    private static final String REWRITE_DB = "REWRITE_DB";
    private static final String PETITION_TAXI = "PETITION_TAXI";
    private static final String UNSELECTED_TAXI = "UNSELECTED_TAXI";

    private static final String REWRITE_SKMAPS = "REWRITE_SKMAPS";

    /**
     * Public keys for the taxi-flow booleans whose getters and setters appear further down; all
     * other keys are private.
     */
    public static final String IS_TRAVELING = "is_traveling";
    public static final String SENT_TAXI_PETITION = "sent_taxi_petition";
    public static final String ACCEPT_TRAVEL_REQUEST = "accept_travel_request";
    public static final String RECEIVED_CLIENT_CONFIRMATION = "received_client_confirmation";
    public static final String RECEIVED_TAXI_ACCEPTATION = "received_taxi_acceptation";

    private static final String ALREADY_SHOW_TUTORIAL = "ALREADY_SHOW_TUTORIAL";

    /**
     * Instance field rather than a constant, but used only as a key; its stored value turns true
     * once noShowAnyMoreAskPhone runs.
     */
    private String NO_ASK_PHONE = "NO_ASK_PHONE";
    private SharedPreferences mPreferences;
    /**
     * One editor per instance, created in the constructor and reused by every setter; puts made on
     * it are written by the next apply or commit on the same instance.
     */
    private SharedPreferences.Editor mEditor;
    private boolean alreadyShowTutoScreen;

    public PreferencesFactory(Context ctx) {
        mPreferences = ctx.getSharedPreferences(PREFERENCES_ID, Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
    }

    /**
     * Builds a new wrapper on each call rather than caching one; all of them share the stored
     * file, so only the editor differs between instances.
     */
    public static PreferencesFactory getInstance(Context ctx) {
        return new PreferencesFactory(ctx);
    }

    public boolean getUserSuscribe() {
        return mPreferences.getBoolean(USER_SUSCRIBER, false);
    }

    public void setUserSuscribe(boolean userSuscribe) {
        mEditor.putBoolean(USER_SUSCRIBER, userSuscribe);
        // apply queues the write and updates the in-memory values at once, then commit writes to
        // disk synchronously; its boolean result is not read. The same pair repeats in many
        // setters below.
        mEditor.apply();
        mEditor.commit();
    }

    public boolean getUserSuscribeNoShow() {
        return mPreferences.getBoolean(USER_SUSCRIBER_NO_SHOW, false);
    }

    public void setUserLogin(final boolean login) {
        mEditor.putBoolean(USER_LOGIN, login);
        mEditor.apply();
        mEditor.commit();
    }

    public boolean getUserLogin() {
        return mPreferences.getBoolean(USER_LOGIN, false);
    }

    public void setFirstTime(final boolean login) {
        mEditor.putBoolean(FIRST_TIME, login);
        mEditor.apply();
        mEditor.commit();
    }

    public boolean getFirstTime() {
        // Defaults to true, so an install with nothing stored reads as first time until
        // setFirstTime(false) is saved.
        return mPreferences.getBoolean(FIRST_TIME, true);
    }

    public void setUserSuscriberNoShow(boolean userSuscribeNoShow) {
        mEditor.putBoolean(USER_SUSCRIBER_NO_SHOW, userSuscribeNoShow);
        mEditor.apply();
        mEditor.commit();
    }

    public void setUser(User user) {
        // Stores the whole user as JSON under USER; getLoginUser parses the same text as another
        // class.
        mEditor.putString(USER, Jsonable.toJson(user));
        mEditor.apply();
        mEditor.commit();
    }

    public User getUser() {
        // Any parse or cast exception returns null instead of throwing, so callers must handle
        // null for a missing or unreadable user.
        try {
            User obj = (User) Jsonable.fromJson(mPreferences.getString(USER, ""), User.class);
            return obj;
        } catch (Exception e) {
            return null;
        }
    }

    public void setFirstSearchTick(long tick){
        mEditor.putLong(FIRST_TICK, tick);
        mEditor.apply();
        mEditor.commit();
    }

    public long getFirstSearchTick(){
        long tick;
        try {
            // -1 marks that no tick is stored; getLong throws ClassCastException if the key holds
            // another type, and the catch also maps that to -1.
            tick =mPreferences.getLong(FIRST_TICK, -1);
        }catch (Exception e){
            tick =-1;
        }
        return tick;
    }

    public LoginUser getLoginUser() {
        try {
            // Reads the same USER text as getUser but maps it onto LoginUser, so the result holds
            // only what LoginUser can take from that JSON; exceptions give null.
            LoginUser obj = (LoginUser) Jsonable.fromJson(mPreferences.getString(USER, ""), LoginUser.class);
            return obj;
        } catch (Exception e) {
            return null;
        }
    }

    public void setUserSuscriberDate() {
        // Stores today's string from getToday; mCompareDates later compares against this value.
        mEditor.putString(SUSCRIPTION_DIALOG_DATE, getToday());
        mEditor.apply();
        mEditor.commit();
    }

    public String getUserSuscriberDate() {
        // With nothing stored, the default is today's string, so a first read matches the current
        // day.
        return mPreferences.getString(SUSCRIPTION_DIALOG_DATE, getToday());
    }

    /**
     * Builds month, day and year joined by dashes with no padding. Calendar.MONTH is zero-based,
     * so January gives 0; month index 2 and day 5 give "2-5-" followed by the four-digit year.
     * mCompareDates relies on this field order.
     */
    public static String getToday() {
        return "" +
                (Calendar.getInstance().get(Calendar.MONTH)) + "-" +
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "-" +
                Calendar.getInstance().get(Calendar.YEAR)
                ;
    }


    /**
     * Returns true when a date string in getToday's format counts as due today. A date equal to
     * today counts only while getFirstTime is still true. Otherwise it tests month, then year,
     * then day, and returns on the first one found earlier. The day test needs a gap of at least
     * two: stored day 3 against today's 5 gives 4 < 5, so true, while stored day 4 gives 5 < 5, so
     * false. A string without three dash-separated numbers throws from the array index or
     * parseInt.
     */
    public static boolean mCompareDates(String date, PreferencesFactory pf) {
        String[] split = date.split("-");
        String[] split1 = getToday().split("-");

        if (date.equals(getToday()) && pf.getFirstTime()) {
            return true;
        }
        //Compare months
        if (Integer.parseInt(split[0]) < Integer.parseInt(split1[0]))
            return true;

            //Compare years
        else if (Integer.parseInt(split[2]) < Integer.parseInt(split1[2]))
            return true;

            //Compare days
        else if ((Integer.parseInt(split[1]) + 1) < Integer.parseInt(split1[1]))
            return true;
        else return false;
    }


    public void saveValidationCode(String code) {
        mEditor.putString(VALIDATION_CODE, code);
        mEditor.apply();
        mEditor.commit();
    }


    /**
     * Appends the id without checking for an existing entry, so adding the same place twice stores
     * its id twice; deleteFromFavorite removes every copy.
     */
    public void addToFavorite(int idPlace) {
        List<Integer> favs = getFavorites();
        //Crear array del numero de items de la lista + 1
        Integer[] ids = new Integer[favs.size() + 1];
        int counter = 0;
        for (int i : favs) {
            ids[counter] = i;
            counter++;
        }

        // After the loop, counter equals favs.size(), the single spare slot, so the new id goes
        // last.
        ids[counter] = idPlace;
        mEditor.putString(MY_FAVORITES_PLACES, Jsonable.toJson(ids));
        mEditor.commit();
    }

    /**
     * Empty stored text returns a new growable list; otherwise Arrays.asList returns a fixed-size
     * list backed by the parsed array, so callers that add or remove must copy it first.
     */
    public List<Integer> getFavorites() {
        List<Integer> favoritos = new ArrayList<>();
        String fav = mPreferences.getString(MY_FAVORITES_PLACES, "");
        //Si no hay favortios
        if (fav.length() <= 0) {
            return favoritos;
        }

        //Si hay favoritos obtener todos los con la key
        return Arrays.asList(Jsonable.fromJson(fav, Integer[].class));
    }

    public String getValidationCode() {
        return mPreferences.getString(VALIDATION_CODE, "");
    }


    //Borrar el lugar indicado desde el id del lugar seleccionado
    public void deleteFromFavorite(int idPlace) {
        // Rebuilds the id list without any entry equal to idPlace, then does the same for the full
        // Place list, committing each key on its own.
        List<Integer> favFilter = new ArrayList<>();
        for (int i : getFavorites()) {
            if (i != idPlace) {
                favFilter.add(i);
            }
        }
        Integer[] array = new Integer[ favFilter.size() ];
        favFilter.toArray(array);
        mEditor.putString(MY_FAVORITES_PLACES, Jsonable.toJson(array));
        mEditor.commit();

        //Borrar de lugares favoritos
        List<Place> allLugaresFavs = new ArrayList<Place>();
        // Filters the full Place list by Place.id so it drops the same places as the id list
        // above.
        for(Place p : getAllFavPlaces()){
            if(p.id != idPlace){
                allLugaresFavs.add(p);
            }
        }
        mEditor.putString(MY_FAVORITES_PLACES_ALL, Jsonable.toJson(allLugaresFavs));
        mEditor.commit();
    }

    /**
     * A null array removes the key, so getMyPersonalPlaces then returns an empty list.
     */
    public void saveMyPlaces(Place[] pl) {
        if (pl != null) {
            mEditor.putString(MY_PERSONAL_PLACES, Jsonable.toJson(pl));
            mEditor.commit();
        }else {
            mEditor.remove(MY_PERSONAL_PLACES);
            mEditor.commit();
        }
    }

    public List<Place> getMyPersonalPlaces() {
        List<Place> favoritos = new ArrayList<>();
        String fav = mPreferences.getString(MY_PERSONAL_PLACES, "");
        //Si no hay favortios
        if (fav.equals("")) {
            return favoritos;
        }
        //Si hay favoritos obtener todos
        return Arrays.asList(Jsonable.fromJson(fav, Place[].class));
    }

    /**
     * Stores the id first through addToFavorite, then appends the full place. The copy into a new
     * ArrayList is needed because getAllFavPlaces may return a fixed-size list that rejects add.
     */
    public void addPlaceToFavorite(Place place) {
        addToFavorite(place.id);
        //Obtener todos los lugares
        List<Place> allLugaresFavs = new ArrayList<Place>();
        for(Place p : getAllFavPlaces()){
            allLugaresFavs.add(p);
        }
        allLugaresFavs.add(place);
        mEditor.putString(MY_FAVORITES_PLACES_ALL, Jsonable.toJson(allLugaresFavs));
        mEditor.commit();
    }

    public List<Place> getAllFavPlaces() {
        String places = mPreferences.getString(MY_FAVORITES_PLACES_ALL, "");
        List<Place> p = new ArrayList<>();
        // Empty text means no favorite places saved and returns the growable empty list; otherwise
        // the parsed array is wrapped as a fixed-size list.
        if (!places.equals("")) {
            List<Place> pl = Arrays.asList(Jsonable.fromJson(places, Place[].class));
            return pl;
        }
        return p;
    }

    public void saveLocation(Location location) {
        mEditor.putString(PreferencesFactory.CURRENT_USER_LOCATION, Jsonable.toJson(location));
        mEditor.commit();
    }

    public Location getUserLocation() {
        return (Location) Jsonable.fromJson(mPreferences.getString(PreferencesFactory.CURRENT_USER_LOCATION, ""), Location.class);
    }

    public SKCoordinate getSavedMapPosition() {
        return (SKCoordinate) Jsonable.fromJson(mPreferences.getString(PreferencesFactory.SAVED_MAP_POSITION, ""), SKCoordinate.class);
    }

    public void savedMapPosition(SKCoordinate coordinate) {
        String skc = Jsonable.toJson(coordinate);
        mEditor.putString(PreferencesFactory.SAVED_MAP_POSITION, skc);
        mEditor.commit();
    }

    /**
     * Merges incoming locations with stored ones by id. Incoming entries with a new id come first,
     * then every stored entry, so a stored location wins over an incoming one with the same id.
     * Stored ids 1,2 and incoming 2,3 save 3,1,2. Duplicate ids inside the incoming list are both
     * kept.
     */
    public void saveProvinces(List<Location> locations) {
        List<Location> locationsToSvave = new ArrayList<>();
        //Get all locations from devices
        List<Location> allLocationsFromDev = getAllLocations();

        for (Location savLoc : locations) {
            boolean exist = false;
            for (Location devLoc : allLocationsFromDev) {
                if (devLoc.id == savLoc.id) {
                    exist = true;
                    break;
                }
            }
            if (!exist)
                locationsToSvave.add(savLoc);
        }

        for (Location devLoc : allLocationsFromDev) {
            locationsToSvave.add(devLoc);
        }

        mEditor.putString(PreferencesFactory.ALL_LOCATIONS, Jsonable.toJson(locationsToSvave));
        mEditor.commit();
    }

    public List<Location> getAllLocations() {
        List<Location> allLocation = new ArrayList<>();

        String loc = mPreferences.getString(PreferencesFactory.ALL_LOCATIONS, "");

        // Only non-empty text is parsed; the fixed-size result replaces the growable empty list.
        if (!loc.isEmpty()) {
            allLocation = Arrays.asList(Jsonable.fromJson(loc, Location[].class));
        }

        return allLocation;
    }

    public void setInvitado(boolean invitado) {
        mEditor.putBoolean(INVITADO, invitado);
        mEditor.commit();
    }

    public boolean getInVitado() {
        return mPreferences.getBoolean(INVITADO, false);
    }

    /**
     * Removes the full Place list and the id list in one commit, so both favorite keys are cleared
     * together.
     */
    public void deleteAllFavorites() {
        mEditor.remove(MY_FAVORITES_PLACES_ALL);
        mEditor.remove(MY_FAVORITES_PLACES);
        mEditor.commit();
    }

    public void noDb(boolean nodb) {
        mEditor.putBoolean(NO_DB, nodb);
        mEditor.commit();
    }

    public boolean getNoDb() {
        return mPreferences.getBoolean(NO_DB, false);
    }

    public void AddToBlackList(int userId) {
        //Obtener todos los bloqueados
        boolean exist = false;
        // Copied into an ArrayList because getBlackList may return a fixed-size list that rejects
        // add.
        List<Integer> blackList = new ArrayList<>(getBlackList());

        for (int userBlock : blackList) {
            if (userBlock == userId) {
                exist = true;
            }
        }

        // Writes only when the id is new, so repeated calls keep one entry per user.
        if (!exist) {
            blackList.add(userId);
            mEditor.putString(BLACK_LIST, Jsonable.toJson(blackList));
            mEditor.commit();
        }

    }

    public List<Integer> getBlackList() {
        String blackLists = mPreferences.getString(BLACK_LIST, "");
        try {
            // Any exception while parsing, including Arrays.asList given a null array, yields a
            // new empty growable list.
            return Arrays.asList(Jsonable.fromJson(blackLists, Integer[].class));
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public void setAcceptTravelRequest(final boolean isAccepted) {
        mEditor.putBoolean(ACCEPT_TRAVEL_REQUEST, isAccepted);
        mEditor.apply();
        mEditor.commit();
    }

    public boolean getAcceptTravelRequest() {
        return mPreferences.getBoolean(ACCEPT_TRAVEL_REQUEST, false);
    }

    public void setSentPetitionTaxi(boolean value) {
        mEditor.putBoolean(SENT_TAXI_PETITION, value);
        mEditor.apply();
        mEditor.commit();
    }

    public boolean getSentPetitionTaxi() {
        return mPreferences.getBoolean(SENT_TAXI_PETITION, false);
    }

    public void setReceivedTaxiAcceptation(final boolean isAccepted) {
        mEditor.putBoolean(RECEIVED_TAXI_ACCEPTATION, isAccepted);
        mEditor.apply();
        mEditor.commit();
    }

    public boolean getReceivedTaxiAcceptation() {
        return mPreferences.getBoolean(RECEIVED_TAXI_ACCEPTATION, false);
    }

    public void setIsTraveling(final boolean isAccepted) {
        mEditor.putBoolean(IS_TRAVELING, isAccepted);
        mEditor.apply();
        mEditor.commit();
    }

    public boolean getIsTraveling() {
        return mPreferences.getBoolean(IS_TRAVELING, false);
    }

    public void setReceivedClientConfirmation(final boolean isAccepted) {
        mEditor.putBoolean(RECEIVED_CLIENT_CONFIRMATION, isAccepted);
        mEditor.apply();
        mEditor.commit();
    }

    public boolean getReceivedClientConfirmation() {
        return mPreferences.getBoolean(RECEIVED_CLIENT_CONFIRMATION, false);
    }

    public boolean isAlreadyShowTutoScreen() {
        // Defaults to false; setAlreadyShowTutoScreen can only store true, and no method here sets
        // it back.
        return mPreferences.getBoolean(ALREADY_SHOW_TUTORIAL, false);
    }

    public void setAlreadyShowTutoScreen() {
        mEditor.putBoolean(ALREADY_SHOW_TUTORIAL, true);
        mEditor.commit();
    }

    /**
     * Returns the NO_ASK_PHONE flag as stored: false until noShowAnyMoreAskPhone runs, true after
     * it.
     */
    public boolean AskPhone() {
        return mPreferences.getBoolean(NO_ASK_PHONE, false);
    }

    public void noShowAnyMoreAskPhone() {
        mEditor.putBoolean(NO_ASK_PHONE, true);
        mEditor.commit();
    }

    public void saveKnowUsers(List<User> users) {
        mEditor.putString(KNOW_USERS, Jsonable.toJson(users));
        mEditor.commit();
    }

    public User[] getKnowUser() {
        // Passes null as the default straight to Jsonable and does not check the result, so
        // callers get whatever it returns when nothing was saved.
        User[] usuarios = (User[]) Jsonable.fromJson(mPreferences.getString(KNOW_USERS, null), User[].class);
        return usuarios;
    }

    public void setModeNocturno(int type) {
        mEditor.putInt(MODE_NOCTURNO, type);
        mEditor.commit();
    }

    public int modeNocturno() {
        // Mode 1 is returned when nothing has been set.
        return mPreferences.getInt(MODE_NOCTURNO, 1);
    }

    public ChatRoom[] getSavedMessage() {
        return (ChatRoom[]) Jsonable.fromJson(mPreferences.getString(SAVED_NO_SEND_MESSAGE, null), ChatRoom[].class);
    }

    /**
     * Replaces the whole stored array with the given list rather than appending. Copying into a
     * ChatRoom array matches the type getSavedMessage reads back.
     */
    public void AddNoSendMessage(List<ChatRoom> chatRooms) {
        ChatRoom[] array = new ChatRoom[chatRooms.size()];
        int i = 0;
        for (ChatRoom room : chatRooms) {
            array[i] = room;
            i++;
        }
        mEditor.putString(SAVED_NO_SEND_MESSAGE, Jsonable.toJson(array));
        mEditor.commit();
    }

    /**
     * Adds a sender id to the pending list only if it is absent, with the same read, copy, check
     * and write steps as AddToBlackList on its own key.
     */
    public void mPendingCheckMessages(int idsenderUser) {
        //Obtener todos los pendientes
        boolean exist = false;
        List<Integer> messages = new ArrayList<>(getmPendingCheckMessages());

        for (int userBlock : messages) {
            if (userBlock == idsenderUser) {
                exist = true;
            }
        }

        if (!exist) {
            messages.add(idsenderUser);
            mEditor.putString(PENDING_SEND_MESSAGES, Jsonable.toJson(messages));
            mEditor.commit();
        }
    }

    public List<Integer> getmPendingCheckMessages() {
        String blackLists = mPreferences.getString(PENDING_SEND_MESSAGES, "");
        try {
            // Same fallback as getBlackList: any parse exception gives a new empty list.
            return Arrays.asList(Jsonable.fromJson(blackLists, Integer[].class));
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Overwrites the pending list with the given ids, with no merge against what is stored.
     */
    public void mEditPendingCheckMessages(List<Integer> messages) {
        mEditor.putString(PENDING_SEND_MESSAGES, Jsonable.toJson(messages));
        mEditor.commit();
    }

    /**
     * Appends the name after all saved names with no duplicate check. The null or empty branch
     * only gives the loop an empty list to walk.
     */
    public void addPlaceCreated(String name){
        List<String> places = new ArrayList<>();

        List<String> placesCreated = getAlreadyCreatedPlace();

        if(placesCreated == null  || placesCreated.size() == 0){
            placesCreated = new ArrayList<>();
        }
        //Push saved places
        for(String s : placesCreated){
            places.add(s);
        }
        //Push new places
        places.add(name);

        mEditor.putString(ALREADY_CREATED_PLACE, Jsonable.toJson(places));
        mEditor.commit();
    }

    public List<String> getAlreadyCreatedPlace(){
        // A null or empty parse result gives a new growable list, otherwise a fixed-size one; the
        // null default handles the case where nothing is saved.
        String[] cPlaces = (String[]) Jsonable.fromJson(mPreferences.getString(ALREADY_CREATED_PLACE, null), String[].class);

        //Convertir en lista
        if(cPlaces != null && cPlaces.length >0) {
            List<String> places = Arrays.asList(cPlaces);
            return places;
        } else {
            return new ArrayList<>();
        }
    }

    public void saveNewPlaces(List<Place> placeList){
        // Replaces the whole created Place list; there is no append helper for this key.
        mEditor.putString(CREATED_PLACE, Jsonable.toJson(placeList));
        mEditor.commit();
    }

    public List<Place> getCreatedPlace(){
        // Same null and empty handling as getAlreadyCreatedPlace, for the CREATED_PLACE key.
        Place[] cPlaces = (Place[]) Jsonable.fromJson(mPreferences.getString(CREATED_PLACE, null), Place[].class);
        //Convertir en lista
        if(cPlaces != null && cPlaces.length >0) {
            List<Place> places = Arrays.asList(cPlaces);
            return places;
        } else {
            return new ArrayList<>();
        }
    }

    public void saveSelectedCategory(int categoryId){
        mEditor.putInt(SAVED_SELETED_CATE, categoryId);
        mEditor.commit();
    }

    public int getSelectedCategory(){
        // Category 0 is returned when none has been saved.
        return mPreferences.getInt(SAVED_SELETED_CATE, 0);
    }

    public boolean getAutomaticUpdate(){
        // Defaults to true, so automatic updates are on until setAutomaticUpdate(false) is stored.
        return mPreferences.getBoolean(AUTOMATIC_UPDATE, true);
    }

    public void setAutomaticUpdate(boolean update){
        mEditor.putBoolean(AUTOMATIC_UPDATE, update);
        mEditor.commit();
    }

    public List<PlaceUpdateAtDateTime> getPlaceUpdates(){
        // A null or empty parse gives a new growable list; stored entries come back as a
        // fixed-size list.
        PlaceUpdateAtDateTime[] cPlaces = (PlaceUpdateAtDateTime[]) Jsonable.fromJson(mPreferences.getString(PLACE_UPDATE_DATE, null), PlaceUpdateAtDateTime[].class);
        //Convertir en lista
        if(cPlaces != null && cPlaces.length >0) {
            List<PlaceUpdateAtDateTime> places = Arrays.asList(cPlaces);
            return places;
        } else {
            return new ArrayList<>();
        }
    }

    public void savePlaceUpdate(List<PlaceUpdateAtDateTime> p){
        // Replaces all stored update records with the given list.
        mEditor.putString(PLACE_UPDATE_DATE, Jsonable.toJson(p));
        mEditor.apply();
        mEditor.commit();
    }

    public void saveTaxiPetition(PetitionTaxi taxiPetition) {
        mEditor.putString(PETITION_TAXI, Jsonable.toJson(taxiPetition));
        mEditor.apply();
        mEditor.commit();
    }

    public PetitionTaxi getTaxiPetition(){
        // No null check on the result; with nothing saved, callers get whatever Jsonable returns
        // for a null string.
        return (PetitionTaxi) Jsonable.fromJson(mPreferences.getString(PETITION_TAXI, null), PetitionTaxi.class);
    }

    public void setRewriteDb(boolean rewrite){
        mEditor.putBoolean(REWRITE_DB, rewrite);
        mEditor.apply();
        mEditor.commit();
    }

    public boolean getRewriteDb(){
        // Defaults to true until setRewriteDb(false) is stored; getRewriteSKMaps follows the same
        // rule for its key.
        return mPreferences.getBoolean(REWRITE_DB, true);
    }

    public void setRewriteSKMaps(boolean rewrite){
        mEditor.putBoolean(REWRITE_SKMAPS, rewrite);
        mEditor.apply();
        mEditor.commit();
    }

    public boolean getRewriteSKMaps(){
        return mPreferences.getBoolean(REWRITE_SKMAPS, true);
    }

    public void saveResponsesTaxis(ArrayList<Place> responses){
        // Stores the whole list under UNSELECTED_TAXI, replacing any earlier responses.
        mEditor.putString(UNSELECTED_TAXI, Jsonable.toJson(responses));
        mEditor.apply();
        mEditor.commit();
    }

    public ArrayList<Place> getResponsesTaxis(){
        // Parses into a raw ArrayList, and the cast to ArrayList<Place> is unchecked, so element
        // types are not verified here.
        ArrayList<Place> result = (ArrayList<Place>) Jsonable.fromJson(mPreferences.getString(UNSELECTED_TAXI, null), ArrayList.class);
        // A null result becomes a new empty list, so callers never get null from this method.
        if(result == null){
            return new ArrayList<Place>();
        }else {
            return result;
        }
    }
}
