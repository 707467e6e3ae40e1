/*
 * Mutable search criteria for a repository query, plus options that shape what each hit returns.
 * The criteria are category with recursion, object types, owner, keywords with a match mode, a
 * start and end date, and the Browsable, Expired and Deleted filters. The other boolean flags, the
 * prefetch advice and the int resolveCollections control the results rather than which objects
 * match.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;

import java.util.Date;

/**
 * The criteria of a search of the repository and the options of what it returns. A null Boolean
 * criterion is not searched on.
 */
public interface SearchDescriptor extends PortalEntity
{
    /**
     * The category and the recursion flag are set in one call; setRecursive lets recursion change
     * without restating the category.
     */
    public void setCategory(Uuid category, boolean recursive);

    public Uuid getCategory();

    public boolean getRecursive();

    public void setRecursive(boolean recursive);

    public Uuid[] getObjectTypes();

    public void setObjectTypes(Uuid[] objectTypes) throws BaseException;

    public Uuid getOwner();

    public void setOwner(Uuid owner) throws BaseException;

    public String[] getKeywords();

    public boolean getMatchAll();

    /**
     * The keyword list and matchAll are set in the same call, so the match mode is always given
     * together with the list it applies to; getMatchAll reads it back.
     */
    public void setKeywords(String[] keywords, boolean matchAll) throws BaseException;

    /**
     * Browsable, Expired and Deleted use Boolean rather than boolean, so each can be left null and
     * not searched on. The boolean options below have no such unset state and always carry true or
     * false.
     */
    public Boolean getBrowsable();

    public void setBrowsable(Boolean browsable);

    public Boolean getExpired();

    public void setExpired(Boolean expired);

    /**
     * The start and end dates have separate setters, so either bound can be given alone.
     */
    public Date getStartDate();

    public void setStartDate(Date startDate);

    public Date getEndDate();

    public void setEndDate(Date endDate);

    public PrefetchAdvice getPrefetchAdvice();

    public void setPrefetchAdvice(PrefetchAdvice prefetchAdvice);

    public Boolean getDeleted();

    public void setDeleted(Boolean deleted);

    public int getResolveCollections();

    public void setResolveCollections(int resolveCollections);

    public boolean getCaseSensitive();

    public void setCaseSensitive(boolean caseSensitive);

    public boolean getGeneratedBy();

    public void setGeneratedBy(boolean generatedBy);

    public boolean getGroupJobAndOutput();

    public void setGroupJobAndOutput(boolean groupJobAndOutput);

    public boolean getLookForSubtypes();

    public void setLookForSubtypes(boolean lookForSubtypes);

    public boolean getRequiredFiles();

    public void setRequiredFiles(boolean requiredFiles);

    public boolean getResolveLinks();

    public void setResolveLinks(boolean resolveLinks);

    public boolean getReturnChannels();

    public void setReturnChannels(boolean returnChannels);

    public boolean getSPFOutputHTML();

    public void setSPFOutputHTML(boolean spfOutputHTML);

    public boolean getSPFOutputOptions();

    public void setSPFOutputOptions(boolean spfOutputOptions);

    public boolean getUserAttributes();

    public void setUserAttributes(boolean userAttributes);
}
