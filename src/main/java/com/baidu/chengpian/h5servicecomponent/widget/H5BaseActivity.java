/*
 * Base activity for H5 pages that copies launch intent extras into a shared args map, which typed
 * getters then read back with defaults. getExtraData also assigns bridgeEvent from the subclass's
 * getBridgeEvent, and onActivityResult and onEvent forward to it, so it must run before either.
 * onResume reloads the web view when the openRefresh arg is true, and finish reports RESULT_OK.
 */
package com.baidu.chengpian.h5servicecomponent.widget;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.h5servicecomponent.widget.protocol.BridgeEvent;
import com.baidu.chengpian.h5servicecomponent.widget.protocol.BridgeView;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import stats2.ProtocolManager;

/**
 * 功能描述：H5 页面基类
 */
public abstract class H5BaseActivity extends BaseActivity implements BridgeView {

    /**
     * Set in getExtraData; must be non-null before onActivityResult or onEvent is called.
     */
    public BridgeEvent bridgeEvent;

    public static final String DOC_ID = "docId";
    public static final String DOC_TITLE = "docTitle";

    public static final String OPENREFRESH = "openRefresh";
    public static final String IS_READ_PAGE = "is_read_page";
    public static final String PAGE_FROM_TYPE = "from_type";
    public static final String H5_TITLE = "title";
    public static final String H5_URL = "url";
    public static final String H5_OPEN_URL = "openurl";
    public static final String H5_URL_TYPE = "url_type";
    public static final String H5_RIGHT_RESOURCE_ID = "h5_right_resource_id";
    public static final int REQUEST_CODE = 10;
    public static final int REQUEST_CODE_PAY_VIP = 22;
    public static final int FROM_TYPE_COPY_DIALOG = 6;
    public static final int FROM_TYPE_EXPORT_LONG_PIC = 8;
    public static final int FROM_TYPE_VOUCHER = 7;
    public static final int FROM_TYPE_ADMIN = 3;
    public static final int FROM_TYPE_H5_PAGE = 2;
    public static final int FROM_TYPE_READPAGE = 1;
    public static final int FROM_TYPE_READER_TRIAL_CARD_FINISH_TIP = 10;
    public static final int FROM_TYPE_DATA_LIB_NOTES = 11;
    //-----------------------------------------------------
    //--------------FROM_TYPE 类型判断区间----------------
    //-----------------------------------------------------
    public static final int FROM_TYPE_FLOW_BAR_TRANSLATE = 9;
    public static final String FROM_YUEDU = "fromYuedu";
    public String shareTitle = "示例应用";
    public String shareDes = "千里之行，始于足下";
    public String sharePicUrl = "https://static.example/img/logo/share_logo.png";
    public String shareClickUrl = "https://docs.example";//分享链接对应url
    public int headerTYpe = 112;
    /**
     * Values are stored as Object, so readers must ask for the stored type: String for url,
     * openurl and title, Integer for from_type, Boolean for url_type.
     */
    public Map<String, Object> args = new HashMap<>();

    //右侧按鈕点击类型
    public int titleRightClickType = 0;

    //右侧按鈕点击打开页面类型
    public int titleRightPageType = 0;

    //右侧按钮点击刷新当前页面
    public static final int RIGHT_CLICK_TYPE_REFRESH_PAGE = 1;


    public boolean fromYuedu = false;

    public abstract BridgeEvent getBridgeEvent();

    @Override
    public void finish() {
        // Set just before super.finish so the launching activity receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    public void getExtraData(Intent intent) {
        try {
            // If an extra read throws, the remaining keys are not stored and getters fall back to
            // their defaults.
            fromYuedu = intent.getBooleanExtra(FROM_YUEDU, false);
            bridgeEvent = getBridgeEvent();
            // A missing string extra stores null, which getArg treats as absent and replaces with
            // the caller's default.
            getArgs().put(H5_URL, intent.getStringExtra(H5_URL));
            getArgs().put(H5_OPEN_URL, intent.getStringExtra(H5_OPEN_URL));
            getArgs().put(H5_TITLE, intent.getStringExtra(H5_TITLE));
            getArgs().put(PAGE_FROM_TYPE, intent.getIntExtra(PAGE_FROM_TYPE, 0));
            getArgs().put(H5_URL_TYPE, intent.getBooleanExtra(H5_URL_TYPE, false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public <T> T getArg(String key, T defaultVal) {
        Object val = args.get(key);
        if (val == null) {
            return defaultVal;
        }
        // Unchecked cast: a value of another type fails at the caller's use, not here; storing "1"
        // under from_type makes getFromType throw ClassCastException.
        return (T) val;
    }

    /***
     * h5页面，pageType 可为int，boolean
     */
    @Override
    public Map<String, Object> getArgs() {
        return args;
    }

    @Override
    public WKTextView getFortuneTextView() {
        return null;
    }


    @Override
    public int getFromType() {
        return getArg(PAGE_FROM_TYPE, 0);
    }

    /**
     * url wins over openurl: with url empty and openurl "x" the result is "x"; with both missing
     * it is the empty string.
     */
    public String getLoadUrl() {
        String url = getArg(H5_URL, "");
        String openUrl = getArg(H5_OPEN_URL, "");
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        if (!TextUtils.isEmpty(openUrl)) {
            return openUrl;
        }
        return "";
    }

    public String getPageTitle() {
        // "示例" is returned only when no non-null title was stored.
        return getArg(H5_TITLE, "示例");
    }

    public boolean isOutLink() {
        // Reads the url_type extra, false when absent.
        return getArg(H5_URL_TYPE, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        bridgeEvent.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEvent(Event event) {
        // Events a subclass intercepts are not forwarded to bridgeEvent.
        if (needInterceptAction(event)) {
            return;
        }
        bridgeEvent.onEvent(this, event, headerTYpe);
    }


    @Override
    public void onResume() {
        super.onResume();
        // getExtraData never stores openRefresh, so a reload happens only after other code puts
        // true under that key.
        if (getArg(OPENREFRESH, false) && getWebView() != null) {
            getWebView().reload();
        }
    }

    @Override
    public void setFullScreen() {
        super.setFullScreen();
        // Runs after the base full-screen setup so the login provider's status bar binding is
        // applied on top of it.
        ProtocolManager.getInstance().getLoginProvider().bindStatusBar(this);
    }
}
