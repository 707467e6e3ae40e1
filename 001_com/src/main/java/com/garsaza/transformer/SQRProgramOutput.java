/*
 * Holds the stored output record of an SQR program: its parent program version, keywords, a list
 * of SPF collections, a list of data-container identifiers, a publisher rating, a secure-mode flag
 * and exception state, on top of the ControlledContainer base. marshal and unmarshal carry these
 * fields over TRCP, and unmarshal must read them in exactly the order marshal writes them.
 * Loading, saving and removal are handed to a fresh SQRProgramOutputStorage built from the given
 * CommonServices. Ratings pass through PublisherRating.isValid before they are kept.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;
import java.util.Vector;

/**
    This class represents a container for data that the user can access.
*/
public class SQRProgramOutput extends ControlledContainer implements Publishable, SecureComponent, Exceptionable {
    
    /**
     * Parent program version, returned by getParentVersion; the no-argument constructor leaves it
     * null.
     */
    private CVersion m_sqrpgm_version;
    
    /**
     * SPF collections for this output, stored as the caller's own Vector rather than a copy.
     */
    private Vector m_spf_collections;
    
    /**
     * Data-container entries, typed as Identifier by the getter's doc; every constructor starts it
     * as a new empty Vector.
     */
    private Vector m_data_containers; //Identifier
    
    private Keywords m_keywords;
    
    /**
     * Publisher rating; it stays 0 until setPublisherRating or unmarshal assigns it.
     */
    private   int              m_rating;
    private   boolean          m_isSecure;
    // ExceptionManagement - store the Exceptions on this Object
    private boolean m_has_exception;
    /**
     * Null until setExceptions or unmarshal assigns it; m_has_exception is kept separately and is
     * not derived from this field.
     */
    private ExceptionInfoVector m_exceptions;

    /** Constructor. */
    SQRProgramOutput() {
        // Compose this
        m_data_containers = new Vector();
        // m_keywords and m_sqrpgm_version are not set here, so they stay null until unmarshal
        // fills them.
        m_spf_collections = new Vector();
        m_isSecure = false;
        m_has_exception = false;
        m_exceptions = null;
    }

    /**
     * Passes null as the base class's ninth argument and always fixes the container type to the
     * SQR program output type.
     */
    SQRProgramOutput(Identifier id, String name, String label, Group group,
                 Date creation_date, Date modification_date, Date effective_date,
                 String description, Identifier vendor_id, CVersion sqrprogram_version,
                 Keywords keywords, Vector v_spf_collections, boolean public_flag,
                 boolean read_only, boolean enabled) throws InvalidNameException {
        super(id, name, label, group, creation_date, modification_date,
              effective_date, description, null,
              vendor_id, public_flag, read_only, enabled, ContainerType.getSQRProgramOutputType());

        // Compose this
        this.m_sqrpgm_version = sqrprogram_version;
        this.m_data_containers = new Vector();
        // Keeps a reference to the caller's vector, so later changes made through either reference
        // are visible to both.
        this.m_spf_collections = v_spf_collections;
        this.m_keywords = keywords;
        m_isSecure = false;
        m_has_exception = false;
        m_exceptions = null;
    }

    SQRProgramOutput(String name, String label, Group group,
                 Date effective_date, String description, Identifier vendor_id,
                 CVersion sqrprogram_version, Keywords keywords, Vector v_spf_collections, boolean public_flag,
                 boolean read_only, boolean enabled) 
        throws InvalidNameException {

        // No identifier is passed, and the creation and modification dates are both set to the
        // current time.
        super(name, label, group, new Date(), new Date(), effective_date,
              description, null, vendor_id, public_flag, read_only, enabled, 
              ContainerType.getSQRProgramOutputType());

        // Compose this
        this.m_sqrpgm_version = sqrprogram_version;
        this.m_data_containers = new Vector();
        this.m_spf_collections = v_spf_collections;
        this.m_keywords = keywords;
        m_isSecure = false;
        m_has_exception = false;
        m_exceptions = null;
    }
    

    /**
        Gets the parent version of this output.
        @return CVersion
    */
    public CVersion getParentVersion() {
        return m_sqrpgm_version;
    }

    /** 
     * Turns secure mode on or off for this object
     */
    public void setSecureMode(boolean val) {
      m_isSecure = val;
    }

    /**
     * Returns whether or not this object is in secure mode
     */
    public boolean getSecureMode() {
      return m_isSecure;
    }

    public Keywords getKeywords() {
        return m_keywords;
    }

