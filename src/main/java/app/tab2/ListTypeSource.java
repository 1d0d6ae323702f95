/*
 * Supplies a page's list type as an int.
 */
package app.tab2;

public interface ListTypeSource {
    // 获取列表类型
    int getListType();
}
