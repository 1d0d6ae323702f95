package filter;

/**
 * One choice of the data lib search filters. filterType says which bar it belongs to: 0 time,
 * 1 format, 2 position.
 */
public class FilterItem {
    public String label;
    /** The value sent with the search; for formats also the file type whose icon is shown. */
    public String value;
    public boolean isSelected;
    public int filterType;
    /** 1 when the choice shows a file-type icon, which the format choices do. */
    public int iconStyle;

    public FilterItem(String label, String value, boolean isSelected, int filterType) {
        this.label = label;
        this.value = value;
        this.isSelected = isSelected;
        this.filterType = filterType;
        this.iconStyle = filterType == 1 ? 1 : 0;
    }
}
