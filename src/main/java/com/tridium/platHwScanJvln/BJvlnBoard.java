/*
 * Models one hardware board as a component with fixed properties for two Ethernet ports, two
 * serial ports, two option slots and one PCI slot. autoConfig sets the board up in order: product
 * model from the host model via the lexicon, standard port names and status, port counters, option
 * slot 1 and then slot 2 from card-type code pairs, and finally a probe of the PCI card catalog.
 * getHardwareRefs later walks twelve reference numbers and turns slots, installed cards, their
 * ports and fixed board features into BHardwareRef entries. The simulation flag stored by
 * autoConfig is read by configureOptionSlot to decide whether card ports are initialized.
 */
package com.tridium.platHwScanJvln;

import com.tridium.platHwScan.BBaseBoard;
import com.tridium.platHwScan.BHardwareScanService;
import com.tridium.platHwScan.enums.BHwScanStatusEnum;
import com.tridium.platHwScan.enums.BPortTypeEnum;
import com.tridium.platHwScan.optionCards.BOptionCard;
import com.tridium.platHwScan.optionCards.BOptionSlot;
import com.tridium.platHwScan.pciCards.BPciCard;
import com.tridium.platHwScan.pciCards.BPciSlot;
import com.tridium.platHwScan.ports.BEthernetPort;
import com.tridium.platHwScan.ports.BPort;
import com.tridium.platHwScan.util.BHardwareRef;
import com.tridium.sys.Nre;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

import javax.baja.nre.util.Array;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BFormat;
import javax.baja.util.Lexicon;

/**
 *  BJvlnBoard is the hardware resource for JVLN. It has 2 LAN and 2 COM standard ports,
 *  and support for 2 option slots and one PCI slot.
 */
