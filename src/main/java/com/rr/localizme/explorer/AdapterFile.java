/*
 * Lists FileInformation entries in a RecyclerView, showing each one's name, folder or file icon,
 * last-modified date, and either its size or its number of children. Tapping a folder hands its
 * path to mActivity.update, while tapping a file runs checkFile. checkFile accepts only names
 * containing both "localizem" and "sqlite". A writable database that passes mActivity.checkDb is
 * saved to preferences, and the activity then finishes. A non-writable one is copied to the
 * external cache by a background CopyDataBase task, whose onPostExecute runs checkFile again on
 * the copy; the copyDbTask field keeps only the latest task.
 */
package com.rr.localizme.explorer;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rr.localizme.R;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.util.AppConstant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;

public class AdapterFile extends RecyclerView.Adapter<AdapterFile.FileViewHolder> {

    /**
     * The constructor keeps the caller's list reference, so clear, addAll, addItem and remove also
     * change the caller's list.
     */
    public ArrayList<FileInformation> mFiles;
    public ExplorerActivity mActivity;
    public RecyclerView mRv;
    public PreferencesFactoryForExplorer mPreferencesFactoryForExplorer;
    /**
     * Holds the most recent copy task so that a new request can cancel one that is still running.
     */
    AsyncTask copyDbTask;

    public AdapterFile(ArrayList<FileInformation> files, ExplorerActivity activity) {
        this.mRv = mRv;
        this.mFiles = files;
        this.mActivity = activity;
        mPreferencesFactoryForExplorer = new PreferencesFactoryForExplorer(activity);
    }

    public void clear() {
        mFiles.clear();
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<FileInformation> list) {
        mFiles.addAll(list);
        notifyDataSetChanged();
    }

    public void addItem(FileInformation fileInformation) {
        mFiles.add(fileInformation);
        notifyDataSetChanged();
        notifyItemInserted(mFiles.indexOf(fileInformation));
        notifyItemRangeChanged(0, mFiles.size());

    }

    /**
     * indexOf matches by equals; for an entry not in the list it returns -1, and remove(-1) throws
     * an IndexOutOfBoundsException.
     */
    public void remove(FileInformation fInfo) {
        int position = mFiles.indexOf(fInfo);
        mFiles.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(0, mFiles.size());
    }


