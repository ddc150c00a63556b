package com.tridium.platHwScan.pciCards;

import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.Flags;

/** Stand-in for platHwScan's PCI slot: its "Contents" slot holds a card or a status. */
public class BPciSlot
  extends BComponent
{
  public void addCard(BPciCard card) { add("Contents", card, Flags.READONLY); }

  public BValue getContents() { return get("Contents"); }

  public boolean isEmpty() { return !(getContents() instanceof BPciCard); }
}
