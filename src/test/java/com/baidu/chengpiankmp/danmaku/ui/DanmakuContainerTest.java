package com.baidu.chengpiankmp.danmaku.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Choreographer;
import android.view.ViewGroup;
import androidx.activity.ComponentActivity;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import com.baidu.chengpiankmp.danmaku.manager.DanmakuManager;
import danmaku2.DanmakuData;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The danmaku container's action panel, opened on a tapped danmaku. */
@RunWith(RobolectricTestRunner.class)
public class DanmakuContainerTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(SemanticsNode node) {
        if (!node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) return null;
        List<AnnotatedString> texts = node.getConfig().get(SemanticsProperties.INSTANCE.getText());
        return texts.isEmpty() ? null : texts.get(0).getText();
    }

    /** The first node at or under node whose text is text, or any text when text is null. */
    private static SemanticsNode find(SemanticsNode node, String text) {
        if (text == null ? text(node) != null : text.equals(text(node))) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Robolectric runs many test classes in one sandbox and clears the main looper between tests, so a
     * Compose screen shown by an earlier class can leave Compose's main dispatcher waiting for a
     * callback that was cleared; one run of its callback lets it dispatch again.
     */
    private static void flushComposeMainDispatcher() throws Exception {
        Object dispatcher = AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        Field callback = AndroidUiDispatcher.class.getDeclaredField("dispatchCallback");
        callback.setAccessible(true);
        ((Choreographer.FrameCallback) callback.get(dispatcher)).doFrame(System.nanoTime());
    }

    @Test
    public void theActionPanelShowsTheLikeCountAsANumber() throws Exception {
        flushComposeMainDispatcher();
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        DanmakuPanelController[] controller = new DanmakuPanelController[1];
        ComposeView view = new ComposeView(activity);
        view.setContent((composer, changed) -> {
            DanmakuContainerKt.DanmakuContainer(null, null, cont -> Collections.<DanmakuData>emptyList(),
                    ctrl -> { controller[0] = ctrl; return Unit.INSTANCE; }, composer, 0, 0b11);
            return Unit.INSTANCE;
        });
        activity.setContentView(view, new ViewGroup.LayoutParams(1080, 1920));
        idle();
        assertNotNull(controller[0]);

        DanmakuManager manager = controller[0].getManager();
        // Shown but paused, so no play loop runs; a sent danmaku still appears.
        controller[0].setVisible(false);
        manager.reset();
        idle();
        manager.sendDanmakuImmediately(new DanmakuData("d1", "好看", false, null, null, 7, null, false, null, null));
        idle();
        manager.onDanmakuItemClicked("d1"); // what a tap on the danmaku does
        idle();

        SemanticsNode root = ((RootForTest) view.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode();
        SemanticsNode reply = find(root, "回复");
        assertNotNull("the action panel is open", reply);
        // The panel's first button is the like button, labelled with the like count.
        SemanticsNode likeButton = reply.getParent().getParent().getChildren().get(0);
        assertEquals("7", text(find(likeButton, null)));
    }
}
