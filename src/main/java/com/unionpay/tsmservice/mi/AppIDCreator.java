/*
 * Parcelable factory for AppID: createFromParcel hands the Parcel straight to AppID's Parcel
 * constructor, and newArray allocates an AppID array whose slots start null, e.g. newArray(3)
 * gives three nulls.
 */
package com.unionpay.tsmservice.mi;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class AppIDCreator implements Parcelable.Creator{ 
	public static Interceptable $ic;
	public transient FieldHolder $fh;

	/**
	 * Holds no state; the constructor only lets an installed interceptor run its own init body.
	 */
	public AppIDCreator(){
	    Interceptable interceptable = $ic;
	    if (interceptable != null) {
	        InitContext initContext = TitanRuntime.newInitContext();
	        interceptable.invokeUnInit(65536, initContext);
	        int flag = initContext.flag;
	        if ((flag & 1) != 0) {
	            int i = flag & 2;
	            initContext.thisArg = this;
	            interceptable.invokeInitBody(65536, initContext);
	            return;
	        }
	    }
	}

	@Override
	public final Object createFromParcel(Parcel paramParcel){
	    return new AppID(paramParcel);
	}
	 
	@Override
	public final Object[] newArray(int paramInt){
	    return new AppID[paramInt];
	}
}
