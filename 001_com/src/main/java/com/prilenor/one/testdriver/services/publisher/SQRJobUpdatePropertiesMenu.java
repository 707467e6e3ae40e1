/*
 * Runs a console menu for SQR jobs in the publisher service, built on JobMenu with a static option
 * list. doChoice sends entries 4 to 8 to list, get, publish, modify and delete. Selection goes
 * through showSQRJobs, which lists SQR objects from getObjectsByType. Publish and modify both pass
 * the job through setJobProperties, which adds SQR-specific prompts after the inherited ones,
 * before the job is stored and refetched for printing.
 */
package com.prilenor.one.testdriver.services.publisher;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.PortalEntity;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.services.publisher.SQRJob;
import com.prilenor.one.services.publisher.model.SQRJobModel;
import com.prilenor.one.services.publisher.SearchDescriptor;
import com.prilenor.one.services.publisher.SearchResult;
import com.prilenor.one.services.publisher.proxy.PortalEntityProxy;
import com.garsaza.transformer.InputOutput;
import com.garsaza.transformer.MetaTypeDef;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

public class SQRJobUpdatePropertiesMenu extends JobMenu {
	/**
	 * Entry positions are the choice numbers used in doChoice, so "List all SQR jobs" at index 4
	 * matches case 4.
	 */
	private static Vector m_menu = new Vector();
	private static String m_menuHeading = "\n\nSQRJob Properties Update Menu...............";

    protected Object m_obj;

	static {
		m_menu.addElement("Exit");
		m_menu.addElement("Update Host Properties");
		m_menu.addElement("Update DatabaseServer Properties");
		m_menu.addElement("Update DataSource Properties");
		m_menu.addElement("List all SQR jobs");
		m_menu.addElement("Get SQR job");
		m_menu.addElement("Publish an SQR job");
		m_menu.addElement("Modify an SQR job");
		m_menu.addElement("Delete an SQR job");
	}

	public SQRJobUpdatePropertiesMenu(
		Object m_obj,
		Session session,
		PublisherService service,
		InputOutput io)
		throws BaseException {
		super(session, service, io, m_menuHeading, m_menu);
        this.m_obj = m_obj;
 	}

	/*
	 * @see JobMenu#doChoice(int)
	 */
	protected void doChoice(int choice) throws BaseException {
		// A number with no matching case falls out of the switch with no action here.
		switch (choice) {
			case 4:
				listSQRJobs();
				break;
			case 5:
				getSQRJob();
				break;
			case 6:
				doPublishSQRJob();
				break;
			case 7:
				doUpdateSQRProp();
				break;
			case 8:
				doDeleteSQR();
				break;
		}
	}

	void listSQRJobs() throws BaseException {
		showSQRJobs(false);
	}

	void getSQRJob() throws BaseException {
		Uuid uid = showSQRJobs(true);
		if (uid == null)
			return ;
		SQRJob job =
			(SQRJob) getPublisherService().getPortalBrowser().getObjectByUuid(
				uid,
				PrefetchAdvice.FULL);
		print(job);
	}

	void doUpdateSQRProp() throws BaseException {
        // Answering yes picks from the listed jobs; answering no parses a typed identifier with
        // Uuid.createUuid instead.
        boolean source = io.getBoolean("Choose from list?", true);
        SQRJob job = null;
        Uuid uid = null;
        
        if ( source ) {
            uid = showSQRJobs(true);
            if (uid == null) {
                return;
            }
        }
        else {
            String uuid = io.getString("Enter Uuid of SQR job to modify", "");
            uid = Uuid.createUuid(uuid);
        }
        
		job =
			(SQRJob) getPublisherService().getPortalBrowser().getObjectByUuid(
				uid,
				PrefetchAdvice.FULL);
        
        // The job is prompted, stored with update(), then refetched by its own identifier so print
        // shows the stored values, not the local copy.
        job = setJobProperties(job);
        job.update();
        job = (SQRJob) getPublisherService().getPortalBrowser().getObjectByUuid(job.getIdentifier(),
            PrefetchAdvice.FULL);
        print(job);
        System.out.println("Update Successful...");
        
	}

	void doPublishSQRJob() throws BaseException {
		SQRJob job = null;
		SQRJobModel model = (SQRJobModel) getPublisherService().getModelByUuid(
			PublisherConst.SQRJOB_MODEL,
			PublisherConst.CURRENT_VERSION);

		//file name
		String sqrFileName = io.getString("Enter the SQR file name: ", "");

		File f = new File(sqrFileName);

		// Same checks as for SPF files: a missing path, a directory or a wrong extension throws
		// BaseException; the extension test ignores case, so "REPORT.SQR" is accepted.
		try {
			if (!f.exists() || f.isDirectory()) {
				throw new BaseException(
					"file doesn't exist or is directory: " + f.getCanonicalPath());
			} else
				if (!f.getName().toLowerCase().endsWith(".sqr")) {
					throw new BaseException(
						"file must be of type .sqr: " + f.getCanonicalPath());
				}
		} catch (IOException e) {

			e.printStackTrace();
		}

		// setData gets the full entered path while setDataFilename gets only the last element, so
		// "/tmp/rep.sqr" gives "rep.sqr".
		model.setData(sqrFileName);
		model.setDataFilename(f.getName());

		model = (SQRJobModel) setJobProperties(model);
		// publish is called with the model cast to PortalEntityProxy and returns the Uuid used for
		// the refetch below.
		Uuid uid = getPublisherService().publish((PortalEntityProxy) (model));

		job = (SQRJob) getPublisherService().getPortalBrowser().getObjectByUuid(
			uid,
			PrefetchAdvice.FULL);
		print(job);
	}

