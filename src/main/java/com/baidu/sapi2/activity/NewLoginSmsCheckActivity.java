/*
 * Shows an SMS code check screen for one phone number. The static startActivity packs the country
 * code, phone number, encrypted uid and code count into the Intent. onCreate inflates the layout,
 * then initViews builds the views and embeds a NewLoginSmsLayout, and loadSmsCheckData passes the
 * extras to that layout and starts its countdown. initViews must run first because
 * loadSmsCheckData uses smsLayout.
 */
package com.baidu.sapi2.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.views.ViewUtility;
import com.baidu.sapi2.views.newlogin.widget.NewLoginSmsLayout;

public class NewLoginSmsCheckActivity extends BaseActivity {
    public static final String KEY_COUNTRY_CODE = "key_country_code";
    public static final String KEY_PHONE_NUMBER = "key_phone_number";
    public static final String KEY_CODE_NUM = "key_code_number";
    public static final String KEY_ENCRYPT_UID = "key_encrypt_uid";

    public RelativeLayout topContentLayout;
    public FrameLayout contentLayout;
    public NewLoginSmsLayout smsLayout;

    /**
     * Reads back the extras written by startActivity. A missing code count becomes 0, and missing
     * strings arrive as null and are passed on unchanged.
     */
    private void loadSmsCheckData() {
        String phoneNumber = getIntent().getStringExtra(KEY_PHONE_NUMBER);
        String countryCode = getIntent().getStringExtra(KEY_COUNTRY_CODE);
        String encryptUid = getIntent().getStringExtra(KEY_ENCRYPT_UID);
        int codeNum = getIntent().getIntExtra(KEY_CODE_NUM, 0);
        smsLayout.showSmsInfo(phoneNumber, codeNum, countryCode, encryptUid);
        // The countdown starts only after the phone and code info have been handed to the layout.
        smsLayout.startCountDown();
    }

    private void initViews() {
        contentLayout = (FrameLayout) findViewById(R.id.sapi_sdk_new_login_sms_content);
        topContentLayout = (RelativeLayout) findViewById(R.id.sapi_sdk_new_login_top_content);
        // The cast requires the top bar's parent in the inflated layout to be a LinearLayout;
        // otherwise a ClassCastException is thrown here.
        LinearLayout.LayoutParams topContentLayoutLp = (LinearLayout.LayoutParams) topContentLayout.getLayoutParams();
        // Pushes the top bar down by the status bar height so it sits below the status bar tinted
        // in onCreate.
        topContentLayoutLp.topMargin = ViewUtility.getStatusBarHeight(this);
        findViewById(R.id.sapi_sdk_new_login_close).setOnClickListener(this);
        smsLayout = new NewLoginSmsLayout(this, false);
        // Both -1 values are ViewGroup.LayoutParams.MATCH_PARENT, so the SMS layout fills the
        // content frame.
        contentLayout.addView(smsLayout, -1, -1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_new_login_sms_check);
            ViewUtility.newLoginStatusBarTint(this);
            lockPortraitOrientation();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
        initViews();
        loadSmsCheckData();
    }

    private void lockPortraitOrientation() {
        // Orientation is locked only on API 28 (Android 9) and later; older versions return and
        // keep the default orientation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onClick(View v) {
        // Only the close button is handled; clicks from any other view are ignored.
        if (R.id.sapi_sdk_new_login_close == v.getId()) {
            finish();
        }
    }

    /**
     * The extra keys written here must match the ones read in loadSmsCheckData.
     */
    public static void startActivity(Activity activity, String countryCode,
                                     String phoneNumber, String encryptUid, int codeNum) {
        Intent intent = new Intent(activity, NewLoginSmsCheckActivity.class);
        intent.putExtra(KEY_PHONE_NUMBER, phoneNumber);
        intent.putExtra(KEY_COUNTRY_CODE, countryCode);
        intent.putExtra(KEY_ENCRYPT_UID, encryptUid);
        intent.putExtra(KEY_CODE_NUM, codeNum);
        activity.startActivity(intent);
    }
}
