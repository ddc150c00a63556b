package javax.baja.sys;

/** Stand-in for Niagara's Type: a B class's type. */
public final class Type
{
}
