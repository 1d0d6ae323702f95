/*
 * No-argument callback that returns g2_2.m applied to the stored g2_2.
 */
package n60;

public final class d2_2
  implements z50.a_2
{
  public final g2_2 a;
  
  public d2_2(g2_2 owner)
  {
    this.a = owner;
  }
  
  @Override
  public final Object invoke()
  {
    return g2_2.m(this.a);
  }
}
