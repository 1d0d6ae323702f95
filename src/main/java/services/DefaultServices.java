package services;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.BravoRioH5ParamEntity;
import com.baidu.chengpian.uniformcomponent.model.BravoRioTransEntity;
import com.baidu.chengpian.uniformcomponent.model.IconList;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;

import com.baidu.chengpian.uniformbusinesscomponent.model.CollectDataEntity;
import com.baidu.chengpian.uniformcomponent.database.ViewHistoryDBModel;
import com.baidu.chengpian.uniformcomponent.listener.ViewHistoryListener;
import com.baidu.chengpian.uniformcomponent.model.bean.AudioHistoryEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.DocBrowseEntity;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.datalib.list.entity.MediaBrowseResponse;
import com.baidu.datalib.list.entity.MediaItemEntity;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import account.AccountManager;
import app.account.ServiceRegistry;
import app.base.AiCheckBase;
import app.mivizo.StatusManager;
import app.tab2.StateListener;
import app.usercenter.impl.UserCenterServiceImpl;
import com.baidu.chengpian.usercenter.wkb.model.OrderRepository;
import datalib.api.DocLibApi;
import history.ViewHistoryManager;
import sourcedoc.SourceDocRequester;
import app.bookinfo.BookInfoProvider;
import app.clipboard.SchemeRouter;
import app.commondialog.UserStateManager;
import app.h5.H5Navigator;
import book.BookManager;
import common.ResponseCallback;
import service.passport.utils.PassportManager;
import stats2.HostProvider;
import stats2.ProtocolManager;
import stats2.ResultCallback;

/**
 * The app's implementation of the services that ServiceLocator hands out. Pages open through the
 * app's router, H5 navigator and pay page; sign-in goes to PassportManager and is reported to the
 * registered login listeners; local books come from the book table. Requests that act on the
 * signed-in account (collections, conversions, histories, wallet) fail while nobody is signed in.
 */
public class DefaultServices implements ServiceLocator.Services {
    private static final String TAG = "DefaultServices";
    private static final int NOT_SIGNED_IN = -1;
    private static final int NO_SERVICE = -2;

    /** Told of every login result and logout. */
    public final CopyOnWriteArrayList<ILoginListener> loginListeners = new CopyOnWriteArrayList<ILoginListener>();
    /** Told when something the modules show changed: "folder", "note", "tasks", "bookshelf"… */
    public final CopyOnWriteArrayList<ChangeListener> changeListeners = new CopyOnWriteArrayList<ChangeListener>();
    /** Callbacks that registered to hear about the next login. */
    public final CopyOnWriteArrayList<Object> loginCallbacks = new CopyOnWriteArrayList<Object>();
    /** Parameters the reader and the pay pages are opened with (from_type, source…). */
    public final Map<String, String> extras = new ConcurrentHashMap<String, String>();
    /** The source of the import each kind (voice, link, pc) was last prepared with. */
    public final Map<String, Integer> importSources = new ConcurrentHashMap<String, Integer>();

    public interface ChangeListener {
        void onChanged(String what);
    }

    private final ILoginListener loginDispatcher = new ILoginListener() {
        @Override
        public void onLoginSuccess(int source) {
            for (ILoginListener listener : loginListeners) {
                listener.onLoginSuccess(source);
            }
            for (Object callback : loginCallbacks) {
                answer(callback, true, source);
            }
            loginCallbacks.clear();
        }

        @Override
        public void onLoginFailed() {
            for (ILoginListener listener : loginListeners) {
                listener.onLoginFailed();
            }
            for (Object callback : loginCallbacks) {
                answer(callback, false, NOT_SIGNED_IN);
            }
            loginCallbacks.clear();
        }

        @Override
        public void onLogoutSuccess() {
            for (ILoginListener listener : loginListeners) {
                listener.onLogoutSuccess();
            }
        }
    };

    // ---- helpers

    private static boolean signedIn() {
        return PassportManager.getInstance().isLoggedIn();
    }

    private static Activity activityOf(Context context) {
        return context instanceof Activity ? (Activity) context : WKApplication.currentActivity();
    }

    private void startLoginFor(Activity activity) {
        PassportManager.getInstance().startLogin(activity != null ? activity : WKApplication.currentActivity(),
                loginDispatcher);
    }

    private static void routeUrl(Activity activity, String url) {
        HostProvider host = ProtocolManager.getInstance().getHostProvider();
        if (host != null && !TextUtils.isEmpty(url)) {
            host.openUrl(activity != null ? activity : WKApplication.currentActivity(), url);
        }
    }

    private static void openH5(Context context, String title, String url) {
        if (context != null && !TextUtils.isEmpty(url)) {
            H5Navigator.startH5(context, title == null ? "" : title, url);
        }
    }

