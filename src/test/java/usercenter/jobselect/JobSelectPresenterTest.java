package usercenter.jobselect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.ConnectivityManager;
import app.usercenter.jobselect.JobSelectLoader;
import com.baidu.chengpian.usercenter.userjobselect.model.data.JobSelectGrid;
import app.util5.PrefsStore;
import com.baidu.chengpian.usercenter.userjobselect.model.data.JobSelectEntity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import stats2.ProtocolManager;

/** The job list: the stored config it falls back to offline, and finding a saved "group-job" choice in it. */
@RunWith(RobolectricTestRunner.class)
public class JobSelectPresenterTest {
    /** Two groups: "Teacher" with five jobs (two rows, the second holding one job) and "Student" with none. */
    public static final String CONFIG = "[{\"job_id\":\"1\",\"job_name\":\"Teacher\",\"job_fullname\":\"Teacher\",\"child_job\":["
            + "{\"job_id\":\"11\",\"job_name\":\"Math\",\"job_fullname\":\"Math teacher\"},"
            + "{\"job_id\":\"12\",\"job_name\":\"Art\",\"job_fullname\":\"Art teacher\"},"
            + "{\"job_id\":\"13\",\"job_name\":\"Music\",\"job_fullname\":\"Music teacher\"},"
            + "{\"job_id\":\"14\",\"job_name\":\"Sport\",\"job_fullname\":\"Sport teacher\"},"
            + "{\"job_id\":\"15\",\"job_name\":\"Latin\",\"job_fullname\":\"Latin teacher\"}]},"
            + "{\"job_id\":\"2\",\"job_name\":\"Student\",\"job_fullname\":\"Student\",\"child_job\":[]}]";

    /** Takes the device offline and stores the config, as the loader does after a first successful load. */
    public static void offlineWithStoredConfig(String config) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext())
                .commitString("job_select_config", config);
    }

    private static List<JobSelectGrid> grids() {
        List<JobSelectGrid> grids = new ArrayList<>();
        for (JobSelectEntity entity : new JobSelectLoader().parseJobSelect(CONFIG)) {
            JobSelectGrid grid = new JobSelectGrid();
            grid.populate(entity);
            grids.add(grid);
        }
        return grids;
    }

    @Test
    public void offlineTheStoredConfigIsDeliveredAsGrids() {
        offlineWithStoredConfig(CONFIG);
        final List<List<JobSelectGrid>> delivered = new ArrayList<>();
        JobSelectPresenter presenter = new JobSelectPresenter(delivered::add);

        presenter.loadJobSelectData();

        assertEquals(1, delivered.size());
        List<JobSelectGrid> grids = delivered.get(0);
        assertEquals(2, grids.size());
        assertEquals(2, grids.get(0).rows.size());
        assertEquals("Latin", grids.get(0).rows.get(1).firstJobName);
        assertNull(grids.get(0).rows.get(1).secondJobName);
        assertNull(grids.get(1).rows);
    }

    @Test
    public void unreadableConfigGivesNoList() {
        offlineWithStoredConfig("not json");
        assertNull(new JobSelectLoader().parseJobSelect(null));
    }

    @Test
    public void findsTheSavedChoice() {
        JobSelectPresenter presenter = new JobSelectPresenter(null);
        List<JobSelectGrid> grids = grids();
        assertArrayEquals(new int[] {0, 1}, presenter.findSelectionIndices(grids, "Teacher-Art"));
        assertArrayEquals(new int[] {0, 4}, presenter.findSelectionIndices(grids, "Teacher-Latin"));
        // A group without jobs is chosen as a whole.
        assertArrayEquals(new int[] {1, -1}, presenter.findSelectionIndices(grids, "Student"));
        assertArrayEquals(new int[] {-1, -1}, presenter.findSelectionIndices(grids, ""));
        assertArrayEquals(new int[] {-1, -1}, presenter.findSelectionIndices(null, "Teacher-Art"));
    }

    @Test
    public void aSavedJobThatIsNoLongerListedKeepsOnlyItsGroup() {
        JobSelectPresenter presenter = new JobSelectPresenter(null);
        // The search passes the half-empty last row of the group.
        assertArrayEquals(new int[] {0, -1}, presenter.findSelectionIndices(grids(), "Teacher-Physics"));
        assertArrayEquals(new int[] {-1, -1}, presenter.findSelectionIndices(grids(), "Nurse-Physics"));
    }
}
