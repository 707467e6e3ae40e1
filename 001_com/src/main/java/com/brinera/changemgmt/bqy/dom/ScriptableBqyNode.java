package com.brinera.changemgmt.bqy.dom;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;
import com.brinera.changemgmt.bqy.dom.property.ByteProperty;
import com.brinera.changemgmt.bqy.dom.property.DWordProperty;
import com.brinera.changemgmt.bqy.dom.property.DateProperty;
import com.brinera.changemgmt.bqy.dom.property.DoubleProperty;
import com.brinera.changemgmt.bqy.dom.property.StringProperty;
import com.brinera.changemgmt.bqy.dom.property.StructureProperty;
import com.brinera.changemgmt.bqy.dom.property.WordProperty;
import com.brinera.changemgmt.exception.ImpactManagerRuntimeException;
import com.brinera.changemgmt.rhino.js.BqyNodeFunctionObject;
import com.brinera.changemgmt.rhino.js.ScriptableBqyHash;
import com.brinera.changemgmt.rhino.js.ScriptableBqyList;
import com.brinera.changemgmt.rhino.js.ScriptableList;

import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.mozilla.javascript.FunctionObject;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;

/**
 * Exposes a BqyNode to Rhino scripts. Name lookups in get and put resolve in turn to node
 * properties, reflected get_/set_/add_ methods of the node's class, js_ methods of this class, and
 * child nodes. Wrappers for document nodes are shared through scriptableFor.
 */
public class ScriptableBqyNode implements Comparable, Scriptable {

    //~ Static variables/initializers ------------------------------------------

    protected static final Log log = Log.getLog(ScriptableBqyNode.class);
    /**
     * Maps a node Class, or a node name for plain BqyNode instances, to the name table used by get
     * and put. Each entry is built once, on first request.
     */
    protected static Map<Object, Map<String, Object>> jsFunctionMappings =
        new HashMap<Object, Map<String, Object>>();
    /**
     * Guards jsFunctionMappings; getJsFunctionMap holds it across the check, the insert and the
     * fill.
     */
    protected static final ReentrantLock jsFunctionMappingsLock = new ReentrantLock();


    //~ Instance variables -----------------------------------------------------

    private BqyNode node;
    /**
     * Filled lazily by getParent and reused afterwards.
     */
    private ScriptableBqyNode parent;

    /**
     * Used to maintain a table of nodes on a per-document basis.
     */
    private static Map scriptableDocs = new HashMap();

    //~ Constructors -----------------------------------------------------------

    /**
     * Creates a new ScriptableBqyNode object.
     *
     * @param node
     */
    private ScriptableBqyNode(BqyNode node) {
        this.node   = node;
        this.parent = null;
    }

    //~ Methods ----------------------------------------------------------------

    /**
     * Factory method for getting an instance of ScriptableBqyNode.  The code
     * maintains a dictionary of ScriptableNode objects, keyed on a per document
     * basis, so that we don't create more objects than we need to, limiting the
     * memory footprint.
     */
    public static ScriptableBqyNode scriptableFor(BqyNode node) {
        // Wrappers for nodes inside a BqyDocument are cached per document and unique id, so
        // repeated lookups return the same object and identity checks such as hasInstance hold.
        // Nodes under any other root get a fresh wrapper on every call. Returns null for a null
        // node and also when getTreeAddress throws.
        ScriptableBqyNode scriptable = null;

        try {

            if (node == null) {
                return null;
            } else {
                TreeAddress ta = node.getTreeAddress();

                // Only trees rooted in a BqyDocument are cached; trees rooted elsewhere skip the
                // cache.
                if (ta.root instanceof BqyDocument) {
                    BqyDocument doc = (BqyDocument) ta.root;

                    synchronized (scriptableDocs) {
                        if (! scriptableDocs.containsKey(doc))
                            scriptableDocs.put(doc, new HashMap());

                        Map nodes = (Map) scriptableDocs.get(doc);

                        //~ Create a simple unique index based on the unique ID of the original
                        //~ node.
                        Integer key = new Integer(node.getUniqueId());

                        // The unique id must differ for every node of a document; nodes sharing an id
                        // share one wrapper.
                        if (nodes.containsKey(key))
                            scriptable = (ScriptableBqyNode) nodes.get(key);
                        else {
                            scriptable = new ScriptableBqyNode(node);
                            nodes.put(key, scriptable);
                        } // ... else
                    } // ... synchronized

                } else
                    scriptable = new ScriptableBqyNode(node);

            } // ... if

        } catch (DomException ex) {
            // The exception is logged and null is returned, so callers can receive null entries.
            log.error("Caught a DomException while getting the tree address of a BqyNode ", ex);
        } // ... catch

        return scriptable;
    }

    /**
     * Closes the document and purges all of its cached scriptable nodes from
     * scriptableDocs.
     * 
     * @param      node  The scriptable node wrapping the BqyDocument to purge.
     */
    public static void purgeScriptableDocument(ScriptableBqyNode node) {

        if (node == null) {
            log.warn("ScriptableBqyNode.purgeScriptableDocument() called with null document instance");
            return;
        }

        // The wrapper must hold the BqyDocument itself; any other node fails this cast.
        BqyDocument doc = (BqyDocument) node.getNode();

        // ~ Release all the locks and release all the file handles we're holding
        try {
            // A failed close is logged only at debug level, and the cache entry is still removed.
            doc.close();
        } catch (IOException ex) {
            log.debug("Exception caught while closing a BqyDocument being purged from the environment", ex);
        } // ... catch

        log.debug("purgeScriptableDocument() -- purging all cached nodes for document with index " +
                  doc.getUniqueIndex());

        // Wrappers already handed out keep working, but later scriptableFor calls build new ones,
        // so identity with the old wrappers is lost.
        synchronized (scriptableDocs) {
            scriptableDocs.remove(doc);
        } // ... synchronized
    }

