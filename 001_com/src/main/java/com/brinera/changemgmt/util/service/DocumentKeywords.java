/*
 * Carries a document's uuid together with the keyword collections and version numbers of a
 * previous and a current version, so the two sets of keywords can be compared. Every field is set
 * once in the constructor and only read afterwards.
 */
package com.brinera.changemgmt.util.service;

import java.util.Collection;

public class DocumentKeywords
{
    private String uuid;
    private int previousVersionNumber;
    private int currentVersionNumber;
    /**
     * These are raw collections, so no element type is enforced here. The references passed in are
     * stored as they are, so later changes to the caller's collections show through the getters.
     */
    private Collection previousVersionKeywords;
    private Collection currentVersionKeywords;
    
    public DocumentKeywords(String uuid,
                            int previousVersionNumber,
                            int currentVersionNumber,
                            Collection previousVersionKeywords,
                            Collection currentVersionKeywords)
    {
        this.uuid = uuid;
        this.previousVersionNumber = previousVersionNumber;
        this.currentVersionNumber = currentVersionNumber;
        this.previousVersionKeywords = previousVersionKeywords;
        this.currentVersionKeywords = currentVersionKeywords;
    }
    
    public String getUuid()
    {
        return uuid;
    }
    
    public int getPreviousVersionNumber()
    {
        return previousVersionNumber;
    }
    
    public int getCurrentVersionNumber()
    {
        return currentVersionNumber;
    }
    
    public Collection getPreviousVersionKeywords()
    {
        return previousVersionKeywords;
    }
    
    public Collection getCurrentVersionKeywords()
    {
        return currentVersionKeywords;
    }
    
    /**
     * Each collection is printed with its own toString inside the extra brackets written here, so
     * a keyword list [x] appears as [[x]].
     */
    public String toString()
    {
        return "DocumentKeywords(uuid="+uuid+", versions={"+previousVersionNumber+", "+currentVersionNumber+"}, keywords={["+previousVersionKeywords+"], ["+currentVersionKeywords+"})";
    }
}
