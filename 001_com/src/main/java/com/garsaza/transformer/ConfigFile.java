/*
 * Keeps a sectioned text configuration file under "<directory>/etc/" with a [Setup] section, a
 * [NameServer] section and one [AGENT=name] section per service agent, and stores every password
 * in it in doubly DES-encrypted form. Reads scan the file line by line through getLine, with
 * locateSection finding a header and getValue splitting "key=value" lines. Every change gathers
 * the whole current content first, writes it to a timestamped backup, then truncates and rewrites
 * the file from scratch. The directory and the configuration password are static, so they are
 * shared by all instances, and access checks only run after interactive() has been called.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.des.DES;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Vector;

/**
 * Each instance is bound to the file named by getConfigFileName at construction time, so
 * setDirectory must be called before an instance is created for it to take effect.
 */
public class ConfigFile
{
	//-- Section keys
	private static final String KEY_VALUE="45721633";
	/**
	 * Appended to the path from getConfigFilePath, giving "<directory>/etc/config.dat".
	 */
	private static String CONFIG_FILE_NAME="config.dat";
	/**
	 * Section headers are matched against whole lines by locateSection, so they must appear
	 * exactly like this, with no surrounding spaces.
	 */
	private static final String SETUP="[Setup]";
	/**
	 * Any line starting with this text ends the current section for every reader in the class.
	 */
	private static final String SECTION_PREFIX="[";
	private static final String SECTION_SUFFIX="]";
	private static final String FIELD_SEPARATOR="=";
	private static final String NAME_SERVER="[NameServer]";
	/**
	 * A service agent header is this prefix plus the agent name plus SECTION_SUFFIX, for example
	 * "[AGENT=a1]".
	 */
	private static final String AGENT_PREFIX="[AGENT=";
	/**
	 * Never reassigned after construction, and every getLine call reopens it. Writers truncate it,
	 * so all reads must happen before an output stream is opened.
	 */
	private File m_config_file;
	/**
	 * The 1024-byte array is replaced on the first writeLine call, so its initial size has no
	 * effect.
	 */
	private byte[] m_buffer=new byte[1024];
	/**
	 * Read once from the "directory" system property and replaceable through setDirectory.
	 * getConfigFilePath trims a trailing separator from it in place.
	 */
	private static String m_transformer_home=System.getProperty("directory");
	/**
	 * Both constructors clear this flag, and only interactive() sets it, which turns on the checks
	 * in validateAccess().
	 */
	private boolean m_interactive;
	/**
	 * Static, so a value set by the package constructor, setPassword or changeConfigFilePassword
	 * is seen by every instance.
	 */
	private static String m_cpassword;
	private String m_sa_password;

	static {
		// Seeds the shared password from the "password" system property. A null value only matters
		// once interactive mode is on.
		m_cpassword = System.getProperty("password");
	}

	/* Setup section */
	private static final String KEY="Key";
	
  /* NameServer/Service Agent section keys */
	private static final String NAME="Name";
	/**
	 * Field keys are matched as line prefixes with regionMatches, so a line is taken by the first
	 * key it starts with in the order each reader tests them.
	 */
	private static final String LOGIN="Login";
	private static final String PASSWORD="Password";
	private static final String JDBC_URL="JDBC_URL";
	private static final String JDBC_DRIVER="JDBC_DRIVER";
	private static final String HOST="Host";
	private static final String PORT="Port";
	private static final String SAPASSWORD = "SAPassword";
	
