/*
 * Runs the app's startup sequence. It prepares the database helper and lookup data, asks for
 * storage, phone-state and location permissions on Android 6.0 and later, then sets up the map
 * library before opening LoginActivity. Each step starts the next from a callback: the permission
 * result calls loadindData, whose background cleanup ends by calling initializeLibrary, and
 * onLibraryInitialized then starts the asset copies and tryCopyDB. If the bundled database cannot
 * be copied, tryCopyDB shows a dialog built from ViewHolder instead of opening login. Flags in the
 * Singleton preferences decide whether existing files under the external files folder are
 * replaced.
 */
package com.rr.localizme.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.application.BaseActivity;
import com.rr.localizme.application.MyApplication;
import com.rr.localizme.explorer.ExplorerActivity;
import com.rr.localizme.explorer.PreferencesFactoryForExplorer;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.modules.login.LoginActivity;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.AppConstantFunctions;
import com.rr.localizme.util.AppUtils;
import com.zentatec.ngx.SKDeveloperKeyException;
import com.zentatec.ngx.SKMaps;
import com.zentatec.ngx.SKMapsInitSettings;
import com.zentatec.ngx.SKMapsInitializationListener;
import com.zentatec.ngx.navigation.SKAdvisorSettings;
import com.zentatec.ngx.util.SKLogging;

import java.io.File;
import java.io.IOException;

public class SplashActivity extends BaseActivity implements SKMapsInitializationListener {

    /**
     * Byte-size units, so MEGA is 1024 × 1024 = 1,048,576 bytes.
     */
    public static final long KILO = 1024;
    public static final long MEGA = KILO * KILO;
    private static final String TAG = "SplashActivity";
    /**
     * Delay in milliseconds (2000 = 2 s) that goToMap waits before it opens the login screen.
     */
    private static final long SPLASH_DURATION = 2000;
    /**
     * Request code shared by requestPermissions and onRequestPermissionsResult; results that carry
     * any other code are ignored.
     */
    private static final int PERMISSIONS_CODE = 1;

    /**
     * Indexes into grantResults follow the order of the array passed to requestPermissions, not
     * the permission names. Reordering the request array changes which grant each index tests.
     */
    private static final int WRITE_EXTERNAL_PERMISSION_INDEX = 1;
    /**
     * With the request array in onCreate, index 1 is WRITE_EXTERNAL_STORAGE, 2 is READ_PHONE_STATE
     * and 3 is ACCESS_FINE_LOCATION; indexes 0 (READ_EXTERNAL_STORAGE) and 4
     * (ACCESS_COARSE_LOCATION) are not tested.
     */
    private static final int READ_PHONE_STATE_PERMISSION_INDEX = 2;
    private static final int LOCATION_PERMISSION_INDEX = 3;
    FrameLayout rootView;

    /**
     * Builder and dialog for the database-choice prompt shown by tryCopyDB; the ViewHolder click
     * handlers cancel mDialogSelectDb, so it must exist before any option is clicked.
     */
    AlertDialog.Builder mDialog;
    AlertDialog mDialogSelectDb;
    /**
     * onStop cancels this task only when it is set and still running.
     */
    AsyncTask copyDbTask;

    public static int newMapVersionDetected;
    /**
     * When true, the copy threads overwrite asset folders that already exist; when false they copy
     * only into folders that are missing.
     */
    private boolean update = false;
    private static int keeper;
    /**
     * Set in loadindData and read in onLibraryInitialized to log how long the map library setup
     * took.
     */
    private long startLibInitTime;
    private View rootLayout;
    PreferencesFactoryForExplorer mPf;
    DBConnection mDb;


    /**
     * The database helper and lookup data are set up before any permission prompt, and rootLayout
     * is found before goToMap can post to it. Before Android 6.0 permissions are granted at
     * install time, so startup goes straight to loadindData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ApiUtils.init();

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        loadingDataDialog();
        Singleton.getInstance().setContext(this);
        setUpDBHelper();
        initStaticValues();

        rootLayout = findViewById(R.id.root_view);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSIONS_CODE);
        } else {
            loadindData();
        }
    }

    private void initStaticValues() {

        AppConstantFunctions.GenerateMapProvincesData(this);
    }

    /**
     * Startup continues only when write storage, location and phone state were all granted.
     * Otherwise a toast is shown and this app's system settings page is opened so the user can
     * grant them, and the splash screen stays where it is.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == PERMISSIONS_CODE) {
            if (grantResults.length > 0
                    && grantResults[WRITE_EXTERNAL_PERMISSION_INDEX] == PackageManager.PERMISSION_GRANTED
                    && grantResults[LOCATION_PERMISSION_INDEX] == PackageManager.PERMISSION_GRANTED
                    && grantResults[READ_PHONE_STATE_PERMISSION_INDEX] == PackageManager.PERMISSION_GRANTED) {
                loadindData();
            } else {
                Toast.makeText(this, "Please grant all permissions in order to have a fully operative SDK", Toast.LENGTH_LONG).show();

                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        }
    }

    /**
     * The mDb == null guard means the connection, table creation and country and location loading
     * run once per activity instance.
     */
    private void setUpDBHelper() {
        if (mDb == null) {
            mDb = new DBConnection(getApplicationContext(), null);
            mDb.createTable(mDb.getConnectionSource());
            AppConstantFunctions.loadCountries();
            AppConstantFunctions.loadLocations(this);
        }
    }

