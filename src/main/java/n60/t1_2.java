/*
 * No-argument callback that returns v1_2.b called with the captured string first and the v1_2
 * second.
 */
package n60;

public final class t1_2
  implements z50.a_2
{
  public final String a;
  public final v1_2 b;
  
  public t1_2(String key, v1_2 owner)
  {
    this.a = key;
    this.b = owner;
  }
  
  @Override
  public final Object invoke()
  {
    return v1_2.b(this.a, this.b);
  }
}
