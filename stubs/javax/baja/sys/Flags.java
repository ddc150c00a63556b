package javax.baja.sys;

/** Stand-in for Niagara's slot flags. */
public final class Flags
{
  public static final int READONLY = 1;
  public static final int TRANSIENT = 2;
}
