/*
 * Builds a fresh ActivityManager.MemoryInfo, has the system activity service fill it in, and
 * returns it.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryInfoUtil {
    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService("activity")).getMemoryInfo(memoryInfo);
        return memoryInfo;
    }
}
