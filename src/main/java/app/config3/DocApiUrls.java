/*
 * Holds request URLs for document endpoints, most built by prefixing
 * ApiConfig.ApiEndpoints.appcpHost to a literal or to a path field of ApiConfig.ApiEndpoints. All
 * values are computed once when this class initializes, so later changes to those source fields
 * are not reflected here. Every field except queryTokenUrl is non-final and can be reassigned at
 * runtime. Many literals end in "?", so callers append query parameters directly after them.
 */
package app.config3;

/**
 * 文档相关接口URL配置
 */
public class DocApiUrls {

    /**
     * 文档通用标签路径
     */
    public static String docCommonTagPath = "naapi/doc/getdoccommontag?";

    /**
     * 申请路径
     */
    public static String browseRequestUrl = ApiConfig.ApiEndpoints.appcpHost + "browse/getrequest?";

    /**
     * 重打字下载文档路径
     */
    public static String retypeDownloadUrl = ApiConfig.ApiEndpoints.appcpHost + "browse/interface/nadownloadretype?";

    /**
     * RTCS下载文档路径
     */
    public static String rtcsDownloadUrl = ApiConfig.ApiEndpoints.appcpHost + "naapi/doc/downloadrtcs?";

    /**
     * Xreader下载文档路径
     */
    public static String xreaderDownloadUrl = ApiConfig.ApiEndpoints.appcpHost + "browse/interface/nadownloadxreader?";

    /**
     * Xreader JSON格式下载路径
     */
    public static String xreaderJsonDownloadUrl = ApiConfig.ApiEndpoints.appcpHost + "browse/interface/nadownloadxreaderjson?";

    /**
     * Xreader TTF格式下载路径
     */
    @Deprecated
    public static String xreaderTtfDownloadUrl = ApiConfig.ApiEndpoints.appcpHost + "browse/interface/nadownloadxreaderttf?";

    /**
     * Built the same way as the other download URLs: appcpHost plus a literal ending in "?".
     */
    public static String packDownloadUrl = ApiConfig.ApiEndpoints.appcpHost + "browse/interface/nadownloadpack?";

    /**
     * 分类类目数据路径
     */
    public static String classNewUrl = ApiConfig.ApiEndpoints.appcpHost + "naapi/doc/classnew?";
    /**
     * 收藏列表路径
     */
    public static String pageUrl = ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.myCollectionPath;
    /**
     * 我的下载列表路径
     */
    public static String listUrl = ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.myDownloadPath;
    /**
     * 我的贡献详情路径
     */
    public static String detailUrl = ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.myContributionPath;

    public static String commentUrl = ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.docCountPath;

    /**
     * 复用 vcodeUrl
     */
    public static String baseHost = ApiConfig.ApiEndpoints.vcodeUrl;

    /**
     * 分享文档接口
     */
    public static String shareUrl = ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.newSharePath;

    public static String uploadUrl = ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.naDownloadRetypePath;

    /**
     * substring(1) drops the first character of signaturePath before joining; a null or empty path
     * would throw during class initialization and leave this class unusable.
     */
    public static String deleteUrl = ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.signaturePath.substring(1);

    public static String renameUrl = ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.appPopWindowPath;

    public static String moveUrl = ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.appDownloadTaskPath;

    public static String copyUrl = ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.newUserFirstDayPath;

    public static String exportUrl = ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.newUserSecondDayPath;

    public static String collectUrl = ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.toTxtPath;

    public static String historyUrl = ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.channelAndTypePath;

    /**
     * Same first-character trim as deleteUrl, applied to useFreeDocPath.
     */
    public static String favoriteUrl = ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.useFreeDocPath.substring(1);

    public static String recentUrl = ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.exchangeTokenPath;

    /**
     * The only final URL here, so it cannot be reassigned; its literal path and trailing "?" are
     * fixed.
     */
    public static final String queryTokenUrl = ApiConfig.ApiEndpoints.appcpHost + "goods/api/querytoken?";

    public static String templateUrl = ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.urlToDocPath;

    public static String themeUrl = ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.entityByWordPath;

    public static String fontUrl = ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.translatePath;
}
