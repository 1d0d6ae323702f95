package adreport;

import android.text.TextUtils;

import com.baidu.chengpian.adscomponent.model.bean.VideoData;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import tracker.AdTracker;

/**
 * Reports the events of a video ad: its exposure and click URLs go to the ad server, and every
 * event is counted under the ad's id and the place it happened (video or tail page).
 */
public class MultiPlayer {

    public static void reportShow(VideoData adData) {
        VideoData.DataEntity.TplDataEntity.AndroidEntity android = androidOf(adData);
        if (android != null) {
            AdTracker.getInstance().reportUrl(android.mExposureUrl);
        }
        count(adData, "show", "NAVIDEO");
    }

    public static void reportTailShow(VideoData adData, String position) {
        count(adData, "tail_show", position);
    }

    public static void reportClick(VideoData adData, String position) {
        VideoData.DataEntity.TplDataEntity.AndroidEntity android = androidOf(adData);
        if (android != null) {
            AdTracker.getInstance().reportUrl(android.mClickUrl);
        }
        if (adData != null && adData.mData != null) {
            AdTracker.getInstance().reportUrl(adData.mData.mReportUrl);
        }
        count(adData, "click", position);
    }

    public static void reportFirstClick(VideoData adData, String position, String area) {
        count(adData, "first_click", position, "area", area);
    }

    public static void reportClose(VideoData adData, String position) {
        count(adData, "close", position);
    }

    public static void reportPlayStart(VideoData adData, int durationSeconds) {
        count(adData, "play_start", "NAVIDEO", "duration", durationSeconds);
    }

    public static void reportPlayEnd(VideoData adData, int positionSeconds, int durationSeconds) {
        count(adData, "play_end", "NAVIDEO", "position", positionSeconds, "duration", durationSeconds);
    }

    private static VideoData.DataEntity.TplDataEntity.AndroidEntity androidOf(VideoData adData) {
        if (adData == null || adData.mData == null || adData.mData.mTplData == null) {
            return null;
        }
        return adData.mData.mTplData.mAndroid;
    }

    private static void count(VideoData adData, String event, String position, Object... extra) {
        String adId = adData != null && adData.mData != null && !TextUtils.isEmpty(adData.mData.mAdId)
                ? adData.mData.mAdId : "";
        Object[] args = new Object[4 + extra.length];
        args[0] = "ad_id";
        args[1] = adId;
        args[2] = "position";
        args[3] = position;
        System.arraycopy(extra, 0, args, 4, extra.length);
        BdStatisticsService.getInstance().addAct("video_ad_" + event, args);
    }
}
