/*
 * Pairs a courseId with the common parameter map from the host provider and targets the app host's
 * audioRecPath; the map is changed in place and returned.
 */
package app.params;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * 关联课程请求参数
 */
public class CourseInfoParams {

    public String courseId;

    public CourseInfoParams(String courseId) {
        this.courseId = courseId;
    }

    public Map<String, String> buildParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("courseId", courseId);
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.audioRecPath;
    }

}
