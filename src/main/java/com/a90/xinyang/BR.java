/*
 * Integer ids that the binding classes compare in setVariable; act, value 2, is the one both
 * bindings here accept.
 */
package com.a90.xinyang;

/**
 * 生成的
 */

public class BR {
  public static final int _all = 0;

  public static final int Check = 1;

  public static final int act = 2;

  public static final int canChecked = 3;

  public static final int check = 4;

  public static final int data = 5;

  public static final int fm = 6;

  public static final int isCanChecked = 7;
}
