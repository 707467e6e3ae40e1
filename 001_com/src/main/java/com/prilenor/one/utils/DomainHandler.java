/*
 * Finds Domain objects in a tree by identifier or by name, and flattens a tree into a list. When
 * built from a Locator, each lookup by id or by name first fetches a new root from it; when built
 * from a Domain, that root is kept. Searches go depth first, checking a node before its subdomains
 * and those before the next sibling, and return the first match.
 */
package com.prilenor.one.utils;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.Domain;
import com.prilenor.one.services.globalservicemanager.GSMException;
import com.prilenor.one.services.globalservicemanager.Locator;

import java.util.ArrayList;
import java.util.List;

public class DomainHandler 
{
    /**
     * Root of the searched tree; replaced by each updateDomains call when a locator is set.
     */
    Domain domains = null;
    Locator locator = null;
    
    
    public DomainHandler(Domain domains)
    {
        this.domains = domains;
    }
    
    public DomainHandler(Locator locator)
    {
        this.locator = locator;
    }
    
    /**
     * Does nothing for a handler built from a Domain, so its root never changes.
     */
    public void updateDomains() throws BaseException, GSMException
    {
        if (locator != null)
        {
            domains = locator.getDomains();
        }
    }
    
    /**
     * A null uuid returns null without asking the locator.
     */
    public Domain getDomainById(Uuid uuid) throws BaseException, GSMException
    {
        Domain result = null; 
        if (uuid != null)
        {
            updateDomains();
            if (domains != null)
            {
                if (uuid.equals(domains.getIdentifier()))
                {
                    result = domains;
                }
                else
                {
                    result = searchDomainsById(domains.getSubDomains(), uuid);
                }
            }
        }
        return result;
    }
    
    /**
     * The caller ensures uuid is not null, since equals is called on it.
     */
    protected Domain searchDomainsById(Domain[] listDomains, Uuid uuid)
    throws BaseException
    {
        Domain result = null;
        if (listDomains != null)
        {
            for (int x = 0; x < listDomains.length; x++)
            {
                if (uuid.equals( listDomains[x].getIdentifier() ))
                {
                    result = listDomains[x];
                }
                else
                {
                    result = searchDomainsById(listDomains[x].getSubDomains(), uuid);
                }            
                // Stops at the first hit, found either in this node or in its subdomains;
                // otherwise result is overwritten on the next pass.
                if (result != null)
                {
                    break;
                }
            }
        }
        return result;
    }
    
    /**
     * Works on the tree passed in, not on the stored root. A domain with hierarchy "x" and
     * resource name "y" gives "x/y".
     */
    public String[] getDomainList(Domain domains) throws BaseException
    {
        Domain[] listDomains = flattenDomain(domains);
        
        String[] result = new String[listDomains.length];
        for (int x = 0; x < listDomains.length; x++)
        {
            FederatedName federatedName = listDomains[x].getFederatedName();
            result[x] = federatedName.getDomainHierarchy() + "/" + federatedName.getResourceName();
        }

        return result;
    }
    
    
    /**
     * Nodes come out in depth-first order, parents before children; a null root gives an empty
     * array.
     */
    public Domain[] flattenDomain(Domain domains)
    {
        ArrayList temp = new ArrayList();
        if (domains != null)
        {
            addDomainChildren(domains, temp);
        }
        
        Domain[] result = new Domain[temp.size()];
        temp.toArray(result);
        return result;
    }
    
    
    protected void addDomainChildren(Domain domain, List addto)
    {
        if (domain != null)
        {
            addto.add(domain);
            Domain[] children = domain.getSubDomains();
            if (children != null)
            {
                for (int x = 0; x < children.length; x++)
                {
                    addDomainChildren(children[x], addto);
                }
            }
        }
    }
    
    public Domain getDomainByName(String stringName) throws BaseException, GSMException
    {
        Domain result = null;
        
        // A null or empty name returns null without asking the locator.
        if ((stringName != null) && (!stringName.equals("")))
        {
            updateDomains();
            if (domains != null)
            {
                // The path is rebuilt from its "/" tokens before the folder part and the resource
                // name are taken from it.
                String[] tempTokens = StringParser.splitArray(stringName, "/");
                String path = StringParser.combineArray(tempTokens, "/");
                String virtFolder = StringParser.parseVirtualFolder(path);
                String resName = StringParser.parseResourceName(path);
                result = initSearchForDomainName(domains, virtFolder, resName);            
            }
        }
        return result;
    }

    protected Domain initSearchForDomainName(Domain someDomain, String virtFolder, String resName)
    throws BaseException
    {
        Domain result = null;
        FederatedName federatedName = someDomain.getFederatedName();
        // The root's hierarchy is compared as stored, while subdomains first lose one leading "/"
        // below.
        if ((virtFolder.equals( federatedName.getDomainHierarchy() )) &&
            (resName.equals(federatedName.getResourceName()) ) )
        {
            result = someDomain;
        }
        else
        {
            result = searchForDomainName(someDomain.getSubDomains(), virtFolder, resName);
        }            
    
        return result;
    }
    
    protected Domain searchForDomainName(Domain[] listDomains, String virtFolder, String resName)
    throws BaseException
    {
        Domain result = null;
        if (listDomains != null)
        {
            for (int x = 0; x < listDomains.length; x++)
            {
                FederatedName federatedName = listDomains[x].getFederatedName();
                String domainHierarchy = federatedName.getDomainHierarchy();
                // Dropping one leading slash lets a hierarchy of "/a/b" match a folder of "a/b".
                if (!domainHierarchy.equals("") && (domainHierarchy.charAt(0) == '/')) 
                    domainHierarchy = domainHierarchy.substring(1);
                if ((virtFolder.equals( domainHierarchy )) &&
                    (resName.equals( federatedName.getResourceName() )))
                {
                    result = listDomains[x];
                }
                else
                {
                    result = searchForDomainName(listDomains[x].getSubDomains(), virtFolder, resName);
                }            
                // Stops at the first match in this node or its subdomains.
                if (result != null)
                {
                    break;
                }
            }
        }
        return result;
    }
}