	/* Constants used for the password encryption */
	private static final String C1="9";
	private static final String C2="3";
	private static final String C3="8";
	private static final String C4="1";
	private static final String C5="2";
	private static final String C6="0";
	private static final String C7="3";
	private static final String C8="2";
	/**
	 * Outer key of the two-layer encryption. The file's own Setup key is the inner layer, so
	 * neither key alone decrypts a stored value.
	 */
	private static final String m_secret_key = C1+C2+C3+C4+C5+C6+C7+C8;

	
	/**
	 * Creates a new configuration file and fails if one already exists. The Setup key is always
	 * KEY_VALUE here, and the configuration password, the JDBC password and the SA password are
	 * each written encrypted with it.
	 */
	ConfigFile(
		String cpassword,
		String nameserver,
		String login,
		String password,
		String jdbc_url,
		String jdbc_driver,
		InetAddress host,
		int port,
		String sa_password) throws ConfigurationException, BadParameterException
	{
		// Overwrites the static password, so other instances in the same JVM also see it.
		m_cpassword = cpassword;
		m_sa_password = sa_password;
		m_interactive = false;
		
		if (nameserver == null)
			throw new BadParameterException("NameServer name can not be null");

		if (login == null)
			throw new BadParameterException("login can not be null");

		if (password == null)
			throw new BadParameterException("password can not be null");

		if (jdbc_url == null)
			throw new BadParameterException("jdbc_url can not be null");

		if (jdbc_driver == null)
			throw new BadParameterException("jdbc_driver can not be null");

		if (host == null)
			throw new BadParameterException("Name Server host can not be null");

		/* make sure directories exist */
		File file = new File(getConfigFilePath());

		// Creates the etc directory and any missing parents. The result of mkdirs is not checked,
		// and a failure only shows up when the stream is opened.
		if (false == file.exists()) {
			file.mkdirs();
		}

		/* make sure config file doesn't exist */
		m_config_file = new File(getConfigFileName());
		// Refuses to overwrite, so an existing configuration can only be changed through the
		// modifying methods.
		if (m_config_file.exists())
			throw new ConfigurationException("Unable to create config file since it already exists");

		/* write out the data to the config file */
		try
		{
			FileOutputStream os = new FileOutputStream(m_config_file);
			// The host is written by name (getHostName), so reading it back resolves that name
			// again.
			writeHeaderData(os,
			                KEY_VALUE,
			                encryptPassword(m_cpassword, KEY_VALUE),
			                nameserver,
			                login,
			                encryptPassword(password, KEY_VALUE),
			                jdbc_url,
			                jdbc_driver,
			                host.getHostName(),
			                port,
			                encryptPassword(m_sa_password, KEY_VALUE));
			os.flush();
			// The stream is only flushed and closed on the success path.
			os.close();
		}
		catch (IOException e)
		{
			throw new ConfigurationException("IO Error writing to: " + getConfigFileName());
		}
	}

	/**
	 * Opens an existing configuration only. The file must exist, be readable and be a regular
	 * file, and nothing is parsed until a getter runs.
	 */
	public ConfigFile() throws ConfigurationException, AuthorizationException
	{
		m_interactive = false;
		m_config_file = new File(getConfigFileName());
		if (false == m_config_file.exists())
			throw new ConfigurationException("Unable to locate " + m_config_file.toString());

		if (m_config_file.canRead() == false || m_config_file.isFile() == false)
			throw new ConfigurationException("Unable to read " + m_config_file.getName());
	}

	/**
	 * Decrypts the two passwords on the way out, so callers get plain text.
	 */
	NameServerData getNameServerData() throws ConfigurationException, AuthorizationException
	{
	  try
		{
			validateAccess();
			int location = locateSection(NAME_SERVER);
			String name = null;
			String login = null;
			String password = null;
			String jdbc_url = null;
			String jdbc_driver = null;
			InetAddress host = null;
			String port_str = null;
			int port = -1;
			String sa_password = null;
			
			/* move to the first element of the section */
			++location;
			String element= getLine(location);

			// Keeps reading until all eight properties are set, the file ends, or a line starting
			// with "[" begins the next section.
			while (name == null ||
			login == null ||
			password == null ||
			jdbc_url == null ||
			jdbc_driver == null ||
			host == null ||
			port_str == null ||
			sa_password == null)
			{
			element = getLine(location);      

				if (element == null)
					break;
				if (isNewSection(element))
					break;
				// Line-prefix matching: "Name=x" sets name. Password is tested before SAPassword,
				// and since "SAPassword" does not start with "Password", each line lands in its
				// own field.
				if (element.regionMatches(0, NAME, 0, NAME.length()))
					name = getValue(element);
				else if (element.regionMatches(0, LOGIN, 0, LOGIN.length()))
					login = getValue(element);
				else if (element.regionMatches(0, PASSWORD, 0, PASSWORD.length()))
					password = decryptPassword(getValue(element));
				else if (element.regionMatches(0, JDBC_URL, 0, JDBC_URL.length()))
					jdbc_url = getValue(element);
				else if (element.regionMatches(0, JDBC_DRIVER, 0, JDBC_DRIVER.length()))
					jdbc_driver = getValue(element);
				else if (element.regionMatches(0, HOST, 0, HOST.length()))
					host = InetAddress.getByName(getValue(element));
				else if (element.regionMatches(0, PORT, 0, PORT.length()))
				{
				  try
					{
						port_str = getValue(element);
						// port_str is set before parsing, so a value such as "80a" is echoed in
						// the exception message.
						port = Integer.parseInt(port_str);
					}
					catch (NumberFormatException e)
					{
						throw new ConfigurationException("Incorrectly specified Port value = " + port_str);
					}
				}
				else if (element.regionMatches(0, SAPASSWORD, 0, SAPASSWORD.length()))
					sa_password =  decryptPassword(getValue(element));

				// Advances to the next line. Each iteration rereads the file from the start
				// through getLine.
				++location;
			}

			/* all properties found */
			if (name != null &&
			login != null &&
			password != null &&
			jdbc_url != null &&
			jdbc_driver != null &&
			host != null &&
			port_str != null &&
			sa_password != null)
				return new NameServerData(name, login, password, jdbc_url, jdbc_driver, host, port, sa_password);

			String element_str = null;
			// Reports only the first missing property, in the order Name, Login, Password,
			// JDBC_URL, JDBC_DRIVER, Host, Port, SAPassword.
			if (name == null)
			element_str = NAME;
			else if (login == null)
			element_str = LOGIN;
			else if (password == null)
			element_str = PASSWORD;
			else if (jdbc_url == null)
			element_str = JDBC_URL;
			else if (jdbc_driver == null)
			element_str = JDBC_DRIVER;
			else if (host == null)
			element_str = HOST;
			else if (port_str == null)
			element_str = PORT;
			else if (sa_password == null)
				element_str = SAPASSWORD;

			throw new ConfigurationException("Unable to locate "+element_str+" property in NameServer section of config file");

		}
		catch (IOException e)
		{
			throw new ConfigurationException("Error reading configuration file");
		}
	}

