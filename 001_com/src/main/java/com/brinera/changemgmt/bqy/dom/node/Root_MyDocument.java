package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;
import com.brinera.changemgmt.bqy.dom.property.DWordProperty;
import com.brinera.changemgmt.bqy.dom.property.DateProperty;
import com.brinera.changemgmt.bqy.dom.property.DoubleProperty;
import com.brinera.changemgmt.bqy.dom.property.StringProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * This class extends BqyNode to provide for convenience methods for attribute manipulation
 */
public class Root_MyDocument extends BqyNode {

    /**
     * Names of properties holding dates. Matching is by exact name, so "Created-Date" and
     * "Modified-Date" keep their hyphens here.
     */
    private static Set dateProperties = new TreeSet();

    static {
        dateProperties.add("LastSaved");
        dateProperties.add("Created-Date");
        dateProperties.add("Modified-Date");
    }

    /**
     * Constructor. Fixes date properties.
     */
    public Root_MyDocument(String name, BaseNode[] children, BaseProperty[] properties) {
        // super runs first so that this.properties is filled before the loop below replaces
        // entries in it.
        super(name, children, properties);

        // Check for known date properties and convert properly.
        if (properties != null) {
            // Reads the caller's array but writes into this.properties at the same index, so this
            // relies on the stored array keeping the constructor's order. A null array skips the
            // conversion.
            for (int i=0; i<properties.length; i++) {
                String propertyName = properties[i].getName();
                if (dateProperties.contains(propertyName)) {
                    // Only DoubleProperty entries are rebuilt, as a DateProperty with the same
                    // name and the same long values. A listed date property of any other type is
                    // left as it is.
                    if (properties[i] instanceof DoubleProperty) {
                        DoubleProperty existingDate = (DoubleProperty)properties[i];
                        long[] values = existingDate.getValues();
                        this.properties[i] = new DateProperty(existingDate.getName(), values);
                    }
                }
            }
        }
    }

   /**
     * Instantiates like class
     * 
     * @param name Name of node
     * @param children[] Array of child nodes
     * @param properties[] Array of property nodes
     */
    public BqyNode newInstance(String name, BaseNode[] children, BaseProperty[] properties) {
        // Returns a Root_MyDocument so nodes built through this factory get the same date
        // conversion and typed accessors.
        return new Root_MyDocument(name, children, properties);
    }

    /**
     * @return BaseURL property value as String
     */
    public String get_BaseURL() {
        return getStringPropertyValue("BaseURL");
    }

    /**
     * Set BaseURL property
     */
    public void set_BaseURL(String value) {
        setStringProperty("BaseURL", value);
    }

    /**
     * @return BQDocLanguageID property value as String
     */
    public String get_BQDocLanguageID() {
        return getStringPropertyValue("BQDocLanguageID");
    }

    /**
     * Set BQDocLanguageID property
     */
    public void set_BQDocLanguageID(String value) {
        setStringProperty("BQDocLanguageID", value);
    }

    /**
     * @return Created_Application property value as int
     */
    public int get_Created_Application() {
        // The accessor name uses an underscore, but the property key keeps the hyphen:
        // "Created-Application".
        return getDWordPropertyValue("Created-Application");
    }

    /**
     * Set Created_Application property
     */
    public void set_Created_Application(int value) {
        setDWordProperty("Created-Application", value);
    }

    /**
     * @return Created_Date property value as long
     */
    public long get_Created_Date() {
        // Read as a long. If this property arrived as a DoubleProperty, the constructor has
        // already replaced it with a DateProperty.
        return getLongPropertyValue("Created-Date");
    }

    /**
     * Set Created_Date property
     */
    public void set_Created_Date(long value) {
        setLongProperty("Created-Date", value);
    }

    /**
     * @return Created_HIVersion property value as int
     */
    public int get_Created_HIVersion() {
        return getDWordPropertyValue("Created-HIVersion");
    }

    /**
     * Set Created_HIVersion property
     */
    public void set_Created_HIVersion(int value) {
        setDWordProperty("Created-HIVersion", value);
    }

