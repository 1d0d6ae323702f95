/*
 * Implements Platform on top of OkHttp: each do method and downLoadFile return a new request
 * builder for one kind of call (GET, POST, JSON, bytes, Sula, file upload, download), while
 * cancel, setCookie and setProxy forward to the shared OkHttpUtil instance. Because a new builder
 * is created on every call, no builder is shared between requests.
 */
package component.net.platform;

import component.net.request.ByteRequest;
import component.net.request.DownLoadRequest;
import component.net.request.GetRequest;
import component.net.request.IRequestBuild;
import component.net.request.JsonRequest;
import component.net.request.MultiRequest;
import component.net.request.PostRequest;
import component.net.request.SulaRequest;
import component.net.util.OkHttpUtil;

import java.util.Map;

public class OkHttpPlatform implements Platform {

    @Override
    public void cancel(Object tag) {
        OkHttpUtil.getInstance().cancel(tag);
    }

    @Override
    public IRequestBuild doBytePost() {
        return new ByteRequest();
    }

    /**
     * These overrides narrow the return type to the concrete builder class, which Java allows as a
     * covariant override of the IRequestBuild method declared in Platform.
     */
    @Override
    public GetRequest doGet() {
        return new GetRequest();
    }

    @Override
    public IRequestBuild doJsonPost() {
        return new JsonRequest();
    }

    @Override
    public PostRequest doPost() {
        return new PostRequest();
    }

    @Override
    public IRequestBuild doSulaPost() {
        return new SulaRequest();
    }

    @Override
    public MultiRequest doUploadFile() {
        return new MultiRequest();
    }

    @Override
    public DownLoadRequest downLoadFile() {
        return new DownLoadRequest();
    }

    @Override
    public void setCookie(String key, String value) {
        OkHttpUtil.getInstance().setCookie(key, value);
    }

    @Override
    public void setProxy(Map<String, String> proxyMap) {
        OkHttpUtil.getInstance().setProxy(proxyMap);
    }
}
