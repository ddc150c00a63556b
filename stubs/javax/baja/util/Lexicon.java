package javax.baja.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.text.MessageFormat;
import java.util.Properties;

/** Stand-in for Niagara's Lexicon: the key=value file module.lexicon in the class's package. */
public final class Lexicon
{
  public static Lexicon make(Class<?> c)
  {
    Lexicon lex = new Lexicon();
    try (InputStream in = c.getResourceAsStream("module.lexicon"))
    {
      lex.texts.load(in);
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
    return lex;
  }

  /** The key's text, or the key when it has none. */
  public String getText(String key) { return texts.getProperty(key, key); }

  public String getText(String key, Object[] args) { return MessageFormat.format(getText(key), args); }

  private final Properties texts = new Properties();
}