    /**
     * @return Created_LOVersion property value as int
     */
    public int get_Created_LOVersion() {
        return getDWordPropertyValue("Created-LOVersion");
    }

    /**
     * Set Created_LOVersion property
     */
    public void set_Created_LOVersion(int value) {
        setDWordProperty("Created-LOVersion", value);
    }

    /**
     * @return DocAnnotationCount property value as int
     */
    public int get_DocAnnotationCount() {
        return getDWordPropertyValue("DocAnnotationCount");
    }

    /**
     * Set DocAnnotationCount property
     */
    public void set_DocAnnotationCount(int value) {
        setDWordProperty("DocAnnotationCount", value);
    }

    /**
     * @return DocCompCount property value as int
     */
    public int get_DocCompCount() {
        return getDWordPropertyValue("DocCompCount");
    }

    /**
     * Set DocCompCount property
     */
    public void set_DocCompCount(int value) {
        setDWordProperty("DocCompCount", value);
    }

    /**
     * @return DocCompName property value as String
     */
    public String get_DocCompName() {
        return getStringPropertyValue("DocCompName");
    }

    /**
     * Set DocCompName property
     */
    public void set_DocCompName(String value) {
        setStringProperty("DocCompName", value);
    }

    /**
     * @return dpi property value as int
     */
    public int get_dpi() {
        return getDWordPropertyValue("dpi");
    }

    /**
     * Set dpi property
     */
    public void set_dpi(int value) {
        setDWordProperty("dpi", value);
    }

    /**
     * @return EBListXML property value as String
     */
    public String get_EBListXML() {
        return getStringPropertyValue("EBListXML");
    }

    /**
     * Set EBListXML property
     */
    public void set_EBListXML(String value) {
        setStringProperty("EBListXML", value);
    }

    /**
     * @return EnabledEventsForDesktop property value as int
     */
    public int get_EnabledEventsForDesktop() {
        return getDWordPropertyValue("EnabledEventsForDesktop");
    }

    /**
     * Set EnabledEventsForDesktop property
     */
    public void set_EnabledEventsForDesktop(int value) {
        setDWordProperty("EnabledEventsForDesktop", value);
    }

    /**
     * @return EnabledEventsForPlugin property value as int
     */
    public int get_EnabledEventsForPlugin() {
        return getDWordPropertyValue("EnabledEventsForPlugin");
    }

    /**
     * Set EnabledEventsForPlugin property
     */
    public void set_EnabledEventsForPlugin(int value) {
        setDWordProperty("EnabledEventsForPlugin", value);
    }

    /**
     * @return EnabledEventsForScheduler property value as int
     */
    public int get_EnabledEventsForScheduler() {
        return getDWordPropertyValue("EnabledEventsForScheduler");
    }

    /**
     * Set EnabledEventsForScheduler property
     */
    public void set_EnabledEventsForScheduler(int value) {
        setDWordProperty("EnabledEventsForScheduler", value);
    }

    /**
     * @return EnabledEventsForSmartView property value as int
     */
    public int get_EnabledEventsForSmartView() {
        return getDWordPropertyValue("EnabledEventsForSmartView");
    }

    /**
     * Set EnabledEventsForSmartView property
     */
    public void set_EnabledEventsForSmartView(int value) {
        setDWordProperty("EnabledEventsForSmartView", value);
    }

    /**
     * @return EnabledEventsForThin property value as int
     */
    public int get_EnabledEventsForThin() {
        return getDWordPropertyValue("EnabledEventsForThin");
    }

    /**
     * Set EnabledEventsForThin property
     */
    public void set_EnabledEventsForThin(int value) {
        setDWordProperty("EnabledEventsForThin", value);
    }

    /**
     * @return EnctScpt property value as int
     */
    public int get_EnctScpt() {
        return getBytePropertyValue("EnctScpt");
    }

    /**
     * Set EnctScpt property
     */
    public void set_EnctScpt(int value) {
        setByteProperty("EnctScpt", value);
    }

    /**
     * @return IsExternal property value as int
     */
    public int get_IsExternal() {
        return getBytePropertyValue("IsExternal");
    }

