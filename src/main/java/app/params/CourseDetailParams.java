/*
 * Supplies parameters and URL for a course lookup: the common parameter map gains a courseId
 * entry, and the URL joins the app host with audioInfoPath.
 */
package app.params;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * 课程详情参数
 */
public class CourseDetailParams {

    public String courseId;

    public CourseDetailParams(String courseId) {
        this.courseId = courseId;
    }

    public Map<String, String> buildParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("courseId", courseId);
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.audioInfoPath;
    }

}
