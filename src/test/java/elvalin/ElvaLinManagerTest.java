package elvalin;

import static org.junit.Assert.assertEquals;

import com.baidu.chengpian.uniformcomponent.database.ElvaLinBean;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stored local notifications that the local push check may send. */
@RunWith(RobolectricTestRunner.class)
public class ElvaLinManagerTest {

    private static ElvaLinBean notify(String key, String title, long executeTime, long expireTime) {
        ElvaLinBean bean = new ElvaLinBean();
        bean.mExecuteKey = key;
        bean.mTitle = title;
        bean.mContent = "content";
        bean.mClickRouterMsg = "bdchengpian://chengpian/main";
        bean.mExecuteTime = executeTime;
        bean.mExpireTime = expireTime;
        return bean;
    }

    @Test
    public void anExpiredNotificationIsNotHandedOnForSending() {
        long now = System.currentTimeMillis();
        long day = 24L * 60 * 60 * 1000;
        ElvaLinManager manager = new ElvaLinManager(RuntimeEnvironment.getApplication());
        manager.insertNotify(notify("old", "Last week's reminder", now - 3 * day, now - 2 * day));
        manager.insertNotify(notify("new", "Today's reminder", now - 60_000L, now + day));

        List<ElvaLinBean> notifies = manager.getAllNotifies();

        assertEquals(1, notifies.size());
        assertEquals("Today's reminder", notifies.get(0).mTitle);
    }
}
