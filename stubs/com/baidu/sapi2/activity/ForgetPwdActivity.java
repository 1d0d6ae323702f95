// Stands in for a screen of the maker's sign-in SDK (sapi2), which no registry serves. The screen
// itself is the SDK's web page; here it opens and closes at once.
package com.baidu.sapi2.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ForgetPwdActivity extends android.app.Activity {
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_IS_HALF = "isHalf";

    public static Intent startActivity(Context context, String from, boolean half) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_IS_HALF, half);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
