/*
 * Represents an OCE data container that, on top of the DataContainer fields, holds default
 * database credentials and an optional meta OCE identifier with its own credentials and a use-this
 * flag. The full constructor forces the container type and classname to the OCE type. The create,
 * update, delete and populate calls each build a fresh OCEStorage and delegate to it. marshal and
 * unmarshal move the extra fields in one fixed order after the superclass data, sending both
 * passwords through the encrypted string calls, and print masks the passwords.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.utils.ContainerUtil;

import java.io.File;
import java.util.Date;

/**
 * This object encapsulates information about all versions of a single logical
 * data container
 */

public class OCE extends DataContainer {
    private String m_dbUser;
    private String m_dbPass;
    /**
     * May be null; marshal sends null for it and unmarshal restores null.
     */
    private Identifier m_metaOceId;
    private boolean m_metaOceUseThis;
    private String m_metaOceDbUser;
    private String m_metaOceDbPass;


    // user attributes used

    public static String SYS_PROMPT_USER = "SYS_PROMPT_USER";
    

    public OCE() {
        super();
    }

    OCE(Identifier oid, String name, String description, Group group,
            Date dateCreated, Date lastModifiedDate, Date expiration,
            String owner, MetaType metaType,Keywords keywords,
            Identifier parentFolder, boolean browsable,
            boolean autoDelete, boolean cascadeDelete,
            String dbuser, String dbpass,
            Identifier metaoce_id, boolean metaoce_usethis,
            String metaoce_dbuser, String metaoce_dbpass)
            throws InvalidNameException, BadParameterException {

            super(oid, name, description, group, dateCreated, lastModifiedDate,
                  expiration, owner, metaType, keywords, parentFolder,
                  browsable, autoDelete, cascadeDelete);
            // Overrides whatever type the superclass set, so a container built this way is always
            // persisted and shipped as an OCE.
            setContainerType(ContainerType.getOCEType());
	    setClassname(ContainerType.getOCEType().getClassname());
            m_dbUser = dbuser;
            m_dbPass = dbpass;
            m_metaOceId = metaoce_id;
            m_metaOceUseThis = metaoce_usethis;
            m_metaOceDbUser = metaoce_dbuser;
            m_metaOceDbPass = metaoce_dbpass;
    }

    public void setDefaultDBUsername(String dbuser) {
        m_dbUser = dbuser;
    }
    public String getDefaultDBUsername() {
        return m_dbUser;
    }
    public void setDefaultDBPassword(String dbpw) {
        m_dbPass = dbpw;
    }
    public String getDefaultDBPassword() {
        return m_dbPass;
    }
    public Identifier getMetaOCE() {
        return m_metaOceId;
    }
    /**
     * Takes the identifier as text and wraps it in a new Identifier, while getMetaOCE hands back
     * the Identifier itself.
     */
    public void setMetaOCE(String metaoce_id) {
        m_metaOceId = new Identifier(metaoce_id);
    }
    public void setMetaOceDBUsername(String dbuser) {
        m_metaOceDbUser = dbuser;
    }
    public String getMetaOceDBUsername() {
        return m_metaOceDbUser;
    }
    public void setMetaOceDBPassword(String dbpw) {
        m_metaOceDbPass = dbpw;
    }
    public String getMetaOceDBPassword() {
        return m_metaOceDbPass;
    }

    /**
     * Reads the SYS_PROMPT_USER user attribute, and a missing attribute gives false.
     * Boolean.valueOf yields true only for the text true in any letter case, so a value such as
     * yes also gives false.
     */
    public boolean isPromptUser() {
	UserAttribute ua = getUserAttribute();
	Attribute a = ua.findAttribute("SYS_PROMPT_USER");
	if (a != null)
	    return (Boolean.valueOf(a.getValue())).booleanValue();
	return false;
    }

    /**
     * @param prompt If boolean prompts set to <code>true</code>
     *	<code>false</code> otherwise.
     */
    public void setPromptUser(boolean prompt) {
	// Stores the flag as a user attribute under the same key that isPromptUser reads.
	ContainerUtil.setUserBooleanAttribute(this, "SYS_PROMPT_USER", prompt);
    }

    /**
     * Same lookup as isPromptUser, but on the ALLOW_SSO attribute, which setSSOAllowed writes.
     */
    public boolean isSSOAllowed() {
	UserAttribute ua = getUserAttribute();
	Attribute a = ua.findAttribute("ALLOW_SSO");
	if (a != null)
	    return (Boolean.valueOf(a.getValue())).booleanValue();
	return false;
    }

    /**
     * Sets the attribute for the OCE whereby it is allowed for the
     * user to execute this OCE through SSO.
     * @param allow Indicating whether SSO is allowed for this OCE
     */
    public void setSSOAllowed(boolean allow) {
	ContainerUtil.setUserBooleanAttribute(this,
		"ALLOW_SSO", allow);
    }

    public void setMetaOceUseThis(boolean flag) {
        m_metaOceUseThis = flag;
    }
    public boolean getMetaOceUseThis() {
        return m_metaOceUseThis;
    }


    /**
     * create and update return this same object after OCEStorage writes it. Each call opens its
     * own transaction inside OCEStorage.
     */
    ControlledContainer create(CommonServices cs) throws TransformerException {
      OCEStorage oceStore = new OCEStorage(cs);
      oceStore.create(this);
      return this;
    }

