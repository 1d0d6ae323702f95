// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.core.utils.contacts.ContactSelectModel (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.core.utils.contacts;

public class ContactSelectModel {
    public ContactSelectModel.Data cnt;
    public Object result;

    public String toJson() {
        return null;
    }

    public static class AllContact {
    }

    public static class Data {
        public Object abc;
        public Object all;
    }
}
