/*
 * Adapts an ISQRSubserviceInfo IDL structure to the SQRSubservice interface and lets it travel as
 * an IPortalObject. Every getter and setter reads or writes fields of the one wrapped structure,
 * so changes made here are seen by anyone else holding that structure, and the reverse. The static
 * converters build that structure from an SQRSubserviceImpl or SQRSubserviceProxy and fill its
 * engine through SQREngineInfo. The factory methods give each new structure a default engine and
 * data source, so the accessors have values to convert before any setter runs.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.DataSource;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.SQREngine;
import com.prilenor.one.services.publisher.SQRSubservice;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.idl.ISQRSubserviceInfo;
import com.prilenor.one.services.publisher.impl.SQREngineImpl;
import com.prilenor.one.services.publisher.impl.SQRSubserviceImpl;
import com.prilenor.one.services.publisher.proxy.SQREngineProxy;
import com.prilenor.one.services.publisher.proxy.SQRSubserviceProxy;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;

/**
 * Defines the subservice implementation for the SQR factory created
 * subservices.
 */
public class SQRSubserviceInfo extends BaseObjectMiniInfo implements SQRSubservice, ConvertableToPortalObject
{
    private static      Log                     log                     = Log.getLog(SQRSubserviceInfo.class);
    
    ISQRSubserviceInfo  m_sqrs;

    /**
     * Default constructor.
     */
    public SQRSubserviceInfo()
    {
        // Both convenience constructors build a structure first and pass it to the wrapping
        // constructor, so m_sqrs is always set in one place.
        this(createISQRSubserviceInfo());
    }

    /**
     * Constructs an SQRSubserviceInfo using the specifed ISQRSubserviceInfo.
     */
    public SQRSubserviceInfo(ISQRSubserviceInfo info)
    {
        // The base class is backed by the structure's miniInfo, so a null info fails here with a
        // NullPointerException before m_sqrs is assigned.
        super (info.miniInfo);
        m_sqrs = info;
    }

    /**
     * Constructs an SQRSubservice info with the specified identifier and name.
     */
    public SQRSubserviceInfo(Uuid uuid, String name)
    {
        this(createISQRSubserviceInfo(uuid, name));
    }
    
    /**
     * Returns the internal CORBA-friendly object.
     */
    public ISQRSubserviceInfo getISQRSubserviceInfo()
    {
        return m_sqrs;
    }

    /**
     * Prints the object to the specified string buffer at the given
     * indentation level.
     */
    public void print(StringBuffer buffer, int level)
    {
        super.print(buffer, level);
        // A failure while printing either entity is logged and swallowed, so print never throws;
        // lines already added, including the base-class part, stay in the buffer.
        try
        {
            PrintUtility.addIDLEntity(buffer, level, "datasource", getISQRSubserviceInfo().dataSource);
            PrintUtility.addIDLEntity(buffer, level, "engine", getISQRSubserviceInfo().engine);            
        }
        catch (Throwable t)
        {
            log.error(t);
        }
    }

    /**
     * Converts the specified ISQRSubserviceInfo to an
     * SQRSubserviceInfo.
     */
    public static SQRSubserviceInfo convert(ISQRSubserviceInfo sqrs)
    {
        return new SQRSubserviceInfo(sqrs);
    }
    
    /**
     * Converts this SQRSubserviceInfo to an IPortalObject.
     */
    public IPortalObject convert()
    {
        IPortalObject result = new IPortalObject();
        result.sqrSubserviceInfo(getISQRSubserviceInfo());
        return result;
    }
    
    /* ********************************************************************* *
     * Implementation
     * ********************************************************************* */

    /**
     * Convert the specified SQRSubserviceImpl to an
     * ISQRSubserviceInfo.
     */
    public static ISQRSubserviceInfo convert(SQRSubserviceImpl ssImpl)
        throws BaseException
    {
        // A null impl is rejected with PUB_011 before any of its members are used.
        if (ssImpl == null)
            throw new BaseException("publisher", "PUB_011", new String[] { "impl" });

        // If the impl already holds an info object, which must be an SQRSubserviceInfo for this
        // cast to succeed, its structure is reused, so the engine assignment below also changes
        // that info object. Otherwise a new structure is built from the impl's identifier, passed
        // through its string form, and its name.
        ISQRSubserviceInfo info = (ssImpl.getInfo() != null) ?
            ((SQRSubserviceInfo)ssImpl.getInfo()).getISQRSubserviceInfo() :
            createISQRSubserviceInfo(new Uuid(ssImpl.getIdentifier().toString()), ssImpl.getName());

        // Set the engine
        info.engine = SQREngineInfo.convert((SQREngineImpl)ssImpl.getEngine());

        return info;
    }

    /**
     * Convert the specified SQRSubserviceProxy to an
     * ISQRSubserviceInfo.
     */

    public static ISQRSubserviceInfo convert(SQRSubserviceProxy ssProxy) throws BaseException
    {
        // Unlike the impl overload, this one always builds a new structure; the proxy is not
        // checked for an existing info object.
        ISQRSubserviceInfo info = createISQRSubserviceInfo(new Uuid(ssProxy.getIdentifier().toString()), ssProxy.getName());

        // Set the engine
        info.engine = SQREngineInfo.convert((SQREngineImpl)ssProxy.getEngine());

        return info;
    }

    // ################################################################
    // Implementation of SQRSubservice
    // ################################################################

    public SQREngine getEngine()
    {
        return PublisherIDLUtility.convert(getISQRSubserviceInfo().engine);
    }

    /**
     * Only SQREngineInfo and SQREngineProxy engines change the stored engine; any other type,
     * including null, leaves the current engine in place.
     */
    public void setEngine(SQREngine engine) throws BaseException
    {
        if (engine instanceof SQREngineInfo)
            getISQRSubserviceInfo().engine = ((SQREngineInfo)engine).getISQREngineInfo();
        
        if (engine instanceof SQREngineProxy)
            getISQRSubserviceInfo().engine = SQREngineInfo.convert((SQREngineProxy)engine);
    }

    public DataSource getDataSource() throws BaseException
    {
        return PublisherIDLUtility.convert(getISQRSubserviceInfo().dataSource);
    }

    public void setDataSource(DataSource ds) throws BaseException
    {
        // The data source is converted with PublisherIDLUtility and replaces the stored one.
        getISQRSubserviceInfo().dataSource = PublisherIDLUtility.convert(ds);
    }        

    /**
     * Creates an empty ISQRSubserviceInfo.
     */
    public static ISQRSubserviceInfo createISQRSubserviceInfo()
    {
        // An empty structure gets NULL_UUID as its identifier and the fixed name "sqrsubservice".
        return createISQRSubserviceInfo(PublisherConst.NULL_UUID, "sqrsubservice");
    }
    
    /**
     * Creates an ISQRSubserviceInfo with the specified identifer and name.
     */
    public static ISQRSubserviceInfo createISQRSubserviceInfo(Uuid uuid, String name)
    {
        // A new default engine and data source are created for every structure, so no two
        // structures built here share them.
        return new ISQRSubserviceInfo(
        	PublisherIDLUtility.createMiniInfo(uuid, name),
        	SQREngineInfo.createISQREngineInfo(),
            DataSourceInfo.createIDataSourceInfo()
        );
    }
}
