package com.rr.localizme.explorer;

/**
 * A places database file that was chosen once: its file name and its folder.
 */
public class DataBaseFactory {
    /**
     * Two entries are the same database when both fields are equal.
     */
    public String mFileName;
    public String mDirPath;

    public DataBaseFactory(String fileName, String dirPath) {
        mFileName = fileName;
        mDirPath = dirPath;
    }
}
