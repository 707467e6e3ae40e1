/*
 * Runs an interactive test menu for checking and editing access control on business objects
 * through the authorization service. The fields permObj and permission hold the current selection.
 * They are set at construction, by browsing or by uuid lookup, and most options work on them.
 * Change Access Control edits the permission's accessor list through setAccessorList, and Update
 * Selected passes the permission back to the object with setPermission. Subjects, groups and
 * system and business roles are loaded together on first use and then reused for every selection
 * list. doChoice sends each menu number to one method and prints the stack trace of any exception
 * it catches.
 */
package com.prilenor.one.testdriver.services.authorization;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.InstanceIdentifier;
import com.prilenor.one.common.Model;
import com.prilenor.one.common.Named;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.authentication.AuthenticationSearchCriteria;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.SubjectGroup;
import com.prilenor.one.services.authentication.SubjectGroupLocator;
import com.prilenor.one.services.authentication.SubjectLocator;
import com.prilenor.one.services.authorization.Accessor;
import com.prilenor.one.services.authorization.AuthorizationService;
import com.prilenor.one.services.authorization.Method;
import com.prilenor.one.services.authorization.NamedRole;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.authorization.Role;
import com.prilenor.one.services.authorization.RoleClassification;
import com.prilenor.one.services.authorization.RoleLocator;
import com.prilenor.one.services.authorization.RoleSearchCriteria;
import com.prilenor.one.services.authorization.info.UserOpInfo;
import com.prilenor.one.services.authorization.utils.AuthPrintHelper;
import com.prilenor.one.services.authorization.utils.AuthorizationHelper;
import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.services.proxy.BusinessObjectProxy;
import com.prilenor.one.services.resourcetype.MethodDef;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidListDef;
import com.prilenor.one.services.utils.LicenseChecker;
import com.prilenor.one.services.utils.ServiceHelper;
import com.prilenor.one.testdriver.BaseMenu;
import com.prilenor.one.testdriver.services.publisher.ObjectMenuHelper;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.InputOutput;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * AccessControlMenu: The TestDriver Menu used to test access control for BusinessObjects
 * 
 */
public class AccessControlMenu extends BaseMenu {

	/**
	 * Each label's position matches its case number in doChoice, for example 1 is Get Access
	 * Control and 12 is Change Owner, so adding or reordering labels means the switch must change
	 * too.
	 */
	private static Vector menu = new Vector();
	private static String menuHeading = "\n" + "Access Control Menu";
	static {
		menu.addElement("Exit");
		menu.addElement("Get Access Control");
		menu.addElement("Change Access Control");
		menu.addElement("Get Access Control By Uuid");
		menu.addElement("Print Selected Access Control Object");
		menu.addElement("Update Selected Access Control Object");
		menu.addElement("Get Accessible System Roles");
		menu.addElement("Get Accessible Methods");
		menu.addElement("Current Access Level");
		menu.addElement("Check License");
		menu.addElement("Check System Role");
		// Option 11 calls getAccessControlByUuid(false), which skips the federated-name and
		// repository lookups and goes straight to a permission by uuid.
		menu.addElement("Get Generic Access Control By Uuid"); // where business
														// object entity is not
														// required
		menu.addElement("Change Owner");
	}

	// menu used to select roles
	private RoleLocatorMenu locMenu;

	// lazily created helper for browsing and looking up objects
	private ObjectMenuHelper objMenuHelper = null;

	/**
	 * Subjects, groups and roles stay as empty arrays until initCache replaces them.
	 */
	private Subject[] subjects = new Subject[0];

	private SubjectGroup[] groups = new SubjectGroup[0];

	private Role[] systemRoles = new Role[0];

	/**
	 * Starts out sharing the same empty array as systemRoles, and initCache gives it its own
	 * result.
	 */
	private Role[] businessRoles = systemRoles;

	/**
	 * Set only after all four lookups in initCache succeed, so a failed load is tried again on the
	 * next getter call.
	 */
	private boolean cacheActive = false;

	/**
	 * The selected permission can be non-null while permObj is null, for example after a
	 * federated-name lookup that finds no business object; update and change need both to be set.
	 */
	private ObjectPermission permission = null;

	private BusinessObject permObj = null;

