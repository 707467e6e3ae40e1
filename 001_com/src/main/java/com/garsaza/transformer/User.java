package com.garsaza.transformer;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.proxy.ClientProxy;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InstanceIdentifier;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authorization.PermissionFactory;
import com.prilenor.one.services.authorization.config.RoleDef;
import com.prilenor.one.services.authorization.config.SystemRoles;
import com.prilenor.one.services.authorization.info.UserOpInfo;
import com.prilenor.one.services.resourcetype.JobFactoryConst;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidListDef;
import com.garsaza.transformer.utils.ConversionRoutines;

import java.io.File;
import java.util.Locale;

/**
 * A user as seen by the transformer, always in group WORLD. A user built from a Subject caches its
 * details. A hollow user fetches email, attributes and roles from the request context on each
 * call.
 */
public class User extends Container {
    private RequestContextProxy m_request_context_proxy = null;
    private Client m_client = null;
    private MiniUser m_mini_user = null;
    private String m_email_address;
    private UserAttribute m_user_attributes;
    private boolean m_execution_flag;
    private boolean m_super_user;
    private boolean m_hollow; 
    private boolean m_global_admin;
    private Uuid m_default_folder;
    private Subject m_subject;

    /**
     * Prefixes of security tag attribute names. The value of a user tag is matched against the
     * user name, and the value of a group tag against the user's group names.
     */
    public static final String secUserText="SYS_SECSQRUSER_";
    public static final String secGroupText="SYS_SECSQRGROUP_";

    User() {}

    public User(Client client) throws TransformerException {
	m_client = client;
	try {
	    init(client.getSubject());
	    m_request_context_proxy = new RequestContextProxy(client.getRequestContext());
	} catch (BaseException e) {
	    CommonServices.logAndThrow(e);
	}
    }

    /**
     * Creates a hollow user whose details are resolved through the request context.
     * @param aRequestContextProxy
     */
    public User(RequestContextProxy aRequestContextProxy) throws TransformerException {
	// Only identifier, name and description are set here. Everything else is resolved through the
	// proxy when it is asked for.
	super(Identifier.createIdentifier(aRequestContextProxy.getSubjectIdentifier()), aRequestContextProxy.getSubjectName(), aRequestContextProxy.getSubjectDesc(), Group.m_WORLD, null, null);
	m_request_context_proxy = aRequestContextProxy;
	m_hollow = true;
    }

    public User(Subject aSubject, RequestContextProxy aRequestContextProxy) throws TransformerException {
	try {
	    // Set the request context first; init() needs it to resolve the client
	    m_request_context_proxy = aRequestContextProxy;

	    init(aSubject);
	} catch (Exception e) {
	    CommonServices.logAndThrow(e);
	}
    }

    /**
     * There is no client or proxy here, so getClient throws. The execution flag comes from the
     * JOB_RUNNER role instead of the permission check init uses. m_subject is kept so getSubject
     * needs no client.
     */
    public User(Subject aSubject) throws TransformerException {
	if (aSubject == null)
	    throw new TransformerException("Null Subject");
	try {
	    m_subject = aSubject;

	    setIdentifier(Identifier.createIdentifier(aSubject.getIdentifier()));

	    setDescription(aSubject.getDescription());

	    setName(aSubject.getName());
	} catch (Exception e) {
	    CommonServices.logAndThrow(e);
	}
	setGroup(Group.m_WORLD); // Users belong to WORLD!!!
	m_email_address = ConversionRoutines.getEmailAddress(aSubject);
	m_default_folder = ConversionRoutines.getDefaultFolder(aSubject);
	m_user_attributes = ConversionRoutines.getUserAttributes(aSubject);
	m_super_user = ConversionRoutines.hasRole(aSubject,
		SystemRoles.ADMINISTRATOR);
	m_global_admin = ConversionRoutines.hasRole(aSubject,
		SystemRoles.GLOBAL_ADMIN);
	m_execution_flag = ConversionRoutines.hasRole(aSubject,
		RoleDef.JOB_RUNNER);
	m_hollow = false;
    }



    private void init(Subject aSubject) throws TransformerException,
	    BaseException {
	setIdentifier(Identifier.createIdentifier(aSubject.getIdentifier()));
	setName(aSubject.getName());
	setDescription(aSubject.getDescription());

	setGroup(Group.m_WORLD); // Users belong to WORLD!!!
	m_email_address = ConversionRoutines.getEmailAddress(aSubject);
	m_default_folder = ConversionRoutines.getDefaultFolder(aSubject);
	m_user_attributes = ConversionRoutines.getUserAttributes(aSubject);

	// Needs getClient to succeed. The Client constructor sets m_client before calling init, and
	// the other constructor sets the proxy first.
	m_execution_flag = PermissionFactory.getChecker().checkPermission(
		getClient(),
		ResourceTypeUuidListDef.JOB_FACTORY,
		JobFactoryConst.M_EXECUTE_JOBS);

	m_super_user = ConversionRoutines.hasRole(aSubject,
		SystemRoles.ADMINISTRATOR);
	m_global_admin = ConversionRoutines.hasRole(aSubject,
		SystemRoles.GLOBAL_ADMIN);

	m_hollow = false;
    }

