/*
 * Wraps an IDateInfo IDL struct as a Dated object that exposes creation, last-modified and
 * expiration dates. Every getter converts the stored IDL date to java.util.Date through
 * PublisherIDLUtility on each call. Only the expiration date can be set, and the setter converts
 * in the opposite direction.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Dated;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.services.publisher.idl.IDateInfo;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;

import java.util.Date;

public class DateInfo extends BusinessObjectInfo implements Dated
{
    private static Log log = Log.getLog(DateInfo.class);
    private IDateInfo m_date;

    /**
     * The default wraps a new struct whose three dates are all the EMPTY_DATE constant.
     */
    public DateInfo() { this(new IDateInfo(PublisherIDLUtility.EMPTY_DATE,PublisherIDLUtility.EMPTY_DATE,PublisherIDLUtility.EMPTY_DATE)); }
    public DateInfo(IDateInfo date) { m_date = date; }

    public IDateInfo getIDateInfo() { return m_date; }

    public void print(StringBuffer buffer, int indent)
    {
        super.print(buffer, indent);
        try
        {
            // A conversion failure stops at the failing field; earlier lines stay in the buffer,
            // and the error is logged instead of thrown.
            PrintUtility.addLine(buffer, indent, "created", getCreationDate());
            PrintUtility.addLine(buffer, indent, "expired", getExpirationDate());
            PrintUtility.addLine(buffer, indent, "modified", getLastModifiedDate());
        }
        catch(Throwable e)
        {
            log.error(e);
        }
    }

    public static DateInfo convert(IDateInfo info)
    {
        return new DateInfo(info);
    }
    public Date getCreationDate() throws BaseException { return PublisherIDLUtility.convert(getIDateInfo().creationDate); }
    public Date getLastModifiedDate() throws BaseException { return PublisherIDLUtility.convert(getIDateInfo().lastModifiedDate); }
    public Date getExpirationDate() throws BaseException { return PublisherIDLUtility.convert(getIDateInfo().expirationDate); }
    /**
     * The creation and last-modified dates have no setter here, so only the expiration date can
     * change through this wrapper.
     */
    public void setExpirationDate(Date date) throws BaseException { getIDateInfo().expirationDate = PublisherIDLUtility.convert(date); }
}
