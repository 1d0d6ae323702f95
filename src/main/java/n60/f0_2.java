/*
 * No-argument callback capturing an int, a string and a g0_2, which each invoke passes in that
 * order to g0_2.w.
 */
package n60;

public final class f0_2
  implements z50.a_2
{
  public final int a;
  public final String b;
  public final g0_2 c;
  
  public f0_2(int count, String name, g0_2 owner)
  {
    this.a = count;
    this.b = name;
    this.c = owner;
  }
  
  @Override
  public final Object invoke()
  {
    return g0_2.w(this.a, this.b, this.c);
  }
}
