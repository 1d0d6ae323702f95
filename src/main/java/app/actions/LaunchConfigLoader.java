/*
 * Copies launch-time settings from server replies onto the shared WKConfig singleton, using one
 * loader instance. fetchConfig can first replay the reply cached on disk, then posts two scene
 * requests. ConfigFetchCallback applies and saves the launch scene, and NetworkTimeoutCallback
 * applies the timeout scene. fetchSecurityUrlList posts a third request, for host lists.
 * applyConfig is the single place that turns launch-scene JSON into WKConfig fields, so the cached
 * and network paths set the same fields by the same rules.
 */
package app.actions;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import app.api2.SyncRecallRequest;
import app.api2.SyncRecallRequestBase;
import app.httpclient.HttpClientManager2;
import app.util5.PrefsStore;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.model.bean.WKConfigBean;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;
import stats2.ProtocolManager;

import service.web.system.preload.WKH5DataPreloadParsers;

public class LaunchConfigLoader {

    /**
     * Cache file for the raw launch reply: ConfigSaveTask writes it and loadCachedConfig reads it.
     * The path is built once, when the class is initialized, from ReaderSettings.appDir, so a
     * later change to appDir does not move it.
     */
    public static final String configPath = ReaderSettings.appDir + "/cache/find/data/main_na_lunch_config.cfg";

    /**
     * Holder idiom: the JVM creates instance when InstanceHolder is first initialized, which
     * happens on first use, and class initialization guarantees it is created once even across
     * threads.
     */
    public static class InstanceHolder {
        public static final LaunchConfigLoader instance = new LaunchConfigLoader();

        public static LaunchConfigLoader get() {
            return instance;
        }
    }

