package com.tridium.platHwScan;

import com.tridium.platHwScan.enums.BHwScanStatusEnum;
import com.tridium.platHwScan.optionCards.BOptionCard;
import com.tridium.platHwScan.optionCards.BOptionSlot;
import com.tridium.platHwScan.ports.BPort;
import com.tridium.platHwScan.util.BHardwareRef;

import java.util.Vector;

import javax.baja.nre.util.Array;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.util.Lexicon;

/** Stand-in for platHwScan's base board: the service's calls, and the boards' helpers. */
public abstract class BBaseBoard
  extends BComponent
{
  public abstract void autoConfig(Array codes, boolean isSimulation);
  public abstract String getBoardCode();
  public abstract Vector getHardwareRefs();
  public abstract String getImagesDirectory();
  public abstract String getView(BObject obj);

  public String getProductModel() { return productModel; }
  public void setProductModel(String productModel) { this.productModel = productModel; }

  protected String getBaseUnitText() { return lex.getText("HardwareRef.baseUnit"); }

  /** The prefix and the next number of its kind, else the index. */
  protected String makePortName(int index, String prefix)
  {
    if (prefix.equals("COM"))
      return prefix + nextSerialPort++;
    if (prefix.equals("LON"))
      return prefix + nextLonPort++;
    if (prefix.equals("LAN"))
      return prefix + nextLanPort++;
    return prefix + index;
  }

  protected BHardwareRef makeSlotRef(int ref, BOptionSlot slot)
  {
    String contents = slot.isEmpty() ? ((BHwScanStatusEnum) slot.getContents()).getTag()
      : ((BOptionCard) slot.getContents()).getDescription();
    return new BHardwareRef(ref, slotText(slot.getSlotNumber()), contents);
  }

  protected BHardwareRef makePortRef(int slot, int port, BPort p)
  {
    BHardwareRef ref = new BHardwareRef(0, slotText(slot), describe(p.getName(), p));
    ref.setReference(slot + "." + port);
    return ref;
  }

  protected BHardwareRef makeJumperRef(int ref)
  {
    return new BHardwareRef(ref, getBaseUnitText(), lex.getText("HardwareRef.jumpers"));
  }

  protected BHardwareRef makeBaseboardCommRef(int ref, BPort port)
  {
    return new BHardwareRef(ref, getBaseUnitText(), describe(port.getDisplayName(null), port));
  }

  private static String describe(String name, BPort port)
  {
    return port.getStatus() == null ? name : name + " (" + port.getStatus().getTag() + ")";
  }

  private static String slotText(int slot) { return lex.getText("HardwareRef.optionSlot", new Object[]{slot}); }

  private static final Lexicon lex = BHardwareScanService.lex;

  protected boolean simulation;
  protected int nextSerialPort;
  protected int nextLonPort;
  protected int nextLanPort;
  private String productModel;
}
