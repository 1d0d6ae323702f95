/*
 * Holds one static, mutable map from string keys to resolvers that derive a string from
 * AppOptions; getRegistry returns that same live map.
 */
package app.options;

import java.util.HashMap;
import java.util.Map;

public final class ServiceRegistry {
    public static final Map<String, Resolver> REGISTRY = new HashMap<String, Resolver>();

    private ServiceRegistry() {
    }

    /**
     * Resolves a value for the given options.
     */
    public interface Resolver {
        String resolve(AppOptions options);
    }

    public static Map<String, Resolver> getRegistry() {
        return REGISTRY;
    }

    public static void register(String key, Resolver resolver) {
        // Registering an existing key again replaces its earlier resolver.
        REGISTRY.put(key, resolver);
    }
}
