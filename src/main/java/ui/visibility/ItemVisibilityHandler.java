/*
 * Implements ItemActiveCalculator.ItemActiveCallback by forwarding activate, deactivate,
 * findNextItem and pause to the matching ActivatableItem method, so each item handles its own
 * view.
 */
package ui.visibility;

import android.view.View;

public class ItemVisibilityHandler implements ItemActiveCalculator.ItemActiveCallback<ActivatableItem> {

    @Override
    public void activate(final ActivatableItem activatableItem,
                         final View newActiveView,
                         final int newActiveViewPosition) {
        // A null item is skipped silently; every method has the same guard, so callers may pass
        // null.
        if (activatableItem != null) {
            activatableItem.active(newActiveView, newActiveViewPosition);
        }
    }

    @Override
    public void deactivate(final ActivatableItem activatableItem,
                           final View view,
                           final int position) {
        if (activatableItem != null) {
            activatableItem.deactivate(view, position);
        }
    }

    @Override
    public void findNextItem(final ActivatableItem activatableItem,
                             final Runnable startNextIfPossible) {
        if (activatableItem != null) {
            // The runnable is handed to the item unchanged; whether and when it runs depends on
            // the item's findNext.
            activatableItem.findNext(startNextIfPossible);
        }
    }

    @Override
    public void pause(final ActivatableItem activatableItem,
                      final View view,
                      final int position) {
        if (activatableItem != null) {
            activatableItem.pause(view, position);
        }
    }
}
