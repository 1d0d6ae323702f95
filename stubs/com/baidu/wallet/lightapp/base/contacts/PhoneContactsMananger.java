// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.lightapp.base.contacts.PhoneContactsMananger
// (not served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.base.contacts;

import com.baidu.wallet.core.utils.contacts.ContactSelectModel;
import java.util.List;

public class PhoneContactsMananger {
    public interface ContactsCallback {
        void onContactsLoaded(List<ContactSelectModel.AllContact> list, int type);
    }

    public interface ContactsSelectedListener {
        void onContactsSelected(List<ContactSelectModel.AllContact> list, int i);
    }
}
