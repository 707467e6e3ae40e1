/*
 * Holds one named, typed value for a distribution destination and sends or receives it over a TRCP
 * connection. The integer type code, from STRING to ENCRYPTED_STRING, decides how setValue checks
 * a value, how marshal writes it and unmarshal reads it, and how DistributionMessageStorage turns
 * it into database text. The validating constructors check the code and, for ENUM, require an
 * EnumType. The public no-argument constructor skips these checks and leaves the type UNDEFINED
 * until unmarshal fills every field in the order marshal wrote them.
 */
package com.garsaza.transformer.distribution;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;
import java.util.Date;

/**
 * A named, typed parameter with an optional value, used by distribution
 * destinations.
 */
public class DistributionParameter extends Transferable
{
	/**
	 * isValidType accepts exactly the closed range from STRING to ENCRYPTED_STRING, 1 to 7, so a
	 * code outside that range is rejected by the validating constructors.
	 */
	public static final int	STRING = 1;
	public static final int	INTEGER = 2;
	public static final int	LONG = 3;
	public static final int	BOOLEAN = 4;
	public static final int	ENUM = 5;
	public static final int	DATE = 6;
	public static final int	ENCRYPTED_STRING = 7;

	/**
	 * Type of an object built with the no-argument constructor; it lies outside the valid range.
	 */
	private static final int UNDEFINED = -1;

	private String m_sDescription = null;
	private String m_sName = null;
	private int m_iType = UNDEFINED;
	private Object m_objValue = null;
	private boolean	m_bRequired = false;
    	private EnumType m_etEnumType = null;

    	/**
    	 * These messages are looked up once when the class loads and reused for every exception
    	 * thrown below.
    	 */
    	private static String s_invType =
		CommonServices.getErrorMessageInternal(
			ErrorMessages.m_ERROR_INVALID_TYPE);

    	private static String s_enumType =
		CommonServices.getErrorMessageInternal(
			ErrorMessages.m_ERROR_ENUM_ENUMTYPE);

    	private static String s_matchType =
		CommonServices.getErrorMessageInternal(
			ErrorMessages.m_ERROR_VALUE_TYPEMATCH);

	/**
	 *	Create an empty object. Note that this constructor should only be
	 *	called
	 *	when creating objects for communication over TRCP. All members of
         *	objects constructed with this constructor should be explicitly set 
	 *	to valid values before connecting.
	 */
	public DistributionParameter()
	{
	}
	/**
	 * Delegates with no EnumType, so passing ENUM here throws IllegalArgumentException.
	 */
	public DistributionParameter(String name, String description,
								int type, Object value, boolean required)
		{ this(name, description, type, value, required, null); }
	/**
	 *	Constructor
	 *
	 *	@param	name
	 *			name associated with this parameter.
	 *	@param	description
	 *			description associated with this parameter.
	 *	@param	type
	 *			types associated with the parameter
	 *	@param	value
	 *			value of the parameter.
	 *	@param	required
	 *			flag indicating whether or not the parameter is required
	 *  @param enumType
	 *          EnumType must be non null for Enum type.
	 *
	 *	@exception IllegalArgumentException
	 *			thrown for invalid type, or for Enum type without EnumType.
	 */
	private DistributionParameter(String name, String description, int type,
	         Object value, boolean required, EnumType enumType)
	{
		// The type is checked first; the ENUM check comes after the fields are set, but a throw
		// there means no object is returned.
		if( isValidType(type))
		{
			m_sDescription = description;
			m_sName = name;
			m_iType = type;
			m_objValue = value;
			m_bRequired = required;
			m_etEnumType = enumType;
		    if (m_iType == ENUM && m_etEnumType == null)
		    {
		    	throw new IllegalArgumentException(s_enumType);
			}
	    }
	    else
	    {
	    	throw new IllegalArgumentException(s_invType);
		}
	}
	/**
	 *	Constructor for an Enum type parameter.
	 *
	 *	@param		name
	 *				name associated with this parameter.
	 *	@param		description
	 *				description associated with this parameter.
	 *	@param		value
	 *				value of the parameter.
	 *	@param		required
	 *				flag indicating whether or not the parameter is required
	 *  @param      et
     *			    EnumType of the parameter; must be non null.
     * @exception   IllegalArgumentException
     *			    thrown if <code>et</code> is null.
	 */

	public DistributionParameter(String name, String description,
		                  Object value, boolean required, EnumType et)
	{
		 // Always sets the type to ENUM, so a null et throws IllegalArgumentException.
		 this(name,description,ENUM,value,required,et);
	}

public void clearValue()
{
	m_objValue = null;
}

	public String				getDescription
		() { return m_sDescription; }
	public EnumType				getEnumType() {return m_etEnumType;}
	public String				getName() { return m_sName; }
	public boolean				getRequired() { return m_bRequired; }
	/**
	 *	Element Accessor
	 *
	 *	@return	the type of the parameter
	 */
	public int
		getType() { return m_iType; }
	public Object				getValue() {return m_objValue;}

  /**
     *  Returns true if the parameter is required and has a value.
     *
     */
    protected boolean isComplete() { 
      // An optional parameter is never complete, even with a value, and a required one is complete
      // only once its value is non-null.
      return m_bRequired && m_objValue != null; 
    }  
    
