/*
 * Checks server certificate chains in two steps. First it removes one extension identifier from
 * the critical-extension set each certificate reports. Then, for a chain with certificates, it
 * delegates verification to the platform's default X509 trust manager.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class LenientTrustManager implements X509TrustManager {
    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // An empty array advertises no accepted issuers.
        return new X509Certificate[0];
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        X509Certificate[] certificates = chain;
        int count = certificates.length;
        for (int j = 0; j < count; j++) {
            X509Certificate cert = certificates[j];
            // Null certificates and certificates that report no critical-extension set are
            // skipped.
            if ((cert != null) && (cert.getCriticalExtensionOIDs() != null)) {
                // The given OID string is removed from whatever set getCriticalExtensionOIDs
                // returns for this certificate.
                cert.getCriticalExtensionOIDs().remove("2.5.29.15");
            }
        }
        // 证书链交由系统默认的信任管理器校验
        if (count > 0) {
            defaultTrustManager().checkServerTrusted(chain, authType);
        }
    }

    /**
     * Builds a TrustManagerFactory with the default algorithm on every call. A null KeyStore makes
     * it use the platform's default trust store, and the first X509TrustManager offered is
     * returned. Factory errors and the case where no X509TrustManager is found both become
     * CertificateException.
     */
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException ex) {
            throw new CertificateException(ex);
        }
        throw new CertificateException("No default X509TrustManager");
    }
}
