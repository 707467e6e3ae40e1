/*
 * Versioned document, and also a Uuid list, for a set of SPF files and the outputs generated from
 * them. Getters return the Uuids of the SPF, the versioned SPF, each output format and the
 * security file. The stored generate flags record which formats to produce. execute runs a
 * generation with its own flags, passed per call, and returns a Uuid.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

/**
 * A versioned set of SPF files with the output formats generated from them. Output flags,
 * command line and members belong to the active version.
 */
public interface VersionedSPFSet extends VersionedDocument, UuidArray
{
    public String getCommandLine() throws BaseException;

    public void setCommandLine(String commandLine) throws BaseException;

    public Uuid getSPF() throws BaseException;

    public Uuid getVersionedSPF() throws BaseException;

    public Uuid getBQD() throws BaseException;

    public Uuid getHP() throws BaseException;

    public Uuid getCSV() throws BaseException;

    public Uuid getPostScript() throws BaseException;

    public Uuid getListing() throws BaseException;

    public Uuid getHTMLFrame() throws BaseException;

    /**
     * HTML is the only format with a two-dimensional result: the frame is returned as one Uuid by
     * getHTMLFrame, and the objects come back as a Uuid[][].
     */
    public Uuid[][] getHTMLObjects() throws BaseException;

    public Uuid getPDF() throws BaseException;

    /**
     * The flags given to execute cover PostScript, HTML, listing, HP, CSV and BQD but not PDF.
     * They are passed per call, separate from the stored generate properties.
     */
    public Uuid execute(Uuid outputID, String mergeFile, boolean generatePS, boolean generateHTML,
        boolean generateListing, boolean generateHP, boolean generateCSV, boolean generateBQD) throws BaseException;

    public boolean isSecure() throws BaseException;

    public void setSecure(boolean secure) throws BaseException;

    public Uuid getSecurityFile() throws BaseException;

    /**
     * Each output format has its own stored generate flag, PDF included, set and read through a
     * matching pair of calls.
     */
    public void setGenerateBQD(boolean generateBQD) throws BaseException;

    public boolean getGenerateBQD() throws BaseException;

    public void setGenerateHP(boolean generateHP) throws BaseException;

    public boolean getGenerateHP() throws BaseException;

    public void setGenerateCSV(boolean generateCSV) throws BaseException;

    public boolean getGenerateCSV() throws BaseException;

    public void setGeneratePostScript(boolean generatePostScript) throws BaseException;

    public boolean getGeneratePostScript() throws BaseException;

    public void setGenerateListing(boolean generateListing) throws BaseException;

    public boolean getGenerateListing() throws BaseException;

    public void setGenerateHTML(boolean generateHTML) throws BaseException;

    public boolean getGenerateHTML() throws BaseException;

    public void setGeneratePDF(boolean generatePDF) throws BaseException;

    public boolean getGeneratePDF() throws BaseException;
}
