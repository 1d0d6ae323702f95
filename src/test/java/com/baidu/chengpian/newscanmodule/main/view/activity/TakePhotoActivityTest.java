package com.baidu.chengpian.newscanmodule.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;
import com.baidu.chengpian.R;
import org.robolectric.shadows.ShadowToast;
import app.account.ServiceRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The photo-taking page, opened for a result through the scan bridge's pickWithPath. */
@RunWith(RobolectricTestRunner.class)
public class TakePhotoActivityTest {

    private ShadowActivity.IntentForResult pick(int requestCode, String source) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceRegistry.getInstance().getNetworkManager().pickWithPath(host, requestCode, source, "f7");
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(TakePhotoActivity.class.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    @Test
    public void opensWithItsSourceAndClosesWhenTheMenuCannotLoad() {
        ShadowActivity.IntentForResult started = pick(9, "assistant");
        assertEquals(9, started.requestCode);
        TakePhotoActivity activity = Robolectric.buildActivity(TakePhotoActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("assistant", activity.source);
        assertEquals("f7", activity.funcId);
        // Offline the camera menu request fails, and nothing can be shown without menus.
        assertTrue(activity.isFinishing());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message_toast);
        assertEquals("当前网络异常，请稍后重试", toast.getText().toString());
    }

    @Test
    public void anUnsetRequestCodeIsChosenBySource() {
        assertEquals(TakePhotoActivity.REQUEST_CODE_TAKE_PHOTO_ASSISTANT, pick(-1, "assistantToPPT").requestCode);
        assertEquals(TakePhotoActivity.REQUEST_CODE_TAKE_PHOTO_EDITOR, pick(-1, "editor").requestCode);
        assertEquals(-1, pick(-1, "home").requestCode);
        assertTrue(TakePhotoActivity.isFromAssistant("assistantToDoc"));
        assertFalse(TakePhotoActivity.isFromEditor("assistant"));
    }
}
