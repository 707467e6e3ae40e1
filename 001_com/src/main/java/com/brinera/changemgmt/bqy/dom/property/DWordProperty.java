/*
 * Holds the values of a 32-bit dword property as an int array and reports type code PT_DWORD.
 * Single-value reads and writes use index 0. setFloatValue and getFloatValue store a float's bit
 * pattern in that same int. addValue and removeItem rebuild the array one element longer or
 * shorter, and the string, object and code-generation methods mirror those of ByteProperty.
 */
package com.brinera.changemgmt.bqy.dom.property;

import com.prilenor.one.mgmt.logging.Log;

import java.io.PrintStream;
import java.io.Serializable;
import java.util.Locale;

public class DWordProperty extends BaseProperty implements Serializable {

	/**
	 * Used only by removeItem to report an index past the end.
	 */
	private static final Log log = Log.getLog(DWordProperty.class);
	
	/**
	 * Starts empty; the index-0 accessors throw ArrayIndexOutOfBoundsException until a value
	 * exists.
	 */
	private int[] values = new int[0];

	public DWordProperty() {
	}

	public DWordProperty(String name, int[] values) {
		super(name);
		this.values = values;
	}

	public int getValueCount() {
		return values.length;
	}

	public int getValue() {
		return values[0];
	}

	public void setDWordValue(int b) {
		values[0] = b;
	}

	public int getDWordValue() {
		return values[0];
	}

	/**
	 * Narrows to float and stores the raw IEEE bits, for example 1.0 is stored as the int
	 * 1065353216. Precision beyond float is lost.
	 */
	public void setFloatValue(double f) {
		values[0] = Float.floatToIntBits((float) f);
	}

	/**
	 * Reinterprets the stored bits as a float, so an int written through setDWordValue reads back
	 * as whatever float shares its bit pattern.
	 */
	public float getFloatValue() {
		return Float.intBitsToFloat(values[0]);
	}

	public String getImplementedValueMethod() {
		return "DWordValue()";
	}

	public int[] getValues() {
		return values;
	}

	public int getType() {
		return BaseProperty.PT_DWORD;
	}

	public void setValue(int value) {
		values[0] = value;
	}

	/**
	 * Takes an int directly, unlike ByteProperty.addValue, which parses text.
	 */
	public void addValue(int value) {
		int[] new_values = new int[values.length + 1];
		for (int i = 0; i < values.length; i++) {
			new_values[i] = values[i];
		}
		new_values[values.length] = value;
		values = new_values;
	}

	public String getToStringValue() {
		if (values.length == 1) {
			return Integer.toString(values[0]);
		}
		String[] vs = getValuesAsString();
		StringBuffer sb = new StringBuffer("[");
		for (int i = 0; i < vs.length; i++) {
			String value = vs[i];
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(value);
		}
		sb.append("]");
		return sb.toString();
	}

	public String[] getValuesAsString() {
		String ret[] = new String[values.length];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = Integer.toString(values[i]);
		}
		return ret;
	}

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
		return "DWordProperty:" + getName() + ": [" + valueString.toString()
				+ "]";
	}

	public Object cloneProperty() {
		int[] values_copy = values.clone();
		return new DWordProperty(getName(), values_copy);
	}

	public void dumpJavaCodeForGetterAndSetter(PrintStream out) {

		String name = getName();
		String methodScope = name.substring(0, 1).toLowerCase(Locale.ENGLISH);
		methodScope += name.substring(1);

		out.println("    public int get_" + name + "() {");
		// The generated accessors use the dword helpers, getDWordPropertyValue and
		// setDWordProperty.
		out.println("        return getDWordPropertyValue(\"" + name + "\");");
		out.println("    }");
		out.println();
		out.println("    public void set_" + name + "(int " + methodScope
				+ ") {");
		out.println("        setDWordProperty(\"" + name + "\", " + methodScope
				+ ");");
		out.println("    }");
	}
	
	/**
	 * For example, {10, 20, 30} with index 1 copies {10} and then {30} to give {10, 30}. An index
	 * at or past the length only logs and leaves values unchanged. A negative index throws from
	 * System.arraycopy.
	 */
	public void removeItem(int index) {
		if (index < values.length) {
			int[] new_values = new int[values.length - 1];
			System.arraycopy(values, 0, new_values, 0, index);
			System.arraycopy(values, index + 1, new_values, index, values.length - index - 1);
			values = new_values;
		} else {
			log.error("Attempt to remove value " + index + " when there are " + values.length + " values");
		}
	}


}
