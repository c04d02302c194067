/*
 * Entry screen that either keeps the login and registration fragments on screen or, for a
 * logged-in user or guest, settles on a SQLite database and opens the map screen. The shared state
 * is a database path kept in the explorer preferences: goToMap tries to open that path writably,
 * copies the file into the app's external directory when it can't, checks that its metadata
 * version is at least 2, then starts MapActivity and finishes shortly after. When no usable
 * database is found, a dialog offers three sources: a storage search or file picker, a
 * DownloadManager download watched by both polling and a completion broadcast, or files bundled in
 * the app's assets. Storage permissions are requested per source, and flags record which source to
 * resume once onRequestPermissionsResult sees both permissions granted.
 */
package com.rr.localizme.modules.login;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.storage.StorageManager;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rr.localizme.R;
import com.rr.localizme.api.params.HttpParams;
import com.rr.localizme.application.BaseActivity;
import com.rr.localizme.explorer.PreferencesFactoryForExplorer;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.main.MainActivity;
import com.rr.localizme.models.Country;
import com.rr.localizme.models.MetaDataDb;
import com.rr.localizme.modules.map.MapActivity;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.AppConstantFunctions;
import com.rr.localizme.util.AppUtils;
import com.rr.localizme.util.FileSelector;
import com.stephentuso.welcome.WelcomeHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Inner classes and anonymous tasks read and write this activity's fields directly; the background
 * part of a task sets fields such as exist and mDb, and that task's onPostExecute then reads them
 * on the main thread.
 */
