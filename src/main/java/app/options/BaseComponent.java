/*
 * Empty deprecated abstract base class that declares no members or behavior.
 */
package app.options;

@Deprecated
public abstract class BaseComponent {

}