    public String getEmailAddress() throws TransformerException {
	if(m_hollow) {
		return m_request_context_proxy.getEmailAddress();
	}

	return m_email_address;
    }

    /**
     * m_mini_user is never assigned in this class, so a new MiniUser is built on every call.
     */
    public MiniUser getMiniUser() {
	if (m_mini_user != null)
	    return m_mini_user;
	return new MiniUser(this.getName());
    }

    public boolean isActive() {
	return true;
    }

    public UserAttribute getUserAttributes() throws TransformerException {
	if(m_hollow) {
	    return m_request_context_proxy.getUserAttributes();
	}

	return m_user_attributes;
    }

    public boolean getExecutionFlag() throws TransformerException {
	if(m_hollow) {
	    try {
		// A hollow user repeats the check on every call and overwrites the cached flag.
		m_execution_flag = PermissionFactory.getChecker().checkPermission(
			getClient(),
			ResourceTypeUuidListDef.JOB_FACTORY,
			JobFactoryConst.M_EXECUTE_JOBS);
	    } catch (Exception e) {
		CommonServices.logAndThrow(e);
	    }
	}

	return m_execution_flag;
    }

    public boolean getSuperUserFlag() throws TransformerException {
	if(m_hollow) {
	    return m_request_context_proxy.hasRole(SystemRoles.ADMINISTRATOR);
	}

	return m_super_user;
    }

    public Uuid getDefaultFolder() throws TransformerException {
	// Resolved once for a hollow user. A non-hollow user keeps the loaded value, even when it is
	// null.
	if (m_default_folder == null && m_hollow )
	    m_default_folder = ConversionRoutines.getDefaultFolder(getSubject());
	return m_default_folder;
    }

    public Subject getSubject() throws TransformerException {
	if (m_subject != null)
	    return m_subject;
	try {
	    return getClient().getSubject();
	} catch (BaseException e) {
	    CommonServices.logAndThrow(e);
	}
	// should never get here
	return null;
    }

    /**
     * Tries the explicit client first, then the proxy. A user with neither is a construction error
     * and throws.
     */
    public Client getClient() throws TransformerException {
	if (m_client != null) {
	    return m_client;
	}

	if (m_request_context_proxy != null) {
	    return m_request_context_proxy.getClient();
	}

	Thread.dumpStack();

	throw new TransformerException("CODE ERROR: INVALID INITIALIZATION OF USER OBJECT");
    }

    /** Checks that the user can read the object. Global admins always pass.
     *  When iCheckServer is set, attrList must also carry a security tag naming
     *  this user or one of the user's groups.
     * 
     * @param iObject
     * @param iCheckServer	whether the security tags in attrList are checked
     * @param attrList
     * @return true if the user may read the object
     */
    public boolean canReadSecureComponent(ControlledContainer iObject, boolean iCheckServer, UserAttribute attrList) {
	return canReadSecureComponent(iObject.getAccessID(), iCheckServer, attrList);
    }

    /**
     * Global admins pass first, then the access check runs. With iCheckServer set, a null or empty
     * attrList denies. Tag names match on prefix only, e.g. "SYS_SECSQRUSER_1" = "user1" grants to
     * user1, and the value is compared exactly. Any exception denies.
     */
    public boolean canReadSecureComponent(Uuid iAccessID, boolean iCheckServer, UserAttribute attrList) {
	try {
	    if (getTransformerUserFlag())
		return true;

	    if (!ConversionRoutines.canRead(getClient(), iAccessID))
		return false;

	    if (iCheckServer) {
		if (attrList == null || attrList.size() == 0)
		    return false;

		String userName = getName();
		// The client must be a ClientProxy. Any other type throws, which is caught below and
		// denies.
		UserOpInfo opInfo = ((ClientProxy) getClient()).getUserOpInfo();
		if(opInfo == null) {
			return false;
		}

		Attribute currAttr;
		String attrName;
		String attrValue;
		for(int l=0,cnt=attrList.size();l<cnt;l++) {
			currAttr = attrList.elementAt(l);
			attrName = currAttr.getName();
			attrValue = currAttr.getValue();

			if(attrName.startsWith(secUserText)==true) {
				if(attrValue.equals(userName))
					return true;
			}
			else if(attrName.startsWith(secGroupText)==true) {
				if(opInfo.containsGroupName(attrValue))
					return true;
			}
		}

		return false;
	    } else
		return true;
	} catch (Exception e) {
	    e.printStackTrace();
	}
	return false;
    }

