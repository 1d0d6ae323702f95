package shop;

/**
 * 刷新商店
 */
public interface ShopListener {
    /**
     * 刷新
     *
     * @param index 索引
     */
    void refreshShop(int index);
}
