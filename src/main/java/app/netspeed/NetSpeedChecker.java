/*
 * Measures download speed by streaming a configured URL and reports it through a NetSpeedCallback.
 * startSpeedTest resets the shared StatsRecord and starts two threads. SpeedSampler reads the body
 * and updates the byte count and current rate. SpeedReporter polls that rate every 100 ms, keeps
 * an average and posts display tasks to the main thread. The enabled flag tells the reporter that
 * sampling is over, and both loops also end once running is false, so running must be set to true
 * before starting.
 */
package app.netspeed;

import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import netspeed.NetSpeedCallback;

import app.state.StatsRecord;

import stats2.ProtocolManager;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

/**
 * 网络测速
 */
public class NetSpeedChecker {
    public StatsRecord stats;

    public boolean running;

    public NetSpeedCallback listener;

    public NetSpeedChecker(NetSpeedCallback listener){
        this.listener = listener;
        this.stats = new StatsRecord();
    }

    // 读取配置的测速地址, 未配置时使用默认地址
    public final String loadCheckUrl() {
        // The value stored under net_check_url wins; the fallback is used only when nothing is
        // stored.
        return PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext())
                .getString("net_check_url", "https://www.baidu.com/");
    }

    // 通过回调显示当前网络制式
    public void reportNetType() {
        // Codes 0, 2 and 1 map to wifi, 2G and 3G labels, any other code to unknown; a null
        // listener just drops the report.
        int mNetType = NetworkUtils2.getConnectionType(ProtocolManager.getInstance().getHostProvider().getContext());
        if (mNetType == 0) {
            if (listener != null){
                listener.showNetType("wifi");
            }
        } else if (mNetType == 2) {
            if (listener != null){
                listener.showNetType("2G");
            }
        } else if (mNetType == 1) {
            if (listener != null){
                listener.showNetType("3G");
            }
        } else {
            if (listener != null){
                listener.showNetType("未知");
            }
        }
    }

    public void setRunning(boolean running){
        this.running = running;
    }
    
    public void setListener(NetSpeedCallback netSpeedCallback){
        this.listener = netSpeedCallback;
    }

    // 开始测速
    public void startSpeedTest() {
        // Enabled must be reset before the threads start: a true value left from an earlier run
        // would end the reporter's loop at once.
        stats.count = 0;
        stats.ratio = 0.0;
        stats.enabled = false;

        // 启动采样线程
        SpeedSampler sampler = new SpeedSampler();
        sampler.start();

        // 启动输出线程
        SpeedReporter reporter = new SpeedReporter();
        reporter.start();
    }
    
    public class SpeedSampler extends Thread {

        @Override
        public void run() {
            // 连接URL地址
            String url_str = loadCheckUrl();
            URL url;
            try {
                url = new URL(url_str);
                URLConnection connection = url.openConnection();
                // Identity encoding keeps the server from compressing the body, so counted bytes
                // match bytes transferred.
                connection.setRequestProperty("Accept-Encoding", "identity");
                // 链接网络
                connection.connect();
                // 采样中...
                stats.enabled = false;
                InputStream is = connection.getInputStream();
                long startTime = System.currentTimeMillis();
                // Reading one byte per call makes count the number of body bytes; clearing running
                // stops reading early.
                while (is.read() != -1 && running) {
                    stats.count += 1;
                    long elapsed = System.currentTimeMillis() - startTime;
                    // Within the first millisecond elapsed is zero, so a fixed rate replaces the
                    // division.
                    if (elapsed == 0) {
                        stats.ratio = 1000.0;
                        continue;
                    }
                    // Bytes per millisecond times 1000 gives bytes per second; e.g. 5000 bytes
                    // after 100 ms gives 50000, shown as 48.83 KB/S.
                    stats.ratio = 1000 * (stats.count / elapsed);
                }
                // 采样完成
                stats.enabled = true;
                is.close();
            } catch (Exception e) {
                // Marking sampling finished on failure still ends the reporter's loop.
                stats.enabled = true;
                e.printStackTrace();
            }
        }

    }

    public class SpeedReporter extends Thread {

        @Override
        public void run() {
            try {
                // 累计速度
                double average = 0.0;
                // 采样次数
                double count = 0.0;
                // Average holds a running sum of sampled rates; e.g. samples 1000 and 3000 give
                // 4000 / 2, so weight becomes 2000, truncated to an int.
                while (!stats.enabled && running) {
                    // 此处使用的间隔为0.1秒
                    Thread.sleep(100);
                    // 更新平均速率
                    count += 1.0;
                    average += stats.ratio;
                    int value = (int) ((average / count));
                    // 计算平均速度
                    stats.weight = value;
                    // 打印速率
                    LogUtils2.debug("Test", "cur_speed:" + (stats.ratio / 1024.0) + "KB/S" + " ave_speed:" + (value / 1024));
                    TaskExecutor2.runOnMainThread(new ShowSpeedTask());
                }
                // 下载完成, 更新下载状态
                if (stats.enabled && running){
                    TaskExecutor2.runOnMainThread(new FinishTask());
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        class ShowSpeedTask implements Runnable{
            @Override
            public void run() {
                // 更新当前速率
                if (listener != null){
                    // Values are read from the shared record when the task runs, so they may be
                    // newer than the logged ones.
                    listener.showCurSpeed(String.format("%.2f", (stats.ratio / 1024.0)) + " KB/S");
                }
                // 更新平均速率
                if (listener != null){
                    listener.showAvrSpeed(String.format("%.2f", stats.weight / 1024.0) + " KB/S");
                }
            }
        }

        class FinishTask implements Runnable{
            @Override
            public void run() {
                // 连接状态 下载完成
                if (listener != null){
                    listener.onFinish();
                }
            }
        }
    }

}
