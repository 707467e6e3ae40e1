/*
 * Pairs an int code with a string label and looks up either side by a linear scan of an array,
 * returning the first match or the caller's default when nothing matches.
 */
package com.garsaza.transformer.utils;

public class EnumeratedValue {
  public int intValue;
  public String stringValue;


  public EnumeratedValue(int i, String s) {
    intValue = i;
    stringValue = s;
  }

  public static int getIntValue(EnumeratedValue ev[], String s, int defValue) {
    for(int i=0; i<ev.length; i++) {
      // A null s never matches, but an entry whose stringValue is null throws NullPointerException
      // here.
      if(ev[i].stringValue.equals(s))
	return ev[i].intValue;
    }

    return defValue;
  }

  public static String getStringValue(EnumeratedValue ev[], int i, String defValue) {
    for(int j=0; j<ev.length; j++) {
      if(ev[j].intValue == i)
	return ev[j].stringValue;
    }
    return defValue;
  }
}
