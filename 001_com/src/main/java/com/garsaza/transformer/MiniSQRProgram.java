package com.garsaza.transformer;

import java.io.File;
import java.util.Date;
import java.util.Vector;

/**
 * The container for a SQR program's logical identity. It
 * encapsulates the multiple versions of a SQR program.
 * 
 * A MiniSQRProgram can be declared to be in secure mode.
 */
public class MiniSQRProgram extends MiniProgram implements SQRProgramInf, ExecutionAccessControl {

    private static String className = "MiniSQRProgram";
    private boolean m_isSecure;

    MiniSQRProgram() {
    }

    /**
     * Wraps the id and description in a Version and registers the new version with this program
     * before returning it.
     */
    MiniContainerVersion addVersion(int verID, String verDescription, Date creationDate, Date dateLastModified, Date expiration, int publisherRating, long fileSize, String fileName)
            throws BadParameterException {
        Version v = new Version(verID, verDescription);
        MiniSQRProgramVersion sqrpv = new MiniSQRProgramVersion(v, creationDate, dateLastModified,
                expiration, publisherRating, fileSize, fileName);
        addMiniContainerVersion(sqrpv);
        return sqrpv;
    }

    /**
     * Determines whether the program is a secure program or not.
     *
     * @return the secure mode
     */
    public boolean getSecureMode() {
        return m_isSecure;
    }

    /**
     * Sets whether the program is a secure program or not.
     */
    void setSecureMode(boolean b) {
        m_isSecure = b;
    }

    /**
     * A null user is always allowed; otherwise the user's own check against this program's
     * instance identifier decides.
     */
    public boolean canExecute(User u) {
        if (u == null)
            return true;
        else
            return u.canExecute(getInstanceIdentifier());
    }


    /**
     * Calls the <code> pruneJobRuns </code> in the MiniSQRProgramVerions.
     * @see MiniSQRProgramVersion#pruneJobRuns
     */
    void pruneJobRuns(int numberToKeep)
            throws TransformerException {
        // Applies numberToKeep to every version; each version must be a MiniSQRProgramVersion or
        // the cast fails.
        Vector versions = getVersionsVector();
        for (int i = 0; i < versions.size (); i++)
            ((MiniSQRProgramVersion) versions.elementAt(i)).pruneJobRuns(numberToKeep);
    }

    /**
     * Calls the <code> pruneNonVisibleSecureJobRuns</code> in the MiniSQRProgramVerions.
     * @see MiniSQRProgramVersion#pruneNonVisibleSecureJobRuns
     */
    void pruneNonVisibleSecureJobRuns()
            throws TransformerException {
        Vector versions = getVersionsVector ();
        for (int i = 0; i < versions.size (); i++)
            ((MiniSQRProgramVersion) versions.elementAt(i)).pruneNonVisibleSecureJobRuns();
    }

    /**
     * The secure flag follows the superclass fields; unmarshal must read it at the same point.
     */
    public void marshal(TRCP target) throws Exception {
        super.marshal(target);
        target.sendboolean(m_isSecure);
    }

    /**
     * Reads the flag in the same position marshal writes it.
     */
    public void unmarshal(TRCP source, File dataFile) throws Exception {
        super.unmarshal(source, dataFile);
        m_isSecure = source.receiveboolean();
    }

    public void print(int indent) {
        super.print(indent);
        printObject(indent, "Secure Mode:", new Boolean(m_isSecure));
    }
}