	private boolean isValidType(int type)
	{
		boolean ret = true;
		if ((type < STRING) || (type > ENCRYPTED_STRING))
			ret = false;
		return ret;
	}
	/**
	 *	Sends this object over a TRCP connection.
	 *
	 *	@param		sender
	 *				TRCP connection over which parameters will be sent.
	 *	@exception	Exception
	 *				thrown if transmition error occurs.
	 */

	public void marshal(TRCP sender) throws Exception
	{
		// Fields go out in a fixed order: base fields, description, name, required flag, type,
		// then the value. unmarshal reads them back in the same order.
		super.marshal(sender);

		sender.sendString(m_sDescription);
		sender.sendString(m_sName);
		sender.sendboolean(m_bRequired);
		// The type is sent before the value because the receiver uses it to choose how to read
		// what follows.
		sender.sendinteger(m_iType);

		// send through m_objValue
		switch(m_iType)
		{
			case STRING:
				sender.sendString((String)m_objValue);
			break;
			case INTEGER:
				sender.sendInteger((Integer)m_objValue);
			break;
			case LONG:
				sender.sendLong((Long)m_objValue);
			break;
			case BOOLEAN:
				sender.sendBoolean((Boolean)m_objValue);
			break;
			case ENUM:
				// For ENUM the EnumType object is marshalled in place of the value.
				m_etEnumType.marshal(sender);
			break;
			case DATE:
				sender.sendDate((Date)m_objValue);
				break;
			case ENCRYPTED_STRING:
				sender.sendEncryptedString((String)m_objValue);
			break;
		}
	}

	/**
	 *	Prints this object for debugging purposes.
	 *
	 *	@param		level
	 *				print indentation level.
	 */

	public void print(int level)
	{
		super.print(level);

		printLine(level, "m_sName:", m_sName);
		printLine(level, "m_sDescription:", m_sDescription);
		printLine(level, "m_bRequired:", new Boolean(m_bRequired).toString());
		printLine(level, "m_iType:", new Integer(m_iType).toString());

		// For ENUM the value is printed as a Transferable at one deeper indentation level; every
		// other type prints its string form or null.
		if (m_iType != ENUM)
		{
			if (m_objValue != null)
			{
				printLine(level, "m_objValue:", m_objValue.toString());
			}
			else
			{
				printLine(level, "m_objValue:", null);
			}
		}
		else
		{
			printTransferable( level+1, (Transferable)m_objValue, "m_objValue");
		}
	}
	/**
	 *	Sets the value of the parameter
	 *
	 *	@param		value
	 *				value of the parameter; ignored if it does not match
	 *				the parameter type
	 *
	 *	@exception	IllegalArgumentException
	 *				thrown if the parameter type is invalid
	 */
	public void setValue(Object value) throws IllegalArgumentException
	{
		// Null always clears the value, whatever the type. A non-null value of the wrong class is
		// ignored and the old value kept, so an Integer passed to a STRING parameter changes
		// nothing.
		if (value == null)
			m_objValue = value;
		else
		    switch(m_iType)
	    	{
				case STRING:
				case ENCRYPTED_STRING:
		    		if( value instanceof String)
					m_objValue = value;
					break;
				case INTEGER:
		    		if( value instanceof Integer)
					m_objValue = value;
					break;
				case LONG:
		    		if( value instanceof Long)
					m_objValue = value;
					break;
				case BOOLEAN:
		    		if( value instanceof Boolean)
					m_objValue = value;
					break;
				case ENUM:
		    		if( value instanceof String)
		    		{
						if (m_etEnumType.isValidValue((String)value)){}
						;
						m_objValue = value;
					}
					break;
				case DATE:
		    		if( value instanceof Date)
					m_objValue = value;
					break;
				// Reached only for a type code outside 1 to 7, such as UNDEFINED on an object
				// built with the no-argument constructor.
				default:
					throw new IllegalArgumentException(s_matchType);
	    	}
	}
	/**
	 *	Receives this object over a TRCP connection.
	 *
	 *	@param		rcver
	 *				TRCP connection from which parameters will be received.
	 *	@exception	Exception
	 *				thrown if transmition error occurs.
	 */

	public void unmarshal(TRCP rcver, File tmpDir) throws Exception
	{
		super.unmarshal(rcver, tmpDir);

		m_sDescription = rcver.receiveString();
		m_sName = rcver.receiveString();
		m_bRequired = rcver.receiveboolean();
		// The type is read before the value because the switch below uses it to choose the reader.
		m_iType = rcver.receiveinteger();

		// receive m_objValue
		switch(m_iType)
		{
			case STRING:
				m_objValue = rcver.receiveString();
			break;
			case INTEGER:
				m_objValue = rcver.receiveInteger();
			break;
			case LONG:
				m_objValue = rcver.receiveLong();
			break;
			case BOOLEAN:
				m_objValue = rcver.receiveBoolean();
			break;
			case ENUM:
					// For ENUM the EnumType is received and m_objValue keeps whatever it held
					// before.
					m_etEnumType = (EnumType)rcver.receiveTransferable(
						tmpDir);
			break;
			case DATE:
				m_objValue = rcver.receiveDate();
			break;
			case ENCRYPTED_STRING:
				m_objValue = rcver.receiveEncryptedString();
			break;
		}
	}
}
