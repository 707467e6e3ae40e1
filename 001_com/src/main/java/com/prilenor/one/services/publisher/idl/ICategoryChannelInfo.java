/*
 * Plain struct tying channel info and keywords to a parent category id. ICategoryChannelInfoHelper
 * marshals it in the order channelInfo, keywords, parentCategory.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

final public class ICategoryChannelInfo
	implements IDLEntity
{
	public IChannelInfo channelInfo;
	public IKeywordInfo keywords;
	public String parentCategory;
	public ICategoryChannelInfo(){}
	public ICategoryChannelInfo(IChannelInfo channelInfo, IKeywordInfo keywords, String parentCategory)
	{
		this.channelInfo = channelInfo;
		this.keywords = keywords;
		this.parentCategory = parentCategory;
	}
}
