package com.ralretor.cmrlparking;

/**
 * A generated class containing constant compile time constants for resources defined for all
 * data binding expressions in the application.
 */
public class BR {
  public static final int listEmpty = 1;

  public static final int _all = 0;
}
