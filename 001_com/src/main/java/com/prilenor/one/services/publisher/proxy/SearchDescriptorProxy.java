/*
 * Presents a search descriptor as a SearchDescriptor, with every getter and setter forwarding to
 * the wrapped SearchDescriptorInfo. The properties cover the search scope (category and recursion,
 * object types, owner, keywords with a match mode, a start and end date), several Boolean-object
 * filters, a set of boolean switches, an int for collection resolution and the prefetch advice.
 * Setters only write into the info object, so values read back through this proxy are whatever
 * that object holds.
 */
package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.SearchDescriptor;
import com.prilenor.one.services.publisher.info.SearchDescriptorInfo;

import java.util.Date;

/**
 * SearchDescriptor object implementation
 *
 * @see com.prilenor.one.services.publisher.SearchDescriptor
 */
public class SearchDescriptorProxy extends PortalEntityProxy implements SearchDescriptor
{
    public SearchDescriptorProxy(PublisherServiceProxy psProxy, SearchDescriptorInfo infoDescriptor)
    {
        super(psProxy, infoDescriptor);
    }

    public SearchDescriptorInfo getSearchDescriptorInfo()
    {
        return (SearchDescriptorInfo)getInfo();
    }

    /**
     * Sets category and recursion together; setRecursive can later change the recursion alone.
     */
    public void setCategory(Uuid category, boolean recursive)
    {
        getSearchDescriptorInfo().setCategory(category, recursive);
    }

    public Uuid getCategory()
    {
        return getSearchDescriptorInfo().getCategory();
    }

    public boolean getRecursive()
    {
        return getSearchDescriptorInfo().getRecursive();
    }

    public void setRecursive(boolean recursive)
    {
        getSearchDescriptorInfo().setRecursive(recursive);
    }

    public Uuid[] getObjectTypes()
    {
        return getSearchDescriptorInfo().getObjectTypes();
    }

    /**
     * Declares BaseException, as setOwner and setKeywords also do, so callers of these three
     * setters must handle it, unlike the other setters.
     */
    public void setObjectTypes(Uuid[] objectTypes) throws BaseException
    {
        getSearchDescriptorInfo().setObjectTypes(objectTypes);
    }

    public Uuid getOwner()
    {
        return getSearchDescriptorInfo().getOwner();
    }

    public void setOwner(Uuid owner) throws BaseException
    {
        getSearchDescriptorInfo().setOwner(owner);
    }

    public String[] getKeywords()
    {
        return getSearchDescriptorInfo().getKeywords();
    }

    /**
     * The match mode has no setter of its own; it is written only together with the keywords.
     */
    public boolean getMatchAll()
    {
        return getSearchDescriptorInfo().getMatchAll();
    }

    /**
     * Keywords and match mode are always stored as a pair.
     */
    public void setKeywords(String[] keywords, boolean matchAll) throws BaseException
    {
        getSearchDescriptorInfo().setKeywords(keywords, matchAll);
    }

    /**
     * Boolean rather than boolean, so null is a third value passed through unchanged; getExpired
     * and getDeleted behave the same way.
     */
    public Boolean getBrowsable()
    {
        return getSearchDescriptorInfo().getBrowsable();
    }

    public void setBrowsable(Boolean browsable)
    {
        getSearchDescriptorInfo().setBrowsable(browsable);
    }

    public Boolean getExpired()
    {
        return getSearchDescriptorInfo().getExpired();
    }

    public void setExpired(Boolean expired)
    {
        getSearchDescriptorInfo().setExpired(expired);
    }

    public Date getStartDate()
    {
        return getSearchDescriptorInfo().getStartDate();
    }

    public void setStartDate(Date startDate)
    {
        getSearchDescriptorInfo().setStartDate(startDate);
    }

    public Date getEndDate()
    {
        return getSearchDescriptorInfo().getEndDate();
    }

    public void setEndDate(Date endDate)
    {
        getSearchDescriptorInfo().setEndDate(endDate);
    }

