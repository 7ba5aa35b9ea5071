/*
 * A reversible keyed character substitution plus a number-to-text encoding. For text, each
 * character found in the first 195 characters of a fixed alphabet is replaced by the character at
 * a shifted position in a second alphabet, which is the same string from index 195 on. The shift
 * starts at key % 9 and steps by one for each substituted character. Other characters pass through
 * unchanged. Numbers are offset, scaled, printed at a fixed width, and each digit is mapped
 * through a per-position table.
 */
package app.util;

import java.util.Locale;

public class KeyedTextCodec {
    private long key;
    /**
     * There is one ten-character table per output position, and the character at index d stands
     * for digit d. decodeNumber uses indexOf, so a character missing from its table gives -1.
     */
    String[] charTables = {
            "17>HIMNT]{",
            ",4<>HOU_kx",
            "$)014689^~",
            "#%/0BKLhtv",
            ",PTVX[dv|~",
            "*1=HMVXino",
            "*1;<V]^bew",
            "*;AEUVfm|}",
            "!#()2<Ckxz",
            "*@GVYfgpr}",
            ",9HIReijs|",
            "!./0=CDGLe",
            "%+1<CNPQis",
            ")7DHJSTej{",
            "$%)C[invx}"
    };

    public long getKey() {
        return key;
    }

    public void setKey(long key) {
        this.key = key;
    }

    public KeyedTextCodec() {
    }

    public KeyedTextCodec(long key) {
        this.key = key;
    }

    public String decodeText(String ciphertext) {
        return applyShift(ciphertext, key, false);
    }

    /**
     * Decoding looks the character up in the first alphabet and adds the shift. Encoding swaps the
     * two alphabets and subtracts the shift, so with the same key each operation undoes the other.
     * The key parameter, not the field, is used.
     */
    public String applyShift(String text, long key, boolean encode) {
        String s = "";
        if (text == null || text.length() < 1)
            return "";
        String chars = "z/>\u0101\u4e00\u00e9\u0113\u201c\u201d\u4e8b\u751f\u53ef\u5c0f\u90e8\u5176\u53d1\u9762\u73b0\u4e4b\u90a3\u6765\u5f00\u5929\u5e74\u5230\u5979\u5206\u770b\u014d\u5b9e\u4eec\u5fc3\u5b9a\u5730\u8fc7\u4eba\u79cd\u5bf9\u4ece\u80fd\u7406\u548c\u662f\u7740\u53bb\u4f46\u51fa\u7136\u65b9\u5f97\u591a\u4e86\u012b\u5b66\u7528\u5927\u6211\u5f53\u4e2a\u60f3\u016b\u800c\u4ed6\u65f6\u4f5c\u5c31\u6cd5\u4e3b\u5728\u56fd\u4e0a\u6210\u4e48\u540e\u8fd9\u8fdb\u4e2d\u4e0d\u4f60\u2019\u6ca1\u4f1a\u56e0\u6837\u7684\u8d77\u7ecf\u5b50\u4e9b\u8fd8\u672c\u884c\u52a8\u4ee5\u81ea\u8981\u53ea\u5bb6\u8bf4\u4e8e\u524d\u6709\u4e0b\u597d\u5982\u90fd\u2018\u91cc\u4e5f\u540c\u4e3a\u9053\u624015*mfHZDbjuv%6I@-VWBq&Ch\":YR]?S2yrcdl'GLONn(,P=Kk$!0FxMT8 Jo.UpX^t<eAga7QE)ws3i94[[Vve\u016b\u014d\u4e00\u2019\u201d\u5176\u884c\u4e0d\u7406\u8fc7\u52a8\u8fd8\u00e9\u548c\u5230\u597d\u8981\u5f00\u4e2a\u540e\u8bf4\u2018\u012b\u5728\u4e48\u65b9\u5b9a\u5bb6\u5982\u5929\u53ea\u5bf9\u4f46\u4e0a\u0101\u6765\u4e86\u6211\u90fd\u91cc\u5b9e\u81ea\u201c\u6210\u591a\u4e3a\u53ef\u51fa\u79cd\u4f5c\u662f\u80fd\u6837\u4e8b\u4e8e\u5f53\u5927\u53bb\u7684\u4ed6\u4e4b\u5730\u7136\u53d1\u56e0\u65f6\u4e2d\u5b66\u4f60\u5979\u5f97\u6240\u4e3b\u90a3\u770b\u540c\u751f\u60f3\u4ee5\u672c\u6cd5\u524d\u9762\u5b50\u8fd9\u5e74\u5c0f\u9053\u4eec\u4ece\u4eba\u0113\u5fc3\u7528\u90e8\u5c31\u6ca1\u4f1a\u5206\u8d77\u7ecf\u8fdb\u4e9b\u6709\u56fd\u800c\u73b0\u4e0b\u7740\u4e5f\"5&UD0Fn2'uEC->cH%K/kwIXZ4bGN1 YQOP@W(t]S,y=mAl7fzRh9sqxJ3^r*<?jp$agTB.6diM8!oL):";
        String cipher = chars.substring(195);
        if (encode) {
            String plain = chars;
            chars = cipher;
            cipher = plain;
        }
        int length = text.length();
        int i = 0;
        // The float shift narrows back to int through the compound assignment. With key 11 the
        // shift starts at 2, so the first three substituted characters move by 2, 3 and 4, and
        // after 8 the shift returns to 0. A negative key gives a negative starting shift.
        float subShift = (key % 9);
        while (i < length) {
            char c = text.charAt(i);
            int j = 0;
            // Linear search where the first match wins. j reaching 195 means the character is not
            // in the alphabet.
            while (j < 195 && chars.charAt(j) != c) {
                j++;
            }
            if (j < 195) { // in the character set
                j += (encode ? -subShift : subShift);
                // Because the shift's magnitude stays under 9, one wrap by 195 keeps the index in
                // the range 0 to 194.
                if (j < 0) {
                    j += 195;
                } else if (j >= 195) {
                    j -= 195;
                }
                s += cipher.charAt(j);
                // The shift advances only for substituted characters, never for pass-through ones.
                subShift++;
                if (subShift == 9) {
                    subShift = 0;
                }
            } else {
                s += c;
            }
            i++;
        }
        return new StringBuilder(s).toString();
    }

