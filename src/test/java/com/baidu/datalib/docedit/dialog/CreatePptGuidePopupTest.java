package com.baidu.datalib.docedit.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAigc8220Bean;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The create-PPT guide under the editor's create-PPT entry. */
@RunWith(RobolectricTestRunner.class)
public class CreatePptGuidePopupTest {

    @Test
    public void withLittleRoomBelowTheAnchorTheGuideShrinksItsTipAndItsWidths() {
        WkSulaAigc8220Bean.TorteTro configBefore = WKConfig.getInstance().torteTroConfig;
        WKConfig.getInstance().torteTroConfig = new WkSulaAigc8220Bean.TorteTro();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            CreatePptGuidePopup popup = CreatePptGuidePopup.createPopup(activity);
            // An anchor that ends 40 px above the screen's bottom edge.
            View anchor = new View(activity);
            int screenHeight = DeviceUtils2.getScreenHeight(activity);
            anchor.layout(0, 0, 100, screenHeight - 40);

            popup.adjustLayoutToAnchor(anchor);

            float factor = 40f / popup.getContentView().getMeasuredHeight();
            assertEquals(Math.round(DeviceUtils2.dpToPxGlobal(162.0f) * factor),
                    popup.confirmButton.getMaxWidth());
            assertEquals(Math.round(DeviceUtils2.dpToPxGlobal(256.0f) * factor),
                    popup.guideWrapper.getMaxWidth());
            assertEquals(Math.round(DeviceUtils2.dpToPxGlobal(50.0f) * factor),
                    ((ViewGroup.MarginLayoutParams) popup.tipTextView.getLayoutParams()).topMargin);
        } finally {
            WKConfig.getInstance().torteTroConfig = configBefore;
        }
    }
}
