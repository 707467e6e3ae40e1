/*
 * Wraps one output-directory resource of the transformer service together with an
 * OutputDirPhysicalResourceInfo and keeps the two in step. updateInfo copies the resource's fields
 * into the info. update and create copy the info back onto the resource, submit the matching
 * command through the CommandDispatcher, and hold the resource the dispatcher returns. Static
 * helpers list resources with ListPhysicalResourcesCommand(1) and find an output directory by
 * uuid, or wrap all, only local or only FTP directories. Accessors read and write the held
 * resource directly, so info and resource differ until one of the sync methods runs.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Updateable;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.OutputDirPhysicalResource;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.OutputDirPhysicalResourceInfo;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.ChangePhysicalResourcePropertiesCommand;
import com.garsaza.transformer.CreatePhysicalResourceCommand;
import com.garsaza.transformer.DeletePhysicalResourceCommand;
import com.garsaza.transformer.ListPhysicalResourcesCommand;
import com.garsaza.transformer.OutputDirectoryPhysicalResource;
import com.garsaza.transformer.PhysicalResource;
import com.garsaza.transformer.ResultVector;

import java.util.Vector;

public class OutputDirPhysicalResourceImpl 
	extends PhysicalResourceImpl
	implements OutputDirPhysicalResource, Createable, Updateable{
	
	private static Log log = Log.getLog(OutputDirPhysicalResourceImpl.class);
	
    /**
     * Builds the info from the resource's identifier and name only, then fills the other fields
     * with a full prefetch; getOutputDirectories uses this form for every wrapper it returns.
     */
    public OutputDirPhysicalResourceImpl(CommandDispatcher dispatcher,
										 OutputDirectoryPhysicalResource resource)
    		throws BaseException{
    	this(dispatcher, 
    		 resource,
    		 new OutputDirPhysicalResourceInfo(new Uuid(resource.getIdentifier().toString()),
    		 								   resource.getName()));
    											
        updateInfo(PrefetchAdvice.FULL);
    }

    /**
     * Same as the two-argument form, except that the caller picks the prefetch advice passed to
     * updateInfo.
     */
    public OutputDirPhysicalResourceImpl(CommandDispatcher dispatcher,
										 PrefetchAdvice prefetchAdvice,
    									 OutputDirectoryPhysicalResource resource)
    		throws BaseException{
    	this(dispatcher, 
    		 resource,
    		 new OutputDirPhysicalResourceInfo(new Uuid(resource.getIdentifier().toString()),
    		 								   resource.getName()));
    											
        updateInfo(prefetchAdvice);
    }
    
    /**
     * Looks the resource up by the info's identifier, which costs one listing round trip. For
     * NULL_UUID, or an identifier not in the listing, a null resource goes to the base constructor
     * and the info is not refreshed. create() reads only the info until it calls setTransferable,
     * so it does not depend on that resource.
     */
    public OutputDirPhysicalResourceImpl(CommandDispatcher dispatcher,
    									 OutputDirPhysicalResourceInfo info)
    		throws BaseException{
    	this(dispatcher, fetchOutdirResource(dispatcher,info.getIdentifier()),info);
    }

    /**
     * Does not call updateInfo, so the info keeps whatever values the caller put in it.
     */
    public OutputDirPhysicalResourceImpl(CommandDispatcher dispatcher,
    										OutputDirectoryPhysicalResource transferable,
    										OutputDirPhysicalResourceInfo info)
    		throws BaseException{
    	super(dispatcher, transferable, info);
    }

	/**
	 * Returns null for NULL_UUID, or when no element of the listing has a matching uuid. Elements
	 * of other resource kinds are skipped.
	 */
	public static OutputDirectoryPhysicalResource fetchOutdirResource(CommandDispatcher dispatcher,
																	  Uuid outputDirUuid)
			throws BaseException {
		OutputDirectoryPhysicalResource outputDir = null;
		if(outputDirUuid.equals(PublisherConst.NULL_UUID)) {
			return outputDir;
		}
		ResultVector vector = listOutputDirResources(dispatcher);
		// outputDir is reset to null after each non-matching candidate, so it ends non-null only
		// when the loop breaks on a match; with no output directories listed it stays null.
		for(int i = 0; i < vector.size(); i++) {
			if(!(vector.elementAt(i) instanceof OutputDirectoryPhysicalResource)) {
				continue;
			}
			outputDir = (OutputDirectoryPhysicalResource)vector.elementAt(i);
			// Matches on the listed resource's getUuid(), while the constructors build the info
			// uuid from getIdentifier().
			if(outputDir.getUuid()
																.equals(outputDirUuid)) {
				break;
			}else {
				outputDir = null;
			}
		}
		return outputDir;
	}
	
	public OutputDirectoryPhysicalResource getTAPIOutputDirPhysicalResource() {

        // Every accessor below reads or writes this object in place; edits reach the service only
        // when update() or create() submits it.
        return (OutputDirectoryPhysicalResource)m_transferable;
    }
	
	public static ResultVector listOutputDirResources(CommandDispatcher dispatcher)
			throws BaseException {
		return (ResultVector)dispatcher.submit(new ListPhysicalResourcesCommand(1));
	}

	public static OutputDirPhysicalResource[] getOutputDirectories(
													CommandDispatcher dispatcher,
													PrefetchAdvice prefetchAdvice,
								 					int outputDirType) 
			throws BaseException {
		
		ResultVector result = null;
		Vector vec = new Vector();
		OutputDirPhysicalResource outPhysicalResourceArray[] = null;
		
		try {
			
			result = (ResultVector)dispatcher.submit(new ListPhysicalResourcesCommand(1));
											
			for(int i=0; i<result.size(); i++) {
				
				if((PhysicalResource)result.elementAt(i) instanceof OutputDirectoryPhysicalResource) {
				
					OutputDirectoryPhysicalResource phyRes = 
						(OutputDirectoryPhysicalResource)result.elementAt(i);
						
					// Any outputDirType other than the three handled selectors adds nothing, which
					// gives an empty array. Every kept entry is wrapped by the two-argument
					// constructor and so gets a full updateInfo.
					switch(outputDirType) {
							
						// all output directories
						case PR_ALL_OUTDIRS: {
						
							OutputDirPhysicalResourceImpl outDir = 
									new OutputDirPhysicalResourceImpl(
																dispatcher, phyRes);
									
							vec.addElement(outDir);
							break;
						}
						// local output directories only
						case PR_ONLY_OUTDIRS: {
							
							if(!phyRes.isDirOnFTPSite()) {
								OutputDirPhysicalResourceImpl outDir = 
									new OutputDirPhysicalResourceImpl(
																dispatcher, phyRes);
																		
								vec.addElement(outDir);
							}
							break;
						}
						// FTP output directories only
						case PR_ONLY_FTPDIRS: {
							
							if(phyRes.isDirOnFTPSite()) {
								OutputDirPhysicalResourceImpl outDir = 
										new OutputDirPhysicalResourceImpl(
																dispatcher, phyRes);
																		
								vec.addElement(outDir);
							}
							break;
						}
						default: {
							break;
						}
					
					}
					
				}//if
				
			}
			
			// If BadParameterException is thrown before this point, it is only logged and the
			// method returns null rather than an empty array.
			outPhysicalResourceArray =
						new OutputDirPhysicalResourceImpl[vec.size()];
						
			for(int i=0; i<vec.size(); i++) {
				outPhysicalResourceArray[i] =
									(OutputDirPhysicalResource)vec.elementAt(i);
			}
		} catch(BadParameterException ex) {
			log.error(ex);
		}
		
		return outPhysicalResourceArray;
	}
	
    void updateInfo(PrefetchAdvice prefetchAdvice)
    	throws BaseException {
    		
    	// Runs the base sync first (description, type, federated name, name), then copies the
    	// output-directory fields, the password included.
    	super.updateInfo(prefetchAdvice);
    		
        OutputDirPhysicalResourceInfo info = 
        		(OutputDirPhysicalResourceInfo)getInfo();
        	 	
        info.setOutputDir(getOutputDir());
        info.setFTP(isFTP());
        info.setFtpHostname(getFtpHostname());
        info.setFtpPort(getFtpPort());
        info.setUserName(getUserName());
        info.setPassword(getPassword());                                           
        info.setIdentifier(getIdentifier());
    }

    public void update() 
    	throws BaseException {
    		
    	// super.update() already pushes name and description, submits a
    	// ChangePhysicalResourcePropertiesCommand and holds the returned resource. The setters
    	// below write onto that returned object, and a second change command carries the
    	// output-directory fields.
    	super.update();
        OutputDirPhysicalResourceInfo info = 
        						(OutputDirPhysicalResourceInfo)getInfo();

        setDescription(info.getDescription());
        setOutputDir(info.getOutputDir());
        setFTP(info.isFTP());  
        setFtpHostname(info.getFtpHostname());
        setFtpPort(info.getFtpPort());
        setUserName(info.getUserName());
		setPassword(info.getPassword());                                                             
		
		try {
			// A BadParameterException here is logged and not rethrown, so the caller sees no error
			// and the held resource is not replaced.
			setTransferable(m_dispatcher
								.submit(new ChangePhysicalResourcePropertiesCommand(
												getTAPIOutputDirPhysicalResource())));
		}catch(BadParameterException ex) {
			log.error(ex);
		}
	}

    public void delete()
    	throws BaseException {
    		
    	// Only BadParameterException is caught and logged; the base delete lets every exception
    	// from submit propagate.
    	try {
    		m_dispatcher.submit(new DeletePhysicalResourceCommand(
										getTAPIOutputDirPhysicalResource()));
    	}catch(BadParameterException ex) {
    		log.error(ex);
    		
    	}	
	}

    public Uuid create(PrefetchAdvice prefetchAdvice)
    	throws BaseException {
    		
    	CreatePhysicalResourceCommand createPhysicalResourceCmd = null;
    	OutputDirPhysicalResourceInfo info = (OutputDirPhysicalResourceInfo)getInfo();
    	
    	// The FTP form of the command takes host, directory, user and password but no port; fields
    	// not passed here reach the service through the update() call below.
    	if(info.isFTP()) {
    		
    		createPhysicalResourceCmd = 
    				new CreatePhysicalResourceCommand(info.getName(),
    														  info.getDescription(),
    														  info.getFtpHostname(),
    														  info.getOutputDir(),
    														  info.getUserName(),
    														  info.getPassword());
  		
    	}else {
    		
    		createPhysicalResourceCmd =
    				new CreatePhysicalResourceCommand(info.getName(), 
    														  info.getDescription(),
    														  info.getOutputDir(),
    														  1);
    	}
    	
    	// Order matters: the created resource must be held before its identifier is read. update()
    	// then writes every info field, the FTP port included, onto it and submits a change.
    	// Finally, updateInfo refreshes the info from what the service returned.
    	setTransferable(m_dispatcher.submit(createPhysicalResourceCmd));
        setIdentifier(new Uuid(getTAPIOutputDirPhysicalResource()
        									.getIdentifier().toString()));
        update();											
        updateInfo(prefetchAdvice);

        return getIdentifier();							   
    }
    
    public String getDescription() {
    	
    	return getTAPIOutputDirPhysicalResource().getDescription();
    }

    public void setDescription(String description) {
    
        getTAPIOutputDirPhysicalResource().setDescription(description);
    }
    
    public String getName() {
    	
    	return getTAPIOutputDirPhysicalResource().getName();
    }
    
    public String getOutputDir() {
    	
    	return getTAPIOutputDirPhysicalResource().getOutputDir();
    }
    
    public void setOutputDir(String outputDir) {
    	
    	getTAPIOutputDirPhysicalResource().setOutputDir(outputDir);
    }
     
    public boolean isFTP() {
    	
    	return getTAPIOutputDirPhysicalResource().isDirOnFTPSite();
    }
    
    public void setFTP(boolean ftp) {
    	
    	getTAPIOutputDirPhysicalResource().setDirOnFTPSite(ftp);
    }
    
    public String getFtpHostname() {
    	
    	return getTAPIOutputDirPhysicalResource().getHostName();
    }
    
    public void setFtpHostname(String ftpHostname) {
    	
    	// A rejected host name is logged and swallowed, so update() goes on with the remaining
    	// fields; setUserName and setPassword behave the same way.
    	try{
    		getTAPIOutputDirPhysicalResource().setHostName(ftpHostname);
    	}catch(BadParameterException ex) {
    		log.error(ex);
    	}
    }

    public int getFtpPort() {
    	
    	return getTAPIOutputDirPhysicalResource().getPortNumber();
    }  

    public void setFtpPort(int ftpPort) {
    	
    	getTAPIOutputDirPhysicalResource().setPortNumber(ftpPort);
    }

    public String getUserName() {
    	
    	return getTAPIOutputDirPhysicalResource().getUsername();
    }

    public void setUserName(String username) {
    	
    	try {
    		getTAPIOutputDirPhysicalResource().setUsername(username);
    	}catch(BadParameterException ex) {
    		log.error(ex);
    	}
    }

    public String getPassword() {
    	
    	return getTAPIOutputDirPhysicalResource().getPassword();
    }
    
    public void setPassword(String password) {
    	
    	try {
    		 getTAPIOutputDirPhysicalResource().setPassword(password);
    	}catch(BadParameterException ex) {
    		log.error(ex);
    	}
    }
}
