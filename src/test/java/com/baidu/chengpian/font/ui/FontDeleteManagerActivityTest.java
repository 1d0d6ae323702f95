package com.baidu.chengpian.font.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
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

/** The font manager's delete screen, opened from the font list's title button: only downloaded fonts are listed. */
@RunWith(RobolectricTestRunner.class)
public class FontDeleteManagerActivityTest {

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

    private static FontDeleteManagerActivity open() throws InterruptedException {
        FontDeleteManagerActivity activity = Robolectric.buildActivity(FontDeleteManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FontDeleteManagerActivity.class)).setup().get();
        // The list is read on a background thread and handed back to the main thread, which fills
        // the entities at once and shows the empty state if there are none; the layout starts with
        // the empty state hidden and no entities.
        for (int i = 0; i < 500 && activity.emptyView.getVisibility() != View.VISIBLE && activity.entities.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static void writeFile(String name) throws Exception {
        File dir = new File(ReaderSettings.fontsDir);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(new byte[] {1, 2, 3});
        }
    }

    @Test
    public void withoutDownloadedFontsShowsTheEmptyStateAndClosesOnBack() throws Exception {
        FontDeleteManagerActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.font_delete_manager_empty_view_group).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.font_list_view).getVisibility());
        assertEquals(0, activity.adapter.getCount());

        activity.findViewById(R.id.backbutton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listsTheFontsWhoseFileIsThereAndDeletesOneFoundInTheFolder() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString(FontDownloadManager.KEY_FONT_LIST,
                "[{\"postScript\":\"Kai\",\"fileName\":\"Kai.ttf\",\"sort\":2},"
                        + "{\"postScript\":\"Song\",\"fileName\":\"Song.ttf\",\"sort\":1}]");
        writeFile("Kai.ttf");
        // A font file found in the folder, which the stored list doesn't name, is a downloaded one too.
        writeFile("Imported.otf");

        FontDeleteManagerActivity activity = open();
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        assertEquals(View.VISIBLE, activity.listView.getVisibility());
        assertEquals(2, activity.entities.size());
        assertEquals("Kai", activity.entities.get(0).mFontFamily);
        assertEquals("Imported", activity.entities.get(1).mFontFamily);

        View importedRow = activity.adapter.getView(1, null, activity.listView);
        importedRow.findViewById(R.id.font_to_delete_btn).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        for (int i = 0; i < 200 && activity.entities.size() > 1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(false, new File(ReaderSettings.fontsDir, "Imported.otf").exists());
        assertEquals(1, activity.entities.size());
        assertEquals("Kai", activity.entities.get(0).mFontFamily);
    }

    @Test
    public void confirmingADeleteRemovesTheFileDropsTheRowAndFallsBackFromTheFontInUse() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString(FontDownloadManager.KEY_FONT_LIST,
                "[{\"postScript\":\"Kai\",\"fileName\":\"Kai.ttf\",\"sort\":2},"
                        + "{\"postScript\":\"Song\",\"fileName\":\"Song.ttf\",\"sort\":1}]");
        writeFile("Kai.ttf");
        writeFile("Song.ttf");
        FontDownloadManager.getInstance().useFont(fontNamed("Song"));
        FontDeleteManagerActivity activity = open();
        assertEquals(2, activity.entities.size());
        assertEquals("Song", activity.entities.get(0).mFontFamily);

        // The font in use only tells why it can't go.
        View songRow = activity.adapter.getView(0, null, activity.listView);
        songRow.findViewById(R.id.font_to_delete_btn).performClick();
        android.app.Dialog alert = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertTrue(new File(ReaderSettings.fontsDir, "Song.ttf").exists());
        alert.dismiss();

        View kaiRow = activity.adapter.getView(1, null, activity.listView);
        kaiRow.findViewById(R.id.font_to_delete_btn).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.positive).performClick();
        for (int i = 0; i < 200 && activity.entities.size() > 1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(false, new File(ReaderSettings.fontsDir, "Kai.ttf").exists());
        assertEquals(1, activity.entities.size());
        assertEquals("Song", activity.entities.get(0).mFontFamily);
        assertEquals("Song", FontDownloadManager.getInstance().getCurrentFontFamily());

        // Deleting the font in use from elsewhere puts the reader back on the default font.
        FontDownloadManager.getInstance().deleteFont(activity.entities.get(0), null);
        for (int i = 0; i < 200 && activity.entities.size() > 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, activity.entities.size());
        assertEquals(FontDownloadManager.DEFAULT_FONT_FAMILY, FontDownloadManager.getInstance().getCurrentFontFamily());
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
    }

    private static com.baidu.chengpian.font.entity.FontEntity fontNamed(String family) {
        com.baidu.chengpian.font.entity.FontEntity entity = new com.baidu.chengpian.font.entity.FontEntity();
        entity.mFontFamily = family;
        return entity;
    }

    @Test
    public void aRowsDeleteIconSitsAtTheRightBesideTheFontsName() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString(FontDownloadManager.KEY_FONT_LIST,
                "[{\"postScript\":\"Kai\",\"fileName\":\"Kai.ttf\",\"fontTitle\":\"楷体\",\"sort\":1}]");
        writeFile("Kai.ttf");
        FontDeleteManagerActivity activity = open();
        View row = activity.adapter.getView(0, null, activity.listView);
        row.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        row.layout(0, 0, 320, row.getMeasuredHeight());
        View title = row.findViewById(R.id.font_list_item_file_Title);
        View delete = row.findViewById(R.id.font_to_delete_btn);
        assertEquals(View.VISIBLE, delete.getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.font_list_item_btn).getVisibility());
        // The name starts at the left; the icon, whose neighbour button is hidden here, keeps to the right edge.
        assertTrue(title.getLeft() < 320 / 4);
        assertTrue(delete.getLeft() >= title.getLeft() + ((android.widget.TextView) title).getLayout().getLineWidth(0));
        assertTrue(delete.getRight() > 320 * 3 / 4);
    }
}
