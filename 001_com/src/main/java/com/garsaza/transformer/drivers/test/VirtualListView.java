/*
 * Connects to an LDAP server given on the command line, reads the root entry's supported controls,
 * and then runs a subtree search that asks the server to sort the results and return a window of
 * them as a virtual list view. main drives every step. It prints each search result with
 * outputResults, and it hands the per-entry controls and the end-of-search controls to
 * parseControls. The only state the methods share is the two OID constants, which
 * checkIfSupportsVLV compares against.
 */
package com.garsaza.transformer.drivers.test;

import com.sun.jndi.ldap.ctl.SortControl;
import com.sun.jndi.ldap.ctl.SortResponseControl;
import com.sun.jndi.ldap.ctl.VirtualListViewControl;
import com.sun.jndi.ldap.ctl.VirtualListViewResponseControl;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.Control;
import javax.naming.ldap.HasControls;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;

/**
 * Demo of using the LDAPv3 extensions for Virtual List View (VLV).
 * This demo implements VLV with offsets using browse primitive.
 * User specifies the target offset, expected list size, and the number
 * of entries after the target offset to return.
 */

class VirtualListView {

    /**
     * These are compared as exact strings with each value of the root entry's supportedcontrol
     * attribute.
     */
    private static final String VIRTUAL_LIST_VIEW_CONTROL_OID =
            "2.16.840.1.113730.3.4.9";
   private static final String SERVER_SORT_CONTROL_OID =
            "1.2.840.113556.1.4.473";

    public static void main(String[] args) {

        // With any argument count other than six, the program prints the usage text and exits with
        // status -1 before it opens any connection.
        if (args.length != 6) {
            System.err.println("usage: java VirtualListView <provider_URL>" +
                " <search-base> <sort-by> <targetOffset> <listSize> <afterCount>");
            System.err.println("");
            System.err.
                println("where <sort-by> is the attribute ID to sort by,");
            System.err.
                println("  and <targetOffset> is the offset of the 1st element to return");
            System.err.
                println("  and <listSize> is the estimated size of the list.");
            System.err.
                println("  and <afterCount> is the number of entries to return.");
            System.err.println("");
            System.exit(-1);
        }

        // Set up environment for creating initial context
        Hashtable env = new Hashtable(5, 0.75f);
        // JNDI chooses its LDAP provider from this factory class name, and the same env table is
        // used to build both contexts below.
        env.put(Context.INITIAL_CONTEXT_FACTORY,
            "com.sun.jndi.ldap.LdapCtxFactory");

        String providerUrl = args[0];
        System.out.println("providerURL: " + providerUrl);
        env.put(Context.PROVIDER_URL, providerUrl);
		
		// Simple user name and password for authentication
		env.put(Context.SECURITY_AUTHENTICATION, "simple");
		env.put(Context.SECURITY_PRINCIPAL, "CN=Directory Manager");
		env.put(Context.SECURITY_CREDENTIALS, "PASSWORD_PLACEHOLDER");

        try {
			LdapContext ctx = new InitialLdapContext(env, null);
			
			SearchControls ctls = new SearchControls();			
			// An empty base name searched with OBJECT_SCOPE reads only the root entry, so this
			// loop normally sees a single result.
			ctls.setSearchScope(SearchControls.OBJECT_SCOPE);
			ctls.setReturningAttributes(new String[]{"supportedcontrol"});

			// performing the search against the rootDSE to check
			// if the virtual list view control is supported
			NamingEnumeration results = ctx.search("", "objectclass=*", ctls);

			while (results != null && results.hasMore()) {
				SearchResult sr = (SearchResult) results.next();
				// The support check only prints its finding. The sorted list-view search below
				// runs whatever it returns.
				if(checkIfSupportsVLV(sr))
				{
					System.out.println("supportsVLV");
				}
				else
				{
					System.out.println("does not support VLV");
				}
			}
			
			// recreate the LdapContext for further operations
			ctx = new InitialLdapContext(env, null);
			
			// Specify Search controls
			ctls = new SearchControls();
			ctls.setSearchScope(SearchControls.SUBTREE_SCOPE);
			// Only the dn attribute is requested, so outputResults mostly prints entry names.
			ctls.setReturningAttributes(new String[]{"dn"});

			String base = args[1];
			// match everything (use "=*" instead of "=Hyper*" to make it
			// match everything).  This is to allow us to sort by any attribute
			// and insure that the sort-key attribute is present.
			String filter = "(" + args[2] + "=*)";  
			System.out.println("searchBase = " + base + " filter = " + filter);
			
			// Integer.parseInt throws NumberFormatException for a non-numeric argument. Neither
			// catch clause below handles it, so main ends with that exception.
			int targetOffset = Integer.parseInt(args[3]);
			int estimatedListSize = Integer.parseInt(args[4]);
			// The list-view control is built with a before count of 0. The server is therefore
			// asked for the target entry plus up to afterCount entries after it; for example,
			// targetOffset 10 and afterCount 4 request entries 10 through 14 of the sorted list.
			int afterCount = Integer.parseInt(args[5]);
			
			System.out.println("targetOffset = " + targetOffset +
			" estimatedListSize = " + estimatedListSize +
			" afterCount = " + afterCount);

				 		 
			 // Specify request controls
			 ctx.setRequestControls(
                new Control[]{
                    new SortControl(new String[]{args[2]}, Control.CRITICAL),
                    new VirtualListViewControl(targetOffset, estimatedListSize,
                                               0, afterCount, true),
            });

			 
			// Perform search (with browse primitive: offsets)
			// and get returned controls
			results = ctx.search(base, filter, ctls);

			// Print search results and response controls 
			// returned by search operation
			while (results != null && results.hasMore()) {
                SearchResult sr = (SearchResult)results.next();
                outputResults(sr);
				// Controls attached to an individual result are parsed here. Controls for the
				// whole search are read from the context only after the enumeration is exhausted.
				if (sr instanceof HasControls) {
					Control[] ctrls = ((HasControls)sr).getControls();
					parseControls(ctrls);
				}
				System.out.println();
			}

			// Process response controls (end-of-search)
			parseControls(ctx.getResponseControls());
            ctx.close();

        } catch (NamingException e) {
            System.err.println("Sorted-View failed.");
            e.printStackTrace();
        } catch (IOException e) {
            System.err.println("Sorted-View failed.");
            e.printStackTrace();
        }
    }

