package voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the voucher look-up and the pay-result report send for an order. */
@RunWith(RobolectricTestRunner.class)
public class VoucherPayRequestTest {

    @Test
    public void thePriceGoesInCentsAndAMissingOrBrokenPriceIsLeftOut() {
        Map<String, String> params = new VoucherPayRequest("g1", "vip", "12.5").getParams();
        assertEquals("g1", params.get("goods_id"));
        assertEquals("vip", params.get("goods_type"));
        assertEquals("1250", params.get("goods_price"));

        Map<String, String> noPrice = new VoucherPayRequest("g2", "doc", "").getParams();
        assertEquals("g2", noPrice.get("goods_id"));
        assertFalse(noPrice.containsKey("goods_price"));

        Map<String, String> badPrice = new VoucherPayRequest("g3", "doc", "free").getParams();
        assertEquals("g3", badPrice.get("goods_id"));
        assertFalse(badPrice.containsKey("goods_price"));
    }

    @Test
    public void aPriceThatFloatCannotHoldExactlyStillGoesAsItsCents() {
        assertEquals("59", new VoucherPayRequest("g4", "doc", "0.59").getParams().get("goods_price"));
    }

    @Test
    public void thePayResultReportNamesTheTradeAndTheOutcome() {
        PayResultRequest request = new PayResultRequest("t42");
        Map<String, String> paid = request.getParams(true);
        assertEquals("t42", paid.get("tradeId"));
        assertEquals("paycomplete", paid.get("src"));
        assertEquals("payfail", request.getParams(false).get("src"));
        assertTrue(request.getUrl().endsWith("naapi/pay/resultcallback"));
    }
}
