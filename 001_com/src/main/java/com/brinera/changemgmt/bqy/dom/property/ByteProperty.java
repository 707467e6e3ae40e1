/*
 * Holds the values of a byte-typed property as an int array and reports type code PT_BYTE. The
 * single-value accessors read or write index 0. addValue grows the array one element at a time
 * from decimal text. The string, object and code-generation methods render either that first value
 * or the whole array.
 */
package com.brinera.changemgmt.bqy.dom.property;

import java.io.PrintStream;
import java.io.Serializable;
import java.util.Locale;

public class ByteProperty extends BaseProperty implements Serializable {

	/**
	 * Starts empty, so after the no-arg constructor, getValue, getByteValue and both setters throw
	 * ArrayIndexOutOfBoundsException until a value is added.
	 */
	private int[] values = new int[0];

	public ByteProperty() {
	}

	/**
	 * Keeps the caller's array itself, so later writes to it show through this property.
	 */
	public ByteProperty(String name, int[] values) {
		super(name);
		this.values = values;
	}

	public int getValueCount() {
		return values.length;
	}

	public int getValue() {
		return values[0];
	}

	public int getByteValue() {
		return values[0];
	}

	public void setByteValue(int value) {
		values[0] = value;
	}

	public String getImplementedValueMethod() {
		return "ByteValue()";
	}

	/**
	 * Returns the internal array, not a copy.
	 */
	public int[] getValues() {
		return values;
	}

	public int getType() {
		return BaseProperty.PT_BYTE;
	}

	public void setValue(int value) {
		values[0] = value;
	}

	public String[] getValuesAsString() {
		String ret[] = new String[values.length];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = Integer.toString(values[i]);
		}
		return ret;
	}

	/**
	 * Parses decimal text; non-numeric text throws NumberFormatException and leaves values
	 * unchanged. Each call copies the whole array into one that is one element longer.
	 */
	public void addValue(String value) {
		int[] new_values = new int[values.length + 1];
		System.arraycopy(values, 0, new_values, 0, values.length);
		new_values[values.length] = Integer.parseInt(value);
		values = new_values;
	}

	/**
	 * A single value prints bare, for example "7". Otherwise values print bracketed, for example
	 * {1, 2} gives "[1, 2]" and an empty array gives "[]".
	 */
	public String getToStringValue() {
		if (values.length == 1) {
			return String.valueOf(values[0]);
		}
		String[] vs = getValuesAsString();
		StringBuffer sb = new StringBuffer("[");
		for (int i = 0; i < vs.length; i++) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(vs[i]);
		}
		sb.append("]");
		return sb.toString();
	}

	/**
	 * Returns an Integer[] even when there is only one value.
	 */
	public Object getValuesAsObject() {
		if (values.length == 1) {
			return new Integer[] { new Integer(values[0]) };
		}
		Integer[] vs = new Integer[values.length];
		for (int i = 0; i < values.length; i++) {
			vs[i] = new Integer(values[i]);
		}
		return vs;
	}

	public String toString() {
		StringBuffer valueString = new StringBuffer();
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				valueString.append(", ");
			}
			valueString.append(values[i]);
		}
		return "ByteProperty:" + getName() + ": [" + valueString.toString()
				+ "]";
	}

	public Object cloneProperty() {
		// Copying the array keeps the clone independent of later writes to this property.
		int[] values_copy = values.clone();
		return new ByteProperty(getName(), values_copy);
	}

	public void dumpJavaCodeForGetterAndSetter(PrintStream out) {

		String name = getName();
		// Lowercases the first letter for the parameter name, for example "Visible" becomes
		// "visible". An empty name throws StringIndexOutOfBoundsException.
		String methodScope = name.substring(0, 1).toLowerCase(Locale.ENGLISH);
		methodScope += name.substring(1);

		out.println("    public int get_" + name + "() {");
		out.println("        return getBytePropertyValue(\"" + name + "\");");
		out.println("    }");
		out.println();
		out.println("    public void set_" + name + "(int " + methodScope
				+ ") {");
		out.println("        setByteProperty(\"" + name + "\", " + methodScope
				+ ");");
		out.println("    }");
	}

}
