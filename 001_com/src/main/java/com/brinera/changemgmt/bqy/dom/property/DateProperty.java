/*
 * Holds 64-bit values in a long array and reports type code PT_LONG. Its toString also labels it
 * "LongProperty". Single-value accessors use index 0, and values can be rendered as decimal, as
 * 16-digit hex, or reinterpreted as IEEE doubles. addValue and removeItem rebuild the array one
 * element longer or shorter, and generated accessors use the long helpers.
 */
package com.brinera.changemgmt.bqy.dom.property;

import com.prilenor.one.mgmt.logging.Log;

import java.io.PrintStream;
import java.io.Serializable;
import java.util.Locale;

public class DateProperty extends BaseProperty implements Serializable {

	/**
	 * Used only by removeItem when an index is past the end.
	 */
	private static final Log log = Log.getLog(DateProperty.class);
	
	/**
	 * Starts empty, so the index-0 accessors throw ArrayIndexOutOfBoundsException until a value is
	 * present.
	 */
	private long[] values = new long[0];

	public DateProperty() {
	}

	/**
	 * Stores the caller's array itself, not a copy.
	 */
	public DateProperty(String name, long[] values) {
		super(name);
		this.values = values;
	}

	public int getValueCount() {
		return values.length;
	}

	public long getValue() {
		return values[0];
	}

	public long getLongValue() {
		return values[0];
	}

	public void setLongValue(long value) {
		values[0] = value;
	}

	public String getImplementedValueMethod() {
		return "LongValue()";
	}

	public long[] getValues() {
		return values;
	}

	public int getType() {
		return BaseProperty.PT_LONG;
	}

	public void setValue(long value) {
		values[0] = value;
	}

	/**
	 * This overload truncates toward zero, for example 3.9 is stored as 3. An int or long argument
	 * resolves to setLongValue(long) instead.
	 */
	public void setLongValue(double d) {
		values[0] = (long) d;
	}

	/**
	 * Parses decimal text; invalid text throws NumberFormatException before values is replaced.
	 */
	public void addValue(String value) {
		long[] new_values = new long[values.length + 1];
		System.arraycopy(values, 0, new_values, 0, values.length);
		new_values[values.length] = Long.parseLong(value);
		values = new_values;
	}

	/**
	 * Reinterprets each long's bits rather than converting numerically, for example a stored
	 * 4607182418800017408 comes back as 1.0.
	 */
	public double[] getDoubleValues() {
		double[] doubles = new double[values.length];
		for (int i = 0; i < values.length; i++) {
			doubles[i] = Double.longBitsToDouble(values[i]);
		}
		return doubles;
	}

	public String getToStringValue() {
		if (values.length == 1) {
			// Only the single-value result is interned; the bracketed form for several values is a
			// new string.
			return Long.toString(values[0]).intern();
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

	/**
	 * One value gives 16 uppercase digits, for example 255 becomes "00000000000000FF". Several
	 * values take the bracketed path, whose digits come from getValuesAsHexString without
	 * uppercasing, for example "[00000000000000ff, 0000000000000010]".
	 */
	public String getHexStringValue() {
		if (values.length == 1) {
			// It must be left zero padded with leading zeroes to always have a length of 16 
			String s = Long.toHexString(values[0]);
			// Negative values already have 16 hex digits from toHexString, so padding only affects
			// non-negative ones.
			while (s.length() < 16) {
				s = "0" + s;
			}
			return s.toUpperCase().intern();
		}
		String[] vs = getValuesAsHexString();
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
			ret[i] = Long.toString(values[i]).intern();
		}
		return ret;
	}

	/**
	 * Same zero padding as the single-value path, but the letters stay lowercase as toHexString
	 * returns them.
	 */
	public String[] getValuesAsHexString() {
		String ret[] = new String[values.length];
		for (int i = 0; i < ret.length; i++) {
			// It must be left zero padded with leading zeroes to always have a length of 16 
			String s = Long.toHexString(values[i]);
			while (s.length() < 16) {
				s = "0" + s;
			}
			ret[i] = s;
		}
		return ret;
	}

	public Object getValuesAsObject() {
		if (values.length == 1) {
			// Returns a Long[] even for a single value.
			return new Long[] { new Long(values[0]) };
		}
		Long[] vs = new Long[values.length];
		for (int i = 0; i < values.length; i++) {
			vs[i] = new Long(values[i]);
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
		return "LongProperty:" + getName() + ": [" + valueString.toString()
				+ "]";
	}

	public Object cloneProperty() {
		// Copying the array keeps the clone independent of this property.
		long[] values_copy = values.clone();
		return new DateProperty(getName(), values_copy);
	}

	public void dumpJavaCodeForGetterAndSetter(PrintStream out) {

		String name = getName();
		// The parameter name is the property name with its first letter lowercased; an empty name
		// throws StringIndexOutOfBoundsException.
		String methodScope = name.substring(0, 1).toLowerCase(Locale.ENGLISH);
		methodScope += name.substring(1);

		out.println("    public long get_" + name + "() {");
		out.println("        return getLongPropertyValue(\"" + name + "\");");
		out.println("    }");
		out.println();
		out.println("    public void set_" + name + "(long " + methodScope
				+ ") {");
		out.println("        setLongProperty(\"" + name + "\", " + methodScope
				+ ");");
		out.println("    }");
	}

	/**
	 * Same removal as DWordProperty: {5, 6, 7} with index 0 becomes {6, 7}. An index at or past
	 * the length only logs, and a negative index throws from System.arraycopy.
	 */
	public void removeItem(int index) {
		if (index < values.length) {
			long[] new_values = new long[values.length - 1];
			System.arraycopy(values, 0, new_values, 0, index);
			System.arraycopy(values, index + 1, new_values, index, values.length - index - 1);
			values = new_values;
		} else {
			log.error("Attempt to remove value " + index + " when there are "
					+ values.length + " values");
		}
	}

}
