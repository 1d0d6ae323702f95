/*
 * Keeps one shared instance that follows the foreground activity for automatic event tracking. For
 * a page that has a name, onResume enables tracking, records the activity and context, may start a
 * config download, wraps the window callback so touches reach ActivityTouchListener, and reports
 * the page to PageTracker. onPause removes the wrapping and reports that the page is leaving. The
 * config key is read from ConfigReader and may be refreshed by ConfigDownloader on a background
 * thread, which is why key and the config flags are volatile. Nearly every method first asks the
 * class interceptor, and a non-null answer replaces the method's own body.
 */
package com.baidu.mobstat;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Window;
import android.webkit.WebView;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AutoTrace {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public static AutoTrace instance;
  /**
   * Shared by all callers. The static initializer sets it true, setEnabled changes it, and every
   * touch lift sets it true again.
   */
  public static volatile boolean enabled;
  public PageTracker tracker;
  public String pageName;
  public Activity activity;
  public Context context;
  /**
   * Set true by ConfigDownloader after its request, whether or not the request succeeded. Once it
   * is true, checkConfigUpdate does nothing more.
   */
  public volatile boolean configReady;
  /**
   * Marks that key has been read from ConfigReader at least once. An empty key after that read
   * means the stored config has none, and a download is wanted.
   */
  public volatile boolean configInitialized;
  /**
   * Both values are cached from SettingsStore on the first check, while lastUpdateTime is still 0.
   * checkConfigUpdate compares them against System.currentTimeMillis, which counts milliseconds.
   */
  public long lastUpdateTime;
  public long updateInterval;
  public volatile String key;
  public PointF lastTouchPoint;

  // Accessors used by ActivityTouchListener and ConfigDownloader.
  public static PointF getLastTouchPoint(AutoTrace autoTrace) {
    return autoTrace.lastTouchPoint;
  }

  public static boolean isConfigReady(AutoTrace autoTrace) {
    return autoTrace.configReady;
  }

  public static Context getContext(AutoTrace autoTrace) {
    return autoTrace.context;
  }

  public static String getPageName(AutoTrace autoTrace) {
    return autoTrace.pageName;
  }

  public static PointF setLastTouchPoint(AutoTrace autoTrace, PointF point) {
    autoTrace.lastTouchPoint = point;
    return point;
  }

  public static String setKey(AutoTrace autoTrace, String key) {
    autoTrace.key = key;
    return key;
  }

  public static boolean setConfigReady(AutoTrace autoTrace, boolean ready) {
    autoTrace.configReady = ready;
    return ready;
  }

  public static boolean isEnabled() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      // When the interceptor returns a result, its boolean wins; otherwise the static flag is
      // read.
      InterceptResult result = interceptable.invokeV(65549, null);
      if (result != null) {
        return result.booleanValue;
      }
    }
    return enabled;
  }

  /**
   * onPause calls this with the activity that onResume stored. It puts back whatever callback was
   * in place before any wrapping.
   */
  private void restoreWindowCallback(Activity activity) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeL(65551, this, activity) == null) {
      if (activity != null) {
        Window window = activity.getWindow();
        if (window != null) {
          window.setCallback(this.unwrapCallback(window.getCallback()));
        }

      }
    }
  }

  // Strips every wrapper installed around the original callback.
  private Window.Callback unwrapCallback(Window.Callback callback) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65540, this, callback);
      if (result != null) {
        return (Window.Callback) result.objValue;
      }
    }
    // Example: an ActivityTouchListener wrapper around another wrapper around the activity's own
    // callback. Two turns of the loop peel both wrappers and return the activity's callback. A
    // null or plain callback is returned as is.
    while (callback != null) {
      if (!(callback instanceof WindowCallbackWrapper)) {
        break;
      }

      callback = ((WindowCallbackWrapper) callback).getCallback();
    }

    return callback;
  }

  public PointF getLastTouchPoint() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(1048580, this);
      if (result != null) {
        return (PointF) result.objValue;
      }
    }
    return this.lastTouchPoint;
  }

  public static AutoTrace getInstance() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(65541, null);
      if (result != null) {
        return (AutoTrace) result.objValue;
      }
    }
    return instance;
  }

  private boolean hasPageName() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(65552, this);
      if (result != null) {
        return result.booleanValue;
      }
    }
    // Null and "" both count as no page name, which makes onResume and onPause do nothing.
    return !TextUtils.isEmpty(this.pageName);
  }

  public void setPageName(String pageName) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeL(1048582, this, pageName) == null) {
      this.pageName = pageName;
    }
  }

  public void trackEvent(String event) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeL(1048579, this, event) == null) {
      EventReporter.getInstance().trackEvent(event);
    }
  }

  public void onResume(Activity activity) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeL(1048576, this, activity) == null) {
      // Without a page name set through setPageName, the whole resume is ignored, including
      // tracking and hooking.
      if (this.hasPageName()) {
        setEnabled(true);
        this.context = activity.getApplicationContext();
        this.activity = activity;
        // May start a background thread. The context set just above must already be in place,
        // because both the check and the download read it.
        this.checkConfigUpdate();
        // Each resume wraps whatever callback is current, so a resume with no matching pause nests
        // another wrapper. unwrapCallback removes wrappers at any depth.
        this.hookWindowCallback(activity);
        this.trackActivity(activity, true);
      }
    }
  }

  public void onPause(Activity activity) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeL(1048581, this, activity) == null) {
      if (this.hasPageName()) {
        // This must run before activity is cleared, because the stored activity is the one whose
        // window gets unwrapped.
        this.restoreWindowCallback(this.activity);
        this.activity = null;
        this.trackActivity(activity, false);
      }
    }
  }

  private void hookWindowCallback(Activity activity) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeL(65548, this, activity) == null) {
      if (activity != null) {
        Window window = activity.getWindow();
        if (window != null) {
          Window.Callback callback = window.getCallback();
          if (callback != null) {
            // The wrapper keeps the previous callback, which is how unwrapCallback later walks
            // back to it. A null callback is never wrapped.
            window.setCallback(new WindowCallbackWrapper(callback,
                new ActivityTouchListener(this)));
          }
        }
      }
    }
  }

  private void checkConfigUpdate() {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeV(65553, this) == null) {
      // After a download attempt sets configReady, this whole check is skipped.
      if (!this.configReady) {
        if (!this.configInitialized) {
          this.key = ConfigReader.read(this.context, ConfigKeys.KEY);
          this.configInitialized = true;
        }

        // A value of 0 means the values have not yet been loaded from SettingsStore.
        if (this.lastUpdateTime == 0L) {
          this.lastUpdateTime = SettingsStore.getInstance()
              .getLastUpdateTime(this.context);
          this.updateInterval = SettingsStore.getInstance()
              .getUpdateInterval(this.context);
        }

        long interval = this.updateInterval;
        // && binds tighter than ||, so a download starts when the key was read and is empty, or
        // when the interval has passed. Example: with lastUpdateTime 1000, updateInterval 500 and
        // a current time of 1600, 600 > 500, so a download starts even with a key present.
        if (this.configInitialized && TextUtils.isEmpty(this.key)
            || System.currentTimeMillis() - this.lastUpdateTime > interval) {
          this.downloadConfig();
        }

      }
    }
  }

  private void downloadConfig() {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeV(65554, this) == null) {
      // When offline, no thread is started and configReady stays false, so the next resume checks
      // again.
      if (NetworkChecker.isNetworkAvailable(this.context)) {
        // ConfigDownloader runs off the main thread and writes configReady and key back into this
        // instance.
        Thread thread = new Thread(new ConfigDownloader(this));
        thread.setName("downloadThread");
        thread.start();
      }
    }
  }

  private void injectWebViewScript(WebView view, String script,
      WebViewBridge bridge) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLL(65545, this, view, script, bridge) == null) {
      if (bridge != null) {
        // Nothing happens without a bridge. The activity passed is the stored one, which is null
        // between onPause and the next onResume.
        bridge.inject(this.activity, view, script, null, false);
      }
    }
  }

  public void attachWebView(WebView view, String script, WebViewBridge bridge) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLL(1048578, this, view, script, bridge) == null) {
      // Reads the key lazily when nothing has filled it yet. The read uses context, which stays
      // null until the first onResume on a page with a name.
      if (TextUtils.isEmpty(this.key)) {
        this.key = ConfigReader.read(this.context, ConfigKeys.KEY);
      }

      // injectWebViewScript receives the config key in its script parameter.
      this.injectWebViewScript(view, this.key, bridge);
    }
  }

  public void trackActivity(Activity activity, boolean resumed) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLZ(1048577, this, activity, resumed) == null) {
      // Activities that implement IIgnoreAutoEvent are never reported, on resume or on pause.
      if (!(activity instanceof IIgnoreAutoEvent)) {
        if (resumed) {
          // Resume and pause use different PageTracker.track overloads. The resume overload takes
          // two extra arguments, passed here as null and false.
          this.tracker.track(activity, false, null, false);
        } else {
          this.tracker.track(activity, false);
        }

      }
    }
  }

  public static void setEnabled(boolean value) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeZ(65543, null, value) == null) {
      // Every enable resets PageTracker before the flag is set, and that includes each touch lift
      // reported by ActivityTouchListener.
      if (value) {
        PageTracker.reset();
      }

      enabled = value;
    }
  }

  private AutoTrace() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext initContext = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65537, initContext);
      int flag = initContext.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        initContext.thisArg = this;
        interceptable.invokeInitBody(65537, initContext);
        return;
      }
    }
    // The tracker is taken once from PageTracker and kept for trackActivity.
    this.tracker = PageTracker.getInstance();
  }

  static {
    // When the interceptor's flags ask for it, the default setup below is skipped after the
    // post-initialization call, leaving instance and enabled at their defaults here.
    ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
    initialization: {
      if (interceptable != null) {
        InterceptResult result = interceptable.invokeClinit(-1366709555, "Lcom/baidu/mobstat/w;");
        if (result != null) {
          Interceptable interceptor = result.interceptor;
          if (interceptor != null) {
            $ic = interceptor;
          }
          if ((result.flags & 1) != 0) {
            interceptable.invokePostClinit(-1366709555, "Lcom/baidu/mobstat/w;");
            break initialization;
          }
        }
      }
      // On the default path, one instance exists for the process, with tracking on from the start.
      instance = new AutoTrace();
      enabled = true;
    }

  }
}
