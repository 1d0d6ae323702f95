/*
 * Turns the template parameters of a preload API config into concrete strings for a web page, and
 * checks version strings against configured versions. ApiConfigParser splits param entries by
 * their appendToUrl flag and passes each candidate value to ParamTemplateParser, which finds
 * ${SCHEME.key:op} placeholders and substitutes the value that RuleParser resolves. RuleParser
 * reads that value from native common params, the page URL query (through URLParser), WebView
 * cookies (through CookieParser), user info or the view, then applies optional MD5, encode or
 * decode operators. VersionParser separately matches a version against single versions, comma
 * lists and "~" ranges. Each parser is built by a static factory and exposes its results in public
 * fields that are read after the parse call.
 */
package service.web.system.preload;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.Md5Utils;

import component.toolkit.utils.EncodeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import service.web.panel.BasisView;

public class WKH5DataPreloadParsers {
    /**
     * Log tag for the debug output of ApiConfigParser and RuleParser.
     */
    public static final String TAG = "WKH5DataPreload";

    /**
     * 预加载API参数解析器
     * */
    public static class ApiConfigParser {

        public final static String PARAM_KEY = "key";
        public final static String PARAM_KEY_HYPHEN_PREFIX = "-";
        public final static String PARAM_APPEND_TO_URL = "appendToUrl";
        public final static String PARAM_VALUES = "values";
        /**
         * A param whose appendToUrl int equals 1 is handled only by parseAppendToUrlParams. Any
         * other value goes to parseParams, including a missing field, which fastjson's getIntValue
         * reads as 0.
         */
        public final static int VALUE_APPEND_TO_URL = 1;


        /**
         * api配置参数
         * */
        public WKH5DataPreloadConfigEntity.APIEntity apiConfig;
        /**
         * 模版参数解析是否完整
         * */
        public boolean isParsedParamsSuccess = true;
        /**
         * URL后追加参数解析是否完整
         * */
        public boolean isParsedAppendParamsSuccess = true;

        public ApiConfigParser() {
        }

        /**
         * Only stores the config, which must have a non-null params list. parseParams and
         * parseAppendToUrlParams are called afterwards, and each one overwrites only its own
         * success flag.
         */
        public static ApiConfigParser fromApiConfig(WKH5DataPreloadConfigEntity.APIEntity apiConfig) {
            ApiConfigParser parser = new ApiConfigParser();
            parser.apiConfig = apiConfig;
            return parser;
        }

        /**
         * 解析API配置中的模版变量参数
         * @param pageConfig 页面配置参数
         * @param basisView 页面视图
         * */
        @SuppressWarnings("unchecked")
        public Map<String, String> parseParams(WKH5DataPreloadConfigEntity.PageEntity pageConfig, BasisView basisView) {

            LogUtils2.d(TAG, "预加载Api接口 -【模版参数列表解析】-【解析开始】：" + apiConfig.params);

            Map<String, String> params = new HashMap<>();

            // templateCount counts the append entries this method skips, so size minus
            // templateCount is the number of entries handled here. The flag is true only when each
            // handled entry left a distinct key in params. Two entries whose keys match after
            // hyphen removal count once, which makes it false.
            int templateCount = 0;
            for (JSONObject paramConfig : apiConfig.params) {

                int appendToUrlFlag = paramConfig.getIntValue(PARAM_APPEND_TO_URL);
                if (appendToUrlFlag == VALUE_APPEND_TO_URL) {
                    templateCount++;
                    continue;
                }

                String key = paramConfig.getString(PARAM_KEY);
                // 去掉key中的"-"
                key = getParamKeyWithoutHyphen(key);

                JSONArray values = paramConfig.getJSONArray(PARAM_VALUES);
                // Values are tried in order and the first successful non-empty result wins. A
                // successful empty result is stored, but the loop goes on and a later success
                // overwrites it. Example: values ["${URL.a}", "x"] on a page without a: the first
                // gives "" and is stored, then "x" replaces it and the loop breaks. If every value
                // fails, the key is absent.
                for (String templateValue : (Iterable<String>) (Iterable) values) {
                    // 解析模版变量
                    ParamTemplateParser templateParser = ParamTemplateParser.fromTemplate(templateValue);
                    templateParser.parseParamTemplate(pageConfig, basisView);
                    LogUtils2.d(TAG, "预加载Api接口 -【模版变量解析】" + key + "=" + templateValue +
                            "\t【解析前】" + templateValue + "\t【解析后】：" +
                            templateParser.parsedTemplate);
                    if (templateParser.isParsedTemplateSuccess) {
                        params.put(key, templateParser.parsedTemplate);
                        if (!TextUtils.isEmpty(templateParser.parsedTemplate)) break;
                    }
                }
            }
            // 只有当前配置的参数模版都被解析成功的时候isParsedParamsSuccess才能是true
            this.isParsedParamsSuccess = apiConfig.params.size() - templateCount == params.size();
            LogUtils2.d(TAG, "预加载Api接口 - 【模版参数列表解析】 - 【解析结束】：" + params);
            return params;
        }


