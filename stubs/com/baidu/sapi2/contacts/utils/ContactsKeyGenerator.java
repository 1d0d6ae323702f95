// Stands in for the contacts key maker of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.contacts.utils;

public class ContactsKeyGenerator {
}
