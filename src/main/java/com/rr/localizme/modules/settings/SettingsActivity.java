/*
 * Runs the settings screen, where the user chooses the place database, strips stored images from
 * chosen category groups, sets night mode, and reaches contact and terms pages. A database can be
 * picked from storage through FileSelector; checkDb validates it, and a file that cannot be opened
 * is copied next to the app's cache folder. A database can also be downloaded with the system
 * DownloadManager into mF, and the end of the download is seen both by a 3-second polling loop and
 * by the static downloadReceiver. Storage permissions are checked before either path, and
 * askPermissionDownload tells onRequestPermissionsResult which path to resume. Each chosen path is
 * saved in the explorer preferences, and AppConstant.RELOAD_MAP is set so the map reloads.
 */
package com.rr.localizme.modules.settings;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.rr.localizme.R;
import com.rr.localizme.api.params.HttpParams;
import com.rr.localizme.application.BaseActivity;
import com.rr.localizme.explorer.PreferencesFactoryForExplorer;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Category;
import com.rr.localizme.models.Country;
import com.rr.localizme.models.ImagesBasic;
import com.rr.localizme.models.MetaDataDb;
import com.rr.localizme.models.Place;
import com.rr.localizme.modules.map.MapActivity;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.AppConstantFunctions;
import com.rr.localizme.util.FileSelector;
import com.rr.localizme.util.Jsonable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.joda.time.DateTime;

