package services;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.BravoRioH5ParamEntity;
import com.baidu.chengpian.uniformcomponent.model.IconList;
import com.baidu.chengpian.uniformcomponent.model.BravoRioTransEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's services as the modules (reader, documents, community, H5) reach them. Each getter
 * hands out one part of the services the app registers at start (WKApplication); a getter returns
 * null until then. Callbacks typed Object are answered through their onSuccess / onError (or
 * onFailed) methods.
 */
public class ServiceLocator {

    public interface ReaderService {
        void openPayPage(Context context, boolean showDialog, boolean fromReader, String source);
        void openRouter(Activity activity, String url);
        boolean openBook(Context context, WenkuBook book, boolean fromReader);
        WenkuBook getCurrentBook();
        void setExtra(String key, String value);
        void setParam(String key, String value);
        void putStatisticsParam(String key, String value);
        void login(Activity activity, int source);
        void addLoginListener(ILoginListener listener);
        void removeLoginListener(ILoginListener listener);
        void showDocConvert(Activity activity, WenkuBook book);
        void openVipPayPage(Context context, String source, String action);
        void openAigcAction(Context context, String action, String text);
        void addNote(String wkId, String title, String type, String text, Object callback);
        void onSpeechMenuClick();
        void handleBlackListResponse(Activity activity, int type, int code);
        void reloadReader(Context context, boolean showDialog, boolean fromReader, String source);
        void addFloatingWindow(WenkuBook book);
        void addToCollection(String wkId, IBasicDataLoadListener listener);
        void removeFromCollection(String wkId, IBasicDataLoadListener listener);
        void openDownloadPage(Context context, boolean showDialog, boolean fromReader, String source);
        void removeBook(String wkId);
        List<WenkuBook> getRetentionBooks();
        void onDocScrolledFar(Activity activity, String wkId);
        void onReaderScrolled(Activity activity);
        void openDocument(Activity activity, WenkuBook book, boolean fromReader);
        void putExtra(String key, String value);
        void putParam(String key, String value);
        void setStatParam(String key, String value);
        boolean openBook(Context context, WenkuBook book);
    }

    public interface DocService {
        void openVipPurchase(Context context, String source, String action);
        void openVipPay(Context context, String source, String action);
        void showDocPurchase(Context context, WenkuBook book);
        void openDocPurchase(Context context, WenkuBook book);
        int getDocState(WenkuBook book);
        void deleteDocs(String wkIds, IBasicDataLoadListener listener);
        List<WenkuItem> getLocalBooks();
        void addLocalFile(String path);
        void openBook(Activity activity, WenkuBook book);
        void printDoc(Context context, WenkuBook book);
        void openPrint(Context context, WenkuBook book);
        boolean canEdit(WenkuBook book);
        String getDownloadFlag(String wkId);
        /** Whether the document is kept on this device. */
        default boolean isDownloaded(String wkId) { return "1".equals(getDownloadFlag(wkId)); }
        /** Whether a download of the document waits or runs in the download service. */
        default boolean isDownloading(String wkId) {
            for (com.baidu.chengpian.base.net.download.DownloadRecord record : storage.DownloadStorage.getInstance().queryRecords(wkId)) {
                if (record.status == com.baidu.chengpian.base.net.download.DownloadRecord.STATUS_WAITING
                        || record.status == com.baidu.chengpian.base.net.download.DownloadRecord.STATUS_DOWNLOADING) {
                    return true;
                }
            }
            return false;
        }
        /** The running download's progress as text, e.g. "45%"; "" when none runs. */
        default String getDownloadProgress(String wkId) {
            return com.baidu.chengpian.base.net.download.DownloadTaskManager.progressOf(wkId);
        }
        int getBookCount(String wkId, String path, String folderId);
        void updateBookState(int state, String wkId);
        void loadCollectData(int page, int pageSize, IBasicDataLoadListener listener);
        void reloadLocalBooks();
        void updateBookItem(List<WenkuBookItem> items, int position);
        ArrayList<WenkuBookItem> convertToBookItems(List<?> entries);
        boolean isReaderFileExist(WenkuBook book, String deleteFlag);
        void deleteBook(WenkuBook book, boolean removeFile);
        void gotoLogin(Activity activity, int source);
        void convertDoc(String wkId, IBasicDataLoadListener listener);
        boolean openDoc(Context context, WenkuBook book, boolean fromReader);
        void setParam(String key, String value);
    }

