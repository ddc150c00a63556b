package javax.baja.sys;

import javax.baja.util.BFormat;

/** Stand-in for Niagara's Property: a named slot and its value; flags have no use here. */
public final class Property
{
  Property(String name, BValue value)
  {
    this.name = name;
    this.value = value;
  }

  public String getName() { return name; }

  String name;
  BValue value;
  BFormat displayName;
  boolean frozen;
}
