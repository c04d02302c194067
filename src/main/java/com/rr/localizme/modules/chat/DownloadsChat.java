/*
 * Fetches one chat message's image or audio file from the server into a local path. When the save
 * succeeds, it records that path on the ChatRoom it was given. The constructor only stores its
 * arguments, and download reports success in the public mAlreadyDownload flag.
 */
package com.rr.localizme.modules.chat;

import com.rr.localizme.api.http.ApiUtils;

import android.content.Context;

import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.models.ChatRoom;
import com.rr.localizme.util.AppConstantFunctions;

public class DownloadsChat {
    Context mContext;
    DBHelper<ChatRoom, Integer> mDbHelper;
    DBConnection mDbConnection;
    public ChatRoom mChatRoom;
    public String mFilePath;
    public boolean mIsImage, mIsAudio, mIsVideo;
    public boolean mAlreadyDownload = false;

    public DownloadsChat(Context context, String filePath, DBHelper<ChatRoom, Integer> dbHelper, boolean isImage, boolean isAudio, boolean isVideo, ChatRoom chatRoom) {
        mDbHelper = dbHelper;
        mFilePath = filePath;
        mContext = context;
        mIsAudio = isAudio;
        mIsImage = isImage;
        mIsVideo = isVideo;
        mChatRoom = chatRoom;

    }

    /**
     * Image wins when both flags are set. If neither is set, for example with only mIsVideo true,
     * nothing is fetched and mAlreadyDownload stays false.
     */
    public void download() {
        if (mIsImage) {
            downloadImage();
        } else if (mIsAudio) {
            downloadAudio();
        }
    }

    private void downloadAudio() {
        try {
            // The remote address is the ApiUtils base followed by message_file. If SaveFile
            // throws, the flag keeps its prior value and the path is not recorded.
            mAlreadyDownload = AppConstantFunctions.SaveFile(mFilePath, ApiUtils.url("http://api.example/public") + mChatRoom.message_file);
            if (mAlreadyDownload) {
                mChatRoom.message_file_path = mFilePath;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void downloadImage() {
        try {
            mAlreadyDownload = AppConstantFunctions.SaveFile(mFilePath, ApiUtils.url("http://api.example/public") + mChatRoom.message_image);
            if (mAlreadyDownload) {
                mChatRoom.message_image_file = mFilePath;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
