/*
 * Provides a shared image cache directory and recursive deletion. getCachePath prefers the app's
 * external files directory when storage is "mounted", else the internal cache. It then appends
 * "/wk/image/" and empties that directory through clearDirectory whenever it already exists. So
 * every call after the first removes earlier cached files.
 */
package app.filecache2;

import android.os.Environment;
import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import component.toolkit.utils.App;

import java.io.File;

public class CacheFiles {
  public transient FieldHolder $fh;
  public static Interceptable $ic;
  
  public static void clearDirectory(String path, boolean deleteSelf) {
    if ($ic != null) {
      if ($ic.invokeLZ(65536, null, path, deleteSelf) != null)
        return;
    }
    if (TextUtils.isEmpty(path))
      return;
    try {
      File file =  new File(path);
      if (file.isDirectory()) {
        File[] temp = file.listFiles();
        // Children are always deleted whole; if listFiles returns null the resulting exception is
        // caught and printed, skipping the rest.
        for (int i = 0; i < temp.length; i++)
          clearDirectory(temp[i].getAbsolutePath(), true);
      } 
      if (deleteSelf)
        if (!file.isDirectory()) {
          file.delete();
        } else if (file.listFiles() != null && file.listFiles().length == 0) {
          file.delete();
        }  
    } catch (Exception e) {
      e.printStackTrace();
    } 
  }
  
  public static String getCachePath() {
    if ($ic != null) {
      InterceptResult invokeV = $ic.invokeV(65537, null);
      if (invokeV != null)
        return (String)invokeV.objValue; 
    } 
    File baseDir = null;
    if ("mounted".equals(Environment.getExternalStorageState())) {
      baseDir = App.getInstance().app.getExternalFilesDir(null);
      if (baseDir == null)
        baseDir = App.getInstance().app.getCacheDir(); 
    } else {
      baseDir = App.getInstance().app.getCacheDir();
    } 
    if (baseDir == null)
      return null; 
    String cachePath = baseDir.getAbsolutePath() + "/wk/image/";
    File cacheDir = new File(cachePath);
    LogUtils2.log("-----getCachePath---文件路径："+cachePath);
    // mkdirs also returns false when creation fails; then listFiles is null, nothing is cleared,
    // and the path is still returned.
    if (cacheDir.mkdirs())
      return cachePath; 
    // Directory already existed: empty it but keep the directory itself
    if (cacheDir.listFiles() != null && cacheDir.listFiles().length > 0)
      clearDirectory(cacheDir.getAbsolutePath(), false); 
    return cachePath;
  }
}
