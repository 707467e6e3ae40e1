package com.brinera.changemgmt.harvester.engine;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.bqservice.info.SectionAttributes;
import com.brinera.changemgmt.bqy.dom.BqyDocument;
import com.brinera.changemgmt.bqy.dom.DocumentFactory;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.PasswordException;
import com.brinera.changemgmt.bqy.dom.node.Root_MyDocument;

import java.io.File;
import java.io.IOException;

/**
 * Wraps one BQY file opened through a program directory. Every query returns a fixed fallback
 * value when the file is password-protected.
 */
public class HarvesterBI {

    private BqyDocument bqyDocument;

    private String bqyFile;

    // Set when the BQY file is password-protected
    private boolean passwordProtected;


    /**
     * A password-protected file does not fail construction. The constructor returns normally with
     * the flag set and no document loaded. Any other DOM failure is rethrown as BaseException.
     */
    public HarvesterBI(String programDir, String fileName) throws BaseException {
        try {
            DocumentFactory df = new DocumentFactory(new File(programDir));
            // Cleared before loading, so the flag is true only when the load throws
            // PasswordException.
            passwordProtected = false;
            bqyFile = fileName;
            bqyDocument = df.loadBqyDocument(bqyFile, false);
        } catch (PasswordException pe) {
            // Will be thrown if the document is password-protected
            passwordProtected = true;
        } catch (DomException dome) {
            throw new BaseException(dome);
        }
    }


    /**
     * Returns the BQY file name passed to the constructor.
     */
    public String getBqyFile() {
        return bqyFile;
    }


    public void close() throws IOException {
        bqyDocument.close();
    }


    /**
     * Writes to standard output. A DOM error is printed and ends the dump partway.
     */
    public void dumpDocument() {
        try {
            bqyDocument.dump(System.out, "   ");
            System.out.println("Node count: " + bqyDocument.countNodes());
            System.out.println("Property count: " + bqyDocument.countProperties());
        } catch (DomException de) {
            de.printStackTrace();
        }
    }


    public boolean isBQYPasswordProtected() {
        return passwordProtected;
    }


    public boolean isBQYProcessable() {
        // Protected files return here without touching bqyDocument, which was never loaded for
        // them.
        if (passwordProtected) {
            return false;
        }
        try {
            return bqyDocument.isBQYProcessable();
        } catch (DomException de) {
            de.printStackTrace();
            return false;
        }
    }


    /**
     * "N/A" comes back both for protected files and for DOM read failures, so callers cannot tell
     * the two apart.
     */
    public String getInitialTCSection() throws BaseException {
        if (passwordProtected) {
            return "N/A";
        }
        try {
            return bqyDocument.getInitialTCSection();
        } catch (DomException de) {
            de.printStackTrace();
            return "N/A";
        }

    }


    /**
     * Never returns null: protected files and read failures give an empty array.
     */
    public SectionAttributes[] getSectionList() {
        if (passwordProtected) {
            return new SectionAttributes[0];
        }
        try {
            return bqyDocument.sectionList();
        } catch (DomException de) {
            de.printStackTrace();
            return new SectionAttributes[0];
        }
    }


    public boolean isPreLoadEnabled() {
        if (passwordProtected) {
            return false;
        }
        Root_MyDocument rootNode = null;
        try {
            rootNode = bqyDocument.get_Root_MyDocument();
        } catch (DomException de) {
            de.printStackTrace();
            return false;
        }
        // Preload counts as enabled only when the byte property is exactly 1.
        return (rootNode.getBytePropertyValue("PreLoad") == 1);
    }


    public String getEbListXml() {
        if (passwordProtected) {
            return "N/A";
        }
        Root_MyDocument rootNode = null;
        try {
            rootNode = bqyDocument.get_Root_MyDocument();
        } catch (DomException de) {
            de.printStackTrace();
            return "N/A";
        }
        return rootNode.getStringPropertyValue("EBListXML");
    }


}
