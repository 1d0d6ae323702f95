package com.baidu.chengpian.newscanmodule.main.focus;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import stats2.ProtocolManager;

/**
 * Watches the accelerometer while the camera is open and asks the listener to focus again once the
 * phone comes to rest after it was moved.
 */
public class ArSensorControler implements SensorEventListener {

    public interface CameraFocusListener {
        void onFocus();
    }

    /** A change of more than this (m/s², on any axis) counts as movement. */
    private static final float MOVE_THRESHOLD = 1.4f;
    /** The phone counts as at rest after this long without movement. */
    private static final long REST_MILLIS = 500L;

    private static volatile ArSensorControler instance;

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private CameraFocusListener focusListener;
    private boolean started;
    private boolean paused;
    private boolean moved;
    private boolean hasLast;
    private float lastX;
    private float lastY;
    private float lastZ;
    private long lastMoveTime;

    public static ArSensorControler getInstance() {
        if (instance == null) {
            synchronized (ArSensorControler.class) {
                if (instance == null) {
                    instance = new ArSensorControler();
                }
            }
        }
        return instance;
    }

    public void setFocusListener(CameraFocusListener listener) {
        this.focusListener = listener;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        if (sensorManager == null) {
            Context context = ProtocolManager.getInstance().getHostProvider().getAppContext();
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (sensorManager == null || accelerometer == null) {
            return;
        }
        hasLast = false;
        moved = false;
        paused = false;
        started = sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public synchronized void stop() {
        if (started && sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        started = false;
    }

    /** Readings are ignored until resume(). */
    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        hasLast = false;
        moved = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (paused || event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        long now = System.currentTimeMillis();
        if (hasLast && (Math.abs(x - lastX) > MOVE_THRESHOLD || Math.abs(y - lastY) > MOVE_THRESHOLD
                || Math.abs(z - lastZ) > MOVE_THRESHOLD)) {
            moved = true;
            lastMoveTime = now;
        } else if (moved && now - lastMoveTime > REST_MILLIS) {
            moved = false;
            CameraFocusListener listener = focusListener;
            if (listener != null) {
                listener.onFocus();
            }
        }
        lastX = x;
        lastY = y;
        lastZ = z;
        hasLast = true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
