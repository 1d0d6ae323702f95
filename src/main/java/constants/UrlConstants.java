package constants;

import app.config3.ApiConfig;

/**
 * The server addresses of the document download requests: the host, the paths and the parameter
 * forms that the request actions put together.
 */
public final class UrlConstants {
    private UrlConstants() {
    }

    /** The API host, ending in "/". */
    public static final String SERVER_HOST = ApiConfig.ApiEndpoints.baseUrl.endsWith("/")
            ? ApiConfig.ApiEndpoints.baseUrl : ApiConfig.ApiEndpoints.baseUrl + "/";

    /** Put between a path and its parameters. */
    public static final String QUERY_PREFIX = "?";
    /** Put between a request's own parameters and the common ones. */
    public static final String COMMON_PARAMS_PREFIX = "&";

    /** The document view (content pages) path, ending in "?". */
    public static final String DOC_VIEW_PATH = ApiConfig.ApiEndpoints.docViewPath;
    /** The document info address, ending in "?". */
    public static final String DOC_INFO_URL = SERVER_HOST + ApiConfig.ApiEndpoints.docBriefInfoPath;

    /** The transfer (save a shared document) paths, without the "?". */
    public static final String TRANSFER_PATH = "naapi/doc/transfer";
    public static final String CHANNEL_TRANSFER_PATH = "naapi/doc/channeltransfer";
    public static final String ONLINE_WK_TRANSFER_PATH = "naapi/doc/onlinetransfer";

    /** doc_id and sign; the form with a channel puts the channel first. */
    public static final String SIGNATURE_PARAMS_FORMAT = ApiConfig.ApiEndpoints.docSignFormat;
    public static final String CHANNEL_PARAMS_FORMAT = ApiConfig.ApiEndpoints.channelDocSignFormat;
    /** doc_id and sign, ending in "&" so the common parameters can follow. */
    public static final String ONLINE_WK_PARAMS_FORMAT = ApiConfig.ApiEndpoints.docSignAmpFormat;
}
