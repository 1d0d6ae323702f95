// Stands in for a contact record of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.contacts.bean;

import android.text.TextUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class UserPhoneBean {
    public String name;
    public List<Phone> phones = new ArrayList<>();

    public static class Phone {
        public String label;
        public String phone;
        public String encryptPhone;

        public Phone(String label, String phone) {
            this.label = label;
            this.phone = phone;
        }

        public static Phone fromJSON(JSONObject json) {
            if (json == null) {
                return new Phone("", "");
            }
            return new Phone(json.optString("label"), json.optString("phone"));
        }

        public boolean compareWithNewPhone(Phone other) {
            return other != null && TextUtils.equals(phone, other.phone);
        }
    }
}
