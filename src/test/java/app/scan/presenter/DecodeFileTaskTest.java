package app.scan.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import com.baidu.chengpian.newscanmodule.bean.TranslateAreaBean;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import translate.TranslateView;

/** Decoding the picture that the scan screen hands over for translation. */
@RunWith(RobolectricTestRunner.class)
public class DecodeFileTaskTest {

    @Test
    public void aPictureThatIsNotThereEndsTheAnimationAndReportsFailure() {
        final List<String> calls = new ArrayList<>();
        ScanPresenter presenter = new ScanPresenter(new TranslateView() {
            public void endAnim() { calls.add("endAnim"); }
            public void initSurfaceParams(Bitmap bitmap, int width, int height) { calls.add("surface"); }
            public void endAnim(boolean needMask) { calls.add("endAnim:" + needMask); }
            public void onSuccessTranslate(int ret, List<TranslateAreaBean> items, int width, int height) { calls.add("success"); }
            public void onRecongnitionFail() { calls.add("fail"); }
        });
        File missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg");
        new DecodeFileTask(presenter, missing.getAbsolutePath(), 0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[endAnim, fail]", calls.toString());
    }
}
