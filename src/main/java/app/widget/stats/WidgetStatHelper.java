/*
 * Builds widget statistics events and sends them through BdStatisticsService. reportWidgetShow and
 * reportWidgetState assemble alternating key and value arguments and pass them to addAct. The list
 * helpers turn featured or random carousel items into JSON integer arrays for the function_type
 * and goods_type_id fields. Any failure while sending is logged and swallowed.
 */
package app.widget.stats;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.wkappwidgetbusiness.manager.WidgetFeaturedManager;
import com.baidu.chengpian.wkappwidgetbusiness.manager.WidgetFeaturedManager.WidgetFeaturedItem;
import com.baidu.chengpian.wkappwidgetbusiness.worker.RandomCarouselWorker;
import com.baidu.chengpian.wkappwidgetbusiness.worker.RandomCarouselWorker.RandomItem;

import java.util.ArrayList;
import java.util.List;

public final class WidgetStatHelper {
    /**
     * logInfo is passed on in key, value order; any Throwable is logged with the act id and not
     * rethrown, so reporting cannot break the caller.
     */
    public static void addAct(String actId, Object... logInfo) {
        try {
            BdStatisticsService.getInstance().sendEvent(actId,  logInfo);
        } catch (Throwable e) {
            LogUtils2.logWithTag("WidgetStatHelper", "addAct 失败, actId=" + actId + ", err=" + e.getMessage());
        }
    }

    /**
     * A null list gives "[]"; null entries are skipped, so types 1, null, 3 give "[1,3]".
     */
    public static String getTypesJson(@Nullable List<WidgetFeaturedItem> featuredItems) {
        List<Integer> types = new ArrayList<>();
        if (featuredItems == null) {
            return JSON.toJSONString(types);
        }

        for (WidgetFeaturedItem item : featuredItems) {
            if (item != null) {
                types.add(item.type);
            }
        }
        return JSON.toJSONString(types);
    }

    /**
     * Same rules as getTypesJson, but collects goodsTypeId in list order.
     */
    public static String getGoodsTypeIdsJson(@Nullable List<WidgetFeaturedItem> featuredItems) {
        List<Integer> ids = new ArrayList<>();
        if (featuredItems == null) {
            return JSON.toJSONString(ids);
        }

        for (WidgetFeaturedItem item : featuredItems) {
            if (item != null) {
                ids.add(item.goodsTypeId);
            }
        }
        return JSON.toJSONString(ids);
    }


    @NonNull
    public static String getWidgetType() {
        // Returns "34".
        return String.valueOf(0x22);
    }

    @NonNull
    public static String nullToEmpty(@Nullable String s) {
        return s == null ? "" : s;
    }

    @NonNull
    public static String getRandomItemsJson(@NonNull Context context) {
        List<Integer> types = new ArrayList<>();
        // Every non-null random item adds the same constant instead of its own type, so three
        // items give "[34,34,34]".
        for (RandomItem item : RandomCarouselWorker.getRandomList(context)) {
            if (item != null) {
                types.add(0x22);
            }
        }
        return JSON.toJSONString(types);
    }

    public static void reportWidgetShow(@NonNull Context context, @NonNull String actId, boolean isCustom, @Nullable String layoutName) {
        // Custom widgets report featured items with mode main_guzi; others report the random
        // carousel with an empty goods_type_id.
        if (isCustom) {
            List<WidgetFeaturedItem> featuredItems = WidgetFeaturedManager.getFeaturedItems(context);
            addAct(actId,
                    "act_id", actId,
                    "widget_size", nullToEmpty(layoutName),
                    "widget_mode", "main_guzi",
                    "function_type", getTypesJson(featuredItems),
                    "goods_type_id", getGoodsTypeIdsJson(featuredItems));
        } else {
            addAct(actId,
                    "act_id", actId,
                    "widget_size", nullToEmpty(layoutName),
                    "widget_mode",  "random",
                    "function_type", getRandomItemsJson(context),
                    "goods_type_id",  "");
        }
    }


    public static void reportWidgetState(@Nullable String widgetMode, @Nullable String widgetSize, @Nullable String functionType,
                                         @Nullable String goodsTypeId, boolean isEmpty) {
        // The fixed id is sent both as the event id and as the act_id field; isEmpty is encoded as
        // 1 or 0.
        addAct("10625",
                "act_id", "10625",
                "widget_mode", nullToEmpty(widgetMode),
                "widget_size", nullToEmpty(widgetSize),
                "function_type", nullToEmpty(functionType),
                "goods_type_id", nullToEmpty(goodsTypeId),
                "is_empty", isEmpty ? 1 : 0);
    }

    /**
     * Starts with '&' so it can be appended to a URL that already has a query string.
     */
    public static String getReferParams() {
        return "&refer=appwidget&source=appwidget&from=appwidget";
    }
}
