/*
 * Implements EventListener.c_2 by mapping an ImageRequest to an EventListener through the static
 * EventListener.c_2.a, after the static interceptor has had a chance to return its own listener.
 */
package coil3;

import coil3.request.ImageRequest;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class j_2 implements EventListener.c_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final EventListener c(ImageRequest request){
        // A hotfix patch may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, request);
            if (result != null) {
                // Unchecked cast: a non-null result that is not an EventListener throws
                // ClassCastException.
                return (EventListener) result.objValue;
            }
        }
        return EventListener.c_2.a(request);
    }

}
