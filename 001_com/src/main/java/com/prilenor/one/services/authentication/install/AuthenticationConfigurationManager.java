/*
 * Sets up access to two databases, one for subjects and their credentials and one for roles, and
 * offers a small set of operations on authentication systems and subjects. Every constructor ends
 * in initialize, which builds the subject DB manager, role utility and delegate that all later
 * methods share. createSubject writes the subject and its encrypted credential in one transaction,
 * then the resource record and role in a second. Subjects are handed out as PartialSubjectProxy
 * objects, which call back into changeActivation and setCredential; both first require a
 * non-administrator subject of the system authentication system. Other methods write a
 * key-and-password properties file and copy owner login names onto job and scheduled-task rows.
 */
package com.prilenor.one.services.authentication.install;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnsupportedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyUtility;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.config.impl.ServerConfig;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.Domain;
import com.prilenor.one.services.authentication.AuthenticationConst;
import com.prilenor.one.services.authentication.AuthenticationSearchCriteria;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.NativeAuthenticationSystem;
import com.prilenor.one.services.authentication.NativeAuthenticationSystemModel;
import com.prilenor.one.services.authentication.StringCredential;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.SubjectModel;
import com.prilenor.one.services.authentication.impl.AuthenticationSystemDelegate;
import com.prilenor.one.services.authentication.impl.SubjectLocatorImpl;
import com.prilenor.one.services.authentication.impl.SubjectManagerImpl;
import com.prilenor.one.services.authentication.impl.database.AuthenticationDBManager;
import com.prilenor.one.services.authentication.impl.database.SubjectDBManager;
import com.prilenor.one.services.authentication.info.SubjectInfo;
import com.prilenor.one.services.authentication.info.SubjectInfoMini;
import com.prilenor.one.services.authentication.info.SubjectInfoPartial;
import com.prilenor.one.services.authentication.proxy.SubjectModelProxy;
import com.prilenor.one.services.authorization.config.RoleDef;
import com.prilenor.one.services.authorization.config.SystemRoles;
import com.prilenor.one.services.authorization.impl.database.RoleDBUtility;
import com.prilenor.one.services.impl.DBConfigHolderImpl;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBPreparedStatement;
import com.garsaza.transformer.security.Crypt;
import com.garsaza.transformer.utils.RandomString;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * The class represents an authentication configuration manager meant
 * to provide a simpler access model for a subset of the
 * authentication functions
 *
 */
public class AuthenticationConfigurationManager
{
    /**
     * The logger is looked up through the cached classRef; loadClass turns a
     * ClassNotFoundException into NoClassDefFoundError, so a failed lookup fails class
     * initialization.
     */
    private static Log log = Log.getLog(AuthenticationConfigurationManager.classRef == null ? (AuthenticationConfigurationManager.classRef = loadClass("com.prilenor.one.services.authentication.install.AuthenticationConfigurationManager")) : AuthenticationConfigurationManager.classRef);
    /**
     * Set once by initialize and used by every delegating method; the four fields are never
     * reassigned afterwards.
     */
    private AuthenticationSystemDelegate authSystemDelegate = null;
    private SubjectDBManager subjectDBManager = null;
    private RoleDBUtility roleDBUtility = null;
    private LogWriter logWriter = null;

    /**
     * Builds two separate but identical configurations from one set of values, so subjects and
     * roles live in the same database.
     */
    public AuthenticationConfigurationManager(
        String dburl, String userid, String password, String dbDriver,
        LogWriter logWriter)
        throws DatabaseException
    {
        initialize(
            new DatabaseConfigurationImpl(dburl, userid, password, dbDriver),
            new DatabaseConfigurationImpl(dburl, userid, password, dbDriver),
            logWriter);
    }

    /**
     * The s-prefixed values configure the subject database and the r-prefixed values the role
     * database.
     */
    public AuthenticationConfigurationManager(
        String sdburl, String suserid, String spassword, String sdbDriver,
        String rdburl, String ruserid, String rpassword, String rdbDriver,
        LogWriter logWriter)
        throws DatabaseException
    {
        initialize(
            new DatabaseConfigurationImpl(sdburl, suserid, spassword, sdbDriver),
            new DatabaseConfigurationImpl(rdburl, ruserid, rpassword, rdbDriver),
            logWriter);
    }

