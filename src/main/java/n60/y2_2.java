/*
 * No-argument callback capturing a z2_2, a j60.b_2 and an object, which invoke forwards in that
 * order to z2_2.d and returns its result.
 */
package n60;

public final class y2_2
  implements z50.a_2
{
  public final z2_2 a;
  public final j60.b_2 b;
  public final Object c;
  
  public y2_2(z2_2 owner, j60.b_2 type, Object value)
  {
    this.a = owner;
    this.b = type;
    this.c = value;
  }
  
  @Override
  public final Object invoke()
  {
    return z2_2.d(this.a, this.b, this.c);
  }
}
