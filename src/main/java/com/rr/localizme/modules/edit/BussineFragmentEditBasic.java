/*
 * Edits an existing business place, which must be stored in mPlace before the view is created.
 * onCreateView binds the layout and fills the form from mPlace. It also loads the country,
 * province and category spinners and wires the day toggles and the schedule screen. A logo or
 * banner goes through a permission check, the picker and a UCrop crop, and setImageData turns the
 * cropped file into a multipart part. The shared selectLogo flag decides whether an image becomes
 * the logo or the banner. updatePlace validates, copies the form into mPlace and posts it with
 * Retrofit. On success it saves the returned place and schedules locally, then refreshes images
 * through loadImage.
 */
package com.rr.localizme.modules.edit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alamkanak.weekview.WeekViewEvent;
import com.bumptech.glide.Glide;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponse;
import com.rr.localizme.api.http.DefaultResponseImagesForPlace;
import com.rr.localizme.explorer.PreferencesFactoryForExplorer;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.infraestructure.services.ImageService;
import com.rr.localizme.infraestructure.services.ImageServiceImpl;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Category;
import com.rr.localizme.models.Country;
import com.rr.localizme.models.ImagesBasic;
import com.rr.localizme.models.Location;
import com.rr.localizme.models.Place;
import com.rr.localizme.models.Schedule;
import com.rr.localizme.models.User;
import com.rr.localizme.modules.bussines.BussineActivity;
import com.rr.localizme.modules.bussines.schedule.ScheduleActivity;
import com.rr.localizme.modules.create_place.CreatePlaceActivity;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.AppConstantFunctions;
import com.rr.localizme.util.Jsonable;
import com.zentatec.ngx.SKCoordinate;
import com.yalantis.ucrop.UCrop;
import com.zet.enterprises.multimediapicker.MultimediaPicker;
import com.zet.enterprises.multimediapicker.model.Image;

import io.michaelrocks.callmemaybe.CallMeMaybe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on the ButterKnife binder to fill the annotated view fields and route clicks. Those
 * fields are only valid between ButterKnife.bind in onCreateView and unbind in onDestroyView.
 */
