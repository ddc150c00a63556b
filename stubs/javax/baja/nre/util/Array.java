package javax.baja.nre.util;

/** Stand-in for Niagara's Array: ordered values. */
public final class Array
{
  public Array(Object[] items) { this.items = items.clone(); }

  public Object get(int index) { return items[index]; }

  private final Object[] items;
}
