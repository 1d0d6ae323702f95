/*
 * Callbacks a skill-tab screen exposes for tab changes, for moving to a tab by id and for showing
 * an error.
 */
package galberen;

public interface SkillTabCallback {
    /**
     * tab切换
     */
    void onTabChange();

    /**
     * 切换下一个tab
     */
    void switchSkillTab(String nextTabId);

    /**
     * 报错
     */
    void showErrorView();
}
