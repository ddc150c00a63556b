package javax.baja.sys;

/** Stand-in for Niagara's Context: who makes a change. */
public interface Context
{
}
