/*
 * Supplies the chat tab's fragment and forwards tab changes to it. getFragment builds a new
 * CpChatTabFragment on every call, and setFragment notifies only fragments of that type.
 */
package app.chattab;

import androidx.fragment.app.Fragment;

import app.community.FragmentHost;

import com.baidu.cpchat.tab.view.CpChatTabFragment;

public class ChatTabSelector implements FragmentHost {

    @Override
    public void setFragment(Fragment fragment) {
        // 当Tab切换时，通知Fragment
        if (fragment != null && fragment instanceof CpChatTabFragment) {
            ((CpChatTabFragment) fragment).onTabChange();
        }
    }

    @Override
    public Fragment getFragment() {
        return new CpChatTabFragment();
    }
}
