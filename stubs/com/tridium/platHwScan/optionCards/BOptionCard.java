package com.tridium.platHwScan.optionCards;

import com.tridium.platHwScan.enums.BPortTypeEnum;
import com.tridium.platHwScan.ports.BPort;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.BComponent;
import javax.baja.sys.Flags;

/** Stand-in for platHwScan's option card and its catalog, by code "hi lo". */
public class BOptionCard
  extends BComponent
{
  public BOptionCard(String description) { this.description = description; }

  public static BOptionCard lookup(String code) { return CATALOG.get(code); }

  public String getDescription() { return description; }

  public BPort[] getPorts() { return getChildren(BPort.class); }

  public boolean getUsesCom() { return usesCom; }

  private static void catalog(String code, String description, boolean usesCom, BPort... ports)
  {
    BOptionCard card = new BOptionCard(description);
    card.usesCom = usesCom;
    for (int i = 0; i < ports.length; i++)
      card.add("port" + (i + 1), ports[i], Flags.READONLY);
    CATALOG.put(code, card);
  }

  private static final Map<String, BOptionCard> CATALOG = new HashMap<>();
  static
  {
    catalog("01 01", "RS-232 option card", true, new BPort(BPortTypeEnum.rs232, "tridium:serial", "COM"));
    catalog("02 02", "Dual LON option card", false,
      new BPort(BPortTypeEnum.lon, "tridium:lon", "LON"), new BPort(BPortTypeEnum.lon, "tridium:lon", "LON"));
  }

  private final String description;
  private boolean usesCom;
}
