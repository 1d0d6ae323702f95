/*
 * Samples the accelerometer in bursts and stores the result as one text preference. startSampling
 * is throttled by a timestamp under "ymg_gs"/"ts". When it passes, it resets the buffer and
 * registers this object as the listener. onSensorChanged then adds one acceleration magnitude per
 * event. On the event after 100 are counted, it unregisters, clears the timestamp and saves the
 * comma-joined magnitudes under "ymg_gs"/"d", the file and key DeviceInfoCollector reads into
 * "gs". Each method first offers the call to the static $ic interceptor and skips its own body
 * when that returns a result.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

public class AccelerometerSampler implements SensorEventListener {
  public transient FieldHolder $fh;
  public int sampleCount;
  
  public List<String> samples;
  
  public Sensor accelerometer;
  
  public Context context;
  
  public SensorManager sensorManager;
  public static Interceptable $ic;
  
  public AccelerometerSampler(Context paramContext) {
    if ($ic != null) {
      InitContext initContext = TitanRuntime.newInitContext();
      initContext.initArgs = new Object[] { paramContext };
      $ic.invokeUnInit(65536, initContext);
      // When the interceptor sets flag bit 0x1 it runs the constructor body itself and this one
      // returns early, leaving every field unset.
      if ((initContext.flag & 0x1) != 0 ) {
        int i = initContext.flag & 0x2;
        initContext.thisArg = this;
        $ic.invokeInitBody(65536, initContext);
        return;
      }
    }
    this.sampleCount = 0;
    this.samples = new ArrayList<>();
    this.context = paramContext;
    this.sensorManager = (SensorManager)this.context.getSystemService("sensor");
    // This is null on a device without an accelerometer.
    this.accelerometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
  }
  
  public void startSampling() {
    if ($ic != null && $ic.invokeV(1048576, this) != null)
      return; 
    long lastStart = DeviceRiskHelper.readLongPref(this.context, "ymg_gs", "ts");
    long now = System.currentTimeMillis();
    // Sample at most once every 10 seconds
    if ((now - lastStart) > 10000L) {
      this.sampleCount = 0;
      this.samples = new ArrayList<>();
      this.sensorManager.registerListener(this, this.accelerometer, SensorManager.SENSOR_DELAY_UI);
      SharedPreferences.Editor editor = this.context.getSharedPreferences("ymg_gs", Context.MODE_PRIVATE).edit();
      editor.putLong("ts", now);
      editor.apply();
    } 
  }
  
  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
    if ($ic != null && $ic.invokeLI(1048577, this, sensor, accuracy) != null)
      return; 
  }
  
  @Override
  public void onSensorChanged(SensorEvent event) {
    if ($ic != null && $ic.invokeL(1048578, this, event) != null)
      return; 
    // Checked before the event is used, so the 101st event ends the burst; unregistering and
    // resetting "ts" come first so a failure in the join below cannot block the next start.
    if (this.sampleCount >= 100) {
      System.out.println("G SENSOR STOP");
      try {
        this.sensorManager.unregisterListener(this);
        SharedPreferences.Editor editor = this.context.getSharedPreferences("ymg_gs", Context.MODE_PRIVATE).edit();
        editor.putLong("ts", 0L);
        editor.apply();
        String joined = "";
        for (String sample : this.samples) {
          joined = joined + sample;
          joined = joined + ",";
        }
        // Drops the trailing comma, e.g. "9.8,9.7," becomes "9.8,9.7"; with no samples this
        // throws, the empty catch swallows it and "d" is not written.
        joined = joined.substring(0, joined.length() - 1);
        DeviceRiskHelper.savePreference(this.context, "ymg_gs", "d", joined);
      } catch (Exception exception) {}
      return;
    } 
    if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
      float x = event.values[0];
      float y = event.values[1];
      float z = event.values[2];
      float magnitude = (float)Math.sqrt(x * x + y * y + z * z);
      this.samples.add(String.valueOf(magnitude));
    } 
    // Counted for every event, even one of another sensor type that adds no sample.
    this.sampleCount++;
  }
}
