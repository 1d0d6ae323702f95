/*
 * Plain holder of a count, a flag and two doubles, all starting at Java defaults (0, false, 0.0);
 * when an interceptor is installed, the constructor hands initialization to it.
 */
package app.state;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class StatsRecord {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public int count;
    public boolean enabled;
    public double ratio;
    public double weight;

    public StatsRecord() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            // Flag bit 1 means the interceptor supplies the constructor body, which it runs here
            // with this object as the target.
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
