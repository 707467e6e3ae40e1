package com.brinera.changemgmt.bqy.dom;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;
import com.brinera.changemgmt.bqy.dom.property.ByteProperty;
import com.brinera.changemgmt.bqy.dom.property.DWordProperty;
import com.brinera.changemgmt.bqy.dom.property.DateProperty;
import com.brinera.changemgmt.bqy.dom.property.DoubleProperty;
import com.brinera.changemgmt.bqy.dom.property.StringProperty;
import com.brinera.changemgmt.bqy.dom.property.StructureProperty;
import com.brinera.changemgmt.bqy.dom.property.WordProperty;
import com.brinera.changemgmt.bqy.reader.BqySectionMatcher;
import com.brinera.changemgmt.bqy.reader.Parser;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;
import java.util.concurrent.locks.ReentrantLock;

import org.mozilla.javascript.NativeArray;

public class BqyNode extends BaseNode implements Comparable {
    protected static final Log log = Log.getLog(BqyNode.class);
    public static final String JS_KEY_NOT_APPLICABLE = "__JS_KEY_NOT_APPLICABLE__";

    private static int nextId = 0;
    private static final ReentrantLock idLock = new ReentrantLock();
    private int uniqueId;                          // gets initialized in constructor

    private static HashMap nameProperties = null;

    // instance variables
    private BaseNode[] children;
    protected BaseProperty[] properties;
    private Map propertyMap;
    private long offset;
    private int nodeCount;
    private Parser parser;
    private boolean isDataNode;
    private boolean doLoadChildren = true;  // ensure that we load only once.

    // debugging toggle
    public static boolean dynamicDebug = false;


    public void enableDynamicDebug(){
        System.err.println("Enabling dynamic debug");
        dynamicDebug = true;
    }

    public void disableDynamicDebug() {
        System.err.println("Disabling dynamic debug");
        dynamicDebug = false;
    }

    public static boolean isDynamicDebugEnabled(){
        return dynamicDebug;
    }

    // constructors
    public BqyNode(String pNodeName, BaseNode[] pChildren, BaseProperty[] pDaFields) {
        super(pNodeName);
        if (pChildren != null) {
            children = pChildren;
            for(int i=0; i<children.length; i++) {
                children[i].setParent(this);
            }
        }
        properties = pDaFields;
        propertyMap = null;
        isDataNode = false;

        // The lock makes the increment atomic across threads, so every node gets a distinct id.
        // The first node gets 1.
        idLock.lock();   // obtain the lock
        try {
            uniqueId = ++ nextId;
        } finally {
            idLock.unlock();
        }
    }

    // clones should create new instances of the same class
    public BqyNode newInstance(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        return new BqyNode(nodeName, children, properties);
    }


    public String _keyForAssociativeArray() { return JS_KEY_NOT_APPLICABLE; }

    /**
     * Turns this node into a placeholder whose children are parsed only when first requested. Its
     * current children and properties are discarded.
     */
    public void setAsDataNode(long pOffset, int pNodeCount, Parser p) {
        children = new BaseNode[0];
        properties = new BaseProperty[0];
        propertyMap = null;
        isDataNode = true;
        parser = p;
        nodeCount = pNodeCount;
        offset = pOffset;
    }