	/**
	 * Returns the same object as getNameServerData, typed as BootstrapData.
	 */
	BootstrapData getBootstrapServerData() throws ConfigurationException, AuthorizationException
	{
		return getNameServerData();
	}

	/**
	 * Returns the decrypted password of a service agent. The header must equal "[AGENT=" + name +
	 * "]" exactly, otherwise locateSection throws its "Unable to locate" message.
	 */
	String getPassword(String service_agent) throws ConfigurationException, AuthorizationException
	{
		try
		{
			validateAccess();
			int location = locateSection(AGENT_PREFIX+service_agent+SECTION_SUFFIX);
			 
			/* move to the first element of the section */
			++location;
			String element= getLine(location);

			// Only the agent's own section is searched. If it has no Password line before the next
			// header or the end of file, the agent counts as not found.
			while (element != null && isNewSection(element) == false)
			{
				if (element.regionMatches(0, PASSWORD, 0, PASSWORD.length()))
					return decryptPassword(getValue(element));
				
				++location;
				element = getLine(location);
			}
			throw new ConfigurationException(service_agent+ " not found in config file. Cannot get password.");
		}
		catch (IOException e)
		{
			throw new ConfigurationException("IO Error reading config file. Cannot get password.");
		}
	}

	/**
	 * Appends a new agent section after rewriting the header and all existing agents unchanged.
	 */
	void addServiceAgent(String service_agent, String password) throws ConfigurationException, AuthorizationException
	{
		try
		{
			validateAccess();
			// Everything is read here, before the output stream truncates the file later on.
			String key = getEncryptionKey();
			String cpassword = getConfigPassword();
			NameServerData data = getNameServerData();
			Vector service_agents = new Vector();
			Vector svc_agt_passwords = new Vector();
			getServiceAgentData(service_agents, svc_agt_passwords);
			// The backup is written before the duplicate check, so a rejected name still leaves a
			// backup file behind.
			backup(key, data, cpassword, service_agents, svc_agt_passwords);
			
			/* make sure the Service Agent doesn't exist yet */
			for (int i=0; i<service_agents.size(); ++i)
				if (service_agent.equals((String)service_agents.elementAt(i)))
					throw new ConfigurationException(service_agent+" already defined in config file");
					
			/* write out the data */
			FileOutputStream os = new FileOutputStream(m_config_file);
			// cpassword is passed as stored (already encrypted). The name server passwords were
			// decrypted by getNameServerData and must be encrypted again.
			writeHeaderData(os,
										 key,
										 cpassword,
										 data.getName(),
										 data.getJDBCLogon(),
										 encryptPassword(data.getJDBCPassword(), key),
										 data.getJDBCURL(),
										 data.getJDBCDriver(),
										 data.getAddress().getHostName(),
										 data.getPort(),
										 encryptPassword(data.getSAPassword(), key));
			// Existing agent passwords are still in their stored, encrypted form, so the
			// three-argument writer copies them without re-encrypting.
			for (int i=0; i<service_agents.size(); ++i)
				writeServiceAgentSection(os, (String)service_agents.elementAt(i),
																 (String)svc_agt_passwords.elementAt(i));
			// Only the new agent's plain password goes through the encrypting overload.
			writeServiceAgentSection(os, service_agent, password, key);
			os.flush();
			os.close();
		}
		catch (IOException e)
		{
			throw new ConfigurationException("IO Error writing to: " + getConfigFileName()+ ". Cannot add service agent.");
		}		
	}

