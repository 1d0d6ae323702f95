/*
 * Builds and fires Android intents that open the app's H5 (web) screens: the online/search page,
 * classify and plate pages, tabbed, news, reader, out-link, purchase-detail and payment-edit
 * pages, plus an access dialog. All methods are static and the class holds no fields, so each call
 * builds a fresh or caller-supplied intent and starts it at once. Every online-page launcher
 * starts from buildOnlineIntent, so the od extra rule lives in one place. Several launchers
 * delegate to others: startCommonH5 to startCommonH5Bold, startH5 to startH5Bold, startTabH5 to
 * startTabH5WithNo, and openPlate to startCommonH5. The ForResult variants retarget a caller
 * intent to a fixed activity class and silently drop it when neither url nor openurl is set.
 */
package app.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.h5module.hades.view.activity.CommonHadesAnimatedH5Activity;
import com.baidu.chengpian.h5module.hades.view.activity.CommonHadesH5Activity;
import com.baidu.chengpian.h5module.hades.view.activity.CommonHadesH5TmActivity;
import com.baidu.chengpian.h5module.hades.view.activity.NewsHadesH5Activity;
import com.baidu.chengpian.h5module.hades.view.activity.SingleHadesH5Activity;
import com.baidu.chengpian.h5module.hades.view.activity.TabHadesH5Activity;
import com.baidu.chengpian.h5module.view.activity.AccessDialog;
import com.baidu.chengpian.h5module.view.activity.ClassifyH5Activity;
import com.baidu.chengpian.h5module.view.activity.ValviRexDetailActivity;
import com.baidu.chengpian.h5module.view.activity.OnlineH5Activity;
import com.baidu.chengpian.h5module.view.activity.OutH5Activity;
import com.baidu.chengpian.h5module.view.activity.PayDialogDocEditH5Activity;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import app.config3.ApiConfig;
import component.toolkit.utils.toast.WenkuToast;
import app.util5.ActivityStackManager;
import app.util5.PrefsStore;
import stats2.ProtocolManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class H5Navigator {
    /**
     * When isGoingToFinish is false, FLAG_ACTIVITY_NO_ANIMATION makes the online page appear
     * without a transition; when true the default transition plays.
     */
    public static void startOnlinePage(Context context, boolean isGoingToFinish) {
        Intent intent = buildOnlineIntent(context);
        if (!isGoingToFinish) {
            // 不需要转场动画
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    /**
     * Same as startOnlinePage, but also passes statisticsType as an int extra for the online page.
     */
    public static void startOnlinePageWithType(Context context, boolean isGoingToFinish, int statisticsType) {
        Intent intent = buildOnlineIntent(context);
        intent.putExtra("statisticsType", statisticsType);
        if (!isGoingToFinish) {
            // 不需要转场动画
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    /**
     * from_page is stored as given, so a null from_page becomes a null string extra rather than
     * being left out.
     */
    public static void startOnlinePageFrom(Context context, boolean isGoingToFinish, String from_page, int statisticsType) {
        Intent intent = buildOnlineIntent(context);
        intent.putExtra("from_page", from_page);
        intent.putExtra("statisticsType", statisticsType);
        if (!isGoingToFinish) {
            // 不需要转场动画
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    /**
     * Unlike the startOnlinePage variants, this never adds the no-animation flag; the hint goes
     * under keyword_hint, not keyword.
     */
    public static void startSearchWithHint(Context context, String hint, int statisticsType) {
        Intent intent = buildOnlineIntent(context);
        intent.putExtra("statisticsType", statisticsType);
        intent.putExtra("keyword_hint", hint);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    /**
     * onlysearch is fixed to the string "1" here, whereas startOnlineSearch lets the caller choose
     * it.
     */
    public static void startKeywordSearch(Context context, String keyword, String from) {
        Intent intent = buildOnlineIntent(context);
        intent.putExtra("keyword", keyword);
        intent.putExtra("onlysearch", "1");
        intent.putExtra("from", from);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    public static void startClassify(Context context, int position, List<WenkuItem> categories) {
        Intent intent = new Intent(context,
                ClassifyH5Activity.class);
        // The whole categories list is added as the single element of a new list before going
        // under categoryItem, so the receiver gets a one-element list whose element is the list.
        ArrayList categoryItemList = new ArrayList<>();
        categoryItemList.add(categories);
        intent.putCharSequenceArrayListExtra("categoryItem", categoryItemList);
        intent.putExtra("position", position);
        // page_type classify_page separates this launch from openPlate's plate_page launch of the
        // same activity.
        intent.putExtra("page_type", "classify_page");
        IntentUtils2.addNewTaskFlag(intent, context);

        context.startActivity(intent);
    }

    public static void startSingleHades(final Activity activity, Intent intent, int requestCode) {
        if (null == intent) {
            // The intent is retargeted to SingleHadesH5Activity before validation, so a
            // caller-supplied intent is changed even when the method returns early.
            intent = new Intent(activity, SingleHadesH5Activity.class);
        } else {
            intent.setClass(activity, SingleHadesH5Activity.class);
        }
        String url = intent.getStringExtra("url");
        String openurl = intent.getStringExtra("openurl");
        // A freshly created intent has no extras and always fails this check, so passing null
        // never launches anything.
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(openurl)) {
            return;
        }
        Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
        boolean new_page_flag = intent.getIntExtra("forceOpenNew", 0) == 1;
        // When the top of the activity stack is already a SingleHadesH5Activity and forceOpenNew
        // is not 1, the page is pushed into that activity and requestCode is unused. forceOpenNew
        // defaults to 0 when absent. For example, forceOpenNew=1 with a SingleHades page on top
        // still starts a new activity for result.
        if (topActivity instanceof SingleHadesH5Activity && !new_page_flag) {
            ((SingleHadesH5Activity) topActivity).pushPage(intent);
        } else {
            //通过传递过来的请求码启动Activity
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void startTabH5(Context context, String title, String tabPageType) {
        // Opens the first tab, tabNo 0.
        startTabH5WithNo(context, title, tabPageType, 0);
    }

    public static void startTabH5WithNo(Context context, String title,
                                        String tabPageType, int tabNo) {
        Intent intent = new Intent(context, TabHadesH5Activity.class);
        intent.putExtra("title", title);
        // headerType 112 is the same value most launchers here send; startNewsH5 and
        // startH5WithFromType take it from the caller instead.
        intent.putExtra("headerType", 112);
        intent.putExtra("tab_page_type", tabPageType);
        intent.putExtra("tabNo", tabNo);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    /**
     * 打开新闻H5 Activity
     */
    public static void startNewsH5(Context context,final String url,
                                   String title, int headerType) {
        // No target class is set here; the bare extras are handed to NewsHadesH5Activity.start,
        // and this method adds no new-task flag itself.
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("headerType", headerType);
        NewsHadesH5Activity.start(context, intent);

    }


    public static Intent buildOnlineIntent(Context context) {
        Intent intent = new Intent(context,
                OnlineH5Activity.class);
        // od is "5" only when both the od switch and the od channel are enabled in WKConfig;
        // otherwise no od extra exists. A later putExtra on od, as in startOnlineSearchWithOd,
        // replaces this value.
        if (WKConfig.getInstance().isOdSwitchOpen() && WKConfig.getInstance().isOdChannelEnabled()) {
            intent.putExtra("od", "5");
        }
        return intent;
    }

    /**
     * 判断url是否是专题链接
     *
     * @param url url
     * @return boolean
     */
    public static boolean isTopicUrl(String url) {
        // Plain substring test anywhere in the url; null or empty returns false before contains is
        // called.
        return !TextUtils.isEmpty(url) && url.contains("isFromTopic=true");
    }

    /**
     * 判断url是否是阅读页面链接
     *
     * @param url url
     * @return boolean
     */
    public static boolean isReadPageUrl(String url) {
        // startReaderPage records is_read_page as an intent extra rather than in the url, so this
        // matches only urls that carry the marker themselves.
        return !TextUtils.isEmpty(url) && url.contains("is_read_page=true");
    }

    /**
     * @param context context
     * @param json    格式化成字符串的map
     */
    public static void showAccessDialog(Context context, Map<String, Object> json) {
        // A null context does nothing at all.
        if (context != null) {
            StringBuilder sb = null;
            if (json != null) {
                sb = new StringBuilder();
                // Entries are joined as key=value pairs separated by &, in the map's iteration
                // order, and values go through String.valueOf, so a null value appears as "null".
                // No URL-encoding is applied.
                for (Map.Entry<String, Object> entry : json.entrySet()) {
                    sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
                }
                int size = sb.length();
                if (size > 0) {
                    // Removes the trailing separator. For example, {a=1, b=2} gives "a=1&b=2&" and
                    // then "a=1&b=2".
                    sb.deleteCharAt(size - 1);
                }
            }
            // Only a null map takes the no-argument dialog. An empty map still calls the string
            // overload with an empty string, because size 0 skips the deletion.
            if (sb == null) {
                AccessDialog.showDialog(context);
            } else {

                AccessDialog.showDialog(context, sb.toString());
            }

        }
    }

    /**
     * 开启额外购买
     */
    public static void startValviRexDetail(Context context, String goodId, String goodType, String tpl, String url, float price, String title) {
        Intent intent = new Intent(context, ValviRexDetailActivity.class);
        intent.putExtra("goodId", goodId);
        intent.putExtra("goodType", goodType);
        intent.putExtra("tpl", tpl);
        intent.putExtra("url", url);
        // price is stored as a float extra, so the receiver must read it as a float.
        intent.putExtra("price", price);
        intent.putExtra("title", title);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    /**
     * 对上一级分类页面进行跳转
     */
    public static void openPlate(Context context, HashMap json, String title) {
        // json must not be null. Each value is turned into text by concatenation with "", so a
        // missing key becomes the string "null".
        String cid = json.get("cid") + "";
        String plateType = json.get("plateType") + "";
        // hasTab must render exactly as "1", as the string "1" or the integer 1, to choose the
        // tabbed classify page; anything else, including absence, takes the url branch.
        boolean isHasTab = "1".equals(json.get("hasTab") + "");
        if (isHasTab) {
            Intent intent = new Intent(context, ClassifyH5Activity.class);
            intent.putExtra("cid", cid);
            intent.putExtra("plateType", plateType);
            intent.putExtra("page_type", "plate_page");
            IntentUtils2.addNewTaskFlag(intent, context);
            context.startActivity(intent);
        } else {
            String displayType = json.get("displayType") + "";
            String scid = json.get("scid") + "";
            // homeUrl plus generalCategoryListPath is followed directly by cid=, so the path must
            // supply its own query separator. Values are appended unencoded. For example, cid 7
            // and scid 9 give ...cid=7&scid=9&displayType=...&plateType=....
            String url = ApiConfig.ApiEndpoints.homeUrl + ApiConfig.ApiEndpoints.generalCategoryListPath + "cid="
                    + cid + "&scid="
                    + scid + "&displayType="
                    + displayType + "&plateType="
                    + plateType;
            // Opens the built url in the common H5 page with an empty, non-bold title.
            startCommonH5(context, "", url);
        }
    }


    public static void startAnimatedH5(Activity context, Intent intent, int requestCode) {
        // Connectivity is checked first; when offline, a toast is shown and nothing starts. intent
        // must not be null, since its extras are read directly.
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            WenkuToast.show(R.string.network_unable);
            return;
        }
        String url = intent.getStringExtra("url");
        String openurl = intent.getStringExtra("openurl");
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(openurl)) {
            return;
        }
        // The class is set only after validation, so an intent rejected for missing url and
        // openurl keeps its original target.
        intent.setClass(context, CommonHadesAnimatedH5Activity.class);
        // Records the caller's class name; startTmH5ForResult does the same, but the other
        // ForResult launchers do not.
        intent.putExtra("parentActivityName", context.getClass().getName());
        context.startActivityForResult(intent, requestCode);
    }


    /**
     * 启动Html5 Activity
     *
     * @param context  打开Html5的Activity
     * @param titleStr 标题
     */
    public static void startCommonH5(Context context, String titleStr, final String url) {
        // Always passes a non-bold title.
        startCommonH5Bold(context, titleStr, false, url);
    }

    /**
     * 启动Html5 Activity
     *
     * @param context    打开Html5的Activity
     * @param titleStr   标题
     * @param urlistype1 boolean
     */
    public static void startUrlH5(Context context, String titleStr, final String url, boolean urlistype1) {
        // Same as startCommonH5Bold except that it sends url_type instead of boldTitle. Its extras
        // match startH5WithUrlType exactly.
        Intent intent = new Intent(context, CommonHadesH5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", titleStr);
        intent.putExtra("url_type", urlistype1);
        intent.putExtra("headerType", 112);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    /**
     * 启动Html5 Activity
     *
     * @param context        打开Html5的Activity
     * @param titleStr       标题
     * @param isBoldTitleStr 是否加粗标题
     * @param url            要加载的地址
     */
    public static void startCommonH5Bold(Context context, String titleStr, boolean isBoldTitleStr, final String url) {
        // Its extras match startH5Bold exactly, targeting the same activity.
        Intent intent = new Intent(context, CommonHadesH5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", titleStr);
        intent.putExtra("headerType", 112);
        intent.putExtra("boldTitle", isBoldTitleStr);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    /**
     * 启动Html5 Activity
     *
     * @param context        打开Html5的Activity
     * @param titleStr       标题
     * @param isBoldTitleStr 是否加粗标题
     * @param url            要加载的地址
     * @param isTitleBarDark 状态栏和标题栏是否为深色
     */
    public static void startCommonH5DarkTitle(Context context, String titleStr, boolean isBoldTitleStr, final String url
            , boolean isTitleBarDark) {
        Intent intent = new Intent(context, CommonHadesH5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", titleStr);
        intent.putExtra("headerType", 112);
        intent.putExtra("boldTitle", isBoldTitleStr);
        // Adds only is_title_bar_dark on top of the extras that startCommonH5Bold sends.
        intent.putExtra("is_title_bar_dark", isTitleBarDark);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    /**
     * 打开新的H5页面
     *
     * @param context      启动该h5的activity
     * @param intent       URL、Title等信息
     * @param requestCode  请求码
     */
    public static void startCommonH5ForResult(Activity context, Intent intent, int requestCode) {
        // Its behaviour matches startH5ForResult: a null intent becomes an empty one and is then
        // rejected by the url check below.
        if (null == intent) {
            intent = new Intent(context, CommonHadesH5Activity.class);
        } else {
            intent.setClass(context, CommonHadesH5Activity.class);
        }

        String url = intent.getStringExtra("url");
        String openurl = intent.getStringExtra("openurl");
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(openurl)) {
            return;
        }
        //通过传递过来的请求码启动Activity
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开CommonHadesH5TmActivity
     *
     * @param context    Context
     * @param titleStr   标题
     * @param url        网址
     * @param urlistype1 boolean
     */
    public static void startTmH5(Context context, String titleStr, final String url, boolean urlistype1) {

        // Its extras match startUrlH5, but it targets CommonHadesH5TmActivity.
        Intent intent = new Intent(context, CommonHadesH5TmActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", titleStr);
        intent.putExtra("url_type", urlistype1);
        intent.putExtra("headerType", 112);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    /**
     * 打开CommonHadesH5TmActivity
     *
     * @param context      启动该h5的activity
     * @param intent       URL、Title等信息
     * @param requestCode  请求码
     */
    public static void startTmH5ForResult(Activity context, Intent intent, int requestCode) {
        // Its validation matches the other ForResult launchers, and it also adds
        // parentActivityName, which is set only once the url check has passed.
        if (null == intent) {
            intent = new Intent(context, CommonHadesH5TmActivity.class);
        } else {
            intent.setClass(context, CommonHadesH5TmActivity.class);
        }
        String url = intent.getStringExtra("url");
        String openurl = intent.getStringExtra("openurl");
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(openurl)) {
            return;
        }
        intent.putExtra("parentActivityName", context.getClass().getName());
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 启动Html5 Activity
     *
     * @param context  打开Html5的Activity
     * @param titleStr 标题
     */
    public static void startH5(Context context, String titleStr, final String url) {
        // Always passes a non-bold title.
        startH5Bold(context, titleStr, false, url);
    }

    /**
     * 启动Html5 Activity
     *
     * @param context    打开Html5的Activity
     * @param titleStr   标题
     * @param urltype1   boolean
     */
    public static void startH5WithUrlType(Context context, String titleStr, final String url, boolean urltype1) {
        // Its extras match startUrlH5 exactly.
        Intent intent = new Intent(context, CommonHadesH5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", titleStr);
        intent.putExtra("url_type", urltype1);
        intent.putExtra("headerType", 112);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    /**
     * 启动Html5 Activity
     *
     * @param context        打开Html5的Activity
     * @param titleStr       标题
     * @param isBoldTitleStr 是否加粗标题
     * @param url            要加载的地址
     */
    public static void startH5Bold(Context context, String titleStr, boolean isBoldTitleStr, final String url) {
        Intent intent = new Intent(context, CommonHadesH5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", titleStr);
        intent.putExtra("headerType", 112);
        intent.putExtra("boldTitle", isBoldTitleStr);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }


    /**
     * 打开新的H5页面
     *
     * @param context      启动该h5的activity
     * @param intent       URL、Title等信息
     * @param requestCode  请求码
     */
    public static void startH5ForResult(Activity context, Intent intent, int requestCode) {
        // requestCode is passed through unchanged, so results return to the calling activity's
        // onActivityResult under that code.
        if (null == intent) {
            intent = new Intent(context, CommonHadesH5Activity.class);
        } else {
            intent.setClass(context, CommonHadesH5Activity.class);
        }

        String url = intent.getStringExtra("url");
        String openurl = intent.getStringExtra("openurl");
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(openurl)) {
            return;
        }
        //通过传递过来的请求码启动Activity
        context.startActivityForResult(intent, requestCode);
    }

    public static void startH5WithFromType(Context context, String titleStr, final String url, int fromType, int headerType) {
        // headerType comes from the caller rather than the fixed 112, and neither boldTitle nor
        // url_type is set.
        Intent intent = new Intent(context, CommonHadesH5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", titleStr);
        intent.putExtra("from_type", fromType);
        intent.putExtra("headerType", headerType);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    /**
     * 启动外层链接的H5 Activity
     *
     * @param context  打开Html5的Activity
     * @param titleStr 标题
     */
    public static void startOutH5(Context context, String titleStr, String url) {
        // Only this launcher and showAccessDialog guard against a null context.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, OutH5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", titleStr);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }


    /**
     * 付费小弹窗编辑文档
     */
    public static void startPayDialogDocEdit(Context context, Bundle data) {
        // data must not be null. Its from_type is copied to a top-level int extra, 0 when absent,
        // and the whole bundle also goes under bundle_pay_data.
        Intent intent = new Intent(context, PayDialogDocEditH5Activity.class);
        intent.putExtra("bundle_pay_data", data);
        intent.putExtra("from_type", data.getInt("from_type"));
        // From an Activity, the page starts for result with request code 22 and slides in from the
        // bottom. overridePendingTransition must follow the start call to apply to it.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.startActivityForResult(intent, 22);
            activity.overridePendingTransition(R.anim.pull_to_refresh_slide_in_from_bottom, R.anim.none);
        } else {
            // Other contexts get FLAG_ACTIVITY_NEW_TASK, which Android requires when starting
            // outside an Activity, and get neither a result nor the custom animation.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 开始阅读页面
     *
     * @param context Context
     * @param intent  如果不为null,则在原来的基础上添加信息，否则新建
     * @param url     阅读页面标识+参数
     * @param title   标题
     */
    public static void startReaderPage(Context context, Intent intent, String url, String title) {

        if (null == intent) {
            intent = new Intent(context, CommonHadesH5Activity.class);
        } else {
            intent.setClass(context, CommonHadesH5Activity.class);
        }
        // Reader settings are read through the host provider's app context, not the context passed
        // in.
        PrefsStore prefsStore = PrefsStore.getInstance(ProtocolManager
                .getInstance().getHostProvider().getAppContext());
        // The stored level maps linearly to font size: the default level 3 gives 3*3+12 = 21, and
        // level 0 gives 12.
        int fontSize = prefsStore.getInt("h5_reader_font_size", 3) * 3 + 12;
        // url must already carry a query string, since parameters are appended starting with &.
        // For example, night mode off at level 3 turns "x?id=1" into "x?id=1&fontSize=21&day=1".
        boolean isNightMode = prefsStore.getBoolean("h5_reader_is_night_mode", false);
        //白天模式（1为白天，0为夜间模式）
        url += "&fontSize=" + fontSize  + (isNightMode ? "&day=0" : "&day=1");
        // is_read_page is passed as a boolean extra.
        intent.putExtra("is_read_page", true);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("headerType", 112);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    /**
     * 跳转到online页面并展示搜索结果
     *
     * @param context       Context
     * @param searchContent 搜索内容
     */
    public static void startOnlineSearchWithType(Context context, String searchContent, int statisticsType) {
        // Sets keyword to search straight away and passes statisticsType, but adds no onlysearch
        // extra.
        Intent intent = buildOnlineIntent(context);
        intent.putExtra("keyword", searchContent);
        intent.putExtra("statisticsType", statisticsType);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    /**
     * 跳转到online页面并展示搜索结果
     *
     * @param context       Context
     * @param searchContent 搜索内容
     */
    public static void startOnlineSearch(Context context, String searchContent, String onlysearch) {
        // onlysearch is passed as a caller-chosen string, unlike the fixed "1" in
        // startKeywordSearch.
        Intent intent = buildOnlineIntent(context);
        intent.putExtra("keyword", searchContent);
        intent.putExtra("onlysearch", onlysearch);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    public static void startOnlineSearchWithOd(Context context, String searchContent, String od, String onlysearch) {
        Intent intent = buildOnlineIntent(context);
        intent.putExtra("keyword", searchContent);
        intent.putExtra("onlysearch", onlysearch);
        // Replaces any od set by buildOnlineIntent with the caller's value, even a null one.
        intent.putExtra("od", od);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }
}
