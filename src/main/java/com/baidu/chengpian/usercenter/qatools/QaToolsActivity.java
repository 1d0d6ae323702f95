/*
 * Debug screen for switching environments. It fills three environment rows with a current value
 * and a list of candidate strings, and shows version, login, identifier, push token and channel
 * details as HTML. The apply button writes the three selected values to the shared config store.
 * The touch listener attached during setup later reads the rows back through the static getters.
 * Back, from either the title-bar button or the hardware key, finishes the activity, removes it
 * from the activity stack manager and plays a slide-out transition.
 */
package com.baidu.chengpian.usercenter.qatools;

import android.text.Html;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.ChannelHelper;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileNameUtils;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;

import app.util5.ActivityStackManager;
import app.config3.ApiConfig;
import app.config3.WkConfigStore;
import device.id.CuidProvider;
import app.push2.PushBindModel;
import app.stat2.StatisticsApi;
import stats2.ProtocolManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 环境切换主页面
 */
public class QaToolsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * One of three environment rows. It is assigned in initEnvItems and read by both the touch
     * listener and the apply handler.
     */
    public QaEnvItemLayout h5EnvItemLayout;

    public QaEnvItemLayout serverEnvItemLayout;

    public QaEnvItemLayout passEnvItemLayout;

    public View applyEnvButton;

    public WKTextView titleView;

    // debug 版本信息
    public WKTextView versionView;

    /**
     * Built during field initialization with this activity, then attached to the content view in
     * initEnvItems.
     */
    public View.OnTouchListener contentTouchListener = new HideInputTouchListener(this);

    /**
     * The static accessors let HideInputTouchListener reach each row. They return null until
     * initEnvItems assigns the row.
     */
    public static QaEnvItemLayout getPassEnvItemLayout(QaToolsActivity activity) {
        return activity.passEnvItemLayout;
    }

    public static QaEnvItemLayout getH5EnvItemLayout(QaToolsActivity activity) {
        return activity.h5EnvItemLayout;
    }

    public static QaEnvItemLayout getServerEnvItemLayout(QaToolsActivity activity) {
        return activity.serverEnvItemLayout;
    }

    @Override
    public int getLayoutResourceId() {
        return com.baidu.chengpian.usercenter.R.layout.activity_qa_tools;
    }

    /**
     * initEnvItems runs first, so the rows exist before any touch or apply click can read them.
     * initExtras has an empty body.
     */
    @Override
    public void initViews() {
        initEnvItems();
        initExtras();
        initTitleAndInfo();
        initApplyButton();
    }

    /**
     * 初始化应用按钮
     */
    public final void initApplyButton() {

        applyEnvButton = findViewById(com.baidu.chengpian.usercenter.R.id.apply_env_bt);
        applyEnvButton.setOnClickListener(this);
    }

    public final void initExtras() {

    }

    /**
     * Collects a header (version and login state) and an identifier block in two StringBuilders.
     * It then renders their concatenation once through Html.fromHtml.
     */
    public final void initTitleAndInfo() {
        titleView = (WKTextView) findViewById(com.baidu.chengpian.usercenter.R.id.title);
        versionView = (WKTextView) findViewById(com.baidu.chengpian.usercenter.R.id.version_view);
        findViewById(com.baidu.chengpian.usercenter.R.id.backbutton).setOnClickListener(this);
        titleView.setText("DEBUG-QA");
        titleView.setOnClickListener(this);
        // 版本信息
        StringBuilder version = new StringBuilder();
        String imei = DeviceUtils2.getImei(this);
        // A null IMEI falls back to fifteen zeros and a null MAC to twelve. With both null,
        // startUid is abd_000000000000000_mo_000000000000.
        String cuidPart1 = imei != null ? StringFormatUtils.reverseStringConcat(imei) : "000000000000000";
        String macPart = DeviceUtils2.getMacAddress(this);
        String macPartNo = macPart != null ? macPart : "000000000000";
        String startUid = "abd_" +
            cuidPart1 + "_mo_" +
            macPartNo;
        DeviceUtils2.getScreenWidth(this);
        DeviceUtils2.getScreenHeight(this);
        // The version name is read with the host app context supplied by ProtocolManager, not with
        // this activity.
        String ls = "<br/><h5>当前版本:&nbsp;&nbsp;V&nbsp;" + DeviceUtils2.getVersionName(ProtocolManager.getInstance().getHostProvider().getAppContext());
        version.append(ls);
        // 登录状态
        boolean login = ProtocolManager.getInstance().getLoginProvider().isLogin();
        version.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
        version.append("是否登录：" + login + "</h5>");
        // cuid
        StringBuilder uidStr = new StringBuilder();
        String cuid1 = StatisticsApi.getCuid(this);
        // Each value is wrapped by colorText in a gray font tag so it shows apart from its
        // heading.
        uidStr.append("<h5>设备CUID1:</h5>" + colorText("#999999", cuid1));
        uidStr.append("<h5>设备CUID2:</h5>" + colorText("#999999", CuidProvider.getInstance().getCuid(this)));
        // passuid
        uidStr.append("<h5>用户UID:</h5>");
        String uid = ProtocolManager.getInstance().getLoginProvider().getUid();
        uidStr.append("<ul><li>" + "<i>passuid:&nbsp;</i>" + colorText("#999999", uid) + "</li>");
        uidStr.append("<li>" + "<i>request_UID:&nbsp;</i>" + colorText("#999999", startUid) + "</li>");
        // Passing true sends startUid through FileNameUtils.urlEncode, so the next line shows the
        // encoded form next to the raw one above.
        String encodeUid = encodeRequestUid(startUid, true);
        // 编码后的请求uid
        uidStr.append("<li>" + "<i>request_encode_UID:&nbsp;</i>" + colorText("#999999", encodeUid) + "</li>");
        uidStr.append("</ul>");

        // 个推token
        uidStr.append("<h5>个推token:</h5>" + PushBindModel.pushId);
        String channel = ChannelHelper.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getChannelId();
        uidStr.append("<h5>channelID:</h5>" + channel);

        version.append(uidStr);
        // The header comes first, followed by the identifier block, in a single HTML string.
        versionView.setText(Html.fromHtml(version.toString()));
    }

    /**
     * Each row receives a title, its current value from ApiConfig.ApiEndpoints, a candidate list,
     * and a key. The same key selects the list in getEnvUrls.
     */
    public final void initEnvItems() {
        // touch listener
        findViewById(com.baidu.chengpian.usercenter.R.id.content_view).setOnTouchListener(contentTouchListener);

        h5EnvItemLayout = (QaEnvItemLayout) findViewById(com.baidu.chengpian.usercenter.R.id.h5_env_item_layout);
        h5EnvItemLayout.setData("H5环境切换", ApiConfig.ApiEndpoints.baseUrl, getEnvUrls("tanbi"), "tanbi");
        h5EnvItemLayout.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.color.white);
        serverEnvItemLayout = (QaEnvItemLayout) findViewById(com.baidu.chengpian.usercenter.R.id.server_env_item_layout);
        serverEnvItemLayout.setData("Server环境切换", ApiConfig.ApiEndpoints.appcpHost, getEnvUrls("na_server"), "na_server");
        serverEnvItemLayout.setBackgroundResource(service.passport.R.color.vpi__background_holo_light);
        passEnvItemLayout = (QaEnvItemLayout) findViewById(com.baidu.chengpian.usercenter.R.id.pass_env_item_layout);
        // apiVersion is converted to a String for setData. Only this row then calls hideET.
        passEnvItemLayout.setData("Pass环境切换", ApiConfig.ApiEndpoints.apiVersion + "", getEnvUrls("pass"), "pass");
        passEnvItemLayout.hideET();
    }

    /**
     * Returns a raw List of candidate strings, passed to the rows exactly as written. tanbi yields
     * four entries and na_server and pass three each. Any other key matches no case and yields an
     * empty list, and a null key makes the string switch throw NullPointerException.
     */
    public final List getEnvUrls(String env) {
        List list = new ArrayList();

        switch (env){
            case "tanbi":
                list.add("aHR0cHM6Ly90YW5iaS5iYWlkdS5jb20=");
                list.add("aHR0cDovL2NwMDEtd2txYS1hdXRvLmVwYy5iYWlkdS5jb206ODg4OA==");
                list.add("aHR0cDovL2NwMDEtd2txYS1hdXRvLmVwYy5iYWlkdS5jb206ODg4OQ==");
                list.add("aHR0cDovL2NwMDEtZ2FvamluZmFuZy5lcGMuYmFpZHUuY29tOjgwODk=");
                break;
            case "na_server":
                list.add("aHR0cDovL2FwcHdrLmJhaWR1LmNvbS8=");
                list.add("aHR0cDovL2NwMDEtZ2FvamluZmFuZy5lcGMuYmFpZHUuY29tOjgwOTkv");
                list.add("aHR0cDovL2NwMDEtd2txYS1hdXRvLmVwYy5iYWlkdS5jb206ODA5OS8=");
                break;
            case "pass":
                list.add("MQ");
                list.add("Mg");
                list.add("Mw");
                break;
        }
        return list;

    }

    /**
     * uid编码
     */
    public final String encodeRequestUid(String uid, boolean encode) {
        return encode ? FileNameUtils.urlEncode(uid) : uid;
    }

    /**
     * colorText("#999999", "abc") gives <font color="#999999">abc</font>. A null string becomes
     * the literal text null through concatenation.
     */
    public final String colorText(String color, String string) {
        return "<font color=\"" + color + "\">" + string + "</font>";
    }

    @Override
    public void onClick(View v) {
        // The title view also uses this listener, but it matches neither branch, so a click on it
        // does nothing.
        int i = v.getId();
        if (i == com.baidu.chengpian.usercenter.R.id.backbutton) {
            popActivity();
        } else if (i == com.baidu.chengpian.usercenter.R.id.apply_env_bt) {
            // Passes the three rows' selected values to WkConfigStore.putConfigValue in H5,
            // server, pass order.
            WkConfigStore.getInstance().putConfigValue(h5EnvItemLayout.getApplayEnv(),
                    serverEnvItemLayout.getApplayEnv(), passEnvItemLayout.getApplayEnv());
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes through popActivity. Every key, back included, returns false
        // without calling the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            popActivity();
        }
        return false;
    }

    /**
     * Calls finish, removes this activity from ActivityStackManager, then sets the none enter
     * animation and a slide-out-right exit. overridePendingTransition comes right after finish so
     * Android applies it to this exit.
     */
    public void popActivity() {
        super.finish();
        ActivityStackManager.getInstance().finishActivity(this);
        this.overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.none, com.baidu.chengpian.uniformcomponent.R.anim.slide_out_right);
    }
}