    /**
     * A data node holds no children of its own. Its first call parses them from the stored offset
     * and node count, clears the data-node flag, and hands them back without keeping them. The
     * parent's loop below then splices them in where the data node stood. A later call on the same
     * node returns its empty array.
     */
    public BaseNode[] getChildren() throws DomException{
        // doLoadChildren is a boolean to ensure method goes through
        // below loop only once. It tells us that the children have not been loaded yet.
        if (isDataNode){
            isDataNode = false;
            return parser.parseGetChildren(this, getNodeType(), offset, nodeCount, false).children;
        } else if (doLoadChildren) {
            BaseNode[] orphanedChildren = new BaseNode[0];
            // Each data-node child is replaced by the nodes it parses to, in place, keeping
            // sibling order. For example, children [A, D, B], where D parses to [x, y], become [A,
            // x, y, B]. This runs once per node, guarded by doLoadChildren.
            for(int i = 0; i < children.length; i ++){
                if (((BqyNode) children[i]).isDataNode){
                    BaseNode[] morphingNodes = ((BqyNode) children[i]).getChildren();
                    // the children of a data node replace the data node itself
                    BaseNode[] all = new BaseNode[orphanedChildren.length + morphingNodes.length];
                    System.arraycopy(orphanedChildren, 0, all, 0, orphanedChildren.length);  // copy any orphans so far
                    System.arraycopy(morphingNodes, 0, all, orphanedChildren.length, morphingNodes.length); // copy morphing nodes next
                    orphanedChildren = all;
                } else {
                    // if not a data node, add child to list to get added to children
                    BaseNode[] all = new BaseNode[orphanedChildren.length + 1];
                    System.arraycopy(orphanedChildren, 0, all, 0, orphanedChildren.length);  // copy orphans so far
                    System.arraycopy(children, i, all, orphanedChildren.length, 1); // copy the current child.
                    orphanedChildren =  all;
                }
            }

            // we now have only children that are not data nodes...set the children
            setChildren(orphanedChildren);
            doLoadChildren = false;
            return children;
        } else {
            return children;
        }
    }

    public void setChildren(BaseNode[] pChildren) {
        for (int i = 0; i < pChildren.length; i++) {
            pChildren[i].setParent(this);
        }
        children = pChildren;
    }

    /**
     * Does nothing unless the argument is a BaseNode array.
     */
    public void setChildren(Object pChildren) {
        if (pChildren instanceof BaseNode[]) {
            setChildren((BaseNode[]) pChildren);
        }
        // XXX: What about if arg is not an array of BaseNodes?
    }

    public BaseProperty[] getProperties() {
        return properties;
    }

    public String getNodeType() {
        return getNodeName();
    }

    /**
     * The name map is cleared so the next lookup rebuilds it with the new property.
     */
    public void addProperty(BaseProperty pDaField) {
        BaseProperty[] newDaFields = new BaseProperty[properties.length + 1];
        System.arraycopy(properties, 0, newDaFields, 0, properties.length);
        newDaFields[properties.length] = pDaField;
        properties = newDaFields;
        propertyMap = null;
    }

    /**
     * Follows parent links to the top. The top node must be a BqyNode.
     */
    public BqyNode getRoot() {
        // look up to root node
        BaseNode parent;
        BaseNode node = this;
        while ((parent = node.getParent()) != null) {
            node = parent;
        }
        return ((BqyNode) node);
    }

    public Collection getChildrenOfType(String pNodeType) throws DomException {
        Collection result = new ArrayList();
        BaseNode[] children = getChildren();
        for (int i = 0; i < children.length; i++) {
            BaseNode child = children[i];
            if (child.nodeType().equals(pNodeType)) {
                result.add(child);
            }
        }
        return result;
    }

    public void removeProperties(String[] pPropertyNames) {
        // this takes an array of name strings and removes the
        // daFields with those names even if they are objects or arrays.
        initPropertyMap();
        // The key set is a view of the map, so removing keys here drops the properties.
        // Afterwards, property order follows HashMap iteration, not the original array order.
        // Names that are not present are ignored.
        Set keys = propertyMap.keySet();
        for (int i = 0; i < pPropertyNames.length; i++) {
            keys.remove(pPropertyNames[i]);
        }
        BaseProperty[] newFields = new BaseProperty[keys.size()];
        int i = 0;
        for (Iterator j = keys.iterator(); j.hasNext();i++) {
            String key = (String) j.next();
            newFields[i] = (BaseProperty) propertyMap.get(key);
        }
        properties = newFields;
        propertyMap = null;
        // XXX: Probably wasteful, the setter for daFields should do this for us.
        initPropertyMap();
    }

