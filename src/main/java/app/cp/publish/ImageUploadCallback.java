/*
 * Receives the outcome of one image upload, writes it onto the item entity, and then calls the
 * owning PublishTask's collectImages so that task can go on. State 2 marks the item uploaded and
 * state 3 marks it failed, the same two values PublishTaskManager checks.
 */
package app.cp.publish;

import app.stats3.ErrorLogger;

import com.baidu.cpcommunity.publish.entity.PublishEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ResultCallback;

public class ImageUploadCallback extends ResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PublishEntity.PublishItemEntity itemEntity;
    public PublishTask listener;

    public ImageUploadCallback(PublishEntity.PublishItemEntity itemEntity, PublishTask listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = itemEntity;
            args[1] = listener;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the interceptor reports the constructor as handled, it runs the replacement
            // body and returns, so itemEntity and listener are left unassigned here.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.itemEntity = itemEntity;
        this.listener = listener;
    }

    @Override
    public void onError(int errorCode, Object errorMsg) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, errorCode, errorMsg) == null) {
            super.onError(errorCode, errorMsg);
            this.itemEntity.state = 3;
            this.itemEntity.errorCode = errorCode;
            // String.valueOf turns a null message into the text "null" rather than failing.
            this.itemEntity.errorMsg = String.valueOf(errorMsg);
            ErrorLogger.reportFailure("path", this.itemEntity.errorCode, this.itemEntity.errorMsg);
            this.listener.collectImages();
        }
    }

    @Override
    public void onSuccess(int statusCode, Object result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, statusCode, result) == null) {
            // The string form of the result object is kept as the item's upload URL.
            this.itemEntity.localMedia.setUploadUrl(String.valueOf(result));
            this.itemEntity.state = 2;
            // Step rises through 1 and 3 in PublishImageHelper.uploadImage to 6 here.
            this.itemEntity.step = 6.0f;
            this.listener.collectImages();
        }
    }
}
