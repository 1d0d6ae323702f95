/*
 * An empty final class with no state or behavior.
 */
package app.community.cache;

public final class ReservedHolder { 
    
}
