package ue;

import app.config3.ApiConfig;

/**
 * Addresses of the H5 pages the app opens, on the app's web host.
 */
public final class UrlConstants {
    private UrlConstants() {
    }

    /** The web host, without a trailing slash. */
    public static final String HOST = ApiConfig.ApiEndpoints.baseUrl.endsWith("/")
            ? ApiConfig.ApiEndpoints.baseUrl.substring(0, ApiConfig.ApiEndpoints.baseUrl.length() - 1)
            : ApiConfig.ApiEndpoints.baseUrl;

    /** The base that the find-doc tags' page paths are appended to. */
    public static final String BASE_URL = HOST;

    /** The page paths of the recommend tab, in the two forms the tag list sends. */
    public static final String RECOMMEND_PATH = ApiConfig.ApiEndpoints.homePath;
    public static final String RECOMMEND_PATH_ALT = ApiConfig.ApiEndpoints.sanHomePath;

    /** The new-content (listening) home page. */
    public static final String NEW_CONTENT_URL = HOST + "/h5-business/browse/newcontent";

    /** The question bank pages: every one of their addresses contains this. */
    public static final String SUBJECT_URL = "/h5-business/browse/tiku";
}
