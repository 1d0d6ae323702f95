/*
 * Builds the app's bottom tab list from a server config, caches it on disk and rebuilds it at
 * startup. fetchTabConfig posts the request; TabConfigCallback passes the reply to saveTabs, which
 * runs selectValidTabs (dedupe, platform, version and id filtering, forced home and user tabs, at
 * most five) and serializes the survivors to a private file. Filtering also starts downloads of
 * each tab's two images and its afx layout. loadTabs later reads that file back and keeps only
 * tabs whose images and layout are already present locally. Each path falls back to defaultTabs
 * when fewer than two tabs remain.
 */
package app.actions;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.base.model.bean.TabsDataBean;
import com.baidu.chengpian.base.model.bean.TabsDataBean.TabItem;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.account.ServiceRegistry;
import app.api2.SyncRecallRequest;
import app.api2.SyncRecallRequestBase;
import app.httpclient.HttpClientManager2;
import stats2.ProtocolManager;

import component.toolkit.utils.App;
import component.toolkit.utils.CloseUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TabConfigManager {

    private static final String TAB_CONFIG_FILE_NAME = "tabs_configs_data";

    /**
     * The holder class is loaded on the first getInstance call, so the shared instance is created
     * lazily by class initialization; the public constructor still allows other instances.
     */
    public static final class InstanceHolder {
        public static final TabConfigManager INSTANCE = new TabConfigManager();

        public static TabConfigManager get() {
            return INSTANCE;
        }
    }

    public static TabConfigManager getInstance() {
        return InstanceHolder.get();
    }

    public TabConfigManager() {

    }

    public List<TabItem> loadTabs() {

        List<TabItem> homeTabs = new ArrayList<>();
        List<TabItem> tabs = null;
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            // Any failure here, including a missing file before the first successful save, is only
            // printed, leaving tabs null so the defaults are used below.
            fis = WKApplication.instance().openFileInput(TAB_CONFIG_FILE_NAME);
            ois = new ObjectInputStream(fis);
            Object data = ois.readObject();
            if (data instanceof List) {
                tabs = (List<TabItem>) data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeIO(fis, ois);

        }
        if (tabs != null && tabs.size() > 0) {

            homeTabs.clear();
            for (TabItem tabItem : tabs) {

                // The history store is queried with the afx URL as key; an empty result means that
                // tab's layout has not been downloaded yet.
                String afxLayoutPath =
                        ServiceRegistry.getInstance()
                                .getHistoryStore()
                                .queryValue(App.getInstance().app,
                                        tabItem.select_afx_url);

                LogUtils2.log("------------afx是否下载成功：" + afxLayoutPath);
                boolean isLoadSuccess = isTabReady(tabItem, afxLayoutPath);

                if (isLoadSuccess) {
                    LogUtils2.log("-------图片和afx都下载成功--tabid:" + tabItem.tab_id + "---afx是否下载成功：" + afxLayoutPath);
                    homeTabs.add(tabItem);
                }
            }
        }
        // ensureFixedTabs puts the home tab first and the user tab last if they are missing, so
        // with no ready tabs the list already has two items.
        ensureFixedTabs(homeTabs);

        // Rebuilds from defaults if the list still has fewer than two items.
        if (homeTabs.size() < 2) {
            homeTabs = defaultTabs();
        }
        return homeTabs;
    }

    public final boolean isTabReady(TabItem tabItem, String afxLayoutPath) {

        // cacheImage reports true only for an empty URL or a file already on disk, and starts a
        // download otherwise, so a tab whose images are fetched during this check becomes ready on
        // a later load, not this one.
        boolean isImageLoadSuccess = cacheImage(tabItem.normal_img, tabItem.tab_id)
                && cacheImage(tabItem.select_img, tabItem.tab_id);

        // A tab without an afx URL passes; a tab with one passes only once its downloaded layout
        // path is known.
        boolean isCanWebOrJava =
                TextUtils.isEmpty(tabItem.select_afx_url)
                        || (!TextUtils.isEmpty(tabItem.select_afx_url)
                        && !TextUtils.isEmpty(afxLayoutPath));

        boolean isCenterOrCreation =
                "center_click".equals(tabItem.tab_id) ||
                        "creation".equals(tabItem.tab_id);

        // The center_click and creation tabs may lack a downloaded layout and still show, as long
        // as their images are cached.
        boolean isNativeOrViewPager2sfTab =
                TextUtils.isEmpty(afxLayoutPath) && isCenterOrCreation;

        return isImageLoadSuccess
                && (isCanWebOrJava || isNativeOrViewPager2sfTab);
    }

    public final List<TabItem> defaultTabs() {
        List<TabItem> defaultTabs = new ArrayList<>();

        addTab(defaultTabs, "mian", "首页", 0);
        addTab(defaultTabs, "user", "我的", 1);

        return defaultTabs;
    }

    public final void addTab(List<TabItem> tabs, String id, String name, int index) {
        TabItem tabItem = new TabItem();
        tabItem.tab_id = id;
        tabItem.tab_name = name;
        // The list insert places the tab at that index, so callers must add in increasing index
        // order; an index past the current size throws.
        tabs.add(index, tabItem);
    }

    public void saveTabs(String content) {

        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            // Empty content returns before the file is opened, so the previously saved tab list
            // stays in place.
            if (TextUtils.isEmpty(content)) {
                return;
            }
            TabsDataBean tabsData = JSON.parseObject(content, TabsDataBean.class);

            List<TabItem> tabList = tabsData.mTabList;
            // selectValidTabs always returns at least two tabs, falling back to defaults, so the
            // saved file never holds an empty list.
            List<TabItem> tabs = selectValidTabs(tabList);

            fos = WKApplication.instance().openFileOutput(TAB_CONFIG_FILE_NAME, Activity.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(tabs);
            LogUtils2.logWithTag("首页tab配置", Thread.currentThread()
                    + "---------saveTabsConfigFile---保存--网络tab数据保存成功");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeIO(fos, oos);
        }

    }

    public final List<TabItem> selectValidTabs(List<TabItem> tabs) {
        List<TabItem> result = new ArrayList<>();

        if (tabs != null) {

            // Filters the list in place, so the caller's list from the parsed bean is changed too.
            filterValidTabs(tabs);

            ensureFixedTabs(tabs);

            final int maxTabSize = 5;
            int tabSize = tabs.size();
            // Worked example: seven tabs after the home and user tabs are ensured give deleteCount
            // 2, so the two items nearest the end that are neither mian nor user are dropped.
            int deleteCount = tabSize > maxTabSize ? tabSize - maxTabSize : 0;

            if (deleteCount > 0) {
                // Drop tabs from the end, never the home or user tab, until at most five remain.
                ArrayList<TabItem> deleteTabs = new ArrayList<>();
                // The loop stops before index 0, so the first tab is never considered for deletion
                // even if it is not the home tab.
                for (int i = tabs.size() - 1; i > 0; i--) {
                    TabItem tabItem = tabs.get(i);
                    if (tabItem != null && deleteCount > 0) {
                        if (!("mian".equals(tabItem.tab_id)) && !("user".equals(tabItem.tab_id))) {
                            deleteTabs.add(tabItem);
                            deleteCount--;
                        }
                    }
                }
                // removeAll matches by equals, so an equal item elsewhere in the list would also
                // be removed.
                tabs.removeAll(deleteTabs);
            }
        }

        // Anything outside two to five tabs after trimming, or a null input, yields the two
        // default tabs.
        if (tabs != null && tabs.size() >= 2 && tabs.size() <= 5) {
            result.clear();
            result.addAll(tabs);
        } else {
            result = defaultTabs();
        }

        return result;
    }

    public final void ensureFixedTabs(List<TabItem> filteredList) {
        TabItem home = createHomeTab();
        // contains relies on TabItem's equals, since the probe is a freshly built item carrying
        // only id and name.
        if (!filteredList.contains(home)) {

            filteredList.add(0, home);
        }
        TabItem user = createUserTab();
        if (!filteredList.contains(user)) {

            filteredList.add(user);
        }
    }

    public final TabItem createHomeTab() {
        TabItem homeItem = new TabItem();
        homeItem.tab_id = "mian";
        homeItem.tab_name = "首页";
        return homeItem;
    }

    public final TabItem createUserTab() {
        TabItem userItem = new TabItem();
        userItem.tab_id = "user";
        userItem.tab_name = "我的";
        return userItem;
    }

    public final void filterValidTabs(List<TabItem> tabs) {
        Set<TabItem> tabSet = new HashSet<>(tabs.size());
        List<TabItem> filteredTabs = new ArrayList<>(tabs.size());

        for (TabItem item : tabs) {
            // Order matters: tabSet.add runs before the platform, version and id checks, so a
            // rejected item still marks later equal items as duplicates and they are skipped as
            // well. Duplicate detection uses TabItem's equals and hashCode.
            if (item != null
                    && tabSet.add(item)
                    && item.platform != 2
                    && isVersionAllowed(item)
                    && ("mian".equals(item.tab_id)
                    || "vip".equals(item.tab_id)
                    || "user".equals(item.tab_id)
                    || "square".equals(item.tab_id)
                    || "find".equals(item.tab_id)
                    || "chat".equals(item.tab_id)
                    || "inspiration".equals(item.tab_id)
                    || "shop".equals(item.tab_id)
                    || "center_click".equals(item.tab_id)
                    || "creation".equals(item.tab_id)
                    || isWebTab(item))
            ) {

                // Accepting a tab also starts its image and afx downloads in the background, so
                // that loadTabs can find them on a later launch.
                cacheImage(item.normal_img, item.tab_id);
                cacheImage(item.select_img, item.tab_id);

                ServiceRegistry.getInstance()
                        .getHistoryStore()
                        .requestData(App.getInstance().app,
                                item.select_afx_url,
                                new AfxCallback(this));
                filteredTabs.add(item);
            }
        }

        // Rewrites the caller's list in place, keeping the original order of the accepted tabs.
        tabs.clear();
        tabs.addAll(filteredTabs);
    }

    public final boolean isVersionAllowed(TabItem item) {

        String versionRange = item.version;
        // No version restriction, or an unknown app version below, means the tab is allowed.
        if (TextUtils.isEmpty(versionRange)) {
            return true;
        }
        boolean acceptable = true;

        String current = DeviceUtils2.getVersionName(ProtocolManager.getInstance().getHostProvider().getContext());

        if (TextUtils.isEmpty(current)) {
            return acceptable;
        }

        // The range text holds segments split by ';', each either "low,high" or a lone "low", and
        // the tab is allowed if any segment matches. For example "1.0,2.0;5.0" accepts a current
        // version between 1.0 and 2.0 or any version compareVersion ranks at or above 5.0. A value
        // made only of semicolons splits to an empty array, so acceptable stays true.
        String[] versions = versionRange.split("[;]");
        if (versions.length > 0) {
            for (int i = 0; i < versions.length; i++) {
                String s = versions[i];
                if (!TextUtils.isEmpty(s)) {

                    String[] ranges = s.split(",");
                    if (ranges.length >= 2) {
                        String low = ranges[0];
                        String high = ranges[1];

                        if (!TextUtils.isEmpty(low) && !TextUtils.isEmpty(high)) {
                            int lowCompare = DeviceUtils2.compareVersion(low, current);
                            int highCompare = DeviceUtils2.compareVersion(high, current);
                            // The two comparisons must point to opposite sides of the current
                            // version or touch it, so a range is matched whether its bounds are
                            // written low-first or high-first; bounds are inclusive.
                            boolean b = (lowCompare <= 0 && highCompare >= 0)
                                    || (lowCompare >= 0 && highCompare <= 0);
                            if (b) {
                                return true;
                            }
                        }
                    } else if (ranges.length == 1) {
                        String low = ranges[0];
                        if (!TextUtils.isEmpty(low)) {
                            boolean b = DeviceUtils2.compareVersion(low, current) <= 0;
                            if (b) {
                                return true;
                            }
                        }
                    }
                }
            }
            // Reached only when no segment matched.
            acceptable = false;
        }
        return acceptable;
    }

    public final boolean isWebTab(TabItem item) {
        boolean isTabId = ("web1".equals(item.tab_id)
                || "web2".equals(item.tab_id)
                || "web3".equals(item.tab_id));
        // A web tab needs one of the three fixed web ids plus is_web set to 1, a page URL and both
        // image URLs; empty images are rejected here even though cacheImage would accept them.
        return isTabId
                && item.is_web == 1
                && !TextUtils.isEmpty(item.web_url)
                && !TextUtils.isEmpty(item.normal_img)
                && !TextUtils.isEmpty(item.select_img);
    }

    public void fetchTabConfig() {
        SyncRecallRequestBase request = new SyncRecallRequest("chengPianAppNewTabConfig");
        HttpClientManager2.getInstance().postJsonString(request.getUrl(), request.getEncodedBody(),
                new TabConfigCallback(this));
    }

    public final boolean cacheImage(String url, String tabId) {
        if (TextUtils.isEmpty(url)) {
            // An empty URL counts as cached, so a tab without an image does not block readiness.
            return true;
        }
        try {
            String readerDir = ReaderSettings.getReaderDir(tabId, "none");
            // The cache file name is the MD5 hex of the URL inside a per-tab directory; loadBitmap
            // rebuilds the same path to read it back.
            String fileName = md5(url);

            File f = new File(readerDir, fileName);
            if (f.exists()) {
                LogUtils2.log("--------------图片已经存在：" + f.getAbsolutePath());
                return true;
            }

            // The download runs asynchronously and this call returns false immediately;
            // ImageCacheCallback only logs the result, so success is seen only by a later file
            // existence check.
            HttpClientManager2.getInstance()
                    .getAsyncWithSign(this, url,
                            readerDir, fileName, false, new ImageCacheCallback(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public String md5(String src) {
        String result;
        try {

            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(src.getBytes());
            result = bytesToHex(md5.digest());
        } catch (NoSuchAlgorithmException e) {

            // If MD5 is unavailable, the URL's hashCode string names the file instead; it is used
            // consistently by both cacheImage and loadBitmap.
            result = String.valueOf(src.hashCode());
        }
        return result;
    }

    public final String bytesToHex(byte[] digest) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digest.length; ++i) {
            int b = digest[i] & 0xFF;
            String hex = Integer.toHexString(b);
            // Pads single-digit values so each byte gives exactly two characters, for example 0x0A
            // becomes "0a", keeping the name 32 characters for an MD5 digest.
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    public Bitmap loadBitmap(String url, String tabId) {
        String readerDir = ReaderSettings.getReaderDir(tabId, "none");
        String fileName = md5(url);
        File f = new File(readerDir, fileName);
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, so
        // callers must handle a null image.
        return BitmapFactory.decodeFile(f.getAbsolutePath());
    }
}