    /**
     * The same configuration object serves as both the subject and the role database
     * configuration.
     */
    public AuthenticationConfigurationManager(
        DatabaseConfigurationImpl databaseConfig,
        LogWriter logWriter)
        throws DatabaseException
    {
        initialize(databaseConfig, databaseConfig, logWriter);
    }

    public AuthenticationConfigurationManager(
        DatabaseConfigurationImpl sdatabaseConfig,
        DatabaseConfigurationImpl rdatabaseConfig,
        LogWriter logWriter)
        throws DatabaseException
    {
        initialize(sdatabaseConfig, rdatabaseConfig, logWriter);
    }

    /**
     * Order matters: both drivers are loaded before any connection holder exists, and the log
     * writer is settled before the holders are built because each is given this.logWriter. If the
     * stdout fallback also fails, the error is only logged and a null writer is passed on. The
     * AuthenticationDBManager is shared: the subject manager comes from it, and the delegate
     * receives it together with the role utility.
     */
    private void initialize(
        DatabaseConfigurationImpl sdatabaseConfig,
        DatabaseConfigurationImpl rdatabaseConfig,
        LogWriter logWriter)
        throws DatabaseException
    {
        sdatabaseConfig.loadDriver();
        rdatabaseConfig.loadDriver();

        this.logWriter = logWriter;

        if (this.logWriter == null)
        {
            try
            {
                    // Fall back to a stdout log writer
                this.logWriter = LogWriterFactory.getInstance("authentication", "stdout");
            }
            catch (Exception e)
            {
                log.error(e);
            }
        }

        DBConfigHolderImpl sdbconfig;

        //The sdbconfig holds the config & passwords for the DB
        sdbconfig = new DBConfigHolderImpl(sdatabaseConfig, this.logWriter);
        AuthenticationDBManager adb = new AuthenticationDBManager(sdbconfig);
        subjectDBManager = adb.getSubjectDBManager();

        DBConfigHolderImpl rdbconfig;

        //The rdbconfig holds the config & passwords for the DB
        rdbconfig = new DBConfigHolderImpl(rdatabaseConfig, this.logWriter);
        // Role work goes through the r configuration, so with the two-database constructors role
        // rows are written to a different database from subject rows.
        roleDBUtility = new RoleDBUtility(rdbconfig);
        authSystemDelegate = new AuthenticationSystemDelegate(adb, roleDBUtility);
    }


    /**
     * Pure pass-throughs to the delegate built in initialize.
     */
    public NativeAuthenticationSystemModel getAuthenticationSystemModel(boolean withGroups)
    {
        return authSystemDelegate.getAuthenticationSystemModel(withGroups);
    }

    public NativeAuthenticationSystem createAuthenticationSystem(
        NativeAuthenticationSystemModel model)
        throws BaseException
    {
        return authSystemDelegate.createAuthenticationSystem(model);
    }

    public AuthenticationSystem[] getAuthenticationSystems()
        throws BaseException
    {
        return authSystemDelegate.getAuthenticationSystems();
    }


    /**
     * Returns a fresh empty model each time; createSubject casts its model to SubjectModelProxy,
     * so a model of any other type fails with ClassCastException.
     */
    public SubjectModel getSubjectModel()
    {
        return new SubjectModelProxy();
    }

    /**
     * true maps to the GLOBAL_ADMIN system role, false to the SYSTEM_CRAWLER role.
     */
    public Subject createSubject(SubjectModel model, boolean administrator)
        throws BaseException
    {
        return createSubject(model,
            administrator ? SystemRoles.GLOBAL_ADMIN : RoleDef.SYSTEM_CRAWLER);
    }

