/*
 * Receives a community callback result and passes the member name to
 * DebugQuickAccessActivity.showSelectedTag.
 */
package com.baidu.chengpian.debugtool.wktools.quickaccess;

import app.community.CommunityActions;

public final class QuickAccessMessageCallback implements CommunityActions.Callback2
{
    @Override
    public final void onResult(String memberName)
    {
        DebugQuickAccessActivity.showSelectedTag(memberName);
    }
}
