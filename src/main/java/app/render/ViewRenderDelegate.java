/*
 * Implements TextStyler by passing each call unchanged to ScaleEngineStub, which decides whether
 * scaling is on, tints drawables, finds a scale index, resolves scaled pixels and sets scaled text
 * sizes.
 */
package app.render;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import app.render2.TextStyler;

import app.image2.ScaleEngineStub;

public class ViewRenderDelegate implements TextStyler {
   @Override
   public boolean isEnabled() {
       return ScaleEngineStub.INSTANCE.isScaleEnabled();
   }

   @Override
   public Drawable tintDrawable(Drawable drawable, int i, int i2) {
       return ScaleEngineStub.INSTANCE.tintDrawable(drawable, i, i2);
   }

   /**
    * Returns the index that ScaleEngineStub finds for the given scales as the result of
    * measureSpans.
    */
   @Override
   public int measureSpans(Float[] floats) {
        return ScaleEngineStub.INSTANCE.indexOfScale(floats);
   }

   @Override
   public int computeOffset(float f, int i, int i2) {
        return ScaleEngineStub.INSTANCE.resolveScaledPx(f, i, i2);
   }

   @Override
   public void applyStyle(TextView textView, int i, float f, int i2, int i3) {
        ScaleEngineStub.INSTANCE.setTextSizeScaled(textView, i, f, i2, i3);
   }
}
