package com.prilenor.one.services.authorization.info;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authorization.PermissionType;
import com.prilenor.one.services.authorization.ResourceMask;
import com.prilenor.one.services.authorization.RoleMask;
import com.prilenor.one.utils.SimpleUtility;

import java.util.ArrayList;

/**
 * This class represents a collection of Resource Masks, one per
 * Resource Type, for a specific mask owner.
 * 
 */
public class RoleMaskInfo implements RoleMask {

	//------------------------------------------------------------------------------------------
	// Fields
	//------------------------------------------------------------------------------------------
    /** 
     * The Owner of this Role Mask. 
     */
	Uuid maskOwnerId;
	
	/**
	 * ArrayList that contains the ResourceMasks for all of the 
	 * Resource Types of this mask.
	 */
	ArrayList resourceMaskList;

	
	//------------------------------------------------------------------------------------------
	// Constructors
	//------------------------------------------------------------------------------------------
	public RoleMaskInfo(Uuid maskOwnerId)
	{
		// Starts with an empty resource mask list.
		init(maskOwnerId);
	}
	
	
	public RoleMaskInfo(Uuid maskOwnerId,
                        ResourceMask[] resourceMaskList)
	{
		init(maskOwnerId);
        SimpleUtility.setList(this.resourceMaskList, resourceMaskList);
	}
	
	
	/**
	 * The list is kept by reference, so masks added here also appear in the caller's list.
	 */
	public RoleMaskInfo(Uuid maskOwnerId,
						ArrayList resourceMaskList)
	{
		this.maskOwnerId= maskOwnerId;
		this.resourceMaskList= resourceMaskList;
	}

	
	public void init(Uuid maskOwnerId)
	{
		this.maskOwnerId= maskOwnerId;
        resourceMaskList= new ArrayList();
	}

	
	//------------------------------------------------------------------------------------------
	// getters/setters
	//------------------------------------------------------------------------------------------
    public Uuid getMaskOwnerId() 
    {
        return maskOwnerId;
    }
	
	
    public void setMaskOwnerId(Uuid maskOwnerId) 
    {
        this.maskOwnerId = maskOwnerId;
    }
	
    
	/**
	 * Returns a new array on each call. Changing the array does not change this mask's list.
	 */
	public ResourceMask[] getResourceMaskList()
	{
		ResourceMask resourceMask[]= new ResourceMask[resourceMaskList.size()];
		resourceMaskList.toArray(resourceMask);
		return resourceMask;
	}


	//------------------------------------------------------------------------------------------
	// Misc methods
	//------------------------------------------------------------------------------------------
	/**
	 * Creates ResourceMask for a Resource Type only if
	 * one is not already present.
	 * @param resourceTypeId the ResourceType
	 * @returns the ResourceMask for the ResourceType
	 */
	public ResourceMask createResourceMask(PermissionType resourceTypeId)
	{
		// Looking up first keeps at most one ResourceMask per resource type.
		ResourceMask resourceMask = getResourceMask(resourceTypeId);
        
		if (resourceMask == null)
		{
            resourceMask = new ResourceMaskInfo(resourceTypeId);
            resourceMaskList.add(resourceMask);
		}
        
		return resourceMask;
	}

	
	/**
	 * Gets the mask for a particular Resource Type from
	 * the internal list.
	 * @param resourceTypeId the ResourceType
	 * @returns the ResourceMask Object of null on failure.
	 */
	public ResourceMask getResourceMask(PermissionType resourceTypeId)
	{
		// A null type never matches and yields null. The scan is linear and returns the first mask
		// whose type is equal.
		ResourceMask resourceMask = null;
		if(resourceTypeId != null)
        {
            ResourceMask tmpResourceMask;
            int count= resourceMaskList.size();
            for(int index = 0; index < count; index++)
            {
            	tmpResourceMask = (ResourceMask) resourceMaskList.get(index);
            	if(resourceTypeId.equals(tmpResourceMask.getResourceTypeId()))
                {
            		resourceMask = tmpResourceMask;
                	break;
                }
            }//end for(index)
        }//end if
        
        return resourceMask;
	}

	
	/**
	 * Removes a the mask of the Resource Mask from the list of role masks.
	 * @param resourceTypeId the Resource Type
	 * @return true if a mask was removed.
	 */
	public boolean removeResourceMask(PermissionType resourceTypeId)
	{
        // An unknown type gives a null mask, which the overload turns into false.
        return removeResourceMask(getResourceMask(resourceTypeId));	
	}


	/**
	 * Removes a the mask of the Resource Mask from the list of role masks.
	 * @param resourceMask the Resource Mask
	 * @return true if the mask was removed.
	 */
	public boolean removeResourceMask(ResourceMask resourceMask)
	{
        if(resourceMask != null)
		{
			// indexOf uses equals, and only the first matching entry is removed.
			int index = resourceMaskList.indexOf(resourceMask);
			if(index != -1)
			{
				resourceMaskList.remove(index);
				return true;
			}
		}

		return false;
	}

	
	/**
	 * Gets the mask for the Resource Type, falling back to the
	 * mask of the FILE Resource Type when none is present.
	 */
	public ResourceMask getRealResourceMask( PermissionType resourceTypeId)
	{
        // Falls back to the FILE mask for types without their own mask. The result is still null
        // when no FILE mask exists either.
        ResourceMask resourceMask = getResourceMask(resourceTypeId);
		if ( resourceMask== null )
		{
            //get the file mask for any resources
			resourceMask = getResourceMask(PermissionType.FILE);
		}

        return resourceMask;
	}
	
	
	public void setResourceMaskList(ResourceMask[] resourceMaskList)
	{
		SimpleUtility.setList(this.resourceMaskList, resourceMaskList);
	}
	

    public String toString()
    {
        StringBuffer sb= new StringBuffer(1024);
    	toString (sb);
        return sb.toString();
    }

    
    /**
     * Returns the same buffer so calls can be chained.
     */
    public StringBuffer toString(StringBuffer sb)
    {
    	sb.append("**********************\n");

    	sb.append("Mask Owner Id : " + maskOwnerId);
        sb.append("\n");
        
        sb.append("Resource Mask List:\n");
    	for (int i=0; i<resourceMaskList.size(); ++i)
    	{
    		// The cast requires every list element to be a ResourceMaskInfo.
    		ResourceMaskInfo resourceMask = (ResourceMaskInfo)resourceMaskList.get(i);
    		resourceMask.toString(sb);
    		sb.append("\n");
    	}

    	sb.append("**********************\n");
        return sb;
    }
}
