package com.prilenor.one.services.authorization.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.authorization.Accessor;
import com.prilenor.one.services.authorization.AccessorType;
import com.prilenor.one.services.authorization.PermissionType;
import com.prilenor.one.services.authorization.ResourceMask;
import com.prilenor.one.utils.SimpleUtility;

import java.util.ArrayList;

/**
 * This class represents a collection of Resource Permissions
 * specific to a particular Resource Type.
 * 
 */
public class ResourceMaskInfo implements ResourceMask
{	
    /** The Resource Type ID */
    PermissionType resourceTypeId;
	
    /** List of accessors that have permission for the above Resource */
	ArrayList accessorList;
	
	/**
	 * Starts with an empty accessor list so lookups and adds work at once.
	 */
	public ResourceMaskInfo(PermissionType resourceTypeId)
	{
		this.resourceTypeId = resourceTypeId;
		init();
	}
	
	/**
	 * The list is kept by reference, so accessors added here also appear in the caller's list.
	 */
	public ResourceMaskInfo(PermissionType resourceTypeId,
							ArrayList accessorList)
	{
		this.resourceTypeId = resourceTypeId;
		this.accessorList= accessorList;
	}
	
	public ResourceMaskInfo(PermissionType resourceTypeId,
							Accessor[] accessorList)
	{
		this.resourceTypeId = resourceTypeId;
		this.accessorList= new ArrayList();
		SimpleUtility.setList(this.accessorList, accessorList);
	}
	
	public void init()
	{
		accessorList= new ArrayList();
	}
	
	public PermissionType getResourceTypeId()
	{
		return resourceTypeId;
	}
	
	/**
	 * Returns the shared AccessorInfo.EMPTY_LIST when there are no accessors, else a new array.
	 * Every element must be an AccessorInfo, or toArray throws ArrayStoreException.
	 */
	public Accessor[] getAccessorList()
	{
		AccessorInfo[] accessorList = AccessorInfo.EMPTY_LIST;
		int size = this.accessorList.size();
		if (size > 0 )
		{
			accessorList = new AccessorInfo[size]; 
			this.accessorList.toArray(accessorList);
		}
		return accessorList;
	}
	
	/**
	 * Adds an accessor to the Resource Mask if an existing Accessor
	 * with the same identifier is not already present.
	 * @param object the business object the accessor is created for
	 * @return the Accessor belonging to the Resource Mask
	 */
	public Accessor createAccessor(BusinessObject object)
		throws UnauthorizedException, BaseException
	{
		Accessor accessor;
		// Looking up first keeps at most one accessor per identifier, so a second call with the
		// same object returns the existing accessor.
		accessor = getAccessor(object.getIdentifier());
		if (accessor == null)
		{
	        accessor = new AccessorInfo(object);
	        this.accessorList.add(accessor);	
		}
		return accessor;
	}
	
	/**
	 * Adds an accessor to the Resource Mask if an existing Accessor
	 * with the same identifier is not already present.
	 * @param accessorId the accessor identifier
	 * @param accessorType the accessor type
	 * @return the Accessor belonging to the Resource Mask
	 */
	public Accessor createAccessor(Uuid accessorId,
								   AccessorType accessorType)
	{
        Accessor accessor;
		// Same lookup-before-add rule as the other createAccessor, keyed by the given id.
		accessor = getAccessor(accessorId);
		if (accessor == null)
		{
	        accessor = new AccessorInfo(accessorId, accessorType);
	        this.accessorList.add(accessor);
		}
        return accessor;
	}
	
	/**
	 * Gets the accesor from the accessor list.
	 * @param object the business object of the accessor
	 * @return the Accessor belonging to the Resource Mask or
	 * null if no such accessor is present
	 */
	public Accessor getAccessor(BusinessObject object)
		throws UnauthorizedException, BaseException
	{
        return AccessorInfo.findAccessor(object.getIdentifier(),
                                         this.accessorList);
	}

	/**
	 * Gets the accesor from the accessor list.
	 * @param uuid the accessor identifier
	 * @return the Accessor belonging to the Resource Mask or
	 * null if no such accessor is present
	 */
	public Accessor getAccessor(Uuid uuid)
	{
        return AccessorInfo.findAccessor(uuid, this.accessorList);
	}
	
	public void setAccessorList(Accessor[] accessorList)
	{
		SimpleUtility.setList(this.accessorList, accessorList);
	}
	
    public String toString()
    {
        // 1024 is only the starting capacity; the buffer grows as accessors are appended.
        StringBuffer sb = new StringBuffer(1024);
    	toString (sb);
        return sb.toString();
    }
    
    public void toString(StringBuffer sb)
    {
    	sb.append("**********************\n");

    	sb.append("Resource Type Id : " + resourceTypeId);
        sb.append("\n");
        
        sb.append("Accessor List:\n");
    	for (int i=0; i<accessorList.size(); ++i)
    	{
    		// The cast requires every list element to be an AccessorInfo.
    		AccessorInfo accessor = (AccessorInfo)accessorList.get(i);
    		accessor.toString(sb);
    		sb.append("\n");
    	}
    	
    	sb.append("**********************\n");
    	
    }

}
