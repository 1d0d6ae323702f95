/*
 * Times the reader page load with shared static timestamps and reports the total to the statistics
 * service. recordStartTime stamps startTime. recordEndTime acts only if a start was recorded: it
 * stamps endTime and calls calculateTime, which reports the difference together with the document
 * id, type and index set earlier through the setters, then clears both timestamps. A separate pair
 * of method timestamps times one step in between. All state is static and unsynchronized, so every
 * caller shares a single timing session.
 */
package com.baidu.chengpian.uniformbusinesscomponent;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import java.io.Serializable;

public class TimeUtil implements Serializable {
    public static final String TAG = "TimeUtil";
    /**
     * 开始时间
     */
    public static long startTime;
    /**
     * 结束时间
     */
    public static long endTime;

    /**
     * 方法开始时间
     */
    public static long methodStartTime;

    public static long methodEndTime;

    public static String docId;

    public static String type;

    public static String index;

    /**
     * Gives the elapsed milliseconds between the last methodStartTime and methodEndTime calls.
     */
    public static void calcuteMethodTime(String param){
        long diff;
        diff = methodEndTime - methodStartTime;
        new StringBuilder().append(param).append(" : ").append(diff);
    }
    /**
     * 计算阅读页加载耗时并上报
     */
    public static long calculateTime(String param) {
        long diff;
        diff = endTime - startTime;
        // Clearing startTime makes a second recordEndTime do nothing until recordStartTime runs
        // again.
        startTime = 0;
        endTime = 0;
        new StringBuilder().append(param).append(" : ").append(diff);

        BdStatisticsService.getInstance().sendEvent("reader_page_load",
                "act_id",6293,
                "doc_id",docId,
                "doc_type",type,
                "doc_index",index,
                "doc_duration",diff);
        return diff;
    }

    public static void methodEndTime(String param){
        methodEndTime = System.currentTimeMillis();
        new StringBuilder().append("方法完成....").append(param).append("methodEndTime: ").append(methodEndTime);
        calcuteMethodTime(param);
    }

    public static void methodStartTime(String param){
        methodStartTime = System.currentTimeMillis();
        new StringBuilder().append("进入方法....").append(param).append("methodStartTime: ").append(methodStartTime);
    }

    /**
     * Does nothing unless recordStartTime ran since the last report.
     */
    public static void recordEndTime() {
        if (startTime != 0) {
            endTime = System.currentTimeMillis();
            new StringBuilder().append("进入阅读页....recordEndTime: ").append(endTime);
            // methodEndTime is never reset in this class, so once any method timing has run, this
            // branch measures from that step's end.
            if(methodEndTime == 0){
                new StringBuilder().append("排版引擎耗时 recordEndTime: ").append(endTime - startTime);
            }else{
                new StringBuilder().append("排版引擎耗时 recordEndTime: ").append(endTime - methodEndTime);
            }
            calculateTime("总耗时");
        }
    }

    public static void recordStartTime() {
        startTime = System.currentTimeMillis();
        new StringBuilder().append("开始阅读....recordStartTime: ").append(startTime);
    }

    public static void setDocId(String docId) {
        TimeUtil.docId = docId;
    }

    public static void setType(String type) {
        TimeUtil.type = type;
    }

    public static void setIndex(String index) {
        TimeUtil.index = index;
    }
}
