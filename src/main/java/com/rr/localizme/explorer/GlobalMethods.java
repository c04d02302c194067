package com.rr.localizme.explorer;

import com.rr.localizme.util.AppConstant;

import java.io.File;
import java.util.ArrayList;

public class GlobalMethods {
    /**
     *
     * @param pPath directory of file explorer
     * @return list of files in directory.
     */
    public static ArrayList<FileInformation> getFileList(String pPath){
        File file = new File(pPath);
        AppConstant.PARENT_PATH_EXPLORE = file.getPath();
        ArrayList<FileInformation> mFileInformation= new ArrayList<>();
        if (file.isDirectory() && file.exists()) {
            File[] mF = file.listFiles();
            if (mF != null) {
                ArrayList<File> filesDirectory = new ArrayList<>();
                ArrayList<File> files = new ArrayList<>();
                for (File fileList : mF) {
                    if (fileList.isDirectory()) {
                        filesDirectory.add(fileList);
                    } else {
                        files.add(fileList);
                    }
                }
                //put on model class.
                for (int c = 0; c < filesDirectory.size(); c++) {
                    String name = filesDirectory.get(c).getName();
                    // This would fail on an empty name, but names returned by listFiles are never
                    // empty.
                    if (name.toCharArray()[0] != '.') {
                        File file1 = filesDirectory.get(c);
                        mFileInformation.add(new FileInformation(name, file1.isDirectory(), pPath, file.getPath()));
                    }
                }
                for (int c = 0; c < files.size(); c++) {
                    String name = files.get(c).getName();
                    if (name.toCharArray()[0] != '.') {
                        File file1 = files.get(c);
                        mFileInformation.add(new FileInformation(name, file1.isDirectory(), pPath, file.getPath()));
                    }
                }
            }
        } else {
            // Reached when the path is missing or not a directory; list() then returns null, and
            // the loop throws a NullPointerException.
            String[] list = new File(pPath).list();
            for (String aList : list) {
                mFileInformation.add(new FileInformation(aList, true, pPath, file.getPath()));
            }
        }
        return mFileInformation;
    }
}