public class BJvlnBoard
    extends BBaseBoard
{

 ////////////////////////////////////////////////////////////////
 // LAN1 Ethernet port
 ////////////////////////////////////////////////////////////////
 public static final Property LAN1 = newProperty(Flags.READONLY, new BEthernetPort("en0"), null);

 public BEthernetPort getLAN1() { return (BEthernetPort) get(LAN1); } 

 public void setLAN1(BEthernetPort port) { set(LAN1, port, null); } 

 ////////////////////////////////////////////////////////////////
 // LAN2 Ethernet port
 ////////////////////////////////////////////////////////////////
 public static final Property LAN2 = newProperty(Flags.READONLY, new BEthernetPort("en1"), null);

 public BEthernetPort getLAN2() { return (BEthernetPort) get(LAN2); } 

 public void setLAN2(BEthernetPort port) { set(LAN2, port, null); }

 ////////////////////////////////////////////////////////////////
 // COM1 port
 ////////////////////////////////////////////////////////////////
 public static final Property COM1 = newProperty(Flags.READONLY, new BPort(BPortTypeEnum.rs232, "tridium:serial", "COM"), null);

 public BPort getCOM1() { return (BPort) get(COM1); } 

 public void setCOM1(BPort port) { set(COM1, port, null); }

 ////////////////////////////////////////////////////////////////
 // COM2 port
 ////////////////////////////////////////////////////////////////
 public static final Property COM2 = newProperty(Flags.READONLY, new BPort(BPortTypeEnum.rs485, "tridium:serial", "COM"), null);

 public BPort getCOM2() { return (BPort) get(COM2); } 

 public void setCOM2(BPort port) { set(COM2, port, null); }


  ////////////////////////////////////////////////////////////////
  // OptionSlot1
  ////////////////////////////////////////////////////////////////
  public static final Property optionSlot1 = newProperty(Flags.READONLY, new BOptionSlot(1), null);

  public BOptionSlot getOptionSlot1()
  { 
    return (BOptionSlot)get(optionSlot1); 
  }

  public void setOptionSlot1(BOptionSlot c)
  { 
    set(optionSlot1, c, null);
  }

  ////////////////////////////////////////////////////////////////
  // OptionSlot2
  ////////////////////////////////////////////////////////////////
  public static final Property optionSlot2 = newProperty(Flags.READONLY, new BOptionSlot(2), null);

  public BOptionSlot getOptionSlot2()
  { 
    return (BOptionSlot)get(optionSlot2); 
  }

  public void setOptionSlot2(BOptionSlot c)
  { 
    set(optionSlot2, c, null);
  }
  
  ////////////////////////////////////////////////////////////////
  // PciSlot
  ////////////////////////////////////////////////////////////////
  public static final Property pciSlot = newProperty(Flags.READONLY, new BPciSlot(), null);

  public BPciSlot getPciSlot()
  { 
    return (BPciSlot)get(pciSlot); 
  }

  public void setPciSlot(BPciSlot c)
  { 
    set(pciSlot, c, null);
  }
  
  public Type getType() { return TYPE; }

  /**
   * codes must hold at least four strings: entries 0 and 1 are the high and low card-type codes
   * for option slot 1, and entries 2 and 3 are those for slot 2. A shorter array fails on get
   * before slot 2 is configured.
   */
  public void autoConfig(Array codes, boolean isSimulation)
  {
   // Set first because configureOptionSlot, called below, reads simulation to decide whether to
   // initialize each card port.
   this.simulation = isSimulation;
    this.setProductModel(lex.getText(Nre.getHostModel().toUpperCase()));

    //Initialise the standard ports
    this.initializeStandardPorts(isSimulation);

    // The counters go back to their base values (serial 5, LON 1, LAN 3) before the option slots
    // are configured, so each autoConfig starts numbering from the same point.
    nextSerialPort = BASE_SERIAL_PORT;
    nextLonPort = BASE_LON_PORT;
    nextLanPort = BASE_LAN_PORT;
    
        
    //Initialise and Configure OPTION slot 1
    this.configureOptionSlot( this.getOptionSlot1(), (String)codes.get(0) , (String)codes.get(1) );


    //Initialising and Configure OPTION slot 2
    this.configureOptionSlot( this.getOptionSlot2(), (String)codes.get(2) , (String)codes.get(3) );
 
 
    //Configure the pci slot
    this.configurePciSlot();
  }

  public String getBoardCode() { return BASE_BOARD_CODE; }

  /**
   * Entries come out in ascending reference number, and each option card's ports follow directly
   * after their slot's entry, so the size depends on the cards installed. For example, a
   * three-port card in slot 1 gives slot 1, then ports 1/1 to 1/3, then slot 2, then refs 3 to 12.
   */
  public Vector getHardwareRefs()
  {
    Vector refs = new Vector();
    //
    // loop through the references
    for (int i=1; i<=HARDWARE_REF_COUNT; i++)
    {
      switch (i)
      {
        //Base Board has 12 ref nums

        case 1:
        case 2:
        {
          // OPTION card slots

          BOptionSlot optionSlot = (i == 1?this.getOptionSlot1():this.getOptionSlot2());
          refs.addElement(makeSlotRef(i, optionSlot));

          // if there is a card, find its ports
          if (!optionSlot.isEmpty())
          {
            BOptionCard card = (BOptionCard)optionSlot.getContents();
            // Leasing to depth 1 loads the card's direct children so that getChildren below can
            // see its port properties.
            card.lease(1);
            BPort[] ports = (BPort[])(card.getChildren(BPort.class));
            for (int j=0; j<ports.length; j++)
            {
              refs.addElement( makePortRef(i, j+1, ports[j]) );
            }
          }
          break;
        }

        case 3:
        {
          // Reference 3 is the jumper entry built by the shared helper.
          refs.addElement(makeJumperRef(i));
          break;
        }
        
        case 4:
        {
          BPciSlot ps = this.getPciSlot();
          BHardwareRef ref = new BHardwareRef();
          ref.setReference(String.valueOf(i));
          ref.setLocation(lex.getText("HardwareRef.pciSlot"));
          
          BValue content = ps.getContents();
            // For an empty slot the contents are the status enum that configurePciSlot adds, and
            // its tag is shown; otherwise the contents are the installed card, and its description
            // is shown.
            ref.setDescription(ps.isEmpty()?((BHwScanStatusEnum)content).getTag():((BPciCard)content).getDescription());
            
          refs.addElement(ref);
          break;
        }
        case 5:
        {
          // COM2 takes reference 5 and COM1 reference 6, while LAN1 and LAN2 take 9 and 10 in
          // their natural order.
          refs.addElement(makeBaseboardCommRef(i, this.getCOM2()));
          break;
        }
        case 6:
        {
          refs.addElement(makeBaseboardCommRef(i, this.getCOM1()));
          break;
        }
        case 7:
        {
          // Board features with no component of their own get a reference number, the base unit
          // location text and a lexicon description.
          refs.addElement(new BHardwareRef(i, getBaseUnitText(), lex.getText("HardwareRef.externalBatteryBackup")));
          break;
        }
        case 8:
        {
          refs.addElement(new BHardwareRef(i, getBaseUnitText(), lex.getText("HardwareRef.contactInputs")));
          break;
        }
        case 9:
        {
          refs.addElement(makeBaseboardCommRef(i, this.getLAN1()));
          break;
        }
        case 10:
        {
          refs.addElement(makeBaseboardCommRef(i, this.getLAN2()));
          break;
        }
        case 11:
        {
          refs.addElement(new BHardwareRef(i, getBaseUnitText(), lex.getText("HardwareRef.electricalGround")));
          break;
        }
        case 12:
        {
          refs.addElement(new BHardwareRef(i, getBaseUnitText(), lex.getText("HardwareRef.antennaKnockouts")));
          break;
        }
      }
    }
    return refs;
  }

  public String getImagesDirectory() { return lex.getText(IMAGES_DIR); }

  public String getView(BObject obj) { return lex.getText(VIEW); }

  //////////////////////////////////////////////////////////////////////////
  // Private functions
  //////////////////////////////////////////////////////////////////////////

  /**
   * Configures and verifies the PCI Slot
   */
  private final void configurePciSlot()
  {
    BPciSlot ps = this.getPciSlot();
    try
    {
      // Only the first catalog card whose locator path exists on the file system is installed,
      // because the loop breaks there. The slot gets a deep copy, so the catalog entry is never
      // attached to the slot.
      Enumeration e = BPciCard.getCardCatalog().elements();
      while (e.hasMoreElements())
      {
        BPciCard card = (BPciCard)e.nextElement();
        File f = new File(card.getLocator());
        if (f.exists()) // verify the card is present
        {
          BPciCard child = (BPciCard)card.newCopy(true);
          ps.addCard(child);
          break;
        }
      }
    }
    catch(Exception e)
    {
      // Any exception here is only printed. The scan ends without a card, and the check below then
      // marks the slot empty.
      e.printStackTrace();
    }
    // The empty marker is read-only and transient, so it is not persisted, and it gives
    // getHardwareRefs a status tag to show.
    if (ps.isEmpty())
    {
      ps.add("Contents", BHwScanStatusEnum.empty, Flags.READONLY | Flags.TRANSIENT);
    }
  }

  /**
   * Configures the option slots.
   * @param slot
   * @param cardTypeHi
   * @param cardTypeLo
   */
  public void configureOptionSlot(BOptionSlot  slot, String cardTypeHi, String cardTypeLo)
  {
    // Clearing first means that configuring the slot again drops the old card or empty marker
    // instead of adding a second one.
    slot.removeAll();

    //0xFFFF is how no card in the slot presents with cardTypeHi="FF", cardTypeLo="FF"
    if (!cardTypeHi.equalsIgnoreCase("FF") || !cardTypeLo.equalsIgnoreCase("FF"))
    {
      // The catalog key is the two codes joined by a space; for example, cardTypeHi "12" and
      // cardTypeLo "34" look up "12 34".
      BOptionCard child = BOptionCard.lookup(cardTypeHi + ' ' + cardTypeLo);
      if(child != null) 
      {
        // The ports are renamed below, so they are renamed on this deep copy and not on the
        // catalog's own card.
        child = (BOptionCard) child.newCopy(true);
        
        slot.addCard(child);
        
        //Verifying ports
        BPort[] ports = child.getPorts();
        for ( int i = 0; i < ports.length; i ++ )
        {
          if (ports[i] != null)
          {
            BPort tempPort = ports[i];
            if (child.getUsesCom())
            {
              // A card that uses COM ports names each port as its prefix plus slot number plus
              // two, so slot 1 gives prefix + "3" and slot 2 gives prefix + "4", which follows
              // COM1 and COM2 on the board.
              String newName = tempPort.getPrefix() + (slot.getSlotNumber() + 2);
              // The property is found by the port's current name and then renamed; other cards get
              // a name from makePortName with the 1-based port index.
              child.rename( child.getProperty(tempPort.getName()), newName, null);
            }
            else
              child.rename(child.getProperty(tempPort.getName()),makePortName(i+1, tempPort.getPrefix()), null);
            // In simulation no port owner or status is read from hardware; the names are still
            // set.
            if (!simulation)
              tempPort.initOwnerAndStatus();
          }
        }
      }
      else
      {
        // When the codes are not in the catalog, a placeholder card whose text includes both codes
        // fills the slot, so the slot is not reported as empty.
        BOptionCard card = new BOptionCard(BHardwareScanService.lex.getText("unknownOptionCard", new Object[]{cardTypeHi, cardTypeLo}));
        slot.addCard(card);
      }
    }

    // This holds when both codes are "FF", so no card was added.
    if (slot.isEmpty())
    {
      //This completes the verify, if the slot is EMPTY, mark it as such.
      slot.add("Contents", BHwScanStatusEnum.empty, Flags.READONLY | Flags.TRANSIENT);
    }  
  }

  /**
   *  Sets the display names of the board's standard ports and initialises them.
   */
  private final void initializeStandardPorts(boolean isSimulation)
  {
    // the 2 comm ports
    // sets name of port to its specified display name.
    this.setDisplayName(COM1, BFormat.make("COM1"), null);
    this.setDisplayName(COM2, BFormat.make("COM2"), null);

    // LAN ports
    this.setDisplayName(LAN1, BFormat.make("LAN1"), null);
    this.setDisplayName(LAN2, BFormat.make("LAN2"), null);

    // The display names above are set in both modes; port status is read from the hardware only
    // outside simulation.
    if (!isSimulation)
    {
      this.getCOM1().initOwnerAndStatus();
      this.getCOM2().initOwnerAndStatus();
      this.getLAN1().initStatus();
      this.getLAN2().initStatus();
    }
    
  }


  ///////////////////////////////////////////////////////////////
  // Constants
  //////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BJvlnBoard.class);

  private static final Lexicon lex = Lexicon.make(BJvlnBoard.class);
  private static final String BASE_BOARD_CODE = "04";
  /**
   * VIEW and IMAGES_DIR are lexicon keys; getView and getImagesDirectory return the text the
   * lexicon maps them to.
   */
  private static final String VIEW = "pxView";
  private static final String IMAGES_DIR = "imageDir";
  /**
   * These base values are copied into the next-port counters at the start of each autoConfig.
   */
  private static final int BASE_LAN_PORT = 3;  
  private static final int BASE_LON_PORT = 1;  
  private static final int BASE_SERIAL_PORT = 5;
  /**
   * Upper bound of the loop in getHardwareRefs; each number from 1 to 12 has its own case there.
   */
  private static final int HARDWARE_REF_COUNT = 12;
  
}