    public static LaunchConfigLoader getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Extracts the launch scene from a full reply and copies its fields onto WKConfig; both the
     * disk cache and ConfigFetchCallback come through here. Fields follow three rules: some flags
     * are only ever set to true, some are overwritten only when the server sent a non-empty value,
     * and some are overwritten every time, so a missing value becomes false or whatever the bean
     * holds. No exception leaves this method.
     */
    public final void applyConfig(String response) {
        try {
            // Uses the same scene key that fetchConfig sends in its request.
            String sceneData = SceneDataParser.extractSceneData(response, "chengpianNaLaunchConfig");
            WKConfigBean wKConfigBean = JSON.parseObject(sceneData, WKConfigBean.class);
            // A null bean skips every assignment and leaves WKConfig as it was.
            if (wKConfigBean != null) {
                // These switches can only turn features on. "1" sets the flag true, while "0",
                // empty or missing leave the current value. So a flag set true by the cached copy
                // is not cleared by a later "0" passing through this method.
                if ("1".equals(wKConfigBean.mOpenShopSwitch)) {
                    WKConfig.getInstance().openShopEnabled = true;
                }
                if ("1".equals(wKConfigBean.youzanShopSwitch)) {
                    WKConfig.getInstance().youzanShopEnabled = true;
                }
                if ("1".equals(wKConfigBean.searchGuideSwitch)) {
                    WKConfig.getInstance().searchGuideEnabled = true;
                }
                if ("1".equals(wKConfigBean.recommendGuideSwitch)) {
                    WKConfig.getInstance().recommendGuideEnabled = true;
                }
                // The exit guide is two-sided. When it is on, the show-days value is copied as
                // sent. Otherwise both retain-dialog preferences are reset: the count to 0 and the
                // other to the current time in milliseconds.
                if ("1".equals(wKConfigBean.appExitGuideSwitch)) {
                    WKConfig.getInstance().appExitGuideEnabled = true;
                    WKConfig.getInstance().appExitGuideShowDays = wKConfigBean.appExitGuideShowDays;
                } else {
                    PrefsStore.getInstance().saveInt("key_clrcle_retain_dialog_show_num", 0);
                    PrefsStore.getInstance().saveLong("key_clrcle_retain_dialog_is_show", System.currentTimeMillis());
                }
                if ("1".equals(wKConfigBean.vipShopTipSwitch)) {
                    WKConfig.getInstance().vipShopTipEnabled = true;
                }
                if ("1".equals(wKConfigBean.readUserLimitSwitch)) {
                    WKConfig.getInstance().readUserLimitEnabled = true;
                }
                if ("1".equals(wKConfigBean.vipRecommendDocCardSwitch)) {
                    WKConfig.getInstance().vipRecommendDocCardEnabled = true;
                }
                // Copied unconditionally, so a reply without this URL still overwrites the earlier
                // value.
                WKConfig.getInstance().dataLibBottomBarGuideUrl = wKConfigBean.dataLibBottomBarGuideUrl;
                if ("1".equals(wKConfigBean.uploadFileSwitch)) {
                    WKConfig.getInstance().uploadFileEnabled = true;
                }
                // Both WKConfig and PrefsStore receive whatever value arrived, including an empty
                // one.
                WKConfig.getInstance().passFastLoginSwitch = wKConfigBean.mPassFastLoginSwitch;
                PrefsStore.getInstance().saveString("key_quick_login_switch", WKConfig.getInstance().passFastLoginSwitch);
                // Numeric settings arrive as strings, and each parse has its own catch, so a bad
                // value only skips its own field. For example, "3" sets 3, while "3a" prints the
                // error and keeps the earlier number. This field is static on WKConfig and is set
                // through the class.
                if (!TextUtils.isEmpty(wKConfigBean.baiduIndexInAnswerList)) {
                    try {
                        WKConfig.getInstance();
                        WKConfig.baiduIndexInAnswerList = Integer.parseInt(wKConfigBean.baiduIndexInAnswerList);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                LogUtils2.log("\u901a\u7528\u914d\u7f6e", "-------------\u7f51\u7edc\u83b7\u53d6\u5230\u901a\u7528\u914d\u7f6e");
                if (!TextUtils.isEmpty(wKConfigBean.mFileTabVipCardSwitch)) {
                    try {
                        WKConfig.getInstance().fileTabVipCardSwitch = Integer.parseInt(wKConfigBean.mFileTabVipCardSwitch);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(wKConfigBean.myCollectVipCardSwitch)) {
                    try {
                        WKConfig.getInstance().myCollectVipCardSwitch = Integer.parseInt(wKConfigBean.myCollectVipCardSwitch);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // This flag defaults to off: "1" gives true, and "0", empty or missing all give
                // false.
                if (!TextUtils.isEmpty(wKConfigBean.docTransSwitch)) {
                    WKConfig.getInstance().docTransEnabled = "1".equals(wKConfigBean.docTransSwitch);
                } else {
                    WKConfig.getInstance().docTransEnabled = false;
                }
                if (!TextUtils.isEmpty(wKConfigBean.mFirstMonthVipPrice)) {
                    WKConfig.getInstance().firstMonthVipPrice = wKConfigBean.mFirstMonthVipPrice;
                }
                // Rule for most flags from here on: a non-empty value sets the flag to whether it
                // equals "1", so "0" turns it off, while an empty or missing value keeps what
                // WKConfig already had.
                if (!TextUtils.isEmpty(wKConfigBean.mReadHightLineXreaderSwitch)) {
                    WKConfig.getInstance().readHighlightXreaderEnabled = "1".equals(wKConfigBean.mReadHightLineXreaderSwitch);
                }
                if (!TextUtils.isEmpty(wKConfigBean.mReadHightLineBdefSwitch)) {
                    WKConfig.getInstance().readHighlightBdefEnabled = "1".equals(wKConfigBean.mReadHightLineBdefSwitch);
                }
                // The score switches are kept as raw strings rather than booleans, and are
                // replaced only when non-empty.
                if (wKConfigBean.mScoreSwitch != null && !wKConfigBean.mScoreSwitch.isEmpty()) {
                    WKConfig.getInstance().scoreSwitch = wKConfigBean.mScoreSwitch;
                }
                if (wKConfigBean.mScorePhoneSwitch != null && !wKConfigBean.mScorePhoneSwitch.isEmpty()) {
                    WKConfig.getInstance().scorePhoneSwitch = wKConfigBean.mScorePhoneSwitch;
                }
                if (wKConfigBean.mScoreCommentSwitch != null && !wKConfigBean.mScoreCommentSwitch.isEmpty()) {
                    WKConfig.getInstance().scoreCommentSwitch = wKConfigBean.mScoreCommentSwitch;
                }
                // Unlike the previous flag, this one defaults to on: empty or missing gives true,
                // and only a non-empty value other than "1" turns it off.
                if (!TextUtils.isEmpty(wKConfigBean.mCloudSpaceSwitch)) {
                    WKConfig.getInstance().cloudSpaceEnabled = "1".equals(wKConfigBean.mCloudSpaceSwitch);
                } else {
                    WKConfig.getInstance().cloudSpaceEnabled = true;
                }
                if (!TextUtils.isEmpty(wKConfigBean.mFormatChangeSwitch)) {
                    WKConfig.getInstance().formatChangeEnabled = "1".equals(wKConfigBean.mFormatChangeSwitch);
                }
                if (!TextUtils.isEmpty(wKConfigBean.mTranslateSwitch)) {
                    WKConfig.getInstance().translateEnabled = "1".equals(wKConfigBean.mTranslateSwitch);
                }
                if (!TextUtils.isEmpty(wKConfigBean.mReaderPageNumSwitch)) {
                    WKConfig.getInstance().readerPageNumEnabled = "1".equals(wKConfigBean.mReaderPageNumSwitch);
                }
                if (!TextUtils.isEmpty(wKConfigBean.mWkMainFlowImg)) {
                    WKConfig.getInstance().mainFlowImg = wKConfigBean.mWkMainFlowImg;
                }
                if (!TextUtils.isEmpty(wKConfigBean.mWkMainFlowWebUrl)) {
                    WKConfig.getInstance().mainFlowWebUrl = wKConfigBean.mWkMainFlowWebUrl;
                }
                if (!TextUtils.isEmpty(wKConfigBean.mWkMainSigninTxt)) {
                    WKConfig.getInstance().mainSigninText = wKConfigBean.mWkMainSigninTxt;
                }
                // The same non-empty rule covers this run of display flags: each keeps its earlier
                // value when the server omits it.
                if (!TextUtils.isEmpty(wKConfigBean.readerFolderRecCardVipGoldenBgEnable)) {
                    WKConfig.getInstance().readerFolderRecCardVipGoldenBgEnabled = "1".equals(wKConfigBean.readerFolderRecCardVipGoldenBgEnable);
                }
                if (!TextUtils.isEmpty(wKConfigBean.mainTabHeaderDataLibSwitch)) {
                    WKConfig.getInstance().mainTabHeaderDataLibEnabled = "1".equals(wKConfigBean.mainTabHeaderDataLibSwitch);
                }
                if (!TextUtils.isEmpty(wKConfigBean.mPicToTextSwitch)) {
                    WKConfig.getInstance().picToTextEnabled = "1".equals(wKConfigBean.mPicToTextSwitch);
                }
                if (!TextUtils.isEmpty(wKConfigBean.mSigninGuideViewShowSwitch)) {
                    WKConfig.getInstance().signinGuideViewShowEnabled = "1".equals(wKConfigBean.mSigninGuideViewShowSwitch);
                }
                if (!TextUtils.isEmpty(wKConfigBean.indexPreferencesCustomizeGuideSwitch)) {
                    WKConfig.getInstance().indexPreferencesCustomizeGuideEnabled = "1".equals(wKConfigBean.indexPreferencesCustomizeGuideSwitch);
                }
                if (!TextUtils.isEmpty(wKConfigBean.searchVipRecommendDocCardSwitch)) {
                    WKConfig.getInstance().searchVipRecommendDocCardEnabled = "1".equals(wKConfigBean.searchVipRecommendDocCardSwitch);
                }
                // The assignments from here through readerFloatEnabled run every time. A missing
                // string switch does not equal "1" and becomes false, and the other fields take
                // whatever the bean holds.
                WKConfig.getInstance().readerDefaultShowNumBeforeIntercept = wKConfigBean.readerDefaultShowNumBeforeIntercept;
                WKConfig.getInstance().landscapeEnabled = "1".equals(wKConfigBean.isOpenLanscape);
                LogUtils2.log("-----\u9605\u8bfb\u9875\u6a2a\u7ad6\u5c4f:" + WKConfig.getInstance().landscapeEnabled + "----.isOpenLanscape:" + wKConfigBean.isOpenLanscape);
                // Turning landscape support off also forces landscapeMode off. When support is on,
                // landscapeMode is left as it was.
                if (!WKConfig.getInstance().landscapeEnabled) {
                    WKConfig.getInstance().landscapeMode = false;
                }
                WKConfig.getInstance().searchFileTabEnabled = "1".equals(wKConfigBean.searchFileTabSwitch);
                WKConfig.getInstance().onlineRecTabReloadPosition = wKConfigBean.onlineRecTabReloadPosition;
                WKConfig.getInstance().readerTopRotationGuideTimes = wKConfigBean.readerTopRotationGuideTimes;
                WKConfig.getInstance().readerFloatEnabled = "1".equals(wKConfigBean.readerFloatSwitch);
                // When a vipTask object is present, all eight drainage flags are rewritten, and
                // any sub-switch other than "1" becomes false. Without the object, all eight keep
                // their earlier values.
                if (wKConfigBean.vipTask != null) {
                    WKConfig.getInstance().launchAnimationDrainageEnabled = "1".equals(wKConfigBean.vipTask.launchAnimationDrainageSwitch);
                    WKConfig.getInstance().vipTabDrainageEnabled = "1".equals(wKConfigBean.vipTask.vipTabDrainageSwitch);
                    WKConfig.getInstance().myDownloadDrainageEnabled = "1".equals(wKConfigBean.vipTask.myDownloadDrainageSwitch);
                    WKConfig.getInstance().readerDrainageEnabled = "1".equals(wKConfigBean.vipTask.readerDrainageSwitch);
                    WKConfig.getInstance().homeHeaderBannerDrainageEnabled = "1".equals(wKConfigBean.vipTask.homeHeaderBannerDrainageSwitch);
                    WKConfig.getInstance().vipTabNewIconEnabled = "1".equals(wKConfigBean.vipTask.vipTabNewIconSwitch);
                    WKConfig.getInstance().searchTaskGuideBannerEnabled = "1".equals(wKConfigBean.vipTask.searchTaskGuideBannerSwitch);
                    WKConfig.getInstance().readerTaskRewardGuideBannerEnabled = "1".equals(wKConfigBean.vipTask.readerTaskRewardGuideBannerSwitch);
                }
                // The three gif values are copied as sent, so a present object with a missing
                // entry overwrites that entry too.
                if (wKConfigBean.ttsSpeakGif != null) {
                    WKConfig.getInstance().firstUseTtsGuideGif = wKConfigBean.ttsSpeakGif.firstUseTTSGuideGif;
                    WKConfig.getInstance().ttsSpeakingGif = wKConfigBean.ttsSpeakGif.ttsSpeakingGif;
                    WKConfig.getInstance().ttsFinishSpeakGif = wKConfigBean.ttsSpeakGif.ttsFnishSpeakGif;
                }
                // Both AI-guide flags are rewritten together whenever the object is present, each
                // true only for "1".
                if (wKConfigBean.readerTfAIGuideSwitch != null) {
                    WKConfig.getInstance().readerTfAiGuideEnabled = "1".equals(wKConfigBean.readerTfAIGuideSwitch.openSwitch);
                    WKConfig.getInstance().readerTfTorteTroFileEnabled = "1".equals(wKConfigBean.readerTfAIGuideSwitch.editFileSwitch);
                }
                // Text and flag fields here keep their earlier values when the reply leaves them
                // empty.
                if (!TextUtils.isEmpty(wKConfigBean.feedLibraryText)) {
                    WKConfig.getInstance().feedLibraryText = wKConfigBean.feedLibraryText;
                }
                if (!TextUtils.isEmpty(wKConfigBean.fileEditSwitch)) {
                    WKConfig.getInstance().fileEditEnabled = "1".equals(wKConfigBean.fileEditSwitch);
                }
                if (!TextUtils.isEmpty(wKConfigBean.readerEditGuide)) {
                    WKConfig.getInstance().readerEditGuideEnabled = "1".equals(wKConfigBean.readerEditGuide);
                }
                // This float parse has no inner catch. A value such as "5MB" throws to the outer
                // catch, and every assignment after this point is skipped for this reply.
                if (!TextUtils.isEmpty(wKConfigBean.mLimitUploadSize)) {
                    WKConfig.getInstance().limitUploadSize = Float.parseFloat(wKConfigBean.mLimitUploadSize);
                }
                if (!TextUtils.isEmpty(wKConfigBean.isOpenYuMenGuan)) {
                    WKConfig.getInstance().openYuMenGuan = "1".equals(wKConfigBean.isOpenYuMenGuan);
                }
                if (!TextUtils.isEmpty(wKConfigBean.isOpenLinkImport)) {
                    WKConfig.getInstance().openLinkImport = "1".equals(wKConfigBean.isOpenLinkImport);
                }
                // By contrast, this parse is caught locally, so a bad value only skips
                // limitSummaryDocSize.
                if (!TextUtils.isEmpty(wKConfigBean.mLimitSummaryDocSize)) {
                    try {
                        WKConfig.getInstance().limitSummaryDocSize = Float.parseFloat(wKConfigBean.mLimitSummaryDocSize);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(wKConfigBean.mAigcBubblePanEnable)) {
                    WKConfig.getInstance().aigcBubblePanEnabled = "1".equals(wKConfigBean.mAigcBubblePanEnable);
                }
                if (!TextUtils.isEmpty(wKConfigBean.mBravoRioMenuGuideDuration)) {
                    try {
                        WKConfig.getInstance().bravoRioMenuGuideDuration = Long.parseLong(wKConfigBean.mBravoRioMenuGuideDuration);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs only when an androidVersions string is present. It reads the app's own
                // version name from the host context, builds a VersionParser from androidVersions,
                // and sets androidVersionMatch to whether the parser contains that name. Any
                // exception leaves the earlier match value.
                if (wKConfigBean.mFullLibrarySearchConfig != null && !TextUtils.isEmpty(wKConfigBean.mFullLibrarySearchConfig.androidVersions)) {
                    try {
                        String versionName = DeviceUtils2.getVersionName(ProtocolManager.getInstance().getHostProvider().getContext());
                        WKH5DataPreloadParsers.VersionParser fromVersions = WKH5DataPreloadParsers.VersionParser.fromVersions(wKConfigBean.mFullLibrarySearchConfig.androidVersions);
                        WKConfig.getInstance().androidVersionMatch = fromVersions.contains(versionName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Each guide count is parsed on its own with its own catch, so one bad count does
                // not affect the others.
                if (!TextUtils.isEmpty(wKConfigBean.mHomeBravoRioMenuGuideTimes)) {
                    try {
                        WKConfig.getInstance().homeBravoRioMenuGuideTimes = Integer.parseInt(wKConfigBean.mHomeBravoRioMenuGuideTimes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(wKConfigBean.mDataLibBravoRioMenuGuideTimes)) {
                    try {
                        WKConfig.getInstance().dataLibBravoRioMenuGuideTimes = Integer.parseInt(wKConfigBean.mDataLibBravoRioMenuGuideTimes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(wKConfigBean.mReaderBravoRioMenuGuideTimes)) {
                    try {
                        WKConfig.getInstance().readerBravoRioMenuGuideTimes = Integer.parseInt(wKConfigBean.mReaderBravoRioMenuGuideTimes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(wKConfigBean.mVipTabBravoRioMenuGuideTimes)) {
                    try {
                        WKConfig.getInstance().vipTabBravoRioMenuGuideTimes = Integer.parseInt(wKConfigBean.mVipTabBravoRioMenuGuideTimes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(wKConfigBean.mVipTabBravoRioMenuGuideTimes)) {
                    try {
                        WKConfig.getInstance().vipTabBravoRioMenuGuideTimes = Integer.parseInt(wKConfigBean.mVipTabBravoRioMenuGuideTimes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(wKConfigBean.mVipTabBravoRioMenuGuideTimes)) {
                    try {
                        WKConfig.getInstance().vipTabBravoRioMenuGuideTimes = Integer.parseInt(wKConfigBean.mVipTabBravoRioMenuGuideTimes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(wKConfigBean.mMyTabBravoRioMenuGuideTimes)) {
                    try {
                        WKConfig.getInstance().myTabBravoRioMenuGuideTimes = Integer.parseInt(wKConfigBean.mMyTabBravoRioMenuGuideTimes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(wKConfigBean.mMsgTabBravoRioMenuGuideTimes)) {
                    try {
                        WKConfig.getInstance().msgTabBravoRioMenuGuideTimes = Integer.parseInt(wKConfigBean.mMsgTabBravoRioMenuGuideTimes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The PPT action switches follow the non-empty rule: "0" clears them, and an empty
                // value keeps the current setting.
                if (!TextUtils.isEmpty(wKConfigBean.mHomePPTActionSwitch)) {
                    WKConfig.getInstance().homePptActionEnabled = "1".equals(wKConfigBean.mHomePPTActionSwitch);
                }
                if (!TextUtils.isEmpty(wKConfigBean.mDataLibPPTActionSwitch)) {
                    WKConfig.getInstance().dataLibPptActionEnabled = "1".equals(wKConfigBean.mDataLibPPTActionSwitch);
                }
                if (!TextUtils.isEmpty(wKConfigBean.searchRetainDialogTitle)) {
                    WKConfig.getInstance().searchRetainDialogTitle = wKConfigBean.searchRetainDialogTitle;
                }
                // This block runs only when the object is present. The retention flag follows the
                // non-empty rule, while the four limits below are always overwritten.
                if (wKConfigBean.lowViewPopUpWindowConfig != null) {
                    if (!TextUtils.isEmpty(wKConfigBean.lowViewPopUpWindowConfig.isOpenLowViewRetention)) {
                        WKConfig.getInstance().lowViewRetentionEnabled = "1".equals(wKConfigBean.lowViewPopUpWindowConfig.isOpenLowViewRetention);
                    }
                    // Negative values from the server are clamped to 0
                    WKConfig g2 = WKConfig.getInstance();
                    // Example: -5 becomes 0, 0 stays 0 and 30 stays 30. The two times and the show
                    // count below are handled the same way.
                    int maxViewCount = wKConfigBean.lowViewPopUpWindowConfig.lowViewMaxViewCount;
                    if (maxViewCount <= 0) {
                        maxViewCount = 0;
                    }
                    g2.lowViewMaxViewCount = maxViewCount;
                    WKConfig g3 = WKConfig.getInstance();
                    long minViewTime = wKConfigBean.lowViewPopUpWindowConfig.lowViewMinViewTime;
                    if (minViewTime <= 0) {
                        minViewTime = 0;
                    }
                    g3.lowViewMinViewTime = minViewTime;
                    WKConfig g4 = WKConfig.getInstance();
                    long maxViewTime = wKConfigBean.lowViewPopUpWindowConfig.lowViewMaxViewTime;
                    if (maxViewTime <= 0) {
                        maxViewTime = 0;
                    }
                    g4.lowViewMaxViewTime = maxViewTime;
                    WKConfig g5 = WKConfig.getInstance();
                    int popWindowShowTimes = wKConfigBean.lowViewPopUpWindowConfig.lowViewPopWindowShowTimes;
                    if (popWindowShowTimes <= 0) {
                        popWindowShowTimes = 0;
                    }
                    g5.lowViewPopWindowShowTimes = popWindowShowTimes;
                }
                // Both diversion counts are copied unconditionally from the bean.
                WKConfig.getInstance().diversionEnterReaderCount = wKConfigBean.mDiversionEnterReaderCount;
                WKConfig.getInstance().diversionLoginShowCount = wKConfigBean.mDiversionLoginShowCount;
                // This switch is numeric, so it is compared with the number 1 rather than the
                // string "1".
                WKConfig.getInstance().aigcChatAddRedDotEnabled = wKConfigBean.aigcChatAddRedDotSwitch == 1;
                if (!TextUtils.isEmpty(wKConfigBean.mHomeTopTabRedPointSwitch)) {
                    WKConfig.getInstance().homeTopTabRedPointEnabled = "1".equals(wKConfigBean.mHomeTopTabRedPointSwitch);
                }
                if (!TextUtils.isEmpty(wKConfigBean.mPptProduceHasStyleSwitch)) {
                    WKConfig.getInstance().pptProduceHasStyleEnabled = "1".equals(wKConfigBean.mPptProduceHasStyleSwitch);
                }
                // The bean's list reference is stored directly, and replaces the earlier list only
                // when it is non-null.
                if (wKConfigBean.mAigcChatPageFileEXTList != null) {
                    try {
                        WKConfig.getInstance().aigcChatPageFileExtList = wKConfigBean.mAigcChatPageFileEXTList;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(wKConfigBean.mAndroidNewHadesSwitch)) {
                    WKConfig.getInstance().androidNewHadesEnabled = "1".equals(wKConfigBean.mAndroidNewHadesSwitch);
                }
                // When the object is present, searchSugAiEnabled is funcSwitch == 1, and the text,
                // icon and router values are copied as sent, null included.
                if (wKConfigBean.mSearchSugAiConfig != null) {
                    WKConfig.getInstance().searchSugAiEnabled = wKConfigBean.mSearchSugAiConfig.funcSwitch == 1;
                    WKConfig.getInstance().searchSugAiFuncText = wKConfigBean.mSearchSugAiConfig.funcText;
                    WKConfig.getInstance().searchSugAiIconUrl = wKConfigBean.mSearchSugAiConfig.iconUrl;
                    WKConfig.getInstance().searchSugAiRouter = wKConfigBean.mSearchSugAiConfig.router;
                }
                if (!TextUtils.isEmpty(wKConfigBean.mainlikeSwitch)) {
                    WKConfig.getInstance().mainLikeEnabled = "1".equals(wKConfigBean.mainlikeSwitch);
                }
                if (!TextUtils.isEmpty(wKConfigBean.mainVIPSpecialSwitch)) {
                    WKConfig.getInstance().mainVipSpecialEnabled = "1".equals(wKConfigBean.mainVIPSpecialSwitch);
                }
                if (!TextUtils.isEmpty(wKConfigBean.mainGoodFilesSwitch)) {
                    WKConfig.getInstance().mainGoodFilesEnabled = "1".equals(wKConfigBean.mainGoodFilesSwitch);
                }
                // This long parse also has no inner catch, so a non-numeric size ends processing
                // here. Only disasterRecoveryMaxCount and scanLogCacheFilesEnabled come after it.
                if (!TextUtils.isEmpty(wKConfigBean.aiPictureLimitUploadSize)) {
                    WKConfig.getInstance().aiPictureLimitUploadSize = Long.parseLong(wKConfigBean.aiPictureLimitUploadSize);
                }
                WKConfig.getInstance().disasterRecoveryMaxCount = wKConfigBean.disasterRecoveryMaxCount;
                if (!TextUtils.isEmpty(wKConfigBean.scanLogCacheFilesSwitch)) {
                    WKConfig.getInstance().scanLogCacheFilesEnabled = "1".equals(wKConfigBean.scanLogCacheFilesSwitch);
                }
            }
        } catch (Exception e) {
            // Fields assigned before a failure keep their new values, so after an exception
            // WKConfig can hold a mix of new and earlier settings.
            e.printStackTrace();
        }
    }

    /**
     * Applies the reply last saved by ConfigSaveTask. The lock is on this loader and covers only
     * cached loads; applyConfig reached from ConfigFetchCallback runs without it. Read or parse
     * exceptions are printed and not passed on.
     */
    public final void loadCachedConfig() {
        synchronized (this) {
            try {
                try {
                    String readFileContent = FileUtil.readFileContent(configPath);
                    // An empty read result skips applyConfig and leaves WKConfig unchanged.
                    if (!TextUtils.isEmpty(readFileContent)) {
                        applyConfig(readFileContent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * With enableCache true, the cached reply is applied synchronously before any request is
     * posted, so whatever network reply ConfigFetchCallback applies comes after it, within
     * applyConfig's one-way rules. Two separate requests are then posted, each with its own scene
     * key and callback.
     */
    public void fetchConfig(boolean enableCache) {
        if (enableCache) {
            loadCachedConfig();
        }
        // Uses the same scene key that applyConfig extracts from the reply.
        SyncRecallRequestBase wKLaunchConfigRequest = new SyncRecallRequest("chengpianNaLaunchConfig");
        HttpClientManager2.getInstance().postJsonString(wKLaunchConfigRequest.getUrl(), wKLaunchConfigRequest.getEncodedBody(), new ConfigFetchCallback(this));
        // The timeout scene is handled by NetworkTimeoutCallback and is not cached to disk.
        SyncRecallRequestBase wKTimeoutConfigRequest = new SyncRecallRequest("CPAppNetworkTimeoutConfig");
        HttpClientManager2.getInstance().postJsonString(wKTimeoutConfigRequest.getUrl(), wKTimeoutConfigRequest.getEncodedBody(), new NetworkTimeoutCallback(this));
    }

    /**
     * Separate from fetchConfig. It requests the security host scene, which SecurityHostCallback
     * passes to QrUrlHandler and ReaderCache.
     */
    public void fetchSecurityUrlList() {
        SyncRecallRequestBase wKSecurityHostConfigRequest = new SyncRecallRequest("chengpianNaSecurityUrlList");
        HttpClientManager2.getInstance().postJsonString(wKSecurityHostConfigRequest.getUrl(), wKSecurityHostConfigRequest.getEncodedBody(), new SecurityHostCallback(this));
    }

    /**
     * Used by ConfigSaveTask, so the writer and loadCachedConfig share one path.
     */
    public static String getConfigPath() {
        return configPath;
    }

    /**
     * Static bridge that ConfigFetchCallback uses to run applyConfig on the loader it was built
     * with.
     */
    public static void applyConfigFor(LaunchConfigLoader loaderRef, String response) {
        loaderRef.applyConfig(response);
    }
}
