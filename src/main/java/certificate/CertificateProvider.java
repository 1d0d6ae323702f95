/*
 * Supplies the CertificateCallback instance through create, which is marked @Inject. The default
 * callback it returns ignores every domain and md5 it receives.
 */
package certificate;

import com.baidu.pyramid.annotation.Autowired;
import com.baidu.pyramid.annotation.Inject;

@Autowired
public class CertificateProvider {
    @Inject
    public static CertificateCallback create() {
        return new DefaultCertificateCallback();
    }

    public static class DefaultCertificateCallback implements CertificateCallback {
        @Override
        public void onResult(String domain, String md5) {
            // do nothing.
        }
    }
}
