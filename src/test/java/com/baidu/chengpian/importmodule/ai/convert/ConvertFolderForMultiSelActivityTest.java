package com.baidu.chengpian.importmodule.ai.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.baidu.chengpian.R;
import com.baidu.chengpian.importmodule.ai.convert.model.entity.FolderInfoEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The folder list of the multi-select convert flow, opened by startConvertActivity. */
@RunWith(RobolectricTestRunner.class)
public class ConvertFolderForMultiSelActivityTest {

    private ConvertFolderForMultiSelActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ConvertFolderForMultiSelActivity.startConvertActivity(host);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        ConvertFolderForMultiSelActivity activity =
                Robolectric.buildActivity(ConvertFolderForMultiSelActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsTheSixFixedFoldersAndBackCloses() {
        ConvertFolderForMultiSelActivity activity = open();
        assertTrue(activity.folderAdapter.getItemCount() >= 6);
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFolderOpensItsDocumentsAndOnlyOwnFoldersPassTheirId() {
        ConvertFolderForMultiSelActivity activity = open();
        ConvertFolderForMultiSelActivity.handleFolderClick(activity,
                new FolderInfoEntity(FolderInfoEntity.FOLDER_TYPE_MY_COLLECT, "收藏", null, "ignored"));
        Intent collect = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConvertFileForMultiSelActivity.class.getName(), collect.getComponent().getClassName());
        assertEquals(ConvertFileForMultiSelActivity.P_MY_COLLECT, collect.getStringExtra("pageType"));
        assertNull(collect.getStringExtra("folderId"));

        ConvertFolderForMultiSelActivity.handleFolderClick(activity,
                new FolderInfoEntity(FolderInfoEntity.FOLDER_TYPE_SELF_DEFINE, "课题", null, "fd8"));
        Intent own = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConvertFileForMultiSelActivity.P_SELF_DEFINE, own.getStringExtra("pageType"));
        assertEquals("fd8", own.getStringExtra("folderId"));

        ConvertFolderForMultiSelActivity.handleFolderClick(activity, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
