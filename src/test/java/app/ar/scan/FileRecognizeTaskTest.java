package app.ar.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import app.ar.ArRecognitionListener;
import com.baidu.chengpian.newscanmodule.bean.ArEntBean;
import com.baidu.chengpian.newscanmodule.bean.EntBinList;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Loading the picture that the knowledge-point scan page hands over for recognition. */
@RunWith(RobolectricTestRunner.class)
public class FileRecognizeTaskTest {

    @Test
    public void aPictureThatIsNotThereEndsTheAnimationAndReportsFailure() {
        final List<String> calls = new ArrayList<>();
        ArRecognizer recognizer = new ArRecognizer(new ArRecognitionListener() {
            public void endAnim() { calls.add("endAnim"); }
            public void initSurfaceParams(Bitmap bitmap, int width, int height) { calls.add("surface"); }
            public void onRecongnitionFail() { calls.add("fail"); }
            public void onRecongnitionFail(boolean showDialog) { calls.add("fail:" + showDialog); }
            public void onRecongnitionSuccess(int index, List<ArEntBean> ents, int width, int height, boolean similar,
                    List<EntBinList.EntBin> bins) { calls.add("success"); }
            public void onRecongnitionSuccessNoKnowledge() { calls.add("noKnowledge"); }
            public void onRecongnitionSuccessSimilarKnowledge(List<EntBinList.EntBin> bins) { calls.add("similar"); }
            public void showPreview() { calls.add("preview"); }
        });
        File missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg");
        new FileRecognizeTask(recognizer, missing.getAbsolutePath(), 1920).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[endAnim, fail:false]", calls.toString());
    }
}
