/*
 * Runs an interactive console menu for versioned SPF sets in the publisher service. The JobMenu
 * constructor receives the static heading and option list, and doChoice maps the chosen index to
 * one operation. Publishing fills a current-version model with one or more local .spf files as
 * versions, prompts for properties and publishes it. Retrieve, modify and delete first pick an
 * entry through showSPF's portal search. Publish, retrieve and modify then print the object
 * refetched with full prefetch, so the console shows the stored state.
 */
package com.prilenor.one.testdriver.services.publisher;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.services.publisher.SPFSet;
import com.prilenor.one.services.publisher.SearchDescriptor;
import com.prilenor.one.services.publisher.SearchResult;
import com.prilenor.one.services.publisher.VersionedSPFSet;
import com.prilenor.one.services.publisher.model.VersionedSPFSetModel;
import com.prilenor.one.services.publisher.proxy.VersionedSPFSetProxy;
import com.garsaza.transformer.InputOutput;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

/**
 * Provides test driver operations for versioned spf files.
 */
public class SPFMenu extends JobMenu {
	private static String m_menuHeading = "\n\nSPF Menu...............";
	/**
	 * Each entry's index is its choice number in doChoice, so Exit is 0 and Delete is 5;
	 * reordering entries means renumbering the switch cases.
	 */
	private static Vector m_menu = new Vector();

	static {
		m_menu.removeAllElements();
		m_menu.addElement("Exit");
		m_menu.addElement("List all SPF files");
		m_menu.addElement("Publish an SPF file");
		m_menu.addElement("Retrieve an SPF file");
		m_menu.addElement("Modify an SPF file");
		m_menu.addElement("Delete an SPF file");
	}

    /**
     * Constructor, takes a <code>Session</code> , a 
     * <code>PublisherService</code> object, 
     * <code>InputOutput</code> object.
     */
	public SPFMenu(Session session, PublisherService service, InputOutput io) throws BaseException {
		super(session, service, io, m_menuHeading, m_menu);
	}

	/**
	 * Choice 0 (Exit) and any number other than 1 to 5 reach the default branch and do nothing
	 * here.
	 */
	protected void doChoice(int choice) throws BaseException {
		switch (choice) {
		case 1: // listSPF
			doListSPF();
			break;
		case 2: // publishSPF
			doPublishSPF();
			break;
		case 3: // getSPF
			doGetSPF();
			break;
		case 4: // modifySPF
			doModifySPF();
			break;
		case 5: // deleteSPF
			doDeleteSPF();
			break;
			default:
			break;
		}
	}

	void doListSPF() throws BaseException {
		showSPF(false);
	}

