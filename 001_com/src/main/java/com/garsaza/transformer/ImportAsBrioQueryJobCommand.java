package com.garsaza.transformer;

import com.prilenor.one.utils.DebugLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Creates a Brio Query job out of an existing Brio Query document, along with
 * the program, the job cycle and the actions it needs.
 * @see <code>Command</code>
 */
public class ImportAsBrioQueryJobCommand extends RepositoryCommand
{    
    /**
     * Not read anywhere in the shown code.
     */
    private static final String        className    = ImportAsBrioQueryJobCommand.class.getName();
    private String                     m_bqyuuid    = null;
    
    /**
     * Constructer which sets the Identifier of the Brio Query document which will be exported as a job.
     */
    public ImportAsBrioQueryJobCommand(String bqyuuid)
    {
        refresh(bqyuuid);
    }

    /**
     * Replaces the document identifier, so one instance can be pointed at another document before
     * it is run again.
     */
    public void refresh(String bqyuuid)
    {
    	m_bqyuuid = bqyuuid;
    }
    
    /**
     * Leaves m_bqyuuid null until unmarshal fills it from the stream.
     */
    ImportAsBrioQueryJobCommand()
    {
    }

    
    /**
     * Standard execute method to carry out this command. The CommonServices
     * should be initialized.
     *
     * @return A BrioQuery Job.
     *
     * @exception TransformerException
     */
    public Transferable execute(CommonServices services) throws TransformerException
    {
        Folder  currentFolder = null;
        File outputFile = null;
        
        try
        {
            /******** Stage 1 - Pull the QWD from the repository. ********/
            if (DebugLog.JOB_SERVICE.isDebugEnabled())
            {
                 DebugLog.JOB_SERVICE.debug("ImportAsBrioQueryJobCommand: execute starts m_bqyuuid=" + m_bqyuuid);
            }

            GetContainerCommand getContainer = new GetContainerCommand(m_bqyuuid);
            BrioQueryDocument brioQuery = (BrioQueryDocument) getContainer.execute(services);
            
            // We need to set the local folder from the QWD onto the services
            currentFolder = new Folder();
            // The folder is placed on the context before the job is built, because the job takes
            // its folder from services.getFolder().
            currentFolder.setIdentifier(brioQuery.getParentFolder());
            services.getContext().setFolder(currentFolder);
            
            
            if (DebugLog.JOB_SERVICE.isDebugEnabled())
            {
                 DebugLog.JOB_SERVICE.debug("ImportAsBrioQueryJobCommand: m_bqyuuid=" + m_bqyuuid);
            }

            CollectionVersion[] bqVersions = brioQuery.getCollectionVersions();
            // The last collection version is taken as the document version. An empty array throws
            // here, and the catch below turns that into a TransformerException.
            BrioQueryDocumentVersion bqVersion = (BrioQueryDocumentVersion) bqVersions[bqVersions.length - 1];

            // We now need to pull out the data from the Brio Query container itself
            GetDataCommand getData = new GetDataCommand(m_bqyuuid, -1);
            ResultInputStream results = (ResultInputStream) getData.execute(services);
            InputStream is = results.getStream();
            
            // A null data stream gives a null file, which is passed to CreateProgramCommand as it
            // is.
            outputFile = fileOnDisk(services, is);
            
            // Create the Program that we will attach to the Brio Job and link it
            // to the Brio Query Product.
            CreateProgramCommand createProgram = new CreateProgramCommand(brioQuery.getName(), Product.getFromCache(services, ProductDef.BRIO_QUERY_PRODUCT), MetaType.get(services, "BrioQueryProgram"), outputFile, Version.FIRST_VERSION, 0);
            // Use the client filename of the QWD version rather than the name
            // of the temporary file on disk.
            createProgram.setClientFilename(bqVersion.getClientFilename());
            Program program = (Program) createProgram.execute(services);
                        
            // get the program version
            ProgramVersion pgmVersion = (ProgramVersion) program.getContainerVersion(program.getVersions()[0]); 
            
            // Add the job cycles for the version we will attach it to.
            JobCycleList jobCycles = new JobCycleList();
            // The program version gets exactly one job cycle, named "default".
            JobCycle defaultCycle = new JobCycle("default", null);
            jobCycles.addElement(defaultCycle);

            // Set the Job cycle against the program version
            pgmVersion.setJobCycles(jobCycles);
            // The cycles are persisted before the job version is built on top of pgmVersion.
            pgmVersion.update(services);
            
            // Create the required action for the job when it is run, in this case its just execute.
            JobActionList jobActions = new JobActionList();
            JobAction jobAction = new JobAction();
            jobAction.setAction(3);
            jobActions.addElement(jobAction);
            
            
            // Build the Brio Job Version
            BrioQueryJobVersion bqJobVersion = new BrioQueryJobVersion(new ContainerVersion[0],
                                                                      new Version(1, Version.FIRST_VERSION),
                                                                      null,
                                                                      null,
                                                                      null,
                                                                      0,
                                                                      pgmVersion,
                                                                      null,                                                                      
                                                                      bqVersion.getQueryDBConnectivity(),
                                                                      jobActions,
                                                        	          null);
            
            // The job carries only the job version
            bqVersions = new CollectionVersion[] { bqJobVersion };

            // Copy the Brio Query section list from the document version
            bqJobVersion.setBrioQuerySectionList(bqVersion.getBrioQuerySectionList());
            
            
            // Now create the Brio Job which will appear in the repository.
            BrioQueryJob bqJob = new BrioQueryJob(null,
                                                  brioQuery.getName(),
                                                  brioQuery.getDescription(),
                                                  services.getGroup(),
                                                  null,
                                                  null,
                                                  null,
                                                  services.getUser().getIdentifier().toString(),
                                                  MetaType.get(services, "BrioQueryJob"),
                                                  services.getFolder().getIdentifier(),
                                                  true,
                                                  false,
                                                  false,
                                                  new Keywords(),
                                                  bqVersions,
                                                  MetaType.get(services, "BrioQueryOutputCollection"));
            
            // bqVersion was read from the last slot before the array was replaced, so the section
            // list still comes from the document version held in bqVersion.
            bqJob.setActionsLocked(false);
            // Keep the existing thin client view setting.
            bqJob.setThinClientView(brioQuery.getThinClientView());
            // This is the same folder identifier that was put on the context above.
            bqJob.setParentFolder(brioQuery.getParentFolder());

            // Need to persist the ADR status of the source QWD
            bqJob.setADREnabled(brioQuery.isADREnabled());

            // Set the version onto the job.
            bqJobVersion.setVersionable(bqJob);
            
            // The create then should have stored the job in the repository.
            bqJob.create(services);
                        
            // Give the job access control from the parent program
            ((Program)pgmVersion.getVersionable()).setAccessControlId(bqJob, services);            
            return bqJob;
        }
        catch (Exception e)
        {
            // Every failure, including a ClassCastException when the identifier is not a Brio
            // Query document, is rethrown with only its message. The cause is not attached.
            throw new TransformerException(e.getMessage());
        }
        finally
        {
        	// Clean up the local files
            if (outputFile != null)
            {
                // Runs on success and on failure. The result of delete() is not checked, and any
                // exception from it is ignored.
                try
                {
                    outputFile.delete();
                }
                catch (Exception ignore)
                {
                    ;
                }                
            }
        }
    }
   
