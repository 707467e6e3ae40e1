package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.SearchDescriptor;
import com.prilenor.one.services.publisher.idl.IBooleanFilter;
import com.prilenor.one.services.publisher.idl.IKeywordInfo;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.idl.ISearchDescriptorInfo;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;

import java.util.Date;

/**
 * Contains information related to the search for publisher objects.
 */
public class SearchDescriptorInfo extends BaseObjectMiniInfo implements SearchDescriptor, PublisherConst, ConvertableToPortalObject
{
    /**
     * The IDL struct behind every getter and setter below.
     */
    private ISearchDescriptorInfo               m_search;

    /**
     * Default constructor that will create an empty ISearchDescriptor.
     */
    public SearchDescriptorInfo()
    {
        this(createISearchDescriptorInfo());
    }

    /**
     * Creates a SearchDescriptorInfo from the specified
     * ISearchDescriptorInfo.
     */
    public SearchDescriptorInfo(ISearchDescriptorInfo search)
    {
        // Only the struct is stored here, and BaseObjectMiniInfo is set up through its no-argument
        // constructor.
        m_search = search;
    }

    /**
     * Returns the ISearchDescriptorInfo used to construct the SearchDescriptorInfo.
     */
    public ISearchDescriptorInfo getISearchDescriptorInfo()
    {
        return m_search;
    }

    /* ********************************************************************* *
     * Implementation of SearchDescriptor
     * ********************************************************************* */

    /**
     * Sets the category to search.  A null category is stored as the
     * NULL_UUID.<br>
     * If the <i>recursive</i> flag is set to <i>true</i>, then the search
     * will progress to the subcategories associated with <i>category</i>.
     */
    public void setCategory(Uuid category, boolean recursive)
    {
        // Both members are written on every call, so setCategory also overrides any earlier
        // setRecursive.
        getISearchDescriptorInfo().recurse = recursive;
        getISearchDescriptorInfo().category = (category == null) ?
            PublisherConst.NULL_UUID.toString() :
            category.toString();
    }
    
    /**
     * Returns the category associated with the SearchDescriptor.
     */
    public Uuid getCategory()
    {
        // The stored string is parsed on every call, so a category set to null reads back as
        // NULL_UUID, not null.
        return new Uuid(getISearchDescriptorInfo().category);
    }

    /**
     * Returns the recursive flag;
     */
    public boolean getRecursive()
    {
        return getISearchDescriptorInfo().recurse;
    }

    /**
     * Changes the default recursion.
     */
    public void setRecursive(boolean value)
    {
        getISearchDescriptorInfo().recurse = value;
    }
    
    /**
     * Returns an array of object types as UUIDs.
     */
    public Uuid[] getObjectTypes()
    {
        String[] tmp = getISearchDescriptorInfo().objectTypes;
        // The result has one entry per stored string, and an empty list gives an empty array.
        Uuid[] result = new Uuid[tmp.length];
        for (int i= 0; i < result.length; i++)
            result[i] = new Uuid(tmp[i]);
        return result;
    }
    
    /**
     * Sets the search descriptor object types.
     *
     * @param type an array of UUIDs, where each UUID identifies an
     *        object type.
     */
    public void setObjectTypes(Uuid[] type) throws BaseException
    {
        // type must not be null, since its length is read here. Null entries are stored as the
        // NULL_UUID string, so the IDL array never holds a null string.
        String[] tmp = new String[type.length];
        for (int i= 0; i < type.length; i++)
            tmp[i] = (type[i] == null) ? 
                PublisherConst.NULL_UUID.toString() :
                type[i].toString();
        getISearchDescriptorInfo().objectTypes = tmp;
    }

    /**
     * Returns the owner as a user identifier.
     */
    public Uuid getOwner()
    {
        return new Uuid(getISearchDescriptorInfo().owner);
    }

    /**
     * Sets the owner identified by the specified identifier.  A null identifier
     * is stored as the NULL_UUID.
     */
    public void setOwner(Uuid owner) throws BaseException
    {
        // A null owner is stored as the NULL_UUID string and reads back through getOwner as
        // NULL_UUID.
        getISearchDescriptorInfo().owner = (owner == null) ?
            PublisherConst.NULL_UUID.toString() :
            owner.toString();
    }
   
