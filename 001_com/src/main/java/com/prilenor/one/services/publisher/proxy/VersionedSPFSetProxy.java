package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.VersionedSPFSet;
import com.prilenor.one.services.publisher.info.VersionedSPFSetInfo;

/**
 * Proxy view of an SPF Set. Every accessor here reads or writes the info object returned by
 * getInfo(); no method in this class calls the publisher service itself. The only other behaviour
 * is execute, which always returns PublisherConst.NULL_UUID.
 */
public class VersionedSPFSetProxy extends VersionedDocumentProxy implements VersionedSPFSet {
    /**
     * Constructs a new SPF Set instance.
     *
     * @param publisherServiceProxy the backend publisher service instance.
     * @param spfInfo file information.
     * @throws BaseException if the object can not be constructed.
     */
    public VersionedSPFSetProxy(PublisherServiceProxy publisherServiceProxy, VersionedSPFSetInfo spfInfo)
        throws BaseException {
        // The parameter type ensures the info handed to the base class is a VersionedSPFSetInfo,
        // which the casts below rely on.
        super(publisherServiceProxy, spfInfo);
    }

    /**
     * Returns the versioned SPF Set information.
     *
     * @return VersionedSPFSetInfo
     */
    protected VersionedSPFSetInfo getVersionedSPFSetInfo() {
        // Throws ClassCastException if getInfo() ever returns an info of another type. Every
        // SPF-specific accessor in this class depends on this cast.
        return (VersionedSPFSetInfo) getInfo();
    }

    /**
     * Returns the command line for the SPF Set.
     *
     * @return String the command line.
     * @throws BaseException - if method failed for any reason.
     */
    public String getCommandLine() throws BaseException {
        // Returns the value held in the info object; nothing is fetched on this call.
        return getVersionedSPFSetInfo().getCommandLine();
    }

    /**
     * Changes the command line of the SPF Set.
     *
     * @param commandLine - the new command line.
     * @throws BaseException - if method failed for any reason.
     */
    public void setCommandLine(String commandLine) throws BaseException {
        // Changes only the info object; this method sends nothing to the backend itself.
        getVersionedSPFSetInfo().setCommandLine(commandLine);
    }

    /**
     * Returns the immutable identifier for this object's active SPF (review identifier).
     *
     * @return Uuid
     * @throws BaseException - if method failed for any reason.
     */
    public Uuid getSPF() throws BaseException {
        // The identifier of the active SPF. getVersionedSPF returns the latest versioned SPF, so
        // the two can refer to different revisions.
        return getVersionedSPFSetInfo().getSPF();
    }

    /**
     * Returns the latest Versioned SPF associated with this object.
     *
     * @return the latest Versioned SPF id.
     * @throws BaseException - if method failed for any reason.
     */
    public Uuid getVersionedSPF() throws BaseException {
        return getVersionedSPFSetInfo().getVersionedSPF();
    }

    /**
     * Returns the immutable identifier for the BQD file.
     *
     * @return Uuid
     * @throws BaseException - if method failed for any reason.
     */
    public Uuid getBQD() throws BaseException {
        return getVersionedSPFSetInfo().getBQD();
    }

    /**
     * Returns the immutable identifier for the HP file.
     *
     * @return Uuid
     * @throws BaseException - if method failed for any reason.
     */
    public Uuid getHP() throws BaseException {
        return getVersionedSPFSetInfo().getHP();
    }

    /**
     * Returns the immutable identifier for the CSV file.
     *
     * @return Uuid
     * @throws BaseException - if method failed for any reason.
     */
    public Uuid getCSV() throws BaseException {
        return getVersionedSPFSetInfo().getCSV();
    }

    /**
     * Returns the immutable identifier for the Postscript file.
     *
     * @return Uuid
     * @throws BaseException - if method failed for any reason.
     */
    public Uuid getPostScript() throws BaseException {
        return getVersionedSPFSetInfo().getPostScript();
    }

    /**
     * Returns the immutable identifier for the listing file.
     *
     * @return Uuid
     * @throws BaseException - if method failed for any reason.
     */
    public Uuid getListing() throws BaseException {
        return getVersionedSPFSetInfo().getListing();
    }

    /**
     * Returns the immutable identifier for the SQRHTMLFrame file.
     *
     * @return Uuid
     * @throws BaseException - if method failed for any reason.
     */
    public Uuid getHTMLFrame() throws BaseException {
        return getVersionedSPFSetInfo().getHTMLFrame();
    }

    /**
     * Returns an array of arrays of immutable identifiers for the SQRHTMLObject files associated with the
     * SQRHTMLFrame file. If the data is for one frame, then each sub-array in the Uuid[] has one element, else for
     * a dynamic frame set, each sub-array has data for one frame also.
     *
     * @return the list of SQRHTMLObjects data.
     * @throws BaseException - if method failed for any reason.
     */
    public Uuid[][] getHTMLObjects() throws BaseException {
        // One sub-array per frame, so outer length equals the frame count. A single frame gives an
        // outer array of length 1.
        return getVersionedSPFSetInfo().getHTMLObjects();
    }

