package publish2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.baidu.chengpian.h5module.hades.view.activity.ImagePreviewActivity;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The publish page's picture preview. */
@RunWith(RobolectricTestRunner.class)
public class PublishUtilsPreviewTest {
    @Test
    public void previewingPicturesOpensTheImagePreview() {
        Activity publish = Robolectric.buildActivity(Activity.class).setup().get();
        PublishUtils.openPreview(publish, Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"), 1, true, false);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ImagePreviewActivity.class.getName(), next.getComponent().getClassName());
    }
}
