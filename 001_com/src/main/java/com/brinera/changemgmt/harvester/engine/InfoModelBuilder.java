package com.brinera.changemgmt.harvester.engine;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.bqy.dom.BqyDocument;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.BqyQueryLimitComparator;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.node.BaseLabelCollection_MyColl;
import com.brinera.changemgmt.bqy.dom.node.DMJoin_MyDMJoin;
import com.brinera.changemgmt.bqy.dom.node.DMLocalJoin_MyLocalJoin;
import com.brinera.changemgmt.bqy.dom.node.DMTabCol_Col;
import com.brinera.changemgmt.bqy.dom.node.DMTab_MyDMTab;
import com.brinera.changemgmt.bqy.dom.node.DM_MyDM;
import com.brinera.changemgmt.bqy.dom.node.DaOlapDimensionLabelCollection_ColumnLabels;
import com.brinera.changemgmt.bqy.dom.node.DaOlapDimensionLabelCollection_RowsLabels;
import com.brinera.changemgmt.bqy.dom.node.DaOlapDimensionLabel_Item;
import com.brinera.changemgmt.bqy.dom.node.DaOlapLongMemberNameObjArr_Slicer;
import com.brinera.changemgmt.bqy.dom.node.DaOlapMemberSelectorDerived_Item;
import com.brinera.changemgmt.bqy.dom.node.DaOlapMemberSelectorPtrArr_MemberSelectors;
import com.brinera.changemgmt.bqy.dom.node.DaOlapRequest_request;
import com.brinera.changemgmt.bqy.dom.node.DaOlapSlicerLongMemberName_Item;
import com.brinera.changemgmt.bqy.dom.node.DocCompMoniker_Depend;
import com.brinera.changemgmt.bqy.dom.node.Label_MyLabel;
import com.brinera.changemgmt.bqy.dom.node.NewLimitExp_LimitExpToken;
import com.brinera.changemgmt.bqy.dom.node.OLAPQry_qry;
import com.brinera.changemgmt.bqy.dom.node.QryCol_MyQryCol;
import com.brinera.changemgmt.bqy.dom.node.Rpt_DocComp;
import com.brinera.changemgmt.bqy.dom.node.Rpt_DocComp_DataModelComp;
import com.brinera.changemgmt.bqy.dom.node.Rpt_DocComp_MDDQryComp;
import com.brinera.changemgmt.bqy.dom.node.Rpt_DocComp_OLAPComp;
import com.brinera.changemgmt.bqy.dom.node.Rpt_DocComp_QryComp;
import com.brinera.changemgmt.bqy.dom.node.Rpt_DocComp_TableComp;
import com.brinera.changemgmt.bqy.dom.node.SrcSieve_MySieve;
import com.brinera.changemgmt.harvester.HarvesterConstants;
import com.brinera.changemgmt.harvester.im.ColumnReference;
import com.brinera.changemgmt.harvester.im.ImAbstractQueryColumn;
import com.brinera.changemgmt.harvester.im.ImDataModelBaseColumn;
import com.brinera.changemgmt.harvester.im.ImDataModelBaseTable;
import com.brinera.changemgmt.harvester.im.ImDataModelColumn;
import com.brinera.changemgmt.harvester.im.ImDataModelJoin;
import com.brinera.changemgmt.harvester.im.ImDataModelMetaTopic;
import com.brinera.changemgmt.harvester.im.ImDataModelMetaTopicColumn;
import com.brinera.changemgmt.harvester.im.ImDataModelSection;
import com.brinera.changemgmt.harvester.im.ImDataModelTable;
import com.brinera.changemgmt.harvester.im.ImDataModelTableColumnReferences;
import com.brinera.changemgmt.harvester.im.ImDmLimitColumn;
import com.brinera.changemgmt.harvester.im.ImDocument;
import com.brinera.changemgmt.harvester.im.ImHpsuColumn;
import com.brinera.changemgmt.harvester.im.ImHpsuTable;
import com.brinera.changemgmt.harvester.im.ImMddQuery;
import com.brinera.changemgmt.harvester.im.ImMddQueryColumn;
import com.brinera.changemgmt.harvester.im.ImMddQuerySection;
import com.brinera.changemgmt.harvester.im.ImOLAPSection;
import com.brinera.changemgmt.harvester.im.ImQuery;
import com.brinera.changemgmt.harvester.im.ImQueryColumn;
import com.brinera.changemgmt.harvester.im.ImQueryDataModelReferences;
import com.brinera.changemgmt.harvester.im.ImQueryLimitColumn;
import com.brinera.changemgmt.harvester.im.ImQuerySection;
import com.brinera.changemgmt.harvester.im.ImRdbmsColumn;
import com.brinera.changemgmt.harvester.im.ImRdbmsTable;
import com.brinera.changemgmt.harvester.im.ImResultColumn;
import com.brinera.changemgmt.harvester.im.ImResultSection;
import com.brinera.changemgmt.harvester.im.ImSection;
import com.brinera.changemgmt.harvester.im.ImTableColumn;
import com.brinera.changemgmt.harvester.im.ImTableSection;
import com.brinera.changemgmt.harvester.im.ImTabularColumn;
import com.brinera.changemgmt.harvester.im.ImTabularLimitColumn;
import com.brinera.changemgmt.harvester.im.ImTabularSection;
import com.brinera.changemgmt.harvester.im.ModelException;
import com.brinera.changemgmt.harvester.wa.im.DimensionLabel;
import com.brinera.changemgmt.harvester.wa.im.MemberSelector;
import com.brinera.changemgmt.harvester.wa.im.OLAPFilter;
import com.brinera.changemgmt.harvester.wa.im.OLAPQuery;
import com.brinera.changemgmt.util.BqyStringConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.StringTokenizer;
import java.util.TreeSet;

/**
 * Used to build up the Information Model (IM)
 */
public class InfoModelBuilder {
    
    private static final Log log = Log.getLog(InfoModelBuilder.class);
    
    /**
     * Name of the table section that resolveTableSectionReferences skips; compared exactly.
     */
    private static final String RESULTS_SECTION = "Results";
    
    /**
     * Used to convert between Bqy and IM strings
     */
    private static final BqyStringConverter CONVERTER =
        new BqyStringConverter();
    
    /**
     * Constructor
     */
    public InfoModelBuilder() {
        super();
    }
    
    /**
     * Parses the doc nodes in IN doc and creates an IM document representing it.
     * 
     * @param inDoc the BQY DocModel document
     * @param imDoc The IM doc being built up
     * @throws ModelException if an error occurs
     * @throws DomException if malformed DOM document
     */
    public void parse(final BqyDocument inDoc, final ImDocument imDoc)
      throws ModelException, DomException {
        
        log.debug("Starting Parse");
        
        // A UTF-8 document is tagged "UTF-8" whatever its code page. Otherwise the code page
        // string is used as the encoding name.
        if (inDoc.get_Root_MyDocument().isUTF8()) {
            log.debug("Setting Unicode Encoding: UTF-8");
            imDoc.setEncoding("UTF-8");
        } else {
            log.debug("Setting Codepage Encoding: " + inDoc.getCodePage());
            imDoc.setEncoding(inDoc.getCodePage());
        }
        
        // process the datamodels on the report       
        buildSqlTablesAndColumns(imDoc, inDoc);

        // Every step after this one finds IM sections by annotation name and casts them to their
        // section type, so all sections must exist first.
        buildSections(imDoc, inDoc.getSections().values());
        
        // Dependencies are linked only after all sections exist, because each dependency is found
        // by name. A name with no section is logged and skipped.
        buildSectionDependencies(imDoc, inDoc);
                
        // Needs the RDBMS tables from buildSqlTablesAndColumns, because buildDataModelTable
        // reaches them through get lookups on database, owner and table with no null checks.
        buildDataModelSections(imDoc, inDoc);
        
        buildQuerySections(imDoc, inDoc);
        
        buildMddQuerySections(imDoc, inDoc);
        
        buildOLAPQuerySections(imDoc, inDoc);
        
        buildTabularSections(imDoc, inDoc);
        
        // Joins must follow buildDataModelSections because they look up the DataModel tables and
        // columns it added.
        buildDataModelJoins(imDoc, inDoc);
        
        // DataModel limit columns created in buildDataModelSections are bound to their DataModel
        // column here, or removed.
        resolveDataModelSectionReferences(imDoc, inDoc);
        
        // Needs the query columns and limit columns from buildQuerySections and the DataModel
        // tables and columns built above.
        resolveQuerySectionReferences(imDoc, inDoc);
        
        // Result columns are matched against query columns by name, so both query kinds must
        // already be built.
        resolveResultSectionReferences(imDoc);
        
        // Table columns are matched against the columns of their tabular dependency, which
        // buildTabularSections filled in.
        resolveTableSectionReferences(imDoc);
        
        // Records every table of each DataModel, meta topics included.
        buildDMTableColumnReferences(imDoc, inDoc);

        log.debug("Finishing Parse");
    }
    
