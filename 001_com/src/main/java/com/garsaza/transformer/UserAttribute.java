/*
 * Holds a list of named attributes in one of two modes. With no PropertyManager the attributes sit
 * in a Vector; otherwise the list operations go to the manager's properties. Each method branches
 * on m_manager, so the constructor fixes the mode. In manager mode, each lookup wraps a
 * ScalarProperty in a new Attribute. Marshalling sends only the Vector. populate, store and delete
 * hand this object to UserAttributeStorage over the caller's connection.
 */
package com.garsaza.transformer;

import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.component.property.ScalarProperty;
import com.garsaza.transformer.storage.DBTransaction;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class UserAttribute extends Transferable {
	private static com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG +"UserAttribute");

	private Vector m_vector = new Vector();
	private PropertyManager m_manager = null;
	/**
	 * Snapshot of the manager's properties that elementAt uses so an index-based loop sees a fixed
	 * order; null means a new snapshot is taken.
	 */
	private ArrayList m_keyList = null;

	// Construct an empty UserAttribute object
	public UserAttribute() {}
	public UserAttribute(PropertyManager manager){
		m_manager = manager;
	}

	/**
	 * The copy is built with the no-argument constructor, so it is vector-backed even when this
	 * object uses a manager. Each attribute is cloned in turn.
	 */
	protected Object clone() {
		UserAttribute av = new UserAttribute();

		int count = size();
		Attribute s = null;
		for (int i=0; i < count; i++) {
			s = elementAt(i);
			av.addElement((Attribute)s.clone());
		}
		return av;
	}

	public void addElement(Attribute attr){
		if(m_manager == null)
			m_vector.addElement(attr);
		else{
			try{
				// A null value is stored as an empty string. An attribute that carries its own
				// Property is stored as that Property instead. Errors are logged, not thrown.
				String val = attr.getValue() == null ? "" : attr.getValue();
				if(attr.getProperty() != null){
					m_manager.setProperty(attr.getProperty());
				}else{
					m_manager.setProperty(attr.getName(),val);
				}
			}catch(Exception  e){
				log.warn("Errors setting UserAttribute to the PropertyManager.",e);
			}
		}
	}

	public Attribute elementAt(int i){
		if(m_manager != null){
			HashMap hm =m_manager.getProperties();

			// Takes a new snapshot when none exists or the property count has changed, for example
			// after an add.
			if(m_keyList == null || m_keyList.size() != hm.size())
				m_keyList = new ArrayList(hm.values());

			Attribute tmp = findAttribute(((Property)m_keyList.get(i)).getName());
			// Reading the last index drops the snapshot, so the next loop starts from the
			// manager's current properties.
			if( i == m_keyList.size()-1) m_keyList = null;
			return tmp;
		}else{
			return (Attribute)m_vector.elementAt(i);
		}
	}

	public boolean isEmpty(){
		if(m_manager != null){
			return m_manager.getProperties().size() == 0;
		}else{
			return m_vector.isEmpty();
		}
	}

	public boolean hasSecurityTags(){
		if(m_manager != null){
			Iterator itr = m_manager.getProperties().values().iterator();
			while(itr.hasNext()){
				Property prop = (Property)itr.next();
				// Only scalar properties count as tags, and a tag is any name starting with the
				// user or group prefix defined in User.
				if(prop instanceof ScalarProperty){
					if(prop.getName().startsWith(User.secUserText)==true ||
							prop.getName().startsWith(User.secGroupText)==true)
						return(true);
				}
			}
		}else{
			Attribute hold = null;
			String name = null;
			for(int i = 0,cnt=this.size();i<cnt;++i) {
				hold = elementAt(i);
				name = hold.getName();
				if(name.startsWith(User.secUserText) ||
						name.startsWith(User.secGroupText))
					return(true);
			}
		}
		return false;
	}

	public synchronized Attribute findAttribute(String name) {
		if(m_manager == null){
			for (int i=0, cnt=this.size(); i < cnt; i++) {
				Attribute s = elementAt(i);
				if (s.getName().equals(name))
					return s;
			}
		}else{
			Property prop = m_manager.getProperty(name);
			// A property that is absent or not scalar yields null.
			if(prop instanceof ScalarProperty){
				return new Attribute((ScalarProperty)prop);
			}
		}
		return(null);
	}

	public void removeAllElements(){
		if(m_manager != null){
			Iterator itr = m_manager.getProperties().values().iterator();
			while(itr.hasNext()){
				m_manager.removeProperty((Property)itr.next());
			}
		}else{
			m_vector.removeAllElements();
		}
	}

	public synchronized void removeAttribute(Attribute attr) {
		if(m_manager != null)
			m_manager.removeProperties(attr.getName());
		else
			m_vector.removeElement(attr);
	}

	public int size(){
		if(m_manager != null)
			return m_manager.getProperties().size();
		else
			return m_vector.size();
	}

	/**
	 * @return an enumeration of the attributes.
	 */

	public Enumeration elements() {
		// Manager mode builds a fresh Vector of wrapped scalar properties. Vector mode enumerates
		// a shallow copy, so later adds or removes do not change the enumeration.
		if(m_manager != null){
			Iterator itr = m_manager.getProperties().values().iterator();
			Vector tmp = new Vector();
			while(itr.hasNext()){
				Property prop = (Property)itr.next();
				if(prop != null && prop instanceof ScalarProperty)
					tmp.add(findAttribute(((ScalarProperty)prop).getName()));
			}
			return tmp.elements();
		}else{
			return((Vector) m_vector.clone()).elements();
		}
	}

	public PropertyManager getPropertyManager(){
		return m_manager;
	}

	/**
	 * Only m_vector is written after the superclass fields, and unmarshal must read back the same
	 * single vector in that order.
	 */
	public void marshal(TRCP out) throws Exception {
		super.marshal(out);
		out.sendVector(m_vector);
	}

	public void unmarshal(TRCP in, File att_source) throws Exception {
		super.unmarshal(in, att_source);
		m_vector = in.receiveVector(att_source);
	}

	/**
	 * Reads the attributes from the database into this UserAttribute.
	 *
	 * @param control 	- The common services.
	 * @param con 		- The current database connection.
	 * @param id 		- The identifier whose attributes are loaded.
	 *
	 * @exception TransformerException if there is no connection or the read fails.
    */
	void populate(CommonServices control, 
			DBConnection con, 
			Identifier id
	) throws TransformerException {
		// A null connection fails at once, before any storage object is created.
		if (con == null) {
			throw new DBConnectionException("ErrorMessages", ErrorMessages.m_NO_DBCONNECTION, new Object[0]);
		}
		try {
			UserAttributeStorage storage = new UserAttributeStorage(control);
			storage.setUserAttribute(this);
			// The transaction keeps the connection's current auto-commit setting, and SQL errors
			// go to Persistent.handleSQLError.
			storage.get(id, new DBTransaction(con, con.getAutoCommit()));

		} catch (SQLException e) {
			Persistent.handleSQLError(con, e, "populate", log);
		}
	} //populate

	/**
	 * Writes the attributes of this UserAttribute to the database.
	 *
	 * @param control 	- The common services.
	 * @param con 		- The current database connection.
	 * @param id 		- The identifier the attributes belong to.
	 *
	 * @exception TransformerException if the write fails.
    */
	void store(CommonServices control, 
			DBConnection con, 
			Identifier id
	) throws TransformerException {
		try {
			UserAttributeStorage storage = new UserAttributeStorage(control);
			// Writes through the same storage class as populate, passing this object as the source
			// of the attributes.
			storage.modify(new DBTransaction(con, con.getAutoCommit()), id, this);

		} catch (SQLException e) {
			Persistent.handleSQLError(con, e, "store", log);
		}
	} //store

	/**
	 * Deletes the attributes of the given identifier from the database.
	 *
	 * @param control 	- The common services.
	 * @param con 	- The current database connection.
	 * @param id 	- The identifier the attributes belong to.
	 *
	 * @exception TransformerException if the delete fails.
	*/
	void delete(CommonServices control, 
				DBConnection con, 
				Identifier id
	) throws TransformerException {
		try {
			UserAttributeStorage storage = new UserAttributeStorage(control);
			storage.delete( new DBTransaction(con, con.getAutoCommit()), id);

		} catch (SQLException e) {
			Persistent.handleSQLError(con, e, "delete", log);
		}
	} //delete

	public void print(int ind) {
		super.print(ind);
		printVector(ind+1,m_vector,"m_vector");
	}

}
