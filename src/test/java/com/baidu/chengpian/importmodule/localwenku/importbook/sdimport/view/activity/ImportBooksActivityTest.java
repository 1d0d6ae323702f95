package com.baidu.chengpian.importmodule.localwenku.importbook.sdimport.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;
import com.baidu.chengpian.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuFolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The local-file import page, opened with its target folder and where a picked file goes. */
@RunWith(RobolectricTestRunner.class)
public class ImportBooksActivityTest {

    private ImportBooksActivity open(Bundle extras) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent next = new Intent(host, ImportBooksActivity.class).putExtras(extras);
        ImportBooksActivity activity = Robolectric.buildActivity(ImportBooksActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void withoutATargetFolderThePageSaysSoAndCloses() {
        Bundle extras = new Bundle();
        extras.putInt("from_resource", 1);
        ImportBooksActivity activity = open(extras);
        assertEquals(1, activity.fromResource);
        assertNotNull(activity.mPresenter);
        assertNull(activity.folder);
        assertTrue(activity.isFinishing());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message_toast);
        assertEquals(activity.getString(R.string.sdcard_not_found), toast.getText().toString());
    }

    @Test
    public void withATargetFolderThePageStaysForScanning() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Bundle extras = new Bundle();
        extras.putParcelable("key_folder", new WenkuFolder("我的导入", "u1", "0"));
        ImportBooksActivity activity = open(extras);
        assertNotNull(activity.folder);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void whenTheImportIsDoneTheBooksAreMarkedAndTheSelectionCleared() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Bundle extras = new Bundle();
        extras.putParcelable("key_folder", new WenkuFolder("我的导入", "u1", "0"));
        ImportBooksActivity activity = open(extras);
        WenkuBookItem item = new WenkuBookItem(new WenkuBook("/sdcard/小说.txt"));
        activity.mPresenter.displayedItems.add(item);
        activity.mPresenter.selectedPaths.add("/sdcard/小说.txt");
        activity.getHandler().sendEmptyMessage(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(item.mExists);
        assertTrue(activity.mPresenter.selectedPaths.isEmpty());
    }
}
