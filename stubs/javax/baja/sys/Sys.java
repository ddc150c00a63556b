package javax.baja.sys;

/** Stand-in for Niagara's Sys: loads the types of B classes. */
public final class Sys
{
  public static Type loadType(Class<?> c) { return new Type(); }
}
