/*
 * Builds a command that, when executed on the server, creates a versioned SPF file collection in
 * the caller's folder, stores its SPF data, and then submits a separate run that generates SPF
 * output. The SPF data comes from one of two sources: a local file wrapped as a named stream, or
 * an existing repository data container version. The refresh overloads choose the source, and
 * execute rejects the command when neither is present. marshal and unmarshal move the same fields
 * in the same order so the command can travel between processes, and the client-side execute
 * returns null.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.DebugLog;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Vector;

/**
 * Creates a VersionedSPFFileCollection object on a cabinet
 */

public class CreateVersionedSPFFileCollectionCommand extends RepositoryCommand {

    static final boolean m_debug = false;

    private static final String className =
            CreateVersionedSPFFileCollectionCommand.class.getName();

    private String m_name;
    private String m_desc;
    /**
     * Stays null when the object is built through the constructor without a version name, because
     * that refresh path never assigns it. The overloads that take a version name replace a null
     * version name with m_name.
     */
    private String m_version_name = null;
    private boolean m_browsable;

    /**
     * Holds the file source, while m_dataContainerVersion holds the repository source. execute
     * uses this stream whenever it is non-null, even if a data container version is also set.
     */
    private NamedResultInputStream m_spf_nris;
    private SPFOutputOptions m_spf_out_opt;
    private ContainerVersion[] m_container_array;
    /**
     * Not checked at refresh time; execute validates it with PublisherRating.isValid before
     * creating anything.
     */
    private int m_rating;
    private boolean m_isSecure;
    private DataContainerVersion m_dataContainerVersion;

    /**
     * Constructor.
    */

    CreateVersionedSPFFileCollectionCommand() {
    }


    /**
     * Constructor.
     */

    public CreateVersionedSPFFileCollectionCommand(String name, String desc, File spf,
                                                   ContainerVersion[] container_array,
                                                   boolean browsable,
                                                   SPFOutputOptions spf_out_opt, int rating)
        throws TransformerException
    {
        // Goes through the overload that leaves m_version_name untouched, so it keeps its null
        // initial value here.
        refresh(name, desc, spf, container_array, browsable, spf_out_opt, rating);
    }


    /**
     * Constructor with an explicit version name.
     */

    public CreateVersionedSPFFileCollectionCommand(String name, String desc, File spf,
                                                   ContainerVersion[] container_array,
                                                   boolean browsable, String version_name,
                                                   SPFOutputOptions spf_out_opt, int rating)
        throws TransformerException
    {
        refresh(name, desc, spf, container_array, browsable, version_name, spf_out_opt, rating);
    }


    /**
     * Set fields in the object (same as constructor but reuses objects, deletes old fields)
     */

    public void refresh(String name, String desc, File spf,
                        ContainerVersion[] container_array,
                        boolean browsable, String version_name,
                        SPFOutputOptions spf_out_opt, int rating)
        throws TransformerException
    {
        // For example, name "Q1" with a null version name gives m_version_name "Q1", while version
        // name "v2" keeps "v2".
        if (version_name == null) {
            m_version_name = name;
        } else {
            m_version_name = version_name;
        }
        // The version name is assigned first, and the shared overload never overwrites it, so the
        // value survives this call.
        refresh(name, desc, spf, container_array, browsable, spf_out_opt, rating);
    }


    /**
     * Set fields in the object (same as construction but reuses objects, deletes old fields)
     */

    public void refresh(String name, String desc, File spf,
                        ContainerVersion[] container_array,
                        boolean browsable, SPFOutputOptions spf_out_opt, int rating)
        throws TransformerException
    {
        m_name = name;
        m_desc = desc;
        m_browsable = browsable;
        // name, desc and browsable are already assigned when this throws, so a failed refresh
        // leaves those three updated.
        if (spf == null) {
            throw new BadParameterException("ErrorMessages",
                                            ErrorMessages.m_NULL_PARAMETER,
                                            new Object[] {"SPF"});
        }

        // The stream is labelled with the file's last path component, for example "report.spf" for
        // /tmp/out/report.spf.
        m_spf_nris = new NamedResultInputStream(spf.getName(), spf);
        m_container_array = container_array;
        m_spf_out_opt = spf_out_opt;
        m_rating = rating;
        // Every refresh resets secure mode to false, so setSecureMode must be called after the
        // last refresh for secure mode to take effect.
        m_isSecure = false;
    }


    /**
     * Constructor variant passing in a DataContainerVersion.  The SPF data is taken
     * from the repository instead of being read from the local file system.
     */

    public CreateVersionedSPFFileCollectionCommand(String name, String desc,
                                                   DataContainerVersion dcv,
                                                   ContainerVersion[] container_array,
                                                   boolean browsable, String version_name,
                                                   SPFOutputOptions spf_out_opt, int rating)
        throws BadParameterException
    {
        refresh(name, desc, dcv, container_array, browsable, version_name, spf_out_opt, rating);
    }


