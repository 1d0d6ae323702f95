/*
 * One-argument callback holding two j60.c_2 values; invoke casts its argument to l60.a_2 and
 * passes all three, in field order, to k1_2.f.
 */
package n60;

public final class j1_2
  implements z50.l_2
{
  public final j60.c_2 a;
  public final j60.c_2 b;
  
  public j1_2(j60.c_2 first, j60.c_2 second)
  {
    this.a = first;
    this.b = second;
  }
  
  @Override
  public final Object invoke(Object value)
  {
    return k1_2.f(this.a, this.b, (l60.a_2)value);
  }
}
