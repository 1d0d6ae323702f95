/*
 * Background task started by AutoTrace.downloadConfig. It requests config for the owner's page
 * once, marks the owner's config as ready whatever the outcome, and on success reloads the key
 * from ConfigReader into the owner. It reads and writes the owner only through AutoTrace's static
 * accessors.
 */
package com.baidu.mobstat;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ConfigDownloader implements Runnable {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public AutoTrace owner;

  @Override
  public void run() {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
      // Skips the request when an earlier run has already marked the config ready.
      if (!AutoTrace.isConfigReady(this.owner)) {
        boolean downloaded = HttpRequester.request(AutoTrace.getContext(this.owner), AutoTrace.getPageName(this.owner), 1, false);
        // Set whether or not the request succeeded, so AutoTrace stops checking after this
        // attempt.
        AutoTrace.setConfigReady(this.owner, true);
        if (downloaded) {
          // The key is replaced only after a successful request; on failure it keeps its earlier
          // value.
          AutoTrace.setKey(this.owner, ConfigReader.read(AutoTrace.getContext(this.owner), ConfigKeys.KEY));
        }

      }
    }
  }

  public ConfigDownloader(AutoTrace owner) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext initContext = TitanRuntime.newInitContext();
      initContext.initArgs = new Object[] {owner};
      interceptable.invokeUnInit(65536, initContext);
      int flag = initContext.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        initContext.thisArg = this;
        interceptable.invokeInitBody(65536, initContext);
        return;
      }
    }
    this.owner = owner;
  }
}
