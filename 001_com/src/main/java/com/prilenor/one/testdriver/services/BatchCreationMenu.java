/*
 * Provides a console menu that creates test data in bulk through the platform services: numbered
 * subjects, subject groups and roles, a category and document tree copied from a local file tree,
 * and a call to a category's copyFiles. The three create options share one pattern. Each reads a
 * name prefix and an inclusive index range, then builds one model per index, naming it with the
 * prefix plus SimpleUtility.padNumeric of the index at width 6. It creates the object and prints
 * how long the create call took. Publishing walks the file tree depth first, turning directories
 * into categories and files into documents, and moves the publisher service's active category down
 * and back up as it goes. The publisher service and the object-type list are fetched once and kept
 * in fields.
 */
package com.prilenor.one.testdriver.services;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.ModelFactory;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.StringCredential;
import com.prilenor.one.services.authentication.SubjectGroupModel;
import com.prilenor.one.services.authentication.SubjectModel;
import com.prilenor.one.services.authorization.AuthorizationService;
import com.prilenor.one.services.authorization.NamedRoleModel;
import com.prilenor.one.services.authorization.RoleManager;
import com.prilenor.one.services.authorization.utils.AuthorizationHelper;
import com.prilenor.one.services.publisher.Category;
import com.prilenor.one.services.publisher.CategoryModel;
import com.prilenor.one.services.publisher.DocumentModel;
import com.prilenor.one.services.publisher.ObjectType;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.proxy.PortalEntityProxy;
import com.prilenor.one.testdriver.BaseMenu;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.InputOutput;

import java.io.File;
import java.util.Vector;

public class BatchCreationMenu extends BaseMenu
{
	/**
	 * Filled on first use by getPublisherService and reused after that.
	 */
	private com.prilenor.one.services.publisher.PublisherService pubService = null;

    /**
     * Cache for getObjectTypes; a null or empty array causes the types to be queried again.
     */
    public ObjectType[] types = null;
    /**
     * Constructor
     */
    public BatchCreationMenu(Session session, InputOutput io) throws BaseException
    {
        // The static menu list and heading are shared by every instance of this menu.
        super(session, io, mMenu, mMenuHeading);
    }

    //----------------------------------------------------------------------------------------------------------------------
    // Protected methods which overrides the BaseMenu default implementation
    //----------------------------------------------------------------------------------------------------------------------
    protected void doChoice(int choice) throws BaseException
    {
        // Choice numbers match positions in mMenu, where 0 is Exit.
        switch(choice)
        {
        case 1:
            doCreateSubject();
            break;
        case 2:
            doCreateSubjectGroup();
            break;
        case 3:
            doCreateRole();
            break;
        case 4:
        	doPublishTree();
        	break;
        case 5:
        	doCopyFiles();
        	break;
        default:
            System.out.println("Option " + choice + " not implemented");
        }  // end switch

    } // end doChoice

    AuthorizationService getAuthorizationService() throws BaseException
    {
        return AuthorizationHelper.getService(getClient());
    }

    private void doCreateSubject() throws BaseException
    {
        AuthenticationService authService = (AuthenticationService) (getClient().acquireService(AuthenticationService.type));
        ModelFactory factory = authService.getModelFactory();
        SubjectModel subject = null;
        String namePrefix = io.getString("Enter Prefix for Subject Name","batchuser");
        int startingIndex = io.getInt("Enter start Index (Default: 1)",1);
        int endingIndex = io.getInt("Enter Ending Index (Default: 1000)",1000);

        // This check only prints a message. With, say, start 5 and end 3, the loop test 5 <= 3
        // fails at once, so nothing is created.
        if(endingIndex < startingIndex) {
        	System.out.println("Ending index cannot be less than starting index");
        }

        for(int c=startingIndex; c <= endingIndex; c++) {
        	// With the defaults 1 and 1000, the loop creates 1000 subjects named from the prefix
        	// and the padded index.
        	String name = namePrefix + SimpleUtility.padNumeric(String.valueOf(c),6);

	    	// A new model comes from the factory on each pass; classForName turns a missing class
	    	// into NoClassDefFoundError.
	    	subject = (SubjectModel)factory.getModel(BatchCreationMenu.classForName("com.prilenor.one.services.authentication.Subject"));
	        subject.setName(name);
	        subject.setFullName("FullName of "+ name);
	        subject.setDescription("Description of "+ name);
	        // Each user's password credential is set to its own user name.
	        subject.setCredential(new StringCredential(name, StringCredential.PASSWORD));

	        System.out.println("Creating user with userName = " +name);
	        // The timing covers only the createSubject call, not the model setup above it.
	        long startTime = System.currentTimeMillis();
	        authService.getSubjectManager().createSubject(subject);
	        long endTime   = System.currentTimeMillis();
	        System.out.println("User with userName = "+name+ " created in " + (endTime-startTime) + " msecs.");
        }
    }

