package com.baidu.chengpian.documentreader.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import java.lang.reflect.Proxy;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The document reader's home: offline, collected, downloaded and imported documents on four pages. */
@RunWith(RobolectricTestRunner.class)
public class DocumentReaderActivityTest {

    /** The host's services answer with the application's context and "not signed in". */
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
    public void opensOnTheFirstOfItsPagesAndKeepsALinkToImportUntilSignIn() {
        DocumentReaderActivity activity = Robolectric.buildActivity(DocumentReaderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DocumentReaderActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.pageProvider.getPages().size(), activity.pagerAdapter.getCount());
        assertTrue(activity.pagerAdapter.getCount() >= 4);
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertTrue(activity.isExecuteDispatch());

        activity.setPagerItem(2);
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertFalse(activity.isExecuteDispatch());
        // Pages outside the four are ignored.
        activity.setPagerItem(7);
        assertEquals(2, activity.viewPager.getCurrentItem());

        activity.toLinkImport("https://docs.example/a.pdf");
        assertEquals("https://docs.example/a.pdf", activity.pendingImportLink);
    }
}
