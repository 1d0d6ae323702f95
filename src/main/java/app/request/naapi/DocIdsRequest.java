/*
 * Wraps one docIds string and sends it as doc_ids with the NaapiRequestBase common parameters to
 * appcpHost plus batchAddDocsPath. Its parameters are built the same way as in DocIdsBatchRequest.
 * Each member yields to the interceptor in $ic when that returns a result.
 */
package app.request.naapi;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.config3.ApiConfig;

import java.util.Map;

public class DocIdsRequest extends NaapiRequestBase {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String docIds;

    /**
     * If the interceptor runs the constructor body through invokeInitBody, the early return leaves
     * docIds unassigned by this code.
     */
    public DocIdsRequest(String docIds) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = docIds;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.docIds = docIds;
    }

    @Override
    public Map<String, String> getParams() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (Map) invokeV.objValue;
            }
        }
        Map<String, String> commonParams = NaapiRequestBase.getCommonParams();
        // The value is put without a null or empty check, so whatever the caller passed is what
        // goes out.
        commonParams.put("doc_ids", this.docIds);
        return commonParams;
    }

    @Override
    public String getUrl() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // appcpHost and batchAddDocsPath are read on each call and joined with no separator added.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.batchAddDocsPath : (String) invokeV.objValue;
    }
}
