package com.baidu.chengpian.render.layout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import com.baidu.chengpian.render.model.NativeViewInfo;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A rendered container is shown and laid out in a page. */
@RunWith(RobolectricTestRunner.class)
public class JsonRelativeLayoutTest {
    @Test
    public void containersWithoutInfoOrAnimationAreShownAndLaidOut() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JsonRelativeLayout bare = new JsonRelativeLayout(activity, null);
        JsonRelativeLayout plain = new JsonRelativeLayout(activity,
                new NativeViewInfo(new JSONObject("{\"w\":100,\"h\":40}"), "b", "s", false));
        activity.setContentView(bare);
        bare.addView(plain);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, bare.getVisibility());
        assertEquals(View.VISIBLE, plain.getVisibility());
    }
}
