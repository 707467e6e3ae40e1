/*
 * Holds an ordered list of keyword strings, adding entries case-insensitively so no two differ
 * only by case, while find, deleteKeyword and matchOR compare exactly. Lists can be matched
 * against another list, sent over TRCP as a count followed by the strings, and saved, loaded or
 * removed through KeywordStorage. The three storage helpers share one pattern. When no connection
 * is given they borrow a pooled one and return it in finally, and otherwise they reuse the
 * caller's connection and its auto-commit setting.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;

import java.io.File;
import java.sql.SQLException;
import java.util.Vector;

public class Keywords extends Persistent 
{
    private static com.prilenor.one.mgmt.logging.Log log =
	com.prilenor.one.mgmt.logging.Log.getLog
	    (SAConfig.REPOSITORY_SERVICE_PKG + "Keywords");
    /**
     * elementAt, addElement, removeAllElements and deleteKeyword lock on this object while
     * touching the list.
     */
    private  Vector  m_vector = new Vector();

    public Keywords()
    {
    }
    
    public Keywords(Identifier ObjectIdentifier)
    {
	super(ObjectIdentifier);
    }    
    
    protected Object clone()
    {
	// The copy clones the identifier when there is one and puts each keyword into a new String, so
	// adding to or removing from the clone's list leaves this one unchanged.
	Keywords kws = new Keywords();

	kws.setIdentifier((getIdentifier() == null) 
			  ? null
			  : (Identifier)getIdentifier().clone());

	for(int i = 0; i < size(); i++) {
	    kws.addElement(new String(elementAt(i)));
	}

	return kws;
    }

    public final int size() 
    {
	return m_vector.size();
    }

    public boolean isEmpty()
    {
	return m_vector.isEmpty();
    }

    public final synchronized String elementAt(int index)
    {
	return (String) m_vector.elementAt(index);
    }

    public final synchronized void removeAllElements()
    {
	m_vector.removeAllElements();
    }

    public final synchronized void addElement(String toadd)
    {
	String curr = null;
	// The linear scan uses equalsIgnoreCase, so adding "Red" when "red" is present does nothing
	// and the first spelling seen is kept.
	for(int i = 0; i < m_vector.size(); i++)	{
	    if(toadd.equalsIgnoreCase((String)m_vector.elementAt(i)))
		return;
	}
	m_vector.addElement(toadd);
    }

    public boolean find(String target)
    {
	// Lookup and removal use exact String equality, so find("RED") is false when only "red" is
	// stored.
	return m_vector.contains(target);
    }

    public synchronized boolean deleteKeyword(String target)
    {
	boolean removed = m_vector.removeElement(target);

	return removed;
    }

   boolean matchAND(Keywords allFound, boolean exactval)
    {
	if (allFound == null){
	    return false;
	}
	// Every keyword of this list must appear in allFound, so a longer list cannot match and is
	// rejected before any scan.
	if (this.size() > allFound.size()){
	    return false;
	}

	String current = null;
	String currentMatch = null;
	if(exactval)
	{
	    // find() is based on exact equality, not equality ignoring case
	    for (int i = 0; i < size(); i++)
	    {
		if(allFound.find(this.elementAt(i)) == false) {
		    return false;
		}
	    }
	    return true;
	}

	// On the case-insensitive path each keyword is compared with every entry of allFound; {"Red"}
	// matches {"red","blue"} here but not when exactval is true.
	current = null;
	currentMatch = null;
	boolean foundit = false;
	for (int i = 0; i < size(); i++)
	{
	    current = this.elementAt(i);
	    foundit = false;
	    for(int j = 0; j < allFound.size(); j++)
	    {
		currentMatch = allFound.elementAt(j);
		if(currentMatch.equalsIgnoreCase(current))
		{
		    foundit = true;
		    break;
		}
	    }
	    if(foundit == false)
	    {
		return foundit;
	    }
	}
	return true;
    }
    
    boolean matchOR(Keywords anyFound)
    {
	if (anyFound == null)
	{
	    return false;
	}

	// Returns true on the first keyword found in anyFound by exact equality; an empty list always
	// gives false.
	for (int i = 0; i < size(); i++)
	{
	    if (anyFound.find(this.elementAt(i)))
	    {
		return true;
	    }
	}
	return false;
    }