    public StringProperty newStringProperty(String fieldName, String[] pStrings) {
        return new StringProperty(fieldName, pStrings);
    }

    public DWordProperty newDWordProperty(String fieldName, int[] pInts) {
        return new DWordProperty(fieldName, pInts);
    }

    /**
     * Children are matched by reference. If newChild already has a parent, a clone is inserted
     * instead, so callers must use the returned node. Returns null and leaves the tree unchanged
     * when oldChild is not a child.
     */
    public BaseNode replaceChildNode(BaseNode oldChild, BaseNode newChild)
            throws DomException {
        // replaces existing child with new child, by reference equality
        BaseNode[] currentChildren = getChildren();
        for (int i = 0; i < currentChildren.length; i++) {
            if (currentChildren[i] == oldChild) {
                if(newChild.getParent() != null)//If newChild is still the child of other parent then this is a problem, we are not allowed to keep the same child in two different parents.
                    newChild = newChild.cloneNode();// Clone and then we have our new independent new Child.;
                currentChildren[i] = newChild;
                newChild.setParent(this);
                oldChild.setParent(null);  // removes orphan from member of tree...will still have a node independently...just without a parent...
                setChildren(currentChildren);
                return newChild;
            }
        }
        return null;
    }

    /**
     * As with replace, a node that already has a parent is cloned so no node sits under two
     * parents. The returned node is the one actually added.
     */
    public BaseNode addChild(BaseNode newChild) throws DomException {
        // creates a new array in a new memory location, adds object and sets return array.
        if(newChild.getParent() != null)//If newChild is still the child of other parent then this is a problem, we are not allowed to keep the same child in two different parents.
            newChild = newChild.cloneNode();// Clone and then we have our new independent new Child.;
        newChild.setParent(this);
        BaseNode[] tempChildren = new BaseNode[children.length + 1];
        System.arraycopy(children, 0, tempChildren, 0, children.length);
        tempChildren[children.length] = newChild;
        children = tempChildren;
        return newChild;
    }

    public void removeChild(BqyNode remChild) throws DomException {
        // linear scan to find parameter object
        int found = 0;
        while (found < children.length) {
            if (children[found] == remChild) {
                break;
            }
            found++;
        }
        // A node that is not a child is only logged, and the children stay unchanged.
        if (found == children.length) { // linear scan not successful
            log.error(getPathWithContext() + " was requested to remove the following node, which is not a child ... " + remChild.getPathWithContext());
        } else { // scan successful and pointer compare found!...
            // return an array which is one shorter
            BaseNode[] tempChildren = new BaseNode[children.length - 1];
            System.arraycopy(children, 0, tempChildren, 0, found);
            System.arraycopy(children, found + 1, tempChildren, found, children.length - found - 1);
            children = tempChildren;
            remChild.setParent(null);
        }
    }

    public BqyNode newNode(String pType, BaseProperty[] pDaFields) {
        // this is a convenience method for use with creating changes.
        return new BqyNode(pType, new BaseNode[0], pDaFields);
    }


    // DaField accessors...getters and among other methods provide a convenient means to get values from objects.
    public BaseProperty getProperty(String key) {
        initPropertyMap();
        return (BaseProperty) propertyMap.get(key);
    }

    public ByteProperty getByteProperty(String key) {
        return (ByteProperty) getProperty(key);
    }

    public WordProperty getWordProperty(String key) {
        return (WordProperty) getProperty(key);
    }

    public DoubleProperty getDoubleProperty(String key) {
        return (DoubleProperty) getProperty(key);
    }

    public DWordProperty getDWordProperty(String key) {
        return (DWordProperty) getProperty(key);
    }

    public DateProperty getLongProperty(String key) {
        return (DateProperty) getProperty(key);
    }

    public StringProperty getStringProperty(String key) {
        return (StringProperty) getProperty(key);
    }

    public StructureProperty getStructureProperty(String key) {
        return (StructureProperty) getProperty(key);
    }

