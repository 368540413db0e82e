/*
 * Holds the custom permission name string as a compile-time constant.
 */
package com.a90.xinyang;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.a90.xinyang.permission.JPUSH_MESSAGE";
  }
}