    public ScriptableBqyNode[] getChildren() throws DomException {
        BaseNode[] rawKids        = node.getChildren();
        ScriptableBqyNode[] kids  = new ScriptableBqyNode[rawKids.length];

        for (int i = 0; i < rawKids.length; i++) {
            BaseNode bn = rawKids[i];

            // Each child must be a BqyNode. An entry is null when scriptableFor fails for it.
            kids[i] = ScriptableBqyNode.scriptableFor((BqyNode) rawKids[i]);
        } // ... for

        return kids;
    }

    /**
     * Rhino reports this string as the object's class name.
     */
    public String getClassName() {
        return "ScriptableBqyNode";
    }

    public BaseProperty[] getProperties() {
        return node.getProperties();
    }

    public String getNodeType() {
        return node.getNodeName();
    }

    public void addProperty(BaseProperty p) {
        node.addProperty(p);
    }

    public ScriptableBqyNode getRoot() {
        // Walks parent links to the topmost node, which need not be a BqyDocument.
        BaseNode curr = node;

        while (true) {
            BaseNode parent = curr.getParent();

            if (parent == null)
                break;
            else
                curr = parent;
        } // ... while

        return ScriptableBqyNode.scriptableFor((BqyNode) curr);
    }

    public Collection getChildrenOfType(String nodeType) throws DomException {
        Collection rval = node.getChildrenOfType(nodeType);
        Collection collection = new java.util.ArrayList();

        // ~ Marshall each of the results and add them to the returns value
        for (java.util.Iterator iterator = rval.iterator(); iterator.hasNext();) {
            BqyNode element = (BqyNode) iterator.next();

            collection.add(ScriptableBqyNode.scriptableFor(element));
        } // ... for

        return collection;
    }

    public void removeProperties(String[] props) {
        node.removeProperties(props);
    }

    /**
     * Since creating properties requires calls from JavaScript, we have to wrap
     * the StringProperty constructor call with methods that have argument signatures
     * that are compatible with the objects JS passes us.
     *
     * Note: It's acceptable to have multiple methods with the same common name, so
     *       long as the arguments are different.  We won't have the same issue w/ multiple
     *       JS calls that each expect to be handed different numbers of arguments, since
     *       JS doesn't do function overloading and will fail on a non-match anyway.
     */
    public StringProperty js_newStringProperty(String name, Object values) {
        // values must be a JS array whose elements are all strings; anything else fails a cast.
        NativeArray na    = (NativeArray) values;
        String[] typedVal = new String[(int) na.getLength()];

        for (int i = 0; i < na.getLength(); i++)
            typedVal[i] = (String) na.get(i, null);

        return node.newStringProperty(name, typedVal);
    }

    /**
     * Since creating properties requires calls from JavaScript, we have to wrap
     * the DWordProperty constructor call with methods that have argument signatures
     * that are compatible with the objects JS passes us.
     *
     * Note: It's acceptable to have multiple methods with the same common name, so
     *       long as the arguments are different.  We won't have the same issue w/ multiple
     *       JS calls that each expect to be handed different numbers of arguments, since
     *       JS doesn't do function overloading and will fail on a non-match anyway.
     */
    public DWordProperty js_newDWordProperty(String name, Object values) {
        NativeArray na  = (NativeArray) values;
        int[] typedVal  = new int[(int) na.getLength()];

        // Each element must arrive as an Integer; a Double element fails the cast.
        for (int i = 0; i < na.getLength(); i++)
            typedVal[i] = ((Integer) na.get(i, null)).intValue();

        return node.newDWordProperty(name, typedVal);
    }

    /**
     * Add a child node directly as a node (already converted from a ScriptableBqyNode).
     * This is necessary if we're going to attach nodes that were cloned in JS.
     *
     * @param      obj  The node which is to be added as a child of this node.
     */
    public ScriptableBqyNode js_addChild(Object obj) throws DomException, BaseException {

        // A JS object holding the node is accepted through its element 0.
        if (obj instanceof NativeObject) obj = ((NativeObject) obj).get(0, ((NativeObject) obj));

        // ~ Unwrap the object
        if (obj instanceof NativeJavaObject)
            obj = ((NativeJavaObject) obj).unwrap();

        // After the add, a node that sits in a document tree is returned as its cached wrapper.
        // Otherwise the argument wrapper itself is returned.
        if (obj instanceof ScriptableBqyNode) {
            ScriptableBqyNode snode = (ScriptableBqyNode) obj;
            BqyNode cloned          = snode.getNode();
            BaseNode bNode          = node.addChild(cloned);

            // ~ If we've added the same object to a document's node tree, we
            // ~ return the new scriptable node that allows us to access it
            // ~ directly.
            if (snode.getNode().getRoot() instanceof BqyDocument) {
                return ScriptableBqyNode.scriptableFor((BqyNode) bNode);
            } else {
                return snode;
            } // ... else
        } else
            throw new BaseException("js_addChild() called with a non-ScriptableBqyNode object of (unwrapped) type " +
                                    obj.getClass().getName());
    }

    /**
     * Replace a child node with another child node.  If the new node belongs to a
     * document, the scriptable node for the replacement is returned; otherwise the
     * passed-in node is returned.
     */
    public ScriptableBqyNode js_replaceChildNode(Object oldChild, Object newChild) throws DomException,
                                                                                          BaseException {
        // Both arguments must be ScriptableBqyNode wrappers; these casts run before the type check
        // below.
        ScriptableBqyNode snodeOld = (ScriptableBqyNode) oldChild;
        ScriptableBqyNode snodeNew = (ScriptableBqyNode) newChild;

        if (newChild instanceof ScriptableBqyNode) {
            ScriptableBqyNode snode = (ScriptableBqyNode) newChild;
            BqyNode cloned          = snode.getNode();
            BaseNode bNode          = node.replaceChildNode(snodeOld.getNode(), snodeNew.getNode());

            // ~ If we're replacing an object in this document's node tree, we
            // ~ return the scriptable node that allows us to access it directly.
            // ~ 
            if (cloned.getRoot() instanceof BqyDocument) {
                return ScriptableBqyNode.scriptableFor((BqyNode) bNode);
            } else {
                log.warn("Cloned node used to replace the child of another cloned node. This might be a coding error.");
                return snode;
            } // ... else
        } else
            throw new BaseException("js_replaceChildNode() called with a non-ScriptableBqyNode object of (unwrapped) type " +
                                    newChild.getClass().getName());
    }

