package com.baidu.chengpian.base.config;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.AiDocEditAiConfigEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.UserInfo;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAigc8220Bean;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAppVerticalAreaConfBean;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaReaderAigcEnterEntity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.App;
import component.toolkit.utils.DateUtils;
import component.toolkit.utils.toast.WenkuToast;

import app.util5.PrefsStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stats2.ProtocolManager;

public class WKConfig {

    /**
     * The instance is created when this holder class is first initialised. The field is public and
     * not final, so get() returns whatever is assigned at the time of the call.
     */
    public static class ConfigHolder {
        public static WKConfig instance = new WKConfig();

        public static WKConfig get() {
            return instance;
        }
    }

    public static WKConfig getInstance() {
        return ConfigHolder.get();
    }

    public static boolean tfAiEnabled;
    public static int readerMode;
    /**
     * Maps a test group id to its key/value pairs. Every reader checks the outer map and the group
     * for null before reading, and falls back to a default when either is missing. Values are
     * compared as strings such as "1" and "2".
     */
    public static Map<String, Map<String, String>> abTestGroups;
    public static int cashierType;
    public static boolean searchEnabled;
    public static boolean mainPageEnabled;
    public static boolean autoSaveEnabled = true;
    public static boolean syncEnabled = true;
    public static boolean debugMode;
    public static String lastRouteCode = "-1";
    public static boolean smartSearchEnabled;
    public static String pageSourceTag;
    public static int retryCount;
    public static boolean vipPayEnabled;
    public static int launchCount;
    public static int limitLevel;
    public static String limitToastText;
    public static boolean splashMainGray;
    public static int lastReadPage = -1;
    public static boolean newUserFlag;
    /** Set on the first launch; cleared once the user taps a main tab. */
    public boolean bootFlag;
    /** Whether the mini-program entry of VIP folder cards is on. */
    public boolean miniProgramOn;
    /** When set, the settings page hides its new-tools entry. */
    public boolean hasTitle;
    /** Whether the sign-in pages may open links outside the trusted hosts. */
    public static boolean agreeDangerousProtocol;
    /**
     * Whether the user has agreed to the privacy policy; read from the "agree_privacy" pref, which
     * WelcomeActivity writes once the user agrees.
     */
    public boolean isPrivacyAgreed = readPrivacyAgreed();
    /** Set when the privacy policy was agreed to during this run. */
    public boolean isPrivacyJustAgreed;
    /** Set once the launch screen has started its normal flow. */
    public boolean isAppFlowStarted;
    /** Refer read from the clipboard at launch. */
    public String refer;
    public String rankCategory;
    public boolean entranceEnabled;
    public boolean entranceReady;
    public boolean transEnabled;
    /** Whether the network was up when the main screen started. */
    public boolean networkAvailable = true;
    public String labelHint = "";
    /** Debug tools: skip cached configs on the next start. */
    public boolean noCache;
    /** The reader header: editing needs VIP, a trial edit is offered, the activity banner is off. */
    public boolean editNeedVip = true, editTrialEnabled, activityBannerDisabled;
    /** Free copies the user has left, as the edit limits answer says. */
    public int copyTimes;
    public boolean needVipToEdit(WenkuBook book) { return editNeedVip && book != null; }
    public boolean isEditTrialEnabled() { return editTrialEnabled; }

    public static boolean readPrivacyAgreed() {
        try {
            return PrefsStore.getInstance().getBoolean("agree_privacy", false);
        } catch (Throwable e) {
            return false;
        }
    }

