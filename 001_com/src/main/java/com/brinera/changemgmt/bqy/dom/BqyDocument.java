package com.brinera.changemgmt.bqy.dom;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.bqservice.info.SectionAttributes;
import com.prilenor.one.services.publisher.SectionOCEPair;
import com.prilenor.one.services.publisher.info.SectionOCEPairInfo;
import com.brinera.changemgmt.bqy.dom.node.DMTabCol_Col;
import com.brinera.changemgmt.bqy.dom.node.DMTab_MyDMTab;
import com.brinera.changemgmt.bqy.dom.node.Doc_Annotation;
import com.brinera.changemgmt.bqy.dom.node.QryCol_MyQryCol;
import com.brinera.changemgmt.bqy.dom.node.Root_MyDocument;
import com.brinera.changemgmt.bqy.dom.node.Root_MyResources;
import com.brinera.changemgmt.bqy.dom.node.Rpt_DocComp;
import com.brinera.changemgmt.bqy.dom.node.Rpt_DocComp_BoxComp;
import com.brinera.changemgmt.bqy.dom.node.Rpt_DocComp_DataModelComp;
import com.brinera.changemgmt.bqy.dom.node.Rpt_DocComp_QryComp;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;
import com.brinera.changemgmt.bqy.dom.property.DWordProperty;
import com.brinera.changemgmt.bqy.dom.property.StringProperty;
import com.brinera.changemgmt.harvester.im.ColumnReference;
import com.brinera.changemgmt.rhino.fileformats.bqy.SectionMatcher;
import com.brinera.changemgmt.rhino.scriptrunner.engine.ScriptEventName;
import com.brinera.changemgmt.rhino.scriptrunner.engine.ScriptableEvent;
import com.brinera.changemgmt.rhino.scriptrunner.engine.TypeNumber;
import com.brinera.changemgmt.util.BqyStringConverter;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BqyDocument extends Document {
    private static final Log log = Log.getLog(BqyDocument.class);

    public static final int READ_ONLY = 1;
    public static final int READ_WRITE = 2;
    private static BqyStringConverter stringConverter = new BqyStringConverter();

    private String codePage;

    private String[] insightHeader;
    private int insightHeaderLength;
    private boolean readOnly;

    public BqyDocument(String header, String source, String codePage, String endianness, boolean isCompressed,
            String name, BaseNode[] children, BaseProperty[] properties) {
        super(name, children, properties);

        this.header = header;
        this.source = source;
        this.codePage = codePage;
        this.endianness = endianness;
        this.isCompressed = isCompressed;
        // Documents built through this constructor never get a factory.
        factory = null; // we will never have a factory if we construct this class
    }

    public BqyDocument(String name, BaseNode[] children, BaseProperty[] properties) {
        super(name, children, properties);
    }

    @Override
    public BqyNode newInstance(String name, BaseNode[] children, BaseProperty[] properties) {
        // The new instance carries over factory, byte array, compression, header, source,
        // endianness and insight header from this document.
        BqyDocument tmp = new BqyDocument(name, children, properties);

        tmp.setFactory(factory);
        tmp.setByteArray(byteArray);
        tmp.setCompressed(isCompressed);
        tmp.setHeader(header);
        tmp.setSource(source);
        tmp.setEndianness(endianness);
        tmp.setInsightHeader(insightHeader);
        return tmp;
    }

    public void setCompressed(Boolean isCompressed) {
        this.isCompressed = isCompressed;
    }

    @Override
    public String getCodePage() {
        return codePage;
    }

    public void setCodePage(String codePage) {
        this.codePage = codePage;
    }

    public Root_MyDocument get_Root_MyDocument() throws DomException {
        BaseNode[] childNodes = getChildren();
        for (int i = 0; i < childNodes.length; i++) {
            BaseNode node = childNodes[i];
            if (node instanceof Root_MyDocument) {
                return (Root_MyDocument) node;
            }
        }
        // Returns null when there is no Root_MyDocument child. Most methods here dereference the
        // result directly.
        return null;
    }

    public void set_Root_MyDocument(Root_MyDocument newRoot) throws DomException {
        BaseNode[] childNodes = getChildren();
        for (int i = 0; i < childNodes.length; i++) {
            BaseNode node = childNodes[i];
            if (node instanceof Root_MyDocument) {
                // Replaces the first existing Root_MyDocument in its slot. Only when there is none
                // is the new root appended.
                childNodes[i] = newRoot;
                return;
            }
        }
        addChild(newRoot);
    }

    public Root_MyResources get_Root_MyResources() throws DomException {
        BaseNode[] children = getChildren();
        for (int i = 0; i < children.length; i++) {
            BaseNode node = children[i];
            if (node instanceof Root_MyResources) {
                return (Root_MyResources) node;
            }
        }
        return null;
    }

    public void set_Root_MyResources(Root_MyResources newResources) throws DomException {
        BaseNode[] children = getChildren();
        for (int i = 0; i < children.length; i++) {
            BaseNode node = children[i];
            if (node instanceof Root_MyResources) {
                // Replaces the first existing Root_MyResources in its slot. Only when there is
                // none are the resources appended.
                children[i] = newResources;
                return;
            }
        }
        addChild(newResources);
    }

    /**
     * Detect is a BQY report is DESIGN password protected.
     * 
     * @returns true if the BQY has a design password
     */
    public boolean isDesignPasswordProtected() throws DomException {
        // all the following must be true...
        // there should be a root node with properties (Doc.Annotation with RuntimeClassName=DocProtectionInfo)
        // with the DesignP property.
        BqyNode root_myDocument = get_Root_MyDocument();
        // Only the presence of DesignP matters. Its value is not inspected.
        BaseNode[] children = root_myDocument.getChildren();
        for (int i = 0; i < children.length; i++) {
            BaseNode node = children[i];
            if (node instanceof Doc_Annotation) {
                if ("DocProtectionInfo".equals(((Doc_Annotation) node).getRuntimeClassName())) {
                    BaseProperty designProperty = ((Doc_Annotation) node).getProperty("DesignP");
                    if (designProperty != null) {
                        return true;
                    }
                }
            }
        }
        return false; // did not find the specified DocProtectionInfo, so document is not password protected
    }

    /**
     * Detect is a BQY report is DOCUMENT password protected.
     * 
     * @returns true if the BQY is document password protected.
     */
    public boolean isDocumentPasswordProtected() throws DomException {
        // all the following must be true...
        // there should be a root node with properties (Doc.Annotation with RuntimeClassName=DocProtectionInfo)
        // with the UserP property.
        BqyNode root_myDocument = get_Root_MyDocument();
        // Only the presence of UserP matters. Its value is not inspected.
        BaseNode[] children = root_myDocument.getChildren();
        for (int i = 0; i < children.length; i++) {
            BaseNode node = children[i];
            if (node instanceof Doc_Annotation) {
                if ("DocProtectionInfo".equals(((Doc_Annotation) node).getRuntimeClassName())) {
                    BaseProperty userProperty = ((Doc_Annotation) node).getProperty("UserP");
                    if (userProperty != null) {
                        return true;
                    }
                }
            }
        }
        return false; // did not find the specified DocProtectionInfo, so document is not password protected
    }

    /**
     * Checks if a document has some sections which are processable
     * 
     * @return True if the document contains a processable query/model
     * @throws DomException
     */
    public boolean isBQYProcessable() throws DomException {
        for (Rpt_DocComp section : (List<Rpt_DocComp>) get_Root_MyDocument().getSections()) {
            // True as soon as any one section is processable. An empty section list gives false.
            if (section.isProcessable()) {
                return true;
            }
        }

        return false;
    }

    public boolean isDashboard() throws DomException {
        for (Rpt_DocComp section : (List<Rpt_DocComp>) get_Root_MyDocument().getSections()) {
            // A single BoxComp section is enough to treat the document as a dashboard.
            if (section instanceof Rpt_DocComp_BoxComp) {
                return true;
            }
        }

        return false;
    }

    /**
     * Get the name of the initial TC section
     */
    public String getInitialTCSection() throws DomException {
        String initialRibbonSection = get_Root_MyDocument().getDocCompName();

        // Find the list of the sections
        Root_MyDocument root = this.get_Root_MyDocument();
        List sections = root.getSections();

        String initialTCSection = null;

        // An empty section list is rejected up front. Step 4 relies on sections.get(0) existing.
        if (sections.size() == 0) {
            // No sections found
            throw new DomException("BqyDocument.getInitialTCSection(): BQY document has no sections.");
        }

        // Pick up the initial section

        // 1. If initial section is specified, pick that one
        int index = 0;
        // Step 1 counts every section, so the suffix is the section's position in the full list.
        for (Iterator it = sections.iterator(); it.hasNext();) {
            Rpt_DocComp s = (Rpt_DocComp) it.next();

            // Check if this is the initial section
            if (s.getAnnotName().equals(initialRibbonSection)) {
                String tcLocation = null;
                // Positions are zero-padded to two digits. Index 3 gives "03" and index 12 gives
                // "12". Example result: type string plus "03".
                if (index < 10) {
                    tcLocation = "0" + index;
                } else {
                    tcLocation = String.valueOf(index);
                }

                initialTCSection = s.getSectionTypeString() + tcLocation;
                break;
            }

            // Move on to the next section
            index++;
        }

        // 2. If initial section is not specified, pick the first non-datamodel section
        if (initialTCSection == null) {
            int queryInd = 0;
            // queryInd grows for each DataModel section skipped before the first other section. So
            // it also equals that section's position in the list.
            for (Iterator it = sections.iterator(); it.hasNext();) {
                Rpt_DocComp s = (Rpt_DocComp) it.next();
                if (!s.getSectionTypeString().equals("DataModel")) {
                    String tcLocation = null;
                    if (queryInd < 10) {
                        tcLocation = "0" + queryInd;
                    } else {
                        tcLocation = String.valueOf(queryInd);
                    }

                    initialTCSection = s.getSectionTypeString() + tcLocation;
                    break;
                }
                // Move on to the next section
                queryInd++;
            }
        }

        // 3. If only datamodels were found, pick the first master datamodel
        if (initialTCSection == null) {
            int datModInd = 0;

            // Iterate over the datamodels
            for (Iterator it = sections.iterator(); it.hasNext();) {
                Rpt_DocComp_DataModelComp dataModelRel = (Rpt_DocComp_DataModelComp) it
                        .next();
                if (dataModelRel.isMasterDataModel()) {
                    String tcLocation = null;
                    if (datModInd < 10) {
                        tcLocation = "0" + datModInd;
                    } else {
                        tcLocation = String.valueOf(datModInd);
                    }

                    initialTCSection = dataModelRel.getSectionTypeString() + tcLocation;
                    break;
                }
                datModInd++;
            }
        }

        // 4. If no master datamodel was found, select the first section
        if (initialTCSection == null) {
            Rpt_DocComp_DataModelComp rel = (Rpt_DocComp_DataModelComp) sections.get(0);
            initialTCSection = rel.getSectionTypeString() + "00";
        }

        return initialTCSection;
    }

    /**
     * A list of attributes for each section in the BQY. This method combines DataModel and Query sections from the
     * given package with the same root relation
     * 
     * @return SectionAttributes[] the section attributes for this section
     */
    public SectionAttributes[] sectionList() throws DomException {
        Root_MyDocument root = this.get_Root_MyDocument();
        List sections = root.getSections();

        // Set of master datamodel section names used to determine if a section is not processable
        Set masterDocumentsInSet = new HashSet();

        // Build the list of master document names
        for (Iterator it = sections.iterator(); it.hasNext();) {
            Rpt_DocComp section = (Rpt_DocComp) it.next();
            if (section.isDataModelSection() && ((Rpt_DocComp_DataModelComp) section).isMasterDataModel()) {
                masterDocumentsInSet.add(section.getAnnotName());
            }
        }

        // This is where we save out non-queries
        List nonQuerySections = new ArrayList(sections.size());

        // From DataModel name to list of the respective queries
        Map dmNameToSectAttribs = new LinkedHashMap();

        // Group the processable queries by their datamodel
        for (Iterator it = sections.iterator(); it.hasNext();) {
            Rpt_DocComp section = (Rpt_DocComp) it.next();
            SectionAttributes sectAttrib = section.toSectionAttributes(masterDocumentsInSet);

            // Non-processable queries are not grouped. They go with the other sections in document
            // order.
            if (section.isQuerySection() && sectAttrib.isProcessable()) {
                String dmName = ((Rpt_DocComp_QryComp) section).getDataModelSectionName();

                List combinedSect = null;
                // Check if this is a new datamodel (combined) section
                if (dmNameToSectAttribs.containsKey(dmName)) {
                    // Get pointer to the list
                    combinedSect = (List) dmNameToSectAttribs.get(dmName);
                } else {
                    // New combined list, add it to the map
                    combinedSect = new ArrayList();
                    dmNameToSectAttribs.put(dmName, combinedSect);
                }

                // Add the query to the combined list
                combinedSect.add(sectAttrib);
            } else {
                nonQuerySections.add(sectAttrib);
            }

        }

        // Build the section list from dmlist and
        // the list of non query sections
        SectionAttributes[] sectionSummary = new SectionAttributes[sections.size()];
        int frontPtr = 0;

        // First add the queries grouped by datamodel
        for (Iterator dmIt = dmNameToSectAttribs.values().iterator(); dmIt.hasNext();) {
            List dmAndQueries = (List) dmIt.next();
            for (Iterator i = dmAndQueries.iterator(); i.hasNext();) {
                SectionAttributes sectAttrib = (SectionAttributes) i.next();
                sectionSummary[frontPtr++] = sectAttrib;
            }
        }

        // Add the remaining sections
        for (Iterator it = nonQuerySections.iterator(); it.hasNext();) {
            SectionAttributes sectAttrib = (SectionAttributes) it.next();
            sectionSummary[frontPtr++] = sectAttrib;
        }

        return sectionSummary;
    }

    /**
     * A list of info for each section in the BQY. This method combines DataModel and Query sections from the given
     * package with the same root relation
     * 
     * @return SectionOCEPair[] the section attributes for this section
     */
    public SectionOCEPair[] sectionOCEPairInfos(Uuid freezeId) throws DomException {
        Root_MyDocument document = this.get_Root_MyDocument();
        List sections = document.getSections();

        // Set of master datamodel section names used to determine if a section is not processable
        Set masterDocumentsInSet = new HashSet();

        // Build the list of master document names
        for (Iterator it = sections.iterator(); it.hasNext();) {
            Rpt_DocComp section = (Rpt_DocComp) it.next();
            if (section.isDataModelSection() && ((Rpt_DocComp_DataModelComp) section).isMasterDataModel()) {
                masterDocumentsInSet.add(section.getAnnotName());
            }
        }

        // This is where we save out non-queries
        List nonQuerySections = new ArrayList(sections.size());

        // From DataModel name to list of the respective queries
        Map dmNameToSectInfos = new LinkedHashMap();

        // Group the processable queries by their datamodel
        for (Iterator it = sections.iterator(); it.hasNext();) {
            Rpt_DocComp section = (Rpt_DocComp) it.next();
            SectionOCEPairInfo sectInfo = section.toSectionOCEPairInfo(freezeId, masterDocumentsInSet);

            if (section.isQuerySection() && sectInfo.isProcessable()) {
                String dmName = ((Rpt_DocComp_QryComp) section).getDataModelSectionName();

                List combinedSect = null;
                // Check if this is a new datamodel (combined) section
                if (dmNameToSectInfos.containsKey(dmName)) {
                    // Get pointer to the list
                    combinedSect = (List) dmNameToSectInfos.get(dmName);
                } else {
                    // New combined list, add it to the map
                    combinedSect = new ArrayList();
                    dmNameToSectInfos.put(dmName, combinedSect);
                }

                // Add the query to the combined list
                combinedSect.add(sectInfo);
            } else {
                nonQuerySections.add(sectInfo);
            }

        }

        // Build the section list from dmlist and
        // the list of non query sections
        SectionOCEPair[] sections1 = new SectionOCEPair[sections.size()];
        int frontPtr = 0;

        // First add the queries grouped by datamodel
        for (Iterator dmIt = dmNameToSectInfos.values().iterator(); dmIt.hasNext();) {
            List dmAndQueries = (List) dmIt.next();
            for (Iterator i = dmAndQueries.iterator(); i.hasNext();) {
                SectionOCEPairInfo sectInfo = (SectionOCEPairInfo) i.next();
                sections1[frontPtr++] = sectInfo;
            }
        }

        // Add the remaining sections
        for (Iterator it = nonQuerySections.iterator(); it.hasNext();) {
            SectionOCEPairInfo sectInfo = (SectionOCEPairInfo) it.next();
            sections1[frontPtr++] = sectInfo;
        }

        return sections1;
    }

    @Override
    public long countProperties() throws DomException {
        // Only the root document's properties are counted, not the properties of this node.
        return get_Root_MyDocument().countProperties();
    }

    @Override
    public long countNodes() throws DomException {
        // Adds one for this document node on top of the nodes under the root.
        return 1 + get_Root_MyDocument().countNodes();
    }

    @Override
    public BaseNode cloneNode() throws DomException {
        BaseNode children[] = getChildren();
        BaseProperty properties[] = getProperties();

        BaseNode newChildren[] = new BaseNode[children.length];
        for (int i = 0; i < children.length; i++) {
            // Children are cloned before the clone exists. Their parents are pointed at it
            // afterwards, below.
            newChildren[i] = children[i].cloneNode();
        }

        BaseProperty newProperties[] = new BaseProperty[properties.length];
        for (int i = 0; i < properties.length; i++) {
            newProperties[i] = (BaseProperty) properties[i].cloneProperty();
        }

        BqyDocument clone = new BqyDocument(header, source, codePage, endianness, isCompressed, getNodeName(),
                newChildren, newProperties);
        clone.setByteArray(byteArray);
        clone.setInsightHeader(insightHeader);

        // The clone gets this node's name and data-section settings, with the parent argument set
        // to null.
        clone.setBaseNodeProperties(getNodeName(), null, hasDataSection(), getDataSectionStart(),
                getDataSectionFinish(), getDataSectionByteArray());

        // fix up the parents of the children
        for (int i = 0; i < children.length; i++) {
            // Without this step the cloned children would still report the original document as
            // their parent.
            newChildren[i].setParent(clone);
        }

        return clone;
    }

    /** Returns a collection of all sections with a RuntimeClass the same as runtimeClass. */
    public Collection getChildrenWithRuntimeClass(String runtimeClass) throws DomException {
        // Only Rpt.DocComp nodes with exactly this RuntimeClassName are matched.
        BqyNode[] nodes = get_Root_MyDocument().findNodesByPattern(
                "Rpt.DocComp[RuntimeClassName='" + runtimeClass + "']");
        Collection list = new java.util.ArrayList();
        for (int i = 0; i < nodes.length; i++) {
            list.add(nodes[i]);
        }
        return list;
    }

    public Collection getQuerySections() throws DomException {
        return getChildrenWithRuntimeClass("QryComp");
    }

    public Collection getDatamodelSections() throws DomException {
        return getChildrenWithRuntimeClass("DataModelComp");
    }

    public Collection getMddQuerySections() throws DomException {
        return getChildrenWithRuntimeClass("MDDQryComp");
    }

    public Collection getCubeQuerySections() throws DomException {
        return getChildrenWithRuntimeClass("OLAPComp");
    }

    public Collection getDashboardSections() throws DomException {
        return getChildrenWithRuntimeClass("BoxComp");
    }

    public Collection getResultsSections() throws DomException {
        return getChildrenWithRuntimeClass("TableComp");
    }

    public Collection getTableSections() throws DomException {
        return getChildrenWithRuntimeClass("TableViewComp");
    }

    public Collection getTablularSections() throws DomException {
        // The result is TableViewComp, then TableComp, then ImportComp sections, in that order.
        Collection tables = getChildrenWithRuntimeClass("TableViewComp");
        tables.addAll(getChildrenWithRuntimeClass("TableComp"));
        tables.addAll(getChildrenWithRuntimeClass("ImportComp"));
        return tables;
    }

    public Collection getChartSections() throws DomException {
        return getChildrenWithRuntimeClass("ChartComp");
    }

    public Collection getPivotSections() throws DomException {
        return getChildrenWithRuntimeClass("PivotComp");
    }

    /**
     * Method get_Sections This will return a list of Rpt_DocComp objects, which represent all of the docComp
     * children of Root_MyDocument
     * 
     * @return List<Rpt_DocComp>
     * @throws DomException
     */

    public List get_Sections() throws DomException {

        BqyNode[] sectionsArr = get_Root_MyDocument().findNodesByPattern("./Rpt.DocComp");

        // Arrays.asList returns a fixed-size list backed by the array. add and remove on it throw.
        return Arrays.asList(sectionsArr);
    }

    /**
     * 
     * Method getSections
     * 
     * @return HashMap of all the Sections in a BQY, keyed by their AnnotName
     * @throws DomException
     */
    public HashMap getSections() throws DomException {

        BqyNode[] sectionsArr = get_Root_MyDocument().findNodesByPattern("./Rpt.DocComp");

        // Keyed by AnnotName. If two sections share a name, the later one replaces the earlier one
        // in the map.
        HashMap sections = new HashMap();

        for (int i = 0; i < sectionsArr.length; i++) {
            sections.put(((Rpt_DocComp) sectionsArr[i]).getAnnotName(), sectionsArr[i]);
        }

        return sections;
    }

    /**
     * This method copies a section and adds it back to the current document. If a section with the same name exists,
     * a number is appended to the name until it is unique
     * 
     * @param sec
     *            is the section to copy
     * @return Rpt_DocComp
     * @throws DomException
     */
    public Rpt_DocComp copy(Object sec) throws DomException {

        Rpt_DocComp section = (Rpt_DocComp) sec;

        String name = section.get_Name();
        String newName = name;

        int iter = 1;
        HashMap existingSections = this.getSections();

        // The suffix is always added to the original name, not stacked. If "Sales" and "Sales1"
        // exist, the copy is named "Sales2".
        while (existingSections.containsKey(newName)) {

            newName = name + iter;
            iter++;
        }

        log.debug("Copy Name: " + newName);

        // The clone is renamed before insertion so two sections never share an AnnotName within
        // this document.
        BqyNode newSection = (BqyNode) section.cloneNode();

        ((StringProperty) newSection.getProperty("AnnotName")).setValue(newName);
        ((StringProperty) newSection.getProperty("RptName")).setValue(newName);

        BqyNode addedSection = (BqyNode) this.get_Root_MyDocument().addChild(newSection);

        // Increment the doc comp count by 1 in the root doc node
        DWordProperty docCompCount = (DWordProperty) get_Root_MyDocument().getProperty("DocCompCount");
        docCompCount.setValue(docCompCount.getValue() + 1);

        return (Rpt_DocComp) addedSection;

    }

    /**
     * get_EventScripts This will return all event scripts associated with the document.
     * 
     * @return the list of scriptable events, or null if the document has no event scripts
     * @throws DomException
     */
    public ArrayList get_EventScripts() throws DomException {

        BqyNode docAnnotNode = get_Root_MyDocument().getScriptsNode();

        // Returns null rather than an empty list when there is no scripts node or no EScriptCount.
        if (docAnnotNode != null && docAnnotNode.hasProperty("EScriptCount")) {

            ArrayList events = new ArrayList();

            // Get as many as indicated in the event count
            int scriptCnt = docAnnotNode.getProperty("EScriptCount").getDWordValue();

            String[] eventScripts = ((StringProperty) docAnnotNode.getProperty("EScript")).getValues();
            int[] eventTypes = ((DWordProperty) docAnnotNode.getProperty("EType")).getValues();

            for (int i = 0; i < scriptCnt; i++) {

                int eventType = eventTypes[i];
                String ev_type = ScriptEventName.forType(eventType);
                // The whole script array is passed together with the index, not a single script.
                events.add(new ScriptableEvent(ev_type, eventType, eventScripts, i));

            }
            return events;
        }

        return null;

    }

    /**
     * Method get_Path This will return the path of the bqy which is represented by this document model object
     * 
     * @return
     */
    public String get_Path() {

        // The parent directory of the source path. File.getParent returns null when the path has
        // no parent part.
        File bqyFile = new File(source);

        String path = bqyFile.getParent();

        return path;

    }

    /**
     * Method get_CodePage This will return the code page of the Root_MyDocument node.
     * 
     * @return int
     */
    public int get_CodePage() throws DomException {
        return get_Root_MyDocument().get_StdCodePage2();
    }

    /**
     * Method get_EncryptedScripts This will return true if the doc scripts are encrypted. False otherwise
     * 
     * @return Boolean
     * @throws DomException
     */
    public Boolean get_EncryptedScripts() throws DomException {
        return get_Root_MyDocument().isEncryptedScripts();
    }

    /**
     * Method get_Name This will call the super method getSource, which will return the name of the source of the
     * document
     * 
     * @return String
     */
    public String get_Name() {
        return this.getSource();
    }

    /**
     * Method get_NodeType This wil call the nodeType method from the super class
     * 
     * @return String
     */
    public String get_NodeType() {
        return this.nodeType();
    }

    /**
     * Method get_Type Will return the type of the document
     * 
     * @return Integer - the type number for the runtime class of the Root_MyDocument node
     */
    public Integer get_Type() throws DomException {
        TypeNumber tn = TypeNumber
                .forRuntimeClass(get_Root_MyDocument().getProperty("RuntimeClassName").getStringValue());
        return new Integer(tn.getType());
    }

    /**
     * Method get_Unicode This will return true if the BQY is Unicode
     * 
     * @return Boolean
     */
    public Boolean get_Unicode() throws DomException {
        return get_Root_MyDocument().isUTF8();

    }

    /**
     * Fix up any request line items for any tables which have changed in the data model
     * 
     * @param oldComp
     *            the source datamodel before the model change
     * @param newComp
     *            the destination datamodel after the model change
     */
    public void fixRequestLineItems(Rpt_DocComp_DataModelComp oldComp, Rpt_DocComp_DataModelComp newComp)
            throws DomException {
        // Tables and columns are matched between the old and new model by name. Names are escaped
        // before going into the pattern so quotes in them cannot break it.
        BqyNode[] tabNodes = oldComp.findNodesByPattern("DM.MyDM/DMTab.MyDMTab");

        // These are constants through a document
        String annotName = oldComp.getAnnotName();

        // Loop over all of the tables
        for (int i = 0; i < tabNodes.length; i++) {
            DMTab_MyDMTab dmTabMyDMTab = (DMTab_MyDMTab) tabNodes[i];

            // These are constants through the table
            String tableName = dmTabMyDMTab.get_Name();

            DMTab_MyDMTab newTableRefinement = (DMTab_MyDMTab) newComp
                    .findNodeByPattern("DM.MyDM/DMTab.MyDMTab[Name='" + SectionMatcher.escapeSectionName(tableName) + "']");
            // Tables that no longer exist in the new model are skipped, and their queries are left
            // untouched.
            if (newTableRefinement == null) {
                continue;
            }

            // Loop over all of the columns
            BqyNode[] colNodes = dmTabMyDMTab.findNodesByPattern("DMTabCol.Col");
            for (int j = 0; j < colNodes.length; j++) {
                DMTabCol_Col dmTabColCol = (DMTabCol_Col) colNodes[j];

                // These are constants through the column
                String columnName = dmTabColCol.get_Name();

                DMTabCol_Col newColumnRefinement = null;

                newColumnRefinement = (DMTabCol_Col) newTableRefinement.findNodeByPattern("DMTabCol.Col[Name='"
                        + SectionMatcher.escapeSectionName(columnName) + "']");
                // Columns that no longer exist in the new table are skipped as well.
                if (newColumnRefinement == null) {
                    continue;
                }

                int origDataType = dmTabColCol.get_DataTp();
                int newDataType = newColumnRefinement.get_DataTp();

                int origWidth = dmTabColCol.get_Width();
                int newWidth = newColumnRefinement.get_Width();

                // Check if the datatype has changed
                if (newDataType != origDataType || newWidth != origWidth) {
                    // Data types are different for this column!
                    log.debug("The type of table '" + tableName + "' column '" + columnName
                            + "' has changed");

                    updateRequestLineItems(annotName, dmTabColCol, newColumnRefinement, tableName, columnName,
                            origDataType, newDataType);
                }
            }
        }
    }

    /**
     * Update all of the queries which use this column, if any
     * 
     * @param annotName
     *            name of the datamodel section the queries must depend on
     * @param oldCol
     *            the column before the model change
     * @param newCol
     *            the column after the model change
     * @param tabName
     *            table name
     * @param colName
     *            column name in that table
     * @param origDataType
     *            the original datatype
     * @param newDataType
     *            the new datatype
     */
    private void updateRequestLineItems(String annotName, DMTabCol_Col oldCol, DMTabCol_Col newCol, String tabName,
            String colName, int origDataType, int newDataType) throws DomException {
        // extract the canonical form of the table name and the column name
        String canonicalTabName = stringConverter.simplifyString(tabName);
        String canonicalColName = stringConverter.simplifyString(colName);

        Collection queries = getQuerySections();
        log.debug("canonicalTable  = '" + canonicalTabName + "'");
        log.debug("canonicalColumn = '" + canonicalColName + "'");
        // An empty query list is only logged, and the loop below then does nothing.
        if (queries.size() == 0) {
            log.error("There are no queries in the document; "
                    + "perhaps the BQY conversion strategy is too strict?");
        }
        log.debug("Number of queries: " + queries.size());
        for (Iterator iter = queries.iterator(); iter.hasNext();) {
            Rpt_DocComp_QryComp query = (Rpt_DocComp_QryComp) iter.next();
            log.debug("  Looking for table " + canonicalTabName + " column " + canonicalColName + " in query "
                    + query.getAnnotName());

            // Does this query depend on the specified DM??
            BqyNode[] dependNodes = query.findNodesByPattern("DocCompMoniker.Depend[DocCompName='"
                    + SectionMatcher.escapeSectionName(annotName) + "']");
            if (dependNodes.length == 0) {
                // This query does not depend on the specified DM
                continue;
            }

            // The query depends on this data model, look to see if the query references the
            // specified table and column in a QryCol.MyQryCol object
            BqyNode[] qryColMyQryColNodes = query.findNodesByPattern("Qry.MyQry/QryCol.MyQryCol");
            for (int k = 0; k < qryColMyQryColNodes.length; k++) {
                QryCol_MyQryCol queryColMyQryCol = (QryCol_MyQryCol) qryColMyQryColNodes[k];
                // Parse all of the embedded columns
                Collection colrefs = BqyStringConverter.extractColumnReferences(queryColMyQryCol.get_SQL());
                for (Iterator it = colrefs.iterator(); it.hasNext();) {
                    ColumnReference colref = (ColumnReference) it.next();
                    String qryTabName = colref.getTopicName();
                    String qryColName = colref.getColumnName();
                    // Check if this column references the specific table and column we
                    // are working on
                    if (qryTabName.equals(canonicalTabName) && qryColName.equals(canonicalColName)) {
                        // The query has a reference to the table and column
                        log.debug("  Query " + query.getAnnotName() + "has table " + qryTabName
                                + " column " + qryColName);

                        updateRequestLineType(queryColMyQryCol, oldCol, newCol, origDataType, newDataType);
                        // One matching reference is enough to update a query column. Stopping here
                        // keeps it from being patched twice.
                        break;
                    }
                }

            }
        }
    }

    /**
     * Update a particular RequestLine
     * 
     * @param queryColMyQryCol the query column to update
     * @param oldCol the datamodel column before the model change
     * @param newCol the datamodel column after the model change
     * @param origDataType the original data type
     * @param newDataType New data type for the requestline.
     */
    private void updateRequestLineType(QryCol_MyQryCol queryColMyQryCol, DMTabCol_Col oldCol, DMTabCol_Col newCol,
            int origDataType, int newDataType) {
        int origWidth = oldCol.get_Width();
        int currentType = queryColMyQryCol.get_DataType();
        int currentSize = queryColMyQryCol.get_DataWidth();

        // Only update the query column if its type and width still match the original datamodel column
        if ((currentType != origDataType) || (currentSize != origWidth)) {
            log.debug("  The user has changed the representation of"
                    + " compared to the original datamodel, so we'll leave it alone");
            return;
        }

        boolean old_bNum = BqyDocument.isNumericType(origDataType);
        boolean new_bNum = BqyDocument.isNumericType(newDataType);

        // Patch the data columns
        if (old_bNum && new_bNum) {
            currentType = newDataType;
            queryColMyQryCol.set_DataType(currentType);

            int currentWidth = queryColMyQryCol.get_DataWidth();
            int newWidth = newCol.get_Width();
            if (newWidth != currentWidth) {
                queryColMyQryCol.set_DataWidth(newWidth);
            }
            int currentDecimals = queryColMyQryCol.get_DataDecimals();
            int newDecimals = newCol.get_Decimals();
            if (newDecimals != currentDecimals) {
                queryColMyQryCol.set_DataDecimals(newDecimals);
            }
            

        }

        boolean old_bStr = BqyDocument.isStringType(origDataType);
        boolean new_bStr = BqyDocument.isStringType(newDataType);

        // Patch the other columns
        if (old_bStr && new_bStr) {
            int currentWidth = queryColMyQryCol.get_DataWidth();
            int newWidth = newCol.get_Width();
            // Check if the width needs to be updated
            if (newWidth != currentWidth) {
                queryColMyQryCol.set_DataWidth(newWidth);
            }
        }
    }

    /**
     * Returns true if the data type is a string type
     */
    public static boolean isStringType(int nType) {
        return ((nType == 5) || (nType == 261));
    }

    public static boolean isNumericType(int nType) {
        return (nType == 2)
                || (nType == 3)
                || (nType == 4)
                || (nType == 1028);
    }

    /**
     * Compacts these BQY images to remove duplicates.
     * 
     * @return the number of images which were removed
     */
    public int optimizeImages() throws DomException {
        Root_MyResources resources = get_Root_MyResources();
        // Documents without a resources node have nothing to compact.
        if (resources == null) {
            // no images to optimize
            return 0;
        }

        Root_MyDocument document = get_Root_MyDocument();
        BqyNode myPictures = resources.findNodeByPattern("MyPictures.MyPictures");

        // 1) Find all PictFields, and their imgUuids
        BqyNode[] pictField = document.findNodesByPattern("//Box.Item[RuntimeClassName='PictField']");
        log.debug("Number of PictFields found is " + pictField.length);
        // One imgUuid can map to several PictFields. Every one of them must be repointed when its
        // image is merged.
        HashMap pictFields = new HashMap(pictField.length); // Key is imgUuid String, Value is list of PictField BqyNodes

        for (int i = 0; i < pictField.length; i++) {
            BqyNode node = pictField[i];

            // make sure this node has a imgUuid property
            if (!node.hasProperty("imgUuid")) {
                log.warn("//Box.Item[RuntimeClassName='PictField'] node without an imgUuid property, skipping this node.");
                continue;
            }

            String imgUuid = node.getProperty("imgUuid").getStringValue();
            if (!pictFields.containsKey(imgUuid)) {
                pictFields.put(imgUuid, new ArrayList());
            }
            ((ArrayList) pictFields.get(imgUuid)).add(node);
        }

        // 2) For each image in MyPictures, calculate its MD5 (only Image.Image with imgIsDynamic of '0')
        BqyNode[] myPicturesImage = resources.findNodesByPattern("MyPictures.MyPictures/Image.Image[imgIsDynamic='0']");
        log.debug("Number of resource Image.Images with imgIsDynamic=0 is " + myPicturesImage.length);
        HashMap digests = new HashMap(myPicturesImage.length); // Key is digest as BigInteger, Value is list of
        // MyPictures BqyNodes (Image.Image)
        try {
            MessageDigest md5Digest = MessageDigest.getInstance("MD5");
            for (int i = 0; i < myPicturesImage.length; i++) {
                BqyNode node = myPicturesImage[i];

                // Make sure this node has a image uuid
                if (!node.hasProperty("imgUuid")) {
                    log
                            .warn("/BQY/Root.MyResources/MyPictures.MyPictures/Image.Image node without an imgUuid property, skipping this node.");
                    continue;
                }

                // Get the list of formats
                String format = null;
                // Format priority is WinGIFJPEG, then WinDIB, then WinPNG. An image carrying
                // several formats is hashed by the first one present.
                if (node.hasProperty("WinGIFJPEG")) {
                    format = "WinGIFJPEG";
                } else if (node.hasProperty("WinDIB")) {
                    format = "WinDIB";
                } else if (node.hasProperty("WinPNG")) {
                    format = "WinPNG";
                } else {
                    log
                            .warn("/BQY/Root.MyResources/MyPictures.MyPictures/Image.Image node with imgUuid of '"
                                    + node.getProperty("imgUuid").getStringValue()
                                    + "' does not contain a WinGIFJPEG, WinDIB or WinPNG property, skipping this node.");
                    continue;
                }

                // Get the binary data for the image format
                byte[] bytes = node.getStructureProperty(format).getValues()[0].getData();
                md5Digest.update(bytes);
                // digest() resets the MessageDigest, so each image is hashed alone. The signum of
                // 1 keeps the value non-negative, so equal hashes give equal keys. A byte[] key
                // would compare by identity and never match.
                BigInteger digest = new BigInteger(1, md5Digest.digest());

                if (!digests.containsKey(digest)) {
                    digests.put(digest, new ArrayList());
                }
                ((ArrayList) digests.get(digest)).add(node);
            }
        } catch (NoSuchAlgorithmException e) {
            // Raised as DomException so callers only handle the DOM exception type.
            throw new DomException("optimizeImages() threw an exception", e);
        }

        // 3) For all duplicates, delete from MyPictures then update any PictField imgUuids
        for (Iterator digestItr = digests.keySet().iterator(); digestItr.hasNext();) {
            BigInteger digest = (BigInteger) digestItr.next();
            ArrayList duplicates = (ArrayList) digests.get(digest);
            // The first image found for a digest is kept and all later ones are removed.
            // PictFields that pointed at a removed image are repointed to the kept image's
            // imgUuid.
            BqyNode baseImage = (BqyNode) duplicates.get(0);
            String baseImgUuid = baseImage.getProperty("imgUuid").getStringValue();

            // The kept image survives only if some PictField uses it or one of its duplicates.
            // Otherwise it is removed too, so images no PictField references are dropped even
            // without duplicates.
            boolean baseUsedByAtLeastOnePictField = pictFields.containsKey(baseImgUuid);

            if (duplicates.size() > 1) {
                log.debug("Number of images with umgUuid " + baseImgUuid + " = " + duplicates.size());
            }

            // we keep the first image, and delete the rest
            for (int i = 1; i < duplicates.size(); i++) {
                BqyNode duplicate = (BqyNode) duplicates.get(i);
                String dupImgUuid = duplicate.getProperty("imgUuid").getStringValue();

                // Delete this node from MyPictures
                myPictures.removeChild(duplicate);

                // Fixup the link to MyPictures
                ArrayList fixupNodes = (ArrayList) pictFields.get(dupImgUuid);
                // Once a duplicate has users, the base becomes used through repointing and must be
                // kept.
                if (fixupNodes != null) {
                    // If the duplicate is used by a PictField
                    // then we need to repoint it to the base image
                    baseUsedByAtLeastOnePictField = true;
                    for (int j = 0; j < fixupNodes.size(); j++) {
                        ((BqyNode) fixupNodes.get(j)).setStringProperty("imgUuid", baseImgUuid);
                    }
                }
            }

            if (!baseUsedByAtLeastOnePictField) {
                // no PictFields use the base image or any of its duplicates,
                // so we can delete the base image
                myPictures.removeChild(baseImage);
            }
        }

        // Update the reported counts
        int beforeCount = myPictures.getProperty("PictureCount").getDWordValue();
        // PictureCount is rewritten from the actual child count so the stored count matches
        // MyPictures after removals.
        myPictures.setDWordProperty("PictureCount", myPictures.getChildren().length);
        log.debug("optimizeImages() updated PictureCount = "
                + myPictures.getProperty("PictureCount").getDWordValue());

        // Measured against the stored count read before the rewrite. Example: PictureCount 10 and
        // 7 children left gives 3.
        int diff = beforeCount - myPictures.getChildren().length;
        log.debug("optimizeImages() removed " + diff + " images");

        return diff;
    }

    @Override
    public int getInsightHeaderLength() {
        return insightHeaderLength;
    }

    @Override
    public String[] getInsightHeader() {
        return insightHeader;
    }

    /**
     * The stored length is recomputed on every set, so it always matches the array last passed in.
     */
    public void setInsightHeader(String[] header) {
        this.insightHeader = header;
        if (header == null) {
            this.insightHeaderLength = 0;
        } else {
            int length = 0;
            // The length is the total of the string lengths. {"ab","cde"} gives 5, and a null
            // header gives 0.
            for (int i = 0; i < header.length; i++) {
                length += header[i].length();
            }
            this.insightHeaderLength = length;
        }
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean getReadOnly() {
        return this.readOnly;
    }

    public SectionOCEPair[] sectionOCEPairInfos(Object freezeId) throws DomException {
        // Casts to Uuid, so any other argument type throws ClassCastException.
        return sectionOCEPairInfos((Uuid) freezeId);
    }

    public void fixRequestLineItems(Object oldComp, Object newComp) throws DomException {
        // Both arguments must be Rpt_DocComp_DataModelComp, otherwise the cast throws
        // ClassCastException.
        fixRequestLineItems((Rpt_DocComp_DataModelComp) oldComp, (Rpt_DocComp_DataModelComp) newComp);
    }
    
}
