package component.net;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    private R() {
        Interceptable interceptable = $ic;
        if (interceptable == null) return;
        InitContext context = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, context);
        if ((context.flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
        }
    }

    public static final class string {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        private string() {
            Interceptable interceptable = $ic;
            if (interceptable == null) return;
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }

        public static int app_name = 2131755248;

    }
}
