/*
 * Runnable, run on the main thread, that hands a converted grid list to whichever
 * JobSelectCallback the presenter holds at run time, and does nothing if none is set.
 */
package usercenter.jobselect;

import java.util.List;

import app.jobselect.JobSelectCallback;

public class ListDeliveryTask implements Runnable {

    public final JobSelectDataCallback callback;
    public final List grids;


    public ListDeliveryTask(JobSelectDataCallback callback,
                            List grids) {
        this.callback = callback;
        this.grids = grids;
    }

    @Override
    public void run() {
        JobSelectCallback jobSelectCallback = callback.presenter.callback;
        if (jobSelectCallback != null) {
            jobSelectCallback.getJobSelectData(grids);
        }
    }
}
