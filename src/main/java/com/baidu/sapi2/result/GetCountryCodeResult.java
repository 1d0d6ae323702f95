/*
 * Collects errno, errmsg and a list of CountryBean entries, and serializes them back into one
 * JSONObject. toJson nests each bean's own toJson output, in list order, under "country". As in
 * the other results, toJson returns the interceptor's value instead whenever $ic supplies one.
 */
package com.baidu.sapi2.result;

import com.baidu.sapi2.utils.Log;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetCountryCodeResult extends SapiResult {
    public static Interceptable $ic;
    public static final String CH_INNER_CODE = "0086";
    public transient FieldHolder $fh;
    public int errno;
    public String errmsg;
    public List<CountryBean> country;

    public GetCountryCodeResult() {
        super();
        // The list is created before the interceptor check, so even an intercepted constructor
        // leaves country non-null and toJson can loop without a null test.
        country = new ArrayList<CountryBean>();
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

    public JSONObject toJson() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (JSONObject) result.objValue;
            }
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("errno", errno);
            // JSONObject.put with a null value removes the key, so a null errmsg leaves "errmsg"
            // out of the output entirely.
            obj.put("errmsg", errmsg);
            JSONArray array = new JSONArray();
            // A null element in country throws here, and the catch below turns that into a null
            // return.
            for (CountryBean countryBean : country) {
                array.put(countryBean.toJson());
            }
            obj.put("country", array);
        } catch (Throwable e) {
            Log.e(e);
            return null;
        }
        return obj;
    }
}
