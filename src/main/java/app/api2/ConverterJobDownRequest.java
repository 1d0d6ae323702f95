/*
 * Builds the download call for a conversion job: the constructor fixes the job id, setCounter may
 * change the counter, and getParams reads both into the common parameters together with a fixed
 * channel and a timestamp.
 */
package app.api2;

import stats2.ProtocolManager;

import java.util.Map;

/**
 * 转换任务下载接口
 */
public class ConverterJobDownRequest {

    public String jobId;
    /**
     * Stays 0 unless setCounter runs before getParams.
     */
    public int counter;

    public ConverterJobDownRequest(String id) {
        this.jobId = id;
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("id", jobId);
        params.put("request_channel", "11");
        // A new millisecond timestamp is taken on each call, so repeated calls differ.
        params.put("_wkts_", String.valueOf(System.currentTimeMillis()));
        params.put("counter", String.valueOf(getCounter()));
        return params;
    }

    public String getUrl() {
        return "https://docs.example/api/converterjobdown";
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }
}
