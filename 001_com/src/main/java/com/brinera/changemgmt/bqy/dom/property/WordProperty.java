/*
 * Holds a named property's values as an int array. Every single-value accessor reads or writes
 * slot 0. The float accessors reinterpret that slot's bits through Float.floatToIntBits and
 * Float.intBitsToFloat. Adding or removing a value replaces the array rather than resizing it. The
 * string renderers give a bare number for one value and a bracketed comma list otherwise, and
 * cloneProperty copies the array so the clone and the original do not share storage.
 */
package com.brinera.changemgmt.bqy.dom.property;

import com.prilenor.one.mgmt.logging.Log;

import java.io.PrintStream;
import java.io.Serializable;
import java.util.Locale;

/**
 * Property holding one or more integer word values. Float values are stored as their raw int bits.
 */
public class WordProperty extends BaseProperty implements Serializable {

    private static final Log log = Log.getLog(WordProperty.class);

    /**
     * Backing array for all values. The single-value accessors index slot 0 directly, so on an
     * empty array they throw ArrayIndexOutOfBoundsException.
     */
    private int[] values;

    public WordProperty(String name, int[] values) {
        super(name);
        this.values = values;
    }

    @Override
    public int getValueCount() {
        return values.length;
    }

    public int getValue() {
        return values[0];
    }

    @Override
    public int getWordValue() {
        return values[0];
    }

    @Override
    public void setWordValue(int value) {
        values[0] = value;
    }

    @Override
    public String getImplementedValueMethod() {
        return "WordValue()";
    }

    public int[] getValues() {
        return values;
    }

    @Override
    public int getType() {
        // Fixed type code reported for every instance of this class.
        return 2;
    }

    public void setValue(int value) {
        values[0] = value;
    }

    public void setFloatValue(float value) {
        // Stores the raw bit pattern, so getFloatValue returns exactly the same float. getIntValue
        // then returns the bits rather than a rounded number: for example, 1.0f reads back as
        // 1065353216.
        values[0] = Float.floatToIntBits(value);
    }

    public float getFloatValue() {
        return Float.intBitsToFloat(values[0]);
    }

    public int getIntValue() {
        return values[0];
    }

    public void setIntValue(double value) {
        // The cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2. A double outside the
        // int range clamps to Integer.MAX_VALUE or Integer.MIN_VALUE.
        values[0] = (int) value;
    }

    public void setIntValue(int value) {
        values[0] = value;
    }

    /**
     * Copies every value into an array one element longer and appends at the end, so each call
     * costs O(n). For example, [5, 7] plus 9 becomes [5, 7, 9]. An array obtained earlier from
     * getValues still refers to the old array.
     */
    public void addValue(int value) {

        // Allocate a new array;
        int[] newValues = new int[values.length + 1];
        System.arraycopy(values, 0, newValues, 0, values.length);
        newValues[values.length] = value;
        values = newValues;
    }

    @Override
    public String getToStringValue() {
        // A single value prints without brackets, as "42". Two values [1, 2] print as "[1, 2]".
        if (values.length == 1)
            return Integer.toString(values[0]);

        String[] vals = getValuesAsString();
        StringBuffer sb = new StringBuffer("[");
        for (int i = 0; i < vals.length; i++) {
            String val = vals[i];
            if (i > 0)
                sb.append(", ");
            sb.append(val);
        }
        sb.append("]");
        return sb.toString();
    }

    @Override
    public String[] getValuesAsString() {
        String[] stringValues = new String[values.length];
        for (int i = 0; i < stringValues.length; i++) {
            int value = values[i];
            stringValues[i] = Integer.toString(value);
        }
        return stringValues;
    }

    @Override
    public Object getValuesAsObject() {
        Object valuesObj;
        // Both branches build an Integer[] of the same length, so callers always receive an array,
        // even for one value.
        if (values.length == 1) {
            valuesObj = new Integer[]{new Integer(values[0])};
        } else {
            Integer[] array = new Integer[values.length];
            for (int i = 0; i < values.length; i++) {
                array[i] = new Integer(values[i]);
            }
            valuesObj = array;
        }
        return valuesObj;
    }

    public Object getValuesAsInt() {
        Object valuesObj;
        if (values.length == 1) {
            valuesObj = new Integer[]{new Integer(values[0])};
        } else {
            Integer[] array = new Integer[values.length];
            for (int i = 0; i < values.length; i++) {
                array[i] = new Integer(values[i]);
            }
            valuesObj = array;
        }
        return valuesObj;
    }

    public Object getValuesAsFloat() {
        Object valuesObj;
        if (values.length == 1) {
            // Each int is reinterpreted as float bits, not converted numerically. A value stored
            // with setIntValue(1) therefore comes back as a tiny denormal float, not 1.0.
            valuesObj = new Float[]{new Float(Float.intBitsToFloat(values[0]))};
        } else {
            Float[] array = new Float[values.length];
            for (int i = 0; i < values.length; i++) {
                int value = values[i];
                array[i] = new Float(Float.intBitsToFloat(value));
            }
            valuesObj = array;
        }
        return valuesObj;
    }

    @Override
    public String toString() {
        StringBuffer values_sb = new StringBuffer();
        for (int i = 0; i < values.length; i++) {
            if (i > 0)
                values_sb.append(", ");
            values_sb.append(values[i]);
        }
        // Always brackets the list, even for one value. For example, a property named Width
        // holding [3, 4] gives "WordProperty:Width: [3, 4]".
        return "WordProperty:" + getName() + ": [" + values_sb.toString() + "]";
    }

    @Override
    public Object cloneProperty() {
        // Cloning an int[] produces an independent copy, so changing the clone's values leaves
        // this property unchanged.
        int[] valuesClone = values.clone();
        return new WordProperty(getName(), valuesClone);
    }

    public void removeItem(int itemNo) {
        // Copies the elements before itemNo and the elements after it into an array one shorter.
        // For example, removing index 1 from [4, 5, 6] copies [4] and then [6], giving [4, 6]. An
        // index at or past the length is only logged and the values stay as they are.
        if (itemNo < values.length) {
            int[] newValues = new int[values.length - 1];
            System.arraycopy(values, 0, newValues, 0, itemNo);
            System.arraycopy(values, itemNo + 1, newValues, itemNo, values.length - itemNo - 1);
            values = newValues;
            return;
        }
        log.error("Attempt to remove value " + itemNo + " when there are " + values.length + " values");
    }

    /**
     * Writes Java source for a getter and a setter of this property to the given stream.
     */
    @Override
    public void dumpJavaCodeForGetterAndSetter(PrintStream ps) {
        String propertyName = this.getName();
        // Lowercases just the first character, using the English locale so that locale-specific
        // case rules do not apply; "PageCount" becomes "pageCount". An empty name makes substring
        // throw.
        String variableName = propertyName.substring(0, 1).toLowerCase(Locale.ENGLISH) + propertyName.substring(1);
        // The emitted getter and setter pass the property name as a string literal to
        // getWordPropertyValue and setWordProperty, and use int for both the return type and the
        // parameter.
        ps.println("    public int get_" + propertyName + "() {");
        ps.println("        return getWordPropertyValue(\"" + propertyName + "\");");
        ps.println("    }");
        ps.println();
        ps.println("    public void set_" + propertyName + "(int " + variableName + ") {");
        ps.println("        setWordProperty(\"" + propertyName + "\", " + variableName + ");");
        ps.println("    }");
    }

}
