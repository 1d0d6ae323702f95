/*
 * Hosts a WkDataLibTabFragment as a standalone screen. getExtraData builds the fragment from
 * Intent extras and swaps it into R.id.container. onResume then chooses the default tab through
 * applyDefaultTab and asks the shelf manager to show an entry. onDestroy resets the shared
 * DefaultFolderManager. The tabIndex field carries the requested tab from getExtraData to
 * applyDefaultTab. Each method first offers its call to the static Interceptable $ic, and the body
 * is skipped when that interceptor is set and returns a non-null result.
 */
package com.baidu.datalib.list;

import app.account.ServiceRegistry;
import app.folder.DefaultFolderManager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.baidu.chengpian.uniformcomponent.model.BravoRioH5ParamEntity;
import com.baidu.chengpian.uniformcomponent.ui.activity.NewTabContainerFrActivity;
import com.baidu.datalib.R;
import com.baidu.datalib.tab.view.WkDataLibTabFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.toolkit.utils.toast.WenkuToast;

import java.io.Serializable;

public class WkDataLibIndependentActivity extends NewTabContainerFrActivity {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WkDataLibTabFragment tabFragment;
    /**
     * Raw value of the "index" extra. It is cleared after a successful parse, and is left
     * unchanged when the parse fails.
     */
    public String tabIndex;

    /**
     * When $ic is set, it is told about construction first. If it sets bit 1 of the returned flag,
     * it runs the init body itself and the constructor returns early.
     */
    public WkDataLibIndependentActivity() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    /**
     * 应用默认选中Tab
     */
    public final void applyDefaultTab() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // With a numeric extra such as "2", tab 2 is selected and tabIndex is cleared, so
            // later resumes take the else branch and select tab 5. A non-numeric value throws, is
            // only logged, and keeps tabIndex set.
            if (!TextUtils.isEmpty(tabIndex)) {
                try {
                    int intValue = Integer.parseInt(tabIndex);
                    // This passes the same "independentPage" source tag that getExtraData stores
                    // in the fragment's from_page argument.
                    tabFragment.setDefaultIndex(intValue, "independentPage");
                    tabIndex = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                tabFragment.setDefaultIndex(5, "independentPage");
            }
            return;
        }
    }

    @Override
    public void getExtraData(Intent intent) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, intent) == null) {
            super.getExtraData(intent);
            String readStringExtra = intent.getStringExtra("highlightedLatestFolder");
            // Only the exact value "1" sets the folder flag and shows the toast. Missing or other
            // values skip both.
            if (!TextUtils.isEmpty(readStringExtra) && "1".equals(readStringExtra)) {
                // 高亮最新文件夹，并提示添加成功
                DefaultFolderManager.getInstance().setLoaded(true);
                WenkuToast.showLong(getResources().getString(R.string.doc_add_success));
            }
            // A new fragment is created on each call and replaces whatever is in R.id.container,
            // under the tag "NewTabContainerFrActivity".
            tabFragment = new WkDataLibTabFragment();
            Bundle bundle = new Bundle();
            bundle.putString("from_page", "independentPage");
            // Both extras are copied into the arguments unchanged and are null when the Intent
            // lacks them.
            String editSavePage = intent.getStringExtra("editSaveIndependentPage");
            bundle.putString("editSaveIndependentPage", editSavePage);
            Serializable readSerializableExtra = intent.getSerializableExtra("docEditDataLibShareDocId");
            bundle.putSerializable("docEditDataLibShareDocId", readSerializableExtra);
            tabFragment.setArguments(bundle);
            tabIndex = intent.getStringExtra("index");
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.replace(R.id.container, tabFragment, "NewTabContainerFrActivity");
            // commitAllowingStateLoss lets the replacement go through even after the activity
            // state has been saved, but the change may then be lost on restore.
            beginTransaction.commitAllowingStateLoss();
            return;
        }
    }

    @Override
    public boolean isExecuteDispatch() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // This returns false unless the interceptor supplies a value.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? false : invokeV.booleanValue;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIIL(1048579, this, requestCode, resultCode, data) == null) {
            // Only request code 1110 with a non-null result Intent goes to the download manager,
            // along with its data Uri, which may itself be null. super is called for every result.
            if (requestCode == 1110 && data != null) {
                Uri localUri = data.getData();
                ServiceRegistry.getInstance().getDownloadManager().handleFileResult(this, localUri);
            }
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
    }

    @Override
    public void onDestroy() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            super.onDestroy();
            // super.onDestroy runs first, then the shared folder manager is reset.
            DefaultFolderManager.getInstance().reset();
            return;
        }
    }

    @Override
    public void onResume() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            super.onResume();
            // This runs on every resume, not just the first, and needs tabFragment to have been
            // created by getExtraData already.
            applyDefaultTab();
            // A fresh entity with source "data_lib" is built on each resume.
            ServiceRegistry.getInstance().getShelfManager().showBravoRioEntry(this,
                    new BravoRioH5ParamEntity.BravoRioH5ParamEntityBuilder().setFrom("data_lib").build());
            return;
        }
    }
}
