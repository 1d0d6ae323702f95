package com.baidu.chengpian.splash.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import com.baidu.chengpian.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The private-document error page picks its message from the isExpire extra. */
@RunWith(RobolectricTestRunner.class)
public class PrivateDocErrorActivityTest {
    private static PrivateDocErrorActivity start(Integer expire) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivateDocErrorActivity.class);
        if (expire != null) {
            intent.putExtra("isExpire", expire.intValue());
        }
        return Robolectric.buildActivity(PrivateDocErrorActivity.class, intent).setup().get();
    }

    @Test
    public void expiredLinkShowsTheExpiredMessageAndCloseFinishes() {
        PrivateDocErrorActivity page = start(100009);
        assertEquals("该链接已过期，请重新获取", ((TextView) page.findViewById(R.id.error_text)).getText().toString());
        page.findViewById(R.id.close_icon).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void anyOtherStatusOrNoneShowsNotSupported() {
        assertEquals("该文档暂不支持查看", start(100008).errorText.getText().toString());
        PrivateDocErrorActivity none = start(null);
        assertEquals(-1, none.expireStatus);
        assertEquals("该文档暂不支持查看", none.errorText.getText().toString());
        none.findViewById(R.id.back_icon).performClick();
        assertTrue(none.isFinishing());
    }
}
