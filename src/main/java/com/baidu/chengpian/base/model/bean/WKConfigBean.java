/*
 * Holds a remote configuration payload parsed with fastjson. Each public field is filled from the
 * JSON key named in its @JSONField annotation, not from its own name. Nested static classes
 * receive the JSON objects under keys such as read_page_margin, ttsSpeakGif, vipTask and
 * searchSugAiConfig. Most flags are strings that readers compare as text. Numbers are int or long
 * and read as 0 when their key is missing, while absent strings, maps, lists and nested objects
 * stay null. The class has no methods, so the values carry no validation of their own.
 */
package com.baidu.chengpian.base.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class WKConfigBean implements Serializable {
    /**
     * The fixed serialVersionUID lets Java serialization read back instances written before fields
     * were added or removed. Changing it makes older serialized copies fail with
     * InvalidClassException.
     */
    public static final long serialVersionUID = 7378998712524833503L;

    /**
     * The JSON key starts with an upper-case letter while the field carries an m prefix; only the
     * annotation name decides which key fills it.
     */
    @JSONField(name = "PPTGenerateUploadTemplateTitle")
    public String mPPTGenerateUploadTemplateTitle;

    /**
     * Unlike most switches here this one is an int, so a missing key reads as 0 rather than null,
     * and 0 cannot be told apart from an explicit 0.
     */
    @JSONField(name = "aigcChatAddRedDotSwitch")
    public int aigcChatAddRedDotSwitch;

    //是否开启新哈迪斯
    @JSONField(name = "androidNewHadesSwitch")
    public String mAndroidNewHadesSwitch;

    @JSONField(name = "reader_select_sentence_switch_xreader")
    public String mReaderSelectStXreadSwitch;

    @JSONField(name = "reader_select_sentence_switch_bdef")
    public String mReaderSelectStBderSwitch;

    @JSONField(name = "reader_hightline_switch_bdef")
    public String mReadHightLineBdefSwitch;

    @JSONField(name = "reader_hightline_switch_xreader8070")
    public String mReadHightLineXreaderSwitch;

    /**
     * Raw Map with no type parameters: fastjson fills it from whatever JSON object arrives, so
     * readers must cast keys and values themselves. It is null when the key is absent.
     */
    @JSONField(name = "scorePhoneSwitch")
    public Map mScorePhoneSwitch;

    @JSONField(name = "cloudSpaceSwitch")
    public String mCloudSpaceSwitch;

    @JSONField(name = "formatChangeSwitch")
    public String mFormatChangeSwitch;

    @JSONField(name = "fullLibrarySearchSwitch")
    public String mFullLibrarySearchSwitch;

    @JSONField(name = "picToTextSwitch")
    public String mPicToTextSwitch;

    @JSONField(name = "scoreSwitch")
    public Map mScoreSwitch;

    @JSONField(name = "scoreCommentSwitch")
    public Map mScoreCommentSwitch;

    /**
     * List of strings taken from a JSON array: null when the key is absent, empty when the array
     * is empty.
     */
    @JSONField(name = "aigcChatPageFileEXTList")
    public List<String> mAigcChatPageFileEXTList;

    /**
     * The size limits here and below are kept as strings, so any number in them is parsed by
     * readers, and a missing key gives null rather than 0.
     */
    @JSONField(name = "limitSummaryDocSize")
    public String mLimitSummaryDocSize;

    /**
     * The JSON key itself is mLimitUploadSize, m prefix included, so the payload must send it with
     * that spelling.
     */
    @JSONField(name = "mLimitUploadSize")
    public String mLimitUploadSize;

    @JSONField(name = "aiPictureLimitUploadSize")
    public String aiPictureLimitUploadSize;

    @JSONField(name = "readerPageMarginSwitch")
    public String readerPageMarginSwitch;

    @JSONField(name = "fileTabVipCardSwitch")
    public String mFileTabVipCardSwitch;

    @JSONField(name = "searchFileTabSwitch")
    public String searchFileTabSwitch;

    @JSONField(name = "pptProduceHasStyleSwitch")
    public String mPptProduceHasStyleSwitch;

    @JSONField(name = "indexPreferencesCustomizeGuideSwitch")
    public String indexPreferencesCustomizeGuideSwitch;

    /**
     * Filled from the nested object under read_page_margin. It is null when that key is absent, so
     * readers check it before reading the four int margins.
     */
    @JSONField(name = "read_page_margin")
    public XreaderMargin mReadPageMargin;

    @JSONField(name = "ttsSpeakGif")
    public TTSSpeakGif ttsSpeakGif;

    /**
     * A position held as int; a missing key yields 0, the same value an explicit 0 would give.
     */
    @JSONField(name = "onlineRecTabReloadPosition")
    public int onlineRecTabReloadPosition;

    @JSONField(name = "myCollectVipCardSwitch")
    public String myCollectVipCardSwitch;

    @JSONField(name = "floatingMenuFullLibrarySearchConfig")
    public FullLibrarySearchConfig mFullLibrarySearchConfig;

    /**
     * The field names here say BravoRio while the JSON keys say floatingMenu. The six guide counts
     * and the duration below are strings mapped key by key, so renaming a field leaves JSON
     * parsing unchanged, but editing an annotation changes which key is read.
     */
    @JSONField(name = "floatingMenuHomeGuideCount")
    public String mHomeBravoRioMenuGuideTimes;

    @JSONField(name = "floatingMenuFileTabGuideCount")
    public String mDataLibBravoRioMenuGuideTimes;

    @JSONField(name = "floatingMenuReaderGuideCount")
    public String mReaderBravoRioMenuGuideTimes;

    @JSONField(name = "floatingMenuVIPTabGuideCount")
    public String mVipTabBravoRioMenuGuideTimes;

    @JSONField(name = "floatingMenuMyTabGuideCount")
    public String mMyTabBravoRioMenuGuideTimes;

    @JSONField(name = "floatingMenuMsgTabGuideCount")
    public String mMsgTabBravoRioMenuGuideTimes;

    @JSONField(name = "floatingMenuGuideDuration")
    public String mBravoRioMenuGuideDuration;

    /**
     * The key names a price, but the value is kept as raw text with no parsing here.
     */
    @JSONField(name = "logout_personal_center_android_vip_price")
    public String mFirstMonthVipPrice;

    @JSONField(name = "homeAICreationRedPointSwitch")
    public String mHomeTopTabRedPointSwitch;

    @JSONField(name = "translateSwitch")
    public String mTranslateSwitch;

    @JSONField(name = "docTransSwitch")
    public String docTransSwitch;

    @JSONField(name = "passFastLoginSwitch")
    public String mPassFastLoginSwitch;

    @JSONField(name = "signinGuideViewShowSwitch")
    public String mSigninGuideViewShowSwitch;

    @JSONField(name = "wk_main_signin_txt")
    public String mWkMainSigninTxt;

    @JSONField(name = "wk_main_signin_img")
    public String mWkMainSigninImg;

    @JSONField(name = "wk_main_flow_cofig_img")
    public String mWkMainFlowImg;

    @JSONField(name = "wk_main_flow_cofig_web_url")
    public String mWkMainFlowWebUrl;

    @JSONField(name = "openShopSwitch")
    public String mOpenShopSwitch;

    /**
     * Both diversion counts are ints and read as 0 when their keys are missing.
     */
    @JSONField(name = "diversionEnterReaderCount")
    public int mDiversionEnterReaderCount;

    @JSONField(name = "diversionLoginShowCount")
    public int mDiversionLoginShowCount;

    /**
     * A nested object holding two string switches; the field stays null when readerTfAIGuideSwitch
     * is absent from the payload.
     */
    @JSONField(name = "readerTfAIGuideSwitch")
    public WKNReaderTfAIGuideSwitch readerTfAIGuideSwitch;

    @JSONField(name = "readerFloatSwitch")
    public String readerFloatSwitch;

    @JSONField(name = "readerEditGuide")
    public String readerEditGuide;

    @JSONField(name = "readerPageNumSwitch")
    public String mReaderPageNumSwitch;

    /**
     * 能否导入链接
     */
    @JSONField(name = "isOpenLinkImport")
    public String isOpenLinkImport;

    @JSONField(name = "isOpenYuMenGuan")
    public String isOpenYuMenGuan;

    @JSONField(name = "aigcBubblePanEnable")
    public String mAigcBubblePanEnable;

    @JSONField(name = "isOpenLanscape")
    public String isOpenLanscape;

    /**
     * A nested object whose switch is an int rather than a string; it is null when the key is
     * absent.
     */
    @JSONField(name = "searchSugAiConfig")
    public SearchSugAiConfig mSearchSugAiConfig;

    //占位页文案
    @JSONField(name = "feedLibraryText")
    public String feedLibraryText;
    /**
     * Raw Map from the main_tab object, untyped like the score maps above, so readers cast its
     * entries.
     */
    @JSONField(name = "main_tab")
    public Map mMainTab;

    @JSONField(name = "recommendGuideSwitch")
    public String recommendGuideSwitch;

    /**
     * An int count that reads as 0 when the key is missing.
     */
    @JSONField(name = "readerDefaultShowNumBeforeIntercept")
    public int readerDefaultShowNumBeforeIntercept;

    @JSONField(name = "vipRecommendDocCardSwitch")
    public String vipRecommendDocCardSwitch;

    @JSONField(name = "searchRetainDialogTitle")
    public String searchRetainDialogTitle;

    @JSONField(name = "searchVipRecommendDocCardSwitch")
    public String searchVipRecommendDocCardSwitch;

    //阅读器VIP会员卡金色背景
    @JSONField(name = "readerFolderRecCardVipGoldenBgEnable")
    public String readerFolderRecCardVipGoldenBgEnable;

    //容灾失败最大数
    @JSONField(name = "disasterRecoveryMaxCount")
    public int disasterRecoveryMaxCount;

    /**
     * A nested object that is null when the key is absent, so readers must null-check it before
     * reading its fields.
     */
    @JSONField(name = "lowViewPopUpWindowConfig")
    public LowViewPopUpWindowConfig lowViewPopUpWindowConfig;

    /**
     * 阅读页置顶引导显示次数
     */
    @JSONField(name = "readerTopRotationGuideTimes")
    public int readerTopRotationGuideTimes;

    @JSONField(name = "datalib_bottom_bar_guide_url")
    public String dataLibBottomBarGuideUrl;

    @JSONField(name = "mainGoodFilesSwitch")
    public String mainGoodFilesSwitch;

    //主页猜你喜欢是否开启
    @JSONField(name = "mainlikeSwitch")
    public String mainlikeSwitch;

    @JSONField(name = "mainVIPSpecialSwitch")
    public String mainVIPSpecialSwitch;

    @JSONField(name = "mainTabHeaderDataLibSwitch")
    public String mainTabHeaderDataLibSwitch;

    @JSONField(name = "dataLibPPTActionSwitch")
    public String mDataLibPPTActionSwitch;
    @JSONField(name = "homePPTActionSwitch")
    public String mHomePPTActionSwitch;
    @JSONField(name = "uploadFileSwitch")
    public String uploadFileSwitch ;

    @JSONField(name = "readUserLimitSwitch")
    public String readUserLimitSwitch ;

    @JSONField(name = "searchGuideSwitch")
    public String searchGuideSwitch;
    @JSONField(name = "firstInstallShowReadTipSwitch")
    public String firstInstallShowReadTipSwitch;

    @JSONField(name = "vipTask")
    public VipTask vipTask;

    @JSONField(name = "vipShopTipSwitch")
    public String vipShopTipSwitch;

    @JSONField(name = "scanLogCacheFilesSwitch")
    public String scanLogCacheFilesSwitch;
    @JSONField(name = "baiduIndexInAnswerList")
    public String baiduIndexInAnswerList;
    /**
     * 剪切板
     */
    @JSONField(name = "clipboardSwitch")
    public String clipboardSwitch;

    /**
     * 第一次安装是否跳转
     */
    @JSONField(name ="firstInstallJumpSwitch")
    public String firstInstallJumpSwitch;

    @JSONField(name = "appExitGuideSwitch")
    public String appExitGuideSwitch;

    /**
     * A day count held as int; a missing key yields 0.
     */
    @JSONField(name = "appExitGuideShowDays")
    public int appExitGuideShowDays;

    @JSONField(name = "fileEditSwitch")
    public String fileEditSwitch;

    @JSONField(name = "youzanShopSwitch")
    public String youzanShopSwitch;

    /**
     * Groups the switches from the vipTask object. All eight are strings and stay null when their
     * key is missing.
     */
    public static class VipTask implements Serializable {
        /**
         * Its own fixed UID, separate from the outer class, since each Serializable class is
         * versioned on its own.
         */
        public static final long serialVersionUID = -774635377092798624L;

        @JSONField(name = "readerTaskRewardGuideBannerSwitch")
        public String readerTaskRewardGuideBannerSwitch;

        //vip中心tab引导
        @JSONField(name = "vipTabDrainageSwitch")
        public String vipTabDrainageSwitch;

        //vip中心tab展示new
        @JSONField(name = "vipTabNewIconSwitch")
        public String vipTabNewIconSwitch;

        //我的下载banner开关
        @JSONField(name = "myDownloadDrainageSwitch")
        public String myDownloadDrainageSwitch;

        //首页banner开关
        @JSONField(name = "homeHeaderBannerDrainageSwitch")
        public String homeHeaderBannerDrainageSwitch;

        //阅读器banner开关
        @JSONField(name = "readerDrainageSwitch")
        public String readerDrainageSwitch;

        //启动动画开关
        @JSONField(name = "launchAnimationDrainageSwitch")
        public String launchAnimationDrainageSwitch;

        //搜索页任务引导banner开关
        @JSONField(name = "searchTaskGuideBannerSwitch")
        public String searchTaskGuideBannerSwitch;
    }

    /**
     * Declares no serialVersionUID, so Java derives one from the class shape. Adding or removing a
     * field changes that id and stops copies serialized earlier from being read back. The view
     * times are long and the counts are int, all 0 when absent.
     */
    public static class LowViewPopUpWindowConfig implements Serializable {
        /*
         *  开关：是否开启低浏览弹框留存判断
         */
        @JSONField(name = "isOpenLowViewRetention")
        public String isOpenLowViewRetention;
        /*
         * 低浏览弹框的最大展示次数
         */
        @JSONField(name = "lowViewPopWindowShowTimes")
        public int lowViewPopWindowShowTimes;
        /*
         * 用户访问总时长的最小值
         */
        @JSONField(name = "lowViewMinViewTime")
        public long lowViewMinViewTime;
        /*
         * 用户访问总时长的最大值
         */
        @JSONField(name = "lowViewMaxViewTime")
        public long lowViewMaxViewTime;
        /*
         * 用户访问总数的最大值
         */
        @JSONField(name = "lowViewMaxViewCount")
        public int lowViewMaxViewCount;
    }

    /**
     * Three strings from the ttsSpeakGif object. The key ttsFnishSpeakGif is spelled exactly as
     * shown and must match the payload.
     */
    public static class TTSSpeakGif implements Serializable {
        public static final long serialVersionUID = -7382526498710911023L;

        @JSONField(name = "firstUseTTSGuideGif")
        public String firstUseTTSGuideGif;

        @JSONField(name = "ttsSpeakingGif")
        public String ttsSpeakingGif;

        @JSONField(name = "ttsFnishSpeakGif")
        public String ttsFnishSpeakGif;
    }

    /**
     * The field names keep the snake_case of their keys. All four are ints, so a missing margin
     * reads as 0.
     */
    public static class XreaderMargin implements Serializable {
        public static final long serialVersionUID = -2490016009050263635L;

        @JSONField(name = "top_margin")
        public int top_margin;

        @JSONField(name = "left_margin")
        public int left_margin;

        @JSONField(name = "right_margin")
        public int right_margin;

        @JSONField(name = "bottom_margin")
        public int bottom_margin;
    }

    /**
     * Holds one raw androidVersions string; its format is not parsed here.
     */
    public static class FullLibrarySearchConfig implements Serializable {
        @JSONField(name = "androidVersions")
        public String androidVersions;
    }

    public static class WKNReaderTfAIGuideSwitch implements Serializable {

        /**
         * An explicit public no-arg constructor, equivalent to the implicit one, through which
         * fastjson can instantiate this nested static class.
         */
        public WKNReaderTfAIGuideSwitch() {
        }

        @JSONField(name = "editFileSwitch")
        public String editFileSwitch;

        @JSONField(name = "openSwitch")
        public String openSwitch;

    }


    /**
     * Built from the searchSugAiConfig object through the public no-arg constructor below.
     */
    public static class SearchSugAiConfig implements Serializable{

        public SearchSugAiConfig() {
        }

        /**
         * switch is a Java keyword, so the field takes another name and the annotation maps the
         * key onto it; a missing key reads as 0.
         */
        @JSONField(name = "switch")
        public int funcSwitch;

        @JSONField(name = "text")
        public String funcText;

        @JSONField(name = "iconUrl")
        public String iconUrl;
        @JSONField(name = "router")
        public String router;
    }
}
