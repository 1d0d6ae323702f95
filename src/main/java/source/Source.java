package source;

/**
 * What a policy.Verdict was evaluated for, identified by name.
 */
public class Source {
    public final String name;

    public Source(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
