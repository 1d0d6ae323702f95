package com.baidu.chengpian.mydocument.online.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.baidu.chengpian.R;
import com.baidu.chengpian.uniformcomponent.database.ViewHistoryDBModel;
import history.ViewHistoryManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import query.DbManager;

/** Recent reading (the document list page with source 1) lists what was read on this device. */
@RunWith(RobolectricTestRunner.class)
public class RecentReadPageTest {

    private static void read(String path, String title, long time) {
        ViewHistoryDBModel model = new ViewHistoryDBModel();
        model.mPath = path;
        model.mTitle = title;
        model.mExtName = "txt";
        model.mReadintTime = time;
        ViewHistoryManager.getInstance().addReadHistory(model);
    }

    @Test
    public void theStoredReadsShowLastReadFirst() {
        DbManager.delete(ViewHistoryDBModel.class).executeUpdateDelete();
        read("/sdcard/notes-a.txt", "Read first", 1000L);
        read("/sdcard/notes-b.txt", "Read last", 2000L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonDocActivity.class).putExtra("source", 1);
        CommonDocActivity activity = Robolectric.buildActivity(CommonDocActivity.class, intent).setup().get();
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        }
        MyRecentReadFragment page = (MyRecentReadFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        RecentReadFragment list = (RecentReadFragment) page.fragments.get(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.dataList.size(); i++) {
            titles.add(list.dataList.get(i).mBook.mTitle);
        }
        assertEquals(List.of("Read last", "Read first"), titles);
    }
}
