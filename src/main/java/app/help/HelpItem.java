package app.help;

/**
 * One entry of a help page: a title, an icon and a description.
 */
public class HelpItem {
    public String title;
    public int iconRes;
    public String description;
}
