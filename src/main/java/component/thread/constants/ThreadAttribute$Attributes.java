/*
 * Source-retained annotation with no members, so it leaves nothing in bytecode.
 */
package component.thread.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ThreadAttribute$Attributes {

}
