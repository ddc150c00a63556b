/*
 * Scans a BJvlnBoard with four space-separated card code bytes (slot 1 hi, lo, slot 2 hi, lo)
 * through the scan helper, which first sets niagara.hostModel to jvln. The tests then check the
 * product model, the ports, the hardware references and the fixed paths. Port arrays are compared
 * as text built by ports, so a single string checks both their order and whether each one was
 * checked.
 */
package com.tridium.platHwScanJvln;

import static org.junit.Assert.*;

import com.tridium.platHwScan.enums.BHwScanStatusEnum;
import com.tridium.platHwScan.optionCards.BOptionCard;
import com.tridium.platHwScan.optionCards.BOptionSlot;
import com.tridium.platHwScan.ports.BPort;
import com.tridium.platHwScan.util.BHardwareRef;

import java.util.Vector;

import javax.baja.nre.util.Array;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BJvlnBoardTest
{
  @Rule public TemporaryFolder devices = new TemporaryFolder();

  @Test public void scanNamesAndChecksPorts()
  {
    BJvlnBoard b = scan(false, "01 01 02 02");
    assertEquals("JVLN controller", b.getProductModel());
    // A + only means a status was set, so a LAN port with no matching interface (notPresent) still
    // shows +.
    assertEquals("LAN1+ LAN2+ COM1+ COM2+", ports(b.getChildren(BPort.class)));
    assertEquals("COM3+", ports(card(b.getOptionSlot1())));
    assertEquals("LON1+ LON2+", ports(card(b.getOptionSlot2())));
  }

  @Test public void hardwareRefsWithCardPortsAndPciCard() throws Exception
  {
    // BPciCard.getLocator resolves device files in this folder, which stays empty until pciModem0
    // is created below.
    System.setProperty("platHwScan.deviceDir", devices.getRoot().getPath());
    Vector refs = scan(false, "01 01 02 02").getHardwareRefs();
    String list = "";
    for (Object ref : refs)
      list += ((BHardwareRef) ref).getReference() + " ";
    // Slot refs 1 and 2 are each followed by their ports as slot.port: one COM port in slot 1, two
    // LON ports in slot 2.
    assertEquals("1 1.1 2 2.1 2.2 3 4 5 6 7 8 9 10 11 12 ", list);
    // Index 6 holds ref 4, the PCI entry, which reads empty while no device file exists.
    assertEquals("empty", ((BHardwareRef) refs.get(6)).getDescription());
    devices.newFile("pciModem0");
    refs = scan(false, "FF FF FF FF").getHardwareRefs();
    // With both slots empty no port refs come first, so ref 4 moves to index 3, and the new file
    // makes it the modem card.
    assertEquals("PCI modem card", ((BHardwareRef) refs.get(3)).getDescription());
  }

  @Test public void identity()
  {
    BJvlnBoard b = new BJvlnBoard();
    assertEquals("04", b.getBoardCode());
    assertEquals("module://platHwScanJvln/px/jvln.px", b.getView(b));
    assertEquals("module://platHwScanJvln/images", b.getImagesDirectory());
  }

  @Test public void emptyAndUnknownCards()
  {
    BJvlnBoard b = scan(false, "FF FF 12 34");
    assertSame(BHwScanStatusEnum.empty, b.getOptionSlot1().getContents());
    assertEquals("Unknown option card 12 34", ((BOptionCard) b.getOptionSlot2().getContents()).getDescription());
  }

  @Test public void simulatedScanLeavesPortsUnchecked()
  {
    BJvlnBoard b = scan(true, "01 01 FF FF");
    assertEquals("LAN1- LAN2- COM1- COM2-", ports(b.getChildren(BPort.class)));
    assertEquals("COM3-", ports(card(b.getOptionSlot1())));
  }

  @Test public void serialCardTakesCom4InSlot2()
  {
    // Slot 1 is empty, yet the port is COM4 and not COM3, so the number follows the slot rather
    // than a running count.
    assertEquals("COM4+", ports(card(scan(false, "FF FF 01 01").getOptionSlot2())));
  }

  private static BJvlnBoard scan(boolean simulation, String codes)
  {
    System.setProperty("niagara.hostModel", "jvln");
    BJvlnBoard b = new BJvlnBoard();
    b.autoConfig(new Array(codes.split(" ")), simulation);
    return b;
  }

  /**
   * Only for filled slots: an empty slot holds a status enum, and the cast then throws.
   */
  private static BPort[] card(BOptionSlot slot) { return ((BOptionCard) slot.getContents()).getPorts(); }

  /** Display names, each with + once the port is checked, else -. */
  private static String ports(BPort[] ports)
  {
    String s = "";
    for (BPort p : ports)
      s += p.getDisplayName(null) + (p.getStatus() == null ? "- " : "+ ");
    return s.trim();
  }
}
