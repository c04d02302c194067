package com.rr.localizme.util;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.util.Log;

import com.rr.localizme.R;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Category;
import com.rr.localizme.models.Contact;
import com.rr.localizme.models.ImageForMap;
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

public class AppConstant {

    /**
     * Null until setUpMapImages runs, and replaced with a new map on each call.
     */
    static public Map<Integer, ImageForMap> M_POINTS_MAPS;
    static public Contact SUPPORT_CONTACT;
    /**
     * Filled by setUpMapImages; its order is the order in which the images were added there.
     */
    static public List<ImageForMap> MAP_POSITIONS_IMAGES = new ArrayList<>();
    static public String TAXI_USER = null;
    static public boolean I_AM_TAXI = false;
    static public boolean FROM_MAP_CHAT = false;
    static public boolean COMING_FROM_NO_MAP = false;
    static public boolean ACCEPT_TRAVEL = false;
    static public boolean DECLINE_TRAVEL = false;
    static public boolean I_AM_PERSONAL_CHAT = false;
    static public boolean NAVIGATION_SAVED = false;
    static public SKCoordinate NAVIGATION_START = null;
    static public SKCoordinate NAVIGATION_END = null;
    static public boolean ROUTE_CALCULATION_SAVED = false;
    static public SKCoordinate ROUTE_CALCULATION_START = null;
    static public SKCoordinate ROUTE_CALCULATION_END = null;
    static public boolean ROUTE_CALCULATION_BY_GPS = false;
    static public boolean ADD_NEW_CONTACT = false;
    /**
     * -1 means no download id or status has been recorded yet.
     */
    static public long DOWNLOAD_ID = -1L;
    static public long DOWNLOAD_STATUS = -1L;
    static public boolean IS_UPDATING_ALL = false;
    static public List<Integer> mReadMessagesList = new ArrayList<>();
    /**
     * This must equal the id set on SUPPORT_CONTACT in LoadSupportData, which is written there as
     * its own literal.
     */
    static public int SUPPORT_CONTACT_ID = 35;
    static public boolean FROM_CHAT_TO_ROOM = false;
    static public boolean RELOAD_MARKS = false;
    static public List<Integer> DELETED_MARK_ID = new ArrayList<>();
    static public int RELOAD_PLACE_ON_MAP = 0;
    static public boolean UPDATE_TODO_TODO = false;
    static public boolean ASK_FOR_TAXI = false;
    static public Map<Integer, Integer> M_MENU_IMAGES = new HashMap<>();
    static public Map<Integer, Integer> M_MENU_IMAGES_MAPA = new HashMap<>();
    static public Map<Integer, Integer> M_BANNER_IMAGES = new HashMap<>();
    static public List<Category> CATEGORIES = new ArrayList<>();
    static public Collection<Category> TAXISUBCATEGORIES = new ArrayList<>();
    /**
     * Pattern strings for SimpleDateFormat-style parsing. DATE_FORMAT uses a literal 'T' between
     * date and time, while DATE_FORMAT2 uses a space.
     */
    static public String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    static public String HOUR_MINUTES_DATE_FORMAT = "HH:mm";
    static public String WEEK_DAY_DATE_FORMAT = "EEEE";
    static public String DATE_FORMAT2 = "yyyy-MM-dd HH:mm:ss";
    static public SKPosition CURRENT_POSITION = null;
    static public boolean COMING_FROM_CREATE_OFERT = false;
    static public int IMAGE_DEFAULTD_WIDTH = 500;
    static public int TAXI_CAT_ID = 0;
    static public boolean TAXI_UPDATE_POSITION = false;
    static public String STORAGE_NAME_INTERNAL = "Storage 1";
    static public boolean ADD_DATABASE = true;
    static public String PARENT_PATH_EXPLORE = null;
    static public SKPosition SHARED_POSITION = null;
    static public boolean CHAT_PENDING_POSITION = false;
    static public Bitmap SCREEN_SHOT = null;
    static public String GO_TO_POINT = null;
    static public boolean IS_GO_TO_POINT = false;
    /**
     * Null until something assigns it, unlike CATEGORIES, which starts as an empty list.
     */
    static public List<Category> CATEGORIES_PARENTS = null;
    static public boolean FROM_MAP = false;
    public List<Integer> a;


    /**
     * Rebuilds the support contact on every call, so each call replaces the previous object. Its
     * id is set directly here and is not read from SUPPORT_CONTACT_ID.
     */
    public static void LoadSupportData() {
        SUPPORT_CONTACT = new Contact();
        SUPPORT_CONTACT.mName = "Soporte Ejemplo";
        SUPPORT_CONTACT.mEmail = "soporte@servicio.example";
        SUPPORT_CONTACT.id = 35;
        SUPPORT_CONTACT.isBussine = false;
    }


