/*
 * Assigns stable integer indexes to objects in order of first appearance (0, 1, 2 and so on) and
 * returns the existing index for an object seen before.
 */
package indexmap;

import android.util.SparseArray;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class IndexMap {
	public static Interceptable $ic;
	public transient FieldHolder $fh;

	public SparseArray<Object> values;

	public IndexMap() {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext context = TitanRuntime.newInitContext();
			interceptable.invokeUnInit(65536, context);
			int flag = context.flag;
			if ((flag & 1) != 0) {
				context.thisArg = this;
				interceptable.invokeInitBody(65536, context);
				return;
			}
		}
		values = new SparseArray<>();
	}

	public int indexOf(Object value) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeL(1048576, this, value);
			if (result != null) {
				return result.intValue;
			}
		}

		// indexOfValue matches by reference and returns an array position. Keys are always 0 to
		// size-1 in order, so that position equals the key. Example: after indexOf(a) and
		// indexOf(b), a second indexOf(b) finds position 1.
		int index = values.indexOfValue(value);
		if (index == -1) {
			index = values.size();
			values.put(index, value);
		}
		return index;
	}
}
