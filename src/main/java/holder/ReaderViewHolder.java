package holder;

import android.widget.ImageView;

/**
 * The fixed-layout reader screen that is on display, so page elements can open its cards.
 */
public final class ReaderViewHolder {

    /** A screen that can show the annotation card of a page element. */
    public interface AnnotationCardHost {
        void showAnnotationCard(ImageView view, String content, int iconRes, String note);
    }

    /** Set while a fixed-layout screen is attached to a window; null otherwise. */
    public static AnnotationCardHost fixRootView;

    private ReaderViewHolder() {
    }
}
