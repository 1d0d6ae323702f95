package debugentity;

import java.io.File;
import java.text.DecimalFormat;

/**
 * One cache folder of the debug menu: its label, its path and its size in MB.
 */
public class CachePathItem {
    public String name;
    public String path;
    public double size;

    public CachePathItem(String name, String path) {
        this.name = name;
        this.path = path;
        this.size = path == null ? 0 : sizeInMb(new File(path));
    }

    public static double sizeInMb(File file) {
        try {
            return Double.parseDouble(new DecimalFormat("0.00").format(bytes(file) / 1048576.0));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long bytes(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += bytes(child);
            }
        }
        return total;
    }
}
