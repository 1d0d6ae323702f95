/*
 * Bridges Android's bind callbacks to TsmServiceManager. On connect it marks the manager
 * connected, stores the ITsmService proxy wrapped from the binder and posts message 0 to the
 * manager's handler; on disconnect it clears both and posts message 1. ServiceHandler maps 0 and 1
 * to the static connect and disconnect handlers, so follow-up work can run on the handler's thread
 * rather than inside the binding callback.
 */
package com.unionpay.tsmservice.mi;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class TsmServiceConnection implements ServiceConnection{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public TsmServiceManager manager;

  public TsmServiceConnection(TsmServiceManager manager){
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
    this.manager = manager;
  }

  @Override
  public final void onServiceConnected(ComponentName localComponentName, IBinder service){
    Interceptable interceptable = $ic;
    if(interceptable != null && interceptable.invokeLL(1048576, this, localComponentName, service) != null){
      return;
    }
    synchronized (this){
      // State is set before the message is posted, so by the time message 0 is handled the manager
      // already reports connected and holds the proxy.
      TsmServiceManager.setConnected(this.manager, true);
      TsmServiceManager.setService(this.manager, ITsmService.Stub.asInterface(service));
      TsmServiceManager.getHandler(this.manager).sendEmptyMessage(0);
    }
  }

  @Override
  public final void onServiceDisconnected(ComponentName name){
    Interceptable interceptable = $ic;
    if(interceptable != null && interceptable.invokeL(1048577, this, name) != null){
      return;
    }
    synchronized (this){
      TsmServiceManager.setConnected(this.manager, false);
      // The flag and proxy are cleared before message 1 is posted, in the same order as on
      // connect.
      TsmServiceManager.setService(this.manager, null);
      TsmServiceManager.getHandler(this.manager).sendEmptyMessage(1);
    }
  }
}
