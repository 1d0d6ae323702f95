package com.baidu.chengpian.splash.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.baidu.chengpian.R;
import com.baidu.chengpian.base.model.bean.PrivateDocBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The password prompt for a private shared document, started through startDocPwdActivity. */
@RunWith(RobolectricTestRunner.class)
public class PrivateDocPwdActivityTest {
    private static PrivateDocPwdActivity start(String uname) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PrivateDocBean bean = new PrivateDocBean();
        bean.mData = new PrivateDocBean.DataEntity();
        bean.mData.uname = uname;
        PrivateDocPwdActivity.startDocPwdActivity(caller, bean, "https://example.invalid/s/abc");
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PrivateDocPwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://example.invalid/s/abc", next.getStringExtra("surl"));
        PrivateDocPwdActivity page = Robolectric.buildActivity(PrivateDocPwdActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void showsTheMaskedOwnerAndRejectsAnEmptyPassword() {
        PrivateDocPwdActivity page = start("Alice");
        assertEquals("A**e", ((TextView) page.findViewById(R.id.tv_dialog_title)).getText().toString());
        ((EditText) page.findViewById(R.id.et_pwd)).setText("   ");
        page.findViewById(R.id.tv_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        assertEquals("密码不能为空!", ((TextView) toast.getView().findViewById(R.id.tv_message_toast)).getText().toString());
        assertFalse(page.isFinishing());
        page.findViewById(R.id.back_btn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void ownerNameMaskingCoversShortAndMissingNames() {
        assertEquals("B**B", ((TextView) start("B").findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals("文**X", ((TextView) start("").findViewById(R.id.tv_dialog_title)).getText().toString());
    }

    @Test
    public void onlyLoginSceneSeventyClosesThePrompt() {
        PrivateDocPwdActivity page = start("Bob");
        page.onLoginSuccess(1);
        assertFalse(page.isFinishing());
        page.onLoginSuccess(70);
        assertTrue(page.isFinishing());
    }
}
