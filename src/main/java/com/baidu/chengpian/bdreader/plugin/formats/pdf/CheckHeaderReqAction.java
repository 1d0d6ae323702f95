/*
 * Builds the request for a document download whose query carries an extra nodata flag on top of
 * the parameters from DocContentReqAction. The public constructor calls interceptInit first. If
 * the Titan interceptor claims construction, the private constructor takes every super argument
 * from its context and hands the body to the interceptor. Otherwise it uses the given values and
 * sets pdt and mNodata itself. buildRequestParams offers the call to the Titan interceptor, then
 * to MagiRain, and only then appends nodata to the base parameters.
 */
package com.baidu.chengpian.bdreader.plugin.formats.pdf;

import com.baidu.chengpian.base.net.download.DocContentReqAction;
import com.baidu.chengpian.base.net.download.model.DownloadFileType;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class CheckHeaderReqAction extends DocContentReqAction {

    public static Interceptable $ic;

    public static final long serialVersionUID = 6661584104155745332L;

    public transient FieldHolder $fh;

    /**
     * Sent as nodata=1 when true and nodata=0 when false; it is assigned only on the constructor
     * path the interceptor does not claim.
     */
    public boolean mNodata;

    public CheckHeaderReqAction(String docId, String docUrl, String savePath, String bdussBstoken,
                                int shardGroupIndex, int startFrameIndex, int endFrameIndex,
                                boolean nodata) {
        // interceptInit runs as an argument of this(...) because a constructor must start with
        // that call, so the decision is made before the superclass is built.
        this(interceptInit(docId, docUrl, savePath, bdussBstoken, shardGroupIndex, startFrameIndex,
                endFrameIndex, nodata), docId, docUrl, savePath, bdussBstoken, shardGroupIndex,
                startFrameIndex, endFrameIndex, nodata);
    }

    /**
     * A non-null context means the Titan interceptor takes over construction and supplies
     * the arguments for the super constructor.
     */
    private CheckHeaderReqAction(InitContext context, String docId, String docUrl, String savePath,
                                 String bdussBstoken, int shardGroupIndex, int startFrameIndex,
                                 int endFrameIndex, boolean nodata) {
        // Without a context, nodata is not passed up, the file type is fixed to ORIGINAL and the
        // last argument to 0; with a context, all nine values come from callArgs.
        super(context != null ? (String) context.callArgs[0] : docId,
                context != null ? (String) context.callArgs[1] : docUrl,
                context != null ? (String) context.callArgs[2] : savePath,
                context != null ? (String) context.callArgs[3] : bdussBstoken,
                context != null ? (Integer) context.callArgs[4] : shardGroupIndex,
                context != null ? (Integer) context.callArgs[5] : startFrameIndex,
                context != null ? (Integer) context.callArgs[6] : endFrameIndex,
                context != null ? (DownloadFileType) context.callArgs[7] : DownloadFileType.ORIGINAL,
                context != null ? (Integer) context.callArgs[8] : 0);
        // The early return leaves pdt and mNodata to whatever the interceptor's init body sets.
        if (context != null) {
            context.thisArg = this;
            $ic.invokeInitBody(65536, context);
            return;
        }
        this.pdt = 2;
        this.mNodata = nodata;
    }

    /**
     * Asks the Titan interceptor whether it handles construction; returns its context if so, else null.
     */
    private static InitContext interceptInit(String docId, String docUrl, String savePath, String bdussBstoken,
                                             int shardGroupIndex, int startFrameIndex, int endFrameIndex,
                                             boolean nodata) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // The eight constructor arguments go in declaration order, with the ints and the
            // boolean boxed.
            Object[] initArgs = new Object[8];
            context.initArgs = initArgs;
            initArgs[0] = docId;
            initArgs[1] = docUrl;
            initArgs[2] = savePath;
            initArgs[3] = bdussBstoken;
            initArgs[4] = shardGroupIndex;
            initArgs[5] = startFrameIndex;
            initArgs[6] = endFrameIndex;
            initArgs[7] = nodata;
            interceptable.invokeUnInit(65536, context);
            // Only bit 1 of flag claims construction; with it clear, returning null sends the
            // caller down the normal path.
            if ((context.flag & 1) != 0) {
                return context;
            }
        }
        return null;
    }

    @Override
    public String buildRequestParams() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            // A non-null result replaces the whole method, and its objValue is returned as the
            // parameter string.
            if (result != null) {
                return (String) result.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/bdreader/plugin/formats/pdf/CheckHeaderReqAction",
                "buildRequestParams", "Ljava/lang/String;", "")) {
            return (String) MagiRain.doReturnElseIfBody();
        }
        // With mNodata true and a base string of a=1, the result is a=1&nodata=1.
        StringBuilder stringBuilder = new StringBuilder(super.buildRequestParams());
        stringBuilder.append("&nodata=").append(String.valueOf(mNodata ? 1 : 0));
        return stringBuilder.toString();
    }
}
