package com.baidu.walletsdk;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class BuildConfig {
  public static Interceptable $ic;

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final String FLAVOR = "standard";

  public static final boolean hasBarQrDecode = false;

  public static final boolean hasBuscardNfc = false;

  public static final boolean hasFastPay = false;

  public static final boolean hasIdcardDetect = true;

  public static final boolean hasLangbrige = true;

  public static final boolean hasLocalImageSelector = false;

  public static final boolean hasMarketDialog = false;

  public static final boolean hasPersonal = true;

  public static final boolean hasSaoyisao = false;

  public static final boolean hasTab = false;

  public static final boolean hasTransfer = false;

  public static final boolean hasWalletHome = false;

  public static final boolean hasWalletNewHome = false;

  public static final boolean hasWebDriver = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.baidu.walletsdk";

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