	public AccessControlMenu(Session session, InputOutput io)
			throws BaseException {
		super(session, io, menu, menuHeading);
		// The role selection menu is built from the client's role locator, and checkSystemRole and
		// doAccessorListMenu use it to pick a role.
		locMenu = new RoleLocatorMenu(session, io, AuthorizationHelper
				.getRoleLocator(getClient()));
	}

	/**
	 * permObj must not be null because getPermission is called on it right away; createAccessMenu
	 * checks for null before it gets here.
	 */
	protected AccessControlMenu(BusinessObject permObj, Session session,
			InputOutput io) throws BaseException {
		this(session, io);
		this.permObj = permObj;
		this.permission = permObj.getPermission();
		System.out
				.println("set the current access control to the Permissions of the specified BusinessObject");
	}

	public static void createAccessMenu(Session session, InputOutput io,
			BusinessObject permObj) {
		if (permObj == null) {
			System.out.println("The selected object is not a valid object");
			return;
		}

		// A Model is turned away because its message says the object has not been created yet;
		// control makes the same check again.
		if (permObj instanceof Model) {
			System.out
					.println("The object needs to be created before access control can be applied to it.");
			return;
		}

		try {
			// Errors from building the menu or running it are printed and not passed on to the
			// caller.
			new AccessControlMenu(permObj, session, io).control();
		} catch (BaseException e) {
			e.printStackTrace();
		}
	}

	public void control() {

		// The menu runs normally when nothing is preselected, and is blocked only when the
		// preselected object is still a Model.
		if (permObj != null && permObj instanceof Model) {
			System.out
					.println("Access Control For Objects cannot be used until the object is created");
			return;
		}
		super.control();
	}

	protected void doChoice(final int choice) throws BaseException {
		try {
			// Each case calls one operation; the uuid options differ only in the flag passed to
			// getAccessControlByUuid.
			switch (choice) {
				case 1 :
					getAccessControl();
					break;

				case 2 :
					changeAccessControl();
					break;

				case 3 :
					getAccessControlByUuid(true);
					break;

				case 4 :
					printAccessControl();
					break;

				case 5 :
					updateAccessControl();
					break;

				case 6 :
					getAccessibleSystemRoles();
					break;

				case 7 :
					getAccessibleMethods();
					break;

				case 8 :
					printCurrentAccessLevel();
					break;

				case 9 :
					checkLicense();
					break;

				case 10 :
					checkSystemRole();
					break;

				case 11 :
					getAccessControlByUuid(false);
					break;

				case 12 :
					changeOwner();
					break;

				default :
					System.out.println("Option " + choice
							+ " not implemented");
					break;
			}
		}catch(Exception e){
			// The exception is printed and not rethrown, so doChoice returns normally after any
			// failed operation.
			e.printStackTrace();
		}

	}

	/**
	 * getService()
	 * 
	 * @return AuthorizationService
	 * @throws BaseException
	 */
	protected AuthorizationService getService() throws BaseException {
		return AuthorizationHelper.getService(this.getClient());
	}

	public void checkLicense() throws BaseException {
		// Because a one-entry exit list is given, the switch reads 0 as exit and 1 and 2 as the
		// two checks; any other value does nothing.
		int ndx = getListChoice("Check Application License",
				new String[]{"Dynamic Excution","Thin Client"},
				new String[]{"Exit"},null);
		boolean result;
		switch ( ndx) {
			case 1:
				result = LicenseChecker.checkDynamicExecution(getClient());
				System.out.println("The result of the Dynamic Execution License Check is "+result);
				break;
			case 2:
				result = LicenseChecker.checkThinClient(getClient());
				System.out.println("The result of the Thin Client License Check is "+result);
				break;
			default:
				// case 0 indicates exit
		}
	}
	
	public void printCurrentAccessLevel() throws BaseException {
		Client client = getClient();
		UserOpInfo info = client.getUserOpInfo();
		System.out.println("The following Roles & Groups grant access to the user");
		System.out.println("If the number does not match the list then it means that there are hidden roles/groups that grant the user access.  The number should always be greater than or equal to what the list of names for roles or groups.\n");
		System.out.println("Number of Roles  Granting Access : "+info.getRoleList().length);
		System.out.println("Number of Groups Granting Access : "+info.getGroupList().length);
		// These locals hide the cached fields of the same names; if a lookup fails, its stack
		// trace is printed and the value stays null when it is passed to printNameList.
		SubjectGroup[] groups = null;
		try {
			groups = ServiceHelper.getGroups(client,info.getGroupList());
		}catch(Exception e){
			e.printStackTrace();
		}
		Role[] roles = null;
		try {
			roles = ServiceHelper.getRoles(client,info.getRoleList());
		}catch(Exception e){
			e.printStackTrace();
		}
		System.out.println("Roles  : "+AuthPrintHelper.printNameList(roles));
		System.out.println("Groups : "+AuthPrintHelper.printNameList(groups));
		System.out.println();
	}
	
