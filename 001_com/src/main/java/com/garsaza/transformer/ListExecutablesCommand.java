package com.garsaza.transformer;

import java.io.File;

/**

Class: ListExecutablesCommand

@see Product
@see Host
@see NameServerCommand

*/

    public class ListExecutablesCommand extends NameServerCommand {

/**   The type of list to perfom */
private int m_list_type;

/**   Constants which select the type of list */
private final static int m_list_all   =0;
/**
 * m_list_type is sent over the stream as one of these integers, so both ends must use the same
 * values.
 */
private final static int m_list_by_host   =1;
private final static int m_list_by_product=2;

/**   The Product whose version to list */
private Product m_product=null;

/**   The host whose versions to list */
private Host    m_host   =null;

/**

Constructor used to perform a list all operation

Input : None
Output: None

*/
public ListExecutablesCommand () {
m_list_type=m_list_all;
}
/**

Constructor used to perform a list by host operation

Input : h - handle to Host object whose executables are to be listed
Output: None

@exception BadParameterException	if a parameter is bad
*/
public ListExecutablesCommand (Host h) throws BadParameterException {
   // A null host is refused here so the list-by-host mode is never built without a host.
   if (h == null) {
      throw new BadParameterException (
         "ErrorMessages",
         ErrorMessages.m_NULL_HOST_NAME);
   }
m_host=h;
m_list_type=m_list_by_host;
}

/**

Constructor used to perform a list by product operation

Input : p - handle to Product object whose versions are to be listed
Output: None

@exception BadParameterException	if a parameter is bad
*/
public ListExecutablesCommand (Product p) throws BadParameterException {
   // A null product is refused here so the list-by-product mode is never built without a product.
   if (p == null) {
      throw new BadParameterException (
         "ErrorMessages",
         ErrorMessages.m_NO_PRODUCT,
         new String [] {
            "ListExecutablesCommand",
            "init"});
   }
m_product=p;
m_list_type=m_list_by_product;
}

/**

Method: marshal

   Input:  TRS - handle to Transferable Stream buffer object
   Output: none

@exception Exception	if an error occurs
*/
public void marshal (TRCP trs) throws Exception {
   // Invoke the parent marshaling method
   super.marshal (trs);
   // Marshal this instances member variables
   trs.sendinteger (m_list_type);
   // Product and host are both always sent, and the one not used by the mode is null.
   trs.sendTransferable (m_product);
   trs.sendTransferable (m_host);
}

/**

Method: unmarshal

   Input:  TRS - Reference to Transferable Stream Buffer
   Output: none

*/
public void unmarshal (TRCP trs, File sharedTmpDir) throws Exception {
   // Invoke the parent unmarshaling method
   super.unmarshal (trs, sharedTmpDir);
   // unmarshal this instances member variables
   m_list_type=trs.receiveinteger ();
   // These reads must follow the same order as marshal: type, then product, then host.
   m_product=(Product)trs.receiveTransferable (sharedTmpDir);
   m_host   =(Host)trs.receiveTransferable (sharedTmpDir);
}

/**

Method: execute

   Input:  cs - CommonServices of the calling agent
   Output: ResultVector of Executable objects

*/
     public Transferable execute (CommonServices cs)
     throws TransformerException {
        // If m_list_type matches no case, this empty vector is returned instead of null.
        ResultVector result = new ResultVector ();

	switch (m_list_type) {
	case m_list_all:	// Do a list all host
        result = Executable.list(cs);
	break;
	case m_list_by_host:	// Do a list by host
        result = Executable.list(cs, m_host);
	break;
	case m_list_by_product:	// Do a list by product
        result = Executable.list(cs, m_product);
	break;
	}
	return result;
     }

     /**
      * Without CommonServices nothing can be listed, so this returns null.
      */
     public Transferable execute ()
     throws TransformerException {
      return null;
     }
  }