	/**
	 * Returns null when there are no SQR jobs, when None (0) is chosen or when select is false.
	 * getSQRJob, doUpdateSQRProp and doDeleteSQR check for that null.
	 */
	Uuid showSQRJobs(boolean select) throws BaseException {
		SearchResult[] list = null;
		// An empty result returns null before show is called, so the selection loop never runs on
		// an empty list.
		list = getObjectsByType(MetaTypeDef.SQR);
		if (list.length < 1) {
			System.out.println("No items available to update");
			return null;
		}
		show("Item List", list, select);
		if (select) {
			int number = -1;
			// The default of -1 is out of range, so the prompt repeats until the user enters a
			// number from 0 to list.length.
			while (number < 0 || number > list.length) {
				number = io.getInt("Select SQR job", -1);
			}
			if (number == 0) {
				return null;
			}
			return list[number - 1].getIdentifier();
		} else {
			return null;
		}
	}

	/**
	 * Most prompts default to the job's current value. The Secure TOC level always defaults to 1.
	 */
	SQRJob setJobProperties(SQRJob job) throws BaseException {
        
	    job = (SQRJob) super.setJobProperties(job);
        
        int c = -1;

        //Secure TOC 
        short toc = (short) io.getInt("Enter Secure TOC level", 1);
        job.setSecureTOCLevel(toc);

         //Ask Parameter
        if (io.getBoolean("Enter ask parameters?", false)) {
            // Ask parameters are replaced only on a yes answer; otherwise the job keeps its
            // existing ones.
            job.setAskParameters(getParametersInputs());
        }

        //DB Info Required
        job.setDBInfoRequired(io.getBoolean("Prompt DB Info?",
            job.isDBInfoRequired()));
        
        // setDBInfo runs only when the flag set just above is true.
        if (job.isDBInfoRequired()) {
            setDBInfo(job);
        }

        //CommandlineOptions
        String commandLineOptions = io.getString(
                "Enter Commandline Options", job.getCommandLineOptions());
        job.setCommandLineOptions(commandLineOptions);

        job.setHTMLOutput(
                io.getBoolean("HTML Output?", job.getHTMLOutput()));

        job.setBQDOutput(
                io.getBoolean("BQD Output?", job.getBQDOutput()));

        job.setCSVOutput(
                io.getBoolean("CSV Output?", job.getCSVOutput()));

        job.setHPOutput(
                io.getBoolean("HP Output?", job.getHPOutput()));

        job.setLPOutput(
                io.getBoolean("LP Output?", job.getLPOutput()));

        job.setPDFOutput(
                io.getBoolean("PDF Output?", job.getPDFOutput()));

        job.setPSOutput(
                io.getBoolean("PS Output", job.getPSOutput()));

        //set Subservice
        Uuid subservice = selectSubService();
        // The subservice is replaced by whatever selectSubService returns, on every pass through
        // this method.
        job.setSubservice(subservice);

        //SSO
        System.out.println("Current SSOSupported of the SQRJob is:  "+job.isSSOSupported());
        System.out.println("Current SSOAllowed of the SQRJob is:  "+job.isSSOAllowed());
        // SSOSupported is only displayed; SSOAllowed is the only SSO value set here.
        job.setSSOAllowed(io.getBoolean("Enter Whether SSO is Allowed for the SQRJob: ", job.isSSOAllowed()));

        //INIFile
        if (io.getBoolean("Set ini file for SQR job?", false)) {
        	// A yes answer sets the INI file to null; a no answer leaves it as it was.
        	job.setINIFile(null);
        }
        
        //Data Files
        if (io.getBoolean("Set Data files for SQR job?", false)) {
        }
        
        //SPF files
        if (io.getBoolean("Set required file for SPF output?", false)) {
			// The descriptor is used as returned, with no object-type filter, unlike the one in
			// showSPF.
			SearchDescriptor desc =
				getPublisherService().getPortalBrowser().getSearchDescriptor();
			SearchResult[] list =
				getPublisherService().getPortalBrowser().search(desc);
			show("Versioned SPF", list, true);
			c = -1;
			// Choice 0 leaves the SPF files unchanged; choice n stores a one-element array holding
			// list[n-1], replacing any earlier SPF files.
			while ((c < 0) || (c > list.length)) {
				c = io.getInt("Select file ...", -1);
			}
        	
        	// set the selected spf file
			if (c > 0) {
				job.setSPFFiles(
					new Uuid[] { list[c - 1].getIdentifier()});
			}
        }
        return job;
    }

	void doDeleteSQR() throws BaseException {
		Uuid uid = showSQRJobs(true);
		if (uid == null)
			return;
		PortalEntity entity =
			(PortalEntity) getPublisherService().getPortalBrowser().getObjectByUuid(
				uid,
				PrefetchAdvice.FULL);
		// The reported name comes from the entity fetched before delete, with no later lookup to
		// confirm it; print adds no line break.
		entity.delete();
		System.out.print(entity.getName() + " has been deleted");
	}

	void print(SQRJob job) {
		// Printing is delegated to JobMenu's print for the job.
		super.print(job);
	}
}
