package com.baidu.chengpian.h5module.hades.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The invitation share card, opened by an H5 page with its invitation QR content (HadesBaseActivity share type 1). */
@RunWith(RobolectricTestRunner.class)
public class ShareInvitationShareActivityTest {
    @Test
    public void cardDrawsTheInvitationQrCode() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(from, ShareInvitationShareActivity.class);
        intent.putExtra("extra_qrcode", "https://example.com/invite?u=8");
        ShareInvitationShareActivity page = Robolectric.buildActivity(ShareInvitationShareActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.graphics.drawable.Drawable qr = page.qrCodeView.getDrawable();
        assertTrue(qr instanceof android.graphics.drawable.BitmapDrawable);
        int side = com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2.dpToPxGlobal(176.0F);
        assertEquals(side, ((android.graphics.drawable.BitmapDrawable) qr).getBitmap().getWidth());

    }

    @Test
    public void cardShowsTheSignedInUsersName() {
        BenefitShareActivityTest.signedInAs("Lin Yu");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareInvitationShareActivity.class);
            intent.putExtra("extra_qrcode", "https://example.com/invite?u=8");
            ShareInvitationShareActivity page = Robolectric.buildActivity(ShareInvitationShareActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Lin Yu", page.userNameView.getText().toString());
        } finally {
            com.baidu.chengpian.base.config.WKConfig.getInstance().yearLabel = null;
        }
    }

    @Test
    public void openingTheCardShowsTheSharePanel() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareInvitationShareActivity.class);
        intent.putExtra("extra_qrcode", "https://example.com/invite?u=8");
        assertTrue(BenefitShareActivityTest.sharePanelShows(
                Robolectric.buildActivity(ShareInvitationShareActivity.class, intent).setup().get()));
    }
}
