/*
 * Sends a save request built from two string arguments as a form POST through HttpClientManager2.
 * The response goes to a DataCallback, which reports to the given ResultCallback. As with the
 * other classes here, the static $ic interceptor takes over when it returns a result.
 */
package video;

import app.httpclient.HttpClientManager2;
import app.imagevideo.SaveBgmRequest;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DataRequester {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DataRequester() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix hook: a patch may replace the constructor body
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    public void requestData(final ResultCallback<Object> callback, String... strings) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, callback, strings) == null) {
            // The strings argument needs at least two elements; fewer throw
            // ArrayIndexOutOfBoundsException before any request is sent, and any elements past the
            // second are ignored.
            SaveBgmRequest saveBgmRequest = new SaveBgmRequest(strings[0], strings[1]);
            HttpClientManager2.getInstance().postForm(saveBgmRequest.getUrl(), saveBgmRequest.getParams(), new DataCallback(this, callback));
        }
    }
}