        /**
         * 解析API配置中的模版变量追加到URL后的参数
         * @param pageConfig 页面配置参数
         * @param basisView 页面视图
         * */
        @SuppressWarnings("unchecked")
        public Map<String, String> parseAppendToUrlParams(WKH5DataPreloadConfigEntity.PageEntity pageConfig, BasisView basisView) {

            LogUtils2.d(TAG, "预加载Api接口 -【Append列表解析】-【解析开始】：" + apiConfig.params);

            Map<String, String> params = new HashMap<>();

            int templateCount = 0;
            // Mirrors parseParams with the flag test inverted: only appendToUrl == 1 entries are
            // parsed, and templateCount now counts the non-append entries skipped.
            for (JSONObject paramConfig : apiConfig.params) {

                int appendToUrlFlag = paramConfig.getIntValue(PARAM_APPEND_TO_URL);
                if (appendToUrlFlag != VALUE_APPEND_TO_URL) {
                    templateCount++;
                    continue;
                }

                String key = paramConfig.getString(PARAM_KEY);
                // 去掉key中的"-"
                key = getParamKeyWithoutHyphen(key);

                JSONArray values = paramConfig.getJSONArray(PARAM_VALUES);
                for (String templateValue : (Iterable<String>) (Iterable) values) {
                    // 解析模版变量
                    ParamTemplateParser templateParser = ParamTemplateParser.fromTemplate(templateValue);
                    templateParser.parseParamTemplate(pageConfig, basisView);
                    LogUtils2.d(TAG, "预加载Api接口 -【Append变量解析】" + key + "=" + templateValue +
                            "\t【解析前】" + templateValue + "\t【解析后】：" +
                            templateParser.parsedTemplate);
                    if (templateParser.isParsedTemplateSuccess) {
                        params.put(key, templateParser.parsedTemplate);
                        if (!TextUtils.isEmpty(templateParser.parsedTemplate)) break;
                    }
                }
            }
            // 只有当前配置的参数模版都被解析成功的时候isParsedAppendParamsSuccess才能是true
            this.isParsedAppendParamsSuccess = apiConfig.params.size() - templateCount == params.size();
            LogUtils2.d(TAG, "预加载Api接口 - 【Append参数列表解析】 - 【解析结束】：" + params);
            return params;
        }


        /**
         * 返回去掉key中"-"之后真正的key
         * */
        public static String getParamKeyWithoutHyphen(String originKey) {
            // Removes every '-', not only a leading one: "-a-b" becomes "ab". Null or empty keys
            // are returned unchanged.
            if (paramKeyContainsHyphen(originKey)) {
                originKey = originKey.replace(PARAM_KEY_HYPHEN_PREFIX, "");
            }
            return originKey;
        }
        /**
         * 判断当前key中是否包含"-"
         * @param originKey 参数中的原始key
         * @return 如果包含"-"返回true不包含返回false
         * */
        public static boolean paramKeyContainsHyphen(String originKey) {
            if (!TextUtils.isEmpty(originKey)) {
                return originKey.contains(PARAM_KEY_HYPHEN_PREFIX);
            }
            return false;
        }
    }


    /**
     * 模版变量解析器
     * */
    public static class ParamTemplateParser {

        /**
         * 当前模版字符串
         * */
        public String template;

        /**
         * 解析出来的有效模版字符串
         * */
        public String parsedTemplate;

        /**
         * 模版中的变量是否解析成功
         * */
        public boolean isParsedTemplateSuccess = true;

        public ParamTemplateParser() {
        }

