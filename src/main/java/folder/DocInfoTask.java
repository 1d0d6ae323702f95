/*
 * Parses a document basic-info JSON reply with fastjson and, on status code 0, asks the folder
 * view to show a continue-reading tip for the parsed data. It keeps the callback, the raw JSON and
 * the result code given at construction. The callback supplies both the manager used for the view
 * lookup and the failure path.
 */
package folder;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.bean.SimpleDocInfoEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DocInfoTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public DocInfoCallback callback;
    public int code;
    public String json;

    public DocInfoTask(DocInfoCallback docInfoCallback, String response, int resultCode) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{docInfoCallback, response, resultCode};
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.callback = docInfoCallback;
        this.json = response;
        this.code = resultCode;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            try {
                SimpleDocInfoEntity simpleDocInfoEntity = JSON.parseObject(this.json, SimpleDocInfoEntity.class);
                // A reply that parses to null or lacks a status block goes to the callback's
                // onFailure with the original code and an empty message. A status with a non-zero
                // code does nothing at all.
                if (simpleDocInfoEntity == null || simpleDocInfoEntity.status == null) {
                    this.callback.onFailure(this.code, "");
                } else if (simpleDocInfoEntity.status.code.intValue() == 0) {
                    if (FolderManager.getView(this.callback.manager) != null) {
                        FolderManager.getView(this.callback.manager).showContinueReadTip(simpleDocInfoEntity.data);
                    }
                }
            } catch (Exception e) {
                // Any parse or field-access exception is only printed, so the view gets no call in
                // that case.
                e.printStackTrace();
            }
        }
    }
}
