package com.baidu.chengpian.importmodule.ai.link.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import app.account.ServiceRegistry;
import com.baidu.chengpian.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The link import page, opened by the import router the way the tools page opens it. */
@RunWith(RobolectricTestRunner.class)
public class LinkImportActivityTest {

    private LinkImportActivity openFromRouter() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceRegistry.getInstance().getDownloadManager().requestLocation(host);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LinkImportActivity.class.getName(), next.getComponent().getClassName());
        LinkImportActivity activity = Robolectric.buildActivity(LinkImportActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void routerOpensThePageWithDefaultTitleAndDisabledOk() {
        LinkImportActivity activity = openFromRouter();
        TextView title = activity.findViewById(com.baidu.chengpian.uniformcomponent.R.id.title);
        assertEquals("链接收藏", title.getText().toString());
        assertFalse(activity.okButton.isEnabled());
        activity.findViewById(com.baidu.chengpian.uniformcomponent.R.id.backbutton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clipboardUrlIsPrefilledOnceAndEnablesOk() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://www.example.com/a"));
        LinkImportActivity first = openFromRouter();
        assertEquals("https://www.example.com/a", first.inputEditText.getText().toString());
        assertTrue(first.okButton.isEnabled());

        // The same clipboard link is not filled in a second time.
        LinkImportActivity second = openFromRouter();
        assertEquals("", second.inputEditText.getText().toString());
    }

    @Test
    public void textThatIsNoUrlIsRejectedAndClearedOnOk() {
        LinkImportActivity activity = openFromRouter();
        activity.inputEditText.setText("not a link");
        assertTrue(activity.okButton.isEnabled());
        activity.okButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", activity.inputEditText.getText().toString());
        assertFalse(activity.okButton.isEnabled());
        assertTrue(activity.emptyInputHinted);
    }

    @Test
    public void validUrlWhileSignedOutWaitsForLogin() {
        LinkImportActivity activity = openFromRouter();
        activity.inputEditText.setText("https://www.example.com/doc");
        activity.okButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.example.com/doc", activity.pendingUrl);
    }
}
