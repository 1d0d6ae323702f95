/*
 * Adapts RouteParser.configureJson into a one-argument function mapping a ResponseData to an
 * Object.
 */
package creative.convert;

import app.functional.ResponseData;
import composablefunctions.UnaryFunction;

public final class ResultMapper
  implements UnaryFunction<ResponseData, Object>
{
  @Override
  public Object invoke(ResponseData paramResponseData)
  {
    return RouteParser.configureJson(paramResponseData);
  }
}