public class BussineFragmentEditBasic extends Fragment {
    /**
     * Request codes that onActivityResult matches: 1 marks a result from the picker, and 2 marks a
     * camera capture whose source is already in currentPhotoUri.
     */
    private static final int REQUEST_PICK_PHOTO = 1;
    private static final int REQUEST_TAKE_PHOTO = 2;
    @Bind(R.id.user_image)
    ImageView placeImage;
    @Bind(R.id.user_name)
    EditText placeName;
    @Bind(R.id.user_email)
    EditText placeEmail;
    @Bind(R.id.user_last_name)
    EditText placeSlogan;
    @Bind(R.id.spinner_country)
    AppCompatSpinner spinnerCountry;
    @Bind(R.id.user_phone_cell)
    EditText placePhoneCell;
    @Bind(R.id.user_phone_fijo)
    EditText placePhoneFijo;
    @Bind(R.id.user_nauta_email)
    EditText placeWeb;
    @Bind(R.id.day_week_open_lunes)
    TextView dayWeekOpenLunes;
    @Bind(R.id.day_week_open_martes)
    TextView dayWeekOpenMartes;
    @Bind(R.id.day_week_open_miercoles)
    TextView dayWeekOpenMiercoles;
    @Bind(R.id.day_week_open_jueves)
    TextView dayWeekOpenJueves;
    @Bind(R.id.day_week_open_viernes)
    TextView dayWeekOpenViernes;
    @Bind(R.id.day_week_open_sabado)
    TextView dayWeekOpenSabado;
    @Bind(R.id.day_week_open_domingo)
    TextView dayWeekOpenDomingo;
    @Bind(R.id.spinner_category)
    AppCompatSpinner spinnerCategory;
    @Bind(R.id.spinner_subcategory)
    Spinner subcategorySpinner;
    @Bind(R.id.vehicleTypeText)
    TextView vehicleTypeText;
    @Bind(R.id.btn_get_location)
    Button btnGetLocation;
    @Bind(R.id.ubicacion_coordenadas)
    TextView ubicacionCoordenadas;
    @Bind(R.id.time_from)
    TextView timeFrom;
    @Bind(R.id.time_to)
    TextView timeTo;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.loadingView)
    FrameLayout loadingView;
    @Bind(R.id.place_new_banner)
    ImageView placeNewBanner;
    @Bind(R.id.banner_text)
    TextView bannerText;
    @Bind(R.id.logo_text)
    TextView logoText;
    @Bind(R.id.spinner_provincia)
    AppCompatSpinner spinnerProvincia;
    @Bind(R.id.spinner_municipio)
    AppCompatSpinner spinnerMunicipio;
    @Bind(R.id.place_addres)
    EditText placeAddres;
    @Bind(R.id.name_input)
    TextInputLayout nameInput;
    @Bind(R.id.email_input)
    TextInputLayout emailInput;
    @Bind(R.id.slogan_input)
    TextInputLayout sloganInput;
    @Bind(R.id.place_update_btn)
    FloatingActionButton placeUpdateBtn;
    @Bind(R.id.region_hide_category)
    LinearLayout regionHideCategory;
    @Bind(R.id.region_hide_subcategory)
    LinearLayout regionHideSubcategory;
    @Bind(R.id.country_hide_region)
    LinearLayout regionHideCountry;
    @Bind(R.id.province_hide_region)
    LinearLayout regionHideProvince;
    @Bind(R.id.layout_addres)
    TextInputLayout layoutAddres;
    @Bind(R.id.movil_input)
    TextInputLayout movilInput;
    @Bind(R.id.view_schedule)
    TextView viewScheduleBtn;
    /**
     * Local copies of mPlace's work_* flags, loaded in initView. onClick flips a copy and the
     * matching mPlace field together, so both stay equal and updatePlace sends mPlace's values.
     */
    boolean lunes = false;
    boolean martes = false;
    boolean miercoles = false;
    boolean jueves = false;
    boolean viernes = false;
    boolean sabado = false;
    boolean domingo = false;
    /**
     * The place being edited. onCreateView dereferences it at once, so it must be assigned before
     * the view is created, and updatePlace writes the form back into this same object.
     */
    Place mPlace;
    /**
     * Set by the country spinner listener each time a country is chosen. The chosen country drives
     * which provinces loadLocationsForCountry lists.
     */
    Country mSelectedCountry;
    /**
     * Updated by the province spinner listener. updatePlace reads spinnerProvincia's selected item
     * directly rather than this field.
     */
    Location mSelectedLocation;
    private ArrayAdapter<Category> mCategory;
    private List<Category> mCate = new ArrayList<>();
    /**
     * Starts from mPlace's latitude and longitude strings in onCreateView. setCoordinates can
     * replace it, and updatePlace writes it back to mPlace as strings.
     */
    private SKCoordinate coordinates;
    private ArrayAdapter<Country> mCountries;
    private ArrayAdapter<Location> mLocations;

    DBConnection mDbConnection;

    /**
     * mDbHelper is built in onCreateView. imagesBasicIntegerDBHelper is built lazily by
     * loadLogoBasicFor or loadBannerBasicFor.
     */
    DBHelper<Place, Integer> mDbHelper;
    DBHelper<ImagesBasic, Integer> imagesBasicIntegerDBHelper;
    /**
     * True while choosing the logo and false for the banner. onActivityResult reads it to pick the
     * crop ratio, and setImageData reads it to pick the target view and multipart name.
     */
    public boolean selectLogo = false;
    /**
     * currentPhotoUri is the image to crop. forCropImage is the fresh file UCrop writes to, and
     * setImageData later takes it as the chosen image.
     */
    private Uri currentPhotoUri, forCropImage;
    private DBConnection mDb;

    /**
     * Null until setImageData assigns them. updatePlace sends them as they are and reports
     * filePartLogo != null and filePartBanner != null as the has-new-image flags.
     */
    MultipartBody.Part filePartLogo = null;
    MultipartBody.Part filePartBanner = null;
    private ImageService imageService;
    /**
     * The cropped files behind the parts. getLogoBase64 reads them to build the scaled Base64
     * copies, and returns null when they are null.
     */
    File mLogoFile;
    File mBannerFile;
    boolean alreadyCreated = false;
    private String imageBase64;
    Place mCreatedPlace;
    /**
     * Schedule events shown and edited in ScheduleActivity. validate requires at least one event,
     * and updatePlace serialises them as JSON.
     */
    ArrayList<WeekViewEvent> schedule = new ArrayList<>();
    List<Schedule> schs = new ArrayList<>();
    PreferencesFactoryForExplorer Pf;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must follow inflation and come before any field access, because every
        // view field is null until then.
        View view = inflater.inflate(R.layout.fragment_create_basic, container, false);
        ButterKnife.bind(this, view);
        // The adapters, Glide calls and permission checks in this class all take their context
        // from Singleton, so it is pointed at the hosting activity first.
        Singleton.getInstance().setContext(getActivity());


        mDbConnection = Singleton.getInstance().getDbConnection();
        // If the helper cannot be built, the exception is only printed and mDbHelper stays null.
        try {
            mDbHelper = new DBHelper<>(mDbConnection, Place.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Double.parseDouble throws on a null or non-numeric string, so mPlace.latitud and
        // mPlace.longitud must hold numbers here.
        coordinates = new SKCoordinate(Double.parseDouble(mPlace.latitud), Double.parseDouble(mPlace.longitud));
        // An active place keeps its category and location. These regions are hidden, and
        // updatePlace keeps mPlace's existing ids instead of reading the spinners.
        if (mPlace.active) {
            regionHideCategory.setVisibility(View.GONE);
            regionHideSubcategory.setVisibility(View.GONE);
            regionHideCountry.setVisibility(View.GONE);
            regionHideProvince.setVisibility(View.GONE);
        }
        // initView writes default times of 08:00 and 18:00. loadDefaultData runs later and
        // overwrites them with the stored times, so this order keeps the stored values on screen.
        initView();
        // Must run before mPlace.schedules is converted below and inside the schedule button's
        // listener.
        mPlace.loadSchedules();
        viewScheduleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current schedules to ScheduleActivity in edit mode. The edited events
                // come back to onActivityResult under REQUEST_CREATE_SCHEDULE, which also updates
                // mPlace.schedules, so reopening the screen shows the last edit.
                Intent intent = new Intent(getContext(), ScheduleActivity.class);
                intent.putExtra("edit_mode", true);
                intent.putExtra("schedule_collection", (ArrayList<WeekViewEvent>) AppConstantFunctions.convertToEventsCollection(mPlace.schedules));
                startActivityForResult(intent, AppConstant.REQUEST_CREATE_SCHEDULE);
            }
        });

        // Seeding schedule from the stored schedules lets validate pass without opening the
        // schedule screen when the place already has schedules.
        schedule = (ArrayList<WeekViewEvent>) AppConstantFunctions.convertToEventsCollection(mPlace.schedules);
        // imageService is used by onActivityResult to create the crop destination file, so it must
        // exist before any picker result arrives.
        imageService = new ImageServiceImpl(getActivity());
        loadDefaultData();
        placeUpdateBtn.setVisibility(View.VISIBLE);

        return view;
    }


    private void loadDefaultData() {
        placeName.setText(mPlace.name);
        placeEmail.setText(mPlace.email);
        placeSlogan.setText(mPlace.slogan);
        // Reads logo and banner from the local database only when mPlace does not already hold
        // them in memory.
        if (mPlace.mImagesBasics == null || mPlace.mImagesBasics.mLogo == null)
            loadLogoBasicFor(mPlace);
        if (mPlace.mImagesBasics == null || mPlace.mImagesBasics.mBanner == null)
            loadBannerBasicFor(mPlace);

        // If neither loader found a row, mImagesBasics stays null. The access below then throws,
        // the catch prints it, and both images are left unset at their original alpha.
        try {
            // Images are stored as Base64 text and decoded to bytes for Glide. A null source makes
            // Glide show the ic_launcher_round error drawable instead.
            Glide.with(Singleton.getInstance().getContext())
                    .load(mPlace.mImagesBasics.mLogo != null ? Base64.decode(mPlace.mImagesBasics.mLogo, Base64.DEFAULT) : null)
                    .asBitmap()
                    .error(R.mipmap.ic_launcher_round)
                    .into(placeImage);
            Glide.with(Singleton.getInstance().getContext())
                    .load(mPlace.mImagesBasics.mBanner != null ? Base64.decode(mPlace.mImagesBasics.mBanner, Base64.DEFAULT) : null)
                    .asBitmap()
                    .error(R.mipmap.ic_launcher_round)
                    .into(placeNewBanner);
            // An alpha of 0.9 marks stored images. setImageData raises the image to 1.0 once a new
            // one is picked.
            placeImage.setAlpha(0.9f);
            placeNewBanner.setAlpha(0.9f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each null check leaves the layout's existing text in place when the place has no value
        // for that field.
        if (mPlace.phone_cell != null)
            placePhoneCell.setText(mPlace.phone_cell);
        if (mPlace.phone_fijo != null)
            placePhoneFijo.setText(mPlace.phone_fijo);
        if (mPlace.addres != null)
            placeAddres.setText(mPlace.addres);
        if (mPlace.web != null)
            placeWeb.setText(mPlace.web);
        // parseTime throws when DateTime.parse cannot read the stored value, and that failure
        // aborts onCreateView.
        timeFrom.setText(parseTime(mPlace.time_open, true));
        timeTo.setText(parseTime(mPlace.time_close, false));
    }

    /**
     * Turns a stored timestamp into the "HH:mm" label that the time picker writes and the save
     * sends after its date. For example, 14:05 becomes "14:05".
     */
    private String parseTime(String time, boolean tfrom) {
        // Joda-Time's DateTime.parse reads ISO-8601 text. The tfrom flag plays no part in the
        // result.
        DateTime dateTime = DateTime.parse(time);
        return dateTime.toString("HH:mm");
    }

    private void loadCategories() {

        // Adds the non-taxi categories to mCate. The selection listener and the delayed restore
        // below both index this list by spinner position.
        mCate.addAll(Category.getAllSubcategoriesWithoutTaxi());
        mCategory = new ArrayAdapter<Category>(Singleton.getInstance().getContext(), R.layout.spinner_simple_text_no_padding, mCate);
        spinnerCategory.setAdapter(mCategory);
        spinnerCategory.setVisibility(View.VISIBLE);

        // The second spinner always offers the subcategories of category 25, whatever is selected
        // in the first.
        Collection<Category> subcats = Category.getSubcategories(25);

        ArrayAdapter<Object> subCategoryAdapter = new ArrayAdapter<>(Singleton.getInstance().getContext(),
                R.layout.support_simple_spinner_dropdown_item, subcats.toArray());
        subcategorySpinner.setAdapter(subCategoryAdapter);
        spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The subcategory spinner and vehicle type label appear only when the selected
                // category's name contains "taxi", in any case. Choosing such a category also
                // clears the address text.
                if (mCate.get(position).name.toLowerCase().contains("taxi")) {
                    placeAddres.setText("");
                    subcategorySpinner.setVisibility(View.VISIBLE);
                    vehicleTypeText.setVisibility(View.VISIBLE);

                } else {
                    vehicleTypeText.setVisibility(View.GONE);
                    subcategorySpinner.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Runs 500 ms later on the calling thread's Handler and restores both spinners to the
        // place's category. getParentCategory must return at least one entry, because get(0) is
        // read without a size check.
        new Handler().postDelayed(() -> {
            List<Category> cats = Category.getParentCategory(mPlace.category_id);
            // If the parent of the place's category is not 25, that category is selected directly.
            // Otherwise spinnerCategory is set to the entry with id 25, and subcategorySpinner is
            // set to the place's category within subcats.
            if (cats.get(0).parentId != 25) {
                int pos = 0;
                for (Category category : mCate) {
                    if (category.id == mPlace.category_id) {
                        break;
                    }
                    // When no id matches, pos ends equal to the list size and the bounds check
                    // skips the selection. For example, with mCate ids 3, 7, 9, category 7 gives
                    // pos 1, while category 8 gives pos 3, which is out of range.
                    pos++;
                }
                if (pos >= 0 && pos < mCate.size())
                    spinnerCategory.setSelection(pos);
            } else {
                int pos = 0;
                for (Category category : mCate) {
                    if (category.id == 25) {
                        break;
                    }
                    pos++;
                }
                if (pos >= 0 && pos < mCate.size())
                    spinnerCategory.setSelection(pos);
                pos = 0;
                for (Category category : subcats) {
                    if (category.id == mPlace.category_id) {
                        break;
                    }
                    pos++;
                }
                if (pos >= 0 && pos < subcats.size())
                    subcategorySpinner.setSelection(pos);
            }

        }, 500);

    }

    private void initView() {
        // Copies the stored open days into the toggle flags before initDaysOfWeek paints them.
        lunes = mPlace.work_lunes;
        martes = mPlace.work_martes;
        miercoles = mPlace.work_miercoles;
        jueves = mPlace.work_jueves;
        viernes = mPlace.work_viernes;
        sabado = mPlace.work_sabado;
        domingo = mPlace.work_domingo;
        CallMeMaybe.attachTo(placePhoneCell);
        CallMeMaybe.attachTo(placePhoneFijo);
        initDaysOfWeek();
        loadCountryData();
        loadCategories();
        timeFrom.setText("08:00");
        timeTo.setText("18:00");
        // Shows latitude and longitude joined by " : ", so 1.5 and 2.5 display as "1.5 : 2.5".
        ubicacionCoordenadas.setText(String.format("%s : %s", coordinates.getLatitude(), coordinates.getLongitude()));
        AppConstantFunctions.selectTime(timeFrom, getActivity());
        AppConstantFunctions.selectTime(timeTo, getActivity());
    }

    /**
     * Rebuilds the shared AppConstant category lists from the local table. A synthetic "all" entry
     * with id 9999 goes first. Rows with parentId > 0 go into CATEGORIES, and all other rows go
     * into CATEGORIES_PARENTS.
     */
    private void loadCategoriesFromDB() {
        try {
            new PreferencesFactoryForExplorer(Singleton.getInstance().getContext());
            DBConnection dbConnection = Singleton.getInstance().getDbConnection();
            DBHelper<Category, Integer> dbCategoryHelper = new DBHelper<>(dbConnection, Category.class);

            AppConstant.CATEGORIES = new ArrayList<>();
            AppConstant.CATEGORIES_PARENTS = new ArrayList<>();
            Category category_all = new Category();
            category_all.name = getString(R.string.all);
            category_all.id = 9999;
            category_all.parentId = 9999;
            category_all.title = getString(R.string.all_categorys);
            AppConstant.CATEGORIES.add(category_all);
            for (Category category1 : dbCategoryHelper.getAll()) {
                if (category1.parentId > 0) {
                    AppConstant.CATEGORIES.add(category1);
                    // TAXI_CAT_ID takes the id of a child category whose lowercased name is
                    // exactly "taxi". If several match, the last one read wins.
                    if (category1.name.toLowerCase().equals("taxi")) {
                        AppConstant.TAXI_CAT_ID = category1.id;
                    }
                } else {
                    AppConstant.CATEGORIES_PARENTS.add(category1);
                }
            }
            // A size of 1 means only the synthetic "all" entry was added, so both lists are
            // replaced by the bundled JSON. That replacement also drops the "all" entry.
            if (AppConstant.CATEGORIES.size() <= 1) {
                AppConstant.CATEGORIES = Arrays.asList((Category[]) Jsonable.fromJson(AppConstant.CATEGORY_BASE_JSON, Category[].class));
                AppConstant.CATEGORIES_PARENTS = Arrays.asList((Category[]) Jsonable.fromJson(AppConstant.CATEGORY_PARENTS_BASE_JSON, Category[].class));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.user_image)
    public void selectImage() {
        // Setting selectLogo before the picker opens makes the coming picker and crop results
        // apply to the logo.
        selectLogo = true;
        if (getActivity() instanceof EditActivity)
            ((EditActivity) getActivity()).STATE = 0;
        selectImageFromDevice();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any reply to request 236 with at least one result re-runs the picker path, without
        // looking at the grant values. selectImageFromDevice re-checks each permission itself.
        if (requestCode == 236 && grantResults.length > 0) {
            selectImageFromDevice();
        }
    }

    /**
     * Opens the picker only when read storage, write storage and camera are all granted. The
     * picker is set to a single image with a camera option, and its result comes back as
     * REQUEST_PICK_PHOTO.
     */
    private void selectImageFromDevice() {
        if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    MultimediaPicker.create(this)
                            .folderMode(true)
                            .folderTitle(getString(R.string.device))
                            .imageTitle(getString(R.string.select_image))
                            .setOnlyImages(true)
                            .setOnlyVideos(false)
                            .single()
                            .showCamera(true)
                            .start(REQUEST_PICK_PHOTO);
                } else {
                    messagePermision(getString(R.string.camera_permissin));
                    AppConstantFunctions.requestPermission(getActivity(), new String[]{Manifest.permission.CAMERA});
                }
            } else {
                // When storage is missing, it requests write storage, and adds camera only if
                // camera is also missing.
                String[] perms;
                perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                }
                messagePermision(getString(R.string.storage_permissin));
                AppConstantFunctions.requestPermission(getActivity(), perms);
            }
        } else {
            String[] perms;
            perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            }
            messagePermision(getString(R.string.storage_permissin));
            AppConstantFunctions.requestPermission(getActivity(), perms);
        }
    }

    private void messagePermision(String s) {
        /* Intentionally empty. */
    }

    /**
     * A day's label gets the count_notification_2 background when its flag is true, and
     * comment_back when it is false.
     */
    private void initDaysOfWeek() {
        dayWeekOpenLunes.setBackground(getActivity().getResources().getDrawable(lunes ? R.drawable.count_notification_2 : R.drawable.comment_back));
        dayWeekOpenMartes.setBackground(getActivity().getResources().getDrawable(martes ? R.drawable.count_notification_2 : R.drawable.comment_back));
        dayWeekOpenMiercoles.setBackground(getActivity().getResources().getDrawable(miercoles ? R.drawable.count_notification_2 : R.drawable.comment_back));
        dayWeekOpenJueves.setBackground(getActivity().getResources().getDrawable(jueves ? R.drawable.count_notification_2 : R.drawable.comment_back));
        dayWeekOpenViernes.setBackground(getActivity().getResources().getDrawable(viernes ? R.drawable.count_notification_2 : R.drawable.comment_back));
        dayWeekOpenSabado.setBackground(getActivity().getResources().getDrawable(sabado ? R.drawable.count_notification_2 : R.drawable.comment_back));
        dayWeekOpenDomingo.setBackground(getActivity().getResources().getDrawable(domingo ? R.drawable.count_notification_2 : R.drawable.comment_back));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, every view field is null, which is what the network callbacks check
        // through loadingView.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.day_week_open_lunes,
            R.id.day_week_open_martes, R.id.day_week_open_miercoles,
            R.id.day_week_open_jueves, R.id.day_week_open_viernes,
            R.id.day_week_open_sabado, R.id.day_week_open_domingo})
    public void onClick(View view) {
        // Each case flips the local flag, writes it into mPlace and repaints that one label, so
        // the flag, the place and the label background always agree.
        switch (view.getId()) {
            case R.id.day_week_open_lunes:
                lunes = !lunes;
                mPlace.work_lunes = lunes;
                dayWeekOpenLunes.setBackground(getActivity().getResources().getDrawable(lunes ? R.drawable.count_notification_2 : R.drawable.comment_back));
                break;
            case R.id.day_week_open_martes:
                martes = !martes;
                mPlace.work_martes = martes;
                dayWeekOpenMartes.setBackground(getActivity().getResources().getDrawable(martes ? R.drawable.count_notification_2 : R.drawable.comment_back));
                break;
            case R.id.day_week_open_miercoles:
                miercoles = !miercoles;
                mPlace.work_miercoles = miercoles;
                dayWeekOpenMiercoles.setBackground(getActivity().getResources().getDrawable(miercoles ? R.drawable.count_notification_2 : R.drawable.comment_back));
                break;
            case R.id.day_week_open_jueves:
                jueves = !jueves;
                mPlace.work_jueves = jueves;
                dayWeekOpenJueves.setBackground(getActivity().getResources().getDrawable(jueves ? R.drawable.count_notification_2 : R.drawable.comment_back));
                break;
            case R.id.day_week_open_viernes:
                viernes = !viernes;
                mPlace.work_viernes = viernes;
                dayWeekOpenViernes.setBackground(getActivity().getResources().getDrawable(viernes ? R.drawable.count_notification_2 : R.drawable.comment_back));
                break;
            case R.id.day_week_open_sabado:
                sabado = !sabado;
                mPlace.work_sabado = sabado;
                dayWeekOpenSabado.setBackground(getActivity().getResources().getDrawable(sabado ? R.drawable.count_notification_2 : R.drawable.comment_back));
                break;
            case R.id.day_week_open_domingo:
                domingo = !domingo;
                mPlace.work_domingo = domingo;
                dayWeekOpenDomingo.setBackground(getActivity().getResources().getDrawable(domingo ? R.drawable.count_notification_2 : R.drawable.comment_back));
                break;
        }
    }


    /**
     * Choosing a country sets mSelectedCountry and reloads the province spinner for that country's
     * id.
     */
    private void loadCountryData() {
        List<Country> countries = Country.getAll();
        ArrayAdapter<Country> countryAdapter = new ArrayAdapter<>(Singleton.getInstance().getContext(), R.layout.spinner_simple_text, countries);
        spinnerCountry.setAdapter(countryAdapter);
        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSelectedCountry = (Country) spinnerCountry.getAdapter().getItem(position);
                loadLocationsForCountry(mSelectedCountry.id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Looks for the place's country only when a user is stored in preferences. Otherwise
        // posSpinner stays 0, the first country. For example, with country ids 1, 2, 5 and a
        // location in country 5, posSpinner becomes 2.
        int id = -1;
        int posSpinner = 0;
        User usuario = Singleton.getInstance().getmPreferencesFactory().getUser();
        if (usuario != null) {
            Location location = Location.getById(mPlace.location_id);
            id = location.country_id;
            for (Country model : countries) {
                if (model.id == id) {
                    break;
                }
                posSpinner++;
            }
        }
        // The selection causes onItemSelected, which in turn calls loadLocationsForCountry for the
        // chosen country.
        spinnerCountry.setSelection(posSpinner);
    }

    /**
     * Replaces the province adapter on every country change. The place's own location is
     * pre-selected only if it belongs to this country; otherwise the spinner's default first item
     * remains.
     */
    void loadLocationsForCountry(int id) {

        List<Location> locations = Location.getLocationsByCountryId(id);
        ArrayAdapter<Location> locationeAdapter = new ArrayAdapter<>(Singleton.getInstance().getContext(), R.layout.spinner_simple_text, locations);
        spinnerProvincia.setAdapter(locationeAdapter);
        spinnerProvincia.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSelectedLocation = (Location) spinnerProvincia.getAdapter().getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        boolean bLocation = false;
        int pos = 0;
        int idLocation = mPlace.location_id;
        for (Location location1 : locations) {
            if (location1.id == idLocation) {
                bLocation = true;
                break;
            }
            pos++;
        }
        if (bLocation)
            spinnerProvincia.setSelection(pos);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Crop options are built for every result, with a 9:9 square for the logo and an 18:9
        // ratio, twice as wide as tall, for the banner.
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        if (selectLogo)
            options.withAspectRatio(9, 9);
        else
            options.withAspectRatio(18, 9);
        options.setToolbarTitle(getString(R.string.select_image_area));
        options.setStatusBarColor(getActivity().getResources().getColor(R.color.colorPrimary));
        options.setRootViewBackgroundColor(Singleton.getInstance().getContext().getResources().getColor(R.color.black));
        options.setToolbarColor(Singleton.getInstance().getContext().getResources().getColor(R.color.black));
                /*If resultCode OK (-1)*/
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TAKE_PHOTO:
                    /*If selected from camera*/
                    try {
                        // If the destination file cannot be created, the exception is printed and
                        // forCropImage keeps its earlier value.
                        forCropImage = Uri.fromFile(imageService.createImageFile());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // UCrop.start(getActivity()) delivers the crop result to the activity, not to
                    // this fragment. This switch has no case for the crop itself.
                    if (selectLogo)
                        UCrop.of(currentPhotoUri, forCropImage)
                                .withAspectRatio(9, 9)
                                .withOptions(options)
                                .start(getActivity());
                    else
                        UCrop.of(currentPhotoUri, forCropImage)
                                .withAspectRatio(18, 9)
                                .withOptions(options)
                                .start(getActivity());

                    break;
                case REQUEST_PICK_PHOTO:
                    /*If selected from gallery*/
                    try {
                        forCropImage = Uri.fromFile(imageService.createImageFile());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    final ArrayList<Image> bitmaps;
                    // The picker runs in single mode, so only the first entry of "selectedImages"
                    // is used as the crop source.
                    bitmaps = data.getParcelableArrayListExtra("selectedImages");
                    currentPhotoUri = Uri.fromFile(new File(bitmaps.get(0).getPath()));
                    if (selectLogo)
                        UCrop.of(currentPhotoUri, forCropImage)
                                .withAspectRatio(9, 9)
                                .withOptions(options)
                                .start(getActivity());
                    else
                        UCrop.of(currentPhotoUri, forCropImage)
                                .withAspectRatio(18, 9)
                                .withOptions(options)
                                .start(getActivity());
                    break;
                case AppConstant.REQUEST_CREATE_SCHEDULE:
                    // Replaces both the local event list and mPlace.schedules, so validate and the
                    // schedule button see the edited schedule.
                    schedule = (ArrayList<WeekViewEvent>) data.getSerializableExtra("schedule_collection");
                    mPlace.schedules = AppConstantFunctions.convertToScheduleCollection(schedule);
                    break;
            }
        }
    }

    /**
     * Turns the last crop output into the chosen image and does nothing while forCropImage is
     * null. selectLogo at call time decides whether the image becomes the logo, under form name
     * "logo", or the banner, under "banner". forCropImage is not cleared here, so a later call
     * reuses the same file.
     */
    public void setImageData() {
        File file = null;
        if (forCropImage != null) {
            currentPhotoUri = forCropImage;
            String filepath = AppConstantFunctions.getPathFromUri(getActivity(), currentPhotoUri);
            file = new File(filepath);
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            Glide.with(Singleton.getInstance().getContext())
                    .load(new File(filepath))
                    .into(selectLogo ? placeImage : placeNewBanner);
            if (selectLogo) {
                mLogoFile = file;
                placeImage.setAlpha(1.0f);
                logoText.setVisibility(View.GONE);
                filePartLogo = MultipartBody.Part.createFormData("logo", file.getName(), photoRequestBody);
            } else {
                mBannerFile = file;
                placeNewBanner.setAlpha(1.0f);
                bannerText.setVisibility(View.GONE);
                filePartBanner = MultipartBody.Part.createFormData("banner", file.getName(), photoRequestBody);
            }

        }
    }

    private boolean validate() {
        // Returns true only when name, email and slogan are non-empty and at least one schedule
        // event exists. Otherwise it shows a toast and marks each empty input with an error.
        if (!TextUtils.isEmpty(placeName.getText().toString()) &&
                !TextUtils.isEmpty(placeEmail.getText().toString()) &&
                !TextUtils.isEmpty(placeSlogan.getText().toString()) &&
                schedule != null && schedule.size() > 0) return true;
        Toast.makeText(getActivity(), R.string.check_field, Toast.LENGTH_LONG).show();


        if (TextUtils.isEmpty(placeName.getText().toString())) {
            nameInput.setError(getString(R.string.field_error));
            nameInput.setErrorEnabled(true);
        }
        if (TextUtils.isEmpty(placeEmail.getText().toString())) {
            emailInput.setError(getString(R.string.field_error));
            emailInput.setErrorEnabled(true);
        }
        if (TextUtils.isEmpty(placeSlogan.getText().toString())) {
            sloganInput.setError(getString(R.string.field_error));
            sloganInput.setErrorEnabled(true);
        }
        // A missing schedule shows a second, schedule-specific toast on top of the general one.
        if (schedule == null || schedule.size() <= 0) {
            Toast.makeText(getActivity(), R.string.schedule_validation2, Toast.LENGTH_LONG).show();
            return false;
        }
        return false;
    }

    /**
     * Replaces the coordinates that updatePlace later writes into mPlace and sends.
     */
    public void setCoordinates(SKCoordinate coordinates) {
        this.coordinates = coordinates;
    }

    public void updatePlace() {
        // Nothing is changed or sent when validation fails. The loading overlay appears only after
        // it passes.
        if (!validate())
            return;
        loadingView.setVisibility(View.VISIBLE);
        mPlace.name = placeName.getText().toString();
        mPlace.email = placeEmail.getText().toString();
        mPlace.slogan = placeSlogan.getText().toString();
        mPlace.location_id = (mPlace.active ? mPlace.location_id : ((Location) spinnerProvincia.getSelectedItem()).id);
        // For an inactive place, a selected category whose id is neither 25 nor 12 is used as is;
        // otherwise the subcategory spinner's item is used. So a selection of 7 gives 7, and 25
        // with subcategory 31 gives 31.
        mPlace.category_id = (mPlace.active ? mPlace.category_id : (((Category) spinnerCategory.getSelectedItem()).id != 25 && (((Category) spinnerCategory.getSelectedItem()).id != 12) ? ((Category) spinnerCategory.getSelectedItem()).id : ((Category) subcategorySpinner.getSelectedItem()).id));
        mPlace.latitud = String.valueOf(coordinates.getLatitude());
        mPlace.longitud = String.valueOf(coordinates.getLongitude());
        mPlace.phone_cell = placePhoneCell.getText().toString();
        mPlace.phone_fijo = placePhoneFijo.getText().toString();
        mPlace.web = placeWeb.getText().toString();
        // Each time is stored as a fixed date, a space, and the "HH:mm" label, so a picker value
        // of "08:00" becomes that date followed by " 08:00".
        mPlace.time_open = "2018-01-01" + " "+timeFrom.getText().toString();
        mPlace.time_close = "2018-01-01" + " "+timeTo.getText().toString();
        mPlace.addres = placeAddres.getText().toString();
        /*Fill array schedule for the objetc files json*/

        AppConstantFunctions.setupSchedules(mPlace, schedule);
        String jsonSchedules = Jsonable.toJson(AppConstantFunctions.convertToScheduleCollection(schedule));
        RequestBody nombre = RequestBody.create(MediaType.parse("text/plain"), mPlace.name);
        RequestBody logoBase64 = null;
        RequestBody bannerBase64 = null;
        try {
            // The logo is scaled to at most AppConstant.IMAGE_DEFAULTD_WIDTH and the banner to at
            // most 1024. If the logo file is missing, the exception skips the banner too, and both
            // bodies stay null.
            logoBase64 = getLogoBase64(mLogoFile, AppConstant.IMAGE_DEFAULTD_WIDTH);
            bannerBase64 = getLogoBase64(mBannerFile, 1024);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // The request is authenticated with the app user's mCode and mEmail from Singleton. Both
        // raw multipart parts and their scaled Base64 copies are sent when an image was picked.
        ApiUtils.getApiInterface().updatePlace(Singleton.getInstance().getmAppUser().mCode,
                Singleton.getInstance().getmAppUser().mEmail,
                mPlace.id,
                nombre,
                mPlace.email,
                mPlace.slogan,
                mPlace.category_id,
                mPlace.latitud,
                mPlace.longitud,
                mPlace.phone_fijo,
                mPlace.phone_cell,
                mPlace.web,
                mPlace.time_open,
                mPlace.time_close,
                mPlace.work_lunes,
                mPlace.work_martes,
                mPlace.work_miercoles,
                mPlace.work_jueves,
                mPlace.work_viernes,
                mPlace.work_sabado,
                mPlace.work_domingo,
                jsonSchedules,
                filePartLogo,
                filePartBanner,
                mPlace.location_id,
                mPlace.addres,
                filePartLogo != null,
                filePartBanner != null,
                logoBase64,
                bannerBase64).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> res) {
                // A null body or a null returned place makes the chained calls throw
                // NullPointerException, which is reported with the same toast as a failed update.
                try {
                    if (res.isSuccessful()) {
                        Toast.makeText(getActivity(), R.string.place_update_successful, Toast.LENGTH_LONG).show();
                        mCreatedPlace = res.body().place;
                        if (getActivity() instanceof CreatePlaceActivity) {
                            ((CreatePlaceActivity) getActivity()).setPlaceToFragmentes();
                            ((CreatePlaceActivity) getActivity()).selectPictures();
                        }
                        alreadyCreated = true;
                        // AppConstant.FROM_EDIT is a shared flag that stays true for other screens
                        // after any successful edit.
                        AppConstant.FROM_EDIT = true;
                        try {
                            // Saves the returned place, reads its schedules into a local, calls
                            // deleteSchedules on that place, and then saves each schedule in turn.
                            mDbHelper.createOrUpdate(mCreatedPlace);
                            // mDbConnection is set in onCreateView, so it is available whether or
                            // not the image loaders ran.
                            DBHelper<Schedule, Integer> scheduleDBHelper = new DBHelper<>(mDbConnection, Schedule.class);
                            Collection<Schedule> schedules = res.body().place.schedules;
                            res.body().place.deleteSchedules();
                            for (Schedule schedule : schedules) {
                                scheduleDBHelper.createOrUpdate(schedule);
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        // The image refresh starts only after the local database writes, and shows
                        // its own overlay.
                        loadImage();
                    } else {
                        Toast.makeText(getActivity(), R.string.error_update, Toast.LENGTH_LONG).show();
                    }

                } catch (NullPointerException e) {
                    Toast.makeText(getActivity(), R.string.error_update, Toast.LENGTH_LONG).show();
                }
                // loadingView is null once the view is unbound, so the overlay is hidden only
                // while the fragment still has its views.
                if (loadingView != null)
                    loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                if (loadingView != null)
                    loadingView.setVisibility(View.GONE);
                Toast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    public void loadImage() {
        if (loadingView != null)
            loadingView.setVisibility(View.VISIBLE);
        // Fetches the place's images from the API. The server's image set is saved, and then the
        // oldest local row for the place is updated with all seven image fields.
        ApiUtils.getApiInterface().GetImageFromPlace(mPlace.id).enqueue(new Callback<DefaultResponseImagesForPlace>() {
            @Override
            public void onResponse(Call<DefaultResponseImagesForPlace> call, Response<DefaultResponseImagesForPlace> response) {
                Log.e("image", response.toString());
                if (response.isSuccessful()) {
                    if (response.body().mImages != null) {
                        mPlace.mImagesBasics = response.body().mImages;
                        try {
                            imagesBasicIntegerDBHelper.createOrUpdate(mPlace.mImagesBasics);
                            QueryBuilder<ImagesBasic, Integer> queryBuilder = imagesBasicIntegerDBHelper.getElement().queryBuilder();
                            Where<ImagesBasic, Integer> whereExpesivess = queryBuilder.orderBy("id", true).where();
                            whereExpesivess.eq("place_id", mPlace.id);
                            PreparedQuery<ImagesBasic> preparedQuery = queryBuilder.prepare();
                            List<ImagesBasic> list = imagesBasicIntegerDBHelper.getElement().query(preparedQuery);
                            ImagesBasic imagesBasic = new ImagesBasic();
                            imagesBasic.mIdPlace = mPlace.id;
                            imagesBasic.created_at = DateTime.now().toString();
                            imagesBasic.updated_at = DateTime.now().toString();
                            // When a row exists for the place, the fresh object built above is
                            // discarded and the row with the lowest id is updated instead.
                            if (list.size() > 0)
                                imagesBasic = list.get(0);
                            imagesBasic.mLogo = response.body().mImages.mLogo;
                            imagesBasic.mBanner = response.body().mImages.mBanner;
                            imagesBasic.mImage1 = response.body().mImages.mImage1;
                            imagesBasic.mImage2 = response.body().mImages.mImage2;
                            imagesBasic.mImage3 = response.body().mImages.mImage3;
                            imagesBasic.mImage4 = response.body().mImages.mImage4;
                            imagesBasic.mImage5 = response.body().mImages.mImage5;
                            imagesBasicIntegerDBHelper.createOrUpdate(imagesBasic);
                            // Only a BussineActivity host is told to reload its images. Other
                            // hosts get no refresh.
                            if (getActivity() instanceof BussineActivity)
                                ((BussineActivity) getActivity()).loadImagesBasic();
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }

                    } else {
                        Toast.makeText(getContext(), R.string.no_update, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getContext(), R.string.net_error, Toast.LENGTH_LONG).show();
                }
                if (loadingView != null)
                    loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<DefaultResponseImagesForPlace> call, Throwable t) {
                // The failure toast is shown only while the view is still bound.
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                    Toast.makeText(getContext(), R.string.net_error, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Returns null for a null file. Otherwise it scales the bitmap only when a side exceeds
     * maxSize, choosing the percentage from the longer side, and encodes it as JPEG at quality 75.
     * The result is wrapped as Base64 text with line breaks, because Base64.DEFAULT wraps lines. A
     * file BitmapFactory cannot decode yields a null bitmap, and the width check then throws.
     */
    private RequestBody getLogoBase64(File file, int maxSize) throws FileNotFoundException {
        Bitmap bm;
        RequestBody logoBase64 = null;
        if (file != null) {
            InputStream in = new FileInputStream(file);
            bm = BitmapFactory.decodeStream(in);
            if (bm.getWidth() > maxSize || bm.getHeight() > maxSize) {
                int perScale = 0;
                if (bm.getWidth() > bm.getHeight()) {
                    perScale = AppConstantFunctions.getScalePorcent(bm.getWidth(), maxSize);
                } else {
                    perScale = AppConstantFunctions.getScalePorcent(bm.getHeight(), maxSize);
                }
                int newHeight = AppConstantFunctions.getScaleByPorcent(bm.getHeight(), perScale);
                int newWidth = AppConstantFunctions.getScaleByPorcent(bm.getWidth(), perScale);
                // Both sides are scaled by the same percentage, so extractThumbnail's centre crop
                // keeps the whole image at the new size.
                bm = ThumbnailUtils.extractThumbnail(bm, newWidth, newHeight);
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 75, baos);
            byte[] b = baos.toByteArray();
            String encoded = Base64.encodeToString(b, Base64.DEFAULT);
            logoBase64 = RequestBody.create(MediaType.parse("text/plain"), encoded);
            if (!bm.isRecycled()) bm.recycle();
        }
        return logoBase64;
    }

    @OnClick(R.id.place_new_banner)
    public void onClickNewBanner() {
        if (getActivity() instanceof EditActivity)
            ((EditActivity) getActivity()).STATE = 0;
        // Clearing selectLogo before the picker opens makes the coming picker and crop results
        // apply to the banner.
        selectLogo = false;
        selectImageFromDevice();
    }

    @OnClick(R.id.place_update_btn)
    public void onClickUpdate() {
        updatePlace();
    }

    /**
     * Loads only the banner column for the place, taking the row with the lowest id. It copies the
     * value into place.mImagesBasics and creates that object if absent. Pf, mDb and the images
     * helper are created lazily and shared with loadLogoBasicFor.
     */
    private void loadBannerBasicFor(Place place) {
        try {
            if (Pf == null)
                Pf = new PreferencesFactoryForExplorer(Singleton.getInstance().getContext());
            if (mDb == null)
                mDb = Singleton.getInstance().getDbConnection();
            if (imagesBasicIntegerDBHelper == null)
                imagesBasicIntegerDBHelper = new DBHelper<>(mDb, ImagesBasic.class);
            QueryBuilder<ImagesBasic, Integer> queryBuilder = imagesBasicIntegerDBHelper.getElement().queryBuilder();
            Where<ImagesBasic, Integer> whereImages = queryBuilder.selectColumns("banner").orderBy("id", true).where();
            whereImages.eq("place_id", place.id);
            PreparedQuery<ImagesBasic> preparedQuery = queryBuilder.prepare();
            List<ImagesBasic> list = imagesBasicIntegerDBHelper.getElement().query(preparedQuery);
            // With no stored row, place.mImagesBasics is left as it was, possibly null.
            if (list.size() > 0) {
                if (place.mImagesBasics == null)
                    place.mImagesBasics = new ImagesBasic();
                place.mImagesBasics.mBanner = list.get(0).mBanner;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads only the logo column for the place, taking the row with the lowest id. It creates
     * place.mImagesBasics if absent, and leaves it unchanged when no row exists.
     */
    private void loadLogoBasicFor(Place place) {
        try {

            if (Pf == null)
                Pf = new PreferencesFactoryForExplorer(Singleton.getInstance().getContext());
            if (mDb == null)
                mDb = Singleton.getInstance().getDbConnection();
            if (imagesBasicIntegerDBHelper == null)
                imagesBasicIntegerDBHelper = new DBHelper<>(mDb, ImagesBasic.class);
            QueryBuilder<ImagesBasic, Integer> queryBuilder = imagesBasicIntegerDBHelper.getElement().queryBuilder();
            Where<ImagesBasic, Integer> whereImages = queryBuilder.selectColumns("logo").orderBy("id", true).where();
            whereImages.eq("place_id", place.id);
            PreparedQuery<ImagesBasic> preparedQuery = queryBuilder.prepare();
            List<ImagesBasic> list = imagesBasicIntegerDBHelper.getElement().query(preparedQuery);
            if (list.size() > 0) {
                if (place.mImagesBasics == null)
                    place.mImagesBasics = new ImagesBasic();
                place.mImagesBasics.mLogo = list.get(0).mLogo;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
