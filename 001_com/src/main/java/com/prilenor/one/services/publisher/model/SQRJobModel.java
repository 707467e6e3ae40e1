/*
 * Editable model for an SQR job, built on SQRJobProxy. Each accessor reads or writes a field of
 * the info object the proxy holds, so values set here are what the proxy sees afterwards. Most
 * fields go through the SQRJobModelInfo view. The compiled flag uses getSQRJobInfo, and the
 * product and data file name use getJobInfo; both are inherited from the proxy. The file groups
 * come in pairs: a list of names and a list of Uuids for preloaded files of the same kind.
 */
package com.prilenor.one.services.publisher.model;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.info.SQRJobModelInfo;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;
import com.prilenor.one.services.publisher.proxy.SQRJobProxy;

public class SQRJobModel extends SQRJobProxy implements com.prilenor.one.services.publisher.SQRJobModel
{
	/**
	 * Starts from an empty SQRJobModelInfo, so every field holds that class's defaults until it is
	 * set.
	 */
	public SQRJobModel(PublisherServiceProxy server) throws BaseException 
	{ 
		super(server, new SQRJobModelInfo()); 
		
	}
	
	public SQRJobModel(PublisherServiceProxy server, SQRJobModelInfo sqrInfo) throws BaseException 
	{ 
		super(server, sqrInfo); 
		
	}
	
	/**
	 * Casts the inherited info; both constructors pass an SQRJobModelInfo, so the cast holds for
	 * objects built here.
	 */
	public SQRJobModelInfo getSQRJobModelInfo() { return (SQRJobModelInfo) getInfo(); }

	/**
	 * Uses the proxy's getSQRJobInfo view rather than the getSQRJobModelInfo cast that the other
	 * setters use.
	 */
	public void setCompiled(boolean inValue) throws BaseException { getSQRJobInfo().setCompiled(inValue); }
	
	//******************************************************************/
	//*** replaceParms
	//******************************************************************/
	
	/** setReplaceParms/getReplaceParms sets/gets the parameter substitution property. */
	
	public void setReplaceParms(boolean value) {  getSQRJobModelInfo().setReplaceParms(value); }	
	
	/**
	 * The getter declares BaseException while the setter above does not, so only callers of the
	 * getter must handle it.
	 */
	public boolean getReplaceParms() throws BaseException { return getSQRJobModelInfo().getReplaceParms(); }
	
	//******************************************************************/
	//*** userName/password
	//******************************************************************/

	public String getUsername() {  return getSQRJobModelInfo().getUsername();      }
	/**
	 * Username and password are passed through as given, with no check here for null or empty
	 * values.
	 */
	public void   setUsername(String value) {  getSQRJobModelInfo().setUsername(value);  }
	
	public String getPassword() throws BaseException {  return getSQRJobModelInfo().getPassword();      }
	public void   setPassword(String value) throws BaseException {  getSQRJobModelInfo().setPassword(value);      }
	
	//******************************************************************/
	//*** extraFiles
	//******************************************************************/

	public void     setExtraFileNames(String[] inValue) throws BaseException    {  getSQRJobModelInfo().setExtraFileNames(inValue); }
	/**
	 * Arrays come back exactly as SQRJobModelInfo returns them; whether that is a copy depends on
	 * that class.
	 */
	public String[] getExtraFileNames()                throws BaseException    {  return getSQRJobModelInfo().getExtraFileNames();     }	
	
	/**
	 * Preloaded extra files are identified by Uuid and kept apart from the name list above;
	 * nothing here keeps the two arrays the same length.
	 */
	public void    setPreloadedExtraFiles(Uuid[] inValue) throws BaseException { getSQRJobModelInfo().setPreloadedExtraFiles(inValue); }
	public Uuid[]  getPreloadedExtraFiles() throws BaseException               { return getSQRJobModelInfo().getPreloadedExtraFiles(); }
	
	//******************************************************************/
	//*** customFiles
	//******************************************************************/
	
	public void     setCustomFileNames(String[] inValue) throws BaseException    { getSQRJobModelInfo().setCustomFileNames(inValue); }
	public String[] getCustomFileNames() throws BaseException                    { return getSQRJobModelInfo().getCustomFileNames();	}
	
	public void    setPreloadedCustomFiles(Uuid[] inValue) throws BaseException { getSQRJobModelInfo().setPreloadedCustomFiles(inValue); }
	public Uuid[]  getPreloadedCustomFiles() throws BaseException               { return getSQRJobModelInfo().getPreloadedCustomFiles(); }
	
	//******************************************************************/
	//*** SPFFiles
	//******************************************************************/
	
	public void     setSPFFileNames(String[] inValue) throws BaseException    { getSQRJobModelInfo().setSPFFileNames(inValue); }
	public String[] getSPFFileNames() throws BaseException                    { return getSQRJobModelInfo().getSPFFileNames();	}
	
	public void    setPreloadedSPFFiles(Uuid[] inValue) throws BaseException { getSQRJobModelInfo().setPreloadedSPFFiles(inValue); }
	public Uuid[]  getPreloadedSPFFiles() throws BaseException               { return getSQRJobModelInfo().getPreloadedSPFFiles(); }
	
	//******************************************************************/
	//*** includeFiles
	//******************************************************************/
	
	public void     setIncludeFileNames(String[] inValue) throws BaseException    { getSQRJobModelInfo().setIncludeFileNames(inValue); }
	public String[] getIncludeFileNames() throws BaseException                    { return getSQRJobModelInfo().getIncludeFileNames();	}
	
	public void    setPreloadedIncludeFiles(Uuid[] inValue) throws BaseException { getSQRJobModelInfo().setPreloadedIncludeFiles(inValue); }
	public Uuid[]  getPreloadedIncludeFiles() throws BaseException               { return getSQRJobModelInfo().getPreloadedIncludeFiles(); }
	
	/**
	 * Product and data file name are stored on the generic job info through getJobInfo, not on the
	 * SQR-specific info.
	 */
	public void    setProduct(Uuid inValue) throws BaseException                 { getJobInfo().setProduct(inValue);           }
	
	/**
	 * Unlike most setters in this class, this one declares no BaseException.
	 */
	public void    setDataFilename(String inValue) { getJobInfo().setDataFilename(inValue);  }
}