    // these are convenience methods for extraction
    public int getBytePropertyValue(String pDaName) {
        BaseProperty result = getProperty(pDaName);
        return (result == null ? 0 : result.getByteValue());
    }

    public int getWordPropertyValue(String pDaName) {
        BaseProperty result = getProperty(pDaName);
        return (result == null ? 0 : result.getWordValue());
    }

    public int getDWordPropertyValue(String pDaName) {
        BaseProperty result = getProperty(pDaName);
        return (result == null ? 0 : result.getDWordValue());
    }

    public long getLongPropertyValue(String pDaName) {
        return (getProperty(pDaName) == null ? 0 : getProperty(pDaName).getLongValue());
    }

    public double getDoublePropertyValue(String pDaName) {
        DoubleProperty value = getDoubleProperty(pDaName);
        return (value == null ? 0.0 : value.getDoubleValue());
    }

    public String getStringPropertyValue(String pDaName) {
        BaseProperty result = getProperty(pDaName);
        return (result == null ? null : result.getStringValue());
    }

    public Map initPropertyMap() {
        // set up the map of DaNames to objects
        if (propertyMap == null) {
            propertyMap = new HashMap();
            // If two properties share a name, the later one wins in the map. hasProperty still
            // scans the array and finds either one.
            for (int i = 0; i < properties.length; i++) {
                BaseProperty daF = properties[i];
                String name = daF.getName();
                propertyMap.put(name, daF);
            }
        }
        return propertyMap;
    }

    /* Counts the number of properties in this subtree */
    public long countProperties() throws DomException {
        long result = getProperties().length;
        BaseNode[] children = getChildren();
        for (int i = 0; i < children.length; i++) {
            BaseNode child = children[i];
            if (child instanceof BqyNode) {
                result += ((BqyNode) child).countProperties();
            }
        }
        return result;
    }


    public long countNodes() throws DomException {
        // Counts this node as 1, plus every node below it. Loading children is forced on the way
        // down.
        long result = 1;
        BaseNode[] children = getChildren();
        for (int i = 0; i < children.length; i++) {
            result += children[i].countNodes();
        }
        return result;
    }

    public void dumpNodes() throws DomException {
        dumpNodes(System.out, "  ");
    }

    public void dumpNodes(PrintStream pStream, String pDepth) throws DomException {
        String childDepth = pDepth + "  ";
        // Reads the children field directly, so unloaded data nodes are printed as placeholders
        // and are not parsed.
        pStream.println(pDepth + "+ " + (isDataNode ? "DataNode [" + nodeType() + "]" : nodeType() + " [" + this.getClass().getName() + "]"));
        for (int i = 0; i < children.length; i++) {
            ((BqyNode) children[i]).dumpNodes(pStream, childDepth);
        }
    }

    /* dump the node -- check whether this node has children
       we have to avoid forcing the expensive load of children
       if they are not already loaded
   */
    public void dump() throws DomException{
        dump( true );
    }
    public void dump(boolean pPrintChildren) throws DomException {
        dump(System.out, pPrintChildren, "  ");
    }
    public void dump(PrintStream pStream, boolean pPrintChildren, String pDepth) throws DomException {
        String childDepth = pDepth + "  ";
        // Only string properties are printed. The runtime class name is empty when the node lacks
        // that property.
        String runtimeClassName = (hasProperty("RuntimeClassName")? getStringPropertyValue("RuntimeClassName"): "");
        pStream.println(pDepth + "+ " + (isDataNode ? "DataNode [" + nodeType() + "]" : this.getClass().getName().replaceAll(".*\\.", "") + " " + nodeType() + " " + runtimeClassName));
        // output properties...
        BaseProperty[] properties = getProperties();
        for (int i = 0; i < properties.length; i++) {
            BaseProperty prop = properties[i];
            // only string properties are dumped
            if (prop instanceof StringProperty) {
                pStream.println(childDepth + prop.getName() + " = " + prop.getStringValue());
            }
        }
        // don't force loading children if pPrintChildren is false
        BaseNode[] childNodes = (pPrintChildren ? getChildren() : this.children);
        for (int i = 0; i < childNodes.length; i++) {
            childNodes[i].dump(pStream, pPrintChildren, childDepth);
        }
    }

