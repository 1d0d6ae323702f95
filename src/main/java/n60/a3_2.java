/*
 * Callback holding a b3_2; invoke casts its argument to l60.a_2 and returns b3_2.a(owner,
 * argument).
 */
package n60;

public final class a3_2
  implements z50.l_2
{
  public final b3_2 a;
  
  public a3_2(b3_2 owner)
  {
    this.a = owner;
  }
  
  @Override
  public final Object invoke(Object value)
  {
    return b3_2.a(this.a, (l60.a_2)value);
  }
}
