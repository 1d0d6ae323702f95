/*
 * Receives the outcome of a document-collect request and turns it into a short toast shown on the
 * app context. onSuccess and onFailed each first ask MagiRain whether to run a replacement body.
 * Otherwise they forward to showCollectResult or showCollectFailure, which first give the static
 * $ic hook a chance to handle the call and then repeat the MagiRain check. Without interception,
 * any failure shows the failure toast, while a success payload shows a toast only when its status
 * code is 0.
 */
package com.baidu.chengpian.mydocument.online.presenter;

import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.toolkit.utils.toast.WenkuToast;

import account.AccountManager;

public class CollectCallback implements IBasicDataLoadListener {
    /**
     * Static hook shared by all instances; while it is null, the constructor and both show methods
     * go straight to their normal path.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public RecentReadPresenter.RecentReadClickListener clickListener;

    @Override // com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener
    public void onFailed(int code, Object object) {
        // The failure payload is cast to String before it is forwarded, so a payload that is not a
        // String throws ClassCastException, while null passes the cast.
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(code), object}, "com/baidu/chengpian/mydocument/online/presenter/RecentReadPresenter$RecentReadClickListener$1", "onFailed", "V", "ILjava/lang/Object;")) {
            MagiRain.doElseIfBody();
        } else {
            showCollectFailure(code, (String) object);
        }
    }

    @Override // com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener
    public void onSuccess(Object object) {
        if (MagiRain.interceptMethod(this, new Object[]{object}, "com/baidu/chengpian/mydocument/online/presenter/RecentReadPresenter$RecentReadClickListener$1", "onSuccess", "V", "Ljava/lang/Object;")) {
            MagiRain.doElseIfBody();
        } else {
            // A null payload passes this cast but then throws NullPointerException when
            // showCollectResult reads result.mStatus.
            showCollectResult((BasicErrorModel) object);
        }
    }

    public CollectCallback(RecentReadPresenter.RecentReadClickListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{listener};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // When the hook sets bit 1 of the flag, invokeInitBody is called instead and the
            // return skips the assignment below, so clickListener keeps its default null.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.clickListener = listener;
    }

    public void showCollectFailure(int failedCode, String failedString) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, failedCode, failedString) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(failedCode), failedString}, "com/baidu/chengpian/mydocument/online/presenter/RecentReadPresenter$RecentReadClickListener$1", "onFailed", "V", "ILjava/lang/String;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The message is fixed: neither failedCode nor failedString changes what the user
            // sees.
            WenkuToast.showShort(AccountManager.getInstance().getAppProvider().getAppContext(), "文档收藏失败");
        }
    }

    public void showCollectResult(BasicErrorModel result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, result) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{result}, "com/baidu/chengpian/mydocument/online/presenter/RecentReadPresenter$RecentReadClickListener$1", "onSuccess", "V", "Lcom/baidu/chengpian/uniformcomponent/model/BasicErrorModel;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Only status code 0 shows the success toast; any other code returns silently, so a
            // result with mCode 1 leaves the screen unchanged.
            switch (result.mStatus.mCode) {
                case 0:
                    WenkuToast.showShort(AccountManager.getInstance().getAppProvider().getAppContext(), "文档收藏成功");
                    return;
                default:
                    return;
            }
        }
    }
}