    private void doCreateSubjectGroup() throws BaseException
    {
        AuthenticationService authService = (AuthenticationService) (getClient().acquireService(AuthenticationService.type));
        ModelFactory factory = authService.getModelFactory();
        SubjectGroupModel subjectGroup = null;
        String namePrefix = io.getString("Enter Prefix for Subject Group Name","batchgroup");
        int startingIndex = io.getInt("Enter start Index (Default: 1)",1);
        int endingIndex = io.getInt("Enter Ending Index (Default: 1000)",1000);

        if(endingIndex < startingIndex) {
        	System.out.println("Ending index cannot be less than starting index");
        }

        for(int c=startingIndex; c <= endingIndex; c++) {
        	String name = namePrefix + SimpleUtility.padNumeric(String.valueOf(c),6);

	    	// The group model is looked up by class name the same way as the subject model in
	    	// doCreateSubject.
	    	subjectGroup = (SubjectGroupModel)factory.getModel(BatchCreationMenu.classForName("com.prilenor.one.services.authentication.SubjectGroup"));
	        subjectGroup.setName(name);
	        subjectGroup.setDescription("Description of "+ name);

	        System.out.println("Creating Group with name = " +name);
	        long startTime = System.currentTimeMillis();
	        authService.getSubjectGroupManager().createSubjectGroup(subjectGroup);
	        long endTime   = System.currentTimeMillis();
	        System.out.println("Group with name = "+name+ " created in " + (endTime-startTime) + " msecs.");
        }
    }

    private void doCreateRole() throws BaseException
    {
        AuthorizationService authService = getAuthorizationService();
        RoleManager roleManager = authService.getRoleManager();
        NamedRoleModel namedRole = null;
        String namePrefix = io.getString("Enter Prefix for Role Name","batchrole");
        int startingIndex = io.getInt("Enter start Index (Default: 1)",1);
        int endingIndex = io.getInt("Enter Ending Index (Default: 1000)",1000);

        if(endingIndex < startingIndex) {
        	System.out.println("Ending index cannot be less than starting index");
        }

        for(int c=startingIndex; c <= endingIndex; c++) {
        	String name = namePrefix + SimpleUtility.padNumeric(String.valueOf(c),6);

	    	// Role models come from the RoleManager itself, not from a ModelFactory as in the
	    	// subject and group options.
	    	namedRole = roleManager.createNamedRoleModel();
	        namedRole.setName(name);
	        namedRole.setDescription("Description of "+ name);

	        System.out.println("Creating Role with name = " +name);
	        long startTime = System.currentTimeMillis();
	        roleManager.createRole(namedRole);
	        long endTime   = System.currentTimeMillis();
	        System.out.println("Role with name = "+name+ " created in " + (endTime-startTime) + " msecs.");
        }
    }

    void doCopyFiles() throws BaseException {
		String srcDir = this.io.getString("Enter the full Path in the file system");
		String DestDir = this.io.getString("Enter category name (full path) Where you like to copy: ");

		// This changes the publisher service's active category, and it stays set to DestDir after
		// the copy.
		getPublisherService().setActiveCategory(DestDir);
		// Java evaluates arguments left to right, so the recursive, browsable and new-version
		// prompts appear in that order.
		getPublisherService().getActiveCategory().copyFiles(srcDir, this.io.getBoolean("Whether Recursively ", true), this.io.getBoolean("Whether Browsable ", true), this.io.getBoolean("Whether Create New Version  ",true));

	}
	
