package helper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Plays the move of a grid item: a snapshot of the item flies from where it was to the slot it
 * lands in, drawn over the activity's content.
 */
public class MultiPlayer {
    public static final long DURATION = 300L;
    public final Activity activity;

    public MultiPlayer(Activity activity) {
        this.activity = activity;
    }

    public void playMoveAnimation(View from, View to) {
        if (from == null || to == null || from.getWidth() <= 0 || from.getHeight() <= 0) {
            return;
        }
        final ViewGroup overlay = activity.findViewById(android.R.id.content);
        Bitmap snapshot = Bitmap.createBitmap(from.getWidth(), from.getHeight(), Bitmap.Config.ARGB_8888);
        from.draw(new Canvas(snapshot));
        final ImageView flying = new ImageView(activity);
        flying.setImageBitmap(snapshot);
        int[] overlayPos = new int[2];
        int[] fromPos = new int[2];
        int[] toPos = new int[2];
        overlay.getLocationOnScreen(overlayPos);
        from.getLocationOnScreen(fromPos);
        to.getLocationOnScreen(toPos);
        overlay.addView(flying, new ViewGroup.LayoutParams(from.getWidth(), from.getHeight()));
        flying.setX(fromPos[0] - overlayPos[0]);
        flying.setY(fromPos[1] - overlayPos[1]);
        flying.animate()
                .x(toPos[0] - overlayPos[0])
                .y(toPos[1] - overlayPos[1])
                .setDuration(DURATION)
                .withEndAction(() -> overlay.removeView(flying))
                .start();
    }
}
