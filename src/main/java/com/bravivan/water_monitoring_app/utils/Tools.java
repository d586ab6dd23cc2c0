/*
 * Computes the SHA-1 of the app's first signing certificate and formats it as colon-separated,
 * upper-case hex pairs.
 */
package com.bravivan.water_monitoring_app.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.util.Locale;

/**
 * 其他工具
 */
public class Tools {

    /**
     * 应用签名证书的 SHA1, 如 "AB:CD:...", 取不到时为 null
     */
    public static String getSHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed, even if the package has more than one.
            byte[] cert = info.signatures[0].toByteArray();
            byte[] digest = MessageDigest.getInstance("SHA1").digest(cert);
            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                if (i > 0) {
                    hexString.append(":");
                }
                // & 0xFF turns the signed byte into 0 to 255, so a byte of -1 prints as "FF";
                // Locale.US keeps the hex digits ASCII.
                hexString.append(String.format(Locale.US, "%02X", digest[i] & 0xFF));
            }
            return hexString.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception, such as missing package info or an unknown algorithm, ends up here as
        // null.
        return null;
    }
}
