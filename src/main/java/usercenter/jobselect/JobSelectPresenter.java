/*
 * Starts the job-list load through a JobSelectLoader, using a JobSelectDataCallback bound to this
 * presenter. The result reaches the callback field on the main thread, and setCallback can replace
 * or clear that field before delivery. The presenter also maps a hyphenated selection string to
 * grid indices, reads and writes default job values in a preference store obtained from the host
 * context, and logs selection events.
 */
package usercenter.jobselect;

import android.text.TextUtils;

import com.baidu.chengpian.usercenter.userjobselect.model.data.JobSelectGrid;

import java.util.List;

import app.jobselect.JobSelectCallback;
import app.usercenter.jobselect.JobSelectLoader;
import app.util5.PrefsStore;
import stats2.ProtocolManager;

/**
 * 职位选择的数据加载与默认值存取
 */

public class JobSelectPresenter {
    public JobSelectLoader taskExecutor;
    /**
     * Read by ListDeliveryTask when it runs; if this is null then, the loaded grids are dropped.
     */
    public JobSelectCallback callback;

    public JobSelectPresenter(JobSelectCallback callback) {
        taskExecutor = new JobSelectLoader();
        this.callback = callback;
    }

    public void loadJobSelectData() {
        taskExecutor.loadJobSelect(new JobSelectDataCallback(this));
    }

    public void setCallback(JobSelectCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns the group index and the child index, with -1 marking each part that was not found.
     */
    public int[] findSelectionIndices(List<JobSelectGrid> groupdata, String selection) {
        int[] indices = new int[]{-1, -1};
        if (groupdata == null || TextUtils.isEmpty(selection))
            return indices;
        // "A-B" gives group A and child B, and any further parts are ignored. Trailing empty parts
        // are removed by split, so "A-" becomes ["A"] and is treated as group-only.
        String[] jobname = selection.split("[-]");
        if (jobname.length > 1) {
            String groupname = jobname[0];
            String childname = jobname[1];
            for (int i = 0; i < groupdata.size(); i++) {
                JobSelectGrid selectGrid = groupdata.get(i);
                // In the two-part case, groups with null or empty rows are skipped, so such a
                // group can never match here.
                if (selectGrid != null && selectGrid.rows != null && selectGrid.rows.size() > 0 && selectGrid.jobName.equals(groupname)) {
                    indices[0] = i;
                    for (int j = 0; j < selectGrid.rows.size(); j++) {
                        JobSelectGrid.JobSelectRow row = selectGrid.rows.get(j);
                        if (row != null) {
                            if (childname.equals(row.firstJobName)) {
                                // Each row holds four child names, so the child index is row times
                                // four plus column; for example, the third name in row 2 gives
                                // 2*4+2 = 10.
                                indices[1] = j * 4;
                                return indices;
                            } else if (childname.equals(row.secondJobName)) {
                                indices[1] = j * 4 + 1;
                                return indices;
                            } else if (childname.equals(row.thirdJobName)) {
                                indices[1] = j * 4 + 2;
                                return indices;
                            } else if (childname.equals(row.fourthJobName)) {
                                indices[1] = j * 4 + 3;
                                return indices;
                            }
                        }
                    }

                    // The group matched but the child did not, so the result keeps the group index
                    // with -1 for the child and stops at this first matching group.
                    return indices;
                }
            }
        } else if (jobname.length == 1) {
            String groupname = jobname[0];
            for (int i = 0; i < groupdata.size(); i++) {
                JobSelectGrid selectGrid = groupdata.get(i);
                // A group-only selection matches even a group whose rows are null or empty.
                if (selectGrid != null && selectGrid.jobName.equals(groupname)) {
                    indices[0] = i;
                    return indices;
                }
            }
        }
        // Reached when no group name matched, leaving both entries at -1.
        return indices;
    }

    public String getDefaultJob() {
        // Returns an empty string when nothing has been saved under this key.
        return PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext())
                .getString("job_select_default", "");
    }

    public String getDefaultId() {
        return PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext())
                .getString("job_select_default_id", "");
    }

    public void saveDefaultJob(String type) {
        // Writes the same key that getDefaultJob reads.
        PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext())
                .commitString("job_select_default", type);
    }

    public void saveDefaultId(String type) {
        // Writes the same key that getDefaultId reads.
        PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext())
                .commitString("job_select_default_id", type);
    }

    public void saveDefaultName(String type) {
        // Stored under its own key, separate from the job and id values.
        PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext())
                .commitString("job_select_default_name", type);
    }

    public void trackSelection(String type, String type1) {
        // Sends one action event that carries both arguments in the type and type1 fields.
        ProtocolManager.getInstance().getLogger().addAct("user_job_select_name"
                , "act_id", 5714, "type"
                , type, "type1", type1);
    }
}
