/*
 * Holds the version data of an SPF collection in a generated ISPFCollectionVersionInfo struct. The
 * shared collection version part goes to CollectionVersionInfo, while this class adds a client
 * file name, a file size and an output-options block holding a command line and one generate flag
 * per format. Each setter writes into the struct and then calls setModified; the getters read the
 * struct directly. The static factories build a default struct, and convert and
 * convertToIVersionInfo wrap structs for the IDL side.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.ISPFCollectionVersionInfo;
import com.prilenor.one.services.publisher.idl.ISPFOutputOptionsInfo;
import com.prilenor.one.services.publisher.idl.IVersionInfo;

public class SPFCollectionVersionInfo extends CollectionVersionInfo
{
	public SPFCollectionVersionInfo()
	{
		this( createISPFCollectionVersionInfo());
	}
	
	public SPFCollectionVersionInfo(ISPFCollectionVersionInfo idl)
	{
		// The collectionInfo part is handed to the base class, so a null idl throws here.
		super(idl.collectionInfo);
		m_scol = idl;
	}
	
	public ISPFCollectionVersionInfo getISPFCollectionVersionInfo() { return m_scol; }
	
	/**
	 * Package-visible field holding the struct that every accessor below reads and writes; the
	 * constructor sets it.
	 */
	ISPFCollectionVersionInfo m_scol;
	
	public IVersionInfo convertToIVersionInfo()
	{
		IVersionInfo vi = new IVersionInfo();
		// Places this struct into a new IVersionInfo through its spfVersion branch, so callers
		// receive it as an SPF version.
		vi.spfVersion(getISPFCollectionVersionInfo());
		return vi;
	}
	
	public void print(StringBuffer buf, int indent)
	{
		super.print(buf,indent);
	}
	
	public String getCommandLine() throws BaseException
	{
		return getISPFCollectionVersionInfo().outopts.cmdline;
	}
	
	public void setCommandLine(String cmdline) throws BaseException
	{
		// A null command line is stored as an empty string, which keeps cmdline non-null for
		// getCommandLine.
		getISPFCollectionVersionInfo().outopts.cmdline = (cmdline == null) ? "" : cmdline;
		setModified();
	}
	
	public String getClientFileName() throws BaseException
	{
		return getISPFCollectionVersionInfo().clientFileName;
	}
	
	public void setClientFileName(String name) throws BaseException
	{
		// The name passes through checkClientFileName before it is stored, so an exception from
		// that check leaves both the struct and the modified state unchanged.
		getISPFCollectionVersionInfo().clientFileName = checkClientFileName(name);
		setModified();
	}

	public long getFileSize() throws BaseException
	{
		// Read-only here; no method in this class sets the size.
		return getISPFCollectionVersionInfo().fileSize;
	}
	
	public void setGenerateBQD(boolean value) throws BaseException
	{
		getISPFCollectionVersionInfo().outopts.bqy = value;
		setModified();
	}

	public boolean getGenerateBQD() throws BaseException
	{
		return getISPFCollectionVersionInfo().outopts.bqy;
	}

	public void setGenerateHP(boolean value) throws BaseException
	{
		getISPFCollectionVersionInfo().outopts.hp = value;
		setModified();
	}
	
	public boolean getGenerateHP() throws BaseException
	{
		return getISPFCollectionVersionInfo().outopts.hp;
	}

	public void setGenerateCSV(boolean value) throws BaseException
	{
		getISPFCollectionVersionInfo().outopts.csv = value;
		setModified();
	}

	public boolean getGenerateCSV() throws BaseException
	{
		return getISPFCollectionVersionInfo().outopts.csv;
	}

	public void setGeneratePostScript(boolean value) throws BaseException
	{
		getISPFCollectionVersionInfo().outopts.ps = value;
		setModified();
	}

	public boolean getGeneratePostScript() throws BaseException
	{
		return getISPFCollectionVersionInfo().outopts.ps;
	}

	public void setGenerateListing(boolean value) throws BaseException
	{
		getISPFCollectionVersionInfo().outopts.lp = value;
		setModified();
	}

	public boolean getGenerateListing() throws BaseException
	{
		return getISPFCollectionVersionInfo().outopts.lp;
	}

	public void setGenerateHTML(boolean value) throws BaseException
	{
		getISPFCollectionVersionInfo().outopts.html = value;
		setModified();
	}

	public boolean getGenerateHTML() throws BaseException
	{
		return getISPFCollectionVersionInfo().outopts.html;
	}

	public void setGeneratePDF(boolean value) throws BaseException
	{
		getISPFCollectionVersionInfo().outopts.pdf = value;
		setModified();
	}

	public boolean getGeneratePDF() throws BaseException
	{
		return getISPFCollectionVersionInfo().outopts.pdf;
	}

	public static SPFCollectionVersionInfo convert(ISPFCollectionVersionInfo info)
	{
		return new SPFCollectionVersionInfo(info);
	}
	
	public static ISPFCollectionVersionInfo createISPFCollectionVersionInfo()
	{
		return createISPFCollectionVersionInfo(PublisherConst.NULL_UUID, "docversion", 1);
	}

	public static ISPFCollectionVersionInfo createISPFCollectionVersionInfo(Uuid id, String name, int versionID)
	{
		// The default struct holds a NULL_UUID string, an empty string and a size of zero,
		// followed by output options with an empty command line and seven flags. Only the fifth
		// flag starts true; which format that is follows the field order of the
		// ISPFOutputOptionsInfo constructor.
		return new ISPFCollectionVersionInfo(CollectionVersionInfo.createICollectionVersionInfo(id, name,versionID), PublisherConst.NULL_UUID.toString(), "", ( long)0, new ISPFOutputOptionsInfo( "", false,false,false,true,false,false,false));
	}
}
