/*
 * Holds the criteria for looking up services: a version id, a type id and a domain id, plus an
 * array of property criteria joined by a search operator. All fields are plain mutable state set
 * through the setters. The no-argument constructor starts the operator at AND, while the id fields
 * and the criteria array start as null.
 */
package com.prilenor.one.services.globalservicemanager;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.utils.ReflectiveUuidCache;

public class ServiceCriteria
{
    public ServiceCriteria ()
    {
        // AND is the default, so a criteria object built without calling setPropertyOperator still
        // has an operator.
        search_operator = PropertyCriteriaSearchOperator.AND_OPERATOR;
    }

    public ServiceCriteria (ServiceCriteria x)
    {
        this.serviceVersionId = x.serviceVersionId;
        this.serviceTypeId = x.serviceTypeId;
        this.serviceDomainId = x.serviceDomainId;
        this.search_operator = x.search_operator;
        // Only the array reference is copied, so the new object and x share the same
        // PropertyCriteria elements, and changes to that array show in both.
        this.szPropCriteria = x.szPropCriteria;
    }

    public Uuid getVersionId()
    {
        return serviceVersionId;
    }
    public Uuid getTypeId()
    {
        return serviceTypeId;
    }
    public Uuid getDomainId()
    {
        return serviceDomainId;
    }
    public PropertyCriteriaSearchOperator getPropertyOperator()
    {
        return search_operator;
    }
    public PropertyCriteria[] getPropertyCriteria()
    {
        return szPropCriteria;
    }
    public void setVersionId(Uuid serviceVersionId)
    {
        this.serviceVersionId = serviceVersionId;
    }
    public void setTypeId(Uuid serviceTypeId)
    {
        this.serviceTypeId = serviceTypeId;
    }
    public void setDomainId(Uuid serviceDomainId)
    {
        this.serviceDomainId = serviceDomainId;
    }
    public void setPropertyOperator(PropertyCriteriaSearchOperator operator)
    {
        search_operator = operator;
    }
    public void setPropertyCriteria(PropertyCriteria[] criteria)
    {
        szPropCriteria = criteria;
    }

    public String toString()
    {
        // The text covers only the type, version and domain ids, one per line under a header line;
        // the operator and property criteria are not printed.
        StringBuffer tmpBuf = new StringBuffer();
        tmpBuf.append("SearchCriteria: \n");
        tmpBuf.append("serviceTypeId = ");
        tmpBuf.append(ReflectiveUuidCache.getSafeVariableName(serviceTypeId));
        tmpBuf.append("\n");
        tmpBuf.append("serviceVersionId = ");
        tmpBuf.append(ReflectiveUuidCache.getSafeVariableName(serviceVersionId));
        tmpBuf.append("\n");
        tmpBuf.append("serviceDomainId = ");
        tmpBuf.append(ReflectiveUuidCache.getSafeVariableName(serviceDomainId));
        tmpBuf.append("\n");
        return tmpBuf.toString();
    }

    private Uuid   serviceVersionId;
    private Uuid   serviceTypeId;
    private Uuid   serviceDomainId;
    private PropertyCriteriaSearchOperator  search_operator;
    private PropertyCriteria szPropCriteria[];
}
