// Stand-in for the MultimediaPicker library's picker screen: lists the image (or video) files found in the
// external storage (Pictures, DCIM, Download, ...), newest first; a tap returns that file.
package com.zet.enterprises.multimediapicker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zet.enterprises.multimediapicker.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PickerActivity extends AppCompatActivity {

    static final String EXTRA_TITLE = "picker_title";
    static final String EXTRA_IMAGES = "picker_images";
    static final String EXTRA_VIDEOS = "picker_videos";

    private static final String[] IMAGE_TYPES = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};
    private static final String[] VIDEO_TYPES = {".mp4", ".3gp", ".mkv", ".webm"};

    private final List<File> mFiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null) setTitle(title);

        File root = Environment.getExternalStorageDirectory();
        scan(root, 0);
        Collections.sort(mFiles, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<String> rows = new ArrayList<>();
        for (File f : mFiles) rows.add(f.getAbsolutePath().substring(root.getAbsolutePath().length() + 1));

        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<Image> selected = new ArrayList<>();
            selected.add(new Image(mFiles.get(position).getAbsolutePath()));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("selectedImages", selected));
            finish();
        });
        TextView empty = new TextView(this);
        empty.setText("No se encontraron imágenes");
        empty.setPadding(32, 32, 32, 32);
        if (rows.isEmpty()) setContentView(empty);
        else setContentView(list);
    }

    /** Skips hidden folders and the apps' private "Android" folder. */
    private void scan(File dir, int depth) {
        File[] children = dir.listFiles();
        if (children == null || depth > 6) return;
        for (File f : children) {
            String name = f.getName().toLowerCase(Locale.ROOT);
            if (name.startsWith(".")) continue;
            if (f.isDirectory()) {
                if (!(depth == 0 && name.equals("android"))) scan(f, depth + 1);
            } else if ((getIntent().getBooleanExtra(EXTRA_IMAGES, true) && endsWith(name, IMAGE_TYPES))
                    || (getIntent().getBooleanExtra(EXTRA_VIDEOS, false) && endsWith(name, VIDEO_TYPES))) {
                mFiles.add(f);
            }
        }
    }

    private static boolean endsWith(String name, String[] types) {
        for (String t : types) if (name.endsWith(t)) return true;
        return false;
    }
}