    public void dumpJavaCodeForGetterAndSetter(PrintStream pStream) {
        // output in order of name
        Set properties = new TreeSet(new Comparator() {
            public int compare(Object pO1, Object pO2) {
                BaseProperty o1 = (BaseProperty) pO1;
                BaseProperty o2 = (BaseProperty) pO2;
                return o1.getName().compareToIgnoreCase(o2.getName());
            }
        });
        BaseProperty[] daFields = getProperties();
        for (int i = 0; i < daFields.length; i++) {
            properties.add(daFields[i]);
        }
        for (Iterator iterator = properties.iterator(); iterator.hasNext();) {
            BaseProperty prop = (BaseProperty) iterator.next();
            pStream.println();
            prop.dumpJavaCodeForGetterAndSetter(pStream);
        }
    }

    // This returns true if the node has a property by the name pDaName.
    public boolean hasProperty(String pDaName, boolean bypassMorphingNodeProcessing){
        initPropertyMap();
        // checks that the field exists, even if the values it contains are null.
        for(int x = 0; x < properties.length; x++) {
            if(properties[x].getName().equals(pDaName))
                return true;
        }
        return false;
    }

    public boolean hasProperty(String pDaName) {
        return hasProperty( pDaName, false );
    }

    //----------------------------------------------------------
    // Pattern Matching
    //----------------------------------------------------------
    /*
      These methods use the BqySectionMatcher class to find nodes by expression.
     */
    public BqyNode[] findNodesByPattern(String pPattern) throws DomException {
        BqySectionMatcher matcher = new BqySectionMatcher(pPattern, this);
        matcher.match();
        return matcher.getMatches();
    }

    public BqyNode findNodeByPattern(String pPattern, boolean pWarnIfNotUnique) throws DomException {
        BqyNode node = null;
        BqyNode[] matchingNodes = findNodesByPattern(pPattern);
        if (matchingNodes.length == 1) {
            node = matchingNodes[0];
        } else if (pWarnIfNotUnique) {
            if (matchingNodes.length == 0) {
                log.warn("No nodes matched '" + pPattern + "'");
            } else {
                log.warn("More than one node matched '" + pPattern + "'");
            }
        }
        return node;
    }

    public BqyNode findNodeByPattern(String pPattern) throws DomException {
        return findNodeByPattern(pPattern, false);
    }

    /**
     * Indices are followed from the root down. An index past the end of a child array yields null
     * instead of throwing.
     */
    public BqyNode findNodeByAddress(TreeAddress pTreeAddress) throws DomException {
        // looks up the tree, starting with the root and following indices to find (if possible) the specified child (if there is such a one).
        BqyNode currentNode = getRoot();
        int[] indices = pTreeAddress.getIndices();
        for (int x = 0; x < indices.length; x++) {
            int index = indices[x];
            BaseNode[] children = currentNode.getChildren();
            if (index < children.length) {
                currentNode = (BqyNode) children[index];
            } else {
                return null; // did not find what we wanted...
            }
        }
        return currentNode;
    }