    /**
     * Adds all the BQY doc sections as IM section objects
     * @param imDoc the IM doc being built
     * @param docComps The collection of Rpt_DocComp_* nodes representing the sections
     * to be added
     */
    private void buildSections(final ImDocument imDoc,
      final Collection docComps) {
        
        // Every doc comp becomes a section, found again later through getAnnotName.
        for (final Iterator iter = docComps.iterator(); iter.hasNext();) {
            final Rpt_DocComp docComp = (Rpt_DocComp) iter.next();
            final ImSection imSection = docComp.toImSection();
            imDoc.addSection(imSection);
        }
    }

    /**
     * For each of the BQY doc sections tell the IM section object
     * what it depends on
     * @param imDoc the IM doc
     * @param inDoc the BQY DocModel document
     * @throws DomException if malformed DOM document
     */
    private void buildSectionDependencies(final ImDocument imDoc,
      final BqyDocument inDoc) throws DomException {
        
        // scan all the docnodes in the report
        for (final Iterator i = inDoc.getSections().entrySet().iterator(); i
          .hasNext();) {
            final Map.Entry entry = (Map.Entry) i.next();
            final Rpt_DocComp inDocComp = (Rpt_DocComp) entry.getValue();

            final ImSection imSection = imDoc.getSection(inDocComp
              .getAnnotName());
            
            final List depends = inDocComp.get_Dependencies();
            for (final Iterator d = depends.iterator(); d.hasNext();) {
                final DocCompMoniker_Depend dependency =
                    (DocCompMoniker_Depend) d.next();
                // add the dependencies of this section
                final ImSection depSection =
                    imDoc.getSection(dependency.get_DocCompName());
                // A missing dependency goes to the integrity log, and the other dependencies of
                // the same section are still linked.
                if (depSection == null) {
                    HarvesterConstants.bqyIntegrityLogger.info(
                      "Dependent section \""
                      + dependency.get_DocCompName()
                      + "\" of section \"" + inDocComp.getAnnotName() +
                        "\" cannot be found in the BQY document.");
                    continue;
                }
                imSection.addSectionDependency(depSection);
            }
        }
        
    }

   /**
     * Scans the BQY document building the DataBases, Tables and columns of
     * these Tables as represented by the DataModel BQY nodes
     * @param imDoc the IM doc
     * @param inDoc the BQY DocModel document
     * @throws DomException if malformed DOM document
     */
    private void buildSqlTablesAndColumns(
        final ImDocument imDoc, final BqyDocument inDoc) throws DomException {

        // build databases and their tables
        for (Iterator i = inDoc.getDatamodelSections().iterator(); i.hasNext();) {
            Rpt_DocComp_DataModelComp dmSect = (Rpt_DocComp_DataModelComp) i.next();
            DM_MyDM dataModel = dmSect.getDataModel();  
            Collection tables = dataModel.getTables();
            for (Iterator j = tables.iterator(); j.hasNext();) {
                DMTab_MyDMTab imNode = (DMTab_MyDMTab) j.next();
                // The meta test here must agree with the one in buildDataModelSections, which
                // reads the same flag through getProperty. A table treated as non-meta there is
                // looked up in the RDBMS tables registered here.
                if (imNode.get_Meta() == 1) {
                    // Meta topics do not have backing RDBMS tables
                    continue;
                }                

                // The retrieve-or-add chain is taken for every non-meta table, so a database,
                // owner or table named by several DataModel tables is reached by the same names
                // each time.
                ImRdbmsTable imTable  = 
                    imDoc.retrieveOrAddDatabase(imNode.get_DBName()).retrieveOrAddOwner(imNode.get_TableOwner())
                    .retrieveOrAddTable(imNode.get_PhysicalName());
                            
                Collection columns = imNode.getColumns();
                for (Iterator k = columns.iterator(); k.hasNext();) {
                    DMTabCol_Col col = (DMTabCol_Col) k.next();
                    // Columns are keyed by their SQL text. buildDataModelTable later looks them up
                    // with the same get_Sql value.
                    imTable.retrieveOrAddColumn(col.get_Sql(),col.get_NativeDataType());
                }
            }
        }
    }
    
    /**
     * Creates an ImDataModelTable representing the passed in BQY DataModel Table
     * @param imDoc the IM doc being built
     * @param dmNode the BQY node of type DM.MyDMTab
     * @return an ImDataModelTable representing the passed in BQY DataModel Table
     * @throws DomException if malformed DOM document
     */
    private ImDataModelTable buildDataModelTable(final ImDocument imDoc,
      final DMTab_MyDMTab dmNode) throws DomException {
                
        // Relies on buildSqlTablesAndColumns having registered this database, owner and table
        // under the same three names.
        ImRdbmsTable imTable = imDoc.getDatabase(dmNode.get_DBName()).
            getOwner(dmNode.get_TableOwner()).
            getTable(dmNode.get_PhysicalName());
        String name = dmNode.get_Name();
        
        ImDataModelTable imdmTable = new ImDataModelTable(name, imTable);

        Collection columns = dmNode.getColumns();
        for (Iterator j = columns.iterator(); j.hasNext();) {
            DMTabCol_Col col = (DMTabCol_Col) j.next();
            // Uses the same get_Sql key under which the column was registered.
            ImRdbmsColumn imColumn = imTable.getColumn(col.get_Sql());
            
            imdmTable.addHpsuColumn(new ImDataModelColumn(
                    col.get_Name(), col.get_DataTp(), imdmTable, imColumn));
        }
        
        return imdmTable;       
    }

    /**
     * Builds an ImDataModelMetaTopic representing the passed in BQY DataModel meta topic
     * @param inNode the BQY node of type DM.MyDMTab
     * @return an ImDataModelMetaTopic representing the passed in BQY DataModel meta topic
     * @throws DomException if malformed DOM document
     */
    private ImDataModelMetaTopic buildDataModelMetaTopic(final DMTab_MyDMTab inNode)
      throws DomException {        
        
        String name = inNode.get_Name();
        ImDataModelMetaTopic imNode = new ImDataModelMetaTopic(name);
        
        Collection columns = inNode.getColumns();
        for (Iterator i = columns.iterator(); i.hasNext();) {
            DMTabCol_Col col = (DMTabCol_Col) i.next();

            int definitionType;
            String definition = col.get_Formula();
            // A column with no formula gets type 421 and its SQL as its definition; a formula
            // gives type 422 and the formula text. processMetaTopicColumnDefinition extracts
            // column references from either kind.
            if (definition == null) {  
                // If no Formula/Definition is associated the definition becomes
                // simply the SQL used to fetch the column
                definitionType = 421;
                definition = col.get_Sql();
            } else {
                // formula definition
                definitionType = 422;
            }
            
            imNode.addHpsuColumn(new ImDataModelMetaTopicColumn(col.get_Name(),
              col.get_DataTp(), imNode, definitionType, definition));
        }
        
        return imNode;
    }

