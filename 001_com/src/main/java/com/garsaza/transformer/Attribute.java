package com.garsaza.transformer;

import com.prilenor.one.component.property.ScalarProperty;

import java.io.File;

/**
 * Simply a container for a Name/Value pair
**/

public

class Attribute extends Transferable
{
    private String m_name;
    private String m_value;
    private ScalarProperty m_prop = null;

// default cstr needed for packing/unpacking data to network
    public Attribute()
    {

    }

    public Attribute(String name, String value)
    {
        m_name = name;
        m_value = value;
    }

    public Attribute(ScalarProperty prop)
    {
        this.m_prop = prop;
    }

    protected Object clone()
    {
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

    public ScalarProperty getProperty()
    {
        return m_prop;
    }

    public void marshal(TRCP p) throws Exception
    {
	super.marshal(p);

	p.sendString(m_name);
        p.sendString(m_value);
    }

    public void unmarshal(TRCP p, File unmarshalDir) throws Exception
    {
	super.unmarshal(p, unmarshalDir);

	m_name = p.receiveString();
        m_value = p.receiveString();
    }

    public void print(int nLevel)
    {
	super.print(nLevel);
	printLine(nLevel, "Parameter name:", m_name);
	printLine(nLevel, "Parameter value:", m_value);


    }
}
