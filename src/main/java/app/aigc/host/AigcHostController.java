/*
 * Manages one AI creation fragment inside a host fragment, through a singleton that is created
 * lazily. attachFragment holds the host weakly, registers FragmentResumeCallback on the host's
 * child fragment manager and starts two keyboard watchers. When the creation fragment resumes,
 * moveVoiceLayoutToDecor lifts its voice layout out of the fragment container into the window
 * decor view and sets voiceLayoutMoved. getOrCreateCreationFragment only constructs the fragment
 * with fixed arguments. release takes the moved layout off its parent, removes the fragment if it
 * is added and stops the watchers, and this removal needs a live host from an earlier
 * attachFragment.
 */
package app.aigc.host;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config3.ApiConfig;
import app.util2.KeyboardHeightWatcher;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.fragment.AigcCreationFragment;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.SoftKeyBoardListener;
import app.util5.TaskExecutor2;

import java.lang.ref.WeakReference;

/**
 * AI创作中心入口控制器
 *
 * 负责创建和移除 AigcCreationFragment，并管理键盘监听与语音布局
 */
public class AigcHostController {
	/**
	 * Set to true only after a successful move, and reset by registerLifecycleCallbacks and
	 * release; FragmentResumeCallback reads it so that the move is not repeated.
	 */
	private boolean voiceLayoutMoved = false;

	public boolean isVoiceLayoutMoved() { return voiceLayoutMoved; }

	private WeakReference<View> movedVoiceLayoutRef;

	private KeyboardHeightWatcher pendingCheck;

	private SoftKeyBoardListener keyboardListener;

	private WeakReference<BaseFragment> fragmentRef;

	private AigcCreationFragment creationFragment;

	public AigcCreationFragment getCreationFragment() { return creationFragment; }

	/**
	 * The holder class is initialized on the first getInstance call, so the single instance is
	 * created lazily and exactly once under the JVM's class-initialization rules.
	 */
	private static class InstanceHolder {
		static final AigcHostController instance = new AigcHostController();
	}

	private AigcHostController() { }

	public static AigcHostController getInstance() { return InstanceHolder.instance; }

	public void attachFragment(@NonNull BaseFragment fragment) {
		this.fragmentRef = new WeakReference<>(fragment);
		// fragmentRef must be assigned before these calls, because both of them reach the host
		// through it and do nothing when it is null or cleared.
		this.registerLifecycleCallbacks();
		this.startKeyboardWatch();
	}

	private void registerLifecycleCallbacks() {
		if (this.fragmentRef != null && this.fragmentRef.get() != null) {
			try {
				this.voiceLayoutMoved = false;
				BaseFragment hostFragment = this.fragmentRef.get();

				// Passing false reports only fragments that belong directly to this child manager,
				// not fragments nested inside them.
				hostFragment.getChildFragmentManager().registerFragmentLifecycleCallbacks(
						new FragmentResumeCallback(this), false);
			} catch (Exception ignored) {
				// If registering throws, a CarouselScroller built with this controller is
				// scheduled with a delay of 100 instead.
				TaskExecutor2.postDelayed(new CarouselScroller(this), 100L);
			}
		}
	}

	void moveVoiceLayoutToDecor() {
		// If the fragment, its page context or its container is null, nothing is moved and
		// voiceLayoutMoved stays false.
		if (this.creationFragment == null) {
		} else if (this.creationFragment.getPageContext() == null) {
		} else if (this.creationFragment.getContainer() == null) {
		} else {
			try {
				android.app.Activity activity = this.creationFragment.getActivity();
				if (activity == null) return;
				if (activity.getWindow() == null) return;

				ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
				ViewGroup container = (ViewGroup) this.creationFragment.getContainer();

				ViewGroup voiceLayout2 = container.findViewById(R.id.voice_layout_2);
				container.findViewById(R.id.v_voice_bottom_space).setVisibility(View.VISIBLE);

				// A View can have only one parent, so it must leave the container before addView;
				// otherwise addView would throw.
				container.removeView(voiceLayout2);
				decorView.addView(voiceLayout2);
				// Kept so that release can later detach the layout from whatever parent it has by
				// then.
				this.movedVoiceLayoutRef = new WeakReference<>(voiceLayout2);
				this.voiceLayoutMoved = true;
			} catch (Exception ignored) { }
		}
	}