    /**
     * Remove the specified nodes as a child of this node (if it exists).
     *
     * @param      child  The child node to be removed.
     */
    public void js_removeChild(ScriptableBqyNode child) throws DomException {
        node.removeChild(child.node);
    }

    /**
     * JS wrapper that supports the creation of nodes from JS by passing an arbitrary
     * number and type of arguments.
     *
     * Note: It's acceptable to have multiple methods with the same common name, so
     *       long as the arguments are different.  We won't have the same issue w/ multiple
     *       JS calls that each expect to be handed different numbers of arguments, since
     *       JS doesn't do function overloading and will fail on a non-match anyway.
     */
    public ScriptableBqyNode js_newNode(String nodeName, Object propertyList) {

        if (BqyNode.dynamicDebug)
            System.err.println("js_newNode() called -- name = '" + nodeName + "'");

        // propertyList must be a JS array whose elements unwrap to BaseProperty instances.
        NativeArray na     = (NativeArray) propertyList;
        BaseProperty[] props = new BaseProperty[(int) na.getLength()];

        for (int i = 0; i < na.getLength(); i++) {
            Object obj = na.get(i, null);

            // ~ Unwrap the object
            if (obj instanceof NativeJavaObject)
                obj = ((NativeJavaObject) obj).unwrap();

            props[i] = (BaseProperty) obj;
        } // ... for

        BqyNode bNode = node.newNode(nodeName, props);

        return ScriptableBqyNode.scriptableFor(bNode);
    }

    /**
     * An initialization method that allows us to replace all the children of
     * the current node with an array of new nodes.
     *
     * @param      newChildren  The array of children to replace the existing array with.
     */
    public void js_setChildren(Object newChildren) {

        // A null argument leaves the children unchanged.
        if (newChildren == null) return;

        final String INVCHILD = "Invalid argument: children";
        Object nativeObj = null;

        try {
            // A plain JS array unwraps to a List, which the array check below rejects. Only a
            // value that unwraps to a BaseNode[] replaces the children.
            nativeObj = ScriptableBqyNode.unwrapNativeJsObject(newChildren, BaseNode.class);
        } catch (ImpactManagerRuntimeException ex) {
            log.warn(INVCHILD, ex);
            throw new ImpactManagerRuntimeException(INVCHILD);
        } // ... catch

        // ~ Validate we've been given an array of BaseNodes
        if (nativeObj instanceof BaseNode[]) {
            this.node.setChildren((BaseNode[]) nativeObj);
        } else
            throw new ImpactManagerRuntimeException(INVCHILD);
    }

    public BaseProperty getProperty(String arg) {
        return node.getProperty(arg);
    }

    /**
     * Each typed getter returns null for a missing property and throws ClassCastException when the
     * property has another type.
     */
    public ByteProperty getByteProperty(String arg) {
        return (ByteProperty) getProperty(arg);
    }

    public WordProperty getWordProperty(String arg) {
        return (WordProperty) getProperty(arg);
    }

    public DoubleProperty getDoubleProperty(String arg) {
        return (DoubleProperty) getProperty(arg);
    }

    public DWordProperty getDWordProperty(String arg) {
        return (DWordProperty) getProperty(arg);
    }

    /**
     * Long values are held in DateProperty, matching setLongProperty and put.
     */
    public DateProperty getLongProperty(String arg) {
        return (DateProperty) getProperty(arg);
    }

    public StringProperty getStringProperty(String arg) {
        return (StringProperty) getProperty(arg);
    }

    public StructureProperty getStructureProperty(String arg) {
        return (StructureProperty) getProperty(arg);
    }

    /**
     * The value getters return 0, 0.0 or null for a missing property.
     */
    public int getBytePropertyValue(String arg) {
        BaseProperty prop = getProperty(arg);

        return (prop == null) ? 0 : prop.getByteValue();
    }

    public int getWordPropertyValue(String arg) {
        return (getProperty(arg) == null) ? 0 : getProperty(arg).getWordValue();
    }

    public int getDWordPropertyValue(String arg) {
        return (getProperty(arg) == null) ? 0 : getProperty(arg).getDWordValue();
    }

    public long getLongPropertyValue(String arg) {
        return (getProperty(arg) == null) ? 0 : getProperty(arg).getLongValue();
    }

    /**
     * Unlike the other value getters, this one casts first, so a property of another type throws
     * instead of being converted.
     */
    public double getDoublePropertyValue(String arg) {
        DoubleProperty prop = getDoubleProperty(arg);

        return (prop == null) ? 0.0 : prop.getDoubleValue();
    }

    public String getStringPropertyValue(String arg) {
        BaseProperty prop = getProperty(arg);

        return (prop == null) ? null : prop.getStringValue();
    }

    public long countProperties() throws DomException {
        return node.countProperties();
    }

    public long countNodes() throws DomException {
        return node.countNodes();
    }

    public void dumpNodes() throws DomException {
        node.dumpNodes(System.out, "  ");
    }

    public void dumpNodes(PrintStream destination, String prefix) throws DomException {
        node.dumpNodes(destination, prefix);
    }

    public void dump() throws DomException {
        node.dump(true);
    }

    public void dump(boolean printChildren) throws DomException {
        node.dump(System.out, printChildren, "  ");
    }

    public void dump(PrintStream destination, boolean printChildren, String prefix) throws DomException {
        node.dump(destination, printChildren, prefix);
    }

    public void dumpJavaCodeForGetterAndSetter(PrintStream destination) {
        node.dumpJavaCodeForGetterAndSetter(destination);
    }

    public boolean hasProperty(String arg1, boolean arg2) {
        return node.hasProperty(arg1, arg2);
    }

    public boolean hasProperty(String arg) {
        return hasProperty(arg, false);
    }

