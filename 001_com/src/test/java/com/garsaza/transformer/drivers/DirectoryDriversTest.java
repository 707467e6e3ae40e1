package com.garsaza.transformer.drivers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garsaza.transformer.drivers.adsdriver.AdsLDAPDriver;
import com.garsaza.transformer.drivers.authentication.AuthDriver;
import com.garsaza.transformer.drivers.authentication.AuthDriverManager;
import com.garsaza.transformer.drivers.authentication.AuthDriverProperty;
import com.garsaza.transformer.drivers.authentication.AuthException;
import com.garsaza.transformer.drivers.authentication.AuthInternalException;
import com.garsaza.transformer.drivers.authentication.DomainDriverHelper;
import com.garsaza.transformer.drivers.css.CSSDriver;
import com.garsaza.transformer.drivers.ldapdriver.LDAPDriver;
import com.garsaza.transformer.security.RMSAClassLoader;
import com.prilenor.one.securitywinnt.Authentication;
import com.prilenor.one.services.authentication.impl.AuthenticationDriverManager;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.URL;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The LDAP and Active Directory drivers as the sign-in reaches them: AuthenticationDriverManager
 * loads the driver's class (its files in lib/ beside the folder named by -Ddirectory) and takes
 * the instance that registered itself with AuthDriverManager; given its settings, the driver signs
 * users in and lists against an in-memory directory on 127.0.0.1 that holds two users, ann and
 * bob, and a group of ann.
 */
public class DirectoryDriversTest
{
	@BeforeClass
	public static void driverFiles() throws Exception
	{
		File base = File.createTempFile("directorydrivers", "");
		base.delete();
		new File(base, "home").mkdirs();
		new File(base, "lib").mkdirs();
		new ZipOutputStream(new FileOutputStream(new File(base, "lib/authdriver.zip"))).close();
		System.setProperty("directory", new File(base, "home").getPath());
	}

	@Test(timeout = 60000)
	public void ldapDriverSignsInAndLists() throws Exception
	{
		String base = "dc=example,dc=com";
		InMemoryDirectoryServer directory = start(base, true);
		try
		{
			directory.addEntries("dn: " + base, "objectClass: domain", "dc: example", "",
				"dn: uid=ann," + base, "objectClass: inetOrgPerson", "uid: ann", "cn: Ann", "sn: A", "userPassword: pwAnn", "",
				"dn: uid=bob," + base, "objectClass: inetOrgPerson", "uid: bob", "cn: Bob", "sn: B", "userPassword: pwBob", "",
				"dn: cn=readers," + base, "objectClass: groupOfNames", "cn: readers", "member: uid=ann," + base);
			AuthDriver driver = load(LDAPDriver.class, directory, base);
			signsInAndLists(driver, "readers");

			// a bind user that the directory refuses: valid settings, but not a user of the directory
			driver.getProperties()[3].setValue("wrong");
			assertFalse(driver.validateProperties());
		}
		finally
		{
			directory.shutDown(true);
		}
	}

	@Test(timeout = 60000)
	public void activeDirectoryDriverSignsInAndLists() throws Exception
	{
		String base = "dc=corp,dc=example";
		String users = "cn=Users," + base;
		InMemoryDirectoryServer directory = start(base, false);
		try
		{
			directory.addEntries("dn: " + base, "objectClass: domain", "dc: corp", "",
				"dn: " + users, "objectClass: container", "cn: Users", "",
				"dn: cn=Ann Smith," + users, "objectClass: user", "sAMAccountName: ann", "userPassword: pwAnn",
				"memberOf: cn=Readers," + users, "",
				"dn: cn=Bob Jones," + users, "objectClass: user", "sAMAccountName: bob", "userPassword: pwBob", "",
				"dn: cn=Readers," + users, "objectClass: group", "cn: Readers", "member: cn=Ann Smith," + users);
			signsInAndLists(load(AdsLDAPDriver.class, directory, base), "Readers");
		}
		finally
		{
			directory.shutDown(true);
		}
	}