	public void printAccessControl() throws BaseException {
		if(permission != null)
			System.out.println(AuthPrintHelper.print(getClient(),permission));
		else
			System.out.println("No Access Control Object has been selected.");
	}

	public void getAccessControl() throws Exception {
		permission = getPermissionForObject();
		System.out.println("Access Control List");
		if (permission != null) {
			System.out.println(AuthPrintHelper.print(getClient(),permission));
		} else {
			System.out.println("NULL Permissions returned");
		}
	}
	
	/**
	 * Works only on a permission that is already selected; it prints the object's valid roles and
	 * then the system roles the user can reach.
	 */
	public void getAccessibleSystemRoles() throws BaseException {
		if ( permission == null) {
			System.out.println("Permissions are not initialized.");
			return;
		}
		Client client = getClient();
		System.out.println("Valid Roles on Object : "+AuthPrintHelper.printNameList(permission.getAllObjectRoles(getClient())));
		System.out.println("Accessible System Roles : "+AuthPrintHelper.printNameList(permission.getSystemRoles(client)));
	}
	
	public void checkSystemRole() throws BaseException {
		if ( permission == null) {
			System.out.println("Permissions are not initialized.");
			return;
		}
		Client client = getClient();
		// The choice comes from the cached system roles, and a null result means nothing was
		// chosen, so no check runs.
		NamedRole role = locMenu.selectRole("Select a System Role to Check for the Current User.",getSystemRoles());
		if( role != null ) {
			boolean access = permission.checkSystemRole(client,role);
			System.out.println("The result of checking the "+role.getName()+" role is "+access);
		}
	}
	
	public void getAccessibleMethods() throws BaseException {
		if ( permission == null) {
			System.out.println("Permissions are not initialized.");
			return;
		}
		Client client = getClient();
		System.out.print("Testing Methods : ");
		// Prints every method the permission covers first, then only the ones the current client
		// can use, so the two lists can be compared.
		printMethods(permission.getMethodList());
		System.out.println();
		Uuid[] um = permission.getAccessibleMethods(client);
		if(um != null && um.length > 0) {
			System.out.print("Accessible Methods : " );
			printMethods(um);
			System.out.println();
		}
		else
			System.out.println("No Methods can be accessed by the User");
	}

	/**
	 * Prints the names separated by commas. A null entry prints a placeholder and a uuid with no
	 * method prints the raw uuid, so [a, null, b] prints a's name or uuid, then ",Null Object in
	 * Array,", then b's name or uuid.
	 */
	public void printMethods(Uuid[] uuids ) {
		if ( uuids == null || uuids.length <= 0)
			return;
		for ( int i = 0; i < uuids.length; i++) {
			if ( i != 0 ) 
				System.out.print(",");
			if ( uuids[i] == null )
				System.out.print("Null Object in Array");
			else {
				Method method = MethodDef.getMethod(uuids[i]);
				if ( method != null)
					System.out.print(method.getName());
				else 
					System.out.print(uuids[i]);
			}
		}
	}

	public void changeOwner() throws BaseException{
		// A null uuid from the input ends the operation before any subject is picked.
		Uuid uuid = new Uuid(io.getString("Enter Uuid of the object for which to change Ownership"));
		if ( uuid.isNull() )
			return;
		// The new owner is chosen from the cached subjects; if nothing is chosen, the method
		// returns without calling the service.
		Subject changeTo = (Subject)selectNamedObject("Select Subject to be the New Owner",getSubjects());
		if ( changeTo == null)
			return;
		Client client = getClient();
		AuthorizationService service = AuthorizationHelper.getService(client);
		// The new owner is passed as an instance identifier made of the subject's identifier, the
		// SUBJECT resource type and the empty uuid.
		service.getResourceCreator().changeOwner(client.getRequestContext(),
				uuid,
				new InstanceIdentifier(changeTo.getIdentifier(),ResourceTypeUuidListDef.SUBJECT,Uuid.EMPTY_UUID));
	}

