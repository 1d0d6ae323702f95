/*
 * Reports lookup timing and error statistics as events "8604" and "8605" through one shared
 * instance. begin records a start time and a logId that ties together the events of one run.
 * reportResult measures cost from that start time, and restartTimer resets it while keeping the
 * logId.
 */
package app.stats;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.HashUtils;

import stats2.ProtocolManager;

public class StatReporter {

  public long startTime;
  public String logId;

  public StatReporter() {
  }

  public static StatReporter getInstance() {
    return SingletonHolder.getInstance();
  }

  /**
   * The holder's static field creates the shared instance the first time getInstance is called.
   */
  public static class SingletonHolder {
    public static final StatReporter INSTANCE = new StatReporter();

    public static StatReporter getInstance() {
      return INSTANCE;
    }
  }

  public String getLogId() {
    return logId;
  }

  public void begin() {
    try {
      // startTime is set before logId is computed, so if hashing or the device-id lookup throws,
      // the new start time is kept with the previous logId.
      startTime = System.currentTimeMillis();
      // logId is the upper-case MD5 of the device id followed by the current millisecond time, so
      // each begin produces a different id.
      logId = HashUtils.md5Upper(DensityUtils2.getImei(ProtocolManager.getInstance().getHostProvider().getAppContext()) + System.currentTimeMillis());
    } catch (Exception e) {
    }
  }

  /**
   * 上报
   * @param source 查找入口
   * @param isSuccess 是否成功
   * @param error 错误信息
   */
  public void reportResult(String source, boolean isSuccess, String error) {
    long ts = System.currentTimeMillis();
    // If begin was never called, startTime is 0 and cost equals the current epoch time in
    // milliseconds.
    long cost = ts - startTime;
    BdStatisticsService.getInstance().sendEvent("8604",
        "act_id", "8604",
        "logId", logId,
        "ts", ts,
        "cost", cost,
        "sourceFrom", source,
        "is_success", isSuccess ? "1" : "0",
        "error", TextUtils.isEmpty(error) ? null : error,
        "supportPdoLog", "1"
    );
  }

  public void reportError(@NonNull String type) {
    // Passes a cost of 0, which reportErrorDetail sends as null, along with empty error fields.
    reportErrorDetail(type, 0, null, null);
  }

  public void reportErrorDetail(@NonNull String type, long cost, String errorType, String errorMsg) {
    long ts = System.currentTimeMillis();
    // A zero cost and empty error strings are sent as null.
    BdStatisticsService.getInstance().sendEvent("8605",
        "act_id", "8605",
        "logId", logId,
        "ts", ts,
        "cost", cost == 0 ? null : cost,
        "type", type,
        "errorType", TextUtils.isEmpty(errorType) ? null : errorType,
        "errorMsg", TextUtils.isEmpty(errorMsg) ? null : errorMsg,
        "reportType", "5",
        "supportPdoLog", "1"
    );
  }

  public void restartTimer() {
    startTime = System.currentTimeMillis();
  }
}
