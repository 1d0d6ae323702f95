/*
 * Full-screen pass-through activity that reads an input type and URL from the intent that launched
 * it. When the type is 1 and the URL is non-empty, it forwards to MainFragmentActivity and closes
 * itself. onCreate reads the extras once, and both onResume and the permission callback for
 * request code 111 retry the forward, so the screen stays open only when the extras do not
 * qualify. Lifecycle events are reported to ProtocolManager's activity callback.
 */
package com.baidu.chengpian.splash.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.baidu.chengpian.R;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.main.view.activity.MainFragmentActivity;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.clipboard.ClipboardHelper;

import stats2.ProtocolManager;

public class AiDefaultActivity extends Activity{

    /**
     * Set by getExtraData; only the value 1 lets launchAiPage forward.
     */
    public int inputType = 0;
    /**
     * Becomes null when the intent lacks the extra, which launchAiPage catches with
     * TextUtils.isEmpty.
     */
    public String inputUrl = "";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProtocolManager.getInstance().getActivityCallback().onActivityCreate(this);
        //无标题；全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.anim_null, R.anim.anim_null);
        setContentView(R.layout.layout_defalt_ai_page);


        // Extras are read here, before onResume, which depends on inputType and inputUrl already
        // being set.
        getExtraData(getIntent());
        initViews();
    }

    /**
     * 把type转换成对应的类型
     */
    public final int parseInputType(String inputUrl) {
        // Stays -1 when the URL has no numeric type parameter, because the parse throws and is
        // caught.
        int ret = -1;
        try {
            ret = Integer.parseInt(Uri.parse(inputUrl).getQueryParameter("type"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The checks run one after another, but every mapped result (1 to 8) is below every later
        // code, so a value is rewritten at most once. For example type=125 gives 2, and an
        // unlisted code such as 123 comes back unchanged.
        if (ret == 117) {
            ret = 1;
        }
        if (ret == 118) {
            ret = 4;
        }
        if (ret == 119) {
            ret = 3;
        }
        if (ret == 120 || ret == 125) {
            ret = 2;
        }
        if (ret == 121 || ret == 126) {
            ret = 5;
        }
        if (ret == 122) {
            ret = 6;
        }
        if (ret == 127 || ret == 128) {
            ret = 7;
        }
        if (ret == 124) {
            ret = 8;
        }
        return ret;
    }

    /**
     * 获取AI主页面参数
     * 
     * @param pretent
     */
    public void getExtraData(Intent pretent) {
        try {
            // A missing string extra makes parseInt throw on null, and so does non-numeric text;
            // either way the int extra is used, defaulting to 0.
            inputType = Integer.parseInt(pretent.getStringExtra("ai_input_type"));
        } catch (Exception e) {
            inputType = pretent.getIntExtra("ai_input_type", 0);
        }
        inputUrl = pretent.getStringExtra("ai_input_url");
    }
    
    /**
     * 输入类型为1且有链接时跳转主页面，返回是否已跳转
     */
    public final boolean launchAiPage() {
        if (inputType == 1 && !TextUtils.isEmpty(inputUrl)) {
            // The type is read before fromtype is appended; -1 only sets ai_goto_ai_page to false,
            // and the forward still happens.
            int type = parseInputType(inputUrl);
            // An existing fromtype is kept, otherwise 110 is added; for example ...?type=120
            // becomes ...?type=120&fromtype=110.
            if (!inputUrl.contains("&fromtype=")) {
                inputUrl += "&fromtype=110";
            }
            Intent intent = new Intent(this, MainFragmentActivity.class);
            intent.putExtra("ai_input_url", inputUrl);
            intent.setAction("com.baidu.action_shortcut");
            if (-1 == type) {
                intent.putExtra("ai_goto_ai_page", false);
            } else {
                intent.putExtra("ai_goto_ai_page", true);
            }
            startActivity(intent);
            // The event parses the URL again, now with fromtype appended, to report the mapped
            // type.
            BdStatisticsService.getInstance().sendEvent("tools_short_cut_icon_click", "act_id", 5601, "type", parseInputType(inputUrl));
            if (inputUrl.contains("icToTxt")) {
                BdStatisticsService.getInstance().trackAction("6858");
            }
            return true;
        }
        return false;
    }

    public void initViews() {
        ClipboardHelper.reportNaStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        ProtocolManager.getInstance().getActivityCallback().onActivityResume(this);
        BdStatisticsService.getInstance().enableSession();
        // Runs on every resume; finishing right after the forward keeps this screen out of the
        // back stack.
        if (launchAiPage()) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 111 is handled; a denial shows a toast, but the forward is still
        // attempted.
        if (requestCode == 111) {
            BdStatisticsService.getInstance().enableSession();
            if (grantResults.length > 0 && PermissionsChecker.getInstance().allGranted(grantResults)) {
                LogUtils2.debug("onRequestPermissionsResult:.....用户授权。。");
            } else {
                PermissionsChecker.getInstance().showPermissionLackToast();
            }
            if (launchAiPage()) {
                finish();
                return;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ProtocolManager.getInstance().getActivityCallback().onActivityPause(this);
    }
}
