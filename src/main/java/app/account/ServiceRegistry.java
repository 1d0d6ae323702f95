/*
 * Keeps one shared set of service implementations that the app looks up by role. Wiring code
 * installs each implementation through its setter, and later callers fetch it through the matching
 * getter, so a getter returns null until its setter has run. A few getters are second names over
 * the same field. Others store nothing here and instead ask ServiceLocator or ProtocolManager on
 * every call. The fields are public and accessed without synchronization, so ordering between the
 * threads that set and read them is left to the callers.
 */
package app.account;

import app.community.CommunityActions;
import app.community.FragmentContext;
import app.community.FragmentHost;
import app.community.FragmentLauncher;
import app.community.FragmentSlot;
import app.community.FragmentSource;
import app.community.FragmentSupplier;
import app.community.ResultRouter;
import app.community.TabNavigator;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;
import services.ServiceLocator;
import stats2.HostProvider;
import stats2.LoginProvider;
import stats2.ProtocolManager;

public class ServiceRegistry {

    /**
     * Each of these starts null and changes only through its setter or a direct write, since all
     * are public; the registry never creates them itself.
     */
    public ResultRouter loginManager;
    public FragmentSlot notifier;
    public FragmentContext router;
    public TabNavigator paymentManager;
    public FragmentSource statsTracker;
    public FragmentSupplier updateChecker;
    public PageNavigator settingsManager;
    public PermissionBridge downloadManager;
    public RenbeTor readerManager;
    public LifecycleCallback sessionManager;
    public UserServiceBridge shelfManager;
    public DataBridge historyStore;
    public ServiceBridge cacheManager;
    public ComposableContent imageLoader;
    public ShareBridge accountManager;
    public FragmentHost adManager;
    public CommunityActions themeManager;
    public FragmentLauncher fontManager;
    public MediaPickerBridge networkManager;
    public WenkuServiceApi actionHandler;
    public ConfigService configService;
    /**
     * Unlike the other members this one is final and built together with the registry, so
     * getDialogRecorder never returns null and no caller can swap it.
     */
    public final DialogRecorder dialogRecorder = new DialogRecorder();

    /**
     * The JVM initializes this nested class, and so builds the shared registry, once and only on
     * its first use, which is the first getInstance call rather than the loading of
     * ServiceRegistry.
     */
    public static class InstanceHolder {
        public static final ServiceRegistry instance = new ServiceRegistry();

        public static ServiceRegistry getInstance() {
            return instance;
        }
    }

    /**
     * Public, so extra registries can be built; each has its own fields and its own
     * DialogRecorder, and nothing set on one shows up through getInstance.
     */
    public ServiceRegistry() {
    }

    /**
     * Every call returns the one instance held by InstanceHolder.
     */
    public static ServiceRegistry getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Setters store the argument unchecked: null clears the slot and a second call replaces the
     * first value.
     */
    public void setLoginManager(ResultRouter manager) { this.loginManager = manager; }
    public void setNotifier(FragmentSlot manager) { this.notifier = manager; }
    public void setRouter(FragmentContext manager) { this.router = manager; }
    public void setPaymentManager(TabNavigator manager) { this.paymentManager = manager; }
    public void setStatsTracker(FragmentSource manager) { this.statsTracker = manager; }
    public void setUpdateChecker(FragmentSupplier manager) { this.updateChecker = manager; }
    public void setSettingsManager(PageNavigator manager) { this.settingsManager = manager; }
    public void setDownloadManager(PermissionBridge manager) { this.downloadManager = manager; }
    public void setReaderManager(RenbeTor manager) { this.readerManager = manager; }
    public void setSessionManager(LifecycleCallback manager) { this.sessionManager = manager; }
    public void setShelfManager(UserServiceBridge manager) { this.shelfManager = manager; }
    public void setNetworkManager(MediaPickerBridge manager) { this.networkManager = manager; }
    public void setActionHandler(WenkuServiceApi manager) { this.actionHandler = manager; }

    public MediaPickerBridge getNetworkManager() { return networkManager; }
    public WenkuServiceApi getActionHandler() { return actionHandler; }
    public ServiceBridge getCacheManager() { return cacheManager; }
    public DataBridge getHistoryStore() { return historyStore; }
    public ShareBridge getAccountManager() { return accountManager; }
    public FragmentHost getAdManager() { return adManager; }
    public CommunityActions getThemeManager() { return themeManager; }
    public FragmentLauncher getFontManager() { return fontManager; }
    public ResultRouter getLoginManager() { return loginManager; }
    public FragmentSlot getNotifier() { return notifier; }
    public FragmentContext getRouter() { return router; }
    public TabNavigator getPaymentManager() { return paymentManager; }
    /**
     * A second name for the payment slot; it reads the same field as getPaymentManager.
     */
    public TabNavigator getPayManager() { return paymentManager; }
    public FragmentSource getStatsTracker() { return statsTracker; }
    public FragmentSupplier getUpdateChecker() { return updateChecker; }
    public PageNavigator getSettingsManager() { return settingsManager; }
    public PermissionBridge getDownloadManager() { return downloadManager; }
    // Never backed by a field; always null.
    public ClickThrottle getReserved() { return null; }
    public RenbeTor getReaderManager() { return readerManager; }
    public LifecycleCallback getSessionManager() { return sessionManager; }
    public UserServiceBridge getShelfManager() { return shelfManager; }
    public ConfigService getConfigService() { return configService; }
    public void setConfigService(ConfigService service) { this.configService = service; }

    public DialogRecorder getDialogRecorder() { return dialogRecorder; }

    public void setHistoryStore(DataBridge manager) { this.historyStore = manager; }
    public void setCacheManager(ServiceBridge manager) { this.cacheManager = manager; }
    public void setImageLoader(ComposableContent manager) { this.imageLoader = manager; }
    public void setAccountManager(ShareBridge manager) { this.accountManager = manager; }
    public void setAdManager(FragmentHost manager) { this.adManager = manager; }
    public void setThemeManager(CommunityActions manager) { this.themeManager = manager; }
    public void setFontManager(FragmentLauncher manager) { this.fontManager = manager; }

    /** The user-service bridge, by the names the sign-in callers use. */
    public UserServiceBridge getLoginService() { return shelfManager; }
    /**
     * getLoginService, getLoginTrigger and getBravoRioService all return shelfManager, so one
     * setShelfManager call changes what all three and getShelfManager give back.
     */
    public UserServiceBridge getLoginTrigger() { return shelfManager; }
    public UserServiceBridge getBravoRioService() { return shelfManager; }

    /** The camera, image preview and result handling of the settings manager. */
    public PageNavigator getPictureService() { return settingsManager; }
    /**
     * Nothing is stored for this: each call asks ServiceLocator's shared instance for its current
     * router service.
     */
    public ServiceLocator.RouterService getRouterService() { return ServiceLocator.getInstance().getRouterService(); }

    /** The host and login providers that ProtocolManager holds. */
    public HostProvider getAppHost() { return ProtocolManager.getInstance().getHostProvider(); }
    /**
     * Like getAppHost, this fetches from ProtocolManager's shared instance at call time instead of
     * caching, so it returns whatever that manager holds then.
     */
    public LoginProvider getLoginProvider() { return ProtocolManager.getInstance().getLoginProvider(); }
}