    /** Opens the app's pay page for one of the pay, VIP or purchase entries. */
    private void openPayPage(Context context, String page, String source, boolean showDialog, boolean fromReader) {
        HostProvider host = ProtocolManager.getInstance().getHostProvider();
        if (context == null || host == null) {
            return;
        }
        Bundle data = new Bundle();
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            data.putString(entry.getKey(), entry.getValue());
        }
        data.putString("page", page);
        data.putString("source", source == null ? "" : source);
        data.putBoolean("show_dialog", showDialog);
        data.putBoolean("from_reader", fromReader);
        host.openPayPage(context, data);
    }

    /** Starts an Activity of the app by class name; false when it isn't there. */
    private static boolean startPage(Context context, String className, Bundle extras) {
        if (context == null) {
            return false;
        }
        try {
            Class.forName(className);
        } catch (Throwable e) {
            Log.w(TAG, className + " not available");
            return false;
        }
        Intent intent = new Intent().setClassName(context, className);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    private static Bundle bundle(String key, String value) {
        Bundle extras = new Bundle();
        extras.putString(key, value);
        return extras;
    }

    /**
     * Answers a callback of any of the kinds the modules pass: common.ResponseCallback,
     * stats2.ResultCallback, IBasicDataLoadListener, or another class with onSuccess / onError
     * (onFailed) taking a code and a value, or an onSuccess taking the value alone.
     */
    @SuppressWarnings("unchecked")
    static void answer(Object callback, boolean success, Object data) {
        if (callback == null) {
            return;
        }
        int code = data instanceof Integer ? (Integer) data : 0;
        if (callback instanceof ResponseCallback) {
            if (success) {
                ((ResponseCallback) callback).onSuccess(code, data);
            } else {
                ((ResponseCallback) callback).onError(code, data);
            }
        } else if (callback instanceof ResultCallback) {
            if (success) {
                ((ResultCallback) callback).onSuccess(code, data);
            } else {
                ((ResultCallback) callback).onError(code, data);
            }
        } else if (callback instanceof account.LoginResult) {
            if (success) {
                ((account.LoginResult) callback).call();
            }
        } else if (callback instanceof IBasicDataLoadListener) {
            if (success) {
                ((IBasicDataLoadListener<Object, Object>) callback).onSuccess(data);
            } else {
                ((IBasicDataLoadListener<Object, Object>) callback).onFailed(code, String.valueOf(data));
            }
        } else {
            for (Method method : callback.getClass().getMethods()) {
                String name = method.getName();
                boolean wanted = success ? "onSuccess".equals(name) : "onError".equals(name) || "onFailed".equals(name);
                Class<?>[] types = method.getParameterTypes();
                boolean withCode = types.length == 2 && types[0] == int.class && types[1].isInstance(data);
                // Listeners of the one-value form (onSuccess(Object)) hear the value alone.
                boolean valueOnly = success && types.length == 1 && types[0].isInstance(data);
                if (wanted && (withCode || valueOnly)) {
                    try {
                        method.setAccessible(true);
                        if (withCode) {
                            method.invoke(callback, code, data);
                        } else {
                            method.invoke(callback, data);
                        }
                    } catch (Throwable e) {
                        Log.w(TAG, "callback failed", e);
                    }
                    return;
                }
            }
        }
    }

    /**
     * A request on the signed-in account for which the tree holds no request class or path:
     * without an account it fails as "not signed in", with one as "no service".
     */
    private static void accountRequest(Object callback, String what) {
        if (!signedIn()) {
            answer(callback, false, NOT_SIGNED_IN);
            return;
        }
        Log.w(TAG, what + ": no request for it in this build");
        answer(callback, false, NO_SERVICE);
    }

    /** Whether a request on the account may go out; without an account the callback hears so. */
    private static boolean mayRequest(Object callback) {
        if (signedIn()) {
            return true;
        }
        answer(callback, false, NOT_SIGNED_IN);
        return false;
    }

    /** Hands a network answer (stats2.ResultCallback form) on to a callback of any kind. */
    private static AiCheckBase forward(final Object callback) {
        return new AiCheckBase() {
            @Override
            public void onSuccess(int code, Object data) {
                answer(callback, true, data);
            }

            @Override
            public void onError(int code, Object data) {
                answer(callback, false, code);
            }
        };
    }

    /** The book of one entry of the server's document lists (collections, imports, downloads). */
    static WenkuBook bookOf(CollectDataEntity.DataEntity.ListEntity entry) {
        WenkuBook book = new WenkuBook(entry.mDocId, entry.mTitle, entry.mLocalFilePath);
        try {
            book.mExtName = FileTypeUtils.getExtensionName(Integer.parseInt(entry.mType));
        } catch (Exception e) {
            book.mExtName = "";
        }
        book.mUrl = entry.mUrl;
        book.mUrlId = entry.mUrlId;
        book.mUid = entry.mUid;
        book.mCoverUrl = !TextUtils.isEmpty(entry.mThumbUrl) ? entry.mThumbUrl : entry.mCover;
        book.mSize = parseInt(entry.mSize);
        book.mPageNum = parseInt(entry.mPage);
        book.mFreePage = entry.mFreePage;
        book.mSrcType = entry.mSrcType;
        book.pptUrls = entry.pptUrls;
        // Type 1: known by id only; 2: by id and a file on this device.
        book.mType = TextUtils.isEmpty(book.mPath) ? 1 : 2;
        return book;
    }

    /** The book of one entry of the server's reading history (its time in seconds or ms). */
    static WenkuBook bookOf(DocBrowseEntity.DocItemEntity entry) {
        WenkuBook book = new WenkuBook(entry.docId, entry.title, "");
        try {
            book.mExtName = FileTypeUtils.getExtensionName(Integer.parseInt(entry.type));
        } catch (Exception e) {
            book.mExtName = "";
        }
        book.mUrl = entry.url;
        book.mCoverUrl = entry.thumbUrl;
        book.mSize = parseInt(entry.size);
        book.mPageNum = parseInt(entry.pageNum);
        book.pptUrls = entry.pageUrls;
        book.mMyDoc = "1".equals(entry.mydoc);
        long time = parseLong(entry.time);
        book.mReadingTime = time > 0 && time < 100000000000L ? time * 1000 : time;
        book.mType = 1;
        return book;
    }

    /** The book of one locally stored read. */
    static WenkuBook bookOf(ViewHistoryDBModel model) {
        WenkuBook book = new WenkuBook(model.mWkId, model.mTitle, model.mPath);
        book.mExtName = model.mExtName;
        book.mEncoding = model.mEncoding;
        book.mProgress = model.mProgress;
        book.mPosition = model.mPosition;
        book.mPageNum = model.mPageNum;
        book.mSize = model.mSize;
        book.mReadingTime = model.mReadintTime;
        book.isRead = true;
        book.isLocal = TextUtils.isEmpty(model.mWkId);
        // Type 0: a file only; 1: an id only; 2: both.
        book.mType = TextUtils.isEmpty(book.mWkId) ? 0 : TextUtils.isEmpty(book.mPath) ? 1 : 2;
        return book;
    }

    private static int parseInt(String value) {
        try {
            return value == null ? 0 : (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long parseLong(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void changed(String what) {
        for (ChangeListener listener : changeListeners) {
            listener.onChanged(what);
        }
    }

    private static void openBravoRio(Activity activity, Object entity) {
        if (activity != null && entity != null) {
            SchemeRouter.openBravoRio(JSON.parseObject(JSON.toJSONString(entity), HashMap.class), activity);
        }
    }

    // ---- sign-in

    @Override
    public void login(Activity activity, int source) {
        startLoginFor(activity);
    }

    @Override
    public void startLogin(Activity activity, int source) {
        startLoginFor(activity);
    }

    @Override
    public void gotoLogin(Activity activity, int source) {
        startLoginFor(activity);
    }

    @Override
    public void openLogin(Activity activity, int source) {
        startLoginFor(activity);
    }

    @Override
    public void requestLogin(Activity activity, int source) {
        startLoginFor(activity);
    }

    @Override
    public void openLoginPage(Activity activity, int source) {
        startLoginFor(activity);
    }

    @Override
    public void toLogin(Activity activity) {
        startLoginFor(activity);
    }

    @Override
    public void showLoginPanel(Context context, boolean showDialog, boolean fromReader, String source) {
        startLoginFor(activityOf(context));
    }

    @Override
    public void addLoginListener(ILoginListener listener) {
        if (listener != null) {
            loginListeners.addIfAbsent(listener);
        }
    }

    @Override
    public void registerLoginListener(ILoginListener listener) {
        addLoginListener(listener);
    }

    @Override
    public void removeLoginListener(ILoginListener listener) {
        loginListeners.remove(listener);
    }

    @Override
    public void unregisterLoginListener(ILoginListener listener) {
        removeLoginListener(listener);
    }

    /** Asks to hear about the next login through the given callback. */
    @Override
    public void register(Object callback) {
        if (callback != null) {
            loginCallbacks.addIfAbsent(callback);
        }
    }

    @Override
    public void registerCallback(Object callback) {
        register(callback);
    }

    @Override
    public String getUid() {
        return PassportManager.getInstance().getUid();
    }

    @Override
    public void refreshUserInfo() {
        PassportManager.getInstance().resyncSession();
    }

    @Override
    public boolean isNewUser() {
        return UserStateManager.getInstance().newUser;
    }

    // ---- routes and web pages

    @Override
    public void openUrl(Activity activity, String url) {
        routeUrl(activity, url);
    }

    @Override
    public void openRouter(Activity activity, String url) {
        routeUrl(activity, url);
    }

    @Override
    public void route(Activity activity, String url) {
        routeUrl(activity, url);
    }

    @Override
    public void openRoute(Activity activity, String url) {
        routeUrl(activity, url);
    }

    @Override
    public void openScheme(Activity activity, String url) {
        routeUrl(activity, url);
    }

    @Override
    public void openWebPage(Activity activity, String url) {
        openH5(activity, "", url);
    }

    @Override
    public void openWebPage(Context context, String title, String url, int fromType, int headerType) {
        if (context != null && !TextUtils.isEmpty(url)) {
            H5Navigator.startH5WithFromType(context, title, url, fromType, headerType);
        }
    }

    @Override
    public void openWebPage(Context context, String title, String url, int fromType, boolean showTitle) {
        openWebPage(context, title, url, fromType, showTitle ? 1 : 0);
    }

    @Override
    public void openWebPage(Activity activity, String title, String url, boolean showTitle) {
        if (activity != null && !TextUtils.isEmpty(url)) {
            H5Navigator.startUrlH5(activity, title, url, showTitle);
        }
    }

    @Override
    public void openPay(Context context, String title, String url, int fromType, int headerType) {
        openWebPage(context, title, url, fromType, headerType);
    }

    @Override
    public void openShop(Context context, String name, String url) {
        openH5(context, name, url);
    }

    @Override
    public String getCurrentTab() {
        String tab = extras.get("tab");
        return tab != null ? tab : "";
    }

    @Override
    public String getTabType() {
        return getCurrentTab();
    }

    @Override
    public void search(Context context, String keyword, String from) {
        if (context != null) {
            H5Navigator.startKeywordSearch(context, keyword, from);
        }
    }

    @Override
    public void startSearch(Context context, String keyword, String from) {
        search(context, keyword, from);
    }

    @Override
    public void onSearchClick() {
        Activity activity = WKApplication.currentActivity();
        if (activity != null) {
            H5Navigator.startKeywordSearch(activity, "", "search_box");
        }
    }

    @Override
    public void openClassification(Context context) {
        if (context != null) {
            H5Navigator.startClassify(context, 0, new ArrayList<WenkuItem>());
        }
    }

    @Override
    public void openBravoRio(Activity activity, BravoRioTransEntity entity) {
        openBravoRio(activity, (Object) entity);
    }

    @Override
    public void openBravoRio(Activity activity, BravoRioH5ParamEntity entity) {
        openBravoRio(activity, (Object) entity);
    }

    @Override
    public void showBravoRio(Activity activity, BravoRioH5ParamEntity entity) {
        openBravoRio(activity, (Object) entity);
    }

    // ---- pay, VIP and purchase pages

    @Override
    public void openPayPage(Context context, boolean showDialog, boolean fromReader, String source) {
        openPayPage(context, "pay", source, showDialog, fromReader);
    }

    @Override
    public void openVipPayPage(Context context, boolean showDialog, boolean fromReader, String source) {
        openPayPage(context, "vip_pay", source, showDialog, fromReader);
    }

    @Override
    public void openDownloadPage(Context context, boolean showDialog, boolean fromReader, String source) {
        openPayPage(context, "download", source, showDialog, fromReader);
    }

    @Override
    public void sendToPc(Context context, boolean showDialog, boolean fromReader, String source) {
        openPayPage(context, "send_to_pc", source, showDialog, fromReader);
    }

    @Override
    public void launch(Context context, boolean showDialog, boolean fromReader, String source) {
        openPayPage(context, "send_to_pc", source, showDialog, fromReader);
    }

    /** Opens the reader's pay entry again for the current book. */
    @Override
    public void reloadReader(Context context, boolean showDialog, boolean fromReader, String source) {
        openPayPage(context, "reader", source, showDialog, fromReader);
    }

    @Override
    public void openPayPage(Context context, String source, String action) {
        openPayPage(context, "pay", source + "|" + action, false, false);
    }

    @Override
    public void openVipPayPage(Context context, String source, String action) {
        openPayPage(context, "vip_pay", source + "|" + action, false, false);
    }

    @Override
    public void openVipPurchase(Context context, String source, String action) {
        openPayPage(context, "vip_pay", source + "|" + action, false, false);
    }

    @Override
    public void openVipPay(Context context, String source, String action) {
        openPayPage(context, "vip_pay", source + "|" + action, false, false);
    }

    @Override
    public void showVipPay(Context context, String source, String action) {
        openPayPage(context, "vip_pay", source + "|" + action, true, false);
    }

    @Override
    public void openVipPage(Context context, String source, String action) {
        openPayPage(context, "vip", source + "|" + action, false, false);
    }

    @Override
    public void gotoVip(Context context, String source, String action) {
        openVipPage(context, source, action);
    }

    @Override
    public void openTitlePage(Context context, String source, String action) {
        openPayPage(context, "vip", source + "|" + action, false, true);
    }

    @Override
    public void openRechargePage(Context context, String source, String action) {
        openPayPage(context, "recharge", source + "|" + action, false, false);
    }

    @Override
    public void openRenewPage(Context context, String source) {
        openPayPage(context, "renew", source, false, false);
    }

    @Override
    public void openBannerPage(Context context, String source) {
        openPayPage(context, "renew", source, false, true);
    }

    @Override
    public void openMemberCardPage(Context context, WenkuBook book, Object cardData, String bookJson) {
        openPayPage(context, "member_card", book == null ? "" : book.mWkId, false, true);
    }

    @Override
    public void showDocPurchase(Context context, WenkuBook book) {
        openPayPage(context, "doc_purchase", book == null ? "" : book.mWkId, true, true);
    }

    @Override
    public void openDocPurchase(Context context, WenkuBook book) {
        showDocPurchase(context, book);
    }

    @Override
    public void openSaleDoc(Context context, WenkuBook book) {
        showDocPurchase(context, book);
    }

    @Override
    public void buyDoc(Context context, WenkuBook book) {
        showDocPurchase(context, book);
    }

    @Override
    public void pay(Activity activity, String source, String title, String subject, Object payInfo) {
        openPayPage(activity, "pay", source, false, false);
    }

    /** Nobody is a VIP member without a pay service: every check answers false. */
    @Override
    public void checkVipStatus(Object callback) {
        answer(callback, true, Boolean.FALSE);
    }

    @Override
    public void checkVipState(Object callback) {
        checkVipStatus(callback);
    }

    @Override
    public void queryVipStatus(Object callback) {
        checkVipStatus(callback);
    }

    @Override
    public void refreshVipInfo(Object callback) {
        checkVipStatus(callback);
    }

    @Override
    public void refreshVipInfo() {
        changed("vip");
    }

    @Override
    public void init(Context context) {
        refreshVipInfo();
    }

    @Override
    public void onVipOpened(Context context, boolean opened) {
        if (opened) {
            refreshVipInfo();
        }
    }

    @Override
    public void dismissDialog() {
        changed("vip_dialog");
    }

    @Override
    public void requestWalletInfo(Object callback) {
        // The wallet's orders request; its answer reaches the callback as a UserData (coin balance).
        if (mayRequest(callback)) {
            new OrderRepository().loadOrders(new UserCenterServiceImpl.WkbOrderCallback(null, forward(callback)));
        }
    }

    @Override
    public void onPayDialogClosed() {
        changed("pay_dialog");
    }

    @Override
    public Dialog createRechargeVipTipDialog(Activity activity, String source, Object vipInfo) {
        if (activity == null) {
            return null;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setTitle(source);
        return dialog;
    }

    @Override
    public void updateRechargeVipTipDialog(Dialog dialog, String source, Object vipInfo) {
        if (dialog != null) {
            dialog.setTitle(source);
        }
    }

    // ---- the reader and its parameters

    @Override
    public WenkuBook getCurrentBook() {
        return BookManager.getInstance().getCurrentBook();
    }

    @Override
    public void setExtra(String key, String value) {
        if (key != null) {
            extras.put(key, value == null ? "" : value);
        }
    }

    @Override
    public void setParam(String key, String value) {
        setExtra(key, value);
    }

    @Override
    public void putStatisticsParam(String key, String value) {
        setExtra(key, value);
    }

    @Override
    public String getString(String key) {
        return extras.get(key);
    }

    /** Opens a book that has a local file; false when the book can't be opened. */
    @Override
    public boolean openBook(Context context, WenkuBook book, boolean fromReader) {
        if (book == null || TextUtils.isEmpty(book.mPath) || !new File(book.mPath).exists()) {
            return false;
        }
        AccountManager.Services services = AccountManager.getInstance().getServices();
        if (services == null) {
            return false;
        }
        BookManager.getInstance().setCurrentBook(book);
        services.openDoc(context, book, extras.get("from_type"), 0);
        return true;
    }

    @Override
    public void openBook(Activity activity, WenkuBook book) {
        openBook((Context) activity, book, false);
    }

    @Override
    public void openDocument(Context context, WenkuBook book) {
        openBook(context, book, false);
    }

    @Override
    public void openAigcAction(Context context, String action, String text) {
        setExtra("aigc_action", action);
        setExtra("aigc_text", text);
        openPayPage(context, "aigc", action, false, true);
    }

    @Override
    public void startWriting(Context context, String type, String source, String query, String from) {
        setExtra("aigc_query", query);
        openPayPage(context, "aigc_" + type, source + "|" + from, false, false);
    }

    @Override
    public void onSpeechMenuClick() {
        changed("speech");
    }

    @Override
    public void handleBlackListResponse(Activity activity, int type, int code) {
        Log.w(TAG, "blocked: type " + type + ", code " + code);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public void addFloatingWindow(WenkuBook book) {
        if (book != null) {
            setExtra("floating_doc", book.mWkId);
            changed("floating");
        }
    }

    @Override
    public void addNote(String wkId, String title, String type, String text, Object callback) {
        if (!signedIn()) {
            answer(callback, false, NOT_SIGNED_IN);
            return;
        }
        changed("note");
        answer(callback, true, wkId);
    }

    @Override
    public void openToolMenu(Activity activity, String source, WenkuBook book) {
        openPayPage(activity, "tools", source, false, true);
    }

    @Override
    public void queryToolState(Object callback) {
        answer(callback, true, Boolean.FALSE);
    }

    @Override
    public boolean hasOfflineCopy(String wkId) {
        return getBookCount(wkId, "", "") > 0;
    }

    // ---- documents and local books

    @Override
    public int getDocState(WenkuBook book) {
        return book != null && book.mHasPaid ? 1 : 0;
    }

    @Override
    public boolean canEdit(WenkuBook book) {
        return book != null && !TextUtils.isEmpty(book.mPath) && new File(book.mPath).exists();
    }

    @Override
    public boolean canEditDoc(WenkuBook book) {
        return canEdit(book);
    }

    @Override
    public boolean isEditable(WenkuBook book) {
        return canEdit(book);
    }

    @Override
    public boolean isReaderFileExist(WenkuBook book, String deleteFlag) {
        return canEdit(book);
    }

    @Override
    public List<WenkuItem> getLocalBooks() {
        List<WenkuItem> books = BookInfoProvider.getInstance().queryBooks(null, null);
        return books != null ? books : Collections.<WenkuItem>emptyList();
    }

    @Override
    public void reloadLocalBooks() {
        changed("bookshelf");
    }

    @Override
    public int getBookCount(String wkId, String path, String folderId) {
        AccountManager.Services services = AccountManager.getInstance().getServices();
        return services != null ? services.getBookCount(wkId, path, folderId) : 0;
    }

    @Override
    public void addLocalFile(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return;
        }
        AccountManager.Services services = AccountManager.getInstance().getServices();
        if (services != null && services.getBookCount("", path, "") == 0) {
            WenkuBook book = new WenkuBook();
            book.mPath = path;
            String name = new File(path).getName();
            int dot = name.lastIndexOf('.');
            book.mTitle = dot > 0 ? name.substring(0, dot) : name;
            book.mExtName = dot > 0 ? name.substring(dot + 1) : "";
            services.insertBook(book);
        }
    }

    @Override
    public void deleteBook(WenkuBook book, boolean removeFile) {
        if (book == null) {
            return;
        }
        AccountManager.Services services = AccountManager.getInstance().getServices();
        if (services != null) {
            services.deleteBook(book.mWkId, book.mCopyDocId, removeFile, 0);
        }
        if (removeFile && !TextUtils.isEmpty(book.mPath)) {
            new File(book.mPath).delete();
        }
    }

    @Override
    public void removeBook(String wkId) {
        AccountManager.Services services = AccountManager.getInstance().getServices();
        if (services != null) {
            services.deleteBook(wkId, "", false, 0);
        }
    }

    @Override
    public String getDownloadFlag(String wkId) {
        return getBookCount(wkId, "", "") > 0 ? "1" : "0";
    }

    @Override
    public void updateBookState(int state, String wkId) {
        setExtra("book_state_" + wkId, String.valueOf(state));
        changed("bookshelf");
    }

    @Override
    public void updateBookItem(List<WenkuBookItem> items, int position) {
        changed("bookshelf");
    }

    @Override
    public ArrayList<WenkuBookItem> convertToBookItems(List<?> entries) {
        ArrayList<WenkuBookItem> items = new ArrayList<WenkuBookItem>();
        if (entries != null) {
            for (Object entry : entries) {
                if (entry instanceof WenkuBookItem) {
                    items.add((WenkuBookItem) entry);
                } else if (entry instanceof WenkuBook) {
                    items.add(new WenkuBookItem((WenkuBook) entry));
                } else if (entry instanceof CollectDataEntity.DataEntity.ListEntity) {
                    items.add(new WenkuBookItem(bookOf((CollectDataEntity.DataEntity.ListEntity) entry)));
                }
            }
        }
        return items;
    }

    @Override
    public void clearCache(String path) {
        if (!TextUtils.isEmpty(path)) {
            File cache = new File(path + ".cache");
            if (cache.exists()) {
                cache.delete();
            }
        }
    }

    @Override
    public void showDocConvert(Activity activity, WenkuBook book) {
        openPayPage(activity, "doc_convert", book == null ? "" : book.mWkId, false, true);
    }

    @Override
    public void openDocConvert(Activity activity, WenkuBook book) {
        showDocConvert(activity, book);
    }

    @Override
    public void convertBook(Activity activity, WenkuBook book) {
        showDocConvert(activity, book);
    }

    @Override
    public void openFormatConversion(Activity activity, WenkuBook book) {
        showDocConvert(activity, book);
    }

    @Override
    public void printDoc(Context context, WenkuBook book) {
        openPayPage(context, "print", book == null ? "" : book.mWkId, false, true);
    }

    @Override
    public void openPrint(Context context, WenkuBook book) {
        printDoc(context, book);
    }

    @Override
    public void share(Activity activity, WenkuBook book, int type) {
        if (activity == null || book == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, book.mTitle)
                .putExtra(Intent.EXTRA_TEXT, book.mTitle + (TextUtils.isEmpty(book.mUrl) ? "" : " " + book.mUrl));
        activity.startActivity(Intent.createChooser(intent, book.mTitle));
    }

    @Override
    public void shareText(Activity activity, WenkuBook book, Object callback) {
        share(activity, book, 0);
        answer(callback, activity != null && book != null, 0);
    }

    @Override
    public void showSharePopup(Activity activity, View anchor, String imagePath, Object dismissListener, int from) {
        if (activity == null || TextUtils.isEmpty(imagePath)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        activity.startActivity(Intent.createChooser(intent, null));
    }

    @Override
    public void onEvent(Activity activity, Object event, int code) {
        changed("event_" + code);
    }

    // ---- requests on the signed-in account

    @Override
    public void addToCollection(String wkId, IBasicDataLoadListener listener) {
        collectDocs(wkId, listener);
    }

    @Override
    public void removeFromCollection(String wkId, IBasicDataLoadListener listener) {
        deleteCollect(wkId, listener);
    }

    @Override
    public void fenreVik(String docId, IBasicDataLoadListener listener) {
        collectDocs(docId, listener);
    }

    @Override
    public void uncollectDoc(String docId, IBasicDataLoadListener listener) {
        deleteCollect(docId, listener);
    }

    /** The collection list's item menu collects the document (its first entry). */
    @Override
    public void changeCollectState(String wkId, IBasicDataLoadListener listener) {
        collectDocs(wkId, listener);
    }

    @Override
    public void reqCollectFile(String docId, IBasicDataLoadListener listener) {
        collectDocs(docId, listener);
    }

    /** One page of the documents downloaded on the account (the PC download list), from offset page. */
    @Override
    public void loadCollectData(int page, int pageSize, IBasicDataLoadListener listener) {
        if (mayRequest(listener)) {
            docmanager.DocManager.getInstance().loadDownloadListPaged(page, pageSize, listener);
        }
    }

    @Override
    public void deleteDocs(String wkIds, IBasicDataLoadListener listener) {
        if (mayRequest(listener)) {
            docmanager.DocManager.getInstance().deleteDocs(wkIds, listener);
        }
    }

    /** The tree holds no request class or path for converting an imported document on the server. */
    @Override
    public void convertDoc(String wkId, IBasicDataLoadListener listener) {
        accountRequest(listener, "convert");
    }

    /** The tree holds no request class or path for converting an imported document on the server. */
    @Override
    public void requestConvert(String wkId, IBasicDataLoadListener listener) {
        accountRequest(listener, "convert");
    }

    /** The tree holds no request class or path for the collected-course list. */
    @Override
    public void loadCollectedCourses(IBasicDataLoadListener listener) {
        accountRequest(listener, "courses");
    }

    /** The tree holds no request class or path for deleting a collected course. */
    @Override
    public void deleteCollectedCourse(String courseId, Object callback) {
        accountRequest(callback, "delete course");
    }

    /** The tree holds no request class or path for the corpus (document set) history. */
    @Override
    public void loadHistories(Object listener) {
        accountRequest(listener, "corpus histories");
    }

    /** The tree holds no request class or path for deleting corpus history. */
    @Override
    public void deleteHistories(List<String> ids, Object callback) {
        accountRequest(callback, "delete corpus histories");
    }

    /** The tree holds no request class or path for deleting corpus history. */
    @Override
    public void deleteHistory(String id) {
        accountRequest(null, "delete corpus history");
    }

    @Override
    public void startUpload(Object params) {
        if (!signedIn()) {
            startLoginFor(null);
        }
    }

    @Override
    public void startAiCheck(Context context, Map<String, Object> params) {
        if (!signedIn()) {
            startLoginFor(activityOf(context));
            return;
        }
        openPayPage(context, "ai_check", String.valueOf(params), false, false);
    }

    // ---- ads, banners and activities: no ad is served

    @Override
    public void loadBanner(int position, Object callback) {
        answer(callback, false, position);
    }

    @Override
    public void checkActivityBanner(int position, Object callback) {
        answer(callback, false, position);
    }

    @Override
    public List<String> getActionList() {
        return Collections.emptyList();
    }

    @Override
    public void markCardClick() {
        setExtra("vip_card_clicked", String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void openSelectedDocs(Context context, String title, String type, String source) {
        openPayPage(context, "selected_docs", title + "|" + type + "|" + source, false, true);
    }

    @Override
    public void showSuccess(Context context, Object data, String source) {
        changed("sign_gift");
    }

    @Override
    public void showFailure(Context context) {
        changed("sign_gift_failed");
    }

    @Override
    public void openGoodsDetail(Context context, String goodsId, String source) {
        openPayPage(context, "goods", goodsId + "|" + source, false, false);
    }

    @Override
    public void openGoodsDetail(Context context, String goodsId) {
        openGoodsDetail(context, goodsId, "");
    }

    @Override
    public void openHalfScreenChat(Activity activity, Object params) {
        openPayPage(activity, "chat", String.valueOf(params), false, false);
    }

    @Override
    public void openComicPreview(Context context, Object data, String author, String source, String extra) {
        openPayPage(context, "comic", author + "|" + source, false, false);
    }

    @Override
    public void openCourse(Context context, String courseId, String source) {
        Bundle extras = bundle("course_id", courseId);
        extras.putString("source", source);
        startPage(context, "com.baidu.chengpian.h5module.course.activity.WkCourseActivity", extras);
    }

    @Override
    public void openCorpus(Context context, String corpusId) {
        openPayPage(context, "corpus", corpusId, false, false);
    }

    @Override
    public void openLocalEntrance(Context context, String source) {
        com.baidu.datalib.detail.download.WkDataLibMyDownloadActivity.startMyDownloadActivity(context, "0", source);
    }

    @Override
    public void open(Context context) {
        openLocalEntrance(context, "entry");
    }

    @Override
    public void showCollectDialog(Context context) {
        if (!signedIn()) {
            startLoginFor(activityOf(context));
        }
    }

    // ---- imports and scanning

    @Override
    public void prepareVoiceImport(int source) {
        importSources.put("voice", source);
    }

    @Override
    public void setVoiceImportSource(int source) {
        prepareVoiceImport(source);
    }

    @Override
    public void prepareLinkImport(int source) {
        importSources.put("link", source);
    }

    @Override
    public void setLinkImportSource(int source) {
        prepareLinkImport(source);
    }

    @Override
    public void preparePcImport(int source) {
        importSources.put("pc", source);
    }

    @Override
    public void setPcImportSource(int source) {
        preparePcImport(source);
    }

    private Bundle importExtras(String kind) {
        Bundle extras = new Bundle();
        Integer source = importSources.get(kind);
        extras.putInt("from_type", source == null ? 0 : source);
        return extras;
    }

    @Override
    public void startVoiceImport(Activity activity) {
        openPayPage(activity, "voice_import", String.valueOf(importSources.get("voice")), false, false);
    }

    @Override
    public void openVoiceImport(Activity activity) {
        startVoiceImport(activity);
    }

    @Override
    public void startLinkImport(Activity activity) {
        startPage(activity, "com.baidu.chengpian.importmodule.ai.link.view.LinkImportActivity", importExtras("link"));
    }

    @Override
    public void openLinkImport(Activity activity) {
        startLinkImport(activity);
    }

    @Override
    public void importLink(Activity activity, String url) {
        Bundle extras = importExtras("link");
        extras.putString("url", url);
        startPage(activity, "com.baidu.chengpian.importmodule.ai.link.view.LinkImportActivity", extras);
    }

    @Override
    public void startPcImport(Activity activity) {
        startPage(activity, "com.baidu.chengpian.importmodule.localwenku.importbook.pcimport.view.activity.PcImportActivity",
                importExtras("pc"));
    }

    @Override
    public void openPcImport(Activity activity) {
        startPcImport(activity);
    }

    @Override
    public void startImageImport(Activity activity, int source) {
        Bundle extras = new Bundle();
        extras.putInt("from_type", source);
        startPage(activity, "com.baidu.chengpian.importmodule.ai.pic.view.PicImportActivity", extras);
    }

    @Override
    public void selectImage(Activity activity, int source) {
        if (activity != null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            activity.startActivityForResult(intent, source);
        }
    }

    @Override
    public void handlePickResult(Activity activity, Uri uri) {
        if (uri != null) {
            setExtra("picked_uri", uri.toString());
            startImageImport(activity, 0);
        }
    }

    @Override
    public void startScan(Activity activity, int source) {
        Bundle extras = new Bundle();
        extras.putInt("from_type", source);
        startPage(activity, "com.baidu.chengpian.newscanmodule.main.view.activity.NewScanActivity", extras);
    }

    @Override
    public void openScan(Activity activity, int source) {
        startScan(activity, source);
    }

    @Override
    public void show(FragmentManager fragmentManager, Bundle extras) {
        Activity activity = WKApplication.currentActivity();
        if (activity != null) {
            openPayPage(activity, "voice_import", extras == null ? "" : extras.getString("source"), false, false);
        }
    }

    // ---- downloads of effect files

    @Override
    public String getFilePath(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return "";
        }
        File dir = new File(context.getFilesDir(), "afx");
        return new File(dir, Integer.toHexString(url.hashCode())).getAbsolutePath();
    }

    @Override
    public void download(Context context, String url, Object callback) {
        final String path = getFilePath(context, url);
        if (TextUtils.isEmpty(path)) {
            answer(callback, false, 0);
            return;
        }
        if (new File(path).exists()) {
            answer(callback, true, path);
            return;
        }
        final Object done = callback;
        final String from = url;
        new Thread(new Runnable() {
            @Override
            public void run() {
                File target = new File(path);
                target.getParentFile().mkdirs();
                File part = new File(path + ".part");
                try (java.io.InputStream in = new java.net.URL(from).openStream();
                     java.io.OutputStream out = new java.io.FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                } catch (Throwable e) {
                    part.delete();
                    answer(done, false, 0);
                    return;
                }
                answer(done, part.renameTo(target), path);
            }
        }).start();
    }

    // ---- change notices

    @Override
    public void notifyFolderChanged() {
        changed("folder");
    }

    @Override
    public void notifyChanged(String type) {
        changed(type);
    }

    @Override
    public void refreshTasks() {
        changed("tasks");
    }

    @Override
    public void refresh() {
        changed("bookshelf");
    }

    @Override
    public void reset() {
        changed("search");
    }
    // ---- entries the reader, document, import and home modules call

    /** The operation skin view each screen shows, while the screen has one. */
    public final Map<Activity, View> opSkinViews = new java.util.WeakHashMap<Activity, View>();

    private boolean skinCallbacksRegistered;

    /** Drops a screen's skin view once the screen is destroyed. */
    private final Application.ActivityLifecycleCallbacks skinViewCleaner = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (opSkinViews) {
                opSkinViews.remove(activity);
            }
        }
    };

    @Override
    public void requestUserInfo(Object callback) {
        // The user-info request of the user centre service; it answers with the UserInfo.
        if (!mayRequest(callback)) {
            return;
        }
        if (ServiceRegistry.getInstance().getCacheManager() != null) {
            ServiceRegistry.getInstance().getCacheManager().requestUserInfo(forward(callback));
        } else {
            answer(callback, false, NO_SERVICE);
        }
    }

    @Override
    public void routeTo(Activity activity, String url) {
        routeUrl(activity, url);
    }

    @Override
    public void openSchema(Activity activity, String url) {
        routeUrl(activity, url);
    }

    @Override
    public void openUri(Activity activity, String uri) {
        routeUrl(activity, uri);
    }

    @Override
    public void openJumpUrl(Activity activity, String url) {
        routeUrl(activity, url);
    }

    @Override
    public void openProgressUrl(Activity activity, String url) {
        routeUrl(activity, url);
    }

    @Override
    public void openRouter(Context context, String url) {
        routeUrl(activityOf(context), url);
    }

    @Override
    public void setOpSkinView(Activity activity, View skinView) {
        if (activity == null) {
            return;
        }
        synchronized (opSkinViews) {
            if (skinView == null) {
                opSkinViews.remove(activity);
            } else {
                opSkinViews.put(activity, skinView);
                if (!skinCallbacksRegistered && activity.getApplication() != null) {
                    activity.getApplication().registerActivityLifecycleCallbacks(skinViewCleaner);
                    skinCallbacksRegistered = true;
                }
            }
        }
    }

    @Override
    public void putExtra(String key, String value) {
        setExtra(key, value);
    }

    @Override
    public void putUbcParam(String key, String value) {
        setExtra(key, value);
    }

    @Override
    public void putParam(String key, String value) {
        setExtra(key, value);
    }

    @Override
    public void setStatParam(String key, String value) {
        setExtra(key, value);
    }

    @Override
    public void startDocConvert(Activity activity, WenkuBook book) {
        showDocConvert(activity, book);
    }

    @Override
    public void handleAiDocTransfer(Activity activity, WenkuBook book) {
        showDocConvert(activity, book);
    }

    @Override
    public void handleAiLinkDocTransfer(Activity activity, WenkuBook book) {
        showDocConvert(activity, book);
    }

    @Override
    public boolean openDoc(Context context, WenkuBook book, boolean fromReader) {
        return openBook(context, book, fromReader);
    }

    @Override
    public void openDocument(Activity activity, WenkuBook book, boolean fromReader) {
        openBook(activity, book, fromReader);
    }

    @Override
    public void deleteBooks(List<WenkuBook> books, Object callback) {
        if (books != null) {
            for (WenkuBook book : books) {
                deleteBook(book, false);
            }
        }
        changed("bookshelf");
        answer(callback, true, 0);
    }

    @Override
    public void deleteByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        for (WenkuItem item : getLocalBooks()) {
            if (item instanceof WenkuBookItem && ((WenkuBookItem) item).mBook != null
                    && url.equals(((WenkuBookItem) item).mBook.mUrl)) {
                deleteBook(((WenkuBookItem) item).mBook, false);
            }
        }
    }

    @Override
    public void deleteByWkId(String wkId) {
        removeBook(wkId);
    }

    @Override
    public void deleteLocalBook(WenkuBook book) {
        deleteBook(book, true);
    }

    @Override
    public void deleteLocalRecord(WenkuBook book) {
        deleteBook(book, false);
    }

    @Override
    public void deleteRecords(List<String> ids, Object callback) {
        deleteHistories(ids, callback);
    }

    @Override
    public String getDocFlag(String wkId) {
        return getDownloadFlag(wkId);
    }

    @Override
    public List<WenkuItem> getImportedItems() {
        return getLocalBooks();
    }

    @Override
    public void gotoLogin(Object fragment, Activity activity, int source) {
        startLoginFor(activity);
    }

    @Override
    public boolean isBdefOrXReaderFileExist(WenkuBook book, String type) {
        return isReaderFileExist(book, type);
    }

    /** Importing by link needs no account state, so the entry is always offered. */
    @Override
    public boolean isLinkImportEnabled() {
        return true;
    }

    @Override
    public void loadImportList(int offset, int pageSize, IBasicDataLoadListener listener) {
        if (mayRequest(listener)) {
            docmanager.DocManager.getInstance().loadTaskList(offset, pageSize, listener);
        }
    }

    @Override
    public void collectDocument(String wkId, Object callback) {
        collectDocs(wkId, callback);
    }

    /** The account's audio and video history; the listener hears the audio entries. */
    @Override
    public void loadAudioHistory(final Object listener) {
        if (!mayRequest(listener)) {
            return;
        }
        DocLibApi.getInstance().fetchMediaList(new ResultCallback() {
            @Override
            public void onSuccess(int code, Object data) {
                List<AudioHistoryEntity> entities = new ArrayList<AudioHistoryEntity>();
                if (data instanceof MediaBrowseResponse.Data && ((MediaBrowseResponse.Data) data).list != null) {
                    for (MediaItemEntity item : ((MediaBrowseResponse.Data) data).list) {
                        if (item != null) {
                            entities.add(audioOf(item));
                        }
                    }
                }
                answer(listener, true, entities);
            }

            @Override
            public void onError(int code, Object data) {
                answer(listener, false, code);
            }
        });
    }

    private static AudioHistoryEntity audioOf(MediaItemEntity item) {
        AudioHistoryEntity entity = new AudioHistoryEntity();
        entity.mId = item.courseHstrId;
        entity.mTitle = item.title;
        entity.mCover = item.thumbImg;
        entity.mType = item.mediaType == null ? "" : item.mediaType;
        entity.mCounts = item.videoCounts;
        entity.mPlayCounts = item.allPlayCount == null ? 0 : item.allPlayCount;
        entity.mPrice = parseInt(item.naCurrentPrice);
        entity.mOriPrice = parseInt(item.naOriPrice);
        entity.mRouter = item.router;
        entity.mCreateTime = parseLong(item.time);
        return entity;
    }

    /** The new-user VIP check; the callback hears true once the server answers with code 0. */
    @Override
    public void requestStatus(final Object callback) {
        if (!mayRequest(callback)) {
            return;
        }
        StatusManager.getInstance().requestStatus(new StateListener() {
            @Override
            public void onSuccess() {
                answer(callback, true, Boolean.TRUE);
            }

            @Override
            public void onFailure() {
                answer(callback, false, NO_SERVICE);
            }
        });
    }

    @Override
    public void queryStatus(Object callback) {
        answer(callback, signedIn(), 0);
    }

    @Override
    public ArrayList<WenkuBookItem> toBookItems(List<?> entries) {
        return convertToBookItems(entries);
    }

    @Override
    public boolean isImportedFile(WenkuBook book) {
        return book != null && !TextUtils.isEmpty(book.mPath) && getBookCount("", book.mPath, "") > 0;
    }

    @Override
    public boolean isOfflineDoc(String wkId) {
        return hasOfflineCopy(wkId);
    }

    @Override
    public void setImportType(int type) {
        importSources.put("type", type);
    }

    @Override
    public void setProgress(int progress) {
        importSources.put("progress", progress);
    }

    @Override
    public void startImport(Activity activity) {
        openLocalEntrance(activity, "reader");
    }

    @Override
    public void importImage(String wkId, Activity activity) {
        setExtra("import_image_doc_id", wkId);
        startImageImport(activity, 0);
    }

    @Override
    public void openGiftPage(Activity activity) {
        openPayPage(activity, "gift", "gift", false, false);
    }

    @Override
    public void openPage(Context context, String source, String action) {
        openVipPage(context, source, action);
    }

    @Override
    public void openVipCenter(Context context, String source, String action) {
        openVipPage(context, source, action);
    }

    @Override
    public void payForDoc(Context context, WenkuBook book) {
        buyDoc(context, book);
    }

    @Override
    public void showPayPage(Activity activity, int type, int source) {
        openPayPage(activity, "pay_" + type, String.valueOf(source), false, false);
    }

    @Override
    public void startVipPay(Activity activity, Object orderInfo) {
        openPayPage(activity, "vip", "order", false, false);
    }

    @Override
    public void openSendPage(Context context, String source, String action) {
        sendToPc(context, false, true, source);
    }

    @Override
    public void sendAsVip() {
        setExtra("send_as_vip", "1");
    }

    /** No list of rarely read documents is kept here, so there is nothing to offer. */
    @Override
    public List<WenkuBook> getRetentionBooks() {
        return new ArrayList<WenkuBook>();
    }

    @Override
    public void onDocScrolledFar(Activity activity, String wkId) {
        setExtra("scrolled_far_doc_id", wkId);
    }

    @Override
    public void onReaderScrolled(Activity activity) {
        changed("reader_scrolled");
    }

    @Override
    public void openPage(Context context) {
        open(context);
    }

    @Override
    public void onSearchEntryClick() {
        onSearchClick();
    }

    @Override
    public void showSharePanel(Activity activity, View anchor, String imagePath, Object dismissListener, int from) {
        showSharePopup(activity, anchor, imagePath, dismissListener, from);
    }

    /** No list of VIP templates is loaded here, so no template counts as one. */
    @Override
    public boolean isVipTemplate(WenkuBook book) {
        return false;
    }

    @Override
    public void onGiftPopShown(Activity activity) {
        setExtra("gift_pop_shown", "1");
    }

    @Override
    public void refreshVipStatus(Context context, boolean force) {
        refreshVipInfo();
    }
    @Override
    public void transferBook(Context context, WenkuBook book) {
        showDocConvert(activityOf(context), book);
    }

    @Override
    public void transferBookByUrl(Context context, WenkuBook book) {
        if (book != null) {
            setExtra("transfer_url", book.mUrl);
        }
        showDocConvert(activityOf(context), book);
    }

    @Override
    public void importFromSdCard(Context context, Object folder) {
        openLocalEntrance(context, "sdcard");
    }

    @Override
    public void importFromWifi(Context context, Object folder) {
        startPcImport(activityOf(context));
    }

    @Override
    public void openImportPage(Context context, int type) {
        openLocalEntrance(context, String.valueOf(type));
    }
    @Override
    public void gotoLogin(Context context, int source) {
        startLoginFor(activityOf(context));
    }

    @Override
    public void collectDocs(String docIds, Object callback) {
        if (mayRequest(callback)) {
            docmanager.DocManager.getInstance().collectDocs(docIds, listenerOf(callback));
        }
    }

    /** Removes the documents from the reading history: the stored reads, and the account's while signed in. */
    @Override
    public void deleteViewHistory(List<String> ids, Object callback) {
        ViewHistoryManager.getInstance().deleteReadHistory(ids);
        if (signedIn()) {
            new SourceDocRequester().syncList(ids, forward(callback));
        } else {
            answer(callback, true, 0);
        }
    }

    /** The stored copy of a book, found by id or by file path; null when there is none. */
    @Override
    public WenkuBook findBook(String wkId, String path) {
        for (WenkuItem item : getLocalBooks()) {
            if (item instanceof WenkuBookItem && ((WenkuBookItem) item).mBook != null) {
                WenkuBook book = ((WenkuBookItem) item).mBook;
                if ((!TextUtils.isEmpty(wkId) && wkId.equals(book.mWkId))
                        || (!TextUtils.isEmpty(path) && path.equals(book.mPath))) {
                    return book;
                }
            }
        }
        return null;
    }

    @Override
    public WenkuBook findLocalBook(WenkuBook book) {
        return book == null ? null : findBook(book.mWkId, book.mPath);
    }

    @Override
    public void loadViewHistory(final Object listener) {
        if (!signedIn()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    answerHistory(listener, readHistory(null));
                }
            });
            return;
        }
        docmanager.DocManager.getInstance().loadDocBrowse(new IBasicDataLoadListener<DocBrowseEntity, String>() {
            @Override
            public void onSuccess(DocBrowseEntity entity) {
                answerHistory(listener, readHistory(entity != null && entity.data != null ? entity.data.list : null));
            }

            @Override
            public void onFailed(int code, String message) {
                answerHistory(listener, readHistory(null));
            }
        });
    }

    private final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    /**
     * The reads stored on this device and, while signed in, the server's: one item a document,
     * the one read last first.
     */
    static List<WenkuBookItem> readHistory(List<DocBrowseEntity.DocItemEntity> remote) {
        List<WenkuBook> books = new ArrayList<WenkuBook>();
        for (ViewHistoryDBModel model : ViewHistoryManager.getInstance().loadReadHistory()) {
            books.add(bookOf(model));
        }
        if (remote != null) {
            for (DocBrowseEntity.DocItemEntity entry : remote) {
                if (entry != null && !TextUtils.isEmpty(entry.docId) && !containsDoc(books, entry.docId)) {
                    books.add(bookOf(entry));
                }
            }
        }
        Collections.sort(books, new java.util.Comparator<WenkuBook>() {
            @Override
            public int compare(WenkuBook a, WenkuBook b) {
                return Long.compare(b.mReadingTime, a.mReadingTime);
            }
        });
        List<WenkuBookItem> items = new ArrayList<WenkuBookItem>();
        for (WenkuBook book : books) {
            items.add(new WenkuBookItem(book));
        }
        return items;
    }

    private static boolean containsDoc(List<WenkuBook> books, String docId) {
        for (WenkuBook book : books) {
            if (docId.equals(book.mWkId)) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static void answerHistory(Object listener, List<WenkuBookItem> items) {
        if (listener instanceof ViewHistoryListener) {
            ((ViewHistoryListener<Object>) listener).onSuccess(items);
        } else {
            answer(listener, true, items);
        }
    }

    /** An IBasicDataLoadListener for the callback, which may be one already. */
    @SuppressWarnings("unchecked")
    private static IBasicDataLoadListener listenerOf(final Object callback) {
        if (callback == null || callback instanceof IBasicDataLoadListener) {
            return (IBasicDataLoadListener) callback;
        }
        return new IBasicDataLoadListener<Object, Object>() {
            @Override
            public void onSuccess(Object data) {
                answer(callback, true, data);
            }

            @Override
            public void onFailed(int code, Object message) {
                answer(callback, false, code);
            }
        };
    }

    @Override
    public boolean isImportedDoc(WenkuBook book) {
        return isImportedFile(book);
    }

    @Override
    public void deleteBook(WenkuBook book) {
        deleteBook(book, false);
    }

    /** Offline copies belong to the signed-in account; without one the login page opens. */
    @Override
    public void downloadOffline(Context context, WenkuBook book) {
        if (!signedIn()) {
            startLoginFor(activityOf(context));
        } else if (book != null && !TextUtils.isEmpty(book.mUrl)) {
            download(context, book.mUrl, null);
        }
    }

    @Override
    public void downloadBook(Context context, WenkuBook book, String downloadLink) {
        download(context, downloadLink, null);
    }

    @Override
    public void loadCollectList(int offset, int pageSize, int type, String kind, Object listener) {
        if (mayRequest(listener)) {
            docmanager.DocManager.getInstance().loadCollectList(offset, pageSize, type, kind, listenerOf(listener));
        }
    }

    @Override
    public void refreshLocalData() {
        reloadLocalBooks();
    }

    @Override
    public void updateBookItemState(List<?> items, int position) {
        changed("bookshelf");
    }

    @Override
    public void deleteCollect(String docIds, Object callback) {
        if (mayRequest(callback)) {
            docmanager.DocManager.getInstance().deleteDocs(docIds, listenerOf(callback));
        }
    }

    /** No template marks are loaded here, so no book counts as a template. */
    @Override
    public boolean isTemplate(WenkuBook book) {
        return false;
    }

    @Override
    public void openDocEditPage(Context context, boolean fromReader, boolean verified, String source) {
        Bundle extras = bundle("source", source);
        extras.putBoolean("from_reader", fromReader);
        extras.putBoolean("verified", verified);
        startPage(context, "com.baidu.datalib.docedit.WKDocEditActivity", extras);
    }

    @Override
    public void playVideo(Context context, String videoId) {
        openVideo(context, videoId, "");
    }

    @Override
    public void openVideo(Context context, String videoId, String from) {
        openPayPage(context, "video", videoId + "|" + from, false, false);
    }

    @Override
    public void openCollection(Context context, String collectionId) {
        openCollection(context, collectionId, "");
    }

    @Override
    public void openCollection(Context context, String collectionId, String title) {
        openPayPage(context, "collection", collectionId + "|" + title, false, false);
    }

    @Override
    public void onSignGiftFailed(Context context) {
        showFailure(context);
    }

    @Override
    public void onSignGiftSucceeded(Context context, Object data) {
        showSuccess(context, data, "share_gift");
    }

    @Override
    public void onShareInvitationShown(Activity activity, View view) {
        changed("share_invitation_shown");
    }

    @Override
    public String getCachedFilePath(Context context, String url) {
        String path = getFilePath(context, url);
        return !TextUtils.isEmpty(path) && new File(path).exists() ? path : "";
    }

    @Override
    public String getLocalPath(Context context, String url) {
        return getCachedFilePath(context, url);
    }

    /** The gift pop-up folds away unless a setting turned that off. */
    @Override
    public boolean isGiftPopFoldEnabled() {
        return !"0".equals(extras.get("gift_pop_fold"));
    }

    /** The tree holds no request class or path for backing up local documents. */
    @Override
    public void backupLocalDocuments(Object callback) {
        accountRequest(callback, "backupLocalDocuments");
    }

    /** The tree holds no request class or path for backing up local documents. */
    @Override
    public void startBackup(Object callback) {
        accountRequest(callback, "startBackup");
    }

    @Override
    public void handleVoiceResult(Activity activity, String text) {
        if (!TextUtils.isEmpty(text)) {
            search(activity, text, "voice");
        }
    }

    /** No tool layout has been saved here, so the top row starts empty. */
    @Override
    public List<IconList> getTopIcons() {
        return new ArrayList<IconList>();
    }

    @Override
    public void onEvent(Context context, String event, String action) {
        changed("event_" + event + "_" + action);
    }

    @Override
    public void handleResult(Activity activity, Uri uri) {
        handlePickResult(activity, uri);
    }

    @Override
    public void openPpt(Context context, WenkuBook book) {
        openBook(context, book, false);
    }

    @Override
    public void openMessageCenter(Context context) {
        openPayPage(context, "message_center", "", false, false);
    }

    @Override
    public void openDetail(Context context, String goodsId) {
        openGoodsDetail(context, goodsId);
    }

    @Override
    public void openDetail(Context context, String goodsId, String source) {
        openCourse(context, goodsId, source);
    }

    @Override
    public void open(Context context, String goodsId, String source) {
        openGoodsDetail(context, goodsId, source);
    }

    @Override
    public void open(Context context, String goodsId) {
        openGoodsDetail(context, goodsId);
    }

    @Override
    public void openFilePage(Activity activity, Bundle extras) {
        startPage(activity, "com.baidu.chengpian.mydocument.find.RecentReadActivity", extras);
    }

    /** The community feed is its own module; an empty page stands where it isn't built in. */
    @Override
    public Fragment createDynamicFragment() {
        return new Fragment();
    }

    @Override
    public void pause() {
        changed("audio_pause");
    }

    @Override
    public void openAd(Context context, String link, int from) {
        if (!TextUtils.isEmpty(link)) {
            routeUrl(activityOf(context), link);
        }
    }

    @Override
    public void showImportGuide(Activity activity, View anchor) {
        setExtra("import_guide_shown", "1");
    }
    @Override
    public void refreshUserInfo(Object callback) {
        refreshUserInfo();
        answer(callback, signedIn(), 0);
    }

    @Override
    public void login(Activity activity) {
        startLoginFor(activity);
    }

    @Override
    public void loginForResult(Activity activity, int source) {
        startLoginFor(activity);
    }

    @Override
    public WenkuBook queryBook(String wkId, String path) {
        return findBook(wkId, path);
    }

    @Override
    public void startLinkImport(Activity activity, String url) {
        importLink(activity, url);
    }

    @Override
    public boolean openBook(Context context, WenkuBook book) {
        return openBook(context, book, false);
    }

    /** The tree holds no request class or path for the send permission check. */
    @Override
    public void checkSendPermission(Context context, WenkuBook book, Object callback, String source) {
        accountRequest(callback, "checkSendPermission");
    }

    @Override
    public void openVipPage(Context context, String source) {
        openVipPage(context, source, source);
    }

    @Override
    public void openPayPage(Context context, WenkuBook book) {
        buyDoc(context, book);
    }

    @Override
    public void reportVipClick(Context context, String source, String action) {
        setExtra("vipPageSource", source);
    }

    /** The tree holds no request class or path for deleting audio history. */
    @Override
    public void deleteAudioHistory(List<String> ids, Object callback) {
        accountRequest(callback, "delete audio history");
    }
}
