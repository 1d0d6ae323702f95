// Stands in for the contacts reader of the maker's sign-in SDK (sapi2), which no registry serves.
// It reads no address book: every load reports one empty page.
package com.baidu.sapi2.contacts.utils;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class ContactPhoneUtils {
    /** Keeps digits and a leading '+', dropping spaces, dashes and brackets. */
    public static String formatPhone(String phone) {
        if (phone == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < phone.length(); i++) {
            char c = phone.charAt(i);
            if (Character.isDigit(c) || (c == '+' && sb.length() == 0)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public void loadContacts(Context context, int pageNo, int pageSize, boolean getLocalContacts, boolean onlyPhoneNumber,
                             ContactsLoadCallback callback) {
        if (callback != null) {
            callback.onCall(0, 0, false, "", "[]", Collections.<String>emptyList());
        }
    }

    public interface ContactsLoadCallback {
        void onCall(int itemCount, int pageCount, boolean needUpload, String uid, String contactsArray, List<String> nameList);
    }
}
