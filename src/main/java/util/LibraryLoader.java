package util;

import android.content.Context;

import java.io.File;

/** Loads a native library by name, from the system path or else from the app's library folder. */
public class LibraryLoader {

    private static final LibraryLoader INSTANCE = new LibraryLoader();

    public static LibraryLoader getInstance() {
        return INSTANCE;
    }

    public boolean loadLibrary(Context context, String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (UnsatisfiedLinkError | SecurityException e) {
            // try the app's own library folder below
        }
        if (context == null || context.getApplicationInfo() == null) {
            return false;
        }
        File file = new File(context.getApplicationInfo().nativeLibraryDir, System.mapLibraryName(name));
        if (!file.isFile()) {
            return false;
        }
        try {
            System.load(file.getAbsolutePath());
            return true;
        } catch (UnsatisfiedLinkError | SecurityException e) {
            return false;
        }
    }
}
