/*
 * Implements the page's ID card NFC bridge for the owning activity. It reports availability,
 * checks whether NFC is switched on, opens the system NFC settings and runs a card read, with
 * device checks and reading going through the CoreViewRouter singleton. startIdCardRead marks a
 * read in progress, posts BaseActivity$16$1 as a timeout, and starts the reader with
 * BaseActivity$16$2 as its listener. Because the timeout task checks the mark, it reports only if
 * neither success nor the final failure came first.
 */
package com.baidu.sapi2.activity;

import android.content.Intent;

import com.baidu.sapi2.CoreViewRouter;
import com.baidu.sapi2.SapiJsCallBacks;
import com.baidu.sapi2.callback.NFCReadCardCallback;
import com.baidu.sapi2.utils.Security;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BaseActivity$16
  implements SapiJsCallBacks.IdCardNfcCallback
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public BaseActivity activity;

  public BaseActivity$16(BaseActivity paramBaseActivity)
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
  
  public String checkAvailable()
  {
    Object localObject = $ic;
    if (localObject != null)
    {
      localObject = ((Interceptable)localObject).invokeV(1048576, this);
      if (localObject != null) {
        // A patch's result replaces this method's return value, instead of only ending the method.
        return (String)((InterceptResult)localObject).objValue;
      }
    }
    // An empty string means the device has no NFC support. Otherwise the reply is the value
    // Security.getZid returns for the activity and 127.
    if (!CoreViewRouter.getInstance().isDeviceSupportNFC(this.activity)) {
      return "";
    }
    return Security.getZid(this.activity, 127);
  }
  
  public boolean checkOpenNFC()
  {
    Interceptable localInterceptable = $ic;
    if (localInterceptable != null)
    {
      InterceptResult localInterceptResult = localInterceptable.invokeV(1048577, this);
      if (localInterceptResult != null) {
        return localInterceptResult.booleanValue;
      }
    }
    // This only reports whether NFC is switched on; gotoOpenNFC is what sends the user to change
    // it.
    return CoreViewRouter.getInstance().isDeviceOpenNFC(this.activity);
  }
  
  public void gotoOpenNFC()
  {
    Interceptable localInterceptable = $ic;
    if ((localInterceptable != null) && (localInterceptable.invokeV(1048578, this) != null)) {
      return;
    }
    // Opens the system NFC settings screen without waiting for a result, so the page learns the
    // new state only by calling checkOpenNFC again.
    this.activity.startActivity(new Intent("android.settings.NFC_SETTINGS"));
  }
  
  public void startIdCardRead(int paramInt1, int paramInt2, NFCReadCardCallback paramNFCReadCardCallback)
  {
    Interceptable localInterceptable = $ic;
    if ((localInterceptable != null) && (localInterceptable.invokeIIL(1048579, this, paramInt1, paramInt2, paramNFCReadCardCallback) != null)) {
      return;
    }
    // A second request while a read is running is dropped without calling its callback.
    if (BaseActivity.isReadingNfcCard(this.activity)) {
      return;
    }
    // The mark is set before the timer and the reader start, so both find it true when they first
    // look.
    BaseActivity.setReadingNfcCard(this.activity, true);
    // paramInt2 is the overall timeout, paramInt1 the number of allowed failed attempts
    BaseActivity.getUiHandler(this.activity).postDelayed(new BaseActivity$16$1(this, paramNFCReadCardCallback), paramInt2);
    // A fresh zero counter is made for each read, so failures from an earlier read never count
    // toward this read's limit.
    int[] arrayOfInt = new int[1];
    arrayOfInt[0] = 0;
    CoreViewRouter.getInstance().startNFCReadCard(this.activity, new BaseActivity$16$2(this, paramNFCReadCardCallback, arrayOfInt, paramInt1));
  }
}
