package com.baidu.chengpian;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.baidu.chengpian.h5module.hades.bridge.FEMessageBridge;
import com.baidu.chengpian.h5module.hades.bridge.SettingBridge;
import com.baidu.chengpian.h5module.hades.bridge.WenkuBridge;
import com.baidu.chengpian.main.model.callback.BaseTaskSwitch;
import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;
import com.baidu.splitdex.ApplicationLike;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.account.DataBridge;
import app.threadpool.ThreadPoolManager;
import app.account.LifecycleCallback;
import app.account.MediaPickerBridge;
import app.account.PageNavigator;
import app.account.PermissionBridge;
import app.account.RenbeTor;
import app.account.ServiceBridge;
import app.account.ServiceRegistry;
import app.account.ShareBridge;
import app.account.UserServiceBridge;
import app.account.WenkuServiceApi;
import app.community.CommunityActions;
import app.community.FragmentContext;
import app.community.FragmentHost;
import app.community.FragmentLauncher;
import app.community.FragmentSlot;
import app.community.FragmentSource;
import app.community.FragmentSupplier;
import app.community.ResultRouter;
import app.community.TabNavigator;
import component.toolkit.utils.App;
import account.AccountManager;
import services.ServiceLocator;
import services.ServiceRegistrar;
import service.web.system.AgentWebView;
import stats2.ActivityCallback;
import stats2.DataCallback;
import stats2.DeviceInfoProvider;
import stats2.EventLogger;
import stats2.EventReporter;
import stats2.HostProvider;
import stats2.LoginProvider;
import stats2.PatchListener;
import stats2.ProtocolManager;

/**
 * The app's Application delegate, created by App (a TinkerApplication) and handed its lifecycle.
 * onCreate makes the Application reachable (instance(), component.toolkit.utils.App), registers the
 * modules' host, sign-in, statistics and image providers with ProtocolManager, the app's services
 * with AccountManager and ServiceLocator and the modules' bridges with ServiceRegistry, and tracks
 * the activities so that the app knows whether it is in front (sAppState) and can close them all
 * (exit()).
 */
public class WKApplication extends ApplicationLike {
    private static final String TAG = "WKApplication";
    private static final String PREFS = "wk_application";

    /** 0 while starting or in no particular state, 1 just come back to the front, 2 gone to the background. */
    public static int sAppState;
    /** Set when the app went to the background, cleared when it comes back. */
    public static boolean flag;
    public static boolean background;
    /** When the app last came back to the front (System.currentTimeMillis()). */
    public static long backToFrontTime;

    private static volatile WKApplication sInstance;
    private static volatile boolean statisticsStarted;
    private static volatile boolean cloudControlRequested;

    private final List<Activity> activities = new ArrayList<Activity>();
    private int startedActivities;

    public WKApplication(Application application) {
        super(application);
        sInstance = this;
    }

    public static WKApplication getInstance() {
        return sInstance;
    }

    /** The Application; null before the delegate is created. */
    public static Application instance() {
        WKApplication app = sInstance;
        return app == null ? null : app.getApplication();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Application application = getApplication();
        App app = App.getInstance();
        if (app != null) {
            app.app = application;
        }
        ThreadPoolManager.initIfAbsent(application);
        application.registerActivityLifecycleCallbacks(new ActivityTracker());
        BaseTaskSwitch.register(application);
        registerProviders();
        registerBridges();
        registerJsHandlers();
        ServiceRegistrar.INSTANCE.registerServices();
    }

    /**
     * Each provider comes from its module and is looked up by name, so that the app starts with
     * the modules that are present; a slot whose module is missing stays empty.
     */
    private void registerProviders() {
        ProtocolManager manager = ProtocolManager.getInstance();
        if (manager.getHostProvider() == null) {
            manager.setHostProvider(create("app.event.WenkuHostImpl", HostProvider.class));
        }
        if (manager.getDeviceInfoProvider() == null) {
            manager.setDeviceInfoProvider(create("app.stat2.StatProxy", DeviceInfoProvider.class));
        }
        if (manager.getActivityCallback() == null) {
            manager.setActivityCallback(create("app.event.AppEventListener", ActivityCallback.class));
        }
        if (manager.getDataCallback() == null) {
            manager.setDataCallback(create("app.event.PushMessageHandler", DataCallback.class));
        }
        if (manager.getEventReporter() == null) {
            manager.setEventReporter(create("app.provider.UbcEventSender", EventReporter.class));
        }
        if (manager.getLoginProvider() == null) {
            manager.setLoginProvider(create("passport.bridge.PassportLoginBridge", LoginProvider.class));
        }
        if (manager.getLogger() == null) {
            manager.setLogger(create("stats.bridge.BdStatsLogger", EventLogger.class));
        }
        if (manager.getImageLoader() == null) {
            manager.setImageLoader(create("com.baidu.chengpian.imageloadservicecomponent.GlideImageLoader",
                    ImageLoaderProtocol.class));
        }
        manager.setPatchListener(create("hotfix.HotfixBridge", PatchListener.class));
        if (AccountManager.getInstance().getServices() == null) {
            AccountManager.getInstance().setServices(
                    create("account.DefaultAccountServices", AccountManager.Services.class));
        }
        if (ServiceLocator.getInstance().getServices() == null) {
            ServiceLocator.getInstance().setServices(
                    create("services.DefaultServices", ServiceLocator.Services.class));
        }
    }

