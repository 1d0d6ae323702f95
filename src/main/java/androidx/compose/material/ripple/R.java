package androidx.compose.material.ripple;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    
    private R() {
        super();
        if ($ic == null) {
            return;
        } else {
            InitContext $initcontext = TitanRuntime.newInitContext();
            $ic.invokeUnInit(65536, $initcontext);
            int $mask = $initcontext.flag;
            if (($mask&1)!=0) {
                int $newFlag = $mask&2;
                $initcontext.thisArg = this;
                $ic.invokeInitBody(65536, $initcontext);
                return;
            } else {
                return;
            }
        }
    }
}
