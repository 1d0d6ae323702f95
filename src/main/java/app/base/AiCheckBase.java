/*
 * Abstract ResultCallback subclass that adds nothing of its own: the constructor can hand
 * initialization to the static interceptor $ic, and aiCheck only passes its map to that
 * interceptor.
 */
package app.base;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Map;

import stats2.ResultCallback;

public abstract class AiCheckBase extends ResultCallback {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public AiCheckBase() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext newInitContext = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, newInitContext);
      int i = newInitContext.flag;
      if ((i & 1) != 0) {
        int i2 = i & 2;
        newInitContext.thisArg = this;
        interceptable.invokeInitBody(65536, newInitContext);
        return;
      }
    }
  }

  public void aiCheck(Map<String, Object> map) {
    Interceptable interceptable = $ic;
    if (interceptable == null) {
      return;
    }
    // With no interceptor set, aiCheck returns at once and the map is ignored.
    interceptable.invokeL(1048576, this, map);
  }
}
