package com.baidu.chengpian.font.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import manager.FontDownloadManager;
import account.AccountManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import ReaderServices.PreferenceHelper;

/** The font delete page, reached from the font list's title button, deletes a font file that is there. */
@RunWith(RobolectricTestRunner.class)
public class FontDeleteManagerActivityTest {

    @Test
    public void aFontFileInTheFontsFolderIsDeletedFromTheDeletePage() throws Exception {
        AccountManager.getInstance().setServices((AccountManager.Services) Proxy.newProxyInstance(
                AccountManager.class.getClassLoader(), new Class<?>[] {AccountManager.Services.class},
                (proxy, method, args) -> method.getReturnType() == android.content.Context.class
                        ? RuntimeEnvironment.getApplication()
                        : method.getReturnType() == boolean.class ? (Object) false
                        : method.getReturnType() == int.class ? (Object) 0 : null));
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString(FontDownloadManager.KEY_FONT_LIST, "");
        File dir = new File(ReaderSettings.fontsDir);
        dir.mkdirs();
        File font = new File(dir, "Weibei.ttf");
        try (FileOutputStream out = new FileOutputStream(font)) {
            out.write(new byte[] {1, 2, 3});
        }

        ActivityController<FontListManagerActivity> listController = Robolectric.buildActivity(FontListManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FontListManagerActivity.class)).setup();
        listController.get().titleRightButton.performClick();
        ActivityController<FontDeleteManagerActivity> pageController = Robolectric.buildActivity(FontDeleteManagerActivity.class,
                shadowOf(listController.get()).getNextStartedActivity()).setup();
        FontDeleteManagerActivity page = pageController.get();
        for (int i = 0; i < 200 && page.entities.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, page.entities.size());
        assertEquals("Weibei", page.entities.get(0).mFontFamily);

        View row = page.adapter.getView(0, null, page.listView);
        View delete = row.findViewById(R.id.font_to_delete_btn);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.positive).performClick();
        for (int i = 0; i < 200 && !page.entities.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(font.exists());
        assertTrue(page.entities.isEmpty());
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
        // Closed, the pages no longer follow the font events.
        pageController.pause().stop().destroy();
        listController.pause().stop().destroy();
    }
}
