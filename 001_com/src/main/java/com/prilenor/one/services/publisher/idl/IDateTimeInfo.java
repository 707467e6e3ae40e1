/*
 * CORBA struct that holds a time zone id and a GMT time as a long. The no-argument constructor
 * leaves timezoneid null and gmttime 0, for the helper's read to fill in.
 */
package com.prilenor.one.services.publisher.idl;

// -----------------------------------------------------------------
//   Class for struct : IDateTimeInfo
// -----------------------------------------------------------------

// IDL:com/prilenor/one/services/publisher/idl/IDateTimeInfo:1.0

public final class IDateTimeInfo
       implements org.omg.CORBA.portable.IDLEntity
{

    public java.lang.String timezoneid;
    public long gmttime;

    public IDateTimeInfo ()
    {
    }

    public IDateTimeInfo (
	java.lang.String _timezoneid,
	long _gmttime)
    {
	timezoneid = _timezoneid;
	gmttime = _gmttime;
    }

} // structDecl IDateTimeInfo
