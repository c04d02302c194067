/*
 * Collects the basic data of a new place in a form and sends it to the server with Retrofit, first
 * to create the place and later to update it. The form covers name, contacts, country and
 * province, category, opening days, schedule, logo and banner. onCreateView binds the views, takes
 * the database connection from Singleton and fills the spinners. User actions then change shared
 * state: day flags mirrored into mPlace, mSelectedLocation, the schedule list and the chosen image
 * files. savePlace and updatePlace both run validate first and read coordinates set through
 * setCoordinates. On success each stores the returned place and schedules in the local database,
 * then asks a CreatePlaceActivity host to move on.
 */
package com.rr.localizme.modules.create_place;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alamkanak.weekview.WeekViewEvent;
import com.bumptech.glide.Glide;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponse;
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
import com.rr.localizme.modules.bussines.schedule.ScheduleActivity;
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
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields without an access modifier are written by the generated ViewBinder in the same package,
 * so they must stay non-private and keep these names.
 */
public class CreatePlaceFragmentBasicData extends Fragment {

    ImageView placeImage;
    EditText placeName;
    EditText placeEmail;
    EditText placeSlogan;
    AppCompatSpinner spinnerCountry;
    EditText placePhoneCell;
    EditText placePhoneFijo;
    EditText placeWeb;

    TextView dayWeekOpenLunes;

    TextView dayWeekOpenMartes;

    TextView dayWeekOpenMiercoles;

    TextView dayWeekOpenJueves;

    TextView dayWeekOpenViernes;

    TextView dayWeekOpenSabado;

    TextView dayWeekOpenDomingo;

    Spinner subcategorySpinner;

    TextView vehicleTypeText;

    AppCompatSpinner spinnerCategory;

    Button btnGetLocation;

    TextView ubicacionCoordenadas;

    TextView timeFrom;

    TextView timeTo;

    ProgressBar progressBar;

    FrameLayout loadingView;

    ImageView placeNewBanner;

    TextView bannerText;

    TextView logoText;

    AppCompatSpinner spinnerMunicipio;

    /**
     * Not bound by ButterKnife. onCreateView looks it up with findViewById, and
     * loadLocationsForCountry replaces its adapter each time a country is chosen.
     */
    AppCompatSpinner spinnerProvincia;

    EditText placeAddres;

    TextInputLayout nameInput;
    TextInputLayout emailInput;
    TextInputLayout sloganInput;
    TextInputLayout movilInput;
    FloatingActionButton placeUpdateBtn;
    TextInputLayout layoutAddres;
    View setupSchedule;


    /**
     * Request codes handed to the image picker and matched in onActivityResult.
     */
    private static final int REQUEST_PICK_PHOTO = 1;
    private static final int REQUEST_TAKE_PHOTO = 2;


    /**
     * Per-day open flags that onClick toggles and copies into mPlace.work_*. They start false, so
     * every day shows the comment_back background until it is tapped.
     */
    boolean lunes = false;
    boolean martes = false;
    boolean miercoles = false;
    boolean jueves = false;
    boolean viernes = false;
    boolean sabado = false;
    boolean domingo = false;
    DBConnection mDb;
    /**
     * Items of the category spinner. A spinner position indexes straight into this list, which the
     * category listener relies on.
     */
    List<Category> mCate = new ArrayList<>();
    Place mPlace;
    PreferencesFactoryForExplorer mPf;
    /**
     * Chooses the target of the current image flow. true means the logo: square crop, placeImage
     * and the logo part. false means the banner: 2:1 crop, placeNewBanner and the banner part.
     * selectImage and onClickNewBanner set it before the picker opens.
     */
    public boolean selectLogo = false;

    private Uri currentPhotoUri;
    private ImageService mImageService;
    /**
     * File URI the crop writes to. setImageData treats a non-null value as the finished image.
     */
    private Uri forCropImage;
    private String mImageBase64;
    private ArrayAdapter<Category> mCategory;
    private ArrayAdapter<Country> mCountries;
    private ArrayAdapter<Location> mLocations;
    /**
     * Set only through setCoordinates. savePlace and updatePlace read it without a null check, so
     * it must be set before either of them runs.
     */
    private SKCoordinate coordinates;
    /**
     * The server's copy of the place from the last successful create or update. updatePlace
     * addresses the place by its id.
     */
    public Place mCreatedPlace;
    Country mSelectedCountry;
    Location mSelectedLocation;
    private DBHelper<Location, Integer> mLocationsHelper;
    /**
     * Events edited in ScheduleActivity. validate requires at least one, and both save methods
     * turn them into a JSON string.
     */
    ArrayList<WeekViewEvent> schedule = new ArrayList<>();
    List<Schedule> schs = new ArrayList<>();

