package com.baidu.chengpian.shared;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import app.clipboard.PageNavigator;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.jetbrains.compose.resources.AndroidContextProvider;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Compose settings screen, opened through PageNavigator.gotoKmpSetting. */
@RunWith(RobolectricTestRunner.class)
public class KmpSettingActivityTest {
    @Before
    public void installManifestProviders() {
        // Android creates the manifest's providers before the first Activity; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(AndroidContextProvider.class, "com.baidu.chengpian.resources.AndroidContextProvider");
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
