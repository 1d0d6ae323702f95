/*
 * Collects the parameters that came with an app launch, from a JSON string, a launch URL, or a
 * deep-link or push Intent, and builds the maps reported as launch statistics. launchArgs holds
 * the raw launch parameters. schemaArgs holds log arguments parsed from the Intent's route.
 * logArgs holds those derived from the latest route or URL. refer, referer, source and referType
 * hold the normalized origin. handleJsonLaunch, handleUriLaunch and parseLaunchUrl fill this state
 * and then call updateReferFields and updateLogArgs. getLaunchParams and
 * getLaunchParamsWithLogArgs merge the state for reporting, and scheduleReset leaves the report
 * and clearing to ResetTask after a delay. One shared instance lives in InstanceHolder, and most
 * methods first defer to the $ic interceptor.
 */
package app.launch2;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.chengpian.pushservicecomponent.model.PushModel;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ChannelHelper;
import com.baidu.chengpian.usercenter.qatools.entity.WKPasteboardItem;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.toolkit.utils.App;

import app.account.ServiceRegistry;

import app.config3.PageTracker;

import app.util5.TaskExecutor2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import org.json.JSONException;
import org.json.JSONObject;

public class LaunchTracker {

    public static Interceptable $ic;

    public transient FieldHolder $fh;

    /**
     * Raw launch parameters with string values. Once it is non-empty, handleJsonLaunch stops
     * copying top-level JSON into it and handleUriLaunch returns at once; ResetTask clears it.
     */
    public Map<String, Object> launchArgs;

    /**
     * Result of buildLogArgs for the latest route or URL; it is replaced only by a non-empty map
     * and starts null.
     */
    public Map<String, Object> logArgs;

    /**
     * Set only by parseIntent; read by getEffectiveRefer, getSource and getLogArg, and never
     * cleared by ResetTask.
     */
    public Map<String, Object> schemaArgs;

    /**
     * Receives the top-level JSON fields on the first handleJsonLaunch, or refer and doc_id from a
     * baiduapp URL without carry.
     */
    public Map<String, Object> docArgs;

    public String router;

    public String refer;

    /**
     * Set by parseLaunchUrl when a URL without any refer contains "type=108"; it makes the next
     * scheduleReset do nothing and then clears itself.
     */
    public boolean isType108;

    public List<WKPasteboardItem> pasteboardItems;

    /**
     * Derived from refer by updateReferFields; it is 1 only for a baiduapp refer and otherwise 0.
     */
    public int referType;
    public String referer;
    public String source;