    /**
     * Creates the table/column reference object for the passed-in DataModel.
     * At this point all the tables must be created.
     * @param imDoc the IM doc
     * @param bqyDoc the BQY DocModel document
     * @throws DomException if malformed DOM document
     */
    private void buildDMTableColumnReferences(final ImDocument imDoc,
            final BqyDocument bqyDoc) throws DomException {
        for (Iterator iter = bqyDoc.getDatamodelSections().iterator();
            iter.hasNext();) {

            final Rpt_DocComp_DataModelComp dmSect =
                (Rpt_DocComp_DataModelComp) iter.next();
            final DM_MyDM bqyDataModel = dmSect.getDataModel();
            final ImDataModelTableColumnReferences ref =
                new ImDataModelTableColumnReferences();

            for (Iterator i = bqyDataModel.getTables().iterator();
            i.hasNext();) {
                final DMTab_MyDMTab bqyTable = (DMTab_MyDMTab) i.next();

                for (Iterator j = bqyTable.getColumns().iterator(); j.hasNext();) {
                    final DMTabCol_Col bqyColumn = (DMTabCol_Col) j.next();
                    // Writes one record per DataModel table and column, using DataModel names
                    // rather than physical names, with the declared data type.
                    ref.addRecord(bqyTable.get_Name(), bqyColumn.get_Name(),
                            bqyColumn.get_DataTp());
                }
            }
            
            // Associate the ref on the BQY side of the DataModel
            // with the DataModel on the IM side            
            ImDataModelSection dmSection =
                (ImDataModelSection)imDoc.getSection(dmSect.getAnnotName());
            // The cast assumes buildSections made an ImDataModelSection under this annotation
            // name.
            dmSection.addDataModelTableColumnReference(ref);
        }
    }

    /**
     * Creates and populates the DataModel Objects
     * @param imDoc the IM doc
     * @param inDoc the BQY DocModel document
     * @throws DomException if malformed DOM document
     */
    private void buildDataModelSections(final ImDocument imDoc,
      final BqyDocument inDoc) throws DomException {        
        
        for (final Iterator iter = inDoc.getSections().entrySet().iterator(); iter
          .hasNext();) {
            final Map.Entry entry = (Map.Entry) iter.next();
            final Rpt_DocComp inDocComp = (Rpt_DocComp) entry.getValue();
            if (!inDocComp.isDataModelSection()) {
                continue;
            }
            
            final ImDataModelSection imDmSect =
                (ImDataModelSection) imDoc.getSection(inDocComp.getAnnotName());

            final DM_MyDM inDmSect =
                (DM_MyDM) inDocComp.findNodeByPattern("DM.MyDM", true);
            // The join type is copied from the DM.MyDM node found under this section.
            imDmSect.setJoinType(inDmSect.get_JoinType());
                       
            final Collection bqyDmTables = inDmSect.getTables();            
            for (final Iterator i = bqyDmTables.iterator(); i.hasNext();) {
                DMTab_MyDMTab dmTable = (DMTab_MyDMTab) i.next();
                
                ImDataModelBaseTable imBase;
                
                // Determine if this is a table or a meta topic
                int meta = dmTable.getProperty("Meta").getByteValue();
                // This is the same meta test as in buildSqlTablesAndColumns. A non-meta table
                // needs its RDBMS table registered there.
                if (meta == 1) {
                    imBase = buildDataModelMetaTopic(dmTable);
                } else {
                    imBase = buildDataModelTable(imDoc, dmTable);
                }                
                imDmSect.addDataModelBaseTable(imBase);
            }

            // Now process the definitions of each of the meta topics, their
            // definitions will reference table columns so we will need all the
            // tables established before we can proceed with this phase.
            Collection metaTopics = imDmSect.getDataModelMetaTopics();
            for (Iterator i1 = metaTopics.iterator(); i1.hasNext();) {
                ImDataModelMetaTopic metaTopic = (ImDataModelMetaTopic) i1.next();
                
                Collection metaColumns = metaTopic.getDataModelColumns();
                for (Iterator i2 = metaColumns.iterator(); i2.hasNext();) {
                    ImDataModelMetaTopicColumn metaColumn =
                        (ImDataModelMetaTopicColumn) i2.next();
                    // Runs only after every table of this DataModel is added, since definitions
                    // are resolved against tables by simplified name.
                    processMetaTopicColumnDefinition(metaColumn, imDmSect);
                }
            }
            
            // process (Dm) columns made from limits
            final SortedSet dmLimits = new TreeSet(new BqyQueryLimitComparator());
            // Limits are visited in BqyQueryLimitComparator order because each token's SQL is
            // cleaned against the token before it. Limits that the comparator ranks as equal
            // collapse into a single TreeSet entry, so only one limit column is made for them.
            dmLimits.addAll(inDmSect.getEnabledLimits());
            
            // create a set of limit columns from the set of dm limits
            String previousTokenSql = "";  // use to trim duplicate/redundant values from the start of tokens
            for (final Iterator i = dmLimits.iterator(); i.hasNext();) {
                final NewLimitExp_LimitExpToken token =
                    (NewLimitExp_LimitExpToken) i.next();

                // A missing table name is only logged here and the limit column is still created.
                // resolveDataModelSectionReferences later removes limits lacking a table or column
                // name.
                if (token.get_NewLimitTableName() == null) {
                    HarvesterConstants.assertionLogger.info(
                      "ImBuilder.buildDataModelSections: NewLimitTableColName is null for limit ["
                      + token.get_LimitName() + "], section [" + imDmSect.getName() + "]");
                }
                
                // The first token is cleaned against the empty string, so it keeps its SQL as
                // getCleanTokenSql returns it for an empty predecessor.
                String tokenSql = token.getCleanTokenSql(previousTokenSql);
                // The next token is cleaned against this token's raw get_TokenSQL, not against the
                // cleaned tokenSql just computed.
                previousTokenSql = token.get_TokenSQL();  // use to clean dupes from next token

                final ImDmLimitColumn imLimit =
                    new ImDmLimitColumn(token.get_LimitName(), tokenSql);

                // add the dm limit to the imdm section
                imDmSect.addDmLimitColumn(imLimit);
            }
        }
    }    
    
    
    /**
     * At this point all the DataModel Objects have been created,
     * so have them resolved the references to each other that they can
     * @param imDoc the IM doc
     * @param inDoc the BQY DocModel document
     * @throws DomException if malformed DOM document
     */
    private void resolveDataModelSectionReferences(final ImDocument imDoc,
      final BqyDocument inDoc) throws DomException {

        for (final Iterator iter = inDoc.getDatamodelSections().iterator();
          iter.hasNext();) {
            final Rpt_DocComp_DataModelComp inDmSect =
                (Rpt_DocComp_DataModelComp) iter.next();
            final ImDataModelSection imDmSect =
                (ImDataModelSection) imDoc.getSection(inDmSect.getAnnotName());
            
            final DM_MyDM inDmObj = inDmSect.getDataModel();            
            final Collection bqyEnabledLimits = inDmObj.getEnabledLimits();
            for (final Iterator i = bqyEnabledLimits.iterator(); i.hasNext();) {
                final NewLimitExp_LimitExpToken token =
                    (NewLimitExp_LimitExpToken) i.next();                
                String tableName = token.get_NewLimitTableName();
                String columnName = token.get_NewLimitTableColName();
                // Only limits naming both a table and a column are bound. The others are removed,
                // so the section keeps no DataModel limit column without a base column.
                if (tableName != null && columnName != null) {
                    
                    // Table and column are looked up by their plain names, not by simplified
                    // names.
                    ImDataModelBaseTable imTable = imDmSect
                        .getDataModelBaseTable(token.get_NewLimitTableName());
                    
                    ImDataModelBaseColumn imColumn = (ImDataModelBaseColumn) imTable.getHpsuColumn(
                            token.get_NewLimitTableColName());
                    ImDmLimitColumn dmLimit = 
                              imDmSect.getDmLimitColumn(token.get_LimitName());
                    
                    dmLimit.setImDataModelBaseColumn(imColumn);
                                                                       
                } else {
                    // we do not have enough information to reference the DM column/table
                    // so we will not store it.     
                    imDmSect.removeDmLimitColumn(token.get_LimitName());
                }
            }
        }
    }