    public interface BusinessService {
        void reloadReader(Context context, boolean showDialog, boolean fromReader, String source);
        void openRouter(Activity activity, String url);
        void login(Activity activity, int source);
        void openUrl(Activity activity, String url);
        void addLoginListener(ILoginListener listener);
        void removeLoginListener(ILoginListener listener);
        List<String> getActionList();
        void openDocConvert(Activity activity, WenkuBook book);
        boolean isNewUser();
        void openBravoRio(Activity activity, BravoRioTransEntity entity);
        void openRoute(Activity activity, String url);
        void openSchema(Activity activity, String url);
        void routeTo(Activity activity, String url);
        void setOpSkinView(Activity activity, View skinView);
    }

    public interface VipService {
        void refreshVipInfo();
        void refreshVipInfo(Object callback);
        void openVipPage(Context context, String source, String action);
        void checkVipStatus(Object callback);
        void dismissDialog();
        void gotoVip(Context context, String source, String action);
        void openRenewPage(Context context, String source);
        void openMemberCardPage(Context context, WenkuBook book, Object cardData, String bookJson);
        void init(Context context);
        void onVipOpened(Context context, boolean opened);
        boolean isVipTemplate(WenkuBook book);
        void onGiftPopShown(Activity activity);
        void refreshVipStatus(Context context, boolean force);
        void startVipPay(Activity activity, Object orderInfo);
        void openVipPage(Context context, String source);
        void openPayPage(Context context, WenkuBook book);
        void reportVipClick(Context context, String source, String action);
    }

    public interface Router {
        void route(Activity activity, String url);
        void openUrl(Activity activity, String url);
        void gotoLogin(Activity activity, int source);
        String getCurrentTab();
        void toLogin(Activity activity);
        void openPage(Context context);
        void openUri(Activity activity, String uri);
    }

    public interface PayService {
        void openPayPage(Context context, String source, String action);
        void showVipPay(Context context, String source, String action);
        void buyDoc(Context context, WenkuBook book);
        void openVipPayPage(Context context, String source, String action);
        void openVipPayPage(Context context, boolean showDialog, boolean fromReader, String source);
        void openPay(Context context, String title, String url, int fromType, int headerType);
        boolean canEditDoc(WenkuBook book);
        void openRechargePage(Context context, String source, String action);
        void openVipCenter(Context context, String source, String action);
        void payForDoc(Context context, WenkuBook book);
        void showPayPage(Activity activity, int type, int source);
    }

    public interface PageRouter {
        void login(Activity activity, int source);
        void showLoginPanel(Context context, boolean showDialog, boolean fromReader, String source);
        void openUrl(Activity activity, String url);
        void startLogin(Activity activity, int source);
    }

    public interface Navigator {
        void openUrl(Activity activity, String url);
        void requestLogin(Activity activity, int source);
        boolean isNewUser();
        void addLoginListener(ILoginListener listener);
        void unregisterLoginListener(ILoginListener listener);
        String getTabType();
        void openLoginPage(Activity activity, int source);
    }

    public interface AccountService {
        void login(Activity activity, int source);
        void startLogin(Activity activity, int source);
        void addLoginListener(ILoginListener listener);
        void removeLoginListener(ILoginListener listener);
        void shareText(Activity activity, WenkuBook book, Object callback);
        void refreshUserInfo();
        void requestUserInfo(Object callback);
        void refreshUserInfo(Object callback);
    }

    public interface BookService {
        void openTitlePage(Context context, String source, String action);
        int getDocState(WenkuBook book);
        void openSaleDoc(Context context, WenkuBook book);
        void openBannerPage(Context context, String source);
        WenkuBook getCurrentBook();
        boolean openBook(Context context, WenkuBook book, boolean fromReader);
        void putExtra(String key, String value);
        void putUbcParam(String key, String value);
    }

