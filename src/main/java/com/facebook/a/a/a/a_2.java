package com.facebook.a.a.a;

public class a_2 extends com.facebook.crypto.b_2 {

  private static a_2 ajt;

  /**
   * Created lazily and shared. Synchronized, so concurrent first calls build only one instance.
   */
  public static synchronized a_2 nl() {
    if (ajt == null) {
      ajt = new a_2();
    }
    return ajt;
  }

  private a_2() {
    super(new com.facebook.crypto.e.c_2(), new b_2());
  }
}
