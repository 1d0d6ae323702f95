package app.camera.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import scan.AnalyzeListener;

/** A scanned QR code holding a document link, handed to the scan page's presenter. */
@RunWith(RobolectricTestRunner.class)
public class QrDocumentLinkTest {
    @Test
    public void aDocumentThatCannotBeOpenedIsReportedAsNotOpened() {
        List<String> results = new ArrayList<>();
        ImageAnalyzePresenter presenter = new ImageAnalyzePresenter(new AnalyzeListener() {
            @Override
            public void analyzeMessageSucceed(Bitmap bitmap) {
                results.add("opened");
            }

            @Override
            public void analyzeMessageFailed() {
                results.add("failed");
            }
        });
        Activity scan = Robolectric.buildActivity(Activity.class).setup().get();

        // The document is on no shelf of this device, so the reader has nothing to open.
        presenter.analyzeMessage(scan, "https://m.docs.example/view/abc123.html", null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("failed"), results);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
