// Stands in for the web page screen of the maker's captcha SDK (validation), which no registry serves.
package com.baidu.validation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ExternalWebviewActivity extends Activity {
    public static final String EXTRA_PAGE = "extra_external_page";
    public static final String EXTRA_URL = "extra_external_url";

    public static Intent startActivity(Context context, int page, String url) {
        Intent intent = new Intent(context, ExternalWebviewActivity.class);
        intent.putExtra(EXTRA_PAGE, page);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }
}