    public String encodeText(String clearText) {
        return applyShift(clearText, key, true);
    }

    public String encodeNumber(double d) {
        // For d = 0, convert is 207.123456789 × 2.38 = 492.95382715782. The format gives
        // "492.9538271578", and skipping the dot at position 3 leaves 13 digits, which map through
        // tables 0 to 12.
        double convert = (double) ((d + 207.123456789d) * 2.38d);
        String s = "";
        try {
            int i = 0;
            int textPos = 0;
            for (char c : String.format(Locale.US, "%014.10f", new Object[]{Double.valueOf(convert)}).toCharArray()) {
                int i2 = textPos + 1;
                if (textPos != 3) {
                    int i3 = i + 1;
                    // Digit c selects the character at index c in table i, and i counts only the
                    // digits emitted. If d is below -207.123456789, the formatted text has a minus
                    // sign, parseInt fails and the method returns null.
                    s = s + charTables[i].substring(Integer.parseInt("" + c), Integer.parseInt("" + c) + 1);
                    i = i3;
                }
                textPos = i2;
            }
        } catch (NumberFormatException ignored) {
            return null;
        }
        return s;
    }

    public double decodeNumber(String data) {
        if (data == null) {
            return 0.0d;
        }
        if (data.equalsIgnoreCase("0.0")) {
            return 0.0d;
        }
        char[] toCharArray = data.toCharArray();
        int textPos = 0;
        String s = "";
        for (char c : toCharArray) {
            int i = textPos + 1;
            // Puts back the dot that the encoder dropped, before the fourth encoded character.
            // Character k is matched against table k, mirroring the encoder's table numbering.
            if (textPos == 3) {
                s = s + ".";
            }
            s = s + charTables[textPos].indexOf(c);
            textPos = i;
        }
        try {
            // Reverses the scale and the offset. The round trip is exact only to the ten decimals
            // the encoder kept. A -1 from a missing character that leaves the string unparseable
            // yields 0.0.
            return (Double.parseDouble(s) / 2.38d) - 207.123456789;
        } catch (NumberFormatException ignored) {
            return 0.0d;
        }
    }

}