    public ScriptableBqyNode[] findNodesByPattern(String pattern) throws DomException {
        BqyNode[] results              = node.findNodesByPattern(pattern);
        ScriptableBqyNode[] scriptable = new ScriptableBqyNode[results.length];

        for (int i = 0; i < results.length; i++) {
            scriptable[i]  = ScriptableBqyNode.scriptableFor(results[i]);
        } // ... for

        return scriptable;
    }

    public ScriptableBqyNode findNodeByPattern(String pat, boolean warnIfNotUnique) throws DomException {
        return ScriptableBqyNode.scriptableFor(node.findNodeByPattern(pat, warnIfNotUnique));
    }

    public ScriptableBqyNode findNodeByPattern(String pat) throws DomException {
        return findNodeByPattern(pat, false);
    }

    public ScriptableBqyNode findNodeByAddress(TreeAddress address) throws DomException {
        return ScriptableBqyNode.scriptableFor(node.findNodeByAddress(address));
    }

    public TreeAddress getTreeAddress() throws DomException {
        return node.getTreeAddress();
    }

    public String getPathWithContext() throws DomException {
        return node.getPathWithContext();
    }

    public ScriptableBqyNode js_cloneNode() throws DomException {
        return ScriptableBqyNode.scriptableFor((BqyNode) node.cloneNode());
    }

    public String getContextualName() {
        return node.getContextualName();
    }

    /**
     * Booleans are stored as a byte property, 1 for true and 0 for false.
     */
    public void setBooleanProperty(String propName, boolean v) {

        setByteProperty(propName, (v) ? 1 : 0);
    }

    /**
     * Creates a single-value property when none exists. An existing property of another type fails
     * the cast.
     */
    public void setByteProperty(String propName, int v) {
        ByteProperty prop = (ByteProperty) getProperty(propName);

        if (prop == null) {
            ByteProperty p = new ByteProperty(propName, new int[] {
                                                  v
                                              });

            addProperty(p);
        } else
            prop.setValue(v);
    }

    public void setWordProperty(String propName, int v) {
        WordProperty prop = (WordProperty) getProperty(propName);

        if (prop == null) {
            WordProperty p = new WordProperty(propName, new int[] {
                                                  v
                                              });

            addProperty(p);
        } else
            prop.setValue(v);
    }

    public void setDWordProperty(String propName, int v) {
        DWordProperty prop = (DWordProperty) getProperty(propName);

        if (prop == null) {
            DWordProperty p = new DWordProperty(propName, new int[] {
                                                    v
                                                });

            addProperty(p);
        } else
            prop.setValue(v);
    }

    public void setLongProperty(String propName, long v) {
        DateProperty prop = (DateProperty) getProperty(propName);

        if (prop == null) {
            DateProperty p = new DateProperty(propName, new long[] {
                                                  v
                                              });

            addProperty(p);
        } else
            prop.setValue(v);
    }

    public void setStringProperty(String propName, String v) {
        StringProperty prop = (StringProperty) getProperty(propName);

        if (prop == null) {
            StringProperty p = new StringProperty(propName, new String[] {
                                                      v
                                                  });

            addProperty(p);
        } else
            prop.setValue(v);
    }

    public String toString() {
        return node.toString();
    }

    /**
     * Only node properties count here; methods and child nodes that get can still resolve report
     * false.
     */
    public boolean has(String name, Scriptable start) {
        return node.hasProperty(name);
    }

    /**
     * There is no indexed access: index reads return NOT_FOUND and index writes are ignored.
     */
    public boolean has(int index, Scriptable start) {
        return false;
    }

