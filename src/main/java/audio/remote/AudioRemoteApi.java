/*
 * Sends the audio-related network requests. Each public method builds a parameter object from its
 * arguments and takes the URL and the parameter map from it. It then issues getWithParams on the
 * shared HttpClientManager2 instance. The reply goes to a StatusCallback subclass built with this
 * api and the caller's ResultCallback, so results arrive through that callback rather than as
 * return values. No state is kept between calls.
 */
package audio.remote;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ResultCallback;

import app.params.AudioParams;
import app.params.CourseDetailParams;
import app.params.CourseInfoParams;
import app.params.CourseListParams;
import app.params.ShopParams;

import app.httpclient.HttpClientManager2;

public class AudioRemoteApi {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Sets nothing itself; it only gives the interceptor the chance to run invokeInitBody.
     */
    public AudioRemoteApi() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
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

    /**
     * ShopParams carries courseId, templateId and actionId; ActionResultCallback reports success
     * only when the reply's status.code is 0.
     */
    public void submitAction(String courseId, String templateId, int actionId, ResultCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLIL(1048576, this, courseId, templateId, actionId, callback) == null) {
            ShopParams params = new ShopParams(courseId, templateId, actionId);
            HttpClientManager2.getInstance().getWithParams(params.getUrl(), params.buildParams(), new ActionResultCallback(this, callback));
        }
    }

    /**
     * SimpleResultCallback applies the same status.code == 0 rule to a request built from staticId
     * alone.
     */
    public void submitSimpleAction(String staticId, ResultCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048577, this, staticId, callback) == null) {
            AudioParams params = new AudioParams(staticId);
            HttpClientManager2.getInstance().getWithParams(params.getUrl(), params.buildParams(), new SimpleResultCallback(this, callback));
        }
    }

    /**
     * The interceptor receives the arguments boxed in an Object array; the body passes page and
     * size unchanged to CourseListParams.
     */
    public void fetchAudioCatalog(String catalogId, int page, int size, ResultCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048578, this, new Object[]{catalogId, Integer.valueOf(page), Integer.valueOf(size), callback}) == null) {
            CourseListParams params = new CourseListParams(catalogId, page, size);
            HttpClientManager2.getInstance().getWithParams(params.getUrl(), params.buildParams(), new AudioCatalogCallback(this, callback));
        }
    }

    /**
     * The reply is parsed into an AudioEntity by AudioDetailCallback.
     */
    public void fetchAudioDetail(String audioId, ResultCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048579, this, audioId, callback) == null) {
            CourseDetailParams params = new CourseDetailParams(audioId);
            HttpClientManager2.getInstance().getWithParams(params.getUrl(), params.buildParams(), new AudioDetailCallback(this, callback));
        }
    }

    /**
     * CourseInfoParams is built from the same audioId, and the reply is parsed as an
     * AudioRecEntity.
     */
    public void fetchAudioRecommendations(String audioId, ResultCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048580, this, audioId, callback) == null) {
            CourseInfoParams params = new CourseInfoParams(audioId);
            HttpClientManager2.getInstance().getWithParams(params.getUrl(), params.buildParams(), new AudioRecCallback(this, callback));
        }
    }
}
