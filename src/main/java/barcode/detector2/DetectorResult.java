/*
 * Holds the outcome of a detection: the bit matrix the points refer to and the list of eight-slot
 * corner arrays, which the two getters hand back unchanged.
 */
package barcode.detector2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import java.util.List;

public final class DetectorResult {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BitMatrix bitMatrix;
    public List<ResultPoint[]> points;

    /**
     * Stores both references as given, with no copy. When the interceptor sets bit 0 of the flag,
     * the constructor returns after invokeInitBody and before these assignments, so on that path
     * the fields are not set here.
     */
    public DetectorResult(BitMatrix bitMatrix, List<ResultPoint[]> list) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[2];
            newInitContext.initArgs = objArr;
            objArr[0] = bitMatrix;
            objArr[1] = list;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.bitMatrix = bitMatrix;
        this.points = list;
    }

    /**
     * Both getters return the stored reference directly unless the interceptor supplies a value.
     */
    public BitMatrix getBits() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (BitMatrix) invokeV.objValue;
        }
        return this.bitMatrix;
    }

    public List<ResultPoint[]> getPoints() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return (List) invokeV.objValue;
        }
        return this.points;
    }
}
