/*
 * Relays each ValueAnimator frame to the static MyNieTuListAdapter.NieTuViewHolder.updateRotation,
 * passing the stored holder explicitly, unless the static Interceptable $ic handles it.
 */
package app.works.listener;

import android.animation.ValueAnimator;

import com.baidu.cpnewworks.adapter.MyNieTuListAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NieTuAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MyNieTuListAdapter.NieTuViewHolder holder;

    public NieTuAnimationUpdateListener(MyNieTuListAdapter.NieTuViewHolder nieTuViewHolder) {
        this.holder = nieTuViewHolder;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Interceptable interceptable = $ic;
        // When invokeL returns non-null, updateRotation is not called for that frame, so the
        // holder keeps its previous rotation state.
        if (interceptable == null || interceptable.invokeL(1048576, this, valueAnimator) == null) {
            MyNieTuListAdapter.NieTuViewHolder.updateRotation(this.holder, valueAnimator);
        }
    }
}
