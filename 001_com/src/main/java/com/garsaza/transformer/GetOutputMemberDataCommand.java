/*
 * Fetches the stored data of one output collection member as a stream after checking the caller's
 * read authority. Constructors and the refresh methods set the member uuid, an optional parent
 * collection id and a socket I/O flag. marshal and unmarshal carry those three fields over TRCP in
 * the same order. execute(CommonServices) finds the parent from member info when it is absent,
 * checks read access on the parent and then finds the data container. It takes that container's
 * first listed version and wraps either its unzipped data or its file under the home directory's
 * root folder in a ResultInputStream.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.SimpleUtility;

import java.io.File;

/** 
 * Retrieves the data of an output collection member as a stream
 * 
 */
public class GetOutputMemberDataCommand extends RepositoryCommand
{


   


    // Instance variables
    private String m_uuid;
    /**
     * Stays null when only a uuid was given; execute then fills it from the member info, so the
     * field changes on the first execute call.
     */
    private String m_parent_id;
    /**
     * Handed to every ResultInputStream that execute builds; both refresh methods reset it to
     * false, so constructors that take it must assign it after calling refresh.
     */
    private boolean m_useSocketIO;
  

    /**
     * Just for marshalling purposes
     * 
     */
    GetOutputMemberDataCommand()
    {}
    
    
    public GetOutputMemberDataCommand(String uuid, String parent_id)
    throws BadParameterException
    {
        // refresh leaves the socket I/O flag false here, which is the default for these
        // constructors.
        refresh(uuid, parent_id); 
        
    }
    

    public GetOutputMemberDataCommand(String uuid, String parent_id,boolean useSocketIO)
    throws BadParameterException
    {
        refresh(uuid, parent_id);
        // Must follow refresh, which would otherwise overwrite the flag with false.
        m_useSocketIO = useSocketIO;
    }
    
    /**
     * Both arguments are checked before either field is assigned, so a BadParameterException
     * leaves the command unchanged.
     */
    public void refresh(String uuid, String parent_id)
    throws BadParameterException
    {
        if (uuid == null)
        {
            throw new BadParameterException("ErrorMessages",
                    ErrorMessages.m_NULL_PARAMETER, new String[] { "UUID" });
        }
        if (parent_id == null)
        {
            throw new BadParameterException("ErrorMessages",
                    ErrorMessages.m_NULL_PARAMETER, new String[] { "UUID" });
        }
        m_uuid = uuid;
        m_parent_id = parent_id;
        
        m_useSocketIO = false;
        
    }
    

    public GetOutputMemberDataCommand(String uuid) throws BadParameterException
    {
        refresh(uuid); 
    }
    

    public GetOutputMemberDataCommand(String uuid,boolean useSocketIO)
    throws BadParameterException
    {
        refresh(uuid);
        m_useSocketIO = useSocketIO;
    }

    /**
     * Only the uuid and flag are set; any m_parent_id from an earlier refresh or unmarshal is
     * kept.
     */
    public void refresh(String uuid) throws BadParameterException
    {
        if (uuid == null)
        {
            throw new BadParameterException("ErrorMessages",
                    ErrorMessages.m_NULL_PARAMETER, new String[] { "UUID" });
        }
        m_uuid = uuid;
        m_useSocketIO = false;
        
    }
    

