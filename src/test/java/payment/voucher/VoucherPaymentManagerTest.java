package payment.voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import com.baidu.chengpian.paymentmodule.model.bean.NewOldUserVoucher;
import com.baidu.chengpian.paymentmodule.model.bean.VoucherEntity;
import com.baidu.chengpian.paymentmodule.view.dialog.NewOldVoucherPopDialog;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stats2.ResultCallback;

/** The voucher side of payment: the gift-pack answer handed to the page and back, the chosen voucher, the reorder prompt. */
@RunWith(RobolectricTestRunner.class)
public class VoucherPaymentManagerTest {
    private static NewOldUserVoucher.VoucherInfo voucher(String id, String title, String price) {
        NewOldUserVoucher.VoucherInfo info = new NewOldUserVoucher.VoucherInfo();
        info.mVoucherId = id;
        info.mVoucherTitle = title;
        info.mVoucherPrice = price;
        return info;
    }

    private static class Recorder extends ResultCallback {
        final List<String> calls = new ArrayList<>();
        Object data;

        @Override
        public void onSuccess(int code, Object data) {
            calls.add("success " + code);
            this.data = data;
        }

        @Override
        public void onError(int code, Object data) {
            calls.add("error " + code);
        }
    }

    @Test
    public void theGiftPackHandedToThePageOpensTheSameVouchersForTheSameUser() {
        VoucherPaymentManager manager = new VoucherPaymentManager();
        Recorder recorder = new Recorder();
        manager.sendVoucherResult(false, Arrays.asList(voucher("v1", "Ten off", "1000"), voucher("v2", "Five off", "500")), recorder);
        assertEquals(List.of("success 0"), recorder.calls);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.showNewOldVoucherDialog(activity, "7", (String) recorder.data);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof NewOldVoucherPopDialog);
        NewOldVoucherPopDialog dialog = (NewOldVoucherPopDialog) shown;
        assertTrue(dialog.isShowing());
        assertFalse(dialog.isNewUser);
        assertEquals(2, dialog.vouchers.size());
        assertEquals("v1", dialog.vouchers.get(0).mVoucherId);
        assertEquals("Five off", dialog.vouchers.get(1).mVoucherTitle);
        assertEquals("500", dialog.vouchers.get(1).mVoucherPrice);
        assertEquals("老用户专享回馈礼包", dialog.backText.getText().toString());
        assertEquals("7天内有效", dialog.limitText.getText().toString());

        dialog.enjoyButton.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aBrokenAnswerOpensNoDialogAndANewUserGetsTheNewUserTitle() {
        VoucherPaymentManager manager = new VoucherPaymentManager();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.showNewOldVoucherDialog(activity, "3", "{\"voucherData\":[]}");
        manager.showNewOldVoucherDialog(activity, "3", null);
        assertNull(ShadowDialog.getLatestDialog());

        Recorder recorder = new Recorder();
        manager.sendVoucherResult(true, Arrays.asList(voucher("n1", "Welcome", "300")), recorder);
        manager.showNewOldVoucherDialog(activity, "3", (String) recorder.data);
        NewOldVoucherPopDialog dialog = (NewOldVoucherPopDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isNewUser);
        assertEquals("新用户专享回馈礼包", dialog.backText.getText().toString());
    }

    @Test
    public void theChosenVoucherIsTheFirstMarkedSelected() {
        VoucherPaymentManager manager = new VoucherPaymentManager();
        VoucherEntity plain = new VoucherEntity();
        plain.voucherId = "a";
        VoucherEntity chosen = new VoucherEntity();
        chosen.voucherId = "b";
        chosen.isSelect = 1;
        VoucherEntity alsoChosen = new VoucherEntity();
        alsoChosen.voucherId = "c";
        alsoChosen.isSelect = 1;

        assertSame(chosen, manager.findSelectedVoucher(Arrays.asList(plain, null, chosen, alsoChosen)));
        assertNull(manager.findSelectedVoucher(Arrays.asList(plain)));
        assertNull(manager.findSelectedVoucher(null));
    }

    @Test
    public void theReorderPromptNeedsAnOrderAndALivePage() {
        VoucherPaymentManager manager = new VoucherPaymentManager();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.showOrderChangedDialog(activity, "doc1", "buy", null);
        assertNull(ShadowDialog.getLatestDialog());

        manager.setOrderFields(null, "order-9", "g1", "1", "wx", "", "doc");
        assertTrue(manager.hasTradeInfo());
        Activity closing = Robolectric.buildActivity(Activity.class).setup().get();
        closing.finish();
        manager.showOrderChangedDialog(closing, "doc1", "buy", null);
        assertNull(ShadowDialog.getLatestDialog());

        manager.showOrderChangedDialog(activity, "doc1", "buy", null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void withoutAPageTheGiftPackQueryFailsAtOnceAndAPendingQueryIsNotRepeated() {
        VoucherPaymentManager manager = new VoucherPaymentManager();
        Recorder recorder = new Recorder();
        manager.queryNewOldUserVoucher("pack-1", true, null, recorder);
        assertEquals(List.of("error -2"), recorder.calls);
        assertFalse(manager.dialogShowing);

        manager.dialogShowing = true;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.queryNewOldUserVoucher("pack-1", true, activity, recorder);
        manager.queryVoucherForPay(activity, recorder);
        assertEquals(List.of("error -2"), recorder.calls);
    }
}