    public interface UserService {
        String getUid();
        void reqCollectFile(String docId, IBasicDataLoadListener listener);
        void registerLoginListener(ILoginListener listener);
        void unregisterLoginListener(ILoginListener listener);
        void login(Activity activity, int source);
        void checkVipState(Object callback);
        void queryVipStatus(Object callback);
        void checkVipStatus(Object callback);
        void queryStatus(Object callback);
        void refreshUserInfo();
    }

    public interface ImportService {
        void importLink(Activity activity, String url);
        void prepareVoiceImport(int source);
        void startVoiceImport(Activity activity);
        void prepareLinkImport(int source);
        void startLinkImport(Activity activity);
        void preparePcImport(int source);
        void startPcImport(Activity activity);
        void setImportType(int type);
        void setProgress(int progress);
        void startImport(Activity activity);
        void importFromSdCard(Context context, Object folder);
        void importFromWifi(Context context, Object folder);
        void openImportPage(Context context, int type);
        void startLinkImport(Activity activity, String url);
    }

    public interface ImportProvider {
        void setVoiceImportSource(int source);
        void openVoiceImport(Activity activity);
        void setLinkImportSource(int source);
        void openLinkImport(Activity activity);
        void setPcImportSource(int source);
        void openPcImport(Activity activity);
    }

    public interface NavService {
        void openLogin(Activity activity, int source);
        void openUrl(Activity activity, String url);
        void registerLoginListener(ILoginListener listener);
        void unregisterLoginListener(ILoginListener listener);
    }

    public interface MainProvider {
        void clearCache(String path);
        void convertBook(Activity activity, WenkuBook book);
        void openLogin(Activity activity, int source);
        void requestConvert(String wkId, IBasicDataLoadListener listener);
    }

    public interface CommonService {
        void startLogin(Activity activity, int source);
        void openRoute(Activity activity, String url);
        void addLoginListener(ILoginListener listener);
        void removeLoginListener(ILoginListener listener);
        void login(Activity activity, int source);
        void openUrl(Activity activity, String url);
        void startDocConvert(Activity activity, WenkuBook book);
    }

    public interface AppService {
        void showBravoRio(Activity activity, BravoRioH5ParamEntity entity);
        void addLoginListener(ILoginListener listener);
        void removeLoginListener(ILoginListener listener);
        void openScheme(Activity activity, String url);
        void onSearchClick();
        void login(Activity activity, int source);
        void openRouter(Activity activity, String url);
        void routeTo(Activity activity, String url);
        default void showShare(Context context, int from, WenkuBook book, share.ActionCallback callback, boolean onlyLink) {
            if (context != null && book != null) {
                String text = book.mTitle == null ? "" : book.mTitle;
                context.startActivity(android.content.Intent.createChooser(new android.content.Intent(android.content.Intent.ACTION_SEND)
                        .setType("text/plain").putExtra(android.content.Intent.EXTRA_TEXT, book.shareUrl == null ? text : text + " " + book.shareUrl), text));
            }
            if (callback != null) callback.onDismiss();
        }
    }

    public interface LoginService {
        void addLoginListener(ILoginListener listener);
        void removeLoginListener(ILoginListener listener);
        void startLogin(Activity activity, int source);
        void login(Activity activity, int source);
    }

    public interface SendService {
        void sendToPc(Context context, boolean showDialog, boolean fromReader, String source);
        void openSendPage(Context context, String source, String action);
        void sendAsVip();
    }

    public interface CorpusHistoryService {
        void deleteHistories(List<String> ids, Object callback);
        void deleteHistory(String id);
        void loadHistories(Object listener);
    }

    public interface PageService {
        void openBravoRio(Activity activity, BravoRioH5ParamEntity entity);
        void openHalfScreenChat(Activity activity, Object params);
        void openComicPreview(Context context, Object data, String author, String source, String extra);
        void openWebPage(Activity activity, String url);
        void openPage(Context context, String source, String action);
    }

