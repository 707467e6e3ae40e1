/*
 * Presents a section/OCE pair stored in a SectionOCEPairInfo through the SectionOCEPair
 * interfaces. Every accessor reads or writes the matching field of that info object, reached by
 * casting the base class's info, so the proxy keeps no state of its own. Only the dimension pair
 * does more: it wraps the stored DimensionInfo in a DimensionProxy on read and unwraps a
 * DimensionProxy on write. The setters only change the info object; none of them calls the service
 * proxy or marks the object as changed here.
 */
package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.SectionOCEPair;
import com.prilenor.one.services.publisher.SectionOCEPairMethods;
import com.prilenor.one.services.publisher.SectionTypeEnum;
import com.prilenor.one.services.publisher.UserPromptForPasswordEnum;
import com.prilenor.one.services.publisher.info.DimensionInfo;
import com.prilenor.one.services.publisher.info.SectionOCEPairInfo;

public class SectionOCEPairProxy extends PublisherBaseProxy implements SectionOCEPair, SectionOCEPairMethods
{
	/**
	 * Constructor for a section/OCE pair.
	 *
	 * @param serviceProxy PublisherServiceProxy
	 * @param info SectionOCEPairInfo
	 */
	public SectionOCEPairProxy(PublisherServiceProxy serviceProxy, SectionOCEPairInfo info)
	{
		// The parameter type makes the info a SectionOCEPairInfo, which getSectionOCEPairInfo
		// relies on when it casts getInfo().
		super(serviceProxy, info);
	}


	public SectionOCEPairInfo getSectionOCEPairInfo()
	{
		// Every other method in this class goes through this cast, so a ClassCastException here
		// would mean the base holds an info of some other type.
		return (SectionOCEPairInfo) getInfo();
	}


	public String getSectionName() throws BaseException
	{
		return getSectionOCEPairInfo().getSectionName();
	}


	public void setSectionName(String sectionName) throws BaseException
	{
		getSectionOCEPairInfo().setSectionName(sectionName);
	}


	public Uuid getOCEDocument() throws BaseException
	{
		return getSectionOCEPairInfo().getOCEDocument();
	}


	public void setOCEDocument(Uuid oceDocument) throws BaseException
	{
		getSectionOCEPairInfo().setOCEDocument(oceDocument);
	}


	public String getDBUserName() throws BaseException
	{
		return getSectionOCEPairInfo().getDBUserName();
	}


	public void setDBUserName(String sectionUserName) throws BaseException
	{
		getSectionOCEPairInfo().setDBUserName(sectionUserName);
	}


	public String getDBPassword() throws BaseException
	{
		return getSectionOCEPairInfo().getDBPassword();
	}


	public void setDBPassword(String sectionPassword) throws BaseException
	{
		getSectionOCEPairInfo().setDBPassword(sectionPassword);
	}


	public UserPromptForPasswordEnum getPromptForDBInfo() throws BaseException
	{
		return getSectionOCEPairInfo().getPromptForDBInfo();
	}


	public void setPromptForDBInfo(UserPromptForPasswordEnum promptForPasswordEnum) throws BaseException
	{
		getSectionOCEPairInfo().setPromptForDBInfo(promptForPasswordEnum);
	}


	public SectionTypeEnum getSectionType() throws BaseException
	{
		return getSectionOCEPairInfo().getSectionType();
	}


	public void setSectionType(SectionTypeEnum sectionType) throws BaseException
	{
		getSectionOCEPairInfo().setSectionType(sectionType);
	}


	public com.prilenor.one.services.publisher.Dimension getDimension()
	{
		// Builds a new DimensionProxy on each call, sharing this proxy's service proxy, so two
		// calls never return the same wrapper object. The cast throws ClassCastException if the
		// stored dimension is not a DimensionInfo.
		return new DimensionProxy(getPublisherServiceProxy(), (DimensionInfo) getSectionOCEPairInfo().getDimension());
	}


	public void setDimension(com.prilenor.one.services.publisher.Dimension dimension)
	{
		// Only DimensionProxy arguments work. Any other Dimension implementation throws
		// ClassCastException, and null throws NullPointerException when getDimensionInfo is
		// called. The info stores the unwrapped DimensionInfo, not the proxy.
		getSectionOCEPairInfo().setDimension(((DimensionProxy) dimension).getDimensionInfo());
	}


	public int getPregeneratePageCount()
	{
		return getSectionOCEPairInfo().getPregeneratePageCount();
	}


	public void setPregeneratePageCount(int pages)
	{
		// The page count is passed on unchecked, and this class applies no range limit, so zero or
		// negative values reach the info as given.
		getSectionOCEPairInfo().setPregeneratePageCount(pages);
	}


	public boolean isForPregeneration()
	{
		return getSectionOCEPairInfo().isForPregeneration();
	}


	public void setForPregeneration(boolean val)
	{
		getSectionOCEPairInfo().setForPregeneration(val);
	}


	public boolean isExportable()
	{
		return getSectionOCEPairInfo().isExportable();
	}


	public void setExportable(boolean val)
	{
		getSectionOCEPairInfo().setExportable(val);
	}


	public boolean isOCEEnabled()
	{
		return getSectionOCEPairInfo().isOCEEnabled();
	}


	public void setOCEEnabled(boolean val)
	{
		getSectionOCEPairInfo().setOCEEnabled(val);
	}


	public boolean isProcessable()
	{
		return getSectionOCEPairInfo().isProcessable();
	}


	public void setProcessable(boolean val)
	{
		getSectionOCEPairInfo().setProcessable(val);
	}


	public boolean isThinClientEnabled()
	{
		return getSectionOCEPairInfo().isThinClientEnabled();
	}


	public void setThinClientEnabled(boolean val)
	{
		getSectionOCEPairInfo().setThinClientEnabled(val);
	}


	public void setIsCascadingLimit(boolean cascadingLimit)
	{
		getSectionOCEPairInfo().setIsCascadingLimit(cascadingLimit);
	}


	public boolean isCascadingLimit()
	{
		return getSectionOCEPairInfo().isCascadingLimit();
	}


	public void setIncludedInProcessAll(boolean includedInProcessAll)
	{
		getSectionOCEPairInfo().setIncludedInProcessAll(includedInProcessAll);
	}


	public boolean isIncludedInProcessAll()
	{
		return getSectionOCEPairInfo().isIncludedInProcessAll();
	}


	public String getMasterDataModelName()
	{
		return getSectionOCEPairInfo().getMasterDataModelName();
	}


	public void setMasterDataModelName(String masterDataModelName)
	{
		getSectionOCEPairInfo().setMasterDataModelName(masterDataModelName);
	}
}
