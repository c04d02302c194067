/*
 * Lets the user pick a database file for the app by browsing device storage. On create it lists
 * the storage roots found by reflection or getExternalFilesDirs, then searches them breadth-first
 * in the background for the default database name and checks any match. update lists a directory
 * and onBackPressed climbs back up. Large listings show 200 entries at first and add 20 more each
 * time the list is scrolled to its bottom. checkFile checks a chosen file's name and copies an
 * unwritable one into app storage with CopyDataBase, which rechecks the copy. It saves a readable
 * database to preferences and finishes.
 */
package com.rr.localizme.explorer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.rr.localizme.R;
import com.rr.localizme.application.BaseActivity;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Country;
import com.rr.localizme.util.AppConstant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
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

public class ExplorerActivity extends BaseActivity {
    private RecyclerView rvS;
    private AdapterFile adapterFile;
    private ArrayList<FileInformation> mFiles;
    //the available positioni to load more elements
    private int position = 200;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Makes the first bottom-of-list scroll event load nothing, so paging begins with the second
     * one.
     */
    boolean firstTime = true;
    /**
     * Set by the generated view binder in onCreate; its clicks reach mDownloadDB.
     */
    FloatingActionButton addDatabaseOnline;

    /**
     * Opens the set URI in an app the user picks from the system chooser.
     */
    public void mDownloadDB() {
        Intent intentw = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(""));
        startActivity(Intent.createChooser(intentw, "Chose browser"));
    }


    /**
     * Set together with mDb by foundDbLocalizem; when true the external search is skipped and
     * onPostExecute checks the found file.
     */
    boolean exist = false;
    //depth of navigation inside directories
    int count = 0;

    ArrayList<FileInformation> initialList = new ArrayList<>();
    private String internalSd;
    private String externalSd;
    File ex;
    File in;
    /**
     * Directory currently listed; starts at the primary external storage path or at the "patch"
     * intent extra.
     */
    String patch;
    String intentPatch;
    /**
     * Primary external storage root; onBackPressed compares patch with it to decide whether the
     * activity may close.
     */
    String parentPatch;
    public ArrayList<String> globalHistoryPosittion;
    public ArrayList<String> mHistoryPrevius;

    public String mHistoryNow;
    //for we not pass throw all list; For large databases
    private boolean isAll;

    DBConnection mDbConnection;
    DBHelper<Country, Integer> mDbHelper;
    PreferencesFactoryForExplorer mPreferencesFactoryForExplorer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explorer);
        //ButterKnife to bind button view
        ButterKnife.bind(this);
        initActionBar("Configurar base da datos");
        enableBackButton();

        mPreferencesFactoryForExplorer = PreferencesFactoryForExplorer.getInstance(this);

        // The adapter starts on this list, but init gives initialList a new list and refills the
        // adapter, so init must run after this line.
        adapterFile = new AdapterFile(initialList, this);

        // load the available storages
        init();
        //show Loading
        setDialogMessage("Buscando base de datos espere unos segundos...");
        loadingDataDialog();
        // loadView attaches the adapter and scroll listener before the search starts, so the
        // storage roots show under the dialog.
        loadView();
        //All heavy operations for search .db in background thread
        new AsyncTask() {
            @Override
            protected void onPostExecute(Object o) {
                // Runs on the main thread after the search, so hiding the dialog and calling
                // checkFile, which shows toasts and may start a task, happen here.
                hideloadingDataDialog();
                //If the db are previously founded
                if (exist) {
                    if (mDb != null)
                        checkFile(mDb.getPath());
                }
                super.onPostExecute(o);
            }

            @Override
            protected Object doInBackground(Object[] params) {

                // Internal storage is searched first and external storage only if nothing was
                // found there. A root is skipped when listFiles returns null, which
                // foundDbLocalizem needs because it lists the root without a check.
                if (in != null && in.exists())
                    if (in.listFiles() != null) {
                        foundDbLocalizem(in);
                    }
                if (ex != null && ex.exists() && !exist)
                    if (ex.listFiles() != null) {
                        foundDbLocalizem(ex);
                    }
                return null;
            }
        }.execute();
    }

    /**
     * Generate view list with fille explorer
     */
    private void loadView() {
        rvS = (RecyclerView) findViewById(R.id.rv_ls_files);
        LinearLayoutManager linearLayoutManagerPending = new LinearLayoutManager(this);
        rvS.setLayoutManager(linearLayoutManagerPending);
        rvS.setItemAnimator(new DefaultItemAnimator());
        rvS.setAdapter(adapterFile);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(false);
            }
        });
        refreshLayout.setColorSchemeResources(R.color.redType, R.color.blueType, R.color.greenType, R.color.blueType);

        rvS.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging only applies inside a directory; at depth 0 the list holds just the
                // storage roots.
                if (count > 0) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                            .getLayoutManager();
                    // using hack for bottom detection
                    if (layoutManager
                            .findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1
                            && !isAll) {
                        // The task is started only when the last item is fully visible and isAll
                        // is false; it appends the next page after a two-second delay.
                        if (!firstTime)
                            new HackingBackgroundTask().execute();

                        firstTime = false;
                    }
                }
            }
        });
    }


    /**
     * Database file found by the background search, meaningful only when exist is true.
     */
    File mDb;

    /**
     * This is Breadth First Search
     *
     * @param files to searching files option
     */

    private void foundDbLocalizem(File files) {
        // A FIFO queue takes shallower files before deeper ones, so a match directly in root/x is
        // found before one in root/x/y.
        Queue<File> queue = new LinkedList<File>();
        queue.addAll(Arrays.asList(files.listFiles()));
        //File tree traversal: Breadth fitst Search to get first Value
        while (!queue.isEmpty()) {
            File f = queue.remove();
            if (f.isDirectory()) {
                File[] children = f.listFiles();
                // listFiles returns null for directories that cannot be read, and those are
                // skipped.
                if (children != null)
                    queue.addAll(Arrays.asList(children));
            } else {
                if (f.getName().equals(AppConstant.DEFAULTD_DB_NAME)) {
                    mDb = f;
                    exist = true;
                    // Stops at the first file whose name equals the default name exactly, with no
                    // case folding.
                    break;
                }
            }
        }
    }

    private void init() {
        isAll = false;
        // Fills in and ex before the root entries below are built from them.
        getAllsds();
        patch = Environment.getExternalStorageDirectory().getPath();

        parentPatch = Environment.getExternalStorageDirectory().getPath();

        intentPatch = getIntent().getStringExtra("patch");

        // A "patch" extra on the starting intent replaces the default start directory.
        if (intentPatch != null)
            patch = intentPatch;
        initialList = new ArrayList<>();
        //internal storage
        if (in != null) {
            initialList.add(new FileInformation(AppConstant.STORAGE_NAME_INTERNAL, true, in.getPath(), null));
        }
        //if external storage are avaiable
        if (ex != null && ex.exists())
            initialList.add(new FileInformation(AppConstant.STORAGE_NAME_EXTERNAL, true, ex.getPath(), null));
        //if cant found storage
        if (initialList.size() == 0) {
            // With no storage root found, the list falls back to the contents of patch.
            initialList = createList(patch);
        }
        adapterFile.clear();
        adapterFile.addAll(initialList);
    }

    /**
     * Armed by the first back tap in tapTwooToOut and reset by its timer thread.
     */
    private boolean close = false;

    //Tap twice to exit
    private void tapTwooToOut() {
        if (close) {
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            Toast toast = Toast.makeText(this, "Presione de nuevo para salir", Toast.LENGTH_SHORT);
            close = true;
            toast.show();
            final int DURACION = 2000;
            Thread thr = new Thread() {
                @Override
                public void run() {
                    try {
                        // Sleeps 21 times for 100 ms each (i = 0, 100, up to 2000), about 2.1 s,
                        // before disarming close.
                        for (int i = 0; i <= DURACION; i += 100) {
                            sleep(100);
                        }
                        close = false;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            };
            thr.start();
        }
    }

    /**
     * Lists the given directory as the current one and raises the depth counter; onBackPressed
     * also calls it to move to a parent.
     */
    public void update(String patch) {
        count++;
        this.patch = patch;
        adapterFile.clear();
        adapterFile.addAll(createList(this.patch));
    }

    /**
     * Create file directory list
     */
    private ArrayList<FileInformation> createList(String patch) {
        // Each new listing restarts paging, so HackingBackgroundTask reads its next page from
        // index 200.
        position = 200;

        mFiles = GlobalMethods.getFileList(patch);

        // Example: 450 entries returns the first 200 here with isAll false. Pages then move
        // position from 200 to 220 and on up to 440. The last page returns entries 440 to 449,
        // sets position to 450 and isAll to true. With 200 or fewer entries the whole list is
        // returned and isAll is true.
        if (mFiles.size() > (position)) {
            isAll = false;

            // subList is a view of mFiles, so its entries are copied into a separate list before
            // returning.
            List<FileInformation> mFileList = mFiles.subList(0, position);
            ArrayList<FileInformation> fileInformationArrayList = new ArrayList<>();
            for (FileInformation fileInformation : mFileList) {
                fileInformationArrayList.add(fileInformation);
            }
            Log.e("Values: ", "position: " + position + " size: " + mFiles.size());
            return fileInformationArrayList;
        } else {
            isAll = true;
            // mFiles itself is returned here; with isAll true the scroll listener starts no page
            // task that reads from it.
            return mFiles;
        }
    }


    /**
     * Returns true when a Country query over a new connection to the file completes without
     * SQLException, false otherwise; it also replaces mDbConnection and mDbHelper.
     */
    public boolean checkDb(String file) {
        mDbConnection = new DBConnection(Singleton.getInstance().getContext(), file);
        try {
            mDbHelper = new DBHelper<>(mDbConnection, Country.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {
            mDbHelper.getAll();
            return true;
        } catch (SQLException sql) {
            return false;
        }
    }


    /**
     * Returns true when a writable database can be opened on the file, false on any exception; it
     * also replaces mDbConnection.
     */
    public boolean isWritable(String file) {

        try {
            mDbConnection = new DBConnection(Singleton.getInstance().getContext(), file);
            mDbConnection.getWritableDatabase();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * We move to the previous directory
     */

    @Override
    public void onBackPressed() {
        // count is the directory depth: at zero or below it resets to zero and the storage root
        // list is shown again.
        count--;
        if (count <= 0) {
            count = 0;
            init();
        } else if (patch.equals(parentPatch)) {
            if (mPreferencesFactoryForExplorer.existDb())
                super.onBackPressed();
            else {
                count = 0;
                init();
            }
        } else {
            File file = new File(patch);
            // Moves up one level; a missing file or a path with no parent sends the user back to
            // the root list.
            if (file.exists() && file.getParent() != null) {
                update(file.getParent());
            } else {
                count = 0;
                init();
            }
        }
    }

    /**
     * Accepts a file only if its name contains both "localizem" and "sqlite", ignoring case. An
     * unwritable file is copied first and checked again by CopyDataBase. A readable one is stored
     * in preferences as the chosen database and ends the activity with FROM_EXPLORER. Each
     * failure, including any exception, shows the same error toast.
     */
    private void checkFile(String sfile) {
        try {
            File file = new File(sfile);

            // Rebuilds the parent directory with a trailing separator:
            // "/sdcard/db/localizem.sqlite" splits into "", "sdcard", "db" and "localizem.sqlite",
            // and all but the last give "/sdcard/db/".
            String[] getName = file.getAbsolutePath().split(File.separator);
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < getName.length - 1; i++) {
                stringBuilder.append(getName[i]).append(File.separator);
            }

            if ((file.getName().toLowerCase().contains("localizem") && file.getName().toLowerCase().contains("sqlite"))) {
                if (!isWritable(sfile)) {
                    //para checck si es posible copiar la base de datos en el área local
                    checkWritableDb(sfile);
                } else {
                    if (checkDb(sfile)) {

                        mPreferencesFactoryForExplorer.addDataBase(new DataBaseFactory(file.getName(), stringBuilder.toString()));

                        mPreferencesFactoryForExplorer.setDbPath(sfile);
                        setResult(AppConstant.FROM_EXPLORER);
                        finish();
                    } else {
                        Toast.makeText(Singleton.getInstance().getContext(), "Error en archivo", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(Singleton.getInstance().getContext(), "Error en archivo", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Toast.makeText(Singleton.getInstance().getContext(), "Error en archivo", Toast.LENGTH_SHORT).show();
        }

    }

    //si craedb lugar predeterminado no es coneable se coneiera en el área de cache de a aplicación
    private void checkWritableDb(String in) {
        File s = new File(in);
        // The copy keeps the source file name and goes into the parent of the app's external cache
        // directory.
        File out = new File(Singleton.getInstance().getContext().getExternalCacheDir().getParent() + File.separator + s.getName());
        try {
            // Only one copy runs at a time: a running one is cancelled before the new task starts.
            if (copyDbTask != null && copyDbTask.getStatus() == AsyncTask.Status.RUNNING) {
                copyDbTask.cancel(true);
            }
        } catch (Exception ec) {
            ec.printStackTrace();
        }
        copyDbTask = new CopyDataBase(s, out);
        copyDbTask.execute();
    }

    /**
     * Copies inFile to outFile in 1024-byte chunks; returns false when inFile is missing or any
     * exception occurs.
     */
    private boolean copyFile(File inFile, File outFile) {

        try {
            if (inFile.exists()) {
                InputStream input = new FileInputStream(inFile);
                OutputStream output = new FileOutputStream(outFile);

                byte[] buffer = new byte[1024];
                int length;
                while ((length = input.read(buffer)) > 0) {
                    output.write(buffer, 0, length);
                }

                input.close();
                output.close();
                return true;
            } else {
                return false;
            }
        } catch (NullPointerException noton) {
            noton.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Latest CopyDataBase task, kept so checkWritableDb can cancel it.
     */
    AsyncTask copyDbTask;

    /**
     * Copies a database file on a worker thread while the loading dialog shows progress, then
     * rechecks the copy on the main thread.
     */
    class CopyDataBase extends AsyncTask {
        File mS;
        File mOut;

        public CopyDataBase(File in, File out) {
            mS = in;
            mOut = out;
        }

        @Override
        protected void onPostExecute(Object o) {
            hideloadingDataDialog();

            // The copy is checked only if the output file exists, and it then goes through the
            // same checkFile path.
            if (mOut.exists())
                checkFile(mOut.getPath());

            super.onPostExecute(o);
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            // Only values that are multiples of 5 and at most 100 reach the dialog, which limits
            // how often it is updated.
            if (values.length > 0 && (long) values[0] % 5 == 0 && (((long) values[0] <= 100))) {
                setProgressDialog((long) values[0]);
            }
        }

        @Override
        protected void onPreExecute() {
            setDialogMessage("Copiando base de datos esto puede tardar unos segundos...");
            loadingDataDialog();
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            try {
                if (mS.exists()) {
                    InputStream input = new FileInputStream(mS);
                    OutputStream output = new FileOutputStream(mOut);
                    byte[] buffer = new byte[1024];
                    int length;
                    long exes = 0;
                    while ((length = input.read(buffer)) > 0) {
                        output.write(buffer, 0, length);
                        // exes counts the 1024-byte chunks copied before this one, so the value is
                        // the percent already copied: a 10240-byte file publishes 0, 10, 20 and so
                        // on up to 90.
                        publishProgress(exes * 1024 * 100 / (mS.getAbsoluteFile().length()));
                        exes++;
                    }

                    input.close();
                    output.close();

                }
            } catch (NullPointerException noton) {
                noton.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result is unused; onPostExecute decides by whether the output file exists.
            return null;
        }
    }

    /**
     * Este método obtiene el correcto path de almacenamiento de la sd extraible/interna segun el caso
     *
     * @param isForRemovable When need removable true
     * @return The path
     */
    private String getStoragePath(boolean isForRemovable) {
        // The removable and emulated checks need API 21; on older versions no entry matches and
        // the loop falls through to the final return.
        File[] allFiles = ContextCompat.getExternalFilesDirs(this, null);
        String path;
        for (int c = 0; c < allFiles.length; c++) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (isForRemovable) {
                    if (Environment.isExternalStorageRemovable(allFiles[c])) {
                        path = processPath(allFiles[c].getAbsolutePath());
                        return path;
                    }
                } else {
                    if (Environment.isExternalStorageEmulated(allFiles[c])) {
                        path = processPath(allFiles[c].getAbsolutePath());
                        return path;
                    }
                }
            }
        }
        return "";
    }

    private String processPath(String str) {
        // Cuts off the app-specific tail: "/storage/emulated/0/Android/data/x/files" becomes
        // "/storage/emulated/0".
        return str.substring(0, str.toString().lastIndexOf("/Android"));
    }


    /**
     * Calls the StorageManager's getVolumeList by reflection and returns the path of the first
     * volume whose isRemovable equals is_removale, or null when none does; reflection failures are
     * thrown to the caller.
     */
    private static String getStoragePath(Context mContext, boolean is_removale) throws
            ClassNotFoundException, InvocationTargetException,
            NoSuchMethodException, IllegalAccessException {
        StorageManager sm = (StorageManager) mContext.getSystemService(Context.STORAGE_SERVICE);

        Class<?> storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
        Method getVolumeList = sm.getClass().getMethod("getVolumeList");
        Method getPath = storageVolumeClazz.getMethod("getPath");
        Method isRemovable = storageVolumeClazz.getMethod("isRemovable");
        Object result = getVolumeList.invoke(sm);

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
     * Sets in and ex from the internal and removable volume paths. Each reflection failure is
     * printed and leaves that path null. On API 21 and above a null path is then filled from
     * getExternalFilesDirs instead.
     */
    private void getAllsds() {
        try {
            internalSd = getStoragePath(this, false);
        } catch (ClassNotFoundException e1) {
            e1.printStackTrace();
        } catch (InvocationTargetException e1) {
            e1.printStackTrace();
        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        }
        try {
            externalSd = getStoragePath(this, true);
        } catch (ClassNotFoundException e1) {
            e1.printStackTrace();
        } catch (InvocationTargetException e1) {
            e1.printStackTrace();
        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        }

        if (internalSd == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            internalSd = getStoragePath(false);

        if (externalSd == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            externalSd = getStoragePath(true);
        // Both files are reset on each call, so a path that is still null leaves its File null.
        ex = null;
        in = null;

        if (externalSd != null) {
            ex = new File(externalSd);
        }
        if (internalSd != null) {
            in = new File(internalSd);
        }
    }

    /**
     * Loads the next page of mFiles after a two-second wait and appends it to the adapter, with
     * the refresh spinner showing while it runs.
     */
    private class HackingBackgroundTask extends AsyncTask<Void, Void, ArrayList<FileInformation>> {
        Activity activity = ExplorerActivity.this;
        ProgressDialog dialog = new ProgressDialog(activity);
        static final int DURACION = 2000; // 2 segundos (2000 milisegundos)

        @Override
        protected ArrayList<FileInformation> doInBackground(Void... params) {
            // Nothing is loaded at depth 0, where the list shows the storage roots.
            if (count != 0) {
                try {
                    Thread.sleep(DURACION);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Takes a full page of 20 while more than 20 entries remain past position.
                // Otherwise it takes the remainder and sets isAll, so scrolling starts no more
                // tasks.
                if (mFiles.size() > (position + 20)) {
                    List<FileInformation> fileInformationList = mFiles.subList(position, position + 20);
                    position = position + 20;
                    ArrayList<FileInformation> fileInformationArrayList = new ArrayList<>();
                    fileInformationArrayList.addAll(fileInformationList);
                    Log.e("Values: ", "position: " + position + " size: " + mFiles.size());
                    return fileInformationArrayList;
                } else if (mFiles.size() > (position)) {
                    List<FileInformation> fileInformationList = mFiles.subList(position, mFiles.size());
                    position = mFiles.size();
                    ArrayList<FileInformation> fileInformationArrayList = new ArrayList<>();
                    fileInformationArrayList.addAll(fileInformationList);
                    isAll = true;
                    Log.e("Values: ", "position: " + position + " size: " + mFiles.size());
                    return fileInformationArrayList;
                } else {
                    Log.e("Values: ", "position: " + position + " size: " + mFiles.size());
                }
            }
            // A null result, from depth 0 or from no entries left, leaves the adapter unchanged in
            // onPostExecute.
            return null;

        }

        @Override
        protected void onPreExecute() {
            refreshLayout.setRefreshing(true);
        }

        @Override
        protected void onPostExecute(ArrayList<FileInformation> mFiles) {
            super.onPostExecute(mFiles);

            if (mFiles != null)
                adapterFile.addAll(mFiles);
            refreshLayout.setRefreshing(false);
        }
    }
}
