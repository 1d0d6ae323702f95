/*
 * Ordered table of twelve slot states linked by index. Each has a wrapping flag, and the flags
 * alternate from FIRST, which is non-wrapping. next moves a non-wrapping state one step forward.
 * previous moves a wrapping state back, dropping to FIRST when the state before it also wraps.
 * ELEVENTH and TWELFTH share index 10.
 */
package app.state2;

public class SlotState {
    public static final SlotState FIRST = new SlotState(0, false);
    public static final SlotState SECOND = new SlotState(1, true);
    public static final SlotState THIRD = new SlotState(2, false);
    public static final SlotState FOURTH = new SlotState(3, true);
    public static final SlotState FIFTH = new SlotState(4, false);
    public static final SlotState SIXTH = new SlotState(5, true);
    public static final SlotState SEVENTH = new SlotState(6, false);
    public static final SlotState EIGHTH = new SlotState(7, true);
    public static final SlotState NINTH = new SlotState(8, false);
    public static final SlotState TENTH = new SlotState(9, true);
    public static final SlotState ELEVENTH = new SlotState(10, false);
    /**
     * Shares index 10 with ELEVENTH, so isBefore compares them by index alone, with
     * ELEVENTH.isBefore(TWELFTH) true and the reverse false.
     */
    public static final SlotState TWELFTH = new SlotState(10, true);

    public static final SlotState[] ALL_STATES = new SlotState[]{
            FIRST,
            SECOND,
            THIRD,
            FOURTH,
            FIFTH,
            SIXTH,
            SEVENTH,
            EIGHTH,
            NINTH,
            TENTH,
            ELEVENTH,
            TWELFTH,
    };

    public int index;

    public boolean wrapping;

    public SlotState(int index, boolean wrapping) {
        this.index = index;
        this.wrapping = wrapping;
    }

    /**
     * Examples: FIRST.isBefore(FIRST) is true, SECOND.isBefore(SECOND) is false, and
     * THIRD.isBefore(FOURTH) is true by index.
     */
    public boolean isBefore(SlotState target) {
        // An equal index only counts for a non-wrapping state or for TENTH.
        return (this.index < target.index)
                || ((!this.wrapping || this == TENTH) && (this.index == target.index));
    }

    /**
     * Stays in bounds because every non-wrapping state has an index of at most 10: ELEVENTH at 10
     * reads ALL_STATES[11], which is TWELFTH. FIRST goes to SECOND, and SECOND returns itself.
     */
    public SlotState next() {
        if (!this.wrapping) {
            return ALL_STATES[this.index + 1];
        }
        return this;
    }

    /**
     * Every wrapping state has an index of at least 1, so index - 1 stays in bounds. SECOND goes
     * back to FIRST. TWELFTH reads ALL_STATES[9], which is TENTH; because that wraps, the result
     * is FIRST.
     */
    public SlotState previous() {
        if (this.wrapping) {
            SlotState prev = ALL_STATES[this.index - 1];
            return prev.wrapping ? FIRST : prev;
        }
        return this;
    }
}
