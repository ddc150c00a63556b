package javax.baja.sys;

/** Stand-in for Niagara's BValue: a value that a slot can hold. */
public class BValue
  extends BObject
{
  /** Simple values are immutable, so the copy is the value itself. */
  public BValue newCopy(boolean deep) { return this; }
}