	/**
	 * Rewrites the file without the named agent's section. The existence check runs before the
	 * backup, so an unknown name leaves no backup file.
	 */
	void deleteServiceAgent(String service_agent) throws ConfigurationException, AuthorizationException
	{
		try
		{
			validateAccess();
			String key = getEncryptionKey();
			String cpassword = getConfigPassword();
			NameServerData data = getNameServerData();
			Vector service_agents = new Vector();
			Vector svc_agt_passwords = new Vector();
			getServiceAgentData(service_agents, svc_agt_passwords);
			
			/* make sure the Service Agent exists */
			boolean found=false;
			for (int i=0; i<service_agents.size(); ++i)
			{
				if (service_agent.equals((String)service_agents.elementAt(i)))
				{
					found=true;
					break;
				}
			}
			if (found == false)
				throw new ConfigurationException(service_agent+" not found in config file. Cannot delete service agent.");
				
			backup(key, data, cpassword, service_agents, svc_agt_passwords);
			
			/* write out the data */
			FileOutputStream os = new FileOutputStream(m_config_file);
			writeHeaderData(os,
										 key,
										 cpassword,
										 data.getName(),
										 data.getJDBCLogon(),
										 encryptPassword(data.getJDBCPassword(), key),
										 data.getJDBCURL(),
										 data.getJDBCDriver(),
										 data.getAddress().getHostName(),
										 data.getPort(),
										 encryptPassword(data.getSAPassword(), key));
			// Every section whose name equals service_agent is skipped, so duplicate entries for
			// that name are all dropped.
			for (int i=0; i<service_agents.size(); ++i)
				if (!service_agent.equals((String)service_agents.elementAt(i)))
					writeServiceAgentSection(os, (String)service_agents.elementAt(i),
																	 (String)svc_agt_passwords.elementAt(i));
			os.flush();
			os.close();
		}
		catch (IOException e)
		{
			throw new ConfigurationException("IO Error writing to: " + getConfigFileName()+ ". Cannot delete service agent.");
		}		
	}

	/**
	 * Unlike the other accessors, this does not call validateAccess. The password vector is filled
	 * and then discarded.
	 */
	Vector listServiceAgents() throws ConfigurationException
	{
		Vector agents = new Vector();
		getServiceAgentData(agents, new Vector());
		return agents;
	}