    /**
     * Creates an active subject in the root domain and system authentication system, stores its
     * hashed credential, records it as a resource and gives it exactly the one role passed in.
     */
    public Subject createSubject(SubjectModel model, Uuid roleId)
        throws BaseException
    {

        SubjectModelProxy standardModel = (SubjectModelProxy)model;
        SubjectInfo info = standardModel.getSubject();
        String credential = standardModel.getCredential();

        // All validation runs before any connection is taken, so bad input throws without writing
        // anything; name and full name are checked against a limit of 250.
        SubjectManagerImpl.validateName(info, 250);
        SubjectManagerImpl.validateFullName(info, 250);
        SubjectManagerImpl.validateDescription(info.getDescription());
        SubjectManagerImpl.validatePassword(credential);

        // A new identifier is generated. Any identifier, domain or authentication system already
        // set in info is overwritten. The subject is stored active, so the returned one is active.
        Uuid subjectId = new Uuid(true, "SU");

        info.setIdentifier(subjectId);
        info.setDomainId(Domain.ROOT_DOMAIN);
        info.setActive(true);

        // The system authentication system id doubles as the subject's virtual folder id.
        Uuid authSysId = authSystemDelegate.getSystemAuthenticationSystemId();
        info.setAuthenticationSystemId(authSystemDelegate.getSystemAuthenticationSystemId());

        info.setVirtualFolderId(authSysId);

        // A fresh salt is drawn for each call, and only the hashed value reaches the database.
        String encrypted = Crypt.crypt(credential, Crypt.salt());

        //  Set to true to avoid compiler warning, code depends on TRUE's value.
        DBConnection connection = null;
        boolean originalAutoCommit = true;
        try
        {
            connection = subjectDBManager.getDBConnection();
            // Autocommit is switched off so subject and credential commit together; the value
            // returned here is handed to commitAndResetIfNecessary in finally.
            originalAutoCommit = subjectDBManager.setAutoCommit(
                connection, false);

            subjectDBManager.createSubject(info, connection);

            subjectDBManager.addCredential(subjectId, encrypted, connection);
        }
        catch(Throwable t)
        {
            // Any failure, including an Error, rolls back and is rethrown as a BaseException;
            // finally still runs and returns the connection.
            subjectDBManager.rollback(connection);
            throwBaseException(connection, t);
        }
        finally
        {
            subjectDBManager.commitAndResetIfNecessary(
                connection, originalAutoCommit);
            subjectDBManager.putDBConnection(connection);
        }

        // The second transaction commits separately from the first, so a failure here rolls back
        // only the role-database work.
        connection = null;
        originalAutoCommit = true;
        try
        {
            connection = roleDBUtility.getDBConnection();
            originalAutoCommit = subjectDBManager.setAutoCommit(
                connection, false);

            // The federated name is tagged with the Subject type and version before its instance
            // identifier is recorded against ADMINISTRATOR_UUID.
            FederatedName fname = info.getFederatedName();
            fname.setResourceTypeId(Subject.type);
            fname.setResourceVersionId(Subject.version);
            roleDBUtility.insertResourceInfo(connection,
                fname.getInstanceIdentifier(), AuthenticationConst.ADMINISTRATOR_UUID);

            Uuid[] roleIds = new Uuid[1];
            roleIds[0] = roleId;
            roleDBUtility.setUserRoles(connection, subjectId, roleIds, (short) 1);
        }
        catch(Throwable t)
        {
            roleDBUtility.rollback(connection);
            throwBaseException(connection, t);
        }
        finally
        {
            roleDBUtility.commitAndResetIfNecessary(
                connection, originalAutoCommit);
            roleDBUtility.putDBConnection(connection);
        }

        // Wraps the same info object, which now carries the new identifier, active flag and system
        // ids.
        return new PartialSubjectProxy(info, this);
    }

    /**
     * Translation is always done by the subject DB manager, even for connections taken from the
     * role utility.
     */
    protected void throwBaseException(DBConnection connection, Throwable t)
        throws BaseException
    {
        subjectDBManager.throwBaseException(connection, t);
    }

