package com.baidu.chengpian.h5module.hades.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import app.account.ServiceRegistry;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.model.bean.UserInfo;
import com.baidu.chengpian.usercenter.main.model.implementation.FallbackCallback;
import com.baidu.chengpian.usercenter.main.model.implementation.UserInfoModel;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The benefit share card, opened through the settings manager bridge (openBookReader) with the book. */
@RunWith(RobolectricTestRunner.class)
public class BenefitShareActivityTest {
    @Test
    public void cardShowsTheBeansAndTheirDonation() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WenkuBook book = new WenkuBook();
        book.mTitle = "Sea stories";
        book.mBeanCount = "25";
        ServiceRegistry.getInstance().getSettingsManager().openBookReader(from, book, 1);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(BenefitShareActivity.class.getName(), intent.getComponent().getClassName());
        BenefitShareActivity page = Robolectric.buildActivity(BenefitShareActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("25", page.beanCountText.getText().toString());
        assertEquals("2\u5143", page.donationText.getText().toString());

    }

    @Test
    public void cardShowsTheSignedInUsersName() {
        signedInAs("Lin Yu");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), BenefitShareActivity.class);
            intent.putExtra(BenefitShareActivity.EXTRA_BOOK, (java.io.Serializable) new WenkuBook());
            BenefitShareActivity page = Robolectric.buildActivity(BenefitShareActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Lin Yu", page.userNameText.getText().toString());
        } finally {
            WKConfig.getInstance().yearLabel = null;
        }
    }

    @Test
    public void openingTheCardShowsTheSharePanel() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BenefitShareActivity.class);
        intent.putExtra(BenefitShareActivity.EXTRA_BOOK, (java.io.Serializable) new WenkuBook());
        assertTrue(sharePanelShows(Robolectric.buildActivity(BenefitShareActivity.class, intent).setup().get()));
    }

    /** Waits a little for the share panel that the page opens by itself. */
    static boolean sharePanelShows(Activity page) throws InterruptedException {
        PopupWindow panel = null;
        for (int i = 0; i < 100 && (panel == null || !panel.isShowing() || panel.getContentView().getContext() != page); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        }
        return panel != null && panel.isShowing() && panel.getContentView().getContext() == page;
    }

    /** Hands the model a user info answer, as the app's user info request does. */
    static void signedInAs(String displayName) {
        new FallbackCallback(new UserInfoModel(), new UserInfoModel.UserInfoListener() {
            @Override
            public void onError(int i, String str) {
                throw new AssertionError(str);
            }

            @Override
            public void onUserInfo(UserInfo userInfo) {
            }
        }).onSuccess(200, "{\"status\":{\"code\":0},\"data\":{\"userInfo\":{\"displayName\":\"" + displayName + "\"}}}");
    }
}
