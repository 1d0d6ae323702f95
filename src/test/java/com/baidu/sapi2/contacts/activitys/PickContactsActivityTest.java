package com.baidu.sapi2.contacts.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.baidu.sapi2.contacts.callback.GetContactsCallback;
import com.baidu.sapi2.contacts.dto.GetContactsDTO;
import com.baidu.sapi2.contacts.result.GetContactsResult;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The contact picker of the sign-in SDK: it opens the system's phone picker and reports what comes back. */
@RunWith(RobolectricTestRunner.class)
public class PickContactsActivityTest {
    private final List<String> calls = new ArrayList<>();

    private final GetContactsCallback callback = new GetContactsCallback() {
        @Override
        public void onStart() {
            calls.add("start");
        }

        @Override
        public void onFailure(GetContactsResult result) {
            calls.add("failure " + result.getResultCode());
        }

        @Override
        public void onFinish() {
            calls.add("finish");
        }
    };

    private PickContactsActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PickContactsActivity.start(caller, callback, new GetContactsDTO());
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(PickContactsActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        PickContactsActivity activity = Robolectric.buildActivity(PickContactsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void opensThePhonePickerAndACancelIsReportedAsAFailure() {
        PickContactsActivity activity = open();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(picker);
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals("vnd.android.cursor.dir/phone_v2", picker.intent.getType());
        assertTrue(picker.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        assertEquals(1001, picker.requestCode);

        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);

        assertEquals(List.of("start", "failure -903", "finish"), calls);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAnswerWithoutAContactIsAFailureToo() {
        PickContactsActivity activity = open();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();

        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent());

        assertEquals(List.of("start", "failure -903", "finish"), calls);
        assertTrue(activity.isFinishing());
    }
}