        /**
         * A null template makes Pattern.matcher throw inside parseParamTemplate's try, so that
         * parse ends marked failed.
         */
        public static ParamTemplateParser fromTemplate(@NonNull String template) {
            ParamTemplateParser parser = new ParamTemplateParser();
            parser.template = template;
            return parser;
        }

        /**
         * 解析模版变量
         * */
        public void parseParamTemplate(@NonNull WKH5DataPreloadConfigEntity.PageEntity pageConfig, BasisView basisView) {
            try {
                // 首先解析出来所有的模版变量
                StringBuffer sb = new StringBuffer();
                // Matches "${", one or more word characters, '.', ':' or a literal '|' (brackets
                // give '|' no alternation meaning), then "}". Example:
                // "${URL.seller_id:encodeUrl}" matches; "${a-b}" does not and stays in the output
                // as literal text.
                Matcher m = Pattern.compile("\\$\\{[\\w|\\.|:]+\\}").matcher(template);
                while (m.find()) {
                    // Each match is resolved and substituted in place. quoteReplacement stops '$'
                    // or '\' in a value from being read as a group reference, and a null value
                    // becomes "". Example: "id=${URL.a}&x" with a=5 yields "id=5&x".
                    String ruleString = m.group();
                    RuleParser ruleParser = RuleParser.fromTemplate(ruleString);
                    // 规则域不在白名单内因此这个模版变量字符串中所有的规则就被全盘否定
                    if (!ruleParser.isValidRule()) {
                        // After the break, appendTail still copies the rest, unresolved
                        // placeholder included, but the false flag makes ApiConfigParser ignore
                        // parsedTemplate.
                        this.isParsedTemplateSuccess = false;
                        break;
                    }
                    // 解析出来每一个模版变量对应的实际数值
                    ruleParser.parseRule(pageConfig, basisView);
                    // 拼接模版，如果解析异常，直接用指定的空字符串替换
                    m.appendReplacement(sb, Matcher.quoteReplacement(
                            ruleParser.getParamValue() != null ? ruleParser.getParamValue() : ""));
                }
                // Copies the text after the last match, or the whole template when nothing
                // matched, so a plain literal value passes through and counts as success.
                m.appendTail(sb);

                // 解析后的有效模版
                parsedTemplate = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception thrown while resolving rules ends the parse as failed.
                // parsedTemplate keeps its previous value, which is null for a fresh parser.
                this.isParsedTemplateSuccess = false;
            }
        }
    }


    /**
     * 模版变量规则解析器
     * */
    public static class RuleParser {

        /**
         * Schemes are compared by upper-casing, so "url" works too. Operators are compared with
         * equalsIgnoreCase, so "md5" matches MD5.
         */
        public static final String RULE_SCHEME_NA = "NA";
        public static final String RULE_SCHEME_URL = "URL";
        public static final String RULE_SCHEME_COOKIES = "COOKIES";
        public static final String RULE_SCHEME_USER = "USER";
        public static final String RULE_SCHEME_PAGE = "PAGE";
        public static final String RULE_OPERATOR_MD5 = "MD5";
        public static final String RULE_OPERATOR_ENCODE = "encodeUrl";
        public static final String RULE_OPERATOR_DECODE = "decodeUrl";

        // 规则白名单
        public static List<String> RULE_SCHEME_WHITE_LIST = Arrays.asList(
                RULE_SCHEME_NA, RULE_SCHEME_URL, RULE_SCHEME_COOKIES, RULE_SCHEME_USER, RULE_SCHEME_PAGE);

        /**
         * 规则表达式 例如：URL.seller_id
         * */
        public String rule;

        /**
         * 原始模版 例如：${URL.seller_id}
         * */
        public String template;

        /**
         * 模版解析出来的规则域：如：URL
         * */
        public String scheme;

        /**
         * 模版解析出来的参数key
         * */
        public String paramKey;

        /**
         * 模版解析出来的key对应的值
         * */
        public String paramValue;

        /**
         * 模版解析出来的参数value对应的操作，一个规则可以有多个操作，用链接符”:“分割 如：${URL.seller_id:encodeUrl}
         * */
        public String[] operators;

        public RuleParser() {
        }

        /**
         * Operators run again on every call, and nothing is cached. parseParamTemplate calls this
         * twice per match, and each call gives the same result.
         */
        public String getParamValue() {
            return executeOperatorsIfNeeded(paramValue);
        }

