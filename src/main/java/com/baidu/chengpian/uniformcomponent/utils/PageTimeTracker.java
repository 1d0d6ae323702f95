/*
 * Measures the time between begin and end for one page record. It reports the result as act "7467"
 * through ProtocolManager's logger, but only when the two page names match. begin replaces current
 * with a fresh record and starts tracking only for a non-empty name. end stamps the click name and
 * end time, then calls submit, which validates, logs, and on every path clears current and
 * tracking. The instance from getInstance holds this state, so one record is tracked at a time and
 * a new begin discards any unfinished one.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;
import java.util.Map;

import stats2.ProtocolManager;

/**
 * 页面停留时长统计
 */
public class PageTimeTracker {
    public static Interceptable $ic;
    public static PageTimeTracker instance;
    public transient FieldHolder $fh;
    /**
     * The record in progress. It is null before the first begin and after each submit.
     */
    public PageRecord current;
    /**
     * Set true only by begin with a non-empty name. submit requires it and resets it to false.
     */
    public boolean tracking;


    public static PageTimeTracker getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65537, null);
            if (invokeV != null) {
                return (PageTimeTracker) invokeV.objValue;
            }
        }
        synchronized (PageTimeTracker.class) {
            if (instance == null) {
                instance = new PageTimeTracker();
            }
            return instance;
        }
    }

    public PageTimeTracker() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }


    /**
     * Inner class bound to the tracker instance. Its times are wall-clock milliseconds that stay 0
     * until set, which is how submit tells unset from set.
     */
    public class PageRecord {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public String fromPage;
        public String clickPage;
        public String toPage;
        public long startTime;
        public long endTime;
        public long totalTime;

        public PageRecord() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{PageTimeTracker.this};
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            // Names start empty rather than null, so an unset name fails the isEmpty checks in
            // submit.
            toPage = "";
            fromPage = "";
            clickPage = "";
        }

        public Map<String, Object> toMap() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeV = interceptable.invokeV(1048576, this);
                if (invokeV != null) {
                    return (Map<String, Object>) invokeV.objValue;
                }
            }
            // Only toPage and the three timings go into the map, along with the act id "7467".
            // fromPage and clickPage are left out.
            Map<String, Object> ext = new HashMap<>();
            try {
                ext.put("act_id", "7467");
                ext.put("toPage", toPage);
                ext.put("clickPushStartTime", startTime);
                ext.put("clickPushEndTime", endTime);
                ext.put("totalTime", totalTime);
            } catch (Exception ec) {
                ec.printStackTrace();
            }
            return ext;
        }
    }

    public void submit() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        // Reporting needs a tracked record with both times and both names set, and a click name
        // equal to the begin name. For example, begin("home") followed by end("detail") drops the
        // record without logging.
        if (current != null && tracking && current.endTime > 0 && current.startTime > 0 && !TextUtils.isEmpty(current.fromPage) && !TextUtils.isEmpty(current.clickPage) && current.fromPage.equals(current.clickPage)) {
            long totalTime = current.endTime - current.startTime;
            // A non-positive difference, such as when the clock moves back between begin and end,
            // discards the record. Start 1000 and end 4500 give a total of 3500 ms.
            if (totalTime > 0) {
                current.totalTime = totalTime;
                current.toPage = current.clickPage;
                Map<String, Object> ext = current.toMap();
                // State is cleared before addAct, so the tracker is ready for a new begin even if
                // logging throws.
                current = null;
                tracking = false;
                ProtocolManager.getInstance().getLogger().addAct("7467", ext);
            } else {
                current = null;
                tracking = false;
            }
        } else {
            current = null;
            tracking = false;
        }
    }

    /**
     * 开始记录
     */
    public void begin(String from) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048577, this, from) != null) {
            return;
        }
        current = new PageRecord();
        // An empty name still replaces current but leaves startTime at 0. The following end
        // therefore produces no report.
        if (!TextUtils.isEmpty(from)) {
            current.fromPage = from;
            current.startTime = System.currentTimeMillis();
            tracking = true;
        }
    }

    /**
     * 停止记录
     */
    public void end(String click) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048578, this, click) != null) {
            return;
        }
        // An end without a prior begin, with an empty name, or after the record was already
        // submitted does nothing.
        if (current != null && current.endTime == 0 && !TextUtils.isEmpty(click)) {
            current.clickPage = click;
            current.endTime = System.currentTimeMillis();
            submit();
        }
    }

}