	/**
	 * Selects the object and its permissions by the uuid entered by the user.
	 */
	public void getAccessControlByUuid(boolean useRepository) throws BaseException {
		// With the repository flag it tries a federated name first, then a repository object
		// lookup, and then a permission by uuid wrapped in a proxy; without the flag it goes
		// straight to the permission-by-uuid path.
		Uuid uuid = new Uuid(io.getString("Enter Uuid of the object"));
		FederatedName entity = null;
		BusinessObject[] boList = null;
		// Clearing the selection first means a failed lookup leaves nothing selected, not the
		// previous object.
		permObj = null;
		permission = null;
		if ( useRepository ) {
			entity = AuthorizationHelper.getService(getClient()).getFederatedName(uuid);
			if (entity == null)
				System.out.println("The Id ("+uuid.toString()+") does not belong to any Subject, Group, or Role in the System, trying repository.....");
		}
		// the entity for the object has been identified
		if ( entity != null ) {
			// If the federated name matches but no business object is found, permObj stays null,
			// so the permission is only printed and cannot be used by the update or change
			// options.
			permObj = ServiceHelper.getBusinessObject(getClient(),entity.getResourceInstance());
			System.out.println("Obtaining Access Control for Object with Federated Name "+entity.toString());
			if (permObj != null )
				permission = permObj.getPermission();
			else 
				permission = AuthorizationHelper.getPermission(getClient(),entity);
			if ( permission == null)
				System.out.println("Null permissions returned for Object with Federated Name : "+entity);
			else if (permObj == null)
				System.out.println(AuthPrintHelper.print(getClient(),permission));
		}
		else {
			if ( useRepository ) {
				try {
					// Lookup errors are ignored here, leaving boList null so that the proxy path
					// below runs.
					boList = getObjectMenuHelper().getObjectByUuid(uuid);
				}catch(BaseException e){ /* ignored */}
			}
			if ( boList != null ) {
				System.out.println("Retrieved Objects : "+AuthPrintHelper.printNameList(boList));
				// Only the first object retrieved is selected, even when several match the uuid.
				this.permObj = (BusinessObject)SimpleUtility.getElement(boList, 0);
				if ( permObj != null )
					this.permission = permObj.getPermission();
			}
			else {
				if ( useRepository )
					System.out.println("Unable to find the correct object in the database, creating a dummy business object proxy for testing");
				// This is the only path taken when the repository flag is false.
				permission = AuthorizationHelper.getPermission(getClient(),uuid);
				if ( permission == null )
					System.out.println("Null permissions returned for id "+uuid);
				else {
					// The proxy's federated name is built from the entered uuid and the
					// permission's resource type, which gives the update and change options an
					// object to use.
					permObj = new BusinessObjectProxy(getClient(),
						new BusinessObjectInfo(
							new FederatedNameImpl(uuid,permission.getResourceType(),Uuid.NULL_UUID,"","",
							"Unknown Object with Id = "+uuid),"Unknown Desc"));
				}
			}
			// check to make sure the object was found
			if ( permObj == null )
				System.out.println("No valid object found");
			else if ( permission == null )
				System.out.println("CODE ERROR! Null Permissions Returned");
		}
		// if the permission and object are valid, allow access control updates
		if ( permObj != null && permission != null ) {
			// Reached only when both the object and its permission were found on one of the paths
			// above.
			System.out.println("Valid object and permissions found\n\n");
			System.out.println(AuthPrintHelper.print(getClient(),permission));
		}
	}

	public void updateAccessControl() throws Exception{
		if (permission == null || permObj == null) {
			System.out.println("The permissions or the object that the permissions are associated with is not valid.  Please select the object again.");
			return;
		}
		// This is the only option that passes the edited permission back to the object.
		permObj.setPermission(permission);
	}

	public void changeAccessControl() throws Exception{
		if (permission == null || permObj == null) {
			System.out.println("The permissions or the object that the permissions are associated with is not valid.  Please select the object again.");
			// If the selection is incomplete, it falls back to browsing, which sets both permObj
			// and permission before the edit check below.
			this.getAccessControl();
		}
		
		// edit the accessor list once both the permissions and the object are valid
		if ( permission != null && permObj != null) {
			Accessor[] accessors = permission.getAccessorList();
			Client client = this.getClient();
			accessors = doAccessorListMenu(client,accessors);
			// A null result means the user cancelled or chose nothing, and the existing accessor
			// list is left unchanged.
			if ( accessors != null )
				permission.setAccessorList(client,accessors);
		}
		else {
			System.out.println("The permissions or the object that the permissions are associated with is not valid");
		}
	}

