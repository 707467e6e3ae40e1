/*
 * Base wrapper for any transformer physical resource paired with a PhysicalResourceInfo.
 * updateInfo copies description, type, a federated name and the name from the resource into the
 * info. update writes name and description back, submits ChangePhysicalResourcePropertiesCommand
 * and holds the returned resource. getPhysicalResources lists every resource and wraps each one in
 * the printer class, the output-directory class or this class, depending on the requested kind.
 * The output-directory subclass extends updateInfo and update and calls these versions first.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.services.publisher.PhysicalResource;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.PhysicalResourceInfo;
import com.garsaza.transformer.ChangePhysicalResourcePropertiesCommand;
import com.garsaza.transformer.DeletePhysicalResourceCommand;
import com.garsaza.transformer.ListPhysicalResourcesCommand;
import com.garsaza.transformer.OutputDirectoryPhysicalResource;
import com.garsaza.transformer.PrinterPhysicalResource;
import com.garsaza.transformer.ResultVector;

import java.util.Vector;

public class PhysicalResourceImpl 
		extends PortalEntityImpl
		implements PhysicalResource {

	/**
	 * Builds the info from identifier and name only, then fills it with a full prefetch;
	 * getPhysicalResources uses this form for resources that are neither printers nor output
	 * directories.
	 */
	public PhysicalResourceImpl(CommandDispatcher dispatcher,
			    				com.garsaza.transformer.PhysicalResource resource)
    		throws BaseException {
	    		
    this(dispatcher, 
    	 resource,
   		 new PhysicalResourceInfo(new Uuid(resource.getIdentifier().toString()),
	    	 					      resource.getName()));							
        updateInfo(PrefetchAdvice.FULL);
    }

    public PhysicalResourceImpl(CommandDispatcher dispatcher,
    			    			PrefetchAdvice prefetchAdvice,
    			    			com.garsaza.transformer.PhysicalResource resource)
    		throws BaseException {
    			    		
    	this(dispatcher, 
    	 	 resource,
   		 	 new PhysicalResourceInfo(new Uuid(resource.getIdentifier().toString()),
	    	 					      	  resource.getName()));
    											
        updateInfo(prefetchAdvice);
    }
    
    /**
     * No resource is attached and updateInfo is not called, so the info keeps the caller's values.
     */
    public PhysicalResourceImpl(CommandDispatcher dispatcher,
    							PhysicalResourceInfo info)
    		throws BaseException {
    	this(dispatcher, null, info);
    }
    
    public PhysicalResourceImpl(CommandDispatcher dispatcher,
			    				   com.garsaza.transformer.PhysicalResource resource,
    							   PhysicalResourceInfo info)
    		throws BaseException {
    	super(dispatcher, resource, info);
    }

	public com.garsaza.transformer.PhysicalResource getTAPIPhysicalResource() {

        return (com.garsaza.transformer.PhysicalResource)m_transferable;
    }

	/**
	 * Uses the argument-less listing command, while the output-directory helpers pass 1.
	 */
	public static ResultVector listPhysicalResources(CommandDispatcher dispatcher)
			throws BaseException {

		return (ResultVector)dispatcher.submit(new ListPhysicalResourcesCommand());
	}

	public static PhysicalResource[] getPhysicalResources(CommandDispatcher dispatcher,
								 					      int resourceType) 
			throws BaseException {
		
		ResultVector result = null;
		Vector vec = new Vector();
		PhysicalResource phyResourceArray[] = null;
		com.garsaza.transformer.PhysicalResource phyResource;
		
		result = (ResultVector)dispatcher.submit(new ListPhysicalResourcesCommand());
											
		for(int i=0; i<result.size(); i++) {
			phyResource = (com.garsaza.transformer.PhysicalResource)result.elementAt(i);
			// A resourceType matching no case adds nothing, so the result is an empty array. The
			// FTP tests below run on the transformer resource before any wrapper is built, so
			// skipped directories cost no updateInfo.
			switch(resourceType) {
				
				// printers only
				case PR_PRINTERS: {

					if(phyResource instanceof PrinterPhysicalResource) {
						PrinterPhysicalResourceImpl printer = 
							new PrinterPhysicalResourceImpl(dispatcher,
								(PrinterPhysicalResource)phyResource);
							
						vec.addElement(printer);	
					}
					break;
				}
			
				// all output directories
				case PR_ALL_OUTDIRS: {
					
					if(phyResource instanceof OutputDirectoryPhysicalResource) {
						OutputDirPhysicalResourceImpl outDir = new 
							OutputDirPhysicalResourceImpl(dispatcher,
								(OutputDirectoryPhysicalResource)phyResource);  
						
						vec.addElement(outDir);
					}
					break;
				}
				
				// every resource
				case PR_ALL: {
					
					// Printers and output directories get their own wrappers and any other kind
					// falls back to this class, so PR_ALL is the only selector that keeps other
					// kinds.
					if(phyResource instanceof PrinterPhysicalResource) {						
						PrinterPhysicalResourceImpl printer = 
							new PrinterPhysicalResourceImpl(dispatcher,
								(PrinterPhysicalResource)phyResource);
							
						vec.addElement(printer);
					}else if(phyResource instanceof OutputDirectoryPhysicalResource){

						OutputDirPhysicalResourceImpl outDir = 
							new OutputDirPhysicalResourceImpl(dispatcher,
								(OutputDirectoryPhysicalResource)phyResource);
								
						vec.addElement(outDir);
					}else {
						PhysicalResourceImpl resource =
							new PhysicalResourceImpl(dispatcher, phyResource);

						vec.addElement(resource);
					}
					break;
				}
				
				// local output directories only
				case PR_ONLY_OUTDIRS: {

					if(phyResource instanceof OutputDirectoryPhysicalResource){

						OutputDirectoryPhysicalResource phyRes =
							(OutputDirectoryPhysicalResource)phyResource;
						if(!phyRes.isDirOnFTPSite()) {
							OutputDirPhysicalResourceImpl outDir = 
								new OutputDirPhysicalResourceImpl(dispatcher, phyRes);
									
							vec.addElement(outDir);
						}
					}
					break;	
				}	
							
				// FTP output directories only
				case PR_ONLY_FTPDIRS: {
					
					if(phyResource instanceof OutputDirectoryPhysicalResource){
						OutputDirectoryPhysicalResource phyRes = 
							(OutputDirectoryPhysicalResource)phyResource;
		
						if(phyRes.isDirOnFTPSite()) {									
							OutputDirPhysicalResourceImpl outDir = 
								new OutputDirPhysicalResourceImpl(dispatcher, phyRes);
									
							vec.addElement(outDir);
						}
					}	
					break;
				}
				
				default:
					break;

			}//switch
               
		}
			
		// The array is allocated as PhysicalResourceImpl[], so every element stored into it must
		// be a PhysicalResourceImpl at run time.
		phyResourceArray = new PhysicalResourceImpl[vec.size()];
		
		for(int i=0; i<vec.size(); i++) {
			phyResourceArray[i] = (PhysicalResource)vec.elementAt(i);
		}
		return phyResourceArray;	
	}
	
    void updateInfo(PrefetchAdvice prefetchAdvice)
    	throws BaseException {
    		
    	super.updateInfo(prefetchAdvice);
    		
        PhysicalResourceInfo info = (PhysicalResourceInfo)getInfo();
        info.setDescription(getDescription());
        info.setType(getType());
        // Built from the resource uuid and its container type's uuid, with NULL_UUID and two empty
        // strings for the remaining parts.
        info.setFederatedName(
        	new FederatedNameImpl(getTAPIPhysicalResource().getUuid(), 
        	   (getTAPIPhysicalResource().getContainerType()).getUUID(),
		       PublisherConst.NULL_UUID, "", ""));
		       
		info.setName(getName());                                          
    }
    
    public void update() 
    	throws BaseException {
    		
    	super.update();
        PhysicalResourceInfo info = (PhysicalResourceInfo)getInfo();
        setName(info.getName());
        setDescription(info.getDescription());
		// The command's result replaces the held resource, so later getters read what the service
		// returned rather than the locally edited object.
		setTransferable(m_dispatcher.submit
						(new ChangePhysicalResourcePropertiesCommand(getTAPIPhysicalResource())));
	}
	
    public void delete()
    	throws BaseException {
    	// Any exception from submit propagates to the caller, whereas the output-directory
    	// override catches BadParameterException.
    	m_dispatcher.submit(new DeletePhysicalResourceCommand(getTAPIPhysicalResource()));	
	}
				    
    public String getDescription() {
    
        return getTAPIPhysicalResource().getDescription();
    }

    public void setDescriptionXX(String description) {

        getTAPIPhysicalResource().setDescription(description);
    }
    
	public String getName() {
		
		return getTAPIPhysicalResource().getName();
	}
	
	public void setName(String name)
			throws BaseException {
				
		getTAPIPhysicalResource().setName(name);
	}
	
	public int getType() {
		
	    // The raw int type, which updateInfo copies into the info unchanged.
	    return getTAPIPhysicalResource().getType();
	}    
}