	/**
	 * Replaces one agent's stored password with the new one encrypted under the file's current
	 * key, then rewrites the whole file.
	 */
	void changePassword(String service_agent, String new_password) throws ConfigurationException, AuthorizationException
	{
		try
		{
			validateAccess();
			String key = getEncryptionKey();
			String cpassword = getConfigPassword();
			NameServerData data = getNameServerData();
			Vector service_agents = new Vector();
			Vector svc_agt_passwords = new Vector();
			getServiceAgentData(service_agents, svc_agt_passwords);
			backup(key, data, cpassword, service_agents, svc_agt_passwords);			
			
			/* update password vector */
			boolean found=false;
			for (int i=0; i<service_agents.size(); ++i)
			{
				if (service_agent.equals((String)service_agents.elementAt(i)))
				{
					found=true;
					// Only the first matching entry is changed.
					svc_agt_passwords.setElementAt(encryptPassword(new_password, key), i);
					break;
				}
			}
			if (found == false)
				throw new ConfigurationException(service_agent+" not found in config file. Cannot change password.");
			
			
			/* write out the data */
			FileOutputStream os = new FileOutputStream(m_config_file);
			writeHeaderData(os,
										 key,
										 cpassword,
										 data.getName(),
										 data.getJDBCLogon(),
										 encryptPassword(data.getJDBCPassword(), key),
										 data.getJDBCURL(),
										 data.getJDBCDriver(),
										 data.getAddress().getHostName(),
										 data.getPort(),
										 encryptPassword(data.getSAPassword(), key));
			for (int i=0; i<service_agents.size(); ++i)
				writeServiceAgentSection(os, (String)service_agents.elementAt(i),
																 (String)svc_agt_passwords.elementAt(i));
			os.flush();
			os.close();
		}
		catch (IOException e)
		{
			throw new ConfigurationException("IO Error writing to: " + getConfigFileName() + ". Cannot change password.");
		}
	}

/**
 * Replaces the whole NameServer section while keeping Setup and all agent sections. A null
 * sa_password keeps the current SA password.
 */
void modifyNameServerData(String nameserver,
			       						String login,
						       			String password,
						       			String jdbc_url,
						       			String jdbc_driver,
						       			InetAddress host,
						       			int port,
						       			String sa_password) throws ConfigurationException, BadParameterException, AuthorizationException
	{
			// Access is checked before the parameters, so a bad password fails first even with
			// null arguments.
			validateAccess();
			
		  if (nameserver == null)
			  throw new BadParameterException("NameServer name can not be null");

		  if (login == null)
			  throw new BadParameterException("login can not be null");

		  if (password == null)
			  throw new BadParameterException("password can not be null");

		  if (jdbc_url == null)
			  throw new BadParameterException("jdbc_url can not be null");

		  if (jdbc_driver == null)
			  throw new BadParameterException("jdbc_driver can not be null");

	  	if (host == null)
		  	throw new BadParameterException("Name Server host can not be null");
		  	
			  try {
		  		String key = getEncryptionKey();
		  		String cpassword = getConfigPassword();
		  		NameServerData data = getNameServerData();
		  		Vector service_agents = new Vector();
		  		Vector svc_agt_passwords = new Vector();
		  		getServiceAgentData(service_agents, svc_agt_passwords);
			  	backup(key, data, cpassword, service_agents, svc_agt_passwords);

			    /* write out the data */
			    FileOutputStream os = new FileOutputStream(m_config_file);
				 	// The current SA password comes back decrypted from getNameServerData and is
				 	// re-encrypted along with the new value.
				 	if (sa_password == null)
				 		sa_password = data.getSAPassword();
			    writeHeaderData(os,
			                						 key,
			                						 cpassword,
			                						 nameserver,
			                						 login,
			                						 encryptPassword(password, key),
			                						 jdbc_url,
			                						 jdbc_driver,
			                						 host.getHostName(),
			                						 port,
			                						 encryptPassword(sa_password, key));
					for (int i=0; i<service_agents.size(); ++i)
						writeServiceAgentSection(os, (String)service_agents.elementAt(i),
																		 (String)svc_agt_passwords.elementAt(i));
			    os.flush();
			    os.close();
			  }
			  catch (IOException e)
			  {
			    throw new ConfigurationException("IO Error writing to: " + getConfigFileName() + ". Cannot modify name server data.");
			  }
	}

	/**
	 * Writes a full copy of the given content, in the same layout as the main file, to a new file
	 * next to it.
	 */
	private void backup(String key, NameServerData data, String cpassword, 
											Vector service_agents, Vector svc_agt_passwords) throws ConfigurationException
	{
		try
		{
			File backup=null;
			
			/* loop until we have access to a unique file name */
			int max_attempts=10000;
			// Two calls in the same millisecond produce the same name, so the loop spins until the
			// clock moves on, up to 10000 tries.
			backup=getBackupFile();
			int i=0;
			while (backup.exists() && i<max_attempts)
			{
				backup=getBackupFile();
				++i;
			}
			if (i == max_attempts)
				throw new ConfigurationException("Error locating backup configuration file");
			
			/* write out the data */
			FileOutputStream os = new FileOutputStream(backup);
			writeHeaderData(os,
										 key,
										 cpassword,
										 data.getName(),
										 data.getJDBCLogon(),
										 encryptPassword(data.getJDBCPassword(), key),
										 data.getJDBCURL(),
										 data.getJDBCDriver(),
										 data.getAddress().getHostName(),
										 data.getPort(),
										 encryptPassword(data.getSAPassword(), key));
			for (i=0; i<service_agents.size(); ++i)
				writeServiceAgentSection(os, (String)service_agents.elementAt(i),
																 (String)svc_agt_passwords.elementAt(i));
			os.flush();
			os.close();
		}
		catch (IOException e)
		{
			throw new ConfigurationException("IO Error accessing: " + getConfigFileName()+ ". Cannot backup configuration file.");
		}
	}
	
