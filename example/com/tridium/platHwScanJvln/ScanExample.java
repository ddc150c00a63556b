package com.tridium.platHwScanJvln;

import com.tridium.platHwScan.util.BHardwareRef;

import javax.baja.nre.util.Array;

/**
 *  Does the hardware scan service's part: scans a JVLN board with the option slots' card
 *  codes (slot 1 hi, lo, slot 2 hi, lo, then "sim" to simulate) and prints what it reads.
 */
public class ScanExample
{
  public static void main(String[] args)
  {
    BJvlnBoard board = new BJvlnBoard();
    // All arguments go in as the codes; a fifth argument equal to sim turns on simulation, and a
    // shorter list scans for real.
    board.autoConfig(new Array(args), args.length > 4 && args[4].equals("sim"));
    System.out.printf("Product model: %s%nBoard code: %s%nView: %s%nImages directory: %s%n",
      board.getProductModel(), board.getBoardCode(), board.getView(board), board.getImagesDirectory());
    for (Object o : board.getHardwareRefs())
    {
      // getHardwareRefs gives a raw Vector, hence the cast.
      BHardwareRef ref = (BHardwareRef) o;
      System.out.println(ref.getReference() + ", " + ref.getLocation() + ", " + ref.getDescription());
    }
  }
}
