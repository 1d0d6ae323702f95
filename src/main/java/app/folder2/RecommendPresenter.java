/*
 * Fetches a recommendation list for a view and reports the outcome through DocListView.
 * loadRecommend calls requestRecommend with its one argument and empty strings for the other
 * three. requestRecommend passes all four to the action handler from ServiceRegistry, then sends
 * its callback's result to onRecommendLoadFail or fetchedRecommendData. Each of these methods and
 * callbacks first offers the call to the static $ic interceptor and skips its body when that
 * returns a non-null result.
 */
package app.folder2;

import com.baidu.datalib.list.entity.RecommendResponse;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import app.account.ServiceRegistry;
import stats2.ResultCallback;
import contract.DocListView;

public class RecommendPresenter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public DocListView view;

    public RecommendPresenter(DocListView docListView) {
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

    public void loadRecommend(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, str) == null) {
            // The three empty strings fill the extra request parameters that only requestRecommend
            // accepts.
            requestRecommend(str, "", "", "");
        }
    }

    public void requestRecommend(String str, String str2, String str3, String str4) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLLL(1048577, this, str, str2, str3, str4) == null) {
            ServiceRegistry.getInstance().getActionHandler().fetchRecommendList(str, str2, str3, str4, new ResultCallback() {
                public static Interceptable $ic;

                @Override
                public void onError(int code, Object data) {
                    Interceptable interceptable = $ic;
                    if (interceptable == null || interceptable.invokeIL(1048576, this, code, data) == null) {
                        // Any error code leads to the same failure call, and the data argument is
                        // not passed on.
                        RecommendPresenter.this.view.onRecommendLoadFail();
                    }
                }

                @Override
                public void onSuccess(int code, Object result) {
                    Interceptable interceptable = $ic;
                    // A null result is ignored, so the view hears neither success nor failure. A
                    // non-null result must be a RecommendResponse.Data, or the cast throws.
                    if ((interceptable == null || interceptable.invokeIL(1048577, this, code, result) == null) && result != null) {
                        RecommendResponse.Data data = (RecommendResponse.Data) result;
                        RecommendPresenter.this.view.fetchedRecommendData(data);
                    }
                }
            });
        }
    }
}
