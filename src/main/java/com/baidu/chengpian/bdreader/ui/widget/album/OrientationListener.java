/*
 * Turns raw device-rotation degrees into a requested screen orientation for the album activity, so
 * the images turn with the device. AlbumActivity creates it in onCreate and enables it in onResume
 * only when system auto-rotate is on.
 */
package com.baidu.chengpian.bdreader.ui.widget.album;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class OrientationListener extends OrientationEventListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AlbumActivity owner;

    public OrientationListener(AlbumActivity owner, Context context, int rate) {
        super(context, rate);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{owner, context, Integer.valueOf(rate)};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // Each reading sets this owner's requested orientation.
        this.owner = owner;
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onOrientationChanged(int orientation) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048576, this, orientation) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(orientation)}, "com/baidu/chengpian/bdreader/ui/widget/album/AlbumActivity$3", "onOrientationChanged", "V", "I")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The ranges on the 0-359 scale are [45,135) for reverse landscape, [135,225] for
            // reverse portrait, (225,315) for landscape, and everything else for portrait; 225 is
            // taken by the branch above. Example: 90 gives reverse landscape, 270 gives landscape,
            // and 10 or 350 give portrait.
            if (45 <= orientation && orientation < 135) {
                this.owner.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            } else if (135 <= orientation && orientation <= 225) {
                this.owner.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
            } else if (225 <= orientation && orientation < 315) {
                this.owner.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                // Also reached for OrientationEventListener.ORIENTATION_UNKNOWN (-1), which is
                // reported when the device lies flat, so a flat device falls back to portrait.
                this.owner.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }
}