    /**
     * Returns the descriptor keywords.
     */
    public String[] getKeywords()
    {
        // The stored array is returned as it is, so changes the caller makes to it show up in the
        // descriptor.
        return getISearchDescriptorInfo().keywords.keywords;
    }

    /**
     * Sets the keywords for the search.  If the <i>matchall</i> flag is set
     * to true, all clauses in the specified keyword array must match.  When
     * <i>matchall</i> is false, only a single clause of the keyword array
     * needs to match.
     */
    public void setKeywords(String[] keywords, boolean matchAll) throws BaseException
    {
        // A null keyword array is stored as EMPTY_STRING_LIST, so getKeywords then returns an
        // empty array, not null.
        getISearchDescriptorInfo().keywords.keywords = (keywords == null) ?
            PublisherIDLUtility.EMPTY_STRING_LIST :
            keywords;

        // matchAll is kept in the defaultKeywords member, which getMatchAll reads back.
        getISearchDescriptorInfo().keywords.defaultKeywords = matchAll;
    }

    /**
     * Returns whether all clauses of the keyword array must match.
     */
    public boolean getMatchAll()
    {
        return getISearchDescriptorInfo().keywords.defaultKeywords;
    }    

    /**
     * Returns the browsable flag associated with the job.
     */
    public Boolean getBrowsable()
    {
        Boolean browsable = null;
        // Ordinal 0 reads as FALSE, 1 as TRUE, and any other as null. A round trip through
        // setBrowsable only holds while FILTERFALSE, FILTERTRUE and DONTCARE line up with these
        // cases.
        switch (getISearchDescriptorInfo().browsable.value())
        {
        case 0:
            browsable = Boolean.FALSE;
            break;
            
        case 1:
            browsable = Boolean.TRUE;
            break;
            
        default :
            browsable = null;
            break;
        }
        return browsable;
    }

    /**
     * Sets the browsable filter.  A null value implies that the associated
     * attribute is unused.
     */
    public void setBrowsable(Boolean browsable)
    {
        // A null argument is stored as DONTCARE, which getBrowsable reads back as null.
        if (browsable != null)
            getISearchDescriptorInfo().browsable = (browsable.booleanValue()) ?
                IBooleanFilter.FILTERTRUE :
                IBooleanFilter.FILTERFALSE;
        else
            getISearchDescriptorInfo().browsable = IBooleanFilter.DONTCARE;
    }

    /**
     * Returns the expired flag associated with the job.
     */
    public Boolean getExpired()
    {
        Boolean expired = null;
        // Same mapping as getBrowsable: 0 reads as FALSE, 1 as TRUE, anything else as null.
        switch (getISearchDescriptorInfo().expired.value())
        {
        case 0:
            expired = Boolean.FALSE;
            break;

        case 1:
            expired = Boolean.TRUE;
            break;

        default:
            expired = null;
            break;
        }
        return expired;
    }

    /**
     * Sets the expired filter.  A null value implies that the associated
     * attribute is unused.
     */
    public void setExpired(Boolean expired)
    {
        // A null argument stores DONTCARE, so the expired attribute is left out of the filter.
        if (expired != null)
            getISearchDescriptorInfo().expired = (expired.booleanValue()) ?
                IBooleanFilter.FILTERTRUE :
                IBooleanFilter.FILTERFALSE;
        else
            getISearchDescriptorInfo().expired = IBooleanFilter.DONTCARE;
    }

    /**
     * Returns the starting date of the search.
     */
    public Date getStartDate()
    {
        // Both dates start as EMPTY_DATE in a new descriptor and go through PublisherIDLUtility in
        // each direction.
        return PublisherIDLUtility.convert(getISearchDescriptorInfo().startDate);
    }

    /**
     * Sets the starting date of the search.
     */
    public void setStartDate(Date startDate)
    {
        getISearchDescriptorInfo().startDate = PublisherIDLUtility.convert(startDate);
    }

    /**
     * Returns the ending date of the search.
     */
    public Date getEndDate()
    {
        return PublisherIDLUtility.convert(getISearchDescriptorInfo().endDate);
    }

    /**
     * Sets the ending date of the search.
     */
    public void setEndDate(Date endDate)
    {
        getISearchDescriptorInfo().endDate = PublisherIDLUtility.convert(endDate);
    }

