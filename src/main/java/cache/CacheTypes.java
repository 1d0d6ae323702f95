/*
 * Type ids that DefaultCacheSettings joins into its is_core parameter.
 */
package cache;

import java.util.Arrays;
import java.util.List;

public class CacheTypes {
  public static List<String> coreTypes = Arrays.asList("100_10", "200_10");
}