    /**
     * A lookup method used by the JavaScript engine when attempting to get a (variable) object by string
     * value.  This method can be called for children (all child objects), properties and methods, so we
     * need to perform the necessary logic to make sure we make the right call.  In all cases, we're
     * being asked to pass a particular string value.
     */
    public Object get(String name, Scriptable start) {
        // Resolution order is: add_ marker, la_/sa_ array getters, get_ getters, the plain name,
        // child nodes, and finally the raw property map. An earlier match hides later ones. A name
        // with an add_ method never reaches its getter, and a child node is found only when no
        // method is mapped under its name.
        Object returnValue = null;

        // ~ Get the method map
        Map jsFunctionMap = getJsFunctionMap(this);

        // ~ Properties that have an `add_` method on the node are returned as a ScriptableProperty wrapper.
        // ~ 
        if (jsFunctionMap.containsKey("add_" + name)) {
            // A missing property yields NOT_FOUND here rather than falling through, so the
            // property map fallback at the end is never tried for such names.
            BaseProperty prop = getProperty(name);

            return (prop == null)
                   ? org.mozilla.javascript.Scriptable.NOT_FOUND
                   : new ScriptableProperty(node, name);
        } else
            if (jsFunctionMap.containsKey("la_" + name)) {
               // For array getters the get_ entry holds the raw Method (see initJsWrappers).
               // Invocation errors are logged and the lookup continues with the steps below.
               Method m = (Method) jsFunctionMap.get("get_" + name);

               try {
                   return new ScriptableLongArray((LongArray) m.invoke(node, new Class[0]));
               } catch (IllegalAccessException e) {
                   log.warn(e);
               } catch (InvocationTargetException e) {
                   log.warn("InvocationTargetException cause by ", e.getTargetException());
               } // ... catch
            } else
                if (jsFunctionMap.containsKey("sa_" + name)) {
                   Method m = (Method) jsFunctionMap.get("get_" + name);

                   try {
                       return new ScriptableStringArray((StringArray) m.invoke(node, new Class[0]));
                   } catch (IllegalAccessException e) {
                       log.warn(e);
                   } catch (InvocationTargetException e) {
                       log.warn("InvocationTargetException cause by ", e.getTargetException());
                   } // ... catch
                } // ... else if

        // ~ Getters are mapped with the `get_` prefix; fall back to the plain name for all other methods.
        returnValue = jsFunctionMap.get("get_" + name);

        if (returnValue == null)
            returnValue = jsFunctionMap.get(name);
        else if (returnValue instanceof BqyNodeFunctionObject) {
            BqyNodeFunctionObject f = (BqyNodeFunctionObject) returnValue;

            // ~ We try to populate and return the values here, since we're dealing with getters.
            try {
                Method m = f.getMethod();

                // Getters are evaluated right away, so JS sees the value rather than a function. A
                // failed invocation is logged and the function object itself is returned instead.
                return wrapNativeJavaObject(m.invoke(node, null));
            } catch (InvocationTargetException e) {
                log.error(
                    "InvocationException: " + e.getTargetException().toString(),
                    e.getTargetException());
            } catch (IllegalAccessException e) {
                log.error("IllegalAccessException: " + e.getMessage(), e.getCause());
            } // ... catch

            return returnValue;
        } // ... else if

        // ~ Nothing is mapped under that name, so look for child nodes with a matching name
        if (returnValue == null) {

            try {
                ScriptableBqyNode[] children = getChildren();
                List list             = new ArrayList();

                for (int i = 0; i < children.length; i++) {
                    ScriptableBqyNode kid = children[i];

                    // Child names are matched after ';', '-' and '.' are replaced with '_'. A
                    // child named "Sec-1.a" is reached as Sec_1_a, and two children that differ
                    // only in those characters both match and come back as a list.
                    if (kid.getNodeName().replaceAll("[;\\-\\.]", "_").equals(name))
                        list.add(kid);
                } // ... for

                // A single unkeyed match returns the wrapper itself. A single keyed match, or
                // several matches, return a wrapped list that becomes a hash when any element
                // carries a key (see isUseHash).
                if (list.size() == 1) {
                    ScriptableBqyNode kid = (ScriptableBqyNode) list.iterator().next();

                    // ~ If it has no key for associative array, just return the ScriptableBqyNode object
                    if ("__JS_KEY_NOT_APPLICABLE__".equals(kid.getNode()._keyForAssociativeArray()))
                        return kid;
                    else {
                        log.warn("Found a single value for '" + name + "' that's keyed ... " +
                                 getPathWithContext());
                        return wrapNativeJavaObject(list);
                    } // ... else
                } else if (list.size() > 1)
                    return wrapNativeJavaObject(list);
            } catch (DomException ex) {
                // A DomException while listing children is printed, and the lookup falls through
                // to the property map.
                ex.printStackTrace();
            } // ... try/catch
        } else {

            // ~ Invoke mapped methods, or hand function objects back to the JS runtime as they are.
            try {
                // Reached when the get_ entry is a raw Method or when a plain name is mapped. A
                // Method is invoked with no arguments, while function objects are handed back so
                // JS can call them.
                if (returnValue instanceof java.lang.reflect.Method) {
                    Method m = (Method) returnValue;

                    try {
                        return wrapNativeJavaObject(m.invoke(node, null));
                    } catch (InvocationTargetException e) {
                        log.error(
                            "Invocation Exception: " + e.getTargetException().toString(),
                            e.getTargetException());
                    } // ... catch
                } else if (returnValue instanceof org.mozilla.javascript.FunctionObject) {
                    org.mozilla.javascript.FunctionObject f =
                        (org.mozilla.javascript.FunctionObject) returnValue;
                    return f;
                } else if (returnValue instanceof BqyNodeFunctionObject) {
                    return returnValue;
                } // ... if
            } catch (Exception ex) {
                log.error(ex.getMessage(), ex);
            } // ... catch
        } // ... else

        // ~ We need to catch Property lookups out of the map, which don't return correct types
        // ~ to JavaScript. We simply set the return value manually according to the property type
        // ~ here.
        BaseProperty prop = node.getFromPropertyMap(name);

        // Only scalar property types are converted: Byte, Word and DWord become Integer, Double
        // stays Double, Date becomes Long. Other types such as StructureProperty, and names with
        // no property, fall through to NOT_FOUND.
        if (prop != null) {

            if (prop instanceof ByteProperty)
                return new Integer(prop.getByteValue());
            else if (prop instanceof WordProperty)
                return new Integer(prop.getWordValue());
            else if (prop instanceof DoubleProperty)
                return new Double(prop.getDoubleValue());
            else if (prop instanceof DWordProperty)
                return new Integer(prop.getDWordValue());
            else if (prop instanceof DateProperty)
                return new Long(prop.getLongValue());
            else if (prop instanceof StringProperty)
                return prop.getStringValue();

        } // ... if

        // NOT_FOUND tells Rhino the name is undefined, as distinct from a null value.
        return org.mozilla.javascript.Scriptable.NOT_FOUND;
    }

    /**
     * Deleting from JS has no effect.
     */
    public void delete(String name) {
    }

    public void delete(int index) {
    }

