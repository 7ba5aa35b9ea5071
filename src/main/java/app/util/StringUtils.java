/*
 * Small string helpers: turning HTML into styled text across Android versions, checking email
 * syntax, and producing a lowercase hex MD5 digest.
 */
package app.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Patterns;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringUtils {

    public static Spanned toSpanned(String html){
        // API 24 and later need the flags overload; older versions have only the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(html);
        }
    }

    public static final boolean isValidEmail(CharSequence target) {
        // Null or empty input returns false before the pattern is tried.
        return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }


    public static String md5(String string) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(string.getBytes(Charset.forName("UTF-8")));
            byte[] magnitude = digest.digest();
            BigInteger bi = new BigInteger(1, magnitude);
            // The positive BigInteger drops leading zero bytes, so the width of 32 digits for a
            // 16-byte digest pads them back.
            String hash = String .format("%0" + (magnitude.length << 1) + "x", bi);
            return hash;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return "";

    }
}