    /**
     * Field order must match unmarshal. m_client and m_subject are not sent. A null default folder
     * is sent as a null string.
     */
    public void marshal(TRCP out) throws Exception {
	super.marshal(out);
	out.sendTransferable(m_request_context_proxy);
	out.sendTransferable(m_user_attributes);
	out.sendString(m_email_address);
	out.sendboolean(m_execution_flag);
	out.sendboolean(m_super_user);
	out.sendboolean(m_hollow);
	out.sendboolean(m_global_admin);

	String dfolder = null;
	if (m_default_folder != null)
	    dfolder = m_default_folder.toString();
	out.sendString(dfolder);
    }

    public void unmarshal(TRCP in, File tmpdir) throws Exception {
	super.unmarshal(in, tmpdir);
	m_request_context_proxy = (RequestContextProxy) (in.receiveTransferable(tmpdir));
	m_user_attributes = (UserAttribute) (in.receiveTransferable(tmpdir));
	m_email_address = in.receiveString();
	m_execution_flag = in.receiveboolean();
	m_super_user = in.receiveboolean();
	m_hollow = in.receiveboolean();
	m_global_admin = in.receiveboolean();

	String dfolder = in.receiveString();
	m_default_folder = null;
	if (dfolder != null) {
	    m_default_folder = new Uuid(dfolder);
	}
    }

    public void print(int ind) {
	super.print(ind);
	Transferable.printTransferable(ind + 1, m_request_context_proxy, "m_request_context_proxy");
	Transferable.printLine(ind, "m_email_address", m_email_address);
	Transferable.printTransferable(ind + 1, m_user_attributes, "m_user_attributes");
	Transferable.printLine(ind, "m_execution_flag",
		(m_execution_flag == true ? "true" : "false"));
	Transferable.printLine(ind, "m_super_user", (m_super_user == true ? "true" : "false"));
	if (m_default_folder != null) {
	    Transferable.printLine(ind, "m_default_folder", m_default_folder.toString());
	} else {
	    Transferable.printLine(ind, "m_default_folder", "null");
	}
	Transferable.printLine(ind, "m_global_admin", (m_global_admin == true ? "true" : "false"));
	Transferable.printLine(ind, "m_client", (m_client == null ? "NULL"
		: "NOT NULL"));
    }

    /**
     * Is this user a global administrator?
     **/
    boolean getTransformerUserFlag() {
	// A hollow user asks the proxy each time, and any error there counts as not a global admin.
	if(m_hollow) {
	    boolean hasGlobalAdmin = false;

	    try {
		hasGlobalAdmin = m_request_context_proxy.hasRole(SystemRoles.GLOBAL_ADMIN);
	    } catch(Exception e) {
		hasGlobalAdmin = false;
	    }

	    return hasGlobalAdmin;
	}

	return m_global_admin;
    }

    /** Returns the JVM default locale */
    Locale getLocale() {
	return Locale.getDefault();
    }

    /**
     * returns if a user has read access to the component
     * @param iObject - the component to be checked
     * @return if a user has read access to the component
     */
    public boolean canRead(ControlledContainer iObject) {
	// Checks by the object's identifier, whereas canReadSecureComponent uses its access ID.
	return canRead(iObject.getIdentifier());
    }

    public boolean canRead(Uuid iAccessID) {
	try {
	    return ConversionRoutines.canRead(getClient(), iAccessID);
	} catch (Exception e) {
	    e.printStackTrace();
	}
	return false;
    }

    /**
     * returns if a user has write access to the component
     * @param iObject - the component to be checked
     * @return if a user has write access to the component
     */
    public boolean canWrite(ControlledContainer iObject) {
	return canWrite(iObject.getIdentifier());
    }

    public boolean canWrite(Uuid iAccessID) {
	try {
	    return ConversionRoutines.canWrite(getClient(), iAccessID);
	} catch (Exception e) {
	    e.printStackTrace();
	}
	return false;
    }

    /**
     * returns if a user has execute access to the component
     * @param iObject - the component to be checked
     * @return if a user has execute access to the component
     */
    public boolean canExecute(ExecutionAccessControl iObject) {
	// iObject must also be a ControlledContainer, or the cast throws outside the try.
	return canExecute(((ControlledContainer) iObject).getInstanceIdentifier());
    }

    public boolean canExecute(InstanceIdentifier iInstID) {
	try {
	    return ConversionRoutines.canExecute(getClient(), iInstID);
	} catch (Exception e) {
	    e.printStackTrace();
	}
	return false;
    }

    /**
     * returns if a user has delete access to the component
     * @param iAccessID - the component to be checked
     * @return if a user has delete access to the component
     */
    public boolean canDelete(Uuid iAccessID) {
	// Only BaseException is turned into false; other exceptions reach the caller.
	try {
	    return ConversionRoutines.canDelete(getClient(), iAccessID);
	} catch (BaseException e) {
	    e.printStackTrace();
	}
	return false;
    }
}
