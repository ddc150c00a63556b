package com.tridium.platHwScan.ports;

import com.tridium.platHwScan.enums.BHwScanStatusEnum;
import com.tridium.platHwScan.enums.BPortTypeEnum;

import javax.baja.sys.BComponent;

/** Stand-in for platHwScan's port. Its status is null until the port is checked. */
public class BPort
  extends BComponent
{
  public BPort(BPortTypeEnum type, String owner, String prefix) { this.prefix = prefix; }

  public String getPrefix() { return prefix; }

  public BHwScanStatusEnum getStatus() { return status; }

  /** Serial ports are devices that this stand-in takes as present. */
  public void initOwnerAndStatus() { status = BHwScanStatusEnum.available; }

  private final String prefix;
  protected BHwScanStatusEnum status;
}
