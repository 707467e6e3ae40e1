/*
 * Parses a Web Analysis report file as XML and turns it into a WADocument tree that is written to
 * the harvest database. Each ReportDataSrc element becomes a DataSource holding one OLAPQuery.
 * Each DimSel that has Mbr children becomes a DimensionLabel on that query's column or row list,
 * and each Mbr becomes a MemberSelector on that dimension. Nothing is written until the whole tree
 * is built; WADocument.store then walks it top-down, so parent ids exist before child rows are
 * inserted.
 */
package com.brinera.changemgmt.harvester.wa.engine;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.harvester.db.Database;
import com.brinera.changemgmt.harvester.engine.HarvesterEngine;
import com.brinera.changemgmt.harvester.im.ModelException;
import com.brinera.changemgmt.harvester.wa.im.DataSource;
import com.brinera.changemgmt.harvester.wa.im.DimensionLabel;
import com.brinera.changemgmt.harvester.wa.im.MemberSelector;
import com.brinera.changemgmt.harvester.wa.im.OLAPQuery;
import com.brinera.changemgmt.harvester.wa.im.WADocument;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class WebAnalysisHarvesterEngine extends HarvesterEngine
{
    private static final Log log = Log.getLog(WebAnalysisHarvesterEngine.class);

    private static final String INTERRUPTED_MSG =
        "Aborting execution, the Web Analysis Harvester Engine received a cancel command.";

    /**
     * The one MIME type this engine handles. getSupportedMimeTypes returns this array itself, so a
     * caller that changes it changes it for every later call.
     */
    private static final String[] supportedMimeTypes =
    {
        "application/hyperion-analyzer-report"
    };

    public String[] getSupportedMimeTypes()
    {
        return supportedMimeTypes;
    }

    /**
     * Parses sourceFilePath, builds the document model and stores it in one pass, with
     * oraIRLastUpdate becoming the document's harvest time. Parse and database errors propagate to
     * the caller.
     */
    public void harvestDocument(
            String documentUuid,
            int documentVersion,
            String documentPath,
            String documentName,
            String sourceFilePath,
            String documentMimeType,
            Date oraIRLastUpdate,
            TimeZone timeZone,
            Database database,
            String workDirectory)
        throws
            IOException,
            SQLException,
            ParserConfigurationException,
            SAXException,
            ModelException,
            InterruptedException,
            BaseException,
            DomException
    {
        log.debug("Web Analysis Harvest Request: " + documentName);
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Do not resolve external entities from the report file
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        // XInclude is off, and entity references are left as references rather than replaced by
        // their text.
        dbf.setXIncludeAware(false);
        dbf.setExpandEntityReferences(false);

        try
        {
            DocumentBuilder builder = dbf.newDocumentBuilder();
            org.w3c.dom.Document doc;
            // A malformed file throws SAXException out of the method before anything is stored.
            doc = builder.parse(sourceFilePath);
            WADocument document = new WADocument(
                documentUuid,
                documentVersion, 
                documentPath, 
                documentName,
                oraIRLastUpdate,
                timeZone);
            document.setMimeType(documentMimeType);
            // The encoding is recorded as utf-8 whatever the report file declares.
            document.setEncoding("utf-8");

            List dataSourceElements = new ArrayList();

            NodeList datasrcElements;
            XPathFactory wadfactory = XPathFactory.newInstance();
            XPath xpath = wadfactory.newXPath();
            // The leading // finds ReportDataSrc elements at any depth; a report with none stores
            // a document that has no data sources.
            datasrcElements = (NodeList)xpath.evaluate("//ReportDataSrc", doc, XPathConstants.NODESET);
            int datasrcCount = datasrcElements.getLength();
            for (int iDatasrc = 0; iDatasrc < datasrcCount; iDatasrc++)
            {
                Element datasrcElement = (Element)datasrcElements.item(iDatasrc);
                DataSource importDataSource = new DataSource();
                // getAttribute returns an empty string when instanceName is missing, and that
                // empty string then becomes the map key in WADocument.
                importDataSource.setName(datasrcElement.getAttribute("instanceName"));

                OLAPQuery itemQuery = new OLAPQuery();
                itemQuery.setQueryType(OLAPQuery.QUERY_TYPE_WA);
                importDataSource.setQuery(itemQuery);

                NodeList dimSelEls;
                wadfactory = XPathFactory.newInstance();
                xpath = wadfactory.newXPath();
                // The path is relative to the current data source, so each DimSel is read only
                // under its own ReportDataSrc.
                dimSelEls = (NodeList)xpath.evaluate("OLAP/state/DimSet/DimSel", datasrcElement, XPathConstants.NODESET);
                int dimSelCount = dimSelEls.getLength();
                for (int iDimSel = 0; iDimSel < dimSelCount; iDimSel++)
                {
                    Element dimSelEl = (Element)dimSelEls.item(iDimSel);

                    NodeList mbrEls;
                    wadfactory = XPathFactory.newInstance();
                    xpath = wadfactory.newXPath();
                    mbrEls = (NodeList)xpath.evaluate("Mbr", dimSelEl, XPathConstants.NODESET);
                    // A DimSel with no Mbr children adds no dimension at all.
                    if (mbrEls.getLength() != 0)
                    {
			    String sAxisId = dimSelEl.getAttribute("axis");
			    // getAttribute gives an empty string, not null, for a missing axis, so it is the
			    // length test that skips such selections. A non-numeric axis throws
			    // NumberFormatException, which is not caught here.
			    if ( (sAxisId != null) && (sAxisId.length() >= 1) )
			    {
				    int axisId = Integer.parseInt(sAxisId);
				    String dimensionName = dimSelEl.getAttribute("hierName");
				    DimensionLabel dimension = new DimensionLabel(dimensionName);
				    dimension.setAxisId(axisId);
		                    // Axis 1 goes to the column list and axis 2 to the row list. With any
		                    // other value, such as AXIS_PAGE, the label is not added to the query,
		                    // so neither it nor its selectors are ever stored.
		                    switch (axisId)
				    {
					    case DimensionLabel.AXIS_COLUMN:
							itemQuery.addColumnDimensionLabel(dimension);
							break;
					    case DimensionLabel.AXIS_ROW:
							itemQuery.addRowDimensionLabel(dimension);
					 		break;
	                            }
				    int mbrCount = mbrEls.getLength();
				    for (int iMbr = 0; iMbr < mbrCount; iMbr++)
				    {
		                            Element memberElement = (Element)mbrEls.item(iMbr);
					    String memberName = memberElement.getAttribute("n");
					    String selType = memberElement.getAttribute("s");
					    // A missing s attribute defaults to 0, SELTYPE_MEMBER; for example, an Mbr
					    // with n="East" and no s becomes member East with type 0.
					    if ( (selType == null) || (selType.length() < 1) )
					    {
						    selType = "0";
					    }
					    int selectorType = Integer.parseInt(selType);
					
					    MemberSelector memberSelector = new MemberSelector(memberName, selectorType);
					    dimension.addMemberSelector(memberSelector);
				    }
			    }
                    }
                }
                // The data source is added only after all its dimensions are built; WADocument
                // keys it by name.
                document.addDataSource(importDataSource);
            }
            // All inserts happen here, after the whole file has been read, so a failure while
            // reading leaves nothing stored for this document.
            document.store(database);
        }
        catch (XPathExpressionException e)
        {
            // XPath errors are logged and swallowed, so the method then returns normally without
            // having called store.
            log.error("Caught exception while searching DOM", e);
        }
        log.debug("Web Analysis Harvest Request Complete");
    }
}