    /**
     * Adds all the references to columns that each dm join has
     * @param imDoc the IM doc
     * @param inDoc the BQY DocModel document
     * @throws DomException if malformed DOM document
     */
    private void buildDataModelJoins(final ImDocument imDoc,
    		final BqyDocument inDoc) throws DomException {
    	// get all the DMTabcols of this dm
    	// using the ColId and TabId of the dmjoins
    	// retrieve the correct IMSection, 
    	// plus the correct column/table
    	// from which we can build the join objects
    	for (final Iterator iter = inDoc.getDatamodelSections().iterator();
    				iter.hasNext();) {
    		final Rpt_DocComp_DataModelComp inDmSect =
    			(Rpt_DocComp_DataModelComp) iter.next();
    		final ImDataModelSection imDmSect =
    			(ImDataModelSection) imDoc.getSection(inDmSect.getAnnotName());
			DM_MyDM inDmObj = inDmSect.getDataModel();
    		 
    		for (Iterator i = inDmObj.getJoins().iterator(); i.hasNext();) {
    			DMJoin_MyDMJoin bjoin = (DMJoin_MyDMJoin)i.next();
    			// Regular joins look tables up by plain name, while local joins go through
    			// retrieveJoinColumn, which uses simplified names.
    			ImDataModelColumn dmColumn1 = (ImDataModelColumn)imDmSect.
    			getDataModelBaseTable(bjoin.get_TabName1()).getHpsuColumn(
    					bjoin.get_ColName1());
    			if (dmColumn1 == null) {
    				HarvesterConstants.assertionLogger.info(
    				"ImBuilder.buildDataModelJoins: dmColumn1 is null");
    			}
    			
    			ImDataModelColumn dmColumn2 = (ImDataModelColumn)imDmSect.
    			getDataModelBaseTable(bjoin.get_TabName2()).getHpsuColumn(
    					bjoin.get_ColName2());
    			if (dmColumn2 == null) {
    				HarvesterConstants.assertionLogger.info(
    				"ImBuilder.buildDataModelJoins: is null");
    			}
    			
    			if (bjoin.get_JoinName() == null) {
    				HarvesterConstants.assertionLogger.info(
    				"ImBuilder.buildDataModelJoins: Join name is null in DataModel [" 
    				+ inDmSect.getAnnotName() + "]");
    			}
    			
    			// A join missing either column is skipped after logging. A null join name alone
    			// still produces a join.
    			if ((dmColumn1 == null) || (dmColumn2 == null)){
    				HarvesterConstants.assertionLogger.info(
        				"ImBuilder.buildDataModelJoins: dmColumn1 or " 
        				+ "dmColumn2 is null, skipping DM join.");
    				continue;
    			}
    			ImDataModelJoin imJoin = new ImDataModelJoin(bjoin.get_JoinName(),
        		bjoin.get_JoinType(), dmColumn1, dmColumn2);
            
    			// add the dm join to the imdm section
    			imDmSect.addImDataModelJoin(imJoin);
    		}
    		
    		for (Iterator i = inDmObj.getLocalJoins().iterator(); i.hasNext();) {
    			DMLocalJoin_MyLocalJoin lj = (DMLocalJoin_MyLocalJoin)i.next();
    			
            // An object type of 0 resolves within this DataModel; any other value names a section
            // in the IM doc.
            ImHpsuColumn imHpsuColumn1 = retrieveJoinColumn(
                    lj.get_FromObjectType(), lj.get_FromObjectName(), 
                    lj.get_FromColName(), imDmSect, imDoc);
            
            if (imHpsuColumn1 == null) {
                HarvesterConstants.assertionLogger.info(
                    "ImBuilder.buildDataModelJoins: Local join imHpsuColumn1 is null " 
                    + "in DataModel [" + inDmSect.getAnnotName() + "]");
            }

            ImHpsuColumn imHpsuColumn2 = retrieveJoinColumn(
                    lj.get_ToObjectType(), lj.get_ToObjectName(), 
                    lj.get_ToColName(), imDmSect, imDoc);
            
            if (imHpsuColumn2 == null) {
                HarvesterConstants.assertionLogger.info(
                    "ImBuilder.buildDataModelJoins: Local join imHpsuColumn2 is null " 
                    + "in DataModel [" + inDmSect.getAnnotName() + "]");
            }
            
            if (lj.get_JoinName() == null) {
                HarvesterConstants.assertionLogger.info(
                    "ImBuilder.buildDataModelJoins: Local Join name is null in DataModel [" 
                    + inDmSect.getAnnotName() + "]");
            }
            
            // Null columns have already been logged by retrieveJoinColumn and above. The local
            // join is dropped here.
            if (imHpsuColumn1 == null || imHpsuColumn2 == null) {
                HarvesterConstants.assertionLogger.info(
                    "ImBuilder.buildDataModelJoins: imHpsuColumn1 or " 
                    + "imHpsuColumn2 is null, skipping DM local join.");
                continue;
            }
            
            ImDataModelJoin imLJ = 
                new ImDataModelJoin(lj.get_JoinName(), lj.get_JoinType(),
                        imHpsuColumn1, imHpsuColumn2);
            imDmSect.addImDataModelJoin(imLJ);
            
    		}
    	}    	    	
    }


	/**
     * Creates and populates the MDDQuery Objects
     * @param imDoc the IM doc
     * @param inDoc the BQY DocModel document
     * @throws DomException if malformed DOM document
     */
    private void buildMddQuerySections(final ImDocument imDoc,
      final BqyDocument inDoc) throws DomException {        
        
        for (final Iterator iter = inDoc.getMddQuerySections().iterator(); 
          iter.hasNext();) {
            final Rpt_DocComp_MDDQryComp inMddQrySection =
                (Rpt_DocComp_MDDQryComp) iter.next();
            final ImMddQuerySection imMddQrySection =
                (ImMddQuerySection) imDoc.getSection(inMddQrySection.getAnnotName());

            Collection inMddQrys = inMddQrySection.getMddQueries();
            
            for (final Iterator i = inMddQrys.iterator(); i.hasNext();) {
                
                final BqyNode inMddQry = (BqyNode) i.next();                            
                // Each MDD query node gets its own ImMddQuery, attached to the section before its
                // columns are filled.
                final ImMddQuery imMddQry = new ImMddQuery();
                imMddQrySection.addMddQuery(imMddQry);
                
                
                {   // FACTS
                    // Fact labels. The sideways and overall blocks below repeat this pattern into
                    // separate column lists; all three use an empty second constructor argument.
                    Collection baseLabelColls = inMddQry.getChildrenOfType(
                      "BaseLabelCollection.MDDFactColl");
                    for (Iterator j = baseLabelColls.iterator(); j.hasNext();) {
                        BqyNode blc = (BqyNode) j.next();
                        Collection labels = blc.getChildrenOfType("Label.MyLabel");
                        for (Iterator k = labels.iterator(); k.hasNext();) {
                            Label_MyLabel inLabel = (Label_MyLabel) k.next();
                            
                            final String inLabelName = inLabel.get_Name();
                            ImMddQueryColumn imColumn = new ImMddQueryColumn(inLabelName, "");

                            imMddQry.addMddFactColumn(imColumn);
                        }
                    }
                }

                {   // SIDEWAYS
                    Collection baseLabelColls = inMddQry.getChildrenOfType(
                      "BaseLabelCollection.MDDSideColl");
                    for (Iterator j = baseLabelColls.iterator(); j.hasNext();) {
                        BqyNode blc = (BqyNode) j.next();
                        Collection labels = blc.getChildrenOfType("Label.MyLabel");
                        for (Iterator k = labels.iterator(); k.hasNext();) {
                            Label_MyLabel inLabel = (Label_MyLabel) k.next();
                            
                            final String inLabelName = inLabel.get_Name();
                            ImMddQueryColumn imColumn = new ImMddQueryColumn(inLabelName, "");

                            imMddQry.addMddSideColumn(imColumn);
                        }
                    }
                }
                
                {   // OVERALL
                    Collection baseLabelColls = inMddQry.getChildrenOfType(
                      "BaseLabelCollection.MDDTopColl");
                    for (Iterator j = baseLabelColls.iterator(); j.hasNext();) {
                        BqyNode blc = (BqyNode) j.next();
                        Collection labels = blc.getChildrenOfType("Label.MyLabel");
                        for (Iterator k = labels.iterator(); k.hasNext();) {
                            Label_MyLabel inLabel = (Label_MyLabel) k.next();
                            
                            final String inLabelName = inLabel.get_Name();
                            ImMddQueryColumn imColumn = new ImMddQueryColumn(inLabelName, "");

                            imMddQry.addMddTopColumn(imColumn);
                        }
                    }
                }
            }                      
        }        
    }


