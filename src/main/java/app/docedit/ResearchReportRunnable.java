/*
 * Defers delivery of a research-report data bean to the edit activity. The bean is captured at
 * construction and handed to the activity's static report handler when run() executes, on the
 * thread that calls run().
 */
package app.docedit;

import com.baidu.datalib.docedit.WKDocEditActivity;
import com.baidu.datalib.docedit.entity.ResearchReportEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ResearchReportRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WKDocEditActivity activity;
    /**
     * Captured once; run() delivers this same bean each time it runs.
     */
    public final ResearchReportEntity.DataBean dataBean;

    public ResearchReportRunnable(WKDocEditActivity activity, ResearchReportEntity.DataBean dataBean) {
        this.activity = activity;
        this.dataBean = dataBean;
    }

    @Override
    public final void run() {
        // a Titan patch may take over this call
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            WKDocEditActivity.onResearchReport(activity, dataBean);
        }
    }
}