    /**
     * Coloca las imagenes de las categorias principales
     */
    public static void setupMenuImages() {
        // Keys are category ids. 24 and 25 map to the same icon, and 15 and 31 also share one, so
        // the two members of each pair look the same in the menu.
        M_MENU_IMAGES.put(13, R.drawable.icon_06);
        M_MENU_IMAGES.put(14, R.drawable.icon_07);
        M_MENU_IMAGES.put(15, R.drawable.icon_08);
        M_MENU_IMAGES.put(16, R.drawable.icon_16);
        M_MENU_IMAGES.put(17, R.drawable.icon_18);
        M_MENU_IMAGES.put(18, R.drawable.icon_09);
        M_MENU_IMAGES.put(19, R.drawable.icon_17);

        M_MENU_IMAGES.put(20, R.drawable.icon_22);
        M_MENU_IMAGES.put(21, R.drawable.icon_19);
        M_MENU_IMAGES.put(22, R.drawable.icon_15);
        M_MENU_IMAGES.put(23, R.drawable.icon_20);
        M_MENU_IMAGES.put(24, R.drawable.icon_13);
        M_MENU_IMAGES.put(25, R.drawable.icon_13);
        M_MENU_IMAGES.put(26, R.drawable.icon_21);
        M_MENU_IMAGES.put(27, R.drawable.icon_10);
        M_MENU_IMAGES.put(28, R.drawable.icon_23);
        M_MENU_IMAGES.put(29, R.drawable.icon_12);
        M_MENU_IMAGES.put(30, R.drawable.icon_14);
        M_MENU_IMAGES.put(31, R.drawable.icon_08);
        M_MENU_IMAGES.put(117, R.drawable.icon_24);
        M_MENU_IMAGES.put(103, R.drawable.icon_11);

        // Uses the same category ids as M_MENU_IMAGES. A category missing from one of these maps
        // but present in another gets no image from the map that lacks it.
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
        M_MENU_IMAGES_MAPA.put(25, R.drawable.ic_icon_8);
        M_MENU_IMAGES_MAPA.put(26, R.drawable.ic_icon_16);
        M_MENU_IMAGES_MAPA.put(27, R.drawable.ic_monitor);
        M_MENU_IMAGES_MAPA.put(28, R.drawable.ic_icon_18);
        M_MENU_IMAGES_MAPA.put(29, R.drawable.ic_icon_7);
        M_MENU_IMAGES_MAPA.put(30, R.drawable.ic_icon_9);
        M_MENU_IMAGES_MAPA.put(31, R.drawable.ic_icon_3);
        M_MENU_IMAGES_MAPA.put(117, R.drawable.ic_icon_19);
        M_MENU_IMAGES_MAPA.put(103, R.drawable.ic_icon_6);

        // Several categories share one banner: 24 and 25, 15 and 29, and 16 and 31.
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
        M_BANNER_IMAGES.put(25, R.drawable.banner_autos);
        M_BANNER_IMAGES.put(26, R.drawable.banner_viajes);
        M_BANNER_IMAGES.put(27, R.drawable.banner_electronica);
        M_BANNER_IMAGES.put(28, R.drawable.banner_ensennanza);
        M_BANNER_IMAGES.put(29, R.drawable.banner_nocturno);
        M_BANNER_IMAGES.put(30, R.drawable.banner_hogar);
        M_BANNER_IMAGES.put(31, R.drawable.banner_eventos);
        M_BANNER_IMAGES.put(117, R.drawable.banner_otros);
        M_BANNER_IMAGES.put(103, R.drawable.banner_etecsa);

    }

    public static void setUpMapImages(Activity activity) {
        // Clearing the list and replacing M_POINTS_MAPS makes repeated calls rebuild the set
        // instead of appending duplicates, and the map is built only from the list rebuilt here.
        MAP_POSITIONS_IMAGES.clear();
        // A new map is assigned rather than cleared, so code holding the previous map keeps the
        // old entries; until the first call this field is null.
        M_POINTS_MAPS = new HashMap<>();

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
        // Category 25 shares the gray images and menu icon of category 24 but has its own colored
        // taxi images, so only the colored marker tells the two apart.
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
        // Category 31 reuses every image of category 15, so both categories show identical markers
        // on the map.
        MAP_POSITIONS_IMAGES.add(new ImageForMap(31, "localization_grey_27.png",
                "localization_27.png", "32_pin3_gray.png", "32pin3_color.png", R.drawable.icon_08));
        MAP_POSITIONS_IMAGES.add(new ImageForMap(117, "localization_grey_43.png",
                "localization_43.png", "32_pin19_gray.png", "32pin19_color.png", R.drawable.icon_24));
        MAP_POSITIONS_IMAGES.add(new ImageForMap(103, "localization_grey_30.png",
                "localization_30.png", "32_pin6_gray.png", "32pin6_color.png", R.drawable.icon_11));

        // Creando la lista de marcadores
        for (ImageForMap image : MAP_POSITIONS_IMAGES) {
            // Keyed by category id, so a later entry with the same id replaces an earlier one;
            // each id appears once in the list above, so every entry is kept.
            M_POINTS_MAPS.put(image.mCategoryId, image);
            // Every image is created against the given activity, so this method must run after
            // that activity exists and before any code reads M_POINTS_MAPS to draw markers.
            image.create(activity);
        }
    }

    static public boolean saveBitmap(Bitmap bitmap, String name) {

        // The file goes into the external cache directory of the shared context, named by the
        // caller plus ".png"; an existing file with that name is overwritten.
        File file = new File(Singleton.getInstance().getContext().getExternalCacheDir() + File.separator + name + ".png");

        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            // The stream is closed only when compress and flush succeed; if either throws, the
            // method returns false without closing it.
            out.close();
        } catch (FileNotFoundException e) {
            Log.e("GREC", e.getMessage(), e);
            return false;
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
            return false;
        }

        // True means only that no exception was thrown; the boolean result of compress is ignored.
        return true;
    }

    /**
     * Each statement is run separately without a transaction, so a failure partway leaves the
     * earlier rows inserted. Running it twice on the same table fails once an _id already exists,
     * if _id is a unique key.
     */
    private void insertRegionsData(SQLiteDatabase db) {
        // Instalar estas regiones por defecto
        db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 0, 'La Habana', 'data_habana.cyr', null, 0, 0)");
        // Region ids go up in steps of 100 starting from 0, and every region starts with no date
        // and with installed and active set to 0.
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
        db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 1800, 'Isla de la Juventud', 'data_isla.cyr', null, 0, 0)");
    }
}
