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
  
  /**
   * Deletes everything below path depth first. The path itself is removed only when deleteSelf is
   * true, and a directory only once it is empty.
   */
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
  
  /**
   * Prefers the app's external files directory when storage is mounted and falls back to the
   * internal cache directory. Returns null only if both are unavailable.
   */
  public static String getCachePath() {
    if ($ic != null) {
      InterceptResult invokeV = $ic.invokeV(65537, null);
      if (invokeV != null)
        return (String)invokeV.objValue; 
    } 
    File file2 = null;
    if ("mounted".equals(Environment.getExternalStorageState())) {
      file2 = App.getInstance().app.getExternalFilesDir(null);
      if (file2 == null)
        file2 = App.getInstance().app.getCacheDir(); 
    } else {
      file2 = App.getInstance().app.getCacheDir();
    } 
    if (file2 == null)
      return null; 
    String str = file2.getAbsolutePath() + "/wk/image/";
    File file = new File(str);
    LogUtils2.log("-----getCachePath---文件路径："+str);
    // mkdirs returns true only when it created the directory, so a fresh one needs no clearing.
    if (file.mkdirs())
      return str; 
    // Directory already existed: empty it but keep the directory itself
    if (file.listFiles() != null && file.listFiles().length > 0)
      clearDirectory(file.getAbsolutePath(), false); 
    return str;
  }
}
