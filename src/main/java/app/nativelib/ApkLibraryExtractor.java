/*
 * Copies a named native library out of the app's APKs into a destination file. findLibraryInApk
 * opens the base APK and then each split, looking for lib/<abi>/<name> in ABI order. It returns
 * the open ZipFile and entry together as an ApkLibrary. installLibrary then copies that entry,
 * retrying up to five times until the bytes written match the file's length on disk. It sets
 * permissions on success and closes the ZipFile in its finally block, so the archive is owned and
 * released here.
 */
package app.nativelib;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkLibraryExtractor implements NativeLibraryLoader.LibraryInstaller {

	@Override
	public void installLibrary(Context context, String[] suitableABIs, String libraryName, File destination, CloseViewTask reLinker) {

		ZipFile zipFile = null;

		try {
			// Let's load the library from the APK file!
			ApkLibrary library = findLibraryInApk(context, suitableABIs, libraryName, reLinker);
			if (library == null) {
				// No APK holds the library under any given ABI, so loading cannot continue.
				throw new org.extra.relinker.b_2(libraryName);
			}
			zipFile = library.zipFile;

			// Unpack device library to the file library
			for (int i = 0; i < 5; i++) {

				reLinker.logFormat("Found %s! Extracting...", libraryName);

				// The library in the APK file exists
				InputStream is = null;
				FileOutputStream os = null;

				try {
					// If the file cannot be created, this attempt is skipped; after five such
					// attempts the method falls through to the FATAL log.
					if (!destination.exists() && !destination.createNewFile()) {
						continue;
					}

					is = library.zipFile.getInputStream(library.zipEntry);
					// Opening a FileOutputStream truncates the file, so each retry starts from an
					// empty file.
					os = new FileOutputStream(destination);

					long copied = copy(is, os);
					// sync() forces the data to disk before its length is read back and compared.
					os.getFD().sync();
					long left = destination.length();

					// For example, a 10000-byte entry succeeds only when the file also reports
					// 10000 bytes; any mismatch triggers another attempt.
					if (copied == left) {
						// Everything went right!
						closeQuietly(is);
						closeQuietly(os);

						// Readable and executable by everyone; setWritable(true) grants write
						// access to the owner only.
						destination.setReadable(true, false);
						destination.setExecutable(true, false);
						destination.setWritable(true);
						return;
					}
				} catch (FileNotFoundException e) {
					// Just retry
				} catch (IOException e) {
					// Just retry
				} finally {
					closeQuietly(is);
					closeQuietly(os);
				}
			}

			// Something wrong happened.
			reLinker.log("FATAL! Couldn't extract the library from the APK!");

		} finally {
			// Closes the ZipFile that findLibraryInApk left open, on success, on failure, and when
			// an exception is thrown.
			try {
				if (zipFile != null) {
					zipFile.close();
				}
			} catch (IOException e) {
				// Do nothing.
			}
		}
	}

	public final long copy(InputStream from, OutputStream to) throws IOException {
		// Copies in 4096-byte chunks until read returns -1; a 10000-byte stream is copied as 4096,
		// 4096 and 1808 and returns 10000.
		byte[] buf = new byte[4096];
		long total = 0L;

		for (; ; ) {
			int r = from.read(buf);
			if (r == -1) {
				break;
			}

			to.write(buf, 0, r);
			total += (long) r;
		}

		to.flush();

		return total;
	}

	public final ApkLibrary findLibraryInApk(Context context, String[] suitableABIs, String libraryName, CloseViewTask reLinker) {

		String[] apkPaths = getApplicationSourceDirs(context);
		ZipFile zipFile = null;

		for (String apkPath : apkPaths) {
			// Each APK open is tried up to five times, and the loop breaks on the first success.
			for (int i = 0; i < 5; i++) {
				try {
					zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);

					// We found the APK file. Exit the retrying loop.
					break;
				} catch (IOException e) {
					// Retry
				}
			}

			// Enumerate all the fun stuff and keep the fingers crossed.
			if (zipFile != null) {
				for (int i = 0; i < 5; i++) {
					for (String abi : suitableABIs) {
						reLinker.logFormat("Looking for %s in APK %s...", "lib" + File.separatorChar + abi + File.separatorChar + libraryName, apkPath);

						// ABIs are tried in array order, so the first listed ABI that has the
						// entry wins.
						ZipEntry zipEntry = zipFile.getEntry("lib" + File.separatorChar + abi + File.separatorChar + libraryName);
						if (zipEntry != null) {
							// The ZipFile is returned still open; the caller must close it.
							return new ApkLibrary(zipFile, zipEntry);
						}
					}
				}

				try {
					// Closes an APK that lacked the library before moving on to the next path.
					zipFile.close();
				} catch (IOException e) {
				}
			}
		}

		// Returns null when no APK contains the library under any ABI.
		return null;
	}

	public final void closeQuietly(Closeable closeable) {
		try {
			if (closeable != null) {
				closeable.close();
			}
		} catch (IOException e) {
		}
	}

	public static class ApkLibrary {
		public ZipFile zipFile;
		public ZipEntry zipEntry;

		public ApkLibrary(ZipFile zipFile, ZipEntry zipEntry) {
			this.zipFile = zipFile;
			this.zipEntry = zipEntry;
		}
	}

	/**
	 * Base APK first, then splits; with two splits the result has three paths, with sourceDir at
	 * index 0.
	 */
	public final String[] getApplicationSourceDirs(Context context) {
		ApplicationInfo applicationInfo = context.getApplicationInfo();

		String[] paths;
		if (applicationInfo.splitSourceDirs == null || applicationInfo.splitSourceDirs.length == 0) {
			paths = new String[1];
			paths[0] = applicationInfo.sourceDir;
		} else {
			paths = new String[applicationInfo.splitSourceDirs.length + 1];
			paths[0] = applicationInfo.sourceDir;
			System.arraycopy(applicationInfo.splitSourceDirs, 0, paths, 1, applicationInfo.splitSourceDirs.length);
		}

		return paths;
	}
}
