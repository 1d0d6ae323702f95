/*
 * Adds a parameter name and its values to a shared Ktor URLBuilder's encoded parameters, exposed
 * as a two-argument function that returns Unit.
 */
package app.http.calls;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

import java.util.List;

public final class ParamJoiner implements BinaryFunction {
  public static Interceptable $ic;
  
  public transient FieldHolder $fh;
  
  /**
   * The builder is mutated in place by every call, so all calls on one instance accumulate into
   * the same URL.
   */
  public final io.ktor.http.URLBuilder codec;
  
  public ParamJoiner(io.ktor.http.URLBuilder codec) {
    this.codec = codec;
  }
  
  @Override
  public final Object invoke(Object name, Object values) {
    Interceptable interceptable = $ic;
    // A non-null hook result is returned and nothing is appended.
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(1048576, this, name, values);
      if (result != null) {
        return result.objValue;
      }
    }
    // appendAll adds rather than replaces, so invoke("q", ["a","b"]) after an earlier "q" value
    // leaves three values under "q"; name must be a String and values a List, or a cast fails.
    this.codec.getEncodedParameters().appendAll((String)name, (List)values);
    return kotlin.Unit.INSTANCE;
  }
}
