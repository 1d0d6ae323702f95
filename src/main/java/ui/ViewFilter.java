/*
 * Lets a caller decide for each view whether to accept or skip it.
 */
package ui;

import android.view.View;

public interface ViewFilter {
    boolean acceptView(View v);
    boolean skipView(View v);
}
