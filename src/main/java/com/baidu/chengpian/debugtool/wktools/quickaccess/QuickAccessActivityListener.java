/*
 * Adapts the adapter's click interface to the activity by forwarding each clicked entity to its
 * dispatchEntityClick method.
 */
package com.baidu.chengpian.debugtool.wktools.quickaccess;

public final class QuickAccessActivityListener implements DebugQuickAccessAdapter.OnQuickAccessClickListener
{
    public final DebugQuickAccessActivity activity;

    public QuickAccessActivityListener(final DebugQuickAccessActivity theActivity)
    {
        this.activity = theActivity;
    }

    @Override
    public final void onClick(DebugQuickAccessEntity entity) {
        this.activity.dispatchEntityClick(entity);
    }
}
