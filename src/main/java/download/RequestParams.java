package download;

/**
 * Options of a package download: the folder the files are saved in.
 */
public class RequestParams {
    public String savePath;
}
