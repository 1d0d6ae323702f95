/*
 * Describes a request that removes documents from one folder, keeping a folder id and a docIds
 * string. getParams adds folderId and docIds to the NaapiRequestBase common parameters, and getUrl
 * targets naapi/folder/deletedoc on the appcp host. Each member yields to the interceptor in $ic
 * when it returns a result.
 */
package app.request.naapi;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.config3.ApiConfig;

import java.util.Map;

/**
 * 文档从文件夹删除的请求体
 */
public class DeleteDocsFromFolderRequest extends NaapiRequestBase {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String docIds;
    public String folderId;

    /**
     * The parameter order is folderId then docIds, the same order as initArgs. Two String
     * parameters side by side will swap silently if a caller passes them in the wrong order.
     */
    public DeleteDocsFromFolderRequest(String folderId, String docIds) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = folderId;
            args[1] = docIds;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.folderId = folderId;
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
        // docIds is sent as a single value; nothing here splits, joins or checks it.
        Map<String, String> commonParams = NaapiRequestBase.getCommonParams();
        commonParams.put("folderId", this.folderId);
        commonParams.put("docIds",this.docIds);
        return commonParams;
    }

    @Override
    public String getUrl() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // This path ends in '?', unlike adddoctofolders, so a query string can be appended to it
        // directly.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? ApiConfig.ApiEndpoints.appcpHost + "naapi/folder/deletedoc?" : (String) invokeV.objValue;
    }
}
