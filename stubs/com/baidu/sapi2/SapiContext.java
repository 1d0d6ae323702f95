// Stands in for the settings store of the maker's sign-in SDK (sapi2), which no registry serves: values live in memory for the run; no account is current.
package com.baidu.sapi2;

import com.baidu.sapi2.SapiAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SapiContext {
    private static final SapiContext INSTANCE = new SapiContext();

    private final Map<String, String> values = new HashMap<>();
    private final List<SapiAccount> touchidAccounts = new ArrayList<>();
    private final SapiOptions sapiOptions = new SapiOptions();

    public static SapiContext getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    public SapiAccount getCurrentAccount() {
        return null;
    }

    public String getAccountEncryptKey() {
        return getString("account_encrypt_key");
    }

    public List<String> getAuthorizedPackagesForUA() {
        return new ArrayList<>();
    }

    public boolean getForbidUploadContact() {
        return true;
    }

    public String getHonorEncryptedPhone() {
        return getString("honor_encrypted_phone");
    }

    public String getHonorPhone() {
        return getString("honor_phone");
    }

    public SapiOptions getSapiOptions() {
        return sapiOptions;
    }

    public void setPreLoginType(String type) {
        put("pre_login_type", type);
    }

    public void setUserAttrInfo(String key, String value) {
        put(key, value);
    }

    public void updateContactsVersionWithUid(String uid) {
        put("contacts_version_" + uid, String.valueOf(System.currentTimeMillis()));
    }

    public void addTouchidAccounts(SapiAccount account) {
        if (account != null) {
            touchidAccounts.add(account);
        }
    }

    public static class SapiOptions {
        public boolean getIsShowChildrenAgreement() {
            return false;
        }
    }
}
