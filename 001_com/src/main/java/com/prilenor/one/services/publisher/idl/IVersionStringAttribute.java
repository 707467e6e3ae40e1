/*
 * Plain struct that pairs an attribute name with a string value, and the constructor stores both
 * references without checks.
 */
package com.prilenor.one.services.publisher.idl;

public final class IVersionStringAttribute implements org.omg.CORBA.portable.IDLEntity {

	public String name;
	public String stringvalue;

  /**
   * Constructors
   */
	public IVersionStringAttribute() {
  }

  public IVersionStringAttribute(String name,String stringvalue) {
    this.name = name;
    this.stringvalue = stringvalue;
  }
}