    /**
     * Returns the prefetch advice associated with the job.
     */
    public PrefetchAdvice getPrefetchAdvice()
    {
        PrefetchAdvice advice = null;
        // 0, 1 and 2 map to MINIMAL, PARTIAL and FULL. Any other stored number reads as null.
        switch (getISearchDescriptorInfo().advice)
        {
        case 0:
            advice = PrefetchAdvice.MINIMAL;
            break;

        case 1:
            advice = PrefetchAdvice.PARTIAL;
            break;

        case 2:
            advice = PrefetchAdvice.FULL;
            break;

        default:
            advice = null;
            break;
        }
        return advice;
    }

    /**
     * Sets the prefetch advice.
     */
    public void setPrefetchAdvice(PrefetchAdvice advice)
    {
        // A null advice is stored as 0, which getPrefetchAdvice reads back as MINIMAL, not null.
        getISearchDescriptorInfo().advice = (advice != null) ? advice.getType() : 0;
    }

    /**
     * Returns the deleted flag associated with the job.
     */
    public Boolean getDeleted()
    {
        Boolean deleted = null;
        // Same mapping as getBrowsable: 0 reads as FALSE, 1 as TRUE, anything else as null.
        switch (getISearchDescriptorInfo().deleted.value())
        {
        case 0:
            deleted = Boolean.FALSE;
            break;
            
        case 1:
            deleted = Boolean.TRUE;
            break;
            
        default:
            deleted = null;
            break;
        }
        return deleted;
    }

    /**
     * Sets the deleted filter.  A null value implies that the associated
     * attribute is unused.
     */
    public void setDeleted(Boolean deleted)
    {
        // A null argument stores DONTCARE, so deleted objects are neither required nor excluded.
        if (deleted != null)
            getISearchDescriptorInfo().deleted = (deleted.booleanValue()) ?
                IBooleanFilter.FILTERTRUE :
                IBooleanFilter.FILTERFALSE;
        else
            getISearchDescriptorInfo().deleted = IBooleanFilter.DONTCARE;
    }
    
    /**
     * Returns the collection resolution.
     */
    public int getResolveCollections()
    {
        return getISearchDescriptorInfo().resolveCollections;
    }
    
    /**
     * Sets the collection resolution.
     */
    public void setResolveCollections(int level)
    {
        // The level is stored as given, with no range check.
        getISearchDescriptorInfo().resolveCollections = level;
    }
    
    /**
     * Returns whether a keyword search is case sensitive.
     */
    public boolean getCaseSensitive()
    {
        return getISearchDescriptorInfo().caseSensitive;
    }
    
    /**
     * Sets a keyword search as case sensitive.
     */
    public void setCaseSensitive(boolean caseSensitive)
    {
        getISearchDescriptorInfo().caseSensitive = caseSensitive;
    }
    
    /**
     * Should the items generated by a job be included.
     */
    public boolean getGeneratedBy()
    {
        return getISearchDescriptorInfo().generatedBy;
    }
    
    /**
     * Sets whether the generated by items should be included.
     */
    public void setGeneratedBy(boolean generatedBy)
    {
        getISearchDescriptorInfo().generatedBy = generatedBy;
    }

    /**
     * Should related jobs and job outputs be grouped.
     */
    public boolean getGroupJobAndOutput()
    {
        return getISearchDescriptorInfo().groupJobAndOutput;
    }
    
    /**
     * Sets whether jobs and job outputs should be grouped.
     */
    public void setGroupJobAndOutput(boolean groupJobAndOutput)
    {
        getISearchDescriptorInfo().groupJobAndOutput = groupJobAndOutput;
    }
    
    /**
     * Should the search descend into subtypes.
     */
    public boolean getLookForSubtypes()
    {
        return getISearchDescriptorInfo().lookForSubtypes;
    }
    
    /**
     * Sets whether a search descends into subtypes.
     */
    public void setLookForSubtypes(boolean lookForSubtypes)
    {
        getISearchDescriptorInfo().lookForSubtypes = lookForSubtypes;
    }
    
    /**
     * Should files be included.
     */
    public boolean getRequiredFiles()
    {
        return getISearchDescriptorInfo().requiredFiles;
    }
    
    /**
     * Sets whether the included elements should cause items to be
     * included in the search context.
     */
    public void setRequiredFiles(boolean requiredFiles)
    {
        getISearchDescriptorInfo().requiredFiles = requiredFiles;
    }
    
