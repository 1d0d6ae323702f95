/*
 * Mutable pair of two strings, either of which may be null.
 */
package util3;

public class StringPair {

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String first;

    public String second;
}
