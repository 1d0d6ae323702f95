/*
 * Contract a tab host implements so tab code can reach its activity, switch tabs, tint the status
 * bar and update unread badges.
 */
package app.main;

import androidx.fragment.app.FragmentActivity;

public interface MainTabHost {
    FragmentActivity getContext();

    void registReceiver();

    void setItem(int i, boolean isShowDialog);

    void setStatusBarColor(int color);

    void setTab(int index);

    void refreshFindTabUnReadMsgNum(int unReadMsgNum);

    void refreshMineTabUnReadDocNum(int unReadDocNum);
}