    /**
     * Should links be resolved.
     */
    public boolean getResolveLinks()
    {
        return getISearchDescriptorInfo().resolveLinks;
    }
    
    /**
     * Sets whether links should be resolved in the search.
     */
    public void setResolveLinks(boolean resolveLinks)
    {
        getISearchDescriptorInfo().resolveLinks = resolveLinks;
    }
    
    /**
     * Should channels be returned.
     */
    public boolean getReturnChannels()
    {
        return getISearchDescriptorInfo().returnChannel;
    }
    
    /**
     * Sets whether channels should be returned as part of the search.
     */
    public void setReturnChannels(boolean returnChannels)
    {
        getISearchDescriptorInfo().returnChannel = returnChannels;
    }
    
    /**
     * Should HTML outputs be included
     */
    public boolean getSPFOutputHTML()
    {
        return getISearchDescriptorInfo().spfOutputHtml;
    }
    
    /**
     * Sets whether HTML outputs should be returned as part of the search.
     */
    public void setSPFOutputHTML(boolean htmloutputs)
    {
        getISearchDescriptorInfo().spfOutputHtml = htmloutputs;
    }

    /**
     * Should outputs options be included
     */
    public boolean getSPFOutputOptions()
    {
        return getISearchDescriptorInfo().spfOutputOptions;
    }
    
    /**
     * Sets whether output options should be returned as part of the search.
     */
    public void setSPFOutputOptions(boolean outputoptions)
    {
        getISearchDescriptorInfo().spfOutputOptions = outputoptions;
    }
    
    /**
     * Should the user attributes be collected
     */
    public boolean getUserAttributes()
    {
        return getISearchDescriptorInfo().userAttributes;
    }
    
    /**
     * Sets whether user attributes should be returned as part of the search.
     */
    public void setUserAttributes(boolean userattrs)
    {
        getISearchDescriptorInfo().userAttributes = userattrs;
    }

    /**
     * Prints the content of the SearchDescriptorInfo to the specified
     * StringBuffer at the indicated indentation level.
     */
    public void print(StringBuffer buffer, int level)
    {
        // Nothing beyond the superclass fields is printed, so no search criteria appear in the
        // output.
        super.print(buffer, level);
    }

    public static SearchDescriptorInfo convert(ISearchDescriptorInfo sdi)
    {
        // The new descriptor wraps sdi itself, so setters on it change the caller's struct.
        return new SearchDescriptorInfo(sdi);
    }    

    /**
     * Converts the SearchDescriptor to an IPortalObject.
     */
    public IPortalObject convert()
    {
        // The portal object carries this descriptor's struct, not a snapshot of it.
        IPortalObject result = new IPortalObject();
        result.searchDescriptorInfo(getISearchDescriptorInfo());
        return result;
    }
    
    /* ********************************************************************* *
     * Implementation
     * ********************************************************************* */

    /**
     * Creates an ISearchDescriptorInfo.
     */
    static public ISearchDescriptorInfo createISearchDescriptorInfo()
    {
        // The arguments are positional and must follow the ISearchDescriptorInfo member order. A
        // new descriptor starts with NULL_UUID for category and owner, empty type and keyword
        // lists with matchAll false, EMPTY_DATE for both dates, both int arguments at 0, and every
        // IBooleanFilter member at DONTCARE, so getBrowsable, getExpired and getDeleted return
        // null.
        return new ISearchDescriptorInfo(
        	BaseObjectMiniInfo.createIBaseObjectMiniInfo(),
         	PublisherConst.NULL_UUID.toString(),
        	true,
            PublisherIDLUtility.EMPTY_STRING_LIST,
           	PublisherConst.NULL_UUID.toString(),
           	new IKeywordInfo(false, PublisherIDLUtility.EMPTY_STRING_LIST),
           	true,
           	IBooleanFilter.DONTCARE,
           	IBooleanFilter.DONTCARE,
           	PublisherIDLUtility.EMPTY_DATE,
           	PublisherIDLUtility.EMPTY_DATE,
           	0,
           	0,
           	IBooleanFilter.DONTCARE,
           	false,
           	false,
           	true,
           	true,
           	true,
           	false,
           	false,
           	true,
           	true,
           	true
        );
    }
}
