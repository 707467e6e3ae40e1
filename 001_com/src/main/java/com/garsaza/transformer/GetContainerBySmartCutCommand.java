/*
 * Finds containers by a combined path and name, optionally at one version and limited to certain
 * container types. execute first runs GetMiniContainerBySmartCutCommand to get lightweight
 * MiniContainer entries and keeps those that pass checkContainerType. It then loads each kept
 * entry in full with GetContainerCommand and gathers the results in a ResultVector. The four
 * request fields travel through marshal and unmarshal in a fixed order.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Vector;

public class GetContainerBySmartCutCommand extends RepositoryCommand {

    private static final String className = classForName("com.garsaza.transformer.GetContainerBySmartCutCommand").getName();
    private String m_pathAndName;
    private int m_version;
    private String m_metaTypeName;
    /**
     * Allowed ContainerType values; null or empty means any type is accepted.
     */
    private Vector m_contTypes;

    GetContainerBySmartCutCommand() {}

    public GetContainerBySmartCutCommand(String pathAndName, int version, String metaTypeName, Vector contTypes) {
        refresh(pathAndName, version, metaTypeName, contTypes);
    }

    public void refresh(String pathAndName, int version, String metaTypeName, Vector contTypes) {
        m_pathAndName = pathAndName;
        m_version = version;
        m_metaTypeName = metaTypeName;
        m_contTypes = contTypes;
    }

    public Transferable execute(CommonServices cs) throws TransformerException {
        // First, get version info for all containers that have this name
        // within this folder path
        GetMiniContainerBySmartCutCommand mccmd = 
            new GetMiniContainerBySmartCutCommand(m_pathAndName, m_version, m_metaTypeName);
        // The mini command runs directly here with the same CommonServices, and its ResultVector
        // holds MiniContainer entries.
        ResultVector mcinfo = (ResultVector)mccmd.execute(cs);

        ResultVector rv = new ResultVector();

        // For each set of version info, see if the container matches
        for (int i = 0; i < mcinfo.size(); i++) {
            MiniContainer mc = (MiniContainer)mcinfo.elementAt(i);
            if (checkContainerType(mc)) {
                ControlledContainer cc = null;
                // -1 selects the one-argument GetContainerCommand with no version; any other
                // value, such as 3, is passed on as GetContainerCommand(id, 3).
                if (m_version == -1) {
                    GetContainerCommand cmd = new GetContainerCommand(mc.getIdentifier().toString());
                    cc = (ControlledContainer)cmd.execute(cs);
                } else {
                    GetContainerCommand cmd = new GetContainerCommand(mc.getIdentifier().toString(), m_version);
                    cc = (ControlledContainer)cmd.execute(cs);
                }
                // The same version setting applies to every matching container, so the result
                // holds one ControlledContainer per kept entry, in lookup order.
                rv.addElement(cc);
            }
        }
        return rv;
    }

    private boolean checkContainerType(MiniContainer mc) {
        if (m_contTypes == null || m_contTypes.size() == 0) {
            return true;
        }

        // Types are compared with ContainerType.equals against the mini container's type; the
        // first match returns true, and no match returns false.
        for (int i = 0; i < m_contTypes.size(); i++) {
            if(((ContainerType)m_contTypes.elementAt(i)).equals(mc.getContainerType())) {
                return true;
            }
        }

        return false;
    }

    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        // The send order (path, version, meta-type name, type list) must match the receive order
        // in unmarshal.
        trcp.sendString(m_pathAndName);
        trcp.sendinteger(m_version);
        trcp.sendString(m_metaTypeName);
        trcp.sendVector(m_contTypes);
    }

    public void unmarshal(TRCP trcp, File f) throws Exception {
        super.unmarshal(trcp, f);
        m_pathAndName = trcp.receiveString();
        m_version = trcp.receiveinteger();
        m_metaTypeName = trcp.receiveString();
        m_contTypes = trcp.receiveVector(f);
    }

    public void print(int level) {
        printObject(level, "pathAndName: ", m_pathAndName);
        printObject(level, "Version: ", new Integer(m_version));
        printObject(level, "m_metaTypeName:", m_metaTypeName);
        printVector(level, m_contTypes, "m_contTypes: ");
    }

    /**
     * The no-argument execute does no work and returns null; lookups go through
     * execute(CommonServices).
     */
    public Transferable execute() throws TransformerException {
        return null;
    }

    /**
     * Wraps a ClassNotFoundException in a NoClassDefFoundError for the className initialiser.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
