/*
 * Part of the backend stand-in (see ApiServer): a self-signed certificate for 127.0.0.1, made per
 * server instance with the bcprov that Robolectric brings, for the https listener and for clients
 * of this JVM that must trust it.
 */
package apiserver;

import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.x509.X509V3CertificateGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.security.auth.x500.X500Principal;

final class Tls {
    private static final char[] PASS = "api-server".toCharArray();
    private final KeyStore keyStore;
    private final KeyStore trustStore;

    @SuppressWarnings("deprecation")
    Tls(KeyPair keys) throws Exception {
        X509V3CertificateGenerator g = new X509V3CertificateGenerator();
        X500Principal name = new X500Principal("CN=127.0.0.1");
        long now = System.currentTimeMillis();
        g.setSerialNumber(BigInteger.valueOf(now));
        g.setIssuerDN(name);
        g.setSubjectDN(name);
        g.setNotBefore(new Date(now - 86_400_000L));
        g.setNotAfter(new Date(now + 365 * 86_400_000L));
        g.setPublicKey(keys.getPublic());
        g.setSignatureAlgorithm("SHA256withRSA");
        g.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName[]{
                new GeneralName(GeneralName.iPAddress, "127.0.0.1"), new GeneralName(GeneralName.dNSName, "localhost")}));
        X509Certificate cert = g.generate(keys.getPrivate());
        keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(null, null);
        keyStore.setKeyEntry("api-server", keys.getPrivate(), PASS, new X509Certificate[]{cert});
        trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        trustStore.setCertificateEntry("api-server", cert);
    }

    SSLContext serverContext() throws Exception {
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASS);
        SSLContext c = SSLContext.getInstance("TLS");
        c.init(kmf.getKeyManagers(), null, null);
        return c;
    }

    SSLContext clientContext() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trustStore);
            SSLContext c = SSLContext.getInstance("TLS");
            c.init(null, tmf.getTrustManagers(), null);
            return c;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void trustInThisJvm() {
        try {
            File f = File.createTempFile("api-server-trust", ".p12");
            f.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(f)) {
                trustStore.store(out, PASS);
            }
            System.setProperty("javax.net.ssl.trustStore", f.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", new String(PASS));
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            SSLContext c = clientContext();
            SSLContext.setDefault(c);
            HttpsURLConnection.setDefaultSSLSocketFactory(c.getSocketFactory());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
