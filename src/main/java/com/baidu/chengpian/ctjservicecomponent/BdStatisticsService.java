/*
 * Collects analytics events and hands them to the NLog library. A lazily created shared instance
 * is started by init, which runs on a resumed Activity, on the permission callback, or lazily on
 * the first event; it builds user and device identifiers, starts NLog with session listeners and
 * configures two trackers with fixed report fields. Every public event method ends in sendEvent or
 * sendEventWithParams. Those methods merge the caller's key/value pairs with an act tag and common
 * fields read from this instance and from PageTracker's static fields, then pass the map to NLog
 * and to any registered listener. checkActId and onAppStart share the sendOnExit flag, which
 * decides whether action 6899 is still reported.
 */
package com.baidu.chengpian.ctjservicecomponent;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.config3.PageTracker;
import app.stats3.DailyStatsCollector;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.nlog.NLog;
import com.baidu.chengpian.uniformcomponent.utils.ChannelHelper;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ImeiEncryptor;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;

import component.toolkit.utils.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prefs.AppConfigManager;
import stats2.ProtocolManager;

/**
 * Fields are public and read directly by sendEvent and the nested listeners; the identifiers set
 * in init, such as cuidPrimary, cuidSecondary, userAgent and channelVersion, stay null until init
 * has run.
 */
public class BdStatisticsService {
    /**
     * Set on the first getInstance call; nothing in this class replaces it afterwards.
     */
    public static BdStatisticsService sInstance;
    public Context appContext;
    public static Boolean sInitFlag = false;
    /**
     * True until the first onAppStart call, which only clears it.
     */
    public boolean firstRun;
    /**
     * Starts true; checkActId clears it once an id from actIdList is sent, and nothing in this
     * class sets it back.
     */
    public boolean sendOnExit;
    public String uid = "";
    public String userAgent;
    public String frameType;
    public String channelVersion;
    public String cuidPrimary;
    public String cuidSecondary;
    public String ndId;
    public String groupId;
    /**
     * Null until init calls initActIdList, so checkActId matches nothing before init has run.
     */
    public List<String> actIdList;
    /**
     * Fetched from the host provider by the first event sent after the provider exists, and
     * fetched again only while it is empty.
     */
    public String newBehaviorId;
    /** Receives each event the service sends, as text (the debug tools show them). */
    public interface StatisticsDataChangeListener {
        void onDataChanged(String msg);
    }

    public StatisticsDataChangeListener dataChangeListener;
    /**
     * Guards init against running twice; init sets it and stop clears it.
     */
    public boolean started = false;
    public boolean hasSession = false;

    /**
     * Returns the one shared instance, creating it on first use.
     */
    public static BdStatisticsService getInstance() {
        if (sInstance == null) {
            sInstance = new BdStatisticsService();
        }
        return sInstance;
    }

    public BdStatisticsService() {
        this.sendOnExit = true;
        this.firstRun = true;
    }

    /**
     * The action is sent both as the event tag (act) and under act_id, so checkActId can match it;
     * trackAction("6899") sends act=6899 together with act_id=6899.
     */
    public void trackAction(String action) {
        sendEvent(action, "act_id", action);
    }

    /** The names under which callers send an event: each is {@link #sendEvent} or {@link #sendEventWithParams}. */
    public void logEvent(String evtTag, Object... args) {
        sendEvent(evtTag, args);
    }

    public void addAct(String evtTag, Object... args) {
        sendEvent(evtTag, args);
    }

    public void reportEvent(String evtTag, Object... args) {
        sendEvent(evtTag, args);
    }

    public void onEvent(String evtTag, Object... args) {
        sendEvent(evtTag, args);
    }

    public void recordAct(String evtTag, Object... args) {
        sendEvent(evtTag, args);
    }

    public void report(String evtTag, Object... args) {
        sendEvent(evtTag, args);
    }

    public void reportAct(String evtTag, Object... args) {
        sendEvent(evtTag, args);
    }

    public void recordEvent(String evtTag, Object... args) {
        sendEvent(evtTag, args);
    }

    public void addSimpleAct(String evtTag, Object... args) {
        sendEvent(evtTag, args);
    }

    public void logAction(String evtTag, Object... args) {
        sendEvent(evtTag, args);
    }

    public void addEvent(String evtTag, Object... args) {
        sendEvent(evtTag, args);
    }

    /**
     * This overload takes no map despite its name; its args go straight to sendEvent.
     */
    public void logEventWithParams(String evtTag, Object... args) {
        sendEvent(evtTag, args);
    }

