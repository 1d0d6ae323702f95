// Stands in for the permission helper of the maker's sign-in SDK (sapi2), which no registry serves: only
// the callback that its requests answer through.
package com.baidu.sapi2.activity;

public class PermissionHelper {
    public abstract static class PermissionCallback {
        public abstract void onSuccess();

        public abstract void onFailure(int code);
    }
}
