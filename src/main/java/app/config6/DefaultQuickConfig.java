/*
 * Provides one shared SharedPreferencesWrapper bound to the name "default". The holder pattern
 * builds it when getInstance first loads the nested class.
 */
package app.config6;

import app.prefs.SharedPreferencesWrapper;

public final class DefaultQuickConfig extends SharedPreferencesWrapper {

    private static class DefaultQuickConfigHolder {
        private static final DefaultQuickConfig instance = new DefaultQuickConfig();

        static DefaultQuickConfig getInstance() {
            return instance;
        }
    }

    public static DefaultQuickConfig getInstance() {
        return DefaultQuickConfigHolder.getInstance();
    }

    private DefaultQuickConfig() {
        super("default");
    }
}
