/*
 * Carries an app identifier and key as a Parcelable so they can cross a binder call. writeToParcel
 * and the Parcel constructor move the two strings in the same order, and CREATOR, built in the
 * static block as an AppIDCreator, rebuilds instances on the receiving side.
 */
package com.unionpay.tsmservice.mi;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AppID implements Parcelable {
	 public static Interceptable $ic;
	 public transient FieldHolder $fh;
	 public String appId ;
	 public String appKey;
	 
	 public AppID(Parcel paramParcel){
		 Interceptable interceptable = $ic;
		 if (interceptable != null) {
			 InitContext initContext = TitanRuntime.newInitContext();
			 initContext.initArgs = new Object[]{paramParcel};
			 interceptable.invokeUnInit(65537, initContext);
			 int flag = initContext.flag;
			 if ((flag & 1) != 0) {
				 int i = flag & 2;
				 initContext.thisArg = this;
				 interceptable.invokeInitBody(65537, initContext);
				 return;
			 }
		 }
		 // These empty defaults are overwritten at once by the reads below, which return null
		 // where null was written.
		 appId = ""; 
		 appKey = ""; 
	     // Reads must follow write order, appId first and then appKey; swapping either side swaps
	     // the two values.
	     this.appId = paramParcel.readString();
	     this.appKey = paramParcel.readString();
	 }
	 
	 @Override
	 public int describeContents() {
		 Interceptable interceptable = $ic;
		 if (interceptable != null) {
			 InterceptResult result = interceptable.invokeV(1048576, this);
			 if (result != null) {
				 return result.intValue;
			 }
		 }
		 // 0 tells the framework the parcel holds no file descriptors.
		 return 0;
	 }
	 
	 @Override
	 public void writeToParcel(Parcel paramParcel, int paramInt) {
		 Interceptable interceptable = $ic;
		 if (interceptable != null && interceptable.invokeLI(1048577, this, paramParcel, paramInt) != null) {
			 return;
		 }
		 paramParcel.writeString(this.appId);
		 paramParcel.writeString(this.appKey);
	 }
	 
	 public static Creator CREATOR;

	 static {
		 // A Titan hotfix patch may take over the class initialisation
		 ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
		 clinit: {
			 if (clinitInterceptable != null) {
				 InterceptResult result = clinitInterceptable.invokeClinit(1357411270, "Lcom/unionpay/tsmservice/mi/AppID;");
				 if (result != null) {
					 Interceptable interceptor = result.interceptor;
					 if (interceptor != null) {
						 $ic = interceptor;
					 }
					 // When the patch result sets bit 1, post-init runs and the block exits early,
					 // so CREATOR is never assigned and stays null.
					 if ((result.flags & 1) != 0) {
						 clinitInterceptable.invokePostClinit(1357411270, "Lcom/unionpay/tsmservice/mi/AppID;");
						 break clinit;
					 }
				 }
			 }
			 CREATOR = new AppIDCreator();
		 }
	 }
}