/**
 * Clicks on the screen's rows arrive through SettingsActivity$$ViewBinder, which calls the onClick
 * handler methods by name; the View.OnClickListener onClick method below does nothing.
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Night-mode values stored in preferences; they equal the spinner positions 0, 1 and 2, and
     * loadModoNocturno and the spinner listener translate between the two.
     */
    public static final int AUTOMATIC = 1;
    public static final int DESACTIVADO = 0;
    public static final int PERMANENT = 2;

    DownloadManager.Request request;

    TextView appVersion;
    View changeDb;
    View optimizeDb;
    View seeTerms;
    View addNewPlaces;
    LinearLayout contactEmail;
    LinearLayout contactFacebook;
    LinearLayout contactPhone1;
    LinearLayout contactPhone2;
    LinearLayout contactPhone3;
    TextView appDb;

    /**
     * Target file of the database download. It is static so that the static downloadReceiver can
     * check it and save its path even after the activity is gone.
     */
    public static File mF;

    private DownloadManager downloadManager;
    /**
     * Current night-mode value; it is saved again when the user presses back.
     */
    int isNocturno;
    private LottieAnimationView lottieView;
    RadioButton nocDesactivado;
    RadioButton nocAutomatic;
    RadioButton nocPermanent;
    RadioGroup radioGroup;
    /**
     * Helper for the image table, created lazily by optimizarDb on the configured database path
     * and reused afterwards.
     */
    DBHelper<ImagesBasic, Integer> mDbHelper;
    private DBConnection mDbConnection;
    /**
     * Country-table helper that checkDb replaces with one opened on the file under test.
     */
    private DBHelper<Country, Integer> mDbHelperDB;
    private DBHelper<Place, Integer> mDbHelperPlace;
    private Disposable mDisposable;
    /**
     * Checklist labels: index 0 is the all-categories entry, followed by one entry per parent
     * category in list order.
     */
    public CharSequence[] items;
    AlertDialog mDialogOptimize;
    AlertDialog.Builder mDialogOptimizeBuilder;
    AlertDialog mDownloadDialog;
    AlertDialog.Builder mDownloadDialogBuilder;
    private AlertDialog.Builder mDialog;

    /**
     * Preferences through which this screen saves the chosen database path and reads it back when
     * optimizing.
     */
    private PreferencesFactoryForExplorer mPf;
    private AlertDialog mDialogSelectDb;

    List<String> mModeNocturno = new ArrayList<>();
    View rootView;
    CompositeDisposable disposables = new CompositeDisposable();
    AppCompatSpinner spinnerUnidades;
    AppCompatSpinner spinnerModeNocturno;

    FileSelector mFileSelector;

    /**
     * Inflated content of the optimize dialog, holding the category grid.
     */
    View mOptimizeDb;
    /**
     * Keeps the polling loop in checkDownload alive; it is also cleared when the download's row
     * disappears from DownloadManager.
     */
    private boolean isDownload = true;
    /**
     * A no-argument Handler uses the looper of the thread that creates the activity, so the
     * polling runnables run on the main thread and may touch dialogs directly.
     */
    private final Handler mDownloadHandler = new Handler();
    int mode;
    ArrayAdapter<String> mAdapterNocturno = null;
    /**
     * Reset at the start of checkDb and set by every failure after the country helper is built.
     * Only a failure to build that helper leaves it false, and checkDbFile treats that case alone
     * as worth copying the file.
     */
    private boolean ERROR_VERSION = false;
    boolean firstimeselected = true;

    /**
     * ButterKnife.bind must run right after setContentView because every following step uses the
     * bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        initActionBar(getString(R.string.settings));
        enableBackButton();
        mFileSelector = new FileSelector(Singleton.getInstance().getContext(), "sqlite3");
        // The callback acts only when a file was really chosen and recorded in
        // AppConstant.FILE_SELECTED, which checkDbFile then reads.
        mFileSelector.onSelectedFile(selected -> {
            if (selected && AppConstant.FILE_SELECTED != null) {
                checkDbFile();
            }
        });
        // Date and time fields are appended without zero padding, so month 1 then day 12 and month
        // 11 then day 2 both give 112; two moments can therefore produce the same name.
        String s = "" + DateTime.now().year().get() + DateTime.now().monthOfYear().get() + DateTime.now().dayOfMonth().get() + DateTime.now().hourOfDay().get() + DateTime.now().minuteOfHour().get() + DateTime.now().secondOfMinute().get();
        // A new target is chosen only on a fresh start or when the static mF is null. After
        // recreation the same file is kept, so a running download still matches it.
        if (savedInstanceState == null || mF == null) {
            // The file goes into a data folder under the parent of the external cache directory.
            mF = new File(Singleton.getInstance().getContext().getExternalCacheDir().getParent() + File.separator + "data" + "/localizem" + s + ".sqlite3");
            if (mF.exists()) {
                // If that name already exists, a random UUID name is used, so the download does
                // not write over an existing file.
                mF = new File(Singleton.getInstance().getContext().getExternalCacheDir().getParent() + File.separator + "data" + "/" + UUID.randomUUID().toString() + ".sqlite3");
            }
        }
        // Entries are added in the order off, automatic, permanent, matching the night-mode
        // constants 0, 1 and 2.
        mModeNocturno.add(getString(R.string.off_noc));
        mModeNocturno.add(getString(R.string.automatic));
        mModeNocturno.add(getString(R.string.permanent));
        mAdapterNocturno = new ArrayAdapter<String>(Singleton.getInstance().getContext(), R.layout.spinner_simple_text, mModeNocturno);
        spinnerModeNocturno.setAdapter(mAdapterNocturno);
        mPf = new PreferencesFactoryForExplorer(this);
        appVersion.setText(getResources().getString(R.string.app_version));
        String dbp = Singleton.getInstance().getmPreferencesFactoryExplorer().getDbPatch();
        // When no path is stored, a placeholder text is shown instead.
        if (dbp != null) {
            appDb.setText(dbp);
        } else {
            appDb.setText(R.string.no_db_selected);
        }
        // The database-choice dialog is built up front so that onClickChangeDb and the permission
        // flow can show or cancel it at any time.
        setupDialog();
        loadModoNocturno();
        spinnerModeNocturno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection flags the map to reapply its mode, even when the value did not
                // change.
                AppConstant.CHANGE_MAP_MODE = true;
                // A position outside 0 to 2 leaves isNocturno as it was, and that value is still
                // saved.
                switch (position) {
                    case 0:
                        isNocturno = DESACTIVADO;
                        break;
                    case 1:
                        isNocturno = AUTOMATIC;
                        break;
                    case 2:
                        isNocturno = PERMANENT;
                        break;
                }
                Singleton.getInstance().getmPreferencesFactory().setModeNocturno(isNocturno);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // A global flag asks this screen to start a download when it opens; it is cleared before
        // acting, so it fires only once.
        if (AppConstant.UPDATE_TODO_TODO) {
            AppConstant.UPDATE_TODO_TODO = false;
            // Read permission is checked before write, and only one missing permission is
            // requested at a time. askPermissionDownload makes the permission result resume the
            // download rather than the file picker.
            if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    downloadDb();
                } else {
                    askPermissionDownload = true;
                    AppConstantFunctions.requestPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
            } else {
                askPermissionDownload = true;
                AppConstantFunctions.requestPermission(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
            }
        }
    }

    /**
     * Maps the stored night-mode value to a spinner position. An unknown stored value leaves the
     * spinner where it is, while isNocturno keeps that unknown value.
     */
    private void loadModoNocturno() {
        isNocturno = Singleton.getInstance().getmPreferencesFactory().modeNocturno();
        switch (isNocturno) {
            case DESACTIVADO:
                spinnerModeNocturno.setSelection(0);
                break;
            case AUTOMATIC:
                spinnerModeNocturno.setSelection(1);
                break;
            case PERMANENT:
                spinnerModeNocturno.setSelection(2);
                break;
        }
    }

    /**
     * mDialog guards the building, so the dialog and its ViewHolder are created only once. Taps
     * outside the dialog do not close it.
     */
    private void setupDialog() {
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(Singleton.getInstance().getContext());
            LayoutInflater layoutInflater =
                    LayoutInflater.from(Singleton.getInstance().getContext());
            View view = layoutInflater.inflate(R.layout.select_db_type, null, false);
            ViewHolder holder = new ViewHolder(view);
            mDialog.setTitle(R.string.configure_db);
            mDialog.setView(holder.getRootView());
            mDialogSelectDb = mDialog.create();
            mDialogSelectDb.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Returns false if opening the file as a writable database or getting its connection source
     * throws; any exception counts as not writable.
     */
    private boolean checkDbWritable(File f) {
        try {
            DBConnection connection = new DBConnection(Singleton.getInstance().getContext(), f.getPath());
            connection.getWritableDatabase();
            connection.getConnectionSource();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Relies on setupDialog having run in onCreate, since mDialogSelectDb is created there.
     */
    public void onClickChangeDb() {
        mDialogSelectDb.show();
    }

    /**
     * On first use this builds the checklist data, with mChekeds kept the same length as items;
     * for 5 parent categories both arrays have 6 slots. Later taps reuse the dialog along with its
     * check states, and show a hint snackbar before reopening it.
     */
    public void onClickOptimiza() {
        // The category lists are parsed from the bundled JSON only when they are not loaded yet,
        // so the loop below has a parent list to read.
        if (AppConstant.CATEGORIES_PARENTS == null) {
            AppConstant.CATEGORIES = Arrays.asList(Jsonable.fromJson(AppConstant.CATEGORY_BASE_JSON, Category[].class));
            AppConstant.CATEGORIES_PARENTS = Arrays.asList(Jsonable.fromJson(AppConstant.CATEGORY_PARENTS_BASE_JSON, Category[].class));
        }
        if (mDialogOptimizeBuilder == null) {
            items = new CharSequence[AppConstant.CATEGORIES_PARENTS.size() + 1];
            mChekeds = new boolean[AppConstant.CATEGORIES_PARENTS.size() + 1];
            items[0] = getString(R.string.all_categ);
            mChekeds[0] = false;
            int i = 1;
            for (Category c : AppConstant.CATEGORIES_PARENTS) {
                items[i] = c.toString();
                mChekeds[i] = false;
                i++;
            }
            mDialogOptimizeBuilder =
                    new AlertDialog.Builder(this);
            mOptimizeDb = getLayoutInflater().inflate(R.layout.model_select_categorie, null);
            // ViewHolderList binds the grid and sets its adapter, which reads items and mChekeds.
            // The holder object itself is not kept.
            new ViewHolderList(mOptimizeDb);
            mDialogOptimizeBuilder.setPositiveButton(R.string.optimize, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The database updates run in an AsyncTask, off the main thread. onPostExecute
                    // runs back on the main thread, where it hides the loader and shows the toast.
                    loadingDataDialog();
                    AsyncTask task = new AsyncTask() {
                        @Override
                        protected void onPostExecute(Object o) {
                            hideloadingDataDialog();
                            Toast.makeText(Singleton.getInstance().getContext(), R.string.db_optimize, Toast.LENGTH_LONG).show();
                            super.onPostExecute(o);
                        }

                        @Override
                        protected Object doInBackground(Object[] objects) {
                            optimizarDb();
                            return null;
                        }
                    };
                    task.execute();
                    // The task is also recorded in the global ACTIVE_TASK list.
                    AppConstant.ACTIVE_TASK.add(task);
                }
            });
            mDialogOptimizeBuilder.setView(mOptimizeDb);
            mDialogOptimize = mDialogOptimizeBuilder.create();
            mDialogOptimize.show();
        } else {
            Snackbar.make(optimizeDb, R.string.select_categoria, Snackbar.LENGTH_LONG).show();
            mDialogOptimize.show();
        }
    }

    /**
     * Selection state shared by the optimize grid and optimizarDb; index 0 is the all-categories
     * entry and index i maps to CATEGORIES_PARENTS.get(i - 1). It stays null until the optimize
     * dialog is first built.
     */
    public boolean[] mChekeds = null;

    /**
     * Rebuilds the optimize dialog as a plain multi-choice list over items and mChekeds, writing
     * each toggle into mChekeds. It shows the new dialog and then cancels the one passed in, if
     * any.
     */
    private void loadAllCheckeds(DialogInterface dialog) {
        mDialogOptimizeBuilder.setMultiChoiceItems(items, mChekeds, (dialog1, which, isChecked) -> {
            mChekeds[which] = isChecked;
        });
        mDialogOptimize = mDialogOptimizeBuilder.create();
        mDialogOptimize.show();
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /**
     * Clears the five image slots of each image record that belongs to a place in a chosen parent
     * category. Each checked index i above 0 maps to parent i - 1; then every child category of
     * that parent is visited, and each of its places has its image record rewritten. With mChekeds
     * = {false, true, false}, only the children of the first parent are processed.
     */
    private void optimizarDb() {
        if (mChekeds != null) {
            // A checked all entry marks every slot, which also changes what the grid shows the
            // next time the dialog opens.
            if (mChekeds[0]) {
                for (int x = 0; x < mChekeds.length; x++) {
                    mChekeds[x] = true;
                }
            }
            int index = 0;
            for (boolean checked : mChekeds) {
                // Index 0 has no parent category, so it is skipped here; its effect was already
                // applied above.
                if (checked && index > 0) {
                    // A SQLException is caught per parent category, so the loop moves on to the
                    // next checked group.
                    try {
                        if (mDbHelper == null) {
                            mDbHelper = new DBHelper<>(new DBConnection(this, mPf.getDbPatch()), ImagesBasic.class);
                        }
                        Category c1 = AppConstant.CATEGORIES_PARENTS.get(index - 1);
                        for (Category c : AppConstant.CATEGORIES) {
                            // Places are looked up only for categories whose parentId equals the
                            // chosen parent's id.
                            if (c != null && c.parentId == c1.id) {
                                List<Place> mPList = getPlacesByCateg(c.id);
                                ImagesBasic ib = null;
                                // getPlacesByCateg returns null rather than an empty list when a
                                // category has no places.
                                if (mPList != null) {
                                    for (Place p : mPList) {
                                        ib = getImageBasicForPlace(p.id);
                                        if (ib != null) {
                                            // The null checks only skip slots that are already
                                            // empty; createOrUpdate writes the record back in any
                                            // case.
                                            if (ib.mImage1 != null) {
                                                ib.mImage1 = null;
                                            }
                                            if (ib.mImage2 != null) {
                                                ib.mImage2 = null;
                                            }
                                            if (ib.mImage3 != null) {
                                                ib.mImage3 = null;
                                            }
                                            if (ib.mImage4 != null) {
                                                ib.mImage4 = null;
                                            }
                                            if (ib.mImage5 != null) {
                                                ib.mImage5 = null;
                                            }
                                            mDbHelper.createOrUpdate(ib);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                index++;
            }
        }
    }

    /**
     * Returns the first image record whose place_id equals placeId, using a one-row limit, or null
     * if there is none. It expects mDbHelper to be set already, as optimizarDb ensures before
     * calling.
     */
    private ImagesBasic getImageBasicForPlace(int placeId) throws SQLException {
        final QueryBuilder<ImagesBasic, Integer> mQuery = mDbHelper.getElement().queryBuilder();
        mQuery.limit(1L).where().eq("place_id", placeId);
        final PreparedQuery<ImagesBasic> mPreparedQuery = mQuery.prepare();
        final List<ImagesBasic> mPList = mDbHelper.getElement().query(mPreparedQuery);
        if (mPList.size() > 0) {
            return mPList.get(0);
        }
        return null;
    }

    /**
     * Selects only the id column, so the returned Place objects carry just their ids, which is all
     * optimizarDb reads. Returns null when nothing matches. The place helper is created lazily on
     * the configured path and reused afterwards.
     */
    private List<Place> getPlacesByCateg(int id) throws SQLException {
        if (mDbHelperPlace == null) {
            mDbHelperPlace = new DBHelper<>(new DBConnection(this, mPf.getDbPatch()), Place.class);
        }
        final QueryBuilder<Place, Integer> mQuery = mDbHelperPlace.getElement().queryBuilder();
        mQuery.selectColumns("id").where().eq("category_id", id);
        final PreparedQuery<Place> mPreparedQuery = mQuery.prepare();
        final List<Place> mPList = mDbHelperPlace.getElement().query(mPreparedQuery);
        if (mPList.size() > 0) {
            return mPList;
        }
        return null;
    }

    /**
     * Wrapping the intent in a chooser lets the user pick the browser that opens the terms page.
     */
    public void onClickSeeTerms() {
        this.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("http://terms-service.example")), getString(R.string.chose_browser)));
    }

    public void onClickAdd() {
        startActivity(new Intent(Singleton.getInstance().getContext(), AddPlacesToServerActivity.class));
    }

    /**
     * Required by View.OnClickListener; the screen's rows use the handlers wired by the binder
     * instead, so nothing happens here.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * The clicked view's id selects either the email action or one of three phone numbers; any
     * other id does nothing.
     */
    public void onClickActionContact(View v) {
        switch (v.getId()) {
            case R.id.contact_email:
                AppConstantFunctions.sendEmail(this, "soporte@contact.example", "Contacto", "");
                break;
            case R.id.contact_phone_1:
                AppConstantFunctions.makePhoneCall(this, "5550000001");
                break;
            case R.id.contact_phone_2:
                AppConstantFunctions.makePhoneCall(this, "5550000002");
                break;
            case R.id.contact_phone_3:
                AppConstantFunctions.makePhoneCall(this, "5550000003");
                break;
        }
    }

    /**
     * A plain ACTION_VIEW intent, so whichever app handles the link opens the page.
     */
    public void onClickFacebook() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://facebook.com/example.page"));
        startActivity(intent);
    }

    /**
     * Returns false when in does not exist or any exception is thrown, and true after a full copy.
     */
    private boolean copyFile(File in, File out) {
        try {
            if (in.exists()) {
                InputStream inputStream = new FileInputStream(in);
                OutputStream outputStream = new FileOutputStream(out);
                byte[] buff = new byte[1024];
                int l;
                // Only the l bytes actually read are written, so the last short chunk is copied
                // exactly; a 2500-byte file goes out as 1024 + 1024 + 452.
                while ((l = inputStream.read(buff)) > 0) {
                    outputStream.write(buff, 0, l);
                }
                inputStream.close();
                outputStream.close();
                return true;
            } else {
                return false;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Result of the background copy in checkDbFile; doInBackground writes it and onPostExecute
     * reads it.
     */
    boolean copied = false;

    /**
     * Saves night mode again, then returns by starting MapActivity and finishing this screen
     * instead of using the default back navigation.
     */
    @Override
    public void onBackPressed() {
        Singleton.getInstance().getmPreferencesFactory().setModeNocturno(isNocturno);
        Intent intent = new Intent(this, MapActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Records which action asked for storage permission: true for the download, false for the file
     * picker. onRequestPermissionsResult clears it once used.
     */
    boolean askPermissionDownload = false;

    /**
     * Answers only request code 236 with a non-empty result. It re-checks both permissions itself
     * rather than reading grantResults, and acts only when both are now granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 236) {
            if (grantResults.length > 0) {
                if (askPermissionDownload) {
                    askPermissionDownload = false;
                    if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        // The choice dialog may still be open when the download was started from
                        // it, so it is closed before downloading.
                        if (mDialogSelectDb != null) {
                            mDialogSelectDb.cancel();
                        }
                        downloadDb();
                    }
                } else {
                    if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        actionSearchDB();
                    }
                }
            }
        }
    }

    /**
     * Opens the file picker once both storage permissions are held, closing the choice dialog
     * first. Otherwise it requests the first missing permission, and a later grant leads back here
     * while askPermissionDownload is false.
     */
    private void actionSearchDB() {
        if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                mDialogSelectDb.cancel();
                mFileSelector.show();
            } else {
                AppConstantFunctions.requestPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        } else {
            AppConstantFunctions.requestPermission(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    /**
     * DownloadData runs first because it sets downloadManager and AppConstant.DOWNLOAD_ID, which
     * the cancel handlers and initDownloadListener use. A loader dialog then shows, and both its
     * button and its cancel path remove the queued download.
     */
    private void downloadDb() {
        DownloadData(HttpParams.DATABASE_URL_URI, this);
        View view = LayoutInflater.from(Singleton.getInstance().getContext())
                .inflate(R.layout.view_common_loader_dialog_no_map, null);
        ((TextView) view.findViewById(R.id.text_dialog)).setText(R.string.download_wait);
        mProgressDialog =
                new android.app.AlertDialog.Builder(Singleton.getInstance().getContext());
        mProgressDialog.setView(view);
        mProgressDialog.setPositiveButton(R.string.cancel_download, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                downloadManager.remove(AppConstant.DOWNLOAD_ID);
                if (disposables.isDisposed()) disposables.dispose();
                dialog.cancel();
            }
        }).setOnKeyListener(new DialogInterface.OnKeyListener() {
            // Returning false leaves key events to their default handling, so back cancels the
            // dialog and reaches the cancel listener.
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialog) {
                downloadManager.remove(AppConstant.DOWNLOAD_ID);
                if (disposables.isDisposed()) disposables.dispose();
                dialog.cancel();
            }
        });
        // Taps outside are ignored; only the button or back ends this dialog.
        mDialogLoading = mProgressDialog.create();
        mDialogLoading.setCanceledOnTouchOutside(false);
        loadingDataDialog();
        // Starts the polling loop and registers the completion receiver for the id just stored.
        initDownloadListener();
    }

    /**
     * Returns true only when f opens with a readable country table and a metadata row whose
     * dbVersion is at least 2. Every failure except failing to build the country helper shows its
     * own snackbar on rootView. The method replaces mDbConnection and mDbHelperDB with helpers on
     * this file.
     */
    public boolean checkDb(String f) {
        ERROR_VERSION = false;
        mDbConnection = new DBConnection(Singleton.getInstance().getContext(), f);
        try {
            mDbHelperDB = new DBHelper<>(mDbConnection, Country.class);
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        try {
            mDbHelperDB.getAll();
            try {
                DBHelper<MetaDataDb, Integer> mDb = new DBHelper<>(mDbConnection, MetaDataDb.class);
                List<MetaDataDb> mDatas = mDb.getAll();
                if (mDatas.size() > 0) {
                    MetaDataDb mMDataDb = mDatas.get(0);
                    // Only the first metadata row is read, and versions are compared as doubles,
                    // so "2" and "2.5" pass while "1.9" fails. Text that is not a number throws
                    // NumberFormatException out of this method.
                    if (mMDataDb.dbVersion != null && Double.parseDouble(mMDataDb.dbVersion) >= Double.parseDouble("2")) {
                        return true;
                    } else {
                        Snackbar.make(rootView, R.string.db_error_1, Snackbar.LENGTH_LONG).show();
                        ERROR_VERSION = true;
                        return false;
                    }
                } else {
                    // An empty metadata table is treated as a version error too.
                    ERROR_VERSION = true;
                    Snackbar.make(rootView, R.string.db_error_2, Snackbar.LENGTH_LONG).show();
                    return false;
                }
            } catch (SQLException e1) {
                ERROR_VERSION = true;
                Snackbar.make(rootView, R.string.db_error_3, Snackbar.LENGTH_LONG).show();
                e1.printStackTrace();
                return false;
            }
        } catch (SQLException e) {
            ERROR_VERSION = true;
            Snackbar.make(rootView, R.string.db_error_4, Snackbar.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * Shows a toast and an update dialog; the positive button hands off to
     * AppConstantFunctions.rateThisApp, and the negative button just closes the dialog.
     */
    private void errorAppVersion() {
        Toast.makeText(this, R.string.app_update, Toast.LENGTH_LONG).show();
        AlertDialog.Builder mBuilder =
                new AlertDialog.Builder(this);
        mBuilder.setTitle(R.string.update_app);
        mBuilder.setMessage(getResources().getString(R.string.app_update));
        mBuilder.setPositiveButton(R.string.download_app, (dialogInterface, i) -> {
            AppConstantFunctions.rateThisApp(this);
            dialogInterface.cancel();
        });
        mBuilder.setNegativeButton(R.string.later, (dialog, which) -> dialog.cancel());
        AlertDialog alertDialog = mBuilder.create();
        alertDialog.show();
    }

    /**
     * Applies checkDb's version rule to the stored database path without snackbars, returning true
     * only for a first metadata row with a dbVersion of at least 2. It opens its own connection
     * from fresh preferences rather than reusing mDbConnection.
     */
    private boolean checkApkVersion() {
        boolean canLoad = false;
        DBConnection newConnect = new DBConnection(this, new PreferencesFactoryForExplorer(this).getDbPatch());
        try {
            DBHelper<MetaDataDb, Integer> mDb = new DBHelper<>(newConnect, MetaDataDb.class);
            List<MetaDataDb> mDatas = mDb.getAll();
            if (mDatas.size() > 0) {
                MetaDataDb mMDataDb = mDatas.get(0);
                if (mMDataDb.dbVersion != null && Double.parseDouble(mMDataDb.dbVersion) >= Double.parseDouble("2")) {
                    canLoad = true;
                } else {
                    canLoad = false;
                }
            } else {
                canLoad = false;
            }
        } catch (SQLException e) {
            e.printStackTrace();
            canLoad = false;
        }
        return canLoad;
    }

    @Override
    public void onStop() {
        if (disposables.isDisposed()) disposables.dispose();
        super.onStop();
    }

    /**
     * If checkDb accepts the chosen file as it is, its path is saved and the map is flagged to
     * reload. If checkDb failed without a version error, the file is copied next to the external
     * cache folder and the copy's path is saved. A version error ends here, with checkDb's
     * snackbar already shown.
     */
    private void checkDbFile() {
        if (checkDb(AppConstant.FILE_SELECTED.getPath())) {
            AppConstant.RELOAD_MAP = true;
            mPf.setDbPath(AppConstant.FILE_SELECTED.getPath());
            Toast.makeText(Singleton.getInstance().getContext(), R.string.db_update, Toast.LENGTH_LONG).show();
        } else if (!ERROR_VERSION) {
            setDialogMessage(getString(R.string.copy_db_mess));
            loadingDataDialog();
            AsyncTask task = new AsyncTask() {
                @Override
                protected void onPostExecute(Object o) {
                    if (copied) {
                        // The copy keeps the source file name, so two picked files with the same
                        // name share one target.
                        mPf.setDbPath(Singleton.getInstance().getContext().getExternalCacheDir().getParent() + File.separator + AppConstant.FILE_SELECTED.getName());
                        AppConstant.RELOAD_MAP = true;
                        Toast.makeText(Singleton.getInstance().getContext(), R.string.db_update, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(Singleton.getInstance().getContext(), R.string.error_coping_file, Toast.LENGTH_SHORT).show();
                    }
                    hideloadingDataDialog();
                    super.onPostExecute(o);
                }

                @Override
                protected Object doInBackground(Object[] objects) {
                    // The task returns null, so the copy result reaches onPostExecute through the
                    // copied field.
                    copied = copyFile(AppConstant.FILE_SELECTED, new File(Singleton.getInstance().getContext().getExternalCacheDir().getParent() + File.separator + AppConstant.FILE_SELECTED.getName()));
                    return null;
                }
            };
            task.execute();
            AppConstant.ACTIVE_TASK.add(task);
        }
    }

    /**
     * Static receiver for DownloadManager's completion broadcast. It only reacts to the id stored
     * in AppConstant.DOWNLOAD_ID, and because it is static it works through the passed Context and
     * the static mF rather than through an activity instance.
     */
    public static BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long downloadid = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadid != -1) {
                if (downloadid == AppConstant.DOWNLOAD_ID) {
                    PreferencesFactoryForExplorer pf = new PreferencesFactoryForExplorer(context);
                    if (mF.exists()) {
                        // The prefix check means only an old database inside the app's external
                        // folder is deleted; a stored path outside that folder is left in place.
                        if (pf.getDbPatch() != null && pf.getDbPatch().startsWith(context.getExternalCacheDir().getParent() + File.separator)) {
                            File oldFile = new File(pf.getDbPatch());
                            if (oldFile.exists()) {
                                oldFile.delete();
                            }
                        }
                        AppConstant.RELOAD_MAP = true;
                        pf.setDbPath(mF.getPath());
                        Toast.makeText(context, R.string.download_complete, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, R.string.download_error, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };

    /**
     * Sets up both ways of seeing the download end. Pending polls are removed first, so only one
     * polling loop runs. Unregistering before registering avoids a double registration; when the
     * receiver was not registered, the exception is caught and logged. Nothing happens while
     * DOWNLOAD_ID is -1.
     */
    private void initDownloadListener() {
        isDownload = true;
        if (AppConstant.DOWNLOAD_ID != -1) {
            mDownloadHandler.removeCallbacksAndMessages(null);
            checkDownload();
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            try {
                unregisterReceiver(downloadReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            registerReceiver(downloadReceiver, filter);

        }
    }

    /**
     * Polls every 3 s while isDownload is true. Polling stops when DownloadStatus sees
     * STATUS_SUCCESSFUL or STATUS_FAILED and clears the flag.
     */
    private void checkDownload() {
        if (isDownload) {
            mDownloadHandler.postDelayed(() -> {
                if (isDownload) {
                    downloadStatus(AppConstant.DOWNLOAD_ID);
                }
                // Rescheduling goes through the handler rather than the stack: each run posts at
                // most one new runnable, and none once isDownload is false.
                checkDownload();
            }, 3000);
        }
    }

    /**
     * A missing row, as after the cancel button removes the download, also stops polling; the
     * cursor is closed in both cases.
     */
    private void downloadStatus(long id) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        Cursor mCursor = downloadManager.query(query);
        if (mCursor.moveToFirst()) {
            DownloadStatus(mCursor);
        } else {
            isDownload = false;
        }
        mCursor.close();
    }


    private void showNoInternetConnection(Throwable e) {
        e.printStackTrace();
    }

    /**
     * Copies a database file on a background thread while the loader shows a percentage equal to
     * out's current length times 100 over in's length; 2048 of 10240 bytes gives 20. When it
     * finishes, out existing counts as success and its path is saved. Otherwise the choice dialog
     * is built if needed and an error snackbar is shown.
     */
    class CopyDataBase extends AsyncTask {
        File mS;
        File mOut;

        public CopyDataBase(File in, File out) {
            mS = in;
            mOut = out;
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            if (values.length > 0) {
                if (values.length > 0) {
                    long val = (long) values[0];
                    // Only multiples of 5 reach the dialog, which limits updates because many 1 KB
                    // chunks report the same percentage.
                    if (val % 5 == 0) {
                        setProgressDialog((long) values[0]);
                    }
                }
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            hideloadingData();
            if (mOut.exists()) {
                mPf.setDbPath(mOut.getPath());
            } else {
                setupDialog();
                Snackbar.make(rootView, R.string.error_loading_db, Snackbar.LENGTH_LONG).show();
            }
            super.onPostExecute(o);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            try {
                if (mS.exists()) {
                    InputStream inputStream = new FileInputStream(mS);
                    OutputStream outputStream = new FileOutputStream(mOut);
                    byte[] buff = new byte[1024];
                    int l;
                    while ((l = inputStream.read(buff)) > 0) {
                        outputStream.write(buff, 0, l);
                        publishProgress((mOut.getAbsoluteFile().length() * 100) / mS.getAbsoluteFile().length());
                    }
                    inputStream.close();
                    outputStream.close();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the main thread before doInBackground, setting the message and showing the
         * loader.
         */
        @Override
        protected void onPreExecute() {
            setDialogMessage(getString(R.string.coping_db));
            loadingDataDialog();
            super.onPreExecute();
        }
    }

    /**
     * Success or failure stops polling and hides the loader. The listed pause reasons show a toast
     * while polling continues. Running and pending do nothing. The listed failure reasons reopen
     * the choice dialog so another source can be picked, and other failure reasons only close the
     * loader.
     */
    private void DownloadStatus(Cursor cursor) {

        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
        int reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
        String toastMessage = "";
        switch (status) {
            case DownloadManager.STATUS_RUNNING:
                break;

            case DownloadManager.STATUS_SUCCESSFUL:
                isDownload = false;
                hideloadingDataDialog();
                break;
            case DownloadManager.STATUS_PAUSED:
                switch (reason) {
                    case DownloadManager.PAUSED_WAITING_FOR_NETWORK:
                        toastMessage = "Descarga pausada, esperando conexi\u00f3n";
                        break;
                    case DownloadManager.PAUSED_QUEUED_FOR_WIFI:
                    case DownloadManager.PAUSED_UNKNOWN:
                        toastMessage = ("Descarga pausada");
                        break;
                    case DownloadManager.PAUSED_WAITING_TO_RETRY:
                        toastMessage = ("Descarga pausada, reintentando");
                        break;
                    // Other pause reasons return without a toast.
                    default:
                        return;
                }
                Toast.makeText(Singleton.getInstance().getContext(), toastMessage, Toast.LENGTH_SHORT).show();
                break;
            case DownloadManager.STATUS_FAILED:
                isDownload = false;
                hideloadingDataDialog();
                switch (reason) {
                    case DownloadManager.ERROR_UNKNOWN:
                    case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                    case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                        toastMessage = "Error descargando";
                        Toast.makeText(Singleton.getInstance().getContext(), toastMessage, Toast.LENGTH_SHORT).show();
                        if (disposables.isDisposed()) disposables.dispose();
                        mDialogSelectDb.show();
                        break;
                    case DownloadManager.ERROR_FILE_ERROR:
                    case DownloadManager.ERROR_HTTP_DATA_ERROR:
                    case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                    case DownloadManager.ERROR_CANNOT_RESUME:
                        Toast.makeText(Singleton.getInstance().getContext(), R.string.download_error, Toast.LENGTH_SHORT).show();
                        if (disposables.isDisposed()) disposables.dispose();
                        mDialogSelectDb.show();
                        break;
                    case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                        toastMessage = "Error, no tiene espacio en disco";
                        Toast.makeText(Singleton.getInstance().getContext(), toastMessage, Toast.LENGTH_SHORT).show();
                        if (disposables.isDisposed()) disposables.dispose();
                        mDialogSelectDb.show();
                        break;
                    case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                        if (disposables.isDisposed()) disposables.dispose();
                        mDialogSelectDb.show();
                        break;
                }
                break;
            case DownloadManager.STATUS_PENDING:
                break;
        }

    }

    /**
     * Saves the download to mF and stores its id in AppConstant.DOWNLOAD_ID, which the receiver,
     * the poller and the cancel handlers read. It also sets the downloadManager field, so it must
     * run before any status query.
     */
    private long DownloadData(Uri uri, Context context) {

        long downloadReference;

        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        request = new DownloadManager.Request(uri);
        request.setTitle(getString(R.string.download_data_base_m));
        request.setDescription(getString(R.string.download_dta_base_ser));

        request.setDestinationUri(Uri.fromFile(mF));

        downloadReference = downloadManager.enqueue(request);
        AppConstant.DOWNLOAD_ID = downloadReference;
        return downloadReference;

    }

    /**
     * Its click handlers cancel the activity's mDialogSelectDb, which setupDialog creates right
     * after this constructor returns.
     */
    public class ViewHolder {

        private View rootView;
        LinearLayout actionExplorer;
        LinearLayout actionDownload;
        LinearLayout actionNathink;

        public ViewHolder(final View v) {
            ButterKnife.bind(this, v);
            rootView = v;
            // actionSearchDB closes the choice dialog itself once permissions are held.
            actionExplorer.setOnClickListener(view ->
                    SettingsActivity.this.actionSearchDB()
            );
            actionNathink.setVisibility(View.GONE);
            // The dialog closes before the permission check; if a permission is missing,
            // askPermissionDownload routes the permission result back to downloadDb.
            actionDownload.setOnClickListener(view -> {
                mDialogSelectDb.cancel();
                if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED) {
                        downloadDb();
                    } else {
                        askPermissionDownload = true;
                        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        AppConstantFunctions.requestPermission(SettingsActivity.this, permissions);
                    }
                } else {
                    askPermissionDownload = true;
                    String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
                    AppConstantFunctions.requestPermission(SettingsActivity.this, permissions);
                }
            });
            // Calls noDb(true) on the preferences and closes the dialog; the row is hidden above,
            // so this runs only if it is shown again.
            actionNathink.setOnClickListener(view -> {
                Singleton.getInstance().getmPreferencesFactory().noDb(true);
                mDialogSelectDb.cancel();
            });
        }

        public View getRootView() {
            return rootView;
        }
    }

    /**
     * Shows the optimize checklist in a two-column grid. The adapter reads items and mChekeds from
     * the activity, so onClickOptimiza fills both before building this holder.
     */
    public class ViewHolderList {

        RecyclerView listSelectCategorie;

        AdapterForListCatgoria mD;

        ViewHolderList(View v) {
            ButterKnife.bind(this, v);
            GridLayoutManager mGrid = new GridLayoutManager(v.getContext(), 2);
            listSelectCategorie.setLayoutManager(mGrid);
            listSelectCategorie.setHasFixedSize(true);
            mD = new AdapterForListCatgoria();
            listSelectCategorie.setAdapter(mD);
        }

        public class AdapterViewHolder extends RecyclerView.ViewHolder {
            CheckBox mCheckBox;

            public AdapterViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * The old listener is removed before the checked state is set, because a recycled
             * holder's listener would otherwise write that state into the previous row's slot.
             * Checking row 0 copies its state to every other slot and redraws those rows; any
             * other row changes only its own slot.
             */
            public void setup(String text, int pos) {
                mCheckBox.setText(text);
                mCheckBox.setOnCheckedChangeListener(null);
                if (mChekeds[pos]) {
                    mCheckBox.setChecked(true);
                } else {
                    mCheckBox.setChecked(false);
                }
                mCheckBox.setOnCheckedChangeListener((compoundButton, isC) -> {
                    mChekeds[pos] = isC;
                    if (pos == 0) {
                        for (int x = 1; x < mChekeds.length; x++) {
                            // notifyItemChanged rebinds the row, so setup runs again and shows the
                            // new state without firing this listener.
                            mChekeds[x] = isC;
                            mD.notifyItemChanged(x);
                        }
                    }
                });
            }
        }

        /**
         * Position p shows items[p] and binds mChekeds[p], so both arrays must stay the same
         * length.
         */
        public class AdapterForListCatgoria extends RecyclerView.Adapter<AdapterViewHolder> {

            @Override
            public AdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new AdapterViewHolder(getLayoutInflater().inflate(R.layout.model_list_categ, parent, false));
            }

            @Override
            public void onBindViewHolder(AdapterViewHolder holder, int position) {
                holder.setup(items[position].toString(), position);
            }

            @Override
            public int getItemCount() {
                return items.length;
            }
        }
    }

    /**
     * Makes the same id and file checks as downloadReceiver, but it deletes any stored database
     * file, not only one inside the app folder.
     */
    public class DownloadBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (id != -1) {
                if (id == AppConstant.DOWNLOAD_ID) {
                    PreferencesFactoryForExplorer pf = new PreferencesFactoryForExplorer(context);
                    if (mF.exists()) {
                        if (pf.getDbPatch() != null) {
                            File oldFile = new File(pf.getDbPatch());
                            if (oldFile.exists()) oldFile.delete();
                        }
                        AppConstant.RELOAD_MAP = true;
                        pf.setDbPath(mF.getPath());
                        Toast.makeText(context, R.string.download_complete, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, R.string.download_error, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
