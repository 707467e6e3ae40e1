/*
 * Marshalling utilities for ISubjectManager object references: conversion to and from Any, reading
 * and writing references on streams, and narrowing generic references to the typed interface.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class ISubjectManagerHelper {
  /**
   * Built lazily on the first call to type() and reused afterwards.
   */
  private static TypeCode _type;
  
  /**
   * Writes the reference into a scratch stream and loads it back into the Any, so the Any holds
   * the encoded value under this TypeCode.
   */
  public static void insert(Any any, ISubjectManager value) {
    any.type(type());
    OutputStream out = any.create_output_stream();
    write(out, value);
    any.read_value(out.create_input_stream(), type());
  }
  
  public static ISubjectManager extract(Any any) {
    if (!any.type().equal(type())) {
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    } else {
      return read(any.create_input_stream());
    }
  }
  
  public static TypeCode type() {
    if (_type == null) {
      _type = _orb().create_interface_tc(id(), "ISubjectManager");
    } 
    return _type;
  }
  
  public static ORB _orb() {
    // ORB.init() with no arguments returns the singleton ORB, which is used here only to build
    // TypeCodes.
    return ORB.init();
  }
  
  public static String id() {
    return "IDL:com/prilenor/one/services/authentication/idl/ISubjectManager:1.0";
  }
  
  public static ISubjectManager read(InputStream input) {
    return ISubjectManagerHelper.narrow(input.read_Object());
  }
  
  public static void write(OutputStream output, ISubjectManager value) {
    output.write_Object(value);
  }
  
  /**
   * A null reference stays null, and a local object that already implements the interface is
   * returned as is. A reference that confirms the repository id through _is_a is wrapped in a new
   * stub sharing its delegate, and anything else raises BAD_PARAM.
   */
  public static ISubjectManager narrow(org.omg.CORBA.Object obj) throws BAD_PARAM {
    if (obj == null) {
      return null;
    } else if (obj instanceof ISubjectManager) {
      return (ISubjectManager) obj;
    } else if (obj._is_a(id())) {
      _ISubjectManagerStub stub = new _ISubjectManagerStub();
      stub._set_delegate(((ObjectImpl) obj)._get_delegate());
      return stub;
    } else {
      throw new BAD_PARAM();
    }
  }
}
