package com.baidu.chengpian.bdreader.ui.widget;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import book.BookManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The reader's row of recommended tools (copy all or download, export, edit, send). */
@RunWith(RobolectricTestRunner.class)
public class ReaderRecommendFeaturesViewTest {

    @Test
    public void aMemberSignedInFromCopyAllWithNoOpenBookKeepsTheReaderOpen() {
        BookManager.getInstance().setCurrentBook(null);
        Activity reader = Robolectric.buildActivity(Activity.class).setup().get();
        ReaderRecommendFeaturesView view = new ReaderRecommendFeaturesView(reader);

        ReaderRecommendFeaturesView.onLoginResult(view, 148, true);
        assertFalse(reader.isFinishing());
    }
}
