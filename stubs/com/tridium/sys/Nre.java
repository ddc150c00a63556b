package com.tridium.sys;

/** Stand-in for Niagara's Nre: the host's model comes from the niagara.hostModel system property. */
public final class Nre
{
  public static String getHostModel() { return System.getProperty("niagara.hostModel", "unknown"); }
}
