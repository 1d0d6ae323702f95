package com.baidu.chengpian.usercenter.qatools.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.chengpian.debugtool.wktools.smallflow.SmallFlowConfigActivity;
import com.baidu.chengpian.usercenter.qatools.adapter.WKClearCacheAdapterDelegate;
import debugentity.CachePathItem;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The QA tool list page, started through startDebugToolActivity from the QA panel. */
@RunWith(RobolectricTestRunner.class)
public class WKDebugToolCommonActivityTest {
    /** Starts the page the way the QA panel does and opens the Intent it sends. */
    private WKDebugToolCommonActivity open(int type, String title) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WKDebugToolCommonActivity.startDebugToolActivity(caller, type, title);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(WKDebugToolCommonActivity.class.getName(), intent.getComponent().getClassName());
        WKDebugToolCommonActivity activity =
                Robolectric.buildActivity(WKDebugToolCommonActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static TextView title(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (TextView) ((LinearLayout) content.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void theCachePageListsEveryCacheFolderAndClearingOneEmptiesIt() throws Exception {
        WKDebugToolCommonActivity activity = open(WKDebugToolCommonActivity.TYPE_CLEAR_CACHE, "缓存管理");
        assertEquals("缓存管理", title(activity).getText().toString());
        assertEquals(activity.menuData.getCachePaths().size(), activity.adapter.getItemCount());

        CachePathItem first = (CachePathItem) activity.adapter.items.get(0);
        File folder = new File(first.path);
        File inner = new File(folder, "debug-cache/page.bin");
        inner.getParentFile().mkdirs();
        assertTrue(inner.createNewFile());

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerView.ViewHolder row = activity.adapter.createViewHolder(list, activity.adapter.getItemViewType(0));
        activity.adapter.bindViewHolder(row, 0);
        WKClearCacheAdapterDelegate.ClearCacheViewHolder holder = (WKClearCacheAdapterDelegate.ClearCacheViewHolder) row;
        assertEquals(first.name + first.path, holder.cacheFolderView.getText().toString());
        holder.clearCacheView.performClick();

        assertFalse(inner.exists());
        assertEquals(activity.menuData.getCachePaths().size(), activity.adapter.getItemCount());
    }

    @Test
    public void thePasteboardPageIsEmptyWhenTheHostKeepsNoHistory() {
        WKDebugToolCommonActivity activity = open(WKDebugToolCommonActivity.TYPE_PASTEBOARD, "剪切板导流历史");
        assertEquals("剪切板导流历史", title(activity).getText().toString());
        assertEquals(0, activity.adapter.getItemCount());
    }

    @Test
    public void theSmallFlowTypeOpensTheConfigEditorAndANonActivityCallerGetsANewTask() {
        WKDebugToolCommonActivity.startDebugToolActivity(RuntimeEnvironment.getApplication(),
                WKDebugToolCommonActivity.TYPE_SMALL_FLOW, "小流量配置信息");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(SmallFlowConfigActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
