/*
 * Loads VIP card data for a view. loadVipCard calls DocLibApi.fetchRecommend with the given
 * argument. A non-null result is cast to VipCardInfo.DataEntity and handed to the view's
 * fetchedEmbedData. Like the methods, both callbacks first offer the call to the static $ic
 * interceptor.
 */
package app.folder2;

import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import datalib.api.DocLibApi;
import stats2.ResultCallback;
import contract.DocListView;

public class VipCardPresenter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public DocListView view;

    public VipCardPresenter(DocListView docListView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{docListView};
            interceptable.invokeUnInit(65536, newInitContext);
            int i2 = newInitContext.flag;
            // If bit 1 of the flag is set, the interceptor's init body replaces the assignment of
            // view below, and the constructor returns early.
            if ((i2 & 1) != 0) {
                int i3 = i2 & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.view = docListView;
    }

    public void loadVipCard(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, str) == null) {
            DocLibApi.getInstance().fetchRecommend(str, new ResultCallback() {
                public static Interceptable $ic;

                @Override
                public void onError(int i2, Object obj) {
                    Interceptable interceptable = $ic;
                    // When the interceptor is unset, an error makes no call on the view.
                    if (interceptable != null) {
                        interceptable.invokeIL(1048576, this, i2, obj);
                    }
                }

                @Override
                public void onSuccess(int i2, Object obj) {
                    Interceptable interceptable = $ic;
                    // A null result is skipped. A non-null result must be a
                    // VipCardInfo.DataEntity, or the cast throws.
                    if ((interceptable == null || interceptable.invokeIL(1048577, this, i2, obj) == null) && obj != null) {
                        VipCardInfo.DataEntity dataEntity = (VipCardInfo.DataEntity) obj;
                        VipCardPresenter.this.view.fetchedEmbedData(dataEntity);
                    }
                }
            });
        }
    }
}
