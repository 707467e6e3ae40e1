/*
 * Holds one match candidate: a container event (container and parent folder identifiers, event
 * code, class name, creation time) plus read, exception, rating, version, description and user
 * fields. It is filled either by MatchCandidateStorage from a database row or field by field
 * through the constructor and the package setters. It travels over TRCP through marshal and
 * unmarshal, which write and read the same fields in the same order after the superclass's own
 * fields.
 */
package com.garsaza.transformer.subscription;

import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;
import java.util.Date;

public class MatchCandidate extends Persistent {
    private boolean m_read;
    private Date m_creation_date;
    private Identifier m_cont_UUID;
    private Identifier m_parent_folder_UUID;
    private int m_event;
    private String m_classname;
    private String m_cont_name;
    private boolean m_has_exception;
    private int m_publisher_rating;
    private int m_cont_version_number;
    private String m_description;
    private String m_username;
    
    /**
     * Leaves every field null, false or zero; unmarshal then fills the object from a stream.
     */
    public MatchCandidate() {
        super();
    }
    
    /**
     * The three fields not taken here get fixed defaults: no exception, rating 0 and version -1.
     * Callers that know the real values set them afterwards, as the storage row reader does.
     */
    public MatchCandidate(Identifier cont_UUID, String cont_name, Identifier parent_folder_UUID, int event, String classname, Date creation_date, boolean read) {
        super();
        m_cont_UUID = cont_UUID;
        m_cont_name = cont_name;
        m_parent_folder_UUID = parent_folder_UUID;
        m_event = event;
        m_classname = classname;
        m_creation_date = creation_date;
        m_read = read;
        m_has_exception = false;
        m_publisher_rating = 0;
        m_cont_version_number = -1;
    }

    public boolean getRead() {
        return m_read;
    }

    public void setRead(boolean read) {
        m_read = read;
    }
    
    /**
     * Calls toString on the identifier, so the container identifier must already be set by the
     * full constructor, setContainerUUID or unmarshal; if it is null this throws
     * NullPointerException.
     */
    public String getContainerUUID() {
        return m_cont_UUID.toString();
    }
    
    public String getContainerName() {
        return m_cont_name;
    }
    
    /**
     * Same precondition for the parent folder identifier, which only the full constructor or
     * unmarshal sets.
     */
    public String getParentFolderUUID() {
        return m_parent_folder_UUID.toString();
    }
    
    public int getEvent() {
        return m_event;
    }
    
    public String getClassname() {
        return m_classname;
    }
    
    public Date getCreationDate() {
        return m_creation_date;
    }
    
    public boolean getHasException() {
        return m_has_exception;
    }
    
    public int getPublisherRating() {
        return m_publisher_rating;
    }
    
    /**
     * Stays -1 when the constructor default was never replaced.
     */
    public int getContainerVersionNumber() {
        return m_cont_version_number;
    }
    
    /**
     * Package-level setters let storage code in this package fill fields that the public
     * constructor does not take.
     */
    void setContainerUUID(Identifier cont_UUID) {
        m_cont_UUID = cont_UUID;
    }
    
    void setHasException(boolean has_exception) {
        m_has_exception = has_exception;
    }
    
    void setPublisherRating(int publisher_rating) {
        m_publisher_rating = publisher_rating;
    }
    
    void setContainerVersionNumber(int cont_version_number) {
        m_cont_version_number = cont_version_number;
    }
    
    String getDescription() {
        return m_description;
    }
    
    void setDescription(String desc) {
        m_description = desc;
    }

    public String getUsername() {
        return m_username;
    }
    
    public void setUsername(String username) {
        m_username = username;
    }
    
    /**
     * The field order here is the wire format. unmarshal reads the same sequence, so adding,
     * removing or reordering a field needs the matching change there. The read flag is sent as a
     * Boolean object while the exception flag is sent as a primitive boolean, and unmarshal uses
     * the matching receive call for each.
     */
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        trcp.sendBoolean(new Boolean(m_read));
        trcp.sendTransferable(m_cont_UUID);
        trcp.sendString(m_cont_name);
        trcp.sendTransferable(m_parent_folder_UUID);
        trcp.sendinteger(m_event);
        trcp.sendString(m_classname);
        trcp.sendDate(m_creation_date);
        trcp.sendboolean(m_has_exception);
        trcp.sendinteger(m_publisher_rating);
        trcp.sendinteger(m_cont_version_number);
        trcp.sendString(m_description);
        trcp.sendString(m_username);
    }

    /**
     * Reads the fields back in exactly marshal's order, after the superclass has consumed its part
     * of the stream; tmpdir is passed on to receiveTransferable for the two identifiers.
     */
    public void unmarshal(TRCP trcp, File tmpdir) throws Exception {
        super.unmarshal(trcp, tmpdir);
        m_read = trcp.receiveBoolean().booleanValue();
        m_cont_UUID = (Identifier) trcp.receiveTransferable(tmpdir);
        m_cont_name = trcp.receiveString();
        m_parent_folder_UUID = (Identifier)trcp.receiveTransferable(tmpdir);
        m_event = trcp.receiveinteger();
        m_classname = trcp.receiveString();
        m_creation_date = trcp.receiveDate();
        m_has_exception = trcp.receiveboolean();
        m_publisher_rating = trcp.receiveinteger();
        m_cont_version_number = trcp.receiveinteger();
        m_description = trcp.receiveString();
        m_username = trcp.receiveString();
    }

    /**
     * Prints the superclass part first, then each field of this class at the same level.
     */
    public void print(int level) {
        super.print(level);
        Transferable.printTransferable(level,m_cont_UUID,"m_cont_uuid");
        Transferable.printLine(level, "Container Name: ", m_cont_name);
        Transferable.printTransferable(level,m_parent_folder_UUID,"m_parent_folder_UUID");
        printObject(level,"Event: " ,new Integer(m_event));
        Transferable.printLine(level, "Classname: ", m_classname);
        Transferable.printLine(level, "Description: ", m_description);
        Transferable.printLine(level, "Username: ", m_username);
        printObject(level,"Read Flag: " ,new Boolean(m_read));
        printDate(level,"Creation Date: " ,m_creation_date);
        printObject(level,"Has Exception: " ,new Boolean(m_has_exception));
        printObject(level,"Publisher Rating: " ,new Integer(m_publisher_rating));
        printObject(level,"Container Version Number: " ,new Integer(m_cont_version_number));
    }
    
}
