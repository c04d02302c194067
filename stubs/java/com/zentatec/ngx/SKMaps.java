// Stand-in for the SK map engine's entry point: initialisation succeeds at once (there is no native engine);
// the state lasts for the process, as an engine's would.
package com.zentatec.ngx;

import android.app.Application;

public final class SKMaps {

    private static final SKMaps INSTANCE = new SKMaps();

    private SKMapsInitSettings mSettings;

    private SKMaps() {
    }

    public static SKMaps getInstance() {
        return INSTANCE;
    }

    public boolean isSKMapsInitialized() {
        return mSettings != null;
    }

    public void initializeSKMaps(Application application, SKMapsInitializationListener listener, SKMapsInitSettings settings) {
        if (mSettings != null) {
            listener.onLibraryAlreadyInitialized();
            return;
        }
        mSettings = settings;
        listener.onLibraryInitialized(true);
    }

    public SKMapsInitSettings getMapInitSettings() {
        return mSettings;
    }
}
