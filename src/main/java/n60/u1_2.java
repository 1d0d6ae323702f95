/*
 * One-argument callback that casts its argument to l60.a_2 and returns v1_2.a with the captured
 * v1_2.
 */
package n60;

public final class u1_2
  implements z50.l_2
{
  public final v1_2 a;
  
  public u1_2(v1_2 owner)
  {
    this.a = owner;
  }
  
  @Override
  public final Object invoke(Object value)
  {
    return v1_2.a(this.a, (l60.a_2)value);
  }
}
