package com.baidu.chengpian.paywizardservicecomponent.strict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.baidu.chengpian.paywizardservicecomponent.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The type-four extra-buy screen shows the title it was opened with; without a link its claim button opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class ValviRexTypeFourActivityTest {
    @Test
    public void showsItsTitleAndClaimWithoutALinkOpensNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ValviRexTypeFourActivity.class)
                .putExtra("goodsId", "g-4").putExtra("goodsType", "vip").putExtra("goodsTpl", "4")
                .putExtra("title", "Your gift");
        ValviRexTypeFourActivity activity = Robolectric.buildActivity(ValviRexTypeFourActivity.class, intent).setup().get();
        assertEquals("Your gift", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        TextView claim = activity.findViewById(R.id.tv_confirm);
        assertEquals("领取", claim.getText().toString());

        claim.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
