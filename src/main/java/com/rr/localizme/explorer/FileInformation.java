package com.rr.localizme.explorer;

/**
 * One row of the file explorer: a file or folder name and the folder path it was listed from
 * (path, the listed folder again, is not kept).
 */
public class FileInformation {
    public String mName;
    public boolean mIsFolder;
    public String mParentPath;

    /**
     * Nothing is checked here: a null name or parent path is kept as null.
     */
    public FileInformation(String name, boolean isFolder, String parentPath, String path) {
        mName = name;
        mIsFolder = isFolder;
        mParentPath = parentPath;
    }

    public String getmName() {
        return mName;
    }

    /**
     * The folder the entry was listed from; for a storage root, the root itself.
     */
    public String getPatch() {
        return mParentPath;
    }

    public boolean ismIsFolder() {
        return mIsFolder;
    }
}