    /**
     * Read and written like any other field; what each PrefetchAdvice value fetches is defined
     * outside this proxy.
     */
    public PrefetchAdvice getPrefetchAdvice()
    {
        return getSearchDescriptorInfo().getPrefetchAdvice();
    }

    public void setPrefetchAdvice(PrefetchAdvice prefetchAdvice)
    {
        getSearchDescriptorInfo().setPrefetchAdvice(prefetchAdvice);
    }

    public Boolean getDeleted()
    {
        return getSearchDescriptorInfo().getDeleted();
    }

    public void setDeleted(Boolean deleted)
    {
        getSearchDescriptorInfo().setDeleted(deleted);
    }

    /**
     * An int rather than a flag; its allowed values are defined by SearchDescriptorInfo.
     */
    public int getResolveCollections()
    {
        return getSearchDescriptorInfo().getResolveCollections();
    }

    public void setResolveCollections(int resolveCollections)
    {
        getSearchDescriptorInfo().setResolveCollections(resolveCollections);
    }

    public boolean getCaseSensitive()
    {
        return getSearchDescriptorInfo().getCaseSensitive();
    }

    public void setCaseSensitive(boolean caseSensitive)
    {
        getSearchDescriptorInfo().setCaseSensitive(caseSensitive);
    }

    /**
     * Plain boolean like the switches that follow, so unlike the Boolean filters it has no null
     * state.
     */
    public boolean getGeneratedBy()
    {
        return getSearchDescriptorInfo().getGeneratedBy();
    }

    public void setGeneratedBy(boolean generatedBy)
    {
        getSearchDescriptorInfo().setGeneratedBy(generatedBy);
    }

    public boolean getGroupJobAndOutput()
     {
         return getSearchDescriptorInfo().getGroupJobAndOutput();
     }

     public void setGroupJobAndOutput(boolean groupJobAndOutput)
     {
         getSearchDescriptorInfo().setGroupJobAndOutput(groupJobAndOutput);
     }

    public boolean getLookForSubtypes()
    {
        return getSearchDescriptorInfo().getLookForSubtypes();
    }

    public void setLookForSubtypes(boolean lookForSubtypes)
    {
        getSearchDescriptorInfo().setLookForSubtypes(lookForSubtypes);
    }

    public boolean getRequiredFiles()
    {
        return getSearchDescriptorInfo().getRequiredFiles();
    }

    public void setRequiredFiles(boolean requiredFiles)
    {
        getSearchDescriptorInfo().setRequiredFiles(requiredFiles);
    }

    public boolean getResolveLinks()
    {
        return getSearchDescriptorInfo().getResolveLinks();
    }

    public void setResolveLinks(boolean resolveLinks)
    {
        getSearchDescriptorInfo().setResolveLinks(resolveLinks);
    }

    public boolean getReturnChannels()
    {
        return getSearchDescriptorInfo().getReturnChannels();
    }

    public void setReturnChannels(boolean returnChannels)
    {
        getSearchDescriptorInfo().setReturnChannels(returnChannels);
    }

    public boolean getSPFOutputHTML()
    {
        return getSearchDescriptorInfo().getSPFOutputHTML();
    }

    public void setSPFOutputHTML(boolean spfOutputHTML)
    {
        getSearchDescriptorInfo().setSPFOutputHTML(spfOutputHTML);
    }

    public boolean getSPFOutputOptions()
    {
        return getSearchDescriptorInfo().getSPFOutputOptions();
    }

    public void setSPFOutputOptions(boolean spfOutputOptions)
    {
        getSearchDescriptorInfo().setSPFOutputOptions(spfOutputOptions);
    }

    public boolean getUserAttributes()
    {
        return getSearchDescriptorInfo().getUserAttributes();
    }

    public void setUserAttributes(boolean userAttributes)
    {
        getSearchDescriptorInfo().setUserAttributes(userAttributes);
    }
}