	private Bundle buildCreationArguments() {
		Bundle creationParams = new Bundle();

		// The page url is the configured base url plus a fixed path; the other entries are fixed
		// values passed as the fragment's arguments.
		String playHistoryUrl = ApiConfig.ApiEndpoints.baseUrl + "naflowerv2/browse/cphelper";
		creationParams.putString("url", playHistoryUrl);
		creationParams.putString("location", "home");
		creationParams.putString("extra_from", "main_tab");
		creationParams.putBoolean("aigcNavHidden", true);
		creationParams.putBoolean("isUseImmersiveKeyboardAdjust", false);
		creationParams.putString("act_id", "1700655");

		return creationParams;
	}

	public void release() {
		View movedLayout = this.movedVoiceLayoutRef != null ? this.movedVoiceLayoutRef.get() : null;
		if (movedLayout != null && movedLayout.getParent() instanceof ViewGroup) {
			((ViewGroup) movedLayout.getParent()).removeView(movedLayout);
		}
		this.movedVoiceLayoutRef = null;
		this.voiceLayoutMoved = false;
		// The layout is detached before the fragment is removed; if the host is already gone,
		// creationFragment is kept and reused by the next getOrCreateCreationFragment call.
		this.removeCreationFragment();
		this.stopKeyboardWatch();
	}

	@Nullable
	private Activity getHostActivity() {
		if (this.fragmentRef == null) return null;
		else if (this.fragmentRef.get() == null) return null;
		else return this.fragmentRef.get().getActivity();
	}

	@Nullable
	private View getContainerView() {
		if (this.fragmentRef == null) return null;
		else if (this.fragmentRef.get() == null) return null;
		else return this.fragmentRef.get().getContainer();
	}

	private void startKeyboardWatch() {
		Activity activity = this.getHostActivity();

		// If the activity is gone, neither watcher is created.
		if (ActivityUtil.isActivityGone(activity)) {
		} else {
			View container = this.getContainerView();

			if (container == null) {
			} else if (!(container instanceof ViewGroup)) {
			} else {
				// The height watcher observes the container's first child; if there is no child,
				// only the SoftKeyBoardListener is installed.
				View rootView = ((ViewGroup) container).getChildAt(0);
				if (rootView != null) {
					this.pendingCheck = KeyboardHeightWatcher.create(rootView, 10L, new BottomSpaceCondition(this));
					this.pendingCheck.startListening();
				}
			}

			this.keyboardListener = new SoftKeyBoardListener(activity);
			this.keyboardListener.setChangeListener(new SoftKeyboardCallback(this));
		}
	}

	private void stopKeyboardWatch() {
		// Both checks are needed because startKeyboardWatch can skip creating either watcher.
		if (this.pendingCheck != null) this.pendingCheck.stopListening();
		if (this.keyboardListener != null) this.keyboardListener.detach();
	}

	/**
	 * 获取或创建创作 Fragment
	 *
	 */
	@Nullable
	public AigcCreationFragment getOrCreateCreationFragment() {
		// The arguments are attached once, at construction; later calls return the same instance
		// until removeCreationFragment clears it.
		if (this.creationFragment == null) {
			this.creationFragment = new AigcCreationFragment();
			this.creationFragment.setArguments(this.buildCreationArguments());
		}

		return this.creationFragment;
	}

	/**
	 * 转发权限请求结果
	 *
	 */
	public void forwardPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (this.creationFragment != null) {
			this.creationFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
	 * 打开 AI 创作中心对话历史面板
	 *
	 */
	public void openChatHistoryIfAllowed() {
		// The call is ignored when no fragment exists or when ClickUtils3 reports a quick repeated
		// tap.
		if (this.creationFragment != null && !ClickUtils3.isQuickDoubleTap()) {
			this.creationFragment.openChatHistory();
		}
	}

	public void refreshCreationData() {
		if (this.creationFragment != null) {
			this.creationFragment.notifyH5RefreshData();
		}
	}

	private void removeCreationFragment() {
		if (this.fragmentRef == null) return;

		BaseFragment fm = this.fragmentRef.get();
		if (fm == null) return;

		if (this.creationFragment != null && this.creationFragment.isAdded()) {
			// commitNowAllowingStateLoss runs the removal synchronously and does not throw after
			// the host's state is saved, so the field can be cleared right away.
			fm.getChildFragmentManager().beginTransaction().remove(this.creationFragment).commitNowAllowingStateLoss();
			this.creationFragment = null;
		}
	}

}
