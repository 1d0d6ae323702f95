package com.baidu.chengpian.usercenter.qatools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.qatools.activity.WKDebugToolCommonActivity;
import com.baidu.chengpian.usercenter.qatools.activity.WKDebugToolUserInfoActivity;
import app.util5.PrefsStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The QA panel: host switches, debug flags and a grid of tools. */
@RunWith(RobolectricTestRunner.class)
public class QaDebugToolActivityTest {
    private static final int TOAST_TEXT = component.toolkit.R.id.tv_message_toast;

    private QaDebugToolActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QaDebugToolActivity.class);
        QaDebugToolActivity activity = Robolectric.buildActivity(QaDebugToolActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void opensOnTheOnlineHostsWithTheToolGrid() {
        QaDebugToolActivity activity = open();
        assertEquals("portal", activity.serverEdit.getText().toString());
        assertEquals("portal", activity.h5Edit.getText().toString());
        assertTrue(activity.onlineRadio.isChecked());
        RecyclerView grid = activity.findViewById(R.id.rv_recycler_view);
        assertEquals(activity.toolsPresenter.getDebugItems().size(), grid.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.debug_tool_user_info), activity.toolsPresenter.getDebugItems().get(0).title);
    }

    @Test
    public void theHostsAreCutToTheirFirstLabel() {
        QaDebugToolActivity activity = open();
        assertEquals("qa01", activity.extractSubdomain("http://qa01.portal.intranet.example/"));
        assertEquals("localhost", activity.extractSubdomain("http://localhost:8080"));
        assertTrue(activity.isValidHttpUrl("https://portal.example"));
        assertTrue(activity.isValidHttpUrl("http:x"));
        assertTrue(!activity.isValidHttpUrl("ftp://portal.example") && !activity.isValidHttpUrl(""));
    }

    @Test
    public void toolsOpenTheirPages() {
        QaDebugToolActivity activity = open();
        activity.onToolItemClick(0);
        assertEquals(WKDebugToolUserInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.onToolItemClick(1);
        Intent cache = shadowOf(activity).getNextStartedActivity();
        assertEquals(WKDebugToolCommonActivity.class.getName(), cache.getComponent().getClassName());
        assertEquals(WKDebugToolCommonActivity.TYPE_CLEAR_CACHE, cache.getIntExtra(WKDebugToolCommonActivity.EXTRA_TYPE, 0));
        assertEquals("缓存管理", cache.getStringExtra(WKDebugToolCommonActivity.EXTRA_TITLE));

        activity.onToolItemClick(2);
        assertEquals(WKDebugToolCommonActivity.TYPE_PASTEBOARD,
                shadowOf(activity).getNextStartedActivity().getIntExtra(WKDebugToolCommonActivity.EXTRA_TYPE, 0));
    }

    @Test
    public void applyingAnEmptyServerHostFallsBackToOnlineAndRestartsTheApp() {
        QaDebugToolActivity activity = open();
        activity.serverEdit.setText("");

        activity.findViewById(R.id.apply_env_bt).performClick();

        TextView toast = ShadowToast.getLatestToast().getView().findViewById(TOAST_TEXT);
        assertEquals("环境配置错误，保持线上环境。", toast.getText().toString());
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void backSavesTheOfflineFlag() {
        QaDebugToolActivity activity = open();
        boolean before = WKConfig.getInstance().autoSaveEnabled;
        WKConfig.getInstance().autoSaveEnabled = true;
        try {
            activity.findViewById(R.id.backbutton).performClick();
            assertTrue(activity.isFinishing());
            assertTrue(PrefsStore.getInstance(activity).getBoolean("qa_offline_switch_key", false));
        } finally {
            WKConfig.getInstance().autoSaveEnabled = before;
        }
    }

    @Test
    public void theReadPageChoiceShowsTheSavedRouteAndSavesATap() {
        String before = WKConfig.lastRouteCode;
        WKConfig.lastRouteCode = "1";
        try {
            QaDebugToolActivity activity = open();
            assertTrue(((RadioButton) activity.findViewById(R.id.rb_read_page)).isChecked());

            activity.findViewById(R.id.rb_edit_page).performClick();
            assertTrue(!((RadioButton) activity.findViewById(R.id.rb_read_page)).isChecked());
            assertEquals("0", WKConfig.lastRouteCode);
        } finally {
            WKConfig.lastRouteCode = before;
        }
    }
}
