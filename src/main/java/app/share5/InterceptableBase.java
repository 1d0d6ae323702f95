/*
 * Implements ShareTarget with no fields or behavior beyond a no-argument constructor.
 */
package app.share5;

import stats2.ShareTarget;

public class InterceptableBase implements ShareTarget {

    public InterceptableBase() {
    }
}