    public interface RouterService {
        void launch(Context context, boolean showDialog, boolean fromReader, String source);
        void openWebPage(Context context, String title, String url, int fromType, boolean showTitle);
        void openUrl(Activity activity, String url);
        void gotoLogin(Activity activity, int source);
        void importImage(String wkId, Activity activity);
        void route(Activity activity, String url);
        void checkSendPermission(Context context, WenkuBook book, Object callback, String source);
    }

    public interface DocTransferService {
        void openRouter(Activity activity, String url);
        void showSharePopup(Activity activity, View anchor, String imagePath, Object dismissListener, int from);
        void addLoginListener(ILoginListener listener);
        void removeLoginListener(ILoginListener listener);
        void deleteBooks(List<WenkuBook> books, Object callback);
        void deleteByUrl(String url);
        void deleteByWkId(String wkId);
        void deleteLocalBook(WenkuBook book);
        String getDocFlag(String wkId);
        List<WenkuItem> getImportedItems();
        void gotoLogin(Object fragment, Activity activity, int source);
        void handleAiDocTransfer(Activity activity, WenkuBook book);
        void handleAiLinkDocTransfer(Activity activity, WenkuBook book);
        boolean isBdefOrXReaderFileExist(WenkuBook book, String type);
        boolean isLinkImportEnabled();
        boolean isNewUser();
        void loadImportList(int offset, int pageSize, IBasicDataLoadListener listener);
        void openGiftPage(Activity activity);
        ArrayList<WenkuBookItem> toBookItems(List<?> entries);
        void transferBook(Context context, WenkuBook book);
        void transferBookByUrl(Context context, WenkuBook book);
        void login(Activity activity, int source);
        void showImportGuide(Activity activity, View anchor);
        void login(Activity activity);
        void loginForResult(Activity activity, int source);
        WenkuBook queryBook(String wkId, String path);
    }

    public interface AdService {
        void registerCallback(Object callback);
        void loadBanner(int position, Object callback);
    }

    public interface VipDocService {
        void openSelectedDocs(Context context, String title, String type, String source);
        void markCardClick();
    }

    public interface FolderChangeNotifier {
        void notifyFolderChanged();
    }

    public interface FolderService {
        void notifyFolderChanged();
    }

    public interface CourseApi {
        void openCourse(Context context, String courseId, String source);
        void loadCollectedCourses(IBasicDataLoadListener listener);
        /** The courses the user watched lately, newest first. No store answers here. */
        default void loadRecentCourses(IBasicDataLoadListener listener) {
            if (listener != null) listener.onFailed(-1, "");
        }
        void deleteCollectedCourse(String courseId, Object callback);
    }

    public interface ToolService {
        void queryToolState(Object callback);
        void openToolMenu(Activity activity, String source, WenkuBook book);
    }

    public interface UniformService {
        void share(Activity activity, WenkuBook book, int type);
        void onEvent(Activity activity, Object event, int code);
        void addLoginListener(ILoginListener listener);
        void removeLoginListener(ILoginListener listener);
        void openJumpUrl(Activity activity, String url);
        void openProgressUrl(Activity activity, String url);
        void startLogin(Activity activity, int source);
    }

    public interface DialogService {
        Dialog createRechargeVipTipDialog(Activity activity, String source, Object vipInfo);
        void updateRechargeVipTipDialog(Dialog dialog, String source, Object vipInfo);
    }

    public interface AfxService {
        void download(Context context, String url, Object callback);
        String getFilePath(Context context, String url);
    }

    public interface Service {
        void requestWalletInfo(Object callback);
        void pay(Activity activity, String source, String title, String subject, Object payInfo);
        void requestStatus(Object callback);
    }

    public interface AigcWritingService {
        void startWriting(Context context, String type, String source, String query, String from);
    }

    public interface DocumentService {
        boolean isEditable(WenkuBook book);
        void collectDocument(String wkId, Object callback);
        void deleteLocalRecord(WenkuBook book);
        void deleteRecords(List<String> ids, Object callback);
        boolean isImportedFile(WenkuBook book);
        void loadAudioHistory(Object listener);
        void openRouter(Context context, String url);
        void deleteAudioHistory(List<String> ids, Object callback);
    }