    /**
     * The address is built from this node up to the root, prepending each index. The first entry
     * belongs to the root and is always 0. A node that is not found among its parent's children
     * also gets 0. Asking each parent for its children forces them to load.
     */
    public TreeAddress getTreeAddress() throws DomException {
        // create a vector with each int in the tree, starting with root and working down to focus node
        Vector vector = new Vector();
        BqyNode child = null;
        BaseNode focus = this;
        while (focus != null) {
            int me = 0;
            BqyNode parent = (BqyNode) focus.getParent();
            if (parent != null) {
                BaseNode[] siblings = parent.getChildren();
                for (int i = 0; i < siblings.length; i++) {
                    BaseNode sib = siblings[i];
                    if (focus == sib) {
                        me = i;
                        break;
                    }
                }
            }
            // build up list in reverse order
            vector.add(0, new Integer(me));
            child = (BqyNode) focus;
            focus = parent;
        }
        int[] indices = new int[vector.size()];
        int count = 0;
        for (Iterator iterator = vector.iterator(); iterator.hasNext(); count++) {
            Integer index = (Integer) iterator.next();
            indices[count] = index.intValue();
        }
        // At the end of the loop, child holds the topmost node, which is the root.
        return new TreeAddress(child, indices);
    }

    /* creates a path with enough information to get and display to the user a contextually meaningful
       representation of this node in the object hierarchy.
       It will use the Root (MyDocument).Section[AnnotName = 'Expression Context'] intuitive context naming sytem
       to the level that the user might expect/understand.  It also uses a single name for disambigutaion within
       a collection field [NodeType].[NodeType[[UniqueVisualIdentifier]]]
     */
    public String getPathWithContext() throws DomException {
        // The path is built by prepending one segment per ancestor. It stops at the first document
        // node, which contributes "/BQY". For example, a "Qry.MyQry" node whose Name is "Sales"
        // adds "/Qry.MyQry[Name='Sales']". Every other ancestor must be a BqyNode.
        StringBuffer result = new StringBuffer();
        BaseNode n = this;
        if (nameProperties == null) {
            setupNameProperties();
        }
        while (n != null) {
            String nodeName = n.nodeType();
            BqyNode aNode = null;
            if (n instanceof BqyDocument || n instanceof OceDocument) {
                result.insert(0, "/BQY");
                break;
            }
            aNode = (BqyNode) n;
            if (nameProperties.containsKey(nodeName)) {   // if labels dont exist, we just display node names, no contextual naming
                String property = (String) nameProperties.get(nodeName);
                // A mapped type with a null property name stands for the root and is written as
                // "Root.MyDocument".
                if (property == null) { // node type known to not have a data item containg uniqueness (ie: root !)
                    result.insert(0, "Root.MyDocument");
                } else {
                    // otherwise we have a variable list, starting with nodeName,
                    if (aNode.hasProperty(property)) { // but if we have the named field
                        String value = aNode.getProperty(property).getToStringValue();
                        result.insert(0, nodeName + "[" + property + "='" + value + "']");
                    } else if (aNode.hasProperty("AnnotName")) { // we prefer annotations field to names convention, unless the node has a name we have bothered to add
                        String value = aNode.getProperty("AnnotName").getToStringValue();
                        result.insert(0, nodeName + "['" + value + "']");
                    } else if (aNode.hasProperty("DocCompName")) { // fall back to the document component name
                        String value = aNode.getProperty("DocCompName").getToStringValue();
                        result.insert(0, nodeName + "['" + value + "']");
                    } else { // otherwise use nodeName itself
                        result.insert(0, nodeName);
                    }
                }
            } else if (aNode.hasProperty("AnnotName")) { // we prefer annotations field to names convention, unless the node has a name we have bothered to add
                String value = aNode.getProperty("AnnotName").getToStringValue();
                result.insert(0, nodeName + "['" + value + "']");
            } else { // otherwise use nodeName itself
                result.insert(0, nodeName);
            }
            result.insert(0, "/");
            n = n.getParent();
        }
        return result.toString();
    }