	/**
	 * The choice is read as an accessor position when it is below accessors.length, and as Add New
	 * Accessor when it equals that length. With 3 accessors, 0 to 2 edit, 3 adds, and any other
	 * index ends the method with null.
	 */
	public Accessor[] doAccessorListMenu(Client client,Accessor[] accessors) throws BaseException {
		// validate the array
		if ( accessors == null )
			accessors = new Accessor[0];
		// build a vector for display
		Vector entries = new Vector();
		AuthPrintHelper.printToCollection(client,entries,accessors,true);
		entries.add("Add New Accessor");
		entries.add("Exit");
		// show the menu and get the choice
		System.out.println("\nAccessor List Size = ["+accessors.length+"] "+
			"Accessor Menu Items = ["+(entries.size()-1)+"]\n");
		int ndx = io.getMenuChoice("Select Accessor to Edit",entries);
		boolean addingAccessor = false;
		// It starts at 1 so that a new accessor goes down the replace path and gets its role set
		// with setRole.
		int subNdx = 1;
		Accessor accessor = null;
	
		// did they select an accessor or show the add accessor option
		if ( ndx >= 0 && ndx < accessors.length ){
			// Sub-choice 0 removes the accessor, 1 replaces its roles and 2 adds a role; any other
			// value returns null.
			subNdx = this.getListChoice("Select Operation to Perform",
				new String[] { "Remove Accessor", "Change Accessor's Role", "Add Role to Accessor" }, null,null);
			// if they selected to remove or edit
			
			if ( subNdx >=0 && subNdx <= 2)
				accessor = accessors[ndx];
			else
				return null;
		}
		// did they choose to add a accessor?
		else {
			if ( ndx == accessors.length ) {
				addingAccessor = true;
				accessor = this.getAccessor();
			}
		}
		// The accessor is null when Exit was chosen or when getAccessor produced nothing.
		if ( accessor == null ) {
			System.out.println("No Accessor Selected.");
			return null;
		}
		// remove it or edit it
		if ( subNdx == 0 )
			accessors[ndx] = null;
		else {
			// Removal skips this step; for replace or add, a null role returns null, so the list
			// is not rebuilt and any new accessor is not added.
			NamedRole role = locMenu.selectRole("Select a System Role to Assign to the Accessor.",getSystemRoles());
			if ( role == null ) {
				System.out.println("No Roles Added to Accessor.");
				return null;
			}
			else if ( subNdx == 1 )
				accessor.setRole(new Role[] { role });
			else
				accessor.addRole(role);
		}
		// return the accessor list
		List list = new ArrayList();
		// The new array is built from the given array, which the removal path has already changed
		// in place by setting the chosen slot to null; an added accessor goes at the end.
		list = SimpleUtility.setSafeList(list,accessors);
		if ( addingAccessor )
			list.add(accessor);
		Accessor[] newList = new Accessor[list.size()];
		list.toArray(newList);
		return newList;
	}

	/** 
	 * getAccessor: Get a Accessor from the list of accessors
	 */
	public Accessor getAccessor() throws BaseException {
		Accessor accessor = null;
		Vector entries = new Vector();
		entries.add("Role");
		entries.add("Group");
		entries.add("Subject");
		entries.add("Job Runner");
		BusinessObject bus = null;
		// Choice 0 lists business roles, 1 groups and 2 subjects; choice 3, Job Runner, has no
		// list.
		int ndx = io.getMenuChoice("Select from which Accessor Type",entries);
		Named[] named = null;
		switch (ndx) {
			/*
			 * Role
			 */
			case 0 :
				named = getBusinessRoles();
				break;

			/*
			 * Group
			 */
			case 1 :
				named = getGroups();
				break;

			/*
			 * Subject
			 */
			case 2 :
				named = getSubjects();
				break;

			/*
			 * Job Runner
			 */
			default :
				break;
		}
		if ( named != null && named.length > 0 ) {
			// If the list has entries but the user picks none, the method returns null without the
			// no-accessors message.
			bus = (BusinessObject)selectNamedObject("Select Accessor to Use",named);
			// if they selected a business object get the accessor
			if ( bus != null )
				accessor = AuthorizationHelper.createAccessor(bus);
		}
		else if ( ndx == 3 )
			accessor = AuthorizationHelper.createAccessor(bus);
		else {
			System.out.println("No Accessors of this type available to choose from.");
			return null;
		}
		return accessor;
	}