    File mLogoFile;
    File mBannerFile;

    /**
     * Non-null once setImageData has handled a logo or a banner. validate requires filePartLogo,
     * and updatePlace sends whether each part exists. The image data itself goes out as the base64
     * bodies built by getLogoBase64.
     */
    MultipartBody.Part filePartLogo;
    MultipartBody.Part filePartBanner;

    /**
     * Becomes true after a successful create or update response.
     */
    boolean alreadyCreated = false;

    /**
     * Order matters here. Singleton receives the activity as its context before mDb is read and
     * before initView runs, because the spinner adapters built in initView take their context from
     * Singleton. mPlace is created before initView so that onClick and the save methods have a
     * target. Its seven work flags are seeded from the day fields, all of which are false at this
     * point.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_basic, container, false);
        ButterKnife.bind(this, view);
        spinnerProvincia = (AppCompatSpinner) view.findViewById(R.id.spinner_provincia);
        Singleton.getInstance().setContext(getActivity());
        mDb = Singleton.getInstance().getDbConnection();
        mPlace = new Place();
        mPlace.work_lunes = lunes;
        mPlace.work_martes = lunes;
        mPlace.work_miercoles = lunes;
        mPlace.work_jueves = lunes;
        mPlace.work_viernes = lunes;
        mPlace.work_sabado = sabado;
        mPlace.work_domingo = domingo;
        initView();
        // mImageService is used only in onActivityResult, to create the crop output file, so
        // creating it after initView is enough.
        mImageService = new ImageServiceImpl(getActivity());
        return view;
    }

    /**
     * Puts the form in its starting state. The phone fields get CallMeMaybe, the day backgrounds
     * follow the flags, the country and category spinners are loaded, and the schedule view opens
     * ScheduleActivity with the current events for editing.
     */
    private void initView() {
        CallMeMaybe.attachTo(placePhoneCell);
        CallMeMaybe.attachTo(placePhoneFijo);
        initDaysOfWeek();
        loadCountryData();
        loadCategories();
        setupSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ScheduleActivity.class);
                intent.putExtra("edit_mode", true);
                // schedule is an ArrayList of WeekViewEvent and travels as a Serializable extra.
                // The edited list comes back under the same key in onActivityResult.
                intent.putExtra("schedule_collection", schedule);
                startActivityForResult(intent, AppConstant.REQUEST_CREATE_SCHEDULE);
            }
        });
        // Default opening hours. Both save methods prefix each value with a fixed date to build
        // time_open and time_close.
        timeFrom.setText("08:00");
        timeTo.setText("18:00");

        // Pre-fills the mobile phone when the stored user has a non-empty one. getUser() is
        // dereferenced here without a null check.
        if (Singleton.getInstance().getmPreferencesFactory().getUser().mPhoneMovil != null && !Singleton.getInstance().getmPreferencesFactory().getUser().mPhoneMovil.isEmpty()) {
            placePhoneCell.setText(Singleton.getInstance().getmPreferencesFactory().getUser().mPhoneMovil);
        }
    }

    /**
     * Fills two spinners. subcategorySpinner gets the subcategories of category 25 and is shown
     * only while the chosen category's name contains "taxi". spinnerCategory gets a placeholder
     * followed by all subcategories returned by Category.getAllSubcategoriesWithoutTaxi.
     */
    private void loadCategories() {
        Category placeholder = new Category();
        placeholder.id = 9999;
        mCate.add(placeholder);
        mCate.addAll(Category.getAllSubcategoriesWithoutTaxi());
        Collection<Category> allTaxi = Category.getSubcategories(25);
        ArrayAdapter<Object> adapter2 = new ArrayAdapter<>(Singleton.getInstance().getContext(), R.layout.support_simple_spinner_dropdown_item, allTaxi.toArray());
        subcategorySpinner.setAdapter(adapter2);
        // Position 0 is the placeholder (id 9999) labelled "Seleccione", which validate() rejects.
        mCate.get(0).name = "Seleccione";
        mCategory = new ArrayAdapter<>(Singleton.getInstance().getContext(), R.layout.spinner_simple_text_no_padding, mCate);
        spinnerCategory.setAdapter(mCategory);
        spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
               // The match is a case-insensitive substring test, so any name containing TAXI
               // counts. For such a category the address is cleared and the vehicle type picker is
               // shown; any other choice hides the picker and its label.
               if(mCate.get(position).name.toLowerCase().contains("taxi")) {
                    placeAddres.setText("");
                   subcategorySpinner.setVisibility(View.VISIBLE);
                    vehicleTypeText.setVisibility(View.VISIBLE);
               }else {
                   vehicleTypeText.setVisibility(View.GONE);
                   subcategorySpinner.setVisibility(View.GONE);
               }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Rebuilds the app-wide AppConstant category lists from the local Category table. A leading
     * "all" entry with id and parentId 9999 goes first. Rows with parentId above 0 go to
     * CATEGORIES, all other rows go to CATEGORIES_PARENTS, and a row named taxi sets TAXI_CAT_ID.
     * A SQLException is only printed, so the lists stay as far as they were built.
     */
    private void loadCategoriesFromDB() {
        try {
            PreferencesFactoryForExplorer mPf = new PreferencesFactoryForExplorer(Singleton.getInstance().getContext());
            DBConnection mDB = Singleton.getInstance().getDbConnection();
            DBHelper<Category, Integer> helperCategories = new DBHelper<>(mDB, Category.class);
            AppConstant.CATEGORIES = new ArrayList<>();
            AppConstant.CATEGORIES_PARENTS = new ArrayList<>();
            Category cat = new Category();
            cat.name = "Todas";
            cat.id = 9999;
            cat.parentId = 9999;
            cat.title = "Todas las categorias";
            AppConstant.CATEGORIES.add(cat);
            List<Category> cats = helperCategories.getAll();
            for (Category c : cats) {
                if (c.parentId > 0) {
                    AppConstant.CATEGORIES.add(c);
                    if (c.name.toLowerCase().equals("taxi")) {
                        AppConstant.TAXI_CAT_ID = c.id;
                    }
                } else {
                    AppConstant.CATEGORIES_PARENTS.add(c);
                }
            }
            // size() <= 1 means only the leading entry is present, for example when the table
            // holds only parent rows. Both lists are then replaced, leading entry included, by the
            // ones parsed from the base JSON constants. Arrays.asList makes the replacements
            // fixed-size.
            if (AppConstant.CATEGORIES.size() <= 1) {
                AppConstant.CATEGORIES = Arrays.asList(Jsonable.fromJson(AppConstant.CATEGORY_BASE_JSON, Category[].class));
                AppConstant.CATEGORIES_PARENTS = Arrays.asList(Jsonable.fromJson(AppConstant.CATEGORY_PARENTS_BASE_JSON, Category[].class));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound to the logo image by the ViewBinder. It marks the logo as the target, then enters the
     * picker flow shared with the banner.
     */
    public void selectImage() {
        selectLogo = true;
            selectImageFromDevice();
    }

    /**
     * Opens the single-image picker, with the camera offered, only when read storage, write
     * storage and camera are all granted. Otherwise it shows a toast and asks for the missing
     * permissions through AppConstantFunctions.requestPermission. onRequestPermissionsResult later
     * calls this method again, and it re-checks from the top.
     */
    private void selectImageFromDevice() {
        if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {

                if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(),
                        Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {

                    // The picker's result comes back to this fragment's onActivityResult under
                    // REQUEST_PICK_PHOTO as a list of selected images. single() limits that list
                    // to one image.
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
                    String[] permisos = {Manifest.permission.CAMERA};
                    messagePermision(getString(R.string.camera_permissin));
                    AppConstantFunctions.requestPermission(getActivity(), permisos);
                }
            } else {
                String[] permisos = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Camera is added to the request when it is also missing, so a user who lacks both
                // gets a single prompt for both.
                if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(),
                        Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    String[] permisosReq = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    permisos = permisosReq;
                }
                messagePermision(getString(R.string.storage_permissin));
                AppConstantFunctions.requestPermission(getActivity(), permisos);
            }
        } else {
            // The same request as the branch above, built when read storage is not granted.
            String[] permisos = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(),
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                String[] permisosReq = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                permisos = permisosReq;
            }
            messagePermision(getString(R.string.storage_permissin));
            AppConstantFunctions.requestPermission(getActivity(), permisos);
        }
    }

    private void messagePermision(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_LONG).show();
    }

    /**
     * count_notification_2 marks an open day and comment_back a closed one. onClick uses the same
     * pair on each toggle.
     */
    private void initDaysOfWeek() {
        dayWeekOpenLunes
                .setBackground(getActivity().getResources().getDrawable(lunes ? R.drawable.count_notification_2
                        : R.drawable.comment_back));
        dayWeekOpenMartes
                .setBackground(getActivity().getResources().getDrawable(martes ? R.drawable.count_notification_2
                        : R.drawable.comment_back));
        dayWeekOpenMiercoles
                .setBackground(getActivity().getResources().getDrawable(miercoles ? R.drawable.count_notification_2
                        : R.drawable.comment_back));
        dayWeekOpenJueves
                .setBackground(getActivity().getResources().getDrawable(jueves ? R.drawable.count_notification_2
                        : R.drawable.comment_back));
        dayWeekOpenViernes
                .setBackground(getActivity().getResources().getDrawable(viernes ? R.drawable.count_notification_2
                        : R.drawable.comment_back));
        dayWeekOpenSabado
                .setBackground(getActivity().getResources().getDrawable(sabado ? R.drawable.count_notification_2
                        : R.drawable.comment_back));
        dayWeekOpenDomingo
                .setBackground(getActivity().getResources().getDrawable(domingo ? R.drawable.count_notification_2
                        : R.drawable.comment_back));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Each tap flips one day flag, copies it to the matching mPlace.work_* field and redraws that
     * view. For example, a first tap on martes sets martes and work_martes to true and switches
     * the view to count_notification_2; a second tap reverts both. Ids other than the seven days
     * fall through unchanged.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.day_week_open_lunes:
                lunes = !lunes;
                mPlace.work_lunes = lunes;
                dayWeekOpenLunes
                        .setBackground(getActivity().getResources()
                                .getDrawable(lunes ? R.drawable.count_notification_2
                                        : R.drawable.comment_back));
                break;
            case R.id.day_week_open_martes:
                martes = !martes;
                mPlace.work_martes = martes;
                dayWeekOpenMartes
                        .setBackground(getActivity().getResources()
                                .getDrawable(martes ? R.drawable.count_notification_2
                                        : R.drawable.comment_back));
                break;
            case R.id.day_week_open_miercoles:
                miercoles = !miercoles;
                mPlace.work_miercoles = miercoles;
                dayWeekOpenMiercoles
                        .setBackground(getActivity().getResources()
                                .getDrawable(miercoles ? R.drawable.count_notification_2
                                        : R.drawable.comment_back));
                break;
            case R.id.day_week_open_jueves:
                jueves = !jueves;
                mPlace.work_jueves = jueves;
                dayWeekOpenJueves
                        .setBackground(getActivity().getResources()
                                .getDrawable(jueves ? R.drawable.count_notification_2
                                        : R.drawable.comment_back));
                break;
            case R.id.day_week_open_viernes:
                viernes = !viernes;
                mPlace.work_viernes = viernes;
                dayWeekOpenViernes
                        .setBackground(getActivity().getResources()
                                .getDrawable(viernes ? R.drawable.count_notification_2
                                        : R.drawable.comment_back));
                break;
            case R.id.day_week_open_sabado:
                sabado = !sabado;
                mPlace.work_sabado = sabado;
                dayWeekOpenSabado
                        .setBackground(getActivity().getResources()
                                .getDrawable(sabado ? R.drawable.count_notification_2
                                        : R.drawable.comment_back));
                break;
            case R.id.day_week_open_domingo:
                domingo = !domingo;
                mPlace.work_domingo = domingo;
                dayWeekOpenDomingo
                        .setBackground(getActivity().getResources()
                                .getDrawable(domingo ? R.drawable.count_notification_2
                                        : R.drawable.comment_back));
                break;
        }
    }


    /*
    *Location
     */

    private void loadCountryData() {
        List<Country> countries = Country.getAll();
        ArrayAdapter<Country> mCountry = new ArrayAdapter<Country>(Singleton.getInstance().getContext(), R.layout.spinner_simple_text, countries);
        spinnerCountry.setAdapter(mCountry);
        // Android also calls onItemSelected for the spinner's initial selection, so the province
        // spinner gets filled for the first or preselected country without a separate call.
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
        // Finds the stored user's country by linear search; mCountry must parse as an int. With
        // country ids [3, 7, 9] and mCountry "7", pos stops at 1. With no match, pos ends equal to
        // the list size, and the check below leaves the spinner on its default first item.
        int pos = 0;
        if (Singleton.getInstance().getmPreferencesFactory().getUser() != null) {
            int countryId = Integer.valueOf(Singleton.getInstance().getmPreferencesFactory().getUser().mCountry);
            for (Country loc : countries) {
                if (loc.id == countryId) {
                    break;
                }
                pos++;
            }
        }
        if (pos < countries.size()) {
            spinnerCountry.setSelection(pos);
        }

    }

    /**
     * Runs on every country selection and replaces the province adapter and listener.
     * mSelectedLocation changes only through this province listener.
     */
    void loadLocationsForCountry(int country_id) {
        List<Location> locations = Location.getLocationsByCountryId(country_id);
        ArrayAdapter<Location> mLocations = new ArrayAdapter<Location>(Singleton.getInstance().getContext(), R.layout.spinner_simple_text, locations);
        spinnerProvincia.setAdapter(mLocations);
        spinnerProvincia.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSelectedLocation = (Location) spinnerProvincia.getAdapter().getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Unlike the country search, a selected flag decides the preselection here, so a province
        // id that is not found leaves the spinner at its first item.
        int pos = 0;
        boolean selected = false;
        if (Singleton.getInstance().getmPreferencesFactory().getUser() != null) {
            int locationId = Singleton.getInstance().getmPreferencesFactory().getUser().provincia;
            for (Location loc : locations) {
                if (loc.id == locationId) {
                    selected = true;
                    break;
                }
                pos++;
            }
        }
        if (selected) {
            spinnerProvincia.setSelection(pos);
        }
    }

    /**
     * The crop options are built for every result. An aspect ratio of 9:9 gives a square logo and
     * 18:9 a 2:1 banner. Both photo cases crop into a new file from mImageService and start UCrop
     * with the activity, so the crop result reaches the host activity, not this fragment.
     * setImageData reads forCropImage afterwards.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        options.withAspectRatio(selectLogo ? 9 : 18, 9);
        options.setToolbarTitle("Selecciona el \u00e1rea de la imagen.");
        options.setStatusBarColor(getActivity().getResources().getColor(R.color.colorPrimary));
        options.setRootViewBackgroundColor(Singleton.getInstance().getContext().getResources().getColor(R.color.black));
        options.setToolbarColor(Singleton.getInstance().getContext().getResources().getColor(R.color.black));
        // Cancelled or failed results are ignored, so the schedule and images keep their previous
        // values.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_PHOTO:
                    try {
                        // If creating the file throws, forCropImage keeps its previous value,
                        // which may be null.
                        forCropImage = Uri.fromFile(mImageService.createImageFile());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Only the first selected image is used, matching the single() picker mode.
                    List<Image> selectedImages = data.getParcelableArrayListExtra("selectedImages");
                    currentPhotoUri = Uri.fromFile(new File(selectedImages.get(0).getPath()));

                    UCrop.of(currentPhotoUri, forCropImage)
                            .withAspectRatio(selectLogo ? 9 : 18, 9)
                            .withOptions(options)
                            .start(getActivity());
                    break;
                // This case crops currentPhotoUri as it was already set; nothing is read from
                // data.
                case REQUEST_TAKE_PHOTO:
                    try {
                        forCropImage = Uri.fromFile(mImageService.createImageFile());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    UCrop.of(currentPhotoUri, forCropImage)
                            .withAspectRatio(selectLogo ? 9 : 18, 9)
                            .withOptions(options)
                            .start(getActivity());
                    break;
                case AppConstant.REQUEST_CREATE_SCHEDULE:
                    // Replaces the whole schedule with the list edited in ScheduleActivity. If the
                    // extra is null, validate then rejects the form with the schedule message.
                    schedule = (ArrayList<WeekViewEvent>) data.getSerializableExtra("schedule_collection");

                    break;

            }
        }
    }

    /**
     * Called from outside once cropping is done. When forCropImage is set, it shows the cropped
     * file with Glide in the logo or banner view chosen by selectLogo and hides that view's hint
     * text. It also keeps the file and a multipart part named logo or banner. The path comes from
     * AppConstantFunctions.getPathFromUri, so the URI must resolve to a local file.
     */
    public void setImageData() {
        if (forCropImage != null) {
            // From here on currentPhotoUri points at the cropped result, not the picked original.
            currentPhotoUri = forCropImage;
            String url = AppConstantFunctions.getPathFromUri(getActivity(), currentPhotoUri);
            File image = new File(url);

            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), image);
            Glide.with(Singleton.getInstance().getContext()).load(new File(url))
                    .into(selectLogo ? placeImage : placeNewBanner );

            if (selectLogo) {
                mLogoFile = image;
                placeImage.setAlpha(1f);
                logoText.setVisibility(View.GONE);
                filePartLogo = MultipartBody.Part.createFormData("logo", image.getName(), requestFile);
            } else {
                mBannerFile = image;
                placeNewBanner.setAlpha(1f);
                bannerText.setVisibility(View.GONE);
                filePartBanner = MultipartBody.Part.createFormData("banner", image.getName(), requestFile);
            }
        }
    }

    /**
     * Creates the place. After validate passes, it copies every form value into mPlace and encodes
     * the logo and banner with getLogoBase64. It passes mPlace and schedule to setupSchedules and
     * turns the schedule into a JSON string. Finally it enqueues createPlace with the app user's
     * code and email.
     */
    public void savePlace() {
        if (validate()) {
            schs.clear();
            loadingView.setVisibility(View.VISIBLE);
            mPlace.name = placeName.getText().toString();
            mPlace.email = placeEmail.getText().toString();
            mPlace.slogan = placeSlogan.getText().toString();
            // When the chosen category id is 25 or 12, the id of the selected subcategory item is
            // sent instead. Any other id is sent as is, so id 7 stays 7.
            mPlace.category_id = ((Category) spinnerCategory.getSelectedItem()).id != 25 && ((Category) spinnerCategory.getSelectedItem()).id != 12 ?((Category) spinnerCategory.getSelectedItem()).id : ((Category) subcategorySpinner.getSelectedItem()).id;
            mPlace.latitud = String.valueOf(coordinates.getLatitude());
            mPlace.longitud = String.valueOf(coordinates.getLongitude());
            mPlace.location_id = mSelectedLocation.id;
            mPlace.phone_cell = placePhoneCell.getText().toString();
            mPlace.phone_fijo = placePhoneFijo.getText().toString();
            mPlace.web = placeWeb.getText().toString();
            // Times go to the server as a date-time string: a fixed date, a space, then the HH:mm
            // text of the time view, such as 08:00.
            mPlace.time_open = "2018-01-01 " + timeFrom.getText().toString();
            mPlace.time_close = "2018-01-01 " + timeTo.getText().toString();
            mPlace.location_id = mSelectedLocation.id;
            mPlace.addres = placeAddres.getText().toString();
            RequestBody logo = null;
            RequestBody banner = null;

            try {
              // The logo is capped at AppConstant.IMAGE_DEFAULTD_WIDTH pixels per side and the
              // banner at 1024. A missing file gives a null body. Both calls share one try, so a
              // FileNotFoundException on the logo leaves the banner null too.
              logo = getLogoBase64(mLogoFile, AppConstant.IMAGE_DEFAULTD_WIDTH);
              banner = getLogoBase64(mBannerFile, 1024);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            AppConstantFunctions.setupSchedules(mPlace, schedule);

            String sc = Jsonable.toJson(AppConstantFunctions.convertToScheduleCollection(schedule));

            Call<DefaultResponse> call = ApiUtils.getApiInterface().createPlace(
                    Singleton.getInstance().getmAppUser().mCode,
                    Singleton.getInstance().getmAppUser().mEmail,
                    mPlace.name,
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
                    sc,
                    null,null,
                    mPlace.location_id,
                    mPlace.addres,
                    logo,
                    banner
            );


            // The callbacks run after the request completes, possibly after the view has been
            // destroyed. That is why loadingView is checked for null before it is hidden.
            call.enqueue(new Callback<DefaultResponse>() {
                @Override
                public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                    if (response.isSuccessful()) {
                        Toast.makeText(getActivity(), R.string.place_created, Toast.LENGTH_LONG).show();
                        // The returned place becomes mCreatedPlace and receives the response's
                        // schedules. updatePlace later takes the place id from it.
                        mCreatedPlace = response.body().place;
                        mCreatedPlace.schedules = response.body().schedules;
                        // The place and each of its schedules are written with createOrUpdate. Any
                        // exception is caught and ignored, so the steps after this block still
                        // run.
                        try {
                            // guardando place
                            DBHelper<Place, Integer> helperDBPlace = new DBHelper<>(mDb, Place.class);
                            helperDBPlace.createOrUpdate(mCreatedPlace);
                            DBHelper<Schedule, Integer> helperScheudles = new DBHelper<>(mDb, Schedule.class);
                            // schedules is read before deleteSchedules is called on the same place
                            // object, and the loop then walks that collection.
                            Collection<Schedule> schedules = response.body().place.schedules;
                            response.body().place.deleteSchedules();
                            for (Schedule sc : schedules) {
                                helperScheudles.createOrUpdate(sc);
                            }

                        } catch (Exception e) {

                        }
                        // Only a CreatePlaceActivity host is told to hand the place to its
                        // fragments and show the next step.
                        if (getActivity() instanceof CreatePlaceActivity) {
                            ((CreatePlaceActivity) getActivity()).setPlaceToFragmentes();
                            ((CreatePlaceActivity) getActivity()).nextView();
                        }
                        alreadyCreated = true;
                    } else {
                        Toast.makeText(getActivity(), R.string.error_server, Toast.LENGTH_LONG).show();
                    }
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

    }

    /**
     * Turns an image file into a text/plain body holding base64 JPEG data, or returns null for a
     * null file. If either side is larger than w, both sides are scaled by one percentage,
     * computed by AppConstantFunctions from the longer side and w. extractThumbnail then resizes
     * the bitmap to that size. The result is compressed as JPEG at quality 75, encoded with
     * Base64.DEFAULT (which wraps lines), and the bitmap is recycled.
     */
    private RequestBody getLogoBase64(File f , int w) throws FileNotFoundException {
        RequestBody bodyRequest = null;
        if(f != null) {
            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(f));
            if (bitmap.getWidth() > w || bitmap.getHeight() > w) {
                int scaleWidth = (((bitmap.getWidth() > bitmap.getHeight()) ? AppConstantFunctions.getScalePorcent(bitmap.getWidth(), w) : AppConstantFunctions.getScalePorcent(bitmap.getHeight(), w)));
                int scaleHeight = AppConstantFunctions.getScaleByPorcent(bitmap.getHeight(), scaleWidth);
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, AppConstantFunctions.getScaleByPorcent(bitmap.getWidth(), scaleWidth), scaleHeight);
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
            byte[] imageByte = baos.toByteArray();
            String imageBase64 = Base64.encodeToString(imageByte, Base64.DEFAULT);
            bodyRequest = RequestBody.create(MediaType.parse("text/plain"), imageBase64);
            if(!bitmap.isRecycled()){
                bitmap.recycle();
            }
        }
        return  bodyRequest;
    }

private RequestBody getBannerBase64(File f){
    return null;
}

    /**
     * Runs the checks in order and stops at the first failure, each with its own toast. The order
     * is: a real category, a selected province, a non-empty schedule, a chosen logo, then
     * non-empty name and email. Field errors are set only in that last check, on nameInput and
     * emailInput, and cleared on whichever field is filled.
     */
    private boolean validate() {

        if(((Category) spinnerCategory.getSelectedItem()).id == 9999){
            Toast.makeText(getActivity(), R.string.select_category, Toast.LENGTH_LONG).show();
            return false;
        }

        if (mSelectedLocation == null) {
            Toast.makeText(getActivity(), R.string.try_later, Toast.LENGTH_LONG).show();
            return false;
        }

        if (schedule != null && schedule.size() > 0) {
            // filePartLogo exists only after setImageData has run with selectLogo true, so
            // choosing a banner alone does not pass.
            if (filePartLogo == null) {
                Toast.makeText(getActivity(), R.string.need_select_log, Toast.LENGTH_LONG).show();
                return false;
            }
            if (TextUtils.isEmpty(placeName.getText().toString()) || TextUtils.isEmpty(placeEmail.getText().toString())) {
                Toast.makeText(getActivity(), R.string.recuest_information, Toast.LENGTH_LONG).show();
                if (TextUtils.isEmpty(placeName.getText().toString())) {
                    nameInput.setError(getString(R.string.field_error));
                    nameInput.setErrorEnabled(true);
                } else {
                    nameInput.setErrorEnabled(false);
                }
                if (TextUtils.isEmpty(placeEmail.getText().toString())) {
                    emailInput.setError(getString(R.string.field_error));
                    emailInput.setErrorEnabled(true);
                } else {
                    emailInput.setErrorEnabled(false);
                }
                return false;
            }
        } else {
            Toast.makeText(getActivity(), R.string.schedule_validation2, Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    public void setCoordinates(SKCoordinate cordinates) {
        this.coordinates = cordinates;
    }

    /**
     * Collects the form the same way as savePlace but calls updatePlace for mCreatedPlace.id, so a
     * successful create must come first. The name is sent as a text/plain RequestBody. Two
     * booleans tell the server whether a logo or banner part was chosen in this fragment. The
     * base64 bodies are null when no file was picked.
     */
    public void updatePlace() {
        if (validate()) {
            loadingView.setVisibility(View.VISIBLE);
            mPlace.name = placeName.getText().toString();
            mPlace.email = placeEmail.getText().toString();
            mPlace.slogan = placeSlogan.getText().toString();
            mPlace.category_id = ((Category) spinnerCategory.getSelectedItem()).id != 25 && ((Category) spinnerCategory.getSelectedItem()).id != 12? ((Category) spinnerCategory.getSelectedItem()).id : ((Category) subcategorySpinner.getSelectedItem()).id ;
            mPlace.latitud = String.valueOf(coordinates.getLatitude());
            mPlace.longitud = String.valueOf(coordinates.getLongitude());
            mPlace.phone_cell = placePhoneCell.getText().toString();
            mPlace.phone_fijo = placePhoneFijo.getText().toString();
            mPlace.web = placeWeb.getText().toString();
            mPlace.time_open = "2018-01-01 " + timeFrom.getText().toString();
            mPlace.time_close = "2018-01-01 " + timeTo.getText().toString();
            mPlace.location_id = mSelectedLocation.id;
            mPlace.addres = placeAddres.getText().toString();
            RequestBody nameBody =  RequestBody.create(MediaType.parse("text/plain"), mPlace.name);
            AppConstantFunctions.setupSchedules(mPlace, schedule);
            String sc = Jsonable.toJson(AppConstantFunctions.convertToScheduleCollection(schedule));

            RequestBody logo = null;
            RequestBody banner = null;
            try {
                logo = getLogoBase64(mLogoFile, AppConstant.IMAGE_DEFAULTD_WIDTH);
                banner = getLogoBase64(mBannerFile, 1024);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            Call<DefaultResponse> call = ApiUtils.getApiInterface().updatePlace(
                    Singleton.getInstance().getmAppUser().mCode,
                    Singleton.getInstance().getmAppUser().mEmail,
                    mCreatedPlace.id,
                    nameBody,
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
                    sc,
                    null,null,
                    mPlace.location_id,
                    mPlace.addres,
                    filePartLogo != null,
                    filePartBanner != null,
                    logo,
                    banner);

            call.enqueue(new Callback<DefaultResponse>() {
                @Override
                public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                    if (response.isSuccessful()) {
                        Toast.makeText(getActivity(), R.string.bussine_update, Toast.LENGTH_LONG).show();
                        // mCreatedPlace is replaced by the returned place, and the schedules saved
                        // below come from that place's own collection.
                        mCreatedPlace = response.body().place;
                        try {
                            // guardando place
                            DBHelper<Place, Integer> helperDBPlace = new DBHelper<>(mDb, Place.class);
                            helperDBPlace.createOrUpdate(mCreatedPlace);
                            DBHelper<Schedule, Integer> helperScheudles2 = new DBHelper<>(mDb, Schedule.class);
                            Collection<Schedule> schedules = response.body().place.schedules;
                            response.body().place.deleteSchedules();
                            for (Schedule sc : schedules) {
                                helperScheudles2.createOrUpdate(sc);
                            }

                        } catch (Exception e) {

                        }
                        if (getActivity() instanceof CreatePlaceActivity) {
                            ((CreatePlaceActivity) getActivity()).setPlaceToFragmentes();
                            ((CreatePlaceActivity) getActivity()).nextView();
                        }
                        // If the helper cannot be built it stays null, and the
                        // NullPointerException that follows is caught below.
                        DBHelper<ImagesBasic, Integer> helperImages = null;
                        try {
                            helperImages = new DBHelper<>(Singleton.getInstance().getDbConnection(), ImagesBasic.class);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        alreadyCreated = true;
                        // Copies the seven image fields from the response onto this place's local
                        // ImagesBasic row with the lowest id, then saves it. When no such row
                        // exists, nothing is written.
                        if (response.body().mImagesBasics != null) {
                            try {
                                QueryBuilder<ImagesBasic, Integer> queryBuilderResumes = helperImages.getElement().queryBuilder();
                                queryBuilderResumes.orderBy("id", true)
                                        .where().eq("place_id", mCreatedPlace.id);
                                PreparedQuery<ImagesBasic> queryResumes = queryBuilderResumes.prepare();
                                List<ImagesBasic> mImages = helperImages.getElement().query(queryResumes);
                                if (mImages.size() > 0) {
                                    mImages.get(0).mLogo = response.body().mImagesBasics.mLogo;
                                    mImages.get(0).mBanner = response.body().mImagesBasics.mBanner;
                                    mImages.get(0).mImage1 = response.body().mImagesBasics.mImage1;
                                    mImages.get(0).mImage2 = response.body().mImagesBasics.mImage2;
                                    mImages.get(0).mImage3 = response.body().mImagesBasics.mImage3;
                                    mImages.get(0).mImage4 = response.body().mImagesBasics.mImage4;
                                    mImages.get(0).mImage5 = response.body().mImagesBasics.mImage5;
                                    helperImages.createOrUpdate(mImages.get(0));
                                }
                            } catch (NullPointerException w) {
                                w.printStackTrace();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (loadingView != null)
                        loadingView.setVisibility(View.GONE);
                }

                // A failed update only hides the loading overlay; no toast is shown.
                @Override
                public void onFailure(Call<DefaultResponse> call, Throwable t) {
                    if (loadingView != null)
                        loadingView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * For request code 236 with a non-empty result array, whether granted or not, it retries
     * selectImageFromDevice. That method checks all three permissions again and asks once more if
     * any is still missing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 236) {
            if (grantResults.length > 0) {
                selectImageFromDevice();
            }
        }
    }

    /**
     * Banner counterpart of selectImage. It clears selectLogo so that the crop ratio, the display
     * view and the multipart name all target the banner.
     */
    public void onClickNewBanner() {
        selectLogo = false;
        selectImageFromDevice();
    }

}
