/*
 * Tab container activity that, while reading its intent extras, places a VipWelfareH5Fragment into
 * R.id.container with the vipIndex extra. That fragment then decides isExecuteDispatch.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.VipWelfareH5Fragment;
import com.baidu.chengpian.uniformcomponent.ui.activity.TabContainerFrActivity;

public class VipChannelActivity extends TabContainerFrActivity implements View.OnClickListener {

    public VipWelfareH5Fragment welfareFragment;

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);

        // Defaults to 1 when the extra is missing.
        int vipIndex=intent.getIntExtra("vipIndex",1);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        welfareFragment = new VipWelfareH5Fragment();
        welfareFragment.setVipIndex(vipIndex);
        transaction.replace(R.id.container, welfareFragment, "TabContainerFrActivity");
        // commitAllowingStateLoss does not throw after state is saved, but the replacement can be
        // lost on restore.
        transaction.commitAllowingStateLoss();
    }
    @Override
    public boolean isExecuteDispatch() {
        // Falls back to the parent until getExtraData has created the fragment.
        if(welfareFragment!=null){
            return welfareFragment.isExecuteDispatch();
        }else{
            return super.isExecuteDispatch();
        }
    }
}
