/*
 * Reads the attributes of one version of a controlled container through VersionAttributeStorage.
 * refresh checks and stores the container uuid, version number, attribute names and fetch level,
 * taken either from a ContainerVersion or from raw values. execute checks read access unless the
 * command is marked privileged, then asks storage either for named values or for all attributes at
 * the fetch level. marshal sends container, fetch level, names, uuid, version number and flag, and
 * unmarshal reads them back in that order.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.utils.ContainerUtil;

import java.io.File;
import java.util.ArrayList;

public class GetVersionAttributesCommand extends RepositoryCommand
{
	  String          m_uuid;
    int             m_versionNum;
    ArrayList       m_names;
    int             m_fetchLevel;
    /**
     * When true, execute skips the read-access check; only setPriviliged sets it to true.
     */
    boolean         m_priv;
    /**
     * Container of the version, kept so it can be marshalled along with the uuid.
     */
    ControlledContainer m_cc;
    
    //No arg constructor for marshalling purposes
    GetVersionAttributesCommand(){
    }
    
    public GetVersionAttributesCommand(ContainerVersion version, int fetchLevel) 
        throws BadParameterException
    {
        // With no names, the level decides what is fetched; VersionAttribute.VALUES here is
        // rejected because refresh requires names for that level.
        refresh(version,null,fetchLevel);
    }
    
    public GetVersionAttributesCommand(ContainerVersion version, ArrayList names) 
        throws BadParameterException
    {
        refresh(version,names, VersionAttribute.VALUES);// this is the case where it is specified exactly what to get so we get the values
    }
    
    public void setPriviliged(boolean privileged){
        m_priv = privileged;
    }
    
    public void refresh(ContainerVersion version, ArrayList names,int fetchLevel) 
        throws BadParameterException
    {
        if(version == null){
            throw new BadParameterException("ErrorMessages",
                    ErrorMessages.m_GENERIC_BADPARAMETER, new String[] {"GetVersionAttributesCommand- paramter containerversio is null"});
        }
        // The versionable is cast to ControlledContainer, and a null one is rejected just like a
        // null version.
        m_cc = (ControlledContainer)version.getVersionable();
        if(m_cc == null){
            throw new BadParameterException("ErrorMessages",
                    ErrorMessages.m_GENERIC_BADPARAMETER, new String[] {"GetVersionAttributesCommand- paramter Containerversion is null"});
        }
        
        // The container's identifier string and the version's ID go to the raw-value refresh,
        // which runs the remaining checks.
        refresh(m_cc.getIdentifier().toString(), version.getVersion().getID(), names, fetchLevel);
    }
   
    public void refresh(String uuid, int versionNumber, ArrayList names,int fetchLevel) 
        throws BadParameterException
    {
        // Checks stop at the first failure, but m_uuid is assigned before the version check:
        // refresh("abc", 0, names, level) stores "abc" and then throws.
        if(SimpleUtility.isNullOrEmpty(uuid)){
            throw new BadParameterException("ErrorMessages",
                    ErrorMessages.m_GENERIC_BADPARAMETER, new String[] {"GetVersionAttributesCommand- paramter-Uuid set to "+uuid});
        }
        m_uuid = uuid;
        // Version numbers start at 1; 0 and negative values are rejected.
        if(versionNumber < 1){
            throw new BadParameterException("ErrorMessages",
                    ErrorMessages.m_GENERIC_BADPARAMETER, new String[] {"GetVersionAttributesCommand- paramter-versionNum set to "+versionNumber});
        }
        m_versionNum = versionNumber;
        m_fetchLevel = fetchLevel;
        // A VALUES fetch needs at least one name; other levels accept null or empty names.
        if(m_fetchLevel == VersionAttribute.VALUES && (names == null || names.size() < 1)){
            throw new BadParameterException("ErrorMessages",
                    ErrorMessages.m_GENERIC_BADPARAMETER, new String[] {"GetVersionAttributesCommand- paramter-names set to "+names});
        }
        m_names = names;
       
    }

    public Transferable execute(CommonServices services) 
    throws TransformerException
    {
        
        // Privileged commands skip the container lookup altogether.
        if(!m_priv){
            ControlledContainer cc =
                (ControlledContainer) new GetContainerCommand(m_uuid).execute(services);
            if(!cc.canRead(services.getUser())){
        
                throw new AuthorizationException("User-"
                        + services.getUserName()
                        + " does not have read authority for file: "
                        + cc.getName());
            }
        }
    	try {
    		VersionAttributeStorage storage = new VersionAttributeStorage(services);
                storage.setFetchLevel(m_fetchLevel);
                // With VALUES only the named attributes are read; any other level ignores names
                // and returns all attributes at that level.
                if(m_fetchLevel == VersionAttribute.VALUES)
                    return storage.get(m_uuid, m_versionNum, m_names,null);
                return storage.get(m_uuid, m_versionNum, null);
                    }
    catch (java.sql.SQLException e) {
    	services.log (e);
    	throw new TransformerException ("GetVersionAttributesCommand failed");
    	   }
  }
    
    
    public Transferable execute()
    {
        return null;
    }

    public void marshal(TRCP os) throws Exception
    {
        super.marshal(os);
        os.sendTransferable(m_cc);
        os.sendinteger(m_fetchLevel);
        os.sendArrayList(ContainerUtil.convertStringListToTransStrings(m_names));//m_names is real String Arraylist so it needs to be converted first
        os.sendString(m_uuid);
        os.sendinteger(m_versionNum);
        os.sendboolean(m_priv);
    }

    public void unmarshal(TRCP trcp, File tempDir) throws Exception
    {
        super.unmarshal(trcp, tempDir);
        
        m_cc = (ControlledContainer) trcp.receiveTransferable(tempDir);
        m_fetchLevel = trcp.receiveinteger();
        m_names = ContainerUtil.convertTransStringListToStrings( trcp.receiveArrayList(tempDir));
        m_uuid =  trcp.receiveString();
        m_versionNum = trcp.receiveinteger();
        // The flag is read to keep the stream aligned and then discarded, so an unmarshalled
        // command always runs the read-access check.
        trcp.receiveboolean();
        m_priv = false;
        
    }

}