    /**
     * Set fields in the object (same as constructor but reuses objects, deletes old fields)
     */

    public void refresh(String name, String desc, DataContainerVersion dcv,
                        ContainerVersion[] container_array,
                        boolean browsable, String version_name,
                        SPFOutputOptions spf_out_opt, int rating)
        throws BadParameterException
    {
        if (version_name == null) {
            m_version_name = name;
        } else {
            m_version_name = version_name;
        }
        m_name = name;
        m_desc = desc;
        m_browsable = browsable;
        // Clearing the file stream makes execute take its SPF data from the repository container
        // instead.
        m_spf_nris = null;
        m_container_array = container_array;
        m_spf_out_opt = spf_out_opt;
        m_rating = rating;
        m_isSecure = false;

        // This check runs after every field has been assigned. When it throws,
        // m_dataContainerVersion keeps whatever value it held before.
        if (dcv == null) {
            throw new BadParameterException("ErrorMessages",
                                            ErrorMessages.m_NULL_PARAMETER,
                                            new Object[] {"SPFVersion"});
        }

        // ERROR if MetaType not SupportedMetaType
        if (!MetaType.isSPF(((DataContainer)dcv.getVersionable()).getMetaType())) {
            // A data container whose meta type is not an SPF type is rejected, and the error names
            // the expected type.
            throw new BadParameterException("ErrorMessages",
                                            ErrorMessages.m_INVALID_METATYPE,
                                            new Object[] {"application/sqr_viewer"});
        }

        m_dataContainerVersion = dcv;
    }


    /**
     * Set secure mode
     */

    public void setSecureMode(boolean isSecure) {
        // The flag is copied onto the new collection in execute and is sent by marshal.
        m_isSecure = isSecure;
    }


    public boolean getSecureMode() {
        return m_isSecure;
    }


    /**
     * Command execution
     */

    public Transferable execute(CommonServices cs)
        throws TransformerException
    {
        VersionedSPFFileCollection vsfc = null;
        DBConnection conn = null;
        Keywords keywords = new Keywords();

        User user = cs.getContext().getUser();
        cs.getGroup();
        user.getName();
        cs.getFolder().getIdentifier();


        // ERROR if container name is null or a zero length string

        if (m_name == null || m_name.length() == 0) {
            throw new BadParameterException("ErrorMessages",
                                            ErrorMessages.m_NO_CONTAINER_NAME,
                                            new Object[] {className, "execute"});
        }

        // ERROR if no input data is specified

        if (m_spf_nris == null && m_dataContainerVersion == null) {
            throw new TransformerException("ErrorMessages",
                                           ErrorMessages.m_NO_SPF_SPECIFIED,
                                           new Object[] {className, "execute"});
        }

        // ERROR if PublisherRating is not valid

        if (!PublisherRating.isValid(m_rating)) {
            throw new BadParameterException("ErrorMessages",
                                            ErrorMessages.m_INVALID_PUB_RATING,
                                            new Object[] {className, "execute"});
        }

        try {
            // A single timestamp serves as both of the collection's date arguments and as the
            // initial version's date.
            Date d = new Date(); // now

            vsfc = new VersionedSPFFileCollection(null, null, null, m_name, m_desc,
                                                  cs.getGroup(), d, d, null,
                                                  cs.getUser().getIdentifier().toString(),
                                                  keywords, MetaType.get(cs,
                                                                         "SPFFileCollection"),
                                                  cs.getFolder().getIdentifier(),
                                                  m_browsable, false, true, null);

            // A missing options object is replaced by a default one and stored in the field, so a
            // later marshal sends the default.
            if (m_spf_out_opt == null) {
                m_spf_out_opt = new SPFOutputOptions();
            }

            // set the input SPF fields
            vsfc.setSecureMode(m_isSecure);
            // The initial version must exist before storage, because the next step reads it back
            // from the collection.
            vsfc.setInitialVersion(cs,
                                   m_spf_out_opt,
                                   m_container_array,
                                   m_version_name,
                                   d,
                                   m_rating);


            // The initial version is captured before create replaces vsfc, so it can be used to
            // find the matching container version in the stored collection.
            Version init_version = vsfc.getVersions()[0];

            // call VersionedSPFFileCollectionStorage to add it to cabinet

            VersionedSPFFileCollectionStorage saver =
                new VersionedSPFFileCollectionStorage(cs);

            // Chooses the storage call that matches the SPF source: the uploaded file stream, or
            // the existing repository data container.
            if (m_spf_nris != null) {
                vsfc = saver.create(null, vsfc, m_spf_nris, null, null);
            } else {
                vsfc = saver.create(vsfc, (DataContainer)m_dataContainerVersion.getVersionable());
            }

            SPFFileCollectionVersion cv =
                    (SPFFileCollectionVersion)vsfc.getContainerVersion(init_version);

            // Any failure in output generation is logged and swallowed, so the stored collection
            // is still returned.
            generateSPFOutput(cv, cs);

        } catch (TransformerException e) {
            // Only TransformerException is logged through the services object; it is then rethrown
            // unchanged.
            cs.log(e);
            throw e;
        } finally {
            try {
                DBConnectionPool.put(conn);
            } catch (DBConnectionException e) {
            }
        }
        return vsfc;
    }


