package tracking;

/**
 * One recorded page frame of the page trace: the page's primary name (its Activity) and secondary
 * name (its Fragment or sub-page), either of which may be empty.
 */
public class CarouselScroller {
    private final String primaryName;
    private final String secondaryName;

    public CarouselScroller(String primaryName, String secondaryName) {
        this.primaryName = primaryName;
        this.secondaryName = secondaryName;
    }

    public String getPrimaryName() {
        return primaryName;
    }

    public String getSecondaryName() {
        return secondaryName;
    }
}