        /**
         * 工厂方法
         * @param template 模版字符串 如${USER.user_id}
         * */
        public static RuleParser fromTemplate(@NonNull String template) {
            RuleParser ruleParser = new RuleParser();
            ruleParser.template = template;
            // 去掉首尾的 ${ }
            ruleParser.rule = template.substring(2, template.length()-1);
            // Only the first '.' separates the scheme. Example: "URL.a.b:md5:encodeUrl" splits
            // into ["URL","a","b:md5:encodeUrl"], giving scheme "URL" and paramKey
            // "a.b:md5:encodeUrl" after rejoining.
            String[] arr = ruleParser.rule.split("\\.");
            ruleParser.scheme = arr[0];
            if (arr.length > 1) {
                StringBuilder sb = new StringBuilder("");
                for (int i = 1; i < arr.length; i++) {
                    sb.append(arr[i]);
                    if (i != arr.length - 1) {
                        sb.append(".");
                    }
                }
                ruleParser.paramKey = sb.toString();
            } else {
                ruleParser.paramKey = "";
            }

            // 检查是否有操作,参数名称paramKey分为两种：
            // 有操作如：seller_id:encodeUrl
            // 无操作定义如：seller_id

            // 本身就是没有操作的规则直接返回即可
            if (!ruleParser.paramKey.contains(":")) {
                return ruleParser;
            }

            // 获取paramKey
            arr = ruleParser.paramKey.split(":");
            ruleParser.paramKey = arr[0];

            // 有操作则解析出所有的操作
            if (arr.length > 1) {
                // operators keeps the key at index 0, for example ["a.b","md5","encodeUrl"], which
                // is why executeOperatorsIfNeeded starts at 1. split drops trailing empty parts,
                // so "a:" gives ["a"] and leaves operators null.
                ruleParser.operators = arr;
            }

            return ruleParser;
        }


        /**
         * 获取模版解析出来的值，在解析完后调用
         * @return 返回最终解析的值
         * */
        public String executeOperatorsIfNeeded(@NonNull String decodeValue) {

            // Null or empty raw values return early, so operators never see them and a missing
            // lookup stays null.
            if (TextUtils.isEmpty(decodeValue)) return decodeValue;

            // 有操作就进行解析
            if (null != operators && operators.length > 1) {
                // Operators apply left to right, each on the previous output: "md5:encodeUrl"
                // hashes to upper-case MD5, then URL-encodes the hash. Unknown operator names are
                // skipped without error.
                for (int i = 1; i < operators.length; i++) {
                    String operator = operators[i];

                    if (TextUtils.isEmpty(operator)) continue;

                    if (RULE_OPERATOR_MD5.equalsIgnoreCase(operator)) {
                        // MD5 操作
                        decodeValue = Md5Utils.md5Upper(decodeValue);
                    } else if (RULE_OPERATOR_ENCODE.equalsIgnoreCase(operator)) {
                        // URL encode 操作
                        decodeValue = EncodeUtils.urlEncode(decodeValue);
                    } else if (RULE_OPERATOR_DECODE.equalsIgnoreCase(operator)) {
                        // URL decode 操作
                        decodeValue = EncodeUtils.urlDecode(decodeValue);
                    }
                }

                return decodeValue;
            }

            return decodeValue;
        }


        /**
         * 判断规则是否是有效的规则
         * @return true 解析有效模版规则， false解析无效模版规则，遇到无效的模版规则就放弃全部模版规则解析的全部结果
         * */
        public boolean isValidRule() {
            // 不在白名单内的规则域就是无效规则
            return RULE_SCHEME_WHITE_LIST.contains(scheme.toUpperCase());
        }


