package com.baidu.sapi2.contacts.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import com.baidu.sapi2.contacts.bean.UserPhoneBean;
import com.baidu.sapi2.contacts.callback.GetContactsCallback;
import com.baidu.sapi2.contacts.dto.GetContactsDTO;
import com.baidu.sapi2.contacts.result.GetContactsResult;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
        public void onSuccess(GetContactsResult result) {
            calls.add("success " + result.getResultCode());
            picked = result;
        }

        @Override
        public void onFinish() {
            calls.add("finish");
        }
    };

    private GetContactsResult picked;

    /** The phone rows the picker's answer points at, by the last segment of their address. */
    private static final Map<String, Object[]> ROWS = new HashMap<>();

    public static class PhoneRows extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = ROWS.get(uri.getLastPathSegment());
            if (row != null) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static Uri row(String id, String number, String name, int type, String label) {
        ROWS.put(id, new Object[] {number, name, type, label});
        return Uri.parse("content://test.phone.rows/data/" + id);
    }

    private static String md5(String text) throws Exception {
        byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, hash));
    }

    private PickContactsActivity openWithLocalContacts() {
        Robolectric.setupContentProvider(PhoneRows.class, "test.phone.rows");
        GetContactsDTO dto = new GetContactsDTO();
        dto.isGetLocalContacts = true;
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PickContactsActivity.start(caller, callback, dto);
        PickContactsActivity activity = Robolectric.buildActivity(
                PickContactsActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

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

    @Test
    public void pickedRowsAreGroupedByNameWithCleanedNumbersAndTheirHashes() throws Exception {
        PickContactsActivity activity = openWithLocalContacts();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        ClipData clip = ClipData.newRawUri("contacts", row("1", "(138) 0000-1111", "Alice", 2, null));
        clip.addItem(new ClipData.Item(row("2", "138-0000-1111", "Alice", 2, null)));
        clip.addItem(new ClipData.Item(row("3", "+86 139 0000 2222", "Alice", 0, "工作")));
        clip.addItem(new ClipData.Item(row("4", "ext.", "Bob", 2, null)));
        clip.addItem(new ClipData.Item(row("5", "150 0000 3333", "Carol", 0, null)));
        Intent answer = new Intent();
        answer.setClipData(clip);

        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, answer);

        assertEquals(List.of("start", "success 0", "finish"), calls);
        assertTrue(activity.isFinishing());
        assertEquals(2, picked.itemCount);
        UserPhoneBean alice = picked.userPhoneBeans.get(0);
        assertEquals("Alice", alice.name);
        assertEquals(2, alice.phones.size());
        assertEquals("13800001111", alice.phones.get(0).phone);
        assertEquals(md5("13800001111"), alice.phones.get(0).encryptPhone);
        assertEquals("+8613900002222", alice.phones.get(1).phone);
        assertEquals("工作", alice.phones.get(1).label);
        UserPhoneBean carol = picked.userPhoneBeans.get(1);
        assertEquals("Carol", carol.name);
        assertEquals("15000003333", carol.phones.get(0).phone);
        assertEquals("", carol.phones.get(0).label);
    }

    @Test
    public void aSinglePickWithoutADigitIsAFailureAndOneWithANumberASuccess() {
        PickContactsActivity activity = openWithLocalContacts();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(row("6", "ext.", "Dan", 2, null)));
        assertEquals(List.of("start", "failure -903", "finish"), calls);

        calls.clear();
        PickContactsActivity second = openWithLocalContacts();
        ShadowActivity.IntentForResult secondPicker = shadowOf(second).getNextStartedActivityForResult();
        shadowOf(second).receiveResult(secondPicker.intent, Activity.RESULT_OK,
                new Intent().setData(row("7", "186 0000 4444", "Eve", 0, "家")));
        assertEquals(List.of("start", "success 0", "finish"), calls);
        assertEquals("Eve", picked.userPhoneBeans.get(0).name);
        assertEquals("18600004444", picked.userPhoneBeans.get(0).phones.get(0).phone);
        assertEquals("家", picked.userPhoneBeans.get(0).phones.get(0).label);
    }
}
