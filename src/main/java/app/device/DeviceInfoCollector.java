/*
 * Builds one map of device, battery, screen, hardware-feature and app-package facts, keyed by
 * short codes and nested in sub-maps. collectDeviceInfo reads stored values from the "ymg_vars"
 * and "ymg_gs" preference files and places them beside live system queries. "gs" holds the
 * accelerometer string AccelerometerSampler saves, or "" before any burst has finished. The static
 * initializer creates the shared extras map unless an installed class-init interceptor claims
 * initialization. A non-null $ic interceptor result replaces the method's own result.
 */
package app.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import app.tagcache.TagConfig;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeviceInfoCollector {
  public transient FieldHolder $fh;
  
  /**
   * Shared static map placed by reference under "ci" in every result, so later changes to it show
   * in maps already returned.
   */
  public static HashMap extras;
  
  public static Interceptable $ic;

  
  public static HashMap collectDeviceInfo(Context context) {
    String cfp;
    HashMap hashMap4 ;
    if ($ic != null) {
      InterceptResult invokeL = $ic.invokeL(65537, null, context);
      if (invokeL != null)
        return (HashMap)invokeL.objValue; 
    } 
    SharedPreferences varsPrefs = context.getSharedPreferences("ymg_vars", Context.MODE_PRIVATE);
    // Missing preferences give "" rather than null for "fp" and "cfp".
    String fp = varsPrefs.getString("f", "");
    // Reused below for the baseband value; the stored string is already in the map by then, so
    // overwriting it does not change "cfp".
    cfp = varsPrefs.getString("c", "");
    String gs = context.getSharedPreferences("ymg_gs", Context.MODE_PRIVATE).getString("d", "");

    HashMap<String, Object> loginParams = new HashMap();
    loginParams.put("fp", fp);
    loginParams.put("cfp", cfp);
    loginParams.put("ci", extras);
    // Sticky broadcast: returns the current battery state without a receiver
    Intent intent = context.getApplicationContext().registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
    {
      hashMap4 = new HashMap();
      // Each getIntExtra default is used when the battery intent lacks that extra; health defaults
      // to 1, the rest to 0 or false.
      hashMap4.put("status", Integer.valueOf(intent.getIntExtra("status", 0)));
      hashMap4.put("health", Integer.valueOf(intent.getIntExtra("health", 1)));
      hashMap4.put("present", Boolean.valueOf(intent.getBooleanExtra("present", false)));
      hashMap4.put("level", Integer.valueOf(intent.getIntExtra("level", 0)));
      hashMap4.put("scale", Integer.valueOf(intent.getIntExtra("scale", 0)));
      hashMap4.put("plugged", Integer.valueOf(intent.getIntExtra("plugged", 0)));
      hashMap4.put("voltage", Integer.valueOf(intent.getIntExtra("voltage", 0)));
      hashMap4.put("temperature", Integer.valueOf(intent.getIntExtra("temperature", 0)));
      hashMap4.put("technology", intent.getStringExtra("technology"));
      loginParams.put("ba", hashMap4);
    }
    {
      hashMap4 = new HashMap();
      hashMap4.put("fingerprint", Build.FINGERPRINT);
      hashMap4.put("brand", Build.BRAND);
      hashMap4.put("product", Build.PRODUCT);
      hashMap4.put("model", Build.MODEL);
      hashMap4.put("device", Build.DEVICE);
      hashMap4.put("hardware", Build.HARDWARE);
      hashMap4.put("display", Build.DISPLAY);
      hashMap4.put("incremental", Build.VERSION.INCREMENTAL);
      hashMap4.put("codename", Build.VERSION.CODENAME);
      hashMap4.put("serial", Build.SERIAL);
      hashMap4.put("board", Build.BOARD);
      // Stored as the String array itself, not a joined string.
      hashMap4.put("supportedAbis", Build.SUPPORTED_ABIS);
      hashMap4.put("id", Build.ID);
      hashMap4.put("manufacturer", Build.MANUFACTURER);
      hashMap4.put("tags", Build.TAGS);
      hashMap4.put("type", Build.TYPE);
      hashMap4.put("release", Build.VERSION.RELEASE);
      hashMap4.put("sdkInt", Build.VERSION.SDK_INT);
      hashMap4.put("host", Build.HOST);
      hashMap4.put("user", Build.USER);
      hashMap4.put("time", Build.TIME);
      loginParams.put("bu", hashMap4);
    }
    // Every sensor's name is listed.
    List<Sensor> sensorList = ((SensorManager)context.getSystemService("sensor")).getSensorList(Sensor.TYPE_ALL);
    ArrayList<String> sensorNames = new ArrayList();
    for (int b = 0; b < sensorList.size(); b++)
      sensorNames.add(sensorList.get(b).getName()); 
    loginParams.put("se", sensorNames);
    {
      hashMap4 = new HashMap();
      WindowManager windowManager = (WindowManager)context.getSystemService("window");
      Display display = windowManager.getDefaultDisplay();
      DisplayMetrics displayMetrics = new DisplayMetrics();
      display.getMetrics(displayMetrics);
      Point point = new Point();
      // getRealSize gives the full panel size, including areas taken by system bars.
      display.getRealSize(point); 
      String pixel = point.x + "*" + point.y;
      // Screen diagonal in inches
      double d = Math.sqrt(Math.pow((point.x / displayMetrics.xdpi), 2.0D) + Math.pow(((point.y / displayMetrics.ydpi)), 2.0D));
      hashMap4.put("pixel", pixel);
      hashMap4.put("dpi", Integer.valueOf(displayMetrics.densityDpi));
      // The "#.0" pattern keeps one decimal and drops a leading zero, so a 0.5 result would read
      // ".5".
      hashMap4.put("size", (new DecimalFormat("#.0")).format(d));
      loginParams.put("sc", hashMap4);
    }
    boolean hasFlash = context.getPackageManager().hasSystemFeature("android.hardware.camera.flash");
    loginParams.put("fl", Boolean.valueOf(hasFlash));

    try 
    {
        Class<?> tmp = Class.forName("android.os.SystemProperties");
        Method sysTem = tmp.getMethod("get", new Class[]{String.class});
        // SystemProperties.get(String) is reached by reflection; a missing class or method, or any
        // failure in the call, leaves "bb" null.
        Object result = sysTem.invoke(null, "gsm.version.baseband" ); 
        if(result!=null){
          cfp = (String)result;
        }else{
          cfp = null;
        }
    } catch (Exception e) {
        cfp = null;
    } 
    loginParams.put("bb", cfp);
    boolean hasBluetooth = context.getPackageManager().hasSystemFeature("android.hardware.bluetooth");
    loginParams.put("bt", Boolean.valueOf(hasBluetooth));

    {
      hashMap4 = new HashMap();
      hashMap4.put("back", Boolean.valueOf(context.getPackageManager().hasSystemFeature("android.hardware.camera")));
      hashMap4.put("front", Boolean.valueOf(context.getPackageManager().hasSystemFeature("android.hardware.camera.front")));
      loginParams.put("ca", hashMap4);
    }

    {
      PackageInfo packageInfo = null;
      HashMap<Object, Object> appInfo = new HashMap<Object, Object>();
      PackageManager packageManager =context.getPackageManager();
      String packageName = context.getPackageName();
      try {
        // If this lookup fails the stack trace is printed and "ap" is stored as an empty map.
        packageInfo = packageManager.getPackageInfo(packageName, 0);
      } catch (Exception e) {
        e.printStackTrace();
      } 
      if (packageInfo != null) {
        appInfo.put("versionCode", Integer.valueOf(packageInfo.versionCode));
        appInfo.put("versionName", packageInfo.versionName);
        appInfo.put("packageName", packageInfo.packageName);
        appInfo.put("firstInstallTime", Long.valueOf(packageInfo.firstInstallTime));
        appInfo.put("lastUpdateTime", Long.valueOf(packageInfo.lastUpdateTime));
      } 
      loginParams.put("ap", appInfo);
    } 
    loginParams.put("gs", gs);
    if (TagConfig.debugLogging)
      (new StringBuilder()).append("features: ").append(loginParams); 
    return loginParams;
  }



static {
    ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
    // The labelled block lets a claimed initialization break out before extras is created, leaving
    // it null and "ci" null in results.
    clinit: {
      if (interceptable != null) {
        // A non-null result may install $ic for the whole class even when initialization proceeds
        // normally.
        InterceptResult invokeClinit = interceptable.invokeClinit(1933205038, "Ln80/b;");
        if (invokeClinit != null) {
          Interceptable interceptable1 = invokeClinit.interceptor;
          if (interceptable1 != null)
            $ic = interceptable1; 
          if ((invokeClinit.flags & 0x1) != 0) {
            interceptable.invokePostClinit(1933205038, "Ln80/b;");
            break clinit;
          } 
        } 
      } 
      extras = new HashMap<Object, Object>();
    }
  }
}