    public interface WebService {
        void openWebPage(Context context, String title, String url, int fromType, int headerType);
        void openWebPage(Context context, String title, String url, int fromType, boolean showTitle);
        void openWebPage(Activity activity, String title, String url, boolean showTitle);
    }

    public interface SearchService {
        void search(Context context, String keyword, String from);
        void startSearch(Context context, String keyword, String from);
        void onSearchEntryClick();
    }

    public interface DocCollectService {
        void fenreVik(String docId, IBasicDataLoadListener listener);
        void uncollectDoc(String docId, IBasicDataLoadListener listener);
    }

    public interface TaskService {
        void refreshTasks();
        void refresh();
    }

    public interface CollectManager {
        void showCollectDialog(Context context);
    }

    public interface LocalEntranceService {
        void openLocalEntrance(Context context, String source);
    }

    public interface SignGiftService {
        void showSuccess(Context context, Object data, String source);
        void showFailure(Context context);
        /** Claims a new user's gift; no gift store answers in this host, so the claim fails. */
        default void receiveGift(String giftId, IBasicDataLoadListener<Object, String> listener) {
            if (listener != null) listener.onFailed(-1, "");
        }
    }

    public interface DocumentApi {
        void changeCollectState(String wkId, IBasicDataLoadListener listener);
        void openDocument(Context context, WenkuBook book);
    }

    public interface PickResultHandler {
        void handlePickResult(Activity activity, Uri uri);
    }

    public interface UploadService {
        void startUpload(Object params);
    }

    public interface JumpService {
        void openClassification(Context context);
    }

    public interface FormatService {
        void openFormatConversion(Activity activity, WenkuBook book);
    }

    public interface PayDialogService {
        void onPayDialogClosed();
    }

    public interface ShareService {
        void showSharePopup(Activity activity, View anchor, String imagePath, Object dismissListener, int from);
        void showSharePanel(Activity activity, View anchor, String imagePath, Object dismissListener, int from);
    }

    public interface ShopService {
        void openShop(Context context, String name, String url);
    }

    public interface LoginRouter {
        void startLogin(Activity activity, int source);
    }

    public interface ActivityService {
        void checkActivityBanner(int position, Object callback);
    }

    public interface PlayGoodsService {
        void openGoodsDetail(Context context, String goodsId, String source);
    }

    public interface ReadGoodsService {
        void openGoodsDetail(Context context, String goodsId);
    }

    public interface PlayListGoodsService {
        void openGoodsDetail(Context context, String goodsId);
    }

    public interface DataService {
        void notifyChanged(String type);
    }

    public interface CallbackRegistry {
        void register(Object callback);
    }

    public interface ReaderParams {
        String getString(String key);
    }

    public interface ScanService {
        void startScan(Activity activity, int source);
    }

    public interface OfflineService {
        boolean hasOfflineCopy(String wkId);
        boolean isOfflineDoc(String wkId);
    }

    public interface EntryService {
        void open(Context context);
    }

    public interface SearchHelper {
        void reset();
    }

    public interface BookshelfService {
        void refresh();
    }

    public interface AiCheckService {
        void startAiCheck(Context context, Map<String, Object> params);
    }

    public interface CorpusRouter {
        void openCorpus(Context context, String corpusId);
    }

    public interface ScanProvider {
        void openScan(Activity activity, int source);
    }

    public interface WebProvider {
        void openWebPage(Activity activity, String title, String url, boolean showTitle);
    }

    public interface VoiceService {
        void show(FragmentManager fragmentManager, Bundle extras);
    }

    public interface ImageService {
        void selectImage(Activity activity, int source);
    }

    public interface ImageImportService {
        void startImageImport(Activity activity, int source);
    }