    /**
     * Any modifications performed by JS code (overwriting variable values,
     * assignment of a new variable, etc) are all directed here.  If the modifying
     * object has already been wrapped as a NativeJavaObject, then we simply unwrap
     * it here and reduce the number of conditions to check.
     */
    public void put(String name, Scriptable start, Object value) {

        if (name.equals("Text")) {

            if (BqyNode.dynamicDebug) {
            } // ... if

        } // ... if

        // ~ Try to set the property on the node first
        BaseProperty prop = node.getFromPropertyMap(name);

        // Unwrapping first lets the type checks below see the Java value behind a wrapped object.
        if (value instanceof NativeJavaObject)
            value = ((NativeJavaObject) value).unwrap();

        if (prop != null) {

            // A matching property is updated in place. Values of the wrong type are logged and
            // ignored, never converted. Doubles are truncated toward zero by intValue, so 3.9
            // stores 3 and -2.7 stores -2.
            if (prop instanceof ByteProperty) {

                // ~ JS numbers usually arrive as Double, so check for that before Integer
                if (value instanceof Double)
                    ((ByteProperty) prop).setByteValue(((Double) value).intValue());
                else if (value instanceof Integer)
                    ((ByteProperty) prop).setByteValue(((Integer) value).intValue());
                else
                    log.error("Attempt to set ByteProperty with value of type " +
                              value.getClass().getName() + " ignored");
            } else if (prop instanceof WordProperty) {

                if (value instanceof Double) ((WordProperty) prop).setWordValue(((Double) value).intValue());
                else if (value instanceof Integer)
                    ((WordProperty) prop).setWordValue(((Integer) value).intValue());
                else
                    log.error("Attempt to set WordProperty with value of type " +
                              value.getClass().getName() + " ignored");
            } else if (prop instanceof DWordProperty) {

                if (value instanceof Double)
                    ((DWordProperty) prop).setDWordValue(((Double) value).intValue());
                else if (value instanceof Integer)
                    ((DWordProperty) prop).setDWordValue(((Integer) value).intValue());
                else
                    log.error("Attempt to set DWordProperty with value of type " +
                              value.getClass().getName() + " ignored");
            } else if (prop instanceof DateProperty) {

                // DateProperty accepts Integer, Long or Double. A Double is truncated by
                // longValue, so 1500.9 stores 1500.
                if (value instanceof Integer)
                    ((DateProperty) prop).setLongValue(((Integer) value).intValue());
                else if (value instanceof Long)
                    ((DateProperty) prop).setLongValue(((Long) value).longValue());
                else if (value instanceof Double)
                    ((DateProperty) prop).setLongValue(((Double) value).longValue());
                else
                    log.error("Attempt to set LongProperty with value of type " +
                              value.getClass().getName() + " ignored");
            } else if (prop instanceof DoubleProperty) {

                // Integer and Long are widened to double. Long values beyond 2^53 lose precision
                // in the process.
                if (value instanceof Integer)
                    ((DoubleProperty) prop).setDoubleValue(new Double(((Integer) value).intValue()));
                else if (value instanceof Long)
                    ((DoubleProperty) prop).setDoubleValue(new Double(((Long) value).longValue()));
                else if (value instanceof Double)
                    ((DoubleProperty) prop).setDoubleValue(((Double) value).doubleValue());
                else
                    log.error("Attempt to set DoubleProperty with value of type " +
                              value.getClass().getName() + " ignored");
            } else if (prop instanceof StringProperty) {

                // Only a java.lang.String is accepted.
                if (value instanceof String)
                    ((StringProperty) prop).setStringValue((String) value);
                else
                    log.error("Attempt to set StringProperty with value of type " +
                              value.getClass().getName() + " ignored");
            } // ... if

        } else {

            // ~ If we've found no compatible PROPERTY, then we look for a set_ BXML wrapper on the object
            // ~ and try to set it.
            Map jsFunctionMap = getJsFunctionMap(this);

            if (BqyNode.dynamicDebug) {

                log.debug("Methods mapped for " + this.getNode().getClass().getName() + " ...");

                for (Iterator itmn = jsFunctionMap.keySet().iterator(); itmn.hasNext();) {
                    String keyName = (String) itmn.next();
                    log.debug("  " + keyName);
                } // ... for

            } // ... if

            // With no matching property and no set_ method, the assignment is dropped; put never
            // creates a new property on the node. The value is passed to the setter unconverted.
            // Only InvocationTargetException and IllegalAccessException are caught, so an argument
            // the setter cannot take raises IllegalArgumentException from Method.invoke.
            Object found = jsFunctionMap.get("set_" + name);

            if (found != null) {

                // Every set_ entry built by initJsWrappers is a BqyNodeFunctionObject.
                Method m = ((BqyNodeFunctionObject) found).getMethod();

                try {
                    m.invoke(node, new Object[] { value });
                } catch (InvocationTargetException e) {
                    log.error(
                        "InvocationException: " + e.getTargetException().toString(),
                        e.getTargetException());
                } catch (IllegalAccessException e) {
                    log.error("IllegalAccessException: " + e.getMessage(), e.getCause());
                } // ... catch
            } // ... if

        } // ... else
    }

    public void put(int index, Scriptable start, Object value) {
    }

    /**
     * With no prototype and no parent scope, JS sees only what get resolves.
     */
    public Scriptable getPrototype() {

        return null;
    }

    public void setPrototype(Scriptable prototype) {
    }

    public Scriptable getParentScope() {

        return null;
    }

    public void setParentScope(Scriptable parent) {
    }

    /**
     * Nothing is enumerable, so a for-in loop over a node yields no names.
     */
    public Object[] getIds() {
        return new Object[0];
    }

    /**
     * A lookup method used by the JavaScript engine when attempting to READ a (variable)
     * object by integer value.
     */
    public Object get(int index, Scriptable start) {
        return org.mozilla.javascript.Scriptable.NOT_FOUND;
    }

    /**
     * The hint is ignored, so even a numeric conversion gets the node's string form.
     */
    public Object getDefaultValue(Class hint) {
        return this.toString();
    }

    /**
     * equals is not overridden here, so this is an identity check that relies on the wrappers
     * cached by scriptableFor.
     */
    public boolean hasInstance(Scriptable instance) {
        return this.equals(instance);
    }

    /**
     * Receives the JS array form; its elements must be strings.
     */
    public void removeProperties(Object JSonly) {
        NativeArray na    = (NativeArray) JSonly;
        String[] typedVal = new String[(int) na.getLength()];

        for (int i = 0; i < na.getLength(); i++) {
            typedVal[i] = (String) na.get(i, null);
        } // ... for

        removeProperties(typedVal);
    }

    /**
     * Takes a wrapper but returns the raw added node, unlike js_addChild.
     */
    public BaseNode addChild(Object arg) throws DomException {
        return node.addChild(((ScriptableBqyNode) arg).getNode());
    }

    public int compareTo(Object arg0) {

        // ~ Orders by hash code
        return hashCode() - arg0.hashCode();
    }

    /**
     * Expects raw BaseNode arguments, unlike js_replaceChildNode, which takes wrappers.
     */
    public ScriptableBqyNode replaceChildNode(Object oldChild, Object newChild) throws DomException {
        return ScriptableBqyNode.scriptableFor((BqyNode) node.replaceChildNode((BaseNode) oldChild,
                                                                                   (BaseNode) newChild));
    }

