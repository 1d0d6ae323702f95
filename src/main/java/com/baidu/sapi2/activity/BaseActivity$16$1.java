/*
 * Timeout task for an NFC ID card read. BaseActivity$16.startIdCardRead posts it on the UI
 * handler, using the overall timeout as the delay. When it fires while the activity is still open
 * and a read is still marked in progress, it reports failure code -201 with a read-timeout
 * message. It then stops the reader and clears the in-progress mark.
 */
package com.baidu.sapi2.activity;

import com.baidu.sapi2.CoreViewRouter;
import com.baidu.sapi2.callback.NFCReadCardCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BaseActivity$16$1
  implements Runnable
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public BaseActivity$16 outer;
  public NFCReadCardCallback callback;

  public BaseActivity$16$1(BaseActivity$16 parent, NFCReadCardCallback paramNFCReadCardCallback)
  {
    Interceptable localInterceptable = $ic;
    if (localInterceptable != null)
    {
      // Titan hot-fix hook: a patch may take over the constructor body
      InitContext localInitContext = TitanRuntime.newInitContext();
      localInitContext.initArgs = new Object[] { parent, paramNFCReadCardCallback };
      localInterceptable.invokeUnInit(65536, localInitContext);
      int i = localInitContext.flag;
      if ((i & 1) != 0)
      {
        localInitContext.thisArg = this;
        localInterceptable.invokeInitBody(65536, localInitContext);
        return;
      }
    }
    this.outer = parent;
    this.callback = paramNFCReadCardCallback;
  }
  
  public void run()
  {
    Interceptable localInterceptable = $ic;
    if ((localInterceptable != null) && (localInterceptable.invokeV(1048576, this) != null)) {
      return;
    }
    // Nothing is done once the activity is finishing.
    if (!this.outer.activity.isFinishing())
    {
      // The posted task is never cancelled. This check stops a read that already ended, through
      // success or the final failure in BaseActivity$16$2, from also reporting a timeout.
      if (!BaseActivity.isReadingNfcCard(this.outer.activity)) {
        return;
      }
      // With no callback, nothing is reported, and the reader and the mark are left as they are.
      if (this.callback != null)
      {
        this.callback.onFailure(-201, "读卡超时", "");
        CoreViewRouter.getInstance().stopNFCReadCard(this.outer.activity);
        BaseActivity.setReadingNfcCard(this.outer.activity, false);
      }
    }
  }
}
