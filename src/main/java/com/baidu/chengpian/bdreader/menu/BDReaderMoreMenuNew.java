/*
 * Builds and runs the reader's "more" panel, a grid of menu entries identified by integer keys.
 * The constructor inflates the layout and registers for event types 71 and 72. setViews then loads
 * entries from a JSON config in preferences, or from built-in defaults, indexes every entry in
 * beanByKey and drops hidden ones from menuList. Afterwards, callers such as setFrom,
 * setNightModel and onVipStateChanged change the shared MenuBean objects in place, add or remove
 * them from menuList, and then notify the adapter. Taps go through menuClickListener, which
 * switches on the key and hands actions to ReaderActionManager and the service locator.
 */
package com.baidu.chengpian.bdreader.menu;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.baidu.bdlayout.layout.entity.WKBook;
import com.baidu.bdlayout.layout.entity.WKBookmark;
import com.baidu.bdlayout.layout.jni.LayoutEngineNative;
import com.baidu.bdlayout.ui.BDBookActivity;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.bdreader.plugin.ui.pdf.PDFActivity;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformbusinesscomponent.listener.BDReaderMenuInterface;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils2;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import account.AccountManager;
import common.ResponseCallback;
import component.toolkit.utils.toast.WenkuToast;
import ReaderServices.PreferenceHelper;
import action.ReaderActionManager;
import book.BookManager;
import controller.ReaderController;
import state.ReaderState;
import report.ReadReporter;
import services.ServiceLocator;
import statistics.StatisticsHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BDReaderMoreMenuNew extends RelativeLayout implements EventHandler {

    /**
     * Keys that updateMailMenu removes from the visible list. In getDefaultMenus these are night
     * mode (1), open document (2), offline (3) and share (4).
     */
    public int[] hiddenKeys = {1, 2, 3, 4};

    /**
     * Grid host. Its layout manager and adapter are set once in setViews.
     */
    public RecyclerView recyclerView;
    public WKTextView cancelButton;

    /**
     * Visible entries in display order. It is changed in place by the update methods and handed to
     * the adapter, so a change only shows after the adapter is notified.
     */
    public List<MenuBean> menuList;
    public MenuMoreAdapter adapter;
    /**
     * Holds every bean from getMenus, filled before any filtering. Hidden or removed entries
     * therefore stay reachable by key, and updateMailMenu and updateSourceDocMenu can put them
     * back. When a config repeats a key, the later bean wins here while both stay in the list.
     */
    public SparseArray<MenuBean> beanByKey = new SparseArray<>();
    /**
     * Context code set by setFrom. setFrom and applyModeChange branch on its values.
     */
    public int from;
    public boolean isDownloaded = false; //是否是已下载界面
    /**
     * Current page's bookmark state. setFrom computes it and setNightModel passes it to
     * setAddBookmark.
     */
    public boolean isBookmarked = false;
    /**
     * Passed to every hideMenus call. It is true only after setFrom(1).
     */
    public boolean pdfMode = false;
    /**
     * Decides whether the share and open-document entries are enabled and which icon variant they
     * get. setFromType and setNightModel can turn it off, but nothing here turns it back on.
     */
    public boolean shareEnabled = true;
    /**
     * When true, updateSourceDocMenu shows the open-document entry in place of the offline entry.
     * It is recomputed only in onVipStateChanged.
     */
    public boolean showOpenSource = false;
    /**
     * Mirrors the offline entry's cached state so setNightModel can redraw it with the right icon
     * set.
     */
    public boolean isCached = false;
    /**
     * True in night mode and false in day mode. setModeButton reads it to show the opposite mode
     * as the action.
     */
    public boolean showNightToggle = true;
    /**
     * Whether speech reading is running. It is changed only through setSpeecable and is read for
     * the listen icon and for start or stop in onSpeechClick.
     */
    public boolean speechEnabled;
    public boolean menuShowing;

    /**
     * Icon ids for the cached, not-cached and mode states. setNightModel swaps the cache pair
     * between day and night resources before setCachingButton uses them.
     */
    public int cachedIcon = R.drawable.ic_cached_day;
    public int notCachedIcon = R.drawable.ic_not_cached_day;
    public int modeDayIcon = R.drawable.reader_more_menu_mode_day;
    public int modeNightIcon = R.drawable.reader_more_menu_mode_night;

    /**
     * Column count for the GridLayoutManager built in setViews. Changing it after construction has
     * no effect on the grid.
     */
    public int columnCount = 4;

    public BDReaderMoreMenuNew(Context context) {
        super(context);
        initViews(context);
    }

    public BDReaderMoreMenuNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BDReaderMoreMenuNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Takes the offline entry (key 3) out of the visible list for private documents. The bean
     * stays in beanByKey.
     */
    private void removeOfflineIfPrivate(WenkuBook book) {
        if (beanByKey != null && book != null && book.isPrivateDoc()) {
            MenuBean bean = beanByKey.get(3);
            if (menuList != null && bean != null && menuList.contains(bean)) {
                menuList.remove(bean);
            }
        }
    }

    /**
     * Drops the speech entry (key 9) from the visible list when it is there. Callers notify the
     * adapter afterwards.
     */
    private void removeSpeechMenu() {
        MenuBean bean = beanByKey.get(9);
        if (bean != null) {
            int index = menuList.indexOf(bean);
            if (index >= 0) {
                menuList.remove(bean);
            }
        }
    }

    /**
     * Sends the speech "shown" statistic only while the speech entry is actually in the visible
     * list.
     */
    private void reportSpeechShown() {
        MenuBean bean = beanByKey.get(9);
        if (bean != null) {
            int index = menuList.indexOf(bean);
            if (index >= 0) {
                BdStatisticsService.getInstance().sendEvent("speech_show", "act_id", 5374, "type", "1");
            }
        }
    }

    /**
     * Gets the config string from preferences, or the built-in JSON when that string is empty, and
     * parses it with fastjson. A parse failure leaves the result null. The parsed list is used
     * only when it exists and holds every key from 1 to 8; otherwise the hard-coded
     * getDefaultMenus list is returned. An accepted list gets four local entries appended and is
     * then sorted by position.
     */
    private List<MenuBean> getMenus() {
        String menuConfig = PreferenceHelper.getInstance(AccountManager.getInstance().getApp().getAppContext()).getString("reader_more_menu_config", "");
        if (TextUtils.isEmpty(menuConfig)) {
            menuConfig = getDefaultMenuConfig();
        }
        BDReaderMenuData bdReaderMenuConfig = null;
        try {
            bdReaderMenuConfig = JSON.parseObject(menuConfig, BDReaderMenuData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing list or any missing key from 1 to 8 rejects the whole config, so later code
        // can expect the share, bookmark, settings and mail keys to be present.
        if (bdReaderMenuConfig != null && bdReaderMenuConfig.menuBeanList != null && hasAllDefaultKeys(bdReaderMenuConfig.menuBeanList)) {
            // Floating-window entry. Its defaultShow comes from the config flag, so setViews
            // filters it out when the flag is off.
            MenuBean floatIcon = new MenuBean();
            floatIcon.key = -2;
            floatIcon.name = "加入浮窗";
            floatIcon.defaultShow = WKConfig.getInstance().showFloatingWindowMenu;
            floatIcon.mPosition = 1;
            bdReaderMenuConfig.menuBeanList.add(floatIcon);

            MenuBean clientDataBean = new MenuBean();
            clientDataBean.name = "资料库";
            clientDataBean.key = -1;
            clientDataBean.defaultShow = true;
            clientDataBean.mPosition = 1;
            bdReaderMenuConfig.menuBeanList.add(clientDataBean);

            MenuBean myToolBean = new MenuBean();
            myToolBean.name = "我的工具";
            myToolBean.key = 0;
            myToolBean.defaultShow = true;
            myToolBean.mPosition = 1;
            bdReaderMenuConfig.menuBeanList.add(myToolBean);

            MenuBean feedBackBean = new MenuBean();
            feedBackBean.name = "反馈";
            feedBackBean.key = 22;
            feedBackBean.defaultShow = true;
            // Position 44 places feedback after every entry with a smaller position.
            feedBackBean.mPosition = 44;
            bdReaderMenuConfig.menuBeanList.add(feedBackBean);

            // Collections.sort is stable. The entries -2, -1 and 0 all have position 1 and were
            // appended last, so they stay after any config entry that also has position 1, in the
            // order they were added.
            Collections.sort(bdReaderMenuConfig.menuBeanList, new MenuComparator());

            return bdReaderMenuConfig.menuBeanList;
        } else {
            return getDefaultMenus();
        }
    }

    //配置是否是具有所有key
    private boolean hasAllDefaultKeys(List<MenuBean> menuBeans) {
        for (int i = 1; i <= 8; i++) {
            if (!containsKey(i, menuBeans)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fallback list used when the config is unusable. Unlike the config path it has no
     * floating-window (-2) or tools (0) entry, which is why setNightModel null-checks those keys.
     * Open document and mail have defaultShow false, so setViews hides them but keeps them in
     * beanByKey.
     */
    private List<MenuBean> getDefaultMenus() {
        List<MenuBean> beans = new ArrayList<>();

        //资料库
        MenuBean clientDataBean = new MenuBean();
        clientDataBean.name = "资料库";
        clientDataBean.key = -1;
        clientDataBean.defaultShow = true;
        clientDataBean.mPosition = 1;
        beans.add(clientDataBean);

        //夜间模式
        MenuBean dayNightBean = new MenuBean();
        dayNightBean.name = "夜间模式";
        dayNightBean.key = 1;
        dayNightBean.defaultShow = true;
        dayNightBean.mPosition = 1;
        beans.add(dayNightBean);

        //离线
        MenuBean offLineBean = new MenuBean();
        offLineBean.name = "离线";
        offLineBean.key = 3;
        offLineBean.defaultShow = true;
        offLineBean.mPosition = 2;
        beans.add(offLineBean);

        //打开文档
        MenuBean openSourceDocBean = new MenuBean();
        openSourceDocBean.name = "打开文档";
        openSourceDocBean.key = 2;
        openSourceDocBean.defaultShow = false;
        openSourceDocBean.mPosition = 2;
        beans.add(openSourceDocBean);

        //分享文档
        MenuBean shareDocBean = new MenuBean();
        shareDocBean.name = "分享文档";
        shareDocBean.key = 4;
        shareDocBean.defaultShow = true;
        shareDocBean.mPosition = 3;
        beans.add(shareDocBean);

        //添加书签
        MenuBean addBookmarkBean = new MenuBean();
        addBookmarkBean.name = "添加书签";
        addBookmarkBean.key = 5;
        addBookmarkBean.defaultShow = true;
        addBookmarkBean.mPosition = 4;
        beans.add(addBookmarkBean);

        //查看书签
        MenuBean viewBookmarkBean = new MenuBean();
        viewBookmarkBean.name = "查看书签";
        viewBookmarkBean.key = 6;
        viewBookmarkBean.defaultShow = true;
        viewBookmarkBean.mPosition = 5;
        beans.add(viewBookmarkBean);

        //阅读设置
        MenuBean settingBean = new MenuBean();
        settingBean.name = "阅读设置";
        settingBean.key = 7;
        settingBean.defaultShow = true;
        settingBean.mPosition = 6;
        beans.add(settingBean);

        //邮件发送
        MenuBean mailSendBean = new MenuBean();
        mailSendBean.name = "邮件发送";
        mailSendBean.key = 8;
        mailSendBean.defaultShow = false;
        mailSendBean.mPosition = 7;
        beans.add(mailSendBean);

        //语音朗读
        MenuBean speechBean = new MenuBean();
        speechBean.name = "语音朗读";
        speechBean.key = 9;
        speechBean.defaultShow = true;
        speechBean.mPosition = 8;
        beans.add(speechBean);

        //反馈
        MenuBean feedBackBean = new MenuBean();
        feedBackBean.name = "反馈";
        feedBackBean.key = 22;
        feedBackBean.defaultShow = true;
        feedBackBean.mPosition = 44;
        beans.add(feedBackBean);

        // After the stable sort the order starts -1, 1 (both position 1), then 3, 2 (both 2), then
        // share at 3, and so on, with feedback at 44 last.
        Collections.sort(beans, new MenuComparator());

        return beans;
    }

    /**
     * Linear scan that returns true on the first bean with the given key.
     */
    private boolean containsKey(int key, List<MenuBean> menuBeans) {
        for (MenuBean bean : menuBeans) {
            if (bean.key == key) {
                return true;
            }
        }
        return false;
    }

    /**
     * Used for the PDF and from == 3 contexts. It removes keys 1 to 4, then adds the mail entry
     * even though its defaultShow was false. Re-sorting puts mail back at its configured position,
     * for example 7 in the default list.
     */
    private void updateMailMenu() {
        for (int i = 0; i < hiddenKeys.length; i++) {
            MenuBean bean = beanByKey.get(hiddenKeys[i]);
            if (bean != null) {
                menuList.remove(bean);
            }
        }
        MenuBean mailBean = beanByKey.get(8);
        // The contains check keeps repeated calls from adding mail twice.
        if (mailBean != null && !menuList.contains(mailBean)) {
            menuList.add(mailBean);
        }
        Collections.sort(menuList, new MenuComparator());
    }

    /**
     * Removes the mail entry for the normal reader contexts (from 0 and 2).
     */
    private void removeMailMenu() {
        MenuBean bean = beanByKey.get(8);
        if (bean != null && menuList.contains(bean)) {
            menuList.remove(bean);
        }
    }

    /**
     * Runs from every constructor. The layout must be inflated before the findViewById calls.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bdreader_menu_more_new, this);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_more);

        cancelButton = (WKTextView) findViewById(R.id.reader_more_menu_cancel);
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel just hides the menus, respecting the current pdfMode.
                ReaderActionManager.getInstance().hideMenus(pdfMode, false, 0);
            }
        });

        // Registration happens only here, at construction, and onDetachedFromWindow removes both
        // handlers. A panel that is detached and attached again no longer receives these events.
        EventDispatcher.getInstance().addEventHandler(72, this);
        EventDispatcher.getInstance().addEventHandler(71, this);
        setViews(context);
        ServiceLocator.getInstance().getVipService().init(context);
    }

    /**
     * Builds menuList, indexes each bean by key, removes entries that are not shown, then creates
     * the grid and hands menuList to the adapter.
     */
    private void setViews(Context context) {
        menuList = getMenus();
        for (MenuBean bean : menuList) {
            if (bean.key == 1) {
                // Platform 3 makes isMenuVisible reject the night-mode entry (key 1), so it never
                // reaches the grid. Its bean still stays in beanByKey and setModeButton keeps
                // updating it.
                bean.platform = 3;
            }
            // Every bean is indexed before filtering, so keys hidden now can be looked up and
            // re-added later.
            beanByKey.put(bean.key, bean);
        }
        // The app version name used for the begin and end version checks in isMenuVisible.
        String version = DensityUtils2.getVersionName(AccountManager.getInstance().getApp().getAppContext());
        Iterator<MenuBean> iterator = menuList.iterator();
        // Removal goes through the iterator so the list can shrink while it is being walked.
        while (iterator.hasNext()) {
            MenuBean bean = iterator.next();
            // An entry is kept only when it is shown by default and passes isMenuVisible.
            if (!bean.defaultShow || !isMenuVisible(bean, version)) {
                iterator.remove();
            }
        }

        recyclerView.setLayoutManager(new GridLayoutManager(context, columnCount));
        adapter = new MenuMoreAdapter(context);
        adapter.setOnItemClickListener(menuClickListener);

        recyclerView.setAdapter(adapter);
        adapter.setData(menuList);
    }

    /**
     * The order of checks matters. Platform 3 hides an entry outright. Every key up to 8,
     * including -2, -1 and 0, is then shown with no further checks. Only higher keys face the
     * platform 2, version-range and key 82001 rules.
     */
    private boolean isMenuVisible(MenuBean bean, String version) {
        int platform = bean.platform;
        if (platform == 3) {
            return false;
        } else if (bean.key <= 8) {  //id在这个范围内，其他条件判断就不做了
            return true;
        } else if (platform == 2) {
            // Example: app version "4.9" against mBeginVersion "5.0" gives a negative
            // compareVersion result here, so the entry is hidden. A non-empty mEndVersion hides
            // the entry when the result against it is positive.
            return false;
        } else if (!TextUtils.isEmpty(bean.mBeginVersion) && 0 > DensityUtils2.compareVersion(version, bean.mBeginVersion)) {
            //最开始生效版本
            return false;
        } else if (!TextUtils.isEmpty(bean.mEndVersion) && 0 < DensityUtils2.compareVersion(version, bean.mEndVersion)) {
            //最后生效版本
            return false;
        } else if(bean.key == 82001) {
            // Entry 82001 is never shown for PPT books. bXShowType 1 keeps it only in X-reader
            // mode, 2 only outside it, and any other value adds no restriction.
            if(ReaderState.currentBook != null && ReaderState.currentBook.isPPT()) {
                return false;
            }
            //bx是否展示
            if(bean.bXShowType == 1 && ! ReaderState.isXReader) {
                return false;
            } else if(bean.bXShowType == 2 && ReaderState.isXReader) {
                return false;
            }
        }
        return true;
    }

    /**
     * For txt, epub, html/htm, pdf/pdf.enc and office extensions the book's own mPath is tested.
     * For any other extension the path is "1.json" under a reader directory: "xreader" when
     * mbXReader is set, else "rtcs" when mFlowType is 1, else "bdef". getExtension must not return
     * null.
     */
    private boolean isBookCached(WenkuBook book) {
        String fileSavePath = book.mPath;
        String ext = book.getExtension();
        if (ext.equals("txt")) {
            Logger.log("do nothing");
        } else if (ext.equals("epub")) {
            Logger.log("do nothing");
        } else if (ext.equals("html") || ext.equals("htm")) {
            Logger.log("do nothing");
        } else if (ext.equals("pdf") || ext.equals("pdf.enc")) {
            Logger.log("do nothing");
        } else if (FileIconUtils.isOfficeFile(ext)) {
            Logger.log("do nothing");
        } else {
            // Example: a non-X-reader book with mFlowType 1 and an unlisted extension is checked
            // at getReaderDir(mWkId, "rtcs") + "/1.json".
            String localPackageName = (book.mbXReader ? ReaderSettings.getReaderDir(book.mWkId, "xreader") + File.separator + "1.json" :
                    (book.mFlowType == 1) ? ReaderSettings.getReaderDir(book.mWkId, "rtcs") + File.separator + "1.json" :
                            ReaderSettings.getReaderDir(book.mWkId, "bdef") + File.separator + "1.json");
            fileSavePath = localPackageName;
        }
        return new File(fileSavePath).exists() ? true : false;
    }

    /**
     * Logs the offline-click statistics. The doc id and title fall back to empty strings when no
     * current book is set.
     */
    private void reportCacheClick() {
        WKBook book = ReaderState.currentBook;
        String docId = book != null ? book.mDocID : "";
        String title = book != null ? book.mTitle : "";
        StatisticsHelper.logEvent("xreader", R.string.stat_cache);
        BdStatisticsService.getInstance().sendEvent("reader_cached_click", "act_id", 5139,
                "doc_id", docId,
                "title", title,
                "channel_type", ReaderState.getParam("channel_type"),
                "from_type", ReaderState.getParam("from_type"),
                "memo", ReaderState.getParam("memo"),
                "query", ReaderState.getParam("query"),
                "rankCategory", WKConfig.getInstance().rankCategory
        );
    }

    /**
     * Notifies the reader service of a speech menu click. onSpeechClick calls it just before
     * starting or stopping speech.
     */
    private void showFeedback() {
        ServiceLocator.getInstance().getReaderService().onSpeechMenuClick();
    }

    /**
     * Picks one of four listen icons from nightMode × speechEnabled. It does nothing when the
     * speech entry is absent or filtered out, and it does not notify the adapter.
     */
    private void updateListenIcon() {
        MenuBean speechBean = beanByKey.get(9);
        if (speechBean == null) {
            return;
        }
        int index = menuList.indexOf(speechBean);
        if(index < 0) {  //配置中可能没用语音朗读选项
            return;
        }
        if (nightMode) {
            if (speechEnabled) {
                speechBean.localDefImg = R.drawable.reader_more_menu_listen_exit_night;
            } else {
                speechBean.localDefImg = R.drawable.reader_more_menu_listen_start_night;
            }
        } else {
            if (speechEnabled) {
                speechBean.localDefImg = R.drawable.reader_more_menu_listen_exit_day;
            } else {
                speechBean.localDefImg = R.drawable.reader_more_menu_listen_start_day;
            }
        }
    }

    //无法转存时去掉转存入口
    private void removeDumpPanMenu(WenkuBook book) {
        // A book with mDumpPan == 0 loses entry 81701 from the visible list.
        if (beanByKey != null && book != null && book.mDumpPan == 0) {
            MenuBean dumpPan = beanByKey.get(81701);
            if (menuList != null && dumpPan != null && menuList.contains(dumpPan)) {
                menuList.remove(dumpPan);
            }
        }
    }

    /**
     * With showOpenSource on, the offline entry is removed and the open-document entry is added
     * when missing. Its enabled flag and icon then follow shareEnabled and nightMode. With it off,
     * the offline entry is swapped back only if it is missing and open-document is present, and
     * open-document is always removed. Either way the list is re-sorted by position, and the
     * caller must notify the adapter.
     */
    public void updateSourceDocMenu() {
        MenuBean offLine = beanByKey.get(3);
        MenuBean sourceDoc = beanByKey.get(2);

        if (showOpenSource) {
            int index = menuList.indexOf(offLine);
            int docIndex = menuList.indexOf(sourceDoc);
            if (index >= 0) {
                menuList.remove(index);
            }
            if (docIndex < 0) {
                // Appended at the end, then moved next to its position-2 neighbours by the sort
                // below. sourceDoc must exist in beanByKey whenever showOpenSource is true.
                menuList.add(sourceDoc);
            }
            if (shareEnabled) {
                sourceDoc.enabled = true;
                if (nightMode) {
                    sourceDoc.localDefImg = R.drawable.reader_more_menu_open_source_doc_night;
                } else {
                    sourceDoc.localDefImg = R.drawable.reader_more_menu_open_source_doc_day;
                }
            } else {
                sourceDoc.enabled = false;
                if (nightMode) {
                    sourceDoc.localDefImg = R.drawable.reader_more_menu_source_unclickable_night;
                } else {
                    sourceDoc.localDefImg = R.drawable.reader_more_menu_source_unclickable_day;
                }
            }
        } else {
            // If an earlier updateMailMenu call removed the offline entry and open-document is not
            // shown, nothing is put back, so offline stays hidden.
            if (!menuList.contains(offLine) && menuList.contains(sourceDoc)) {
                menuList.remove(sourceDoc);
                menuList.add(offLine);
            }
            menuList.remove(sourceDoc);
        }
        Collections.sort(menuList, new MenuComparator());
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregisters the same two event types that initViews registered.
        EventDispatcher.getInstance().removeEventHandler(71, this);
        EventDispatcher.getInstance().removeEventHandler(72, this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case 71:
                Context context = getContext();
                if(context != null && context instanceof Activity) {
                    ServiceLocator.getInstance().getReaderService().handleBlackListResponse((Activity) context, 1, 21);
                }
                return;
            case 72:
                ResponseCallback callback = new ResponseCallback() {
                    @Override
                    public void onSuccess(int eventType, Object result) {
                        // For a paid-reader book, a VIP result refreshes VIP info, sets a
                        // preference flag for the success toast and reloads the reader. Any other
                        // book goes to handleVipOpened, which requires the result to be a Boolean.
                        if (WKConfig.getInstance().isPayReaderBook(BookManager.getInstance().getCurrentBook())) {
                            ServiceLocator.getInstance().getVipService().refreshVipInfo();
                            PreferenceHelper.getDefault().putBoolean("key_pay_reader_show_open_vip_success_toast", true);
                            ServiceLocator.getInstance().getReaderService().reloadReader(getContext(), false, false, "");
                            updateSourceDocMenu();
                        } else {
                            handleVipOpened(event, (Boolean) result);
                        }
                    }

                    @Override
                    public void onError(int eventType, Object data) {
                        // A failed check is only logged and the menu is left unchanged.
                        Logger.d("userinfo", "error2----不是vip");
                    }
                };
                ServiceLocator.getInstance().getUserService().checkVipState(callback);
                break;
        }
    }

    /**
     * Swaps the bookmark entry (key 5) between the add and delete icon and label for the current
     * day/night mode. The click handler for key 5 chooses its direction by comparing bean.name
     * with a fixed literal, so the delete-bookmark string resource must match that literal.
     */
    public void setAddBookmark(boolean isBookmarked, boolean isUpdate) {
        MenuBean bookmarkBean = beanByKey.get(5);
        if (isBookmarked) {
            if (nightMode) {
                bookmarkBean.localDefImg = R.drawable.reader_more_menu_delete_bookmark_night;
            } else {
                bookmarkBean.localDefImg = R.drawable.reader_more_menu_delete_bookmark_day;
            }
            bookmarkBean.name = getResources().getString(R.string.reader_more_menu_delete_bookmark);
        } else {
            if (nightMode) {
                bookmarkBean.localDefImg = R.drawable.reader_more_menu_add_bookmark_night;
            } else {
                bookmarkBean.localDefImg = R.drawable.reader_more_menu_add_bookmark_day;
            }
            bookmarkBean.name = getResources().getString(R.string.reader_more_menu_add_bookmark);
        }
        // The refresh is posted to the view's message queue and only notifies the item when
        // isUpdate is true. setNightModel passes false and relies on its own full refresh.
        post(() -> refreshMenuItem(isUpdate, bookmarkBean));
    }

    /**
     * An entry counts as cached when hasCached is true or the panel is a downloaded view. Cached
     * entries are disabled and show the cached icon, and isCached mirrors the result. Unlike
     * setAddBookmark, the item is notified synchronously, and only when isUpdate is true.
     */
    public void setCachingButton(boolean hasCached, boolean isUpdate) {
        MenuBean offLineBean = beanByKey.get(3);
        if (hasCached || isDownloaded) {
            offLineBean.localDefImg = cachedIcon;
            isCached = true;
            offLineBean.enabled = false;
            offLineBean.name = getResources().getString(R.string.bdreader_menu_footer_cached);
        } else {
            offLineBean.localDefImg = notCachedIcon;
            offLineBean.enabled = true;
            offLineBean.name = getResources().getString(R.string.bdreader_menu_footer_not_cached);
            isCached = false;
        }

        if (isUpdate) {
            adapter.notifyItem(offLineBean);
        }
    }

    /**
     * Sets up the entries for the calling context. Contexts 0 and 2 use the offline service and
     * bookmark module, context 1 needs a PDFActivity context, and context 3 forces cached and
     * shows mail. The speech entry is then kept only for a non-X-reader txt or doc book outside
     * contexts 1 to 4. Example: from = 0 with a txt book keeps speech and reports it as shown.
     */
    public void setFrom(int from) {
        this.from = from;
        WenkuBook book = BookManager.getInstance().getCurrentBook();
        if (from == 0 || from == 2) {
            if (book != null && ServiceLocator.getInstance().getOfflineService().hasOfflineCopy(book.mWkId)) {
                // With an offline copy present, import type 10 counts as not cached, PPT counts as
                // cached, and any other book depends on whether its file exists on disk.
                if(book.mImportType == 10) {
                    setCachingButton(false, false);
                } else if(book.isPPT()) {
                    setCachingButton(true, false);
                } else {
                    setCachingButton(isBookCached(book), false);
                }
            } else {
                setCachingButton(false, false);
            }
            // Bookmark state is read only when the bookmark module is ready, and otherwise keeps
            // its previous value. pdfMode is reset only inside this check.
            if (ReaderController.getInstance().getBookmarkModule().isReady()) {
                WKBookmark mPBookmark = ReaderController.getInstance().getBookmarkModule().bookmarkManager.findBookmark(ReaderState.currentPageIndex, false);
                WKBookmark realBookmark = ReaderController.getInstance().getBookmarkModule().bookmarkManager.getEndBookmark(ReaderState.currentPageIndex);
                isBookmarked = (MenuManager.getInstance().getCatalogListener() != null && MenuManager.getInstance().getCatalogListener().onCheckBookmark(mPBookmark, realBookmark)) ? true : false;
                pdfMode = false;
            }
            removeMailMenu();
        } else if (from == 1) {
            setCachingButton(true, false);
            // This cast requires the view to be hosted by a PDFActivity whenever from is 1.
            isBookmarked = ((PDFActivity) getContext()).isPageBookmarked();
            updateMailMenu();
            pdfMode = true;
        } else if (from == 3) {
            if (ReaderController.getInstance().getBookmarkModule().isReady()) {
                WKBookmark mPBookmark = ReaderController.getInstance().getBookmarkModule().bookmarkManager.findBookmark(ReaderState.currentPageIndex, false);
                WKBookmark realBookmark = ReaderController.getInstance().getBookmarkModule().bookmarkManager.getEndBookmark(ReaderState.currentPageIndex);
                isBookmarked = (MenuManager.getInstance().getCatalogListener() != null && MenuManager.getInstance().getCatalogListener().onCheckBookmark(mPBookmark, realBookmark)) ? true : false;
            }
            setCachingButton(true, false);
            updateMailMenu();
            pdfMode = false;
        }
        if( from == 1 || from == 3
                || from == 2
                || from == 4) {
            //不使用语音朗读
            removeSpeechMenu();
        } else {
            // This early return also skips the notifyDataSetChanged call at the end.
            if(book == null || TextUtils.isEmpty(book.mExtName)) {
                removeSpeechMenu();
                return;
            } else if(FileIconUtils.isTxtFile(book.mExtName)
                    || FileIconUtils.isDocFile(book.mExtName)) {
                //bx的文档不用
                if(ReaderState.isXReader) {
                    removeSpeechMenu();
                } else {
                    //记录显示次数
                    reportSpeechShown();
                }
            } else {
                //其他的不支持
                removeSpeechMenu();
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Type 5 marks the panel as a downloaded view: cached, share disabled. It re-applies the
     * current day/night mode so the icons and enabled flags pick up the new state.
     */
    public void setFromType(int type) {
        if (type == 5) {
            adapter.setData(menuList);
            isDownloaded = true;
            isCached = true;
            shareEnabled = false;
            setNightModel(nightMode);
        }
    }

    /**
     * The label and icon offer the opposite mode: the day icon with the "night" label while
     * showNightToggle is false, and the reverse while it is true. Key 1 must be in beanByKey, and
     * the adapter is not notified here.
     */
    public void setModeButton() {
        MenuBean modeBean = beanByKey.get(1);
        if (!showNightToggle) {
            modeBean.localDefImg = modeDayIcon;
            modeBean.name = getResources().getString(R.string.bdreader_menu_footer_night);
        } else {
            modeBean.localDefImg = modeNightIcon;
            modeBean.name = getResources().getString(R.string.bdreader_menu_footer_day);
        }
    }

    /**
     * Read by every icon helper. Only setNightModel sets it, so it must be set before those
     * helpers run.
     */
    public boolean nightMode = false;

    /**
     * Central redraw. It stores the mode first because the helpers below read nightMode, then
     * applies per-key icons, then re-runs the cache, bookmark, mode, source-document and listen
     * updates. Those run with isUpdate false, so the single notifyDataSetChanged at the end covers
     * them all.
     */
    public void setNightModel(boolean isNight) {
        nightMode = isNight;
        adapter.setNightMode(isNight);
        WenkuBook book = BookManager.getInstance().getCurrentBook();
        // Imported books of type 7, 8 or 9 that have finished uploading lose sharing and are
        // treated as cached.
        if (book != null
                && (book.mImportType == 7
                || book.mImportType == 8
                || book.mImportType == 9)
                && (book.getBookUploadType() == WenkuBook.WenkuBookUploadType.UPLOAD_DONE)) {
            shareEnabled = false;
            isCached = true;
        }

        // Keys 4, 6, 7 and 8 are guaranteed by hasAllDefaultKeys, and -1 and 22 are added on both
        // paths, so these lookups always find a bean. -2, 0 and 9 can be absent, so they are
        // null-checked.
        MenuBean shareBean = beanByKey.get(4);
        shareBean.enabled = shareEnabled;

        if (isNight) {
            setBackgroundResource(R.color.bdreader_menu_more_bg_night);
            cancelButton.setTextColor(getResources().getColor(R.color.menu_text_color_night));
            cachedIcon = R.drawable.ic_cached_night;
            notCachedIcon = R.drawable.ic_not_cached_night;
            showNightToggle = true;

            // The night branch sets no icon for -2 or 9. The speech icon is set later by
            // updateListenIcon.
            beanByKey.get(-1).localDefImg = R.drawable.reader_more_menu_setting_night;
            if (beanByKey.get(0) != null) {
                beanByKey.get(0).localDefImg = R.drawable.reader_more_menu_mytool;
            }
            beanByKey.get(7).localDefImg = R.drawable.reader_more_menu_setting_night;
            beanByKey.get(6).localDefImg = R.drawable.reader_more_menu_view_bookmark_night;
            beanByKey.get(8).localDefImg = R.drawable.reader_share_mail_night;
            beanByKey.get(22).localDefImg = R.drawable.reader_more_feedback_night;

            if (shareEnabled) {
                shareBean.localDefImg = R.drawable.reader_more_menu_share_doc_night;
            } else {
                shareBean.localDefImg = R.drawable.reader_more_menu_share_doc_not_clickable_night;
            }
        } else {
            setBackgroundResource(R.drawable.rect_shape_18_ffffff_top);
            cancelButton.setTextColor(getResources().getColor(R.color.text_color_day));
            showNightToggle = false;
            cachedIcon = R.drawable.ic_cached_day;
            notCachedIcon = R.drawable.ic_not_cached_day;

            if (beanByKey.get(-2) != null) {
                beanByKey.get(-2).localDefImg = R.drawable.reader_more_menu_floating_icon;
            }
            beanByKey.get(-1).localDefImg = R.drawable.reader_more_menu_data_lib;
            if (beanByKey.get(0) != null) {
                beanByKey.get(0).localDefImg = R.drawable.reader_more_menu_mytool;
            }
            beanByKey.get(7).localDefImg = R.drawable.reader_more_menu_setting_day;
            beanByKey.get(6).localDefImg = R.drawable.reader_more_menu_view_bookmark_day;
            beanByKey.get(8).localDefImg = R.drawable.reader_more_menu_mail;
            beanByKey.get(22).localDefImg = R.drawable.reader_more_feedback_day;
            if (beanByKey.get(9) != null) {
                beanByKey.get(9).localDefImg = R.drawable.reader_more_menu_listen_start_day;
            }

            if (shareEnabled) {
                shareBean.localDefImg = R.drawable.reader_more_menu_share_doc_day;
            } else {
                shareBean.localDefImg = R.drawable.reader_more_menu_share_doc_not_clickable_day;
            }
        }
        // The bookmark and cache states saved earlier are reapplied so they use the icon set that
        // was just chosen.
        setCachingButton(isCached, false);
        setAddBookmark(isBookmarked, false);
        setModeButton();
        updateSourceDocMenu();
        updateListenIcon();
        adapter.notifyDataSetChanged();
    }

    /**
     * Acts only on a real change and logs type "0" when speech becomes available and "1" when it
     * stops. The listen icon is not redrawn here.
     */
    public void setSpeecable(boolean speechable) {
        if(speechEnabled != speechable) {
            speechEnabled = speechable;
            BdStatisticsService.getInstance().sendEvent("speech_show", "act_id", 5374, "type", speechable ? "0" : "1");
        }
    }

    /**
     * Runs only when the user became VIP. It recomputes showOpenSource and swaps the offline and
     * open-document entries, then removes the offline and dump-pan entries where the book requires
     * it. Finally it redraws the listen icon, refreshes the whole grid and scrolls back to the
     * first row.
     */
    public void onVipStateChanged(boolean isVip) {
        if (isVip) {
            WenkuBook book = BookManager.getInstance().getCurrentBook();
            showOpenSource = BDReaderFooterMenu.canOpenSourceDoc(book);
            updateSourceDocMenu();
            removeOfflineIfPrivate(book);
            updateListenIcon();
            removeDumpPanMenu(book);
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Records whether the panel is being shown; showing it refreshes the mode button.
     */
    public void setMenuShowing(boolean showing) {
        // setModeButton changes the bean only, so the grid shows the new label on its next bind or
        // notify.
        menuShowing = showing;
        if (showing) {
            setModeButton();
        }
    }

    /**
     * Menus are hidden first, so the panel closes even when speech is blocked or the tap is
     * dropped as a repeat within 500 ms. Start or stop is chosen from speechEnabled, which this
     * method does not change; it is updated through setSpeecable.
     */
    public void onSpeechClick() {
        ReaderActionManager.getInstance().hideMenus(pdfMode, false, 0);
        if(ReaderController.getInstance().getTextModule() != null && ReaderController.getInstance().getTextModule().textReader != null
                && ReaderController.getInstance().getTextModule().textReader.isSpeechBlocked()) {
            return;
        }
        if (ClickUtils2.isFastClick(500)) {
            return;
        }
        showFeedback();
        if (speechEnabled) {
            BdStatisticsService.getInstance().sendEvent("speech_click", "act_id", 5370, "type", "0", "type1", "normal");
            ReaderActionManager.getInstance().stopSpeech(getContext());
        } else {
            BdStatisticsService.getInstance().sendEvent("speech_click", "act_id", 5370, "type", "1", "type1", "normal");
            ReaderActionManager.getInstance().startSpeech(getContext());
        }
    }

    /**
     * Dispatches a tap by bean.key. Keys 81701 and 82001 return early. Other keys fall through to
     * the generic block at the end, which only acts for keys above 9 except 22, so built-in keys
     * -2 to 9 never reach it.
     */
    public MenuMoreAdapter.OnMenuClickListener menuClickListener = new MenuMoreAdapter.OnMenuClickListener() {
        @Override
        public void onMenuClick(MenuBean bean) {
            WenkuBook book = BookManager.getInstance().getCurrentBook();
            int key = bean.key;

            switch (key) {
                case 81701:
                    BdStatisticsService.getInstance().sendEvent("6974", "act_id", "6974", "from_type", ReaderState.getParam("from_type"));
                    ReaderActionManager.getInstance().hideMenus(pdfMode, false, 0);
                    ReaderActionManager.getInstance().transferSave((Activity) getContext());
                    return;
                case 82001:
                    ReaderActionManager.getInstance().hideMenus(pdfMode, false, 0);
                    MenuManager.rootView.openFromMenu();
                    BdStatisticsService.getInstance().sendEvent("7822", "act_id", "7822", "isXreader", ReaderState.isXReader);
                    return;
                // Adds the current book to the floating window when there is one, and always hides
                // the menus.
                case -2:
                    if (book != null) {
                        ServiceLocator.getInstance().getReaderService().addFloatingWindow(book);
                    }
                    ReaderActionManager.getInstance().hideMenus(pdfMode, false, 7);
                    BdStatisticsService.getInstance().logEvent("7513");
                    break;
                // Opens the data-library operation page through the reader service router.
                case -1:
                    BdStatisticsService.getInstance().sendEvent("7242", "act_id", "7242");
                    ServiceLocator.getInstance().getReaderService().openRouter((Activity) getContext(), "bdchengpian://chengpian/operation?type=188");
                    break;
                case 0:
                    WenkuBook bookTemp = BookManager.getInstance().getCurrentBook();
                    ServiceLocator.getInstance().getToolService().openToolMenu((Activity) getContext(), "readerToolMenu", bookTemp);
                    ReaderActionManager.getInstance().hideMenus(pdfMode, false, 0);
                    BdStatisticsService.getInstance().sendEvent("7436", "act_id", "7436");
                    break;
                // The next mode is the opposite of nightMode. applyModeChange passes it on, and
                // the panel's own icons update when setNightModel is called later.
                case 1:  //日夜间模式
                    if (nightMode) {
                        applyModeChange(false);
                        StatisticsHelper.logEvent("xreader", R.string.stat_daymodel);
                        BdStatisticsService.getInstance().sendEvent("day_night_change", "act_id", 5132, "type", getContext().getString(R.string.stat_daymodel));
                    } else {
                        applyModeChange(true);
                        StatisticsHelper.logEvent("xreader", R.string.stat_nightmodel);
                        BdStatisticsService.getInstance().sendEvent("day_night_change", "act_id", 5132, "type", getContext().getString(R.string.stat_nightmodel));
                    }

                    // Private documents also log event 6613; the type value identifies the tapped
                    // entry.
                    if (book != null && book.isPrivateDoc()) {
                        BdStatisticsService.getInstance().sendEvent("6613", "act_id", "6613", "type", "1");
                    }
                    break;
                // Repeat taps within 500 ms are ignored, and nothing happens unless the
                // open-document entry is active.
                case 2:
                    if (ClickUtils2.isFastClick(500))
                        return;
                    if (showOpenSource) {
                        BDReaderMenu.reportDownloadProEvent("open_srouce_460_click", 5781);
                        ReaderActionManager.getInstance().openSourceDocument(getContext(),"");
                        ReaderActionManager.getInstance().hideMenus(pdfMode, false, 2);
                        if (book != null && book.isPrivateDoc()) {
                            BdStatisticsService.getInstance().sendEvent("6613", "act_id", "6613", "type", "3");
                        }
                    }
                    break;
                case 3:  //离线
                    // Uses ReaderState.currentBook rather than the BookManager book. An imported
                    // file (mImportType != 0) gets a toast and returns, so the panel stays open
                    // and no click is reported.
                    WKBook currentBook = ReaderState.currentBook;
                    if (currentBook != null && currentBook.mImportType != 0) {
                        WenkuToast.showShort(AccountManager.getInstance().getApp().getAppContext(), R.string.import_file_cannot_offline);
                        return;
                    } else {
                        ReaderActionManager.getInstance().cacheOffline(getContext());
                    }
                    ReaderActionManager.getInstance().hideMenus(pdfMode, false, 0);
                    reportCacheClick();
                    break;
                case 4:
                    // Read-only books show their own toast text and keep the panel open.
                    if (book != null && book.isReadOnly()) {
                        WenkuToast.show(book.mReadOnlyToast);
                        return;
                    }
                    ReaderActionManager.getInstance().hideMenus(pdfMode, false, 3);
                    if (book != null && ReaderState.currentBook != null) {
                        ReadReporter.reportDocAction(ReaderState.currentBook.mFromType, book.mWkId, book.mExtName, "share");
                    }
                    if (book != null && book.isPrivateDoc()) {
                        BdStatisticsService.getInstance().sendEvent("6613", "act_id", "6613", "type", "2");
                    }
                    break;
                case 5:
                    // The label decides the direction. The icon flips only when toggleBookmark
                    // reports success, and the private-document event is logged only when adding.
                    if ("删除书签".equals(bean.name)) {
                        if(ReaderActionManager.getInstance().toggleBookmark(false)) {
                            setAddBookmark(false, true);
                        }
                    } else {
                        if(ReaderActionManager.getInstance().toggleBookmark(true)) {
                            setAddBookmark(true, true);
                        }
                        if (book != null && book.isPrivateDoc()) {
                            BdStatisticsService.getInstance().sendEvent("6613", "act_id", "6613", "type", "4");
                        }
                    }
                    ReaderActionManager.getInstance().hideMenus(pdfMode, false, 4);
                    break;
                case 6:
                    ReaderActionManager.getInstance().hideMenus(pdfMode, false, 5);
                    if (book != null && book.isPrivateDoc()) {
                        BdStatisticsService.getInstance().sendEvent("6613", "act_id", "6613", "type", "5");
                    }
                    break;
                case 7:
                    ReaderActionManager.getInstance().hideMenus(pdfMode, false, 6);
                    if (book != null && book.isPrivateDoc()) {
                        BdStatisticsService.getInstance().sendEvent("6613", "act_id", "6613", "type", "6");
                    }
                    break;
                case 8:
                    //邮件发送
                    ReaderActionManager.getInstance().sendByMail(getContext());
                    ReaderActionManager.getInstance().hideMenus(pdfMode, false, 0);
                    break;
                // Speech goes through onSpeechClick, which applies its blocked and repeat-tap
                // checks.
                case 9:
                    onSpeechClick();
                    break;

                default:
                    break;
            }

            // Handles config-driven entries. A router opens a route, keys 90301 and 90302 have
            // built-in actions, anything else shows a "coming soon" toast, and every case then
            // logs the click.
            if(key > 9 && key != 22) {
                if(!TextUtils.isEmpty(bean.router)) {
                    // The rewrite applies only to feedback operation routes that do not yet carry
                    // e_url_android. Because bean.router is overwritten with the result, a later
                    // tap on the same bean skips the rewrite.
                    if(bean.router.startsWith("bdchengpian://chengpian/operation?")
                            && bean.router.contains("url=http://feedback.example/report")
                            && !bean.router.contains("e_url_android=")) {  //替换反馈路由url
                        if(book != null && !TextUtils.isEmpty(book.mWkId)) {
                            try {
                                // Builds a document view address from the book's mWkId and passes
                                // it to appendEUrlParam. A failure leaves the router unchanged.
                                String eUrl = "http://library.example/view/" + book.mWkId;
                                bean.router = appendEUrlParam(bean.router, eUrl);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    ServiceLocator.getInstance().getReaderService().openRouter((Activity) getContext(), bean.router);
                } else if (key == 90301) {
                    BdStatisticsService.getInstance().sendEvent("8698", "act_id", "8698");
                    ReaderActionManager.getInstance().hideMenus(pdfMode, false, 8);
                    // Resets the layout engine's init flag before reopening the document in "hp"
                    // mode. The loading UI and the reopen run only inside a BDBookActivity, and
                    // the reopen also needs a layout manager and a non-empty doc id.
                    LayoutEngineNative.initCompleted = false;
                    if (getContext() instanceof BDBookActivity) {
                        BDBookActivity activity = (BDBookActivity) getContext();
                        activity.hideSideMenu();
                        activity.setLoadingLandscapeBg();
                        activity.setLoadingVisible(true);
                        if(ReaderController.getInstance().getLayoutModule() != null && ReaderController.getInstance().getLayoutModule().layoutManager != null
                                && ReaderState.currentBook != null && !TextUtils.isEmpty(ReaderState.currentBook.mDocID)) {
                            ReaderController.getInstance().getLayoutModule().layoutManager.openDocument(activity, ReaderState.currentBook.mDocID, "hp");
                        }
                    }

                    if(MenuManager.rootView != null) {
                        // Setting the guide count to Integer.MAX_VALUE records the landscape guide
                        // as fully shown, and it is hidden right away.
                        PreferenceHelper.getDefault().putInt("key_landscape_guide_show_times", Integer.MAX_VALUE);
                        MenuManager.rootView.setLandscapeGuideShowStatus(false);
                    }
                } else if (key == 90302) {
                    BdStatisticsService.getInstance().sendEvent("8699", "act_id", "8699");
                    ReaderActionManager.getInstance().hideMenus(pdfMode, false, 9);
                    // Hides the menus and broadcasts event type 331 with no payload.
                    EventDispatcher.getInstance().sendEvent(new Event(331, null));
                } else {
                    WenkuToast.showShort(getContext(), "敬请期待..");
                }
                BdStatisticsService.getInstance().sendEvent("reader_menu_click", "act_id", 6282, "type", bean.key, "type1", bean.name);
            }
        }
    };

    /**
     * 刷新item
     */
    private void refreshMenuItem(boolean refresh, MenuBean bean) {
        if (refresh) {
            adapter.notifyItem(bean);
        }
    }

    /**
     * Contexts 0, 3 and 5 switch the mode through ReaderActionManager, and the context must be an
     * Activity. Context 2 forwards the change to the menu listener only when it is a
     * NormalMenuListener. Any other context does nothing.
     */
    private void applyModeChange(boolean isNight) {
        if (from == 0
                || from == 3
                ||from == 5) {
            ReaderActionManager.getInstance().switchDayNight(isNight, (Activity) getContext());
        } else if (from == 2
                && MenuManager.getInstance().getMenuListener() != null
                && MenuManager.getInstance().getMenuListener() instanceof BDReaderMenuInterface.NormalMenuListener) {
            ((BDReaderMenuInterface.NormalMenuListener) MenuManager.getInstance().getMenuListener()).onNightModeChanged(isNight);
        }
    }

    /**
     * Acts only when the event data is a Bundle containing "type". "trans_save" retries the
     * transfer-save flow, "DOWNLOAD" opens the source document, and any other type refreshes the
     * reader with the current showOpenSource value, each followed by a success toast. The VIP
     * service is told about the opening in every case, even without a Bundle.
     */
    private void handleVipOpened(Event event, boolean isVip) {
        Object data = event.getData();
        if (data instanceof Bundle) {
            Bundle bundle = (Bundle) data;
            if (bundle.containsKey("type")) {
                String from = bundle.getString("type");
                if ("trans_save".equals(from)) {
                    ReaderActionManager.getInstance().setVipOpened(true);
                    ReaderActionManager.getInstance().transferSave((Activity) getContext());
                } else if ("DOWNLOAD".equals(from)) {
                    ReaderActionManager.getInstance().openSourceDocument(getContext(),"");
                } else {
                    ReaderActionManager.getInstance().setVipOpened(true);
                    ReaderActionManager.getInstance().refreshAfterVipOpened(getContext(), true, showOpenSource, "");
                }
                WenkuToast.showShort(getContext(), "成功开通橙篇VIP");
            }
        }
        ServiceLocator.getInstance().getVipService().onVipOpened(getContext(), true);
    }

    /**
     * Orders by ascending mPosition. Equal positions compare as 0, so the stable Collections.sort
     * keeps their current relative order.
     */
    private class MenuComparator implements Comparator<MenuBean> {

        @Override
        public int compare(MenuBean lhs, MenuBean rhs) {
            return lhs.mPosition - rhs.mPosition;
        }
    }
    /*========================================json config===============================================*/
    private String getDefaultMenuConfig() {
        return "{\"menus\":"
                + "[{\"id\":1,\"name\":\"夜间模式\",\"order\":1,\"show\":true},"
                + "{\"id\":2,\"name\":\"离线\",\"order\":2,\"show\":true},"
                + "{\"id\":3,\"name\":\"打开文档\",\"order\":2,\"show\":false},"
                + "{\"id\":4,\"name\":\"分享文档\",\"order\":3,\"show\":true},"
                + "{\"id\":5,\"name\":\"添加书签\",\"order\":4,\"show\":true},"
                + "{\"id\":6,\"name\":\"查看书签\",\"order\":5,\"show\":true},"
                + "{\"id\":7,\"name\":\"阅读设置\",\"order\":6,\"show\":true},"
                + "{\"id\":8,\"name\":\"邮件发送\",\"order\":7,\"show\":false},"
                + "{\"id\":9,\"name\":\"语音朗读\",\"order\":8,\"show\":true}"
                + "]}";
    }
    /*========================================json config===============================================*/

    /*======================================util function=================================================*/
    private String appendEUrlParam(String url, String eUrl) {
        Uri uri = Uri.parse(url);
        Set<String> parameterNames = uri.getQueryParameterNames();
        Map<String, String> params = new HashMap<>();
        for(String name : parameterNames) {
            params.put(name, uri.getQueryParameter(name));
        }
        if(params.containsKey("url")) {
            String value = params.get("url");
            params.put("url", (value + "?e_url_android=" + eUrl));
        }
        StringBuilder sb = new StringBuilder("bdchengpian://chengpian/operation?");
        for(Map.Entry<String, String> item : params.entrySet()) {
            sb.append(item.getKey());
            sb.append("=");
            sb.append(item.getValue());
            sb.append("&");
        }
        String result = sb.toString();
        // Drops the trailing "&". With no parameters at all it removes the prefix's "?" instead.
        result = result.substring(0, result.length() - 1);
        return result;
    }
    /*======================================util function=================================================*/
}
