/*
 * An Android screen that creates or edits either an offer or a service, depending on the
 * "create_type" intent extra; "MODE_EDIT" plus a JSON payload in "OFERT_DATA" prefill the form for
 * editing. onCreate binds the views, builds the local database helpers, maps the incoming category
 * to its parent and sets up the date pickers. For services it hides the date and image areas and
 * loads the service types asynchronously into a spinner. onClickCreate validates the form and
 * sends it through Retrofit, and image picking runs permission checks, a picker and then
 * onActivityResult. Success paths set static reload flags in AppConstant so the screens that list
 * offers and services can refresh.
 */
package com.rr.localizme.modules.edit;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponse;
import com.rr.localizme.application.BaseActivity;
import com.rr.localizme.explorer.PreferencesFactoryForExplorer;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.infraestructure.services.ImageService;
import com.rr.localizme.infraestructure.services.ImageServiceImpl;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Category;
import com.rr.localizme.models.ImageOferta;
import com.rr.localizme.models.Oferta;
import com.rr.localizme.models.Place;
import com.rr.localizme.models.Servicios;
import com.rr.localizme.models.TypeServices;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.AppConstantFunctions;
import com.rr.localizme.util.Jsonable;
import com.yalantis.ucrop.UCrop;
import com.zet.enterprises.multimediapicker.MultimediaPicker;
import com.zet.enterprises.multimediapicker.model.Image;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddOfertActivity extends BaseActivity {

    /**
     * Request code for the picker; onActivityResult acts only on results carrying this code.
     */
    private final static int REQUEST_PICK_IMAGE = 55;
    Toolbar toolbar;
    ImageView image;
    TextView logoText;
    EditText title;
    TextView dateStartOfert;
    TextView dateEndOfert;
    EditText description;
    Button btnCrear;
    /**
     * true shows the offer form (dates and image); false shows the service form (summary, price
     * and type). Read from "create_type".
     */
    boolean is_ofert = false;
    boolean mModeEdit = false;
    private Uri forCropImage;
    private Uri currentPhotoUri;
    /**
     * Built in onClickCreate only when the picked image resolves to a file path; otherwise no
     * image part is sent.
     */
    private MultipartBody.Part filePartLogo;
    ProgressBar progressBar;
    FrameLayout loadingView;
    LinearLayout dates;
    /**
     * Set only when editing an offer; its id is sent with the request, and -1 is sent for a new
     * offer.
     */
    Oferta mOfert = null;
    Servicios mService = null;
    /**
     * Starts as the "category_id" extra and is replaced by that category's parentId in onCreate,
     * so requests carry the parent category.
     */
    int mCategoryId = 0;
    int placeId;
    Place mPlace;
    EditText price;
    TextInputLayout servicePrecio;
    AppCompatSpinner spinnerServiceType;
    TextView serviceTypeText;
    FrameLayout selectImage;
    EditText resume;
    TextInputLayout resumeText;
    TextView countText;
    TextView countTextShort;
    TextInputLayout textInputDescrption;
    DateTime mStart;
    DateTime mEnd;
    private ImageService imageService;
    PreferencesFactoryForExplorer mPf;
    DBHelper<Oferta, Integer> mDbHelperOfert;
    DBHelper<Servicios, Integer> mDbHelperService;
    DBHelper<ImageOferta, Integer> mDbHelperImageOfert;
    DBConnection mDb;
    FloatingActionButton deleteAction;
    /**
     * Built on the first delete tap and reused for later taps.
     */
    AlertDialog.Builder mDialogDelete;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Must follow setContentView so the views exist; it fills the fields through the generated
        // binder.
        ButterKnife.bind(this);
        // Offer title by default; the service branch below replaces it.
        initActionBar("Nueva Oferta");
        enableBackButton();
        mPf = new PreferencesFactoryForExplorer(this);
        mDb = Singleton.getInstance().getDbConnection();
        // A SQLException is only printed, and the screen keeps running with whichever helpers were
        // built before the failure.
        try {
            mDbHelperOfert = new DBHelper<>(mDb, Oferta.class);
            mDbHelperService = new DBHelper<>(mDb, Servicios.class);
            mDbHelperImageOfert = new DBHelper<>(mDb, ImageOferta.class);
            mDbHelperTypeService = new DBHelper<>(mDb, TypeServices.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Missing extras default to 0.
        mCategoryId = (int) getIntent().getIntExtra("category_id", 0);
        placeId = (int) getIntent().getIntExtra("place_id", 0);
        // With 0 or 1 categories loaded, both category lists are rebuilt from the bundled JSON so
        // the parent lookup below has data.
        if (AppConstant.CATEGORIES.size() <= 1){
            AppConstant.CATEGORIES = Arrays.asList(Jsonable.fromJson(AppConstant.CATEGORY_BASE_JSON, Category[].class));
            AppConstant.CATEGORIES_PARENTS = Arrays.asList(Jsonable.fromJson(AppConstant.CATEGORY_PARENTS_BASE_JSON, Category[].class));
        }

        // Example: a category_id of 12 whose entry has parentId 3 leaves mCategoryId at 3; an id
        // with no match keeps its original value.
        for (Category c : AppConstant.CATEGORIES) {
            if (c.id == mCategoryId) {
                mCategoryId = c.parentId;
                break;
            }
        }
        is_ofert = (boolean) getIntent().getBooleanExtra("create_type", false);
        mModeEdit = (boolean) getIntent().getBooleanExtra("MODE_EDIT", false);
        imageService = new ImageServiceImpl(this);
        // Runs in both modes so the date fields get their pickers, although the service branch
        // then hides them.
        selectDate(this);
        // The service form hides dates and image, shows the summary field and starts the async
        // type download.
        if (!is_ofert) {
            initActionBar(getString(R.string.new_service));
            dates.setVisibility(View.GONE);
            selectImage.setVisibility(View.GONE);
            resumeText.setVisibility(View.VISIBLE);
            loadOfertsTypes();
        }

        // Edit mode shows the delete button, fills the form from the JSON payload and relabels the
        // submit button.
        if (mModeEdit) {
            deleteAction.setVisibility(View.VISIBLE);
            if (is_ofert) {
                mOfert = Jsonable.fromJson(getIntent().getStringExtra("OFERT_DATA"), Oferta.class);
                loadOfertInfo();
            } else {
                mService = Jsonable.fromJson(getIntent().getStringExtra("OFERT_DATA"), Servicios.class);
                loadServiceInfo();
            }
            btnCrear.setText("EDITAR");
        }
    }

    /**
     * Copies each non-null service field into its input; a null field leaves that input empty.
     */
    private void loadServiceInfo() {
        if (mService.description != null) {
            description.setText(mService.description);
        }
        if (mService.title != null) {
            title.setText(mService.title);
        }
        if (mService.resume != null) {
            resume.setText(mService.resume);
        }
        if (mService.price != null) {
            price.setText(mService.price);
        }

    }

    /**
     * Fills the offer form and shows its image, fetching the image from the local database when
     * the JSON payload has none.
     */
    private void loadOfertInfo() {
        if (mOfert.title != null) {
            title.setText(mOfert.title);
        }
        DateTime start;
        DateTime end;
        // First tries to parse the stored dates as ISO timestamps and displays them unpadded as
        // day-month-year, the shape validateNewOfert splits on "-".
        try {
            start = DateTime.parse(mOfert.startDate);
            end = DateTime.parse(mOfert.endDate);
            dateStartOfert.setText(start.dayOfMonth().get() + "-" + start.monthOfYear().get() + "-" + start.year().get());
            dateEndOfert.setText(end.dayOfMonth().get() + "-" + end.monthOfYear().get() + "-" + end.year().get());
        } catch (Exception e) {
            // Fallback for strings Joda cannot parse: it takes the part before "T" and reorders
            // its three dash-separated pieces as second-third-first.
            try {
                String[] ds = mOfert.startDate.split("T")[0].split("-");
                String[] de = mOfert.endDate.split("T")[0].split("-");
                dateStartOfert.setText(ds[1] + "-" + ds[2] + "-" + ds[0]);
                dateEndOfert.setText(de[1] + "-" + de[2] + "-" + de[0]);
            } catch (Exception e1) {
                // When even that split fails, for example on fewer than three pieces, the raw
                // strings are shown.
                dateStartOfert.setText(mOfert.startDate);
                dateEndOfert.setText(mOfert.endDate);
            }
        }
        if (mOfert.description != null) {
            description.setText(mOfert.description);
        }
        // The payload may lack the image, so the first stored ImageOferta row for this offer is
        // used instead.
        if (mOfert.image == null) {
            mOfert.image = getOfertImage();
        }
        if (mOfert.image != null) {
            // Inline Base64 data takes priority; it is decoded to bytes and loaded as a bitmap,
            // with no network call.
            if (mOfert.image.imageBase64 != null) {
                byte[] decodedString = Base64.decode(mOfert.image.imageBase64, Base64.DEFAULT);
                Glide.with(this).
                        load(decodedString).
                        asBitmap().
                        into(image);


            } else {
                // Otherwise the relative image path is appended to the base URL that ApiUtils.url
                // builds.
                if (mOfert.image.image != null) {
                    Glide.with(this)
                            .load(ApiUtils.url("http://media.example/public") + mOfert.image.image)
                            .into(image);
                }
            }

        }
    }

    /**
     * Queries ImageOferta rows whose oferta_id equals mOfert.id, ordered by id ascending, and
     * returns the one with the lowest id. It returns null when there is no row or the query
     * throws.
     */
    private ImageOferta getOfertImage() {
        try {
            QueryBuilder<ImageOferta, Integer> qb = mDbHelperImageOfert.getElement().queryBuilder();
            qb.orderBy("id", true);
            qb.where().eq("oferta_id", mOfert.id);
            PreparedQuery<ImageOferta> pq2 = qb.prepare();
            List<ImageOferta> images = mDbHelperImageOfert.getElement().query(pq2);
            if (images.size() >= 1) {
                return images.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Filled from the API response; the spinner adapter shows the same list.
     */
    List<TypeServices> mListOfTypeOfServices;
    private ArrayAdapter<TypeServices> mTypeOfServices;
    /**
     * The type sent by addService. It stays null until loadOfertsTypes succeeds, so creating a
     * service needs that response first.
     */
    TypeServices mSelectedTypeService;
    DBHelper<TypeServices, Integer> mDbHelperTypeService;

    /**
     * Downloads the service types, fills the spinner, caches each type locally and, in edit mode,
     * preselects the service's current type. Network errors only show a toast.
     */
    private void loadOfertsTypes() {
        ApiUtils.getApiInterface().getTyOfServices().enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                if (response.isSuccessful()) {
                    // The binder's unbind nulls loadingView, so this check skips view work once
                    // the views are released.
                    if (loadingView != null) {
                        mListOfTypeOfServices = Arrays.asList(response.body().mTypeServices);
                        mTypeOfServices = new ArrayAdapter<>(AddOfertActivity.this, R.layout.spinner_simple_text, mListOfTypeOfServices);
                        spinnerServiceType.setAdapter(mTypeOfServices);
                        // Defaults the selection to the first type before any user choice; this
                        // needs a non-empty list.
                        mSelectedTypeService = mListOfTypeOfServices.get(0);
                        setupSpinner();
                        for (TypeServices service : mListOfTypeOfServices) {
                            try {
                                // A failed cache write is printed and the loop moves on to the
                                // next type.
                                mDbHelperTypeService.createOrUpdate(service);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                        if (mModeEdit) {
                            // pos counts up to the matching id. Example: ids 4, 7, 9 with type 7
                            // give pos 1. With no match pos equals the size, and the spinner keeps
                            // index 0.
                            int pos = 0;
                            for (TypeServices services : mListOfTypeOfServices) {
                                if (services.id == mService.type_servicio_id) {
                                    break;
                                }
                                pos++;
                            }
                            if (pos < mListOfTypeOfServices.size()) {
                                spinnerServiceType.setSelection(pos);
                            }
                        }
                    }
                } else {
                    Toast.makeText(AddOfertActivity.this, getResources().getString(R.string.net_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                Toast.makeText(AddOfertActivity.this, getResources().getString(R.string.net_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Attached after the adapter, so each user pick updates mSelectedTypeService by position.
     */
    private void setupSpinner() {
        spinnerServiceType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSelectedTypeService = mListOfTypeOfServices.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Static, so these values are shared by every instance of the activity; the dialogs are
     * rebuilt each time selectDate runs.
     */
    private static DatePickerDialog formDatePickerDialog1;
    private static DatePickerDialog formDatePickerDialog2;
    private static int year;
    private static int month;
    private static int day;

    /**
     * Builds two date dialogs that open on today's date and show them when the start or end date
     * field is tapped.
     */
    public void selectDate(Activity activity) {
        DateTime date = DateTime.now();
        year = date.getYear();
        // Joda months run 1 to 12 and DatePickerDialog months run 0 to 11, hence the minus one.
        month = date.getMonthOfYear() - 1;
        day = date.getDayOfMonth();
        formDatePickerDialog1 = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is zero-based, so it is shifted back. Example: day 5 at month
                // index 2 shows "5-3-" followed by the year, the day-month-year text
                // validateNewOfert parses.
                dateStartOfert.setText(dayOfMonth + "-" + (month + 1) + "-" + year);
                mStart = new DateTime();
            }

        }, year, month, day);

        formDatePickerDialog2 = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                dateEndOfert.setText(dayOfMonth + "-" + (month + 1) + "-" + year);
                mEnd = new DateTime();
            }

        }, year, month, day);
        dateStartOfert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                formDatePickerDialog1.show();
            }
        });
        dateEndOfert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                formDatePickerDialog2.show();
            }
        });
    }

    /**
     * Validates and submits the form: offers go as a multipart request with an optional image,
     * services as plain fields. Success sets reload flags, sets the result and closes the screen.
     */
    public void onClickCreate() {
        if (is_ofert) {
            if (validateNewOfert()) {
                String path = null;
                // path stays null when no image was picked or the URI cannot be resolved, and the
                // request then carries no image part.
                if (currentPhotoUri != null) {
                    path = AppConstantFunctions.getPathFromUri(this, currentPhotoUri);
                }
                if (path != null) {
                    File file = new File(path);
                    // The file is wrapped as a form part named "image" with type image/jpg.
                    RequestBody reqFile = RequestBody.create(MediaType.parse("image/jpg"), file);
                    filePartLogo = MultipartBody.Part.createFormData("image", file.getName(), reqFile);
                }
                loadingDataDialogConectando();
                // Only the title is sent as a text/plain body; the other offer fields go as
                // strings.
                RequestBody name = RequestBody.create(MediaType.parse("text/plain"), title.getText().toString());
                // An id of -1 with edit flag 0 creates a new offer; the offer's id with flag 1
                // edits it. The dates go as the displayed day-month-year text.
                ApiUtils.getApiInterface().addOfert(
                        Singleton.getInstance().getmAppUser().mCode,
                        mOfert != null ? mOfert.id : -1,
                        mModeEdit ? 1 : 0,
                        placeId,
                        name,
                        description.getText().toString(),
                        dateStartOfert.getText().toString(),
                        dateEndOfert.getText().toString(),
                        path != null ? filePartLogo : null,
                        String.valueOf(mCategoryId)
                ).enqueue(new Callback<DefaultResponse>() {
                    @Override
                    public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                        if (response.isSuccessful()) {
                            if (loadingView != null) {
                                if (mModeEdit) Toast.makeText(AddOfertActivity.this, "Edición exitosa", Toast.LENGTH_LONG).show();
                                else Toast.makeText(AddOfertActivity.this, R.string.oferta_ok, Toast.LENGTH_LONG).show();
                                // Static flags that tell the listing screens to reload their data
                                // after this screen closes.
                                AppConstant.COMING_FROM_CREATE_OFERT = true;
                                AppConstant.RELOAD_OFERTS = true;
                                setResult(AppConstant.ADD_OFERT);
                                finish();
                            }
                        } else {

                            Toast.makeText(AddOfertActivity.this, R.string.error, Toast.LENGTH_LONG).show();
                        }
                        // The connecting dialog is hidden only when the app's current activity is
                        // still this screen.
                        if (Singleton.getInstance().getmNowActivity() instanceof AddOfertActivity) {
                            hideloadingDataDialogConectando();
                        }
                    }

                    @Override
                    public void onFailure(Call<DefaultResponse> call, Throwable t) {
                        Toast.makeText(AddOfertActivity.this, getResources().getString(R.string.net_error), Toast.LENGTH_LONG).show();
                        if (Singleton.getInstance().getmNowActivity() instanceof AddOfertActivity) {
                            hideloadingDataDialogConectando();
                        }
                    }
                });
            }
        } else {
            if (validateNewService()) {
                showload();
                // mSelectedTypeService must already be set by loadOfertsTypes, since its id is
                // read here.
                ApiUtils.getApiInterface().addService(
                        Singleton.getInstance().getmAppUser().mCode,
                        mService != null ? mService.id : -1,
                        mModeEdit ? 1 : 0,
                        placeId,
                        title.getText().toString(),
                        resume.getText().toString(),
                        description.getText().toString(),
                        price.getText().toString(),
                        mSelectedTypeService.id
                ).enqueue(new Callback<DefaultResponse>() {
                    @Override
                    public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                        if (response.isSuccessful()) {
                            if (mModeEdit) Toast.makeText(AddOfertActivity.this, R.string.edited_successful, Toast.LENGTH_LONG).show();
                            else Toast.makeText(AddOfertActivity.this, R.string.service_add_ok, Toast.LENGTH_LONG).show();
                            AppConstant.COMING_FROM_CREATE_OFERT = true;
                            AppConstant.RELOAD_SERV = true;
                            setResult(AppConstant.ADD_SERVICE);
                            hideload();
                            finish();
                        } else {
                            Toast.makeText(AddOfertActivity.this, R.string.error, Toast.LENGTH_LONG).show();
                        }
                        hideload();
                    }

                    @Override
                    public void onFailure(Call<DefaultResponse> call, Throwable t) {
                        Toast.makeText(AddOfertActivity.this, R.string.error, Toast.LENGTH_LONG).show();
                        hideload();
                    }
                });
            }
        }
    }

    /**
     * Requires description, title, price and summary to be non-empty; whitespace alone counts as
     * filled.
     */
    private boolean validateNewService() {
        if (description.getText().toString().isEmpty() || title.getText().toString().isEmpty() || price.getText().toString().isEmpty() || resume.getText().toString().isEmpty()) {
            Toast.makeText(AddOfertActivity.this, R.string.check_empty_field, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    private void hideload() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    private void showload() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Beyond the filled-field check, compares the two dates as day-month-year text. The year
     * decides first, then the month, then the day, and an equal date passes. Example: start
     * "28-2-Y" and end "1-3-Y" share year Y and 2 < 3, so it returns true. Text that is not three
     * numeric parts joined by "-" makes the parsing throw.
     */
    private boolean validateNewOfert() {
        if (description.getText().toString().isEmpty() || title.getText().toString().isEmpty() || dateEndOfert.getText().toString().isEmpty() || dateStartOfert.getText().toString().isEmpty()) {
            Toast.makeText(AddOfertActivity.this, R.string.check_empty_field, Toast.LENGTH_LONG).show();
            return false;
        }
        String[] start = dateStartOfert.getText().toString().split("-");
        String[] end = dateEndOfert.getText().toString().split("-");
        int startDay = Integer.parseInt(start[0]);
        int startMonth = Integer.parseInt(start[1]);
        int startYear = Integer.parseInt(start[2]);
        int endDay = Integer.parseInt(end[0]);
        int endMonth = Integer.parseInt(end[1]);
        int endYear = Integer.parseInt(end[2]);
        if (startYear > endYear) {
            Toast.makeText(AddOfertActivity.this, R.string.check_date, Toast.LENGTH_LONG).show();
            return false;
        } else {
            if (startYear < endYear) {
                return true;
            } else {
                if (startMonth > endMonth) {
                    Toast.makeText(AddOfertActivity.this, R.string.check_date, Toast.LENGTH_LONG).show();
                    return false;
                } else {
                    if (startMonth < endMonth) {
                        return true;
                    } else {
                        if (startDay > endDay) {
                            Toast.makeText(AddOfertActivity.this, R.string.check_date, Toast.LENGTH_LONG).show();
                            return false;
                        } else {
                            return true;
                        }
                    }
                }
            }
        }
    }

    public void onClickPickImage() {
        selectImageFromDevice();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Reacts only to request code 236 with a non-empty result and re-runs the check whatever
        // the grant outcome; selectImageFromDevice asks again if something is still missing.
        if (requestCode == 236 && grantResults.length > 0) {
            selectImageFromDevice();
        }
    }

    /**
     * Opens the picker only when read storage, write storage and camera are all granted. Otherwise
     * it shows a toast and requests the first missing group: write (plus camera if that is also
     * missing), or camera alone.
     */
    private void selectImageFromDevice() {
        String[] permissions = null;
        if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            }
            messagePermision(getString(R.string.storage_permissin));
            AppConstantFunctions.requestPermission(AddOfertActivity.this, permissions);
        } else {
            if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                }
                messagePermision(getString(R.string.storage_permissin));
                AppConstantFunctions.requestPermission(AddOfertActivity.this, permissions);
            } else {
                if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    permissions = new String[]{Manifest.permission.CAMERA};
                    messagePermision(getString(R.string.camera_permissin));
                    AppConstantFunctions.requestPermission(AddOfertActivity.this, permissions);
                } else {
                    // A single-image picker with folders and a camera tile; its result comes back
                    // to onActivityResult with REQUEST_PICK_IMAGE.
                    MultimediaPicker.create(AddOfertActivity.this)
                            .folderMode(true)
                            .folderTitle(getString(R.string.device)) // folder selection title
                            .imageTitle(getString(R.string.select_image)) // image selection title
                            .setOnlyImages(true) // only photos
                            .setOnlyVideos(false) // only videos
                            .single()
                            .showCamera(true) // show camera or not
                            .start(REQUEST_PICK_IMAGE);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        options.withAspectRatio(16, 9);
        options.setToolbarTitle(getString(R.string.select_image_area));
        options.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        options.setRootViewBackgroundColor(Singleton.getInstance().getContext().getResources().getColor(R.color.black));
        options.setToolbarColor(Singleton.getInstance().getContext().getResources().getColor(R.color.black));
        // Only a successful result from this screen's picker is handled; other results leave the
        // image untouched.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_IMAGE) {
            try {
                forCropImage = Uri.fromFile(imageService.createImageFile());
            } catch (IOException e) {
                e.printStackTrace();
            }
            // With RESULT_OK the picker is expected to return data holding at least one image in
            // "selectedImages"; only the first is used.
            ArrayList<Image> images = data.getParcelableArrayListExtra("selectedImages");
            File img = AppConstantFunctions.compressImage(new File(images.get(0).getPath()).getPath());
            // The compressed file's URI is what onClickCreate later turns into the upload part.
            currentPhotoUri = Uri.fromFile(img);
            Glide.with(this).load(img).into(image);
            // Slight transparency marks the preview as a newly picked image.
            image.setAlpha(Float.valueOf("0.9"));
        }
    }

    /**
     * Updates the "n/1000" counter and the hint, then keeps the description at 1000 characters or
     * fewer. Colors: over 1000 red, 101 to 999 orange, 1 to 100 and exactly 1000 black, and an
     * empty field keeps its current color.
     */
    public void textChange(SpannableStringBuilder s) {
        countText.setText(String.valueOf(s.length()) + "/1000");
        textInputDescrption.setHint(getString(R.string.descripci_n) + " " + countText.getText());
        if (s.length() > 0) {
            if (s.length() > 1000) {
                countText.setTextColor(getResources().getColor(R.color.redType));
                // Over the limit, the last character is dropped and the text set again, which
                // calls this method again. Example: 1001 characters become 1000, and the rerun
                // colors the counter black. The cursor is then placed at 998.
                String newS = s.toString().substring(0, s.length() - 1);
                if (s.length() > 1000 || s.toString().charAt(s.length() - 1) != ' ') {
                    description.setText(newS);
                    description.setSelection(newS.length() - 2);
                }
            } else if (s.length() > 100 && s.length() < 1000) {
                countText.setTextColor(getResources().getColor(R.color.orange));
            } else {
                countText.setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * Does the same for the summary with a limit of 100: lengths from 1 to 100 end black, and
     * longer text turns red and is cut back one character at a time through repeated calls.
     */
    public void textChangeResume(SpannableStringBuilder s) {
        countTextShort.setText(String.valueOf(s.length()) + "/100");
        resumeText.setHint("Descripción corta " + countTextShort.getText());
        if (s.length() > 0) {
            if (s.length() > 100) {
                countTextShort.setTextColor(getResources().getColor(R.color.redType));
                String newS = s.toString().substring(0, s.length() - 1);
                if (s.length() > 100 || s.toString().charAt(s.length() - 1) != ' ') {
                    resume.setText(newS);
                    resume.setSelection(newS.length() - 2);
                }
            } else if (s.length() > 100 && s.length() < 100) {
                countTextShort.setTextColor(getResources().getColor(R.color.orange));
            } else {
                countTextShort.setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    private void messagePermision(String ff) {
        Toast.makeText(AddOfertActivity.this, ff, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        // Editing sets the reload flag on any way out through Back, including after a delete,
        // which calls this method.
        if (mModeEdit) {
            if (is_ofert) {
                AppConstant.RELOAD_OFERTS = true;
            } else {
                AppConstant.RELOAD_SERV = true;
            }
        }
        super.onBackPressed();
    }

    public void onClickDelete() {
        // The builder comes from the application context held by Singleton and is created only
        // once.
        if (mDialogDelete == null) {
            mDialogDelete = new AlertDialog.Builder(Singleton.getInstance().getContext());
            mDialogDelete.setMessage(R.string.sure_want_delete);
            mDialogDelete.setPositiveButton(R.string.yes,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            delete();
                            dialog.cancel();
                        }
                    });


            mDialogDelete.setNegativeButton("NO",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
        }
        mDialogDelete.show();
    }

    /**
     * Deletes the offer or service being edited. mOfert or mService comes from edit mode, the only
     * mode where the delete button is visible.
     */
    private void delete() {
        showload();
        if (is_ofert) {
            ApiUtils.getApiInterface().deleteOfer(Singleton.getInstance().getmAppUser().mCode, mOfert.id).
                    enqueue(new Callback<DefaultResponse>() {
                        @Override
                        public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                            if (response.isSuccessful()) {
                                Toast.makeText(Singleton.getInstance().getContext(), R.string.ofert_deleted, Toast.LENGTH_LONG).show();
                                // After a successful delete, leaving through onBackPressed also
                                // sets the reload flag for the list.
                                onBackPressed();
                            } else {
                                Toast.makeText(Singleton.getInstance().getContext(), R.string.error_deleted, Toast.LENGTH_LONG).show();
                            }
                            hideload();
                        }

                        @Override
                        public void onFailure(Call<DefaultResponse> call, Throwable t) {
                            Toast.makeText(Singleton.getInstance().getContext(), R.string.net_error, Toast.LENGTH_LONG).show();
                            hideload();
                        }
                    });
        } else {
            ApiUtils.getApiInterface().deleteService(Singleton.getInstance().getmAppUser().mCode, mService.id).
                    enqueue(new Callback<DefaultResponse>() {
                        @Override
                        public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                            if (response.isSuccessful()) {
                                Toast.makeText(Singleton.getInstance().getContext(), R.string.serv_delete, Toast.LENGTH_LONG).show();
                                onBackPressed();
                            } else {
                                Toast.makeText(Singleton.getInstance().getContext(), R.string.error_deleted, Toast.LENGTH_LONG).show();
                            }
                            hideload();
                        }

                        @Override
                        public void onFailure(Call<DefaultResponse> call, Throwable t) {
                            Toast.makeText(Singleton.getInstance().getContext(), R.string.net_error, Toast.LENGTH_LONG).show();
                            hideload();
                        }
                    });
        }
    }
}
