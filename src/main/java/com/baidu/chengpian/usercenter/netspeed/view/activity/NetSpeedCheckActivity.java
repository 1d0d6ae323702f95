/*
 * Runs a network speed check screen. initViews binds the labels and button, wires the start and
 * back click listeners, and creates a NetSpeedChecker with this activity as its NetSpeedCallback.
 * A tap on the start button clears the labels and asks the checker for the network type and a
 * speed test. Results arrive through showNetType, showCurSpeed, showAvrSpeed and onFinish, which
 * fill the labels and re-enable the button. The checker's running flag follows the screen's
 * lifecycle: it is set true in onResume and false in onBackPressed.
 */
package com.baidu.chengpian.usercenter.netspeed.view.activity;

import com.baidu.chengpian.base.view.widget.WKButton;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.usercenter.R;

import netspeed.NetSpeedCallback;
import app.netspeed.NetSpeedChecker;

public class NetSpeedCheckActivity extends BaseActivity implements NetSpeedCallback {

    public WKTextView titleView;
    public WKTextView netTypeView;
    public WKTextView curSpeedView;
    public WKTextView avrSpeedView;
    public WKButton checkButton;
    public NetSpeedChecker presenter;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_net_speed_check;
    }

    @Override
    public void initViews() {
        titleView = findViewById(R.id.title);
        titleView.setText("网速检测");
        netTypeView = findViewById(R.id.net_speed_check_type);
        curSpeedView = findViewById(R.id.net_speed_check_cur_speed);
        avrSpeedView = findViewById(R.id.net_speed_check_avr_speed);
        checkButton = findViewById(R.id.net_speed_check_btn);
        checkButton.setOnClickListener(new StartCheckClickListener(this));
        findViewById(R.id.backbutton).setOnClickListener(new BackClickListener(this));
        // Created last, after the views it reports into are bound; StartCheckClickListener reads
        // this field and skips the test while it is null.
        presenter = new NetSpeedChecker(this);
    }



    @Override
    public void onBackPressed() {
        // Marks the checker as not running before the activity closes on a back press.
        presenter.setRunning(false);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the callback held by the checker once the activity is destroyed.
        presenter.setListener(null);
    }

    @Override
    public void showNetType(String netType) {
        // Each label is checked for null, so a callback that arrives before initViews has bound
        // the label does nothing.
        if (netTypeView != null) {
            netTypeView.setText("网络类型：" + netType);
        }
    }

    @Override
    public void showCurSpeed(String curSpeed) {
        if (curSpeedView != null) {
            curSpeedView.setText("当前速度：" + curSpeed);
        }
    }

    @Override
    public void showAvrSpeed(String avrSpeed) {
        if (avrSpeedView != null) {
            avrSpeedView.setText("平均速度：" + avrSpeed);
        }
    }

    @Override
    public void onFinish() {
        // Undoes the disabled state and in-progress text set by StartCheckClickListener, so
        // another check can start.
        checkButton.setText("开始检测");
        checkButton.setEnabled(true);
    }

    @Override
    public void onResume() {
        // Set on every resume, including the first, as the counterpart of the false set in
        // onBackPressed.
        presenter.setRunning(true);
        super.onResume();
    }
}
