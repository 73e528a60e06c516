// Stand-in for the crash-report SDK's device info: memory figures in bytes, read from the platform
// and from /proc where it has them.
package com.dravovik.crashsight.crashreport.common.info;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.FileReader;

public class DeviceInfo {
    public static long getTotalRam() {
        return meminfo("MemTotal:");
    }

    public static long getAvailRam() {
        return meminfo("MemAvailable:");
    }

    public static long getVss() {
        return procStatus("VmSize:");
    }

    public static long getPss(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Debug.MemoryInfo[] info = am == null ? null : am.getProcessMemoryInfo(new int[] {android.os.Process.myPid()});
        return info == null || info.length == 0 || info[0] == null ? 0L : info[0].getTotalPss() * 1024L;
    }

    private static long meminfo(String key) {
        return kilobytes("/proc/meminfo", key);
    }

    private static long procStatus(String key) {
        return kilobytes("/proc/self/status", key);
    }

    private static long kilobytes(String file, String key) {
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith(key)) {
                    return Long.parseLong(line.substring(key.length()).replace("kB", "").trim()) * 1024L;
                }
            }
        } catch (Exception ignored) {
        }
        return 0L;
    }
}
