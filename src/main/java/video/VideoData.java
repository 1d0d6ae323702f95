/*
 * Issues the video request. requestPlayer builds a GetVideoRequest from two strings, sends it as a
 * GET with query parameters through HttpClientManager2, and hands the reply to a PlayerCallback
 * that reports to the caller's ResultCallback. The constructor also fills m3u8Url and responseJson
 * with fixed string values.
 */
package video;

import app.httpclient.HttpClientManager2;
import app.imagevideo.GetVideoRequest;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class VideoData {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String m3u8Url;
    public String responseJson;

    public VideoData() {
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
        // Both fields get their values only when the constructor body runs here; if the
        // interceptor sets the flag's lowest bit, it runs the body instead and these assignments
        // are skipped.
        this.m3u8Url = "https://media.example/video/interface/tokenkey/videoworks/mda-kcnn2ivuwu0784ap/wkvideo_flow/wkHls1080p/74710-64151-fa72711a49f503565dde29af03532914.s.m3u8";
        // A JSON literal with a status object (code, msg, sLogid) and a data object. The data
        // object holds owner and document fields, a videoData section with cover, video and
        // background-music entries in bgmList, and an editData task id. This class never parses
        // it.
        this.responseJson = "{\n  \"status\": {\n    \"code\": 70,\n    \"msg\": \"et sint\",\n    \"sLogid\": \"53\"\n  },\n  \"data\": {\n    \"status\": 5,\n    \"isOwner\": 1,\n    \"docId\": \"fa5a83c4bb4cf7ec4afed06c\",\n    \"videoData\": {\n      \"isSupportLanscape\": false,\n       \"cover\": \"https://cdn.example/v1/na/2023app/image_test_bg-1720091986057.png\",\n      \"videoUrl\": \"https://cdn.example/v1/images/NA/test-1719551287547.mp4\",\n      \"videoWithBgmUrl\": \"https://cdn.example/v1/images/NA/test-1719551287547.mp4\",\n      \"bgmList\": [\n        {\n          \"bgmUrl\": \"https://media.example/video/interface/tokenkey/videoworks/mda-kghjqd97brjigjjj/wkaudio_flow/mp3/78705-51176-a60632a76f4819542ac3f12e755be1e8.mp3?video_id=99551cb91a37f111f1855b3c\",\n      \"bgmId\": 12,\n          \"bgmName\": \"测试音频test1\"\n        }\n        ,\n        {\n          \"bgmUrl\": \"https://media.example/video/interface/tokenkey/videoworks/mda-kghjm598z5z28yrp/wkaudio_flow/mp3/78705-51231-2d5498214e4e9407420a0b4979718717.mp3?video_id=5c28f38583d049649b66583c\",\n      \"bgmId\": 13,\n          \"bgmName\": \"测试音频test2\"\n        }\n        ,\n        {\n          \"bgmUrl\": \"https://cdn.example/v1/na/H5/demoVideo/working%20on-1720061858882.mp3\",\n      \"bgmId\": 14,\n          \"bgmName\": \"测试音频test31\"\n        }\n        ,\n        {\n          \"bgmUrl\": \"https://cdn.example/v1/na/H5/demoVideo/travel-1720061858377.mp3\",\n      \"bgmId\": 15,\n          \"bgmName\": \"测试音频test32\"\n        }\n        ,\n        {\n          \"bgmUrl\": \"https://cdn.example/v1/na/H5/demoVideo/this%20is%20my%20city-1720061857559.mp3\",\n      \"bgmId\": 16,\n          \"bgmName\": \"测试音频test33\"\n        }\n        ,\n        {\n          \"bgmUrl\": \"https://cdn.example/v1/na/H5/demoVideo/Slow%20Ball-1720061856802.mp3\",\n      \"bgmId\": 17,\n          \"bgmName\": \"测试音频test34\"\n        }\n        ,\n        {\n          \"bgmUrl\": \"https://cdn.example/v1/na/H5/demoVideo/share%20my%20life-1720061856020.mp3\",\n      \"bgmId\": 18,\n          \"bgmName\": \"测试音频test35\"\n        }\n        ,\n        {\n          \"bgmUrl\": \"https://media.example/video/interface/tokenkey/videoworks/mda-kghjkweiskv8rdu7/wkaudio_flow/mp3/78705-51232-ffd5c01ad3ca0bb6541220e339adfc0c.mp3?video_id=5fbc81d049649b6648d7473c\",\n      \"bgmId\": 19,\n          \"bgmName\": \"测试音频test3\"\n        }\n      ]\n    },\n    \"editData\": {\n      \"taskId\": \"80\"\n    }\n  }\n}";
    }

    public void requestPlayer(final ResultCallback<Object> resultCallback, String... strings) {
        Interceptable interceptable = $ic;
        // When the interceptor returns a non-null result, no request is sent at all.
        if (interceptable == null || interceptable.invokeLL(1048576, this, resultCallback, strings) == null) {
            // The strings argument must hold at least two elements, which are passed by position
            // to GetVideoRequest; fewer throw before sending, and extra elements are ignored.
            GetVideoRequest getVideoRequest = new GetVideoRequest(strings[0], strings[1]);
            // requestPlayer returns nothing; the outcome reaches the caller only through
            // resultCallback, by way of PlayerCallback's onResult or onError.
            HttpClientManager2.getInstance().getWithParams(getVideoRequest.getUrl(), getVideoRequest.getParams(), new PlayerCallback(this, resultCallback));
        }
    }
}
