/*
 * Builds a paged catalog request for one course, sent to the app host joined with
 * audioCatalogPath.
 */
package app.params;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * 课程分集列表参数
 */
public class CourseListParams {

    public String courseId;
    public int pageNum;
    public int pageSize;

    public CourseListParams(String courseId, int pageNum, int pageSize) {
        this.courseId = courseId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public Map<String, String> buildParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("courseId", courseId);
        // Page number and page size go out under the keys pn and rn as decimal strings, so pageNum
        // 2 and pageSize 20 become "2" and "20".
        params.put("pn", pageNum + "");
        params.put("rn", pageSize + "");
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.audioCatalogPath;
    }

}
