package app.share.model;

/**
 * 字符串三元组模型类，用于存储三个字符串数据
 *
 */
public class StringTriple {
    /** 第一个字符串 */
    public String first;

    /** 第二个字符串 */
    public String second;

    /** 第三个字符串 */
    public String third;

    /**
     * 构造函数，初始化三个字符串
     *
     * @param x 第一个字符串
     * @param y 第二个字符串
     * @param z 第三个字符串
     */
    public StringTriple(String x, String y, String z) {
        // Arguments are stored as given, null included. Fields stay public and mutable.
        first = x;
        second = y;
        third = z;
    }
}
