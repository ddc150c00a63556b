package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import javax.baja.util.BFormat;

/** Stand-in for Niagara's component: slots in order, the frozen ones from static Property fields. */
public class BComponent
  extends BValue
  implements Cloneable
{
  protected BComponent()
  {
    try
    {
      for (Class<?> c = getClass(); c != BComponent.class; c = c.getSuperclass())
        for (Field f : c.getDeclaredFields())
          if (f.getType() == Property.class && Modifier.isStatic(f.getModifiers()))
          {
            Property frozen = (Property) f.get(null);
            frozen.name = f.getName();
            add(frozen.name, frozen.value.newCopy(true), 0).frozen = true;
          }
    }
    catch (IllegalAccessException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Flags and facets are dropped in this stub, unlike Niagara, whose property keeps both.
   */
  protected static Property newProperty(int flags, BValue value, Object facets) { return new Property(null, value); }

  /** Adds a slot, or gives the slot of that name the value. */
  public Property add(String name, BValue value, int flags)
  {
    // Unlike Niagara, which throws DuplicateSlotException for a name already in use, this stub
    // replaces the value, and it ignores the flags.
    Property p = getProperty(name);
    if (p == null)
      slots.add(p = new Property(name, null));
    p.value = value;
    if (value instanceof BComponent)
      ((BComponent) value).parentSlot = p;
    return p;
  }

  public void set(Property prop, BValue value, Context cx) { add(prop.getName(), value, 0); }

  public BValue get(Property prop) { return get(prop.getName()); }

  public BValue get(String name)
  {
    Property p = getProperty(name);
    return p == null ? null : p.value;
  }

  public Property getProperty(String name)
  {
    for (Property p : slots)
      if (p.name.equals(name))
        return p;
    return null;
  }

  public void rename(Property prop, String name, Context cx) { getProperty(prop.getName()).name = name; }

  /** Removes the dynamic slots. */
  public void removeAll() { slots.removeIf(p -> !p.frozen); }

  @SuppressWarnings("unchecked")
  public <T> T[] getChildren(Class<T> c)
  {
    List<T> children = new ArrayList<>();
    for (Property p : slots)
      if (c.isInstance(p.value))
        children.add(c.cast(p.value));
    return children.toArray((T[]) java.lang.reflect.Array.newInstance(c, children.size()));
  }

  public String getName() { return parentSlot.name; }

  public String getDisplayName(Context cx) { return parentSlot.displayName == null ? getName() : parentSlot.displayName.toString(); }

  public void setDisplayName(Property prop, BFormat name, Context cx) { getProperty(prop.getName()).displayName = name; }

  /** A local component is always loaded. */
  public void lease(int depth) { }

  /** A component has one parent, so its copy is always deep. */
  public BValue newCopy(boolean deep)
  {
    try
    {
      BComponent copy = (BComponent) clone();
      copy.slots = new ArrayList<>();
      copy.parentSlot = null;
      for (Property p : slots)
      {
        Property q = copy.add(p.name, p.value.newCopy(true), 0);
        q.frozen = p.frozen;
        q.displayName = p.displayName;
      }
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
      throw new IllegalStateException(e);
    }
  }

  private List<Property> slots = new ArrayList<>();
  private Property parentSlot;
}
