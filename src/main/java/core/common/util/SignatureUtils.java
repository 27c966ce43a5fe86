/*
 * Asks PackageManager for this package with GET_SIGNATURES, parses the first signature's bytes as
 * an X.509 certificate, and Base64-encodes that certificate's encoded public key on one line
 * (NO_WRAP). An empty signature list and any exception, from a missing package to a parse failure,
 * both end in the empty string, so callers must treat "" as unknown.
 */
package core.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/** The public key of the certificate this app is signed with (Base64), or "" when unreadable. */
public class SignatureUtils {

    public static String getPublicKey(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            Signature signature = info.signatures[0];
            X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
            return Base64.encodeToString(certificate.getPublicKey().getEncoded(), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
