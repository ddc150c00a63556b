package com.tridium.platHwScan;

import javax.baja.util.Lexicon;

/** Stand-in for the hardware scan service: here only its lexicon. */
public final class BHardwareScanService
{
  public static final Lexicon lex = Lexicon.make(BHardwareScanService.class);
}
