// Stands in for a contacts callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.contacts.callback;

public abstract class GetContactsCallback {
}