	/**
     * Creates and populates the OLAP Query Objects
     * @param imDoc the IM doc
     * @param inDoc the BQY DocModel document
     * @throws DomException if malformed DOM document
     */
    private void buildOLAPQuerySections(final ImDocument imDoc,
      final BqyDocument inDoc) throws DomException {
        for (final Iterator iter = inDoc.getCubeQuerySections().iterator(); 
          iter.hasNext();) {

            final Rpt_DocComp_OLAPComp inMddQrySection =
                (Rpt_DocComp_OLAPComp) iter.next();
            final ImOLAPSection imQrySection =
                (ImOLAPSection) imDoc.getSection(inMddQrySection.getAnnotName());

            // There is one OLAPQuery per section, with query type 2. The labels and filters of
            // every OLAPQry.qry and request under the section accumulate into it.
            final OLAPQuery olapQuery = new OLAPQuery();
            olapQuery.setQueryType(2);
            imQrySection.setQuery(olapQuery);
            
            Collection olapqrys = inMddQrySection.getChildrenOfType(
              "OLAPQry.qry");
            for (Iterator j = olapqrys.iterator(); j.hasNext();) {
                final OLAPQry_qry qry = (OLAPQry_qry) j.next();
                 
                Collection requests = qry.getChildrenOfType(
                "DaOlapRequest.request");
                for (Iterator k = requests.iterator(); k.hasNext();) {
                    final DaOlapRequest_request req = 
                    (DaOlapRequest_request) k.next();                 
                    
                    Collection colLabels = req.getChildrenOfType(
                      "DaOlapDimensionLabelCollection.ColumnLabels");
                    for (Iterator l = colLabels.iterator(); l.hasNext();) {
                        final DaOlapDimensionLabelCollection_ColumnLabels layoutcoll = 
                            (DaOlapDimensionLabelCollection_ColumnLabels) l.next();
                        
                        Collection inDimColl = layoutcoll.getChildrenOfType("BaseLabelCollection.MyColl");
                        
                        // axis id 1: columns
                        DimensionLabel[] imDims = buildOLAPDimensionLabel(
                                1, inDimColl);
                        
                        for (int m = 0; m < imDims.length; ++m) {
                            olapQuery.addColumnDimensionLabel(imDims[m]);
                        }
                    }

                    Collection rowLabels = req.getChildrenOfType(
                      "DaOlapDimensionLabelCollection.RowsLabels");
                    for (Iterator l = rowLabels.iterator(); l.hasNext();) {
                        final DaOlapDimensionLabelCollection_RowsLabels layoutcoll = 
                            (DaOlapDimensionLabelCollection_RowsLabels) l.next();
                        
                        Collection inDimColl = layoutcoll.getChildrenOfType("BaseLabelCollection.MyColl");
                        
                        // axis id 2: rows
                        DimensionLabel[] imDims = buildOLAPDimensionLabel(
                                2, inDimColl);
                        
                        for (int m = 0; m < imDims.length; ++m) {
                            olapQuery.addRowDimensionLabel(imDims[m]);
                        }                        
                    }

                    // Filters                    
                    Collection slicers = req.getChildrenOfType(
                      "DaOlapLongMemberNameObjArr.Slicer");
                    for (Iterator l = slicers.iterator(); l.hasNext();) {
                        final DaOlapLongMemberNameObjArr_Slicer slicer = 
                        (DaOlapLongMemberNameObjArr_Slicer) l.next();                 
                        
                        Collection itemsArr = slicer.getChildrenOfType(
                          "DaOlapSlicerLongMemberName.Item");
                        // Each slicer item becomes one filter holding its dimension name and
                        // member name.
                        for (Iterator m = itemsArr.iterator(); m.hasNext();) {
                            DaOlapSlicerLongMemberName_Item item =
                                (DaOlapSlicerLongMemberName_Item) m.next();
                            
                            String dimName = 
                                item.getStringPropertyValue("DimensionName");
                            String memberName =
                                item.getStringPropertyValue("MemberName");
                            
                            OLAPFilter filter = new OLAPFilter(dimName);
                            filter.setMemberName(memberName);
                            olapQuery.addOLAPFilter(filter);
                        }
                        
                    }                    
                }                     
            }
        }
    }
    
    /**
     * Builds the dimension labels of a layout axis, together with the
     * member selectors of each dimension
     * 
     * @param axisId the id of the axis being handled
     * @param inColl the BaseLabelCollection.MyColl nodes of the axis
     * @return the dimension labels of the axis
     * @throws DomException if malformed DOM document
     */
    private DimensionLabel[] buildOLAPDimensionLabel(
            final int axisId, final Collection inColl)
      throws DomException {
                       
        ArrayList imDimensions = null;                           
                
        for (Iterator p = inColl.iterator(); p.hasNext();) {
            final BaseLabelCollection_MyColl inBLColl = (BaseLabelCollection_MyColl) p.next();                    
        
            Collection memberGroups = inBLColl.getChildrenOfType("DaOlapDimensionLabel.Item");
            imDimensions = new ArrayList(memberGroups.size());

            for (Iterator l = memberGroups.iterator(); l.hasNext();) {
                final DaOlapDimensionLabel_Item inMemGrp = (DaOlapDimensionLabel_Item) l.next();                 

                String dimname = 
                    inMemGrp.getStringPropertyValue("Name");                          
                
                final DimensionLabel imDim = new DimensionLabel(dimname);
                // axisId is passed through from the caller: 1 for column labels, 2 for row labels.
                imDim.setAxisId(axisId);
                imDimensions.add(imDim);
                
                Collection memberselectorcolls = inMemGrp.getChildrenOfType("DaOlapMemberSelectorPtrArr.MemberSelectors");
                for (Iterator m = memberselectorcolls.iterator(); m.hasNext();) {
                    final DaOlapMemberSelectorPtrArr_MemberSelectors memberselectors = 
                        (DaOlapMemberSelectorPtrArr_MemberSelectors) m.next();                 
                    
                    Collection members = memberselectors.getChildrenOfType("DaOlapMemberSelectorDerived.Item");
                    for (Iterator n = members.iterator(); n.hasNext();) {
                        final DaOlapMemberSelectorDerived_Item inMember = 
                            (DaOlapMemberSelectorDerived_Item) n.next();                 
                        
                        String memberName = 
                            inMember.getStringPropertyValue("MemberName");                          
                        
                        int type = 
                            inMember.getDWordPropertyValue("Type");
                        
                        // map the BQY selector type onto the member selector type
                        int memberSelectorType = 0;
                        
                        // Types not listed here keep selector type 0. Several BQY types share one
                        // value: 2 and 3 map to 1, 4 and 5 to 2, and 6 and 7 to 6.
                        switch (type) {
                            case 2: memberSelectorType = 1; break;
                            case 3: memberSelectorType = 1; break;
                            case 4: memberSelectorType = 2; break;
                            case 8: memberSelectorType = 3; break;                            
                            case 9: memberSelectorType = 5; break;
                            case 5: memberSelectorType = 2; break;
                            case 6: memberSelectorType = 6; break;                                                        
                            case 7: memberSelectorType = 6; break;   
                            case 11: memberSelectorType = 9; break;   
                            case 12: memberSelectorType = 8; break;
                            case 14: memberSelectorType = 14; break;
                            case 15: memberSelectorType = 11; break;
                        }
                        imDim.addMemberSelector(new MemberSelector(memberName, memberSelectorType));
                    }
                    
                }                           
            }
        }
        
        DimensionLabel[] dimLabels = new DimensionLabel[imDimensions.size()];
        imDimensions.toArray(dimLabels);
                
        return dimLabels;
    }
    
