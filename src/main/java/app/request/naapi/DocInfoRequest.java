/*
 * Builds a document-info request. One of two constructors sets docId, requestType and dumpPan,
 * while token and wapFromType are public fields a caller may set afterwards. In the default body,
 * getParams always sends doc_id, newdisplay=1 and request_type, adds wap_from_type, token and
 * dump_pan only when set, then passes the map to putChannelKey. The URL is appcpHost plus
 * docDownloadCopywriterPath.
 */
package app.request.naapi;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.config3.ApiConfig;

import java.util.Map;

public class DocInfoRequest extends NaapiRequestBase {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String docId;
    public String token;
    public String wapFromType;
    public boolean dumpPan;
    public int requestType;

    /**
     * This form fixes requestType at 0 and reports id 65536 to the interceptor; the three-argument
     * form reports 65537, so the two can be told apart.
     */
    public DocInfoRequest(String docId, boolean dumpPan) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = docId;
            args[1] = dumpPan;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.requestType = 0;
        this.docId = docId;
        this.dumpPan = dumpPan;
    }

    public DocInfoRequest(String docId, boolean dumpPan, int requestType) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            context.initArgs = args;
            args[0] = docId;
            args[1] = dumpPan;
            args[2] = requestType;
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        // Both constructors assign the same three fields; token and wapFromType start as null in
        // either case.
        this.docId = docId;
        this.requestType = requestType;
        this.dumpPan = dumpPan;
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
        commonParams.put("doc_id", this.docId);
        commonParams.put("newdisplay", "1");
        // The number goes out as text, for example 0 becomes "0", so this key is present even for
        // the default type.
        commonParams.put("request_type", String.valueOf(this.requestType));
        // TextUtils.isEmpty is true for both null and "", so an unset or blank value leaves the
        // key out rather than sending an empty string.
        if (!TextUtils.isEmpty(this.wapFromType)) {
            commonParams.put("wap_from_type", this.wapFromType);
        }
        if (!TextUtils.isEmpty(this.token)) {
            commonParams.put("token", this.token);
        }
        // dump_pan is sent only as "1"; when dumpPan is false, the key is left out rather than
        // sent as "0".
        if (this.dumpPan) {
            commonParams.put("dump_pan", "1");
        }
        // putChannelKey receives the map only after all of this request's keys are in place.
        putChannelKey(commonParams);
        return commonParams;
    }

    @Override
    public String getUrl() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.docDownloadCopywriterPath : (String) invokeV.objValue;
    }
}
