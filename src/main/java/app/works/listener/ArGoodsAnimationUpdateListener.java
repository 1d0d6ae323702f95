/*
 * Forwards animation frames from a ValueAnimator to the bound ArGoodsViewHolder's
 * setStatusRotation, unless the static Interceptable $ic takes the call first.
 */
package app.works.listener;

import android.animation.ValueAnimator;

import com.baidu.cpnewworks.adapter.MyArGoodsListAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ArGoodsAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once in the constructor, so one listener serves exactly one holder.
     */
    public final MyArGoodsListAdapter.ArGoodsViewHolder holder;

    public ArGoodsAnimationUpdateListener(MyArGoodsListAdapter.ArGoodsViewHolder arGoodsViewHolder) {
        this.holder = arGoodsViewHolder;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Interceptable interceptable = $ic;
        // A non-null result from invokeL means the frame was handled elsewhere, and
        // setStatusRotation is skipped for that frame.
        if (interceptable == null || interceptable.invokeL(1048576, this, valueAnimator) == null) {
            this.holder.setStatusRotation(valueAnimator);
        }
    }
}