    /**
     * Creates and populates the Query Objects
     * @param imDoc the IMDocument being built
     * @param inDoc the BQY document
     * @throws DomException if malformed DOM document
     */
    private void buildQuerySections(final ImDocument imDoc,
      final BqyDocument inDoc) throws DomException {        
        
        for (Iterator iter = inDoc.getQuerySections().iterator(); iter
          .hasNext();) {

            Rpt_DocComp_QryComp inQry = (Rpt_DocComp_QryComp) iter.next();
            ImQuerySection outQrySec = (ImQuerySection) imDoc
              .getSection(inQry.getAnnotName());
            // Each query section gets exactly one query, built from its node.
            // resolveQuerySectionReferences finds it again through get_Name.
            ImQuery outQry = inQry.toImQuery();
            outQrySec.addQuery(outQry);
            
            // References are gathered here only as "Topic.Column" text; they are not checked
            // against the DataModel.
            ImQueryDataModelReferences dmColRef = new ImQueryDataModelReferences();
            
            // Build query columns
            Collection bqyQueryCols = inQry.getColumns();
            for (Iterator i2 = bqyQueryCols.iterator(); i2.hasNext();) {
                QryCol_MyQryCol bqyQueryCol = (QryCol_MyQryCol) i2.next();
                
                ImQueryColumn imQueryCol = new ImQueryColumn(
                        bqyQueryCol.get_Name(), bqyQueryCol.get_SQL(), false);
                outQry.addHpsuColumn(imQueryCol);
                
                // Collect the DM column references for later insertion into the query
                // section
                String columnSql = imQueryCol.getSqlDefinition();                
                Collection columnRefs = BqyStringConverter.
                    extractColumnReferences(columnSql);                
                for (Iterator i3 = columnRefs.iterator(); i3.hasNext();) {
                    ColumnReference column = (ColumnReference) i3.next();
                    // For example, topic "Sales" and column "Amount" give the reference
                    // "Sales.Amount".
                    dmColRef.addDataModelReference(
                            column.getTopicName() + "." +
                            column.getColumnName());
                }  
            }            
            
            // Mark the Query columns for sorting
            String[] queryColumnNames = inQry.getSortColumnNames();
            // Sort names with no matching query column are ignored.
            for (int i = 0; i < queryColumnNames.length; i++) {
                ImQueryColumn qc = (ImQueryColumn) outQry
                  .getHpsuColumn(queryColumnNames[i]);
                if (qc != null) {
                    qc.setSortFlag(true);
                }
            }
            
            // Add the query limit columns
            final SortedSet queryLimits = new TreeSet(new BqyQueryLimitComparator());
            // Same ordering and cleaning rule as the DataModel limits: each token is cleaned
            // against the raw SQL of the one before it in comparator order, and comparator-equal
            // limits collapse to one.
            queryLimits.addAll(inQry.getEnabledLimits());
            
            // create a set of limit columns from the set of query limits
            String previousTokenSql = "";  // use to trim duplicate/redundant values from the start of tokens
            for (final Iterator i = queryLimits.iterator(); i.hasNext();) {
                final NewLimitExp_LimitExpToken token =
                    (NewLimitExp_LimitExpToken) i.next();

                if (token.get_NewLimitTableColName() == null) {
                    HarvesterConstants.assertionLogger.info(
                      "ImBuilder.buildDataModelSections: NewLimitTableColName is null for limit ["
                      + token.get_LimitName() + "], section [" + outQrySec.getName() + "], query [" +
                        outQry.getName() + "]");
                }
                String tokenSql = token.getCleanTokenSql(previousTokenSql);
                // The raw SQL of this token, not its cleaned form, is carried to the next token.
                previousTokenSql = token.get_TokenSQL();  // use to clean dupes from next token

                // The limit's query column is left null here; resolveQuerySectionReferences sets
                // it once all query columns exist.
                final ImQueryLimitColumn imLimit =
                    new ImQueryLimitColumn(token.get_LimitName(), tokenSql, null);

                // add the query limit to the imquery
                outQry.addQueryLimitColumn(imLimit);
                
                // Prepare the DM column reference for later insertion into the query
                // section
                String columnRefSql = token.get_NewLimitTableName() + "." +
                    token.get_NewLimitTableColName();
                // Limit references go through CONVERTER.simplifyString, unlike column references,
                // which come straight from extractColumnReferences.
                dmColRef.addDataModelReference(
                        CONVERTER.simplifyString(columnRefSql));                                
            }
            
            // Now hang the references object on the IM section
            outQrySec.setImQueryDataModelReferences(dmColRef);
        }                
    }


    /**
     * At this point all the Query Objects have been created,
     * so have them resolved the references to each other that they can
     * @param imDoc the IM doc
     * @param inDoc the BQY DocModel document
     * @throws DomException if malformed DOM document
     */
    private void resolveQuerySectionReferences(final ImDocument imDoc,
      final BqyDocument inDoc) throws DomException {
        
        for (Iterator iter = inDoc.getQuerySections().iterator(); iter
          .hasNext();) {
            Rpt_DocComp_QryComp bqySection = (Rpt_DocComp_QryComp) iter.next();
            
            ImQuerySection imQrySec = (ImQuerySection) imDoc.getSection(bqySection.getAnnotName());
            ImDataModelSection imDmSec = imQrySec.getDataModelDependency();
            // Finds the query added in buildQuerySections by the section node's get_Name.
            ImQuery imQuery = imQrySec.getQuery(bqySection.get_Name());            
            
            // Test that there is a datamodel dependency
            if (imDmSec == null) {
                // Without a DataModel dependency, neither the columns nor the limits of this
                // section are resolved.
                HarvesterConstants.assertionLogger.info(
                    "Query section \"" +  imQrySec.getName() +  "\"" + 
                    " has no DataModel dependency");
                continue;
            }
            
            Collection bqySectionColumns = bqySection.getColumns();

            for (Iterator i = bqySectionColumns.iterator(); i.hasNext();) {
                final QryCol_MyQryCol qcol =
                    (QryCol_MyQryCol) i.next();
                
                if (qcol.get_QryColType() == 1) { // Type 1=Regular SQL                    
                    ImQueryColumn imQueryColumn = (ImQueryColumn) imQuery.getHpsuColumn(
                            qcol.get_Name());   
                    // Links the query column to the DataModel columns named in its SQL.
                    processQueryColumnDefinition(imQueryColumn, imDmSec, imQuery);
                } else if (qcol.get_QryColType() == 2) { // Type 2=Local Join

                    // A local join column links to a column of another section rather than to the
                    // DataModel.
                    processLocalJoinQueryColumn(qcol,  imDoc,
                            bqySection.getAnnotName(), imQuery);
                } else {  // Unknown Type
                    HarvesterConstants.assertionLogger.info(
                        "Unexpected QryColType value of " + qcol.get_QryColType() +
                        ". QuerySection [" + imQuery.getName() + "], Column [" 
                        + qcol.get_Name() + "].");
                }
            }

            // the limits are processed after the columns since they
            // reference the query columns
            final Collection queryLimits = bqySection.getEnabledLimits();

            for (Iterator i = queryLimits.iterator(); i.hasNext();) {
                final NewLimitExp_LimitExpToken token =
                    (NewLimitExp_LimitExpToken) i.next();                
                ImQueryLimitColumn imLimit = imQuery.getQueryLimitColumn(token.get_LimitName());

                // A limit with no query column name keeps the null set when it was built, but its
                // SQL is still resolved against the DataModel.
                if (token.get_NewLimitQryColName() != null) {
                    ImQueryColumn inLimitColumn = (ImQueryColumn) imQuery.
                                            getHpsuColumn(token.get_NewLimitQryColName());
                    imLimit.setImQueryColumn(inLimitColumn);
                }
                processQueryColumnDefinition(imLimit, imDmSec, imQuery);
            }
        }        
    }
     
