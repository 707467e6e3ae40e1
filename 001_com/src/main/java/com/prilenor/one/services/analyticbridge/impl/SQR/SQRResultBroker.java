/*
 * Streams the XML output of an SQR program's most recent job run into the caller's output stream.
 * processRequest builds a FoundationAdapter, which acquires the TRCP service and walks a chain of
 * lookups. It goes from the program to its first job output, then to that output's first versioned
 * SPF file collection, then to that collection's first job output, and finally to its SQR output
 * XML container, whose data it fetches as a stream. The adapter's three lookup steps share the
 * outputs field and must run in that order. A document not found by UUID is retried once after
 * resolving a UUID from the path.
 */
package com.prilenor.one.services.analyticbridge.impl.SQR;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.ResourceBroker;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.analyticbridge.IResultBroker;
import com.prilenor.one.services.analyticbridge.RemoteDocNotFoundException;
import com.prilenor.one.services.analyticbridge.ResultBrokerLocalException;
import com.prilenor.one.services.analyticbridge.ResultBrokerRemoteException;
import com.prilenor.one.services.analyticbridge.utils.AnalyticBridgeServiceUtils;
import com.prilenor.one.services.portal.TRCPService;
import com.garsaza.transformer.ContainerNotFoundException;
import com.garsaza.transformer.GetDataCommand;
import com.garsaza.transformer.GetMiniContainersCommand;
import com.garsaza.transformer.MiniContainerVector;
import com.garsaza.transformer.MiniDataContainer;
import com.garsaza.transformer.MiniDataContainerVersion;
import com.garsaza.transformer.MiniSPFFileCollectionVersion;
import com.garsaza.transformer.MiniSPFFileOutputCollection;
import com.garsaza.transformer.MiniSQRProgram;
import com.garsaza.transformer.MiniSQRProgramOutput;
import com.garsaza.transformer.MiniSQRProgramVersion;
import com.garsaza.transformer.MiniVersionedSPFFileCollection;
import com.garsaza.transformer.ResultInputStream;
import com.garsaza.transformer.ResultVector;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class SQRResultBroker implements IResultBroker {

	private static Log log = Log.getLog(SQRResultBroker.class);
	private static final int BUFFER_SIZE = 8192;

	/**
	 * Copies the stream 8192 bytes at a time until read returns -1 and then closes out; the input
	 * stream is closed in the finally block even when a write fails.
	 */
	public void processRequest(final String path, final String uuid, final boolean isThumbnail,
          final Client client, final OutputStream out) throws ResultBrokerLocalException, ResultBrokerRemoteException {
	    try {
	        final byte buf[] = new byte[BUFFER_SIZE];
	        int l = 0;
	        InputStream in = null;
	        in = new FoundationAdapter(client, uuid).getXMLOutputFormat();
	        try {
	            while ((l = in.read(buf)) >= 0) {
	                out.write(buf, 0, l);
	            }
	            out.close();
	        } finally {
	            in.close();
	        }
	    } catch (RemoteDocNotFoundException e) {
	        // Fallback for a UUID that matches no document: the UUID is looked up from the path
	        // and the method recurses with a null path, so a second miss falls to the else branch
	        // and rethrows.
	        if (path != null && path.length() > 0) {
	            processRequest(null, AnalyticBridgeServiceUtils.getUuidByPath(client, path, MiniSQRProgram.class,
	                    "ABS_err_SQRImpl_no_doc"), isThumbnail, client, out);
	        } else {
	            throw e;
	        }
	    } catch (ResultBrokerRemoteException e) {
	        throw e;
	    } catch (ResultBrokerLocalException e) {
	        throw e;
	    } catch (Exception e) {
	        throw new ResultBrokerLocalException(e);
	    }
	}

	/**
	 * Always reports success; setInitParams likewise does nothing.
	 */
	public final boolean initialize(HashMap props) {
		return true;
	}
	public void setInitParams(Map props) {
	}
	private static final class FoundationAdapter {

		private final String uuid;
		private final TRCPService ts;

		/**
		 * Acquires the TRCP service once; every later command of this adapter is submitted through
		 * it.
		 */
		FoundationAdapter(final Client client, final String uuid) throws BaseException {
			ts = (TRCPService) client.acquireService(TRCPService.type);
			this.uuid = uuid;
		}
		
		
		// Returns the XML output of the latest job run of the SQR program
		InputStream getXMLOutputFormat() throws BaseException {

			// First latestSQRProgram() retrieves the job outputs of the latest SQR program version,
			// then the SPF file collections of the latest output, then their XML output.
			latestSQRProgram();
			latestSQROutput();
			latestSPFOutput();

			// contVersion is set only by latestSPFOutput, so the three lookups above must complete
			// first or this dereferences null.
			MiniDataContainer container = (MiniDataContainer) (contVersion.getVersionable());
			GetDataCommand cmd = new GetDataCommand(container.getIdentifier().toString(), contVersion.getVersion().getID());
			
			return ((ResultInputStream)ts.submit(cmd)).getStream();
		}
		
		
		//Retrieve latest job XML SQR output for current version SQR program
		
		private MiniDataContainerVersion contVersion = null;
		/**
		 * Reused by each lookup step: first the program's job outputs, then SPF file collections,
		 * then the collection's job outputs; each step reads the value the previous one left.
		 */
		private MiniContainerVector outputs = null;
		
		private void latestSQRProgram() throws BaseException { //Retrieve job outputs of the latest SQR program version
			GetMiniContainersCommand cmd = null;
			MiniSQRProgram sqr = null;
			
			
			cmd = new GetMiniContainersCommand();
			cmd.setUUID(uuid);
			cmd.setMaxJobRuns(1); //Get only the most recent job run
		    cmd.setGeneratedBy(true);
		    cmd.setResolveCollections(1);
		    cmd.setSPFOutputHTMLContainers(false);
		    cmd.setSortOrder(4);
		    
			try {
				// The first element of the result is taken as the program, and the version at
				// index 0 of getVersions() supplies the job outputs.
				sqr = (MiniSQRProgram) ((ResultVector)ts.submit(cmd)).elementAt(0);
				outputs = ((MiniSQRProgramVersion) sqr.getContainerVersion(sqr.getVersions()[0])).getJobOutputs();
				
				// An empty result at any step throws SQROutputNotFoundException, so later steps
				// can read element 0 without a size check.
				if(outputs == null || outputs.isEmpty())
					throw new SQROutputNotFoundException(null);
			} 
			
			catch(ContainerNotFoundException e){
				// Only a missing container becomes RemoteDocNotFoundException, the one case
				// processRequest retries by path.
				throw new RemoteDocNotFoundException("ABS_err_SQRImpl_no_doc", e);
			}
		}
		
		
		private void latestSQROutput() throws BaseException{ //Retrieve lastest XML SQROutput
		
			MiniSQRProgramOutput miniSQRProgramOutput = (MiniSQRProgramOutput) outputs.elementAt(0);
			
			// Replaces the job-output list with the first output's versioned SPF file collections.
			outputs = miniSQRProgramOutput.getVersionedSPFFileCollections();
			
			if(outputs == null || outputs.isEmpty())
				throw new SQROutputNotFoundException(null);
		}
		
		private void latestSPFOutput() throws BaseException{
			MiniVersionedSPFFileCollection miniVersionedSPFFileCollection = null;
			MiniSPFFileCollectionVersion miniSPFFileCollectionVersion = null;
			
			miniVersionedSPFFileCollection = (MiniVersionedSPFFileCollection) outputs.elementAt(0);
			
			// Uses the collection version at index 0 of getVersions(), mirroring the program
			// lookup.
			miniSPFFileCollectionVersion = (MiniSPFFileCollectionVersion) miniVersionedSPFFileCollection.getContainerVersion(miniVersionedSPFFileCollection.getVersions()[0]);
			outputs = miniSPFFileCollectionVersion.getJobOutputs();
			
			if(outputs == null || outputs.isEmpty())
				throw new SQROutputNotFoundException(null);
			else{
				MiniSPFFileOutputCollection miniSPFOutput = (MiniSPFFileOutputCollection) outputs.elementAt(0);
				// The XML output container; null here means the run produced no XML and is
				// reported as not found.
				contVersion = miniSPFOutput.getSQROutputXML();
				
				if(contVersion == null)
					throw new SQROutputNotFoundException(null);
			}
		}
	}
	/**
	 * Carries the localized text for key ABS_err_SQRImpl_placeholder from the analyticbridge
	 * resources and an optional cause; callers here always pass null.
	 */
	public static class SQROutputNotFoundException extends ResultBrokerLocalException {
        public SQROutputNotFoundException(Throwable e) {
            super(ResourceBroker.getInstance(null).getText("analyticbridge",
                                                           "ABS_err_SQRImpl_placeholder"), e);
        }
    }

}
