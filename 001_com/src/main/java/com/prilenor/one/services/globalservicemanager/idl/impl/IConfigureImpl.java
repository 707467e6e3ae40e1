/*
 * Servant class for the configure interface; its tie factory throws the CORBA NO_IMPLEMENT system
 * exception instead of returning a tie.
 */
package com.prilenor.one.services.globalservicemanager.idl.impl;

import com.prilenor.one.services.globalservicemanager.idl.IConfigureOperations;
import com.prilenor.one.services.globalservicemanager.idl.IConfigurePOATie;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

public class IConfigureImpl implements IConfigureOperations {

  boolean isClient = false;
  
    public static IConfigurePOATie _create(POA poa) throws SystemException {
      throw new NO_IMPLEMENT();
    }
}
