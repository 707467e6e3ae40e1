package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

/**
 * Container base class.
 * 
 */

public abstract class Container extends Persistent {
    /**
     * The fields below are sent over the wire by marshal and read back by unmarshal in a fixed
     * order; a new field must be added to both methods in the same position.
     */
    private String m_name;
    private String m_description;
    private Date m_date_created;
    private Group m_group;
    /**
     * Group as of the last refresh, populate or unmarshal; setGroup leaves it alone, so groupDirty
     * can tell whether the group has changed since then.
     */
    private Group m_old_group;
    private Date m_expiration_date;
    private String m_classname;

    /**
     * Leaves every field null; populate, parseContainerResult or unmarshal fill them later.
     */
    Container() {
    }// Container

    /**
     * The constructor. You can have a null description and a null or empty name.
     * 
     * @param p_parent_folder
     *            The identifier passed on to the Persistent constructor
     * @param p_name
     *            The name of this new container
     * @param p_description
     *            The description of this new container
     * @param p_group
     *            The group attached to this new container
     * @param p_date_created
     *            The creation date of this container
     * @param p_expiration_date
     *            The date when this container will expire
     * @exception InvalidNameException
     */
    Container(Identifier p_parent_folder,
              String p_name,
              String p_description,
              Group p_group,
              Date p_date_created,
              Date p_expiration_date)throws InvalidNameException {
        super(p_parent_folder);
        // This overload does not check the name, so a null or empty name is accepted here, as the
        // doc above says.
        refresh(p_parent_folder, p_name, p_description, p_group, p_date_created, p_expiration_date);
    }// Container constructor

    /**
     * Same as the other refresh but with no null check on the name; the identifier is not used
     * here because the constructor has already passed it to Persistent.
     */
    void refresh
      (Identifier p_parent_folder,
       String p_name,
       String p_description,
       Group p_group,
       Date p_date_created,
       Date p_expiration_date) {
        m_name = p_name;
        m_description = p_description;
        m_group = p_group;
        // Old group is reset to the new group, so groupDirty is false straight after a refresh.
        m_old_group = m_group;
        m_expiration_date = p_expiration_date;
        m_date_created = p_date_created;
        // Records the runtime subclass name, so it names the concrete type rather than Container.
        m_classname = this.getClass().getName();
    }// refresh

    /**
     * The constructor. You can have a null description; the name must not be null.
     * 
     * @param p_name
     *            The name of this new container
     * @param p_description
     *            The description of this new container
     * @param p_group
     *            The group attached to this new container
     * @param p_date_created
     *            The creation date of this container
     * @param p_expiration_date
     *            The date when this container will expire
     * @exception InvalidNameException
     */

    Container(String p_name,
             String p_description,
             Group p_group,
             Date p_date_created,
             Date p_expiration_date) throws InvalidNameException {
        // No parent folder identifier is passed to Persistent.
        super(null);
        refresh(p_name, p_description, p_group, p_date_created, p_expiration_date);
    }// Container constructor

    /**
     * Refresh the properties of a Container object
     *
     * @param p_name
     *            The name of this new container
     * @param p_description
     *            The description of this new container
     * @param p_group
     *            The group attached to this new container
     * @param p_date_created
     *            The creation date of this container
     * @param p_expiration_date
     *            The date when this container will expire
     * @exception InvalidNameException
     */
    void refresh
      (String p_name,
       String p_description,
       Group p_group,
       Date p_date_created,
       Date p_expiration_date)throws InvalidNameException {

           // Only null is rejected; an empty name passes, and validName is not applied.
           if (p_name == null) {
               throw new InvalidNameException("ErrorMessages",
               ErrorMessages.m_GENERIC_NULL, new Object[] {"Container", "name"});
           }

           m_name = p_name;
           m_description = p_description;
           m_group = p_group;
           m_old_group = m_group;
           m_expiration_date = p_expiration_date;
           m_date_created = p_date_created;
           m_classname = this.getClass().getName();
    }// refresh

    /**
     * Returns false if any character is an ISO control character or '/', for example "a/b" or
     * "a\tb"; an empty name returns true. p_name must not be null. '/' is also the separator
     * ContainerCache.getRelativePath puts between names.
     */
    boolean validName(String p_name) {
        // check for illegal character for a container name
        char[] l_chars = p_name.toCharArray();

        for (int i = 0; i < l_chars.length; i++) {
            char l_char = l_chars[i];
            if (Character.isISOControl(l_char) || l_char == '/')
                return false;
        }// For
        return true;
    }// validName

    /**
     * This function returns the identifier used internally by the Transformer
     * to uniquely identify the container. This identifier never changes with
     * the state of the object.
     *
     * @return    The identifier of the container.
     */
    public Identifier getIdentifier() {
       return super.getIdentifier();
    }// getIdentifier

    /**
     * Sets the name of this container.
     * 
     * @param p_name
     *            The container name
     * @exception InvalidNameException
     */
    public void setName(String p_name) throws InvalidNameException {
        // As in refresh, only null is rejected; validName is not called here.
        if (p_name == null) {
            throw new InvalidNameException("ErrorMessages",
            ErrorMessages.m_GENERIC_NULL, new Object[] {"Container", "name"});
        }

        m_name = p_name;
    }// SetName

    /**
     * Sets the description to this container.
     * 
     * @param p_description
     *            The container description
     */
    public void setDescription(String p_description) {
        m_description = p_description;
    }// SetDescription

