/*
 * Rejects taps that come under one second after the last accepted one, using one static timestamp
 * shared by every caller.
 */
package com.hk.obmerel.util;

public class DoubleClickUtil {

    private static long lastClickTime;

    /**
     * 快速双击判断
     */

    public static boolean isFastDoubleClick() {
        long currentTime = System.currentTimeMillis();
        long diff = currentTime-lastClickTime;
        // A rejected tap does not update lastClickTime, so taps 600 and 1100 ms after an accepted
        // one return true and then false; a diff of 0 counts as a new tap.
        if (0<diff && diff < 1000) {
            return true;
        }

        lastClickTime = currentTime;
        return false;
    }
}
