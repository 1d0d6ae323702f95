// Stands in for the contacts page helpers of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.contacts.utils;

public class ContactsUIUtils {
}