        /**
         * 解析模版规则
         * */
        public void parseRule(@NonNull WKH5DataPreloadConfigEntity.PageEntity pageConfig, BasisView view) {
            // A new helper is created on every call. After the isValidRule check in
            // ParamTemplateParser, the default branch is reached only if parseRule is called
            // without that check.
            WKH5DataPreloadHelper helper = new WKH5DataPreloadHelper();
            switch (scheme.toUpperCase()) {
                // NA jsb传递的值
                case RULE_SCHEME_NA: {
                    Map<String, String> params = helper.getNACommonParams();
                    // NA values are URL-decoded here, while USER values below are returned as
                    // stored.
                    paramValue = EncodeUtils.urlDecode(params.get(paramKey));
                    break;
                }
                // 页面URL参数
                case RULE_SCHEME_URL: {
                    // The page's loadingUrl is re-parsed for every URL rule, and the returned
                    // value is already decoded, so an encodeUrl operator re-encodes it.
                    URLParser urlParser = URLParser.fromUrl(pageConfig.loadingUrl);
                    // getQueryParameter URL-decodes the value, so this value comes back decoded.
                    paramValue = urlParser.getQueryParameter(paramKey);
                    break;
                }
                // cookies键值对
                case RULE_SCHEME_COOKIES: {
                    // Each COOKIES rule builds a new CookieParser, so CookieManager is read again
                    // for the page URL every time.
                    CookieParser cookieParser = CookieParser.fromUrl(pageConfig.loadingUrl);
                    paramValue = cookieParser.getCookieValue(paramKey);
                    break;
                }
                // 用户信息
                case RULE_SCHEME_USER: {
                    Map<String, String> params = helper.getUserInfo();
                    paramValue = params.get(paramKey);
                    break;
                }

                // Cub页面时为页面传递参数
                case RULE_SCHEME_PAGE: {
                    // With no view, paramValue stays null. It ends as "" in the template but still
                    // counts as a successful parse.
                    if (view != null) {
                        paramValue = view.getPreloadPageParams(paramKey);
                    }
                    break;
                }

                // 无效规则
                default:
                    LogUtils2.d(TAG, "不支持的模版变量：" + rule);
                    break;
            }
        }
    }


    /**
     * cookie参数解析器
     * */
    public static class CookieParser {

        /**
         * Filled once by parseCookie from the factory. Keys and values are trimmed, and a later
         * cookie with the same key overwrites an earlier one.
         */
        public  Map<String, String> cookieContainer;

        public  String url;

        public CookieParser() {
            this.cookieContainer = new HashMap<>();
        }

        public static CookieParser fromUrl(@NonNull String url) {
            CookieParser parser = new CookieParser();
            parser.url = url;
            parser.parseCookie();
            return parser;
        }

        /**
         * 根据键获取值
         * @param key cookie的键
         * @return 值
         * */
        public String getCookieValue(@NonNull String key) {
            return cookieContainer.get(key);
        }


        /**
         * 解析cookies字符串为键值对
         * */
        public void parseCookie() {
            String cookieStr = CookieManager.getInstance().getCookie(url);
            if (!TextUtils.isEmpty(cookieStr)) {
                String[] cookies = cookieStr.split(";");
                String key = "";
                String value = "";
                // Example: "a=1; b=x=y; c" gives {a:"1", b:"x=y", c:""}. A whitespace-only chunk
                // passes the empty check and maps key "" to "".
                for (String cookie : cookies) {
                    if (!TextUtils.isEmpty(cookie)) {
                        String[] pairs = cookie.split("=", 2);
                        key = pairs[0].trim();
                        // All text after the first '=' is kept as the value. A
                        // name without '=' maps to "".
                        value = pairs.length > 1 ? pairs[1].trim() : "";
                        cookieContainer.put(key, value);
                    }
                }
            }
        }

    }


    /**
     * URL参数解析器
     * */
    public static class URLParser {

        /**
         * 当前Url
         * */
        public String url;

        /**
         * 不带Query的url
         * */
        public String baseUrl;

        /**
         * 参数Query
         * */
        public String query;

        public URLParser() {

        }


        /**
         * 工厂方法
         * @param url 页面URL
         * */
        public static URLParser fromUrl(String url) {
            URLParser urlParser = new URLParser();
            // A null URL is treated as "", so baseUrl and query become "" instead of failing.
            url = url == null ? "" : url;
            urlParser.url = url;
            String[] strArray = url.split("\\?");
            urlParser.baseUrl = strArray[0];

            if (strArray.length > 1) {
                // The query is kept encoded here and each value is decoded in getQueryParameter.
                // Only the text between the first and second '?' is kept.
                String paramStr = strArray[1];
                urlParser.query = paramStr;
            } else {
                urlParser.query = "";
            }

            return urlParser;
        }


