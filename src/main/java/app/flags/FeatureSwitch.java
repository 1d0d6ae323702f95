package app.flags;

/**
 * 特性开关接口，由使用方提供实现类。
 */
public interface FeatureSwitch {

    /**
     * 返回开关是否打开。
     *
     * @return true if the switch is opened, otherwise false.
     */
    boolean isEnabled();
}
