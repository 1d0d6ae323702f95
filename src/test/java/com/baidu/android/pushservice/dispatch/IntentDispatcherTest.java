package com.baidu.android.pushservice.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push click dispatch: a notification's intent read into DispatchData and handed on inside the app. */
@RunWith(RobolectricTestRunner.class)
public class IntentDispatcherTest {
    @Test
    public void uriValuesAreReadAndExtrasOverrideThemAndOnlyOneEnables() {
        Application app = RuntimeEnvironment.getApplication();
        IntentDispatcher dispatcher = new IntentDispatcher(3);
        Intent intent = new Intent();
        intent.setData(Uri.parse("bdpush://dispatch?title=uri%20title&description=uri%20desc&msgid=m1"
                + "&signinfo=s1&le=log1&pkg_content=p1&custom_content=%7B%22k%22%3A1%7D&c=1"));
        DispatchData fromUri = dispatcher.parseIntent(app, intent);
        assertEquals("uri title", fromUri.getTitle());
        assertEquals("uri desc", fromUri.getDescription());
        assertEquals("m1", fromUri.getMsgid());
        assertEquals("s1", fromUri.getSignInfo());
        assertEquals("log1", fromUri.getLogExt());
        assertEquals("p1", fromUri.getPkgContent());
        assertEquals("{\"k\":1}", fromUri.getCustomContent());
        assertTrue(fromUri.isEnabled());
        assertEquals(3, fromUri.getDispatchType());

        intent.putExtra("title", "extra title");
        intent.putExtra("c", "true");
        DispatchData overridden = dispatcher.parseIntent(app, intent);
        assertEquals("extra title", overridden.getTitle());
        assertEquals("uri desc", overridden.getDescription());
        assertFalse(overridden.isEnabled());

        DispatchData none = dispatcher.parseIntent(app, null);
        assertEquals(2, none.getParseResult());
        assertEquals("", none.getTitle());
    }

    @Test
    public void sendBroadcastsTheDataInsideTheAppAndItSurvivesTheParcel() {
        Application app = RuntimeEnvironment.getApplication();
        IntentDispatcher dispatcher = new IntentDispatcher(1);
        Intent source = new Intent();
        source.putExtra("title", "t");
        source.putExtra("msgid", "42");
        source.putExtra("custom_content", "{\"a\":\"b\"}");
        source.putExtra("c", "1");
        DispatchData data = dispatcher.parseIntent(app, source);
        data.setParseResult(7);

        assertFalse(dispatcher.send(null, data));
        assertFalse(dispatcher.send(app, null));
        assertTrue(dispatcher.send(app, data));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        Intent out = sent.get(0);
        assertEquals("com.baidu.android.pushservice.action.DISPATCH", out.getAction());
        assertEquals(app.getPackageName(), out.getPackage());

        Parcel parcel = Parcel.obtain();
        try {
            data.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            DispatchData back = DispatchData.CREATOR.createFromParcel(parcel);
            assertEquals(1, back.getDispatchType());
            assertEquals("t", back.getTitle());
            assertEquals("42", back.getMsgid());
            assertEquals("{\"a\":\"b\"}", back.getCustomContent());
            assertEquals("", back.getSignInfo());
            assertEquals(7, back.getParseResult());
            assertFalse(back.isEnabled());
        } finally {
            parcel.recycle();
        }
    }
}
