/*
 * Process-wide registry of the service implementations the modules share. Providers are stored
 * through setters and read back through getInstance(). Each getter returns the stored field as is,
 * so it answers null until its setter has run. Several getters are other names for the host
 * provider, login provider or logger. Only the patch listener has a fallback, and getCacheModule
 * always answers null.
 */
package stats2;

import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;

public class ProtocolManager {
    /**
     * The holder class delays creating the single instance until the holder is first used, and
     * class initialization makes that creation happen once across threads.
     */
    public static class SingletonHolder {
        public static final ProtocolManager INSTANCE = new ProtocolManager();
    }

    /**
     * These are plain public fields, written directly or through the setters. Readers see whatever
     * was last stored, and null before that.
     */
    public HostProvider hostProvider;
    public ActivityCallback activityCallback;
    public DeviceInfoProvider deviceInfoProvider;
    public DataCallback dataCallback;
    public LoginProvider loginProvider;
    public ImageLoaderProtocol imageLoader;
    public ShareTarget patchStats;
    public PatchListener patchListener;
    public EventReporter eventReporter;
    public EventLogger logger;
    public ValueCallback2 valueCallback;

    public static ProtocolManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Always null; this manager keeps no cache module.
     */
    public ModuleProtocol getCacheModule() {
        return null;
    }

    public HostProvider getHostProvider() {
        return hostProvider;
    }

    /** The host provider, by the names the web and share parts use. */
    public HostProvider getContextProvider() {
        return hostProvider;
    }

    public HostProvider h5GetHostProvider() {
        return hostProvider;
    }

    public ActivityCallback getActivityCallback() {
        return activityCallback;
    }

    public EventLogger getLogger() {
        return logger;
    }

    public EventLogger getStatistics() {
        return logger;
    }

    public PatchListener getPatchListener() {
        // Without a registered listener each call makes a new PatchListenerImpl. Callers never get
        // null, but the fallback is not stored, so two calls get different objects.
        return patchListener != null ? patchListener : new PatchListenerImpl(this);
    }

    public ImageLoaderProtocol getImageLoader() {
        return imageLoader;
    }

    public DeviceInfoProvider getDeviceInfoProvider() {
        return deviceInfoProvider;
    }

    public DataCallback getDataCallback() {
        return dataCallback;
    }

    public LoginProvider getLoginProvider() {
        return loginProvider;
    }

    /**
     * Replacing a provider takes effect for every later getter call, including the alias getters,
     * since they share this field.
     */
    public void setHostProvider(HostProvider hostProvider) {
        this.hostProvider = hostProvider;
    }

    public void setActivityCallback(ActivityCallback activityCallback) {
        this.activityCallback = activityCallback;
    }

    public void setLogger(EventLogger logger) {
        this.logger = logger;
    }

    public void setImageLoader(ImageLoaderProtocol imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setDeviceInfoProvider(DeviceInfoProvider deviceInfoProvider) {
        this.deviceInfoProvider = deviceInfoProvider;
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    public void setLoginProvider(LoginProvider loginProvider) {
        this.loginProvider = loginProvider;
    }

    public void setPatchStats(ShareTarget patchStats) {
        this.patchStats = patchStats;
    }

    public void setPatchListener(PatchListener patchListener) {
        this.patchListener = patchListener;
    }

    public void setEventReporter(EventReporter eventReporter) {
        this.eventReporter = eventReporter;
    }

    public void setValueCallback(ValueCallback2 valueCallback) {
        this.valueCallback = valueCallback;
    }

    public EventReporter getEventReporter() {
        return eventReporter;
    }

    public ValueCallback2 getValueCallback() {
        return valueCallback;
    }

    /** The host provider, by the names other modules use for it. */
    public HostProvider getAppProvider() {
        return hostProvider;
    }

    public HostProvider getHostContextProvider() {
        return hostProvider;
    }

    public HostProvider getRouter() {
        return hostProvider;
    }

    /** The login provider, by the names other modules use for it. */
    public LoginProvider getAccountService() {
        return loginProvider;
    }

    public LoginProvider getLoginClient() {
        return loginProvider;
    }

    /** The event logger, by the names other modules use for it. */
    public EventLogger getStatisticsService() {
        return logger;
    }

    public EventLogger getCommClient() {
        return logger;
    }
}