	/**
	 * Returns null when browsing yields no object. It prints the permission and selects the
	 * browsed object (for Change and Update Access Control) as side effects.
	 */
	public ObjectPermission getPermissionForObject() throws BaseException {
		ObjectPermission permission = null;
		// The chained assignment also sets the permObj field, so a browse that finds nothing
		// clears the selected object; the caller stores the returned permission.
		BusinessObject bus = permObj = this.getObjectMenuHelper().browseByType();
		if ( bus != null ) {
			permission = bus.getPermission();
			System.out.println(AuthPrintHelper.print(getClient(),permission));
		}
		else
			System.out.println("No objects were returned");
		return permission;
	}

	/**
	 * Builds role search criteria limited to a single classification.
	 */
	private RoleSearchCriteria getSearchCriteria(RoleClassification classify){
		RoleSearchCriteria criteria = new RoleSearchCriteria();
		criteria.setRoleClassification(classify);
		return criteria;		
	}
	
	private void print(BusinessObject[] bus) throws BaseException {
		if (bus == null || bus.length == 0){
			System.out.println("No Items to display.");
		}
		else{
			for(int i=0;i < bus.length; i++){
				// Each line is the array index followed by the object's name, for example "0)
				// name".
				System.out.println(i + ") " + bus[i].getName());
			}
		}	
	}

	/**
	 * Loads the subjects, groups and roles once.
	 * 
	 * @throws BaseException
	 */
	private void initCache() throws BaseException {
		if (cacheActive)
			return;
		Client client = getClient();
		// Both services are acquired from the same client, and the subject and group locators come
		// from authentication while roles come from authorization.
		AuthenticationService authn = (AuthenticationService) client.acquireService(AuthenticationService.type);
		AuthorizationService authr = (AuthorizationService) client.acquireService(AuthorizationService.type);
		// Get locators
		SubjectLocator slct = authn.getSubjectLocator();
		SubjectGroupLocator glct = authn.getSubjectGroupLocator();
		RoleLocator rlct = authr.getRoleLocator();
		// load caches
		AuthenticationSearchCriteria criteria = new AuthenticationSearchCriteria();
		RoleSearchCriteria searchCrit = new RoleSearchCriteria();
		// An empty authentication criteria object with minimal prefetch is passed for both
		// subjects and groups.
		subjects = slct.getSubjects(criteria, PrefetchAdvice.MINIMAL);
		groups = glct.getGroups(criteria, PrefetchAdvice.MINIMAL);
		// One role criteria object is reused, so its classification must be set before each
		// getAllRoles call: system roles first, then business roles.
		searchCrit.setRoleClassification(RoleClassification.SYSTEM_ROLE);
		systemRoles = rlct.getAllRoles(searchCrit, PrefetchAdvice.MINIMAL);
		searchCrit.setRoleClassification(RoleClassification.BUSINESS_ROLE);
		businessRoles = rlct.getAllRoles(searchCrit, PrefetchAdvice.MINIMAL);
		// init should only run once
		cacheActive = true;
	}

	/**
	 * Each getter loads the caches on first use and then returns the stored array; if loading
	 * throws, the exception goes to the caller.
	 */
	private Subject[] getSubjects() throws BaseException {
		initCache();
		return subjects;
	}

	private SubjectGroup[] getGroups() throws BaseException {
		initCache();
		return groups;

	}

	private Role[] getSystemRoles() throws BaseException {
		initCache();
		return systemRoles;
	}

	private Role[] getBusinessRoles() throws BaseException {
		initCache();
		return businessRoles;
	}

	private ObjectMenuHelper getObjectMenuHelper() throws BaseException {
		// The helper is created on first use with this menu's session and io, and is kept for
		// later browsing and uuid lookups.
		if (objMenuHelper == null)
			this.objMenuHelper = new ObjectMenuHelper(this.session, this.io);
		return objMenuHelper;
	}

}
