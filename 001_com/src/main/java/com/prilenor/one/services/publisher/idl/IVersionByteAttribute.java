/*
 * Plain struct that pairs an attribute name with raw bytes, and the constructor keeps the
 * references it is given.
 */
package com.prilenor.one.services.publisher.idl;

public final class IVersionByteAttribute implements org.omg.CORBA.portable.IDLEntity {

	public String name;
	public byte[] bytevalue;

  /**
   * Constructors
   */
	public IVersionByteAttribute() {
  }

	public IVersionByteAttribute(String name,byte[] bytevalue) {
    this.name = name;
    this.bytevalue = bytevalue;
  }
}
