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

    @Test
    public void tappingATabTurnsToItsPageAndUnderlinesOnlyThatTab() {
        DocumentReaderActivity activity = Robolectric.buildActivity(DocumentReaderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DocumentReaderActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View offlineLine = activity.findViewById(com.baidu.chengpian.documentreader.R.id.indicator_offline_line);
        android.view.View collectionLine = activity.findViewById(com.baidu.chengpian.documentreader.R.id.indicator_collection_line);
        android.view.View downloadLine = activity.findViewById(com.baidu.chengpian.documentreader.R.id.indicator_download_line);
        android.view.View importLine = activity.findViewById(com.baidu.chengpian.documentreader.R.id.indicator_import_line);
        assertEquals(android.view.View.VISIBLE, offlineLine.getVisibility());

        activity.findViewById(com.baidu.chengpian.documentreader.R.id.indicator_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(android.view.View.VISIBLE, downloadLine.getVisibility());
        assertEquals(android.view.View.GONE, offlineLine.getVisibility());
        assertEquals(android.view.View.GONE, importLine.getVisibility());

        activity.findViewById(com.baidu.chengpian.documentreader.R.id.indicator_import).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.viewPager.getCurrentItem());
        assertEquals(android.view.View.VISIBLE, importLine.getVisibility());
        assertEquals(android.view.View.GONE, downloadLine.getVisibility());

        activity.findViewById(com.baidu.chengpian.documentreader.R.id.indicator_collection).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(android.view.View.VISIBLE, collectionLine.getVisibility());
        assertEquals(android.view.View.GONE, importLine.getVisibility());

        // Without a listener, as after the screen closes, taps change nothing.
        activity.indicator.setIndicatorClickListener(null);
        activity.findViewById(com.baidu.chengpian.documentreader.R.id.indicator_offline).performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
    }

    @Test
    public void aRememberedDocumentIsOfferedInAGuideThatForgetsItWhenClosed() {
        ReaderServices.PreferenceHelper prefs = ReaderServices.PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("document_reader_id", "wk-42");
        prefs.putString("document_reader_title", "Notes");
        DocumentReaderActivity activity = Robolectric.buildActivity(DocumentReaderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DocumentReaderActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.guideWindow != null && activity.guideWindow.isWindowShow());

        activity.guideWindow.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", prefs.getString("document_reader_id", "x"));
        assertEquals("", prefs.getString("document_reader_title", "x"));

        // With nothing remembered, no guide is shown.
        DocumentReaderActivity next = Robolectric.buildActivity(DocumentReaderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DocumentReaderActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, next.guideWindow);
    }

    @Test
    public void signingInImportsTheKeptLinkOnceAndNoLinkForOtherSignIns() {
        DocumentReaderActivity activity = Robolectric.buildActivity(DocumentReaderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DocumentReaderActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.onLoginSuccess(3);
        activity.toLinkImport("https://docs.example/a.pdf");
        activity.onLoginSuccess(5);
        activity.onLoginSuccess(5);
        java.util.List<String> imported = new java.util.ArrayList<>();
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().endsWith("LinkImportActivity")) {
                imported.add(started.getStringExtra("url"));
            }
        }
        assertEquals("[https://docs.example/a.pdf]", imported.toString());
    }
}
