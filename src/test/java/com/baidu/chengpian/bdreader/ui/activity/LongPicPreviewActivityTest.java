package com.baidu.chengpian.bdreader.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import app.share5.ShareManager;
import java.lang.reflect.Proxy;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import service.web.R;

/** The preview of a document exported as a long picture; exporting it is for members only. */
@RunWith(RobolectricTestRunner.class)
public class LongPicPreviewActivityTest {

    /** The host's services answer with the application's context, as the app's own do once started. */
    @Before
    public void hostServices() {
        AccountManager.getInstance().setServices((AccountManager.Services) Proxy.newProxyInstance(
                AccountManager.class.getClassLoader(), new Class<?>[] {AccountManager.Services.class},
                (proxy, method, args) -> method.getReturnType() == Context.class
                        ? RuntimeEnvironment.getApplication()
                        : method.getReturnType() == boolean.class ? (Object) false
                        : method.getReturnType() == int.class ? (Object) 0 : null));
    }

    @Test
    public void showsThePictureAndSendsANonMemberToTheMembershipPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LongPicPreviewActivity.start(host, "https://img.example/long.jpg");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(LongPicPreviewActivity.class.getName(), started.getComponent().getClassName());
        LongPicPreviewActivity activity = Robolectric.buildActivity(LongPicPreviewActivity.class, started).setup().get();
        assertEquals("https://img.example/long.jpg", activity.imageUrl);

        activity.findViewById(R.id.tv_share).performClick();
        Intent vip = shadowOf(activity).getNextStartedActivity();
        assertNotNull(vip);
        assertTrue(String.valueOf(vip.getExtras()), containsValue(vip.getExtras(), "vipPaySource=reader_export_long_pic"));

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFinishedShareOfTheSavedPictureClosesThePreview() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LongPicPreviewActivity.start(host, "https://img.example/share.jpg");
        ActivityController<LongPicPreviewActivity> controller =
                Robolectric.buildActivity(LongPicPreviewActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        LongPicPreviewActivity activity = controller.get();

        ShareManager.getInstance().notifyFail();
        assertFalse(activity.isFinishing());
        ShareManager.getInstance().notifyState(1);
        assertTrue(activity.isFinishing());

        controller.pause().stop().destroy();
        assertNull(ShareManager.getInstance().callback);
    }

    private static boolean containsValue(Bundle extras, String part) {
        if (extras == null) {
            return false;
        }
        for (String key : extras.keySet()) {
            if (String.valueOf(extras.get(key)).contains(part)) {
                return true;
            }
        }
        return false;
    }
}
