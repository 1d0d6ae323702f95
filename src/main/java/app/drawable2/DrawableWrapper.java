/*
 * A BitmapDrawable that draws nothing of its own and instead paints whichever Drawable has been
 * set into it.
 */
package app.drawable2;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class DrawableWrapper extends BitmapDrawable {

    public Drawable drawable;

    public DrawableWrapper() {
        super();
    }

    public void setDrawable(Drawable wrappedDrawable) {
        drawable = wrappedDrawable;
    }

    @Override
    public void draw(Canvas canvas) {
        // Before setDrawable is called, or after passing null, draw leaves the canvas untouched.
        if (drawable != null) {
            drawable.draw(canvas); // delegate draw call
        }
    }
}
