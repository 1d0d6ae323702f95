/*
 * Lets a caller ask an object for the id of its document.
 */
package app.community;

public interface DocActivity {
    String getDocId();
}