	/**
	 * Keeps the last twelve digits of the millisecond clock, for example 2345678901234 gives
	 * "<directory>/etc/config.dat.345678901234".
	 */
	private File getBackupFile() throws ConfigurationException
	{ 
		long time = System.currentTimeMillis();
		time = time % 1000000000000l;
		String name_str = getConfigFileName()+"."+time;
		return new File(name_str);
	}
	
	/**
	 * Encrypts a plain password with the given key, then delegates to the writer that expects an
	 * encrypted value.
	 */
	private void writeServiceAgentSection(FileOutputStream os, String name, String password, String key) throws IOException
	{
		writeServiceAgentSection(os, name, encryptPassword(password, key));
	}
	
	/**
	 * Writes the header, the encrypted Password line and a blank separator line.
	 */
	private void writeServiceAgentSection(FileOutputStream os, String name, String encrypted_password) throws IOException
	{
		writeLine(os, AGENT_PREFIX+name+SECTION_SUFFIX);
		writeLine(os, PASSWORD+FIELD_SEPARATOR+encrypted_password);
		writeLine(os, "");
	}
	
	/**
	 * Writes the fixed [Setup] and [NameServer] layout, each section ending in a blank line. The
	 * Key line holds the inner key as given, and the password arguments must already be encrypted.
	 */
	private void writeHeaderData(FileOutputStream os,
							   						String key,
							   						String cpassword,
			                  String nameserver,
			                  String login,
			                  String encrypted_password,
			                  String jdbc_url,
			                  String jdbc_driver,
			                  String host,
			                  int port,
			                  String sa_password) throws IOException, ConfigurationException
	{
		writeLine(os, SETUP);
		writeLine(os, KEY+FIELD_SEPARATOR+key);
		writeLine(os, PASSWORD+FIELD_SEPARATOR+cpassword);
		writeLine(os, "");
		writeLine(os, NAME_SERVER);
		writeLine(os, NAME+FIELD_SEPARATOR+nameserver);
		writeLine(os, LOGIN+FIELD_SEPARATOR+login);
		writeLine(os, PASSWORD+FIELD_SEPARATOR+encrypted_password);
		writeLine(os, JDBC_URL+FIELD_SEPARATOR+jdbc_url);
		writeLine(os, JDBC_DRIVER+FIELD_SEPARATOR+jdbc_driver);
		writeLine(os, HOST+FIELD_SEPARATOR+host);
		writeLine(os, PORT+FIELD_SEPARATOR+port);
		writeLine(os, SAPASSWORD+FIELD_SEPARATOR+sa_password);
		writeLine(os, "");
	}
	
	/**
	 * Collects agent names and their stored (still encrypted) passwords into two parallel vectors
	 * in file order. Password lines in Setup and NameServer are skipped because no agent section
	 * is active there.
	 */
	private void getServiceAgentData(Vector names, Vector passwords) throws ConfigurationException
	{
		try
		{
			String svc_agent = null;
 			String svc_agent_name = null;
			int location=0;
			++location;
			String element=null;
 			element= getLine(location);
			while (element != null)
			{
 				if (isNewSection(element))
				{
					// Any header resets the state, so only headers starting with "[AGENT=" make
					// later Password lines count.
					svc_agent = null;
 					svc_agent_name = null;
					if (element.regionMatches(0, AGENT_PREFIX, 0, AGENT_PREFIX.length()))
					{
						svc_agent = getValue(element);
						// getValue on "[AGENT=a1]" returns "a1]", and dropping the last character
						// gives "a1".
						svc_agent_name = svc_agent.substring(0, svc_agent.length()-1);
					}
				}
				// Each Password line in an agent section adds a pair, so a section with two
				// Password lines yields two entries with the same name.
				if (element.regionMatches(0, PASSWORD, 0, PASSWORD.length()) && svc_agent != null)
				{
					String value = getValue(element);
					names.addElement(svc_agent_name);
					passwords.addElement(value);
				}
				++location;
  				 		element=null;
				element = getLine(location);
  				
			}
		}
		catch (IOException e)
		{
			throw new ConfigurationException("Error reading configuration file");
		}
	}

