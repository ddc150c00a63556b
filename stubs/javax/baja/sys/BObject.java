package javax.baja.sys;

/** Stand-in for Niagara's BObject: the root of the object model. */
public class BObject
{
}