    public interface DocManager {
        void gotoLogin(Context context, int source);
        void collectDocs(String docIds, Object callback);
        void deleteViewHistory(List<String> ids, Object callback);
        WenkuBook findBook(String wkId, String path);
        void loadViewHistory(Object listener);
        boolean isImportedDoc(WenkuBook book);
        void deleteBook(WenkuBook book);
        void downloadOffline(Context context, WenkuBook book);
    }

    public interface HostService {
        void openRoute(Activity activity, String url);
        List<String> getActionList();
        void addLoginListener(ILoginListener listener);
        void removeLoginListener(ILoginListener listener);
    }

    public interface MyDocService {
        ArrayList<WenkuBookItem> convertToBookItems(List<?> entries);
        void loadCollectList(int offset, int pageSize, int type, String kind, Object listener);
        void refreshLocalData();
        void updateBookItemState(List<?> items, int position);
        void deleteCollect(String docIds, Object callback);
        void downloadOffline(Context context, WenkuBook book);
        /** A page of what the user bought of one kind: "文档", "文集", "课程" or "音频". No store answers here. */
        default void loadBoughtList(String kind, int offset, int pageSize, IBasicDataLoadListener listener) {
            if (listener != null) listener.onFailed(-1, "");
        }
    }

    public interface TemplateService {
        boolean isTemplate(WenkuBook book);
        void openVipPage(Context context, String source, String action);
    }

    public interface ReaderManager {
        void downloadBook(Context context, WenkuBook book, String downloadLink);
        boolean openBook(Context context, WenkuBook book, boolean fromReader);
        void putParam(String key, String value);
        /** Whether the reader's document-set tools (list, batch download) are off; nothing in the app turns them off. */
        default boolean isDocumentSetDisabled() { return false; }
        /** Fetches the book's file; the callback hears onSuccess with the path or onError. */
        default void downloadDocument(Context context, WenkuBook book, Object callback) {
            AfxService files = getInstance().getAfxService();
            if (files != null && book != null && book.mUrl != null && !book.mUrl.isEmpty()) files.download(context, book.mUrl, callback);
            else DefaultServices.answer(callback, false, -1);
        }
    }

    public interface DocEditService {
        void openDocEditPage(Context context, boolean fromReader, boolean verified, String source);
    }

    public interface VideoService {
        void playVideo(Context context, String videoId);
        void openVideo(Context context, String videoId, String from);
    }

    public interface SignInService {
        void onSignGiftFailed(Context context);
        void onSignGiftSucceeded(Context context, Object data);
    }

    public interface ReaderListener {
        void openUrl(Activity activity, String url);
        void onShareInvitationShown(Activity activity, View view);
    }

    public interface LoginManager {
        void addLoginListener(ILoginListener listener);
        void removeLoginListener(ILoginListener listener);
    }

    public interface FileDownloader {
        void download(Context context, String url, Object callback);
        String getCachedFilePath(Context context, String url);
    }

    public interface Downloader {
        void download(Context context, String url, Object callback);
        String getLocalPath(Context context, String url);
    }

    public interface ConfigService {
        boolean isGiftPopFoldEnabled();
    }

    public interface CollectionService {
        void openCollection(Context context, String collectionId);
    }

    public interface VideoCollectionService {
        void openCollection(Context context, String collectionId, String title);
    }

    public interface LocalBookFinder {
        WenkuBook findLocalBook(WenkuBook book);
    }

    public interface BackupService {
        void backupLocalDocuments(Object callback);
        void startBackup(Object callback);
    }

    public interface WebPageService {
        void openWebPage(Context context, String title, String url, int fromType, boolean showTitle);
    }

    public interface VoiceHandler {
        void handleVoiceResult(Activity activity, String text);
    }

    public interface ToolConfigProvider {
        List<IconList> getTopIcons();
    }

    public interface StatisticsService {
        void onEvent(Context context, String event, String action);
    }

    public interface SchemeService {
        void openScheme(Activity activity, String url);
    }

    public interface ResultHandler {
        void handleResult(Activity activity, Uri uri);
    }

    public interface PptService {
        void openPpt(Context context, WenkuBook book);
    }

    public interface MessageService {
        void openMessageCenter(Context context);
    }

    public interface DetailOpener {
        void openDetail(Context context, String goodsId);
    }

