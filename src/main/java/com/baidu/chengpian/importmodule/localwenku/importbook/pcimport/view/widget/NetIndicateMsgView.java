/*
 * Shows a bar with an icon and a message when the network drops to mobile data or is lost, and
 * hides it once wifi is back. A broadcast receiver sorts each connectivity change into status 1, 2
 * or 3 and posts it to a handler with a 500 ms delay. The handler then calls
 * onNetWorkStatusChanged, which sets the text and visibility. The owner starts updates with
 * registerNetWorkBroadcast and stops them with unregisterNetWorkBroadcast, both against the
 * context the view was built with.
 */
package com.baidu.chengpian.importmodule.localwenku.importbook.pcimport.view.widget;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import java.lang.ref.WeakReference;

/**
 * 网络状态提示栏
 */
public class NetIndicateMsgView extends RelativeLayout {

    private ImageView statusImageView;
    private WKTextView statusTextView;
    private Context context;
    private NetworkChangeReceiver receiver = new NetworkChangeReceiver();

    /**
     * Built with the view, so it runs on the looper of the constructing thread, and it refers to
     * the view only weakly.
     */
    private StatusHandler handler = new StatusHandler(this);

    private static final int MSG_NETWORK_CHANGED = 0x01;

    public NetIndicateMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.net_indicate_msg_layout, this);
        statusImageView = (ImageView) findViewById(R.id.net_indicate_iamgeview);
        statusTextView = (WKTextView) findViewById(R.id.net_indicate_textview);
        statusImageView.setOnClickListener(new HideClickListener(this));
        // Starts hidden and appears only after a status 2 or 3 arrives.
        setVisibility(View.GONE);
    }

    /**
     * Maps 1 to hidden, and 2 and 3 to the mobile-network and no-network texts, both shown; any
     * other value changes nothing.
     */
    public void onNetWorkStatusChanged(final int status) {

        switch (status) {
            case 1: {
                // 网络状态良好
                setVisibility(View.GONE);
                break;
            }
            case 2: {
                // wifi到mobile 弱网状态
                statusTextView.setText(com.baidu.chengpian.uniformcomponent.R.string.pc_import_net2mobile);
                setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                // 没网
                statusTextView.setText(R.string.mywenku_sync_network_error);
                setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    private static class StatusHandler extends Handler {

        private WeakReference<NetIndicateMsgView> viewRef;

        public StatusHandler(NetIndicateMsgView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            // A view that has been garbage collected yields null, and the pending status is then
            // dropped.
            NetIndicateMsgView view = viewRef.get();
            if (view != null) {
                if (msg.what == MSG_NETWORK_CHANGED) {
                    view.onNetWorkStatusChanged(msg.arg1);
                }
            }
        }
    }

    private class NetworkChangeReceiver extends BroadcastReceiver {

        private void postStatus(int status) {
            // Removing any pending status first means a burst of broadcasts applies only the last
            // one: a 3 followed 200 ms later by a 1 leaves only the 1, applied 500 ms after it
            // arrived.
            handler.removeMessages(MSG_NETWORK_CHANGED);
            Message message = Message.obtain();
            message.what = MSG_NETWORK_CHANGED;
            message.arg1 = status;
            handler.sendMessageDelayed(message, 500);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                // Status 1 needs both a connection and wifi as reported by NetworkUtils2; a
                // connection without wifi gives 2, and no connection gives 3.
                if (NetworkUtils2.isNetworkConnected(NetIndicateMsgView.this.context)) {
                    // 网络状态良好
                    if (NetworkUtils2.isWifiConnected(NetIndicateMsgView.this.context)) {
                        postStatus(1);
                    } else {
                        // wifi to mobile 弱网状态
                        postStatus(2);
                    }
                } else {
                    // 没网
                    postStatus(3);
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    public void registerNetWorkBroadcast() {
        // Android 13 and later take an explicit export flag when registering; older versions use
        // the two-argument call.
        if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)){
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),Context.RECEIVER_EXPORTED);
        }else {
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * Must follow a matching registerNetWorkBroadcast, since unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    public void unregisterNetWorkBroadcast() {
        context.unregisterReceiver(receiver);
    }
}
