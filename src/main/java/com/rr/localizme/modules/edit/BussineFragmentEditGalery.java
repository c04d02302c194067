/*
 * Lets a user fill four image slots for a place being edited. On creation it binds the views and,
 * on a background task, reads the place's four stored base64 images, querying the local database
 * when any is missing, and draws them into the slots in order. A tap on a slot records the active
 * slot, view and caption, checks storage and camera permissions and opens a single-image picker.
 * The picked file goes to a cropper whose output uri is kept in forCropImage. setImageData then
 * shrinks the cropped image, sends it as base64 with the recorded slot position, and on success
 * shows it in the tapped slot.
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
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
import com.rr.localizme.models.ImagesBasic;
import com.rr.localizme.models.ImagesForPlace;
import com.rr.localizme.models.Place;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.AppConstantFunctions;
import com.yalantis.ucrop.UCrop;
import com.zet.enterprises.multimediapicker.MultimediaPicker;
import com.zet.enterprises.multimediapicker.model.Image;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BussineFragmentEditGalery extends Fragment {

    /**
     * Request code for the picker; onActivityResult reacts only to this value.
     */
    private static final int REQUEST_PICK_IMAGE = 3;
    @Bind(R.id.place_new_image_1)
    ImageView placeNewImage1;
    @Bind(R.id.place_new_image_2)
    ImageView placeNewImage2;
    @Bind(R.id.place_new_image_3)
    ImageView placeNewImage3;
    @Bind(R.id.place_new_image_4)
    ImageView placeNewImage4;
    @Bind(R.id.place_new_image_1_text)
    TextView placeNewImage1Text;
    @Bind(R.id.place_new_image_2_text)
    TextView placeNewImage2Text;
    @Bind(R.id.place_new_image_3_text)
    TextView placeNewImage3Text;
    @Bind(R.id.place_new_image_4_text)
    TextView placeNewImage4Text;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.loadingView)
    FrameLayout loadingView;
    /**
     * Pf, the database helper and mDb start null and are created on first use inside
     * loadBannerBasicFor, which runs on the loading task's background thread.
     */
    PreferencesFactoryForExplorer Pf;
    DBHelper<ImagesBasic, Integer> imagesBasicIntegerDBHelper;
    /**
     * Last loading task, kept so it can be reused while still pending and cancelled from onStop
     * while running.
     */
    private AsyncTask mLoad;

    //Camera
    private Uri forCropImage;
    /**
     * currentPhotoUri first holds the picked file and then, in setImageData, the cropped file.
     * forCropImage above is the crop destination created in onActivityResult and read by
     * setImageData.
     */
    private Uri currentPhotoUri;
    /**
     * Created in onCreateView; onActivityResult uses it to create the file the cropper writes
     * into.
     */
    private ImageService imageService;
    private MultipartBody.Part filePartLogo;
    /**
     * selected and selectedText are the tapped slot's view and caption. The upload callback reads
     * them when the reply arrives, so a second tap before then changes where the result is shown.
     */
    ImageView selected;
    /**
     * Slot index 0 to 3 of the last tapped view, set in onClick and sent as the image position in
     * setImageData.
     */
    private int position = 0;
    TextView selectedText;
    Place createPlace;
    private DBConnection mDb;
    /**
     * Filled in slot order 1 to 4 with one entry per slot, null when the slot is empty. Views are
     * then assigned by list index, so each image stays in its own slot's view.
     */
    List<String> mImagesPlaces = new ArrayList<>();

    /**
     * Must be set before onCreateView runs, since loadImagesFromDb reads its id and images on the
     * background thread.
     */
    public Place mPlace;

    public BussineFragmentEditGalery() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_create_galery, container, false);
        // Views are bound before loadImagesFromDb starts so the task's onPostExecute finds them;
        // they stay bound until onDestroyView.
        ButterKnife.bind(this, root);
        //Create services
        imageService = new ImageServiceImpl(getActivity());
        initView();
        loadImagesFromDb();
        return root;
    }

    private void messagePermision(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    private void initView() {
    }

    private void loadImage() {
        loadingView.setVisibility(View.VISIBLE);
        ApiUtils.getApiInterface().GetImageFromPlace(mPlace.id).enqueue(new Callback<DefaultResponseImagesForPlace>() {
            @Override
            public void onResponse(Call<DefaultResponseImagesForPlace> call, Response<DefaultResponseImagesForPlace> response) {
                Log.e("image", response.toString());
                if (response.isSuccessful()) {
                    loadViewImages(response.body().data);
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<DefaultResponseImagesForPlace> call, Throwable t) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadImagesFromDb() {
        // A fresh task is built unless the stored one is still PENDING. An AsyncTask can run only
        // once, so a finished or running task cannot be executed again.
        if (mLoad == null || mLoad.getStatus() != AsyncTask.Status.PENDING) {
            mLoad = new AsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    // The database is queried when there is no image holder or any of the four
                    // slots is empty. With all four present, the stored values are used as they
                    // are.
                    if (mPlace.mImagesBasics == null || mPlace.mImagesBasics.mImage1 == null || mPlace.mImagesBasics.mImage2 == null || mPlace.mImagesBasics.mImage3 == null || mPlace.mImagesBasics.mImage4 == null) {
                        loadBannerBasicFor(mPlace);
                    }
                    // Clearing first keeps exactly four entries, even when the task runs a second
                    // time.
                    mImagesPlaces.clear();
                    mImagesPlaces.add(mPlace.mImagesBasics.mImage1);
                    mImagesPlaces.add(mPlace.mImagesBasics.mImage2);
                    mImagesPlaces.add(mPlace.mImagesBasics.mImage3);
                    mImagesPlaces.add(mPlace.mImagesBasics.mImage4);
                    return null;
                }

                @Override
                protected void onPostExecute(Object o) {
                    // loadingView is null after onDestroyView unbinds the fragment, so images are
                    // drawn only while the views still exist.
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                        loadViewImagesForPlace();
                    }
                    super.onPostExecute(o);
                }
            };
        }
        mLoad.execute();
    }

    @Override
    public void onStop() {
        // Only a running task is cancelled. cancel(true) interrupts it, and AsyncTask then skips
        // onPostExecute, so no images are drawn after the fragment stops.
        if (mLoad != null && mLoad.getStatus() == AsyncTask.Status.RUNNING) {
            mLoad.cancel(true);
        }
        super.onStop();
    }

    private void loadViewImagesForPlace() {
        int i = 0;
        // The index advances for null entries too. A list of null, x, null, null draws x into
        // placeNewImage2 and leaves the other slots as they are. Each non-null entry is
        // base64-decoded to bytes and loaded by Glide as a bitmap.
        for (String image : mImagesPlaces) {
            if (image != null) {
                Glide.with(getContext())
                        .load(Base64.decode(image, Base64.DEFAULT))
                        .asBitmap()
                        .into(((i == 0) ? placeNewImage1 : (i == 1) ? placeNewImage2 : (i == 2) ? placeNewImage3 : placeNewImage4));
            }
            i++;
        }
    }

    private void loadBannerBasicFor(Place place) {
        try {
            if (Pf == null) {
                Pf = new PreferencesFactoryForExplorer(Singleton.getInstance().getContext());
            }
            if (mDb == null)
                mDb = Singleton.getInstance().getDbConnection();
            if (imagesBasicIntegerDBHelper == null) {
                imagesBasicIntegerDBHelper = new DBHelper<ImagesBasic, Integer>(mDb, ImagesBasic.class);
            }
            QueryBuilder<ImagesBasic, Integer> queryBuilder = imagesBasicIntegerDBHelper.getElement().queryBuilder();
            // Only the four image columns are read, for this place's rows ordered by id ascending.
            // Just the first row is used below, so with several rows the one with the lowest id
            // wins.
            queryBuilder.selectColumns("image_1", "image_2", "image_3", "image_4").orderBy("id", true).where().eq("place_id", place.id);
            PreparedQuery<ImagesBasic> preparedQuery = queryBuilder.prepare();
            List<ImagesBasic> searches = imagesBasicIntegerDBHelper.getElement().query(preparedQuery);
            // When no row matches, place.mImagesBasics keeps whatever it held, or stays as the
            // empty holder created here if it was null.
            if (place.mImagesBasics == null)
                place.mImagesBasics = new ImagesBasic();
            if (searches.size() > 0) {
                place.mImagesBasics.mImage1 = searches.get(0).mImage1;
                place.mImagesBasics.mImage2 = searches.get(0).mImage2;
                place.mImagesBasics.mImage3 = searches.get(0).mImage3;
                place.mImagesBasics.mImage4 = searches.get(0).mImage4;
            }
        } catch (SQLException e) {
            // A query failure is only logged, and the place keeps its previous image values.
            e.printStackTrace();
        }
    }

    private void loadViewImages(ImagesForPlace[] data) {
        for (ImagesForPlace image : data) {
            if (image.position == 0) {
                Glide.with(getActivity()).load(ApiUtils.url("https://api-server.example/") + image.image).into(placeNewImage1);
                placeNewImage1.setAlpha(0.9f);
            } else if (image.position == 1) {
                Glide.with(getActivity()).load(ApiUtils.url("https://api-server.example/") + image.image).into(placeNewImage2);
                placeNewImage2.setAlpha(0.9f);
            } else if (image.position == 2) {
                Glide.with(getActivity()).load(ApiUtils.url("https://api-server.example/") + image.image).into(placeNewImage3);
                placeNewImage3.setAlpha(0.9f);
            } else if (image.position == 3) {
                Glide.with(getActivity()).load(ApiUtils.url("https://api-server.example/") + image.image).into(placeNewImage4);
                placeNewImage4.setAlpha(0.9f);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound view to null, which is why the background and network
        // callbacks check loadingView or selected for null before touching them.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.place_new_image_1, R.id.place_new_image_2, R.id.place_new_image_3, R.id.place_new_image_4})
    public void onClick(View v) {
        // Each slot maps to its image view, its caption and a position from 0 to 3. These three
        // fields stay set until the next tap, and setImageData uses them.
        switch (v.getId()) {
            case R.id.place_new_image_1:
                selected = placeNewImage1;
                selectedText = placeNewImage1Text;
                position = 0;
                break;
            case R.id.place_new_image_2:
                selected = placeNewImage2;
                selectedText = placeNewImage2Text;
                position = 1;
                break;
            case R.id.place_new_image_3:
                selected = placeNewImage3;
                selectedText = placeNewImage3Text;
                position = 2;
                break;
            case R.id.place_new_image_4:
                selected = placeNewImage4;
                selectedText = placeNewImage4Text;
                position = 3;
                break;
        }
        if (getActivity() instanceof EditActivity) {
            ((EditActivity) getActivity()).STATE = 1;
        }
        // The picker opens right away only when permissions are already granted; otherwise
        // selectImageFromDevice asks for them.
        selectImageFromDevice();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Any non-empty result re-runs selectImageFromDevice, which checks every permission
            // again instead of reading grantResults, so the picker opens only once all it needs is
            // granted.
            case 236:
                if (grantResults.length > 0) {
                    selectImageFromDevice();
                }
                break;
        }
    }

    private void selectImageFromDevice() {
        // Read storage, write storage and camera are checked in that order, and the picker starts
        // only when all three are granted. It is started with REQUEST_PICK_IMAGE, the code
        // onActivityResult checks.
        if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    MultimediaPicker.create(this)
                            .folderMode(true) // set folder mode
                            .folderTitle(getString(R.string.device)) // folder selection title
                            .imageTitle(getString(R.string.select_image)) // image selection title
                            .setOnlyImages(true)
                            .setOnlyVideos(false)
                            .single() // single selection mode
                            .showCamera(true) // show camera
                            .start(REQUEST_PICK_IMAGE);
                } else {
                    // Storage is granted here and only camera is missing, so only camera is
                    // requested, after a toast.
                    messagePermision(getString(R.string.camera_permissin));
                    AppConstantFunctions.requestPermission(getActivity(), new String[]{Manifest.permission.CAMERA});
                }
            } else {
                String[] newPermission = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                String[] permission;
                // Write storage is always requested in this branch, with camera added when it is
                // also missing. The branch for missing read storage below makes the same choice.
                if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    permission = new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    };
                } else {
                    permission = newPermission;
                }
                messagePermision(getString(R.string.storage_permissin));
                AppConstantFunctions.requestPermission(getActivity(), permission);
            }
        } else {
            String[] newPermission = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            String[] permission;
            if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permission = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                };
            } else {
                permission = newPermission;
            }
            messagePermision(getString(R.string.storage_permissin));
            AppConstantFunctions.requestPermission(getActivity(), permission);
        }
    }

    public void setImageData() {
        // Does nothing until onActivityResult has set forCropImage. After that, the crop output at
        // that uri is the file that gets uploaded.
        if (forCropImage != null) {
            currentPhotoUri = forCropImage;

            // The uri is turned into a file path, which both the upload and the success callback
            // use.
            final String path = AppConstantFunctions.getPathFromUri(getActivity(), currentPhotoUri);
            File photo = new File(path);
            RequestBody filePartLogo = RequestBody.create(MediaType.parse("image/jpg"), photo);
            this.filePartLogo = MultipartBody.Part.createFormData("image", photo.getName(), filePartLogo);
            RequestBody image = null;
            try {
                // The upload sends a downscaled base64 JPEG rather than the raw file, together
                // with the user code, the slot position from onClick and the place id.
                image = getLogoBase64(photo, AppConstant.IMAGE_DEFAULTD_WIDTH);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            ApiUtils.getApiInterface().AddImageToPlace(Singleton.getInstance().getmAppUser().mCode, position, null, mPlace.id, image).enqueue(new Callback<DefaultResponse>() {
                @Override
                public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                    // Both callbacks act only while the app's current activity is an EditActivity,
                    // so no toast or view change happens once another activity is current.
                    if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof EditActivity) {
                        if (response.isSuccessful()) {
                            // On success the cropped local file, not a server copy, is drawn into
                            // the tapped slot at full opacity, and its caption is hidden.
                            if (BussineFragmentEditGalery.this.selected != null && BussineFragmentEditGalery.this.selectedText != null) {
                                Glide.with(Singleton.getInstance().getContext()).load(new File(path)).into(BussineFragmentEditGalery.this.selected);
                                BussineFragmentEditGalery.this.selected.setAlpha(1.0f);
                                BussineFragmentEditGalery.this.selectedText.setVisibility(View.GONE);
                            }
                            Toast.makeText(getActivity(), R.string.image_add, Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getActivity(), R.string.error, Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<DefaultResponse> call, Throwable t) {
                    if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof EditActivity) {
                        Toast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Crop options are built on every result, even for request codes not handled below.
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        options.setToolbarTitle(getString(R.string.select_image_area));
        options.setStatusBarColor(getActivity().getResources().getColor(R.color.colorPrimary));
        options.setRootViewBackgroundColor(Singleton.getInstance().getContext().getResources().getColor(R.color.black));
        options.setToolbarColor(Singleton.getInstance().getContext().getResources().getColor(R.color.black));
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    // The picker runs in single mode, so only the first selected image is used.
                    ArrayList<Image> images = data.getParcelableArrayListExtra("selectedImages");

                    try {
                        // forCropImage becomes a new file from imageService that the cropper
                        // writes into. If creating it fails, the error is only logged and
                        // forCropImage keeps its previous value.
                        forCropImage = Uri.fromFile(imageService.createImageFile());
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    currentPhotoUri = Uri.fromFile(new File(images.get(0).getPath()));
                    // UCrop is started with the activity, so its result is delivered to the
                    // activity rather than to this fragment's onActivityResult.
                    UCrop.of(currentPhotoUri, forCropImage).withOptions(options).start(getActivity());
                }
                break;
        }
    }

    private RequestBody getLogoBase64(File imageFullSize, int maxSize) throws FileNotFoundException {
        RequestBody image = null;
        // A null file gives a null body.
        if (imageFullSize != null) {
            InputStream t = new FileInputStream(imageFullSize);
            Bitmap bitmap = BitmapFactory.decodeStream(t);
            // Downscaling happens only when a side exceeds maxSize. The percentage comes from the
            // longer side, so a 2000 by 1000 image is scaled by its width. Both sides shrink by
            // the same percentage, which keeps the aspect ratio.
            if (bitmap.getWidth() > maxSize || bitmap.getHeight() > maxSize) {
                int scalePorcent = bitmap.getWidth() > bitmap.getHeight() ? AppConstantFunctions.getScalePorcent(bitmap.getWidth(), maxSize) : AppConstantFunctions.getScalePorcent(bitmap.getHeight(), maxSize);
                int height = AppConstantFunctions.getScaleByPorcent(bitmap.getHeight(), scalePorcent);
                int width = AppConstantFunctions.getScaleByPorcent(bitmap.getWidth(), scalePorcent);
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height);
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The bitmap is compressed as JPEG at quality 75 and encoded with Base64.DEFAULT,
            // which inserts line breaks into the text. The result is sent as a plain-text body.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, byteArrayOutputStream);
            String encodedImage = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
            image = RequestBody.create(MediaType.parse("text/plain"), encodedImage);
            // The encoded string already holds the image, so the bitmap's pixel memory can be
            // released before returning.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        return image;
    }
}
