/*
 * Handler that acts on sense strategies sent as messages; obj carries a RpaConfig.RpaSenseStrategy
 * and arg1 an interval in seconds. For every message type, action "1" opens the strategy's rpaUrl
 * through the cell and action "2" only logs an analytics event with that URL. Message 1 serves
 * type "1" updates and message 4 serves type "2" popups, each throttled by its own timestamp.
 * Message 2 serves type "3" and re-posts itself after the interval. Message 3 debounces into
 * message 4 by one second. A message whose obj is null or not a strategy fails the cast to null
 * and is dropped.
 */
package com.baidu.wallet.lightapp.multipage;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.wallet.base.statistics.DXMSdkSAUtils;
import com.baidu.wallet.paysdk.datamodel.RpaConfig;

import java.util.Arrays;

public class RpaMessageHandler extends Handler {
    public final LangbridgeCell cell;
    /**
     * Time in epoch milliseconds of the last accepted type "1" message; the starting value of zero
     * lets the first one through.
     */
    public long lastUpdateTime = 0;
    /**
     * Same throttle timestamp, kept separately for type "2" popups in message 4, so updates and
     * popups never block each other.
     */
    public long lastPopupTime = 0;

    public RpaMessageHandler(LangbridgeCell cell2) {
        this.cell = cell2;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        RpaConfig.RpaSenseStrategy strategy;
        RpaConfig.RpaSenseStrategy strategy2;
        RpaConfig.RpaSenseStrategy strategy3;
        switch (msg.what) {
            case 1:
                RpaConfig.RpaSenseStrategy strategy4 = null;
                if (msg.obj != null) {
                    try {
                        strategy3 = (RpaConfig.RpaSenseStrategy) msg.obj;
                    } catch (Exception e) {
                        strategy3 = null;
                    }
                    strategy4 = strategy3;
                }
                if (strategy4 == null) {
                    return;
                }
                // Example: with arg1 = 30, a message 10 s after the last accepted one is ignored,
                // while one 31 s later runs and resets the timestamp. The timestamp is reset even
                // when the action is neither "1" nor "2".
                if (TextUtils.equals(strategy4.type, "1") && System.currentTimeMillis() - this.lastUpdateTime > ((long) (msg.arg1 * 1000))) {
                    this.lastUpdateTime = System.currentTimeMillis();
                    if (TextUtils.equals(strategy4.action, "1")) {
                        LangbridgeCell.openRpaUrl(this.cell, strategy4.rpaUrl);
                    } else if (TextUtils.equals(strategy4.action, "2")) {
                        DXMSdkSAUtils.onEventWithValues("rpa_page_update", Arrays.asList(strategy4.rpaUrl));
                    }
                }
                return;
            case 2:
                RpaConfig.RpaSenseStrategy strategy5 = null;
                if (msg.obj != null) {
                    try {
                        strategy2 = (RpaConfig.RpaSenseStrategy) msg.obj;
                    } catch (Exception e2) {
                        strategy2 = null;
                    }
                    strategy5 = strategy2;
                }
                if (strategy5 == null) {
                    return;
                }
                if (TextUtils.equals(strategy5.type, "3")) {
                    if (TextUtils.equals(strategy5.action, "1")) {
                        LangbridgeCell.openRpaUrl(this.cell, strategy5.rpaUrl);
                    } else if (TextUtils.equals(strategy5.action, "2")) {
                        DXMSdkSAUtils.onEventWithValues("rpa_page_prohibit", Arrays.asList(strategy5.rpaUrl));
                    }
                    // Re-sends the same strategy and interval as message 2 after arg1 seconds, so
                    // a type "3" strategy repeats its action every interval until the message is
                    // removed from the handler; any other type ends the cycle.
                    Message clearMessage = Message.obtain();
                    clearMessage.arg1 = msg.arg1;
                    clearMessage.obj = strategy5;
                    clearMessage.what = 2;
                    LangbridgeCell.getRpaHandler(this.cell).sendMessageDelayed(clearMessage, (long) (msg.arg1 * 1000));
                    return;
                }
                return;
            case 3:
                // Drops any pending message 4 before scheduling a new one. A burst of message 3
                // within one second therefore yields a single message 4, which carries the last
                // message's arg1 and obj.
                LangbridgeCell.getRpaHandler(this.cell).removeMessages(4);
                Message refreshMessage = Message.obtain();
                refreshMessage.copyFrom(msg);
                refreshMessage.what = 4;
                LangbridgeCell.getRpaHandler(this.cell).sendMessageDelayed(refreshMessage, 1000);
                return;
            case 4:
                RpaConfig.RpaSenseStrategy strategy6 = null;
                if (msg.obj != null) {
                    try {
                        strategy = (RpaConfig.RpaSenseStrategy) msg.obj;
                    } catch (Exception e3) {
                        strategy = null;
                    }
                    strategy6 = strategy;
                }
                if (strategy6 == null) {
                    return;
                }
                // Uses the same throttle rule as message 1, but with lastPopupTime. Example: arg1
                // = 5 and a popup 3 s ago means this one is skipped.
                if (TextUtils.equals(strategy6.type, "2") && System.currentTimeMillis() - this.lastPopupTime > ((long) (msg.arg1 * 1000))) {
                    this.lastPopupTime = System.currentTimeMillis();
                    if (TextUtils.equals(strategy6.action, "1")) {
                        LangbridgeCell.openRpaUrl(this.cell, strategy6.rpaUrl);
                        return;
                    } else if (TextUtils.equals(strategy6.action, "2")) {
                        DXMSdkSAUtils.onEventWithValues("rpa_page_popup", Arrays.asList(strategy6.rpaUrl));
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
