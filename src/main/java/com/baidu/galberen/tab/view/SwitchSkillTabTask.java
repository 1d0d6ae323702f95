/*
 * A Runnable that stores a fragment and a tab key and, when run, passes both to
 * GalbeRenTabFragment.forwardSkillTab.
 */
package com.baidu.galberen.tab.view;

public final class SwitchSkillTabTask implements Runnable {
    public final GalbeRenTabFragment fragment;
    public final String skillTab;

    public SwitchSkillTabTask(GalbeRenTabFragment fragment, String skillTab) {
        this.fragment = fragment;
        this.skillTab = skillTab;
    }

    @Override
    public final void run() {
        GalbeRenTabFragment.forwardSkillTab(fragment, skillTab);
    }
}
