/*
 * Lazily finds one implementation of this abstract helper, which supplies a WARepository for a
 * logical connection, and caches it for every later caller.
 */
package com.brinera.changemgmt.util;

import com.prilenor.one.mgmt.logging.Log;
import com.garsaza.transformer.DBLogicalConnection;
import com.garsaza.transformer.WARepository;
import com.garsaza.transformer.utils.DiscoveryUtil;

public abstract class WARepositoryHelper {
    public abstract WARepository getWARepository(DBLogicalConnection c);
    public final static String DEFAULT_WA_HANDLER = "com.brinera.waservices.docmgmt.WARepositoryHelperHandler";
	
	private static Log log = Log.getLog(WARepositoryHelper.class);
	
	private static WARepositoryHelper mHelperHandler = null;
	
	/**
	 * Synchronized so that concurrent first calls run discovery only once.
	 */
	public synchronized static WARepositoryHelper getRepositoryHelper(){

		if(mHelperHandler == null) {
			// Discovery is keyed by this class's name, with DEFAULT_WA_HANDLER also passed in.
			Object handler = DiscoveryUtil.newInstance(WARepositoryHelper.class.getName(), DEFAULT_WA_HANDLER);
			if(handler == null) {
				log.error("WARepositoryHelper service provider is not yet set");
			}
			else if(handler instanceof WARepositoryHelper) {
				log.debug("WARepositoryHelper getRepositoryHelper received instance of class "+handler.getClass().getName());
				mHelperHandler = (WARepositoryHelper)handler;
			}
			else {
				log.error("Received instance of class "+handler.getClass().getName()+", could not cast to WARepositoryHandler");
			}
		}
	   // Returns null when discovery finds nothing or an object of the wrong type; nothing is
	   // cached then, so the next call tries discovery again.
	   return mHelperHandler;
	}	
}
