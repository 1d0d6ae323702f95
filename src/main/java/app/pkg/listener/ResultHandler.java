/*
 * Callbacks receiving a PackageRequest, an ErrorInfo result, or a FetchResult event.
 */
package app.pkg.listener;

import model.ErrorInfo;
import model.FetchResult;
import model.PackageRequest;

public interface ResultHandler {
    void onRequest(PackageRequest packageRequest);
    void onResult(ErrorInfo errorInfo);
    void onEvent(FetchResult fetchResult);
}