    /**
     * Copies the stream to a new file in the configured temp directory and returns that file.
     * Returns null when the stream is null. The input stream is not closed here.
     */
    private File fileOnDisk (CommonServices services, InputStream is) throws TransformerException
    {
        File    outputFile  = null;
                
        if (is == null)
        {
            return null;
        }
        
        try 
        {
            // Create a buffer for reading the files			
		    byte[] buf = new byte[1024];		    
		    // The copy is done in 1 KB chunks.
		    int len = 0;		    
		    
			outputFile = new File(services.getConfig().getTempDirectory(), TRCP.tempFileName());
			
			// Create the output file stream
			FileOutputStream out = new FileOutputStream(outputFile);
			
			// Write the contents of the stream to the file
			while ((len = is.read(buf)) > 0)
			{
				out.write(buf, 0, len);
			}
			
			// Close the output file
			out.close();
		}
		catch (IOException e)
		{
            services.log(e);
            // The error is logged and then rethrown under the unknown-message key. execute() wraps
            // it once more, keeping only the message.
            throw new TransformerException("ErrorMessages", ErrorMessages.m_UNKNOWN_MSG, new Object[] {e.getMessage()});
		}	
		
		return outputFile;
    }

    /**
     * Not supported without common services.
     *
     * @return null
     *
     * @exception TransformerException
     */
    public Transferable execute() throws TransformerException
    {
        return null;
    }

    
    /**
     * The identifier is written after the superclass fields, and unmarshal reads it back in the
     * same order.
     */
    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp); 
        
        if (DebugLog.JOB_SERVICE.isDebugEnabled())
        {
             DebugLog.JOB_SERVICE.debug("ImportAsBrioQueryJobCommand: marshal : m_bqyuuid=" + m_bqyuuid);
        }

        trcp.sendString(m_bqyuuid);        
    }


    public void unmarshal(TRCP trcp, File tempDirectory) throws Exception
    {            
        if (DebugLog.JOB_SERVICE.isDebugEnabled())
        {
             DebugLog.JOB_SERVICE.debug("ImportAsBrioQueryJobCommand: unmarshal start");
        }
        super.unmarshal(trcp, tempDirectory);   
        // Mirrors marshal: the superclass fields come first, then the document identifier.
        m_bqyuuid = trcp.receiveString();

        if (DebugLog.JOB_SERVICE.isDebugEnabled())
        {
             DebugLog.JOB_SERVICE.debug("ImportAsBrioQueryJobCommand: unmarshal : m_bqyuuid=" + m_bqyuuid);
        }       

    }

    /**
     * Dump the command to a buffer for debugging purposes.
     */
    public void print(int level)
    {
        // The document identifier is not included in the dump.
        super.print(level);
    }
}