public class LoginActivity extends BaseActivity
{
    FrameLayout mFragmentContent;
    Intent mIntent;
    PreferencesFactoryForExplorer mPf;
    private WelcomeHelper welcomeScreen;
    /**
     * Index into mSteps of the fragment now shown; onBackPressed branches on it.
     */
    private int step;
    /**
     * Fragments setStep can show; setupSteps adds two entries, so valid indexes are 0 and 1.
     */
    List<Fragment> mSteps = new ArrayList<>();
    LoginFragmentLogin mFragmentLogin = new LoginFragmentLogin();
    LoginFragmentRegisterStep1 mFragmentRegisterStep1 = new LoginFragmentRegisterStep1();
    LoginFragmentRegisterStep2 mFragmentRegisterStep2 = new LoginFragmentRegisterStep2();
    CompositeDisposable disposables = new CompositeDisposable();
    private AlertDialog.Builder mDialog;
    private AlertDialog mDialogSelectDb;
    AlertDialog mDownloadDialog;
    AlertDialog.Builder mDownloadDialogBuilder;
    private FileSelector mFileSelector;
    private View rootView;
    private boolean copied = false;
    /**
     * Set by foundDbLocalizem when it finds a file named AppConstant.DEFAULTD_DB_NAME. Once it is
     * true, the background search in foundDBFile skips removable storage, and that search's
     * onPostExecute reads it together with mDb.
     */
    private boolean exist = false;
    private Disposable mDisposable;
    /**
     * True while the download started by startDownloadDb is being polled; checkDownload stops
     * rescheduling itself once DownloadStatus sets it to false on success or failure.
     */
    private boolean isDownload = true;
    /**
     * File found by the storage search, paired with exist.
     */
    private File mDb;
    private DBConnection mDbConnection;
    private DBHelper<Country, Integer> mDbHelperDB;
    private static final int SPLASH_DURATION = 2000;
    private boolean alreadyCheck = false;
    String mDbPath = null;
    /**
     * False until selectDb runs the first storage search; after that, the same button opens the
     * file picker directly.
     */
    boolean alreadyFind = false;
    /**
     * Records that the download button asked for a permission, so onRequestPermissionsResult
     * resumes the download; cleared when the result arrives.
     */
    boolean askPermissionDownload = false;
    /**
     * Records that the storage-search button asked for a permission, so onRequestPermissionsResult
     * resumes the search; cleared when the result arrives.
     */
    boolean askForSearchOnDevice = false;
    /**
     * Set after every storage search; errorDbVersion then also opens the file picker when the
     * found file fails the version check.
     */
    boolean comingFromSearch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState );

        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // Target of every path that leaves this screen for the map.
        mIntent = new Intent(this, MapActivity.class);
        // The selector is built with the string "sqlite3". Its callback stores the picked file as
        // the database path and runs goToMap, or reopens the source dialog when nothing was
        // picked.
        mFileSelector = new FileSelector(Singleton.getInstance().getContext(),"sqlite3");
        mFileSelector.onSelectedFile(new FileSelector.OnSelectedFile()
        {
            @Override
            public void selectedFile(boolean select)
            {
                if(select)
                {
                    if (AppConstant.FILE_SELECTED!=null)
                    {
                        Singleton.getInstance().getmPreferencesFactoryExplorer().setDbPath(AppConstant.FILE_SELECTED.getPath());
                        goToMap();
                    }
                    else
                    {
                        mDialogSelectDb.show();
                    }
                }
                else
                {
                    mDialogSelectDb.show();
                }
            }
        });
        rootView = findViewById(R.id.root_view);

        mPf = new PreferencesFactoryForExplorer(this);
        mPf.getDbPatch();

        // setupSteps has to run before setStep(0), because setStep indexes into mSteps.
        setupSteps();
        setStep(0);

        //Welcome tutorial
        if(!Singleton.getInstance().getmPreferencesFactory().isAlreadyShowTutoScreen())
        {
            Singleton.getInstance().getmPreferencesFactory().setAlreadyShowTutoScreen();
            welcomeScreen = new WelcomeHelper(this, MainActivity.class);
            welcomeScreen.show(savedInstanceState);
        }

        // Decides whether to keep the login UI or move on toward the map.
        loadindData();
    }

    /**
     * Only request code 236 is handled, and an empty grantResults array, as for an interrupted
     * request, does nothing and leaves the flags set. Instead of reading grantResults, each branch
     * re-checks read and write permission and resumes the waiting action only when both are
     * granted. Because the flag is cleared first, a user who grants only one permission has to tap
     * the action again, and that tap then asks for the other one.
     */
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if(requestCode==236 )
        {
            if (grantResults.length>0)
            {
                // The download flag is tested first, so if both flags are set only the download
                // resumes.
                if(askPermissionDownload)
                {
                    askPermissionDownload = false;
                    if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            mDialogSelectDb.cancel();
                            startDownloadDb();
                        }
                    }
                }
                else if (askForSearchOnDevice)
                {
                    askForSearchOnDevice = false;
                    if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            mDialogSelectDb.cancel();
                            // The search is resumed directly, not through selectDb, so alreadyFind
                            // is left unchanged.
                            foundDBFile();
                        }
                    }
                }
            }
        }
    }

    /**
     * Users who are neither logged in nor guests stay on the login fragments. For everyone else,
     * the fragment area is hidden and the preferences choose the route. If the no-database flag is
     * set and no database is stored, the map opens without any checks. If no database is stored,
     * goToMap tries the stored path and may copy it. If a database is stored, its version decides
     * between goToMap and errorDbVersion.
     */
    private void loadindData()
    {

        if(!Singleton.getInstance().getmPreferencesFactory().getUserLogin() && !Singleton.getInstance().getmPreferencesFactory().getInVitado())
        {
            mFragmentContent.setVisibility(View.VISIBLE);
        }
        else
        {
            mFragmentContent.setVisibility(View.GONE);

            // A stored database overrides an earlier no-database choice, so the first branch below
            // is skipped.
            if(Singleton.getInstance().getmPreferencesFactoryExplorer().existDb())
                Singleton.getInstance().getmPreferencesFactory().noDb(false);

            if(Singleton.getInstance().getmPreferencesFactory().getNoDb() && !Singleton.getInstance().getmPreferencesFactoryExplorer().existDb())
                {
                    startActivity(mIntent);
                    // finish runs 50 ms after startActivity, the same pattern that goToMap and
                    // doNathink use.
                    new Handler().postDelayed(new Runnable( )
                    {
                        @Override
                        public void run( )
                        {
                            finish( );
                        }
                    }, 50);
                }
                else if(!Singleton.getInstance().getmPreferencesFactoryExplorer().existDb())
                {
                    goToMap();
                }
                else
                {
                    if (checkDVersion())
                    {
                        goToMap();
                    }
                    else
                    {
                        errorDbVersion();
                    }
                }

        }

    }

    /**
     * Clears the stored path so the rejected file is not tried again, then shows the source
     * dialog, building it first if needed.
     */
    private void errorDbVersion()
    {
        Toast.makeText(Singleton.getInstance().getContext(),R.string.db_no_check,Toast.LENGTH_LONG).show();
        if (mDialog==null)
            setupDialog();
        Singleton.getInstance().getmPreferencesFactoryExplorer().setDbPath(null);
        mDialogSelectDb.show();

        // When the rejected file came from the storage search, the file picker also opens, and the
        // flag is reset so that a later rejection from another source only shows the dialog.
        if (comingFromSearch)
        {
            comingFromSearch = false;
            showFileSelector();
        }
    }

    private void errorAppVersion()
    {
        Toast.makeText(Singleton.getInstance().getContext(),R.string.app_update,Toast.LENGTH_LONG).show();

        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
        builder.setTitle(R.string.update_app);
        builder.setMessage(getResources().getString(R.string.app_update));
        builder.setPositiveButton(R.string.download_app, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int id)
            {
                AppConstantFunctions.rateThisApp(LoginActivity.this);
                finish();
            }
        });
        builder.setNegativeButton(R.string.later, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                goToMap();
            }
        });
        builder.create().show();
    }

    private boolean checkApkVersion()
    {
        boolean isCurrent = false;
        try
        {
            DBConnection dbConnection = new DBConnection(this,new PreferencesFactoryForExplorer(this).getDbPatch());
            DBHelper<MetaDataDb,Long> dbHelper= new DBHelper<>( dbConnection,MetaDataDb.class);
            List<MetaDataDb>list = dbHelper.getAll();
            if (list.size()>0)
            {
                MetaDataDb mMetaDataDb = list.get(0);
                if (mMetaDataDb.dbVersion!=null && Double.parseDouble(mMetaDataDb.dbVersion) >= Double.parseDouble("2"))
                    isCurrent = true;
            }
        } catch (SQLException e)
        {
            e.printStackTrace();
        }
        return isCurrent;
    }



    /**
     * The order of the adds sets the step indexes: 0 is the login fragment and 1 is the first
     * register step. The login fragment also receives a reference to this activity.
     */
    private void setupSteps()
    {
        mSteps.add( mFragmentLogin );
        mSteps.add( mFragmentRegisterStep1 );

        mFragmentLogin.setLoginActivity( this );
    }

    @Override
    protected void onSaveInstanceState( Bundle bundle )
    {
        super.onSaveInstanceState( bundle );
        // welcomeScreen exists only when the tutorial was shown in onCreate, so it may be null
        // here.
        if(welcomeScreen != null)
        {
            welcomeScreen.onSaveInstanceState( bundle );
        }
    }

    /**
     * Replaces the content of step_fragment with mSteps.get(pos), using fade animations in both
     * directions and the index as a string tag. A pos outside 0..1 throws
     * IndexOutOfBoundsException before the transaction is committed.
     */
    public void setStep( int pos )
    {
        step = pos;
        getSupportFragmentManager( )
                .beginTransaction( )
                .setCustomAnimations( android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out )
                .replace( R.id.step_fragment, mSteps.get( pos ), String.valueOf( pos ) )
                .commit( );
    }

    /**
     * Builds the source dialog once; later calls keep the same builder and dialog, so callers can
     * invoke this before showing mDialogSelectDb. Constructing the ViewHolder wires the three
     * option buttons, and touches outside the dialog do not dismiss it.
     */
    private void setupDialog()
    {
        if (mDialog==null) {
            mDialog = new AlertDialog.Builder(Singleton.getInstance().getContext());
            LayoutInflater inflater = LayoutInflater.from(Singleton.getInstance().getContext());
            LoginActivity.ViewHolder mViewHolder = new LoginActivity.ViewHolder(inflater.inflate(R.layout.select_db_type, null, false));
            mDialog.setTitle(R.string.configure_db);
            mDialog.setView(mViewHolder.getRootView());
            mDialogSelectDb = mDialog.create();
            mDialogSelectDb.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Holds the three source options of the dialog layout and attaches their click handlers once,
     * at construction.
     */
    public class ViewHolder
    {
        @Bind(R.id.action_explorer)
        LinearLayout actionExplorer;
        @Bind(R.id.action_download)
        LinearLayout actionDownload;
        @Bind(R.id.action_nathink)
        LinearLayout actionNathink;
        private View rootView;
        public ViewHolder( View v )
        {
            ButterKnife.bind( this, v );
            rootView = v;
            // Storage search or file picker, chosen inside selectDb.
            actionExplorer.setOnClickListener( new View.OnClickListener()
            {
                @Override public void onClick( View view )
                {
                    selectDb();
                }
            } );

            actionDownload.setOnClickListener( new View.OnClickListener()
            {
                @Override public void onClick( View view )
                {
                    // The download needs both storage permissions, and read is requested before
                    // write. With both granted, the source dialog closes before the download
                    // starts. Otherwise onRequestPermissionsResult starts the download once both
                    // are granted.
                    if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                    {
                        if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                        {
                            mDialogSelectDb.cancel();
                            startDownloadDb();
                        }
                        else
                        {
                            askPermissionDownload = true;
                            AppConstantFunctions.requestPermission(LoginActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                        }
                    }
                    else
                    {
                        askPermissionDownload = true;
                        AppConstantFunctions.requestPermission(LoginActivity.this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                    }
                }
            } );

            // Uses the database bundled in the app's assets.
            actionNathink.setOnClickListener( new View.OnClickListener()
            {
                @Override public void onClick( View view )
                {
                   doNathink();
                }
            } );

        }

        public View getRootView( )
        {
            return rootView;
        }
    }

    /**
     * A result code of AppConstant.FROM_EXPLORER retries goToMap with whatever path is now stored;
     * any other code only reaches the superclass.
     */
    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        // Go to map
        if(resultCode==AppConstant.FROM_EXPLORER)
            goToMap();

        super.onActivityResult( requestCode, resultCode, data );
    }

    /**
     * Opens the map once the stored database is usable. If the database opens writably, its
     * version decides between starting MapActivity, with this activity finishing 50 ms later, and
     * errorDbVersion. If it does not open writably, the file at the stored path is copied under
     * the same name into the parent of the external cache directory. CopyDataBase then stores the
     * copy's path and calls goToMap again. Example: a stored path /storage/X/localizem.sqlite3 and
     * a cache dir .../Android/data/app/cache give the copy .../Android/data/app/localizem.sqlite3.
     */
    public void goToMap()
    {
        hideloadingDataDialog();
        // Recreated from the singleton context if absent, because both branches below read the
        // stored path through it.
        if (mPf == null)
            mPf = new PreferencesFactoryForExplorer(Singleton.getInstance().getContext());

        if (checkDbWritable()) {
            hideloadingDataDialog();
            if (checkDVersion()) {
                startActivity(mIntent);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 50);
            } else
                errorDbVersion();
        } else {
            /*Copiando internal db en cache dir*/
            AssetManager assetManager = getAssets();

            String[] files = null;
            try {
                files = assetManager.list("Data");
            } catch (Exception e) {
                e.printStackTrace();
            }
            File mS = new File(mPf.getDbPatch());
            // Target is the app's external directory, one level above its external cache
            // directory, under the source file's name.
            File mOut = new File(Singleton.getInstance().getContext().getExternalCacheDir().getParent() + File.separator + mS.getName());

            try {
                // Only one copy runs at a time. A copy that is still running is cancelled, and a
                // cancelled AsyncTask skips onPostExecute, so only the newest copy goes on to
                // goToMap.
                if (copyDbTask != null && copyDbTask.getStatus() == AsyncTask.Status.RUNNING) {
                    copyDbTask.cancel(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            copyDbTask = new CopyDataBase(mS, mOut);
            copyDbTask.execute();


        }

    }

    /**
     * The copy started by goToMap, kept so that a later call can cancel it while it runs.
     */
    AsyncTask copyDbTask;

    /**
     * Copies mS to mOut in the background behind a loading dialog, then decides by whether mOut
     * exists. If it does, mOut becomes the stored path and goToMap runs again; if not, the source
     * dialog is shown with an error snackbar.
     */
    class CopyDataBase extends AsyncTask
    {
        File mS;
        File mOut;

        public CopyDataBase(File mS, File mOut)
        {
            this.mS = mS;
            this.mOut = mOut;
        }

        @Override protected void onProgressUpdate(Object[] values)
        {
            // Only progress values that are multiples of 5 are passed to setProgressDialog.
            if (values.length>0)
                if (values != null && values.length > 0)
                    if ((long) values[0] % 5 == 0)
                        setProgressDialog((Long) values[0]);
        }

        @Override
        protected void onPostExecute(Object o)
        {
            hideloadingData();
            // doInBackground swallows its exceptions and returns null, so the existence of the
            // target file is the only sign of success here.
            if (mOut.exists())
            {
                mPf.setDbPath(mOut.getPath());
                goToMap();
            }
            else
            {
                // setupDialog runs first because this branch can be reached before the dialog was
                // ever built.
                setupDialog();
                Snackbar.make(rootView, R.string.error_loading_db, Snackbar.LENGTH_LONG).show();
                mDialogSelectDb.show();
            }
            super.onPostExecute(o);
        }

        @Override
        protected Object doInBackground(Object[] objects)
        {
            try
            {
                // A missing source copies nothing, and the task still returns normally.
                if(mS.exists())
                {
                    InputStream input = new FileInputStream(mS);
                    OutputStream output = new FileOutputStream(mOut);

                    // Copies in 1024-byte chunks until read reports the end of the file.
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = input.read(buffer)) > 0) {
                        output.write(buffer, 0, length);
                        publishProgress(((mOut.getAbsoluteFile().length() / mS.getAbsoluteFile().length()) * 100));
                    }

                    input.close();
                    output.close();
                }

            }catch (NullPointerException e){
                e.printStackTrace();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            setDialogMessage("Copiando base de datos esto puede tardar unos segundos");
            loadingDataDialog();
            super.onPreExecute();
        }
    }

    /**
     * Reads the MetaDataDb rows of the database at the stored path and parses the first row's
     * dbVersion as a decimal number that must be at least 2. Examples: "2" or "2.5" pass, while
     * "1.9", a null version or an empty table fail and show a snackbar on rootView. A SQLException
     * returns false without a snackbar.
     */
    private boolean checkDVersion()
    {
        boolean isCurrent = false;
        try
        {
            DBConnection dbConnection = new DBConnection(this,new PreferencesFactoryForExplorer(this).getDbPatch());
            DBHelper<MetaDataDb,Long> dbHelper= new DBHelper<>( dbConnection,MetaDataDb.class);
            List<MetaDataDb>list = dbHelper.getAll();
            if (list.size()>0)
            {
                MetaDataDb mMetaDataDb = list.get(0);
                if (mMetaDataDb.dbVersion==null || Double.parseDouble(mMetaDataDb.dbVersion) < Double.parseDouble("2"))
                {
                    isCurrent = false;
                    Snackbar.make(rootView, "La base de datos no corresponde a esta version de la Aplicacion", Snackbar.LENGTH_LONG).show();
                }
                else {
                    isCurrent = true;
                }
            }
            else {
                isCurrent = false;
                Snackbar.make(rootView, "La base de datos no corresponde a esta version de la Aplicacion", Snackbar.LENGTH_LONG).show();
            }
        } catch (SQLException e)
        {
            e.printStackTrace();
        }
        return isCurrent;
    }

    /**
     * Returns true only when a connection to the stored path opens a writable database and yields
     * a connection source. Any exception gives false, which sends goToMap into its copy branch.
     */
    private boolean checkDbWritable()
    {
        boolean writable = false;
        try
        {
            DBConnection dbConnection = new DBConnection(Singleton.getInstance().getContext(),mPf.getDbPatch());
            dbConnection.getWritableDatabase();
            dbConnection.getConnectionSource();
            writable = true;
        }catch (Exception e){}
        return writable;
    }

    private boolean copyFile(File mS, File mOut)
    {
        boolean result = false;

        try
        {
            if(mS.exists())
            {
                InputStream input = new FileInputStream(mS);
                OutputStream output = new FileOutputStream(mOut);

                byte[] buffer = new byte[1024];
                int length;
                while ((length = input.read(buffer)) > 0) {
                    output.write(buffer, 0, length);
                }


                input.close();
                output.close();
                result = true;
            }

        }catch (NullPointerException e){
            e.printStackTrace();
            result = false;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    DownloadManager.Request request;
    private DownloadManager downloadManager;

    /**
     * The download is enqueued first, so AppConstant.DOWNLOAD_ID is already set when
     * initDownloadListener checks it. The loader dialog is then built and assigned to
     * mDialogLoading before loadingDataDialog is called, and touches outside it do not dismiss it.
     */
    private void startDownloadDb()
    {
        DownloadData(HttpParams.DATABASE_URL_URI,this);

        LayoutInflater inflater = LayoutInflater.from(Singleton.getInstance().getContext());
        View view = inflater.inflate(R.layout.view_common_loader_dialog_no_map, null);
        TextView msgDialog = (TextView) view.findViewById(R.id.text_dialog);
        msgDialog.setText(R.string.download_data_base_m);
        mProgressDialog = new android.app.AlertDialog.Builder(Singleton.getInstance().getContext());
        mProgressDialog.setView(view);
        mProgressDialog.setPositiveButton(R.string.cancel_label, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel removes the queued download by its shared id and returns the user to
                    // the source dialog.
                    downloadManager.remove(AppConstant.DOWNLOAD_ID);
                    if (disposables.isDisposed())
                        disposables.dispose();

                    dialog.cancel();
                    mDialogSelectDb.show();
                }
            })
            .setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return false;
                }
            });

        mDialogLoading = mProgressDialog.create();
        mDialogLoading.setCanceledOnTouchOutside(false);

        loadingDataDialog();

        // A failure while registering the receiver or starting polling is only logged, and the
        // loader dialog stays up.
        try
        {
            initDownloadListener();
        }
        catch (Exception e )
        {
            e.printStackTrace();
        }
    }

    /**
     * With both storage permissions, the source dialog closes; the first tap runs the automatic
     * storage search and later taps open the file picker. Without them, askForSearchOnDevice is
     * set and the missing permission is requested, read before write, and the search then starts
     * from onRequestPermissionsResult.
     */
    private void selectDb()
    {
        if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                mDialogSelectDb.cancel();

                if (!alreadyFind)
                {
                    alreadyFind = true;
                    foundDBFile();
                }
                else {
                    mFileSelector.show();
                }
            }else{
                askForSearchOnDevice = true;
                AppConstantFunctions.requestPermission(LoginActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        }
        else
        {
            askForSearchOnDevice = true;
            AppConstantFunctions.requestPermission(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    /**
     * Uses the database bundled with the app. Afterwards the source dialog closes if it is
     * showing, MapActivity starts and this activity finishes 50 ms later.
     */
    public void doNathink()
    {
        loadingDataDialog();
        AsyncTask task = new AsyncTask()
        {

            @Override
            protected void onPostExecute(Object result) {
                hideloadingDataDialog();

                if (mDialogSelectDb!=null && mDialogSelectDb.isShowing())
                    mDialogSelectDb.cancel();

                startActivity(mIntent);
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        finish();
                    }
                }, 50);
                super.onPostExecute(result);
            }

            @Override
            protected Object doInBackground(Object[] params) {
                if (!getExternalCacheDir().exists())
                    getExternalCacheDir().mkdirs();

                // The assets folder "data" is copied into the app's external files directory only
                // when localizem.sqlite3 is not already there, and that file's path is stored in
                // either case. If the copy throws IOException, the stored path is left as it was,
                // but the map still opens.
                File mOut = new File(getExternalFilesDir(null).toString()+ File.separator +"localizem.sqlite3");
                if (!mOut.exists()) {
                    try {
                        AppUtils.copyAssetsToFolder(getAssets(), "data", getExternalFilesDir(null).toString());
                        mPf.setDbPath(mOut.getPath());

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    mPf.setDbPath(mOut.getPath());
                }

                return null;
            }
        };
        task.execute();
        // The task is also added to AppConstant.ACTIVE_TASK.
        AppConstant.ACTIVE_TASK.add(task);
    }

    /**
     * Resolves the storage roots, shows a searching dialog and walks the roots in the background:
     * non-removable storage first, and removable storage only when nothing was found there. A
     * found file becomes AppConstant.FILE_SELECTED and the stored path before goToMap runs;
     * otherwise the file picker opens. comingFromSearch is set in both cases, so a version failure
     * inside goToMap reopens the picker.
     */
    private void foundDBFile()
    {
        getAllsds();
        setDialogMessage(getString(R.string.search_db));
        loadingDataDialog();

        AsyncTask task = new AsyncTask()
        {

            @Override
            protected void onPostExecute(Object result)
            {
                comingFromSearch = true;
                if (exist && mDb != null)
                {
                    AppConstant.FILE_SELECTED = mDb;
                    Singleton.getInstance().getmPreferencesFactoryExplorer().setDbPath(AppConstant.FILE_SELECTED.getPath());
                    goToMap();
                }
                else
                {
                    showFileSelector();
                }
                hideloadingDataDialog();
                super.onPostExecute(result);
            }

            @Override
            protected Object doInBackground(Object[] params) {

                // When getAllsds resolved neither root, the device's primary external storage
                // directory is searched as the removable root instead.
                if (externalSdFile!=null || internalSdFile!=null) {

                }
                else
                {
                    externalSdFile = new File(Environment.getExternalStorageDirectory().getPath());
                }
                if (internalSdFile!=null && internalSdFile.exists() && internalSdFile.listFiles()!=null) {
                    foundDbLocalizem(internalSdFile);
                }
                if (externalSdFile!=null && externalSdFile.exists() && !exist) {

                    if (externalSdFile.listFiles()!=null) {
                        foundDbLocalizem(externalSdFile);
                    }
                }
                return null;
            }
            };
        task.execute();
        AppConstant.ACTIVE_TASK.add(task);
    }

    /**
     * Breadth-first walk from root using a queue: directories add their children at the back, and
     * files are compared by exact name with AppConstant.DEFAULTD_DB_NAME. The first match sets mDb
     * and exist and ends the walk, while finding nothing leaves both unchanged. Any exception is
     * logged and also ends the walk.
     */
    private void foundDbLocalizem(File root)
    {
        try {
            if (root==null || !root.exists())
                return;

            Queue<File> fileTree = new LinkedList<File>();
            fileTree.addAll(Arrays.asList(root.listFiles()));
            while (!fileTree.isEmpty()) {

                File currentFile =  fileTree.remove();
                if (currentFile.isDirectory()) {
                    fileTree.addAll(Arrays.asList(currentFile.listFiles()));
                } else {
                    if (currentFile.getName().equals(AppConstant.DEFAULTD_DB_NAME))
                    {
                        mDb = currentFile;
                        exist = true;
                        return;
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Root paths of non-removable (internal) and removable (external) storage, refreshed on each
     * getAllsds call; the matching File fields are null when a path was not found.
     */
    private String external;
    private String internal;
    private File externalSdFile;
    private File internalSdFile;
    /**
     * Asks StorageManager through reflection first, and a reflection failure only leaves that path
     * null. On Lollipop and later, a path that is still null is retried through the app's external
     * files directories.
     */
    private void getAllsds()
    {

        try {
            internal = getStoragePath(getContext(), false );
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            external = getStoragePath(getContext(), true );
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        if (internal==null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
        {
            internal = getStoragePath( false );
        }
        if (external==null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            external = getStoragePath( true );
        }


        // Both File fields are reset before being rebuilt, so roots from an earlier search never
        // carry over.
        externalSdFile = null;
        internalSdFile = null;
        if (external!=null)
            externalSdFile = new File(external);
        if (internal!=null)
            internalSdFile = new File(internal);
    }

    /**
     * Scans the app-specific external files directories, one per storage volume, and returns the
     * first one that is removable (is_removale true) or emulated (false), cut back to its volume
     * root. Before Lollipop nothing matches. With no match the result is an empty string, not
     * null.
     */
    private String getStoragePath(boolean is_removale) {

        File[] dirs = ContextCompat.getExternalFilesDirs(getContext(), null);
        for (int i = 0; i < dirs.length; i++) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (is_removale && Environment.isExternalStorageRemovable(dirs[i])) {
                    return processPath(dirs[i].getAbsolutePath());
                }
                if (!is_removale && Environment.isExternalStorageEmulated(dirs[i])) {
                    return processPath(dirs[i].getAbsolutePath());
                }
            }
        }
        return "";
    }

    /**
     * Keeps the text before the last "/Android", so /storage/card/Android/data/x/files becomes
     * /storage/card. The path has to contain "/Android"; otherwise lastIndexOf returns -1 and
     * substring throws.
     */
    private String processPath(String path) {

        String reqDir = path.substring(0, path.toString().lastIndexOf("/Android"));
        return reqDir;
    }

    /**
     * Returns the path of the first volume whose removable flag equals is_removale, or null when
     * no volume matches. For volumes [/storage/emulated/0 non-removable, /storage/card removable],
     * true gives /storage/card and false gives /storage/emulated/0. Reflection failures propagate
     * as the declared checked exceptions.
     */
    private static String getStoragePath(Context mContext, boolean is_removale) throws ClassNotFoundException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {

        // Reads the mounted storage volumes through reflection
        StorageManager mStorageManager = (StorageManager) mContext.getSystemService(Context.STORAGE_SERVICE);
        Class<?> storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
        Method getVolumeList = mStorageManager.getClass().getMethod("getVolumeList");
        Method getPath = storageVolumeClazz.getMethod("getPath");
        Method isRemovable = storageVolumeClazz.getMethod("isRemovable");
        Object result = getVolumeList.invoke(mStorageManager);
        for (int i = 0; i < Array.getLength(result); i++) {
            Object storageVolumeElement = Array.get(result, i);
            String path = (String) getPath.invoke(storageVolumeElement);
            boolean removable = (Boolean) isRemovable.invoke(storageVolumeElement);
            if (is_removale == removable) {
                return path;
            }
        }
        return null;
    }



    /**
     * This activity serves as the Context for the storage queries.
     */
    private Context getContext()
    {
        return this;
    }

    /**
     * Opens the file picker, building a new one only if mFileSelector is null. That fallback's
     * listener calls goToMap when a file is picked but does not store the file's path itself.
     */
    private void showFileSelector()
    {

        if (mFileSelector==null)
        {
            mFileSelector = new FileSelector(Singleton.getInstance().getContext(),"sqlite3");
            mFileSelector.onSelectedFile(new FileSelector.OnSelectedFile()
            {
                @Override
                public void selectedFile(boolean select)
                {
                    if(select)
                    if (AppConstant.FILE_SELECTED!=null)
                    {
                        goToMap();
                    }
                }
            });
        }
        mFileSelector.show();
    }

    /**
     * Returns true when reading all Country rows from the database at dbPath succeeds. The
     * connection and helper are kept in mDbConnection and mDbHelperDB.
     */
    public boolean checkDb(String dbPath)
    {
        boolean result = false;
        mDbConnection = new DBConnection(Singleton.getInstance().getContext(),dbPath);
        try
        {
            mDbHelperDB = new DBHelper<>(mDbConnection, Country.class);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }

        try
        {
            mDbHelperDB.getAll();
            result = true;
        }
        catch (SQLException e) {result = false;}

        return result;
    }

    private boolean checkDbFile()
    {
        if (!AppConstant.FILE_SELECTED.getName().contains("localizem") && !AppConstant.FILE_SELECTED.getName().endsWith("sqlite"))
        {
            alreadyCheck = true;
            return false;
        }

        if (checkDb(AppConstant.FILE_SELECTED.getPath()) && checkDbWritableFromFile(AppConstant.FILE_SELECTED))
        {
            mPf.setDbPath(AppConstant.FILE_SELECTED.getPath());
            return true;
        }
        else
        {

            if (alreadyCheck)
                return false;

            alreadyCheck = true;

            setDialogMessage("Copiando Base de datos espere unos segundos por favor...");
            loadingDataDialog();
            AsyncTask task = new AsyncTask()
            {

                @Override
                protected void onPostExecute(Object result) {
                    if (copied)
                    {
                        mPf.setDbPath(Singleton.getInstance().getContext().getExternalCacheDir().getParent() + File.separator + AppConstant.FILE_SELECTED.getName());
                        goToMap();
                    }
                    else
                    {
                        Toast.makeText(Singleton.getInstance().getContext(), "Error en archivo", Toast.LENGTH_LONG).show();
                    }
                    hideloadingDataDialog();
                    super.onPostExecute(result);
                }

                @Override
                protected Object doInBackground(Object[] params) {
                    File mOut = new File(Singleton.getInstance().getContext().getExternalCacheDir().getParent() + File.separator + AppConstant.FILE_SELECTED.getName());
                    copied = copyFile(AppConstant.FILE_SELECTED,mOut);
                    return null;
                }
            };
            task.execute();
            AppConstant.ACTIVE_TASK.add(task);
            return false;
        }
    }

    private boolean checkDbWritableFromFile(File f)
    {
        boolean result = false;
        try
        {
            DBConnection dbConnection = new DBConnection(Singleton.getInstance().getContext(),f.getPath());
            dbConnection.getWritableDatabase();
            dbConnection.getConnectionSource();
            result = true;
        }catch (Exception e)
        {
            result = false;
        }
        return result;
    }

    /**
     * Starts tracking only when a download id exists, that is, when it is not -1. Polling then
     * runs through checkDownload, and a receiver listens for
     * DownloadManager.ACTION_DOWNLOAD_COMPLETE, so a success can be seen both by the poll and by
     * the broadcast.
     */
    private void initDownloadListener()
    {
        isDownload = true;
        if (AppConstant.DOWNLOAD_ID!=-1)
        {
            checkDownload();

            IntentFilter mFilter = new IntentFilter();
            mFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            registerReceiver(downloadReceiver, mFilter);
        }
    }

    /**
     * Polls every 3 seconds. Each run queries the status while isDownload holds, then calls this
     * method again; once isDownload is false that call schedules nothing, which ends the loop. The
     * first query happens 3 seconds after the first call.
     */
    private void checkDownload()
    {
        if (isDownload)
        {
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run() {
                    if (isDownload)
                        downloadStatus(AppConstant.DOWNLOAD_ID);
                    checkDownload();
                }
            },3000);
        }
    }

    /**
     * Handles completion broadcasts for the download started in DownloadData.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            long rDownload = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // A missing extra yields -1 and, like any other id, falls into the error branch, which
            // also calls goToMap.
            if (rDownload!=-1 && rDownload==AppConstant.DOWNLOAD_ID)
            {
                // This is the destination DownloadData set. If it exists it becomes the stored
                // path, and goToMap runs only while the singleton reports a LoginActivity as the
                // current activity.
                if (new File(Singleton.getInstance().getContext().getExternalCacheDir().getParent() + File.separator + "data/localizem.sqlite3").exists())
                {
                    new PreferencesFactoryForExplorer(context).setDbPath(new File(Singleton.getInstance().getContext().getExternalCacheDir().getParent() + File.separator + "data/localizem.sqlite3").getPath());
                    Toast.makeText(context, R.string.download_complete, Toast.LENGTH_SHORT).show();
                    if (Singleton.getInstance().getContext() != null && Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof LoginActivity)
                        goToMap();
                }
            }
            else
            {
                Toast.makeText(context, R.string.download_error, Toast.LENGTH_SHORT).show();
                goToMap();
            }
        }
    };

    /*Descarga la base de datos desde el servidor*/
    private long DownloadData(Uri uri,Context context)
    {
        // The destination is <parent of external cache>/data/localizem.sqlite3, the same path the
        // receiver checks. The enqueue id goes into AppConstant.DOWNLOAD_ID, which is shared by
        // the polling, the receiver and the cancel button.
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        request = new DownloadManager.Request(uri);
        request.setTitle(getString(R.string.download_data_base_m));
        request.setDescription(getString(R.string.download_dta_base_ser));
        request.setDestinationUri(Uri.fromFile(new File(context.getExternalCacheDir().getParent() + File.separator + "data/localizem.sqlite3")));
        AppConstant.DOWNLOAD_ID =  downloadManager.enqueue(request );
        return AppConstant.DOWNLOAD_ID;
    }

    /**
     * Back never reaches the superclass. On step 0 it does nothing, so back does not close this
     * activity; on step 1 it returns to the login fragment.
     */
    @Override
    public void onBackPressed() {
        switch (step) {
            case 0:
                break;
            case 1:
                setStep(0);
                break;
        }
    }

    @Override
    public void onStop() {
        // The shared picked-file reference is cleared every time this activity stops.
        AppConstant.FILE_SELECTED = null;
        super.onStop();
    }

    /**
     * Looks up the download by its id and handles the row only when the query returns one; a
     * download that was removed yields no row, and nothing happens.
     */
    private void downloadStatus(long downloaId)
    {
        DownloadManager.Query q = new DownloadManager.Query();
        q.setFilterById(downloaId);

        Cursor c = downloadManager.query(q);

        if (c.moveToFirst()) {
            DownloadStatus(c);
        }
    }

    /**
     * Successful downloads end polling and go to the map; failures end polling, show a message and
     * reopen the source dialog.
     */
    private void DownloadStatus(Cursor c)
    {

        // column for download  status
        int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));

        // column for reason code if the download failed or paused
        int reason = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON));

        // Paused, pending and running states leave isDownload true, so polling continues, and a
        // paused download shows its reason's toast again on every 3-second poll.
        switch (status) {
            case DownloadManager.STATUS_PAUSED:
                switch (reason) {
                    case DownloadManager.PAUSED_QUEUED_FOR_WIFI:
                        Toast.makeText(Singleton.getInstance().getContext(), "Descarga pausada", Toast.LENGTH_SHORT).show();
                        break;
                    case DownloadManager.PAUSED_WAITING_FOR_NETWORK:
                        Toast.makeText(Singleton.getInstance().getContext(), "Descarga pausada, esperando conexión", Toast.LENGTH_SHORT).show();
                        break;
                    case DownloadManager.PAUSED_WAITING_TO_RETRY:
                        Toast.makeText(Singleton.getInstance().getContext(), "Descarga pausada, reintentando", Toast.LENGTH_SHORT).show();
                        break;
                    case DownloadManager.PAUSED_UNKNOWN:
                        Toast.makeText(Singleton.getInstance().getContext(), "Descarga pausada", Toast.LENGTH_SHORT).show();
                        break;
                }
                break;
            case DownloadManager.STATUS_PENDING:
                break;
            case DownloadManager.STATUS_RUNNING:
                break;
            // The loading dialog is hidden before goToMap opens or copies the database at the
            // stored path.
            case DownloadManager.STATUS_SUCCESSFUL:
                hideloadingDataDialog();
                isDownload = false;
                goToMap();
                break;
            // Every failure reason stops polling. Each listed reason reopens the source dialog,
            // and all of them except ERROR_DEVICE_NOT_FOUND show a toast first. A reason not
            // listed here stops polling without reopening the dialog.
            case DownloadManager.STATUS_FAILED:
                isDownload = false;
                switch (reason) {
                    case DownloadManager.ERROR_CANNOT_RESUME:
                        Toast.makeText(Singleton.getInstance().getContext(), "Error descargando", Toast.LENGTH_SHORT).show();
                        if (disposables.isDisposed())
                            disposables.dispose();
                        mDialogSelectDb.show();
                        break;
                    case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                        if (disposables.isDisposed())
                            disposables.dispose();
                        mDialogSelectDb.show();
                        break;
                    case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                        Toast.makeText(Singleton.getInstance().getContext(), "Error descargando", Toast.LENGTH_SHORT).show();
                        if (disposables.isDisposed())
                            disposables.dispose();
                        mDialogSelectDb.show();
                        break;
                    case DownloadManager.ERROR_UNKNOWN:
                        Toast.makeText(Singleton.getInstance().getContext(), "Error descargando", Toast.LENGTH_SHORT).show();
                        if (disposables.isDisposed())
                            disposables.dispose();

                        mDialogSelectDb.show();
                        break;
                    case DownloadManager.ERROR_FILE_ERROR:
                        Toast.makeText(Singleton.getInstance().getContext(), "Error descargando", Toast.LENGTH_SHORT).show();
                        if (disposables.isDisposed())
                            disposables.dispose();

                        mDialogSelectDb.show();
                        break;
                    case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                        Toast.makeText(Singleton.getInstance().getContext(), "Error, no tiene espacio en disco", Toast.LENGTH_SHORT).show();
                        if (disposables.isDisposed())
                            disposables.dispose();

                        mDialogSelectDb.show();
                        break;
                    case DownloadManager.ERROR_HTTP_DATA_ERROR:
                        Toast.makeText(Singleton.getInstance().getContext(), "Error descargando", Toast.LENGTH_SHORT).show();
                        if (disposables.isDisposed())
                            disposables.dispose();

                        mDialogSelectDb.show();
                        break;
                    case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                        Toast.makeText(Singleton.getInstance().getContext(), "Error descargando", Toast.LENGTH_SHORT).show();
                        if (disposables.isDisposed())
                            disposables.dispose();

                        mDialogSelectDb.show();
                        break;
                    case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                        Toast.makeText(Singleton.getInstance().getContext(), "Error descargando", Toast.LENGTH_SHORT).show();
                        if (disposables.isDisposed())
                            disposables.dispose();

                        mDialogSelectDb.show();
                        break;
                }
                break;
        }
    }


}
