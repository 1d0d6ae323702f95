package netspeed;

/**
 * 摘要: 展示当前网络速度信息
 * <p>
 * 描述: 定义一些当前网速信息的接口
 */
public interface NetSpeedCallback {

    /**
     * 实时瞬时网速展示
     */
    void showCurSpeed(String curSpeed);

    /**
     * 平均网速展示
     */
    void showAvrSpeed(String avrSpeed);

    /**
     * 显示net type网络类型
     */
    void showNetType(String netType);

    /**
     * 测试结束回调
     */
    void onFinish();
}
