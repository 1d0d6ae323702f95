/*
 * Collects URL, parameters, headers and a tag through chained setters, then turns them into an
 * OkHttp request wrapped in a dispatcher. buildEvent first runs buildHeader, which creates a fresh
 * Request.Builder and copies the headers and tag into it. It then runs the subclass's
 * buildRequest, which sets the URL and any body on that same builder, and passes the built request
 * to CommonDispatcher. The setters for bodies, files and download targets do nothing here; the
 * subclasses that use them override them.
 */
package component.net.request;

import component.net.dispatcher.CommonDispatcher;
import component.net.dispatcher.IDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 参数组装,创建一个请求体
 */

public abstract class BaseRequest<T extends BaseRequest> implements IRequestBuild {

    public String url;
    public Map<String, String> params;
    public Map<String, String> headMap;
    /**
     * Values for headers that may repeat; each list is sent in insertion order, one
     * builder.addHeader call per value.
     */
    public Map<String, List<String>> addHeadMap;
    public Object tag;
    /**
     * Created anew by buildHeader on every buildEvent, so it is null until the first build and
     * each build starts from an empty builder.
     */
    public Request.Builder builder;

    @Override
    public T url(String url) {
        this.url = url;
        return (T) this;
    }


    @Override
    public T param(String key, String value) {
        if (params == null) {
            params = new HashMap<>();
        }
        // A repeated key overwrites the earlier value; HashMap keeps no insertion order, so query
        // and form fields may come out in any order.
        params.put(key, value);
        return (T) this;
    }

    @Override
    public T params(Map<String, String> map) {
        // A null map is ignored and leaves any existing params in place.
        if (map != null) {
            if (params == null) {
                params = new HashMap<>();
            }
            params.putAll(map);
        }
        return (T) this;
    }

    @Override
    public T header(String key, String value) {
        if (headMap == null) {
            headMap = new HashMap<>();
        }
        // Setting the same name twice keeps only the last value; addHeader is the way to send
        // several.
        headMap.put(key, value);
        return (T) this;
    }

    @Override
    public T addHeader(String key, String value) {
        if (addHeadMap == null) {
            addHeadMap = new HashMap<>();
        }
        // A key that is present but holds a null list cannot be appended to, so it is reported as
        // an assembly error.
        if (addHeadMap.containsKey(key)) {
            List<String> list = addHeadMap.get(key);
            if (null == list) {
                throw new RuntimeException("参数组装错误");
            }
            list.add(value);
            addHeadMap.put(key, list);
        } else {
            List<String> list = new ArrayList<>();
            list.add(value);
            addHeadMap.put(key, list);
        }
        return (T) this;
    }

    @Override
    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    @Override
    public T addFile(Mapper<String, String, String> mapper) {
        return (T) this;
    }

    @Override
    public T byteContent(byte[] bytes) {
        return (T) this;
    }

    @Override
    public T json(String content) {
        return (T) this;
    }

    @Override
    public T dir(String path) {
        return (T) this;
    }

    @Override
    public T fileName(String fileName) {
        return (T) this;
    }

    @Override
    public IDispatcher buildEvent() {
        buildHeader();
        // Order matters: buildRequest writes into the builder that buildHeader has just created,
        // so it cannot run first.
        buildRequest();
        return new CommonDispatcher(builder.build());
    }

    public void buildHeader() {
        builder = new Request.Builder();
        if (null != headMap) {
            for (Iterator<Map.Entry<String, String>> iterator = headMap.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<String, String> header = iterator.next();
                // header() replaces any earlier value of that name on the builder.
                builder.header(header.getKey(), header.getValue());
            }
        }
        if (null != addHeadMap) {
            // Applied after headMap, so a name set both ways, e.g. header("A","1") then
            // addHeader("A","2"), reaches the request as both A: 1 and A: 2.
            for (Iterator<Map.Entry<String, List<String>>> iterator = addHeadMap.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<String, List<String>> heads = iterator.next();
                for (String value : heads.getValue()) {
                    builder.addHeader(heads.getKey(), value);
                }
            }
        }
        if (null != tag) {
            builder.tag(tag);
        }
    }


    /**
     * Sets the URL and method or body on builder; each subclass throws if url is null.
     */
    public abstract void buildRequest();
}
