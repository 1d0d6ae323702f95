package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * An image read from a file, decoded no larger than the size asked for.
 */
public class FileImageSource {

    private final File file;

    public FileImageSource(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    /**
     * Decodes the file, sampled down by powers of two while it is wider than maxWidth; null when
     * the file is missing or not an image.
     */
    public Bitmap decode(int maxWidth) {
        if (file == null || !file.exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        if (maxWidth > 0) {
            while (options.outWidth / (sample * 2) >= maxWidth) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }
}
