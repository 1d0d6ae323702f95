package service.interfaces;

import java.io.Serializable;

/**
 * The page-configuration service ("xPage") that ServiceTransfer looks up by name.
 */
public interface IConfig extends Serializable {
}