    public ScriptableBqyNode get_Root() {
        return getRoot();
    }

    /**
     * Since BqyNodeFunctionObjects are bound to a particular method, we can simply allocate the
     * collection up front and just pass them back when the user asks for the function.  Getters,
     * setters, adders, toString and exportable methods of the node's class are mapped here.
     */
    protected static synchronized void initJsWrappers(Map<String, Object> jsFunctionMappings, ScriptableBqyNode origin) {
        // Mapping rules: a get_X that returns LongArray or StringArray is stored as the raw
        // Method, plus an empty marker under la_X or sa_X. Every other get_X, every set_X,
        // toString (also as valueOf), getChildren and each exportable method become
        // BqyNodeFunctionObjects. add_X is stored only as a marker. The function objects are built
        // with origin, the first wrapper to request this key, and are shared by every later node
        // of the same class or name. get and put therefore invoke the underlying Method on their
        // own node rather than on origin.
        Map paramCounts     = new HashMap();
        String cachedString = "".intern();

        Class c = origin.getNode().getClass();

        Method[] methods = c.getMethods();

        for (int i = 0; i < methods.length; i++) {
            Method m = methods[i];

            String methodName = m.getName();

            if (methodName.equals("getChildren")) {
                jsFunctionMappings.put(
                    "getChildren",
                    new BqyNodeFunctionObject("getChildren", m, origin));
            } else if (methodName.startsWith("get_")) {
                String key = methodName.substring("get_".length());

                // This entry is always replaced by one of the three branches below.
                jsFunctionMappings.put(methodName, new BqyNodeFunctionObject(methodName, m, origin));

                if (m.getReturnType() == LongArray.class) {
                    jsFunctionMappings.put(methodName, m);
                    jsFunctionMappings.put("la_" + key, cachedString);
                } else if (m.getReturnType() == StringArray.class) {
                    jsFunctionMappings.put(methodName, m);
                    jsFunctionMappings.put("sa_" + key, cachedString);
                } else {
                    jsFunctionMappings.put(methodName, new BqyNodeFunctionObject(methodName, m, origin));
                } // ... else
            } else if (methodName.startsWith("set_")) {
                jsFunctionMappings.put(methodName, new BqyNodeFunctionObject(methodName, m, origin));
            } else if (methodName.startsWith("add_")) {

                // ~ The value is just a marker that the property can be added, not a callable reference.
                jsFunctionMappings.put(methodName, cachedString);
            } else if (methodName.equals("toString")) {
                // ~ Map both toString and valueOf to the node's toString method.
                // ~ 
                jsFunctionMappings.put("toString", new BqyNodeFunctionObject("toString", m, origin));
                jsFunctionMappings.put("valueOf", new BqyNodeFunctionObject("valueOf", m, origin));
            } else if (isMethodExportable(m)) {

                // ~ For overloaded methods, keep the variant with the most parameters.
                if (paramCounts.containsKey(methodName)) {
                    int pLen = ((Integer) paramCounts.get(methodName)).intValue();

                    // Only a strictly larger parameter count replaces the entry. Among overloads
                    // with equal counts the first in getMethods order wins, and that order is
                    // unspecified.
                    if (m.getParameterTypes().length > pLen) {
                        paramCounts.put(methodName, new Integer(m.getParameterTypes().length));
                        jsFunctionMappings.put(methodName, new BqyNodeFunctionObject(methodName, m, origin));
                    } // ... if
                } else {
                    paramCounts.put(methodName, new Integer(m.getParameterTypes().length));
                    jsFunctionMappings.put(methodName, new BqyNodeFunctionObject(methodName, m, origin));
                } // ... else
            } // ... else if

        } // ... for
    }

    /**
     * A method is exportable to JS if it takes no parameters, or only parameters of type
     * Object, String, Boolean, Integer, Double or Scriptable.
     */
    private static boolean isMethodExportable(Method m) {
        Class[] types = m.getParameterTypes();

        if (types.length == 0)
            return true;
        else {

            for (int i = 0; i < types.length; i++) {
                Class pType = types[i];

                // Only the boxed types count, so a method with a primitive int, boolean or double
                // parameter is never exported.
                if (!(pType.equals(Object.class)) &&
                        (!pType.equals(String.class)) &&
                        (!pType.equals(Boolean.class)) &&
                        (!pType.equals(Integer.class)) &&
                        (!pType.equals(Double.class)) &&
                        (!pType.equals(org.mozilla.javascript.Scriptable.class)))
                    return false;

            } // ... for

        } // ... else

        return true;
    }

    /**
     * Handle any necessary conversions to wrap a native Java object for consumption by JS, then return
     * it to the caller
     */
    public static Object wrapNativeJavaObject(Object o) {
        // Object arrays become lists flagged as arrays. Primitive arrays such as int[] are not
        // Object[] and pass through unchanged, as does null.
        boolean isArray = false;

        // ~ Java arrays are converted into lists first, so the list handling below covers both.
        // ~ 
        if (o instanceof Object[]) {
            isArray = true;
            o       = Arrays.asList((Object[]) o);
        } // ... if

        // ~ The JS runtime can't handle a Character, so we convert it to a String.
        // ~ 
        if (o instanceof Character) {
            return String.valueOf(((Character) o).charValue());
        } else if (o instanceof ScriptableBqyNode)
            // ~ Don't overwrite any previous conversion
            return o;
        else if (o instanceof BqyNode)
            return ScriptableBqyNode.scriptableFor((BqyNode) o);
        else if (o instanceof List) {
            List oList = (List) o;

            // A list becomes a hash when any element carries a key, and a plain list otherwise.
            if (isUseHash(oList))
                return new ScriptableBqyHash(oList, isArray);
            else
                return ScriptableBqyList.wrapList(oList, isArray);
        } else
            return o;
    }