	@Test
	public void driverClassOfOverTwoKilobytesLoadsFromItsZip() throws Exception
	{
		// a class file of about 3 KB (an empty class BigDriver with one long constant), zipped as
		// jar tools zip it: the entry's header carries no size
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream c = new DataOutputStream(bytes);
		c.writeInt(0xCAFEBABE);
		c.writeInt(52);
		c.writeShort(6);
		c.writeByte(7); c.writeShort(2); c.writeByte(1); c.writeUTF("BigDriver");
		c.writeByte(7); c.writeShort(4); c.writeByte(1); c.writeUTF("java/lang/Object");
		c.writeByte(1); c.writeUTF(new String(new char[3000]).replace('\0', 'x'));
		c.writeShort(0x21); c.writeShort(1); c.writeShort(3);
		c.writeLong(0);
		File zip = File.createTempFile("bigdriver", ".zip");
		zip.deleteOnExit();
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		out.putNextEntry(new ZipEntry("BigDriver.class"));
		out.write(bytes.toByteArray());
		out.close();

		Class loaded = new RMSAClassLoader(new URL[] { zip.toURI().toURL() }).loadClass("BigDriver");
		assertEquals("BigDriver", loaded.getName());
	}

	@Test(timeout = 60000)
	public void cssDriverRefusesTheListsWhileItsSettingIsWrongAndListsOnceItIsRight() throws Exception
	{
		CSSDriver driver = new CSSDriver();
		AuthDriverProperty[] props = driver.getProperties();
		props[0].setValue("css_config.xml");
		driver.configure(props);
		try
		{
			driver.listUsers();
			fail("users were listed without the CSS set up");
		}
		catch (AuthInternalException expected)
		{
		}
		props[0].setValue("file://localhost/tmp/css_config.xml");
		assertArrayEquals(new String[0], driver.listUsers());
	}

	@Test
	public void aDomainDriversUserWhoseNameBeginsWithTheDomainKeepsHisName() throws Exception
	{
		// the Windows NT domain driver as the sign-in loads it, with domain CORP and its separator "\"
		AuthDriver driver = new AuthenticationDriverManager(Authentication.class.getName(), new String[] { "authdriver.zip" }).loadDriver();
		driver.getProperties()[0].setValue("CORP");
		// the driver that names are made canonical by is the one registered last
		AuthDriverManager.register(driver);
		assertEquals("bob", DomainDriverHelper.getCanonicalName("corp\\bob"));
		assertEquals("corporal", DomainDriverHelper.getCanonicalName("corporal"));
	}

	/** Active Directory's object classes and attributes are not in the standard schema. */
	static InMemoryDirectoryServer start(String base, boolean standardSchema) throws Exception
	{
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(base);
		config.addAdditionalBindCredentials("cn=Directory Manager", "pwManager");
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getByName("127.0.0.1"), 0, null));
		if (!standardSchema)
			config.setSchema(null);
		InMemoryDirectoryServer directory = new InMemoryDirectoryServer(config);
		directory.startListening();
		return directory;
	}

	static AuthDriver load(Class driverClass, InMemoryDirectoryServer directory, String base) throws Exception
	{
		AuthDriver driver = new AuthenticationDriverManager(driverClass.getName(), new String[] { "authdriver.zip" }).loadDriver();
		assertEquals(driverClass, driver.getClass());
		AuthDriverProperty[] props = driver.getProperties();
		props[0].setValue("ldap://127.0.0.1:" + directory.getListenPort());
		props[1].setValue(base);
		props[2].setValue("cn=Directory Manager");
		props[3].setValue("pwManager");
		driver.configure(props);
		return driver;
	}

	static void signsInAndLists(AuthDriver driver, String group) throws Exception
	{
		assertTrue(driver.validateProperties());
		assertArrayEquals(new String[] { group }, driver.authenticate("ann", "pwAnn"));
		assertArrayEquals(new String[0], driver.authenticate("bob", "pwBob"));
		assertTrue(refused(driver, "ann", "pwBob"));
		assertTrue(refused(driver, "ann", ""));
		assertTrue(refused(driver, "nobody", "pwAnn"));

		String[] users = driver.listUsers();
		Arrays.sort(users);
		assertArrayEquals(new String[] { "ann", "bob" }, users);
		assertArrayEquals(new String[] { group }, driver.listGroups());
		assertArrayEquals(new String[] { "ann" }, driver.listUsers(group));
		assertArrayEquals(new String[] { group }, driver.listGroups("ann"));
		assertArrayEquals(new String[0], driver.listGroups("bob"));
	}

	static boolean refused(AuthDriver driver, String user, String password) throws Exception
	{
		try
		{
			driver.authenticate(user, password);
			return false;
		}
		catch (AuthException e)
		{
			return true;
		}
	}
}
