package account;

import android.app.Activity;
import android.content.Context;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;

import java.util.Map;

import stats2.ActivityCallback;
import stats2.ProtocolManager;

/**
 * The modules' way to the host app: its context and pages, the signed-in account, statistics, the
 * image loader and the activity hooks. The app registers its implementation of {@link Services}
 * at start (WKApplication); every getter below hands out that one object under the name its caller
 * uses. The image loader and the activity hooks are the ones registered with ProtocolManager.
 */
public class AccountManager {

    /** The host app: contexts, the current page, routes, request parameters and local books. */
    public interface AppProvider {
        Context getAppContext();

        Context getContext();

        Context getCurrentContext();

        Activity getActivity();

        Activity getCurrentActivity();

        /** The Activity of the open reader, or null when no reader is open. */
        Activity getReaderActivity();

        void openUrl(Activity activity, String url);

        void openRouter(Activity activity, String url);

        void openScheme(Activity activity, String url);

        void open(Activity activity, String url);

        void route(Activity activity, String url);

        void dispatch(Context context, String url);

        /** The common request parameters joined as a query string. */
        String buildCommonParams(boolean withSign);

        String getCommonParams(boolean withSign);

        String getCommonParams();

        Map<String, String> getRequestParams();

        void reportSslError(int primaryError, String certificate, String url);

        int getBookCount(String wkId, String path, String folderId);

        void insertBook(WenkuBook book);

        void deleteBook(String wkId, String copyDocId, boolean removeFile, int cacheSource);

        /** "1" or "0": how the reader shows the book with this id. */
        String getReaderSetting(String wkId);

        void download(Context context, WenkuBook book, String source, int cacheSource);

        void openDoc(Context context, WenkuBook book, String source, int pptFlag);

        void notifyDataChanged();

        boolean isDocSetShown(boolean inReader);

        /** True when an exit dialog was shown instead of closing the reader. */
        boolean showExitDialog(Activity activity);

        boolean isReadInterceptEnabled();

        void onPlayerResumed();

        void onMessageTabVisible();

        void refresh();

        boolean isLogin();
    }

    /** The signed-in account, as the sign-in service reports it. */
    public interface UserAccount {
        boolean isLogin();

        boolean isLoggedIn();

        String getUid();

        String getUserName();
    }

    /** Statistics: an action with its key/value pairs. */
    public interface Statistics {
        void addAct(String action, Object... keyValues);

        void addStat(String event, int labelResId, int count);
    }

    public interface Services extends AppProvider, UserAccount, Statistics {
    }

    private static final AccountManager INSTANCE = new AccountManager();

    private volatile Services services;

    public static AccountManager get() {
        return getInstance();
    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public void setServices(Services services) {
        this.services = services;
    }

    public Services getServices() {
        return services;
    }

    // The host app, under the names the modules use.
    public AppProvider getAppProvider() { return services; }
    public AppProvider getAppService() { return services; }
    public AppProvider getContextProvider() { return services; }
    public AppProvider getCommonService() { return services; }
    public AppProvider getProvider() { return services; }
    public AppProvider getEnvironment() { return services; }
    public AppProvider getApp() { return services; }
    public AppProvider getBaseProvider() { return services; }
    public AppProvider getService() { return services; }
    public AppProvider getAccountState() { return services; }
    public AppProvider getAccountInfo() { return services; }
    public AppProvider getBaseApi() { return services; }
    public AppProvider getHostInterface() { return services; }
    public AppProvider getAppHost() { return services; }
    public AppProvider getAppModule() { return services; }
    public AppProvider getHost() { return services; }
    public AppProvider getAppInfo() { return services; }
    public AppProvider getAppInterface() { return services; }
    public AppProvider getAppComponent() { return services; }
    public AppProvider getComponent() { return services; }
    public AppProvider getParamsService() { return services; }
    public AppProvider getRouter() { return services; }
    public AppProvider getSchemeRouter() { return services; }
    public AppProvider getDispatcher() { return services; }
    public AppProvider webService() { return services; }
    public AppProvider getSslReporter() { return services; }
    public AppProvider getDownloadService() { return services; }
    public AppProvider getDocOpener() { return services; }
    public AppProvider getDataManager() { return services; }
    public AppProvider getDocSetService() { return services; }
    public AppProvider getListener() { return services; }
    public AppProvider getConfig() { return services; }

    // The signed-in account.
    public UserAccount getUserService() { return services; }
    public UserAccount getLoginService() { return services; }
    public UserAccount getUserInfo() { return services; }
    public UserAccount getAccountService() { return services; }
    public UserAccount getAccount() { return services; }
    public UserAccount getUser() { return services; }
    public UserAccount getLoginInfo() { return services; }
    public UserAccount getLoginHelper() { return services; }
    public UserAccount getLoginManager() { return services; }
    public UserAccount getLoginProvider() { return services; }
    public UserAccount getMember() { return services; }
    public UserAccount getUserProvider() { return services; }
    public UserAccount getUserState() { return services; }
    public UserAccount getCurrentAccount() { return services; }
    public UserAccount getUserSession() { return services; }
    public UserAccount getLoginState() { return services; }

    // Statistics.
    public Statistics getStatistics() { return services; }
    public Statistics getStatisticsService() { return services; }
    public Statistics getStatService() { return services; }
    public Statistics getStatisticService() { return services; }
    public Statistics getStatsService() { return services; }
    public Statistics getStatisticsApi() { return services; }
    public Statistics getReporter() { return services; }
    public Statistics getActReporter() { return services; }
    public Statistics getActLogger() { return services; }
    public Statistics getActService() { return services; }
    public Statistics getLogManager() { return services; }
    public Statistics getStatManager() { return services; }

    public ImageLoaderProtocol getImageLoader() {
        return ProtocolManager.getInstance().getImageLoader();
    }

    public ActivityCallback getActivityLifecycle() {
        return ProtocolManager.getInstance().getActivityCallback();
    }
}
