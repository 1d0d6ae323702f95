/*
 * Converts each loaded job entity into a JobSelectGrid through populate and posts the resulting
 * list to the main thread in a ListDeliveryTask. That task hands the list to the presenter's
 * callback. A null list posts nothing, so no callback is called for that load, while an empty list
 * delivers an empty grid list.
 */
package usercenter.jobselect;

import com.baidu.chengpian.usercenter.userjobselect.model.data.JobSelectEntity;
import com.baidu.chengpian.usercenter.userjobselect.model.data.JobSelectGrid;
import com.baidu.chengpian.usercenter.userjobselect.model.listener.JobSelectDataListener;

import java.util.ArrayList;
import java.util.List;

import app.util5.TaskExecutor2;

/**
 * 职位选择页面数据加载回调监听
 */
public class JobSelectDataCallback implements JobSelectDataListener {

    /**
     * Kept so that delivery reads the presenter's callback when the task runs, not when loading
     * started.
     */
    public final JobSelectPresenter presenter;

    public JobSelectDataCallback(JobSelectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onJobSelectDataLoaded(List<JobSelectEntity> list) {
        List<JobSelectGrid> grids = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                JobSelectEntity entity = list.get(i);
                JobSelectGrid grid = new JobSelectGrid();
                grid.populate(entity);
                grids.add(grid);
            }

            // Conversion happens on the loader's calling thread, and only the finished list is
            // handed to the main thread.
            TaskExecutor2.runOnMainThread(new ListDeliveryTask(this, grids));
        }
    }
}
