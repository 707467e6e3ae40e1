package com.garsaza.transformer;

import java.io.File;

/**
 * Looks up container UUIDs by a user attribute value, optionally narrowed to one attribute name.
 */
public class GetUUIDListByUserAttributeCommand
    extends RepositoryCommand
{
	/** Attribute value to search for */
	public String m_attrValue;
	
	/** Attribute name, may be null */
	public String m_attrName;
		
	// Required for unmarshaling
	GetUUIDListByUserAttributeCommand()
	{
	}

	public GetUUIDListByUserAttributeCommand(String attribute_value, String attribute_name)
	{
		refresh(attribute_value, attribute_name);
	}
	
	public GetUUIDListByUserAttributeCommand(String attribute_value)
	{
		refresh(attribute_value, null);
	}
	
	public void refresh(String attribute_value, String attribute_name)
	{
		m_attrValue = attribute_value; // required 
		m_attrName = attribute_name; // may be null
	}
	
	// Not supported
	public Transferable execute()
		throws TransformerException
	{
		return null;
	}

	public Transferable execute(CommonServices services)
		throws TransformerException
	{
		// Check input parameters
		if (m_attrValue != null && m_attrValue.length() > 0)
		{ 
			// A null or empty value returns null without opening attribute storage.
			ResultVector returned_uuid_list = null;

			try
			{
				// Create the attribute storage
				UserAttributeStorage method_instance =
					new UserAttributeStorage(services);

				// Look up the container UUIDs by attribute value
				returned_uuid_list =
					method_instance.getContUUIDByAttrValue(m_attrValue, m_attrName);
			
			} catch (TransformerException exc){ throw exc; }

			return returned_uuid_list;
		}

		return null; // no attribute value, just bail
	}
	
	public void marshal(TRCP out)
		throws Exception
	{
		super.marshal(out);
		// The value is sent before the name. unmarshal reads in the same order.
		out.sendString(m_attrValue);
		out.sendString(m_attrName);
	}
	
	public void unmarshal(TRCP in, File attachment_dir)
		throws Exception
	{
		super.unmarshal(in, attachment_dir);			
		m_attrValue = in.receiveString();
		m_attrName = in.receiveString();
	}

	public void print(int spaces)
	{
		super.print(spaces);
		printLine(spaces, "Attribute Name: ", m_attrName);
		printLine(spaces, "Attribute Value: ", m_attrValue);
	}
}