    /**
     * Returns the live vector, so a caller that changes it changes this object.
     */
    public Vector getVersionedSPF() {
        return m_spf_collections;
    }
    /**
       Gets the data containers represented in the version.
       Type: com.garsaza.transformer.Identifier
       @return Vector
    */
    public Vector getDataContainers() {
        return m_data_containers;
    }

    /**
    * Gets the publisher rating.
    * @return int
    */
    public int getPublisherRating() {
        return m_rating;
    }

    /**
    * Sets the publisher rating.
    * @param val int
    * @exception BadParameterException if the rating is not valid
    */
    public void setPublisherRating(int val) throws BadParameterException {
        // The check runs before the assignment, so an invalid value leaves the earlier rating in
        // place.
        if(!PublisherRating.isValid(val))
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_PUB_RATING, new Object[]{className, "setPublisherRating"});
        m_rating = val;
    }

    // ExceptionManagement
    public boolean getHasException() {
        return m_has_exception;
    }
    
    // used to set the exception boolean
    public void setHasException(boolean has_exception) {
        m_has_exception = has_exception;
    }

    // ExceptionManagement
    public ExceptionInfoVector getExceptions() {
        return m_exceptions;
    }

    public void setExceptions(ExceptionInfoVector vec) {
        m_exceptions = vec;
    }

    /**
     * Writes the fields in a fixed order after the base fields; unmarshal reads them back in the
     * same order.
     */
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        trcp.sendTransferable(m_sqrpgm_version);
        trcp.sendVector(m_data_containers);
        trcp.sendTransferable(m_keywords);
        trcp.sendinteger(m_rating);
        trcp.sendVector(m_spf_collections);
        trcp.sendboolean(m_isSecure);
        // ExceptionManagement
        trcp.sendboolean(m_has_exception);
        // ExceptionManagement
        trcp.sendTransferable(m_exceptions);
    }

    public void unmarshal(TRCP trcp, File file) throws Exception {
        // The base fields must be read first because marshal wrote them first.
        super.unmarshal(trcp, file);
        m_sqrpgm_version = (CVersion) trcp.receiveTransferable(file);
        m_data_containers = trcp.receiveVector(file);
        m_keywords = (Keywords) trcp.receiveTransferable(file);
        m_rating = trcp.receiveinteger();
        m_spf_collections = trcp.receiveVector(file);
        m_isSecure = trcp.receiveboolean();
        // ExceptionManagement - retrieve whether we have an exception
        m_has_exception = trcp.receiveboolean();
        // ExceptionManagement - retrieve the Exceptions on this Object
        m_exceptions = (ExceptionInfoVector) trcp.receiveTransferable(file);
    }

    /**
     * Fetches a separate object by identifier through the storage class instead of filling this
     * one.
     */
    ControlledContainer  populate(CommonServices cs, String identifier) throws TransformerException {
      return new SQRProgramOutputStorage(cs).get(identifier);
    }

    void            store(CommonServices cs, DBConnection dbconn) throws TransformerException {
      new SQRProgramOutputStorage(cs).modify(this);
    }

    void            delete(CommonServices cs, DBConnection dbconn) throws TransformerException {
      new SQRProgramOutputStorage(cs).delete(this);
    }

    /**
        Prints this object
        @param indent_level level of indentation
     */
    public void print(int indent_level) {
        super.print(indent_level);
        Transferable.printTransferable(indent_level + 1, m_sqrpgm_version, "m_sqr_program");
        Transferable.printTransferable(indent_level + 1, m_keywords, "m_keywords");
        printVector(indent_level + 1, m_data_containers, "m_data_containers");
        // The rating and secure flag print at indent_level, while the version, keywords and
        // vectors print one level deeper.
        printObject(indent_level, "m_rating ", new Integer(m_rating));
        printObject(indent_level, "Secure Mode:", new Boolean(m_isSecure));
        printVector(indent_level+1, m_spf_collections, "m_spf_collections");

        // ExceptionManagement
        printObject(indent_level, "m_has_exception: ", new Boolean(m_has_exception));
        // ExceptionManagement
        Transferable.printTransferable(indent_level + 1, m_exceptions, "m_exceptions");
    }

    /**
     * Resolved once when the class is initialised and used as the class-name argument of the
     * invalid-rating error.
     */
    private final static String className = loadClass("com.garsaza.transformer.SQRProgramOutput").getName();

    static Class loadClass(String className) {
            try {
                    return Class.forName(className);
            } catch (ClassNotFoundException ex) {
                    // Turns the checked ClassNotFoundException into an Error so it can be thrown
                    // from the static initialiser above.
                    throw new NoClassDefFoundError(ex.getMessage());
            }
    }
}
