package com.baidu.chengpian.bdreader.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.onlinewenku.model.bean.SourceDocInfoEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The reader's low-price pay sheet, opened for a result with the document's pay data. */
@RunWith(RobolectricTestRunner.class)
public class PayDialogReaderLowH5ActivityTest {

    private static PayDialogReaderLowH5Activity launch(Bundle data) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayDialogReaderLowH5Activity.launch(host, data);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(22, started.requestCode);
        assertEquals(PayDialogReaderLowH5Activity.class.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(PayDialogReaderLowH5Activity.class, started.intent).setup().get();
    }

    private static Bundle doc() {
        Bundle data = new Bundle();
        data.putString("docId", "d1");
        data.putString("docTitle", "年度报告");
        data.putString("copywriter1", "仅需 1.9 元");
        return data;
    }

    @Test
    public void showsTheDocumentAndThePayButtonAndClosesByItsButton() {
        Bundle data = doc();
        SourceDocInfoEntity.VipDocLowPayInfo info = new SourceDocInfoEntity.VipDocLowPayInfo();
        info.mPayBtnTxt = "立即支付";
        info.mPayBtnTip = "支付后可下载";
        data.putSerializable("vip_doc_low_pay_info", info);
        PayDialogReaderLowH5Activity activity = launch(data);

        assertEquals("年度报告", ((TextView) activity.findViewById(R.id.doc_title)).getText().toString());
        assertEquals("仅需 1.9 元", ((TextView) activity.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("立即支付", activity.payButton.getText().toString());
        assertEquals(View.VISIBLE, activity.payTipView.getVisibility());
        assertEquals("支付后可下载", activity.payTipView.getText().toString());
        // No discount type: the discount row stays hidden.
        assertEquals(View.GONE, activity.discountButton.getVisibility());

        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void discountTypesStrikeThroughOrDescribeThePrice() {
        Bundle data = doc();
        data.putString("discount_type", "1");
        PayDialogReaderLowH5Activity struck = launch(data);
        TextView price = struck.findViewById(R.id.tv_price);
        assertTrue((price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.VISIBLE, struck.discountButton.getVisibility());

        data = doc();
        data.putString("discount_type", "2");
        data.putString("discount_value", "5");
        data.putString("favourablePriceKey", "9.9");
        PayDialogReaderLowH5Activity described = launch(data);
        price = described.findViewById(R.id.tv_price);
        assertEquals(0, price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertEquals(View.VISIBLE, described.discountDescView.getVisibility());
        assertEquals(View.VISIBLE, described.discountButton.getVisibility());
    }

    @Test
    public void withoutACopywriterThePriceIsHidden() {
        Bundle data = doc();
        data.remove("copywriter1");
        PayDialogReaderLowH5Activity activity = launch(data);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_price).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_vip_free).getVisibility());
    }
}