    public interface CourseService {
        void openDetail(Context context, String goodsId, String source);
    }

    public interface SourcedGoodsLauncher {
        void open(Context context, String goodsId, String source);
    }

    public interface GoodsLauncher {
        void open(Context context, String goodsId);
    }

    public interface FileRouter {
        void openFilePage(Activity activity, Bundle extras);
    }

    public interface CircleService {
        Fragment createDynamicFragment();
    }

    public interface AudioPlayer {
        void pause();
    }

    public interface AdsService {
        void openAd(Context context, String link, int from);
    }

    /** Everything above, in one object. */
    public interface Services extends
            ReaderService, DocService, BusinessService, VipService, Router, PayService, PageRouter,
            Navigator, AccountService, BookService, UserService, ImportService, ImportProvider,
            NavService, MainProvider, CommonService, AppService, LoginService, SendService,
            CorpusHistoryService, PageService, RouterService, DocTransferService, AdService,
            VipDocService, FolderChangeNotifier, FolderService, CourseApi, ToolService,
            UniformService, DialogService, AfxService, Service, AigcWritingService,
            DocumentService, WebService, SearchService, DocCollectService, TaskService,
            CollectManager, LocalEntranceService, SignGiftService, DocumentApi, PickResultHandler,
            UploadService, JumpService, FormatService, PayDialogService, ShareService, ShopService,
            LoginRouter, ActivityService, PlayGoodsService, ReadGoodsService, PlayListGoodsService,
            DataService, CallbackRegistry, ReaderParams, ScanService, OfflineService, EntryService,
            SearchHelper, BookshelfService, AiCheckService, CorpusRouter, ScanProvider,
            WebProvider, VoiceService, ImageService, ImageImportService,
            DocManager, HostService, MyDocService, TemplateService, ReaderManager, DocEditService, VideoService, SignInService, ReaderListener, LoginManager, FileDownloader, Downloader, ConfigService, CollectionService, VideoCollectionService, LocalBookFinder, BackupService, WebPageService, VoiceHandler, ToolConfigProvider, StatisticsService, SchemeService, ResultHandler, PptService, MessageService, DetailOpener, CourseService, SourcedGoodsLauncher, GoodsLauncher, FileRouter, CircleService, AudioPlayer, AdsService {
    }

    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private volatile Services services;

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public static ServiceLocator get() {
        return INSTANCE;
    }

    public void setServices(Services services) {
        this.services = services;
    }

    public Services getServices() {
        return services;
    }

