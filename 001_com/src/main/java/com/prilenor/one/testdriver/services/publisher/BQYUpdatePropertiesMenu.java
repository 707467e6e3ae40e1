/*
 * Runs a console editor for the properties of an object handed in at construction and used as a
 * BQYJob. The static menu list and heading are shared by every instance and passed to the base
 * menu, which calls doChoice with the selected index. doUpdateBQYJob loops over a sub-menu that
 * edits the name, description and job cycles on the held object. doJobCycles calls getFolderUuid
 * once per new cycle to pick a category from a portal search.
 */
package com.prilenor.one.testdriver.services.publisher;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.BQYJob;
import com.prilenor.one.services.publisher.JobCycle;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.services.publisher.SearchDescriptor;
import com.prilenor.one.services.publisher.SearchResult;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.garsaza.transformer.InputOutput;
import com.garsaza.transformer.MetaTypeDef;

import java.util.Vector;

public class BQYUpdatePropertiesMenu extends BQYJobAndDocumentMenu {
	private InputOutput	m_io;
	private static Vector	m_menu				= new Vector();
	private static String	m_menuHeading	= "\n\nBQYDocument/Job and OCEDocument Properties Update Menu...............";
	private Object			m_obj;
	/**
	 * Matches the position of "Update BQYJob Properties" in m_menu, where index 0 is Exit.
	 */
	private final int		UPDATEBQYJOB		= 3;
	static {
		m_menu.addElement("Exit");
		m_menu.addElement("Update OCEDocument Properties");
		m_menu.addElement("Update BQYDocument Properties");
		m_menu.addElement("Update BQYJob Properties");
	}
	public BQYUpdatePropertiesMenu(Object obj, Session s, PublisherService publisherService, InputOutput io) throws BaseException {
		super(s, publisherService, io, m_menu, m_menuHeading);
		m_io = io;
		m_obj = obj;
	}
	protected void doChoice(int choice) throws BaseException {
		switch (choice) {
		
			case UPDATEBQYJOB:
				doUpdateBQYJob();
				break;
			default:
				break;

		}
	}
	void doUpdateOCEDocument() throws BaseException {
	}
	void doUpdateBQYDocument() throws BaseException {
	}

	void doUpdateBQYJob() throws BaseException {
		int choice = -1;
		// The check runs before the loop, so none of the casts to BQYJob below can fail; any other
		// object aborts before the first prompt.
		if(!(m_obj instanceof BQYJob)) {
			throw new BaseException("Not an Instnace of BQYJob");
		}
		// Edits are applied to m_obj as each option runs, but update() is called only when 1 is
		// chosen. Entering 0 leaves by break without calling it, and unknown numbers show the
		// sub-menu again.
		while(choice != 1) {
			System.out.println("\n\n0) Do Not Modify Any Properties !");
			System.out.println("1) Execute Command ");	
			System.out.println("2) Get / Set Name of the BQYJob object");
			System.out.println("3) Get / Set Description of the BQYJob object");
			System.out.println("4) Get / Set JobCycles");
			choice = m_io.getInt("Enter Your Choice (Select 1 to complete your change) ", 0);
			if(choice == 0) break;
			switch (choice) {
		
				case 1:
					// A failed update is printed and swallowed, and the method returns either way,
					// so the caller never sees the exception.
					try {
						((BQYJob)m_obj).update();
					}
					catch (BaseException e) {
						e.printStackTrace();
					}
					return;
				case 2:
					System.out.println("Current name of the BQYJob is:  " + ((BQYJob)m_obj).getName());
					((BQYJob)m_obj).setName(m_io.getString("\nEnter the New Name for the BQYJob: ", ((BQYJob)m_obj).getName()));
				break;
				case 3:
					System.out.println("Current Description of the BQYJob is:  " + ((BQYJob)m_obj).getDescription());
					((BQYJob)m_obj).setDescription(m_io.getString("Enter the New Description for the BQYJob: ", ((BQYJob)m_obj).getDescription()));
				break;
				case 4:
					doJobCycles();
				break;
				default:
					break;

			}
	
		}
	}
	private void doJobCycles() throws BaseException{
		JobCycle[] jobcycles = ((BQYJob)m_obj).getJobCycles();
		System.out.println("Currently number of JobCycles " + jobcycles.length);
		for (int i=0; i<jobcycles.length; i++) {
			System.out.println("JobCycle # " + i + "\n\t  Name " + jobcycles[i].getName());
			System.out.println("\t FolderId " + jobcycles[i].getCategory().toString());
		}
		int numberJobCycles = m_io.getInt("Enter the numebr of New JobCycles", 0);
		// The new array replaces every existing cycle rather than adding to them. A count of 0
		// keeps the existing cycles, and a negative count throws NegativeArraySizeException.
		if (numberJobCycles == 0) return;
		JobCycle[] newCycles = new JobCycle[numberJobCycles];
		
		// The category is chosen before the name for each cycle. The default name carries the
		// 0-based index, so the first is "JobCycle#0".
		for(int i=0; i<numberJobCycles; i++) {
			 String folder = getFolderUuid();
			 String name = m_io.getString("\nEnter the name of the JobCycle", "JobCycle#" + i);
			 newCycles[i] = PublisherIDLUtility.createJobCycle(getPublisherService());
			 newCycles[i].setName(name);
			 newCycles[i].setCategory(Uuid.createUuid(folder));
		}
		((BQYJob)m_obj).setJobCycles(newCycles);
		
	}
	
	private String getFolderUuid() throws BaseException {
		String uuid = null;
		try {
			SearchDescriptor sd = getPublisherService().getPortalBrowser().getSearchDescriptor();
			sd.setObjectTypes(new Uuid[] {MetaTypeDef.CATEGORY});
			SearchResult[] res = getPublisherService().getPortalBrowser().search(sd);
	
			for (int i=0; i< res.length; i++) {
				// Keeping the last four characters right-aligns the label, so "    1. " becomes "
				// 1. " and "    12. " becomes "12. ". From 100 up the leading digits are cut, so
				// 100 shows as "00. ".
				String iString = "    " + (i + 1) + ". ";
				iString = iString.substring(iString.length() - 4);
	
				String name = res[i].getName();
				System.out.println(iString + name + " (" + res[i].getIdentifier().toString() + ")");
			}
			int sel = m_io.getInt("\nSelect the Category for this JobCycle", 0);
			if (sel == 0) return uuid;
			uuid = res[sel - 1].getIdentifier().toString();
		} catch(Throwable t){
			System.out.println(t.getClass().toString());
			System.out.println(t.getMessage());
		}
		finally{
			System.out.flush();
		}
		return uuid;
	}
}
