// Stand-in for the SK map engine's voice advisor settings: accepted and ignored (no voice navigation here).
package com.zentatec.ngx.navigation;

public class SKAdvisorSettings {

    public enum SKAdvisorLanguage { LANGUAGE_EN }

    public void setAdvisorConfigPath(String path) {
    }

    public void setResourcePath(String path) {
    }

    public void setLanguage(SKAdvisorLanguage language) {
    }

    public void setAdvisorVoice(String voice) {
    }
}