    /**
     * The modules' bridges that screens reach through ServiceRegistry, created by name like the
     * providers above; a slot whose module is missing stays empty.
     */
    private static void registerBridges() {
        ServiceRegistry registry = ServiceRegistry.getInstance();
        registry.setLoginManager(create("app.forum.ForumEntryRouter", ResultRouter.class));
        registry.setNotifier(create("app.inspiration.InspirationTabProvider", FragmentSlot.class));
        registry.setRouter(create("app.melvirel.MelviRelTabController", FragmentContext.class));
        registry.setPaymentManager(create("app.maintab.CpMainTabProvider", TabNavigator.class));
        registry.setStatsTracker(create("app.mywork.MyWorkTab", FragmentSource.class));
        registry.setUpdateChecker(create("app.myworks.MyWorksFragmentFactory", FragmentSupplier.class));
        registry.setSettingsManager(create("app.renbetor.RenbeTor", PageNavigator.class));
        registry.setDownloadManager(create("app.aiimport.ImportEntryRouter", PermissionBridge.class));
        registry.setReaderManager(create("app.h52.H5ServiceAdapter", RenbeTor.class));
        registry.setSessionManager(create("app.hotfix.PatchRegistrar", LifecycleCallback.class));
        registry.setShelfManager(create("app.bridge2.WenkuServiceImpl", UserServiceBridge.class));
        registry.setNetworkManager(create("scan.entry.ScanLauncher", MediaPickerBridge.class));
        registry.setActionHandler(create("datalib.bridge.DataLibBridge", WenkuServiceApi.class));
        registry.historyStore = create("video.cache.AfxFileProvider", DataBridge.class);
        registry.cacheManager = create("app.usercenter.impl.UserCenterServiceImpl", ServiceBridge.class);
        registry.accountManager = create("appwidget.AppWidgetProtocolImpl", ShareBridge.class);
        registry.adManager = create("app.chattab.ChatTabSelector", FragmentHost.class);
        registry.themeManager = create("app.community.CommunityEntryRouter", CommunityActions.class);
        registry.fontManager = create("app.skill.SkillTabProvider", FragmentLauncher.class);
        registry.setConfigService(app.exceptioncatcher.ExceptionCatcherConfigManager.getInstance());
    }

    /** The H5 module's bridges, under the handler names the pages send their commands to. */
    private static void registerJsHandlers() {
        Map<String, Method> handlers = new HashMap<String, Method>();
        handlers.put(WenkuBridge.HANDLE_NAME, WenkuBridge.HANDLE_METHOD);
        handlers.put(WenkuBridge.HANDLE_NAME2, WenkuBridge.HANDLE_METHOD);
        handlers.put(SettingBridge.HANDLE_NAME, SettingBridge.HANDLE_METHOD);
        handlers.put(FEMessageBridge.HANDLE_NAME, FEMessageBridge.HANDLE_METHOD);
        AgentWebView.setJsHandlers(handlers);
    }

    private static <T> T create(String className, Class<T> type) {
        Object object = create(className);
        return type.isInstance(object) ? type.cast(object) : null;
    }

    private static Object create(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Throwable e) {
            Log.w(TAG, className + " not available: " + e);
            return null;
        }
    }

    /** The most recently opened Activity that is still open, or null. */
    public static Activity currentActivity() {
        WKApplication app = sInstance;
        if (app == null) {
            return null;
        }
        synchronized (app.activities) {
            return app.activities.isEmpty() ? null : app.activities.get(app.activities.size() - 1);
        }
    }

    /** Closes every open Activity of the app. */
    public void exit() {
        List<Activity> open;
        synchronized (activities) {
            open = new ArrayList<Activity>(activities);
        }
        for (int i = open.size() - 1; i >= 0; i--) {
            Activity activity = open.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Makes sure the device has its install id (a random UUID kept in the app's preferences), once
     * the user has agreed to the privacy terms.
     */
    public static String initCUID3() {
        Application application = instance();
        if (application == null) {
            return "";
        }
        SharedPreferences prefs = prefs(application);
        String cuid = prefs.getString("cuid", null);
        if (cuid == null) {
            cuid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            prefs.edit().putString("cuid", cuid).apply();
        }
        return cuid;
    }

    /** Statistics may be collected from now on (the user has agreed to the privacy terms). */
    public static void initMtj() {
        statisticsStarted = true;
    }

    public static boolean isStatisticsStarted() {
        return statisticsStarted;
    }

    /**
     * Marks the statistics cloud control as requested. This build has no statistics server, so
     * nothing is sent.
     */
    public static void requestUbcCloudControl() {
        cloudControlRequested = true;
    }

    /** Records that the secondary dex files are installed, for the process that waits on it. */
    public static void installFinish(Context context) {
        if (context != null) {
            prefs(context).edit().putBoolean("dex_install_finish", true).commit();
        }
    }

    private final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized (activities) {
                activities.add(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The return to the front is taken by BaseTaskSwitch on the next resume, which reads
            // and clears background and flag.
            startedActivities++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (--startedActivities <= 0) {
                startedActivities = 0;
                background = true;
                flag = true;
                sAppState = 2;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (activities) {
                activities.remove(activity);
            }
        }
    }
}