	void doPublishSPF() throws BaseException {
		PublisherService service = getPublisherService();

		// The model comes from the service as a current-version template; it is the object that
		// gets filled with versions and properties and is finally published.
		VersionedSPFSetModel vssm = (VersionedSPFSetModel) service.getModelByUuid(
			PublisherConst.VERSIONEDSPFSET_MODEL,
			PublisherConst.CURRENT_VERSION);
		//file name
		String spfFileLoc = io.getString("Enter the SPF file location: ", ""); //$NON-NLS-1$ //$NON-NLS-2$
		/*
		 *		Ensure SPF Extention
		 *		check if the file exists, isn't a directory only .spf extensions
		 */
		File f = new File(spfFileLoc);
		// A missing path, a directory or a name not ending in .spf throws BaseException out of the
		// method; the test is case-insensitive, so "A.SPF" passes. Only an IOException from
		// getCanonicalPath while building the message is caught here and printed.
		try {
			if (!f.exists() || f.isDirectory()) {
				throw new BaseException("file doesn't exist or is directory: " + f.getCanonicalPath()); //$NON-NLS-1$
			} else if (!f.getName().toLowerCase().endsWith(".spf")) { //$NON-NLS-1$
				throw new BaseException("file must be of type .spf: " + f.getCanonicalPath()); //$NON-NLS-1$
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		} 
		/*		
		 *		Add SPF data to the set
		 */
		try {
		    // The first version's bytes come from fileToBytes and are labeled with the entered
		    // path, and setData receives the same path; an IOException here is printed and
		    // publishing goes on.
		    vssm.addVersion(fileToBytes(spfFileLoc), spfFileLoc);
		    vssm.setData(spfFileLoc);
		}catch (IOException e) {
			e.printStackTrace();
		}
		
		// This calls the private overload below, which applies the inherited prompts and then the
		// SPF output flags.
		VersionedSPFSetModel model = (VersionedSPFSetModel)setProperties(vssm);

		boolean addSpf = io.getBoolean("Add another version?", false); //$NON-NLS-1$
		// For extra versions a bad path or extension only prints a message and the loop asks
		// again, so one wrong entry does not abort the publish; IOExceptions here are dropped
		// silently.
		while (addSpf) {
			spfFileLoc = io.getString("Enter the SPF file location: ", ""); //$NON-NLS-1$ //$NON-NLS-2$
			try {
				// check if the file exists, isn't a directory and is of type .spf
				f = new File(spfFileLoc);
				if (f.exists() && !f.isDirectory()) {
					if (!f.getName().toLowerCase().endsWith(".spf")) //$NON-NLS-1$
						System.out.println("File must be of type .spf: " + f.getCanonicalPath());//$NON-NLS-1$
					else
						model.addVersion(fileToBytes(spfFileLoc), spfFileLoc);
				} else { 
					System.out.println("File doesn't exist or is directory: " + f.getCanonicalPath());//$NON-NLS-1$
				}
			} catch (IOException e) { ; }
			addSpf = io.getBoolean("Add another version?", false); //$NON-NLS-1$
		}

		// publish returns the new Uuid, which is printed and then used to reload the stored set
		// for print.
		Uuid uid = service.publish(model);
		System.out.println(uid);
		print((VersionedSPFSet)service.getPortalBrowser().getObjectByUuid(uid, PrefetchAdvice.FULL));
	}

	void doGetSPF() throws BaseException {
		Uuid uid = showSPF(true);
		if (uid == null)
			return;
		print((VersionedSPFSet)getPublisherService().getPortalBrowser().getObjectByUuid(uid, PrefetchAdvice.FULL));
	}

	void doModifySPF() throws BaseException {
		 Uuid uid = showSPF(true);
		 if (uid == null)
			 return;
		 VersionedSPFSet spf = (VersionedSPFSet)getPublisherService().getPortalBrowser().getObjectByUuid(uid, PrefetchAdvice.FULL);
	     // Each prompt offers the set's current value as the default; update() then stores the
	     // changes, and the second fetch shows what was stored.
	     spf = setProperties(spf);
	     spf.update();
	     print((VersionedSPFSet)getPublisherService().getPortalBrowser().getObjectByUuid(uid, PrefetchAdvice.FULL));
	     
	}

	private VersionedSPFSet setProperties(VersionedSPFSet vspfSet) throws BaseException {
		
		// The shared properties are prompted by JobMenu first, and the result is cast back before
		// the SPF-specific flags are asked.
		VersionedSPFSet spf = (VersionedSPFSet) super.setProperties(vspfSet);
		spf.setCommandLine(
			io.getString("Enter command line flags", spf.getCommandLine())); //$NON-NLS-1$ //$NON-NLS-2$
		spf.setGenerateBQD(io.getBoolean("Generate BQD?", spf.getGenerateBQD()));//$NON-NLS-1$
		spf.setGenerateCSV(io.getBoolean("Generate CSV?", spf.getGenerateCSV()));//$NON-NLS-1$
		spf.setGenerateHP(io.getBoolean("Generate HP?", spf.getGenerateHP()));//$NON-NLS-1$
		spf.setGenerateHTML(io.getBoolean("Generate HTML?", spf.getGenerateHTML()));//$NON-NLS-1$
		spf.setGenerateListing(
			io.getBoolean("Generate listing?", spf.getGenerateListing()));//$NON-NLS-1$
		spf.setGeneratePDF(io.getBoolean("Generate PDF?", spf.getGeneratePDF()));//$NON-NLS-1$
		spf.setGeneratePostScript(
			io.getBoolean("Generate  Postscript?", spf.getGeneratePostScript()));//$NON-NLS-1$

		return spf;
	}

	void doDeleteSPF() throws BaseException {
		Uuid uid = showSPF(true);
		if (uid == null)
			return;
		VersionedSPFSet model = (VersionedSPFSet)getPublisherService().getPortalBrowser().getObjectByUuid(uid, PrefetchAdvice.FULL);
		// Success is inferred from the lookup failing with BaseException after delete; if the
		// lookup still returns an object, the delete is reported as failed. The name printed on
		// success comes from the object fetched before deletion.
		model.delete();
		try {
			model = (VersionedSPFSet)getPublisherService().getPortalBrowser().getObjectByUuid(uid, PrefetchAdvice.FULL);	
			System.out.println("Failed deleting " + model.getName()); //$NON-NLS-1$
		} catch(BaseException e) {
			System.out.println(model.getName() + " has been deleted."); //$NON-NLS-1$
		}
	}

	void print(VersionedSPFSet set) throws BaseException{
		StringBuffer sb = new StringBuffer();
		((VersionedSPFSetProxy)set).getInfo().print(sb, 0);
		System.out.println(sb);
		
	}
	
	/**
	 * Returns null when select is false or None (0) is chosen. Otherwise the list is numbered from
	 * 1, so choice 3 of 5 returns list[2]. The prompt repeats while the answer is negative or
	 * larger than the list.
	 */
	private Uuid showSPF(boolean select) throws BaseException {
        SearchDescriptor desc = getPublisherService().getPortalBrowser().getSearchDescriptor();
		// The search is limited to the VERSIONEDSPF type so only versioned SPF sets are listed.
		desc.setObjectTypes(new Uuid[]{VERSIONEDSPF});
 		SearchResult[] list = getPublisherService().getPortalBrowser().search(desc);
		show("Versioned SPF", list, select); //$NON-NLS-1$
		if (select) {
			int number = -1;
			// Starting at -1 forces at least one prompt; since the default is also -1, accepting
			// the default just asks again.
			while (number < 0 || number > list.length) {
				number = io.getInt("Select the SPF ...", -1);
			}
			if (number == 0) {
				return null;
			}
			return list[number - 1].getIdentifier();
		} else {
			return null;
		}
	}

}
