/*
 * Declares one lookup that derives a zid from a cuid and partner id.
 */
package service.interfaces;

import java.io.Serializable;

public interface IPassport extends Serializable{

	String getZid(String cuid, int partnerid);
}
