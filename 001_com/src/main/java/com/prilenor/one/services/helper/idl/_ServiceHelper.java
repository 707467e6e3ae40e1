/*
 * CORBA object reference type that joins _ServiceHelperOperations with org.omg.CORBA.Object.
 */
package com.prilenor.one.services.helper.idl;

import org.omg.CORBA.portable.IDLEntity;

public interface _ServiceHelper extends _ServiceHelperOperations, org.omg.CORBA.Object, IDLEntity
{     
} // interface _ServiceHelper