    /**
     * Gets an array of the subjects in the given authentication
     * system.
     * @return Subject[] array of the subjects in the authentication system
     *   (or null if none are found)
     */
    public Subject[] getSubjects(AuthenticationSystem system)
        throws BaseException
    {
        // Only active subjects are returned. A null list gives null, an empty list gives an empty
        // array, and each entry is cast to SubjectInfoPartial because of the PARTIAL prefetch.
        DBConnection connection = null;
        try
        {
            // Get a connection.
            connection = subjectDBManager.getDBConnection();

            AuthenticationSearchCriteria criteria = new AuthenticationSearchCriteria();
            criteria.setAuthenticationSystemId(system.getIdentifier());
            criteria.setActiveType(AuthenticationSearchCriteria.ACTIVE_ONLY);
            ArrayList list = subjectDBManager.getSubjects(
                PrefetchAdvice.PARTIAL, criteria, connection);

            Subject[] retval = null;

            if (list != null)
            {
                retval = new Subject[list.size()];

                for (int count = 0; count < retval.length; count++)
                {
                    SubjectInfoPartial info = (SubjectInfoPartial)list.get(count);

                    retval[count] = new PartialSubjectProxy(info, this);
                }
            }

            return retval;
        }
        finally
        {
            // Always return the connection.
            subjectDBManager.putDBConnection(connection);
        }
    }

    /**
     * Reads with PARTIAL prefetch and wraps the result in a proxy without checking it for null.
     */
    public Subject getSubject(Uuid subjectId)
        throws BaseException
    {
        DBConnection connection = null;
        try
        {
            connection = subjectDBManager.getDBConnection();
            SubjectInfoPartial partial = (SubjectInfoPartial)subjectDBManager.getSubject(
                PrefetchAdvice.PARTIAL, subjectId, connection);
            return new PartialSubjectProxy(partial, this);
        }
        finally
        {
                // Always return the connection.
            subjectDBManager.putDBConnection(connection);
        }
    }

    /**
     * Reached from PartialSubjectProxy activate and deactivate, and from delete through
     * deactivate; the proxy updates its own active flag only after this returns.
     */
    void changeActivation(SubjectInfoMini mini, boolean active) throws BaseException
    {
        validateSystemSubject(mini);

        DBConnection connection = null;

        try
        {
            connection = subjectDBManager.getDBConnection();
            subjectDBManager.changeActivation(mini.getIdentifier(), active,
                                              connection);
        }
        finally
        {
            // Always return the connection.
            subjectDBManager.putDBConnection(connection);
        }
    }


    /**
     * Reached from PartialSubjectProxy.setCredential(Object). Only a StringCredential is accepted;
     * its text is validated like a new password and then hashed with a new salt, as in
     * createSubject.
     */
    void setCredential(SubjectInfoMini mini, Object credential) throws BaseException
    {
        validateSystemSubject(mini);

        if ( !(credential instanceof StringCredential) )
        {
            throw new BaseException("authentication", "AUTHEN_CredentialUnsupported");
        }
        String stringCredential = ((StringCredential)credential).getCredential();
        SubjectManagerImpl.validatePassword(stringCredential);

        //  New credentials must be stored encrypted.
        String encrypted = Crypt.crypt(stringCredential, Crypt.salt());

        DBConnection connection = null;

        try
        {
            connection = subjectDBManager.getDBConnection();
            subjectDBManager.setCredential(mini.getIdentifier(), encrypted, connection);
        }
        finally
        {
            // Always return the connection.
            subjectDBManager.putDBConnection(connection);
        }
    }

