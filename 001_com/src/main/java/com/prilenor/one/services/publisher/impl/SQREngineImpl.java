package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.Database;
import com.prilenor.one.services.publisher.SQREngine;
import com.prilenor.one.services.publisher.info.DatabaseInfo;
import com.prilenor.one.services.publisher.info.SQREngineInfo;
import com.garsaza.transformer.ListSQREnginesCommand;
import com.garsaza.transformer.ResultVector;

public class SQREngineImpl extends PortalEntityImpl implements SQREngine
{
	/**
	 * Engine list shared by all instances. It stays empty until the first server lookup.
	 */
	private static com.garsaza.transformer.SQREngine[] s_engines =
	 new com.garsaza.transformer.SQREngine[0];

	private static void setSQREngines(com.garsaza.transformer.SQREngine[] engines) 
		throws BaseException
	{
		// The cache is replaced only when the engine count changes. A list of the same length
		// keeps the existing array.
		if ( engines.length != s_engines.length )
		{
			s_engines = engines;
		}
	}

	/**
	* Returns an array of SQR Transformer Engines who are installed
	*/
	public static SQREngine[] getSQREngines( CommandDispatcher dispatcher )
		throws BaseException
	{
		// Always queries the server. The returned wrappers come from this fresh list even when the
		// cache is kept.
		ResultVector engineList = listSQREngines( dispatcher );
		SQREngineImpl[] engineInfos = new SQREngineImpl[engineList.size()];
		com.garsaza.transformer.SQREngine[] engines =
		 new com.garsaza.transformer.SQREngine[engineList.size()];
		int i;
		for ( i = 0 ; i < engineInfos.length ; i++ )
		{
		    engines[i] = (com.garsaza.transformer.SQREngine)engineList.elementAt( i );
		}
		setSQREngines( engines );

		for ( i = 0 ; i < engineInfos.length ; i++ )
		{
			engineInfos[i] = new SQREngineImpl( dispatcher, engines[i] );
		}
		return engineInfos;
	}

	/**
	 * Lists the SQR Engines
	 */
	 public static ResultVector listSQREngines( CommandDispatcher dispatcher )
	  throws BaseException
	{
		return (ResultVector)dispatcher.submit( new ListSQREnginesCommand() );
	}

	/**
	 * constructs a transferable sqr engine to represent a sqr engine
	 */
	public SQREngineImpl( CommandDispatcher dispatcher, com.garsaza.transformer.SQREngine engine )
		throws BaseException
	{
		// The name combines version and database type. Example: version "V" and type "DB" give
		// "V/DB".
		super( dispatcher, engine, new SQREngineInfo( new Uuid(engine.getIdentifier().toString() ),
   													engine.getSQRVersion().getName() + "/" + engine.getDBType().getName() ));

		updateInfo( PrefetchAdvice.FULL );
	}

	/**
	 * constructs an existing sqr engine whose info is given
	 * @param engineInfo engine info needed to build this engine
	 */
	public SQREngineImpl( CommandDispatcher dispatcher, SQREngineInfo engineInfo )
		throws BaseException
	{

		// Resolves the engine from the cache by database name and version. fetchSQREngine returns
		// null when nothing matches.
		super( dispatcher, fetchSQREngine( dispatcher, engineInfo.getDBType().getName(),
											engineInfo.getSQRVersion() ) );
	}

    public void update() throws BaseException {
        SQREngineInfo info = (SQREngineInfo) getInfo();
    }

	void updateInfo( PrefetchAdvice advice ) throws BaseException
	{
		super.updateInfo( advice );
		SQREngineInfo info = (SQREngineInfo) getInfo();

		info.setDBType((DatabaseInfo)((DatabaseImpl)this.getDBType()).getInfo());
		info.setSQRVersion( this.getSQRVersion() );
		info.setDescription( this.getDescription() );
	}

	/**
	 * fetches an sqr engine based on its dbname and sqrversion
	 * @param engineDBName the database name with which this engine is associated
	 * @param engineSQRVersion the sqr version for this sqr engine
	 */
	public static SQREngine getSQREngine( CommandDispatcher dispatcher,
											String engineDBName, String engineSQRVersion )
		throws BaseException
	{
		com.garsaza.transformer.SQREngine sqrEngine =
			fetchSQREngine( dispatcher, engineDBName, engineSQRVersion );
		if ( sqrEngine == null )
		{
			throw new BaseException( "publisher", "PUB_ObjectNotFound",
				new String[] { engineDBName + " " + engineSQRVersion } );
		}
		return new SQREngineImpl( dispatcher, sqrEngine );
	}

	static com.garsaza.transformer.SQREngine fetchSQREngine( CommandDispatcher dispatcher,
											String engineDBName, String engineSQRVersion  )
		throws BaseException
	{
		// When the server returns no engines, the cache stays empty and every call queries again.
		if ( s_engines.length == 0 )
		{
			// trigger a lookup from server
			getSQREngines( dispatcher );
		}
		for (int i = 0 ; i < s_engines.length ; i++ )
		{
			com.garsaza.transformer.SQREngine curEngine = s_engines[i];
			// Both names must match exactly, with case significant.
			if ( curEngine.getDBType().getName().equals( engineDBName ) &&
				 curEngine.getSQRVersion().getName().equals( engineSQRVersion ) )
			{
				return curEngine;
			}
		}
		return null;
	}

	public com.garsaza.transformer.SQREngine getTAPISQREngine()
	{
		return (com.garsaza.transformer.SQREngine)getTransferable();
	}


	public Database getDBType() throws BaseException
	{
		// Builds a new wrapper on each call.
		return new DatabaseImpl( m_dispatcher, getTAPISQREngine().getDBType() );
	}

	/**
	 * gets an sqr engine's version
	 * @return the sqr engine's version
	 */
	public String getSQRVersion()
	{
		return getTAPISQREngine().getSQRVersion().getName();
	}
}
