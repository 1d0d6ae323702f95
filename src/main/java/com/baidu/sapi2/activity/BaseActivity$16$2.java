/*
 * Counts failures of an NFC card read and decides when the read is over for the owning activity.
 * Each onFailure increments a one-element counter array. Only when the counter reaches maxCount is
 * the failure passed to the caller's callback and the reader stopped; earlier failures are
 * swallowed. onSuccess ends the read at once. Either ending clears the activity's in-progress
 * mark, which the timeout task in BaseActivity$16$1 checks before it reports.
 */
package com.baidu.sapi2.activity;

import com.baidu.sapi2.CoreViewRouter;
import com.baidu.sapi2.callback.NFCReadCardCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BaseActivity$16$2
  implements NFCReadCardCallback
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public BaseActivity$16 outer;
  public NFCReadCardCallback callback;
  // failed read attempts so far, shared with the caller
  public int[] counter;
  /**
   * Number of failures that ends the read; startIdCardRead passes its first argument here. A value
   * of 0 or 1 makes the first failure final.
   */
  public int maxCount;

  public BaseActivity$16$2(BaseActivity$16 parent, NFCReadCardCallback paramNFCReadCardCallback, int[] paramArrayOfInt, int limit)
  {
    Interceptable localInterceptable = $ic;
    if (localInterceptable != null)
    {
      // Titan hot-fix hook: a patch may take over the constructor body
      InitContext localInitContext = TitanRuntime.newInitContext();
      localInitContext.initArgs = new Object[] { parent, paramNFCReadCardCallback, paramArrayOfInt, limit };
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
    this.counter = paramArrayOfInt;
    this.maxCount = limit;
  }
  
  public void onBegin()
  {
    Interceptable localInterceptable = $ic;
    if (localInterceptable != null) {
      // Apart from offering the call to the hook, onBegin does nothing.
      localInterceptable.invokeV(1048576, this);
    }
  }
  
  public void onFailure(int errorCode, String errorMessage, String detail)
  {
    Interceptable localInterceptable = $ic;
    if ((localInterceptable != null) && (localInterceptable.invokeILL(1048577, this, errorCode, errorMessage, detail) != null)) {
      return;
    }
    int[] arrayOfInt = this.counter;
    // The counter lives in an array, so increments persist across calls on this instance. For
    // example, with maxCount 3 the first two failures are swallowed and the third is reported.
    arrayOfInt[0] += 1;
    if (arrayOfInt[0] >= this.maxCount)
    {
      // The mark is cleared before the callback is checked. Even with a null callback, the read
      // then counts as over and the timeout task stays silent.
      BaseActivity.setReadingNfcCard(this.outer.activity, false);
      if (this.callback != null)
      {
        // Only the final failure's code and messages reach the caller; earlier ones are lost.
        this.callback.onFailure(errorCode, errorMessage, detail);
        CoreViewRouter.getInstance().stopNFCReadCard(this.outer.activity);
      }
    }
  }
  
  public void onSuccess(String bizId)
  {
    Interceptable localInterceptable = $ic;
    if ((localInterceptable != null) && (localInterceptable.invokeL(1048578, this, bizId) != null)) {
      return;
    }
    // A success ends the read however many failures came before it.
    BaseActivity.setReadingNfcCard(this.outer.activity, false);
    if (this.callback != null)
    {
      this.callback.onSuccess(bizId);
      CoreViewRouter.getInstance().stopNFCReadCard(this.outer.activity);
    }
  }
}