    ControlledContainer update(CommonServices cs) throws TransformerException {
      OCEStorage oceStore = new OCEStorage(cs);
      oceStore.modify(this);
      return this;
    }


    void delete(CommonServices cs) throws TransformerException {
      OCEStorage oceStore = new OCEStorage(cs);
      oceStore.delete(this);
    }


    /**
     * Does not fill this object. It returns a separate OCE built by OCEStorage for the given id
     * and version, so callers must use the returned value.
     */
    ControlledContainer populate(CommonServices cs, String id,
				 int version)
            throws TransformerException {
        OCEStorage m_container_storage = new OCEStorage(cs);
        return (OCE)m_container_storage.get(id, version);
    }

    /**
     * Sets the initial version of DataContainer
     *
     * @param cs A handle to CommonServices
     * @param scid The service agent container ID.
     * @param rating The publisher rating.
     * @param client_filename The client-side filename.
     * @param data The data to store.
     * @exception TransformerException
     */
    public void setInitialVersion(CommonServices cs, String scid,
				  int rating,
				  String client_filename, byte[] data)
	throws TransformerException {
        // The version number is always 1, and its label is scid, or 1 when scid is null; for
        // example, scid null gives Version(1, "1").
        Version ver;
        if(scid == null) {
            ver = new Version(1,"1");
        }
        else {
            ver = new Version(1,scid);
        }

        // Dates and file system URL start null and the size comes from the array, so a 10 byte
        // array records size 10. A null array throws NullPointerException here.
        OCEVersion ocever =
	    new OCEVersion(ver,
			   null,
			   null,
			   null,
			   rating,
			   client_filename,
			   (long)data.length,
                           false,
			   null);

        ocever.setData(data);
        ocever.setVersionable(this);
        // setVersionable links the version back to this OCE before it is added, so the version
        // knows its owner.
        addContainerVersion(ocever);
    }

    /**
     * Sets the initial version of DataContainer, ie. filename
     *
     * @param cs A handle to CommonServices
     * @param scid The service agent container ID.
     * @param rating The publisher rating.
     * @param client_filename The client-side filename.
     * @param data_file The file holding the data to store.
     * @exception TransformerException
     */
    public void setInitialVersion(CommonServices cs, String scid,
				  int rating,
				  String client_filename, File data_file)
	throws TransformerException {
        Version ver;
        if(scid == null) {
            ver = new Version(1,"1");
        }
        else {
            ver = new Version(1,scid);
        }

        OCEVersion ocever =
	    new OCEVersion(ver,
			   null,
			   null,
			   null,
			   rating,
			   client_filename,
			   data_file.length(),
                           false,
			   null);

        ocever.setData(data_file);
        // Unlike the byte array form, this marks the file as allowed to be renamed. The size is
        // read from the file length at this moment.
        ocever.setOkToRename(true);
        ocever.setVersionable(this);
        addContainerVersion(ocever);
    }

  /**
   * Marshal the contents of this OCE over the network equipment.
   * <p>
   * @param trcp
   * @exception java.lang.Exception
   */
  public void marshal (TRCP trcp)
    throws java.lang.Exception
  {
    // Field order here must match unmarshal exactly: superclass data, user, encrypted password,
    // meta OCE id as text or null, use-this flag, meta user, then encrypted meta password.
    super.marshal(trcp);
    trcp.sendString(m_dbUser);
    trcp.sendEncryptedString(m_dbPass);
    if (m_metaOceId == null)
      trcp.sendString(null);
    else
      trcp.sendString(m_metaOceId.toString());
    trcp.sendboolean(m_metaOceUseThis);
    trcp.sendString(m_metaOceDbUser);
    trcp.sendEncryptedString(m_metaOceDbPass);
  }


  /**
   * Un-Marshal the contents of this OCE over the network equipment.
   * <p>
   * @param trcp
   * @param tmpdir
   * @exception java.lang.Exception
   */
  public void unmarshal (TRCP trcp, File tmpdir)
    throws java.lang.Exception
  {
    super.unmarshal(trcp, tmpdir);
    m_dbUser = trcp.receiveString();
    m_dbPass = trcp.receiveEncryptedString();
    // A null string stands for an absent meta OCE identifier, mirroring marshal.
    String s = trcp.receiveString();
    if (s == null)
      m_metaOceId = (Identifier)null;
    else
      m_metaOceId = new Identifier(s);
    m_metaOceUseThis = trcp.receiveboolean();
    m_metaOceDbUser = trcp.receiveString();
    m_metaOceDbPass = trcp.receiveEncryptedString();
  }


  public void print(int level)
  {
    super.print(level);

    Transferable.printLine(level,"m_dbUser:",m_dbUser);
    // Passwords are printed only as null or a fixed mask, never in clear.
    Transferable.printLine(level,"m_dbPass:",
                           m_dbPass == null ? "null" : "********");
    Transferable.printTransferable(level+1,m_metaOceId,"m_metaOceId");
    Transferable.printLine(level,"m_metaOceUseThis:",m_metaOceUseThis + "");
    Transferable.printLine(level,"m_metaOceDbUser:",m_metaOceDbUser);
    Transferable.printLine(level,"m_metaOceDbPass:",
                           m_metaOceDbPass == null ? "null" : "********");
  }
}
