/*
 * Declares a named, described portal entity that carries a primary output file format string and a
 * command string template, each readable and settable, with BaseException on failure.
 * PortalEntityType.findType maps it to PRODUCT unless an interface earlier in its test order also
 * matches.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Described;
import com.prilenor.one.common.Named;

public interface Product extends PortalEntity, Named, Described
{
	public String getPrimaryOutputFileFormat() throws BaseException;
	public void setPrimaryOutputFileFormat(String fileFormat)
		throws BaseException;
	public CommandStringTemplate getCommandStringTemplate()
		throws BaseException;
	public void setCommandStringTemplate(CommandStringTemplate cst)
		throws BaseException;
}
