/*
 * Contract for receiving a list of help items to load.
 */
package app.loader2;

import app.help.HelpItem;

import java.util.List;

public interface DataLoader {
	void loadData(List<HelpItem> data);
}