    /**
     * Returns the immutable identifier for the PDF file.
     *
     * @return Uuid
     * @throws BaseException - if method failed for any reason.
     */
    public Uuid getPDF() throws BaseException {
        return getVersionedSPFSetInfo().getPDF();
    }

    /**
     * Executes the first SPF Set in the collection.
     *
     * @param target the name of security named ACL applicable for this request.
     * @param command the command line for SQR execution.
     * @param generatePS - true to generate PostScript, false otherwise.
     * @param generateHTML - true to generate HTML, false otherwise.
     * @param generateListing - true to generate Listing, false otherwise.
     * @param generateHP - true to generate HP, false otherwise.
     * @param generateCSV - true to generate CSV, false otherwise.
     * @param generateBQD - true to generate BQD, false otherwise.
     * @return uuid - always the null Uuid on a proxy.
     * @throws BaseException if the association can not be executed
     */
    public Uuid execute(Uuid target, String command, boolean generatePS, boolean generateHTML,
        boolean generateListing, boolean generateHP, boolean generateCSV, boolean generateBQD)
        throws BaseException {
        // Execution is not available on proxies; return the null Uuid.
        return PublisherConst.NULL_UUID;
    }

    /**
     * Returns the secure SPF file flag.
     *
     * @return true if associated SPF file sets are secure, false otherwise.
     * @throws BaseException - if method failed for any reason.
     */
    public boolean isSecure() throws BaseException {
        // Performs the same cast as getVersionedSPFSetInfo and fails the same way on a non-SPF-set
        // info.
        return ((VersionedSPFSetInfo) getInfo()).isSecure();
    }

    /**
     * Changes the secure SPF Set flag.
     * To flag the SPF file sets secure, the actual .spf file must be processed separately.
     *
     * @param secure - the new secure SPF Set flag. Set to true to flag the set as secure,
     * false otherwise.
     * @throws BaseException - if method failed for any reason.
     */
    public void setSecure(boolean secure) throws BaseException {
        // Changes only the stored flag; the .spf file itself has to be processed separately, as
        // the method doc says.
        getVersionedSPFSetInfo().setSecure(secure);
    }

    /**
     * Returns various security information associated with this SPF.
     *
     * @return uuid SecurityFile attached to this object. Null UUID if object is not secure.
     * @throws BaseException if the association can not be executed
     */
    public Uuid getSecurityFile() throws BaseException {
        return getVersionedSPFSetInfo().getSecurityFile();
    }

    /**
     * Sets to true if associated SPF generate BQD files otherwise false.
     *
     * @param generateBQDFlag true if associated SPF set generate BQD, false otherwise.
     * @throws BaseException if the operation failed
     */
    public void setGenerateBQD(boolean generateBQDFlag) throws BaseException {
        // Each generate flag is independent and covers one output type (BQD, HP, CSV, PostScript,
        // listing, HTML, PDF). Setting one leaves the others unchanged.
        getVersionedSPFSetInfo().setGenerateBQD(generateBQDFlag);
    }

    /**
     * Returns true if associated SPF generate BQD files, false otherwise.
     *
     * @return BinaryState flag to determine whether BQD should be generated by SPF execution.
     * @throws BaseException if the operation failed
     */
    public boolean getGenerateBQD() throws BaseException {
        return getVersionedSPFSetInfo().getGenerateBQD();
    }

    /**
     * Sets the Generate HP flag.
     *
     * @param generateHPFlag The Generate HP flag to set.
     * @throws BaseException if the operation failed
     */
    public void setGenerateHP(boolean generateHPFlag) throws BaseException {
        getVersionedSPFSetInfo().setGenerateHP(generateHPFlag);
    }

    /**
     * Returns true if associated SPF generate HP files, false otherwise.
     *
     * @return BinaryState flag to determine whether HP should be generated by SPF execution.
     * @throws BaseException if the operation failed
     */
    public boolean getGenerateHP() throws BaseException {
        return getVersionedSPFSetInfo().getGenerateHP();
    }

    /**
     * Sets the Generate CSV flag.
     *
     * @param generateCSVFlag The Generate CSV flag to set.
     * @throws BaseException if the operation failed
     */
    public void setGenerateCSV(boolean generateCSVFlag) throws BaseException {
        getVersionedSPFSetInfo().setGenerateCSV(generateCSVFlag);
    }

    /**
     * Returns true if associated SPF generate CSV files, false otherwise.
     *
     * @return BinaryState flag to determine whether CSV should be generated by SPF execution.
     * @throws BaseException if the operation failed
     */
    public boolean getGenerateCSV() throws BaseException {
        return getVersionedSPFSetInfo().getGenerateCSV();
    }

    /**
     * Sets the Generate Postcript flag.
     *
     * @param generatePostScriptFlag The Generate Postscript flag to set.
     * @throws BaseException if the operation failed
     */
    public void setGeneratePostScript(boolean generatePostScriptFlag) throws BaseException {
        getVersionedSPFSetInfo().setGeneratePostScript(generatePostScriptFlag);
    }

