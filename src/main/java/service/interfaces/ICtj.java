/*
 * Declares statistics actions recorded by action id with optional arguments, plus uid refresh and
 * parameter lookup.
 */
package service.interfaces;

import java.io.Serializable;
import java.util.HashMap;

public interface ICtj extends Serializable{

	void addAct(String actid);

	void addAct(String actid, Object... args);

	void addAct(Object... args);

	void refreshUidForCtj();
    
    HashMap<String, String> getActParams(String actid);
}
