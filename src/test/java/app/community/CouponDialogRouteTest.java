package app.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import app.account.ServiceRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import testsupport.LocalApiServer;

/** An H5 page asking for the coupon pop-up of a scene. */
@RunWith(RobolectricTestRunner.class)
public class CouponDialogRouteTest {
    @Test
    public void theCouponPopupOfTheSceneIsRequestedAndShown() throws Exception {
        try (LocalApiServer server = new LocalApiServer(path -> path.startsWith("/appcp/api/couponpopup")
                ? "{\"status\":{\"code\":0,\"msg\":\"\"},\"data\":{\"popImageUrl\":\"http://127.0.0.1:1/c.png\"}}" : null)) {
            Activity h5 = Robolectric.buildActivity(Activity.class).setup().get();
            ServiceRegistry.getInstance().getRouter().showCouponDialog(h5, "circle");
            Dialog dialog = null;
            for (int i = 0; i < 100 && dialog == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                dialog = ShadowDialog.getLatestDialog();
            }
            assertTrue(server.asked().toString(), server.asked().stream()
                    .anyMatch(uri -> uri.startsWith("/appcp/api/couponpopup?") && uri.contains("scene=circle")));
            assertNotNull(dialog);
            assertEquals("MilletCouponDialog", dialog.getClass().getSimpleName());
            assertTrue(dialog.isShowing());
        }
    }
}