    public LaunchTracker() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // schemaArgs and logArgs are left null here; readers check them for null.
        this.launchArgs = new HashMap<>();
        this.isType108 = false;
        this.docArgs = new HashMap<>();
        // The task is created once and kept, so scheduleReset can cancel a pending post of the
        // same object.
        this.resetTask = new ResetTask(this);
    }

    /**
     * Static accessors without an interceptor check, used by ResetTask to read and clear this
     * state.
     */
    public static Map getLaunchArgs(LaunchTracker _this) {
        return _this.launchArgs;
    }

    public static Map getLogArgs(LaunchTracker _this) {
        return _this.logArgs;
    }

    public static void setRouter(LaunchTracker _this, String s) {
        _this.router = s;
    }

    public static void setRefer(LaunchTracker _this, String s) {
        _this.refer = s;
    }

    public static LaunchTracker getInstance() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(65541, null) : null;
        // Returns the interceptor's object if present, otherwise the holder's instance, which is
        // created when InstanceHolder is first initialized.
        return invokeV != null ? (LaunchTracker) invokeV.objValue : InstanceHolder.instance;
    }

    /**
     * 处理拉起时可以携带的json串 需要的参数项: from: chengpianapp refer:来源 logargs:日志信息（可选） router:routerMsg（可选）
     *
     * @param param 参数
     */
    public void handleJsonLaunch(@Nonnull String param) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, param) != null) {
            return;
        }
        try {
            // Malformed JSON throws here and is caught at the end, leaving every field unchanged.
            JSONObject obj = new JSONObject(param);
            String from = obj.optString("from", "");
            // Any payload whose from value is not chengpianapp (case-insensitive) is ignored.
            if (!"chengpianapp".equalsIgnoreCase(from)) {
                return;
            }
            this.refer = obj.optString("refer", "");
            // Top-level fields are copied only when launchArgs is still empty, so an earlier
            // launch's arguments are not mixed in before ResetTask clears them.
            if (this.launchArgs.size() == 0) {
                this.launchArgs.putAll(jsonToMap(obj));
            }

            Map<String, Object> data = jsonToMap(obj);
            // 参数处理
            if (data != null && data.size() > 0) {

                // logargs carries a nested JSON string whose fields are merged into launchArgs
                // even when the top-level copy was skipped, replacing equal keys. Example:
                // {"from":"chengpianapp","refer":"x","logargs":"{\"a\":\"1\"}"} gives launchArgs
                // from, refer, logargs and a=1.
                if (data.containsKey("logargs") && data.get("logargs") instanceof String
                        && !TextUtils.isEmpty((String) data.get("logargs"))) {
                    try {
                        JSONObject logArgsJson = new JSONObject((String) data.get("logargs"));
                        this.launchArgs.putAll(jsonToMap(logArgsJson));
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }

            }
            if (this.docArgs.size() == 0) {
                this.docArgs.putAll(jsonToMap(obj));
            }

            // router
            this.router = (String) getRouterParam("router");

            // sampleId is looked up in launchArgs, then in the router URL's query and carry; a
            // String result becomes PageTracker.channel.
            Object channel = getRouterParam("sampleId");
            if (channel instanceof String) {
                PageTracker.channel = (String) channel;
            }
            // refer must already be set, because updateReferFields derives referer and source from
            // it. A null router leaves logArgs unchanged.
            updateReferFields();
            updateLogArgs(this.router);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 解析拉起的Intent
    public void parseIntent(Intent intent) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048577, this, intent) != null) {
            return;
        }
        // routeMsg starts as the current refer and later serves as a fallback refer for
        // schemaArgs.
        String routeMsg = this.refer;
        String routerParam = this.router;
        if (TextUtils.isEmpty(routerParam) && launchArgs.get("router") instanceof String) {
            routerParam = (String) launchArgs.get("router");
        }

        // 点击schema拉起
        if (TextUtils.isEmpty(routerParam) && Intent.ACTION_VIEW.equals(intent.getAction())) {
            String data = intent.getDataString();
            if (!TextUtils.isEmpty(data) && data.startsWith("bdchengpian://")) {
                routerParam = data;
            }
        } else if (TextUtils.isEmpty(routerParam) && "com.baidu.action_push".equals(intent.getAction())) {
            try {
                PushModel pushModel = (PushModel) intent.getSerializableExtra("push_action_extra");
                // A missing or wrongly typed extra throws here and is swallowed, leaving
                // routerParam unchanged.
                if (!TextUtils.isEmpty(pushModel.action.routerMsg)) {
                    routerParam = pushModel.action.routerMsg;
                    routeMsg = "push";
                }
            } catch (Exception e) {
            }
        }

        // routerParam may be "" after ResetTask; buildLogArgs returns null for that, so schemaArgs
        // is not touched.
        if (routerParam != null) {
            Map<String, Object> schemaArgs = buildLogArgs(routerParam);
            // schemaArgs is replaced only when the route yields entries, which needs a logargs
            // parameter or refer=baiduapp.
            if (schemaArgs != null && schemaArgs.size() > 0) {
                this.schemaArgs = schemaArgs;
                Object refer = schemaArgs.get("refer");
                // A refer that already came from the route wins over routeMsg.
                if (refer != null) {
                    return;
                }

                if (TextUtils.isEmpty(routeMsg)) {
                    routeMsg = getUriParam(routerParam, "refer");
                }

                // Example: a push route with logargs but no refer ends with schemaArgs refer set
                // to "push".
                if (!TextUtils.isEmpty(routeMsg)) {
                    this.schemaArgs.put("refer", routeMsg);
                }
            }
        }
    }

    /**
     * 处理通过链接拉起的情况
     */
    public void handleUriLaunch(@Nonnull String param) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048578, this, param) != null) {
            return;
        }
        // Does nothing once launchArgs has entries, so parameters from an earlier JSON or URL
        // launch take precedence.
        if (launchArgs.size() > 0) {
            return;
        }

        try {

            // Without a refer, the refer query parameter is used, and "push" when that is absent.
            // It is stored in both refer and launchArgs, which also makes later calls return early
            // at the check above.
            if (TextUtils.isEmpty(this.refer)) {
                String r = Uri.parse(param).getQueryParameter("refer");
                if (TextUtils.isEmpty(r)) {
                    r = "push";
                }
                this.refer = r;
                this.launchArgs.put("refer", r);
            }

            updateReferFields();
            updateLogArgs(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析上层拉起的链接，将refer 打包到 launchArgs中
     */
    public void parseLaunchUrl(@Nonnull String param) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048579, this, param) != null) {
            return;
        }

        try {
            // refer is looked up under refer and then wkst_refer, each first in the query and then
            // in the carry JSON.
            String refer = getUriParam(param, "refer");
            if (TextUtils.isEmpty(refer)) {
                refer = getUriParam(param, "wkst_refer");
            }

            // With no refer, the only effect is the type=108 flag, which is a plain substring
            // match anywhere in the URL.
            if (TextUtils.isEmpty(refer)) {
                if (!TextUtils.isEmpty(param) && param.contains("type=108")) {
                    this.isType108 = true;
                }
                return;
            }

            this.refer = refer;
            Uri uri = Uri.parse(param);
            String source = uri.getQueryParameter("source");
            if (!TextUtils.isEmpty(source)) {
                this.launchArgs.put("source", source);
            }
            String carry = uri.getQueryParameter("carry");
            if (!TextUtils.isEmpty(carry)) {
                // carry replaces refer with its own "refer" value ("" if absent, which makes
                // updateReferFields stop early) and merges all its fields into launchArgs.
                // Malformed carry throws here, skipping the two updates at the end although refer
                // and source were already written. Example:
                // ?refer=a&carry={"refer":"b","sampleId":"s"} sets refer b, launchArgs refer=b and
                // sampleId=s, and PageTracker.channel s.
                JSONObject carryObj = new JSONObject(carry);
                this.refer = carryObj.optString("refer", "");
                this.launchArgs.putAll(jsonToMap(carryObj));

                Object channel = getRouterParam("sampleId");
                if (channel instanceof String) {
                    PageTracker.channel = (String) channel;
                }
            } else {
                // Only without carry, a baiduapp refer records doc_id into docArgs; it stores null
                // when the URL has no doc_id.
                if ("baiduapp".equals(this.refer)) {
                    this.docArgs.put("refer", "baiduapp");
                    this.docArgs.put("doc_id", uri.getQueryParameter("doc_id"));
                }
            }

            updateReferFields();
            updateLogArgs(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a JSON object string into a string-valued map; null, empty or malformed input gives
     * an empty map, never null, unless intercepted.
     */
    public Map<String, Object> parseLogArgs(String param) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048580, this, param) : null;
        if (invokeL != null) {
            return (Map<String, Object>) invokeL.objValue;
        }

        Map<String, Object> args = new HashMap<>();

        if (!TextUtils.isEmpty(param)) {
            try {
                JSONObject json = new JSONObject(param);
                args.putAll(jsonToMap(json));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return args;
    }

    /**
     * Every value is flattened with optString, so nested objects or arrays end up as their JSON
     * text and callers only ever see String values.
     */
    public final Map<String, Object> jsonToMap(@Nonnull JSONObject json) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048581, this, json) : null;
        if (invokeL != null) {
            return (Map<String, Object>) invokeL.objValue;
        }

        Map<String, Object> data = new HashMap<>();
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            data.put(key, json.optString(key, ""));
        }
        return data;
    }

    public final Map<String, Object> buildLogArgs(String param) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048582, this, param) : null;
        if (invokeL != null) {
            return (Map<String, Object>) invokeL.objValue;
        }

        if (TextUtils.isEmpty(param))
            return null;

        String refer = getUriParam(param, "refer");
        String source = getUriParam(param, "source");
        String logargs = getUriParam(param, "logargs");
        Map<String, Object> args = parseLogArgs(logargs);
        if (args.size() > 0) {
            args.put("schema", param);
            if (!TextUtils.isEmpty(refer)) {
                args.put("refer", refer);
            }
            if (!TextUtils.isEmpty(source)) {
                args.put("source", source);
            }
        } else if ("baiduapp".equals(refer)) {
            args.put("launch_ch", "1038923b");
            args.put("down_ch", "1038923b");
            args.put("schema", param);
            if (!TextUtils.isEmpty(refer)) {
                args.put("refer", refer);
            }
            if (!TextUtils.isEmpty(source)) {
                args.put("source", source);
            }
        }

        LogUtils2.d("WKAppLaunchDataStatistics", "logargs:" + args);
        return args;
    }

    /**
     * Lazy holder: instance is built by this class's static initializer, which the JVM runs once,
     * on the first getInstance that is not intercepted.
     */
    public static class InstanceHolder {
        public static LaunchTracker instance;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            init: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(1175769871, "Lf4/c$b;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(1175769871, "Lf4/c$b;");
                            break init;
                        }
                    }
                }
                instance = new LaunchTracker();
            }
        }
    }

    /**
     * 获取本次拉起所携带的参数
     *
     * @return 参数
     */
    public Map<String, Object> getLaunchParams() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048583, this) : null;
        if (invokeV != null) {
            return (Map<String, Object>) invokeV.objValue;
        }

        // Builds a new map on every call, so callers such as ResetTask may add keys without
        // touching tracker state.
        Map<String, Object> param = new HashMap<>();
        // Reports 1 or 0 from the shelf manager's first-launch-today check, not from
        // DailyLaunchTracker.
        param.put("dailyFirstTimeLaunch", ServiceRegistry.getInstance().getShelfManager().isFirstLaunchToday() ? 1 : 0);
        param.put("refer", this.refer);
        param.put("wkRefer", this.refer);
        param.put("channel_id", ChannelHelper.getInstance(App.getInstance().app).getChannelId());

        if ("baiduapp".equals(this.refer)) {
            param.put("launch_ch", "1038923b");
            param.put("down_ch", "1038923b");
        }

        // 添加拉起参数
        param.putAll(this.launchArgs);

        LogUtils2.d("WKAppLaunchDataStatistics", "AppLaunchParams:" + param);
        return param;
    }

    public Map<String, Object> getLaunchParamsWithLogArgs() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048584, this) : null;
        if (invokeV != null) {
            return (Map<String, Object>) invokeV.objValue;
        }

        // logArgs values are added under renamed keys and then merged whole, overriding
        // getLaunchParams' entries. Missing schema or channel keys are stored as null values.
        Map<String, Object> param = getLaunchParams();
        if (logArgs != null && logArgs.size() > 0) {
            try {
                param.put("schema", logArgs.get("schema"));
                param.put("launchChannel", logArgs.get("launch_ch"));
                param.put("downChannel", logArgs.get("down_ch"));
                param.putAll(logArgs);
            } catch (Exception e) {
            }
        }
        LogUtils2.d("WKAppLaunchDataStatistics", "AppLaunchParamsWithLogArgs:" + param);
        return param;
    }

    /**
     * 获取剪切板文件
     *
     * @return 剪切板文件
     */
    public List<WKPasteboardItem> getPasteboardItems() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048585, this) : null;
        return invokeV != null ? (List<WKPasteboardItem>) invokeV.objValue : pasteboardItems;
    }

    /**
     * 返回拉起参数中的refer，baiduapp映射为shoubai；没有时返回referer字段
     *
     * @return 来源
     */
    public String getEffectiveRefer() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048586, this) : null;
        if (invokeV != null) {
            return (String) invokeV.objValue;
        }

        // A non-String refer in schemaArgs falls through to referer, which updateReferFields
        // already maps baiduapp to shoubai.
        if (this.schemaArgs != null && this.schemaArgs.get("refer") instanceof String) {
            String refer = (String) this.schemaArgs.get("refer");
            return "baiduapp".equals(refer) ? "shoubai" : refer;
        }

        // 如果没有logargs的源，就用refer字段
        return referer;
    }

    /**
     * 返回统计 source 字段的值
     */
    public String getSource() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048587, this) : null;
        if (invokeV != null) {
            return (String) invokeV.objValue;
        }

        // Precedence: a shoubai or push refer is itself the source; next the source in schemaArgs;
        // last the source field. Example: a push launch whose route has source=x still returns
        // "push".
        String refer = getEffectiveRefer();
        if ("shoubai".equals(refer) || "push".equals(refer)) {
            return refer;
        }

        if (this.schemaArgs != null && this.schemaArgs.get("source") instanceof String) {
            return (String) this.schemaArgs.get("source");
        }

        return source;
    }

    public Object getRouterParam(@Nonnull String key) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048588, this, key) : null;
        if (invokeL != null) {
            return invokeL.objValue;
        }

        // Lookup order: launchArgs itself, then the query of launchArgs' router URL, then that
        // URL's carry JSON. The result is null when launchArgs has no String router.
        Object value = launchArgs.get(key);
        if (value != null)
            return value;

        Object channel = launchArgs.get("router");
        if (channel instanceof String) {
            try {
                Uri uri = Uri.parse((String) channel);
                value = uri.getQueryParameter(key);
                if (value == null) {
                    // A missing carry gives parseLogArgs null and thus an empty map, so the value
                    // stays null rather than throwing.
                    value = parseLogArgs(uri.getQueryParameter("carry")).get(key);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return value;
        }

        return null;
    }

    public String getLaunchArg(@Nonnull String name) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048589, this, name) : null;
        if (invokeL != null) {
            return (String) invokeL.objValue;
        }

        // Only String values are returned; any other type yields null.
        if (launchArgs != null && launchArgs.size() > 0) {
            Object result = launchArgs.get(name);
            if (result instanceof String)
                return (String) result;
        }

        return null;
    }

    public String getLogArg(@Nonnull String name) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048590, this, name) : null;
        if (invokeL != null) {
            return (String) invokeL.objValue;
        }

        // Reads schemaArgs, the Intent-derived arguments, not logArgs.
        if (this.schemaArgs != null && this.schemaArgs.size() > 0) {
            Object result = this.schemaArgs.get(name);
            if (result instanceof String)
                return (String) result;
        }

        return null;
    }

    public final String getUriParam(@Nonnull String uri, @Nonnull String name) {
        Interceptable interceptable = $ic;
        InterceptResult invokeLL = interceptable != null ? interceptable.invokeLL(1048591, this, uri, name) : null;
        if (invokeLL != null) {
            return (String) invokeLL.objValue;
        }

        // Returns the query value and, when that is null or empty, the value from the carry JSON.
        // Uri.getQueryParameter throws for non-hierarchical URIs such as mailto:x; that is caught,
        // so the result is null.
        String value = null;
        try {
            Uri u = Uri.parse(uri);
            value = u.getQueryParameter(name);
            if (TextUtils.isEmpty(value)) {
                value = (String) parseLogArgs(u.getQueryParameter("carry")).get(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    // 延时上报并重置参数的任务
    public Runnable resetTask;

    public void scheduleReset() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048592, this) != null) {
            return;
        }

        // A type=108 launch consumes exactly one call without scheduling, and the flag is reset so
        // the next call schedules normally.
        if (isType108) {
            // 特殊处理，不执行后面逻辑
            this.isType108 = false;
            return;
        }

        // Cancel and repost debounce the report: several calls within 3000 ms send one report, 3 s
        // after the last call.
        TaskExecutor2.cancel(resetTask);
        TaskExecutor2.postDelayed(resetTask, 3000L);
    }

    public final void updateReferFields() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048593, this) != null) {
            return;
        }

        try {
            // referType is reset first. An empty refer returns here and leaves referer and source
            // at their previous values.
            referType = 0;
            if (TextUtils.isEmpty(this.refer)) {
                return;
            }
            this.referer = this.refer;
            // For a refer other than baiduapp or push, source comes from launchArgs and may be
            // null.
            this.source = (String) launchArgs.get("source");

            if ("baiduapp".equals(this.refer)) {
                this.source = "shoubai";
                this.referer = "shoubai";
                this.referType = 1;

            } else if ("push".equals(this.refer)) {
                this.source = "push";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateLogArgs(String routerArg) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048594, this, routerArg) != null) {
            return;
        }

        try {
            // A null route, or one giving no entries, keeps the previous logArgs.
            if (routerArg != null) {
                Map<String, Object> log = buildLogArgs(routerArg);
                if (log != null && log.size() > 0) {
                    this.logArgs = log;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
