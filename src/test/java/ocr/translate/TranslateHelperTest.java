package ocr.translate;

import static org.junit.Assert.assertEquals;

import com.baidu.chengpian.newscanmodule.bean.TranslateAreaBean;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The translated text the scan's translate page shows and copies. */
@RunWith(RobolectricTestRunner.class)
public class TranslateHelperTest {

    @Test
    public void aParagraphWithoutATranslationLeavesAnEmptyLine() {
        ArrayList<TranslateAreaBean> areas = new ArrayList<>();
        TranslateAreaBean first = new TranslateAreaBean();
        first.dstText = "Hello";
        TranslateAreaBean untranslated = new TranslateAreaBean();
        TranslateAreaBean last = new TranslateAreaBean();
        last.dstText = "World";
        areas.add(first);
        areas.add(untranslated);
        areas.add(last);

        assertEquals("Hello\n\nWorld\n", TranslateHelper.getInstance().joinDstText(areas));
    }
}
