package com.prilenor.one.services.globalservicemanager.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.BusinessService;
import com.prilenor.one.services.Domain;
import com.prilenor.one.services.globalservicemanager.GSMException;
import com.prilenor.one.services.globalservicemanager.Locator;
import com.prilenor.one.services.globalservicemanager.ServiceCriteria;
import com.prilenor.one.services.globalservicemanager.idl.ILocator;
import com.prilenor.one.services.globalservicemanager.idl.IServiceCriteria;
import com.prilenor.one.services.globalservicemanager.utils.GlobalServiceManagerIUtility;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.idl.IDomainInfo;
import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.services.info.DomainInfo;
import com.prilenor.one.services.proxy.BusinessServiceProxy;
import com.prilenor.one.services.proxy.DomainProxy;
import com.prilenor.one.services.utils.ServicesIdlUtility;

import org.omg.CORBA.SystemException;

/**
 * This is the proxy interface for the service locator.
 * 
 */

public class LocatorProxy implements Locator
{
    //Parent service
    BusinessServiceProxy parent;

    //The associated idl interface
    ILocator iLocator;

    //Log used for debugging
    private static Log log = Log.getLog(LocatorProxy.class);

    /**
     * Parameterized constructor
     * The IDL interface associated with this locator is stored in iLocator
     */
    public LocatorProxy(BusinessServiceProxy parent, ILocator iLocator)
    {
        this.parent = parent;
        // Every lookup calls iLocator without a null check, so it must be non-null for any method
        // here to work.
        this.iLocator = iLocator;
    }

    public BusinessService findServiceById(Uuid instanceID)
        throws BaseException, GSMException
    {
        BusinessServiceProxy result = null;
        try
        {
            // The Uuid is sent in its string form. A null instanceID throws NullPointerException
            // here, which neither catch clause handles.
            IBusinessService instance =
                iLocator.findServiceByID(instanceID.toString());
            // A null reply means no match: result stays null and the method returns null rather
            // than throwing.
            if(instance != null)
            {
                result =
                    new BusinessServiceProxy(instance);
            }
        }
        catch(IBaseException e)
        {
            // Remote failures go through CommonIdlUtility.convert. If that call returns instead of
            // throwing, execution falls through with result still null.
            CommonIdlUtility.convert(e);
        }
        catch(SystemException se)
        {
            CommonIdlUtility.convert(se);
        }
        // The message is only built when debug is on, so the string work costs nothing otherwise.
        if(log.isDebugEnabled())
        {
            String found = "";
            if(result == null)
            {
                found = "BusinessService could not be found!\n";
            }
            else
            {
                found = "BusinessService found!\n";
            }
            String out =
                found + "LocatorProxy::findServiceById(Uuid id)\n"
                    + "instanceID -- ";
            log.debug(out + instanceID);
        }
        return result;
    }

    public BusinessService findService(ServiceCriteria serviceCriteria)
        throws BaseException, GSMException
    {
        BusinessServiceProxy result = null;
        IServiceCriteria critICriteria = null;
        try
        {
            // The conversion sits inside the try, so any IBaseException or SystemException it
            // raises is handled like those of the remote call.
            critICriteria = GlobalServiceManagerIUtility.convertCriteria(serviceCriteria);
            
            IBusinessService instance = iLocator.findService(critICriteria);
            
            if(instance != null)
            {
                result =
                    new BusinessServiceProxy(instance);
            }
        }
        catch(IBaseException e)
        {
            CommonIdlUtility.convert(e);
        }
        catch(SystemException se)
        {
            CommonIdlUtility.convert(se);
        }
        
        if(log.isDebugEnabled())
        {
            String found = "";
            if(result == null)
            {
                found = "BusinessService could not be found!\n";
            }
            else
            {
                found = "BusinessService found! \n";
            }
            // serviceCriteria is dereferenced here. With debug on, a null criteria argument throws
            // NullPointerException after the lookup has already finished.
            String out =
                found + "LocatorProxy::findService(ServiceCriteria criteria)\n"
                    + serviceCriteria.toString();
            
            if(serviceCriteria.getPropertyCriteria() != null)
            {
                if(serviceCriteria.getPropertyCriteria().length != 0)
                {
                    // The operator text is written first, then each property criterion back to
                    // back with no separator. For an operator whose text is X and two criteria
                    // with texts a and b, the tail appended is Xab.
                    StringBuffer prop2 = new StringBuffer();
                    prop2.append(serviceCriteria.getPropertyOperator().toString());
                    for(int i=0;i<serviceCriteria.getPropertyCriteria().length;i++)
                    {
                        prop2.append(serviceCriteria.getPropertyCriteria()[i].toString());
                    }
                    out = out + prop2;
                }
            }
            log.debug(out);
        }
        return result;
    }

    public Domain getDomains() throws BaseException, GSMException
    {
        DomainProxy result = null;
        DomainInfo dInfo = null;
        IDomainInfo iDomainInfo = null;
        try
        {
            // Only the root comes back from the call; its nested children arrays carry the rest of
            // the tree.
            iDomainInfo = iLocator.getDomains();
            if(iDomainInfo != null)
            {
                BusinessObjectInfo bInfo = new BusinessObjectInfo();
                // The root's info is copied into a BusinessObjectInfo only to read its federated
                // name for the new DomainInfo.
                ServicesIdlUtility.copy(bInfo, iDomainInfo.info);
                dInfo = new DomainInfo(bInfo.getFederatedName());
                // A null mParent marks this DomainInfo as the top of the tree.
                dInfo.mParent = null;
                dInfo = buildDomain(dInfo, iDomainInfo);
                // The root proxy is created with a null first argument, as is every parent and
                // child proxy made in buildDomain.
                result = new DomainProxy(null, dInfo);
            }
        }
        catch(IBaseException e)
        {
            CommonIdlUtility.convert(e);
        }
        catch(SystemException se)
        {
            CommonIdlUtility.convert(se);
        }
        return result;
    }

    //Builds and returns Domains hierarchy
    private DomainInfo buildDomain(DomainInfo parent, IDomainInfo iChild)
    {
        // Recursion stops at a node whose children array is null, and that node's mChildren is
        // left untouched. An empty array gives mChildren of length zero. For a root with two
        // children, the first of which has one child, root.mChildren gets length 2 and that first
        // child's DomainInfo gets mChildren of length 1.
        if(iChild.children != null)
        {
            parent.mChildren = new DomainProxy[iChild.children.length];
            for(int i = 0; i < iChild.children.length; i++)
            {
                BusinessObjectInfo bInfo = new BusinessObjectInfo();
                ServicesIdlUtility.copy(bInfo, iChild.children[i].info);
                DomainInfo dInfo = new DomainInfo(bInfo.getFederatedName());
                // Each child gets its own new DomainProxy around the same parent DomainInfo, so
                // siblings share the parent data but not the proxy object.
                dInfo.mParent = new DomainProxy(null,parent);
                parent.mChildren[i] = new DomainProxy(null,dInfo);
                // Recursion works on the DomainInfo held by the new child proxy, so grandchildren
                // hang under the object stored in the tree. The return value is not needed because
                // parent is changed in place.
                buildDomain(parent.mChildren[i].mDomainInfo, iChild.children[i]);
            }
            return parent;
        }
        return parent;
    }
}
