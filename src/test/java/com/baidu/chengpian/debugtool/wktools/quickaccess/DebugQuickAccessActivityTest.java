package com.baidu.chengpian.debugtool.wktools.quickaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.debugtool.demo.activity.DebugAigcVoiceViewDemoActivity;
import com.baidu.chengpian.debugtool.demo.activity.DebugCollapsingToolbarActivity;
import com.baidu.chengpian.debugtool.demo.activity.DebugDoublePlayerActivity;
import com.baidu.chengpian.debugtool.demo.activity.DebugOpenWidgetActivity;
import com.baidu.chengpian.debugtool.wktools.snaprv.DebugSnapRecyclerViewActivity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The quick-access panel of the floating debug menu: a list of entries, each opening a page or running a check. */
@RunWith(RobolectricTestRunner.class)
public class DebugQuickAccessActivityTest {
    private DebugQuickAccessActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DebugQuickAccessActivity.class);
        DebugQuickAccessActivity activity =
                Robolectric.buildActivity(DebugQuickAccessActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Binds the entry with this switch index into a row, as the list does, and taps the row. */
    private static void tap(DebugQuickAccessActivity activity, int index) {
        RecyclerView.Adapter adapter = activity.mAdapter;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(activity.mRecyclerView, 0);
            adapter.bindViewHolder(holder, position);
            if (indexOf(holder) == index) {
                holder.itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no entry " + index);
    }

    private static int indexOf(RecyclerView.ViewHolder holder) {
        TextView title = holder.itemView.findViewById(R.id.debug_tools_title);
        for (Object[] e : ENTRIES) {
            if (e[1].equals(title.getText().toString())) {
                return (Integer) e[0];
            }
        }
        return -1;
    }

    private static final Object[][] ENTRIES = {
            {14, "语音手势Demo"}, {24, "仿抖音视频翻页"}, {25, "behavior"}, {27, "视频播放器测试"}, {41, "动态小组件"},
            {22, "删除所有离线包"},
    };

    private static void assertOpens(DebugQuickAccessActivity activity, int index, Class<?> page) {
        tap(activity, index);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
    }

    @Test
    public void listsTheEntriesNewestAtTheTop() {
        DebugQuickAccessActivity activity = open();
        RecyclerView.Adapter adapter = activity.mAdapter;
        int count = adapter.getItemCount();
        assertTrue(count > 40);
        RecyclerView.ViewHolder last = adapter.createViewHolder(activity.mRecyclerView, 0);
        adapter.bindViewHolder(last, count - 1);
        assertEquals("谷圈券弹窗", ((TextView) last.itemView.findViewById(R.id.debug_tools_title)).getText().toString());
        assertEquals("3250", ((TextView) last.itemView.findViewById(R.id.debug_tools_version)).getText().toString());
    }

    @Test
    public void entriesOpenTheirDemoPages() {
        DebugQuickAccessActivity activity = open();
        assertOpens(activity, 14, DebugAigcVoiceViewDemoActivity.class);
        assertOpens(activity, 24, DebugSnapRecyclerViewActivity.class);
        assertOpens(activity, 25, DebugCollapsingToolbarActivity.class);
        assertOpens(activity, 27, DebugDoublePlayerActivity.class);
        assertOpens(activity, 41, DebugOpenWidgetActivity.class);
    }

    @Test
    public void deleteOfflinePackagesRemovesTheHybridCacheAndToleratesItsAbsence() throws Exception {
        DebugQuickAccessActivity activity = open();
        File cache = new File(activity.getFilesDir(), "hybrid_cache");
        File inner = new File(cache, "pkg/index.html");
        assertTrue(inner.getParentFile().mkdirs());
        assertTrue(inner.createNewFile());

        tap(activity, 22);
        assertFalse(cache.exists());

        tap(activity, 22);
        assertFalse(cache.exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backClosesThePanel() {
        DebugQuickAccessActivity activity = open();
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
