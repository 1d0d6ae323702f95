/*
 * Reads the aggregate "cpu " line of /proc/stat and returns the busy fraction of CPU time since
 * the previous call, keeping the prior totals in two fields; the first call measures from boot.
 */
package com.baidu.chengpian.debugtool.performancefloatingview;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class CpuUsageMonitor{

    public static final String CPU_STAT_FILE = "/proc/stat";
    public long lastTotalCpuTime;
    public long lastIdleCpuTime;

    public CpuUsageMonitor() {
        lastTotalCpuTime = 0;
        lastIdleCpuTime = 0;
    }

    public float getCpuUsage() {
        long totalCpuTime = 0;
        long idleCpuTime = 0;

        try {
            BufferedReader reader = new BufferedReader(new FileReader(CPU_STAT_FILE));
            String line;

            while ((line = reader.readLine()) != null) {
                if (line.startsWith("cpu ")) {
                    // A double space after "cpu" leaves tokens[1] empty, so tokens[2] through
                    // tokens[8] are user, nice, system, idle, iowait, irq and softirq.
                    String[] tokens = line.split(" ");
                    totalCpuTime = Long.parseLong(tokens[2]) + Long.parseLong(tokens[3]) + Long.parseLong(tokens[4])
                            + Long.parseLong(tokens[5]) + Long.parseLong(tokens[6]) + Long.parseLong(tokens[7])
                            + Long.parseLong(tokens[8]);
                    idleCpuTime = Long.parseLong(tokens[5]); // idle time is the sixth token
                    break;
                }
            }

            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On a read failure the stored totals stay unchanged.
            return Float.NaN;
        }
        long totalCpuTimeDiff = totalCpuTime - lastTotalCpuTime;
        long idleCpuTimeDiff = idleCpuTime - lastIdleCpuTime;

        // Example: total rising by 200 and idle by 150 gives 50/200 = 0.25; a zero total change
        // gives NaN.
        float cpuUsage = (float) (totalCpuTimeDiff - idleCpuTimeDiff) / totalCpuTimeDiff;

        lastTotalCpuTime = totalCpuTime;
        lastIdleCpuTime = idleCpuTime;

        return cpuUsage;
    }
}
