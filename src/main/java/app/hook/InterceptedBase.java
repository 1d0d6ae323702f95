/*
 * Base whose constructor lets the static $ic interceptor take over construction; when the
 * interceptor sets flag bit 0x1 it runs the body itself and this constructor returns.
 */
package app.hook;

import app.tab2.InterceptableModule;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class InterceptedBase implements InterceptableModule {
  public transient FieldHolder $fh;
  public static Interceptable $ic;
  
  public InterceptedBase() {
    if($ic!=null)
    {
        InitContext initContext = TitanRuntime.newInitContext();
        $ic.invokeUnInit(65536, initContext);
        if ((initContext.flag & 1) != 0 ) {
            int o = initContext.flag & 2;
            initContext.thisArg = this;
            $ic.invokeInitBody(65536, initContext);
            return;
        }
    }
  }
}
