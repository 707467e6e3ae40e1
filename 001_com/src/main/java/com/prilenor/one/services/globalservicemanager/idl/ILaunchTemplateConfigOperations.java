/*
 * Operations that change launch templates, added on top of lookup: register one
 * `ILaunchTemplateInfo` or an array of them, and delete one by the name given as `fqName`. Each
 * can raise `IBaseException`.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public interface ILaunchTemplateConfigOperations extends ILaunchTemplateLocatorOperations
{
	public void registerLaunchTemplate( com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfo info ) throws com.prilenor.one.common.idl.IBaseException;
	public void registerMultipleLaunchTemplates( com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfo[] infos ) throws com.prilenor.one.common.idl.IBaseException;
	public void deleteLaunchTemplateByName( String fqName ) throws com.prilenor.one.common.idl.IBaseException;
}