    /**
     * Set IsExternal property
     */
    public void set_IsExternal(int value) {
        setByteProperty("IsExternal", value);
    }

    /**
     * @return IsUTF8 property value as int
     */
    public int get_IsUTF8() {
        return getBytePropertyValue("IsUTF8");
    }

    /**
     * Set IsUTF8 property
     */
    public void set_IsUTF8(int value) {
        setByteProperty("IsUTF8", value);
    }

    /**
     * @return IsValidateConnection property value as int
     */
    public int get_IsValidateConnection() {
        return getBytePropertyValue("IsValidateConnection");
    }

    /**
     * Set IsValidateConnection property
     */
    public void set_IsValidateConnection(int value) {
        setByteProperty("IsValidateConnection", value);
    }

    /**
     * @return LastSaved property value as long
     */
    public long get_LastSaved() {
        // LastSaved is one of the three names converted to DateProperty in the constructor.
        return getLongPropertyValue("LastSaved");
    }

    /**
     * Set LastSaved property
     */
    public void set_LastSaved(long value) {
        setLongProperty("LastSaved", value);
    }

    /**
     * @return Modified_Application property value as int
     */
    public int get_Modified_Application() {
        return getDWordPropertyValue("Modified-Application");
    }

    /**
     * Set Modified_Application property
     */
    public void set_Modified_Application(int value) {
        setDWordProperty("Modified-Application", value);
    }

    /**
     * @return Modified_Date property value as long
     */
    public long get_Modified_Date() {
        return getLongPropertyValue("Modified-Date");
    }

    /**
     * Set Modified_Date property
     */
    public void set_Modified_Date(long value) {
        setLongProperty("Modified-Date", value);
    }

    /**
     * @return Modified_HIVersion property value as int
     */
    public int get_Modified_HIVersion() {
        return getDWordPropertyValue("Modified-HIVersion");
    }

    /**
     * Set Modified_HIVersion property
     */
    public void set_Modified_HIVersion(int value) {
        setDWordProperty("Modified-HIVersion", value);
    }

    /**
     * @return Modified_LOVersion property value as int
     */
    public int get_Modified_LOVersion() {
        return getDWordPropertyValue("Modified-LOVersion");
    }

    /**
     * Set Modified_LOVersion property
     */
    public void set_Modified_LOVersion(int value) {
        setDWordProperty("Modified-LOVersion", value);
    }

    /**
     * @return PreLoad property value as int
     */
    public int get_PreLoad() {
        return getBytePropertyValue("PreLoad");
    }

    /**
     * Set PreLoad property
     */
    public void set_PreLoad(int value) {
        setByteProperty("PreLoad", value);
    }

    /**
     * @return SaveInRM property value as int
     */
    public int get_SaveInRM() {
        return getBytePropertyValue("SaveInRM");
    }

    /**
     * Set SaveInRM property
     */
    public void set_SaveInRM(int value) {
        setByteProperty("SaveInRM", value);
    }

    /**
     * @return StdCodePage2 property value as int
     */
    public int get_StdCodePage2() {
        return getDWordPropertyValue("StdCodePage2");
    }

    /**
     * Set StdCodePage2 property
     */
    public void set_StdCodePage2(int value) {
        setDWordProperty("StdCodePage2", value);
    }

    /**
     * @return TreatingNullAsNull property value as int
     */
    public int get_TreatingNullAsNull() {
        return getBytePropertyValue("TreatingNullAsNull");
    }

    /**
     * Set TreatingNullAsNull property
     */
    public void set_TreatingNullAsNull(int value) {
        setByteProperty("TreatingNullAsNull", value);
    }

    /**
     * @return version property value as int
     */
    public int get_version() {
        return getDWordPropertyValue("version");
    }

    /**
     * Set version property
     */
    public void set_version(int value) {
        setDWordProperty("version", value);
    }

    /**
     * @return WCWorkOffline property value as int
     */
    public int get_WCWorkOffline() {
        return getBytePropertyValue("WCWorkOffline");
    }

    /**
     * Set WCWorkOffline property
     */
    public void set_WCWorkOffline(int value) {
        setByteProperty("WCWorkOffline", value);
    }