    /**
     * Map-taking overload: params is merged after the args and before the act tag and the common
     * fields.
     */
    public void logEventWithParams(String evtTag, Map<String, Object> params, Object... args) {
        sendEventWithParams(evtTag, params, args);
    }

    public void addActWithParams(String evtTag, Object... args) {
        sendEvent(evtTag, args);
    }

    public void reportEventWithParams(String evtTag, Object... args) {
        sendEvent(evtTag, args);
    }

    public void reportWithParams(String evtTag, Object... args) {
        sendEvent(evtTag, args);
    }

    /**
     * Builds one event map from three parts given to NLog.merge in this order: the args read as
     * alternating key/value pairs, act set to evtTag, then the common fields.
     */
    public void sendEvent(String evtTag, Object... args) {
        LogUtils2.logWithTag("小流量", "-获取值：" + PageTracker.sourcePage + Arrays.toString(args) + "----BdSsCsCore.sSvChannel:" + PageTracker.entryPage + "----BdSsCsCore.sNaChannel:" + PageTracker.sourceReferer + "--cuid" + cuidSecondary);
        long ts = System.currentTimeMillis();
        // reached decides the rts field: the send time when true and 0 otherwise, so with reached
        // false every event carries rts=0.
        boolean isReached = AppConfigManager.getInstance().reached;
        DailyStatsCollector.recordReached(evtTag, isReached, ts);
        // Lazy start for events sent before any Activity has resumed; a failure is only printed
        // and the event is still built and sent.
        if (!started) {
            try {
                init(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only looked up while empty and when a host provider exists, so events sent earlier carry
        // an empty wk_New_Behavior.
        if (TextUtils.isEmpty(newBehaviorId) && ProtocolManager.getInstance().getHostProvider() != null) {
            newBehaviorId = ProtocolManager.getInstance().getHostProvider().getNewBehavior();
        }
        Map<String, Object> data = NLog.toMap(args);
        Map<String, Object> actIdParam = NLog.toMap("act", evtTag);

        // PageTracker's static fields are read at send time, so each event carries their current
        // values; target is fixed to ol.
        Map<String, Object> commonParam = NLog.toMap("gid", this.groupId, "ndid", this.ndId, "wk_New_Behavior", newBehaviorId, "cuid", this.cuidSecondary,
                "test_id", PageTracker.sourcePage, "act_sv_channel", PageTracker.entryPage, "act_na_channel", PageTracker.sourceReferer, "sampleId",
                PageTracker.channel, "serverSampleId", PageTracker.entryParams, "sessionID", PageTracker.searchPage, "target", "ol", "package_id", PageTracker.source,
                "fourth_category", PageTracker.scene, "device_score", String.valueOf(PageTracker.scrollRatio), "device_level", PageTracker.loadState, "rts", (!isReached) ? 0 : ts);

        Map<String, Object> paramMap = NLog.merge(data, actIdParam, commonParam);
        // Runs on the merged map, so an act_id passed in args is seen here.
        checkActId(paramMap);
        NLog.execute("wenku.send", "event", paramMap);
        // The listener receives the map as String.valueOf(paramMap).
        notifyDataChanged(paramMap);
    }

    /**
     * Works like sendEvent but accepts an extra caller map; the common fields are built as a
     * 32-slot array of 16 key/value pairs and turned into a map with NLog.toMap.
     */
    public void sendEventWithParams(String evtTag, Map<String, Object> params, Object... args) {
        LogUtils2.logWithTag("小流量", "-获取值：" + PageTracker.sourcePage + Arrays.toString(args) + "----paramMap：" + ((params == null) ? "" : params.entrySet().toString()) + "----BdSsCsCore.sSvChannel:" + PageTracker.entryPage + "----BdSsCsCore.sNaChannel:" + PageTracker.sourceReferer + "--cuid" + this.cuidSecondary);
        long ts = System.currentTimeMillis();
        boolean isReached = AppConfigManager.getInstance().reached;
        // Recorded before init is attempted, so it is counted even when init fails.
        DailyStatsCollector.recordReached(evtTag, isReached, ts);
        if (!this.started) {
            try {
                init(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(this.newBehaviorId) && ProtocolManager.getInstance().getHostProvider() != null) {
            this.newBehaviorId = ProtocolManager.getInstance().getHostProvider().getNewBehavior();
        }
        Map<String, Object> paramMap;
        // With no params, the merge order matches sendEvent: args, act, then common fields.
        if (params == null) {
            Map<String, Object> paramMap1 = NLog.toMap(args);
            Map<String, Object> paramMap2 = NLog.toMap("act", evtTag);

            Object[] paramArray3 = new Object[32];
            paramArray3[0] = "gid";
            paramArray3[1] = this.groupId;
            paramArray3[2] = "ndid";
            paramArray3[3] = this.ndId;
            paramArray3[4] = "wk_New_Behavior";
            paramArray3[5] = this.newBehaviorId;
            paramArray3[6] = "cuid";
            paramArray3[7] = this.cuidSecondary;
            paramArray3[8] = "test_id";
            paramArray3[9] = PageTracker.sourcePage;
            paramArray3[10] = "act_sv_channel";
            paramArray3[11] = PageTracker.entryPage;
            paramArray3[12] = "act_na_channel";
            paramArray3[13] = PageTracker.sourceReferer;
            paramArray3[14] = "sampleId";
            paramArray3[15] = PageTracker.channel;
            paramArray3[16] = "serverSampleId";
            paramArray3[17] = PageTracker.entryParams;
            paramArray3[18] = "sessionID";
            paramArray3[19] = PageTracker.searchPage;
            paramArray3[20] = "target";
            paramArray3[21] = "ol";
            paramArray3[22] = "package_id";
            paramArray3[23] = PageTracker.source;
            paramArray3[24] = "fourth_category";
            paramArray3[25] = PageTracker.scene;
            paramArray3[26] = "device_score";
            paramArray3[27] = String.valueOf(PageTracker.scrollRatio);
            paramArray3[28] = "device_level";
            paramArray3[29] = PageTracker.loadState;
            paramArray3[30] = "rts";
            // The conditional has type long because ts is long, so the 0 becomes 0L and the cast
            // boxes it to Long.
            paramArray3[31] = (Long) ((!isReached) ? 0 : ts);

            Map<String, Object> paramMap3 = NLog.toMap(paramArray3);

            paramMap = NLog.merge(paramMap1, paramMap2, paramMap3);
        } else {
            Map<String, Object> paramMap4 = NLog.toMap(args);
            Map<String, Object> paramMap5 = NLog.toMap("act", evtTag);

            Object[] paramArray6 = new Object[32];
            paramArray6[0] = "gid";
            paramArray6[1] = this.groupId;
            paramArray6[2] = "ndid";
            paramArray6[3] = this.ndId;
            paramArray6[4] = "wk_New_Behavior";
            paramArray6[5] = this.newBehaviorId;
            paramArray6[6] = "cuid";
            paramArray6[7] = this.cuidSecondary;
            paramArray6[8] = "test_id";
            paramArray6[9] = PageTracker.sourcePage;
            paramArray6[10] = "act_sv_channel";
            paramArray6[11] = PageTracker.entryPage;
            paramArray6[12] = "act_na_channel";
            paramArray6[13] = PageTracker.sourceReferer;
            paramArray6[14] = "sampleId";
            paramArray6[15] = PageTracker.channel;
            paramArray6[16] = "serverSampleId";
            paramArray6[17] = PageTracker.entryParams;
            paramArray6[18] = "sessionID";
            paramArray6[19] = PageTracker.searchPage;
            paramArray6[20] = "target";
            paramArray6[21] = "ol";
            paramArray6[22] = "package_id";
            paramArray6[23] = PageTracker.source;
            paramArray6[24] = "fourth_category";
            paramArray6[25] = PageTracker.scene;
            paramArray6[26] = "device_score";
            paramArray6[27] = String.valueOf(PageTracker.scrollRatio);
            paramArray6[28] = "device_level";
            paramArray6[29] = PageTracker.loadState;
            paramArray6[30] = "rts";
            paramArray6[31] = (Long) ((!isReached) ? 0 : ts);

            Map<String, Object> paramMap6 = NLog.toMap(paramArray6);

            // params sits between the args and the act tag in the merge order.
            paramMap = NLog.merge(paramMap4, params, paramMap5, paramMap6);
        }
        checkActId(paramMap);
        NLog.execute("wenku.send", "event", paramMap);
        notifyDataChanged(paramMap);
    }

    // The first call is skipped; later calls report 6899 until a listed action has been sent.
    public void onAppStart() {
        if (firstRun) {
            firstRun = false;
        } else if (sendOnExit) {
            trackAction("6899");
        }
    }

    /**
     * When this flag is false, init returns at once and started stays false, so every later event
     * and resumed Activity calls init again.
     */
    public final boolean isEnabled() {
        return WKConfig.mainPageEnabled;
    }

    /**
     * Called once the launch permissions are settled. Starts the service, which is only allowed
     * after the privacy agreement.
     */
    public void onPermissionsChecked() {
        try {
            init(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the value that events send as sessionID until refreshSessionId sets a new one.
     */
    public void resetSessionId() {
        PageTracker.searchPage = "" ;
    }

    /**
     * The context may be null or an Activity; only its application context is stored in
     * appContext.
     */
    public void init(Context context) {
        if (!isEnabled()) {
            return;
        }
        if (started) {
            return;
        }
        if (context == null) {
            // With no context passed, the host provider must already be set; its application
            // context is used. Before it is set this throws and started stays false, so the next
            // event or resumed Activity tries again.
            context = ProtocolManager.getInstance().getHostProvider().getContext().getApplicationContext();

        }
        // started is set before the work below, so a second call, including the lazy one from
        // sendEvent, returns at once; if a later step throws, started stays true and init does
        // not run again until stop() clears it.
        started = true;
        appContext = context.getApplicationContext();
        // Must run for checkActId to match anything, since actIdList is null before this call.
        initActIdList();

        String imei = DeviceUtils2.getImei(context);

        int width = DeviceUtils2.getWindowWidth(context);
        int height = DeviceUtils2.getWindowHeight(context);
        String versionCode = DeviceUtils2.getVersionName(context);

        // Requires a login provider; this overwrites any value given earlier through setUid.
        uid = ProtocolManager.getInstance().getLoginProvider().getUid();


        ChannelHelper mEncrypt = ChannelHelper.getInstance(context);

        // The user agent is bd, width, height, then the model, app version and OS release where
        // each is non-empty, joined by underscores. For example, 1080, 2340, model "X 1", version
        // 2.1 and release 12 give bd_1080_2340_X1_2.1_12.
        List<String> uaList = new ArrayList<>();
        uaList.add("bd");
        uaList.add(String.valueOf(width));
        uaList.add(String.valueOf(height));
        String model = Build.MODEL;
        if (!TextUtils.isEmpty(model)) {
            // Spaces and ampersands are removed so the model cannot break the underscore-joined
            // string.
            uaList.add(model.replace(" ", "").replace("&", ""));
        }
        if (!TextUtils.isEmpty(versionCode)) {
            uaList.add(versionCode);
        }
        String version = Build.VERSION.RELEASE;
        if (!TextUtils.isEmpty(version)) {
            uaList.add(version);
        }

        userAgent = StringFormatUtils.joinWithSeparator(uaList, "_");
        frameType = "3";
        // For example, channel id 1009 gives 3_1009.
        channelVersion = "3_" + mEncrypt.getChannelId();

        cuidPrimary = ProtocolManager.getInstance().getDeviceInfoProvider().getPrimaryCuid(context);
        cuidSecondary = ProtocolManager.getInstance().getDeviceInfoProvider().getSecondaryCuid(context);
        LogUtils2.log("---统计初始化获取cuid-----cuid1:" + cuidPrimary + "----cuid2:" + cuidSecondary);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        // Skipped while NLog is already running, so the rule and both trackers are configured once
        // per NLog start.
        if (!NLog.isStarted()) {
            // The rule address embeds the app version name in place of the #{applicationVersion}
            // placeholder.
            String ruleVersion = DeviceUtils2.getVersionName(appContext);
            try {
                // Options are passed as name=/value pairs; the five listeners are bound to this
                // instance and handle NLog's session create, session destroy, report, follow and
                // upgrade callbacks.
                NLog.start(context, "ruleUrl=", "https://stats.example/rule/android_#{applicationVersion}.rule".replace("#{applicationVersion}", ruleVersion),
                        "ruleExpires=", 5,
                        "sessionTimeout=", 30,
                        "sendMaxLength=", 100,
                        "childPackages=", "cn.wps.moffice_eng,com.alipay.android.app",
                        "onCreateSession=", new AppViewStartListener(this),
                        "onDestorySession=", new ShutdownListener(this),
                        "onReport=", new ParamFillListener(this),
                        "onFollow=", new SessionEndListener(this),
                        "onUpgrade=", new UpgradeListener(this));
                // Configures the first tracker: protocolParameter maps long field names to short
                // report keys, and the remaining pairs are fixed fields in its reports, including
                // the uid, user agent and both cuids read above.
                NLog.execute("wenku.start",
                        "postUrl=", "https://stats.example/ctj/report",
                        "protocolParameter=", NLog.toMap("ht=",null,"time=","t",
                        "eventAction=","act","operator=","op","appVer=","av",
                        "sysVer=","sv","display=","s","model=","mc","network=","l"),
                        "aid", 88,
                        "v", 1,
                        "uid", uid,
                        "ua", userAgent,
                        "fr", frameType,
                        "c", channelVersion,
                        "wk_ie", ImeiEncryptor.encryptImei(imei),
                        "hw_oaid", DeviceUtils2.getEmptyValue(),
                        "oaid", DeviceUtils2.getOaid(),
                        "c3_aid", DeviceUtils2.getAid(),
                        "i", cuidPrimary,
                        "pid", 1,
                        "bid", 30,
                        "enter_type", 1,
                        "gid", groupId,
                        "ndid", ndId,
                        "cuid", cuidSecondary
                );

                // Configures the second tracker with the same device identifiers; its mapping sets
                // several fields to null and takes eventAction from act_id instead of act.
                NLog.execute("wenkuad.start",
                        "postUrl=", "https://stats.example/ctj/report",
                        "protocolParameter=", NLog.toMap("ht=",null,
                                "act=",null,"seq=",null,"ts=",null,
                        "eventAction=","act_id","display=",null,"operator=","op",
                                "time=","t",
                        "appVer=","av","sysVer=","sv","model=","mc","network=","l", "gid=","gid","ndid=","ndid"),
                        "wk_ie", ImeiEncryptor.encryptImei(imei),
                        "hw_oaid", DeviceUtils2.getEmptyValue(),
                        "oaid", DeviceUtils2.getOaid(),
                        "c3_aid", DeviceUtils2.getAid(),
                        "c", channelVersion,
                        "fr", frameType,
                        "i", cuidPrimary,
                        "pid", 1,
                        "bid", 30,
                        "enter_type", 1,
                        "gid", groupId,
                        "ndid", ndId,
                        "cuid", cuidSecondary
                );

            } catch (Exception e) {
                // NLog setup errors are only printed, and the fields set above keep their values.
                e.printStackTrace();
            }
        }
    }

    /**
     * The ids are held as strings, so a lookup must use the string form; checkActId converts an
     * Integer act_id with String.valueOf.
     */
    public final void initActIdList() {
        actIdList = Arrays.asList(String.valueOf(5163), String.valueOf(5830),
                String.valueOf(6360), String.valueOf(5264), String.valueOf(5163),
                String.valueOf(6255), String.valueOf(5058), "6773",
                "6774", "6490", "6819",
                "6779", "6778");
    }

    // Once any listed action id is reported, the 6899 event is no longer sent.
    public final void checkActId(Map<String, Object> mapParams) {
        // Only String and Integer act_id values are checked, so 6360 and "6360" both match, while
        // other types such as Long are ignored.
        if (sendOnExit && mapParams != null && actIdList != null) {
            Object object = mapParams.get("act_id");
            if (object instanceof Integer) {
                if (actIdList.contains(String.valueOf(object))) {
                    sendOnExit = false;
                }
            }
            if (object instanceof String) {
                if (actIdList.contains((String) object)) {
                    sendOnExit = false;
                }
            }
        }
    }

    /**
     * Stops NLog and clears started, so the next event or resumed Activity runs init again.
     */
    public void stop() {
        if (!started) {
            return;
        }
        NLog.stop();
        started = false;
    }

    /**
     * Starts the service from this Activity if needed, then marks it active in NLog; a null
     * activity is passed on, which makes init use the host provider's context.
     */
    public void onActivityResumed(Activity activity) {
        if (!started) {
            init(activity);

        }
        NLog.markActive(activity);
    }

    /**
     * Same as onActivityResumed, except that a null activity is ignored.
     */
    public void onActivityReady(Activity activity) {
        if (activity == null) {
            return;
        }
        if (!started) {
            init(activity);

        }
        NLog.markActive(activity);
    }

    /**
     * Only replaces the field; init later overwrites it with the login provider's uid.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setDataChangeListener(StatisticsDataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    public void enableSession() {
        hasSession = true;
    }

    /**
     * The field is copied to a local first, so the listener that was null-checked is the same one
     * called.
     */
    private void notifyDataChanged(Map<String, Object> paramMap) {
        StatisticsDataChangeListener listener = dataChangeListener;
        if (listener != null) {
            listener.onDataChanged(String.valueOf(paramMap));
        }
    }

    public void clearDataChangeListener() {
        dataChangeListener = null;
    }

    /**
     * Sends the same parameters to both trackers, first tracker first.
     */
    public void sendUpdate(Object... params) {
        NLog.execute("wenku.update", params);
        NLog.execute("wenkuad.update", params);
    }

    public void refreshSessionId() {
        // The new session value is the device id followed by the current time in milliseconds; for
        // example, id abc at 12345 ms gives abc12345.
        PageTracker.searchPage = ProtocolManager.getInstance().getDeviceInfoProvider().getDeviceId(App.getInstance().app) + System.currentTimeMillis();
    }

    public class ServiceHolder {
    }

    public static ServiceHolder resolveHolder(BdStatisticsService owner) {
        return null;
    }

    public static String getCuidPrimary(BdStatisticsService owner) {
        return owner.cuidPrimary;
    }

    /**
     * Registered as onCreateSession: sends an appview record with act=start, then a send with no
     * fields on the second tracker, then an appview record with act_id 5739.
     */
    public class AppViewStartListener extends NLog.EventListener {
        private final BdStatisticsService owner;

        public AppViewStartListener(BdStatisticsService argOwner) {
            owner = argOwner;
        }

        @Override
        public void onEvent(Map<String, Object> properties) {
            NLog.execute("wenku.send", "appview", "act", "start");
            NLog.execute("wenkuad.send");
            NLog.execute("wenku.send", "appview", "act_id", 5739);
        }
    }

    /**
     * Registered as onDestorySession: sends a timing record with syncSave set, the session time
     * and a shutdown duration, and then a send with no fields on the second tracker.
     */
    public class ShutdownListener extends NLog.EventListener {
        private final BdStatisticsService owner;

        public ShutdownListener(BdStatisticsService argOwner) {
            owner = argOwner;
        }

        @Override
        public void onEvent(Map<String, Object> properties) {
            // A null map is replaced so the get calls below return null instead of throwing.
            if (properties == null) {
                properties = new HashMap<>();
            }
            BdStatisticsService.resolveHolder(owner);
            NLog.execute(
                    "wenku.send",
                    "timing",
                    "syncSave=",
                    true,
                    "time=",
                    properties.get("time"),
                    "act",
                    "shutdown",
                    "duration",
                    NLog.toInt(properties.get("duration"), 0)
            );
            NLog.execute("wenkuad.send");
        }
    }

    /**
     * Registered as onReport: writes the current login uid as paid and the primary cuid as i into
     * the report's data map.
     */
    public class ParamFillListener extends NLog.EventListener {
        private final BdStatisticsService owner;

        public ParamFillListener(BdStatisticsService argOwner) {
            owner = argOwner;
        }

        @Override
        public void onEvent(Map<String, Object> properties) {
            properties = properties == null ? new HashMap<>() : properties;

            @SuppressWarnings({"unchecked","rawtypes"})
            Map<String, Object> deviceMap = (Map) properties.get("data");
            if (deviceMap == null) {
                deviceMap = new HashMap<>();
            }
            // The login uid is read on each report, not taken from the uid field, so it follows
            // the current login.
            deviceMap.put("paid", ProtocolManager.getInstance().getLoginProvider().getUid());
            deviceMap.put("i", BdStatisticsService.getCuidPrimary(owner));
        }
    }

    /**
     * Registered as onFollow; it only calls resolveHolder.
     */
    public class SessionEndListener extends NLog.EventListener {
        private final BdStatisticsService owner;

        public SessionEndListener(BdStatisticsService argOwner) {
            owner = argOwner;
        }

        @Override
        public void onEvent(Map<String, Object> properties) {
            BdStatisticsService.resolveHolder(owner);
        }
    }

    /**
     * Registered as onUpgrade: sends an upgrade event carrying the previous version under pav,
     * which is null when no arguments arrive, and then a send with no fields on the second
     * tracker.
     */
    public class UpgradeListener extends NLog.EventListener {
        private final BdStatisticsService owner;

        public UpgradeListener(BdStatisticsService argOwner) {
            owner = argOwner;
        }

        @Override
        public void onEvent(Map<String, Object> arguments) {
            Map<String, Object> properties = arguments == null ? new HashMap<>() : arguments;
            Object oldVersion = properties.get("oldVersion");
            NLog.execute("wenku.send", "event", "act", "upgrade", "pav", oldVersion);
            NLog.execute("wenkuad.send");
        }
    }

}
