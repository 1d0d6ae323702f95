/*
 * Turns system time-tick and battery broadcasts into calls on registered listeners. Callers add
 * the wanted actions with addIntentAction and add their listeners, then call startListening, which
 * builds an IntentFilter from the actions added so far and registers the inner receiver;
 * stopListening unregisters it. The receiver drops any action not in intentActions. It limits time
 * notifications through TimeFormatter.isSameMinute, converts battery extras to a percentage, and
 * forwards every other accepted action with an empty model.
 */
package com.baidu.chengpian.bdreader.ui.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;


import timeutil.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

public class PhoneStateManager {

    public String[] actions = new String[]{Intent.ACTION_TIME_TICK, Intent.ACTION_BATTERY_CHANGED,
            Intent.ACTION_BATTERY_LOW, Intent.ACTION_BATTERY_OKAY};

    /**
     * This list is read when the filter is built and again on each broadcast, so an action added
     * after startListening passes the check but is not delivered until the receiver is registered
     * again.
     */
    public List<String> intentActions;

    /**
     * Listeners are notified in insertion order. Duplicates are kept and called once per entry,
     * and null entries are skipped.
     */
    public List<OnPhoneStateChangedListener> listeners;

    public Context context;

    public PhoneStateReceiver receiver;

    public PhoneStateManager(Context context) {
        this.context = context;
        this.receiver = new PhoneStateReceiver();
        this.intentActions = new ArrayList<>();
        this.listeners = new ArrayList<>();
    }

    private class PhoneStateReceiver extends BroadcastReceiver {

        /**
         * Wall-clock millis of the last time notification; it starts at 0.
         */
        public long lastTickTime;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // 不包含就跳过不处理
            if (!intentActions.contains(action)) {
                return;
            }

            if (Intent.ACTION_TIME_TICK.equals(action)) {
                handleTimeTick(intent);
            } else if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                // Battery broadcasts also run the time check, so time listeners can be updated
                // between ticks.
                handleTimeTick(intent);
                handleBatteryChanged(intent);
            } else {
                handleDefault(action);
            }
        }

        private void handleTimeTick(Intent intent) {
            // Listeners are notified only when isSameMinute reports the stored time and now apart;
            // now is then stored. Broadcasts that it counts as the same minute therefore yield a
            // single notification.
            if (!TimeFormatter.isSameMinute(lastTickTime, System.currentTimeMillis())) {
                notifyListenerList(Intent.ACTION_TIME_TICK, new PhoneStateModel(0, System.currentTimeMillis()));
                lastTickTime = System.currentTimeMillis();
            }
        }


        private void handleBatteryChanged(Intent intent) {
            int level = -1;
            int scale = -1;
            int status = -1;
            // 获取当前电量
            try {
                level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            } catch (Exception e){
                e.printStackTrace();
            }
            // Example: level 45 and scale 200 while not charging gives 45*100/200 = 22.5. A
            // charging status gives -1 whatever the level. Missing extras keep the -1 defaults, so
            // the value stays 0.
            float battery = 0;
            // 充电中用 -1 标记
            if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                battery = -1;
            } else if (level >= 0 && scale > 0) {
                battery = (level * 100f) / scale;
            }

            // 分发事件
            notifyListenerList(Intent.ACTION_BATTERY_CHANGED, new PhoneStateModel(battery, 0));
        }

        private void handleDefault(String action) {
            notifyListenerList(action, new PhoneStateModel());
        }
    }

    private void notifyListenerList(String action, PhoneStateModel model) {
        if (listeners == null) {
            return;
        }
        if (listeners.isEmpty()) {
            return;
        }

        // The size is read once, so a listener added during dispatch is not called for this event.
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
                OnPhoneStateChangedListener listener = listeners.get(i);
                if (null != listener) {
                    listener.onPhoneStateChanged(action,
                            model);
                }
        }
    }

    public boolean addIntentAction(String action) {
        return intentActions.add(action);
    }

    public boolean addOnPhoneStateChangedListener(OnPhoneStateChangedListener listener) {
        return listeners.add(listener);
    }

    public void startListening() {
        IntentFilter filter = new IntentFilter();
        int size = intentActions.size();
        for (int i = 0; i < size; i++) {
            filter.addAction(intentActions.get(i));
        }

        // stopListening nulls the receiver, so a restart creates a fresh one whose lastTickTime is
        // back at 0.
        if (receiver == null) {
            receiver = new PhoneStateReceiver();
        }
        context.registerReceiver(receiver, filter);
    }

    public void stopListening() {
        try {
            if (receiver != null) {
                context.unregisterReceiver(receiver);
                receiver = null;
            }
        } catch (java.lang.IllegalArgumentException e) {
            // Unregistering a receiver that is not registered is ignored; any other
            // IllegalArgumentException is rethrown.
            if (e.getMessage().contains("Receiver not registered")) {
                // Ignore this exception. This is exactly what is desired
            } else {
                // unexpected, re-throw
                throw e;
            }
        }
    }

    /**
     * @description: 电量/状态/时间 改变回调
     */
    public interface OnPhoneStateChangedListener {
        void onPhoneStateChanged(String action, PhoneStateModel model);
    }
}
