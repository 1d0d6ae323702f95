// Stand-in for the maker's wallet SDK base library (apollon) class
// com.baidu.apollon.permission.PermissionManager (not served by any registry): the members the app's copy of
// the SDK calls; it does no SDK work.
package com.baidu.apollon.permission;

public class PermissionManager {
    public static boolean checkCallingOrSelfPermission(Object value0, String[] strings1, int value2) {
        return false;
    }
}