    /**
     * Maps a node type to the property whose value tells siblings of that type apart in paths and
     * contextual names.
     */
    private static void setupNameProperties() {
        nameProperties = new HashMap();
        nameProperties.put("Box.Item", "ScriptName"); // fragile, if this changes, add an annotated name in the data model
        nameProperties.put("ColColl.Item", "Label");
        nameProperties.put("DaConn.MyDaConn", "Name1");
        nameProperties.put("DaConn.RepConnect", "Name1");
        nameProperties.put("DMJoin.MyDMJoin", "JoinName");
        nameProperties.put("DMTab.MyDMTab", "Name");
        nameProperties.put("DMTabCol.Col", "Name");
        nameProperties.put("Doc.Annotation", "RuntimeClassName");  // fragile, if this changes, add an annotated name
        nameProperties.put("DocCompMoniker.Depend", "DocCompName");  // fragile, if this changes, add an annotated name
        nameProperties.put("Label.MyLabel", "Name");
        nameProperties.put("Morphing.BasicInfo", "ProcessingOCE");
        nameProperties.put("NewLimitExp.LimitExpToken", "LimitName");
        nameProperties.put("ODSOCEInfo.ODSOCEItem", "SectionName");
        nameProperties.put("PvLabel.N", "ColName");
        nameProperties.put("PvRule.N", "PrefValue");
        nameProperties.put("Qry.MyQry", "Name");
        nameProperties.put("QryCol.MyQryCol", "Name");
        nameProperties.put("RowColl.Item", "RowFontName");
        nameProperties.put("Rpt.DocComp", "RptName");
        nameProperties.put("Sieve.Sieve", "Name");
        nameProperties.put("SrcSieve.MySieve", "SieveColName");
        nameProperties.put("StrArr.FactNames", "V");
        nameProperties.put("StrArr.FactUserNames", "V");
        nameProperties.put("UnionQry.Union", "UnionQryName");
    }

    public BaseNode cloneNode() throws DomException {
        BqyNode me;
        BaseNode[] newChildren = new BaseNode[children.length];
        for (int i = 0; i < children.length; i++) {
            BaseNode child = children[i];
            newChildren[i] = child.cloneNode();
        }
        BaseProperty[] newProperties;
        BaseProperty[] oldProperties = getProperties();
        newProperties = new BaseProperty[oldProperties.length];
        for(int j = 0; j < newProperties.length; j++){
            newProperties[j] = (BaseProperty) oldProperties[j].cloneProperty();
        }
        // newInstance is used so that subclasses overriding it get clones of their own class.
        // Children and properties are cloned deeply. Data-node state is copied and shares the same
        // parser, so the clone can still load its children lazily.
        me = newInstance(getNodeName(), newChildren, newProperties);
        me.setBaseNodeProperties(getNodeName(), null, hasDataSection(), getDataSectionStart(), getDataSectionFinish(),  getDataSectionByteArray()  );
        if(isDataNode){
            me.isDataNode = isDataNode;
            me.parser = parser; // shouldn't be creating new Parsers otherwise we won't be able to keep track of them.
            me.offset = offset;
            me.nodeCount = nodeCount;
        }
        // The cloned children are pointed at the clone, not at this node.
        for (int i = 0; i < children.length; i++) {
            BaseNode child = newChildren[i];
            child.setParent(me);
        }
        return me;
    }

    // Returns a short contextual name for this node
    public String getContextualName()
    {
        // Falls back to "[<type> Section]", for example "[Qry.MyQry Section]", when the type is
        // unmapped or lacks its mapped property.
        String result = null;
        String nodeName = super.nodeType();
        if (nameProperties == null) {
            setupNameProperties();
        }
        if (nameProperties.containsKey(nodeName)) {    // if labels dont exist, we just display node names, no contextual naming
            String property = (String) nameProperties.get(nodeName);
            if (property == null) { // node type known to not have a data item containg uniqueness (ie: root !)
                result = "Root.MyDocument";
            } else {
                // otherwise we have a variable list, starting with nodeName,
                if (hasProperty(property)) { // but if we have the named field
                    result = getProperty(property).getToStringValue();
                }
            }
        }
        if (result == null)
        {
            result = "[" + nodeName + " Section]";
        }

        return result;
    }


    /**
     * Booleans are stored as a byte property holding 1 or 0.
     */
    public void setBooleanProperty(String pDaName, boolean pValue) {
        setByteProperty(pDaName, (pValue ? 1 : 0));
    }


