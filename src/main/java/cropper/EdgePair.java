/*
 * Plain holder for two Edge values, a start and an end, both public and open to change after
 * construction.
 */
package cropper;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import service.passport.cropper.cropwindow.edge.Edge;

public class EdgePair {
    // Titan hotfix hook; when it handles a call, the original body is skipped
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Edge start;
    public Edge end;

    public EdgePair(Edge start, Edge end) {
        Interceptable interceptable = $ic;
        // When a hook is installed, the constructor arguments are packed into an InitContext so
        // the hook sees them before any field is set.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = start;
            args[1] = end;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag means the hook ran the constructor body itself through
            // invokeInitBody, so the assignments below are skipped and start and end keep their
            // default null unless the hook set them.
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.start = start;
        this.end = end;
    }
}