    static void outputResults(SearchResult sr) throws NamingException {
		System.out.println("name: " + sr.getName());
		
		Attributes attrs = sr.getAttributes();
        if(attrs != null) {
            // Every value of every returned attribute is printed as a separate "id: value" line.
            for (NamingEnumeration ae = attrs.getAll();
                 ae.hasMoreElements();) {
                Attribute attr = (Attribute)ae.next();
                String attrId = attr.getID();
                for (Enumeration vals = attr.getAll(); vals.
                     hasMoreElements();) {
                    System.out.println(attrId + ": " + vals.nextElement());
                }

            }
        } else {
            System.out.println("No attributes");
        }

        return;
	}

	/**
	 * Returns true only when both OIDs are found among the values. If the entry has no attributes,
	 * both flags stay false and the result is false.
	 */
	static boolean checkIfSupportsVLV(SearchResult sr) throws NamingException {
		System.out.println("name: " + sr.getName());
		boolean supportsVirtualListView = false;
		boolean supportsServerSort = false;
		Attributes attrs = sr.getAttributes();
        if(attrs != null) {
            for (NamingEnumeration ae = attrs.getAll();
                 ae.hasMoreElements();) {
                Attribute attr = (Attribute)ae.next();
                String attrId = attr.getID();
                for (Enumeration vals = attr.getAll(); vals.
                     hasMoreElements();) {
					// Each value is cast to String, so an attribute with a non-string value throws
					// ClassCastException here.
					String oId = (String)vals.nextElement();
                    System.out.println(attrId + ": " + oId);
					if (VIRTUAL_LIST_VIEW_CONTROL_OID.equals(oId))
					{
						System.out.println("VirtualListViewControl found");
						supportsVirtualListView = true;
					}
					if (SERVER_SORT_CONTROL_OID.equals(oId))
					{
						System.out.println("ServerSortControl found");
						supportsServerSort = true;
					}
                }

            }
        } else {
            System.out.println("No attributes");
        }

        return supportsVirtualListView && supportsServerSort;
	}

	
    // Handle controls returned by server, except for those that
    // are part of an individual search result.
    static void parseControls(Control[] controls)
        throws NamingException {

        // A null array means no controls came back, and it is treated as nothing to report.
        if (controls == null) {
            return;
        }

        SortResponseControl src;
        VirtualListViewResponseControl vlv;

        for (int i = 0; i < controls.length; i++) {

            if (controls[i] instanceof SortResponseControl) {

                src = (SortResponseControl)controls[i];
                if (!src.isSorted()) {
                    // Server was unable to sort results; can't do much more
                    System.out.println(
                        "Sorted-Search did not complete successfully: " + "error (" + src.
                        getResultCode() + ") on attribute '" +
                        src.getAttributeID() + "'");

                    // A failed sort stops parsing by throwing the control's exception. Any later
                    // controls in the array are not examined, and main prints "Sorted-View
                    // failed".
                    throw src.getException();
                }
                // Search completed successfully
                System.out.println("Sorted-Search completed successfully");

            } else if (controls[i] instanceof
                       VirtualListViewResponseControl) {
                vlv = (VirtualListViewResponseControl)controls[i];
                int res;

                // A nonzero list-view result code is only printed, unlike a failed sort, so the
                // loop goes on to the next control.
                if ((res = vlv.getResultCode()) != 0) {
                    System.out.println(
                        "Sorted-View did not complete successfully: error " +
                        res);

                    System.out.println(vlv.getException());
                } else {
                    // Search completed successfully
                    System.out.println("Sorted-View completed successfully");

                }
                // The context ID is only checked for null and is never sent back in another
                // request.
                if (vlv.getContextID() != null) {
                    System.out.println("cookies are not null");
                }
                // These are the server's own figures, which may differ from the estimatedListSize
                // and targetOffset that were sent.
                System.out.println("list size is " + vlv.getListSize());
                System.out.println("target offset is " + vlv.getTargetOffset());

            } else {
                // Controls of any other type are reported only by their OID and criticality.
                if (controls[i].isCritical()) {
                    System.out.println(
                        "Received critical control: " + controls[i].getID());
                } else {
                    System.out.println(
                        "Received non-critical control: " +
                        controls[i].getID());
                }
            }
        }
    }
}
