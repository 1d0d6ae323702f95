package com.baidu.chengpian.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import analytics.AnalyticsClient;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import app.clipboard.PageNavigator;
import app.util5.PrefsStore;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.AndroidContextProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import platform.LoginService;
import reader.prefs.ReaderCache;

/** The Compose settings screen, opened through PageNavigator.gotoKmpSetting. */
@RunWith(RobolectricTestRunner.class)
public class KmpSettingActivityTest {
    @Before
    public void installManifestProviders() {
        // Android creates the manifest's providers before the first Activity; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(AndroidContextProvider.class, "com.baidu.chengpian.resources.AndroidContextProvider");
    }

    @After
    public void resetReady() {
        ReaderCache.getInstance().ready = false;
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof ViewRootForTest) {
            walk(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void walk(SemanticsNode node, List<String> out) {
        for (Object o : (Iterable<?>) node.getConfig()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
            if ("Text".equals(((SemanticsPropertyKey<?>) entry.getKey()).getName())) {
                for (Object text : (List<?>) entry.getValue()) {
                    out.add(text.toString());
                }
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            walk(child, out);
        }
    }

    /** Taps the nearest clickable node holding the text, as a finger on it would. */
    @SuppressWarnings("unchecked")
    static boolean click(View view, String text) {
        if (view instanceof ViewRootForTest) {
            SemanticsNode node = find(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
            for (; node != null; node = node.getParent()) {
                for (Object o : (Iterable<?>) node.getConfig()) {
                    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
                    if (entry.getKey() == SemanticsActions.INSTANCE.getOnClick()) {
                        ((Function0<Boolean>) ((AccessibilityAction<?>) entry.getValue()).getAction()).invoke();
                        shadowOf(Looper.getMainLooper()).idle();
                        return true;
                    }
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (click(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static SemanticsNode find(SemanticsNode node, String text) {
        List<String> own = new ArrayList<>();
        for (Object o : (Iterable<?>) node.getConfig()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
            if ("Text".equals(((SemanticsPropertyKey<?>) entry.getKey()).getName())) {
                for (Object t : (List<?>) entry.getValue()) {
                    own.add(t.toString());
                }
            }
        }
        if (own.contains(text)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode hit = find(child, text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    private static KmpSettingActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PageNavigator.gotoKmpSetting(caller);
        KmpSettingActivity page = Robolectric.buildActivity(KmpSettingActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** An account whose calls are written down; registered last, so the screen's Koin factory hands it out. */
    private static List<String> signedIn(boolean login) {
        List<String> calls = new ArrayList<>();
        LoginService account = (LoginService) Proxy.newProxyInstance(LoginService.class.getClassLoader(),
                new Class<?>[] {LoginService.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isLogin":
                            return login;
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        case "toString":
                            return "signed in";
                        default:
                            calls.add(method.getName());
                            return null;
                    }
                });
        AnalyticsClient.INSTANCE.register(account);
        return calls;
    }

    @Test
    public void noDialogCoversTheScreenOfASignedInAccount() {
        signedIn(true);
        KmpSettingActivity page = open();
        assertTrue(texts(page.findViewById(R.id.fl_container)).contains("退出当前账号"));
        assertNull("the logout dialog waits for its row", shownDialog());
    }

    @Test
    public void theAccountRowStartsSignInWhenSignedOut() {
        List<String> calls = signedIn(false);
        KmpSettingActivity page = open();
        assertTrue(click(page.findViewById(R.id.fl_container), "账号管理"));
        assertEquals(java.util.Collections.singletonList("doLogin"), calls);
    }

    @Test
    public void theAgreementRowAndSwitchFollowTheHostSettings() {
        ReaderCache.getInstance().ready = true;
        PrefsStore.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).saveBoolean("main_sug_switch", false);
        KmpSettingActivity page = open();
        ViewGroup container = page.findViewById(R.id.fl_container);
        List<String> texts = texts(container);
        assertTrue(texts.toString(), texts.contains("谷集入驻协议"));
        assertFalse("not signed in: no logout row", texts.contains("退出当前账号"));
        assertEquals("the switch shows the stored choice", "Off", toggleState(container));
    }

    /** The state of the first toggle on the screen ("On"/"Off"), null when there is none. */
    static String toggleState(View view) {
        if (view instanceof ViewRootForTest) {
            String state = toggleState(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
            if (state != null) {
                return state;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String state = toggleState(group.getChildAt(i));
                if (state != null) {
                    return state;
                }
            }
        }
        return null;
    }

    private static String toggleState(SemanticsNode node) {
        for (Object o : (Iterable<?>) node.getConfig()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
            if ("ToggleableState".equals(((SemanticsPropertyKey<?>) entry.getKey()).getName())) {
                return entry.getValue().toString();
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            String state = toggleState(child);
            if (state != null) {
                return state;
            }
        }
        return null;
    }

    @Test
    public void theNotificationRowOpensTheNotificationSettingsWhenSignedIn() {
        signedIn(true);
        KmpSettingActivity page = open();
        assertTrue(click(page.findViewById(R.id.fl_container), "通知设置"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(KmpContainerActivity.class.getName(), next.getComponent().getClassName());
        KmpContainerActivity notifications = Robolectric.buildActivity(KmpContainerActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = texts(notifications.findViewById(R.id.fl_container));
        assertTrue(texts.toString(), texts.contains("允许通知"));
    }

    @Test
    public void theClearCacheRowDeletesTheCachedFiles() throws Exception {
        KmpSettingActivity page = open();
        java.io.File first = new java.io.File(page.getCacheDir(), "page.html");
        java.io.File second = new java.io.File(page.getExternalCacheDir(), "cover.jpg");
        java.nio.file.Files.write(first.toPath(), new byte[] {1, 2, 3});
        java.nio.file.Files.write(second.toPath(), new byte[] {4, 5});
        assertTrue(click(page.findViewById(R.id.fl_container), "清理缓存"));
        for (long end = System.currentTimeMillis() + 5000;
                (first.exists() || second.exists()) && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(first.exists());
        assertFalse(second.exists());
    }

    @Test
    public void theBackButtonClosesTheScreen() {
        KmpSettingActivity page = open();
        assertFalse(page.isFinishing());
        assertTrue(clickFirst(page.findViewById(R.id.fl_container)));
        assertTrue(page.isFinishing());
    }

    /** Taps the first clickable node of the screen (its top bar's back button). */
    @SuppressWarnings("unchecked")
    private static boolean clickFirst(View view) {
        if (view instanceof ViewRootForTest) {
            SemanticsNode node = firstClickable(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
            if (node != null) {
                for (Object o : (Iterable<?>) node.getConfig()) {
                    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
                    if (entry.getKey() == SemanticsActions.INSTANCE.getOnClick()) {
                        ((Function0<Boolean>) ((AccessibilityAction<?>) entry.getValue()).getAction()).invoke();
                        shadowOf(Looper.getMainLooper()).idle();
                        return true;
                    }
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickFirst(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static SemanticsNode firstClickable(SemanticsNode node) {
        for (Object o : (Iterable<?>) node.getConfig()) {
            if (((Map.Entry<?, ?>) o).getKey() == SemanticsActions.INSTANCE.getOnClick()) {
                return node;
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode hit = firstClickable(child);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    @Test
    public void settingsScreenShowsItsTitle() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PageNavigator.gotoKmpSetting(caller);
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertNotNull(next);
        KmpSettingActivity page = Robolectric.buildActivity(KmpSettingActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = page.findViewById(R.id.fl_container);
        assertTrue(container.getChildCount() > 0);
        List<String> texts = texts(container);
        assertTrue(texts.toString(), texts.contains("设置"));
    }
}
