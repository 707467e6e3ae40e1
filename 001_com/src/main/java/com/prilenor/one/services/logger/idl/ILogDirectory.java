/*
 * Carries a directory listing as an array of IServiceIDDir entries, marshalled by
 * ILogDirectoryHelper.
 */
package com.prilenor.one.services.logger.idl;

import org.omg.CORBA.portable.IDLEntity;

public final class ILogDirectory implements IDLEntity
{
	public IServiceIDDir[] sidDirs;

	public ILogDirectory()
	{
	}

	public ILogDirectory(IServiceIDDir[] sidDirs)
	{
		this.sidDirs = sidDirs;
	}
}
