/*
 * Lets the user fill four image slots for a place and uploads each chosen picture to the server.
 * Tapping a slot records its ImageView, caption and index. It then checks the storage and camera
 * permissions and either opens a single-image picker or asks for the missing ones. The picker
 * result arrives in onActivityResult, which passes the picked file to UCrop with a new file as the
 * crop destination, kept in forCropImage. setImageData reads that file, shrinks it, JPEG-encodes
 * it to Base64 and posts it with the slot index and createPlace.id. Only a successful response
 * shows the image in the selected slot.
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
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponse;
import com.rr.localizme.infraestructure.services.ImageService;
import com.rr.localizme.infraestructure.services.ImageServiceImpl;
import com.rr.localizme.leak.Singleton;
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
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreatePlaceFragmentGalerie extends Fragment {

    /**
     * Its id goes out with every upload, so it must be set before setImageData runs. This class
     * never assigns it.
     */
    Place createPlace;

    /**
     * Passed to the picker and matched in onActivityResult. Only results carrying this code start
     * a crop.
     */
    private static final int REQUEST_PICK_IMAGE = 3;
    private Uri currentPhotoUri;
    /**
     * The crop destination, created in onActivityResult. setImageData uploads whatever file this
     * points to and does nothing while it is null.
     */
    private Uri forCropImage;
    /**
     * Zero-based index (0 to 3) of the last tapped slot, sent to the server as the image's
     * position.
     */
    private int position = 0;
    private ImageService imageService;
    private MultipartBody.Part filePartLogo;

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

    /**
     * These are read when the upload response arrives, not when the request is sent.
     */
    ImageView selected;
    TextView selectedText;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_galery, container, false);

        // Fills the @Bind fields from the inflated view. They must be set before any click reaches
        // onClick.
        ButterKnife.bind(this, view);

        // Supplies the empty file that becomes the crop destination.
        imageService = new ImageServiceImpl(getActivity());

        initView();

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound fields stay null until onCreateView binds them again.
        ButterKnife.unbind(this);
    }

    private void initView() {

    }

    @OnClick({R.id.place_new_image_1, R.id.place_new_image_2, R.id.place_new_image_3, R.id.place_new_image_4})
    public void onClick(View view) {
        // Example: tapping the third slot sets selected to placeNewImage3, selectedText to its
        // caption, and position to 2. An id outside the four cases keeps the previous selection.
        switch (view.getId()) {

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

        // Sets STATE to 1 on a hosting CreatePlaceActivity before the picker opens. Any other host
        // is left untouched.
        if (getActivity() instanceof CreatePlaceActivity) {
            CreatePlaceActivity activity = (CreatePlaceActivity) getActivity();
            activity.STATE = 1;
        }

        selectImageFromDevice();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // 236 is the request code used for the storage/camera permission request
        if (requestCode == 236 && grantResults.length > 0) {
            // Re-runs the full permission check instead of reading grantResults. So the picker
            // opens only once everything is granted, and otherwise the request is made again.
            selectImageFromDevice();
        }
    }

    /**
     * Checks read storage, then write storage, then camera. Only when all three are granted does
     * it open the picker in single-image mode with a camera option and REQUEST_PICK_IMAGE. In
     * every other case it shows a toast and requests the missing permissions through the activity.
     */
    private void selectImageFromDevice() {
        String[] neededPermissions = null;
        if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {

                    MultimediaPicker.create(this)
                            .folderMode(true)
                            .folderTitle(getString(R.string.device))
                            .imageTitle(getString(R.string.select_image))
                            .setOnlyImages(true)
                            .setOnlyVideos(false)
                            .single()
                            .showCamera(true)
                            .start(REQUEST_PICK_IMAGE);
                } else {
                    // Both storage permissions are held here, so only the camera is requested.
                    neededPermissions = new String[]{Manifest.permission.CAMERA};
                    messagePermision(getString(R.string.camera_permissin));
                    AppConstantFunctions.requestPermission(getActivity(),
                            neededPermissions);
                }
            } else {
                // Write storage is missing here. Camera joins the request only when it is missing
                // too.
                if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    neededPermissions = new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    };
                } else {
                    neededPermissions = new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    };
                }

                messagePermision(getString(R.string.storage_permissin));
                AppConstantFunctions.requestPermission(getActivity(),
                        neededPermissions);
            }
        } else {

            // Read storage is missing here. The request lists write storage, plus camera when that
            // is also missing.
            if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                neededPermissions = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
            } else {
                neededPermissions = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                };
            }

            messagePermision(getString(R.string.storage_permissin));
            AppConstantFunctions.requestPermission(getActivity(),
                    neededPermissions);
        }

    }

    private void messagePermision(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }


    /**
     * Uploads the file at forCropImage for the slot at position. The path comes from
     * AppConstantFunctions.getPathFromUri. The request sends the Base64 body from getLogoBase64.
     * If that throws FileNotFoundException, the exception is only printed and body stays null.
     */
    public void setImageData() {


        if (forCropImage != null) {
            // From here on, currentPhotoUri points at the cropped file, not at the picked
            // original.
            currentPhotoUri = forCropImage;
            final String path = AppConstantFunctions.getPathFromUri(getActivity(), currentPhotoUri);
            File file = new File(path);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            filePartLogo = MultipartBody.Part.createFormData("image", file.getName(), requestFile);

            RequestBody body = null;
            try {
                body = getLogoBase64(file, AppConstant.IMAGE_DEFAULTD_WIDTH);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // Sends the user code, the slot index, a null third argument, the place id and the
            // encoded body. The callback runs later, so the user may have tapped another slot by
            // then.
            ApiUtils.getApiInterface()
                    .AddImageToPlace(Singleton.getInstance().getmAppUser().mCode, position, null, createPlace.id, body)
                    .enqueue(new Callback<DefaultResponse>() {
                        @Override
                        public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                            if (response.isSuccessful()) {

                                // The guard covers the case where no slot has been tapped yet. The
                                // image is loaded from the local path, not from the server
                                // response.
                                if (selected != null && selectedText != null) {

                                    Glide.with(Singleton.getInstance().getContext())
                                            .load(new File(path)).into(selected);
                                    // Full opacity and a hidden caption mark the slot as filled.
                                    selected.setAlpha(1.0f);
                                    selectedText.setVisibility(View.GONE);

                                }

                                // Toasts appear only while the current activity tracked by
                                // Singleton is a CreatePlaceActivity. Leaving that screen before
                                // the response arrives silences them.
                                if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof CreatePlaceActivity) {
                                    Toast.makeText(Singleton.getInstance().getContext(), R.string.image_created, Toast.LENGTH_LONG).show();

                                }
                            } else {
                                if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof CreatePlaceActivity) {
                                    Toast.makeText(Singleton.getInstance().getContext(), R.string.error, Toast.LENGTH_LONG).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<DefaultResponse> call, Throwable t) {

                            // Retrofit calls this instead of onResponse when the request could not
                            // complete or its response could not be read. The same screen check
                            // applies.
                            if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof CreatePlaceActivity) {
                                Toast.makeText(Singleton.getInstance().getContext(), R.string.net_error, Toast.LENGTH_LONG).show();
                            }

                        }
                    });


        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // The crop options are built for every result, but only the REQUEST_PICK_IMAGE case uses
        // them.
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        options.setToolbarTitle(getString(R.string.select_image_area));
        options.setStatusBarColor(getActivity().getResources().getColor(R.color.colorPrimary));
        options.setRootViewBackgroundColor(Singleton.getInstance().getContext().getResources().getColor(R.color.black));
        options.setToolbarColor(Singleton.getInstance().getContext().getResources().getColor(R.color.black));

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case REQUEST_PICK_IMAGE:
                    // The picker returns its choice under "selectedImages". Because the picker
                    // runs in single mode, only the first entry is read.
                    ArrayList<Image> images = intent.getParcelableArrayListExtra("selectedImages");
                    currentPhotoUri = Uri.fromFile(new File(images.get(0).getPath()));

                    try {
                        // A new empty file from ImageService becomes the crop output. On
                        // IOException, forCropImage keeps its previous value.
                        forCropImage = Uri.fromFile(imageService.createImageFile());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // UCrop started with an Activity delivers its result to that activity's
                    // onActivityResult, not to this fragment's.
                    UCrop.of(currentPhotoUri, forCropImage)
                            .withOptions(options)
                            .start(getActivity());
                    break;

            }
        }
    }


    /**
     * Decodes the file and shrinks it when either side exceeds mMinsize. It then compresses it as
     * JPEG at quality 75 and wraps the Base64 text in a text/plain body. Returns null for a null
     * file.
     */
    private RequestBody getLogoBase64(File file, int mMinsize) throws FileNotFoundException {
        RequestBody multiPartfile = null;
        if (file != null) {
            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(file));
            Bitmap resized = null;
            if (bitmap.getWidth() > mMinsize || bitmap.getHeight() > mMinsize) {
                int mScalePorcent = 0;
                // The percent comes from the longer side. Example with mMinsize 800: a 2000x1000
                // image uses its width of 2000, and a 1000x2000 image uses its height. A square
                // image takes the height branch.
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    mScalePorcent = (AppConstantFunctions.getScalePorcent(bitmap.getWidth(), mMinsize));
                } else {
                    mScalePorcent = (AppConstantFunctions.getScalePorcent(bitmap.getHeight(), mMinsize));
                }

                // Both sides use the same percent, which keeps the aspect ratio. extractThumbnail
                // then scales and centre-crops to exactly that size.
                int mHeight = AppConstantFunctions.getScaleByPorcent(bitmap.getHeight(), mScalePorcent);
                int mWidht = AppConstantFunctions.getScaleByPorcent(bitmap.getWidth(), mScalePorcent);

                resized = ThumbnailUtils.extractThumbnail(bitmap, mWidht, mHeight);
            } else {
                // An image within the limit on both sides, such as 600x400 with mMinsize 800, is
                // compressed at its own size.
                resized = bitmap;
            }


            ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
            resized.compress(Bitmap.CompressFormat.JPEG, 75, byteArrayBitmapStream);
            byte[] b = byteArrayBitmapStream.toByteArray();
            // Base64.DEFAULT inserts line breaks into the text, and the server receives this text
            // rather than raw JPEG bytes.
            String bitmapString = Base64.encodeToString(b, Base64.DEFAULT);
            multiPartfile = RequestBody.create(MediaType.parse("text/plain"), bitmapString);
            // Only resized is recycled. When a thumbnail was made, the decoded original bitmap is
            // left to the garbage collector.
            if (!resized.isRecycled()) {
                resized.recycle();
            }
        }


        return multiPartfile;
    }


}
