package com.tridium.platHwScan.ports;

import com.tridium.platHwScan.enums.BHwScanStatusEnum;
import com.tridium.platHwScan.enums.BPortTypeEnum;

import java.net.NetworkInterface;
import java.net.SocketException;

/** Stand-in for platHwScan's Ethernet port, checked against this machine's interfaces. */
public class BEthernetPort
  extends BPort
{
  public BEthernetPort(String interfaceName)
  {
    super(BPortTypeEnum.ethernet, null, "LAN");
    this.interfaceName = interfaceName;
  }

  public void initStatus()
  {
    try
    {
      status = NetworkInterface.getByName(interfaceName) != null ? BHwScanStatusEnum.available : BHwScanStatusEnum.notPresent;
    }
    catch (SocketException e)
    {
      status = BHwScanStatusEnum.notPresent;
    }
  }

  private final String interfaceName;
}
