/*
 * Holds a name/value pair, either in its own fields or delegated to a ScalarProperty. A value can
 * also carry a byte array, with type BYTES. When a property is present, the getters and setters go
 * to it; setter failures are printed and swallowed. marshal writes the name, value and type fields
 * themselves, plus the bytes for BYTES, so a property given to the constructor is not marshalled.
 */
package com.garsaza.transformer;

import com.prilenor.one.component.property.ScalarProperty;

import java.io.File;

/**
 * Simply a container for a Name/Value pair
**/

public

class Attribute extends Transferable
{
    /**
     * The type of a value held as bytes (kept in a file, whose URL is the string value); a plain
     * string value has type 0.
     */
    public static final int BYTES = 1;

    private String m_name;
    private String m_value;
    private ScalarProperty m_prop = null;
    /**
     * 0 for a plain string value, BYTES when m_bytes is meaningful; marshal sends bytes only for
     * BYTES.
     */
    private int m_type;
    private byte[] m_bytes;

// default cstr needed for packing/unpacking data to network
    public Attribute()
    {

    }

    public Attribute(String name, String value)
    {
        m_name = name;
        m_value = value;
    }

    public Attribute(String name, byte[] bytes, String value)
    {
        m_name = name;
        m_bytes = bytes;
        m_value = value;
        m_type = BYTES;
    }

    public Attribute(ScalarProperty prop)
    {
        this.m_prop = prop;
    }

    /**
     * A BYTES attribute gets its own copy of the array. Any other attribute is rebuilt as a plain
     * pair from getName/getValue, so the copy of a property-backed attribute no longer refers to
     * the property.
     */
    protected Object clone()
    {
	if (m_type == BYTES)
	    return new Attribute(getName(), m_bytes == null ? null : m_bytes.clone(), getValue());
	return new Attribute(getName() == null ? null : new String(getName()), 
			     getValue() == null ? null : new String(getValue()));
    }

    public String getName()
    {
        if (m_prop != null) 
            return m_prop.getName();

        return m_name;
    }

    public void setName(String name)
    {
        // With a property the name is set only on the property; if the property throws, the change
        // is lost after the stack trace.
        if (m_prop != null) {
            try {
                m_prop.setName(name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else
            m_name = name;
    }

    public String getValue()
    {
        if (m_prop != null) 
            return m_prop.getValue();

        return m_value;
    }

    public void setValue(String value)
    {
        if (m_prop != null) {
            try { 
                m_prop.setValue(value);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        else
            m_value = value;
    }

    public int getType()
    {
        return m_type;
    }

    public byte[] getValueByte()
    {
        return m_bytes;
    }

    public ScalarProperty getProperty()
    {
        return m_prop;
    }

    public void marshal(TRCP p) throws Exception
    {
	super.marshal(p);

	p.sendString(m_name);
        p.sendString(m_value);
        // The type, then for bytes their length (-1 for none) and the bytes.
        p.sendinteger(m_type);
        // For BYTES the length goes first, with -1 standing for a null array; for example, a
        // 3-byte value sends 3 and then the 3 bytes.
        if (m_type == BYTES)
        {
            if (m_bytes == null)
                p.sendinteger(-1);
            else
            {
                p.sendinteger(m_bytes.length);
                p.sendBytes(m_bytes, m_bytes.length);
            }
        }
    }

    public void unmarshal(TRCP p, File unmarshalDir) throws Exception
    {
	super.unmarshal(p, unmarshalDir);

	m_name = p.receiveString();
        m_value = p.receiveString();
        m_type = p.receiveinteger();
        // Cleared first, so a reused object keeps no old bytes when the type is not BYTES or the
        // length is -1.
        m_bytes = null;
        if (m_type == BYTES)
        {
            int size = p.receiveinteger();
            if (size >= 0)
            {
                m_bytes = new byte[size];
                p.receiveBytes(m_bytes, size);
            }
        }
    }

    /**
     * Prints only the own name and value fields, not the property's values or the bytes.
     */
    public void print(int nLevel)
    {
	super.print(nLevel);
	printLine(nLevel, "Parameter name:", m_name);
	printLine(nLevel, "Parameter value:", m_value);


    }
}
