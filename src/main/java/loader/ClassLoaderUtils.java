package loader;

/**
 * Loads classes by name through the loader that loaded this class, so framework classes the
 * app cannot import directly can still be reached.
 */
public final class ClassLoaderUtils {

    private ClassLoaderUtils() {
    }

    public static Class<?> loadClass(String className) throws ClassNotFoundException {
        ClassLoader loader = ClassLoaderUtils.class.getClassLoader();
        return loader == null ? Class.forName(className) : Class.forName(className, false, loader);
    }
}
