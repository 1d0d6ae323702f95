/*
 * Continues a camera capture once a camera and storage permission check ends. On failure it shows
 * a toast and, if the activity has an image data callback, gives it an empty string. On success it
 * checks that external storage is mounted and deletes any leftover camera_temp_image.jpg in the
 * cache directory. It then starts the camera with request code 1001 and asks it to write to that
 * file, through a FileProvider URI or a file URI depending on the target SDK. Any exception thrown
 * while preparing is logged instead of thrown.
 */
package com.baidu.sapi2.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.provider.FileProvider;
import com.baidu.sapi2.utils.Log;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.File;

public class BaseActivity$19
  extends PermissionHelper.PermissionCallback
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public BaseActivity activity;

  public BaseActivity$19(BaseActivity paramBaseActivity)
  {
    Interceptable localInterceptable = $ic;
    if (localInterceptable != null)
    {
      // Titan hot-fix hook: a patch may take over the constructor body
      InitContext localInitContext = TitanRuntime.newInitContext();
      localInitContext.initArgs = new Object[] { paramBaseActivity };
      localInterceptable.invokeUnInit(65536, localInitContext);
      int i = localInitContext.flag;
      if ((i & 1) != 0)
      {
        localInitContext.thisArg = this;
        localInterceptable.invokeInitBody(65536, localInitContext);
        return;
      }
    }
    this.activity = paramBaseActivity;
  }
  
  public void onFailure(int paramInt)
  {
    Interceptable localInterceptable = $ic;
    if ((localInterceptable != null) && (localInterceptable.invokeI(1048576, this, paramInt) != null)) {
      return;
    }
    Toast.makeText(this.activity, "请开启相机和存储权限", Toast.LENGTH_LONG).show();
    if (BaseActivity.getImageDataCallback(this.activity) != null) {
      // The getter is called twice. The callback gets an empty string, so it still receives a
      // reply when permission is denied.
      BaseActivity.getImageDataCallback(this.activity).setImageData("");
    }
  }
  
  public void onSuccess()
  {
    Interceptable localInterceptable = $ic;
    if ((localInterceptable != null) && (localInterceptable.invokeV(1048577, this) != null)) {
      return;
    }
    try
    {
      String storageState = Environment.getExternalStorageState();
      // "mounted" is the state in which external storage can be read and written. In any other
      // state a short toast is shown and no capture starts.
      if (!"mounted".equals(storageState))
      {
        Toast.makeText(this.activity, R.string.sapi_sdk_user_profile_sdcard_unavailable, Toast.LENGTH_SHORT).show();
        return;
      }
      // Removes a picture left by an earlier capture; the new capture uses the same name in the
      // same directory.
      File staleFile = new File(this.activity.getCacheDir(), "camera_temp_image.jpg");
      if (staleFile.exists()) {
        staleFile.delete();
      }
      Intent localIntent = new Intent("android.media.action.IMAGE_CAPTURE");
      localIntent.setAction("android.media.action.IMAGE_CAPTURE");
      File outputFile = new File(this.activity.getCacheDir(), "camera_temp_image.jpg");
      // from API 24 on, file:// URIs may not be shared with other apps
      if (this.activity.getApplicationInfo().targetSdkVersion >= 24)
      {
        // The authority is the package name plus ".passfileprovider". For example, the package
        // com.example.app gives com.example.app.passfileprovider.
        localIntent.putExtra("output", FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".passfileprovider", outputFile));
      }
      else
      {
        // For older targets, a plain file URI to the same path is passed.
        Uri localUri = Uri.fromFile(outputFile);
        localIntent.putExtra("output", localUri);
      }
      localIntent.putExtra("orientation", 0);
      // Request code 1001 is what lets the activity tell this capture's result apart from the file
      // chooser's 1010.
      this.activity.startActivityForResult(localIntent, 1001);
    }
    catch (Throwable localThrowable)
    {
      // A failure here is only logged. Within this class no toast is shown and the image data
      // callback is not called on this path.
      Log.e(localThrowable);
    }
  }
}
