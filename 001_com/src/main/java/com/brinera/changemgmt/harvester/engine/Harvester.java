/*
 * Harvests one BQY document into the information model and the database. harvestDocument loads the
 * file, has InfoModelBuilder fill a new ImDocument from it, then has that ImDocument write itself
 * in two store passes. The inherited interruptFlag is checked between these stages, so a cancel
 * request stops the work at the next stage boundary, not partway through a stage. Once the file
 * has been loaded, it is closed on every exit path, whether the harvest succeeds, fails or is
 * interrupted.
 */
package com.brinera.changemgmt.harvester.engine;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.bqy.dom.BqyDocument;
import com.brinera.changemgmt.bqy.dom.DocumentFactory;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.harvester.db.Database;
import com.brinera.changemgmt.harvester.im.ImDocument;
import com.brinera.changemgmt.harvester.im.ModelException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Date;
import java.util.TimeZone;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class Harvester extends HarvesterEngine {

    private static final Log log = Log.getLog(Harvester.class);

    private static final String INTERRUPTED_MSG = "Aborting execution, the Harvester Engine received a cancel command.";

    /**
     * getSupportedMimeTypes returns this static array itself, not a copy, so every instance and
     * every caller shares the same array.
     */
    private static final String[] supportedMimeTypes = { "application/x-brioquery", "BrioQueryJob" };


    /**
     * Returns a list of supported mime types.
     * @return	String[] of mime types
     */
    @Override
    public String[] getSupportedMimeTypes() {
        return supportedMimeTypes;
    }


    @Override
    public void harvestDocument(
            String documentUuid,
            int documentVersion,
            String path,
            String name,
            String fileName,
            String mimeType,
            Date dateOfLastChange,
            TimeZone harvesterTimeZone,
            Database database,
            String workDirectory
    ) throws IOException, SQLException, ParserConfigurationException, SAXException, ModelException, InterruptedException, BaseException, DomException {
        log.debug("Harvest Request: " + name);

        // Parse the BQY file
        BqyDocument document = DocumentFactory.loadBqyDocument(fileName);
        try {
            ImDocument imDoc = new ImDocument(documentUuid, documentVersion, path, name, dateOfLastChange, harvesterTimeZone);
            imDoc.setMimeType(mimeType);
            new InfoModelBuilder().parse(document, imDoc);
            // The flag is checked only between stages: an interrupt during parsing lets parsing
            // finish, and then nothing is stored.
            if (interruptFlag) {
                throw new InterruptedException(INTERRUPTED_MSG);
            }
            imDoc.storeFirstPass(database);
            // An interrupt here skips the second pass; rows already written by the first pass are
            // not removed by this method.
            if (interruptFlag) {
                throw new InterruptedException(INTERRUPTED_MSG);
            }
            imDoc.storeSecondPass(database);
        } finally {
            document.close();
        }
        log.debug("Harvest Request Complete");
    }

}
