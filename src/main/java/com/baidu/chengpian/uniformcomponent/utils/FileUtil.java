package com.baidu.chengpian.uniformcomponent.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StatFs;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import velteria.ApkVerifier;

import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import component.toolkit.utils.App;

import media.DownloadsUris;
import app.media.select.MimeTypes;
import stats2.ProtocolManager;
import app.config3.StoragePaths;
import app.util5.TaskExecutor2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Every method is static, and the only static state is $ic, which the intercepted methods read
 * before running their own code.
 */
public final class FileUtil {
	/**
	 * When set, each intercepted method passes its arguments under a fixed integer key to this
	 * object and returns the InterceptResult value in place of its own body; when $ic is null or
	 * the call returns null, the body runs.
	 */
	public static Interceptable $ic;
	public transient FieldHolder $fh;

	@Retention(RetentionPolicy.SOURCE)
	public @interface DownloadType {
	}

	/**
	 * Builds a map with the keys fileName, fileSize and fileEXT: file URIs are read with java.io,
	 * all others through a query on the host app context's content resolver. The three puts happen
	 * only after every value is known, so the map holds all three keys or none; any failure,
	 * including a null cursor or missing columns, is logged and yields the empty map.
	 */
	public static HashMap<String, String> getFileMessage(Uri uri) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65538, null, uri)) != null) {
			return (HashMap) invokeL.objValue;
		}
		HashMap<String, String> fileInfo = new HashMap<>();
		Cursor cursor = null;
		try {
			String fileName;
			String fileSize;
			if ("file".equals(uri.getScheme())) {
				File file = new File(uri.getPath());
				fileName = file.getName();
				// The size is the length in bytes as a decimal string; File.length gives 0 for a
				// missing file.
				fileSize = String.valueOf(file.length());
			} else {
				ContentResolver contentResolver = ProtocolManager.getInstance().getHostProvider().getAppContext().getContentResolver();
				cursor = contentResolver.query(uri, null, null, null, null);
				int displayNameIndex = cursor.getColumnIndex("_display_name");
				int sizeIndex = cursor.getColumnIndex("_size");
				// Only the first row is read and moveToFirst is not checked, so an empty cursor
				// makes getString throw into the catch below.
				cursor.moveToFirst();
				fileName = cursor.getString(displayNameIndex);
				fileSize = String.valueOf(cursor.getLong(sizeIndex));
			}
			String fileExt = FileNameUtils.getSuffix(fileName);
			fileInfo.put("fileName", fileName);
			fileInfo.put("fileSize", fileSize);
			fileInfo.put("fileEXT", fileExt);
		} catch (Exception e) {
			LogUtils2.logDebug("getFileMessage error:" + e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return fileInfo;
	}

	/**
	 * Decodes the image at imagePath as RGB_565, sampled down until it fits 80 percent of
	 * DeviceUtils2.getMaxMemory() at 2 bytes per pixel, encodes it as JPEG and writes the bytes to
	 * targetPath. When the quality-100 output is larger than maxFileSize, a binary search over
	 * quality 1 to 100 picks a smaller encoding; failures are only logged and may leave the target
	 * unwritten.
	 */
	@Deprecated
	public static void compressImageToSize(Uri imagePath, Uri targetPath, long maxFileSize) {
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeCommon(65539, null, new Object[]{imagePath, targetPath, Long.valueOf(maxFileSize)}) != null) {
			return;
		}
		ContentResolver contentResolver = ProtocolManager.getInstance().getHostProvider().getAppContext().getContentResolver();
		ParcelFileDescriptor fd = null;
		OutputStream os = null;
		ByteArrayOutputStream baos = null;
		try {
			fd = ProtocolManager.getInstance().getHostProvider().getAppContext().getContentResolver().openFileDescriptor(imagePath, "r");
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// The first decode only fills in the dimensions; no pixels are allocated.
			opts.inJustDecodeBounds = true;
			FileDescriptor fileDescriptor = fd.getFileDescriptor();
			BitmapFactory.decodeFileDescriptor(fileDescriptor, null, opts);
			int width = opts.outWidth;
			int height = opts.outHeight;
			int bytesPerPixel = 2;
			// A memory figure of zero or less makes the condition below false at once, so no
			// sampling is applied.
			double maxMemoryLimit = DeviceUtils2.getMaxMemory() * 0.8d;
			int subSample = 1;
			// Example: 4000 x 3000 at 2 bytes is 24,000,000; with a limit of 20,000,000 the first
			// pass sets subSample to 2 and shrinks the estimate to 2000 x 1500, 6,000,000 bytes,
			// and the loop stops.
			while (maxMemoryLimit > 0.0d && width * height * bytesPerPixel > maxMemoryLimit) {
				subSample *= 2;
				width /= subSample;
				height /= subSample;
			}
			opts.inPreferredConfig = Bitmap.Config.RGB_565;
			// With inSampleSize 2 the decoder keeps every second pixel in each direction, a
			// quarter of the pixels.
			opts.inSampleSize = subSample;
			opts.inJustDecodeBounds = false;
			// The second decode reuses the same descriptor; the bitmap is not null-checked, so an
			// undecodable image throws at compress and lands in the catch.
			Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, opts);
			baos = new ByteArrayOutputStream();
			image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			if (baos.toByteArray().length > maxFileSize) {
				// binary search for a quality that lands within 5% below the size limit
				long accuracy = (long) (maxFileSize * 0.05d);
				int right = 100;
				int left = 1;
				// When right and left become adjacent the loop ends, and baos then holds the
				// encoding of the last quality tried, which is what gets written.
				while (right - left > 1) {
					int quality = (right + left) / 2;
					baos.reset();
					image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
					long size = baos.toByteArray().length;
					if (size > maxFileSize) {
						right = quality;
						continue;
					}
					if (maxFileSize - size < accuracy) {
						break;
					}
					left = quality;
				}
			}
			// The target stream is opened only after encoding, so a decode or encode failure
			// leaves targetPath untouched.
			os = contentResolver.openOutputStream(targetPath);
			os.write(baos.toByteArray(), 0, baos.toByteArray().length);
			os.flush();
		} catch (Exception e) {
			LogUtils2.logDebug("An unexpected error has occurred: " + e.getMessage());
		} finally {
			// Each close has its own try so that one failing close does not skip the others.
			try {
				if (fd != null) {
					fd.close();
				}
			} catch (Exception e) {
			}
			try {
				if (baos != null) {
					baos.close();
				}
			} catch (Exception e) {
			}
			try {
				if (os != null) {
					os.close();
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Joins the row's relative_path (read only on Android 10 and later) with its _display_name,
	 * e.g. "Download/" and "a.pdf" give "Download/a.pdf"; without a relative path only the name is
	 * returned. Null when the query has no row, and query exceptions are not caught here.
	 */
	public static String getFileNameFromUri(Context context, Uri uri) {
		InterceptResult invokeLL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeLL = interceptable.invokeLL(65540, null, context, uri)) != null) {
			return (String) invokeLL.objValue;
		}
		String relativePath = getRelativePathFromUri(context, uri);
		String path = relativePath != null ? relativePath : "";
		String[] projection = {"_display_name"};
		try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
			if (cursor != null && cursor.moveToFirst()) {
				return path + cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
			}
		}
		return null;
	}

	/**
	 * Null for a null URI; file URIs and URIs whose path starts with /storage or /external_files
	 * are returned as their path without any lookup, and everything else goes to
	 * getPathFromContentUri, which may answer with a cache copy or null.
	 */
	public static String getFilePathFromUri(Context context, Uri uri) {
		InterceptResult invokeLL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeLL = interceptable.invokeLL(65541, null, context, uri)) != null) {
			return (String) invokeLL.objValue;
		}
		if (uri == null) {
			return null;
		}
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		// isLocalStoragePath checks only the path prefix and not the scheme, so a content URI
		// whose path begins with /storage also returns its raw path here.
		if (isLocalStoragePath(uri)) {
			return uri.getPath();
		}
		String path = getPathFromContentUri(context, uri);
		new StringBuilder().append("getFilePathByUri_API19获取到的路径为：").append(path);
		return path;
	}

	/**
	 * Resolves only content URIs; any other scheme returns null. Plain content URIs and three
	 * document providers, external storage, downloads and media, each get their own lookup, and
	 * several branches fall back to copyUriToCacheFile when the MediaStore query yields no _data
	 * path.
	 */
	public static String getPathFromContentUri(Context context, Uri uri) {
		InterceptResult invokeLL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeLL = interceptable.invokeLL(65542, null, context, uri)) != null) {
			return (String) invokeLL.objValue;
		}
		if ("content".equals(uri.getScheme())) {
			// Not a document URI: the last path segment is used as the _id selection against the
			// external Files collection, so a path ending in /123 looks up _id 123.
			if (!DocumentsContract.isDocumentUri(context, uri)) {
				String displayName = "";
				String lastPath = uri.getPath();
				if (lastPath != null) {
					String[] parts = lastPath.split("/");
					displayName = parts[parts.length - 1];
				}
				String[] selectionArgs = {displayName};
				String path = getDataPathFromCursor(context, MediaStore.Files.getContentUri("external"), "_id=?", selectionArgs);
				// With no matching row the content is copied into the app cache folder and that
				// copy's path is returned instead.
				return path == null ? copyUriToCacheFile(context, uri) : path;
			}
			if (isExternalStorageDocument(uri)) {
				// External storage document ids have the form volume:path, e.g.
				// "primary:Docs/a.pdf" becomes the external storage directory plus "/Docs/a.pdf";
				// volumes other than primary fall through to the final null.
				String docId = DocumentsContract.getDocumentId(uri);
				String[] split = docId.split(":");
				String type = split[0];
				if ("primary".equalsIgnoreCase(type)) {
					if (split.length > 1) {
						return Environment.getExternalStorageDirectory() + "/" + split[1];
					}
					return Environment.getExternalStorageDirectory() + "/";
				}
			} else if (isDownloadsDocument(uri)) {
				// States 0 and 1 are PackageManager's default and enabled states; a disabled
				// downloads provider makes the method return null before any lookup.
				int state = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
				if (state != 0 && state != 1) {
					return null;
				}
				String id = DocumentsContract.getDocumentId(uri);
				// A raw: id already carries the file path, e.g. "raw:/storage/x/a.pdf" gives
				// "/storage/x/a.pdf".
				if (id.startsWith("raw:")) {
					return id.replaceFirst("raw:", "");
				}
				// Ids such as "msf:42" keep only the part after the colon, here 42.
				if (id.contains(":")) {
					String[] split2 = id.split(":");
					if (split2.length > 1) {
						id = split2[1];
					}
				}
				Uri contentUri = Uri.parse("content://downloads/public_downloads");
				new StringBuilder().append("测试打印Uri: ").append(uri);
				try {
					// A non-numeric id makes parseLong throw, leaving contentUri as the bare
					// public_downloads URI, and the query below then runs against that.
					contentUri = ContentUris.withAppendedId(contentUri, Long.parseLong(id));
				} catch (Exception e) {
					e.printStackTrace();
				}
				String path = getDataPathFromCursor(context, contentUri, null, null);
				if (path != null) {
					return path;
				}
				// Without a _data path the display name is tried under the external storage
				// Download folder; when no such file exists the content is copied into the cache,
				// and a null name falls through to the final null.
				String fileName = getFileNameFromUri(context, uri);
				if (fileName != null) {
					String downloadPath = Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName;
					File file = new File(downloadPath);
					return !file.exists() ? copyUriToCacheFile(context, uri) : downloadPath;
				}
			} else if (isMediaDocument(uri)) {
				// Media document ids have the form type:id, e.g. "image:42" queries the Images
				// collection for _id 42; types other than image, video and audio use the external
				// Files collection.
				String docId = DocumentsContract.getDocumentId(uri);
				String[] parts = docId.split(":");
				String type = parts[0];
				Uri contentUri;
				if ("image".equals(type)) {
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if ("video".equals(type)) {
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if ("audio".equals(type)) {
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				} else {
					contentUri = MediaStore.Files.getContentUri("external");
				}
				// An id with no colon leaves parts with one element, and parts[1] then throws
				// ArrayIndexOutOfBoundsException, which is not caught in this method.
				String path = getDataPathFromCursor(context, contentUri, "_id=?", new String[]{parts[1]});
				return path == null ? copyUriToCacheFile(context, uri) : path;
			}
		}
		return null;
	}

	/**
	 * Copies the content into the app cache folder under its display name and returns that file's
	 * path; an existing cache file with the same name is overwritten. Any exception, including a
	 * null cursor, a missing name column or an empty result, gives null.
	 */
	public static String copyUriToCacheFile(Context context, Uri uri) {
		InterceptResult invokeLL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeLL = interceptable.invokeLL(65543, null, context, uri)) != null) {
			return (String) invokeLL.objValue;
		}
		try {
			Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
			int nameIndex = cursor.getColumnIndex("_display_name");
			cursor.moveToFirst();
			// Wrapping the name in File and taking getName keeps only its last segment, so a
			// display name of "a/b.pdf" is stored as "b.pdf".
			String fileName = new File(cursor.getString(nameIndex)).getName();
			File file = new File(context.getCacheDir(), fileName);
			InputStream inputStream = context.getContentResolver().openInputStream(uri);
			FileOutputStream outputStream = new FileOutputStream(file);
			// available() may report 0, so keep the buffer non-empty
			byte[] buffer = new byte[Math.max(1024, Math.min(inputStream.available(), 1048576))];
			while (true) {
				// Example of the buffer sizing above: available() of 300,000 gives a 300,000-byte
				// buffer, 5,000,000 is capped at 1,048,576, and 0 is raised to 1024.
				int bytesRead = inputStream.read(buffer);
				if (bytesRead == -1) {
					break;
				}
				outputStream.write(buffer, 0, bytesRead);
			}
			cursor.close();
			inputStream.close();
			outputStream.close();
			return file.getPath();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Only Android 10 (Q) and later query relative_path; earlier releases and URIs without a
	 * matching row return null, and query exceptions reach the caller.
	 */
	public static String getRelativePathFromUri(Context context, Uri uri) {
		InterceptResult invokeLL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeLL = interceptable.invokeLL(65544, null, context, uri)) != null) {
			return (String) invokeLL.objValue;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			String[] projection = {"relative_path"};
			try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
				if (cursor != null && cursor.moveToFirst()) {
					return cursor.getString(cursor.getColumnIndexOrThrow("relative_path"));
				}
			}
		}
		return null;
	}

	/**
	 * Reads the _data column of the first row that matches selection; every exception is printed
	 * and turned into null, unlike getDataPathFromCursor, which catches only
	 * IllegalArgumentException.
	 */
	public static String getDataColumnValue(Context context, Uri uri, String selection, String[] selectionArgs) {
		InterceptResult invokeLLLL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeLLLL = interceptable.invokeLLLL(65610, null, context, uri, selection, selectionArgs)) != null) {
			return (String) invokeLLLL.objValue;
		}
		String[] projection = {"_data"};
		String path = null;
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				int index = cursor.getColumnIndexOrThrow(projection[0]);
				path = cursor.getString(index);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return path;
	}

	/**
	 * Takes the size from the descriptor's stat and gives 0 when the descriptor can't be opened or
	 * is null; getStatSize reports -1 for a descriptor that is not a regular file, and that -1 is
	 * returned unchanged.
	 */
	public static long getUriFileSize(@NonNull Uri uri) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65545, null, uri)) != null) {
			return invokeL.longValue;
		}
		ContentResolver contentResolver = ProtocolManager.getInstance().getHostProvider().getAppContext().getContentResolver();
		try (ParcelFileDescriptor pfd = contentResolver.openFileDescriptor(uri, "r")) {
			if (pfd != null) {
				return pfd.getStatSize();
			}
		} catch (Exception e) {
		}
		return 0L;
	}

	/**
	 * The size is available() on a freshly opened stream, which for a regular file equals its
	 * length up to Integer.MAX_VALUE; a missing file or an open or read error gives 0.
	 */
	public static long getFileSize(File file) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65546, null, file)) != null) {
			return invokeL.longValue;
		}
		long size = 0;
		if (file.exists()) {
			try {
				FileInputStream fIS = new FileInputStream(file);
				size = fIS.available();
				fIS.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return size;
	}

	/**
	 * Recursive sum of getFileSize over every file below dir; a dir for which listFiles returns
	 * null, such as a plain file or an unreadable folder, contributes 0.
	 */
	public static long getDirectorySize(File dir) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65547, null, dir)) != null) {
			return invokeL.longValue;
		}
		long size = 0;
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					size += getDirectorySize(file);
				} else {
					size += getFileSize(file);
				}
			}
		}
		return size;
	}

	public static Uri getImageUriFromPath(String path) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65548, null, path)) != null) {
			return (Uri) invokeL.objValue;
		}
		Cursor cursor = null;
		try {
			ContentResolver contentResolver = ProtocolManager.getInstance().getHostProvider().getAppContext().getContentResolver();
			Uri mediaStoreUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			cursor = contentResolver.query(mediaStoreUri, new String[]{"_id"}, "_data=? ", new String[]{path}, null);
			if (cursor != null && cursor.moveToFirst()) {
				int id = cursor.getInt(cursor.getColumnIndex("_id"));
				Uri baseUri = Uri.parse("content://media/external/images/media");
				return Uri.withAppendedPath(baseUri, "" + id);
			}
			if (new File(path).exists()) {
				ContentValues values = new ContentValues();
				values.put("_data", path);
				return ProtocolManager.getInstance().getHostProvider().getAppContext().getContentResolver().insert(mediaStoreUri, values);
			}
			return null;
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Lists file names, not paths, for one of the type keys of getDirByType. Before Android 10 it
	 * lists the folder directly; from Android 10 it queries the Downloads collection for rows
	 * whose relative_path contains the type's relative path plus "/", so "X" becomes the pattern
	 * "%X/%". Errors are swallowed and whatever was collected so far is returned.
	 */
	public static List<String> listFilesInPath(String pathType) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65549, null, pathType)) != null) {
			return (List) invokeL.objValue;
		}
		// An unknown type yields a null path, so the folder becomes "null/" and the list stays
		// empty unless such a folder exists.
		String path = getDirByType(pathType);
		List<String> fileNames = new ArrayList<>();
		Cursor cursor = null;
		try {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
				String dirPath = path + "/";
				File directory = new File(dirPath);
				if (directory.isDirectory()) {
					File[] files = directory.listFiles();
					if (files != null) {
						for (File file : files) {
							fileNames.add(file.getName());
						}
					}
				}
			} else {
				String relativeDir = getRelativePathByType(pathType) + "/";
				cursor = ProtocolManager.getInstance().getHostProvider().getAppContext().getContentResolver().query(DownloadsUris.getDownloadsUri(), null, "relative_path LIKE '%" + relativeDir + "%' ", null, null);
				if (cursor != null) {
					while (cursor.moveToNext()) {
						int displayNameIndex = cursor.getColumnIndex("_display_name");
						int relativePathIndex = cursor.getColumnIndex("relative_path");
						String name = cursor.getString(displayNameIndex);
						String relativePath = cursor.getString(relativePathIndex);
						fileNames.add(name);
						LogUtils2.logDebug("---安卓11----目录文件---" + name + "---相对路径：" + relativePath + "----getRelativePathByType：" + relativeDir);
					}
				}
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return fileNames;
	}

	/**
	 * Tries the extension first, e.g. "/a/b.png" gives "png" and then "image/png"; when
	 * MimeTypeMap does not know the extension, only the image header is decoded and the decoder's
	 * outMimeType is used. Null for an empty path, a non-image without a known extension, or any
	 * exception.
	 */
	@Nullable
	public static String getMimeTypeFromPath(@NonNull String path) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65550, null, path)) != null) {
			return (String) invokeL.objValue;
		}
		try {
			if (!TextUtils.isEmpty(path)) {
				String extension = MimeTypeMap.getFileExtensionFromUrl(path);
				if (MimeTypeMap.getSingleton().hasExtension(extension)) {
					return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
				}
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(path, options);
				String mimeType = options.outMimeType;
				if (!TextUtils.isEmpty(mimeType)) {
					return mimeType;
				}
				return null;
			}
			return null;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Delegates to getPathFromUri and returns its result unchanged.
	 */
	public static String getFilePath(Context context, Uri uri) {
		InterceptResult invokeLL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeLL = interceptable.invokeLL(65551, null, context, uri)) != null) {
			return (String) invokeLL.objValue;
		}
		return getPathFromUri(context, uri);
	}

	/**
	 * Resolves document, content and file URIs to a _data path or null. Media documents take the
	 * id after the colon and always query the Images collection; download documents need a purely
	 * numeric id, because a value such as "raw:/x" fails Long.valueOf and leaves null; other
	 * document providers give null.
	 */
	@SuppressLint({"NewApi"})
	public static String getPathFromUri(Context context, Uri uri) {
		InterceptResult invokeLL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeLL = interceptable.invokeLL(65552, null, context, uri)) != null) {
			return (String) invokeLL.objValue;
		}
		String filePath = null;
		if (DocumentsContract.isDocumentUri(context, uri)) {
			String docId = DocumentsContract.getDocumentId(uri);
			if (isMediaDocument(uri)) {
				String[] split = docId.split(":");
				String id = split[1];
				filePath = getDataColumnValue(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=?", new String[]{id});
			} else if (isDownloadsDocument(uri)) {
				try {
					filePath = getDataColumnValue(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId)), null, null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if ("content".equalsIgnoreCase(uri.getScheme())) {
			// Content URIs that are not documents are queried for their own _data column.
			filePath = getDataColumnValue(context, uri, null, null);
		} else if ("file".equals(uri.getScheme())) {
			filePath = uri.getPath();
		}
		return filePath;
	}

	/**
	 * Writes content in the platform default charset and returns true on success; false for empty
	 * content or path, or any I/O failure. Missing parent folders are made from the text before
	 * the last "/", and an existing file is recreated empty unless iSAppend is set.
	 */
	public static boolean writeStringToFile(String content, String filePath, boolean iSAppend) {
		InterceptResult invokeLLZ;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeLLZ = interceptable.invokeLLZ(65537, null, content, filePath, iSAppend)) != null) {
			return invokeLLZ.booleanValue;
		}
		if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(filePath)) {
			File file = new File(filePath);
			FileOutputStream fos = null;
			try {
				if (!file.exists()) {
					try {
						if (filePath.indexOf("/") != -1) {
							String dirStr = filePath.substring(0, filePath.lastIndexOf("/"));
							if (!TextUtils.isEmpty(dirStr)) {
								File dir = new File(dirStr);
								if (!dir.exists()) {
									dir.mkdirs();
								}
							}
						}
						file.createNewFile();
					} catch (IOException e) {
						return false;
					}
				} else if (!iSAppend) {
					file.delete();
					file.createNewFile();
				}
				// The stream always appends; replacing was already done by deleting and recreating
				// the file, so a fresh file receives only this content.
				fos = new FileOutputStream(file, true);
				fos.write(content.getBytes());
				fos.flush();
				return true;
			} catch (Exception e) {
				return false;
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return false;
	}

	/**
	 * Maps the MIME type the content resolver reports for the URI to an extension, e.g.
	 * "image/png" to "png"; null when the type is unknown, the extension is empty, or the lookup
	 * throws.
	 */
	public static String getExtensionFromUri(@NonNull Uri imageUri) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65536, null, imageUri)) != null) {
			return (String) invokeL.objValue;
		}
		try {
			String mimeType = ProtocolManager.getInstance().getHostProvider().getAppContext().getContentResolver().getType(imageUri);
			MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
			String extension = mimeTypeMap.getExtensionFromMimeType(mimeType);
			if (!TextUtils.isEmpty(extension)) {
				return extension;
			}
			return null;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The four type keys map to the MediaStore relative paths in StoragePaths and match
	 * getDirByType key for key; any other key, or null, gives null.
	 */
	public static String getRelativePathByType(String documentType) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65553, null, documentType)) != null) {
			return (String) invokeL.objValue;
		}
		if ("type_convert".equals(documentType)) {
			return StoragePaths.convertRelPath;
		}
		if ("type_original".equals(documentType)) {
			return StoragePaths.originalRelPath;
		}
		if ("type_edit".equals(documentType)) {
			return StoragePaths.editRelPath;
		}
		if ("type_ppt_share".equals(documentType)) {
			return StoragePaths.pptShareRelPath;
		}
		return null;
	}

	/**
	 * Absolute path of the primary external storage directory; getOtherStoragePath uses it to
	 * exclude the primary volume.
	 */
	public static String getExternalStoragePath() {
		InterceptResult invokeV;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeV = interceptable.invokeV(65554, null)) != null) {
			return (String) invokeV.objValue;
		}
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/**
	 * Searches the siblings of the primary external storage directory for a readable directory
	 * with a non-zero length that is not the primary one, and returns the first in listing order.
	 * Null when storage is not writable, the parent can't be listed, or nothing matches; hasSdCard
	 * relies on this result.
	 */
	public static String getOtherStoragePath() {
		InterceptResult invokeV;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeV = interceptable.invokeV(65555, null)) != null) {
			return (String) invokeV.objValue;
		}
		if (isExternalStorageWritable()) {
			String otherPath = Environment.getExternalStorageDirectory().getParent();
			if (!TextUtils.isEmpty(otherPath)) {
				File otherSD = new File(otherPath);
				File[] sdChildFile = otherSD.listFiles();
				if (sdChildFile == null) {
					return null;
				}
				for (File f : sdChildFile) {
					if (f.isDirectory() && f.canRead() && f.length() > 0 && !f.getAbsolutePath().equals(getExternalStoragePath())) {
						return f.getAbsolutePath();
					}
				}
				return null;
			}
			return null;
		}
		return null;
	}

	/**
	 * Fills a MediaStore Video row: from Android 10 a relative_path of DCIM, the same built file
	 * name as title and _display_name, the MIME type from the file's extension with mp4 and
	 * video/mp4 as fallbacks, timeMillis in all three date columns, and the source file's length
	 * as _size.
	 */
	public static ContentValues buildVideoContentValues(Context context, File file, long timeMillis, String displayName) {
		InterceptResult invokeCommon;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeCommon = interceptable.invokeCommon(65556, null, new Object[]{context, file, Long.valueOf(timeMillis), displayName})) != null) {
			return (ContentValues) invokeCommon.objValue;
		}
		ContentValues values = new ContentValues();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			values.put("relative_path", Environment.DIRECTORY_DCIM);
		}
		String extension = MimeTypeMap.getFileExtensionFromUrl(file.getPath());
		if (TextUtils.isEmpty(extension)) {
			extension = "mp4";
		}
		String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		if (TextUtils.isEmpty(mimeType)) {
			mimeType = "video/mp4";
		}
		values.put("title", buildVideoFileName(displayName, extension, timeMillis));
		values.put("_display_name", buildVideoFileName(displayName, extension, timeMillis));
		values.put("mime_type", mimeType);
		values.put("datetaken", Long.valueOf(timeMillis));
		values.put("date_modified", Long.valueOf(timeMillis));
		values.put("date_added", Long.valueOf(timeMillis));
		values.put("_size", Long.valueOf(file.length()));
		return values;
	}

	/**
	 * Example: displayName "clip", timeMillis 1234 and an empty extension give
	 * "exampleapp_clip_1234.mp4"; a null displayName is appended as the text "null".
	 */
	public static String buildVideoFileName(String displayName, String extension, long timeMillis) {
		InterceptResult invokeCommon;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeCommon = interceptable.invokeCommon(65602, null, new Object[]{displayName, extension, Long.valueOf(timeMillis)})) != null) {
			return (String) invokeCommon.objValue;
		}
		return new StringBuilder().append("exampleapp_").append(displayName).append("_").append(timeMillis).append(".").append(TextUtils.isEmpty(extension) ? "mp4" : extension).toString();
	}

	/**
	 * When external storage is mounted, returns the app-specific external files folder plus
	 * "/ExampleApp/Camera", creating it if absent; otherwise the empty string, which the bitmap
	 * savers below treat as having no location.
	 */
	public static String getCameraDirPath() {
		InterceptResult invokeV;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeV = interceptable.invokeV(65557, null)) != null) {
			return (String) invokeV.objValue;
		}
		String initPath = "";
		if (Environment.getExternalStorageState().equals("mounted")) {
			initPath = App.getInstance().app.getExternalFilesDir(null).getAbsolutePath() + "/ExampleApp/Camera";
			LogUtils2.logDebug("-----Environment.MEDIA_MOUNTED--挂载检测-initPath--2-文件路径：" + initPath);
			File file = new File(initPath);
			if (!file.exists()) {
				file.mkdirs();
			}
		}
		return initPath;
	}

	/**
	 * Compares against the free bytes of the external storage volume, available blocks times block
	 * size, e.g. 1000 blocks of 4096 bytes give 4,096,000; the required size must be strictly
	 * smaller. StatFs rejecting the path gives false.
	 */
	public static boolean hasEnoughStorage(long requiredSizeInBytes) {
		InterceptResult invokeJ;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeJ = interceptable.invokeJ(65558, null, requiredSizeInBytes)) != null) {
			return invokeJ.booleanValue;
		}
		try {
			File dir = Environment.getExternalStorageDirectory();
			StatFs fs = new StatFs(dir.getPath());
			long availBlocks = fs.getAvailableBlocks();
			long availBytes = availBlocks * fs.getBlockSize();
			return requiredSizeInBytes < availBytes;
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	/**
	 * Null-safe through fileExists: false for a null, missing or non-directory file.
	 */
	public static boolean isExistingDirectory(File file) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		return (interceptable == null || (invokeL = interceptable.invokeL(65559, null, file)) == null) ? fileExists(file) && file.isDirectory() : invokeL.booleanValue;
	}

	public static boolean isDownloadsDocument(Uri uri) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65560, null, uri)) != null) {
			return invokeL.booleanValue;
		}
		// Matches the authority of the platform downloads documents provider; the URI itself must
		// not be null.
		return "com.android.providers.downloads.documents".equals(uri.getAuthority());
	}

	public static boolean isExternalStorageDocument(Uri uri) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65561, null, uri)) != null) {
			return invokeL.booleanValue;
		}
		// Matches the authority of the platform external storage documents provider; the URI must
		// not be null.
		return "com.android.externalstorage.documents".equals(uri.getAuthority());
	}

	public static boolean fileExists(File file) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		// False for a null file instead of throwing.
		return (interceptable == null || (invokeL = interceptable.invokeL(65562, null, file)) == null) ? file != null && file.exists() : invokeL.booleanValue;
	}

	/**
	 * False for a null or empty path, otherwise the result of File.exists.
	 */
	public static boolean pathExists(String filePath) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65563, null, filePath)) != null) {
			return invokeL.booleanValue;
		}
		if (TextUtils.isEmpty(filePath)) {
			return false;
		}
		File file = new File(filePath);
		return file.exists();
	}

	/**
	 * True when the storage state is mounted; otherwise a probe file is created and deleted, and
	 * whether creation succeeded decides. Any exception gives false.
	 */
	public static boolean isExternalStorageWritable() {
		InterceptResult invokeV;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeV = interceptable.invokeV(65573, null)) != null) {
			return invokeV.booleanValue;
		}
		try {
			String state = Environment.getExternalStorageState();
			if (state.equals("mounted")) {
				return true;
			}
			long currentTime = new Date().getTime();
			// The probe name is the storage directory's path string with the current millisecond
			// count and ".test" appended directly to it.
			String dir = Environment.getExternalStorageDirectory().getPath();
			File file = new File(dir + currentTime + ".test");
			boolean result = file.createNewFile();
			file.delete();
			return result;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * True only when getOtherStoragePath finds a secondary readable directory.
	 */
	public static boolean hasSdCard() {
		InterceptResult invokeV;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeV = interceptable.invokeV(65575, null)) != null) {
			return invokeV.booleanValue;
		}
		String otherStoragePath = getOtherStoragePath();
		return !TextUtils.isEmpty(otherStoragePath);
	}

	public static void scanMediaFile(String path, Uri uri) {
		onFileSaved(path, uri);
	}

	/**
	 * Before Android 10 this is a plain file existence check. From Android 10 it matches Images
	 * rows owned by this app whose display name contains the last path segment, so "/x/photo.jpg"
	 * also matches "old_photo.jpg"; any matching row gives true, and an error gives false.
	 */
	public static boolean isImageInMediaStore(String path) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65565, null, path)) != null) {
			return invokeL.booleanValue;
		}
		Cursor cursor = null;
		try {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
				return new File(path).exists();
			}
			String displayName = path.substring(path.lastIndexOf("/") + 1);
			ContentResolver contentResolver = ProtocolManager.getInstance().getHostProvider().getAppContext().getContentResolver();
			cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, "_display_name like? and owner_package_name=?", new String[]{"%" + displayName + "%", ProtocolManager.getInstance().getHostProvider().getAppContext().getPackageName()}, "date_added desc");
			return cursor != null && cursor.getCount() > 0;
		} catch (Exception e) {
			return false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Deletes a file or, depth first, a folder and everything in it, each file through
	 * deleteFileSafely. Returns true on every path that does not throw, whether or not the
	 * deletions succeed; an empty path, a path equal to ReaderSettings.getString(null, "none"), or
	 * a missing file return true at once without deleting.
	 */
	public static boolean deleteFileOrDirectory(String folderPath) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65600, null, folderPath)) != null) {
			return invokeL.booleanValue;
		}
		if (TextUtils.isEmpty(folderPath)) {
			return true;
		}
		String noneStr = ReaderSettings.getString(null, "none");
		if (noneStr.equals(folderPath)) {
			return true;
		}
		File folderFile = new File(folderPath);
		if (!folderFile.exists()) {
			return true;
		}
		if (folderFile.isDirectory()) {
			String[] files = folderFile.list();
			if (files != null) {
				for (int i = 0; i < files.length; i++) {
					// Child paths are rebuilt from folderPath and the listed names, so nested
					// folders recurse through this same method before their parent is removed.
					File tmpFile = new File(folderPath + File.separator + files[i]);
					if (tmpFile.isDirectory()) {
						deleteFileOrDirectory(folderPath + File.separator + files[i]);
					} else {
						deleteFileSafely(tmpFile);
					}
				}
			}
			// The folder is removed last, after its children, since a folder with content can't be
			// deleted.
			deleteFileSafely(folderFile);
		} else {
			deleteFileSafely(folderFile);
		}
		return true;
	}

	/**
	 * The temporary name is the parent path plus the current millisecond count, and the result is
	 * that of deleting the renamed file, so a failed rename gives false and leaves the original in
	 * place; null gives false.
	 */
	public static boolean deleteFileSafely(File file) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65596, null, file)) != null) {
			return invokeL.booleanValue;
		}
		if (file != null) {
			// rename first so a new file with the same name can be created at once
			String tempFilePath = file.getParent() + File.separator + System.currentTimeMillis();
			File tempFile = new File(tempFilePath);
			file.renameTo(tempFile);
			return tempFile.delete();
		}
		return false;
	}

	/**
	 * Runs deleteFileOrDirectory and prints any runtime exception instead of passing it on.
	 */
	public static void deleteFileRecursively(String filePath) {
		try {
			deleteFileOrDirectory(filePath);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same behaviour as deleteFileRecursively.
	 */
	public static void deleteFileSilently(String filePath) {
		deleteFileRecursively(filePath);
	}

	public static boolean isMediaDocument(Uri uri) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65567, null, uri)) != null) {
			return invokeL.booleanValue;
		}
		return "com.android.providers.media.documents".equals(uri.getAuthority());
	}

	/**
	 * Returns the input when the EXIF rotation is 0; otherwise decodes the full image, rotates it,
	 * saves it as temp_<millis>.jpg in the camera folder and returns that file URI. A failed save
	 * yields a null path, new File(null) throws, the catch logs it and the original URI is
	 * returned; both bitmaps are recycled in every case because only the saved JPEG is used
	 * afterwards.
	 */
	public static Uri fixImageOrientation(Uri imageUri) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65568, null, imageUri)) != null) {
			return (Uri) invokeL.objValue;
		}
		Uri tempUri = imageUri;
		Bitmap originBitmap = null;
		Bitmap newBitmap = null;
		try {
			int exifRotation = getExifRotation(imageUri);
			if (exifRotation != 0) {
				originBitmap = decodeBitmapFromUri(imageUri);
				newBitmap = rotateBitmap(exifRotation, originBitmap);
				String path = saveBitmapToJpg(newBitmap, "temp_" + System.currentTimeMillis());
				tempUri = Uri.fromFile(new File(path));
			}
		} catch (Exception e) {
			LogUtils2.logDebug("checkImageOrientation error:" + e.getMessage());
		} finally {
			if (originBitmap != null) {
				originBitmap.recycle();
			}
			if (newBitmap != null) {
				newBitmap.recycle();
			}
		}
		return tempUri;
	}

	/**
	 * Reads only the header to get the MIME type; types starting with "image/hei", such as
	 * image/heif and image/heic, are decoded and re-saved as JPEG in the camera folder and that
	 * file URI is returned. Any other type, or any failure, returns the input URI.
	 */
	public static Uri fixHeifMimeType(Uri imageUri) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65570, null, imageUri)) != null) {
			return (Uri) invokeL.objValue;
		}
		Uri tempUri = imageUri;
		Bitmap newBitmap = null;
		try {
			FileDescriptor inputPFD = ProtocolManager.getInstance().getHostProvider().getAppContext().getContentResolver().openFileDescriptor(imageUri, "r").getFileDescriptor();
			BitmapFactory.Options option = new BitmapFactory.Options();
			option.inJustDecodeBounds = true;
			BitmapFactory.decodeFileDescriptor(inputPFD, null, option);
			String mime = option.outMimeType;
			// toLowerCase makes the prefix check case-insensitive.
			if (mime != null && mime.toLowerCase().startsWith("image/hei")) {
				newBitmap = decodeBitmapFromUri(imageUri);
				if (newBitmap != null) {
					String path = saveBitmapToJpg(newBitmap, "temp_" + System.currentTimeMillis());
					tempUri = Uri.fromFile(new File(path));
				}
			}
		} catch (Exception e) {
			LogUtils2.logDebug("checkMimeType error:" + e.getMessage());
		} finally {
			if (newBitmap != null) {
				newBitmap.recycle();
			}
		}
		return tempUri;
	}

	/**
	 * Passes through images that MimeTypes.isJpeg or MimeTypes.isPng accepts; any other decodable
	 * format is re-encoded to a JPEG in the camera folder and its file URI is returned. A failed
	 * decode or save, or any exception, returns the input URI, and the descriptor is closed by
	 * try-with-resources.
	 */
	public static Uri fixImageFormat(@NonNull Uri imageUri) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65576, null, imageUri)) != null) {
			return (Uri) invokeL.objValue;
		}
		ContentResolver contentResolver = ProtocolManager.getInstance().getHostProvider().getAppContext().getContentResolver();
		try (ParcelFileDescriptor pfd = contentResolver.openFileDescriptor(imageUri, "r")) {
			FileDescriptor fdd = pfd.getFileDescriptor();
			BitmapFactory.Options option = new BitmapFactory.Options();
			option.inJustDecodeBounds = true;
			BitmapFactory.decodeFileDescriptor(fdd, null, option);
			String mime = option.outMimeType;
			boolean processedMime = MimeTypes.isJpeg(mime) || MimeTypes.isPng(mime);
			if (processedMime) {
				return imageUri;
			}
			Bitmap newBitmap = decodeBitmapFromUri(imageUri);
			if (newBitmap == null) {
				return imageUri;
			}
			String path = saveBitmapToJpg(newBitmap, "temp_" + System.currentTimeMillis());
			if (path == null) {
				if (!newBitmap.isRecycled()) {
					newBitmap.recycle();
				}
				return imageUri;
			}
			return Uri.fromFile(new File(path));
		} catch (Exception e) {
		}
		return imageUri;
	}

	/**
	 * Queries the Downloads collection for a row named fileName whose relative_path contains
	 * dirPath plus "/". False before Android 10 and when no row matches; an exception during the
	 * query counts as the file existing and returns true.
	 */
	@RequiresApi(api = Build.VERSION_CODES.Q)
	public static boolean isDownloadFileExists(String fileName, String dirPath) {
		InterceptResult invokeLL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeLL = interceptable.invokeLL(65577, null, fileName, dirPath)) != null) {
			return invokeLL.booleanValue;
		}
		boolean isHasFile = true;
		Cursor cursor = null;
		try {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
				return false;
			}
			String dirPrefix = dirPath + "/";
			cursor = ProtocolManager.getInstance().getHostProvider().getAppContext().getContentResolver().query(DownloadsUris.getDownloadsUri(), null, "relative_path LIKE ? and _display_name=? ", new String[]{"%" + dirPrefix + "%", fileName}, null);
			// A null cursor or a cursor with no first row means the file is absent.
			if (cursor == null || !cursor.moveToFirst()) {
				isHasFile = false;
			}
		} catch (Exception e) {
			return true;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return isHasFile;
	}

	@SuppressLint({"Range"})
	@RequiresApi(api = Build.VERSION_CODES.Q)
	public static Uri getOrCreateDownloadUri(String fileName, String dirPath) {
		InterceptResult invokeLL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeLL = interceptable.invokeLL(65587, null, fileName, dirPath)) != null) {
			return (Uri) invokeLL.objValue;
		}
		Cursor cursor = null;
		try {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
				return null;
			}
			String dirPrefix = dirPath + "/";
			cursor = ProtocolManager.getInstance().getHostProvider().getAppContext().getContentResolver().query(DownloadsUris.getDownloadsUri(), null, "relative_path LIKE ? and _display_name=? ", new String[]{"%" + dirPrefix + "%", fileName}, null);
			if (cursor != null && cursor.moveToFirst()) {
				int id = cursor.getInt(cursor.getColumnIndex("_id"));
				Uri pubDownloadUri = Uri.parse("content://media/external/downloads");
				LogUtils2.logDebug("---安卓11---Download目录查询到文件记录---" + fileName);
				return Uri.withAppendedPath(pubDownloadUri, "" + id);
			}
			LogUtils2.logDebug("---安卓11---Download目录未查询到存在文件记录---" + fileName);
			ContentValues values = new ContentValues();
			values.put("_display_name", fileName);
			String relativePath = Environment.DIRECTORY_DOWNLOADS;
			if (dirPath != null) {
				relativePath = Environment.DIRECTORY_DOWNLOADS + dirPath;
			}
			values.put("relative_path", relativePath);
			return ProtocolManager.getInstance().getHostProvider().getAppContext().getContentResolver().insert(DownloadsUris.getDownloadsUri(), values);
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Reads every line in the platform default charset and joins them with no line breaks, e.g.
	 * "a\nb" becomes "ab", and also logs the text. Null input gives null, and an I/O error returns
	 * what was read before it. Closing the reader closes the caller's stream too.
	 */
	public static String readStreamToString(InputStream inStream) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65591, null, inStream)) != null) {
			return (String) invokeL.objValue;
		}
		if (inStream == null) {
			return null;
		}
		InputStreamReader isr = new InputStreamReader(inStream);
		BufferedReader br = new BufferedReader(isr);
		StringBuilder sb = new StringBuilder();
		try {
			String line;
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
		} catch (FileNotFoundException e) {
			LogUtils2.logError(e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				isr.close();
			} catch (Exception e) {
				LogUtils2.logError(e.getMessage());
			}
		}
		LogUtils2.logInfo(String.valueOf(sb));
		return String.valueOf(sb);
	}

	/**
	 * Deletes the external "temp" files folder with all its content, then copies the whole content
	 * to temp/<name> and returns that path, so each call discards every earlier temp copy. Null
	 * when the stream or folder can't be obtained or the copy throws.
	 */
	public static String copyUriToTempFile(Context context, Uri uri, String name) {
		InterceptResult invokeLLL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeLLL = interceptable.invokeLLL(65590, null, context, uri, name)) != null) {
			return (String) invokeLLL.objValue;
		}
		InputStream inputStream;
		FileOutputStream fileOutputStream = null;
		BufferedInputStream bufferedInputStream = null;
		BufferedOutputStream bufferedOutputStream = null;
		try {
			File file = context.getExternalFilesDir("temp");
			if (file != null) {
				// deleteFileOrDirectory removes the folder itself as well, not just its content.
				deleteFileOrDirectory(file.getAbsolutePath());
			}
			inputStream = context.getContentResolver().openInputStream(uri);
			// getExternalFilesDir is called again after the delete because that call makes the
			// folder again when it is missing.
			File tempDir = context.getExternalFilesDir("temp");
			if (inputStream == null || tempDir == null) {
				return null;
			}
			File tmpdist = new File(tempDir.getAbsolutePath() + "/" + name);
			fileOutputStream = new FileOutputStream(tmpdist);
			bufferedInputStream = new BufferedInputStream(inputStream);
			bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
			byte[] b = new byte[4096];
			int i = bufferedInputStream.read(b);
			// Each chunk is flushed at once because the finally block closes fileOutputStream
			// before bufferedOutputStream, so nothing may be left in the buffer by then; a read of
			// 0 or -1 ends the copy.
			while (i > 0) {
				bufferedOutputStream.write(b, 0, i);
				bufferedOutputStream.flush();
				i = bufferedInputStream.read(b);
			}
			return tempDir.getAbsolutePath() + "/" + name;
		} catch (Exception e) {
			return null;
		} finally {
			try {
				if (bufferedInputStream != null) {
					bufferedInputStream.close();
				}
			} catch (Exception e) {
			}
			try {
				if (fileOutputStream != null) {
					fileOutputStream.close();
				}
			} catch (Exception e) {
			}
			try {
				if (bufferedOutputStream != null) {
					bufferedOutputStream.close();
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Makes destDirectory when needed and returns a new empty file of that name inside it,
	 * deleting an existing file first. Null when destDirectory exists but is not a directory,
	 * can't be created, the old file can't be deleted, or creation fails.
	 */
	public static File createFileInDirectory(String destDirectory, String fileName) {
		InterceptResult invokeLL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeLL = interceptable.invokeLL(65592, null, destDirectory, fileName)) != null) {
			return (File) invokeLL.objValue;
		}
		try {
			File path = new File(destDirectory);
			if (path.exists()) {
				if (!path.isDirectory()) {
					return null;
				}
			} else if (!path.mkdirs()) {
				return null;
			}
			File file = new File(path, fileName);
			if (file.exists() && !file.delete()) {
				return null;
			}
			boolean isCreateSuccess = file.createNewFile();
			if (isCreateSuccess) {
				return file;
			}
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Null for a null or missing file, "" when the file can't be opened, otherwise
	 * readStreamToString's line-joined text; that call already closes the stream, and closing a
	 * FileInputStream a second time does nothing.
	 */
	public static String readFileToString(File file) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65589, null, file)) != null) {
			return (String) invokeL.objValue;
		}
		if (file == null || !file.exists()) {
			return null;
		}
		FileInputStream inputStream = null;
		try {
			inputStream = new FileInputStream(file);
			return readStreamToString(inputStream);
		} catch (FileNotFoundException e) {
			LogUtils2.logError(e.getMessage());
			return "";
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception e) {
					LogUtils2.logError(e.getMessage());
				}
			}
		}
	}

	/**
	 * Null for an empty path, otherwise the same result as readFileToString.
	 */
	public static String readFileContent(String filePath) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65593, null, filePath)) != null) {
			return (String) invokeL.objValue;
		}
		if (TextUtils.isEmpty(filePath)) {
			return null;
		}
		return readFileToString(new File(filePath));
	}

	/**
	 * Works like compressImageToSize, but samples by file size rather than pixel count and keeps
	 * PNG sources as PNG decoded in ARGB_8888, while other formats become RGB_565 JPEG. The three
	 * resources come from try-with-resources and close in reverse order; every exception is
	 * swallowed, so the caller gets no sign of failure.
	 */
	public static void compressImageToFile(@NonNull Uri sourceUri, @NonNull Uri destUri, long maxFileSize) {
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeCommon(65574, null, new Object[]{sourceUri, destUri, Long.valueOf(maxFileSize)}) != null) {
			return;
		}
		ContentResolver contentResolver = ProtocolManager.getInstance().getHostProvider().getAppContext().getContentResolver();
		try (ParcelFileDescriptor pfd = contentResolver.openFileDescriptor(sourceUri, "r");
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				OutputStream os = contentResolver.openOutputStream(destUri)) {
			FileDescriptor fdd = pfd.getFileDescriptor();
			BitmapFactory.Options option = new BitmapFactory.Options();
			option.inJustDecodeBounds = true;
			BitmapFactory.decodeFileDescriptor(fdd, null, option);
			String mime = option.outMimeType;
			boolean isPng = !TextUtils.isEmpty(mime) && mime.contains("image/png");
			long statSize = pfd.getStatSize();
			double maxMemoryLimit = DeviceUtils2.getMaxMemory() * 0.8d;
			// Example: a 40,000,000-byte file against a 24,000,000 limit takes subSample 2, since
			// the estimate divides the file size by the square of the factor and 40,000,000 / 4 =
			// 10,000,000 fits.
			if (maxMemoryLimit > 0.0d && statSize > maxMemoryLimit) {
				int subSample = 1;
				long sampledSize = statSize;
				while (sampledSize > maxMemoryLimit) {
					subSample *= 2;
					long j = subSample;
					sampledSize = statSize / (j * j);
				}
				option.inSampleSize = subSample;
			}
			// ARGB_8888 keeps PNG transparency, while RGB_565 uses 2 bytes per pixel for the other
			// formats.
			option.inPreferredConfig = isPng ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
			option.inJustDecodeBounds = false;
			Bitmap image = BitmapFactory.decodeFileDescriptor(fdd, null, option);
			Bitmap.CompressFormat format = isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
			image.compress(format, 100, baos);
			if (baos.toByteArray().length > maxFileSize) {
				// binary search for a quality that lands within 5% below the size limit
				long accuracy = (long) (maxFileSize * 0.05d);
				int right = 100;
				int left = 1;
				while (right - left > 1) {
					baos.reset();
					int quality = (right + left) / 2;
					image.compress(isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, baos);
					long fileSize = baos.toByteArray().length;
					if (fileSize > maxFileSize) {
						right = quality;
						continue;
					}
					if (maxFileSize - fileSize < accuracy) {
						break;
					}
					left = quality;
				}
			}
			// openOutputStream may return null; then nothing is written and no error is raised.
			if (os != null) {
				os.write(baos.toByteArray(), 0, baos.toByteArray().length);
				os.flush();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Crops from the top-left corner to the requested shape and writes a quality-100 JPEG to
	 * destUri; when ratio is 0 or the image already fits the shape, the source bytes are copied
	 * unchanged instead. Errors are logged, and both streams are closed in finally.
	 */
	public static void cropImageToRatio(Uri sourceUri, Uri destUri, float ratio) {
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeCommon(65578, null, new Object[]{sourceUri, destUri, Float.valueOf(ratio)}) != null) {
			return;
		}
		ContentResolver contentResolver = ProtocolManager.getInstance().getHostProvider().getAppContext().getContentResolver();
		OutputStream os = null;
		InputStream is = null;
		try {
			if (ratio != 0.0f) {
				is = contentResolver.openInputStream(sourceUri);
				BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(is, false);
				int width = decoder.getWidth();
				int height = decoder.getHeight();
				Rect rect;
				// a positive ratio is width / height, a negative one crops the width to height * -ratio
				if (ratio > 0.0f) {
					// Example: ratio 0.75 on a 3000 x 6000 image gives cropHeight 4000, less than
					// 6000, so the rect is 0,0,3000,4000; a cropHeight of 6000 or more means
					// nothing to crop.
					int cropHeight = (int) (width / ratio);
					if (cropHeight < height) {
						rect = new Rect(0, 0, width, cropHeight);
					} else {
						rect = null;
					}
					// From here height describes the crop, and the sampling below budgets with it.
					height = cropHeight;
				} else {
					// Example: ratio -1.5 on a 2000 x 1000 image gives cropWidth 1500, less than
					// 2000, so the rect is 0,0,1500,1000.
					int cropWidth = (int) (height * -ratio);
					if (cropWidth < width) {
						rect = new Rect(0, 0, cropWidth, height);
					} else {
						rect = null;
					}
					width = cropWidth;
				}
				// The region is budgeted at 2 bytes per pixel to match RGB_565. Each halving
				// of the sample size budgets the decoded size; the rect keeps the whole crop.
				if (rect != null) {
					// Example: a 3000 x 4000 crop is 24,000,000 bytes; with a limit of 20,000,000
					// subSample 2 budgets 1500 x 2000, 6,000,000 bytes, and the loop stops.
					int bitmapBytes = (rect.right - rect.left) * (rect.bottom - rect.top) * 2;
					double maxMemoryLimit = DeviceUtils2.getMaxMemory() * 0.8d;
					int subSample = 1;
					while (maxMemoryLimit > 0.0d && bitmapBytes > maxMemoryLimit) {
						subSample *= 2;
						bitmapBytes = (width / subSample) * (height / subSample) * 2;
					}
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inPreferredConfig = Bitmap.Config.RGB_565;
					options.inSampleSize = subSample;
					// decodeRegion decodes only the rect, so pixels outside the crop never reach
					// memory.
					Bitmap bitmap = decoder.decodeRegion(rect, options);
					os = contentResolver.openOutputStream(destUri);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
					// The return still runs the finally block, which closes both streams.
					return;
				}
				// no crop needed, fall back to a plain copy
				if (is != null) {
					// The region decoder has read this stream, so it is closed here and the source
					// is opened afresh for the plain copy.
					try {
						is.close();
					} catch (Exception e) {
					}
				}
			}
			is = contentResolver.openInputStream(sourceUri);
			os = contentResolver.openOutputStream(destUri);
			byte[] buffer = new byte[1024];
			while (true) {
				int readSize = is.read(buffer);
				// read returns -1 at the end of the stream, and a result of 0 also stops the copy.
				if (readSize <= 0) {
					break;
				}
				os.write(buffer, 0, readSize);
			}
			os.flush();
		} catch (Exception e) {
			LogUtils2.logDebug("An unexpected error has occurred: " + e.getMessage());
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
				}
			}
			if (os != null) {
				try {
					os.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Reads the whole image into memory and returns "data:image/<ext>;base64,<data>", with ext
	 * from getExtensionFromUri and jpeg when that gives none. Null on any failure.
	 */
	public static String uriToBase64DataUrl(@NonNull Uri imageUri) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65585, null, imageUri)) != null) {
			return (String) invokeL.objValue;
		}
		ParcelFileDescriptor pfd = null;
		FileInputStream inputStream = null;
		try {
			pfd = ProtocolManager.getInstance().getHostProvider().getAppContext().getContentResolver().openFileDescriptor(imageUri, "r");
			FileDescriptor fdd = pfd.getFileDescriptor();
			inputStream = new FileInputStream(fdd);
			// The array is sized by available() and filled by a single read call on the
			// descriptor's stream.
			byte[] bytes = new byte[inputStream.available()];
			inputStream.read(bytes);
			// Flag 2 is Base64.NO_WRAP, so the encoded text has no line breaks and stays valid
			// inside one data URL.
			String base64ImageData = Base64.encodeToString(bytes, 2);
			String imageExtension = getExtensionFromUri(imageUri);
			String imageFormat = TextUtils.isEmpty(imageExtension) ? "jpeg" : imageExtension;
			return "data:image/" + imageFormat + ";base64," + base64ImageData;
		} catch (Exception e) {
			return null;
		} finally {
			if (pfd != null) {
				try {
					pfd.close();
				} catch (Exception e) {
				}
			}
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Copies srcPath to newPath, making the parent folder and the target file first. Images
	 * indexed in MediaStore by _data are read through the content resolver, other files directly;
	 * I/O errors are only printed, so callers can't tell whether the copy succeeded.
	 */
	public static void copyFileFromPath(String srcPath, String newPath) {
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeLL(65588, null, srcPath, newPath) != null) {
			return;
		}
		FileOutputStream fs = null;
		InputStream inStream = null;
		if (TextUtils.isEmpty(newPath)) {
			return;
		}
		try {
			// Everything before the last "/" is the parent; a path without "/" makes substring
			// throw, which is printed and the copy goes on.
			String adjustPath = newPath.substring(0, newPath.lastIndexOf("/"));
			File adjustFile = new File(adjustPath);
			if (!adjustFile.exists()) {
				adjustFile.mkdirs();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		File distFile = new File(newPath);
		if (!distFile.exists()) {
			try {
				distFile.createNewFile();
			} catch (IOException e) {
				return;
			}
		}
		try {
			// The MediaStore lookup runs twice, once here to test and once in getImageUriFromPath
			// to build the URI.
			if (isImageInMediaStoreByPath(srcPath)) {
				Uri imageUri = getImageUriFromPath(srcPath);
				ContentResolver contentResolver = ProtocolManager.getInstance().getHostProvider().getAppContext().getContentResolver();
				inStream = contentResolver.openInputStream(imageUri);
			} else {
				inStream = new FileInputStream(srcPath);
			}
			fs = new FileOutputStream(distFile);
			byte[] buffer = new byte[1024];
			while (true) {
				int readSize = inStream.read(buffer);
				if (readSize <= 0) {
					break;
				}
				fs.write(buffer, 0, readSize);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (inStream != null) {
				try {
					inStream.close();
				} catch (Exception e) {
				}
			}
			if (fs != null) {
				try {
					fs.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Before Android 10 copies imageFile into the public Pictures folder, plus subDir when given,
	 * under displayName. From Android 10 inserts an Images row with that name, the file's MIME
	 * type or image/jpeg, and relative_path Pictures plus subDir, then streams the file into it.
	 * subDir is joined without a separator, so "/App" yields "Pictures/App" while "App" yields
	 * "PicturesApp"; every error is swallowed.
	 */
	public static void saveImageToGallery(File imageFile, String subDir, String displayName) {
		Interceptable interceptable = $ic;
		if (interceptable == null || interceptable.invokeLLL(65586, null, imageFile, subDir, displayName) == null) {
			BufferedInputStream bis = null;
			OutputStream os = null;
			FileInputStream fileInputStream = null;
			try {
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
					String absolutePath = subDir == null ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + displayName : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + subDir + File.separator + displayName;
					copyFileToPath(imageFile, absolutePath);
				} else {
					ContentResolver contentResolver = ProtocolManager.getInstance().getHostProvider().getAppContext().getContentResolver();
					ContentValues values = new ContentValues();
					values.put("_display_name", displayName);
					String mime_type = getMimeTypeFromPath(imageFile.getAbsolutePath());
					if (TextUtils.isEmpty(mime_type)) {
						mime_type = "image/jpeg";
					}
					values.put("mime_type", mime_type);
					String relativePath = Environment.DIRECTORY_PICTURES;
					if (subDir != null) {
						relativePath = Environment.DIRECTORY_PICTURES + subDir;
					}
					values.put("relative_path", relativePath);
					// insert returns null when the row can't be created, and then nothing is
					// written.
					Uri insertUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
					if (insertUri != null) {
						byte[] buffer = new byte[2048];
						fileInputStream = new FileInputStream(imageFile);
						bis = new BufferedInputStream(fileInputStream);
						os = contentResolver.openOutputStream(insertUri);
						if (os != null) {
							while (true) {
								int readSize = bis.read(buffer);
								if (readSize == -1) {
									break;
								}
								os.write(buffer, 0, readSize);
							}
							os.flush();
						}
					}
				}
			} catch (Exception e) {
			} finally {
				if (fileInputStream != null) {
					try {
						fileInputStream.close();
					} catch (Exception e) {
					}
				}
				if (bis != null) {
					try {
						bis.close();
					} catch (Exception e) {
					}
				}
				if (os != null) {
					try {
						os.close();
					} catch (Exception e) {
					}
				}
			}
		}
	}

	public static void onFileSaved(String filePath, Uri uri) {
	}

	/**
	 * Makes the parent folder of newPath from the text before its last "/" and then leaves the
	 * copy to copyFile; an empty newPath does nothing.
	 */
	public static void copyFileToPath(File srcFile, String newPath) {
		Interceptable interceptable = $ic;
		if (interceptable == null || interceptable.invokeLL(65582, null, srcFile, newPath) == null) {
			if (TextUtils.isEmpty(newPath)) {
				return;
			}
			try {
				String adjustPath = newPath.substring(0, newPath.lastIndexOf("/"));
				File adjustFile = new File(adjustPath);
				if (!adjustFile.exists()) {
					adjustFile.mkdirs();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			File distFile = new File(newPath);
			copyFile(srcFile, distFile);
		}
	}

	/**
	 * Streams srcFile into the URI with Files.copy, but only when both the device and the app's
	 * targetSdkVersion are Android 10 or later; otherwise it returns without writing. Exceptions
	 * inside are swallowed, so the declared IOException never leaves this body.
	 */
	public static void copyFileToUri(Context ctx, ContentResolver resolver, File srcFile, Uri uri) throws IOException {
		Interceptable interceptable = $ic;
		if (interceptable == null || interceptable.invokeLLLL(65584, null, ctx, resolver, srcFile, uri) == null) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ctx.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.Q) {
				return;
			}
			try {
				OutputStream os = resolver.openOutputStream(uri);
				Files.copy(srcFile.toPath(), os);
				os.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * True when dirPath already is a directory or mkdirs creates it; false for an empty path or a
	 * failed creation.
	 */
	public static boolean createDirectoryIfAbsent(String dirPath) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65583, null, dirPath)) != null) {
			return invokeL.booleanValue;
		}
		if (TextUtils.isEmpty(dirPath)) {
			return false;
		}
		File file = new File(dirPath);
		return isExistingDirectory(file) || file.mkdirs();
	}

	/**
	 * Copies with a single FileChannel.transferTo call covering the source size; the target is
	 * created when missing and truncated by FileOutputStream when present. A null or missing
	 * source, or a null target, does nothing.
	 */
	public static void copyFile(File sourceFile, File targetFile) {
		Interceptable interceptable = $ic;
		if (interceptable == null || interceptable.invokeLL(65580, null, sourceFile, targetFile) == null) {
			if (sourceFile == null || !sourceFile.exists() || targetFile == null) {
				return;
			}
			if (!targetFile.exists()) {
				try {
					targetFile.createNewFile();
				} catch (IOException e) {
					return;
				}
			}
			FileInputStream fIS = null;
			FileOutputStream fOS = null;
			FileChannel inChannel = null;
			FileChannel outChannel = null;
			try {
				fIS = new FileInputStream(sourceFile);
				fOS = new FileOutputStream(targetFile);
				inChannel = fIS.getChannel();
				outChannel = fOS.getChannel();
				inChannel.transferTo(0L, inChannel.size(), outChannel);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Channels and streams each close in their own try, so one failing close does not
				// leave the rest open.
				if (inChannel != null) {
					try {
						inChannel.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (fIS != null) {
					try {
						fIS.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (outChannel != null) {
					try {
						outChannel.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (fOS != null) {
					try {
						fOS.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Finds the file of a downloaded book for one of the type keys. Before Android 10 it scans the
	 * type folder and returns the first file whose name contains title-mWkId, or title-mCopyDocId
	 * when that is non-empty. From Android 10 it looks for an exact display name in the Downloads
	 * collection and returns a copy in the temp folder, since the row gives only a content URI;
	 * any exception gives null.
	 */
	@SuppressLint({"Range"})
	public static File findDownloadedBookFile(WenkuBook book, String typeStr) {
		InterceptResult invokeLL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeLL = interceptable.invokeLL(65572, null, book, typeStr)) != null) {
			return (File) invokeLL.objValue;
		}
		Cursor cursor = null;
		try {
			String path = getDirByType(typeStr);
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
				File file = null;
				String dirPath = path + "/";
				File directory = new File(dirPath);
				// A null book skips the scan and returns null.
				if (book != null && directory.isDirectory()) {
					File[] files = directory.listFiles();
					if (files != null) {
						for (File candidate : files) {
							String fileName = candidate.getName();
							// This is a contains check, so with title "Report" and id "abc" both
							// "Report-abc (1).pdf" and "Old Report-abc.pdf" match.
							if (fileName.contains(book.mTitle + "-" + book.mWkId)) {
								file = candidate;
							} else if (fileName.contains(book.mTitle + "-" + book.mCopyDocId) && !TextUtils.isEmpty(book.mCopyDocId)) {
								file = candidate;
							}
							if (file != null) {
								return file;
							}
						}
					}
				}
				return file;
			}
			if (book != null) {
				// Three candidate names are matched: title-mWkId.mExtName, title-mCopyDocId with
				// no extension, and buildBookFileName's docx or pptx form; title "Report", id
				// "abc" and extension "doc" give "Report-abc.doc" and "Report-abc.docx".
				String fileName2 = book.mTitle + "-" + book.mWkId + "." + book.mExtName;
				String copyDocDisplayName = book.mTitle + "-" + book.mCopyDocId;
				String oldDisplayName = buildBookFileName(book);
				String relativeDir = getRelativePathByType(typeStr) + "/";
				cursor = ProtocolManager.getInstance().getHostProvider().getAppContext().getContentResolver().query(DownloadsUris.getDownloadsUri(), null, "relative_path LIKE '%" + relativeDir + "%' and (_display_name=? or _display_name=? or _display_name=? )", new String[]{fileName2, copyDocDisplayName, oldDisplayName}, null);
				if (cursor != null && cursor.moveToFirst()) {
					int id = cursor.getInt(cursor.getColumnIndex("_id"));
					String realName = cursor.getString(cursor.getColumnIndex("_display_name"));
					Uri pubDownloadUri = Uri.parse("content://media/external/downloads");
					Uri publicDownlaodUri = Uri.withAppendedPath(pubDownloadUri, "" + id);
					// copyUriToTempFile empties the temp folder first, so a File returned by an
					// earlier call may no longer exist after this one.
					String copyFilePath = copyUriToTempFile(ProtocolManager.getInstance().getHostProvider().getAppContext(), publicDownlaodUri, realName);
					if (!TextUtils.isEmpty(copyFilePath)) {
						return new File(copyFilePath);
					}
				}
			}
			return null;
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Hands a FileDeleteEvent for path to TaskExecutor2.execute; nothing is returned to the
	 * caller.
	 */
	public static void postFileEvent(String path) {
		Interceptable interceptable = $ic;
		if (interceptable == null || interceptable.invokeL(65594, null, path) == null) {
			TaskExecutor2.execute(new FileDeleteEvent(path));
		}
	}

	/**
	 * False for an empty zip path or target folder, otherwise the result of unzipFile.
	 */
	public static boolean unzipToDirectory(String zipPath, String dir) {
		InterceptResult invokeLL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeLL = interceptable.invokeLL(65615, null, zipPath, dir)) != null) {
			return invokeLL.booleanValue;
		}
		if (TextUtils.isEmpty(zipPath) || TextUtils.isEmpty(dir)) {
			return false;
		}
		return unzipFile(new File(zipPath), dir);
	}

	/**
	 * Extracts the archive into filePath only after ApkVerifier.verify(false) returns true.
	 * Returns true only when at least one file entry was written, so an archive of folders alone
	 * gives false. The archive is deleted once the loop completes without an exception; an
	 * exception is logged, gives false, and leaves the archive in place.
	 */
	public static boolean unzipFile(File zipFile, String filePath) {
		InterceptResult invokeLL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeLL = interceptable.invokeLL(65613, null, zipFile, filePath)) != null) {
			return invokeLL.booleanValue;
		}
		if (!zipFile.exists()) {
			return false;
		}
		ApkVerifier verifier = new ApkVerifier(zipFile, ProtocolManager.getInstance().getHostProvider().getAppContext(), "");
		boolean result = verifier.verify(false);
		if (!result) {
			return false;
		}
		boolean result2 = false;
		try {
			ZipFile file = new ZipFile(zipFile.getAbsolutePath());
			Enumeration<? extends ZipEntry> enumeration = file.entries();
			// The base is made canonical so it compares directly with each entry's canonical path.
			String basePath = new File(filePath).getCanonicalPath();
			boolean extracted = false;
			while (enumeration.hasMoreElements()) {
				ZipEntry entry = enumeration.nextElement();
				InputStream inputStream = file.getInputStream(entry);
				String entryPath = filePath + File.separator + entry.getName();
				// Entries whose canonical path falls outside the target folder, such as "../x",
				// are skipped and their stream closed.
				if (!isInsideDirectory(basePath, new File(entryPath))) {
					inputStream.close();
					continue;
				}
				if (entry.isDirectory()) {
					File folder = new File(entryPath);
					if (!folder.exists()) {
						// mkdir makes only the last level, so parent folders must appear as
						// earlier entries; otherwise createNewFile below throws and ends the
						// extraction through the catch.
						folder.mkdir();
					}
					continue;
				}
				File entryFile = new File(entryPath);
				if (!entryFile.exists()) {
					entryFile.createNewFile();
				} else {
					// An existing file is replaced, not merged with the new content.
					entryFile.delete();
					entryFile.createNewFile();
				}
				OutputStream fileOutputStream = new FileOutputStream(entryFile);
				byte[] buffer = new byte[4096];
				while (true) {
					int bytesRead = inputStream.read(buffer);
					if (bytesRead <= 0) {
						break;
					}
					fileOutputStream.write(buffer, 0, bytesRead);
				}
				inputStream.close();
				fileOutputStream.close();
				extracted = true;
			}
			zipFile.delete();
			result2 = extracted;
		} catch (Exception e) {
			LogUtils2.logError(e.getMessage());
		}
		return result2;
	}

	/**
	 * True for the base itself or any canonical path under the base plus a separator; the
	 * separator keeps base "/data/x" from accepting "/data/xy/a".
	 */
	private static boolean isInsideDirectory(String basePath, File target) throws IOException {
		String targetPath = target.getCanonicalPath();
		return targetPath.equals(basePath) || targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
	}

	/**
	 * Maps the four type keys to the absolute folders in StoragePaths, used before Android 10;
	 * unknown keys give null.
	 */
	public static String getDirByType(String documentType) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65614, null, documentType)) != null) {
			return (String) invokeL.objValue;
		}
		if ("type_convert".equals(documentType)) {
			return StoragePaths.convertDir;
		}
		if ("type_original".equals(documentType)) {
			return StoragePaths.originalDir;
		}
		if ("type_edit".equals(documentType)) {
			return StoragePaths.editDir;
		}
		if ("type_ppt_share".equals(documentType)) {
			return StoragePaths.pptShareDir;
		}
		return null;
	}

	/**
	 * Maps EXIF orientation 3, 6 and 8 to 180, 90 and 270 degrees; a missing tag reads as 1 and,
	 * like the mirrored values, gives 0, as does an I/O error.
	 */
	public static int getExifRotation(Uri uri) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65595, null, uri)) != null) {
			return invokeL.intValue;
		}
		int degrees = 0;
		try {
			FileDescriptor fileDescriptor = ProtocolManager.getInstance().getHostProvider().getAppContext().getContentResolver().openFileDescriptor(uri, "r").getFileDescriptor();
			int orientation = new ExifInterface(fileDescriptor).getAttributeInt("Orientation", 1);
			if (orientation == 3) {
				degrees = 180;
			} else if (orientation == 6) {
				degrees = 90;
			} else if (orientation == 8) {
				degrees = 270;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degrees;
	}

	/**
	 * Returns a new bitmap rotated clockwise by degrees with filtering; createBitmap sizes it to
	 * the rotated bounds, so 4000 x 3000 turned by 90 becomes 3000 x 4000. The input bitmap is not
	 * recycled here.
	 */
	public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
		InterceptResult invokeIL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeIL = interceptable.invokeIL(65597, null, degrees, bitmap)) != null) {
			return (Bitmap) invokeIL.objValue;
		}
		Matrix m = new Matrix();
		m.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
	}

	@SuppressLint({"Range"})
	public static void deleteMediaFile(String typeStr, String fileName) {
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeLL(65598, null, typeStr, fileName) != null) {
			return;
		}
		Cursor cursor = null;
		try {
			String path = getDirByType(typeStr);
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
				File file = new File(path + "/" + fileName);
				if (file.exists()) {
					file.delete();
				}
				return;
			}
			String relativePath = getRelativePathByType(typeStr) + "/";
			ContentResolver contentResolver = ProtocolManager.getInstance().getHostProvider().getAppContext().getContentResolver();
			cursor = contentResolver.query(DownloadsUris.getDownloadsUri(), null, "relative_path LIKE '%" + relativePath + "%' and _display_name=? ", new String[]{fileName}, null);
			if (cursor != null && cursor.moveToFirst()) {
				int id = cursor.getInt(cursor.getColumnIndex("_id"));
				Uri pubDownloadUri = Uri.parse("content://media/external/downloads");
				Uri publicDownlaodUri = Uri.withAppendedPath(pubDownloadUri, "" + id);
				if (publicDownlaodUri != null) {
					contentResolver.delete(publicDownlaodUri, null, null);
				}
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Checks only the prefix of the URI path, /storage or /external_files; a null URI or path
	 * gives false.
	 */
	public static boolean isLocalStoragePath(Uri uri) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65569, null, uri)) != null) {
			return invokeL.booleanValue;
		}
		if (uri != null && uri.getPath() != null) {
			String path = uri.getPath();
			if (path.startsWith("/storage")) {
				return true;
			}
			if (path.startsWith("/external_files")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True when an Images row has _data exactly equal to path; false otherwise or on error.
	 * copyFileFromPath uses it to choose between resolver and direct reads.
	 */
	public static boolean isImageInMediaStoreByPath(String path) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65571, null, path)) != null) {
			return invokeL.booleanValue;
		}
		Cursor cursor = null;
		try {
			cursor = ProtocolManager.getInstance().getHostProvider().getAppContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{path}, null);
			return cursor != null && cursor.moveToFirst();
		} catch (Exception e) {
			return false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Writes a quality-100 JPEG to temp.jpg in the camera folder, replacing the previous one, and
	 * returns its path; null without a camera folder, with 10 bytes or less free, or on an I/O
	 * error.
	 */
	public static String saveBitmapToTempJpg(Bitmap bitmap) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65599, null, bitmap)) != null) {
			return (String) invokeL.objValue;
		}
		String initPath = getCameraDirPath();
		if (!TextUtils.isEmpty(initPath)) {
			String filePath = initPath + "/temp.jpg";
			// hasEnoughStorage(10L) only requires more than 10 free bytes, not room for the whole
			// image.
			boolean enouphStorage = hasEnoughStorage(10L);
			if (enouphStorage) {
				try {
					FileOutputStream fOut = new FileOutputStream(filePath);
					BufferedOutputStream bos = new BufferedOutputStream(fOut);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
					bos.flush();
					bos.close();
					return filePath;
				} catch (IOException e) {
					e.printStackTrace();
					return null;
				}
			}
			return null;
		}
		return null;
	}

	/**
	 * Same as saveBitmapToTempJpg but names the file imageName.jpg; the lock on the class
	 * serialises calls to this method, so two threads saving through it never write at the same
	 * time.
	 */
	public static String saveBitmapToJpg(Bitmap bitmap, String imageName) {
		InterceptResult invokeLL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeLL = interceptable.invokeLL(65601, null, bitmap, imageName)) != null) {
			return (String) invokeLL.objValue;
		}
		synchronized (FileUtil.class) {
			String initPath = getCameraDirPath();
			if (!TextUtils.isEmpty(initPath)) {
				String filePath = initPath + "/" + imageName + ".jpg";
				boolean enouphStorage = hasEnoughStorage(10L);
				if (enouphStorage) {
					try {
						FileOutputStream fOut = new FileOutputStream(filePath);
						BufferedOutputStream bos = new BufferedOutputStream(fOut);
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
						bos.flush();
						bos.close();
						return filePath;
					} catch (IOException e) {
						e.printStackTrace();
						return null;
					}
				}
				return null;
			}
			return null;
		}
	}

	/**
	 * Same as saveBitmapToTempJpg with the fixed name temp2.jpg, so it does not overwrite
	 * temp.jpg.
	 */
	public static String saveBitmapToTemp2Jpg(Bitmap bitmap) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65603, null, bitmap)) != null) {
			return (String) invokeL.objValue;
		}
		String initPath = getCameraDirPath();
		if (!TextUtils.isEmpty(initPath)) {
			String filePath = initPath + "/temp2.jpg";
			boolean enouphStorage = hasEnoughStorage(10L);
			if (enouphStorage) {
				try {
					FileOutputStream fOut = new FileOutputStream(filePath);
					BufferedOutputStream bos = new BufferedOutputStream(fOut);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
					bos.flush();
					bos.close();
					return filePath;
				} catch (IOException e) {
					e.printStackTrace();
					return null;
				}
			}
			return null;
		}
		return null;
	}

	/**
	 * Returns the _data path of every Images row, newest datetaken first; the CAST makes the
	 * column sort as a number. An empty list when the query fails or has no rows.
	 */
	public static ArrayList<String> getRecentImagePaths() {
		InterceptResult invokeV;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeV = interceptable.invokeV(65604, null)) != null) {
			return (ArrayList) invokeV.objValue;
		}
		ArrayList<String> paths = new ArrayList<>();
		Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		Cursor cursor;
		try {
			ContentResolver resolver = ProtocolManager.getInstance().getHostProvider().getAppContext().getContentResolver();
			cursor = resolver.query(uri, null, null, null, "CAST(datetaken AS DECIMAL) DESC");
		} catch (Exception e) {
			e.printStackTrace();
			return paths;
		}
		if (cursor == null || cursor.getCount() <= 0) {
			return paths;
		}
		try {
			while (cursor.moveToNext()) {
				int index = cursor.getColumnIndexOrThrow("_data");
				String path = cursor.getString(index);
				paths.add(path);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
		}
		return paths;
	}

	/**
	 * Picks saveVideoLegacy before Android 10 and saveVideoToMediaStore from Android 10 on.
	 */
	public static boolean saveVideoToGallery(Context context, String filePath, String displayName) {
		InterceptResult invokeLLL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeLLL = interceptable.invokeLLL(65605, null, context, filePath, displayName)) != null) {
			return invokeLLL.booleanValue;
		}
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
			return saveVideoLegacy(context, filePath, displayName);
		}
		return saveVideoToMediaStore(context, filePath, displayName);
	}

	/**
	 * Decodes the whole image at full size with no sampling; null when the descriptor can't be
	 * opened or anything throws, and BitmapFactory itself returns null for data that is no image.
	 */
	public static Bitmap decodeBitmapFromUri(Uri uri) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65606, null, uri)) != null) {
			return (Bitmap) invokeL.objValue;
		}
		try {
			ParcelFileDescriptor pfd = ProtocolManager.getInstance().getHostProvider().getAppContext().getContentResolver().openFileDescriptor(uri, "r");
			FileDescriptor fileDescriptor = pfd.getFileDescriptor();
			Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
			pfd.close();
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Inserts a Video row from buildVideoContentValues, copies the file into it with
	 * copyFileToUri, sets is_pending to 0 and broadcasts a media scan for the new URI. true means
	 * the row was inserted and updated; copyFileToUri swallows its own failures and writes nothing
	 * when the app targets below Android 10.
	 */
	public static boolean saveVideoToMediaStore(Context context, String srcPath, String displayName) {
		InterceptResult invokeLLL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeLLL = interceptable.invokeLLL(65607, null, context, srcPath, displayName)) != null) {
			return invokeLLL.booleanValue;
		}
		try {
			ContentResolver resolver = context.getContentResolver();
			File srcFile = new File(srcPath);
			ContentValues values = buildVideoContentValues(context, srcFile, System.currentTimeMillis(), displayName);
			Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
			if (uri == null) {
				return false;
			}
			copyFileToUri(context, resolver, srcFile, uri);
			values.clear();
			// Only is_pending is updated; the rest of the row keeps the values given at insert.
			values.put("is_pending", 0);
			context.getContentResolver().update(uri, values, null, null);
			Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri);
			context.sendBroadcast(mediaScanIntent);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Extensions containing "doc" become docx and those containing "ppt" become pptx, so title
	 * "Report", mWkId "abc" and mExtName "doc" give "Report-abc.docx"; an empty extension leaves a
	 * trailing dot.
	 */
	public static String buildBookFileName(@NonNull WenkuBook book) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65608, null, book)) != null) {
			return (String) invokeL.objValue;
		}
		String extName = TextUtils.isEmpty(book.mExtName) ? "" : book.mExtName;
		if (extName.contains("doc")) {
			extName = "docx";
		} else if (extName.contains("ppt")) {
			extName = "pptx";
		}
		return book.mTitle + "-" + book.mWkId + "." + extName;
	}

	public static boolean saveVideoLegacy(Context context, String srcPath, String displayName) {
		InterceptResult invokeLLL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeLLL = interceptable.invokeLLL(65609, null, context, srcPath, displayName)) != null) {
			return invokeLLL.booleanValue;
		}
		File sourceFile = new File(srcPath);
		File targetFile;
		boolean exists;
		try {
			// The Camera folder under DCIM is created with its parents when absent.
			File moviesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "Camera");
			if (!moviesDir.exists()) {
				moviesDir.mkdirs();
			}
			String extension = MimeTypeMap.getFileExtensionFromUrl(srcPath);
			targetFile = new File(moviesDir, buildVideoFileName(displayName, extension, System.currentTimeMillis()));
			// If a file with the built name already exists it is reused and overwritten by the
			// copy below.
			exists = targetFile.exists();
			if (!exists) {
				exists = targetFile.createNewFile();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		if (!exists) {
			return false;
		}
		FileInputStream in = null;
		BufferedOutputStream bos = null;
		try {
			in = new FileInputStream(sourceFile);
			bos = new BufferedOutputStream(new FileOutputStream(targetFile));
			byte[] buffer = new byte[1024];
			while (true) {
				int bytes = in.read(buffer);
				if (bytes <= 0) {
					break;
				}
				bos.write(buffer, 0, bytes);
			}
			MediaScannerConnection.scanFile(context, new String[]{targetFile.getAbsolutePath()}, new String[]{"video/*"}, new MediaScanCallback());
		} catch (Exception e) {
			return false;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (bos != null) {
					bos.close();
				}
			} catch (IOException e) {
			}
		}
		return true;
	}

	/**
	 * True only when every character is a CJK ideograph from U+4E00 to U+9FA5, an ASCII letter or
	 * digit, or the ellipsis; "Report1" passes and "Report-1" fails at "-". An empty title passes,
	 * and null throws at toCharArray.
	 */
	public static boolean isValidTitleName(String titleName) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(65611, null, titleName)) != null) {
			return invokeL.booleanValue;
		}
		char[] t1 = titleName.toCharArray();
		// The pattern is compiled on each call, and each character is matched on its own as a
		// one-character string.
		Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]|[A-Za-z0-9]|[…]");
		for (char t : t1) {
			if (!p.matcher(String.valueOf(t)).find()) {
				LogUtils2.logDebug("titleNameIlleagal:" + t);
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns _data of the first matching row, or null; only IllegalArgumentException, such as
	 * from a missing _data column, is caught, so other query errors reach the caller. The cursor
	 * is closed by try-with-resources.
	 */
	public static String getDataPathFromCursor(Context context, Uri contentUri, String selection, String[] selectionArgs) {
		InterceptResult invokeLLLL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeLLLL = interceptable.invokeLLLL(65612, null, context, contentUri, selection, selectionArgs)) != null) {
			return (String) invokeLLLL.objValue;
		}
		String[] projection = {"_data"};
		try (Cursor cursor = context.getContentResolver().query(contentUri, projection, selection, selectionArgs, null)) {
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static boolean isUriPath(String path) {
		return path != null && path.startsWith(ContentResolver.SCHEME_CONTENT + "://");
	}

	public static Uri getUriFromPath(String path) {
		return isUriPath(path) ? Uri.parse(path) : Uri.fromFile(new File(path));
	}

	/**
	 * The bitmap as JPEG bytes at full quality; null for a null bitmap.
	 */
	public static byte[] bitmapToBytes(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// JPEG has no alpha channel, so any transparency in the bitmap is lost even at quality
		// 100.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		return out.toByteArray();
	}

	/**
	 * From Android 10 on, and for content paths, an image outside the app's own storage may be
	 * refused to a direct file decode; such images are read through the content resolver instead.
	 */
	public static boolean shouldDecodeFromBytes(String path) {
		// From Android 10 on, every path counts, whatever its location.
		return isUriPath(path) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
	}

	/**
	 * The whole content at path, read through the content resolver; null when it can't be read.
	 */
	public static byte[] readFileBytes(String path) {
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		ContentResolver resolver = ProtocolManager.getInstance().getHostProvider().getAppContext().getContentResolver();
		// Plain paths become file URIs through getUriFromPath, so both kinds go through the same
		// openInputStream call and the stream is closed by try-with-resources.
		try (InputStream in = resolver.openInputStream(getUriFromPath(path))) {
			if (in == null) {
				return null;
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int read;
			// Chunks of 8192 bytes are read until -1, so the result does not depend on
			// available().
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			return out.toByteArray();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The image in bytes; null for null or empty input or data that is no image.
	 */
	public static Bitmap decodeBitmap(byte[] bytes) {
		if (bytes == null || bytes.length == 0) {
			return null;
		}
		// decodeByteArray returns null instead of throwing for bytes it can't decode.
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	/**
	 * Creates the folder dir when needed and the file name inside it; answers null when either
	 * can't be made.
	 */
	public static File createFile(String dir, String name) {
		if (dir == null || dir.isEmpty() || name == null || name.isEmpty()) {
			return null;
		}
		File folder = new File(dir);
		if (!folder.isDirectory() && !folder.mkdirs()) {
			return null;
		}
		File file = new File(folder, name);
		try {
			// An existing file is kept as it is, unlike createFileInDirectory, which deletes and
			// recreates it.
			if (!file.exists() && !file.createNewFile()) {
				return null;
			}
		} catch (IOException e) {
			return null;
		}
		return file;
	}

	/**
	 * Whether the book's file of the given type ("type_original": its own file) is already on the
	 * device.
	 */
	public static boolean checkFileType(com.baidu.chengpian.uniformcomponent.model.WenkuBook book, String type) {
		// Only book.mPath is read: it must be non-empty and name an existing regular file, not a
		// folder.
		if (book == null || book.mPath == null || book.mPath.isEmpty()) {
			return false;
		}
		return new File(book.mPath).isFile();
	}

	/** Deletes the file, or the folder with everything in it. */
	public static boolean deleteFile(String path) {
		// Delegates to component.toolkit.utils.FileUtils.deleteDirectory and returns its result
		// unchanged.
		return component.toolkit.utils.FileUtils.deleteDirectory(path);
	}

	/** Whether the shared external storage is mounted for reading and writing. */
	public static boolean isSdCardMounted() {
		return android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState());
	}
}
