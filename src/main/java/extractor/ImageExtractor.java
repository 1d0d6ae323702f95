package extractor;

import android.content.Context;
import android.net.Uri;

import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.util5.TaskExecutor2;
import contract.DataReturnListener;

/**
 * Brings a picture chosen from the gallery or taken with the camera to the fixed extraction file
 * (ReaderSettings.imageExtractionFile) and hands its path to the listener.
 */
public class ImageExtractor {
    private final DataReturnListener listener;

    public ImageExtractor(DataReturnListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the picture off the main thread. A failed copy hands back an empty path.
     */
    public void extractFromUri(final Uri uri) {
        if (uri == null) {
            listener.onDataReturn("");
            return;
        }
        listener.showLoadingView();
        final Context context = listener instanceof Context ? ((Context) listener).getApplicationContext() : null;
        TaskExecutor2.execute(() -> {
            File target = new File(ReaderSettings.imageExtractionFile);
            boolean copied = false;
            if (context != null) {
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (InputStream in = context.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(target)) {
                    if (in != null) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                        copied = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            listener.onDataReturn(copied ? target.getAbsolutePath() : "");
        });
    }

    /**
     * The camera has already written into the extraction file.
     */
    public void extractFromCamera() {
        File target = new File(ReaderSettings.imageExtractionFile);
        listener.onDataReturn(target.exists() && target.length() > 0 ? target.getAbsolutePath() : "");
    }
}
