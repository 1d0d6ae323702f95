package component.toolkit.utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Builds the intents that hand work to other apps.
 */
public class IntentUtils {

    private IntentUtils() {
    }

    /**
     * An intent for the camera app that writes the picture it takes to {@code outputUri}, with
     * read and write access to that uri granted to the camera app.
     */
    public static Intent getCaptureIntent(Uri outputUri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }
}
