/*
 * Maps handler messages 0 and 1, the codes TsmServiceConnection posts on connect and disconnect,
 * to TsmServiceManager's static connect and disconnect handlers. These run on the thread that owns
 * the Handler using this callback.
 */
package com.unionpay.tsmservice.mi;

import android.os.Handler;
import android.os.Message;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ServiceHandler implements Handler.Callback {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public TsmServiceManager service;

  public ServiceHandler(TsmServiceManager manager){
    Interceptable interceptable = $ic;
    if(interceptable != null){
      InitContext initContext = TitanRuntime.newInitContext();
      initContext.initArgs = new Object[]{manager};
      interceptable.invokeUnInit(65536, initContext);
      int flag = initContext.flag;
      if((flag & 1) != 0){
        int i = flag & 2;
        initContext.thisArg = this;
        interceptable.invokeInitBody(65536, initContext);
        return;
      }
    }
    this.service = manager;
  }

  @Override
  public final boolean handleMessage(Message msg){
    Interceptable interceptable = $ic;
    if(interceptable != null){
      // A non-null intercept result decides the return value and skips the dispatch below.
      InterceptResult result = interceptable.invokeL(1048576, this, msg);
      if(result != null){
        return result.booleanValue;
      }
    }
    synchronized(this){
      // For example, what 0 runs handleServiceConnected and what 1 runs handleServiceDisconnected.
      // Any other code returns false, so the Handler's own handleMessage still gets it.
      if(msg.what == 0){
        TsmServiceManager.handleServiceConnected();
        return true;
      } else if(msg.what == 1){
        TsmServiceManager.handleServiceDisconnected();
        return true;
      }
    }return false;
  }
}
