/*
 * Final class that nothing outside it can instantiate, holding no members.
 */
package app.imagecrop;

public final class DummyArg {
    private DummyArg() {
    }
}