    /**
     * Returns null when no member info or data container exists for the uuid; other failures
     * surface as TransformerException.
     */
    public Transferable execute(CommonServices services)
            throws TransformerException
    {
        String filesystemURL = null;

        String container_id = null; // if getting data by m_parent_id
        DataContainer containerVersion = null; // else

        
        DataContainerStorage dcs = null;
        ResultInputStream result = null;

        try
        {
            OutputCollectionMemberInfoStorage storage = new OutputCollectionMemberInfoStorage(services);
            
            if (m_parent_id == null) // only the uuid was given, resolve the parent from the member info
            {
                OutputCollectionMemberInfo mi = storage.populate(m_uuid, null);
                if (mi != null)
                {
                    // need to set m_parent_id as it could be used in the code
                    // below
                    m_parent_id = mi.getCollectionId().toString();
                    // A container found here skips the uuid lookup below, so only the parent's
                    // read authority is checked on this path.
                    containerVersion = storage.getDataContainer(mi);

                }
                else
                {
                    // if there's an invalid contId set by the user return null
                    return null;
                }
            }

            // the user needs read authority on the parent collection
            ControlledContainer parent =
                (ControlledContainer) new GetContainerCommand(m_parent_id).execute(services);
            // Authority on the parent collection is checked before any member data is touched.
            if (!parent.canRead(services.getUser()))
            {
                throw new AuthorizationException(
                        "You do not have read authority for file: " + parent.getName());
            }

            if (containerVersion == null) // not resolved above, look it up by uuid
            {
                containerVersion = storage.getDataContainer(m_uuid, null);
                if (containerVersion == null)
                {
                    return null;
                }
                // The container found by uuid must also be readable by the user, on top of the
                // parent check.
                if (!containerVersion.canRead(services.getUser()))
                {
                    throw new AuthorizationException(
                            "You do not have read authority for file: " + containerVersion.getName());
                }
            }
            
            // Only the version at index 0 of getVersions() is read.
            ContainerVersion cv =
                containerVersion.getContainerVersion(containerVersion.getVersions()[0]);
        
            filesystemURL = ((DataContainerVersion) cv).getFileSystemURL();

            if (SimpleUtility.isNullOrEmpty(filesystemURL))
            {

                throw new TransformerException(
                        "Internal Error: For GetOutputMemberDataCommand, File URL  null.");

            }

            File dataFile = null;

            String path = services.getConfig().getHomeDirectory();
            // For a home of "/srv/app" on a "/" system and a URL of "/x/y.dat", the full name
            // becomes "/srv/app/root/x/y.dat"; the URL is appended with no separator, so it must
            // carry its own leading one.
            String root = path + File.separator + "root";

                      String fullFileName = root + filesystemURL;
            if (((DataContainerVersion)cv).isZipped())
            {
                ZipStreamWrapper zipWrapper = null;
                
                zipWrapper = DataContainerStorage.getZippedData(services,(DataContainerVersion)cv);
             
                if (zipWrapper == null)
                    throw new TransformerException("Error retrieving zipped data.");

                // The stream length is the uncompressed byte count, not the stored zipped size.
                result = new ResultInputStream(zipWrapper.getInputStream(), zipWrapper.getNumberOfUncompressedBytes(), m_useSocketIO);
            }

           else  // Not zipped
            {
//              checks to see if it exists on the disk
                dataFile = new File(fullFileName);
                if (dataFile == null)
                {
                    throw new TransformerException(
                            "Internal Error: For GetOutputMemberDataCommand, File object was null.");
                }
                else
                {
                    // Both checks are needed: a directory at the path exists but is not a readable
                    // file.
                    if (!dataFile.exists() || !dataFile.isFile())
                    {
                        throw new RepositoryFileNotFoundException(
                                    "Internal error: Attempt to access nonexistent file \nin the repository: "
                                    + dataFile.toString());
                    }

                }
    
                result =
                    new ResultInputStream(dataFile,m_useSocketIO); 
            }
 
        } 
        
        catch (TransformerException e)
        {          
            // TransformerException and its subclasses pass through unlogged and unwrapped.
            throw e;
        }
        catch (Exception e)
        {
            services.log(e);
            // Any other exception is logged with the services and rethrown keeping only its
            // message.
            throw new TransformerException(e.getMessage());
        }
        return result;
    }

    /**
     * The write order of uuid, parent id, then flag must match the read order in unmarshal.
     */
    public void marshal(TRCP os) throws Exception
    {
        super.marshal(os);
        os.sendString(m_uuid);
        os.sendString(m_parent_id);
        os.sendboolean(m_useSocketIO);
    }

    public void unmarshal(TRCP trcp, File tempDir) throws Exception
    {
        super.unmarshal(trcp, tempDir);

        m_uuid = trcp.receiveString();
        m_parent_id = trcp.receiveString();
        m_useSocketIO  = trcp.receiveboolean();
    }
    
    public void print(int indent)
    {
        super.print(indent);

        printLine(indent, "UUID:",m_uuid);
        printLine(indent,"Parent uuid:", m_parent_id);
        // The flag is boxed because printObject takes an object.
        printObject(indent,"Use Socket IO: ", new Boolean(m_useSocketIO));
    	
    }

    /**
     * Always returns null; the data is only produced by the overload that receives CommonServices.
     */
    public Transferable execute() throws TransformerException
    {
        return null;
    }
}
