/*
 * Lazily creates one shared HotfixService; each call takes the class lock before checking and
 * returning it.
 */
package app.hotfix;

public class HotfixServiceHolder {
    public static volatile HotfixService instance;
    public static HotfixService getInstance() {
        synchronized (HotfixServiceHolder.class) {
            if (instance == null) {
                instance = new HotfixService();
            }
            return instance;
        }
    }
}