	public void doPublishTree()  throws BaseException
	{
		String source = io.getString("Enter the File/directory tree to publish?");
		// Input that SimpleUtility.equals treats as matching null stops here before any File is
		// built.
		if (SimpleUtility.equals(source, null)) {
			System.out.println("Cannot Publish an empty directory");
			return;
		}
		File filetree = new File(source);
		doPublishTree(filetree);
	}
	
	
	/**
	 * Given the top of a filetree this method will publish all of the content
	 * @param _root
	 * @throws BaseException
	 */
	public void doPublishTree(File _root) throws BaseException {
	// A directory becomes a category under the current active category, and its children are then
	// published inside that new category.
	if (_root.isDirectory()) {
		// Saves the parent category so that it can be made active again after the children are
		// done.
		Category currentHome = getPublisherService().getActiveCategory();
		Uuid resourceUuid = createDirectory(_root);
		File[] children = _root.listFiles();
		// When listFiles returns null or an empty array, the category is still published but the
		// active category is not changed, so there is nothing to restore.
		if (children != null && children.length > 0) {
			getPublisherService().setActiveCategory(resourceUuid);
			for (int i = 0; i < children.length; i++) {
				doPublishTree(children[i]);
			}
		// This restores the parent so that sibling entries land beside this directory; if a child
		// throws, this line is skipped and the child's category stays active.
		getPublisherService().setActiveCategory(currentHome.getIdentifier());	
		}
	} else {
			// Any path that is not a directory, including one that does not exist, is handed to
			// createDocument.
			createDocument(_root);
		}
	}
	
	
	public com.prilenor.one.services.publisher.PublisherService getPublisherService() throws BaseException
	{
	   if(pubService==null)
	       pubService = (com.prilenor.one.services.publisher.PublisherService)(getClient().
	              acquireService(com.prilenor.one.services.publisher.PublisherService.type));
	    return pubService;
	}
	
	
	public ObjectType[] getObjectTypes() throws BaseException
	{
		// An empty result counts as missing, so it is queried again on the next call.
		if ( types == null || types.length == 0)
		{
			types = this.getPublisherService().getPortalDomainQuery().getObjectTypes(PrefetchAdvice.PARTIAL);
		}
		return types;
	}
	
	public ObjectType getObjectType(String mimeType) throws BaseException
    {
		ObjectType[] typesList = getObjectTypes();
		for (int i=0;i<typesList.length; i++) {
			// This is an exact string match on each type's mime type; a null mimeType argument
			// throws NullPointerException.
			if (mimeType.equals(typesList[i].getMimeType())) {
				return typesList[i];
			}
		}
		return null;	
    }
	
	private Uuid createDirectory(File dir) throws BaseException
    {
        CategoryModel cm =
            (CategoryModel) getPublisherService().
            getModelByUuid(PublisherConst.CATEGORY_MODEL, PublisherConst.CURRENT_VERSION);
        cm.setName(dir.getName());
        cm.setDescription("Description of "+ dir.getName());
        System.out.println ("Publishing Category : " + dir.getAbsolutePath());
        // The returned Uuid is what doPublishTree makes the active category while it publishes
        // this directory's children.
        Uuid resId = getPublisherService().
            publish((PortalEntityProxy)cm);
        System.out.println ("Category Published with Uuid : " + resId);
        return resId;
    }
	
	private Uuid createDocument(File f) throws BaseException
    {
        DocumentModel dm =
            (DocumentModel) getPublisherService().
            getModelByUuid(PublisherConst.DOCUMENT_MODEL, PublisherConst.CURRENT_VERSION);
        dm.setName(f.getName());
        dm.setDescription("Description of "+ f.getName());
        // The number 3 is passed as the document model's maximum version count.
        dm.setMaxVersions(3);
        String versionName = "Version of " + f.getName();
        try {
            // The whole file is read into memory as one byte array, and an IOException is rethrown
            // as InternalException.
            dm.addVersion (SimpleUtility.fileToBytes(f.getAbsolutePath()), versionName);
        } catch (java.io.IOException ioe) {
            throw new InternalException(ioe);
        }

        dm.setClientFileName(f.getName());
        // Every file gets this same mime type, whatever its extension.
        String mimeType = "binary/datafile";
        ObjectType objtype = this.getObjectType(mimeType);
        if (objtype != null) {
            dm.setObjectType(objtype.getIdentifier());
        } else {
            System.out.println("Unable to find mimeType: " + mimeType);
            // If no object type matches, the document is not published and null is returned. The
            // version bytes already added are simply dropped.
            return null;
        }

        dm.setDefaultKeywords(true);
        // Keywords are the file name and the matched type's mime type.
        String[] keywords = {
            f.getName(), objtype.getMimeType()};
        dm.setKeywords(keywords);

        System.out.println ("Publishing File: " + f.getAbsolutePath());

        Uuid resId = getPublisherService().
            publish((PortalEntityProxy)dm);
        System.out.println ("File Published with Uuid : " + resId);
        return resId;
    }
	
	static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException cnfe) {
            // The checked ClassNotFoundException is turned into an Error, so the create loops do
            // not need to catch it.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
	
    //----------------------------------------------------------------------------------------------------------------------
    //  Static data
    //----------------------------------------------------------------------------------------------------------------------
    private static Vector mMenu = new Vector();
    private static String mMenuHeading = "\nBatch Creation Menu";
    static
    { // 0 is always exit
        // The order of entries must match the case numbers in doChoice.
        mMenu.addElement("Exit");
        mMenu.addElement("Create Subject Menu");
        mMenu.addElement("Create Subject Group Menu");
        mMenu.addElement("Create Role Menu");
        mMenu.addElement("Publish File/Directory Tree Menu");
        mMenu.addElement("Call Category CopyFiles() method");
      
    } // end static
}
