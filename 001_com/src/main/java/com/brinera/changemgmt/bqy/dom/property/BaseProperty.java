/*
 * Root of the typed property values held by document nodes, together with static tables that link
 * numeric type codes, format type names, Java type names and property class names. Subclasses
 * store an array of values and override only the get/set pair that fits their storage. Every other
 * accessor falls through to a default here that throws UnsupportedOperationException, naming the
 * accessor to use instead. The static lookups translate between codes and names and throw on any
 * code or name missing from their tables.
 */
package com.brinera.changemgmt.bqy.dom.property;

import com.prilenor.one.common.BaseException;
import com.brinera.changemgmt.bqy.dom.DomException;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseProperty {
	
	/**
	 * Codes 1 to 5 and 7 are the only ones defined; no map has an entry for 6, so a lookup of 6
	 * throws.
	 */
	public static final int PT_BYTE = 1;
	public static final int PT_WORD = 2;
	public static final int PT_DWORD = 3;
	public static final int PT_LONG = 4;
	public static final int PT_STRING = 5;
	public static final int PT_BIN = 7;
	
	private String name = null;

	/**
	 * Byte, word and dword all map to "int", so the Java name alone cannot tell those three codes
	 * apart.
	 */
	static Map typeNumberToJavaName = new HashMap();
	static {
		typeNumberToJavaName.put(new Integer(PT_BYTE), "int");
		typeNumberToJavaName.put(new Integer(PT_WORD), "int");
		typeNumberToJavaName.put(new Integer(PT_DWORD), "int");
		typeNumberToJavaName.put(new Integer(PT_LONG), "long");
		typeNumberToJavaName.put(new Integer(PT_STRING), "String");
		typeNumberToJavaName.put(new Integer(PT_BIN), "Object");
	}
	
	static Map typeNumberToBqyName;
	
	/**
	 * Keyed by property class simple names. Any name not among these six keys, even that of
	 * another BaseProperty subclass, makes getBqyTypeNumber throw.
	 */
	static Map propertyTypeNameToBqyTypeNumber;
	
	static {
		typeNumberToBqyName = new HashMap();
		typeNumberToBqyName.put(new Integer(PT_BYTE), "Byte");
		typeNumberToBqyName.put(new Integer(PT_WORD), "Word");
		typeNumberToBqyName.put(new Integer(PT_DWORD), "DWord");
		typeNumberToBqyName.put(new Integer(PT_LONG), "Long");
		typeNumberToBqyName.put(new Integer(PT_STRING), "String");
		typeNumberToBqyName.put(new Integer(PT_BIN), "Object");
		
		propertyTypeNameToBqyTypeNumber = new HashMap();
		propertyTypeNameToBqyTypeNumber.put("ByteProperty", new Integer(PT_BYTE));
		propertyTypeNameToBqyTypeNumber.put("WordProperty", new Integer(PT_WORD));
		propertyTypeNameToBqyTypeNumber.put("DWordProperty", new Integer(PT_DWORD));
		propertyTypeNameToBqyTypeNumber.put("LongProperty", new Integer(PT_LONG));
		propertyTypeNameToBqyTypeNumber.put("StringProperty", new Integer(PT_STRING));
		propertyTypeNameToBqyTypeNumber.put("StructureProperty", new Integer(PT_BIN));
	}
	
	public BaseProperty() {
	}
	
	/**
	 * The name is interned, and a null name throws NullPointerException here.
	 */
	public BaseProperty(String name) {
		this.name = name.intern();
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * Unlike the constructor, this stores the string as given, without interning it.
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	public abstract int getType();
	
	/**
	 * Feeds the default accessors' error text. For example, ByteProperty returns "ByteValue()", so
	 * calling getStringValue on it throws with a message ending "use getByteValue() instead."
	 */
	public String getImplementedValueMethod() {
		return "unknown";
	}
	
	/**
	 * Each default accessor throws; a subclass overrides only the accessors that match the values
	 * it stores.
	 */
	public int getByteValue() {
		throw new UnsupportedOperationException(getClass().getName() + " object does not hold a byte value, use get" + getImplementedValueMethod() + " instead.");
	}

	public int getWordValue() {
		throw new UnsupportedOperationException(getClass().getName() + " object does not hold a word value, use get" + getImplementedValueMethod() + " instead.");
	}
	
	public double getDoubleValue() {
		throw new UnsupportedOperationException(getClass().getName() + " object does not hold a double floating point value, use get" + getImplementedValueMethod() + " instead.");
	}
	
	public int getDWordValue() {
		throw new UnsupportedOperationException(getClass().getName() + " object does not hold a double word value, use get" + getImplementedValueMethod() + " instead.");
	}
	
	public long getLongValue() {
		throw new UnsupportedOperationException(getClass().getName() + " object does not hold a long value, use get" + getImplementedValueMethod() + " instead.");
	}

	public String getStringValue() {
		throw new UnsupportedOperationException(getClass().getName() + " object does not hold a string value, use get" + getImplementedValueMethod() + " instead.");
	}
	
	public abstract String getToStringValue();
	
	public abstract Object getValuesAsObject();
	
	public void setByteValue(int b) {
		throw new UnsupportedOperationException(getClass().getName() + " object does not hold a byte value, use set" + getImplementedValueMethod() + " instead.");
	}

	public void setWordValue(int b) {
		throw new UnsupportedOperationException(getClass().getName() + " object does not hold a word value, use set" + getImplementedValueMethod() + " instead.");
	}
	
	public void setDWordValue(int b) {
		throw new UnsupportedOperationException(getClass().getName() + " object does not hold a double word value, use set" + getImplementedValueMethod() + " instead.");
	}
	
	public void setLongValue(long b) {
		throw new UnsupportedOperationException(getClass().getName() + " object does not hold a long value, use set" + getImplementedValueMethod() + " instead.");
	}
	
	public void setDoubleValue(double b) {
		throw new UnsupportedOperationException(getClass().getName() + " object does not hold a double value, use set" + getImplementedValueMethod() + " instead.");
	}
	
	public void setStringValue(String s) {
		throw new UnsupportedOperationException(getClass().getName() + " object does not hold a string value, use set" + getImplementedValueMethod() + " instead.");
	}
	
	public abstract String[] getValuesAsString() throws DomException;
	
	public abstract Object cloneProperty();
	
	/**
	 * Subclasses print Java source for a getter/setter pair named after this property, in the same
	 * shape as the node classes' accessors.
	 */
	public abstract void dumpJavaCodeForGetterAndSetter(PrintStream out);
	
    public abstract int getValueCount();
    
    /**
     * Returns a property type number used in the binary BQY format.
     * @param propertyTypeName - a property type name such as "ByteProperty", "WordProperty", "LongProperty" etc...
     */
	public static int getBqyTypeNumber(String propertyTypeName) throws BaseException {
		
		// For example, "DWordProperty" yields 3. An unknown name throws BaseException, not the
		// DomException that the two lookups below use.
		if (propertyTypeNameToBqyTypeNumber.containsKey(propertyTypeName)) {
			return ((Integer) propertyTypeNameToBqyTypeNumber.get(propertyTypeName)).intValue();
		} else {
			throw new BaseException("The property type name '" + propertyTypeName + "' does not match any defined type");
		}
	}
	
	/**
	 * For example, 4 yields "Long" and 7 yields "Object"; an unmapped code such as 6 throws
	 * DomException.
	 */
	public static String getBqyTypeName(int typeNumber) throws DomException {
		Integer ret = new Integer(typeNumber);
		if (typeNumberToBqyName.containsKey(ret)) {
			return (String) typeNumberToBqyName.get(ret);
		} else {
			throw new DomException("The number " + typeNumber + " does not match any defined type");
		}
	}
	
	/**
	 * For example, 2 yields "int" and 7 yields "Object".
	 */
	public static  String getJavaTypeName(int typeNumber) throws DomException {
		Integer ret = new Integer(typeNumber);
		if (typeNumberToJavaName.containsKey(ret)) {
			return (String) typeNumberToJavaName.get(ret);
		} else {
			throw new DomException("The number " + typeNumber + " does not match any defined type");
		}
	}
}
