package com.tridium.platHwScan.enums;

import javax.baja.sys.BValue;

/** Stand-in for platHwScan's statuses of slots and ports. */
public final class BHwScanStatusEnum
  extends BValue
{
  public static final BHwScanStatusEnum empty = new BHwScanStatusEnum("empty");
  public static final BHwScanStatusEnum available = new BHwScanStatusEnum("available");
  public static final BHwScanStatusEnum notPresent = new BHwScanStatusEnum("notPresent");

  private BHwScanStatusEnum(String tag) { this.tag = tag; }

  public String getTag() { return tag; }

  private final String tag;
}