    public ReaderService getReaderService() { return services; }
    public DocService getDocService() { return services; }
    public BusinessService getBusinessService() { return services; }
    public VipService getVipService() { return services; }
    public Router getRouter() { return services; }
    public PayService getPayService() { return services; }
    public PageRouter getPageRouter() { return services; }
    public Navigator getNavigator() { return services; }
    public AccountService getAccountService() { return services; }
    public BookService getBookService() { return services; }
    public UserService getUserService() { return services; }
    public ImportService getImportService() { return services; }
    public ImportProvider getImportProvider() { return services; }
    public NavService getNavService() { return services; }
    public MainProvider getMainProvider() { return services; }
    public CommonService getCommonService() { return services; }
    public AppService getAppService() { return services; }
    public LoginService getLoginService() { return services; }
    public SendService getSendService() { return services; }
    public CorpusHistoryService getCorpusHistoryService() { return services; }
    public PageService getPageService() { return services; }
    public RouterService getRouterService() { return services; }
    public DocTransferService getDocTransferService() { return services; }
    public AdService getAdService() { return services; }
    public VipDocService getVipDocService() { return services; }
    public FolderChangeNotifier getFolderChangeNotifier() { return services; }
    public FolderService getFolderService() { return services; }
    public CourseApi getCourseApi() { return services; }
    public ToolService getToolService() { return services; }
    public UniformService getUniformService() { return services; }
    public DialogService getDialogService() { return services; }
    public AfxService getAfxService() { return services; }
    public Service getService() { return services; }
    public AigcWritingService getAigcWritingService() { return services; }
    public DocumentService getDocumentService() { return services; }
    public WebService getWebService() { return services; }
    public SearchService getSearchService() { return services; }
    public DocCollectService getDocCollectService() { return services; }
    public TaskService getTaskService() { return services; }
    public CollectManager getCollectManager() { return services; }
    public LocalEntranceService getLocalEntranceService() { return services; }
    public SignGiftService getSignGiftService() { return services; }
    public DocumentApi getDocumentApi() { return services; }
    public PickResultHandler getPickResultHandler() { return services; }
    public UploadService getUploadService() { return services; }
    public JumpService getJumpService() { return services; }
    public FormatService getFormatService() { return services; }
    public PayDialogService getPayDialogService() { return services; }
    public ShareService getShareService() { return services; }
    public ShopService getShopService() { return services; }
    public LoginRouter getLoginRouter() { return services; }
    public ActivityService getActivityService() { return services; }
    public PlayGoodsService getPlayGoodsService() { return services; }
    public ReadGoodsService getReadGoodsService() { return services; }
    public PlayListGoodsService getPlayListGoodsService() { return services; }
    public DataService getDataService() { return services; }
    public CallbackRegistry getCallbackRegistry() { return services; }
    public ReaderParams getReaderParams() { return services; }
    public ScanService getScanService() { return services; }
    public OfflineService getOfflineService() { return services; }
    public EntryService getEntryService() { return services; }
    public SearchHelper getSearchHelper() { return services; }
    public BookshelfService getBookshelfService() { return services; }
    public AiCheckService getAiCheckService() { return services; }
    public CorpusRouter getCorpusRouter() { return services; }
    public ScanProvider getScanProvider() { return services; }
    public WebProvider getWebProvider() { return services; }
    public VoiceService getVoiceService() { return services; }
    public ImageService getImageService() { return services; }
    public ImageImportService getImageImportService() { return services; }
    public DocManager getDocManager() { return services; }
    public HostService getHostService() { return services; }
    public MyDocService getMyDocService() { return services; }
    public TemplateService getTemplateService() { return services; }
    public ReaderManager getReaderManager() { return services; }
    public DocEditService getDocEditService() { return services; }
    public VideoService getVideoService() { return services; }
    public SignInService getSignInService() { return services; }
    public ReaderListener getReaderListener() { return services; }
    public LoginManager getLoginManager() { return services; }
    public FileDownloader getFileDownloader() { return services; }
    public Downloader getDownloader() { return services; }
    public ConfigService getConfigService() { return services; }
    public CollectionService getCollectionService() { return services; }
    public CollectionService getDocCollectionService() { return services; }
    public VideoCollectionService getVideoCollectionService() { return services; }
    public LocalBookFinder getBookManager() { return services; }
    public BackupService getBackupService() { return services; }
    public WebPageService getWebPageService() { return services; }
    public VoiceHandler getVoiceHandler() { return services; }
    public ToolConfigProvider getToolConfigProvider() { return services; }
    public StatisticsService getStatisticsService() { return services; }
    public SchemeService getSchemeService() { return services; }
    public ResultHandler getResultHandler() { return services; }
    public PptService getPptService() { return services; }
    public MessageService getMessageService() { return services; }
    public DetailOpener getLiveCourseService() { return services; }
    public DetailOpener getExamService() { return services; }
    public CourseService getCourseService() { return services; }
    public SourcedGoodsLauncher getGoodsType60Launcher() { return services; }
    public SourcedGoodsLauncher getCourseRouter() { return services; }
    public GoodsLauncher getGoodsType64Launcher() { return services; }
    public GoodsLauncher getGoodsType65Launcher() { return services; }
    public GoodsLauncher getColumnRouter() { return services; }
    public GoodsLauncher getAudioRouter() { return services; }
    public FileRouter getFileRouter() { return services; }
    public CircleService getCircleService() { return services; }
    public AudioPlayer getAudioPlayer() { return services; }
    public AdsService getAdsService() { return services; }
    public DocTransferService getTransferService() { return services; }
}
