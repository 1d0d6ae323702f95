/*
 * Receives activity-launch requests through the ITsmActivityCallback binder stub and opens the
 * named component with the Context given at construction. This lets a caller on the other side of
 * the binder bring up a screen in this app's process.
 */
package com.unionpay.tsmservice.mi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ActivityLauncher extends ITsmActivityCallback.Stub{
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public Context context;

   public ActivityLauncher(Context paramContext){
	   Interceptable interceptable = $ic;
	   if (interceptable != null) {
		   InitContext initContext = TitanRuntime.newInitContext();
		   initContext.initArgs = new Object[]{paramContext};
		   interceptable.invokeUnInit(65536, initContext);
		   int flag = initContext.flag;
		   // When an installed interceptor sets bit 1 of the flag, its init body replaces this
		   // constructor and context is never assigned here.
		   if ((flag & 1) != 0) {
			   int i = flag & 2;
			   initContext.thisArg = this;
			   interceptable.invokeInitBody(65536, initContext);
			   return;
		   }
	   }
	   this.context = paramContext;
   }


   @Override
   public final void startActivity(String pkgName, String clsName, int flag, Bundle extras){
	    Interceptable interceptable = $ic;
	    if (interceptable != null && interceptable.invokeLLIL(1048576, this, pkgName, clsName, flag, extras) != null) {
	    	return;
	    }
	    ComponentName localComponentName=new ComponentName(pkgName, clsName);
	    Intent localIntent=new Intent();
	    localIntent.putExtras(extras);
	    // -1 keeps the Intent's default flags; any other value replaces them wholesale.
	    if(flag != -1){
	    	localIntent.setFlags(flag);
	    }
	    localIntent.setComponent(localComponentName);
	    this.context.startActivity(localIntent);
   }
}
