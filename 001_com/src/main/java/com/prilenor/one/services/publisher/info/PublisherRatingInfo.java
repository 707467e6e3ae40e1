/*
 * Wraps a generated IPublisherRatingInfo struct so that a publisher rating, a short value plus an
 * icon id, can be read and written through the PublisherRating interface and handed to the portal
 * layer. Every constructor ends in the one that takes a struct. The static
 * createIPublisherRatingInfo factories supply the default contents, and the instance then reads
 * and writes that same struct in place. The static convert methods go the other way, filling a
 * struct from an implementation object or from a proxy.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherRating;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.idl.IPublisherRatingInfo;
import com.prilenor.one.services.publisher.impl.PublisherRatingImpl;
import com.prilenor.one.services.publisher.proxy.PublisherRatingProxy;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;

public class PublisherRatingInfo extends BaseObjectMiniInfo implements PublisherRating, ConvertableToPortalObject
{
	private static Log log = Log.getLog(PublisherRatingInfo.class);
	private IPublisherRatingInfo m_rating;
	
	public PublisherRatingInfo()
	{
		this(createIPublisherRatingInfo());
	}
	
	public PublisherRatingInfo(short value)
	{
		this(createIPublisherRatingInfo(value));
	}
	
	public PublisherRatingInfo(IPublisherRatingInfo rating)
	{
		// The struct's miniInfo is handed to the base class, so a null rating throws here before
		// m_rating is set.
		super(rating.miniInfo);
		m_rating = rating;
	}
	
	public PublisherRatingInfo(Uuid id, String name)
	{
		this(createIPublisherRatingInfo(id,name));
	}
	
	public IPublisherRatingInfo getIPublisherRatingInfo() { return m_rating; }
	
	@Override public void print(StringBuffer buf, int indent)
	{
		super.print(buf,indent);
		// The base-class lines are already written at this point; if getIcon or anything after it
		// throws, the error is logged and the remaining lines are skipped instead of propagating.
		try
		{
			PrintUtility.addLine(buf, indent, "icon", getIcon());
			PrintUtility.addLine(buf, indent, "value", new Integer(getIPublisherRatingInfo().value));
		}
		catch (Throwable t) {log.error(t);}
	}
	
	public static PublisherRatingInfo convert(IPublisherRatingInfo rating)
	{
		return new PublisherRatingInfo(rating);
	}
	
	public IPortalObject convert()
	{
		IPortalObject retval = new IPortalObject();
		retval.publisherRatingInfo(getIPublisherRatingInfo());
		return retval;
	}
	
	public static IPublisherRatingInfo convert(PublisherRatingImpl impl) throws BaseException
	{
		if (impl == null) throw new BaseException("publisher","PUB_011", new String[]{"impl"});
		// When the impl already has info, its struct is reused, so the two writes below change
		// that struct in place; the cast assumes the info is a PublisherRatingInfo. Without info,
		// a fresh struct is built from the impl's identifier and name.
		IPublisherRatingInfo irating = (impl.getInfo() != null) ? ((PublisherRatingInfo)impl.getInfo()).getIPublisherRatingInfo() : createIPublisherRatingInfo(new Uuid(impl.getIdentifier().toString()), impl.getName());
		irating.value = ( short)impl.getValue();
		irating.icon = impl.getIcon().toString();
		return irating;
	}
	
	public static IPublisherRatingInfo convert(PublisherRatingProxy proxy) throws BaseException
	{
		IPublisherRatingInfo irating = createIPublisherRatingInfo(new Uuid(proxy.getIdentifier().toString()), proxy.getName());
		irating.value = ( short)proxy.getValue();
		// A null proxy icon is stored as the NULL_UUID string, which keeps the icon field non-null
		// for getIcon.
		irating.icon = (proxy.getIcon() != null) ? proxy.getIcon().toString() : PublisherConst.NULL_UUID.toString();
		return irating;
	}
	
	public int getValue()
	{
		return getIPublisherRatingInfo().value;
	}
	
	public void setValue(int value)
	{
		// This is a narrowing cast, so values outside the short range wrap; for example, 70000 is
		// stored as 70000 - 65536 = 4464.
		getIPublisherRatingInfo().value = ( short)value;
	}
	
	public Uuid getIcon() throws BaseException
	{
		return new Uuid(getIPublisherRatingInfo().icon);
	}
	
	public void setIcon(Uuid icon) throws BaseException
	{
		getIPublisherRatingInfo().icon = (icon != null) ? icon.toString() : PublisherConst.NULL_UUID.toString();
	}
	
	public static IPublisherRatingInfo createIPublisherRatingInfo()
	{
		return createIPublisherRatingInfo(PublisherConst.NULL_UUID, "rating");
	}
	
	public static IPublisherRatingInfo createIPublisherRatingInfo(Uuid id, String name)
	{
		IPublisherRatingInfo ibase = new IPublisherRatingInfo();
		ibase.miniInfo = PublisherIDLUtility.createMiniInfo(id, name);
		ibase.value = 0;
		ibase.icon = PublisherConst.NULL_UUID.toString();
		return ibase;
	}
	
	public static IPublisherRatingInfo createIPublisherRatingInfo(short value)
	{
		// Builds the struct through its field constructor with an empty name, whereas the
		// no-argument factory names it "rating".
		return new IPublisherRatingInfo(PublisherIDLUtility.createMiniInfo(PublisherConst.NULL_UUID, ""),value, PublisherConst.NULL_UUID.toString());
	}
	
}
