/*
 * Holds the string keys used to look up remotely controlled configuration entries. Every field of
 * an interface is implicitly public static final, so each key is a compile-time constant that
 * referencing classes copy into their own code. Lookups match on the string value, not on the
 * constant's Java name.
 */
package com.baidu.chengpian.uniformcomponent.configuration;

/**
 * Changing a value requires recompiling the classes that use it, because the constant is copied
 * into them.
 */
public interface SulaIdConfig {
    /**
     * 云控 ===阅读页 AIGC入口
     */
    String WK_READER_AIGC_ENTER = "CPNaReaderAigcEnter";

    /**
     * 云控 ===AIGC配置
     */
    String WK_APP_AIGC = "CPAppAIGC";

    /**
     * A separate key from WK_APP_AIGC, so the two read different configuration entries.
     */
    String WK_APP_AIGC_8230 = "CPAppAIGC8230New";

    /**
     * Has no description; the value is used verbatim as the lookup name.
     */
    String WK_AI_COMMERCIAL_TEST = "CPNAAICommercialTestConf";

    /**
     * 云控 ===搜索反馈弹窗
     */
    String WK_NA_SEARCH_FEED_BACK_DIALOG = "cpNaSearchFeedbackDialog";

    /**
     * 云控 ===存放一些签名的云控key
     */
    String WK_NA_BEAN_SIGN_PARA = "cpNaBeanSignPara";

    /***
     * 云控 ===NA，首页底tab配置
     */
    String WK_APP_TAB_CONFIG = "chengPianAppNewTabConfig";

    /**
     * 云控 ==== 原生启动页配置
     */
    String CP_NA_LUNCH_CONFIG = "cpNaLaunchConfig";

    /**
     * NA_VIP_CONFIG and Domain_Na_Name hold the same string, so both names read one and the same
     * configuration entry.
     */
    String NA_VIP_CONFIG = "cpDomainNaName";
    String Domain_Na_Name = "cpDomainNaName";

    /**
     * 云控 ===请求异常配置信息
     */
    String Na_Exception_Config_New = "cpNaExceptionConfigNew";

    /**
     * 云控 ===web相关的配置信息
     */
    String CP_WEBVIEW_CONFIG = "cpNaWebViewConfig";

    /**
     * 云控 ===网络检测相关的配置信息
     */
    String CP_NET_VERIFY = "cpNetVerify";

    /**
     * 云控 ===商业化配置
     */
    String CP_COMMERCIAL_CONFIG = "CPCommercialConfig";

    /**
     * 云控 ===图片转视频配置
     */
    String CP_PICTURES_TO_VIDEO_CONFIG = "CPNaPicturesToVideoConfig";

    /**
     * 云控 ===web缓存页配置
     */
    String CP_WEBVIEW_CACHE_PAGE_CONFIG = "CPWebCacheConfig";

    /**
     * 云控 ====阅读页菜单配置
     */
    String WK_NA_READER_MENU_CONFIG_NEW = "chengpianNaReaderMenuConfigNew";

    /**
     * 云控 ====启动配置
     */
    String WK_NA_LUNCH_CONFIG_8160 = "chengpianNaLaunchConfig";

    /**
     * The value's wording differs from the constant name, and only the value matters for the
     * lookup.
     */
    String WK_NA_ANDROID_TOOL_580 = "chengpianNaIosTool580";

    /**
     * 云控 ===网络检测相关的配置信息
     */
    String WK_ANDROID_NET_CHECK_CONFIG = "chengpianAndroidNetCheckConfig";

    /**
     * 云控 ===会员商城
     */
    String WK_NA_MEMBER_SHOP = "cpNaMemberShop9000";

    /**
     * 云控 ===个人中心
     */
    String WK_USER_CENTER_CONFIG_FL = "cpUserCenterConfigFl";

    /**
     * 云控 ===原生首页icon
     */
    String WK_NA_HOME_ICON_DATA_9000 = "cpNaHomeIconData9000";

    /**
     * 云控 ===安全url列表
     */
    String WK_NA_SECURITY_URL_LIST = "chengpianNaSecurityUrlList";

    /**
     * 云控 ====阅读页 header底图
     */
    String WK_NA_READER_HEADER_BACKGROUD = "chengpianNaReaderHeaderBackground";

    /**
     * 云控 ===主题配置
     */
    String NA_THEME_CONFIG_SULA_ID = "chengpianNaThemeConfig";

    /**
     * 云控 ===H5接口预加载配置
     */
    String WK_H5_PRELOAD_CONFIG = "cpH5APIPreloadConfig";

    /**
     * 云控 --- 首页搜索运营入口
     */
    String WK_APP_HOME_SEARCH_OPERATION_ENTRANCE_CFG = "cpAppHomeSearchOperationEntranceCfg";

    /**
     * Has no description; like the others, it is a plain key string.
     */
    String WK_INFORMATION_DELIVERY = "cpInformationDelivery";

    /**
     * 云控 网络超时配置
     */
    String WK_APP_NETWORK_TIMEOUT_CONFIG = "CPAppNetworkTimeoutConfig";

    /**
     * 云控 --- NA 请求重试策略
     */
    String WK_APP_NETWORKING_AUTO_RETRY = "cpAppNetworkingAutoRetry";

    /**
     * 云控 --- 上传答案配置
     */
    String WK_APP_UPLOAD_ANSWER_CONFIG = "wkAppUploadAnswerConfig";

    /**
     * 云控 --- 启动崩溃保护配置
     */
    String CP_LAUNCH_CRASH_PROTECTOR_CONFIG = "CPIosLaunchCrashProtectorConfig";

    /**
     * 云控---垂域资源配置
     */

    String WK_APP_VERTICAL_AREA_CONFIG = "cpAppVerticalAreaConf";

    /**
     * Nothing here limits this key to debug builds; it is an ordinary constant like the rest.
     */
    String WK_DEBUG_APP_HOST_CONFIG = "cpeflexMockConfig";

    /**
     * 云控---融合 tab配置
     */
    String WK_APP_INTEGRATION_TABS = "cpAppIntegrationTabs";

    /**
     * 广告开关云控
     */
    String WK_ADS_SWITCH = "chengpianAdsSwitch";

    /**
     * Android退出配置云控
     */
    String WK_ANDROID_EXIT_CONFIG = "cpAndroidExitConfig";

    /**
     * EasyBar模板配置云控
     */
    String CP_ELTATIA_TMPLS_CONFIG = "cpAppEltaTiaTmplConfig";
}
