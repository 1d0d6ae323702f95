/*
 * No-argument callback that captures an i0_2 and a string and returns i0_2.a(owner, string) when
 * invoked.
 */
package n60;

public final class h0_2
  implements z50.a_2
{
  public final i0_2 a;
  public final String b;
  
  public h0_2(i0_2 owner, String key)
  {
    this.a = owner;
    this.b = key;
  }
  
  @Override
  public final Object invoke()
  {
    return i0_2.a(this.a, this.b);
  }
}