    /**
     * Does further processing of a the Query columns which involve
     * the processing of IM Datamodel columns
     * @param iqColumn the query column being resolved
     * @param imDmSec its dmdependency
     * @param imQuery the query owning the column
     * 
     */
    private void processQueryColumnDefinition(final ImAbstractQueryColumn iqColumn, 
            final ImDataModelSection imDmSec, final ImQuery imQuery) {
        
        final String columnDefinition = iqColumn.getSqlDefinition();
        // A column with no SQL definition gets no DataModel links.
        if (columnDefinition == null) {
            return;
        }
        // Extract the column references embedded in the column definition
        Collection columnRefs = BqyStringConverter.
            extractColumnReferences(columnDefinition);

        // Now we can process the column references and associate the
        // IM query columns with the correct DM columns
        for (Iterator i = columnRefs.iterator(); i.hasNext();) {
            ColumnReference ref = (ColumnReference)i.next();

            // The topic comparison is exact and case-sensitive.
            if (ref.getTopicName().equals("Request")) {
                // references to the Request section are skipped
                continue;
            }

            ImDataModelBaseColumn baseColumn = null;
            ImDataModelBaseTable baseTable = 
                imDmSec.getDataModelTableBySimplifiedName(ref.getTopicName());
            // A missing table is logged here and again below for the column, then that reference
            // is skipped. Other references in the same definition are still linked.
            if (baseTable == null) {
                HarvesterConstants.assertionLogger.info(
                    "ImBuilder.processQueryColumnDefinition: DataModel table reference " +
                    "[" + ref.getTopicName() + "] is null in DataModel [" + 
                    imDmSec.getName() + "], QuerySection [" + imQuery.getName() + "]");
            } else {  
                baseColumn = baseTable.getDataModelColumnBySimplifiedName(
                        ref.getColumnName());                
            }
            if (baseColumn == null) {                
                HarvesterConstants.assertionLogger.info(
                    "ImBuilder.processQueryColumnDefinition: DataModel column reference " +
                    "[" + ref.getColumnName() + "] is null in DataModel [" + 
                    imDmSec.getName() + "], QuerySection [" + imQuery.getName() + "]");
                continue;
            }
            iqColumn.addImHpsuColumn(baseColumn);            
        }
    }
    
    /**
     * Does further processing of a the Meta Topic columns which involve
     * the processing of IM Datamodel columns
     * @param itColumn the meta topic column being resolved
     * @param imDmSec its dmdependency
     */
    private void processMetaTopicColumnDefinition(final ImDataModelMetaTopicColumn 
            itColumn, final ImDataModelSection imDmSec) {
        
        final String columnDefinition = itColumn.getDefinition();
        // A column with no definition gets no DataModel links.
        if (columnDefinition == null) {
            
            return;
        }
        // Extract the column references embedded in the meta topic column definition
        Collection columnRefs = BqyStringConverter.
            extractColumnReferences(columnDefinition);

        // Now we can process the column references and associate the
        // IM meta topic columns with the correct DM columns
        for (Iterator i = columnRefs.iterator(); i.hasNext();) {
            ColumnReference ref = (ColumnReference)i.next();

            // The topic comparison is exact and case-sensitive.
            if (ref.getTopicName().equals("Request")) {
                // references to the Request section are skipped
                continue;
            }

            ImDataModelBaseColumn baseColumn = null;
            ImDataModelBaseTable baseTable = 
                imDmSec.getDataModelTableBySimplifiedName(ref.getTopicName());
            // A missing table is logged here and again below for the column, then that reference
            // is skipped while the others are still linked.
            if (baseTable == null) {
                HarvesterConstants.assertionLogger.info(
                    "ImBuilder.processMetaTopicColumnDefinition: DataModel table reference " +
                    "[" + ref.getTopicName() + "] is null in DataModel [" + 
                    imDmSec.getName() + "]");
            } else {  
                baseColumn = baseTable.getDataModelColumnBySimplifiedName(
                        ref.getColumnName());                
            }
            if (baseColumn == null) {                
                HarvesterConstants.assertionLogger.info(
                    "ImBuilder.processMetaTopicColumnDefinition: DataModel column reference " +
                    "[" + ref.getColumnName() + "] is null in DataModel [" + 
                    imDmSec.getName() + "]");
                continue;
            }
            itColumn.addImDmBaseColumn(baseColumn);            
        }
    }

    /**
     * Does further processing of a Local Join Query columns which involve
     * the processing of IM Section columns
     * @param qcol the query column being resolved
     * @param imDoc the imdoc where the sections reference need to be found
     * @param bqySectionAnnotName the name of the query section
     * @param outQry the query owning the column
     * 
     */
    private void processLocalJoinQueryColumn(final QryCol_MyQryCol qcol, 
            final ImDocument imDoc, final String bqySectionAnnotName,
            final ImQuery outQry) {
    	
        // in the case of a local join column the Fully qualified path 
        // of the column leads to another section...
        // since there can be dots in the object name, every split of
        // the path into section name and column name is tried.
        String fullQualifiedName = qcol.get_SQL();

        // The dotted path is split into a section name and a column name at each dot in turn,
        // shortest section name first. For example, "Sales.Amount.Total" first tries section
        // "Sales" with column "Amount.Total", then section "Sales.Amount" with column "Total". The
        // first split whose section is an ImHpsuTable holding that column wins.
        StringTokenizer tokenizer =
            new StringTokenizer(fullQualifiedName, ".");

        ImSection imSection = null;
        ImHpsuColumn imSectionColumn = null;
        int length = 0;
        String sectionRef = null;
        String colRef = null;
        
        // The correct table is the one that has a column matching
        // the remaining string
        while (tokenizer.hasMoreElements()) {
            String currentToken = (String) tokenizer.nextElement();
            // The last token is never tried as the end of a section name, because a column name
            // must be left after the split. A path with no dot tries no split at all, so
            // sectionRef and colRef stay null and both messages below are logged.
            if (!tokenizer.hasMoreElements()) {
                break;
            }

            // length counts every token consumed so far plus its trailing dot. So substring(0,
            // length - 1) ends just before that dot and substring(length) starts just after it.
            // For "Sales.Amount.Total" the first pass gives length 6, section "Sales" and column
            // "Amount.Total"; the second gives length 13, section "Sales.Amount" and column
            // "Total".
            length += currentToken.length() + 1;
            sectionRef = fullQualifiedName.substring(0, length - 1);
            colRef = fullQualifiedName.substring(length);

            // Now to get the desired column
            imSection = imDoc.getSection(sectionRef);
            if (imSection instanceof ImHpsuTable) {
                imSectionColumn = ((ImHpsuTable) imSection)
                  .getHpsuColumn(colRef);
                if (imSectionColumn != null) {
                    break; // we found the appropriate table name
                }
            }
        }

        // If no split matched, imSection and sectionRef still hold the last split tried. This
        // message and the integrity message below therefore report that last attempt.
        if (imSection == null || !(imSection instanceof ImHpsuTable)) {
            String sectionType = imSection == null ? "is null."
            		: "is an instance of " + imSection.getClass().getName() + 
            		" rather than ImHpsuTable.";
            HarvesterConstants.assertionLogger.info(
                "ImBuilder.processLocalJoinQueryColumn: Section reference " +
                "[" + sectionRef + "] " + sectionType);
        }

        if (imSectionColumn == null) {
            String sqlName = qcol.get_SQL();
            HarvesterConstants.bqyIntegrityLogger.info(
                "Could not match a query column with its DataModel column. " 
                + "QueryName: " + bqySectionAnnotName + ", " 
                + "sqlName: " + sqlName + ", "
                + "sectionName: " + sectionRef + ", " 
                + "columnName: " + colRef);            
        } else {
            // The query column was added under qcol.get_Name() in buildQuerySections, which runs
            // before this resolve step in parse.
            ImQueryColumn outCol = 
                (ImQueryColumn) outQry.getHpsuColumn(qcol.get_Name());
            outCol.addImHpsuColumn(imSectionColumn);
        }        
    } 
    