    public boolean autoPlay;
    public int uploadCode;
    public String hintText;
    public List<String> blockedUrls;
    public int pageSize;
    public String kindName;
    public ArrayList<AiDocEditAiConfigEntity.ToolBarBean> toolBarItems;
    public boolean quietMode;
    public String keyword;
    public boolean rememberChoice;
    public String formatName;
    public boolean waitFlag;
    public boolean pendingFlag;
    public boolean extraFlag;
    public String endText;
    public boolean rangeFlag;
    public Set<String> flaggedKeys;
    public String headerText;
    public boolean zoneFlag;
    public String yearLabel;
    public boolean fullScreen;
    public boolean valid;
    public boolean naviVisible;
    public WkSulaAigc8220Bean.TorteTro torteTroConfig;
    public boolean showFlag;
    public int activeCountSnapshot;
    public String uploadType;
    public Map metaMap;
    public String groupName;
    public JSONObject queryJson;
    public String toolQuery;
    public Map extraParams;
    public ArrayList<WkSulaAigc8220Bean.PlaceholderInEditItem> leftPlaceholders;
    public String wordText;
    public Map labelMap;
    public ArrayList<WkSulaAigc8220Bean.PlaceholderInEditItem> middlePlaceholders;
    public WkSulaAigc8220Bean.BottomPreviewEditGuide bottomGuide;
    public boolean nightMode;
    public int uiMode;
    public boolean previewFlag;
    public WkSulaAigc8220Bean.BottomPreviewEditGuide outerGuide;
    public int retryCode;
    public int nodeCount;
    public boolean readOnly;
    public boolean exitFlag;
    public boolean expandedFlag;
    public String groupCode;
    public String hostName;
    public UserInfo userInfo;
    /** Profile values of the signed-in user, as the user pages show them. */
    public String userName;
    public String avatarFrameUrl;
    public String defaultAvatar;
    public String followingCount;
    public String fansCount;
    public String likesCount;
    public String likesCountPrimary;
    public String likesCountSecondary;
    public String likesCountTertiary;
    /** Images of the user's pain wall and the page behind it. */
    public String painWallFlowImg;
    public String painWallThemeImg;
    public String backgroundImg;
    public String boardImg;
    public String flowImgUrl;
    public String botLayerUrl;
    public WkSulaAigc8220Bean.BottomBarFunc bottomBarFunc;
    public String deviceId;
    public boolean listFlag;
    public boolean showGuideCard;
    public String zoneText;
    public String fileName;
    public boolean showBanner;
    public WkSulaAigc8220Bean.DefaultInputMode defaultInputMode;
    public String innerText;
    public String openText;
    public String locale;
    public String titleText;
    public String promptText;
    public String itemId;
    public boolean closeFlag;
    public String verText;
    public String mode;
    public String viewType;
    public String wrapText;
    public boolean bindFlag;
    public String urlText;
    public boolean qualityFlag;
    public int extraMarker;
    public String kindNameText;
    public boolean sizeFlag;
    public boolean bubbleGuideToday;
    public String vipLabel;
    public boolean keepFlag;
    public boolean debugFlag;
    public String versionName;
    public boolean keepAlive;
    public boolean nativeFlag;
    public String name;
    public boolean reactFlag;
    public String sessionId;
    public String hashKey;
    public String placeholderText;
    public String tagText;
    public String webUrl;
    public String yearDefault;
    public boolean textWrap;
    public String bucketName;
    public String ttTag;
    public int timeCode;
    public int visibleCount;
    public String userKey;
    public int zoomLevel;
    public String keyText;
    public boolean jumpFlag;
    public String toolTagKey;
    public String sourceTag;
    public boolean markFlag;
    public boolean guardFlag;
    public boolean wrapFlag;
    public int yStep;
    public List<Integer> lineNumbers;
    public int lineCount;
    public boolean hintVisible;
    public Map<String, Integer> menuCounts;
    public int gridCount;
    public boolean timeoutEnabled;
    public int batchSize;
    public int pageType;
    public boolean requestFlag;
    public int menuIndex;
    public String titleTag;
    public boolean fontBold;
    public boolean dismissState;
    public long cacheTtlMs;
    public boolean routeTagged;
    public long queueTimeMs;
    public JSONObject responseJson;
    public boolean dirtyFlag;
    public boolean tfAiOn;
    public int retryLimit;
    public JSONObject keyJson;
    public int sortMode;
    public boolean layerFlag;
    public String tfToolQuery;
    public JSONObject settingsJson;
    public int offsetCode;
    public String modeText;
    public int roundCount;
    public int pageCount;
    public int maxRetry;
    public String labelText;
    public int levelCount;
    public int cacheSize;
    public String subTitle;
    public List<WkSulaAppVerticalAreaConfBean.VerticalArea> verticalAreas;
    public String descText;
    public boolean hasMore;
    public List<String> tagList;
    public boolean previewEnabled;
    public WkSulaAigc8220Bean.WordToPPT wordToPpt;
    public List<String> keyList;
    public String iconUrl;
    public int tabIndex;
    public List<WkSulaAigc8220Bean.ChatToolItem> chatTools;
    public int itemCount;
    public int typeCode;
    public String sceneText;
    public Map<String, Object> extraData;
    public boolean needRefresh = false;
    public boolean tfAiChanged = false;
    public boolean guideShown = false;
    public boolean panelShown = false;
    public boolean editShown = false;
    public String primaryColor = "#EEC084";
    public String secondaryColor = "#FADEAE";
    public String styleKey = "2";
    public String layoutStyle = "1";
    public String modeStyle = "3";
    public String navStyle = "2";
    public String orderStyle = "3";
    public boolean bannerShown = false;
    public boolean tipShown = false;
    public boolean initFlag = true;
    public boolean urgentFlag = true;
    public boolean gridFlag = true;
    public int selectedIndex = -1;
    public boolean dialogShown = false;
    public int clickCount = 0;
    public boolean searchShown = false;
    public boolean aiShown = false;
    public String yTag = "";
    public String extraText = "";
    public String noticeText = "";
    public boolean noticeShown = false;
    public boolean noticeFlag, quitFlag, canEdit, feedbackEnabled, noReadingOpt;
    public boolean isFeedbackEnabled() { return feedbackEnabled; }
    public boolean isNoReadingOpt() { return noReadingOpt; }
    public boolean adShown = false;
    public boolean vipShown = false;
    public boolean recallShown = false;
    public boolean toastShown = false;
    public boolean popupShown = false;
    public boolean cardShown = false;
    public boolean menuShown = false;
    public boolean pinnedFlag = true;
    public boolean readerOpened = false;
    public boolean editorOpened = false;
    public boolean chatOpened = false;
    public String tabStyle = "2";
    public boolean soundEnabled = true;
    public boolean vibrateEnabled = true;
    /**
     * 14400 seconds is 4 hours.
     */
    public int intervalSeconds = 14400;
    public boolean aiEntryShown = false;
    public boolean floatShown = false;
    public boolean bottomShown = false;
    public boolean topShown = false;
    public float scaleFactor = 1.0f;
    public float maxScale = 10.0f;
    public boolean zoomEnabled = false;
    public boolean dragEnabled = false;
    public WkSulaReaderAigcEnterEntity readerAigcEntity = null;
    public boolean aigcShown = false;
    /**
     * 6000 ms is 6 seconds.
     */
    public long pollIntervalMs = 6000L;
    public boolean retryEnabled = false;
    public int threadCount = 3;
    public int activeCount = 1;
    public int cacheDepth = 1;
    public int bufferSize = 1;
    public int warnLevel = 1;
    public int minCount = 1;
    public boolean cacheEnabled = false;
    public boolean syncDone = false;
    public boolean editEntryEnabled = false;
    public boolean uploadEnabled = false;
    public boolean downloadEnabled = false;
    public boolean shareEnabled = true;
    public int maxCount = 5;
    public boolean collectEnabled = false;
    public boolean commentEnabled = false;
    public int loadCount = 0;
    public String lastQuery = "";
    public String lastDocId = "";
    public boolean autoSaveOn = true;
    public boolean autoSyncOn = false;
    public long animMs = 500L;
    public boolean animEnabled = false;
    public boolean fadeEnabled = false;
    public boolean slideEnabled = true;
    /**
     * 30000 ms is 30 seconds.
     */
    public long heartbeatIntervalMs = 30000L;
    public boolean offlineMode = false;
    public boolean lowMemoryMode = false;
    public boolean safeMode = false;
    public boolean enabledDefault = true;
    public int versionCode = 1;
    public boolean tabEnabled = true;
    public boolean feedEnabled = true;
    public boolean hotEnabled = true;
    public boolean newEnabled = false;
    public boolean recommendEnabled = true;
    public boolean historyEnabled = true;
    // -1 until set
    public int debugMiniProgramType = -1;
    // -1 until read from the preferences, then 0 or 1
    public int cpVipState = -1;
    public boolean testMode = false;
    public boolean grayMode = false;
    public boolean silentMode = false;
    public int errorCount = 0;
    public boolean logEnabled = false;
    public boolean traceEnabled = false;

    /**
     * Returns true and shows the long toast only when limitLevel is exactly 1. Every other level
     * returns false without a toast.
     */
    public static boolean checkLimitAndToast() {
        if (WKConfig.limitLevel == 1) {
            WenkuToast.showLong(limitToastText);
            return true;
        }
        return false;
    }

    // Pages that get preheated; the word editor only when group 180019 enables it
    public boolean isPreheatUrl(String url) {
        // Only the path is compared: scheme, host and query string are ignored. The match is
        // exact, so a trailing slash or a different letter case does not match.
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        if ("/naflowerv3/browse/ppttplselection".equals(path)) {
            return true;
        } else if ("/naflowerv3/browse/ppteditortplselection".equals(path)) {
            return true;
        } else if ("/h5apptopic/browse/wkgpt".equals(path)) {
            return true;
        } else if ("/h5-app-editor/browse/wordeditor".equals(path)) {
            // The word editor is preheated only when group "180019" has "preheat" equal to "1". A
            // missing map, group or key gives false.
            return abTestGroups != null && abTestGroups.get("180019") != null && "1".equals(abTestGroups.get("180019").get("preheat"));
        } else if ("/naflowerv2/browse/communitytag".equals(path)) {
            return true;
        }
        return false;
    }

    public boolean isEntryEnabled() {
        return true;
    }

