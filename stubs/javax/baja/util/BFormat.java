package javax.baja.util;

/** Stand-in for Niagara's BFormat: here a plain text. */
public final class BFormat
{
  private BFormat(String text) { this.text = text; }

  public static BFormat make(String text) { return new BFormat(text); }

  public String toString() { return text; }

  private final String text;
}
