package service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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

    private static final Map<Object, Object> services = new ConcurrentHashMap<>();

    /** Binds a service implementation to the reference callers look it up by. */
    public static void registerService(Object reference, Object service) {
        if (reference != null && service != null) {
            services.put(reference, service);
        }
    }

    /** The service bound to this reference, or null when none is bound. */
    public static Object getService(Object reference) {
        return reference == null ? null : services.get(reference);
    }
}