    //  Only allow changing of subjects in the system authentication system
    //  and don't allow the changing of the administrator subjects.
    private void validateSystemSubject(SubjectInfoMini mini)
        throws BaseException
    {
        // Rereads the subject from the database, so the check uses the stored authentication
        // system id rather than the caller's copy; this takes a connection of its own before the
        // caller takes another.
        PartialSubjectProxy proxy = (PartialSubjectProxy)getSubject(mini.getIdentifier());
        SubjectInfoPartial partial = proxy.getSubject();

        if (!partial.getAuthenticationSystemId().equals(
            authSystemDelegate.getSystemAuthenticationSystemId()))
        {
            throw new UnsupportedException(
                 "Only support modifying " +
                 "Subjects in the System AuthenticationSystem");
        }

        Uuid subjectId = mini.getIdentifier();

        // Subjects that pass the system check are still refused when they are either administrator
        // subject.
        if ((SubjectLocatorImpl.isAdministrator(subjectId)) ||
            (SubjectLocatorImpl.isGlobalAdministrator(subjectId)))
        {
            throw new BaseException("Cannot modify administrator or globaladministrator through this interface");
        }
    }


    /**
     * Builds properties from the given values using the delegate's definitions and validators.
     */
    public Property[] getProperties(PropertyValue[] values) throws BaseException
    {
        return PropertyUtility.constructProperties(values,
            authSystemDelegate.getPropertyDefinitions(),
            authSystemDelegate.getPropertyValidators());
    }


    //Create the properties file holding a random key and the ServletUser password encrypted with it
	public static void createServletUserPropertiesFile(String password, String fileName)  throws IOException {
        
       // A null password returns without creating or touching any file.
       if(password == null )
        return;
    
        //generate a random string from 0-9 ...
        String key =  RandomString.getRandomString();
        //encrypt the given password using the key.
        String encpwdStr = ServerConfig.encrypt(password, key);
        
        // Default file name, relative to the working directory; fileName replaces it unless it is
        // null, "" or a single space, so null writes sc.properties.
        String pathOfFile = "sc.properties";
        if((fileName != null) && (!fileName.equals("")) && (!fileName.equals(" ")))
            pathOfFile = fileName;
        File file = new File(pathOfFile);
        // FileWriter replaces any existing file; the result is two lines, Key= followed by the
        // random key and Password= followed by the password encrypted with that key.
        FileWriter filewriter = new FileWriter(file);
        filewriter.write("Key="+key+"\n");
        filewriter.write("Password="+encpwdStr+"\n");
        filewriter.flush();
        filewriter.close();
        
    }

    /**
     * Updates the credentials of the ServletUser subject
     * 
     */
    public void updateServletUserPassword(String password) throws BaseException {
		
		// Returns quietly when no authentication system is flagged as the system one.
		AuthenticationSystem as = retrieveSystemAuthenticationSystem();
		if (as==null)
			return;
		Subject subject = null;
		// Searches only active subjects and takes the first whose full name is exactly
		// ServletUser; if none matches, nothing changes.
		Subject[] subjects = getSubjects(as);
		for (int i = 0; i < subjects.length; i++) {
			if (subjects[i].getFullName().equals("ServletUser")) {
				subject = subjects[i];
				break;
			}
		}
		if (subject == null) {
			return;
		}
		StringCredential sc =
			new StringCredential(password, StringCredential.PASSWORD);

		// Goes through the proxy to setCredential, so the system-subject and administrator checks,
		// password validation and hashing all apply.
		subject.setCredential(sc);
	}
	
	/**
	 * Returns the first authentication system whose isSystem is true, or null when none is.
	 */
	public AuthenticationSystem retrieveSystemAuthenticationSystem()
		throws BaseException {
		AuthenticationSystem as = null;
		AuthenticationSystem[] sys = this.getAuthenticationSystems();
		for (int i = 0; i < sys.length; i++) {
			if (sys[i].isSystem()) {
				as = sys[i];
				break;
			}
		}
		return as;
	}
	

