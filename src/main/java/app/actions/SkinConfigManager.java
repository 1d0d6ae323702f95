/*
 * Turns a theme config JSON into settings on the SkinHp helper: it picks the first list item that
 * suits the installed app version and whose time window is open, then pushes that item's fields
 * into SkinHp's builder calls. The JSON comes either from the network (fetchConfig, then
 * ConfigCallback) or from a private file (loadConfigFile). saveConfigFile writes the string to
 * that file as a serialized Java object, so the file is an object stream and not plain text.
 * syncSkinViewData stores the current date in preferences and raises a flag whenever that date
 * string changes.
 */
package app.actions;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.model.bean.SkinBarData;
import com.baidu.chengpian.uniformcomponent.utils.ApkInstallHelper;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.helper.SkinHp;
import component.toolkit.utils.CloseUtils;

import app.api2.SyncRecallRequest;
import app.api2.SyncRecallRequestBase;
import app.httpclient.HttpClientManager2;
import app.util5.PrefsStore;
import stats2.ProtocolManager;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SkinConfigManager {
    private static final String TAG = "首页tab配置";
    private static final String FILE_NAME = "na_theme_config";

    public SkinConfigManager() {
    }

    /**
     * Static forwarders give ConfigCallback and SaveRunnable access to the private sync and apply
     * methods.
     */
    public static void forceSyncSkinView(SkinConfigManager manager) {
        manager.syncSkinViewData();
    }

    public static void applyConfigFor(SkinConfigManager manager, String config) {
        manager.applySkinConfig(config);
    }

    /**
     * The shared instance is created when this holder class is first initialized. The constructor
     * is public, so the instance that getInstance returns is not the only one that can exist.
     */
    public static class InstanceHolder {
        public static final SkinConfigManager instance = new SkinConfigManager();

        public static SkinConfigManager getInstance() {
            return instance;
        }
    }

    /**
     * 获取 SkinConfigManager 的单例实例
     * @return SkinConfigManager 的单例实例
     */
    public static SkinConfigManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 强制同步皮肤关联数据，更新本地保存的日期信息。
     * 如果当前日期与本地保存的日期不一致，则将本地日期更新为当前日期
     */
    private void syncSkinViewData() {

        // 获取本地保存的上次更新相关数据的日期
        String dataStringKey = PrefsStore.getInstance(ProtocolManager.getInstance()
                .getHostProvider().getContext()).getString("op_skin_view_data_key", "");

        // When currentDate is null, nothing is written. The flag is only ever set to true here;
        // clearing it is left to other code.
        String currentDate = ApkInstallHelper.currentDate();

        // 检查获取到的当前日期是否有效，以及当前日期是否与上一次的日期不同
        if (currentDate != null && !currentDate.equals(dataStringKey)) {
            // 更新本地保存的日期为当前日期
            PrefsStore.getInstance(ProtocolManager.getInstance()
                    .getHostProvider().getContext()).saveString("op_skin_view_data_key", currentDate);

            // 保存标志，表明皮肤关联数据需要更新
            PrefsStore.getInstance(ProtocolManager.getInstance()
                    .getHostProvider().getContext()).saveBoolean("op_skin_view_key", true);

        }
    }

    /**
     * 根据 JSON 解析出的 SkinBarData 实体类中的 List<SkinBarData.ItemData>
     * 过滤出符合要求的数据。
     * @param skinBarListEntity SkinBarData 的 JSON 字符串
     * @param isSkin 是否按照 skin 字段进行过滤
     * @return 符合条件的 ItemData 实例，如果没有符合条件的则返回 null
     */
    private SkinBarData.ItemData findMatchingItem(String skinBarListEntity, boolean isSkin) {
        // Any exception, including one thrown by a null device or app_ver field, makes the whole
        // lookup return null.
        try {
            // 将 JSON 字符串解析为 SkinBarData 实体类
            SkinBarData skinBarData = JSON.parseObject(skinBarListEntity, SkinBarData.class);
            // A parse result with no list yields null.
            if (skinBarData != null && skinBarData.mList != null) {
                // 获取当前应用的版本号
                String currentVersion = DeviceUtils2.getVersionName(ProtocolManager
                        .getInstance().getHostProvider().getContext());
                for (SkinBarData.ItemData itemData : skinBarData.mList) {
                    String device = itemData.device;
                    String appVer = itemData.app_ver;
                    // Only items whose device is not "IOS" are considered.
                    if (!device.equals("IOS")) {
                        // app_ver holds two bounds separated by a comma. Entries after the second
                        // are ignored, and an item with fewer than two is skipped.
                        String[] appVerList = appVer.split(",");
                        if (appVerList.length < 2) {
                            continue;
                        }
                        String version1 = appVerList[0];
                        String version2 = appVerList[1];
                        if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)) {
                            continue;
                        }
                        int apkVersion1 = DeviceUtils2.compareVersion(version1, currentVersion);
                        int apkVersion2 = DeviceUtils2.compareVersion(version2, currentVersion);
                        // This runs for every item that passes the bound checks, before the range
                        // and time tests. The last such item visited before a return sets
                        // extraKey, even if that item is never matched.
                        if (!TextUtils.isEmpty(itemData.mWkMainSigninImg)) {
                            WKConfig.getInstance().extraKey = itemData.mWkMainSigninImg;
                        }
                        // The test passes when the two comparison results have opposite signs or
                        // one of them is zero, so the current version only has to lie between the
                        // bounds, in either order. For example, with "1.0,2.0" or "2.0,1.0" and a
                        // current version of 1.5, one result is ≤0 and the other ≥0, so both
                        // match. A bound equal to the current version also matches.
                        if ((apkVersion1 <= 0 && apkVersion2 >= 0)
                                || (apkVersion1 >= 0 && apkVersion2 <= 0)) {
                            // A skin lookup checks the app_skin_data navigation window. An
                            // operation lookup checks the app_op_data view window. An item without
                            // the relevant block is passed over.
                            if (isSkin) {
                                if (itemData.app_skin_data != null) {
                                    String startTime = itemData.app_skin_data.start_navi_time;
                                    String endTime = itemData.app_skin_data.end_navi_time;
                                    if (SkinHp.get().checkData(startTime, endTime)) {
                                        return itemData;
                                    }
                                }
                            } else {
                                if (itemData.app_op_data != null) {
                                    String startTime = itemData.app_op_data.operation_view_start_time;
                                    String endTime = itemData.app_op_data.operation_view_end_time;
                                    if (SkinHp.get().checkData(startTime, endTime)) {
                                        return itemData;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Re-applies the config saved by saveConfigFile. A missing or unreadable file, or a stored
     * object that is not a String, is printed and nothing is applied.
     */
    public void loadConfigFile() {
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            fis = WKApplication.instance().openFileInput(FILE_NAME);
            ois = new ObjectInputStream(fis);

            String configJson = (String) ois.readObject();
            applySkinConfig(configJson);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeIO(fis, ois);
        }
    }

    // 保存 JSON 数据 到本地
    public void saveConfigFile(String sceneChengpianNaThemeConfig) {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            // A null or empty config is not written, so the previous file stays. MODE_PRIVATE
            // replaces the file's existing contents.
            if (!TextUtils.isEmpty(sceneChengpianNaThemeConfig)) {
                fos = WKApplication.instance().openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
                oos = new ObjectOutputStream(fos);
                oos.writeObject(sceneChengpianNaThemeConfig);
                LogUtils2.d(TAG, Thread.currentThread() + "---------saveSkinConfigFile---保存--网络tab数据保存成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeIO(fos, oos);
        }
    }

    /**
     * Parses the same JSON twice, once per kind, so the skin settings and the operation settings
     * may come from different list items. When neither matches, SkinHp keeps the values it already
     * had.
     */
    private void applySkinConfig(String configJson) {
        SkinBarData.ItemData skinItemByListeners = findMatchingItem(configJson, true);
        SkinBarData.ItemData opItemByListeners = findMatchingItem(configJson, false);

        // 皮肤配置
        if (skinItemByListeners != null) {
            if (skinItemByListeners.app_skin_data != null) {
                SkinHp.get().skinSwitch(skinItemByListeners.app_skin_data.skin_navi_switch)
                        .buildSkinTopImg(skinItemByListeners.app_skin_data.navi_back_image)
                        .buildSkin(skinItemByListeners.app_skin_data.start_navi_color,
                                skinItemByListeners.app_skin_data.end_navi_color)
                        .buildSkinStartTime(skinItemByListeners.app_skin_data.start_navi_time)
                        .buildSkinEndTime(skinItemByListeners.app_skin_data.end_navi_time);

                if (skinItemByListeners.app_skin_data.dataLibTopImage != null) {
                    SkinHp.get().buildDataLibBg(skinItemByListeners.app_skin_data.dataLibTopImage.fileType,
                            skinItemByListeners.app_skin_data.dataLibTopImage.audioType);
                }
            }
        }

        // 运营配置
        if (opItemByListeners != null) {
            // Search settings are taken from the item chosen by its app_op_data window. The search
            // start and end times are passed on without being checked here.
            if (opItemByListeners.search_op_data != null) {
                SkinHp.get().buildSearchBg(opItemByListeners.search_op_data.search_bg)
                        .buildSearchOpTitle(opItemByListeners.search_op_data.operation_title)
                        .buildSearchOpSubTitle(opItemByListeners.search_op_data.operation_sub_title)
                        .buildSearchOpImage(opItemByListeners.search_op_data.operation_image)
                        .buildSearchOpRouter(opItemByListeners.search_op_data.operation_router)
                        .buildSearchOpUrl(opItemByListeners.search_op_data.operation_url)
                        .buildSCStartTime(opItemByListeners.search_op_data.search_start_time)
                        .buildSCEndTime(opItemByListeners.search_op_data.search_end_time)
                        .buildSCOpSwitch(opItemByListeners.search_op_data.search_switch);
            }
            // Only the literal "1" in operationViewSwitchForHome turns the home switch on. Null or
            // any other value turns it off.
            if (opItemByListeners.app_op_data != null) {
                SkinHp.get().buildOperationViewRouter(opItemByListeners.app_op_data.operation_view_router)
                        .buildOperationViewImg(opItemByListeners.app_op_data.operation_view_img)
                        .buildOperationViewVersions(opItemByListeners.app_op_data.operation_view_versions)
                        .buildOperationViewSwitch(opItemByListeners.app_op_data.operation_view_switch)
                        .buildViewSwitchForHome("1".equals(opItemByListeners.app_op_data.operationViewSwitchForHome))
                        .buildAppStartTime(opItemByListeners.app_op_data.operation_view_start_time)
                        .buildAppEndTime(opItemByListeners.app_op_data.operation_view_end_time);
            }
        }
    }

    // 与服务器通信，获取主题配置
    public void fetchConfig() {
        // 创建请求并发送请求
        SyncRecallRequestBase request = new SyncRecallRequest("chengpianNaThemeConfig");
        // Asynchronous: the response is applied and saved later, through ConfigCallback bound to
        // this manager.
        HttpClientManager2.getInstance().postJsonString(request.getUrl(), request.getEncodedBody(),
                new ConfigCallback(this));
    }
}
