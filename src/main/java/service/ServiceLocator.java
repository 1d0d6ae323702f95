package service;

public class ServiceLocator {
    public static volatile FeatureSwitchService serviceInstance;

    /**
     * Lazily creates one instance; every call takes the class lock.
     */
    public static FeatureSwitchService getService() {
        synchronized (ServiceLocator.class) {
            if (serviceInstance == null) {
                serviceInstance = new FeatureSwitchService();
            }
            return serviceInstance;
        }
    }
}
