/*
 * Runs as a task that fetches the media service through the MusicPlayerHandler it was built with
 * and asks it to start playback, passing true. The handler is captured at construction and read
 * only in run, so the task can be handed to whatever executes Runnables and run later.
 * Construction first offers itself to a Titan interceptor in $ic. run offers itself to that
 * interceptor and then to MagiRain before doing its own work.
 */
package com.baidu.chengpian.newcontentmodule.player.service;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PlayerStartTask implements Runnable {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  // Left unassigned when a Titan patch takes over construction.
  public MediaService.MusicPlayerHandler handler;

  public PlayerStartTask(MediaService.MusicPlayerHandler handler) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      context.initArgs = new Object[1];
      context.initArgs[0] = handler;
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
    this.handler = handler;
  }

  @Override
  public void run() {
    Interceptable interceptable = $ic;
    // A non-null result from invokeV means the interceptor ran the task itself, so playback is not
    // started here.
    if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
      // MagiRain may replace the method body at runtime.
      if (MagiRain.interceptMethod(this, new Object[0],
          "com/baidu/chengpian/newcontentmodule/player/service/MediaService$MusicPlayerHandler$2", "run", "V",
          "")) {
        MagiRain.doElseIfBody();
        return;
      }
      // getService is called statically with the stored handler to fetch the service, and
      // startPlayback then receives true unchanged.
      MediaService.MusicPlayerHandler.getService(handler).startPlayback(true);
    }
  }
}
