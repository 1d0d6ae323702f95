/*
 * Pairs a job id with a type for the conversion-job call; getParams adds both under "id" and
 * "type", and getUrl returns a fixed absolute address instead of the configured base URL.
 */
package app.api2;

import stats2.ProtocolManager;

import java.util.Map;

public class ConverterJobRequest {

    public String jobId;
    public String jobType;

    public ConverterJobRequest(String id,String type) {
        this.jobId = id;
        this.jobType = type;
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("id", jobId);
        params.put("type", jobType);
        return params;
    }

    public String getUrl() {
        return "https://docs.example/api/converterjob";
    }
}
