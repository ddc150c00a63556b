package com.tridium.platHwScan.optionCards;

import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.Flags;

/** Stand-in for platHwScan's option slot: its "Contents" slot holds a card or a status. */
public class BOptionSlot
  extends BComponent
{
  public BOptionSlot(int slotNumber) { this.slotNumber = slotNumber; }

  public int getSlotNumber() { return slotNumber; }

  public void addCard(BOptionCard card) { add("Contents", card, Flags.READONLY); }

  public BValue getContents() { return get("Contents"); }

  public boolean isEmpty() { return !(getContents() instanceof BOptionCard); }

  private final int slotNumber;
}
