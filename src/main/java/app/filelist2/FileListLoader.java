/*
 * Requests one page of the file list: PagedRequest builds the URL and query parameters, and
 * FileListCallback parses the reply for the caller.
 */
package app.filelist2;

import app.api3.PagedRequest;

import app.httpclient.HttpClientManager2;

import stats2.ResultCallback;

public class FileListLoader {

    public void loadFileList(int pageNo, int pageSize, ResultCallback callback) {
        PagedRequest request = new PagedRequest(pageNo, pageSize);

        HttpClientManager2.getInstance()
                .getWithParams(request.getUrl(), request.getParams(), new FileListCallback(this, callback));
    }
}
