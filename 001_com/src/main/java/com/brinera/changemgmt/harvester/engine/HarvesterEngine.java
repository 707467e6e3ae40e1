/*
 * Base for format-specific harvesters, plus a static registry that picks one by mime type.
 * Subclasses implement harvestDocument and check interruptFlag, which interrupt sets. The registry
 * map holds mime type strings as keys and engine Class objects as values. getEngineForMimeType
 * builds a fresh instance on each call through reflection, so each harvest gets its own flag,
 * starting at false.
 */
package com.brinera.changemgmt.harvester.engine;

import com.prilenor.one.common.BaseException;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.harvester.db.Database;
import com.brinera.changemgmt.harvester.im.ModelException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public abstract class HarvesterEngine {

    /**
     * Never reset once set, so a cancelled engine instance stays cancelled.
     */
    protected boolean interruptFlag = false;
    
    
    public HarvesterEngine() {
    }
    

    public void interrupt() {
    	interruptFlag = true;
    }


    public abstract void harvestDocument (
            String    documentUuid,
            int       documentVersion,
            String    path,
            String    name,
            String    fileName,
            String    mimeType,
            Date      dateOfLastChange,
            TimeZone  harvesterTimeZone,
            Database  database,
            String    workDirectory
    ) throws IOException, SQLException, ParserConfigurationException, SAXException, ModelException, InterruptedException, BaseException, DomException;


    /**
     * Returns a list of supported mime types for a particular engine.
     * @return	String[] of mime types
     */
    public abstract String[] getSupportedMimeTypes();


	// **************** Static Methods to configure & retrieve the Harvester Engines ****************

	// Maps supported mime types to their corresponding HarvesterEngine implementation classes.
	// <key,value> = <mimetype (String), engine class (Class)>
	private static Map harvesterEngineMap = new HashMap(); 


	public static void setHarvesterEngineMap (Map map) {
        // Stores the caller's map itself, not a copy, so later changes to that map change the
        // registry.
        harvesterEngineMap = map;
	}
    

    public static String[] getConfiguredMimeTypes() {
        String[] results = new String[harvesterEngineMap.size()];
        // Every key must be a String, or toArray throws ArrayStoreException.
        return (String[])(harvesterEngineMap.keySet().toArray(results));
    }
    
    
    public static HarvesterEngine getEngineForMimeType(String mimeType) throws ClassNotFoundException {
        // A value that is not a Class throws ClassCastException here, outside the try below.
        Class harvesterClass = (Class)harvesterEngineMap.get(mimeType);
        HarvesterEngine result = null;
        if (harvesterClass == null) {
            return null;
        }
        try {
            // Needs an accessible no-argument constructor. If creation fails or the class is not a
            // HarvesterEngine, the stack trace is printed and null is returned, the same result as
            // for an unknown mime type.
            result = (HarvesterEngine) harvesterClass.newInstance();
        } catch (InstantiationException ie) {
            ie.printStackTrace();
        } catch (IllegalAccessException ae) {
            ae.printStackTrace();
        } catch (ClassCastException cce) {
        	cce.printStackTrace();
        }
        return result;
    }


}
