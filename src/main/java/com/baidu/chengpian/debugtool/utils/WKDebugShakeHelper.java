/*
 * Detects device shakes from the accelerometer for debug tooling. start registers this helper at
 * game rate if the device has an accelerometer, and stop unregisters it. Each accepted reading is
 * compared with the previous one through the shared last-time and last-x/y/z fields. When the
 * change, scaled by elapsed time, reaches the threshold, the listener's onShake fires.
 */
package com.baidu.chengpian.debugtool.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class WKDebugShakeHelper implements SensorEventListener {

    /**
     * Compared against the change magnitude divided by elapsed milliseconds and multiplied by
     * 10000.
     */
    public static final int SPEED_SHARE_HOLD = 3000; //速度的阈值
    public static final int UPDATE_INTERVAL_TIME = 70; // 两次检测的时间间隔

    private Context mContext; // 上下文对象
    private Sensor sensor; // 加速度传感器，感应晃动
    private SensorManager sensorManager; // 传感器管理对象
    private OnShakeListener mOnShakeListener; // 接口回调
    private long lastUpdateTime; // 上一次检测的时间
    private float lastX; // 上一次 x 坐标
    private float lastY; // 上一次 y 坐标
    private float lastZ; // 上一次 z 坐标

    public WKDebugShakeHelper(Context context) {
        mContext = context;
    }

    /**
     * 当传感器精度改变时回调该方法，这里用不到
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * 当传感器的值改变时回调该方法
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentUpdateTime = System.currentTimeMillis();
        // On the first event lastUpdateTime is 0, so the interval is the whole clock value and the
        // computed speed is negligible.
        long timeInterval = currentUpdateTime - lastUpdateTime; // 两次检测的时间间隔
        // Dropped events leave the stored values unchanged, so the next accepted delta spans the
        // whole gap.
        if (timeInterval < UPDATE_INTERVAL_TIME) {
            return; // 判断是否达到了检测时间间隔
        }
        lastUpdateTime = currentUpdateTime; // 现在的时间变成 last 时间
        float[] values = event.values; // 获得 x,y,z 坐标
        float x = values[0];
        float y = values[1];
        float z = values[2];
        // The last values start at 0, so the first deltas equal the raw reading. Worked example:
        // deltas of 3, 4 and 0 over 100 ms give 5 / 100 * 10000 = 500, well under 3000. Over 70
        // ms, a magnitude of at least 21 is needed.
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;

        // 计算速度
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 10000;
        // 达到速度阈值判断是否晃动
        if (speed >= SPEED_SHARE_HOLD && mOnShakeListener != null) {
            // A sustained shake can fire this repeatedly, at most once per 70 ms.
            mOnShakeListener.onShake();
        }
    }

    /**
     * 设置监听
     */
    public void setOnShakeListener(OnShakeListener listener) {
        mOnShakeListener = listener;
    }

    /**
     * 开始
     */
    public void start() {
        // 获得感应器管理者
        sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        // Either early return leaves nothing registered, so no shake is ever reported.
        if (sensorManager == null) {
            return;
        }
        // 获取加速度传感器，根据实际情况可以改为其他类型的传感器
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor == null) {
            return;
        }
        //为加速度传感器注册监听器
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * 停止
     */
    public void stop() {
        // 解除监听器
        if (sensorManager != null) {
            // Removes this listener from every sensor it was registered for.
            sensorManager.unregisterListener(this);
        }
    }

    public interface OnShakeListener {
        void onShake();
    }

}
