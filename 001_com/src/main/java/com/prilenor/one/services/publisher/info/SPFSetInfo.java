/*
 * Represents an SPF set as a base object whose generated ISPFSetInfo struct holds ids for the SPF,
 * its versioned copy, a security file and one output per format, plus a secure flag and a
 * two-dimensional grid of HTML object ids. The base part of the struct goes to BaseObjectInfo, and
 * every accessor reaches the spfInfo block through getISPFSetInfo. Uuid values are stored as
 * strings: setters convert them with CommonHelper.convertToSafeString, and getters parse them back
 * with PublisherIDLUtility.convertToUuid, so a round trip depends on the two helpers agreeing.
 * convert wraps the struct in an IPortalObject, and the factories build a default struct.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.SPFSet;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.idl.ISPFSet;
import com.prilenor.one.services.publisher.idl.ISPFSetInfo;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;

public class SPFSetInfo extends BaseObjectInfo implements SPFSet, ConvertableToPortalObject
{
	private static Log log = Log.getLog(SPFSetInfo.class);
	private ISPFSetInfo m_spf;
	
	public SPFSetInfo()
	{
		this(createISPFSetInfo());
	}
	
	public SPFSetInfo( ISPFSetInfo spf)
	{
		// The base part of the struct is handed to the base class, so a null spf throws here
		// before m_spf is set.
		super( spf.baseInfo);
		m_spf = spf;
	}
	
	public SPFSetInfo( Uuid id, String name)
	{
		this(createISPFSetInfo(id, name));
	}
	
	public ISPFSetInfo getISPFSetInfo() { return m_spf; }
	
	@Override public void print( StringBuffer buf, int indent)
	{
		// Only BaseException is caught, so when a getter fails the error is logged and the lines
		// after it are not written.
		try
		{
			super.print(buf, indent);
			PrintUtility.addLine(buf, indent, "bqd", ""+ getBQD());
			PrintUtility.addLine(buf, indent, "csv", getCSV());
			PrintUtility.addLine(buf, indent, "hp", ""+ getHP());
			PrintUtility.addLine(buf, indent, "html", ""+ getHTMLFrame());
			Uuid[][] objs = getHTMLObjects();
			// Reports only the row count. For example, rows holding 3 ids and 1 id print "2
			// elements", followed by four indexed lines from [0][0] to [1][0].
			PrintUtility.addLine(buf, indent, "html objects", ""+ objs.length +" elements");
			for (int i=0;i<objs.length;++i)
			{
				for (int j=0;j<objs[i].length;++j)
				{
					PrintUtility.addLine(buf, indent+1, "[" + i + "][" + j + "]", objs[i][j]);
				}
			}
			PrintUtility.addLine(buf, indent, "lp", ""+ getListing());
			PrintUtility.addLine(buf, indent, "pdf", ""+ getPDF());
			PrintUtility.addLine(buf, indent, "ps", ""+ getPostScript());
			PrintUtility.addLine(buf, indent, "secure", "" + isSecure());
			PrintUtility.addLine(buf, indent, "spf", "" + getSPF());
			PrintUtility.addLine(buf, indent, "versioned spf", "" + getVersionedSPF());
			PrintUtility.addLine(buf, indent, "xml sec", "" + getSecurityFile());
		}
		catch (BaseException e) {log.error(e);}
	}
	
	public static SPFSetInfo convert(ISPFSetInfo spf)
	{
		return new SPFSetInfo(spf);
	}
	
	public IPortalObject convert()
	{
		// Wraps the held struct, not a copy made here, as the spfSetInfo branch of a new
		// IPortalObject.
		IPortalObject retval = new IPortalObject();
		retval.spfSetInfo(getISPFSetInfo());
		return retval;
	}
	
	public void setSPF(Uuid spf) throws BaseException
	{
		// The setters here only write the struct; none of them marks the object modified.
		getISPFSetInfo().spfInfo.spf = CommonHelper.convertToSafeString(spf);
	}
	
	public Uuid getSPF() throws BaseException
	{
		return PublisherIDLUtility.convertToUuid(getISPFSetInfo().spfInfo.spf);
	}
	
	public void setVersionedSPF(Uuid c) throws BaseException
	{
		getISPFSetInfo().spfInfo.versionedSPF = CommonHelper.convertToSafeString(c);
	}
	
	public Uuid getVersionedSPF() throws BaseException
	{
		return PublisherIDLUtility.convertToUuid(getISPFSetInfo().spfInfo.versionedSPF);
	}
	
	public void setBQD(Uuid bqd) throws BaseException
	{
		getISPFSetInfo().spfInfo.bqd = CommonHelper.convertToSafeString(bqd);
	}
	
	public Uuid getBQD() throws BaseException
	{
		return PublisherIDLUtility.convertToUuid(getISPFSetInfo().spfInfo.bqd);
	}
	
	public void setHP(Uuid hp) throws BaseException
	{
		getISPFSetInfo().spfInfo.hp = CommonHelper.convertToSafeString(hp);
	}
	
	public Uuid getHP() throws BaseException
	{
		return PublisherIDLUtility.convertToUuid(getISPFSetInfo().spfInfo.hp);
	}
	
	public void setCSV(Uuid csv) throws BaseException
	{
		getISPFSetInfo().spfInfo.csv = CommonHelper.convertToSafeString(csv);
	}
	
	public Uuid getCSV() throws BaseException
	{
		return PublisherIDLUtility.convertToUuid(getISPFSetInfo().spfInfo.csv);
	}
	
	public void setPostScript(Uuid ps) throws BaseException
	{
		getISPFSetInfo().spfInfo.ps = CommonHelper.convertToSafeString(ps);
	}
	
	public Uuid getPostScript() throws BaseException
	{
		return PublisherIDLUtility.convertToUuid(getISPFSetInfo().spfInfo.ps);
	}

	public void setListing(Uuid listing) throws BaseException
	{
		getISPFSetInfo().spfInfo.listing = CommonHelper.convertToSafeString(listing);
	}
	
	public Uuid getListing() throws BaseException
	{
		return PublisherIDLUtility.convertToUuid(getISPFSetInfo().spfInfo.listing);
	}
	
	public void setHTMLFrame(Uuid frame) throws BaseException
	{
		// The HTML frame is kept in the struct's htmlTOC field.
		getISPFSetInfo().spfInfo.htmlTOC = CommonHelper.convertToSafeString(frame);
	}
	
	public Uuid getHTMLFrame() throws BaseException
	{
		return PublisherIDLUtility.convertToUuid(getISPFSetInfo().spfInfo.htmlTOC);
	}
	
	public void setHTMLObjects(Uuid[][] objs) throws BaseException
	{
		// CommonHelper.convert turns the whole grid into the stored form and replaces any previous
		// grid; getHTMLObjects converts it back with the same helper.
		getISPFSetInfo().spfInfo.htmlObjects = CommonHelper.convert(objs);
	}
	
	public Uuid[][] getHTMLObjects() throws BaseException
	{
		return CommonHelper.convert(getISPFSetInfo().spfInfo.htmlObjects);
	}
	
	public void setPDF(Uuid pdf) throws BaseException
	{
		getISPFSetInfo().spfInfo.pdf = CommonHelper.convertToSafeString(pdf);
	}
	
	public Uuid getPDF() throws BaseException
	{
		return PublisherIDLUtility.convertToUuid(getISPFSetInfo().spfInfo.pdf);
	}
	
	public Uuid execute(Uuid doc, String cmdLine, boolean genPS, boolean genCSV, boolean genHTML, boolean genBQD, boolean genListings, boolean genHP) throws BaseException
	{
		throw new RuntimeException("not implemented");
	}
	
	public void setSecure(boolean isSecure) throws BaseException
	{
		getISPFSetInfo().spfInfo.isSecure = isSecure;
	}
	
	public boolean isSecure() throws BaseException
	{
		return getISPFSetInfo().spfInfo.isSecure;
	}
	
	public void setSecurityFile(Uuid file) throws BaseException
	{
		getISPFSetInfo().spfInfo.securityFile = CommonHelper.convertToSafeString(file);		
	}
	
	public Uuid getSecurityFile() throws BaseException
	{
		return PublisherIDLUtility.convertToUuid(getISPFSetInfo().spfInfo.securityFile);
	}
	
	public static ISPFSetInfo createISPFSetInfo()
	{
		return createISPFSetInfo(PublisherConst.NULL_UUID, "SPFSet");
	}
	
	public static ISPFSetInfo createISPFSetInfo(Uuid id, String name)
	{
		// In the default struct, every id slot, including the security file, starts from the same
		// fixed literal string, the HTML object grid has no rows and secure is false.
		return new ISPFSetInfo(BaseObjectInfo.createIBaseObjectInfo(id, name), 
										new ISPFSet("00000000-0000-0000-0000000000000000",
										"00000000-0000-0000-0000000000000000",
										"00000000-0000-0000-0000000000000000",
										"00000000-0000-0000-0000000000000000",
										"00000000-0000-0000-0000000000000000",
										"00000000-0000-0000-0000000000000000",
										"00000000-0000-0000-0000000000000000",
										"00000000-0000-0000-0000000000000000",
										new String[0][], 
										"00000000-0000-0000-0000000000000000",
										false, 
										"00000000-0000-0000-0000000000000000"));
	}
	
}
