/*
 * Extends ExternalLinkInfo over an IExternalLinkInfo struct with a last-visited date, which is
 * kept only on this object. serializeOut writes that date to a PlatformWriter as a boolean null
 * flag followed by a long value, both taken from the IDate that PublisherIDLUtility.convert
 * produces. serializeIn must read them back in the same order. A BaseException in either method is
 * logged, not thrown. createProxy wraps the info in a SerializedExternalLinkProxy.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IDate;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.info.ResourceInfo;
import com.prilenor.one.services.publisher.SerializedExternalLink;
import com.prilenor.one.services.publisher.idl.IExternalLinkInfo;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;
import com.prilenor.one.services.publisher.proxy.SerializedExternalLinkProxy;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PlatformReader;
import com.prilenor.one.utils.PlatformWriter;

import java.util.Date;

public class SerializedExternalLinkInfo extends ExternalLinkInfo implements SerializedExternalLink, Serialize {
	private static Log log = Log.getLog(SerializedExternalLinkInfo.class);

	/**
	 * Null until set; the constructors that take an IExternalLinkInfo or only an id and name leave
	 * it null.
	 */
	private Date lastVisited;

	public SerializedExternalLinkInfo() {
		super(ExternalLinkInfo.createIExternalLinkInfo());
		lastVisited = null;
	}
	
	public SerializedExternalLinkInfo(IExternalLinkInfo info) {
		super(info);
	}

	public SerializedExternalLinkInfo(
		Uuid id,
		String name) {
		super(ExternalLinkInfo.createIExternalLinkInfo(id, name));	
	}
	
	public SerializedExternalLinkInfo(
		Uuid id,
		String name,
		Date lastVisited) {
		super(ExternalLinkInfo.createIExternalLinkInfo(id, name));	
		this.lastVisited = lastVisited;	
	}

	public Uuid saveContentsToZip(
		String fileName,
		Date uploadDate) {
		return new Uuid(true);
	}


	public void setData(byte[] _data) {}

    public void setLastVisited(Date date) throws BaseException {
        this.lastVisited = date; 
    }


    public Date getLastVisited() throws BaseException {
        return lastVisited;
    }

	public String getClassName() {
		return getClass().getName();
	}

	public void serializeOut(PlatformWriter po) {
		try {		
			// The flag is written first; serializeIn reads a boolean before the long, so this
			// order must not change.
			po.write(PublisherIDLUtility.convert(getLastVisited()).isNull);
			po.write(PublisherIDLUtility.convert(getLastVisited()).date);
		}
		catch(BaseException e) {
			log.error(e);
		}
	}

	public void serializeIn(PlatformReader pi) {
		try {		
			// Reads in the same order serializeOut wrote: the null flag, then the date value.
			boolean isNull = pi.readBoolean();
			long date_value = pi.readLong();;
			// Rebuilds the Date from the IDate, which completes the round trip of the last-visited
			// value.
			setLastVisited(PublisherIDLUtility.convert(new IDate(isNull, date_value)));
		}
		catch(BaseException e) {
			log.error(e);
		}
	}
	
	 public  BusinessObject createProxy(PublisherServiceProxy publisher, ResourceInfo info) throws BaseException {
		 // info must be a SerializedExternalLinkInfo; any other ResourceInfo fails the cast with
		 // ClassCastException.
		 return new SerializedExternalLinkProxy(publisher, (SerializedExternalLinkInfo)info);
	 }

}
