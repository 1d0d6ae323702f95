/*
 * Reports the outcome of the float-ball display request in two places: the local debug log and
 * action 8377 through the protocol logger. One shared instance is reached through getInstance.
 * Success and failure use the same action id and type. They differ in the des text and in how the
 * status and response codes are filled.
 */
package app.stats3;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import stats2.ProtocolManager;

public class FloatBallLogger {


    public FloatBallLogger() {
    }

    // Holder for the lazily created singleton
    public static class InstanceHolder {
        /**
         * The JVM creates this instance when it first initializes InstanceHolder, not when
         * FloatBallLogger loads, and class initialization runs only once.
         */
        public static final FloatBallLogger INSTANCE = new FloatBallLogger();

        public static FloatBallLogger getInstance() {
            return INSTANCE;
        }
    }

    public static FloatBallLogger getInstance() {
        return InstanceHolder.getInstance();
    }


    /**
     * The single failure code fills both statusCode and responseCode, so the two fields carry the
     * same number in these records.
     */
    public void logRequestFailure(String sceneType, long shortClickTimes, boolean isDoPull, int notSuccessCodes, String ballResponse) {
        LogUtils2.log("-悬浮球单次埋点------请求悬浮球显示接口----------------失败--------from：" + sceneType +
                "--ct：" + shortClickTimes + "--isBallShow：" + isDoPull + "--statusCode：" + notSuccessCodes + "--errorMsg：" + ballResponse);
        ProtocolManager.getInstance().getLogger().addAct("8377",
                "act_id", "8377", "type", "1", "des", "悬浮球接口请求失败",
                "ct", shortClickTimes, "from", sceneType,
                "isShowBall", isDoPull ,
                "statusCode", notSuccessCodes,
                "responseCode", notSuccessCodes,
                "supportPdoLog", "1",
                "responseMsg", ballResponse);
    }

    /**
     * Unlike the failure path, this path sends the status code and the response code as separate
     * values.
     */
    public void logRequestSuccess(String sceneType, long shortClickTimes, boolean isDoPull, int statusCode, int responseCode, String ballResponse) {
        LogUtils2.log("-悬浮球单次埋点------请求悬浮球显示接口----------------成功--------from：" + sceneType +
                "--ct：" + shortClickTimes + "--isBallShow：" + isDoPull + "--statusCode：" + statusCode + "--responseCode：" + responseCode + "--responseMsg：" + ballResponse);
        ProtocolManager.getInstance().getLogger().addAct("8377",
                "act_id", "8377", "type", "1", "des", "悬浮球接口请求成功",
                "ct", shortClickTimes, "from", sceneType,
                "isShowBall", isDoPull,
                "statusCode", statusCode,
                "responseCode", responseCode,
                "supportPdoLog", "1",
                "responseMsg", ballResponse);
    }

}