	/**
	 * Splits at the first "=", so "JDBC_URL=jdbc:x?a=b" returns "jdbc:x?a=b". A line without "="
	 * throws.
	 */
	private String getValue(String element) throws ConfigurationException
	{
		int index = element.indexOf(FIELD_SEPARATOR);
		if (index == -1)
			throw new ConfigurationException("Poorly formatted line in config file: |"+element+"|");
		return element.substring(index+1);
	}

	/**
	 * Returns the 1-based line number of the first line equal to section_name. If the header is
	 * the third line, location is 4 after the post-increment, and 3 is returned.
	 */
	private int locateSection(String section_name) throws ConfigurationException
	{
		try
		{
			int location = 1;
			String element= null;
 			element= getLine(location++);
			while (element != null)
			{
				/* match entire line */
				if (element.equals(section_name))
						return location-1;
				element = getLine(location++);
			}
			throw new ConfigurationException("Unable to locate "+section_name+" section in config file");
		}
		catch (IOException e)
		{
			throw new ConfigurationException("Error reading configuration file");
		}	
	}

	private String decryptPassword(String encrypted_password) throws ConfigurationException
	{
		return decryptPassword(encrypted_password, getEncryptionKey());
	}

	/**
	 * Reads the plain-text Key value from the Setup section, which serves as the inner encryption
	 * key for every password in the file.
	 */
	private String getEncryptionKey() throws ConfigurationException
	{
		try
		{
			int location = locateSection(SETUP);
			++location;
			String element= null;
 			element= getLine(location++);
			while (element != null)
			{
 				if (isNewSection(element))
 					break;

				if (element.regionMatches(0, KEY, 0, KEY.length()))
				{
					return getValue(element);
				}
				element = getLine(location++);
			}
			throw new ConfigurationException("Key not found in config file. Cannot decrypt password.");
		}
		catch (IOException e)
		{
			throw new ConfigurationException("Error reading config file");
		}
	}

	/**
	 * Returns the configuration password exactly as stored, still encrypted. Callers compare or
	 * copy it and never decrypt it.
	 */
	private String getConfigPassword() throws ConfigurationException
	{
		try
		{
			int location = locateSection(SETUP);
			++location;
			String element= null;
 			element= getLine(location++);
			while (element != null)
			{
 				if (isNewSection(element))
 					break;

				if (element.regionMatches(0, PASSWORD, 0, PASSWORD.length()))
				{
					return getValue(element);
				}
				element = getLine(location++);
			}
			throw new ConfigurationException("Password not found in config file. Cannot get configuration password.");
		}
		catch (IOException e)
		{
			throw new ConfigurationException("Error reading config file");
		}	
	}

	/**
	 * Undoes encryptPassword in reverse order: the outer m_secret_key layer first, then the file
	 * key. Any failure becomes a ConfigurationException.
	 */
	private String decryptPassword(String encrypted_password, String key) throws ConfigurationException
	{
		try
		{
			return DES.decrypt(DES.decrypt(encrypted_password, m_secret_key), key);
		}
		catch (Exception e)
		{
			throw new ConfigurationException("Error decrypting "+encrypted_password+" using key="+key);
		}
	}

	/**
	 * Inner layer with the file's Key, outer layer with m_secret_key.
	 */
	private String encryptPassword(String password, String key)
	{
		return DES.encrypt(DES.encrypt(password, key), m_secret_key);
	}

	/**
	 * True for any line whose first character is "[".
	 */
	private boolean isNewSection(String element)
	{
		return element.regionMatches(0, SECTION_PREFIX, 0, SECTION_PREFIX.length());
	}

	String getConfigFileName() throws ConfigurationException
	{
		return getConfigFilePath()+CONFIG_FILE_NAME;
	}

