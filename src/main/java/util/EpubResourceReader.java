package util;

import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Reads resources out of an EPUB file (a zip archive) for the layout engine. */
public class EpubResourceReader {

    private static final EpubResourceReader INSTANCE = new EpubResourceReader();

    public static EpubResourceReader getInstance() {
        return INSTANCE;
    }

    private static String entryName(String path) {
        String name = path == null ? "" : path.replace('\\', '/');
        while (name.startsWith("/")) {
            name = name.substring(1);
        }
        return name;
    }

    /** The text of the stylesheet at cssPath inside the book, or null when it is not there. */
    /** The name of the resource's entry inside the book file. */
    public String getResourcePath(String path) {
        return entryName(path);
    }

    public String readCssContent(String bookPath, String cssPath) throws IOException {
        try (ZipFile zip = new ZipFile(bookPath)) {
            ZipEntry entry = zip.getEntry(entryName(cssPath));
            if (entry == null) {
                return null;
            }
            try (InputStream in = zip.getInputStream(entry)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        }
    }

    /** Width and height of the image at imagePath inside the book, or null when unknown. */
    public int[] getImageSize(String bookPath, String imagePath) throws IOException {
        try (ZipFile zip = new ZipFile(bookPath)) {
            ZipEntry entry = zip.getEntry(entryName(imagePath));
            if (entry == null) {
                return null;
            }
            try (InputStream in = zip.getInputStream(entry)) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(in, null, options);
                if (options.outWidth <= 0 || options.outHeight <= 0) {
                    return null;
                }
                return new int[]{options.outWidth, options.outHeight};
            }
        }
    }
}
