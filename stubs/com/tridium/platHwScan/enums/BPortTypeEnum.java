package com.tridium.platHwScan.enums;

/** Stand-in for platHwScan's port types. */
public enum BPortTypeEnum
{
  rs232, rs485, lon, ethernet
}