// Marshalling -----------------------------------------------------------------	
    public void marshal(TRCP trcp) throws Exception
    {
	super.marshal(trcp);
	if(m_vector == null){
	    trcp.sendInteger(null);
	    return;
	}
	    	    
	int sz = m_vector.size();
	trcp.sendinteger(sz);
	for (int i=0; i<sz; i++){
	    trcp.sendString((String)m_vector.elementAt(i));
	}
    }

    public void unmarshal(TRCP trcp, File tmpDir) throws Exception
    {
	super.unmarshal(trcp, tmpDir);
	// Received strings are appended directly, skipping addElement's duplicate check and keeping
	// any entries already in the list.
	int sz = trcp.receiveinteger();

	for (int i=0; i<sz; i++){
	    m_vector.addElement(trcp.receiveString());
	}
    }

// Storage helper methods ------------------------------------------------------
    void store(CommonServices CS, DBConnection con, Identifier folder_id)
	throws TransformerException
    {
	boolean localCon = false;
	boolean tran_con = true;

	try
	{
	    // With a caller's connection the transaction follows that connection's auto-commit flag,
	    // while a locally borrowed connection keeps the default of true.
	    if (con == null) {
	    	con = Persistent.getDBConnection(CS);
		localCon = true;
	    }
	    else
	    	tran_con = con.getAutoCommit();

	    new KeywordStorage(CS).modify(
		new DBTransaction(con, tran_con), 
		folder_id, 
		this);
	}
	catch(SQLException e) {
   	    Persistent.handleSQLError(con,e, "store",log);
	}
	finally
	{
	    if (localCon)
		Persistent.returnConnection(con);	    
	}
    }

    void populate(CommonServices CS, DBConnection con, Identifier folder_id)
	throws TransformerException
    {
	boolean localCon = false;
	boolean tran_con = true;

	try
	{
	    if (con == null) {
	    	con = Persistent.getDBConnection(CS);
		localCon = true;
	    }
	    else
	    	tran_con = con.getAutoCommit();

	    KeywordStorage dbkeywords = new KeywordStorage(CS);
	    // Handing this object to setKeywords makes the query's rows land in this list, which is
	    // why the value returned by get is not used.
	    dbkeywords.setKeywords(this);
	    dbkeywords.get(folder_id, new DBTransaction(con, tran_con));
	}
	catch(SQLException e) {
   	    Persistent.handleSQLError(con,e, "populate",log);
	}
	finally
	{
	    if (localCon)
		Persistent.returnConnection(con);	    
	}
    }

    void delete(CommonServices CS, DBConnection con, Identifier folder_id)
	throws TransformerException
    {
	boolean localCon = false;
	boolean tran_con = true;

	try
	{
	    if (con == null) {
	    	con = Persistent.getDBConnection(CS);
		localCon = true;
	    }
	    else
	    	tran_con = con.getAutoCommit();

	    new KeywordStorage(CS).delete(
		new DBTransaction(con,tran_con), 
		folder_id);
	}
	catch(SQLException e) {
   	    Persistent.handleSQLError(con,e, "delete",log);
	}
	finally
	{
	    if (localCon)
		Persistent.returnConnection(con);	    
	}
    }

    public void print(int level)
    {
	if (m_vector == null)
	{
	    return;
	}
	for (int i = 0; i < m_vector.size(); i++) 
	{
	    Transferable.printLine(level+1,
				   "Keyword[" + i + "]:",
				   (String)m_vector.elementAt(i));
	}
    }
}
