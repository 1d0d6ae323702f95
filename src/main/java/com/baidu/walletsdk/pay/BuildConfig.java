package com.baidu.walletsdk.pay;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class BuildConfig {
  public static Interceptable $ic;

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final String FLAVOR = "standard";

  public static final boolean IS_BUSINESS_VERSION = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.baidu.walletsdk.pay";

  public static final boolean hasLangbrige = true;

  public static final boolean hasSdkAsPlugin = false;

  public static final boolean isImmersive = true;

  public static final int VERSION_CODE = -1;

  public static final String VERSION_NAME = "11.6.0.105";

  public transient FieldHolder $fh;

  public BuildConfig() {
    // Lets a Titan hotfix patch replace the constructor body.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
  }
}
