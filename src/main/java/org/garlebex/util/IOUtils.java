/*
 * Wraps Android's TextUtils empty-string check in a plain static helper.
 */
package org.garlebex.util;

import android.text.TextUtils;

public class IOUtils {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }
}
