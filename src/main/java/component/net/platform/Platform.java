/*
 * Network backend contract: factory methods that each return a request builder for one call type,
 * plus cancel by tag and cookie and proxy setters.
 */
package component.net.platform;

import component.net.request.IRequestBuild;

import java.util.Map;

public interface Platform {
    void cancel(Object tag);

    IRequestBuild doBytePost();

    IRequestBuild doGet();

    IRequestBuild doJsonPost();

    IRequestBuild doPost();

    IRequestBuild doSulaPost();

    IRequestBuild doUploadFile();

    IRequestBuild downLoadFile();

    void setCookie(String key, String value);

    void setProxy(Map<String, String> proxyMap);
}
