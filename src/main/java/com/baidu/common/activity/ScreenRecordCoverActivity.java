/*
 * Temporarily takes over the screen-record listener held by the ScreenRecordUtil singleton, asks
 * for projection permission and hands the permission result back to that util. The original
 * listener is saved first and put back on back press, on destroy, when recording is stopped and
 * when state 5 arrives. When state 1 arrives, capture starts and a stop is scheduled seven seconds
 * later through a runnable posted on the root layout.
 */
package com.baidu.common.activity;

import android.content.Intent;
import android.widget.FrameLayout;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.common.tools.ScreenRecordUtil;

public class ScreenRecordCoverActivity extends BaseActivity {
	public FrameLayout rootLayout;
	public ScreenRecordUtil.RecordStateListener recordStateListener;
	public Runnable hideRunnable;

	@Override
	public int getLayoutResourceId()
	{
		return R.layout.activity_screen_record_cover;
	}

	@Override
	public void initViews()
	{
		super.initViews();
		rootLayout = (FrameLayout) findViewById(R.id.rl_root);

		// Save the current listener before replacing it so it can be restored later; if none is
		// registered, no projection is requested and the activity only shows its layout.
		recordStateListener = ScreenRecordUtil.getInstance().getListener();
		if (recordStateListener != null)
		{
			ScreenRecordUtil.getInstance().setListener(new RecordStateHandler(this));
			ScreenRecordUtil.getInstance().requestProjection(this);
		}

	}

	@Override
	public boolean isExecuteDispatch()
	{
		return false;
	}

	// 将结果转交给 ScreenRecordUtil 处理
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		ScreenRecordUtil.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed()
	{
		ScreenRecordUtil.getInstance().setListener(recordStateListener);
		if (recordStateListener != null)
		{
			// Tells the original listener, with state 7 and no argument, that the screen was left
			// by back press.
			recordStateListener.onStateChanged(7, null);
		}
		super.onBackPressed();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

        //需处理内存泄露、资源回收问题
		if (rootLayout != null && hideRunnable != null)
		{
			rootLayout.getHandler().removeCallbacks(hideRunnable);
		}

		// Restores the saved listener again even if an earlier path already did, so the util never
		// keeps a handler pointing at a destroyed activity.
		ScreenRecordUtil.getInstance().setListener(recordStateListener);

		recordStateListener = null;
	}

	// 临时接管录屏状态回调，处理完后交还给原监听器
	public static class RecordStateHandler implements ScreenRecordUtil.RecordStateListener
	{
		private final ScreenRecordCoverActivity activity;

		public RecordStateHandler(ScreenRecordCoverActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public void onStateChanged(int state, Object arg)
		{
			if (state == 1)
			{
				ScreenRecordUtil.getInstance().setPendingStart(false);
                ScreenRecordUtil.getInstance().startCapture(2);
                // The runnable is created once and reused, so every later state 1 posts the same
                // stop action.
                if (activity.hideRunnable == null)
				{
					activity.hideRunnable = () -> stopRecording(arg);
				}
                //7秒后执行
				activity.rootLayout.postDelayed(activity.hideRunnable, 7000L);
			}
			else if (state == 5)
			{
				ScreenRecordUtil.getInstance().setListener(activity.recordStateListener);
				activity.recordStateListener.onStateChanged(state, arg);
				activity.finish();
			}
		}

		public final void stopRecording(Object arg)
		{
			ScreenRecordUtil.getInstance().setListener(activity.recordStateListener);
			// Stopping reports state 6 with the argument from the state 1 callback before
			// finishing.
			activity.recordStateListener.onStateChanged(6, arg);
			activity.finish();
		}

	}

}
