/*
 * Static helper that returns holder.get(type) unchanged for the given v_2 and class.
 */
package n60;

public final class s_2
{
  public static Object a(v_2 holder, Class type)
  {
    return holder.get(type);
  }
}
