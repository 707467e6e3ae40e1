/*
 * Maps three authorization model interfaces to NamedRoleModelProxy and builds that proxy for a
 * given class, passing in the Client held by this factory. The mapping table is handed to the
 * ModelFactoryImpl constructor, and getPrimaryInterface then reads the inherited m_classMap.
 */
package com.prilenor.one.services.authorization.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Model;
import com.prilenor.one.common.impl.ModelFactoryImpl;

public class AuthorizationModelFactoryProxy extends ModelFactoryImpl {
	
	private static String [][] CLASS_MODEL_MAPPING = new String [][] {
		{ "com.prilenor.one.services.authorization.Role", "com.prilenor.one.services.authorization.proxy.NamedRoleModelProxy" },
		{ "com.prilenor.one.services.authorization.NamedRoleModel", "com.prilenor.one.services.authorization.proxy.NamedRoleModelProxy" },
		{ "com.prilenor.one.services.authorization.NamedRole", "com.prilenor.one.services.authorization.proxy.NamedRoleModelProxy" },
	};
	
	Client client;
	
	// Only the first class is looked up; if it has no mapping, its interfaces are searched
	protected Model getPrimaryInterface(Class[] clazzes) throws BaseException {
		if (clazzes.length == 0)
			return null;
		Class c = (Class)m_classMap.get(clazzes [0]);
		if (c != null) {
			try {
				return (Model)c.getConstructor(CONSTRUCTOR_ARGS).newInstance(new Object [] {client});
			} catch (Throwable t) {
				throw new BaseException(t.getClass().getName() + ": " + t.getMessage());
			}
		}
		// When nothing matches, the recursion looks only at element zero of each interface array.
		// For a class implementing A and B, only A and A's own superinterfaces are tried, and an
		// empty array ends the search with null.
		Class [] interfaces = clazzes [0].getInterfaces();
		return getPrimaryInterface(interfaces);
	}
	
	public AuthorizationModelFactoryProxy(Client client) throws BaseException {
		super(CLASS_MODEL_MAPPING);
		this.client = client;
	}
	
	private static Class[] CONSTRUCTOR_ARGS = new Class [] { Client.class };
}
