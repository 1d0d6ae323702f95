/*
 * Declares a callback that receives a domain and an md5 string.
 */
package certificate;

public interface CertificateCallback {

    void onResult(String domain, String md5);
}
