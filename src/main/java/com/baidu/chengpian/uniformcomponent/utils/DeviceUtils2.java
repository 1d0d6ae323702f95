/*
 * Static device and app helpers: screen and window sizes and unit conversion from DisplayMetrics,
 * brand checks on Build values, IP address and SSID lookup, version comparison, clipboard writes
 * and identifier lookup. Most methods stand alone and keep no state. The three public static
 * fields hold identifiers that getImei, getAid and getOaid fill lazily and reuse on later calls.
 * Those getters and getWifiSsid first read WKConfig.mainPageEnabled and return a fixed placeholder
 * without querying the device when it is false. Several helpers use the host app context from
 * ProtocolManager instead of a caller-supplied context.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.baidu.chengpian.base.config.WKConfig;

import app.service.IdProvider;
import component.toolkit.utils.App;
import stats2.ProtocolManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 通用工具类
 */
public class DeviceUtils2 {

    /**
     * Cached IMEI filled by getImei. An empty value counts as not cached, so the next call asks
     * the provider again.
     */
    public static String imei;
    /**
     * Cached aid filled by getAid, reused only while non-empty.
     */
    public static String aid;
    /**
     * Cached OAID filled by getOaid, reused only while non-empty.
     */
    public static String oaid;
    /**
     * 获取屏幕的宽度
     *
     * @param context 上下文
     * @return int 屏幕的宽度
     */
    public static int getScreenWidth(Context context) {
        if (context == null || context.getResources() == null) {
            return 0;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (dm == null) {
            return 0;
        }
        return dm.widthPixels;
    }

    /**
     * 获取窗口宽度
     * @param context
     * @return
     */
    public static int getWindowWidth(Context context) {
        if (context == null) {
            return 0;
        }
        // Reads the WindowManager default display rather than the resources metrics used by
        // getScreenWidth. A null context returns 0 before getDisplayMetrics2 is reached, which
        // would otherwise throw.
        return getDisplayMetrics2(context).widthPixels;
    }

    /**
     * Subtracts the window's display height from the real display height, using
     * getRealScreenHeight and getWindowHeight. If the reflective lookup in getRealScreenHeight
     * fails it yields 0, and the difference then comes out negative.
     */
    public static int getNavigationBarHeight(Context context) {
        // 计算真实屏幕高度
        int realHeight = getRealScreenHeight(context);

        // 获取窗口可显示区域高度
        int windowHeight = getWindowHeight(context);

        // 计算导航栏高度
        return realHeight - windowHeight;
    }



    public static String getMacAddress( Context context) {
        return "";
    }



    public static String getWifiSsid( Context context) {
        WKConfig wkConfig = WKConfig.getInstance();
        String ssid ="";
        // When mainPageEnabled is false the Wi-Fi service is never queried and null is returned.
        // When it is true the result is the SSID, or "" if the context or service is missing or an
        // exception is caught.
        if (wkConfig.mainPageEnabled){
            try {
                if (context != null) {
                    WifiManager wifiManager = (WifiManager)
                            context.getSystemService(Context.WIFI_SERVICE);
                    if (wifiManager != null && wifiManager.getConnectionInfo() != null){
                        ssid = wifiManager.getConnectionInfo().getSSID();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils2.d("权限排查", "-----权限排查------ssid--："+"ssid："+ssid);
            return ssid;
        }
        LogUtils2.d("权限排查", "------权限排查---------ssid------2222222："+"null");

        return null;
    }

    public static String intToIp(int i) {
        return (i & 0xFF) + "." + (i >> 8 & 0xFF) + "." + (i >> 16 & 0xFF) + "."
                + (i >> 24 & 0xFF);
    }


    /**
     * 判断是否是华为设备
     * @return 是否是华为设备
     */
    public static boolean isHuaweiDevice() {
        String brand = Build.BRAND;
        // Matches any brand whose lowercased text contains one of the four substrings, so
        // sub-brands count as this maker. A null or empty brand is false.
        return !TextUtils.isEmpty(brand) && (brand.toLowerCase().contains("huawei")
                || brand.toLowerCase().contains("honor") || brand.toLowerCase().contains("nova")
                || brand.toLowerCase().contains("harmony"));
    }

    public static boolean isSwitchEnabled( Context context) {
        // The context argument is ignored. The result is just the readOnly flag of the WKConfig
        // singleton.
        return WKConfig.getInstance().readOnly;

    }

    /**
     * 判断是横屏还是竖屏
     * @param context 上下文
     * @return boolean 为true时，是横屏
     */
    public static boolean  isLandscape(Context context) {
        boolean isL = false;
        try {
            int flag  = DeviceUtils2.getRequestedOrientation((Activity)context);
            // 0 and 8 are ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE and
            // SCREEN_ORIENTATION_REVERSE_LANDSCAPE. Only the orientation the activity requested is
            // checked, so sensor-driven values such as 6 return false. A non-Activity or null
            // context throws inside the try and also yields false.
            if (flag == 0 || flag == 8) {
                isL = true;
            }
        } catch (Exception e) {
        }

        return isL;
    }

    /**
     * 判断是否是魅族设备
     * @return 是否是魅族设备
     */
    public static boolean isMeizuDevice() {
        String brand = Build.BRAND;
        return !TextUtils.isEmpty(brand) && brand.toLowerCase().contains("meizu");
    }

    /**
     * 判断是否是oneplus设备
     * @return 是否是oneplus设备
     */
    public static boolean isOnePlusDevice() {
        String brand = Build.BRAND;
        return !TextUtils.isEmpty(brand) && brand.toLowerCase().contains("oneplus");
    }

    /**
     * 判断是否是Oppo设备
     * @return 是否是Oppo设备
     */
    public static boolean isOppoDevice() {
        String brand = Build.BRAND;
        return !TextUtils.isEmpty(brand) && brand.toLowerCase().contains("oppo");
    }

    /**
     * 判断是否是Realme设备
     * @return 是否是Realme设备
     */
    public static boolean isRealmeDevice() {
        String brand = Build.BRAND;
        return !TextUtils.isEmpty(brand) && brand.toLowerCase().contains("realme");
    }

    /**
     * 判断是否是Redmi设备
     * @return 是否是Redmi设备
     */
    public static boolean isRedmiDevice() {
        String brand = Build.BRAND;
        return !TextUtils.isEmpty(brand) && brand.toLowerCase().contains("redmi");
    }

    /**
     * 判断是否是三星设备
     * @return 是否是三星设备
     */
    public static boolean isSamsungDevice() {
        String brand = Build.BRAND;
        return !TextUtils.isEmpty(brand) && brand.toLowerCase().contains("samsung");
    }

    /**
     * 判断是否是vivo设备
     * @return 是否是vivo设备
     */
    public static boolean isVivoDevice() {
        String brand = Build.BRAND;
        return !TextUtils.isEmpty(brand) && brand.toLowerCase().contains("vivo");
    }

    public static boolean isVivoOrIqooDevice() {
        // Null Build fields become "", so the contains checks below need no empty test.
        String brand = Build.BRAND != null ? Build.BRAND.toLowerCase() : "";
        String manufacturer = Build.MANUFACTURER != null ? Build.MANUFACTURER.toLowerCase() : "";

        // A vivo manufacturer matches even when the brand is something else. An iQOO brand matches
        // regardless of the manufacturer.
        return manufacturer.contains("vivo") || (brand.contains("vivo") || brand.contains("iqoo"));
    }


    /**
     * 判断是否是小米设备
     * @return 是否是小米设备
     */
    public static boolean isXiaomiDevice() {
        String brand = Build.BRAND;
        return !TextUtils.isEmpty(brand) && brand.toLowerCase().contains("xiaomi");
    }

    /**
     * px与dp转换
     *
     * @param context context
     * @param pxValue 像素
     * @return dp
     */
    public static int pxToDp(Context context, float pxValue) {
        if (context == null) {
            return 0;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest integer. Example:
        // 100 px at density 3 is 33.33, plus 0.5 is 33.83, so 33.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * sp转px
     *
     * @param spValue sp
     * @return 像素
     */
    public static int spToPx(float spValue) {
        // Uses the global app's scaledDensity, which follows the user's font size setting, so the
        // same sp can give more pixels when system text is enlarged.
        final float scale = App.getInstance().app.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    /**
     * 比较版本号的大小,前者大则返回一个正数,后者大返回一个负数,相等则返回0
     *
     * @param version1 版本号原始字符串
     * @param version2 版本号
     * @return 两个版本号之间的差值
     */
    public static int compareVersion(String version1, String version2) {
        // A null on either side compares as equal.
        if ((version1 == null) || (version2 == null))
            return 0;
        // 分割点
        String regex = "\\.";
        // 切分后的数组
        String v1[] = version1.split(regex);
        String v2[] = version2.split(regex);
        // 最小的长度的子条目长度
        int minLen = Math.min(v1.length, v2.length);
        int diff = 0;
        for (int i = 0; i < minLen; i++) {
            // Segments are compared by length first, so numeric segments without leading zeros
            // order numerically. Example: "1.10" vs "1.9" has equal first segments, then "10" is
            // longer than "9", giving 1. The string compareTo settles only same-length segments.
            diff = v1[i].length() - v2[i].length();
            if (diff != 0)
                break;
            diff = v1[i].compareTo(v2[i]);
            if (diff != 0)
                break;
        }
        // When all shared segments are equal, the version with more segments is larger. Example:
        // "1.2" vs "1.2.0" gives 2 - 3 = -1.
        return (diff == 0) ? (v1.length - v2.length) : diff;
    }

    /**
     * 拷贝一份字符串到粘贴板
     *
     * @param context context
     * @param content 要拷贝到粘贴板的字符串
     * @return 是否成功
     */
    public static boolean copyToClipboard(Context context, String content) {
        // Only null or "" are rejected. Whitespace-only content passes this check and is copied as
        // "" after trim.
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        try {
            // A null context or missing service throws here and is reported as false by the catch
            // below.
            ClipboardManager cm = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            // 设置剪贴板的内容
            ClipData clip = ClipData.newPlainText("Label", content.trim());
            cm.setPrimaryClip(clip);
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    public static int dpToPxGlobal(float dpValue) {
        // Uses the host app context from ProtocolManager, so it needs no caller context. It also
        // has no null guard, unlike dpToPx.
        final float scale = ProtocolManager.getInstance().getHostProvider().getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * dp转px
     *
     * @param context context
     * @param dpValue dp
     * @return 像素
     */
    public static int dpToPx(Context context, float dpValue) {
        if (context == null) {
            return 0;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding as pxToDp. Example: 10 dp at density 2.75 is 27.5, plus 0.5 is 28.0, so
        // 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取aid
     * @return
     */
    public static String getAid(){
        WKConfig wkConfig = WKConfig.getInstance();
        if(!wkConfig.mainPageEnabled) {
            return "";
        }

       // Reuses the cached aid only when it is non-empty, so an empty result makes the next call
       // ask IdProvider again.
       if(!TextUtils.isEmpty(aid)){
           LogUtils2.d("权限排查","---直接返回现成的adi-----ICommonParamContext------222--权限排查 aid:"+aid);
           return aid;
       }

       try{
           // Any exception from the provider is swallowed. The field keeps its old value, so the
           // method can return null when nothing was cached before.
           aid =   IdProvider.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getAid();
       }catch (Exception  e){
       }
        LogUtils2.d("权限排查","--------获取aid---ICommonParamContext------222--权限排查 aid:"+aid);
        return aid;
    }


    public static int getVersionCode( Context context ) {
        PackageInfo packageInfo = DeviceUtils2.getPackageInfo2(context);
        // -1 marks that package info could not be read.
        return packageInfo != null ? packageInfo.versionCode : -1;
    }

    /**
     * 获取应用程序版本名
     *
     * @return 当前应用的版本名
     */
    public static String getVersionName( Context context) {
        PackageInfo packageInfo = DeviceUtils2.getPackageInfo2(context);
        if (packageInfo != null) {
            return packageInfo.versionName;
        }
        // Falls back to a fixed version string when the package info is unavailable.
        return "5.3.6.5";
    }

    /**
     * The most memory this process may use, in bytes.
     */
    public static long getMaxMemory() {
        return Runtime.getRuntime().maxMemory();
    }

    /**
     * 获取可用内存
     */
    public static long getAvailableMemory() {
        Runtime rt = Runtime.getRuntime();
        long freeSize = rt.freeMemory();
        long totalSize = rt.totalMemory();
        //剩余的可用内存
        return rt.maxMemory() - (totalSize - freeSize);
    }

    /**
     * 获取当前进程名称
     *
     * @param context
     * @return
     */
    public static String getCurrentProcessName( Context context) {
        String currentProcName = "";
        int pid = android.os.Process.myPid();
        // The context must be non-null. There is no guard here, and the lookup below is outside
        // any try.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        if (manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : manager
                    .getRunningAppProcesses()) {
                // Matches this process by pid in the running-process list. If no entry matches, ""
                // is returned.
                if (processInfo.pid == pid) {
                    currentProcName = processInfo.processName;
                    break;
                }
            }
        }

        return currentProcName;
    }

    /**
     * 获取设备的densityDpi
     *
     * @param context 上下文
     * @return int
     */
    public static int getDensityDpi(Context context) {
        int result = 0;
        try {
            // Going through the application context and catching everything means a null context
            // or missing window service yields 0 rather than an exception.
            result = getDisplayMetrics2(context.getApplicationContext()).densityDpi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @SuppressLint("MissingPermission")
    public static String getImei( Context context){
        WKConfig wkConfig = WKConfig.getInstance();
        // When mainPageEnabled is false the method returns "0" without touching the cache or the
        // device provider.
        if (!wkConfig.mainPageEnabled) {
            LogUtils2.d("权限排查", "--------------------1--权限排查 imei："+"0");
            return "0";
        }

        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        // The context is only null-checked. The lookup itself uses the global App instance.
        if (context==null) return "0";
        try {
            imei = ProtocolManager.getInstance().getDeviceInfoProvider().getImei(App.getInstance().app);
        }catch (Throwable e) {
        }

        // A failed or empty lookup leaves nothing usable in the cache and is reported as "0", so
        // later calls retry.
        return TextUtils.isEmpty(imei)?"0":imei;
    }


    /**
     * 获取机型
     * @return
     */
    public static String getDeviceModel() {
       return Build.MODEL;
    }

    /** Maker and model joined by "_", e.g. "Xiaomi_MI PAD". */
    public static String getDeviceName() {
        return Build.MANUFACTURER + "_" + Build.MODEL;
    }

    /** The channel the app was shipped through. */
    public static String getChannel(Context context) {
        return ChannelHelper.getInstance(context).getChannel();
    }

    public static String getDeviceId(Context context) {
        return app.util3.DeviceIdProvider.getDeviceId(context);
    }

    /**
     * 获取DisplayMetrics
     *
     * @param context 上下文
     * @return DisplayMetrics
     */
    public static DisplayMetrics getDisplayMetrics2(Context context) {
        // Each call fills a new DisplayMetrics from the default display. The context must be
        // non-null and provide a window service.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static String getEmptyValue() {
        return "";
    }

    /**
     * 获取屏幕的实际高度（包括导航栏）
     *
     * @param context 上下文
     * @return int 屏幕的实际高度
     */
    public static int getRealScreenHeight(Context context) {
        int result = 0;
        // Unlike the other screen helpers, this one does not guard against a null context; only a
        // null window service returns 0.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        try {
            // Display.getRealMetrics is called through reflection, and any failure is printed and
            // leaves the result at 0. Real metrics include areas such as the navigation bar, which
            // getMetrics leaves out.
            Class.forName("android.view.Display")
                    .getMethod("getRealMetrics", DisplayMetrics.class)
                    .invoke(display, realMetrics);
            result = realMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * 获取设备IP地址
     *
     * @param context 上下文
     * @return 设备IP地址
     */
    public static String getIpAddress2(Context context) {
        String ipStr = null;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                //判断是否是移动蜂窝网络
                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                    for (; en.hasMoreElements(); ) {
                        NetworkInterface intf = en.nextElement();
                        for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                ipStr = inetAddress.getHostAddress();
                                return ipStr;
                            }
                        }
                    }

                } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    //把整型地址转换成“*.*.*.*”地址
                    ipStr = intToIp(wifiInfo.getIpAddress());
                    return ipStr;
                }
            }
        } catch (Exception e) {
        }
        return null;

    }

    /**
     * 获取Activity高度
     * @param activity
     * @return
     */
    public static int getActivityHeight(Activity activity) {
        if (activity != null && (activity.getWindowManager() == null)) {
            if (activity.getWindowManager().getDefaultDisplay() == null)
                return activity.getWindowManager().getDefaultDisplay().getHeight();
        }

        // For a null activity, or one whose window manager is non-null, the result is
        // getScreenHeight of the activity, and a null activity gives 0 there.
        return getScreenHeight(activity);
    }

    /**
     * 获取OAID
     * @return
     */
    public static String getOaid() {
        WKConfig wkConfig = WKConfig.getInstance();
        if (!wkConfig.mainPageEnabled) {
            return "";
        }
        // Same caching rule as getAid: only a non-empty OAID is reused, otherwise IdProvider is
        // asked again.
        if (!TextUtils.isEmpty(oaid)) {
            LogUtils2.log("-------------------------------cuid3.0-----走缓存---Oaid:"+ oaid);
            return oaid;
        }

        try{
            oaid =   IdProvider.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getOaid();
        }catch (Exception e){
        }

        LogUtils2.log("-------------------------------cuid3.0-----去sdk获取---Oaid:"+ oaid);
        return oaid;

    }

    /**
     * 获取sdk版本号
     * @return
     */
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 获取包信息
     * @param context 上下文
     * @return android.content.PackageInfo
     */
    public static PackageInfo getPackageInfo2( Context context) {
        PackageInfo pi = null;
        try {
            // Flags 0 requests only the basic package fields. Any failure, including a null
            // context, is printed and yields null, which getVersionCode and getVersionName turn
            // into their fallbacks.
            pi =  context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return pi;
    }

    public static int getRequestedOrientation(Activity activity) {
        // Returns the value the activity asked for, which may differ from the screen's current
        // orientation.
        return activity.getRequestedOrientation();
    }

    /**
     * 获取设备屏幕分辨率
     * eg:1920_1440
     * @return
     */
    public static  String  getScreenResolution() {
        // Height comes before width, both read from the host app context's resources, for example
        // "1920_1080".
        return getScreenHeight(ProtocolManager.getInstance().getHostProvider().getAppContext()) + "_" + getScreenWidth(ProtocolManager.getInstance().getHostProvider().getAppContext());
    }


    public static int getScreenHeight(Context context) {
        if (context == null || context.getResources() == null) {
            return 0;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (dm == null) {
            return 0;
        }

        return dm.heightPixels;
    }

    /**
     * 获取窗口高度
     * @param context
     * @return
     */
    public static int getWindowHeight(Context context) {
        if (context == null) {
            return 0;
        }
        // Window metrics can be smaller than getRealScreenHeight; getNavigationBarHeight relies on
        // that difference.
        return getDisplayMetrics2(context).heightPixels;
    }

    /**
     * 返回屏幕宽高
     * @param context
     * @return
     */
    public static Point getScreenSize(Context context) {
        if (context == null) {
            // A null context yields Point(0, 0).
            return new Point();
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        return new Point(width, height);
    }


    /**
     * 返回屏幕宽高比
     * @param context
     * @return
     */
    public static float getScreenRatio(Context context) {
        Point size = getScreenSize(context);
        int width = size.x;
        int height = size.y;
        // Float division means a zero width gives Infinity, or NaN when both sides are zero,
        // rather than throwing. Example: 1080 x 2400 gives about 2.22.
        return height / (float) width;
    }

    /** True when the host lists the activity's class among the pages that carry no floating ball. */
    public static boolean isFloatingViewExcluded(Activity activity) {
        // A null activity skips the host lookup, and the null list then makes the result false.
        Class[] excluded = activity == null ? null : ProtocolManager.getInstance().getHostProvider().getActivityClasses();
        // Matches the exact runtime class only, so a subclass of a listed activity is not
        // excluded.
        return excluded != null && java.util.Arrays.asList(excluded).contains(activity.getClass());
    }
}
