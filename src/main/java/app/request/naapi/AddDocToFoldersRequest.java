/*
 * Describes a request that carries one document id together with folder ids to add it to and
 * folder ids to remove it from. getParams puts all three into the common parameters from
 * NaapiRequestBase, and getUrl points at the adddoctofolders path on the appcp host. The
 * constructor and both getters defer to the interceptor in $ic, falling back to this code when it
 * is absent or returns null.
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
 * 向文件夹请求
 */
public class AddDocToFoldersRequest extends NaapiRequestBase {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String folderIds;
    public String docId;
    public String delFolderIds;

    /**
     * When invokeUnInit sets bit 1 in the context flag, invokeInitBody runs the body with these
     * arguments and the constructor returns early, so the three fields are not assigned by this
     * code.
     */
    public AddDocToFoldersRequest(String folderIds, String docId, String delFolderIds) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            context.initArgs = args;
            args[0] = folderIds;
            args[1] = docId;
            args[2] = delFolderIds;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.folderIds = folderIds;
        this.docId = docId;
        this.delFolderIds = delFolderIds;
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
        // None of the three fields is checked for null or emptiness before it is put.
        Map<String, String> commonParams = NaapiRequestBase.getCommonParams();
        commonParams.put("folderIds", this.folderIds);
        commonParams.put("docId", this.docId);
        commonParams.put("delFolderIds",this.delFolderIds);
        return commonParams;
    }

    @Override
    public String getUrl() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // appcpHost is joined to the path with no separator, so it has to end with a slash.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? ApiConfig.ApiEndpoints.appcpHost + "naapi/folder/adddoctofolders" : (String) invokeV.objValue;
    }
}