    public boolean isBackToSearch() {
        if (abTestGroups != null && abTestGroups.get("50011") != null) {
            return "1".equals(abTestGroups.get("50011").get("back2search"));
        }
        return false;
    }

    /**
     * The stored flag counts only if its saved timestamp falls on today's date. A flag saved on an
     * earlier day reads as false even though it is still stored.
     */
    public boolean isReaderGuideShownToday() {
        boolean isGuide = PrefsStore.getInstance().getBoolean("key_reader_bubble_or_panel_guide_today", false);
        long guideDateToday = PrefsStore.getInstance().getLong("key_reader_bubble_or_panel_guide_date_today", 0L);
        if (!DateUtils.isSameDate(guideDateToday, System.currentTimeMillis()))
            return false;
        return isGuide;
    }

    public boolean isEditorLimited() {
        if (abTestGroups != null && abTestGroups.get("6") != null && abTestGroups.get("6").get("wkappeditorlimited") != null) {
            return "1".equals(abTestGroups.get("6").get("wkappeditorlimited"));
        }
        return false;
    }

    public boolean isVipPayDoc() {
        if (abTestGroups != null && abTestGroups.get("110010") != null) {
            return "1".equals(abTestGroups.get("110010").get("isVipPayDoc"));
        }
        return false;
    }

    public boolean isShowAiSug() {
        if (abTestGroups != null && abTestGroups.get("4") != null && abTestGroups.get("4").get("showAISug") != null) {
            return "1".equals(abTestGroups.get("4").get("showAISug"));
        }
        return false;
    }

    public boolean isYsfSwitchOn() {
        if (!isYsfSupported()) return false;
        if (abTestGroups != null && abTestGroups.get("50011") != null) {
            return "1".equals(abTestGroups.get("50011").get("bd_yl_ysf_switch"));
        }
        return false;
    }

    public boolean isSearchWithSort() {
        if (abTestGroups != null && abTestGroups.get("40051") != null) {
            return "1".equals(abTestGroups.get("40051").get("searchWithSort"));
        }
        return false;
    }

    public boolean isNewCustomerSwitchOn() {
        if (abTestGroups != null && abTestGroups.get("40022") != null) {
            return "1".equals(abTestGroups.get("40022").get("newCustomerSwitch"));
        }
        return false;
    }

    /**
     * Reads cashier_type from group "1". This is independent of the static cashierType field that
     * isCashierTypeOne checks.
     */
    public boolean isNewCashierType() {
        if (abTestGroups != null && abTestGroups.get("1") != null
                && "1".equals(abTestGroups.get("1").get("cashier_type"))) {
            return true;
        }
        return false;
    }

    /**
     * The state type is kept as a string under key_tfai_state_type_8260. The default "0" matches
     * none of the type checks. Types one, two and three compare the same stored value, so at most
     * one of them holds.
     */
    public boolean isTfAiTypeOne() {
        return "1".equals(PrefsStore.getInstance().getString("key_tfai_state_type_8260", "0"));
    }

    /**
     * Same day-bound rule as the reader guide, using the tfuser keys.
     */
    public boolean isTfUserGuideShownToday() {
        boolean isGuide = PrefsStore.getInstance().getBoolean("key_tfai_tfuser_bubble_panel_guide_today", false);
        long guideDateToday = PrefsStore.getInstance().getLong("key_tfai_tfuser_bubble_panel_guide_date_today", 0L);
        if (!DateUtils.isSameDate(guideDateToday, System.currentTimeMillis()))
            return false;
        return isGuide;
    }

    /**
     * Needs both state type "1" and the stored wenku_tf_user flag.
     */
    public boolean isTfUserTypeOne() {
        return getInstance().isTfAiTypeOne() && PrefsStore.getInstance().getBoolean("wenku_tf_user", false);
    }

    /**
     * All four conditions must hold. The entry stays hidden for the rest of the day once the
     * reader guide has been marked shown today, and returns on a later date.
     */
    public boolean canShowTfUserEdit() {
        return getInstance().isTfUserTypeOne()
                && !PrefsStore.getInstance().getBoolean("key_tfai_tfuser_no_edit_type", false)
                && getInstance().editEntryEnabled
                && !getInstance().isReaderGuideShownToday();
    }

    public boolean isTfUserTypeTwo() {
        return "2".equals(PrefsStore.getInstance().getString("key_tfai_state_type_8260", "0")) &&
                PrefsStore.getInstance().getBoolean("wenku_tf_user", false);
    }

    public boolean isTfUserTypeThree() {
        return "3".equals(PrefsStore.getInstance().getString("key_tfai_state_type_8260", "0")) &&
                PrefsStore.getInstance().getBoolean("wenku_tf_user", false);
    }

