/*
 * Lets the user pick one or more phone numbers from the system contact picker and reports them to
 * a caller-supplied callback. A caller uses start, which stores the callback and options in static
 * fields before launching this activity. onCreate reads those options and opens the picker, and
 * onActivityResult sends the chosen URIs to a single or multi-select handler. Each handler queries
 * every phone row, groups numbers by display name into UserPhoneBean entries and calls onStart,
 * then onSuccess or onFailure, then onFinish. onDestroy clears the static fields, so a new start
 * call is needed for each pick.
 */
package com.baidu.sapi2.contacts.activitys;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.sapi2.contacts.bean.UserPhoneBean;
import com.baidu.sapi2.contacts.callback.GetContactsCallback;
import com.baidu.sapi2.contacts.dto.GetContactsDTO;
import com.baidu.sapi2.contacts.result.GetContactsResult;
import com.baidu.sapi2.contacts.utils.ContactPhoneUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import crypto.BitmapDecoder;

public class PickContactsActivity extends Activity {
    public static final String EXTRA_GET_CONTACTS_DTO = "extra_get_contacts_dto";
    public static final int REQUEST_CODE_PICK = 1001;
    public static final String TAG = "PickContactsActivity";
    /**
     * Static so that start can hand the callback to the activity instance that the system creates
     * later; only one pick can be pending at a time.
     */
    public static GetContactsCallback callback;
    /**
     * Fallback options, used when the launching intent carries no EXTRA_GET_CONTACTS_DTO. start
     * never puts that extra, so launches made through start rely on this field.
     */
    public static GetContactsDTO dto;

    public GetContactsDTO contactsDTO;
    /**
     * When true, each picked number also gets an encryptPhone value taken from the cleaned digits
     * before they are formatted.
     */
    public boolean getLocalContacts;
    public boolean onlyUploadPhoneNumber;

    public static void setCallback(GetContactsCallback contactsCallback) {
        callback = contactsCallback;
    }

    public static void setDto(GetContactsDTO contactsDto) {
        dto = contactsDto;
    }

