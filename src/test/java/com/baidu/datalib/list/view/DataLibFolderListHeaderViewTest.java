package com.baidu.datalib.list.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.datalib.detail.WkDataLibFolderDetailActivity;
import com.baidu.datalib.list.WkDataLibIndependentActivity;
import com.baidu.datalib.list.entity.DefaultFolderInfoResponse;
import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data library's header rows of uploads, recently viewed and recently edited documents. */
@RunWith(RobolectricTestRunner.class)
public class DataLibFolderListHeaderViewTest {
    @After
    public void signOut() {
        SapiAccountManager.getInstance().logout();
    }

    private static Intent tap(View row) {
        ClickUtils3.lastClickTimeA = 0;
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WkDataLibFolderDetailActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void eachRowOpensItsOwnPage() {
        SapiAccount account = new SapiAccount();
        account.uid = "10086";
        account.bduss = "bduss-10086";
        assertTrue(SapiAccountManager.getInstance().validate(account));
        WkDataLibIndependentActivity library = Robolectric.buildActivity(WkDataLibIndependentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        DataLibFolderListHeaderView header = new DataLibFolderListHeaderView(library);
        DefaultFolderInfoResponse.DataEntity data = new DefaultFolderInfoResponse.DataEntity();
        data.uploadInfo = new DefaultFolderInfoResponse.FolderInfo();
        data.uploadInfo.num = "2";
        header.updateData(data);

        Intent uploads = tap(header.myUploadLayout);
        assertEquals(3, uploads.getIntExtra(WkDataLibFolderDetailActivity.PAGE_TYPE_KEY, 0));
        assertEquals("我的上传", uploads.getStringExtra(WkDataLibFolderDetailActivity.PAGE_TITLE_KEY));
        assertEquals(6, tap(header.browseHistoryLayout).getIntExtra(WkDataLibFolderDetailActivity.PAGE_TYPE_KEY, 0));
        assertEquals(7, tap(header.editDocsLayout).getIntExtra(WkDataLibFolderDetailActivity.PAGE_TYPE_KEY, 0));
    }
}