    /**
     * Sets the group attached to this container.
     * 
     * @param p_group
     *            The group attached to this container
     */
    public void setGroup(Group p_group) {
        // m_old_group is left unchanged so that groupDirty reports the change.
        m_group = p_group;
    }// setGroup

    /**
     * Sets the expiration date to this container.
     * 
     * @param p_expiration_date
     *            The date when this container expires
     */
    public void setExpiration(Date p_expiration_date) {
        m_expiration_date = p_expiration_date;
    }// setExpiration

    /**
     *
     * @return The name of this container
     */
    public String getName() {
        return m_name;
    }

    /**
     *
     * @return The description of this container
     */
    public String getDescription() {
        return m_description;
    }

    /**
     *
     * @return The group attached to this container
     */
    public Group getGroup() {
        return m_group;
    }

    /**
     *
     * @return The expiration date of this container
     */
    public Date getExpiration() {
        return m_expiration_date;
    }
    
    /**
     *
     * @return The creation date of this container
     */
    public Date getDateCreated() {
		return m_date_created;
	}
    
    /**
     * Sets the date created for this container
     * @param p_date_created
     */
	public void setDateCreated(Date p_date_created) {
		m_date_created = p_date_created;
	}

    String getClassname() {
        return m_classname;
    }

    void setClassname(String p_classname) {
        m_classname = p_classname;
    }

    /**
     * True when the group differs from the one recorded at the last refresh, populate or
     * unmarshal. m_group must not be null here.
     */
    boolean groupDirty() {
        return !(m_group.equals(m_old_group));
    }

    Group getOldGroup() {
        return m_old_group;
    }
    /**
     *
     * @param p_trcp
     *            The TRCP object to use
     *            <p>
     *            This function marshals the container object to send it over
     *            to the requesting server.
     * @exception Exception
     */
    public void marshal(TRCP p_trcp) throws Exception {
       // The order of the writes is the wire format and must match the reads in unmarshal exactly:
       // Persistent fields, name, description, creation date, group name, old group name,
       // expiration date, class name.
       super.marshal(p_trcp);
       p_trcp.sendString(m_name);
       p_trcp.sendString(m_description);
       p_trcp.sendDate(m_date_created);

       // Groups travel by name only; null is sent as a null string so the receiver can restore
       // null.
       if (m_group == null)
           p_trcp.sendString(null);
       else {
       	   p_trcp.sendString(m_group.getName());
       }
       
       if (m_old_group == null)
           p_trcp.sendString(null);
       else {
       	   p_trcp.sendString(m_old_group.getName());
       }

       p_trcp.sendDate(m_expiration_date);
       p_trcp.sendString(m_classname);
    }// marshal

    /**
     *
     * @param p_trcp    The TRCP object to use
     * @param p_file    The file to store the data
     * @exception Exception
     *                <p>
     *                This function is used to unmarshall a container passed
     *                to the current server from another server.
     */
    public void unmarshal(TRCP p_trcp, File p_file) throws Exception {
        super.unmarshal(p_trcp, p_file);
        m_name = p_trcp.receiveString();
        m_description = p_trcp.receiveString();
        m_date_created = p_trcp.receiveDate();

    	// The group is rebuilt from its name alone, so no other Group state is carried across.
    	String l_group_name = p_trcp.receiveString();
    	if (l_group_name == null)
            m_group = null;
        else {
        	m_group = new Group(l_group_name);
        }
        
    	// The second string is the old group, so the dirty state of the group survives the
    	// transfer.
    	l_group_name = p_trcp.receiveString();
    	if (l_group_name == null)
            m_old_group = null;
        else {
        	m_old_group = new Group(l_group_name);
        }
        
        m_expiration_date = p_trcp.receiveDate();
        m_classname = p_trcp.receiveString();
    }// unmarshal

    /**
     * Loads fields and the identifier from a query row. The group comes from the caller, and the
     * old group is set equal to it so the container starts out not dirty.
     */
    void populate(ContainerQueryResult l_current_result, Group p_group) {
        m_name = l_current_result.getName();
        m_description = l_current_result.getDescription();
        m_date_created = l_current_result.getCreationDate();
        m_classname = l_current_result.getClassname();
        m_group = p_group;
        m_old_group = m_group;
        m_expiration_date = l_current_result.getExpirationDate();
        this.setIdentifier(l_current_result.getObjectID());
    }

    void parseContainerResult(CommonServices p_common_services,
                              DBConnection p_connection,
                              ContainerQueryResult p_result) throws TransformerException {
            m_name = p_result.getName();
            m_description = p_result.getDescription();
            m_date_created = p_result.getCreationDate();
            m_classname = p_result.getClassname();
            // When the row has no group name, m_group and m_old_group keep their previous values.
            // The identifier is not set here, and the connection and services are not used.
            if(p_result.getGroupName() != null) {
            	m_group = new Group(p_result.getGroupName());
            	m_old_group = m_group;
            }
            m_expiration_date = p_result.getExpirationDate();
        }

    /**
     * Does nothing in this class.
     */
    void store(CommonServices p_common_services,
               DBConnection p_connection) throws TransformerException {}

    /**
     * For debugging
     * @param p_indent
     */
    public void print(int p_indent) {
        super.print(p_indent);
        Transferable.printLine(p_indent, "Name:", m_name);
        Transferable.printLine(p_indent, "Description:", m_description);
        printDate(p_indent, "Date created:", m_date_created);
        printDate(p_indent, "Expiration date:", m_expiration_date);
        Transferable.printTransferable(p_indent + 1, m_group, "m_group");
        Transferable.printTransferable(p_indent + 1, m_old_group, "m_old_group");
    }// print

}// Container