    /**
     * If a property of this name exists, it must be a ByteProperty, or the cast throws. Otherwise
     * a new one-value property is appended. The Word, DWord, Long and String setters below follow
     * the same rule with their own types.
     */
    public void setByteProperty(String pDaName, int pValue) {
        ByteProperty property = (ByteProperty) getProperty(pDaName);
        if (property != null) {
            property.setValue(pValue);
        } else {
            property = new ByteProperty(pDaName, new int[]{pValue});
            addProperty(property);
        }
    }

    public void setWordProperty(String pDaName, int pValue) {
        WordProperty property = (WordProperty) getProperty(pDaName);
        if (property != null) {
            property.setValue(pValue);
        } else {
            property = new WordProperty(pDaName, new int[]{pValue});
            addProperty(property);
        }
    }

    public void setDWordProperty(String pDaName, int pValue) {
        DWordProperty property = (DWordProperty) getProperty(pDaName);
        if (property != null) {
            property.setValue(pValue);
        } else {
            property = new DWordProperty(pDaName, new int[]{pValue});
            addProperty(property);
        }
    }

    /**
     * Long values are held in a DateProperty.
     */
    public void setLongProperty(String pName, long pValue) {
        DateProperty property = (DateProperty) getProperty(pName);
        if (property != null) {
            property.setValue(pValue);
        } else {
            property = new DateProperty(pName, new long[]{pValue});
            addProperty(property);
        }
    }

    public void setStringProperty(String pName, String pValue) {
        StringProperty property = (StringProperty) getProperty(pName);
        if (property != null) {
            property.setValue(pValue);
        } else {
            property = new StringProperty(pName, new String[]{pValue});
            addProperty(property);
        }
    }

    public String toString() {
        // Nodes without an associative key print as their bare type.
        String associativeKey = _keyForAssociativeArray();
        if (JS_KEY_NOT_APPLICABLE.equals(associativeKey)) {
            return nodeType();
        } else {
            return nodeType() + " [" + associativeKey + "]";
        }
    }

    // Variant taking a JavaScript array of property names
    public void removeProperties(Object pPropertyNames){
        // Expects a JavaScript array of strings. Any other argument fails the cast.
        NativeArray arr = (NativeArray)pPropertyNames;
        String[] list = new String[(int)arr.getLength()];
        for (int i=0; i<arr.getLength(); i++) {
            list[i] = (String)arr.get(i,null);
        }
        removeProperties(list);
    }

    public BaseNode addChild(Object pBqyNodeArr) throws DomException{
        return addChild( (BqyNode) pBqyNodeArr );
    }

    /**
     * Nodes are ordered by hashCode, and therefore by tree position rather than by content.
     */
    public int compareTo(Object comparator) {
        return hashCode() - comparator.hashCode() ;
    }

    public BaseNode replaceChildNode(Object oldChild, Object newChild) throws DomException{
        return replaceChildNode((BaseNode) oldChild, (BaseNode) newChild);
    }

    public void removeChild(Object oldChild) throws DomException {
        removeChild( (BqyNode)oldChild );
    }

    public BqyNode get_Root(){
        return getRoot();
    }

    public BaseProperty getFromPropertyMap(String fieldName){
        initPropertyMap();
        return (BaseProperty)propertyMap.get(fieldName);
    }

    /**
     * The hash follows the node's tree address, so it changes whenever the node or one of its
     * ancestors is moved. Computing it also loads the children of every ancestor. If the address
     * cannot be built, the identity-based hash from the superclass is used.
     */
    public int hashCode() {
        int result = super.hashCode();
        try {
            result = getTreeAddress().hashCode();
        } catch (DomException e) {
            e.printStackTrace();  // necessary to supress exception as hashCode doesn't allow the throwing of exceptions.
        }
        return result;
    }

    public int getUniqueId() {
        return uniqueId;
    }
}
