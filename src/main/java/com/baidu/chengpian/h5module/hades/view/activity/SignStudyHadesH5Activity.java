/*
 * Web page activity that turns off WebView rebuilding and styles its title bar with the knowledge
 * bar after each normal page load. The header back button goes straight to onBackPressed, and book
 * opens are reported with a resolved fromType. While the activity is alive, it listens for event
 * type 91 and passes the event data to the page's refreshDayCount JavaScript function on the UI
 * thread. The handler registered in onCreate must be removed in onDestroy; otherwise the
 * dispatcher keeps a reference to the destroyed activity.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.h5module.view.widget.CommonHadesH5HeaderView;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;

import service.web.system.AgentWebView;

public class SignStudyHadesH5Activity extends CommonHadesH5Activity implements CommonHadesH5HeaderView.HeaderBtnListener{

    @Override
    public boolean isWebViewRebuildEnabled() {
        return false;
    }

    @Override
    public void loadNormalPage() {
        super.loadNormalPage();
        onlineH5TitleRoot.setWkKnowledgeBar();
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void onImageTextClick() {

    }

    @Override
    public void onRightTextClick() {

    }

    @Override
    public void onRightBtnClick() {

    }
    @Override
    public void onTitleClick() {

    }

    @Override
    public void onBackClick() {
        super.onBackPressed();
    }

    @Override
    public void openBook(H5RequestCommand h5RequestCommand) {
        String fromType;
        // fromType is chosen in order: a null command or empty fromType falls back to the header
        // type as text, "bestDoc" maps to "114", and any other value passes through, so "search"
        // stays "search". The command itself is passed on even when null.
        if (h5RequestCommand == null || TextUtils.isEmpty(h5RequestCommand.fromType)) {
            fromType = String.valueOf(mHeaderType);
        } else {
            if ("bestDoc".equals(h5RequestCommand.fromType)) {
                fromType = String.valueOf(114);
            } else {
                fromType = h5RequestCommand.fromType;
            }
        }
        bridgeEvent.payBridge.reportBookClick(this, h5RequestCommand, fromType, true);
    }

    /**
     * Static accessor for mAgentWeb, used together with requireAgentWeb by
     * RefreshDayCountRunnable, which has no outer instance.
     */
    public static AgentWebView getAgentWebView(SignStudyHadesH5Activity activity) {
        return activity.mAgentWeb;
    }

    public static AgentWebView requireAgentWeb(SignStudyHadesH5Activity activity) {
        return activity.mAgentWeb;
    }

    /**
     * Holds the activity and the text to send until the UI thread runs it.
     */
    private static class RefreshDayCountRunnable implements Runnable {
        private final SignStudyHadesH5Activity owner;
        private final String dayCount;

        RefreshDayCountRunnable(SignStudyHadesH5Activity activity, String dayCount) {
            this.owner = activity;
            this.dayCount = dayCount;
        }

        @Override
        public void run() {
            try {
                // Nothing is sent when the activity has no mAgentWeb. Any exception from the
                // JavaScript call is printed and swallowed, so it never reaches the UI thread
                // loop.
                if (getAgentWebView(owner) != null) {
                    requireAgentWeb(owner).evaluateJavascriptByFunctionNameAndParam("refreshDayCount", dayCount, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes to event type 91 only; onEvent also filters on the same number.
        EventDispatcher.getInstance().addEventHandler(91, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventDispatcher.getInstance().removeEventHandler(91, this);
    }

    @Override
    public void onEvent(Event event) {
        if (event == null) {
            return;
        }
        int eventType = event.getType();
        Object data = event.getData();
        // Events with a different type or with null data are ignored. The data is converted with
        // toString, so an Integer 7 is sent as "7".
        if (eventType == 91 && data != null) {
            final String dayCount = data.toString();
            // The WebView must be driven from the UI thread. runOnUiThread runs at once if already
            // on it and otherwise posts the runnable.
            runOnUiThread(new RefreshDayCountRunnable(this, dayCount));
        }
    }
}
