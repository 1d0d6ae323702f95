/*
 * Static entry points that create a new CloseViewTask for each call and pass it the context,
 * library name, optional version and listener. Also declares the callback interfaces that task
 * works with: installing a library file, tracking library names and paths, and reporting errors.
 */
package app.nativelib;

import android.content.Context;

import java.io.File;

public abstract class NativeLibraryLoader {

	public static void loadLibrary(Context context, String libName) {
		// No version and no error listener are passed.
		loadLibraryVersion(context, libName, null, null);
	}

	public static void loadLibraryVersion(final Context context, final String libName, final String loadVersion, final ErrorListener listener) {
		CloseViewTask task = new CloseViewTask();
		task.load(context, libName, loadVersion, listener);
	}

	public interface LibraryInstaller {
		void installLibrary(Context context, String[] abis, String libName, File targetDirectory, CloseViewTask linker);
	}

	public interface LibraryStore {
		void markMissing(String libName);

		String[] getLoadedLibraries();

		String markLoaded(String libName);

		void mapLibraryName(String libName);

		String resolvePath(String libName);
	}

	public interface ErrorListener {
		void onError(Throwable error);
	}
}
