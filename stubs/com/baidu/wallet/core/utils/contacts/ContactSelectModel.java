// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.core.utils.contacts.ContactSelectModel (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.core.utils.contacts;

import java.util.List;

public class ContactSelectModel {
    public ContactSelectModel.Data cnt;
    public int result;

    public String toJson() {
        return null;
    }

    public static class AllContact {
    }

    public static class Data {
        public String abc;
        public List<AllContact> all;
    }
}
