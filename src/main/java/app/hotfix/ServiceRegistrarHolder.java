/*
 * Lazily creates one shared ServiceRegistrar; every call synchronizes on the holder class before
 * the null check.
 */
package app.hotfix;

public class ServiceRegistrarHolder {
    public static volatile ServiceRegistrar instance;

    public static ServiceRegistrar getInstance() {
        synchronized (ServiceRegistrarHolder.class) {
            if (instance == null) {
                instance = new ServiceRegistrar();
            }
            return instance;
        }
    }
}
