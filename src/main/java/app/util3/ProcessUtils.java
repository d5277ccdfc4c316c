/*
 * Finds the current process name by reading /proc/<pid>/cmdline and caches it in a static field.
 * The pid is cached too, taken from Process.myPid while it is still zero. A failed lookup leaves
 * the cached name null, so the next call tries again.
 */
package app.util3;

import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public final class ProcessUtils {
    public static String processName;
    public static int pid;

    public static String getProcessName() {
        String str = processName;
        // Only a non-null name short-circuits.
        if (str != null) {
            return str;
        }
        if (pid == 0) {
            pid = android.os.Process.myPid();
        }
        String name = null;
        if (pid > 0) {
            // Read the process name from /proc/<pid>/cmdline
            BufferedReader bufferedReader = null;
            try {
                String path = "/proc/" + pid + "/cmdline";
                // Disk reads are allowed only while the file is opened, and the earlier policy
                // comes back in the finally block even if opening fails.
                StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                try {
                    bufferedReader = new BufferedReader(new FileReader(path));
                } finally {
                    StrictMode.setThreadPolicy(allowThreadDiskReads);
                }
                String line = bufferedReader.readLine();
                com.google.android.gms.common.internal.Preconditions.checkNotNull(line);
                // trim also strips the NUL characters that end cmdline.
                name = line.trim();
            } catch (IOException unused) {
            } finally {
                IoUtils.closeQuietly(bufferedReader);
            }
        }
        processName = name;
        return processName;
    }
}
