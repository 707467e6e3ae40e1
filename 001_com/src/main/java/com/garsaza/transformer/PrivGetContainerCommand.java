package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.garsaza.transformer.utils.ContainerUtil;

import java.io.File;

/**
 * This command gets a container given the uuid of the container and the version 
 * number, using privileged access. It can be constructed with a Uuid class
 * instance or a plain string.
 */
public class PrivGetContainerCommand extends RepositoryCommand {
    
   
   /**
    *  The class name for throwing exceptions 
    */
   private static String className = "PrivGetContainerCommand";
   
   /**
    *  The uuid of the container 
    */
   private String m_uuid;
   
   // The version that's being asked for (-1 for the latest)
   private int m_version_number;

   
   // The container class passed to the container cache, or null
   private String m_containerClass  = null;

   
   /**
    * Leaves the fields unset for unmarshal to fill.
    */
   PrivGetContainerCommand() {}
   
   /**
    * Constructs a PrivGetContainerCommand given all of the info needed
    * the uuid should not be null, or an exception is thrown
    */ 
   public PrivGetContainerCommand( String uuid )
   throws BadParameterException {
       refresh(uuid);
   }   

   /**
    * refresh the PrivGetContainerCommand info
    */
   public void refresh(String uuid)
   throws BadParameterException {
       // -1 asks for the latest version.
       refresh(uuid, -1);
   }


   /**
    * Constructs a PrivGetContainerCommand given all of the info needed
    */ 
   public PrivGetContainerCommand( String uuid , int version_number )
   throws BadParameterException {
       refresh(uuid, version_number);
   }   
   
   /**
    * refresh the PrivGetContainerCommand info
    */
   public void refresh(String uuid , int version_number )
   throws BadParameterException {
       
       // A null uuid is rejected. The version must be -1 (latest) or positive, so 0 and other
       // negatives throw. On any throw, the fields keep their previous values.
       if (uuid == null) {
           throw new BadParameterException("ErrorMessages", ErrorMessages.m_GENERIC_NULL,
                                           new Object[] { className, "UUID." });
       }
       if (version_number <= 0 && version_number != -1) {
           throw new BadParameterException("ErrorMessages", ErrorMessages.m_ERROR_VERSION_NUMBER);
       }
       else {
           m_uuid = uuid;
           m_version_number = version_number;
       }
       
  
   }
   
    /**
     *  Constructs a PrivGetContainerCommand given all of the info needed
     *  the uuid should not be null, or an exception is thrown
     */ 
    public PrivGetContainerCommand( Uuid uuid )
    throws BadParameterException {
        refresh(uuid);
    }   

    /**
     * refresh the PrivGetContainerCommand info 
     */
    public void refresh( Uuid uuid )
    throws BadParameterException {
        // This form always resets the version to -1, the latest.
        if (uuid == null) {
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_GENERIC_NULL,
                                            new Object[] { className, "UUID." });     
        }
        else {
            m_uuid = uuid.toString();
            m_version_number = -1;
        }
   
    
   }
   

   
   
   
   /*
    * (non-Javadoc)
    * 
    * @see com.garsaza.transformer.CommandExecutor#execute(CommonServices
    *      commonServices)
    */
   public Transferable execute(CommonServices commonServices)
         throws TransformerException {
   
   // No constructor or refresh sets m_containerClass, so it stays null unless unmarshal supplies
   // one.
   ControlledContainer cntrlCont = 
      ContainerCache.get( commonServices, m_uuid , m_version_number, m_containerClass, true);
   
      // Make sure that the object is a valid object that can be sent out
      if (ContainerUtil.isValidPrivilegedObject(cntrlCont)) {
          return cntrlCont;
      }else{
          // A container failing the check is an error here, whereas the smart-cut command just
          // drops such matches.
          throw new TransformerException("Object requested is not a valid privileged object");
      }
   
   }

   /* (non-Javadoc)
    * @see com.garsaza.transformer.CommandExecutor#execute()
    */
   public Transferable execute() throws TransformerException {
      return null;
   }

   /* (non-Javadoc)
    * @see com.garsaza.transformer.Transferable#marshal(com.garsaza.transformer.TRCP)
    */
   public void marshal(TRCP trcp) throws Exception {
      // Field order must match unmarshal: uuid, version, container class.
      super.marshal(trcp);
      trcp.sendString(m_uuid);
      trcp.sendinteger(m_version_number);
      trcp.sendString(m_containerClass);
   }

   /* (non-Javadoc)
    * @see com.garsaza.transformer.Transferable#unmarshal(com.garsaza.transformer.TRCP, java.io.File)
    */
   public void unmarshal(TRCP trcp, File tempDir) throws Exception {
      super.unmarshal(trcp, tempDir);
      m_uuid = trcp.receiveString();
      m_version_number = trcp.receiveinteger();
      m_containerClass = trcp.receiveString();
   }

   /* (non-Javadoc)
    * @see com.garsaza.transformer.RepositoryCommand#print(int)
    */
   public void print(int numTabs) {
       super.print(numTabs);
       printLine(numTabs, "UUID: ", m_uuid);
       printLine(numTabs, "Container Class: ", m_containerClass);
       super.printObject(numTabs, "m_version_number: ", new Integer(m_version_number));
   }

}