        /**
         * 获取Uri参数
         * @param key 参数key
         * */
        public String getQueryParameter(String key) {
            String queryStr = this.query.split("#")[0];
            // The key is quoted, so '.' and similar characters match literally. The key must start
            // the query or follow '&', so key "a" does not match "xa=1". The first occurrence
            // wins, and a bare "a" without '=' is not found. Example: query "a=1&b=x%20y#f", key
            // "b", matches "x%20y", which is returned decoded as "x y".
            String regex = "(^|&)" + Pattern.quote(key) + "=([^&]*)";
            Pattern p = Pattern.compile(regex);
            Matcher matcher = p.matcher(queryStr);
            if (matcher.find()) {
                return EncodeUtils.urlDecode(matcher.group(2));
            } else {
                return null;
            }
        }


        /**
         * Uri.Builder encodes each key and value as it appends them. Only url is updated, while
         * baseUrl and query keep their parsed values. On an exception, url is left unchanged
         * because it is assigned only after build succeeds.
         */
        public void appendQueryParameters(@NonNull Map<String, String> query) {
            try {
                Uri.Builder builder = Uri.parse(this.url).buildUpon();
                for (Map.Entry<String, String> entry : query.entrySet()) {
                    builder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
                this.url = builder.build().toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * cub版本解析
     * */
    public static class VersionParser {

        /**
         * 当前默认API接口版本可以设置3中格式的版本号：
         * 1、单独版本号：10.18.3
         * 2、指定范围的版本号：10.18.3 ~ 10.18.5
         * 3、多个版本号之间逗号隔开：10.18.3,10.18.4,10.18.5
         * */
        public String versions;

        /**
         * versions解析出的数组的范围
         * */
        public List<String> versionRanges;

        /**
         * An empty or null versions string leaves versionRanges empty, so contains always returns
         * false.
         */
        public VersionParser() {
            this.versionRanges = new ArrayList<>();
        }


        /**
         * 工厂方法
         * @param versions 接口版本字符串
         * */
        public static VersionParser fromVersions(String versions) {
            VersionParser versionParser = new VersionParser();
            versionParser.versions = versions;
            versionParser.parseVersions();
            return versionParser;
        }


        /**
         * 解析接口版本号
         * */
        private void parseVersions() {
            // 设置了生效cub版本时才解析
            if (!TextUtils.isEmpty(this.versions)) {
                // 将当前版本号加入到判断范围中去
                versionRanges.add(this.versions);
                // 解析多个版本版本号与范围数组
                if (this.versions.contains(",")) {
                    // 遇到逗号直接将单个版本或版本范围添加到数组中
                    versionRanges.clear();
                    // The whole string was first added as one entry. A comma list replaces it with
                    // the untrimmed pieces, and contains trims them. Example:
                    // "10.18.3,10.18.3~10.18.5" becomes two entries.
                    String[] temp = this.versions.split(",");
                    versionRanges.addAll(Arrays.asList(temp));
                }
            }
        }


        /**
         * 判断当前的版本是否在指定的版本范围内
         * @param currentVersion 当前cub应用版本
         * @return true在指定范围内，false不在指定范围内
         * */
        public boolean contains(@NonNull String currentVersion) {
            try {
                for (String range : versionRanges) {
                    if (null != range && range.contains("~")) {
                        // Only the whole range is trimmed, so "10.18.3 ~ 10.18.5" passes "10.18.3
                        // " and " 10.18.5" to compareVersion.
                        String[] versionArray = range.trim().split("~");
                        String startVersion = versionArray[0];
                        // A range such as "10.18.3~" splits into one element, so this index
                        // throws. The catch then ends the whole check as false, and later ranges
                        // are never tested.
                        String endVersion = versionArray[1];
                        // 当前版本>=开始版本，且结束版本包含*（代表最新版本）或当前版本<结束版本时在范围内
                        if (DeviceUtils2.compareVersion(currentVersion, startVersion) >= 0 &&
                                (endVersion.contains("*") || DeviceUtils2.compareVersion(currentVersion, endVersion) < 0)) {
                            // The start is inclusive and the end exclusive, and an end containing
                            // '*' has no upper bound. Example: 10.18.4 is in "10.18.3~10.18.5",
                            // but 10.18.5 is not.
                            return true;
                        }
                    } else if (!TextUtils.isEmpty(range) && !TextUtils.isEmpty(range.trim()) &&
                            DeviceUtils2.compareVersion(currentVersion, range.trim()) == 0) {
                        // A single version matches only when compareVersion reports equality with
                        // the trimmed entry.
                        return true;
                    }
                }
            } catch (Exception e) {
                // Any exception makes the method return false, even if a later range would have
                // matched.
                e.printStackTrace();
            }
            return false;
        }
    }

}
