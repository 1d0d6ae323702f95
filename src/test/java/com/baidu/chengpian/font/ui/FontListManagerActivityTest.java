package com.baidu.chengpian.font.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.baidu.chengpian.font.entity.FontEntity;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import java.io.File;
import java.io.FileOutputStream;
import manager.FontDownloadManager;
import account.AccountManager;
import java.lang.reflect.Proxy;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ReaderServices.PreferenceHelper;

/** The reader's font list: shows every font with its download state and leads to the delete screen. */
@RunWith(RobolectricTestRunner.class)
public class FontListManagerActivityTest {

    /** The host's services answer with the application's context, as the app's own do once started. */
    @Before
    public void hostServices() {
        AccountManager.getInstance().setServices((AccountManager.Services) Proxy.newProxyInstance(
                AccountManager.class.getClassLoader(), new Class<?>[] {AccountManager.Services.class},
                (proxy, method, args) -> method.getReturnType() == android.content.Context.class
                        ? RuntimeEnvironment.getApplication()
                        : method.getReturnType() == boolean.class ? (Object) false
                        : method.getReturnType() == int.class ? (Object) 0 : null));
        // The font folder and the stored list outlive a single test.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString(FontDownloadManager.KEY_FONT_LIST, "");
        File[] old = new File(ReaderSettings.fontsDir).listFiles();
        if (old != null) {
            for (File file : old) {
                file.delete();
            }
        }
    }

    @Test
    public void listsTheFontsAndItsTitleButtonOpensTheDeleteScreen() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString(FontDownloadManager.KEY_FONT_LIST,
                "[{\"postScript\":\"Kai\",\"fileName\":\"Kai.ttf\",\"sort\":2},"
                        + "{\"postScript\":\"Song\",\"fileName\":\"Song.ttf\",\"sort\":1}]");
        File dir = new File(ReaderSettings.fontsDir);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "Kai.ttf"))) {
            out.write(new byte[] {1});
        }

        FontListManagerActivity activity = Robolectric.buildActivity(FontListManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FontListManagerActivity.class)).setup().get();
        for (int i = 0; i < 200 && activity.fontList.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("更改字体", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(2, activity.fontList.size());
        // Listed by their configured order, each with its download state.
        assertEquals("Song", activity.fontList.get(0).mFontFamily);
        assertEquals(FontEntity.DOWNLOAD_STATE_NO, activity.fontList.get(0).mLocalDownloadState);
        assertEquals("Kai", activity.fontList.get(1).mFontFamily);
        assertEquals(FontEntity.DOWNLOAD_STATE_ED, activity.fontList.get(1).mLocalDownloadState);
        assertEquals(2, activity.fontAdapter.getCount());

        assertEquals(View.VISIBLE, activity.titleRightButton.getVisibility());
        activity.titleRightButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FontDeleteManagerActivity.class.getName(), next.getComponent().getClassName());

        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadEventsMoveTheMatchingFontThroughItsStatesUntilTheScreenCloses() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString(FontDownloadManager.KEY_FONT_LIST,
                "[{\"postScript\":\"Kai\",\"fileName\":\"Kai.ttf\",\"sort\":2},"
                        + "{\"postScript\":\"Song\",\"fileName\":\"Song.ttf\",\"sort\":1}]");
        org.robolectric.android.controller.ActivityController<FontListManagerActivity> controller =
                Robolectric.buildActivity(FontListManagerActivity.class,
                        new Intent(RuntimeEnvironment.getApplication(), FontListManagerActivity.class)).create();
        FontListManagerActivity activity = controller.get();
        // The list is read twice, at start and again after the update check, each time with new entries.
        int[] loads = {0};
        activity.fontAdapter.registerDataSetObserver(new android.database.DataSetObserver() {
            @Override
            public void onChanged() {
                loads[0]++;
            }
        });
        controller.start().resume().visible();
        for (int i = 0; i < 500 && loads[0] < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        FontEntity song = activity.fontList.get(0);
        assertEquals("Song", song.mFontFamily);

        FontEntity progress = new FontEntity();
        progress.mFontFamily = "Song";
        progress.mDownLoadProgress = 45;
        com.baidu.chengpian.eventcomponent.EventDispatcher.getInstance().sendEvent(
                new com.baidu.chengpian.eventcomponent.Event(FontDownloadManager.EVENT_DOWNLOAD_PROGRESS, progress));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FontEntity.DOWNLOAD_STATE_ING, song.mLocalDownloadState);
        assertEquals(45, song.mDownLoadProgress);
        assertEquals(FontEntity.DOWNLOAD_STATE_NO, activity.fontList.get(1).mLocalDownloadState);

        com.baidu.chengpian.eventcomponent.EventDispatcher.getInstance().sendEvent(
                new com.baidu.chengpian.eventcomponent.Event(FontDownloadManager.EVENT_DOWNLOAD_FAILED, progress));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FontEntity.DOWNLOAD_STATE_NO, song.mLocalDownloadState);

        com.baidu.chengpian.eventcomponent.EventDispatcher.getInstance().sendEvent(
                new com.baidu.chengpian.eventcomponent.Event(FontDownloadManager.EVENT_DOWNLOAD_FINISHED, progress));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FontEntity.DOWNLOAD_STATE_ED, song.mLocalDownloadState);

        // Once closed, the screen no longer follows the downloads.
        controller.pause().stop().destroy();
        com.baidu.chengpian.eventcomponent.EventDispatcher.getInstance().sendEvent(
                new com.baidu.chengpian.eventcomponent.Event(FontDownloadManager.EVENT_DOWNLOAD_FAILED, progress));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FontEntity.DOWNLOAD_STATE_ED, song.mLocalDownloadState);
    }

    @Test
    public void aFontFileInTheFontsFolderIsListedByItsNameAndCanBeChosen() throws Exception {
        File dir = new File(ReaderSettings.fontsDir);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "Lishu.ttf"))) {
            out.write(new byte[] {1, 2, 3});
        }

        FontListManagerActivity activity = Robolectric.buildActivity(FontListManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FontListManagerActivity.class)).setup().get();
        for (int i = 0; i < 200 && activity.fontList.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.fontList.size());
        assertEquals(FontEntity.DOWNLOAD_STATE_ED, activity.fontList.get(0).mLocalDownloadState);

        View row = activity.fontAdapter.getView(0, null, activity.fontListView);
        TextView title = row.findViewById(R.id.font_list_item_file_Title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("Lishu", title.getText().toString());
        TextView use = row.findViewById(R.id.font_list_item_btn);
        assertEquals(View.VISIBLE, use.getVisibility());
        assertEquals("使用", use.getText().toString());
        use.performClick();
        assertEquals("Lishu", FontDownloadManager.getInstance().getCurrentFontFamily());
    }
}