    /**
     * Convenience method to return the scripts node
     */
    public Doc_Annotation getScriptsNode() throws DomException {
        // Selects the Doc.Annotation child whose RuntimeClassName is "DocScripts" and casts the
        // result to Doc_Annotation.
        return (Doc_Annotation)findNodeByPattern("./Doc.Annotation[RuntimeClassName='DocScripts']");
    }

    /**
     * Convenience method to return list of sections.
     */
    public List getSections() throws DomException {
        // Keeps child order and includes only Rpt_DocComp children. Returns an empty list when
        // there are none.
        BaseNode[] children = getChildren();
        List l = new ArrayList();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof Rpt_DocComp) {
                l.add(children[i]);
            }
        }
        return l;
    }

    /**
     * Returns the first Rpt_DocComp whose annotation name equals name exactly, or null when no
     * section matches. Children of other types are skipped.
     */
    public Rpt_DocComp getSection(String name) throws DomException {
        BaseNode[] children = getChildren();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof Rpt_DocComp) {
                Rpt_DocComp section = (Rpt_DocComp)children[i];
                if (section.getAnnotName().equals(name))
                    return section;
            }
        }
        return null;
    }

    /**
     * Return the design password stored in the DocProtectionInfo annotation, or null if none.
     */
    public String getDesignPassword() throws DomException {

        // Only the first DocProtectionInfo annotation is read. DesignP is cast to StringProperty,
        // so it must have that type when present. A missing annotation or property gives null.
        BqyNode[] nodes = findNodesByPattern("./Doc.Annotation[RuntimeClassName='DocProtectionInfo']");
        if (nodes.length == 0) {
            return null;
        }
        StringProperty property = (StringProperty)nodes[0].getProperty("DesignP");
        return (property == null) ? null : property.getValue();
    }

    /**
     * <p>
     * Get the raw string name of this document's primary component.
     * @return DocCompName property value
     */
    public String getDocCompName() {
        // Reads the same DocCompName property as get_DocCompName.
        return getStringPropertyValue("DocCompName");
    }

    /**
     * Obtain the user password for this document.
     * 
     * @return User password, or null if none.
     */
    public String getDocumentPassword() throws DomException {

        // Same lookup as getDesignPassword, but reads UserP instead of DesignP.
        BqyNode[] nodes = findNodesByPattern("./Doc.Annotation[RuntimeClassName='DocProtectionInfo']");
        if (nodes.length == 0) {
            return null;
        }
        StringProperty property = (StringProperty)nodes[0].getProperty("UserP");
        return (property == null) ? null : property.getValue();
    }

    public boolean isEncryptedScripts() {
        // Only the value 1 counts as true. Zero and any other value give false.
        return getBytePropertyValue("EnctScpt") == 1;
    }

    /**
     * <p>
     * Get a boolean indicating whether this document stores character values in UTF-8 encoding.
     * 
     * @return Boolean of UTF8 property.
     */
    public boolean isUTF8() {
        // Same rule as isEncryptedScripts: only the value 1 means UTF-8.
        return getBytePropertyValue("IsUTF8") == 1;
    }

    /**
     * Remove child node from document node
     * 
     * @param child
     */
    public void js_removeChild(Object child) throws DomException {
        // Takes an Object, so the argument must be a BqyNode. Otherwise the cast fails before
        // anything is removed.
        removeChild((BqyNode)child);
    }

    /**
     * Remove child node from document node (overriding) and update component count
     * 
     * @param child
     */
    public void removeChild(BqyNode child) throws DomException {
        // The child is removed before the count changes, so if super.removeChild throws,
        // DocCompCount keeps its old value.
        super.removeChild(child);

        // Only Rpt_DocComp children are counted in DocCompCount, so removing any other child
        // leaves it alone. For example, removing one of 3 sections leaves DocCompCount at 2. The
        // property must exist and must be a DWordProperty.
        if (child instanceof Rpt_DocComp) {
            // Update component count
            DWordProperty docCompCount = (DWordProperty)getProperty("DocCompCount");
            docCompCount.setValue(docCompCount.getValue() - 1);
        }
    }
}
