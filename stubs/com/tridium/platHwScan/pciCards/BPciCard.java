package com.tridium.platHwScan.pciCards;

import java.io.File;
import java.util.Vector;

import javax.baja.sys.BComponent;

/** Stand-in for platHwScan's PCI card and its catalog; devices are in platHwScan.deviceDir. */
public class BPciCard
  extends BComponent
{
  private BPciCard(String description, String device)
  {
    this.description = description;
    this.device = device;
  }

  public static Vector getCardCatalog()
  {
    Vector cards = new Vector();
    cards.addElement(new BPciCard("PCI modem card", "pciModem0"));
    return cards;
  }

  public String getDescription() { return description; }

  public String getLocator() { return new File(System.getProperty("platHwScan.deviceDir", "/dev"), device).getPath(); }

  private final String description;
  private final String device;
}
