/*
 * Callbacks a cache settings screen gets: size refresh, clearing done, and login state.
 */
package app.cache.ui;

public interface CacheSettingsView {
    void setCacheSize();

    void clearCacheFinish();

    void isLogin(boolean isLogin, String netDiskLink);
}
