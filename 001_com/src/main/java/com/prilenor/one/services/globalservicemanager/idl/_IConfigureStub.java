/*
 * Client proxy for IConfigure that defines no remote operations; it only reports the IConfigure
 * repository id through _ids and names the operations type in _opsClass.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public class _IConfigureStub
     extends org.omg.CORBA.portable.ObjectImpl
     implements com.prilenor.one.services.globalservicemanager.idl.IConfigure
{
    public static final java.lang.Class _opsClass = com.prilenor.one.services.globalservicemanager.idl.IConfigureOperations.class;

    // Type-specific CORBA::Object operations
    public static final String[] _interfaces = {
        "IDL:com/prilenor/one/services/globalservicemanager/idl/IConfigure:1.0"};

    public String[] _ids ()
    { return _interfaces;}
} // class _IConfigureStub
