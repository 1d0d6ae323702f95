package com.baidu.chengpian.usercenter.main.view.widget.toolsview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import app.commondialog.UrlRouter;
import app.util5.PrefsStore;
import com.baidu.chengpian.uniformcomponent.model.IconList;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tools grid of the user centre: a tapped tool opens its router and drops its click-once badge. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterToolsViewTest {
    @Test
    public void aTappedToolOpensItsRouterAndItsClickOnceBadgeGoes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UserCenterToolsView tools = new UserCenterToolsView(activity);
        activity.setContentView(tools, new ViewGroup.LayoutParams(1080, 1920));
        List<IconList> icons = new ArrayList<>();
        IconList convert = new IconList("PDF转Word", 0, "bdchengpian://chengpian/operation?type=173&from=user_center", 0, 11);
        convert.mBadgeDisplay = "1";
        convert.mBadgeUrl = "https://img.example/new.png";
        icons.add(convert);
        icons.add(new IconList("扫描查词", 0, "bdchengpian://chengpian/operation?type=195&toolType=1", 1, 11));
        tools.updateData(icons);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        UrlRouter.getInstance().pendingRoute = null;

        View first = tools.recyclerView.getLayoutManager().findViewByPosition(0);
        assertNotNull(first);
        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(UrlRouter.getInstance().pendingRoute);
        assertEquals("bdchengpian://chengpian/operation?type=173&from=user_center", UrlRouter.getInstance().pendingRoute.content);
        assertFalse(PrefsStore.getInstance(activity).getBoolean("KEY_USER_CENTER_TOOLS_ICON_IS_SHOWPDF转Word", true));
    }
}
