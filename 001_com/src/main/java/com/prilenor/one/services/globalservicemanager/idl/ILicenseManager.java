package com.prilenor.one.services.globalservicemanager.idl;

/**
 *	Generated from IDL interface <i>ILicenseManager</i>.
 */



public interface ILicenseManager
	extends ILicenseManagerOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{

}
