/*
 * Static file helpers built on java.io and Android storage APIs: size and existence checks,
 * recursive deletion, zip extraction into a directory, picking the external storage root with more
 * usable space, and reading or writing whole files as text. The String-path variants turn the path
 * into a File and delegate to the File variants, and every file deletion goes through
 * deleteFileSafely's rename-then-delete step. The WebView parameters are only passed on to the
 * interceptor and to other helpers; the file logic never reads them. Every method first gives the
 * static $ic interceptor the chance to supply its result.
 */
package com.baidu.magirain.base.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class MRFileUtils {
    public static Interceptable $ic;
    public static final String TAG = "FileDao";
    public static final int MAX_RESURSION_DEEP = 30;
    public static final String NOMEDIA = ".nomedia";
    public transient FieldHolder $fh;

    private MRFileUtils() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
            }
        }
    }

    public static long getFileSize(WebView webview, String filePath) {
        Interceptable interceptable = $ic;
        if(interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65541, null, webview, filePath);
            if(result != null) {
                return result.longValue;
            }
        }
        // A null or empty path counts as size 0, the same as a missing file.
        if(TextUtils.isEmpty(filePath)) {
            return 0L;
        } else {
            File f = new File(filePath);
            return getFileSize(webview, f);
        }
    }

    public static long getFileSize(WebView webview, File f) {
        Interceptable interceptable = $ic;
        if(interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65540, null, webview, f);
            if(result != null) {
                return result.longValue;
            }
        }
        if(!isFileExist(webview, f)) {
            return 0L;
        } else {
            // Directories report 0 because File.length is unspecified for them; only regular files
            // return their byte count.
            return f.isDirectory()?0L:f.length();
        }
    }

    public static boolean isFileExist(WebView webview, File f) {
        Interceptable interceptable = $ic;
        if(interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65546, null, webview, f);
            if(result != null) {
                return result.booleanValue;
            }
        }
        // A null File counts as missing instead of throwing.
        return f == null?false:f.exists();
    }

    public static boolean isFileExist(WebView webview, String dstPath) {
        Interceptable interceptable = $ic;
        if(interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65547, null, webview, dstPath);
            if(result != null) {
                return result.booleanValue;
            }
        }
        return TextUtils.isEmpty(dstPath)?false:(new File(dstPath)).exists();
    }

    public static boolean deleteFileSafely(File file) {
        Interceptable interceptable = $ic;
        if(interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, file);
            if(result != null) {
                return result.booleanValue;
            }
        }
        boolean success = false;
        if(file != null) {
            // The file is renamed within its own directory to the current millisecond time, and
            // that new name is then deleted; for example /x/a.txt at millisecond 12345 becomes
            // /x/12345 before removal. A null file returns false.
            String filePath = file.getParent() + File.separator + System.currentTimeMillis();
            File newFile = new File(filePath);
            // The rename result is not checked: if renaming fails, newFile does not exist, delete
            // returns false and the original file stays in place.
            file.renameTo(newFile);
            success = newFile.delete();
        }

        return success;
    }

    public static boolean deletefile(String filePath) {
        Interceptable interceptable = $ic;
        if(interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, filePath);
            if(result != null) {
                return result.booleanValue;
            }
        }
        // A null or empty path, or a target that does not exist, counts as success, so deleting
        // the same path twice still returns true.
        if(TextUtils.isEmpty(filePath)) {
            return true;
        } else {
            File f = new File(filePath);
            if(!f.exists()) {
                return true;
            } else {
                // Contents are removed depth-first: subdirectories recurse through this method,
                // plain files go through deleteFileSafely, and only then is the emptied directory
                // itself renamed and deleted.
                if(f.isDirectory()) {
                    String[] dir = f.list();
                    if(dir != null) {
                        int length = dir.length;

                        for(int i = 0; i < length; ++i) {
                            File t = new File(filePath + File.separator + dir[i]);
                            if(t.isDirectory()) {
                                deletefile(filePath + File.separator + dir[i]);
                            } else {
                                deleteFileSafely(t);
                            }
                        }
                    }

                    deleteFileSafely(f);
                } else {
                    deleteFileSafely(f);
                }

                // True is returned whenever the path existed, whether or not each individual
                // delete succeeded.
                return true;
            }
        }
    }

    public static boolean unzipFileToSpecDirectory(String zipFilePath, String targetDirectory) {
        Interceptable interceptable = $ic;
        if(interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65554, null, zipFilePath, targetDirectory);
            if(result != null) {
                return result.booleanValue;
            }
        }
        // A null or empty argument returns false before any File is built.
        return !TextUtils.isEmpty(zipFilePath) && !TextUtils.isEmpty(targetDirectory)?unzipFileToSpecDirectory(new File(zipFilePath), targetDirectory):false;
    }

    public static boolean unzipFileToSpecDirectory(File fromTmpFile, String desDirectory) {
        Interceptable interceptable = $ic;
        if(interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLL(65553, null, fromTmpFile, desDirectory);
            if(interceptResult != null) {
                return interceptResult.booleanValue;
            }
        }
        // fromTmpFile must be non-null; a missing archive returns false without touching the
        // target directory.
        if(!fromTmpFile.exists()) {
            return false;
        }
        boolean result = false;
        ZipFile zipFile = null;

        try {
            zipFile = new ZipFile(fromTmpFile.getAbsolutePath());
            Enumeration entries = zipFile.entries();
            // The target is made canonical once and given a trailing separator, so the prefix
            // check below matches whole directory names: with target /d, an entry that resolves to
            // /d2/x does not start with /d/ and is rejected.
            String targetRoot = new File(desDirectory).getCanonicalPath() + File.separator;
            boolean extracted = false;

            while(entries.hasMoreElements()) {
                ZipEntry zipEntry = (ZipEntry)entries.nextElement();
                // The entry stream is opened before the path check, which is why the skip branch
                // has to close it itself.
                InputStream is = zipFile.getInputStream(zipEntry);
                String tmpPathName = desDirectory + File.separator + zipEntry.getName();
                // Skip entries whose path would resolve outside the target directory
                if(!new File(tmpPathName).getCanonicalPath().startsWith(targetRoot)) {
                    is.close();
                    continue;
                }
                File tempFile;
                // mkdir creates only one level and its result is ignored; nested file entries
                // still extract because their branch calls mkdirs on the parent.
                if(zipEntry.isDirectory()) {
                    tempFile = new File(tmpPathName);
                    if(!tempFile.exists()) {
                        tempFile.mkdir();
                    }
                } else {
                    tempFile = new File(tmpPathName);
                    if(!tempFile.exists()) {
                        File parentPath = tempFile.getParentFile();
                        if(parentPath != null) {
                            if(!parentPath.exists()) {
                                parentPath.mkdirs();
                            }
                        }

                        tempFile.createNewFile();
                    } else {
                        // An existing file is deleted and recreated so the output starts empty
                        // instead of overwriting in place.
                        tempFile.delete();
                        tempFile.createNewFile();
                    }

                    FileOutputStream outputStream = new FileOutputStream(tempFile);
                    // Copies in 4096-byte chunks; the loop ends when read signals end of stream
                    // with -1.
                    byte[] buffer = new byte[4096];

                    int len;
                    while((len = is.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, len);
                    }

                    is.close();
                    outputStream.close();
                    // Only file entries set this flag, so an archive that holds only directories,
                    // or whose entries were all skipped, returns false even though it was read.
                    extracted = true;
                }
            }

            // The source archive is deleted only after every entry has been processed; an
            // IOException jumps to the catch block first, so on failure the archive is kept.
            fromTmpFile.delete();
            result = extracted;
        } catch (IOException e) {
            e.printStackTrace();
            new StringBuilder().append("unzipFileToSpecDirectory :文件解压失败:").append(fromTmpFile.getAbsolutePath());
        } finally {
            if(zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public static String getAppWorkPath(WebView webview, String appName) {
        Interceptable interceptable = $ic;
        if(interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65539, null, webview, appName);
            if(result != null) {
                return (String)result.objValue;
            }
        }
        // Builds storage root, separator, appName; if getLargerSDCard returns null, the resulting
        // path begins with the text "null".
        return getLargerSDCard(webview) + File.separator + appName;
    }

    public static String getLargerSDCard(WebView webview) {
        Interceptable interceptable = $ic;
        if(interceptable != null) {
            InterceptResult result = interceptable.invokeL(65542, null, webview);
            if(result != null) {
                return (String)result.objValue;
            }
        }
        // Without a main path there is nothing to compare; without a second path the main one wins
        // by default.
        String secondSDPath = getSecondSDCardPath();
        String mainSDPath = getSDCardPath();
        if (mainSDPath == null)
            return null;
        if (secondSDPath == null)
            return mainSDPath;
        long mainSDFreeSpace = (new File(mainSDPath)).getUsableSpace();
        long secondSDFreeSpace = (new File(secondSDPath)).getUsableSpace();
        // The comparison is strict, so a tie goes to the second path: with 500 MB usable on each,
        // secondSDPath is returned.
        boolean isMainBigger = mainSDFreeSpace > secondSDFreeSpace;
        return isMainBigger ? mainSDPath : secondSDPath;
    }

    public static String getSDCardPath() {
        Interceptable interceptable = $ic;
        if(interceptable != null) {
            InterceptResult result = interceptable.invokeV(65543, null);
            if(result != null) {
                return (String)result.objValue;
            }
        }

        // Environment returns this path whatever the mount state is; isSDCardAvailable is the
        // separate state check.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getSecondSDCardPath() {
        Interceptable interceptable = $ic;
        if(interceptable != null) {
            InterceptResult result = interceptable.invokeV(65544, null);
            if(result != null) {
                return (String)result.objValue;
            }
        }

        if(!isSDCardAvailable()) {
            return null;
        } else {
            // Looks for a sibling of the primary storage directory by listing its parent; with
            // primary /storage/emulated/0, the entries of /storage/emulated are examined.
            File sdDir = Environment.getExternalStorageDirectory();
            String path = sdDir.getParent();
            if(TextUtils.isEmpty(path)) {
                return null;
            } else {
                sdDir = new File(path);
                File[] files = sdDir.listFiles();
                // listFiles returns null when the parent cannot be listed, and that case means no
                // second path.
                if(files == null) {
                    return null;
                }

                for(File f : files) {
                    // The first match wins, in whatever order listFiles returns, which is not
                    // sorted; it must be a readable directory with nonzero length whose path
                    // differs from the primary one.
                    if(f.isDirectory() && f.canRead() && f.length() > 0L
                            && !f.getAbsolutePath().equals(getSDCardPath())) {
                        return f.getAbsolutePath();
                    }
                }

                return null;
            }
        }
    }

    public static boolean isDirExist(WebView webview, File dir) {
        Interceptable interceptable = $ic;
        if(interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65545, null, webview, dir);
            if(result != null) {
                return result.booleanValue;
            }
        }
        // Short-circuit: a null or missing dir returns false before isDirectory is ever called.
        return isFileExist(webview, dir) && dir.isDirectory();
    }

    public static boolean isSDCardAvailable() {
        Interceptable interceptable = $ic;
        if(interceptable != null) {
            InterceptResult result = interceptable.invokeV(65548, null);
            if(result != null) {
                return result.booleanValue;
            }
        }
        // Only the exact "mounted" state counts, so read-only media returns false.
        boolean sdCardExist = "mounted".equals(Environment.getExternalStorageState());
        return sdCardExist;
    }

    public static boolean isSecondSDCardAvailable() {
        Interceptable interceptable = $ic;
        if(interceptable != null) {
            InterceptResult result = interceptable.invokeV(65549, null);
            if(result != null) {
                return result.booleanValue;
            }
        }
        return !TextUtils.isEmpty(getSecondSDCardPath());
    }

    public static boolean makeDir(WebView webview, String dstPath) {
        Interceptable interceptable = $ic;
        if(interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65550, null, webview, dstPath);
            if(result != null) {
                return result.booleanValue;
            }
        }
        if(TextUtils.isEmpty(dstPath)) {
            return false;
        } else {
            File dstDir = new File(dstPath);
            // An existing directory returns true without calling mkdirs, because mkdirs returns
            // false when it creates nothing; if a regular file sits at the path, mkdirs fails and
            // false is returned.
            return isDirExist(webview, dstDir)?true:dstDir.mkdirs();
        }
    }

    public static String readFile(Context context, String fileName) throws IOException {
        Interceptable interceptable = $ic;
        if(interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65551, null, context, fileName);
            if(result != null) {
                return (String)result.objValue;
            }
        }
        // Any exception, including a missing file, is printed and leaves the empty string as the
        // result, so callers cannot tell an empty file from a failed read.
        String res = "";

        try {
            FileInputStream stream = context.openFileInput(fileName);
            // The buffer is sized from available() and filled by a single read, and its bytes are
            // decoded as UTF-8.
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            res = new String(buffer, "UTF-8");
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }

    public static String readFileWithAbsolutePath(String fileFullName) throws IOException {
        Interceptable interceptable = $ic;
        if(interceptable != null) {
            InterceptResult result = interceptable.invokeL(65552, null, fileFullName);
            if(result != null) {
                return (String)result.objValue;
            }
        }
        String res = "";

        try {
            File file = new File(fileFullName);
            // A missing file returns the empty string early, the same value a read failure
            // produces.
            if(!file.exists()) {
                return "";
            }

            FileInputStream fin = new FileInputStream(file);
            byte[] buffer = new byte[fin.available()];
            fin.read(buffer);
            res = new String(buffer, "UTF-8");
            fin.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }

    public static void writeFile(Context context, String fileName, String writestr) throws IOException {
        Interceptable interceptable = $ic;
        // The write runs when no interceptor is set, or when the interceptor declines by returning
        // null.
        if(interceptable == null || interceptable.invokeLLL(65555, null, context, fileName, writestr) == null) {
            try {
                // MODE_PRIVATE replaces any earlier content of the file in the app's internal
                // files directory; getBytes uses the platform default charset, which is UTF-8 on
                // Android and so matches readFile's decoding.
                FileOutputStream stream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                stream.write(writestr.getBytes());
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Reads any path the same way readFileWithAbsolutePath does but skips the existence check, so
     * a missing file shows up as a printed exception and an empty result.
     */
    public String readFileSdcardFile(WebView webview, String fileName) throws IOException {
        Interceptable interceptable = $ic;
        if(interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, webview, fileName);
            if(result != null) {
                return (String)result.objValue;
            }
        }
        String res = "";

        try {
            FileInputStream stream = new FileInputStream(fileName);
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            res = new String(buffer, "UTF-8");
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }

    public void writeFileSdcardFile(WebView webview, String fileName, String writestr) throws IOException {
        Interceptable interceptable = $ic;
        if(interceptable == null || interceptable.invokeLLL(1048577, this, webview, fileName, writestr) == null) {
            try {
                // Opening without append truncates an existing file or creates a new one; a
                // missing parent directory makes the open throw, and that exception is printed and
                // swallowed.
                FileOutputStream stream = new FileOutputStream(fileName);
                stream.write(writestr.getBytes());
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
