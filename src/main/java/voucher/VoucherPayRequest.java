/*
 * Builds the request for a voucher tied to one purchase. It sends the goods id and type, plus the
 * price times 100 as an integer.
 */
package voucher;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.Map;

import stats2.ProtocolManager;

public class VoucherPayRequest {

    public String goodsId;

    public String goodsType;

    public String goodsPrice;

    public VoucherPayRequest(String goodsId, String goodsType, String goodsPrice) {
        this.goodsId = goodsId;
        this.goodsType = goodsType;
        this.goodsPrice = goodsPrice;
    }

    public Map<String, String> getParams() {
        Map<String, String> params2 = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params2.put("goods_id", goodsId);
        params2.put("goods_type", goodsType);

        // Worked example: "9.99" becomes "9.99" via Float.toString, times 100 gives 999.00, and
        // intValue gives 999. intValue truncates, so "1.005" yields 100. An empty price is
        // skipped, and an unparsable one is logged. In both cases goods_price is left out while
        // the other fields are still sent.
        try {
            //价格乘以100后取整传给服务器
            if (!TextUtils.isEmpty(goodsPrice))
                params2.put("goods_price", String.valueOf(new BigDecimal(Float.toString(Float.parseFloat(goodsPrice)))
                        .multiply(BigDecimal.valueOf(100)).intValue()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params2;
    }

    public String getUrl() {
        return app.config3.ApiConfig.ApiEndpoints.appcpHost + "naapi/pay/getvoucher?";
    }

}
