package com.baidu.chengpian.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import app.clipboard.KmpRouteTask;
import com.baidu.chengpian.shared.widget.KmpContainerView;
import java.util.List;
import org.jetbrains.compose.resources.AndroidContextProvider;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Compose container that a wenku route opens through KmpRouteTask with its raw route. */
@RunWith(RobolectricTestRunner.class)
public class KmpContainerActivityTest {
    @Before
    public void installManifestProviders() {
        // Android creates the manifest's providers before the first Activity; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(AndroidContextProvider.class, "com.baidu.chengpian.resources.AndroidContextProvider");
    }

    private static Intent route(String route) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        new KmpRouteTask(caller, route).run();
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(KmpContainerActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void aRouteOpensItsComposeScreen() {
        KmpContainerActivity page = Robolectric.buildActivity(KmpContainerActivity.class, route("notification")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
        ViewGroup container = page.findViewById(R.id.fl_container);
        assertEquals(1, container.getChildCount());
        KmpContainerView view = (KmpContainerView) container.getChildAt(0);
        assertEquals("notification", view.getRawRoute());
        List<String> texts = KmpSettingActivityTest.texts(container);
        assertFalse(texts.toString(), texts.isEmpty());
    }

    @Test
    public void theSettingsDeeplinkOpensTheNotificationSettings() {
        // The route the settings screen's notification row sends (UrlRouter type 1026 hands on the whole link).
        String link = "bdchengpian://chengpian/operation?type=1026&module=settings&submodule=notification";
        KmpContainerActivity page = Robolectric.buildActivity(KmpContainerActivity.class, route(link)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = KmpSettingActivityTest.texts(page.findViewById(R.id.fl_container));
        assertTrue(texts.toString(), texts.contains("允许通知"));
        assertFalse(texts.toString(), texts.contains("设置"));
    }

    @Test
    public void aDeeplinkOfAnotherModuleOpensTheSettings() {
        String link = "bdchengpian://chengpian/operation?type=1026&module=unknown";
        KmpContainerActivity page = Robolectric.buildActivity(KmpContainerActivity.class, route(link)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = KmpSettingActivityTest.texts(page.findViewById(R.id.fl_container));
        assertTrue(texts.toString(), texts.contains("设置"));
    }

    @Test
    public void anEmptyRouteClosesWithoutAScreen() {
        KmpContainerActivity page = Robolectric.buildActivity(KmpContainerActivity.class, route("")).setup().get();
        assertTrue(page.isFinishing());
        assertEquals(0, ((ViewGroup) page.findViewById(R.id.fl_container)).getChildCount());
    }

    @Test
    public void aGoneCallerStartsNothing() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        caller.finish();
        new KmpRouteTask(caller, "notification").run();
        assertEquals(null, shadowOf(caller).getNextStartedActivity());
    }
}