    /**
     * This method retrieves the columns used in a local join by type
     * @param joinType the type of column, 0 for a DataModel table column.
     * @param joinObjectName the name of the object, could be Section Name or DM table name.
     * @param joinColumnName The section column name or DM Column name.
     * @param contextDmSect the dm section which the join observes
     * @param imDoc the im doc where section references can be found
     * 
     * @return The join columns, may be null
     */
    private ImHpsuColumn retrieveJoinColumn(final int joinType,
            final String joinObjectName, final String joinColumnName, 
            final ImDataModelSection contextDmSect, final ImDocument imDoc) {

        ImHpsuColumn ret = null;
        
        if (joinType == 0) {
            ImDataModelBaseTable imBaseTable = 
                contextDmSect.getDataModelTableBySimplifiedName(joinObjectName.replace(' ', '_'));

            if (imBaseTable == null) {
                HarvesterConstants.assertionLogger.info(
                    "ImBuilder.retrieveJoinColumn: DataModel table reference " +
                    "[" + joinObjectName.replace(' ', '_') + "] is null in section [" + 
                    contextDmSect.getName() + "]");
            } else {
                ImDataModelBaseColumn imBaseColumn = 
                    imBaseTable.getDataModelColumnBySimplifiedName(
                            joinColumnName.replace(' ', '_'));
                ret = imBaseColumn;
            }            
        } else {
            // A section name is used as given, with no space replacement.
            ImSection imSection = imDoc.getSection(joinObjectName);
            if (imSection != null && imSection instanceof ImHpsuTable) {
                ImHpsuColumn imSectionColumn = ((ImHpsuTable) imSection)
                    .getHpsuColumn(joinColumnName);
                ret = imSectionColumn;                
            } else {
                String sectionType = imSection == null ? "is null."
                   : "is an instance of " + imSection.getClass().getName() + 
                   " rather than ImHpsuTable.";
                HarvesterConstants.assertionLogger.info(
                    "ImBuilder.retrieveJoinColumn: Section reference " +
                    "[" + joinObjectName + "] " + sectionType);
            }
        }            
        
        // A null result of any cause is logged once more here, and callers log it again before
        // dropping the join.
        if (ret == null) {
            HarvesterConstants.assertionLogger.info(
                "ImBuilder.retrieveJoinColumn: DataModel column reference " +
                "[" + joinColumnName + "] is null in section [" + 
                contextDmSect.getName() + "]");
        }        
                
        return ret;
    }

    /**
     * Creates and populates the Tabular/Table Sections
     * @param imDoc the IMDocument being built
     * @param inDoc the BQY document
     * 
     */
    private void buildTabularSections(final ImDocument imDoc,
    		final BqyDocument inDoc) throws ModelException, DomException {
    		
    	for (Iterator iter = inDoc.getTablularSections().iterator(); iter.hasNext();) {
    		
    		Rpt_DocComp_TableComp inTabSec = (Rpt_DocComp_TableComp) iter.next();
    		
    		ImTabularSection outTabSec = (ImTabularSection) imDoc.getSection(inTabSec.getAnnotName());

    		Collection labels = inTabSec.getLabels();
    		for (Iterator i = labels.iterator(); i.hasNext();) {
    			Label_MyLabel inL = (Label_MyLabel) i.next();
    			
    			// Label columns get descriptor flag 102.
    			ImTabularColumn outTabCol = 
    				inL.toImTabularColumn(outTabSec.getRuntimeClassType());
    			
    			// label column
    			outTabCol.setDescriptorFlag(HarvesterConstants.DISPLAY_COLUMN);
    			
    			outTabSec.addColumn(outTabCol);
    		}

    		// if we have sort columns then note them
    		String[] sortColumnNames = inTabSec.getSortColumnNames();
    		// This runs after all labels are added, so sort columns get 103 as the last flag set,
    		// after 102.
    		for (int i = 0; i < sortColumnNames.length; ++i) {
    			ImTabularColumn tcolumn = outTabSec.getColumn(sortColumnNames[i]);
    			if (tcolumn != null) {
    				tcolumn.setDescriptorFlag(HarvesterConstants.SORT_COLUMN);
    			}
    		}

    		// Sieves are built after the label columns because each one is paired with a column by
    		// name. Unpaired sieves come back null and are not added.
    		for (Iterator i = inTabSec.getLimits().iterator(); i.hasNext();) {

    			SrcSieve_MySieve inSieve = (SrcSieve_MySieve) i.next();
    			ImTabularLimitColumn sl = buildImTabularLimitColumn(inSieve, outTabSec);
    			if (sl != null) {
    				outTabSec.addTabularLimitColumn(sl);
    			}
    		}
    	}
    }

    /**
     * Resolves the columns of each result section back to the query
     * columns of the query section it depends upon
     */
    private void resolveResultSectionReferences(final ImDocument imDoc) {        
        // resolve result columns back to the query columns in the query section
        for (Iterator i = imDoc.getResultSections().iterator(); i.hasNext();) {
            final ImResultSection result = (ImResultSection)i.next();
            final ImSection queryDependency = result.getQueryDependency();
            
            for (Iterator j = result.getAllColumns().iterator(); j.hasNext();) {

                ImTabularColumn tabCol = (ImTabularColumn) j.next();
                if (tabCol instanceof ImResultColumn) {
                    ImResultColumn resCol = (ImResultColumn) tabCol;
                    final String resultColumnName = resCol.getName();

                    // Now we can get the ImQueryColumn that this result column
                    // references                    
                    final Collection queryColumns;
                    // Only query and MDD query sections supply columns. Any other dependency, or
                    // none, gives an empty list, which is logged and still set.
                    if(queryDependency instanceof ImQuerySection) {
                        ImQuerySection qDependency = (ImQuerySection)queryDependency;                    
                        queryColumns = qDependency.getQueryColumnsForName(resultColumnName);
                    } else if(queryDependency instanceof ImMddQuerySection) {
                        ImMddQuerySection qDependency = (ImMddQuerySection)queryDependency;                    
                        queryColumns = qDependency.getQueryColumnsForName(resultColumnName);
                    } else {
                        // Collections.EMPTY_LIST is immutable, so every unmatched result column
                        // shares one list that cannot be added to.
                        queryColumns = Collections.EMPTY_LIST;
                    }
                    
                    if (queryColumns.isEmpty()) {
                        HarvesterConstants.bqyIntegrityLogger.info(
                          "Can't reference column of result section: " + result.getName() + "." +
                            resultColumnName);
                    }
                    
                    resCol.setImQueryColumns(queryColumns);
                }
            }
        }        
    }
    
    
    /**
     * Resolves the columns of each table section back to the columns
     * of the tabular section it depends upon
     */
    private void resolveTableSectionReferences(final ImDocument imDoc) {

        // resolve table columns back to result columns contained by 
        // their dependent table section
        for (Iterator i = imDoc.getTableSections().iterator(); i.hasNext();) {
            final ImTableSection table = (ImTableSection)i.next();
            final ImTabularSection parent = table.getTabularDependency();
            
            // the results section is skipped
            if (RESULTS_SECTION.equals(table.getName())) {
                continue;
            }
            
            for (Iterator j = table.getAllColumns().iterator(); j.hasNext();) {

                ImTabularColumn tabCol = (ImTabularColumn) j.next();
                if (tabCol instanceof ImTableColumn) {
                    // find the parent column of this table column
                    ImTableColumn tableCol = (ImTableColumn) tabCol;

                    // Parent columns are matched by the same name. An unmatched column is logged
                    // and left without a parent.
                    if (parent.getColumn(tableCol.getName()) == null) {                        
                        HarvesterConstants.bqyIntegrityLogger.info(
                          "Can't find a parent for column of TableSection: " +
                            table.getName() + "." + tableCol.getName());
                        continue;
                    }

                    tableCol.setParentImTabularColumn(parent.getColumn(tableCol.getName()));
                }
            }
        }            
    }
    
    /**
     * Creates an ImTabularLimitColumn representing the passed in Sieve
     */
    private ImTabularLimitColumn buildImTabularLimitColumn(
       final SrcSieve_MySieve inSieve,
       final ImTabularSection outTabSec) throws DomException {

        final String[] limitExpressionValues =
            inSieve.getSieve().get_SelectedValues();
        final String sColumnName = inSieve.getColumnName();

        ImTabularColumn parentColumn = outTabSec.getColumn(sColumnName);
        // The caller drops the null, so an unpaired sieve leaves no limit column.
        if (parentColumn == null) {
            HarvesterConstants.bqyIntegrityLogger.info(
              "Limit column [" + sColumnName + "] cannot be paired with a " +
                "column of section [" + outTabSec.getName() +
                "]. Ignoring it.");
            return null;
        }

        final ImTabularLimitColumn tlcol =
            new ImTabularLimitColumn(parentColumn, limitExpressionValues);

        return tlcol;
    }

}
