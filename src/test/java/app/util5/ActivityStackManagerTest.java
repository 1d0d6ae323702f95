package app.util5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContextWrapper;

import com.baidu.chengpian.h5module.hades.view.activity.CommonHadesH5Activity;
import com.baidu.chengpian.uniformcomponent.utils.SignInReminderManager;
import com.baidu.datalib.docedit.WKDocEditActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The page stack that the base screens push to and that H5 pages close through. */
@RunWith(RobolectricTestRunner.class)
public class ActivityStackManagerTest {
    public static class PageA extends Activity {
    }

    public static class PageB extends Activity {
    }

    private ActivityStackManager stack;

    private static <T extends Activity> T page(Class<T> cls) {
        return Robolectric.buildActivity(cls).get();
    }

    @Before
    public void setUp() {
        stack = new ActivityStackManager();
    }

    @After
    public void tearDown() {
        SignInReminderManager.getInstance().reminderShown = false;
    }

    @Test
    public void seventhEditPageFinishesTheFirstOneAndThePagesUpToTheSecond() {
        PageA a = page(PageA.class);
        WKDocEditActivity first = page(WKDocEditActivity.class);
        PageB b = page(PageB.class);
        stack.pushActivity(a);
        stack.pushActivity(first);
        stack.pushActivity(b);
        stack.pushActivity(first);
        for (int i = 0; i < 5; i++) {
            stack.pushActivity(page(WKDocEditActivity.class));
        }
        assertEquals(8, stack.getActivityStack().size());
        assertFalse(first.isFinishing());

        WKDocEditActivity seventh = page(WKDocEditActivity.class);
        stack.pushActivity(seventh);
        assertTrue(first.isFinishing());
        assertTrue(b.isFinishing());
        assertFalse(a.isFinishing());
        assertEquals(7, stack.getActivityStack().size());
        assertSame(a, stack.getActivityStack().firstElement());
        assertSame(seventh, stack.getTopActivity());
    }

    @Test
    public void finishingByClassTakesNeighboursOfTheSameClassAndFinishAllAboveStopsAtTheClass() {
        PageA a = page(PageA.class);
        PageB b1 = page(PageB.class);
        PageB b2 = page(PageB.class);
        PageA a2 = page(PageA.class);
        for (Activity activity : Arrays.asList(a, b1, b2, a2)) {
            stack.pushActivity(activity);
        }
        stack.finishActivitiesOfClass(PageB.class);
        assertTrue(b1.isFinishing());
        assertTrue(b2.isFinishing());
        assertEquals(Arrays.asList(a, a2), stack.getActivityStack());

        PageB b3 = page(PageB.class);
        stack.pushActivity(b3);
        stack.finishAllAbove(PageA.class);
        assertTrue(b3.isFinishing());
        assertSame(a2, stack.getTopActivity());
        assertSame(a, stack.getPreviousActivity());
    }

    @Test
    public void finishAboveSparesTheTopValidPageOnlyWhenAsked() {
        PageA base = page(PageA.class);
        PageB middle = page(PageB.class);
        PageB top = page(PageB.class);
        for (Activity activity : Arrays.asList(base, middle, top)) {
            stack.pushActivity(activity);
        }
        stack.finishAbove(base, true);
        assertTrue(middle.isFinishing());
        assertFalse(top.isFinishing());
        assertEquals(Arrays.asList(base, top), stack.getActivityStack());

        stack.finishAbove(base, false);
        assertTrue(top.isFinishing());
        assertEquals(Arrays.asList(base), stack.getActivityStack());
    }

    @Test
    public void pageBelowTheTopIsClosedUnlessItIsTheSignInPageShowingItsReminder() {
        PageA base = page(PageA.class);
        CommonHadesH5Activity signInPage = page(CommonHadesH5Activity.class);
        PageB top = page(PageB.class);
        for (Activity activity : Arrays.asList(base, signInPage, top)) {
            stack.pushActivity(activity);
        }
        Class<?>[] closable = {CommonHadesH5Activity.class};

        // The sign-in page sets this flag when it opens as the new sign-in page.
        SignInReminderManager.getInstance().reminderShown = true;
        stack.finishTopIfMatches(closable);
        assertFalse(signInPage.isFinishing());

        SignInReminderManager.getInstance().reminderShown = false;
        stack.finishTopIfMatches(closable);
        assertTrue(signInPage.isFinishing());
        assertEquals(Arrays.asList(base, top), stack.getActivityStack());
    }

    @Test
    public void contextIsUnwrappedToItsActivity() {
        PageA a = page(PageA.class);
        assertSame(a, stack.getActivityFromContext(new ContextWrapper(new ContextWrapper(a))));
        assertNull(stack.getActivityFromContext(a.getApplicationContext()));
        assertFalse(stack.hasActivityNamed("PageA"));
        stack.pushActivity(a);
        assertTrue(stack.hasActivityNamed("Page"));
    }
}
