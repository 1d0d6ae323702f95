/*
 * Callback interface through which job selection grid data is handed to a receiver as a list.
 */
package app.jobselect;

import com.baidu.chengpian.usercenter.userjobselect.model.data.JobSelectGrid;

import java.util.List;

/**
 * Title: JobSelectCallback<br>
 * Description:获得职业选择数据回调<br>
 */

public interface JobSelectCallback {

    void getJobSelectData(List<JobSelectGrid> jobSelectData);
}
