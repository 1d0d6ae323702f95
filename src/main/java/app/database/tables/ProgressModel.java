/*
 * Plain field holder for one `progress` row; ProgressTable binds and loads each field.
 */
package app.database.tables;

public class ProgressModel {
    public long id;

    public int type;

    public String wkId;

    public String docTitle;

    public String position;

    public String path;

    public String percentage;

    public long date;

}
