/*
 * Holds one authentication driver setting: its label, name, current value, description, allowed
 * values and four flags. marshal writes the superclass data and then these fields to a TRCP, and
 * unmarshal reads them back in the same fixed order, so the two methods must always change
 * together. print dumps a subset of the fields and hides the value when the property is
 * confidential.
 */
package com.garsaza.transformer.drivers.authentication;

import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;

public class AuthDriverProperty extends Transferable {

    private String m_display_string;
    private String m_name;
    private String m_current_value;
    private String m_description;
    private String[] m_allowable_values;
    private boolean m_consistent_flag;
    private boolean m_file_flag; // is this a text value or a file location?
    private boolean m_required_flag;
    /**
     * Starts false and is not set by the full constructor, so only setConfidential or unmarshal
     * can turn it on.
     */
    private boolean m_is_confidential = false;

    /**
     * Leaves the strings and the array null and the flags false until setters or unmarshal fill
     * them.
     */
    public AuthDriverProperty() {
    }

    /**
     * The current value is not a parameter here, so it stays null until setValue is called; the
     * allowed values array is stored as passed, not copied.
     */
    public AuthDriverProperty(String display_string, String name, String description, String[] allowable_values, boolean consistent_flag, boolean file_flag, boolean required_flag) {
        m_display_string = display_string;
        m_name = name;
        m_description = description;
        m_allowable_values = allowable_values;
        m_consistent_flag = consistent_flag;
        m_file_flag = file_flag;
        m_required_flag = required_flag;
    }

    public void setValue(String value) {
        m_current_value = value;
    }

    public String getDisplayString() {
        return m_display_string;
    }

    public String getValue() {
        return m_current_value;
    }

    public String getName() {
        return m_name;
    }

    public void setName(String name) {
        m_name = name;
    }

    public String getDescription() {
        return m_description;
    }

    public String[] getAllowableValues() {
        return m_allowable_values;
    }

    public void setAllowableValues(String[] values) {
        m_allowable_values = values;
    }

    public boolean getConsistentFlag() {
        return m_consistent_flag;
    }

    public boolean getFileFlag() {
        return m_file_flag;
    }

    public boolean isConfidential() {
        return m_is_confidential;
    }

    public void setConfidential(boolean confidential) {
        m_is_confidential = confidential;
    }

    /**
     * Check if this property is required
     *
     * @return boolean The required flag
     */
    public boolean getRequiredFlag() {
        return m_required_flag;
    }

    /**
     * Write object to TRCP.
     * 
     * @param trcp Transferable recipient
     *
     * @exception Exception If marshalling fails
     */
    public void marshal(TRCP trcp) throws Exception {
        // Superclass data goes first on the wire, and unmarshal reads the superclass first too, so
        // both sides stay aligned.
        super.marshal(trcp);

        trcp.sendString(m_display_string);
        trcp.sendString(m_name);
        trcp.sendString(m_current_value);
        trcp.sendString(m_description);
        trcp.sendStringArray(m_allowable_values);
        // The flags are wrapped as Boolean objects for sendBoolean, and their order here must
        // match the four receiveBoolean calls in unmarshal.
        trcp.sendBoolean(new Boolean(m_consistent_flag));
        trcp.sendBoolean(new Boolean(m_file_flag));
        trcp.sendBoolean(new Boolean(m_required_flag));
        trcp.sendBoolean(new Boolean(m_is_confidential));
    }

    /**
     * Read object from TRCP.
     * 
     * @param trcp Transferable source
     * @param file File passed on to the superclass
     *
     * @exception Exception If unmarshalling fails
     */
    public void unmarshal(TRCP trcp, File file) throws Exception {
        super.unmarshal(trcp, file);

        // Each read must mirror the write in marshal at the same position; a field added in only
        // one method would shift every later value.
        m_display_string = trcp.receiveString();
        m_name = trcp.receiveString();
        m_current_value = trcp.receiveString();
        m_description = trcp.receiveString();
        m_allowable_values = trcp.receiveStringArray();
        m_consistent_flag = trcp.receiveBoolean();
        m_file_flag = trcp.receiveBoolean();
        m_required_flag = trcp.receiveBoolean();
        m_is_confidential = trcp.receiveBoolean();
    }

    /**
     * Dump object to output.
     * 
     * @param tabs Number of tabs to indent object
     */
    public void print(int tabs) {
        super.print(tabs);

        printLine(tabs, "m_display_string", m_display_string);
        printLine(tabs, "m_name", m_name);
        // A confidential value always prints as the fixed mask, never its real text.
        printLine(tabs, "m_current_value", (m_is_confidential ? "********" : m_current_value));
        printLine(tabs, "m_description", m_description);
        // The allowed values and the consistent, file and required flags are not printed.
        printLine(tabs, "m_is_confidential", (m_is_confidential ? "true" : "false"));
    }
}
