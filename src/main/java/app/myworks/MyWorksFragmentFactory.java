/*
 * Supplies the works-tab fragment through FragmentSupplier, creating a new CpNewMyWorksTabFragment
 * on each call.
 */
package app.myworks;

import androidx.fragment.app.Fragment;

import app.community.FragmentSupplier;

import com.baidu.cpnewworks.fragment.CpNewMyWorksTabFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class MyWorksFragmentFactory implements FragmentSupplier {
  public static Interceptable $ic;
  
  public transient FieldHolder $fh;
  
  @Override
  public Fragment getFragment() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      // When the static interceptor is set and returns a result, its object is used as the
      // fragment; a null result falls through to the default instance.
      InterceptResult interceptResult = interceptable.invokeV(1048576, this);
      if (interceptResult != null)
        return (Fragment)interceptResult.objValue; 
    } 
    return CpNewMyWorksTabFragment.newInstance();
  }
}
