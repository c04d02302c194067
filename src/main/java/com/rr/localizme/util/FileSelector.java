/*
 * Shows a dialog that lists one directory at a time, starting at the external storage root.
 * Tapping a folder or ".." reloads the same list in place. Tapping a file stores it, closes the
 * dialog and notifies the listener. mFiles and the adapter rows are filled together, so a clicked
 * position maps to its File. show must run first, because it creates the adapter and the dialog
 * that load and open use.
 */
package com.rr.localizme.util;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Dialog to browse the storage and pick one file whose extension matches the type ("*" for any).
 * The chosen file goes to AppConstant.FILE_SELECTED before the listener hears selectedFile(true);
 * cancelling gives selectedFile(false).
 */
public class FileSelector {

    public interface OnSelectedFile {
        void selectedFile(boolean selected);
    }

    private final Context mContext;
    private String mType;
    private OnSelectedFile mListener;
    private AlertDialog mDialog;
    private ArrayAdapter<String> mAdapter;
    /**
     * Kept in step with the adapter rows, index for index.
     */
    private final List<File> mFiles = new ArrayList<>();

    public FileSelector(Context context, String extensionFilter) {
        mContext = context;
        setType(extensionFilter);
    }

    /**
     * Extension to list, with or without the dot, or "*".
     */
    public void setType(String type) {
        // ".PNG" becomes "png", and "*" stays as it is.
        mType = (type.startsWith(".") ? type.substring(1) : type).toLowerCase();
    }

    public void onSelectedFile(OnSelectedFile listener) {
        mListener = listener;
    }

    public void show() {
        File root = Environment.getExternalStorageDirectory();
        mAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1);
        ListView list = new ListView(mContext);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener((parent, view, position, id) -> open(mFiles.get(position)));
        mDialog = new AlertDialog.Builder(mContext)
                .setTitle(root.getPath())
                .setView(list)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> {
                    if (mListener != null) {
                        mListener.selectedFile(false);
                    }
                })
                .create();
        // Filling the list before showing the dialog means it opens with the root already listed.
        load(root);
        mDialog.show();
    }

    private void load(File dir) {
        mFiles.clear();
        mAdapter.clear();
        File parent = dir.getParentFile();
        // At the file system root there is no parent, so no ".." row is added.
        if (parent != null && parent.canRead()) {
            mFiles.add(parent);
            mAdapter.add("..");
        }
        // An unreadable directory yields null and shows only "..".
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                // Directories always pass the filter. With type "pdf", "report.PDF" matches, but a
                // file named just "pdf" does not.
                if (!file.isHidden() && (file.isDirectory() || mType.equals("*") || file.getName().toLowerCase().endsWith("." + mType))) {
                    mFiles.add(file);
                    mAdapter.add(file.isDirectory() ? file.getName() + "/" : file.getName());
                }
            }
        }
        mDialog.setTitle(dir.getPath());
    }

    private void open(File file) {
        if (file.isDirectory()) {
            load(file);
            return;
        }
        // Stored before the listener runs, so the listener can read it.
        AppConstant.FILE_SELECTED = file;
        mDialog.dismiss();
        if (mListener != null) {
            mListener.selectedFile(true);
        }
    }
}
