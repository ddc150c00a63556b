package com.tridium.platHwScan.util;

import javax.baja.sys.BObject;

/** Stand-in for platHwScan's hardware reference: reference, location, description. */
public class BHardwareRef
  extends BObject
{
  public BHardwareRef() { }

  public BHardwareRef(int reference, String location, String description)
  {
    this.reference = String.valueOf(reference);
    this.location = location;
    this.description = description;
  }

  public String getReference() { return reference; }
  public void setReference(String reference) { this.reference = reference; }

  public String getLocation() { return location; }
  public void setLocation(String location) { this.location = location; }

  public String getDescription() { return description; }
  public void setDescription(String description) { this.description = description; }

  private String reference;
  private String location;
  private String description;
}