    public static Object unwrapNativeJsObject(Object nativeObject) {
        return unwrapNativeJsObject(nativeObject, null);
    }

    /**
     * A JS array becomes a java.util.List, never a Java array, and its elements are unwrapped
     * without baseType. A wrapper yields its BqyNode.
     */
    public static <T extends Object> Object unwrapNativeJsObject(Object nativeObject, Class<T> baseType) {

        // ~ Complete unwrapping the object ...
        if (nativeObject instanceof NativeJavaObject)
            return ((NativeJavaObject) nativeObject).unwrap();
        else if (nativeObject instanceof NativeArray) {
            NativeArray na  = (NativeArray) nativeObject;
            int submittedN  = (int) na.getLength();
            List list       = new ArrayList(submittedN);

            for (int idx = 0; idx < submittedN; idx++) {
                Object child = na.get(idx, null);

                list.add(ScriptableBqyNode.unwrapNativeJsObject(child));
            } // ... for

            return list;
        } else if (nativeObject instanceof ScriptableBqyNode)
            return ((ScriptableBqyNode) nativeObject).getNode();
        else if (nativeObject instanceof ScriptableList)
            return ((ScriptableList) nativeObject).unwrap(baseType);
        else
            return nativeObject;
    }

    /**
     * Unlike wrapNativeJavaObject, BqyNode values are left as they are, and lists use the
     * ScriptableBqyList constructor rather than wrapList.
     */
    public static Object wrapNativeJavaObjectOriginal(Object o) {
        boolean isArray = false;

        // ~ Java arrays are converted into lists first, so the list handling below covers both.
        // ~ 
        if (o instanceof Object[]) {
            isArray = true;
            o       = Arrays.asList((Object[]) o);
        } // ... if

        // ~ The JS runtime can't handle a Character, so we convert it to a String.
        // ~ 
        if (o instanceof Character) {
            return String.valueOf(((Character) o).charValue());
        } else if (o instanceof List) {
            List oList = (List) o;

            if (isUseHash(oList))
                return new ScriptableBqyHash(oList, isArray);
            else
                return new ScriptableBqyList(oList, isArray);
        } else
            return o;
    }

    /* ===========================================================================
     * HELPER METHODS - BEGIN
     */
    protected static Map<String, Object> getJsFunctionMap(ScriptableBqyNode origin) {
        // Nodes whose class is exactly BqyNode get one function map per node name. Any subclass
        // gets one map per class. Class and String keys share the cache without clashing, since
        // they never compare equal.
        Object cachedSpot = null;
        Class c           = origin.getNode().getClass();

        if (c == BqyNode.class)
            cachedSpot = origin.getNodeName().intern();
        else
            cachedSpot = c;

        Map<String, Object> jsFunctionMap = null;

        // The empty map is stored before initJsWrappers and addLocalMethods fill it, so every
        // reader must go through this lock; otherwise another thread could see a half-built map.
        jsFunctionMappingsLock.lock();

        try {

            if (jsFunctionMappings.containsKey(cachedSpot))
                jsFunctionMap = jsFunctionMappings.get(cachedSpot);
            else {
                jsFunctionMap = new HashMap<String, Object>();
                jsFunctionMappings.put(cachedSpot, jsFunctionMap);
                initJsWrappers(jsFunctionMap, origin);
                // Local js_ methods are added after the node's reflected methods, so a stripped
                // js_ name replaces a node method of the same name. For example, js_addChild
                // becomes addChild and hides any node method registered under addChild.
                addLocalMethods(jsFunctionMap, origin);
            } // ... else
        } finally {
            jsFunctionMappingsLock.unlock();
        } // ... finally

        return jsFunctionMap;
    }

    private static void addLocalMethods(Map<String, Object> map, ScriptableBqyNode snode) {

        // ~ Load the local methods that are exposed via this interface
        Class c       = snode.getClass();
        Method[] list = c.getMethods();

        for (int i = 0; i < list.length; i++) {
            Method m          = list[i];
            String methodName = m.getName();

            // Subclass js_ methods are picked up too; js_newNode, for example, is reached from JS
            // as newNode.
            if (methodName.startsWith("js_")) {
                methodName = methodName.substring("js_".length());
                map.put(methodName, new org.mozilla.javascript.FunctionObject(methodName, m, snode));
            } // ... if
        } // ... for
    }

    // ~ Helper method: A list requires a hash-capable collection only if one of its elements is a
    // ~ BqyNode or ScriptableBqyNode with a valid (non-sentinel value) key. If not, then we don't need
    // ~ to be complicated and can do a simple, raw array.
    private static boolean isUseHash(List<Object> list) {

        // ~ O(n) check for the existence of keyed data
        for (Iterator itr = list.iterator(); itr.hasNext();) {
            Object element = itr.next();

            if (element instanceof BqyNode) {

                if (!"__JS_KEY_NOT_APPLICABLE__".equals(((BqyNode) element)._keyForAssociativeArray()))
                    return true;

            } else if (element instanceof ScriptableBqyNode) {
                ScriptableBqyNode scn = (ScriptableBqyNode) element;

                if (!"__JS_KEY_NOT_APPLICABLE__".equals(scn.getNode()._keyForAssociativeArray()))
                    return true;

            } // ... else if

        } // ... for

        // An empty list, or one holding only unkeyed or non-node elements, stays a plain list.
        return false;
    }

    /* ===========================================================================
     * Convenience methods.
     */
    public BqyNode getNode() {
        return node;
    }

    public String getNodeName() {
        return node.getNodeName();
    }

    public ScriptableBqyNode getParent() {

        // A node with no parent is checked again on every call, since parent stays null.
        if (parent == null) {
            BqyNode parentNode = (BqyNode) node.getParent();

            if (parentNode != null)
                parent = scriptableFor(parentNode);

        } // ... if

        return parent;
    }

    public void js_dump() {

        try {
            // Exposed to JS as dump. A DomException is printed rather than thrown to the script.
            node.dump(true);
        } catch (DomException ex) {
            ex.printStackTrace();
        } // ... catch
    }

} // ... class
