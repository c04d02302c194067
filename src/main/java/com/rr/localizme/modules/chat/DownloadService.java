/*
 * Declares a Service whose onBind always throws UnsupportedOperationException, so any attempt to
 * bind to it fails.
 */
package com.rr.localizme.modules.chat;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadService extends Service {

    public DownloadService() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
