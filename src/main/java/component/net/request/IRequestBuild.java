/*
 * Declares the chainable setters shared by every request type, plus buildEvent, which turns the
 * collected settings into an IDispatcher; BaseRequest narrows each return type to the concrete
 * subclass.
 */
package component.net.request;

import component.net.dispatcher.IDispatcher;

import java.util.Map;

public interface IRequestBuild {
    IRequestBuild url(String url);

    IRequestBuild param(String name, String value);

    IRequestBuild params(Map<String, String> map);

    IRequestBuild header(String key, String value);

    IRequestBuild addHeader(String key, String value);

    IRequestBuild tag(Object tag);

    IRequestBuild addFile(Mapper<String, String, String> mapper);

    IRequestBuild byteContent(byte[] bytes);

    IRequestBuild json(String content);

    IRequestBuild dir(String path);

    IRequestBuild fileName(String fileName);

    IDispatcher buildEvent();
}
