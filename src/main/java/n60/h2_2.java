/*
 * One-argument callback that casts its argument to Integer and returns i2_2.a with the captured
 * l60.f_2.
 */
package n60;

public final class h2_2
  implements z50.l_2
{
  public final l60.f_2 a;
  
  public h2_2(l60.f_2 config)
  {
    this.a = config;
  }
  
  @Override
  public final Object invoke(Object value)
  {
    return i2_2.a(this.a, (Integer)value);
  }
}
