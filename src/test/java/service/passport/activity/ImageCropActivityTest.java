package service.passport.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import service.passport.R;

/** The sign-in SDK's portrait crop page: opened with a picture's address, it answers JPEG bytes. */
@RunWith(RobolectricTestRunner.class)
public class ImageCropActivityTest {

    private static Uri picture(int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "portrait.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static ImageCropActivity open(Intent intent) {
        ImageCropActivity activity = Robolectric.buildActivity(ImageCropActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Saves and waits for the compress task, which runs off the main thread and answers on it. */
    private static Bitmap saveAndReadResult(ImageCropActivity activity) throws Exception {
        activity.findViewById(R.id.image_corp_save).performClick();
        for (int i = 0; i < 1000 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        byte[] jpeg = shadow.getResultIntent().getByteArrayExtra(ImageCropActivity.EXTRA_IMAGE);
        assertNotNull(jpeg);
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    @Test
    public void portraitCropIsSquaredAndScaledToTheUploadSize() throws Exception {
        ImageCropActivity activity = open(new Intent(Intent.ACTION_VIEW, picture(400, 300)));
        assertEquals(ImageCropActivity.BUSSINESS_SET_PORTRAIT, activity.businessFrom);

        Bitmap result = saveAndReadResult(activity);
        assertEquals(ImageCropActivity.UPLOAD_IMAGE_WIDTH, result.getWidth());
        assertEquals(ImageCropActivity.UPLOAD_IMAGE_HEIGHT, result.getHeight());
    }

    @Test
    public void accountCentreKeepsTheSquareCropSize() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, picture(400, 300));
        intent.putExtra(ImageCropActivity.EXTRA_PARAM_FROM_BUSINESS, ImageCropActivity.BUSINESS_FROM_ACCOUNT_CENTER);

        Bitmap result = saveAndReadResult(open(intent));
        assertEquals(300, result.getWidth());
        assertEquals(300, result.getHeight());
    }

    @Test
    public void cancelAnswersCancelled() throws Exception {
        ImageCropActivity activity = open(new Intent(Intent.ACTION_VIEW, picture(40, 40)));
        activity.findViewById(R.id.image_corp_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void aPictureThatCannotBeReadClosesThePageWithoutAResult() {
        File missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png");
        ImageCropActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(missing)));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
