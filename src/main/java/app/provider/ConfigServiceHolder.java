/*
 * Lazily creates one shared ConfigService under a class-level lock, so concurrent first calls
 * still receive the same object.
 */
package app.provider;

public class ConfigServiceHolder {

    public static volatile ConfigService instance;

    public static ConfigService getInstance() {
        synchronized (ConfigServiceHolder.class) {
            if (instance == null) {
                instance = new ConfigService();
            }
            return instance;
        }
    }

}
