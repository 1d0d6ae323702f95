/*
 * Builds a PagedRequest from the document type, file type and source, and sends it as a GET
 * through the shared HttpClientManager2. ConvertDocCallback handles the response and gives
 * listener the parsed item or null.
 */
package app.convert;

import app.api3.PagedRequest;

import app.httpclient.HttpClientManager2;

import stats2.ResultCallback;

/**
 * AI来源文档相关
 */
public class ConvertDocLoader {

    public ConvertDocLoader() {
    }

    public void fetchConvertDoc(int docType, int fileType, String fromSource, ResultCallback listener) {
        PagedRequest request = new PagedRequest(docType, fileType, fromSource);
        HttpClientManager2 client = HttpClientManager2.getInstance();
        client.getWithParams(request.getUrl(), request.getParams(), new ConvertDocCallback(this, listener));

    }
}
