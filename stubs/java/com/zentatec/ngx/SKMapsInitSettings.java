// Stand-in for the SK map engine: the settings given to SKMaps.initializeSKMaps.
package com.zentatec.ngx;

import com.zentatec.ngx.navigation.SKAdvisorSettings;

public class SKMapsInitSettings {

    private String mMapResourcesPath;

    public String getMapResourcesPath() {
        return mMapResourcesPath;
    }

    public void setMapResourcesPath(String path) {
        mMapResourcesPath = path;
    }

    /** This stand-in draws no map data, so it has no preinstalled maps to read. */
    public void setPreinstalledMapsPath(String path) {
    }

    /** This stand-in has no voice navigation. */
    public void setAdvisorSettings(SKAdvisorSettings advisorSettings) {
    }
}
