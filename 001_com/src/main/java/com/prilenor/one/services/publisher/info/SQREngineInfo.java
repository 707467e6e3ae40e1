/*
 * Wraps an ISQREngineInfo IDL struct so that the SQREngine interface reads and writes its database
 * type and SQR version directly on that struct, while the base class works on the struct's
 * miniInfo. The static convert methods build such a struct from an implementation or proxy engine.
 * The no-argument convert places the same struct into an IPortalObject. Because setters write
 * through to the shared struct, anyone holding it sees their changes.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.Database;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.SQREngine;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.idl.ISQREngineInfo;
import com.prilenor.one.services.publisher.impl.DatabaseImpl;
import com.prilenor.one.services.publisher.impl.SQREngineImpl;
import com.prilenor.one.services.publisher.proxy.DatabaseProxy;
import com.prilenor.one.services.publisher.proxy.SQREngineProxy;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;

/**
 * Information object for the <b>SQREngine</b> object.
 * @see ISQREngineInfo
 * @see SQREngine
 * @see SQREngineImpl
 */
public class SQREngineInfo extends BaseObjectMiniInfo implements SQREngine,ConvertableToPortalObject
{
  // our logger
  private static Log log = Log.getLog(SQREngineInfo.class);

	/**
	 * The wrapped struct. getISQREngineInfo hands out this same reference, so changes made by
	 * callers also show through this object.
	 */
	private ISQREngineInfo m_eng;

	//===========================================================================
	// PUBLIC METHODS
	//===========================================================================

	/**
	 * Default constructor - calls <code>SQREngineInfo(ISQREngineInfo)</code>.
	 */
	public SQREngineInfo()
	{
		this(createISQREngineInfo());
	}

	public SQREngineInfo(ISQREngineInfo newEng)
	{
		// Reads newEng.miniInfo before anything else, so a null argument fails here with a
		// NullPointerException.
		super(newEng.miniInfo);
		m_eng = newEng;
	}

	public SQREngineInfo(Uuid newID,String newName)
	{
		this(createISQREngineInfo(newID,newName));
	}

	///// Wrapped methods
	public ISQREngineInfo getISQREngineInfo()
	{
		return m_eng;
	}

  public void print(StringBuffer sb,int indent)
  {
    super.print(sb,indent);
    // Errors while printing the engine fields are logged and swallowed, so sb keeps the base lines
    // and any line already appended.
    try
    {
    PrintUtility.addLine(sb,indent,"sqrversion", getISQREngineInfo().sqrVersion);
    PrintUtility.addIDLEntity(sb,indent,"dbtype", getISQREngineInfo().dbType);
    }
    catch(Throwable t)
    {
      log.error(t);
    }
  }

  //===========================================================================
  // STATIC PUBLIC METHODS
  //===========================================================================

  public static SQREngineInfo convert(ISQREngineInfo idlInfo)
  {
    return new SQREngineInfo(idlInfo);
  }

  public IPortalObject convert()
  {
    IPortalObject portalObject = new IPortalObject();
    portalObject.sqrEngineInfo(getISQREngineInfo());
    return portalObject;
  }

	public static ISQREngineInfo convert(SQREngineImpl srcEng) throws BaseException
	{
		if(srcEng == null)
		{
			// "impl" is null
			throw new BaseException("publisher","PUB_011",new String[] {"impl"});
		}
		ISQREngineInfo newEng = null;

		// An impl that already carries an info object has its struct reused and modified in place.
		// The cast assumes getInfo returns a SQREngineInfo, and any other type throws
		// ClassCastException.
		if(null != srcEng.getInfo())
		{
			newEng = ((SQREngineInfo) srcEng.getInfo()).getISQREngineInfo();
		}
		else
		{
			newEng = createISQREngineInfo(new Uuid(srcEng.getIdentifier().toString()),srcEng.getName());
		}

		// dbType is replaced in both branches, so the impl's current database always wins over any
		// struct value.
		newEng.dbType = DatabaseInfo.convert(((DatabaseImpl) srcEng.getDBType()));
		return(newEng);
	}

	public static ISQREngineInfo convert(SQREngineProxy srcEng) throws BaseException
	{
		ISQREngineInfo newEng = createISQREngineInfo(new Uuid(srcEng.getIdentifier().toString()),srcEng.getName());
		newEng.dbType = DatabaseInfo.convert((DatabaseProxy)srcEng.getDBType());
		newEng.sqrVersion = srcEng.getSQRVersion();
		return(newEng);
	}

	// =========================================================================
	// SQRENGINE IMPLEMENTATION METHODS
	// =========================================================================

	/**
	 *  Retrieves the database for this object.
	 * @return  the database for this object
	 */
	public Database getDBType()
	{
		return PublisherIDLUtility.convert(getISQREngineInfo().dbType);
	}

	/**
	 *  Sets the database for this object.
	 * @param newDB  the new Database object
	 */
	  public void setDBType(Database newDB)
	{
		// The cast assumes a DatabaseInfo; any other Database implementation throws
		// ClassCastException.
		getISQREngineInfo().dbType = ((DatabaseInfo)newDB).getIDatabaseInfo();
	}

	/**
	 *  Retrieves the SQR version for this object.
	 * @return  the SQR version for this object
	 */
	public String getSQRVersion()
	{
		return getISQREngineInfo().sqrVersion;
	}

        /**
	 *  Sets the SQR version for this object.
	 * @param  version  the new SQR version
	 */
	public void setSQRVersion(String version)
	{
		// Null is stored as an empty string, so the struct field never holds null.
		getISQREngineInfo().sqrVersion = (version == null) ? "" : version;
	}

	// =========================================================================
	// PROTECTED/PRIVATE/STATIC METHODS
	// =========================================================================

	public static ISQREngineInfo createISQREngineInfo()
	{
		// Defaults to NULL_UUID and the name "sqrengine".
		return createISQREngineInfo(PublisherConst.NULL_UUID,"sqrengine");
	}

	public static ISQREngineInfo createISQREngineInfo(Uuid newID,String newName)
	{
		ISQREngineInfo info = new ISQREngineInfo();
		// Fills every field of the new struct, so no field starts out null.
		info.miniInfo = PublisherIDLUtility.createMiniInfo(newID,newName);
		info.dbType = DatabaseInfo.createIDatabaseInfo();
		info.sqrVersion = "";
		return(info);
	}
}
