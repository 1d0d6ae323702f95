package androidx.compose.foundation;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static final class id {
        public static Interceptable $ic;
        public static int compose_prefetch_scheduler = 2131362581;
        public transient FieldHolder $fh;

        private id() {
            // Lets an installed Titan patch take over construction.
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

    public static final class string {
        public static Interceptable $ic;
        public static int androidx_compose_foundation_autofill = 2131755244;
        public static int tooltip_description = 2131756776;
        public static int tooltip_label = 2131756777;
        public transient FieldHolder $fh;

        private string() {
            // Lets an installed Titan patch take over construction.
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

    private R() {
        // Lets an installed Titan patch take over construction.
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