    /**
     * Gets the Generate Postcript flaged.
     *
     * @return BinaryState flag to determine whether postscript files should be generated by SPF execution.
     * @throws BaseException if the operation failed
     */
    public boolean getGeneratePostScript() throws BaseException {
        return getVersionedSPFSetInfo().getGeneratePostScript();
    }

    /**
     * Sets the Generate Listing flag.
     *
     * @param generateListingFlag The Generate Listing flag to set.
     * @throws BaseException if the operation failed
     */
    public void setGenerateListing(boolean generateListingFlag) throws BaseException {
        getVersionedSPFSetInfo().setGenerateListing(generateListingFlag);
    }

    /**
     * Gets the Generate Listing flag.
     *
     * @return BinaryState flag to determine whether listing files should be generated by SPF execution.
     * @throws BaseException if the operation failed
     */
    public boolean getGenerateListing() throws BaseException {
        return getVersionedSPFSetInfo().getGenerateListing();
    }

    /**
     * Sets the Generate HTML flag.
     *
     * @param generateHTMLFlag The Generate HTML flag to set.
     * @throws BaseException if the operation failed
     */
    public void setGenerateHTML(boolean generateHTMLFlag) throws BaseException {
        getVersionedSPFSetInfo().setGenerateHTML(generateHTMLFlag);
    }

    /**
     * Gets the Generate HTML flag.
     *
     * @return BinaryState flag to determine whether HTML files should be generated by SPF execution.
     * @throws BaseException if the operation failed
     */
    public boolean getGenerateHTML() throws BaseException {
        return getVersionedSPFSetInfo().getGenerateHTML();
    }

    /**
     * Sets the Generate PDF flag.
     *
     * @param generatePDFFlag The Generate PDF flag to set.
     * @throws BaseException if the operation failed
     */
    public void setGeneratePDF(boolean generatePDFFlag) throws BaseException {
        getVersionedSPFSetInfo().setGeneratePDF(generatePDFFlag);
    }

    /**
     * Gets the Generate PDF flag.
     *
     * @return BinaryState flag to determine whether PDF files should be generated by SPF execution.
     * @throws BaseException if the operation failed
     */
    public boolean getGeneratePDF() throws BaseException {
        return getVersionedSPFSetInfo().getGeneratePDF();
    }

    /**
     * Returns an array of object revisions in this container.
     *
     * @return list of object revisions.
     * @throws BaseException if the association can not be executed
     */
    public Uuid[] elements() throws BaseException {
        return getVersionedSPFSetInfo().elements();
    }

    /**
     * Returns an object revision at a given index in this container.
     *
     * @param index index of an object.
     * @return uuid of the object's revision.
     * @throws BaseException if the association can not be executed
     */
    public Uuid elementAt(int index) throws BaseException {
        // The index is passed through as is. Range handling for anything outside 0..size()-1 is
        // left to the info object.
        return getVersionedSPFSetInfo().elementAt(index);
    }

    /**
     * Adds an object revision to this container.
     *
     * @param target the uuid of the object's revision to add.
     * @throws BaseException if the association can not be executed
     */
    public void addElement(Uuid target) throws BaseException {
        // Null or duplicate targets are passed through unchecked; the info object decides what is
        // stored.
        getVersionedSPFSetInfo().addElement(target);
    }

    /**
     * Checks whether an object revision is contained in this container.
     *
     * @param target the uuid of the object's revision to check.
     * @return <font color="purple">boolean</font> if the target was found
     * otherwise <font color="purple">false</font>.
     * @throws BaseException if the operation can not be executed
     */
    public boolean contains(Uuid target) throws BaseException {
        return getVersionedSPFSetInfo().contains(target);
    }

    /**
     * Tests if the container has no components.
     *
     * @return <font color="purple">boolean</font> if the container has no components
     * otherwise <font color="purple">false</font>.
     * @throws BaseException if the operation can not be executed
     */
    public boolean isEmpty() throws BaseException {
        return getVersionedSPFSetInfo().isEmpty();
    }

    /**
     * Removes all object revisions from this container.
     *
     * @throws BaseException if the association can not be executed
     */
    public void removeAllElements() throws BaseException {
        getVersionedSPFSetInfo().removeAllElements();
    }

    /**
     * Removes an object revision from this container.
     *
     * @param target the uuid of the object's revision to remove.
     * @throws BaseException if the association can not be executed
     */
    public void removeElement(Uuid target) throws BaseException {
        getVersionedSPFSetInfo().removeElement(target);
    }

    /**
     * Removes an object revision at a given index from this container.
     *
     * @param index index of an object.
     * @throws BaseException if the association can not be executed
     */
    public void removeElementAt(int index) throws BaseException {
        // Same index rules as elementAt.
        getVersionedSPFSetInfo().removeElementAt(index);
    }

    /**
     * Returns the number of object revisions in this container.
     *
     * @return number of components.
     * @throws BaseException if the association can not be executed
     */
    public int size() throws BaseException {
        return getVersionedSPFSetInfo().size();
    }
}
