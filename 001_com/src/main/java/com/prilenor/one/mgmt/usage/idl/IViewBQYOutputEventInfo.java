/*
 * Data carrier for one branch of the IUsageEvent union, holding only an IBQYViewerTypeInfo that is
 * null by default; IUsageEventHelper marshals it through IViewBQYOutputEventInfoHelper.
 */
package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.portable.IDLEntity;

public final class IViewBQYOutputEventInfo implements IDLEntity
{
	public IBQYViewerTypeInfo bqyviewerinfo = null;

	public IViewBQYOutputEventInfo()
	{
  } // ctor


	public IViewBQYOutputEventInfo (IBQYViewerTypeInfo _bqyviewerinfo)
	{
		bqyviewerinfo = _bqyviewerinfo;
  } // ctor

} // class IViewBQYOutputEventInfo