    /**
     * Runs two passes on one subject-database connection without explicit transaction handling.
     * The first joins V8_CONTAINER to V8_IDENTITY on USER_NAME and, for the six listed class
     * names, copies the identity NAME into OWNER_LOGIN; the second does the same for
     * V8_SCHEDULEDTASK joined on OWNER.
     */
    public void setOwnerLoginOnJobAndSchedules() throws BaseException
    {
        DBConnection connection = null;
        DBPreparedStatement stmt = null;
        DBPreparedStatement ustmt = null;

        String updateStmt = "UPDATE V8_CONTAINER SET OWNER_LOGIN=? WHERE CONTAINER_UUID =?";

        // Joins the class-name tests into one parenthesized OR condition.
        String orStr = "OR";
        String cStr = "SELECT  A.CONTAINER_UUID, B.NAME FROM V8_CONTAINER A, V8_IDENTITY B WHERE (A.USER_NAME =B.ID) AND ( A.CLASSNAME = 'com.garsaza.transformer.SQRProgram' "+
            orStr + " A.CLASSNAME = 'com.garsaza.transformer.SQRProgramLink' " + orStr + " A.CLASSNAME = 'com.garsaza.transformer.BrioQueryJob' "+
            orStr + " A.CLASSNAME = 'com.garsaza.transformer.BrioQueryJobLink' "+ orStr + " A.CLASSNAME = 'com.garsaza.transformer.VersionedProgramCollection' "+
            orStr + " A.CLASSNAME = 'com.garsaza.transformer.VersionedProgramCollectionLink' )";

        try
        {
            connection = subjectDBManager.getDBConnection();
            stmt = connection.createPreparedStatement(cStr);

            ResultSet rs = stmt.execute();
            ustmt = connection.createPreparedStatement(updateStmt);
            while (rs.next())
            {
                String c_id = rs.getString(1);
                String login = rs.getString(2);


                // Each pair read in the first pass is printed to standard output; the second pass
                // prints nothing.
                System.out.println("fetched job uuid " +c_id);
                System.out.println("fetched owner login " +login);


                // Rows with a null uuid or login are skipped; the rest are queued and sent in one
                // batch after the scan.
                if(c_id != null && login != null)
                {
                    ustmt.setStringParameter(1, login);
                    ustmt.setStringParameter(2, c_id);
                    ustmt.addBatch();
                }
            }
            ustmt.executeBatch();
            stmt.close();
            ustmt.close();
            // Nulling the closed statements keeps finally from closing them a second time.
            stmt = null;
            ustmt = null;

            String updateStmt1 = "UPDATE V8_SCHEDULEDTASK SET OWNER_LOGIN=? WHERE SCHEDTASK_UUID =?";

            stmt = connection.createPreparedStatement(" SELECT A.SCHEDTASK_UUID, B.NAME FROM V8_SCHEDULEDTASK A, V8_IDENTITY B WHERE A.OWNER=B.ID");
            ResultSet rs1 = stmt.execute();

            ustmt = connection.createPreparedStatement(updateStmt1);
            while(rs1.next())
            {
                String c_id = rs1.getString(1);
                String login = rs1.getString(2);


                if(c_id != null && login != null)
                {
                    ustmt.setStringParameter(1, login);
                    ustmt.setStringParameter(2, c_id);
                    ustmt.addBatch();
                }
            }

            ustmt.executeBatch();
            stmt.close();
            ustmt.close();
            stmt = null;
            ustmt = null;

			// The result sets are closed only when both passes succeed.
			DBPreparedStatement.close(rs);
			DBPreparedStatement.close(rs1);

        }
        catch(Exception e)
        {
        	// Any exception is logged, then rethrown as a BaseException carrying only its message;
        	// finally closes any open statement, ignores a SQLException from doing so and returns
        	// the connection.
        	log.always(e);
            throw new BaseException(e.getMessage());
        }
        finally
        {
			try {
				if (stmt != null) {
					stmt.close();
				}
				if (ustmt !=null)
				{
					ustmt.close();
				}
			}
			catch (SQLException e) {
				
			}
            subjectDBManager.putDBConnection(connection);
        }
    }


    // Cached class reference used to obtain the logger
    static Class classRef;
    /**
     * Loads the named class for the logger lookup; a missing class becomes NoClassDefFoundError
     * with the same message.
     */
    static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            NoClassDefFoundError x = new NoClassDefFoundError(e.getMessage());
            throw x;
        }
    }
}