    /**
     * The callback and dto are set before startActivity, because onCreate and the result handlers
     * read the static fields.
     */
    public static void start(Context context, GetContactsCallback contactsCallback, GetContactsDTO contactsDto) {
        setCallback(contactsCallback);
        setDto(contactsDto);
        Intent intent = new Intent(context, PickContactsActivity.class);
        // Needed when the context passed in is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A 1x1 window so the activity itself stays invisible behind the picker
        Window window = getWindow();
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = 1;
        layoutParams.height = 1;
        layoutParams.type = 2002;
        layoutParams.flags = 32;
        window.setAttributes(layoutParams);
        // The intent extra takes priority over the static dto. If both are null, contactsDTO stays
        // null and both flags below default to false.
        this.contactsDTO = (GetContactsDTO) getIntent().getParcelableExtra(EXTRA_GET_CONTACTS_DTO);
        GetContactsDTO getContactsDTO = this.contactsDTO;
        if (getContactsDTO == null) {
            getContactsDTO = dto;
        }
        this.contactsDTO = getContactsDTO;
        GetContactsDTO dtoForLocal = this.contactsDTO;
        boolean onlyUpload = false;
        this.getLocalContacts = dtoForLocal != null && dtoForLocal.isGetLocalContacts;
        GetContactsDTO dtoForUpload = this.contactsDTO;
        if (dtoForUpload != null && dtoForUpload.onlyUploadPhoneNumber) {
            onlyUpload = true;
        }
        this.onlyUploadPhoneNumber = onlyUpload;
        // Asks for phone data rows rather than whole contacts, so each returned URI points at one
        // number and can be queried for the number, name, type and label columns.
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("vnd.android.cursor.dir/phone_v2");
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        try {
            startActivityForResult(intent, REQUEST_CODE_PICK);
        } catch (Exception e) {
            // If no picker activity can be started, the failure goes to the callback as -904
            // instead of crashing onCreate.
            new StringBuilder("启动联系人选择器失败: ").append(e.getMessage());
            notifyFailure(-904);
        }
    }

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        new StringBuilder("onActivityResult requestCode:").append(requestCode).append(" resultCode:").append(resultCode);
        // Results for other request codes are ignored and do not finish the activity.
        if (requestCode == REQUEST_CODE_PICK) {
            // A cancel or an empty result is reported as -903.
            if (resultCode != RESULT_OK || data == null) {
                notifyFailure(-903);
            } else if (data.getClipData() != null) {
                ClipData clipData = data.getClipData();
                int clipItemCount = clipData.getItemCount();
                StringBuilder sb = new StringBuilder("onActivityResult: 多选模式，选中 ");
                sb.append(clipItemCount);
                sb.append(" 个联系人");
                handleSelectedContacts(clipData);
            } else if (data.getData() != null) {
                handleSelectedContact(data.getData());
            } else {
                notifyFailure(-903);
            }
            // Finishes after every outcome of the pick, including failures, so the invisible
            // activity does not stay on the back stack.
            finish();
        }
    }

    private void handleSelectedContacts(ClipData clipData) {
        StringBuilder sb = new StringBuilder("handleSelectedContacts: ");
        sb.append(clipData.getItemCount());
        sb.append(" 个联系人");
        // With no callback registered, nothing is reported and the activity just closes.
        GetContactsCallback getContactsCallback = callback;
        if (getContactsCallback == null) {
            finish();
            return;
        }
        getContactsCallback.onStart();
        GetContactsResult getContactsResult = new GetContactsResult();
        List<UserPhoneBean> contacts = new ArrayList<>();
        List<Uri> uris = new ArrayList<>();
        // Items without a URI are skipped. If none remain, the request fails with -903 and no
        // query is made.
        for (int i = 0; i < clipData.getItemCount(); i++) {
            Uri uri = clipData.getItemAt(i).getUri();
            if (uri != null) {
                uris.add(uri);
            }
        }
        if (uris.isEmpty()) {
            getContactsResult.setResultCode(-903);
            callback.onFailure(getContactsResult);
            callback.onFinish();
            return;
        }
        // Each URI is queried on its own. An exception for one URI is swallowed, and the loop
        // moves on, so a partial failure still returns the contacts that could be read.
        for (Uri contactUri : uris) {
            Cursor cursor = null;
            try {
                // The column indices read below follow this projection order: number, display
                // name, type, custom label.
                cursor = getContentResolver().query(contactUri, new String[]{"data1", "display_name", "data2", "data3"}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    String rawNumber = cursor.getString(0);
                    String name = cursor.getString(1);
                    int type = cursor.getInt(2);
                    String customLabel = cursor.getString(3);
                    // A row whose number is empty after cleaning is skipped silently, not reported
                    // as an error.
                    String number = cleanPhoneNumber(rawNumber);
                    if (!number.isEmpty()) {
                        String label = getPhoneTypeLabel(type, customLabel);
                        boolean added = false;
                        // Only the first contact with the same name is checked; a number it
                        // already holds is not added again
                        Iterator<UserPhoneBean> it = contacts.iterator();
                        while (it.hasNext()) {
                            UserPhoneBean next = it.next();
                            // A null name never matches, so every number with a null name becomes
                            // its own entry. For example, picking rows (A, 111), (A, 222) and (A,
                            // 111) gives one bean A holding two phones.
                            if (next.name != null && next.name.equals(name)) {
                                boolean exists = false;
                                Iterator<UserPhoneBean.Phone> phoneIterator = next.phones.iterator();
                                while (phoneIterator.hasNext()) {
                                    if (number.equals(phoneIterator.next().phone)) {
                                        exists = true;
                                        break;
                                    }
                                }
                                if (!exists) {
                                    UserPhoneBean.Phone phone = new UserPhoneBean.Phone(label, number);
                                    if (this.getLocalContacts) {
                                        try {
                                            // The hash is computed before formatPhone replaces
                                            // phone, so encryptPhone always reflects the cleaned
                                            // digits, not the formatted text.
                                            phone.encryptPhone = BitmapDecoder.toMd5(phone.phone.getBytes(), false);
                                        } catch (Exception e) {
                                            new StringBuilder("MD5 加密失败: ").append(e.getMessage());
                                        }
                                    }
                                    phone.phone = ContactPhoneUtils.formatPhone(phone.phone);
                                    next.phones.add(phone);
                                }
                                added = true;
                                break;
                            }
                        }
                        if (!added) {
                            UserPhoneBean userPhoneBean = new UserPhoneBean();
                            userPhoneBean.name = name;
                            userPhoneBean.phones = new ArrayList();
                            UserPhoneBean.Phone newPhone = new UserPhoneBean.Phone(label, number);
                            if (this.getLocalContacts) {
                                try {
                                    newPhone.encryptPhone = BitmapDecoder.toMd5(newPhone.phone.getBytes(), false);
                                } catch (Exception e) {
                                    new StringBuilder("MD5 加密失败: ").append(e.getMessage());
                                }
                            }
                            newPhone.phone = ContactPhoneUtils.formatPhone(newPhone.phone);
                            userPhoneBean.phones.add(newPhone);
                            contacts.add(userPhoneBean);
                        }
                    }
                }
            } catch (Exception e) {
                new StringBuilder("查询联系人异常: ").append(e.getMessage());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // An empty list here means every URI was skipped or failed, and this is reported the same
        // way as a cancel.
        if (contacts.isEmpty()) {
            getContactsResult.setResultCode(-903);
            callback.onFailure(getContactsResult);
        } else {
            getContactsResult.userPhoneBeans = contacts;
            getContactsResult.pageNo = 0;
            // pageSize and itemCount count grouped people, not numbers. Three picked numbers
            // belonging to two names give 2.
            getContactsResult.pageSize = contacts.size();
            getContactsResult.pageCount = 1;
            getContactsResult.itemCount = contacts.size();
            getContactsResult.setResultCode(0);
            StringBuilder successLog = new StringBuilder("处理成功，返回 ");
            successLog.append(contacts.size());
            successLog.append(" 个联系人");
            callback.onSuccess(getContactsResult);
        }
        // onFinish is called on both the success and the failure path. The early return above
        // calls it too, which keeps the onStart, outcome, onFinish order.
        callback.onFinish();
    }

    private void handleSelectedContact(Uri uri) {
        StringBuilder sb = new StringBuilder("handleSelectedContact uri:");
        sb.append(uri);
        GetContactsCallback getContactsCallback = callback;
        if (getContactsCallback == null) {
            finish();
            return;
        }
        getContactsCallback.onStart();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, new String[]{"data1", "display_name", "data2", "data3"}, null, null, null);
            GetContactsResult getContactsResult = new GetContactsResult();
            if (cursor != null && cursor.moveToFirst()) {
                String rawNumber = cursor.getString(0);
                String name = cursor.getString(1);
                int type = cursor.getInt(2);
                String customLabel = cursor.getString(3);
                String number = cleanPhoneNumber(rawNumber);
                // An unusable number fails the whole single pick with -903. The return still runs
                // the finally block, which closes the cursor and calls onFinish.
                if (number.isEmpty()) {
                    getContactsResult.setResultCode(-903);
                    callback.onFailure(getContactsResult);
                    return;
                }
                String label = getPhoneTypeLabel(type, customLabel);
                List<UserPhoneBean> contacts = new ArrayList<>();
                UserPhoneBean userPhoneBean = new UserPhoneBean();
                userPhoneBean.name = name;
                userPhoneBean.phones = new ArrayList();
                UserPhoneBean.Phone phone = new UserPhoneBean.Phone(label, number);
                if (this.getLocalContacts) {
                    try {
                        phone.encryptPhone = BitmapDecoder.toMd5(phone.phone.getBytes(), false);
                    } catch (Exception e) {
                        new StringBuilder("MD5 加密失败: ").append(e.getMessage());
                    }
                }
                userPhoneBean.phones.add(phone);
                contacts.add(userPhoneBean);
                getContactsResult.userPhoneBeans = contacts;
                getContactsResult.pageNo = 0;
                getContactsResult.pageSize = 1;
                getContactsResult.pageCount = 1;
                getContactsResult.itemCount = 1;
                getContactsResult.setResultCode(0);
                // Formatting happens after the result is built but before onSuccess. The bean
                // holds this same Phone object, so the callback sees the formatted number.
                phone.phone = ContactPhoneUtils.formatPhone(phone.phone);
                callback.onSuccess(getContactsResult);
            } else {
                getContactsResult.setResultCode(-903);
                callback.onFailure(getContactsResult);
            }
        } catch (Exception e) {
            new StringBuilder("处理选中联系人异常: ").append(e.getMessage());
            GetContactsResult errorResult = new GetContactsResult();
            errorResult.setResultCode(-904);
            callback.onFailure(errorResult);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Runs on every path after onStart, so the callback always receives onFinish exactly
            // once from this method.
            callback.onFinish();
        }
    }

    /**
     * Does nothing when no callback is set. Otherwise it sends the full onStart, onFailure,
     * onFinish sequence with the given code.
     */
    private void notifyFailure(int resultCode) {
        GetContactsCallback getContactsCallback = callback;
        if (getContactsCallback != null) {
            getContactsCallback.onStart();
            GetContactsResult getContactsResult = new GetContactsResult();
            getContactsResult.setResultCode(resultCode);
            callback.onFailure(getContactsResult);
            callback.onFinish();
        }
    }

    /**
     * Keeps only digits and '+'. For example, "+1 (555) 010-9999" becomes "+15550109999". Null or
     * empty input gives "", which callers treat as no number.
     */
    private String cleanPhoneNumber(String phone) {
        if (phone == null || phone.isEmpty()) {
            return "";
        }
        return phone.replaceAll("[^+0-9]", "");
    }

    private String getPhoneTypeLabel(int type, String customLabel) {
        // Type 0 is the custom type in ContactsContract, so the user-entered label is used; a
        // missing label becomes "".
        if (type == 0) {
            return customLabel == null ? "" : customLabel;
        }
        // Passing "" as the label means only the type is used to choose the system's localized
        // label text.
        return (String) ContactsContract.CommonDataKinds.Phone.getTypeLabel(getResources(), type, "");
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // Clearing the statics stops a later instance from reporting to a callback from an earlier
        // pick. A pick result that arrives after destruction therefore finds no callback and
        // reports nothing.
        callback = null;
        dto = null;
    }
}
