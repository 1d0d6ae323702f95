/*
 * Finishes the ID-photo flow once the back image has been Base64-encoded. It stores that string in
 * the model held by the FrontImageListener it was built with. It then reports the model as JSON
 * with code 0 to the invoker callback reached through front.router, and finally deletes both photo
 * files. All the state it touches belongs to that FrontImageListener, which creates it right after
 * storing the front image's string, so the reported JSON carries both sides.
 */
package com.baidu.wallet.lightapp.business;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.lightapp.business.datamodel.LightAppCallIDPhotoModel;
import com.baidu.wallet.utils.ImageBase64Utils;

import java.io.File;

public class BackImageListener implements ImageBase64Utils.ImageBase64Listener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FrontImageListener front;

    public BackImageListener(FrontImageListener frontImageListener) {
        // When a Titan interceptor is installed and sets bit 1 of the flag, invokeInitBody handles
        // construction instead, and front is not assigned here.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{frontImageListener};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.front = frontImageListener;
    }

    @Override // com.baidu.wallet.utils.ImageBase64Utils.ImageBase64Listener
    public void onBase64Result(String str) {
        Interceptable interceptable = $ic;
        // The body runs only when no interceptor is installed or invokeL returns null; a non-null
        // return replaces it.
        if (interceptable == null || interceptable.invokeL(1048576, this, str) == null) {
            LightAppCallIDPhotoModel lightAppCallIDPhotoModel = this.front.model;
            lightAppCallIDPhotoModel.cnt.back = str;
            // The result is sent before any file is removed, so the deletions below cannot change
            // what the caller receives.
            this.front.router.callback.onResult(0, lightAppCallIDPhotoModel.toJson());
            // A null path is skipped. Each file is deleted in its own try block, so a failure on
            // the first still lets the second be attempted; errors are only printed.
            try {
                if (this.front.pic1 != null) {
                    File file = new File(this.front.pic1);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            try {
                if (this.front.pic2 != null) {
                    File file2 = new File(this.front.pic2);
                    if (file2.exists()) {
                        file2.delete();
                    }
                }
            } catch (Throwable th2) {
                th2.printStackTrace();
            }
        }
    }
}
