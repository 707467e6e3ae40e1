package com.prilenor.one.services.authorization.idl;

/**
 *	Generated from IDL struct "IRoleMaskInfoStruct"
 */

public final class IRoleMaskInfoStruct
	implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * Leaves both fields null; set them before writing, since the helper passes them straight to
	 * the member helpers.
	 */
	public IRoleMaskInfoStruct(){}
	public java.lang.String maskOwnerId;	// @id "0" generated from structure member "maskOwnerId"
	public com.prilenor.one.services.authorization.idl.IResourceMaskInfo[] resList;	// @id "1" generated from structure member "resList"
	public IRoleMaskInfoStruct(
		java.lang.String maskOwnerId,
		com.prilenor.one.services.authorization.idl.IResourceMaskInfo[] resList
	){
		this.maskOwnerId = maskOwnerId;
		this.resList = resList;
	}
}
