package app.works.listener;

import android.animation.ValueAnimator;

import com.baidu.cpnewworks.adapter.MyDocumentListAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * This listener runs once per animator frame. When $ic returns non-null, applyRotation is skipped
 * for that frame and the holder keeps its previous state.
 */
public final class DocumentAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MyDocumentListAdapter.DocumentViewHolder holder;

    public DocumentAnimationUpdateListener(MyDocumentListAdapter.DocumentViewHolder documentViewHolder) {
        this.holder = documentViewHolder;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, valueAnimator) == null) {
            this.holder.applyRotation(valueAnimator);
        }
    }
}
