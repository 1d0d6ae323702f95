// Stands in for a callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback;

import android.content.Intent;

public abstract class ActivityResultCallback {
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
