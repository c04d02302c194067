// Stand-in for uCrop's crop screen: shows the source image cut to the asked aspect ratio (centred); OK writes it
// as JPEG to the destination Uri (or copies the bytes when the source is not a decodable image) and returns RESULT_OK.
package com.yalantis.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike uCrop's own screen, where the user moves, scales and rotates the image under a crop
 * frame, this stub fixes the crop to the centred part and offers only an OK button.
 */
public class UCropActivity extends AppCompatActivity {

    private static final int MAX_SIDE = 2048;

    private Uri mSource, mDestination;
    private Bitmap mCropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        mSource = in.getParcelableExtra(UCrop.EXTRA_SOURCE);
        mDestination = in.getParcelableExtra(UCrop.EXTRA_DESTINATION);
        if (mSource == null || mDestination == null) {
            finish();
            return;
        }
        if (in.hasExtra(UCrop.EXTRA_TITLE)) setTitle(in.getStringExtra(UCrop.EXTRA_TITLE));
        if (in.hasExtra(UCrop.EXTRA_TOOLBAR_COLOR) && getSupportActionBar() != null)
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(in.getIntExtra(UCrop.EXTRA_TOOLBAR_COLOR, 0)));
        if (in.hasExtra(UCrop.EXTRA_STATUS_BAR_COLOR) && Build.VERSION.SDK_INT >= 21)
            getWindow().setStatusBarColor(in.getIntExtra(UCrop.EXTRA_STATUS_BAR_COLOR, 0));

        mCropped = crop(decode(), in.getFloatExtra(UCrop.EXTRA_RATIO_X, 0), in.getFloatExtra(UCrop.EXTRA_RATIO_Y, 0));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (in.hasExtra(UCrop.EXTRA_ROOT_COLOR)) root.setBackgroundColor(in.getIntExtra(UCrop.EXTRA_ROOT_COLOR, 0));
        ImageView preview = new ImageView(this);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        preview.setImageBitmap(mCropped);
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> save());
        root.addView(ok, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private Bitmap decode() {
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            try (InputStream is = getContentResolver().openInputStream(mSource)) {
                BitmapFactory.decodeStream(is, null, o);
            }
            o.inJustDecodeBounds = false;
            o.inSampleSize = 1;
            while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > MAX_SIDE) o.inSampleSize *= 2;
            try (InputStream is = getContentResolver().openInputStream(mSource)) {
                return BitmapFactory.decodeStream(is, null, o);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The largest centred part of the image with ratio x:y (the whole image when no ratio was asked). */
    private static Bitmap crop(Bitmap src, float x, float y) {
        if (src == null || x <= 0 || y <= 0) return src;
        int w = src.getWidth(), h = src.getHeight();
        int cw = w, ch = Math.round(w * y / x);
        if (ch > h) {
            ch = h;
            cw = Math.round(h * x / y);
        }
        if (cw < 1 || ch < 1 || (cw == w && ch == h)) return src;
        return Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }

    private void save() {
        try (OutputStream os = "file".equals(mDestination.getScheme())
                ? new FileOutputStream(mDestination.getPath()) : getContentResolver().openOutputStream(mDestination)) {
            if (mCropped != null) {
                mCropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
            } else {
                try (InputStream is = getContentResolver().openInputStream(mSource)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = is.read(buf)) > 0; ) os.write(buf, 0, n);
                }
            }
            // The Uri goes in the result's data; uCrop puts it in an extra read by
            // UCrop.getOutput, so code reading that extra gets null here.
            setResult(RESULT_OK, new Intent().setData(mDestination));
        } catch (IOException | RuntimeException e) {
            // A failure answers RESULT_CANCELED, where uCrop answers its own UCrop.RESULT_ERROR
            // with the error in an extra.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
