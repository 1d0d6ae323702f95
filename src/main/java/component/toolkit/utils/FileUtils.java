package component.toolkit.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Files: text read and written whole, directories, and objects kept by name in the app's files
 * directory (Java serialization). Failures answer null or false.
 */
public class FileUtils {

    public static String readFile(String path) {
        return readFile(path, "UTF-8");
    }

    public static String readFile(File file) {
        return file == null ? null : readFile(file.getAbsolutePath(), "UTF-8");
    }

    public static String readFile(String path, String charset) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, Charset.forName(charset == null ? "UTF-8" : charset));
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes content to path, appending when append is true; creates the parent directories. */
    public static boolean writeFile(String path, String content, boolean append) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(file, append), "UTF-8")) {
            out.write(content == null ? "" : content);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean writeContentToFile(String content, String path, boolean append) {
        return writeFile(path, content, append);
    }

    public static boolean makeDirs(String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    /** Deletes the directory and everything in it. */
    public static boolean deleteDirectory(String path) {
        return path != null && deleteRecursively(new File(path));
    }

    private static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return !file.exists() || file.delete();
    }

    /** Names of the files in the directory; null when it is no directory. */
    public static List<String> getFileListByPath(String path) {
        File[] files = path == null ? null : new File(path).listFiles();
        if (files == null) {
            return null;
        }
        List<String> names = new ArrayList<String>();
        for (File file : files) {
            names.add(file.getName());
        }
        return names;
    }

    private static File objectFile(String name) {
        App app = App.getInstance();
        Context context = app == null ? null : app.app;
        return context == null ? null : new File(context.getFilesDir(), name);
    }

    public static boolean saveObjectToFile(String name, Serializable object) {
        File file = objectFile(name);
        if (file == null) {
            return false;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(object);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static Object readFileObject(String name) {
        File file = objectFile(name);
        if (file == null || !file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}
