/*
 * Lets the signed-in user view and edit their profile. onCreate binds views, fills them from the
 * user held by Singleton, loads countries from the API and fills the phone-code spinner from a
 * local list. SaveUserAction copies edited text into mE and posts it via saveDataOnServer, which
 * stores the user in preferences on success. selectImage opens a picker or requests permissions,
 * and the picked image goes through a square UCrop step in onActivityResult before being uploaded
 * as multipart. The fields mE, mDialCode, imageBase64, forCropImage and currentPhotoUri carry
 * state between these callbacks.
 */
package com.rr.localizme.modules.user;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatSpinner;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponse;
import com.rr.localizme.api.http.DefaultResponseCountries;
import com.rr.localizme.application.BaseActivity;
import com.rr.localizme.infraestructure.services.ImageService;
import com.rr.localizme.infraestructure.services.ImageServiceImpl;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Country;
import com.rr.localizme.models.LoginUser;
import com.rr.localizme.models.User;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.AppConstantFunctions;
import com.yalantis.ucrop.UCrop;
import com.zet.enterprises.multimediapicker.MultimediaPicker;
import com.zet.enterprises.multimediapicker.model.Image;

import io.michaelrocks.callmemaybe.CallMeMaybe;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class ConfigUserActivity extends BaseActivity {
    private static final int REQUEST_TAKE_PHOTO = 2;
    EditText userEmail;
    EditText userName;
    EditText userLastName;
    EditText userPhoneCell;
    EditText userPhoneFijo;
    EditText userNautaEmail;
    EditText userNautaPass;
    FloatingActionButton saveEditedUser;
    /**
     * User object edited in place by SaveUserAction and the image upload, then saved to
     * preferences. It is taken from Singleton's getmAppUser in onCreate.
     */
    LoginUser mE;
    /**
     * Destination file for the UCrop output, created just before each crop starts.
     * onActivityResult uses it as the image to upload when it is non-null.
     */
    private Uri forCropImage;
    CountriesAdapter mAdapter;
    /**
     * Backs mAdapter. The phone-code spinner's selected position indexes this list directly, so
     * both must come from the same list.
     */
    List<Country> mCountriesPhoneCode = new ArrayList<>();
    /**
     * Dial code of the selected phone-code entry, read in SaveUserAction just before
     * saveDataOnServer uses it.
     */
    String mDialCode = "";
    FrameLayout loadingView;
    private static final int REQUEST_PICK_PHOTO = 1;
    private Uri currentPhotoUri;
    ArrayAdapter<Country> mCountries;
    /**
     * Set when any profile field differs from its stored value or was null, and decides whether
     * SaveUserAction calls the server.
     */
    boolean change = false;
    /**
     * Kept as a field so onStop and onDestroy can pass the pending save call to cancelCall.
     */
    Call<DefaultResponse> mSaveUserData;
    String imageBase64;
    private ImageService imageService;
    /**
     * Matches a single digit; formatPhone tests it one character at a time.
     */
    Pattern patternNumber = Pattern.compile("[0-9]");

    AppCompatSpinner spinnerCountry;

    AppCompatSpinner spinnerPhoneCode;

    ImageView userImage;

    ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_user);
        initActionBar(getString(R.string.user_profile));
        // Views must be bound before loadUserData writes into them.
        ButterKnife.bind(this);
        // Set before loadUserData, since its Glide call and the country adapter take their context
        // from Singleton.
        Singleton.getInstance().setContext(this);
        mE = Singleton.getInstance().getmAppUser();
        // Filling the form also starts the country request, so the country spinner fills in later,
        // when the response arrives.
        loadUserData(Singleton.getInstance().getmAppUser());

        imageService = new ImageServiceImpl(this);
        CallMeMaybe.attachTo(userPhoneFijo);
        loadSpinnerPhoneCode();
    }

    private void loadSpinnerPhoneCode() {
        // The phone-code list comes from AppConstantFunctions, while the country list comes from
        // the API.
        mCountriesPhoneCode = AppConstantFunctions.getCountries(this);
        mAdapter = new CountriesAdapter(mCountriesPhoneCode);
        spinnerPhoneCode.setAdapter(mAdapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 236 is handled. Instead of reading grantResults, all three permissions
        // are checked again, and the picker is retried only when storage read, storage write and
        // camera are all granted.
        if(requestCode == 236) {
            if (grantResults.length > 0 &&
                    ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(),
                            READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(),
                            WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(),
                            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                selectImage();
            }
        }
    }

    /**
     * The picker opens only when read storage, write storage and camera are all granted. Otherwise
     * a toast explains why, and a request is sent. In each request branch the array holds
     * WRITE_EXTERNAL_STORAGE, plus CAMERA when camera is also missing. For example, with write
     * granted and camera denied, only CAMERA is requested.
     */
    public void selectImage(){
        if( ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED  )
        {
            if(ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                if(ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
                    // The picker is limited to a single image, with the camera option shown. Its
                    // result returns to onActivityResult as REQUEST_PICK_PHOTO.
                    MultimediaPicker.create(this)
                            .folderMode(true)
                            .folderTitle(getString(R.string.device))
                            .imageTitle(getString(R.string.select_image))
                            .setOnlyImages(true)
                            .setOnlyVideos(false)
                            .single()
                            .showCamera(true)
                            .start(REQUEST_PICK_PHOTO);
                }else{
                    messagePermision(getString(R.string.camera_permissin));
                    String[] PERMISSIONS = {
                            Manifest.permission.CAMERA
                    };
                    AppConstantFunctions.requestPermission(this, PERMISSIONS);
                }
            }else{
                String[] PERMISSIONS = {
                        WRITE_EXTERNAL_STORAGE
                };
                if(ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ){
                    PERMISSIONS = new String[] {
                            WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    };
                }
                messagePermision(getString(R.string.storage_permissin));
                AppConstantFunctions.requestPermission(this, PERMISSIONS);
            }
        }else{
            String[] PERMISSIONS = {
                    WRITE_EXTERNAL_STORAGE
            };
            if(ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ){
                PERMISSIONS = new String[] {
                        WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                };
            }
            messagePermision(getString(R.string.storage_permissin));
            AppConstantFunctions.requestPermission(this, PERMISSIONS);

        }
    }
    private void messagePermision(String mMessage) {
        Toast.makeText(getApplicationContext(), mMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * Only non-null fields are copied, so a null field leaves its EditText as the layout defines
     * it.
     */
    private void loadUserData(User u){
        if(u.mName!= null)
            userName.setText(u.mName);
        if(u.mEmail!= null)
            userEmail.setText(u.mEmail);
        if(u.mLastName!= null)
            userLastName.setText(u.mLastName);
        if(u.mPhoneMovil!= null)
            userPhoneCell.setText(u.mPhoneMovil);
        if(u.mPhoneFijo!= null)
            userPhoneFijo.setText(u.mPhoneFijo);
        if(u.mEmailNauta!= null)
            userNautaEmail.setText(u.mEmailNauta);
        if(u.mEmailPass!= null)
            userNautaPass.setText(u.mEmailPass);

        // Email is shown but can't be edited, so SaveUserAction sees the loaded value unless it
        // was null.
        userEmail.setEnabled(false);


        if(u.imageBase64 != null) {
            // The stored image is Base64 text; its decoded bytes are handed to Glide as the image
            // source.
            byte[] decodedString = Base64.decode(u.imageBase64, Base64.DEFAULT);
            Glide.with(Singleton.getInstance().getContext()).load(decodedString).into(userImage);
        }

        loadCountryData();

    }

    /**
     * Asynchronous request. loadingView is null-checked because the callback may run after the
     * activity's views are gone.
     */
    private void loadCountryData() {
        if(loadingView != null)
            loadingView.setVisibility(View.VISIBLE);
        Call<DefaultResponseCountries> call = ApiUtils.getApiInterface().GetAllCountries();
        call.enqueue(new Callback<DefaultResponseCountries>() {
            @Override
            public void onResponse(final Call<DefaultResponseCountries> call, final Response<DefaultResponseCountries> response) {
                if  (response.isSuccessful()) {
                    // A successful response's data list feeds the country spinner through an
                    // ArrayAdapter. setupSpinner needs mCountries, so it must run after this
                    // assignment.
                    mCountries = new ArrayAdapter<Country>(Singleton.getInstance().getContext(), R.layout.spinner_simple_text, response.body().data);
                    spinnerCountry.setAdapter(mCountries);
                    setupSpinner();
                }
                // Hidden on both success and HTTP error responses. A failed request hides it in
                // onFailure.
                if(loadingView != null)
                    loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(final Call<DefaultResponseCountries> call, Throwable t) {
                if(loadingView != null)
                    loadingView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Selects the country whose id, as text, equals mE.mCountry. For example, id 7 matches "7".
     * The loop doesn't stop at a match, so the last matching index wins, and with no match the
     * spinner keeps its default.
     */
    private void setupSpinner(){
        for (int i = 0; i < mCountries.getCount(); i++)
            if (String.valueOf(mCountries.getItem(i).id).equals(mE.mCountry))
                spinnerCountry.setSelection(i);
    }

    /**
     * Each field follows the same rule: if the stored value is null or differs from the text, it
     * is replaced and change is set. Phone fields compare raw text against the stored formatted
     * value. So stored "5551234" against text "555-1234" counts as changed, even though
     * formatPhone yields the same digits.
     */
    public void SaveUserAction() {
       if(validate()){
           if(mE.mName!= null && !mE.mName.equals(userName.getText().toString())){
               mE.mName = userName.getText().toString();
               change = true;
           } else if(mE.mName == null){
               mE.mName = userName.getText().toString();
               change = true;
           }
           if(mE.mLastName!= null && !mE.mLastName.equals(userLastName.getText().toString())){
               mE.mLastName = userLastName.getText().toString();
               change = true;
           } else if(mE.mLastName == null){
               mE.mLastName = userLastName.getText().toString();
               change = true;
           }
           if(mE.mEmail!= null && !mE.mEmail.equals(userEmail.getText().toString())){
               mE.mEmail = userEmail.getText().toString();
               change = true;
           } else if(mE.mEmail == null){
               mE.mEmail = userEmail.getText().toString();
               change = true;
           }
           // Read before the phone fields are saved, because saveDataOnServer prefixes the numbers
           // with mDialCode.
           mDialCode = mCountriesPhoneCode.get(spinnerPhoneCode.getSelectedItemPosition()).dialCode;
           if(mE.mPhoneMovil!= null && !mE.mPhoneMovil.equals(userPhoneCell.getText().toString())){
               mE.mPhoneMovil = formatPhone(userPhoneCell.getText().toString());
               change = true;
           } else if(mE.mPhoneMovil == null){
               mE.mPhoneMovil = formatPhone(userPhoneCell.getText().toString());
               change = true;
           }
           if(mE.mPhoneFijo!= null && !mE.mPhoneFijo.equals(userPhoneFijo.getText().toString())){
               mE.mPhoneFijo = formatPhone(userPhoneFijo.getText().toString());
               change = true;
           } else if(mE.mPhoneFijo == null)
           {
               mE.mPhoneFijo = formatPhone(userPhoneFijo.getText().toString());
               change = true;
           }
           if(mE.mEmailNauta!= null && !mE.mEmailNauta.equals(userNautaEmail.getText().toString())){
               mE.mEmailNauta = userNautaEmail.getText().toString();
               change = true;
           } else if(mE.mEmailNauta == null){
               mE.mEmailNauta = userNautaEmail.getText().toString();
               change = true;
           }
           if(mE.mEmailPass!= null && !mE.mEmailPass.equals(userNautaPass.getText().toString())){
               mE.mEmailPass = userNautaPass.getText().toString();
               change = true;
           } else if(mE.mEmailPass == null){
               mE.mEmailPass = userNautaPass.getText().toString();
               change = true;
           }
           // Only a detected change calls the server; otherwise a toast says there is nothing to
           // change.
           if(change){
               saveDataOnServer(mE);
           }else{
               change = false;
               Toast.makeText(getApplicationContext(), R.string.no_data_to_change, Toast.LENGTH_LONG).show();
           }
           // Set whenever validate() passes, including when nothing changed.
           AppConstant.CHANGE_USER_DATA = true;
       }
    }

    /**
     * An empty string comes back unchanged. Otherwise spaces, dashes, plus signs and parentheses
     * are removed, and then only digit characters are kept. For example, "+1 (555) 123-4567"
     * becomes "15551234567", and "12a3" becomes "123".
     */
    private String formatPhone(String s) {
        if(s.isEmpty()) return s;
        s = s.replace( " ", "" ).replace("-","").replace("+","").replace("(","").replace(")","");
        StringBuilder numbers = new StringBuilder();
        char[] chars = s.toCharArray();
        for (Character c : chars) {
            if(patternNumber.matcher(String.valueOf(c)).matches()) {
                numbers.append(c);
            }
        }
        return numbers.toString();
    }

    private boolean validate() {
        return true;
    }

    private void saveDataOnServer(final LoginUser u){
        // The last two arguments join the dial code and the number, or give "" when the number is
        // null or empty. For example, dial code "34" and mobile "612345678" give "34612345678".
        // The user code comes from Singleton, and the other values come from u.
        mSaveUserData = ApiUtils.getApiInterface().SaveUserData(Singleton.getInstance().getmAppUser().mCode, u.mEmail, u.mName, u.mLastName, null,
                u.mPhoneMovil, u.mPhoneFijo, u.mEmailNauta, mDialCode, (u.mPhoneMovil == null? "": (u.mPhoneMovil.isEmpty() ? "" : mDialCode+ u.mPhoneMovil)), (u.mPhoneFijo == null? "": (u.mPhoneFijo.isEmpty() ? "" : mDialCode+ u.mPhoneFijo)));
        if(loadingView != null)
            loadingView.setVisibility(View.VISIBLE);
        mSaveUserData.enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                if(response.isSuccessful()){
                    // Preferences are updated only after the server accepts the change. mE has
                    // already been changed in memory either way.
                    Singleton.getInstance().getmPreferencesFactory().setUser(u);
                    Singleton.getInstance().reloadData();
                    Toast.makeText(Singleton.getInstance().getContext(), R.string.ok_save_user_data, Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(Singleton.getInstance().getContext(), R.string.data_error, Toast.LENGTH_SHORT).show();
                }
                if(loadingView != null)
                    loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                Toast.makeText(Singleton.getInstance().getContext(), R.string.net_error, Toast.LENGTH_SHORT).show();
                if(loadingView != null)
                    loadingView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onStop() {
        // The pending save is cancelled on stop as well as on destroy, so its callback is not left
        // to touch views after the activity leaves the screen.
        if (mSaveUserData != null)
            AppConstantFunctions.cancelCall(mSaveUserData);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (mSaveUserData != null)
            AppConstantFunctions.cancelCall(mSaveUserData);
        super.onDestroy();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The crop options are built on every result, whichever request code arrives: square
        // ratio, hidden bottom controls, and a black toolbar and background.
        super.onActivityResult(requestCode, resultCode, data);

        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        options.withAspectRatio(9,9);
        options.setToolbarTitle(getString(R.string.select_image_area));
        options.setRootViewBackgroundColor(Singleton.getInstance().getContext().getResources().getColor(R.color.black));
        options.setToolbarColor(Singleton.getInstance().getContext().getResources().getColor(R.color.black));

        // Results other than RESULT_OK, such as a cancelled picker or crop, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_PHOTO:
                    try {
                        // If creating the file throws, the exception is only printed and
                        // forCropImage keeps its previous value.
                        forCropImage = Uri.fromFile(imageService.createImageFile());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The picker returns its selection under "selectedImages"; with single mode,
                    // only the first entry is used as the crop source.
                    ArrayList<Image> images = data.getParcelableArrayListExtra("selectedImages");
                    currentPhotoUri = Uri.fromFile(new File(images.get(0).getPath()));
                    // The crop result comes back to this method with UCrop.REQUEST_CROP.
                    UCrop.of(currentPhotoUri, forCropImage)
                            .withAspectRatio(9,9)
                            .withOptions(options)
                            .start(this);
                    break;
                case REQUEST_TAKE_PHOTO:
                    try {
                        forCropImage = Uri.fromFile(imageService.createImageFile());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    UCrop.of(currentPhotoUri, forCropImage)
                            .withAspectRatio(9,9)
                            .withOptions(options)
                            .start(this);
                    break;
                case UCrop.REQUEST_CROP:
                    loadingView.setVisibility(View.VISIBLE);
                    AsyncTask<Object, Void, Object> imageTask = new AsyncTask<Object, Void, Object>() {
                        @Override
                        protected Object doInBackground(Object... objects) {
                            if(forCropImage != null) currentPhotoUri = forCropImage;
                            byte [] byteArray = AppConstantFunctions.getContent(AppConstantFunctions.getPathFromUri(Singleton.getInstance().getContext(), currentPhotoUri),
                                    Singleton.getInstance().getContext());
                            imageBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Object o) {
                            if(imageBase64 != null){
                                Glide.with(Singleton.getInstance().getContext()).load(imageBase64).into(userImage);
                                mE.imageBase64 = imageBase64;
                            }
                            loadingView.setVisibility(View.GONE);
                            super.onPostExecute(o);
                        }
                    };
                    // The crop output file is the image to upload; its filesystem path is resolved
                    // from the Uri.
                    if(forCropImage != null) currentPhotoUri = forCropImage;
                    final String path = AppConstantFunctions.getPathFromUri(Singleton.getInstance().getContext(), currentPhotoUri);
                    File file = new File(path);
                    // The file is sent as multipart form field "image", with its own file name and
                    // an "image/jpg" type, together with the user's code and email.
                    RequestBody requestFile =
                            RequestBody.create(
                                    MediaType.parse("image/jpg"),
                                    file
                            );

                    // u and mE point to the same object, so setting mE.imageBase64 in the callback
                    // also changes what setUser(u) saves.
                    final LoginUser u = mE;
                    MultipartBody.Part body =
                            MultipartBody.Part.createFormData("image", file.getName(), requestFile);

                    loadingDataDialogConectando();
                    ApiUtils.getApiInterface().SaveUserImage(Singleton.getInstance().getmAppUser().mCode, body, Singleton.getInstance().getmAppUser().mEmail).enqueue(new Callback<DefaultResponse>() {
                        @Override
                        public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                            if(response.isSuccessful()){
                                // On success the cropped file is read again and Base64-encoded for
                                // storage, while Glide shows it from the raw bytes.
                                byte [] byteArray = AppConstantFunctions.getContent(path, Singleton.getInstance().getContext());
                                imageBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                mE.imageBase64 = imageBase64;
                                Singleton.getInstance().getmPreferencesFactory().setUser(u);
                                if(loadingView != null) {
                                    if (imageBase64 != null) {
                                        Glide.with(Singleton.getInstance().getContext()).load(byteArray).into(userImage);
                                    }
                                }
                                Toast.makeText(getApplicationContext(),R.string.image_changed,Toast.LENGTH_LONG).show();
                            }else{
                                Toast.makeText(getApplicationContext(),R.string.no_image_change,Toast.LENGTH_LONG).show();
                            }
                            // The dialog is hidden only when loadingView is non-null, so both
                            // depend on the views still being bound.
                            if(loadingView != null) {
                                loadingView.setVisibility(View.GONE);
                                hideloadingDataDialogConectando();
                            }
                        }

                        @Override
                        public void onFailure(Call<DefaultResponse> call, Throwable t) {
                            Toast.makeText(getApplicationContext(),R.string.no_image_change,Toast.LENGTH_LONG).show();
                            if(loadingView != null) {
                                loadingView.setVisibility(View.GONE);
                                hideloadingDataDialogConectando();
                            }
                        }
                    });
                    break;
            }
        }
    }

    private void updatePhotoImageView() {
       
    }
}
