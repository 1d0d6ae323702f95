/*
 * Hosts a single WkMessageFragemnt. start launches the activity with a "from" extra. getExtraData
 * then builds the fragment with all of the intent's extras as its arguments, so the fragment can
 * read "from", and places it in the container. getLayoutResourceId may lock the screen to portrait
 * before the layout is used, and each resume calls showBravoRio with the source "msg_tab".
 */
package com.baidu.wkcircle.message.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.model.BravoRioH5ParamEntity;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wkcircle.R;

import services.ServiceLocator;

public class WKMessageActivity extends BaseFragmentActivity {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public WKMessageActivity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i2 = newInitContext.flag;
            if ((i2 & 1) != 0) {
                int i3 = i2 & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    /**
     * Runs from onResume, so showBravoRio is called each time the activity returns to the
     * foreground, not only the first time.
     */
    private void openMessageTab() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65537, this) == null) {
            ServiceLocator.getInstance().getAppService().showBravoRio(this, new BravoRioH5ParamEntity.BravoRioH5ParamEntityBuilder().setFrom("msg_tab").build());
        }
    }

    /**
     * Uses an explicit intent for this class. from may be null, in which case the fragment
     * receives a null "from" and its back icon stays hidden.
     */
    public static void start(@NonNull Context context, String from) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65538, null, context, from) == null) {
            Intent intent = new Intent();
            intent.putExtra("from", from);
            intent.setClass(context, WKMessageActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void getExtraData(Intent intent) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, intent) == null) {
            super.getExtraData(intent);
            WkMessageFragemnt wkMessageFragemnt = new WkMessageFragemnt();
            // replace drops any fragment already in the container. commitAllowingStateLoss lets
            // the transaction go through even after the activity's state has been saved, at the
            // cost of that change not being restored.
            wkMessageFragemnt.setArguments(intent.getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container, wkMessageFragemnt).commitAllowingStateLoss();
        }
    }

    @Override
    @SuppressLint({"SourceLockedOrientationActivity"})
    public int getLayoutResourceId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return invokeV.intValue;
        }
        // The orientation is requested as a side effect of being asked for the layout. The
        // returned layout is the same either way.
        if (DeviceUtils.shouldLockPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_message;
    }

    @Override
    public void onResume() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            super.onResume();
            openMessageTab();
        }
    }
}
