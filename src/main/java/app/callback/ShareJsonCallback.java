package app.callback;

import android.app.Activity;

import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Share H5 callback
 */
public final class ShareJsonCallback implements CommunityActions.ImageResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ShareHandler helper;
    public final H5ShareBean shareBean;
    public final Activity activity;

    public ShareJsonCallback(ShareHandler helper, H5ShareBean shareBean, Activity activity) {
        this.helper = helper;
        this.shareBean = shareBean;
        this.activity = activity;
    }

    /**
     * Calls shareWithImage with the bean and activity held since construction plus the image path,
     * unless $ic is set and returns a non-null result.
     */
    @Override
    public final void onResult(String imagePath) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, imagePath) == null) {
            helper.shareWithImage(shareBean, activity, imagePath);
        }
    }
}