    @Override
    public void onBindViewHolder(final FileViewHolder holder, int p) {
        final int i = p;
        String name = mFiles.get(i).getmName();
        holder.mName.setText(name);

        if (mFiles.get(i).mIsFolder) {
            holder.mImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_folder_48pt));
        } else {
            holder.mImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_insert_drive_file_black_24dp));
        }
        final FileInformation fInfo = mFiles.get(i);
        String patch = fInfo.getPatch() + "/" + fInfo.getmName();

        // Storage root entries already carry the full root path, so their name is not appended a
        // second time.
        if (fInfo.getmName().equals(AppConstant.STORAGE_NAME_EXTERNAL) || fInfo.getmName().equals(AppConstant.STORAGE_NAME_INTERNAL)) {
            patch = fInfo.getPatch();
        }

        final String finalPatch = patch;
        File filePatch = new File(patch);
        // File.lastModified returns 0 for a missing path, which formats as the epoch date.
        CharSequence date = DateFormat.format("MMMM d, yyyy ", new Date(filePatch.lastModified()));
        holder.mUpdateDate.setText(date);
        // The division is integer division and happens before the float cast, so 2560 bytes gives
        // 2, shown as "2.0 kb", and files under 1024 bytes show "0.0 kb".
        if (filePatch.isFile())
            holder.mSize.setText((float) (filePatch.length() / 1024) + " kb");
        else {
            int files = 0;
            // list() returns null for a non-directory or on an I/O error, and in that case the
            // count stays 0.
            if (filePatch.list() != null)
                files = filePatch.list().length;
            holder.mSize.setText(files + " ficheros");
        }


        // The listener captures this binding's fInfo and finalPatch, so a recycled holder always
        // acts on the entry it last displayed.
        holder.mClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fInfo.ismIsFolder()) {
                    mActivity.update(finalPatch);
                } else {
                    checkFile(finalPatch, holder.mClick.getContext());
                }
            }
        });


    }

    /**
     * path2 is the parent directory with a trailing separator; for "/a/b/localizem.sqlite" the
     * split gives ["", "a", "b", "localizem.sqlite"], and the loop skips the last part, yielding
     * "/a/b/".
     */
    private void checkFile(final String patch, Context context) {
        try {
            File mFilePath = new File(patch);
            String[] path = mFilePath.getAbsolutePath().split(File.separator);
            String path2 = "";
            for (int i = 0; i < path.length - 1; i++) {
                path2 += path[i] + File.separator;

            }

            String name = mFilePath.getName();

            // Both substrings are matched case-insensitively and may appear anywhere in the name.
            if (
                    name.toLowerCase().contains("localizem") &&
                            name.toLowerCase().contains("sqlite")
                            ) {
                if (!mActivity.isWritable(patch)) {
                    // Non-writable databases are copied to the cache dir and checked again
                    checkWritableDb(patch);

                } else {
                    // On success, the directory and name are registered, the path is stored,
                    // FROM_EXPLORER is set as the result, and the activity closes.
                    if (mActivity.checkDb(patch)) {
                        DataBaseFactory dataBaseFactory;
                        dataBaseFactory = new DataBaseFactory(mFilePath.getName(), path2);
                        mPreferencesFactoryForExplorer.addDataBase(dataBaseFactory);
                        mPreferencesFactoryForExplorer.setDbPath(patch);
                        mActivity.setResult(AppConstant.FROM_EXPLORER);
                        mActivity.finish();
                    } else {
                        Toast.makeText(mActivity, "Error en archivo", Toast.LENGTH_SHORT).show();
                    }
                }

            } else {
                Toast.makeText(mActivity, "Error en archivo", Toast.LENGTH_SHORT).show();

            }

        } catch (Exception e) {
            // Any exception raised during the checks ends in the same toast as a rejected file.
            Toast.makeText(mActivity, "Error en archivo", Toast.LENGTH_SHORT).show();
        }
    }

    private void checkWritableDb(final String patch) {
        final File mS = new File(patch);
        // The copy keeps the source file name and goes into the external cache directory of the
        // context held by Singleton.
        final File mOut = new File(Singleton.getInstance().getContext().getExternalCacheDir() + File.separator + mS.getName());


        try {

            // cancel(true) may interrupt the running copy, so only the newest request's copy is
            // checked afterwards.
            if (copyDbTask != null && copyDbTask.getStatus() == AsyncTask.Status.RUNNING) {
                copyDbTask.cancel(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An AsyncTask can execute only once, so each request creates a new instance.
        copyDbTask = new CopyDataBase(mS, mOut);
        copyDbTask.execute();


    }

    class CopyDataBase extends AsyncTask {
        File mS, mOut;

        public CopyDataBase(File s, File out) {
            this.mS = s;
            this.mOut = out;
        }


        @Override
        protected void onPostExecute(Object o) {
            // This runs on the UI thread after doInBackground. The copy is checked only if the
            // output file exists; otherwise, loading is hidden with no message.
            mActivity.hideloadingData();
            if (mOut.exists()) {
                checkFile(mOut.getPath(), mActivity);
            }
            super.onPostExecute(o);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            try {
                copyFile(mS, mOut);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            mActivity.loadingData();
            super.onPreExecute();
        }
    }


    /**
     * Returns true after a full copy. It returns false if the source does not exist or if any
     * exception occurs, and in either case the trace is printed.
     */
    private boolean copyFile(File s, File out) {

        try {
            if (s.exists()) {

                InputStream myInput = new FileInputStream(s);
                OutputStream myOutput = new FileOutputStream(out);
                // transfer bytes from the inputfile to the outputfile
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream, which ends the loop; the bytes are copied in
                // chunks of up to 1024.
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }


                //Close the streams
                myInput.close();
                myOutput.close();

                return true;

            } else {
                return false;
            }


        } catch (NullPointerException npe) {
            npe.printStackTrace();
            return false;
        } catch (Exception e) {

            e.printStackTrace();
            return false;
        }

    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself, while the
        // parent still supplies the layout parameters.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_file, parent, false);
        return new FileViewHolder(view, mActivity);
    }


    @Override
    public int getItemCount() {
        return mFiles.size();
    }


    public static class FileViewHolder extends RecyclerView.ViewHolder {
        public TextView mName;
        public ImageView mImage;
        public TextView mSize;
        public TextView mUpdateDate;
        public CardView mCardView;
        public LinearLayout mClick;

        FileViewHolder(View itemView, Activity a) {
            super(itemView);

            // Views are looked up once per holder, so onBindViewHolder only sets their contents.
            mName = (TextView) itemView.findViewById(R.id.file_name);
            mImage = (ImageView) itemView.findViewById(R.id.file_img);
            mClick = (LinearLayout) itemView.findViewById(R.id.file_click);
            mSize = (TextView) itemView.findViewById(R.id.file_size);
            mUpdateDate = (TextView) itemView.findViewById(R.id.file_date_update);
        }
    }

}