	/**
	 * Validates the old password first, then rewrites the file with the new password encrypted
	 * under the existing key and keeps the new value as the shared static password.
	 */
	void changeConfigFilePassword(String password, String new_password) throws AuthorizationException, ConfigurationException
	{
		String oldPassword = m_cpassword;
		// validateAccess reads the static field, so the candidate password is installed before the
		// check and restored if it is rejected.
		m_cpassword = password;
		
		try
		{
			validateAccess();
		}
		catch (AuthorizationException e)
		{
		    m_cpassword = oldPassword;
		    throw e;
		}
		
		
		try
		{
			String key = getEncryptionKey();
			// The old stored password is only used for the backup, while the new header gets the
			// encrypted new_password.
			String cpassword = getConfigPassword();
			NameServerData data = getNameServerData();
			Vector service_agents = new Vector();
			Vector svc_agt_passwords = new Vector();
			getServiceAgentData(service_agents, svc_agt_passwords);
			backup(key, data, cpassword, service_agents, svc_agt_passwords);			

			/* write out the data */
			FileOutputStream os = new FileOutputStream(m_config_file);

			writeHeaderData(os,
										 key,
										 encryptPassword(new_password, key),
										 data.getName(),
										 data.getJDBCLogon(),
										 encryptPassword(data.getJDBCPassword(), key),
										 data.getJDBCURL(),
										 data.getJDBCDriver(),
										 data.getAddress().getHostName(),
										 data.getPort(),
										 encryptPassword(data.getSAPassword(), key));

			// Set after the header is written and before the agent sections, so an IOException
			// while writing the agents still leaves the new password in place.
			m_cpassword = new_password;

			for (int i=0; i<service_agents.size(); ++i)
				writeServiceAgentSection(os, (String)service_agents.elementAt(i),
																 (String)svc_agt_passwords.elementAt(i));
			os.flush();
			os.close();	
			
		}
		catch (IOException e)
		{
			throw new ConfigurationException("IO Error writing to: " + getConfigFileName()+ ". Cannot change configuration file password.");
		}
	}

	/**
	 * Affects instances created afterwards, because each instance resolves its file name in its
	 * constructor.
	 */
	static void setDirectory(String dir) 
	{
		m_transformer_home = dir;
	}

	/**
	 * Sets the shared password that validateAccess() checks in interactive mode.
	 */
	static void setPassword(String pwd) 
	{
		m_cpassword = pwd;
	}

	/**
	 * With "/" as separator, "/opt/t/" becomes "/opt/t" and yields "/opt/t/etc/". Only one
	 * trailing separator is removed.
	 */
	private String getConfigFilePath() throws ConfigurationException
	{
		if (m_transformer_home == null)
			throw new ConfigurationException("\"directory\" property not specified");

		//--- cut off any directory seperators trailing directory
		if (m_transformer_home.substring(m_transformer_home.length() - 1).equals(File.separator))
		{
		  m_transformer_home =  m_transformer_home.substring(0, m_transformer_home.length() - 1);	
		}
		
		return  m_transformer_home + File.separator+"etc"+File.separator;
	}
	
	/**
	 * Opens the file, reads `line` lines and returns the last one. getLine(1) is the first line,
	 * while 0 or any number past the end returns null.
	 */
	private String getLine(int line) throws IOException
	{
		String element=null;
		FileReader fr = new FileReader(m_config_file);
		BufferedReader br = new BufferedReader(fr);
		int i=0;
		while (i < line)
		{
			element = br.readLine();
			++i;
		}
		br.close();
		return element;
	}
	
	/**
	 * Adds "\n" and encodes with the platform default charset.
	 */
	void writeLine(FileOutputStream os, String data) throws IOException
	{
		/* format the data for file I/O */
		String str= data+"\n";
		m_buffer = str.getBytes();
		int count = m_buffer.length;
		os.write(m_buffer, 0, count);
	}
	
	/**
	 * Checks nothing unless interactive() was called. Otherwise it encrypts the shared password
	 * with the file's key and compares the result with the stored value, so the stored value is
	 * never decrypted.
	 */
	void validateAccess() throws AuthorizationException, ConfigurationException
	{
		/* only validate access for interactive mode */
		if (m_interactive == false)
			return;

		/* if password is null throw exception */
		if (m_cpassword == null)
			throw new AuthorizationException("Access denied: No password specified.");

		/* encrypt password given to us from command line */
		String password = encryptPassword(m_cpassword, getEncryptionKey());

		/* check to see if it matches the password from the config file */
 		if (getConfigPassword().equals(password) == false)
 			throw new AuthorizationException("Invalid password specified");
	}

 	/**
 	 * Works in any mode and does not touch the shared password. A string that
 	 * SimpleUtility.isNullOrEmpty rejects returns false without reading the file.
 	 */
 	public boolean validateAccess(String pwd_str) throws ConfigurationException
 	{
 		boolean retVal = false;
 		
 		if (SimpleUtility.isNullOrEmpty(pwd_str) == false)
 		{
 			String password = encryptPassword(pwd_str, getEncryptionKey());
 			
 			if (getConfigPassword().equals(password) == true)
 				retVal = true;
 		}
 		
 		return retVal;
 	}

	/**
	 * Turns on the password checks for this instance only, and nothing turns them off again.
	 */
	void interactive()
	{
		m_interactive = true;
	}
}
