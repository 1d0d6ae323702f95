package com.baidu.chengpian.usercenter.plugin.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import app.plugin2.PluginEntry;
import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.plugin.model.PluginInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The plugin manager of the user centre: one row per plugin, marked installed when an install ends. */
@RunWith(RobolectricTestRunner.class)
public class PluginManagerActivityTest {
    private PluginManagerActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PluginManagerActivity.class);
        PluginManagerActivity activity = Robolectric.buildActivity(PluginManagerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static PluginEntry entry(PluginManagerActivity activity, PluginInfo.PluginType type) {
        for (PluginEntry e : activity.adapter.getItems()) {
            if (e.type == type) {
                return e;
            }
        }
        throw new AssertionError("no row for " + type);
    }

    @Test
    public void listsOneRowPerPluginUnderItsTitle() {
        PluginManagerActivity activity = open();
        assertEquals(activity.getString(R.string.uc_plugin_admin), activity.titleView.getText().toString());
        assertEquals(PluginInfo.PluginType.values().length, activity.listView.getAdapter().getCount());
        assertEquals("Office格式安装", entry(activity, PluginInfo.PluginType.OFFICE).pluginName);
        assertEquals(activity.getString(R.string.plugin_pdf_title), entry(activity, PluginInfo.PluginType.PDF).pluginName);
    }

    @Test
    public void aFinishedInstallMarksOnlyItsRow() {
        PluginManagerActivity activity = open();
        entry(activity, PluginInfo.PluginType.PDF).installed = false;
        entry(activity, PluginInfo.PluginType.OFFICE).installed = false;

        activity.notifyPluginInstallSuccess(PluginInfo.PluginType.PDF);

        assertTrue(entry(activity, PluginInfo.PluginType.PDF).installed);
        assertFalse(entry(activity, PluginInfo.PluginType.OFFICE).installed);
    }

    @Test
    public void backButtonAndBackKeyCloseThePage() {
        PluginManagerActivity activity = open();
        activity.findViewById(R.id.backbutton).performClick();
        assertTrue(activity.isFinishing());

        PluginManagerActivity other = open();
        other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(other.isFinishing());
    }
}
