/*
 * Sends a NetRequest through NetHelper. send first sets the base API's common cookies on the
 * NetHelper instance when withCookies is true. It then picks a GET, JSON POST or plain POST
 * builder from the method and the jsonBody flag. Every builder sets the URL, an X-CSRF-Token
 * header from the request's token and the params, and uses backOnMain(true) before enqueueing the
 * callback.
 */
package app.request3;

import component.net.NetHelper;
import component.net.callback.NetWorkCallback;

import java.util.Map;

import service.interfaces.ServiceTransfer;

public class RequestSender {

    public static <T> void sendGet(NetRequest netRequest, NetWorkCallback<T> callback){
        NetHelper.getInstance().doGet()
                .url(netRequest.url)
                .header("X-CSRF-Token", netRequest.getToken())
                .params(netRequest.params)
                .buildEvent()
                .backOnMain(true)
                .enqueue(callback);
    }

    public static <T> void sendJsonPost(NetRequest netRequest, NetWorkCallback<T> callback){
        NetHelper.getInstance().doJsonPost()
                .url(netRequest.url)
                .header("X-CSRF-Token", netRequest.getToken())
                .params(netRequest.params)
                .buildEvent()
                .backOnMain(true)
                .enqueue(callback);
    }

    public static <T> void sendPost(NetRequest netRequest, NetWorkCallback<T> callback){
        NetHelper.getInstance().doPost()
                .url(netRequest.url)
                .header("X-CSRF-Token", netRequest.getToken())
                .params(netRequest.params)
                .buildEvent()
                .backOnMain(true)
                .enqueue(callback);
    }
    public static <T> void send(NetRequest netRequest, NetWorkCallback<T> callback){
        if (netRequest.withCookies){
            // The cookies are set before the builder is created, so they are in place when this
            // request is built.
            applyCookies();
        }
        // Matching ignores case, so "get" also goes to sendGet. Any other method, including null,
        // builds nothing and enqueues nothing, so the callback gets no result from this call.
        if ("GET".equalsIgnoreCase(netRequest.method)){
            sendGet(netRequest, callback);
        } else if ("POST".equalsIgnoreCase(netRequest.method)){
            if (netRequest.jsonBody){
                sendJsonPost(netRequest, callback);
            } else {
                sendPost(netRequest, callback);
            }
        }
    }

    public static void applyCookies() {
        Map<String, String> cookiesMap = ServiceTransfer.$().getBaseApi().getCommonCookiesMap();
        // A null or empty cookie map sets no cookies.
        if (cookiesMap != null && !cookiesMap.isEmpty()) {
            for (Map.Entry<String, String> cookie : cookiesMap.entrySet()) {
                NetHelper.getInstance().setCookie(cookie.getKey(), cookie.getValue());
            }
        }
    }
}
