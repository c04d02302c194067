// Stand-in for the SK map engine: told when SKMaps.initializeSKMaps has finished.
package com.zentatec.ngx;

public interface SKMapsInitializationListener {
    void onLibraryInitialized(boolean isSuccessful);

    void onLibraryAlreadyInitialized();
}
