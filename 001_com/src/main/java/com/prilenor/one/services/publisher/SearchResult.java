/*
 * One search hit: an ObjectReference that can also carry the found object's IDL data object and
 * its BusinessObject. Each is set separately, so a result can carry either one or both.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.publisher.idl.IPortalObject;

/**
 * One hit of a search: a reference to the object found, with the object's data.
 */
public interface SearchResult extends ObjectReference
{
    public IPortalObject getDataObject();

    public void setDataObject(IPortalObject dataObject);

    public BusinessObject getBusinessObject();

    public void setBusinessObject(BusinessObject businessObject);
}