    /**
     * Logged-out users are never VIP, whatever the stored flag says. The flag is read from the
     * preferences on every call.
     */
    @Deprecated
    public boolean isVip() {
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            return false;
        } else {
            return PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).getBoolean("is_vip", false);
        }
    }

    /**
     * Only the exact strings "1" and "2" map to 1 and 2. A missing group or key, or any other
     * value, gives 0.
     */
    public int getVipCashierRecall() {
        if (abTestGroups != null && abTestGroups.get("7") != null) {
            if ("1".equals(abTestGroups.get("7").get("vip_cashier_recall"))) {
                return 1;
            }
            if ("2".equals(abTestGroups.get("7").get("vip_cashier_recall"))) {
                return 2;
            }
        }
        return 0;
    }

    /**
     * A null book is not a VIP doc. A book qualifies only if it is not an RMB doc, its globalSvip
     * is not 1, and it is either a pro doc or has pay type "1" or "2".
     */
    public boolean isVipDoc(WenkuBook book) {
        if (book == null) {
            return false;
        }
        return !book.isRMBDoc() && book.globalSvip != 1 && (book.isProDoc() || "2".equals(book.mDocPayType) || "1".equals(book.mDocPayType));
    }

    /**
     * Tolerates a set that was never created and empty keys; either case does nothing.
     */
    public void removeFlaggedKey(String key) {
        if (flaggedKeys == null || TextUtils.isEmpty(key)) return;
        flaggedKeys.remove(key);
    }

    /**
     * Writes the preference only when the state changes. Because the cache starts at -1, which
     * equals neither 0 nor 1, the first call always writes. isCpVip reads the preference only
     * while the cache is -1, so later changes are seen only if they go through this method.
     */
    public void setCpVip(boolean cpVip) {
        if (cpVipState != (cpVip ? 1 : 0)) {
            cpVipState = cpVip ? 1 : 0;
            PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).saveBoolean("is_cp_vip", cpVip);
        }
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * The static field and the preference are both set here. isSplashMainGray reads only the
     * in-memory field.
     */
    public void setSplashMainGray(boolean splashMainGray) {
        WKConfig.splashMainGray = splashMainGray;
        PrefsStore.getInstance(App.getInstance().app).saveBoolean("splash_main_gray_switch", WKConfig.splashMainGray);
    }

    /**
     * Stores only on change. Setting -1 while the value is still -1 writes nothing.
     */
    public void setDebugMiniProgramType(int type) {
        if (debugMiniProgramType != type) {
            debugMiniProgramType = type;
            PrefsStore.getInstance().commitInt("key_debug_mini_program_type", debugMiniProgramType);
        }
    }

    /**
     * The flag and the current time are written together, so isReaderGuideShownToday trusts the
     * flag until the date changes. Passing false also refreshes the timestamp.
     */
    public void setReaderGuideShownToday(boolean state) {
        bubbleGuideToday = state;
        PrefsStore.getInstance().saveBoolean("key_reader_bubble_or_panel_guide_today", bubbleGuideToday);
        PrefsStore.getInstance().saveLong("key_reader_bubble_or_panel_guide_date_today", System.currentTimeMillis());
    }

    /**
     * The set is created on the first add, and empty or null keys are never stored. Being a
     * HashSet, adding a key twice keeps a single entry.
     */
    public void addFlaggedKey(String key) {
        if (TextUtils.isEmpty(key)) return;
        if (flaggedKeys == null) {
            flaggedKeys = new HashSet<>();
        }
        flaggedKeys.add(key);
    }

    /**
     * The tool query is stored and the state type is persisted before event 263 is sent. The
     * persisted type is what isTfAiTypeOne, isTfUserTypeTwo and isTfUserTypeThree read back.
     */
    public void setTfAi(String vipStateType, String tfToolQuery) {
        LogUtils2.i("WKConfig", "setTfAI() called with: tfAi = [" + vipStateType + "], tfToolQuery = [" + tfToolQuery + "]");
        this.tfToolQuery = tfToolQuery;
        PrefsStore.getInstance().saveString("key_tfai_state_type_8260", vipStateType);
        EventDispatcher.getInstance().sendEvent(new Event(263, ""));
        tfAiChanged = true;
    }

    /**
     * True for values "1" through "5". "0", any other value, or a missing group or key gives
     * false.
     */
    public boolean isAisyhTestGroup() {
        if (abTestGroups == null || abTestGroups.get("170003") == null) {
            return false;
        }
        return "1".equals(abTestGroups.get("170003").get("9020_aisyh_testgroup")) ||
                "2".equals(abTestGroups.get("170003").get("9020_aisyh_testgroup")) ||
                "3".equals(abTestGroups.get("170003").get("9020_aisyh_testgroup")) ||
                "4".equals(abTestGroups.get("170003").get("9020_aisyh_testgroup")) ||
                "5".equals(abTestGroups.get("170003").get("9020_aisyh_testgroup"));
    }

    /**
     * True only for "1" or "2" under group "100039".
     */
    public boolean isWk3352Enabled() {
        if (abTestGroups != null && abTestGroups.get("100039") != null) {
            return "1".equals(abTestGroups.get("100039").get("wk3352")) ||
                    "2".equals(abTestGroups.get("100039").get("wk3352"));
        }
        return false;
    }

    // Value of the key in test group "6", or "" when absent
    public String getAbValue(String key) {
        if (abTestGroups != null && abTestGroups.get("6") != null && abTestGroups.get("6").get(key) != null) {
            return abTestGroups.get("6").get(key);
        }
        return "";
    }

    public boolean isYsfSupported() {
        return false;
    }

    /**
     * Returns "0" only when group "6" is absent. If the group exists but has no "diversionTest"
     * key, the result is null rather than "0" or "", unlike getAbValue, so callers must handle
     * null.
     */
    public String getDiversionTest() {
        if (abTestGroups != null && abTestGroups.get("6") != null) {
            return abTestGroups.get("6").get("diversionTest");
        }
        return "0";
    }

    // Created from the current time on first use
    public String getSessionId() {
        if (sessionId == null) {
            sessionId = String.valueOf(System.currentTimeMillis());
        }
        return sessionId;
    }

    public boolean isSplashMainGray() {
        return splashMainGray;
    }

    public int getConfigLevel() {
        return 0;
    }

    /**
     * Same rule as getDiversionTest: "0" when group "110010" is absent, and null when the group
     * exists without "route_back".
     */
    public String getRouteBack() {
        if (abTestGroups != null && abTestGroups.get("110010") != null) {
            return abTestGroups.get("110010").get("route_back");
        }
        return "0";
    }

    /**
     * "0" when group "50011" is absent, and null when the group lacks "editDocEntry".
     */
    public String getEditDocEntry() {
        if (abTestGroups != null && abTestGroups.get("50011") != null) {
            return abTestGroups.get("50011").get("editDocEntry");
        }
        return "0";
    }

    /**
     * True when readingPageOpt is anything other than "1" to "4", including the "" that getAbValue
     * returns when the key is missing.
     */
    public boolean isReadingPageDefault() {
        return !isReadingPageOptOne() && !isReadingPageOptTwo() && !isReadingPageOptThree() && !isReadingPageOptFour();
    }

    public boolean isReadingPageOptOne() {
        return "1".equals(getAbValue("readingPageOpt"));
    }

    public boolean isReadingPageOptTwo() {
        return "2".equals(getAbValue("readingPageOpt"));
    }

    public boolean isReadingPageOptThree() {
        return "3".equals(getAbValue("readingPageOpt"));
    }

    public boolean isReadingPageOptFour() {
        return "4".equals(getAbValue("readingPageOpt"));
    }

    public boolean isLocalCollect() {
        if (abTestGroups != null && abTestGroups.get("6") != null && abTestGroups.get("6").get("localCollect") != null) {
            return "1".equals(abTestGroups.get("6").get("localCollect"));
        }
        return false;
    }

    public boolean isCashierTypeOne() {
        return cashierType == 1;
    }

    /**
     * The cashier pay flow is on when the cashier type is 1.
     */
    public boolean isCashierEnabled() {
        return isCashierTypeOne();
    }

    /**
     * A logged-out user is never a CP VIP, and the cache is left untouched in that case. The first
     * logged-in call loads the stored flag into cpVipState as 0 or 1. After that the cache alone
     * answers, so the cached value and the preference must be changed together.
     */
    public boolean isCpVip() {
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            return false;
        }
        if (cpVipState == -1) {
            cpVipState = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).getBoolean("is_cp_vip", false) ? 1 : 0;
        }
        return cpVipState == 1;
    }

    /**
     * False while no key has ever been added, and false for an empty or null key.
     */
    public boolean hasFlaggedKey(String key) {
        if (flaggedKeys == null || TextUtils.isEmpty(key)) return false;
        return flaggedKeys.contains(key);
    }

    public boolean isHideGuide() {
        if (abTestGroups != null
                && abTestGroups.get("190006") != null
                && abTestGroups.get("190006").get("hideGuide") != null) {
            String hideGuide = abTestGroups.get("190006").get("hideGuide");
            return "1".equals(hideGuide);
        }
        return false;
    }

    public boolean isSwitchOn() {
        return true;
    }

    /**
     * Default 0 counts as unset; only 1 and 2 count as set.
     */
    public boolean isPageTypeSet() {
        return pageType == 1 || pageType == 2;
    }

    public boolean isPageTypeOne() {
        return pageType == 1;
    }

    public boolean isTfAiEnabled() {
        return tfAiEnabled;
    }

    public boolean isOptionEnabled() {
        return true;
    }

    /**
     * fastjson fills these fields by their JSONField names. test_list has the same shape as
     * abTestGroups, a group id mapped to its key/value pairs.
     */
    public static class SmallFlowBean {
        @JSONField(name = "status")
        public StatusEntity status;
        @JSONField(name = "data")
        public DataEntity data;

        public static class DataEntity implements Serializable {
            @JSONField(name = "test_list")
            public Map<String, Map<String, String>> mCashierMap;
            @JSONField(name = "sampleId")
            public String mSampleId;
            @JSONField(name = "channel")
            public String mSvChannel;
            @JSONField(name = "test_id_str")
            public String mTestID;
        }

        public static class StatusEntity implements Serializable {
            @JSONField(name = "code")
            public int mCode;
            @JSONField(name = "msg")
            public String mMsg;
        }
    }

    /** Values that the launch, sula and init config callbacks (app.actions) copy in from the server config. */
    public static int baiduIndexInAnswerList;
    public long aiPictureLimitUploadSize = 500L;
    public boolean aigcBubblePanEnabled;
    public boolean aigcChatAddRedDotEnabled;
    public List<String> aigcChatPageFileExtList;
    public int aigcChatSelectFileMaxCount;
    public List<WkSulaAigc8220Bean.ChatToolItem> aigcChatTool;
    public String aigcChatToolBarExploreIcon;
    public boolean aigcChatToolBarExploreRedDotAlwaysShow;
    public int aigcChatToolBarExploreRedDotShowOnce;
    public String aigcChatToolBarTitleIcon;
    public String aigcChatToolBarTitleText;
    public boolean androidNewHadesEnabled;
    public boolean androidVersionMatch;
    public boolean appExitGuideEnabled;
    public int appExitGuideShowDays;
    public String avatarUrl;
    public boolean batchPollingConvertResultEnabled;
    public WkSulaAigc8220Bean.BottomPreviewEditGuide bottomPreviewTorteTroGuide;
    public WkSulaAigc8220Bean.BottomPreviewEditGuide bottomPreviewVoiceInputGuide;
    public long bravoRioMenuGuideDuration;
    public String chatBottomInputFieldHintText;
    public int chatUserInputMaxLength;
    public boolean cloudSpaceCheckEnabled;
    public boolean cloudSpaceEnabled;
    public boolean commercialSwitch;
    public String commonChatDefaultHintText;
    public String commonChatDocQaHintText;
    public String commonChatPptHintText;
    public String dataLibBottomBarGuideUrl;
    public int dataLibBravoRioMenuGuideTimes;
    public boolean dataLibPptActionEnabled;
    public int disasterRecoveryMaxCount;
    public boolean dismissFlag;
    public int diversionEnterReaderCount;
    public int diversionLoginShowCount;
    public WkSulaAigc8220Bean.BottomBarFunc docEditorBottomBarFunc;
    public boolean docTransEnabled;
    public JSONObject eltaTiaBarTmpls;
    public JSONObject eltaTiaLayoutTmpls;
    public JSONObject eltaTiaToolTmpls;
    public String extraKey;
    public ArrayList<String> extraTags;
    public String feedLibraryText;
    public Boolean fetchFlag;
    public boolean fileEditEnabled;
    public int fileTabVipCardSwitch;
    public String firstMonthVipPrice;
    public String firstUseTtsGuideGif;
    public List<Integer> forceLoginSkillTypes;
    public boolean formatChangeEnabled;
    public boolean hideStatusBar;
    public int homeBravoRioMenuGuideTimes;
    public boolean homeHeaderBannerDrainageEnabled;
    public boolean homePptActionEnabled;
    public boolean homeTopTabRedPointEnabled;
    public boolean indexPreferencesCustomizeGuideEnabled;
    public boolean inflateFlag;
    public int jumpLevel;
    public boolean landscapeEnabled;
    public boolean landscapeMode;
    public boolean launchAnimationDrainageEnabled;
    public float limitSummaryDocSize;
    public float limitUploadSize;
    public boolean lowViewRetentionEnabled;
    public String mainFlowImg;
    public String mainFlowWebUrl;
    public boolean mainGoodFilesEnabled;
    public boolean mainLikeEnabled;
    public String mainSigninText;
    public boolean mainTabHeaderDataLibEnabled;
    public boolean mainVipSpecialEnabled;
    public int msgTabBravoRioMenuGuideTimes;
    public int myCollectVipCardSwitch;
    public boolean myDownloadDrainageEnabled;
    public int myTabBravoRioMenuGuideTimes;
    public boolean networkAutoRetryEnabled;
    public int networkAutoRetryMaxTimes;
    public String networkAutoRetryStatusCodes;
    public String networkAutoRetryUrlPaths;
    public Integer networkTimeoutDefaultTime;
    public Map<String, Integer> networkTimeoutSpecials;
    public Boolean networkTimeoutSwitchOpen;
    public int onlineRecTabReloadPosition;
    public boolean openLinkImport;
    public boolean openShopEnabled;
    public boolean openYuMenGuan;
    public int orderIndex;
    public int pageIndex;
    public String passFastLoginSwitch;
    public boolean picToTextEnabled;
    public boolean pptProduceHasStyleEnabled;
    public boolean readHighlightBdefEnabled;
    public boolean readHighlightXreaderEnabled;
    public boolean readUserLimitEnabled;
    public WkSulaReaderAigcEnterEntity readerAigcEnterEntity;
    public int readerBravoRioMenuGuideTimes;
    public int readerDefaultShowNumBeforeIntercept;
    public boolean readerDrainageEnabled;
    public boolean readerEditGuideEnabled;
    public boolean readerFloatEnabled;
    public boolean readerFolderRecCardVipGoldenBgEnabled;
    public boolean readerPageNumEnabled;
    public boolean readerTaskRewardGuideBannerEnabled;
    public boolean readerTfAiGuideEnabled;
    public boolean readerTfTorteTroFileEnabled;
    public int readerTopRotationGuideTimes;
    public boolean recommendGuideEnabled;
    public boolean recreateWebViewIfRendererGone;
    public boolean scanLogCacheFilesEnabled;
    public Map scoreCommentSwitch;
    public Map scorePhoneSwitch;
    public Map scoreSwitch;
    public int screenShotAlertTimeInterval;
    public boolean searchFileTabEnabled;
    public boolean searchGuideEnabled;
    public String searchRetainDialogTitle;
    public boolean searchSugAiEnabled;
    public String searchSugAiFuncText;
    public String searchSugAiIconUrl;
    public String searchSugAiRouter;
    public boolean searchTaskGuideBannerEnabled;
    public boolean searchVipRecommendDocCardEnabled;
    public boolean signinGuideViewShowEnabled;
    public int tagCode;
    public WkSulaAigc8220Bean.DefaultInputMode torteTroDefaultInputMode;
    public List<WkSulaAigc8220Bean.PlaceholderInEditItem> torteTroEmptyPlaceholders;
    public List<WkSulaAigc8220Bean.PlaceholderInEditItem> torteTroNotEmptyPlaceholders;
    public boolean translateEnabled;
    public String ttsFinishSpeakGif;
    public String ttsSpeakingGif;
    public String uid;
    public boolean uploadFileEnabled;
    public boolean vipRecommendDocCardEnabled;
    public boolean vipShopTipEnabled;
    public int vipTabBravoRioMenuGuideTimes;
    public boolean vipTabDrainageEnabled;
    public boolean vipTabNewIconEnabled;
    public ArrayList<String> warnings;
    public long webViewRendererResponsiveTimeout;
    public boolean webViewRendererTerminateIfTimeout;
    public WkSulaAigc8220Bean.WordToPPT wordToPptConfig;
    public boolean yesEnabled;
    public boolean youzanShopEnabled;
    public int lowViewMaxViewCount;
    public long lowViewMinViewTime;
    public long lowViewMaxViewTime;
    public int lowViewPopWindowShowTimes;

    /** Whether the AI floating ball is shown, and whether it may be dragged. */
    public boolean floatingBallEnabled;
    public boolean floatBallMoveEnabled;
    /** True until the floating ball is clicked for the first time. */
    public boolean floatBallFirstClick = true;
    /** Set when the floating ball's configuration could not be fetched. */
    public boolean floatingBallRequestFailed;
    /** Whether the AI guide bubble is on screen now. */
    public boolean aigcGuideShowing;
    /** Whether cached answers may be used instead of asking the server again. */
    public boolean useCache;
    /** Whether a failed payment shows a tip to the user. */
    public boolean showPayErrorTip;
    /** The screen size in pixels. */
    public int screenWidth = android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
    public int screenHeight = android.content.res.Resources.getSystem().getDisplayMetrics().heightPixels;

    // Reader switches and texts sent by the server configuration; until it arrives they keep
    // these defaults.
    public static boolean docTipsEnabled;
    public static boolean recordLastTitle;
    public static boolean downloadForbidden;
    public static boolean payDisabled;
    /** When set, the user document-list request carries the cuid. */
    public static boolean USER_CENTER_NA_ENABLED;
    public boolean isLandscape, orientationEnabled, isHpTag, isTouchLocked, tipShowing, copyGuideShowing, delayCopyGuide;
    public boolean isPrePressEXRelease, scaleDisabled, disableScrollIntercept, titleRecorded, showLandscapeButton;
    public boolean documentSetToolEnabled, documentSetToolShowIndexes, documentSetToolShowNextBookTitle;
    public boolean imageToTextEnabled, formatConvertEnabled;
    /** Data lib switches: link import entry shown, VIP-free tools, PPT convert right held. */
    public boolean linkImportEnabled, vipFree, openFlag;
    /** Folder detail task banner: the reward was taken; the task config has loaded. */
    public boolean rewardFlag, loadedFlag;
    /** Data lib limits from the server: times the editor counter tip shows; embed card mode (1 single, 2 auto, 0 none). */
    public int maxLimit, maxPageCount;
    public boolean deferReaderPopup, readerPopupShown, otherPopupShowing;
    public boolean flowHighlightEnabled, formatHighlightEnabled, landscapeGuideEnabled, ttsSwitch, ttsDisabled;
    public boolean audioBubbleVisible, fullLibrarySearchEnabled, qualifiedFlag, globalEnable, abSwitch, absEnabled;
    public boolean wkWebViewEnabled, keyFlag, focusFlag, cacheFlag, blockFlag, autoRefresh, zEnabled;
    public boolean foldEnabled, largeFontEnabled, largeScreen, newHeaderStyle, headerMenuEnabled, headerEnabled, headerFixed;
    public boolean readerHeader, themeBackground, themeSelectV2, skinBackground, customBackground, imageBackground, guideDisabled;
    public boolean tfChannel, historyExpandEnabled, rotateTipEnabled, scrollSwitchBookEnabled, hardwareAccelerationEnabled;
    public boolean odSwitchOpen, odChannelEnabled, aigcSwitchOn, aigcMenuOn, aigcBubbleOn, waterFlowRecommendEnabled;
    public boolean cancelCollectEnabled, pptCatalogEnabled, pptPlayDisabled, playInfoHidden, headerHidden, listenAvatarHidden;
    public int hpScreenWidth, audioProgress, readBDWealth, downloadTicketCount, landscapeGuideMaxTimes;
    public int homepageFloatingMenuShowLimit, dataLibFloatingMenuShowLimit, readerFloatingMenuShowLimit;
    public int vipTabFloatingMenuShowLimit, myTabFloatingMenuShowLimit, msgTabFloatingMenuShowLimit;
    public long floatingMenuAutoCollapseDelay;
    public String copyGuideTip, lastReadTitle, batchDownloadTitle, batchDownloadTextColor, batchDownloadBgColor;
    public String documentSetToolLeftTitle, jobId, diversionChannel, diversionSource, fromType, rangeText, serverHost;
    public String wapRefer, channelCode, guideText, jsonText, csrfToken, listenAvatarUrl, listenAvatarPlayingUrl;
    public String batchDownloadCount = "0";
    public String collectGuideShowDays = "0", collectGuideShowNum = "0", collectGuideShowInterval = "0";

    public static boolean isDownloadForbidden() { return downloadForbidden; }
    public static boolean isPayDisabled() { return payDisabled; }
    public static WKConfig instance() { return getInstance(); }
    public boolean isFoldEnabled() { return foldEnabled; }
    /** My documents: the uploads entry is shown as the user's backups. */
    public boolean backupEnabled;
    /** Set when the user converted a picture to text; leaving the list then offers a home-screen shortcut once. */
    public boolean pendingShortcutPrompt;
    /** Data lib: a non-VIP user sending a PPT goes to the VIP pay page first. */
    public boolean openBenefits;
    public boolean isOpenBenefits() { return openBenefits; }
    /** Data lib cards search in the app's own search page rather than the online one. */
    public boolean isSearchModeEnabled() { return smartSearchEnabled; }
    public boolean isNativeVipPageEnabled() { return nativeFlag; }
    public boolean isLargeFontEnabled() { return largeFontEnabled; }
    public boolean isLargeScreen() { return largeScreen; }
    public boolean isNewHeaderStyle() { return newHeaderStyle; }
    public boolean isHeaderMenuEnabled() { return headerMenuEnabled; }
    public boolean isHeaderEnabled() { return headerEnabled; }
    public boolean isHeaderFixed() { return headerFixed; }
    public boolean hasReaderHeader() { return readerHeader; }
    public boolean hasThemeBackground() { return themeBackground; }
    public boolean isEnabledDefault() { return themeSelectV2; }
    public boolean hasSkinBackground() { return skinBackground; }
    public boolean hasCustomBackground() { return customBackground; }
    public boolean hasImageBackground() { return imageBackground; }
    public boolean isGuideDisabled() { return guideDisabled; }
    public boolean isTfChannel() { return tfChannel; }
    public boolean shouldHideGuide() { return isHideGuide(); }
    public boolean shouldHideHeader() { return headerHidden; }
    public boolean isHistoryExpandEnabled() { return historyExpandEnabled; }
    public boolean isRotateTipEnabled() { return rotateTipEnabled; }
    public boolean isScrollSwitchBookEnabled() { return scrollSwitchBookEnabled; }
    public boolean isHardwareAccelerationEnabled() { return hardwareAccelerationEnabled; }
    public boolean isOdSwitchOpen() { return odSwitchOpen; }
    public boolean isOdChannelEnabled() { return odChannelEnabled; }
    public boolean isAigcSwitchOn() { return aigcSwitchOn; }
    public boolean isAigcMenuOn() { return aigcMenuOn; }
    public boolean isAigcBubbleOn() { return aigcBubbleOn; }
    public boolean isWaterFlowRecommendEnabled() { return waterFlowRecommendEnabled; }
    public boolean isLandscapeGuideEnabled() { return landscapeGuideEnabled; }
    /** Reader: the vertical progress bar shows in vertical page mode. */
    public boolean verticalProgressEnabled;
    public boolean isVerticalProgressEnabled() { return verticalProgressEnabled; }
    public boolean isCancelCollectEnabled() { return cancelCollectEnabled; }
    public boolean isPptCatalogEnabled() { return pptCatalogEnabled; }
    public boolean isTtsEnabled() { return ttsSwitch; }
    public boolean isTtsSwitchOn() { return ttsSwitch; }
    public boolean isListenAvatarHidden() { return listenAvatarHidden; }
    public boolean isVipUser() { return isVip(); }
    public boolean isReaderGuideDisabled() { return isReaderGuideShownToday(); }
    public boolean isTfUserBubbleGuideToday() { return isTfUserGuideShownToday(); }
    public void setBubbleGuideToday(boolean state) { setReaderGuideShownToday(state); }
    public void setMiniProgramType(int type) { setDebugMiniProgramType(type); }
    public String getBatchDownloadCount() { return batchDownloadCount; }

    /** The mini program build WeChat opens: the debug choice when one is set, else the release one (0). */
    public int getReservedCode() { return debugMiniProgramType >= 0 ? debugMiniProgramType : 0; }

    /** The reader's AI guide type ("0" none, "1", "2"), as the tf state was last stored. */
    public String getReaderGuideType() { return PrefsStore.getInstance().getString("key_tfai_state_type_8260", "0"); }

    /** The play info of a PPT stays hidden when switched off, and for a missing book. */
    public boolean isPlayInfoHidden(WenkuBook book) { return book == null || playInfoHidden; }

    public boolean isPptPlayDisabled(WenkuBook book) { return book == null || pptPlayDisabled; }

    // Switches and state of the H5 and AI chat pages.
    /** Whether offline H5 packages count as loaded offline. */
    public static boolean h5OfflineEnabled;
    /** Whether H5 pages may be served from the hybrid resource cache. */
    public static boolean hybridCacheEnabled;
    /** The tab the VIP welfare page opens at. */
    public static int pageTypeCode;
    public boolean newStyle;
    public String kindCode;
    public boolean isFsMode;
    public boolean gestureEnabled;
    public int outputCount;
    public boolean pluginFlag;
    public int zeroCount;
    public List<Integer> skillTypeWhiteList;
    public int aigcShareFrequency;
    public boolean closeAigcShare;
    public String currentSearchPage;
    public boolean hideStatusHint;
    public boolean kickFlag;
    public boolean pauseFlag;
    public boolean prePromptCallKeyboard;

    public boolean isNewStyle() { return newStyle; }

    public boolean isMiniProgramOn() {
        return miniProgramOn;
    }

    /** Member shop: the VIP-day tab is shown when the server switches it on. */
    public boolean vipDayTabEnabled;
    public boolean isVipDayTabEnabled() { return vipDayTabEnabled; }

    /** Circle home page: its style and statistics types, titles and switches as the server sets them. */
    public String indexType = "", dataLibTitle = "", packageCardStyle = "", docItemStyle = "";
    public int refreshTipPosition;
    public boolean dialogDisabled, elasticPreloadEnabled;
    public int vipStatus;
    public boolean showHeaderRedPoint, operationBannerEnabled, operationBannerClosed, operationBannerShowing, guessYouLikeEnabled;
    public String statisticsType = "";
    public int removeRefreshSwitch;
    public String preferencesPopupType = "";
    public boolean delayVipBanner, featuredTopicsEnabled, packageSaleEnabled, hideIndexDialogs, hideIndexBanner,
            limitIdentityDialog, blockIdentityDialog;
    /** The icon of the package sale entrance; empty or "0" when there is none. */
    public String packageSaleConfig = "";
    public String getPackageSaleConfig() { return packageSaleConfig; }
    public String getPackageCardStyle() { return packageCardStyle; }
    public String getDocItemStyle() { return docItemStyle; }
    /** Converting a document's format is a VIP benefit unless free conversion is switched on. */
    public boolean isConvertNeedVip(WenkuBook book) { return !formatConvertEnabled; }
    /** Download privileges that a new VIP gets; 0 means the server sent none. */
    public int vipDownloadCount;
    public boolean vipTaskBannerEnabled;
    public boolean newAigcViewEnabled;
    public boolean newAigcViewV2Enabled;
    public boolean useNewAigcView() { return newAigcViewEnabled; }
    public boolean useNewAigcViewV2() { return newAigcViewV2Enabled; }
    public boolean expireTipsNotifyEnabled;
    public boolean menuRestricted;
    public boolean newTrialCardTipStyle;
    public String trialCardId = "";
    /** Free-reading trial reads left today, as the last trial answer said. */
    public int trialLeftRight;
    /** Whether the VIP expiry tip goes to the reader as an event instead of its own bar. */
    public boolean shouldNotifyExpireTips(WenkuBook book) { return expireTipsNotifyEnabled && book != null; }
    public boolean isMenuRestricted() { return menuRestricted; }
    public boolean useNewTrialCardTipStyle() { return newTrialCardTipStyle; }
    /** The reader's read-intercept policy: "0" off, "1" send and "2" copy as the left button. */
    public String readInterceptPolicy = "0";
    public String readInterceptAction;
    public boolean skipReadIntercept;
    public String continueReadButtonText = "";
    public String sendButtonText = "";
    public String getReadInterceptPolicy() { return readInterceptPolicy; }
    public boolean guideShowing;
    public boolean useHeaderMenu() { return isHeaderMenuEnabled(); }
    /** Left-right page turning is switched off for books the server marks so; none by default. */
    public boolean horizontalTurnDisabled;
    public boolean isHorizontalTurnDisabled(WenkuBook book) { return horizontalTurnDisabled && book != null; }
    /** The search the reader's search box still has to run, cleared when the box is tapped again. */
    public String pendingSearch;
    /** The words last searched in the reader. */
    public String searchWords;
    /** The look of the reader's bundle-sales card ("1" the compact one). */
    public String bundleSalesStyle;
    public String getBundleSalesStyle() { return bundleSalesStyle; }
    /** The reader hides what may not be shown in a restricted run (no owner actions, no read-aloud). */
    public boolean restrictedMode;
    /** The reader's header shows the member card to VIP users. */
    public boolean headerCardEnabled;
    public boolean isHeaderCardEnabled() { return headerCardEnabled; }
    /** The reader uses the header style with the document info on top. */
    public boolean topHeaderStyle;
    public boolean isTopHeaderStyle() { return topHeaderStyle; }
    /** The reader marks high-quality documents in its header. */
    public boolean highQualityEnabled = true;
    public boolean isHighQualityEnabled() { return highQualityEnabled; }
    /** The reader's recommendation area is drawn on a gray background. */
    public boolean grayBackground;
    public boolean useGrayBackground() { return grayBackground; }
    /** Which action takes the download slot of the reader's recommendation area: "copy", "send" or none. */
    public String downloadReplaceSlot;
    public boolean isEditTrialOpen() { return isEditTrialEnabled(); }
    /** VIP purchase from the reader's tools opens the new VIP dialog instead of the pay page. */
    public boolean newVipDialogEnabled;
    public boolean isNewVipDialogEnabled() { return newVipDialogEnabled; }
    /** The user came in from a promotion channel (TF), which may open folders without VIP. */
    public boolean fromTF;
    public boolean isFromTF() { return fromTF; }
    /** The text of the folder entry shown to promotion-channel users; empty hides the entry. */
    public String folderEntryText;
    /** The reader's VIP folder card uses the page (xpage) look. */
    public boolean isXpageStyle;
    /** The reader uses its new page style (theme-coloured pages, auto layout margins). */
    public boolean newReaderStyle;
    public boolean isNewReaderStyle() { return newReaderStyle; }
    /** The fixed-layout reader adds side padding to its pages. */
    public boolean layoutPaddingOn;
    public boolean isLayoutPaddingOn() { return layoutPaddingOn; }
    /** The reader's cards use the default (white) theme rather than a tinted one. */
    public boolean defaultTheme = true;
    public boolean isDefaultTheme() { return defaultTheme; }
    public boolean isDefaultStyle() { return defaultTheme; }
    /** The free-reading trial card of the reader: offered at all, in the small-flow test, in its login style. */
    public boolean trialCardEnabled, trialCardSmallFlow, trialCardLoginStyle;
    public boolean isTrialCardEnabled() { return trialCardEnabled; }
    public boolean isTrialCardSmallFlow() { return trialCardSmallFlow; }
    public boolean isSmallFlow() { return trialCardSmallFlow; }
    public boolean isTrialCardLoginStyle() { return trialCardLoginStyle; }
    /** The look of the trial card (1 the compact one). */
    public int mTrialCardStyle;
    /** The trial card can still be received by this user. */
    public boolean showReceiveCard = true;
    /** The reader is opened only to read: no tools, cards or folder actions. */
    public boolean mIsReaderOnlyMode;
    /** The page the reader's read-limit button opens; empty opens the pay page. */
    public String mInterceptUrl;
    /** The open-VIP tip is shown on the trial card button. */
    public boolean mShowOpenVipTip;
    /** The reader shows the VIP folder card, and the new style of VIP card. */
    public boolean mShowVipFolderCard, mUseNewVipCard;
    /** The new tool entry and tool panel of the reader. */
    public boolean newToolEntryEnabled, newToolPanelEnabled;
    public boolean isNewToolEntryEnabled() { return newToolEntryEnabled; }
    public boolean isNewToolPanelEnabled() { return newToolPanelEnabled; }
    /** The bundle-sales card: its switch key and the style for the user's group ("1" the group style). */
    public String bundleSalesSwitch, bundleSalesUserGroupStyle;
    public String getBundleSalesSwitch() { return bundleSalesSwitch; }
    public String getBundleSalesUserGroupStyle() { return bundleSalesUserGroupStyle; }
    /** Documents whose free reading ends at a page limit. */
    public boolean readLimitEnabled;
    public boolean isReadLimitDoc(WenkuBook book) { return readLimitEnabled && book != null && book.mFreePage > 0; }
    /** Documents free to read for VIP users. */
    public boolean isVipFreeDoc(WenkuBook book) { return book != null && "1".equals(book.mVipFree); }
    /** The reader's expand button may open the rest without signing in. */
    public boolean skipLogin;
    public boolean isSkipLogin() { return skipLogin; }
    /** The reader's "expand to read on" text is turned off. */
    public boolean disableExpandText;
    /** The continue-reading button of free documents, and its switch-off. */
    public boolean continueReadSwitchOn, disableContinueRead;
    public boolean isContinueReadSwitchOn() { return continueReadSwitchOn; }
    public boolean isFreeDoc(WenkuBook book) { return book != null && book.mFreeDoc == 1; }
    /** How the reader guides to the next document ("0" none). */
    public String diversionGuideMode = "0";
    public String getDiversionGuideMode() { return diversionGuideMode; }
    /** The reader's bottom feature cards are all turned off. */
    public boolean disableFeatureCards;
    /** The teaching card and the data-library card of the reader's bottom; each is switched separately. */
    public boolean teachingCardSwitch, dataLibCardSwitch;
    public boolean isTeachingCardSupported() { return teachingCardSwitch; }
    public boolean isDataLibCardSupported() { return dataLibCardSwitch; }
    /** The title of the reader's view-history card; empty uses the default. */
    public String viewHistoryTitle;
    /** Which title the reader's teaching card uses when its data has none ("2" the second one). */
    public String teachingTitleType = "1";
    public String getTeachingTitleType() { return teachingTitleType; }
    /** The reader's bottom search card hides its layout when it has no related searches. */
    public boolean hideSearchLayout;
    public boolean shouldHideSearchLayout() { return hideSearchLayout; }
    /** The reader's more menu shows the floating-window item from the start. */
    public boolean showFloatingWindowMenu;
    /** Books that are read only after paying for reading. */
    public boolean payReaderEnabled;
    public boolean isPayReaderBook(WenkuBook book) { return payReaderEnabled && book != null && book.isVipPayDocPattern(); }
    /** The reader may show the find-download card for this book. */
    public boolean findDownCardEnabled = true;
    public boolean canShowFindDownCard(WenkuBook book) { return findDownCardEnabled && book != null; }
    public boolean isTestModelEnabled() { return testMode; }
}