    /**
     * Submits a RunSQRSPFCommand for the stored version to the services instance as a client. Any
     * exception is written to the job service log and is not passed on.
     */
    private void generateSPFOutput(SPFFileCollectionVersion cv,
                                   CommonServices cs)
    {
        // Generate SPF output
        try {
            RunSQRSPFCommand rscmd = new RunSQRSPFCommand(cv);
            cs.submitAsClient(rscmd, cs.getSBInstance());
        } catch (Exception e) {
            DebugLog.JOB_SERVICE.error("Error generated SPF output", e);
        }
    }


    /**
     * The field order here must match unmarshal exactly, because the receiver reads the values
     * back by position.
     */
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        trcp.sendString(m_name);
        trcp.sendString(m_desc);
        trcp.sendString(m_version_name);
        trcp.sendTransferable(m_spf_nris);
        trcp.sendTransferable(m_spf_out_opt);
        trcp.sendboolean(m_browsable);
        trcp.sendboolean(m_isSecure);
        trcp.sendinteger(m_rating);
        trcp.sendTransferable(m_dataContainerVersion);

        // A null container array is sent as count 0, so the receiving side rebuilds it as an empty
        // array rather than null.
        int size = (m_container_array != null ? m_container_array.length : 0);
        trcp.sendinteger(size);

        for (int i = 0; i < size; i++) {
            // Each entry travels as a pair, its version followed by its container, which is the
            // order unmarshal reads them.
            trcp.sendTransferable(m_container_array[i].getVersion());
            trcp.sendTransferable((ControlledContainer)m_container_array[i].getVersionable());
        }
    }


    public void unmarshal(TRCP trcp, File binary_root) throws Exception {
        super.unmarshal(trcp, binary_root);
        m_name = trcp.receiveString();
        m_desc = trcp.receiveString();
        m_version_name = trcp.receiveString();
        m_spf_nris = (NamedResultInputStream)trcp.receiveTransferable(binary_root);
        m_spf_out_opt = (SPFOutputOptions)trcp.receiveTransferable(binary_root);
        m_browsable = trcp.receiveboolean();
        m_isSecure = trcp.receiveboolean();
        m_rating = trcp.receiveinteger();
        m_dataContainerVersion = (DataContainerVersion)trcp.receiveTransferable(binary_root);

        Version ver = null;
        ControlledContainer cc = null;

        int size = trcp.receiveinteger();
        // A negative count is rejected before any element is read.
        if (size < 0) {
            throw new IOException("Invalid container count: " + size);
        }
        Vector containers = new Vector();

        for (int i = 0; i < size; i++) {

            ver = (Version)trcp.receiveTransferable(binary_root);
            cc = (ControlledContainer)trcp.receiveTransferable(binary_root);
            // Each container version is rebuilt by asking the received container for the received
            // version.
            containers.addElement(((Versionable)cc).getContainerVersion(ver));
        }

        // Copies the collected entries into a typed array whose length equals the count that was
        // received.
        m_container_array = new ContainerVersion[containers.size()];
        containers.copyInto(m_container_array);
    }


    public void print(int indent) {
        super.print(indent);
        Transferable.printLine(indent, "Name:", m_name);
        Transferable.printLine(indent, "Description:", m_desc);
        Transferable.printLine(indent, "Version Name:", m_version_name);
        Transferable.printTransferable(indent + 1, m_spf_out_opt, "m_spf_out_opt");
        Transferable.printLine(indent, "Browsable flag:", new Boolean(m_browsable).toString());
        Transferable.printLine(indent, "m_isSecure: ", new Boolean(m_isSecure).toString());
        Transferable.printLine(indent, "m_rating", new Integer(m_rating).toString());
        Transferable.printTransferable(indent + 1, m_dataContainerVersion, "m_dataContainerVersion");

        for (int i = 0; i < m_container_array.length; i++) {
            Transferable.printTransferable(indent + 1,
                                           m_container_array[i], "m_container_array[" + i + "]");
        }
    }


    // client side execution does nothing and returns null
    public Transferable execute() throws TransformerException {
        // Only the server-side execute(CommonServices) does the actual work.
        return null;
    }
}
