/*
 * Keeps the tracking context of the current page in static fields shared across the process.
 * Callers set the previous page with setUpperPage, copy it into the search slots with
 * backupUpperPage before it is replaced, and dump the state to the log with logPageInfo. Nothing
 * here is synchronized, so concurrent writers can interleave.
 */
package app.config3;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 页面跟踪信息：跟踪当前页面的打点信息
 **/
public class PageTracker {
    /**
     * Fields not set in the static block below, such as entryPage, docFrom and referer, start as
     * null, and enabled starts false.
     */
    public static String entryPage;
    public static String entryParams;
    // 步长
    public static int stepLength;
    public static String docFrom;
    public static String sourceReferer;
    public static String channel;
    public static String source;
    public static String scene;
    public static float scrollRatio;
    public static String loadState;
    public static boolean enabled;
    // 上一层页面
    public static String upperPage;
    public static String upperParams;
    public static String sourcePage;
    public static String referer;

    // 搜索页关联的参数
    public static String searchUpperPage;
    public static String searchUpperParams;
    public static String readUpperPage;
    public static String readUpperParams;
    public static String readParams;
    public static String payUpperPage;
    public static String payUpperParams;

    public static String visitId;
    public static String lastTag;
    public static String searchPage;

    static {
        // Fixed once per process at class load: a 14-digit year-to-second stamp in the default
        // time zone, so every event in one run shares it.
        visitId = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        channel = "";
        source = "";
        scene = "";
        stepLength = 0;
        upperPage = "";
        upperParams = "";
        // -1 and "-1" act as not-yet-known markers rather than real ratio or state values.
        scrollRatio = -1;
        loadState = "-1";
        readParams = "";
        payUpperPage = "";
        payUpperParams = "";
        readUpperPage = "";
        readUpperParams = "";
        searchUpperPage = "";
        searchUpperParams = "";
        searchPage = "";
    }

    public static void backupUpperPage() {
        // Copies references only; later calls to setUpperPage replace upperPage but leave these
        // search copies as they were.
        searchUpperPage = upperPage;
        searchUpperParams = upperParams;
    }

    public static void logUpperPages() {
        LogUtils2.log("---bdCore-----------支付页面上级页面:" + payUpperPage);
        LogUtils2.log("----bdCore----------支付页面上级参数:" + payUpperParams);
        LogUtils2.log("---bdCore--------阅读页上级页面:" + readUpperPage);
        LogUtils2.log("----bdCore-------阅读页上级参数:" + readUpperParams);
        LogUtils2.log("---bdCore---搜索页上级页面:" + searchUpperPage);
        LogUtils2.log("----bdCore--搜索页上级参数:" + searchUpperParams);
    }

    public static void logPageInfo(String tag) {
        LogUtils2.log("----bdCore--------------------------------------------------" + "tag:" + tag);
        LogUtils2.log("---bdCore----------------上级页面:" + upperPage);
        LogUtils2.log("----bdCore---------------上级页面参数:" + upperParams);
        LogUtils2.log("---bdCore----------------步长:" + stepLength);
        LogUtils2.log("----bdCore---------------阅读页参数:" + readParams);
        logUpperPages();
        LogUtils2.log("----bdCore-------------------------------------------------------");
        LogUtils2.log("sVistId:" + visitId);
    }

    public static void setUpperPage(String page, String pageParams) {
        upperPage = page;
        upperParams = pageParams;
        // Constant-first equals keeps a null page from throwing; entering "doc" clears docFrom to
        // empty, while other pages leave it.
        if ("doc".equals(page)) {
            docFrom = "";
        }
    }
}
