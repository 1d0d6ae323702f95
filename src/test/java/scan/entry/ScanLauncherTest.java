package scan.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import app.account.MediaPickerBridge;
import app.account.ServiceRegistry;
import com.baidu.chengpian.newscanmodule.main.view.activity.PictureCropActivity;
import com.baidu.chengpian.newscanmodule.main.view.activity.TakePhotoActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The scan module's picker bridge, reached through the registry the way the other modules reach it. */
@RunWith(RobolectricTestRunner.class)
public class ScanLauncherTest {
    private static Activity host(boolean back, boolean front) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, back);
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, front);
        return activity;
    }

    @Test
    public void aCameraOpensThePhotoScreenWithTheCallersSource() {
        MediaPickerBridge picker = ServiceRegistry.getInstance().getNetworkManager();
        assertTrue(picker instanceof ScanLauncher);
        Activity activity = host(false, true);

        picker.pickWithPath(activity, 1000, "editor", "func7");

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TakePhotoActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1000, started.requestCode);
        assertEquals("editor", started.intent.getStringExtra(TakePhotoActivity.SOURCE));
        assertEquals("func7", started.intent.getStringExtra(TakePhotoActivity.FUNC_ID));
    }

    @Test
    public void withoutACameraOneNoticeShowsAndNothingStarts() {
        MediaPickerBridge picker = ServiceRegistry.getInstance().getNetworkManager();
        Activity activity = host(false, false);

        picker.pickWithPath(activity, 1000, "editor", null);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        picker.openPicker(activity, 1);

        assertSame(notice, ShadowDialog.getLatestDialog());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aChosenFileGoesToTheCropScreen() {
        Activity activity = host(true, false);
        ServiceRegistry.getInstance().getNetworkManager().pickFile(activity, 7, "/sdcard/a.jpg", "assistant");

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PictureCropActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(7, started.requestCode);
        assertEquals("/sdcard/a.jpg", started.intent.getStringExtra("image_path"));
        assertEquals("assistant", started.intent.getStringExtra("source"));
    }

    @Test
    public void aPictureChosenOnTheAssistantPageOpensTheCropScreenForItsCropRequest() {
        Activity activity = host(true, true);
        ServiceRegistry.getInstance().getNetworkManager().startPreview(activity, 1113, "/sdcard/b.jpg", "assistant");

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PictureCropActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1113, started.requestCode);
        assertEquals("/sdcard/b.jpg", started.intent.getStringExtra("image_path"));
        assertEquals("assistant", started.intent.getStringExtra("source"));
    }
}