    /**
     * Hides the progress dialog at once, then opens LoginActivity and finishes after
     * SPLASH_DURATION. The delay is posted through rootLayout, so it runs on the UI thread.
     */
    private void goToMap() {
        hideloadingDataDialog();
        rootLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            }
        }, SPLASH_DURATION);
    }

    /**
     * This tests resultCode, not requestCode: only a result equal to AppConstant.FROM_EXPLORER
     * moves on to login, and any other result leaves the splash screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == AppConstant.FROM_EXPLORER) {
            goToMap();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the loading state, then starts the background copy of GPX tracks and images; it
     * returns before that copy ends.
     */
    private void copyOtherResources() {
        loadingData();
        copyOtherResources2();
    }

    /**
     * Hides the progress dialog so it does not outlive the visible activity, and stops copyDbTask
     * if it is still running. Errors from cancel are only logged, so super.onStop still runs.
     */
    @Override
    public void onStop() {
        hideloadingDataDialog();
        try {
            if (copyDbTask != null && copyDbTask.getStatus() == AsyncTask.Status.RUNNING) {
                copyDbTask.cancel(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    /**
     * Runs off the UI thread. When the rewrite-maps preference is set, it sets the stored login
     * flag to false, deletes the SKMaps folder recursively and clears the flag so later starts
     * keep the folder. onPostExecute starts the map library only after the deletion has ended.
     */
    void tryDeleteSKMapsFolder() {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                try {
                    if (Singleton.getInstance().getmPreferencesFactory().getRewriteSKMaps()) {
                        Singleton.getInstance().getmPreferencesFactory().setUserLogin(false);
                        File dbFile = new File(getExternalFilesDir(null).toString() + File.separator + "SKMaps");
                        if (dbFile.exists())
                            deleteFile(dbFile);
                        Singleton.getInstance().getmPreferencesFactory().setRewriteSKMaps(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                initializeLibrary(SplashActivity.this);
                super.onPostExecute(o);
            }
        }.execute();
    }

    /**
     * Installs the bundled database on a background task. The copy runs when the rewrite-db
     * preference is set or localizem.sqlite3 is missing, and in both branches the explorer
     * preferences end up pointing at that file's path. An IOException is returned as the task
     * result rather than thrown, and onPostExecute uses it to choose between the database-choice
     * dialog and the login screen.
     */
    public void tryCopyDB() {
        AsyncTask t = new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {

                if (!getExternalCacheDir().exists()) {
                    getExternalCacheDir().mkdirs();
                }
                try {
                    File dbFile = new File(getExternalFilesDir(null).toString() + File.separator + "localizem.sqlite3");


                       if (Singleton.getInstance().getmPreferencesFactory().getRewriteDb() || !dbFile.exists()) {
                            // The old file is deleted first; then the whole data asset folder is
                            // copied into the same external files folder that dbFile lives in.
                            if (dbFile.exists()) {
                                dbFile.delete();
                            }
                            AppUtils.copyAssetsToFolder(getAssets(), "data", getExternalFilesDir(null).toString());

                            Singleton.getInstance().getmPreferencesFactoryExplorer().setDbPath(dbFile.getPath());

                            // Cleared only after a copy that raised no IOException, so a failed
                            // copy is tried again on the next start.
                            Singleton.getInstance().getmPreferencesFactory().setRewriteDb(false);
                            Singleton.getInstance().setContext(SplashActivity.this);
                        } else {
                            Singleton.getInstance().getmPreferencesFactoryExplorer().setDbPath(dbFile.getPath());
                        }
                } catch (IOException e) {
                    e.printStackTrace();
                    return e;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                // The bundled database could not be copied: the user picks where to get one.
                if (o != null) {
                    // The progress dialog is hidden first so only the choice dialog remains on
                    // screen.
                    hideloadingDataDialog();
                    mDialog = new AlertDialog.Builder(SplashActivity.this);
                    mDialog.setTitle(R.string.configure_db);
                    mDialog.setView(new ViewHolder(LayoutInflater.from(SplashActivity.this).inflate(R.layout.select_db_type, null, false)).getRootView());
                    mDialogSelectDb = mDialog.create();
                    mDialogSelectDb.setCanceledOnTouchOutside(false);
                    mDialogSelectDb.show();
                    return;
                }
                // Success path: opens login and finishes this activity 50 ms later on the main
                // thread.
                Intent loginIntent = new Intent(SplashActivity.this, LoginActivity.class);
                startActivity(loginIntent);
                new Handler().postDelayed(() -> finish(), 50);
                super.onPostExecute(o);
            }
        };
        t.execute();
        // Registers the started task in the shared AppConstant.ACTIVE_TASK collection.
        AppConstant.ACTIVE_TASK.add(t);
    }

    /**
     * Depth-first removal: a folder's children are deleted before the folder itself, because
     * File.delete cannot remove a folder that still has entries. For example,
     * SKMaps/Advisor/a.json goes first, then Advisor, then SKMaps.
     */
    void deleteFile(File file) {
        if (file.isFile())
            file.delete();
        else {
            String[] files = file.list();
            for (String file2 : files)
                deleteFile(new File(file.getPath() + File.separator + file2));
            file.delete();
        }
    }

    /**
     * Runs once permissions allow. It turns on map library logging, reads the app's manifest
     * metadata, records the start time and starts the folder cleanup, whose completion calls
     * initializeLibrary. A failed metadata lookup is only logged.
     */
    private void loadindData() {

        SKLogging.enableLogs(true);
        Bundle bundle = null;
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            bundle = ai.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            SKLogging.writeLog(TAG, "Initialize SKMaps", (byte) 0);
            startLibInitTime = System.currentTimeMillis();
            tryDeleteSKMapsFolder();

        } catch (SKDeveloperKeyException e) {
            e.printStackTrace();
        }
    }

    /**
     * All map resources live under the external files folder in SKMaps/, with preinstalled maps
     * and advisor voices in subfolders. If the library already reports itself initialized,
     * tryCopyDB starts here, and initializeSKMaps is still called with this activity as listener.
     * Returns false only when initializeSKMaps throws SKDeveloperKeyException.
     */
    public boolean initializeLibrary(Activity activity) {
        SKLogging.enableLogs(true);

        // setting the path to where the resources needed by the maps are found and the map texture
        SKMapsInitSettings mapsInitSettings = new SKMapsInitSettings();
        getExternalCacheDir().getPath();
        mapsInitSettings.setMapResourcesPath(getExternalFilesDir(null).toString() + "/SKMaps/");
        mapsInitSettings.setPreinstalledMapsPath(getExternalFilesDir(null).toString() + "/SKMaps/PreinstalledMaps/");

        SKAdvisorSettings advisorSettings = new SKAdvisorSettings();
        // setting the advisor path where the advisor content can be found
        advisorSettings.setAdvisorConfigPath(getExternalFilesDir(null).toString() + "/SKMaps/Advisor");
        // setting the resource path where the voices and configuration file can be found
        advisorSettings.setResourcePath(getExternalFilesDir(null).toString() + "/SKMaps/Advisor/Languages");
        // setting the advisor language
        advisorSettings.setLanguage(SKAdvisorSettings.SKAdvisorLanguage.LANGUAGE_EN);
        // setting the advisor voice for the text to speech module which will be used in case of missing audio resources
        advisorSettings.setAdvisorVoice("en");

        mapsInitSettings.setAdvisorSettings(advisorSettings);


            if (SKMaps.getInstance().isSKMapsInitialized()) {
                tryCopyDB();
            }
            // initializing the maps library
            try {
                SKMaps.getInstance().initializeSKMaps(getApplication(), this, mapsInitSettings);
            } catch (SKDeveloperKeyException e) {
                e.printStackTrace();
                return false;
            }
            return true;

    }

    /**
     * On success, records the map resources path and the map creator file path on MyApplication,
     * then starts both asset-copy threads and tryCopyDB. These run side by side, and tryCopyDB
     * does not wait for the copies. On failure the activity finishes and startup stops.
     */
    @Override
    public void onLibraryInitialized(boolean isSuccessful) {
        SKLogging.writeLog(TAG, " SKMaps library initialized isSuccessful= " + isSuccessful + " time= " + (System.currentTimeMillis() - startLibInitTime), (byte) 0);
        if (isSuccessful) {
            MyApplication application = ((MyApplication) getApplication());
            // For example, a resources path ending in /SKMaps/ gives
            // .../SKMaps/MapCreator/mapcreatorFile.json.
            application.setMapCreatorFilePath(SKMaps.getInstance().getMapInitSettings().getMapResourcesPath() + "MapCreator/mapcreatorFile.json");
            application.setMapResourcesDirPath(SKMaps.getInstance().getMapInitSettings().getMapResourcesPath());
            copyOtherResources();
            prepareMapCreatorFile();
            tryCopyDB();
        } else {
            finish();
        }
    }

    /**
     * Left empty; initializeLibrary itself calls tryCopyDB when isSKMapsInitialized reports true.
     */
    @Override
    public void onLibraryAlreadyInitialized() {
    }

    /**
     * Wires the three options of the database-choice dialog. Binding needs an inflated view that
     * holds all three ids, and each option first cancels mDialogSelectDb.
     */
    public class ViewHolder {

        LinearLayout actionExplorer, actionDownload, actionNathink;

        private View rootView;

        public ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;

            // Opens ExplorerActivity for a result with request code FROM_EXPLORER;
            // onActivityResult moves on only when the result code also equals FROM_EXPLORER.
            actionExplorer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialogSelectDb.cancel();
                    startActivityForResult(new Intent(Singleton.getInstance().getContext(), ExplorerActivity.class), AppConstant.FROM_EXPLORER);
                }
            });
            // Only closes the dialog; startup goes no further from this option.
            actionDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialogSelectDb.cancel();
                }
            });
            // Stores noDb(true) in the preferences, then goes to login after the usual
            // SPLASH_DURATION delay without copying a database.
            actionNathink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Singleton.getInstance().getmPreferencesFactory().noDb(true);
                    mDialogSelectDb.cancel();
                    goToMap();
                }
            });

        }

        public View getRootView() {
            return rootView;
        }
    }

    /**
     * Copies the GPX tracks and images assets into the map resources folder.
     */
    private void copyOtherResources2() {
        final String mapResourcesDirPath = SKMaps.getInstance().getMapInitSettings().getMapResourcesPath();
        Thread copyOtherResourcesThread = new Thread() {
            public void run() {
                try {
                    {
                        // Each block copies an asset folder only when its target is missing or
                        // update is set. For example, with update false and GPXTracks already
                        // present, nothing is copied for that block.
                        File initialFolder = new File(mapResourcesDirPath + "GPXTracks");
                        boolean folderExists = initialFolder.exists();
                        if (!folderExists || update) {
                            if (!folderExists)
                                initialFolder.mkdirs();
                            AppUtils.copyAssetsToFolder(getAssets(), "GPXTracks", mapResourcesDirPath + "GPXTracks");
                        }
                    }
                    {
                        File initialFolder = new File(mapResourcesDirPath + "images");
                        boolean folderExists = initialFolder.exists();
                        if (!folderExists || update) {
                            if (!folderExists)
                                initialFolder.mkdirs();
                            AppUtils.copyAssetsToFolder(getAssets(), "images", mapResourcesDirPath + "images");
                        }
                    }
                } catch (IOException f) {
                    // A copy failure is only logged. Because both blocks share one try, an
                    // exception in the GPX copy also skips the images block.
                    f.printStackTrace();
                }
            }

        };
        copyOtherResourcesThread.start();

    }

    /**
     * Copies mapcreatorFile.json into the MapCreator folder and Seattle.log into the logFile
     * folder of the map resources on a background thread. Each copy runs only when its folder is
     * missing or update is set.
     */
    private void prepareMapCreatorFile() {
        final String mapResourcesDirPath = SKMaps.getInstance().getMapInitSettings().getMapResourcesPath();
        final MyApplication application = (MyApplication) getApplication();
        Thread copyOtherResourcesThread = new Thread(() -> {
            try {
                // run the copying at background priority
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

                String folderPath = mapResourcesDirPath + "MapCreator";
                File dir = new File(folderPath);
                boolean folderExists = dir.exists();
                if (!folderExists || update) {
                    if (!folderExists) {
                        dir.mkdirs();
                    }
                    // Stores the same path that onLibraryInitialized already set, and does so
                    // before the file is copied, so the path can be read before the file exists.
                    application.setMapCreatorFilePath(folderPath + "/mapcreatorFile.json");
                    AppUtils.copyAsset(getAssets(), "MapCreator", folderPath, "mapcreatorFile.json");
                }

                {//log file
                    folderPath = mapResourcesDirPath + "logFile";

                    dir = new File(folderPath);
                    folderExists = dir.exists();
                    if (!folderExists || update) {
                        if (!folderExists)
                            dir.mkdirs();
                        AppUtils.copyAsset(getAssets(), "logFile", folderPath, "Seattle.log");
                    }

                }

            } catch (IOException f) {
                f.printStackTrace();
            }
        }

        );
        copyOtherResourcesThread.start();
    }
}
