/*
 * Lets a user build a service as a title plus a list of titled item descriptions and send it to
 * the server, either as a new service or, when MODE_EDIT is passed, as an edit of an existing one.
 * The items live in mServicio.mItems, which setupRecicler hands to the adapter; adding, editing
 * and removing all change that list and then call notifyDataSetChanged. While an existing item is
 * being changed, it is held in mItemEdit with its index in editPos. After a successful save the
 * activity sets shared AppConstant flags, returns ADD_SERVICE and finishes.
 */
package com.rr.localizme.modules.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiInterface;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponse;
import com.rr.localizme.application.BaseActivity;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Place;
import com.rr.localizme.models.Servicios;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.AppConstantFunctions;
import com.rr.localizme.util.FileSelector;
import com.rr.localizme.util.Jsonable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateServiceActivity extends BaseActivity {
    Toolbar toolbar;
    EditText title;
    RecyclerView serviceItems;
    EditText itemTitle;
    EditText itemDescription;
    Button addItem;
    FloatingActionButton saveService;
    TextInputLayout inputDescription;
    NestedScrollView scrollView;
    Button loadDataFiles;

    /**
     * Holds the item list that saveService serialises to JSON and sends as the service
     * description; in edit mode it is replaced by the stored one.
     */
    ServicioModelToSend mServicio;
    /**
     * The item currently being written: null unless editItem loaded an existing item, and reset to
     * null after each add.
     */
    ServiceItems mItemEdit;
    AdapterItemsServices mAdapter;
    /**
     * True when the intent asks for an edit; then mService is read from OFERT_DATA, and
     * saveService sends its id together with the edit flag 1.
     */
    boolean mModeEdit = false;
    private int mCategoryId;
    private Place mPlace;
    private Servicios mService;
    /**
     * Place the service belongs to, read from place_id and sent with every save; it is 0 when the
     * extra is absent.
     */
    private int placeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_service);
        ButterKnife.bind(this);
        initActionBar("Servicio");
        enableBackButton();
        mServicio = new ServicioModelToSend();
        mCategoryId = getIntent().getIntExtra("category_id", 0);
        placeId = getIntent().getIntExtra("place_id", 0);
        mModeEdit = getIntent().getBooleanExtra("MODE_EDIT", false);
        // Edit data must be loaded before setupRecicler, because loadServiceInfo replaces
        // mServicio and the adapter is handed mServicio.mItems; in the reverse order the list
        // would show the empty starting items.
        if (mModeEdit) {
            mService = (Servicios) Jsonable.fromJson(getIntent().getStringExtra("OFERT_DATA"), Servicios.class);
            loadServiceInfo();
        }
        setupRecicler();
    }

    private void loadServiceInfo() {
        // The stored service's description is the JSON of a ServicioModelToSend, the same form
        // saveService writes, so the item list is rebuilt from it.
        mServicio = (ServicioModelToSend) Jsonable.fromJson(mService.description, ServicioModelToSend.class);
        title.setText(mService.title);
    }

    private void setupRecicler() {
        mAdapter = new AdapterItemsServices();
        mAdapter.setmItems(mServicio.mItems);
        serviceItems.setLayoutManager(new LinearLayoutManager(this));
        serviceItems.setHasFixedSize(true);
        serviceItems.setAdapter(mAdapter);
    }

    /**
     * Any id other than add_item or save_service falls through and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_item:
                addItemToService();
                break;
            case R.id.save_service:
                saveServiceAction();
                break;
        }
    }

    private void saveServiceAction() {
        // A save needs at least one item and a non-empty title; otherwise only a toast is shown
        // and nothing is sent.
        if (mServicio.mItems.size() > 0 && !title.getText().toString().isEmpty()) {
            saveService();
        } else
            Toast.makeText(CreateServiceActivity.this, R.string.check_service, Toast.LENGTH_SHORT).show();
    }

    private void addItemToService() {
        // Both fields must be non-empty; otherwise the tap does nothing and shows no message.
        if (!itemTitle.getText().toString().isEmpty() && !itemDescription.getText().toString().isEmpty()) {
            if (mItemEdit == null)
                mItemEdit = new ServiceItems();
            mItemEdit.mTitle = itemTitle.getText().toString();
            mItemEdit.mDescription = itemDescription.getText().toString();

            // In edit mode, mItemEdit is already the object in the list and was changed in place
            // above, so removing it and re-adding it at editPos keeps its position. Example:
            // editing the second of three items gives editPos 1, so the item goes back at index 1.
            if (EDIT_ITEM) {
                mServicio.mItems.remove(editPos);
                mServicio.mItems.add(editPos,mItemEdit);
            }else
                mServicio.mItems.add(mItemEdit);
            mAdapter.notifyDataSetChanged();
            itemTitle.setText("");
            itemDescription.setText("");
            // Clearing the edit state here means the next add creates a fresh ServiceItems and
            // appends it to the end.
            mItemEdit = null;
            editPos = 0;
            EDIT_ITEM = false;
        }
    }

    /**
     * ServiceItems does not override equals, so remove matches this exact instance, not another
     * item with the same text.
     */
    public void removeItem(ServiceItems items) {
        mServicio.mItems.remove(items);
        mAdapter.notifyDataSetChanged();
    }

    boolean EDIT_ITEM = false;
    int editPos = 0;
    public void editItem(ServiceItems mItemEdit) {
        this.mItemEdit = mItemEdit;
        EDIT_ITEM = true;
        // As in removeItem, lastIndexOf finds the item by identity; this gives the index that
        // addItemToService later replaces.
        editPos = mServicio.mItems.lastIndexOf(mItemEdit);
        // Putting the item's text into the form lets the user change it and press add to store it
        // back.
        itemDescription.setText(this.mItemEdit.mDescription);
        itemTitle.setText(this.mItemEdit.mTitle);
        scrollView.scrollTo(scrollView.getChildCount(), 0);
    }

    private void saveService() {
        loadingDataDialog();
        ApiInterface apiInterface = ApiUtils.getApiInterface();
        // Arguments in order: the app user's code, the service id (-1 for a new service), 1 for an
        // edit or 0 for a create, the place id, the title, and the item list as JSON; the
        // remaining slots are sent as null.
        apiInterface.addService(Singleton.getInstance().getmAppUser().mCode
                , mService != null ? mService.id : -1
                , mModeEdit ? 1 : 0
                , placeId
                , title.getText().toString()
                , null
                , Jsonable.toJson(mServicio)
                , null
                , null
        ).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                if (response.isSuccessful()) {
                    if (mModeEdit)
                        Toast.makeText(Singleton.getInstance().getContext(), R.string.ok_edit, Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(Singleton.getInstance().getContext(), R.string.service_add_ok, Toast.LENGTH_LONG).show();
                    // These shared flags and the ADD_SERVICE result tell the screens behind this
                    // one to reload; EditActivity checks this result code to refresh its services
                    // tab.
                    AppConstant.COMING_FROM_CREATE_OFERT = true;
                    AppConstant.RELOAD_OFERTS = true;
                    setResult(AppConstant.ADD_SERVICE);
                    finish();
                } else
                    Toast.makeText(Singleton.getInstance().getContext(), R.string.error, Toast.LENGTH_LONG).show();
                // The loading dialog is hidden after any server reply, success or error, and in
                // onFailure when the call itself fails.
                hideloadingDataDialog();
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                Toast.makeText(Singleton.getInstance().getContext(), R.string.error, Toast.LENGTH_LONG).show();
                hideloadingDataDialog();
            }
        });
    }


    private String internalSd;
    private String externalSd;
    File externalDir;
    File internalDir;

    /**
     * Finds the root paths of the built-in and removable storage. It first tries the reflective
     * StorageManager lookup, whose exceptions are printed and swallowed. For any side still null
     * on Lollipop or later, it then uses the app's external files directories. Each non-null path
     * becomes a File; otherwise that field stays null.
     */
    private void getAllsds() {
        try {
            internalSd = getStoragePath(this, false);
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
            externalSd = getStoragePath(this, true);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        if (internalSd == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            internalSd = getStoragePath(false);
        }
        if (externalSd == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            externalSd = getStoragePath(true);
        }

        externalDir = null;
        internalDir = null;
        if (externalSd != null)
            externalDir = new File(externalSd);
        if (internalSd != null)
            internalDir = new File(internalSd);
    }

    private String getStoragePath(boolean b) {
        // getExternalFilesDirs returns one app directory per storage volume. When b is true the
        // first removable one is picked, when b is false the first emulated one, and an empty
        // string is returned when none match.
        File[] storageStack = ContextCompat.getExternalFilesDirs(CreateServiceActivity.this,null);
        for (int i = 0; i < storageStack.length; i++) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP&&b&& Environment.isExternalStorageRemovable(storageStack[i]))
                return processPath(storageStack[i].getAbsolutePath());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP&&!b&& Environment.isExternalStorageEmulated(storageStack[i]))
                return processPath(storageStack[i].getAbsolutePath());
        }
        return "";
    }

    private String processPath(String absolutePath) {
        // Cuts the path at its last /Android segment to get the volume root; for example,
        // /storage/emulated/0/Android/data/x/files becomes /storage/emulated/0.
        return (absolutePath.substring(0,absolutePath.toString().lastIndexOf("/Android")));
    }

    @SuppressWarnings("rawtypes")
    private static String getStoragePath(Context mContext, boolean is_removable) throws ClassNotFoundException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {

        StorageManager storageManager = (StorageManager) mContext.getSystemService(Context.STORAGE_SERVICE);
        // StorageManager.getVolumeList and the StorageVolume getters are reached by reflection, so
        // a device without them throws one of the declared exceptions to the caller.
        Class<?> storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");

        Method getVolumeList = storageManager.getClass().getMethod("getVolumeList");
        Method getPath = storageVolumeClazz.getMethod("getPath");
        Method isRemovable = storageVolumeClazz.getMethod("isRemovable");
        Object result = getVolumeList.invoke(storageManager);

        final int length = Array.getLength(result);
        for (int i = 0; i < length; i++) {
            Object storageVolumeElement = Array.get(result, i);
            String path = (String) getPath.invoke(storageVolumeElement);
            boolean removable = (Boolean) isRemovable.invoke(storageVolumeElement);
            // Returns the path of the first volume whose removable flag matches the request, or
            // null if no volume matches.
            if (is_removable == removable) {
                return path;
            }
        }

        return null;
    }


    /**
     * Request code that onActivityResult checks for a file picked in an outside file explorer.
     */
    private static final int FILE_TXT_FROM_EXPLORER = 6546;
    FileSelector mDialogSelectFile;

    /**
     * The selector is created once and reused. Its callback receives only a flag, so it reads the
     * picked file from the shared AppConstant.FILE_SELECTED, which onStop clears.
     */
    public void onClickLoad() {
        if (mDialogSelectFile == null) {
            mDialogSelectFile = new FileSelector(this, ".txt");
            mDialogSelectFile.onSelectedFile(selected -> {
                if (selected) {
                    if (AppConstant.FILE_SELECTED != null)
                        processTXTFile(AppConstant.FILE_SELECTED);
                }
            });
        }
        mDialogSelectFile.show();
    }

    private void processTXTFile(File selectedFile) {
        Toast.makeText(CreateServiceActivity.this, selectedFile.getName() + getString(R.string.selected_file), Toast.LENGTH_LONG).show();
        StringBuilder text = new StringBuilder();
        try {
            BufferedReader br = new BufferedReader(new FileReader(selectedFile));
            String line;

            // A newline is appended after every line, so the text ends with one even when the
            // file's last line had none.
            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
            br.close();
        } catch (IOException e) {
            // Read errors are ignored; whatever was read so far is shown
        }
        // The text only fills the description field; the user still has to press add to turn it
        // into an item.
        itemDescription.setText(text.toString());
    }

    private String PathHolder;

    @Override
    public void onActivityResult(int RC, int RQC, Intent I) {
        super.onActivityResult(RC, RQC, I);
        // The returned URI's path is tried as a file first. If no such file exists,
        // AppConstantFunctions.getUriRealPath resolves the URI, and a null result is reported in a
        // toast.
        if ((RC == FILE_TXT_FROM_EXPLORER) && (RQC == Activity.RESULT_OK)) {
            PathHolder = I.getData().getPath();
            File f = new File(PathHolder);
            if (f.exists()) {
                loadFile(f, f.getName());
            } else {
                String path = AppConstantFunctions.getUriRealPath(Singleton.getInstance().getContext(), I.getData());
                if (path != null) {
                    File fa = new File(path);
                    if (fa.exists())
                        loadFile(fa, fa.getName());
                } else
                    Toast.makeText(Singleton.getInstance().getContext(), R.string.error_loading_file, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Checks only the .txt extension, ignoring case, and reports the outcome in a toast; the file
     * is not read here.
     */
    private void loadFile(File f, String name) {
        if (name.toLowerCase().endsWith(".txt"))
            Toast.makeText(Singleton.getInstance().getContext(), "File: " + f.getPath() + " : " + name, Toast.LENGTH_LONG).show();
        else
            Toast.makeText(Singleton.getInstance().getContext(), R.string.file_not_spect, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onStop() {
        // Clearing the shared selection on every stop keeps a file picked here from being seen by
        // a later screen.
        AppConstant.FILE_SELECTED = null;
        super.onStop();
    }
}
