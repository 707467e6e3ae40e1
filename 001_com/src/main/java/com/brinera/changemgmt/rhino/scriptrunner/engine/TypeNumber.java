/*
 * Holds a fixed table that links a runtime class name, a script constant name and a numeric type
 * code, each in either the section or the shape context. A static block indexes the table into
 * four maps: by runtime class, by constant name, and by type code kept separately for sections and
 * shapes. The static finders read those maps and return null on a miss. addConstants publishes
 * every constant name with its type code into a script scope.
 */
package com.brinera.changemgmt.rhino.scriptrunner.engine;

import com.prilenor.one.mgmt.logging.Log;

import java.util.HashMap;

import org.mozilla.javascript.Scriptable;

public class TypeNumber {

    private static final Log log = Log.getLog(TypeNumber.class);

    private static final int SECTION = 1; // Context
    private static final int SHAPE = 2; // Context

    /**
     * Several rows repeat a key, and in each map the later row overwrites the earlier one. For
     * example, "ChartComp2" is indexed first to bqChart and then to bqScatterChart, so
     * forRuntimeClass("ChartComp2") returns the type 11 row. Section type 3 is used by both
     * TableComp and ImportComp, so forSectionType(3) returns ImportComp.
     */
    private static TypeNumber[] TYPE_NUMBERS = {
        new TypeNumber(SECTION, "ChartComp", "bqChart", 6),
        new TypeNumber(SECTION, "ChartComp2", "bqChart", 6),
        new TypeNumber(SECTION, "BoxComp", "bqDashboard", 8),
        new TypeNumber(SECTION, "DataModelComp", "bqDataModel", 1),
        new TypeNumber(SECTION, "MDDQryComp", "bqOLAPQuery", 10),
        new TypeNumber(SECTION, "PivotComp", "bqPivot", 5),
        new TypeNumber(SECTION, "QryComp", "bqQuery", 2),
        new TypeNumber(SECTION, "ReportComp", "bqReport", 9),
        new TypeNumber(SECTION, "TableComp", "bqResults", 3),
        new TypeNumber(SECTION, "ImportComp", "bqImport", 3),
        new TypeNumber(SECTION, "TableViewComp", "bqTable", 4),

        // Add in direct type names
        new TypeNumber(SECTION, "BoxComp", "bqDashboard", 8),
        new TypeNumber(SECTION, "ReportComp", "bqReport", 9),
        new TypeNumber(SECTION, "MDDQryComp", "bqOLAPQuery", 10),
        new TypeNumber(SECTION, "ChartComp2", "bqScatterChart", 11),

        new TypeNumber(SHAPE, "LineField", "bqLine", 1),
        new TypeNumber(SHAPE, "RectField", "bqRectangle", 2),
        new TypeNumber(SHAPE, "RoundRectField", "bqRoundRectangle", 3),
        new TypeNumber(SHAPE, "OvalField", "bqOval", 4),
        new TypeNumber(SHAPE, "CellField", "bqTextLabel", 5),
        new TypeNumber(SHAPE, "PictField", "bqPicture", 6),
        new TypeNumber(SHAPE, "InplaceDocCompField", "bqEmbeddedSection", 7),
        new TypeNumber(SHAPE, "HorzLineField", "bqHorizontalLine", 8),
        new TypeNumber(SHAPE, "VertLineField", "bqVerticalLine", 9),
        new TypeNumber(SHAPE, "ComboField", "bqDropDown", 10),
        new TypeNumber(SHAPE, "ListField", "bqListBox", 11),
        new TypeNumber(SHAPE, "TextBoxField", "bqTextBox", 12),
        new TypeNumber(SHAPE, "RadioField", "bqRadioButton", 13),
        new TypeNumber(SHAPE, "CheckboxField", "bqCheckBox", 14),
        new TypeNumber(SHAPE, "ButtonField", "bqButton", 15),
        new TypeNumber(SHAPE, "WebBrowserField", "bqEmbeddedBrowser", 16),
        new TypeNumber(SHAPE, "HyperLinkField", "bqHyperLink", 17)
    };

    /**
     * These maps are declared after TYPE_NUMBERS and before the static block, so the table and the
     * empty maps both exist when the block fills them.
     */
    private static HashMap byRuntimeClass = new HashMap();
    private static HashMap bySectionTypeNumber = new HashMap();
    private static HashMap byShapeTypeNumber = new HashMap();
    private static HashMap byConstantName = new HashMap();

    static {

        for (int i = 0; i < TypeNumber.TYPE_NUMBERS.length; ++i) {

            TypeNumber tn = TypeNumber.TYPE_NUMBERS[i];

            int context = tn.context;
            String runtimeClassName = tn.runtimeClassName;
            String constantName = tn.constantName;
            int type = tn.type;

            // RuntimeClassName to Type Number
            TypeNumber.byRuntimeClass.put(runtimeClassName, tn);

            TypeNumber.byConstantName.put(constantName, tn);

            // Only SECTION and SHAPE rows get a type-code index; a row with any other context
            // could be found only by runtime class or constant name.
            if (context == TypeNumber.SECTION) {
                TypeNumber.bySectionTypeNumber.put(new Integer(type), tn);
            }

            else if (context == TypeNumber.SHAPE) {
                TypeNumber.byShapeTypeNumber.put(new Integer(type), tn);
            }
        }
    }

    private final int context;

    /**
     * Returns the runtimeClassName.
     * @return String
     */
    public String getRuntimeClassName() {
        return runtimeClassName;
    }
    private final String runtimeClassName;

    private final String constantName;

    public String getConstantName() {
        return this.constantName;
    }
    /**
     * Returns the type.
     * @return int
     */
    public int getType() {
        return type;
    }
    private final int type;

    public TypeNumber(int context, String runtimeClassName, String constantName, int type) {
        this.context = context;
        // Both names are interned, so a null name throws NullPointerException when the row is
        // built.
        this.runtimeClassName = runtimeClassName.intern();
        this.constantName = constantName.intern();
        this.type = type;
    }

    public static TypeNumber forRuntimeClass(String runtimeClassName) {
      TypeNumber tn = null;

        // This is the only finder that logs a warning for an unknown key; the other finders return
        // null silently.
        if (TypeNumber.byRuntimeClass.containsKey(runtimeClassName)) {
            tn = (TypeNumber)TypeNumber.byRuntimeClass.get(runtimeClassName);
        }
        else {
          log.warn("Unknown RuntimeClassName '" + runtimeClassName + "'");
        }
        return tn;
    }

    public static TypeNumber forConstant(String constantName) {
        TypeNumber tn = (TypeNumber)TypeNumber.byConstantName.get(constantName);
        return tn;
    }

    /**
     * Sections and shapes reuse the same numbers, such as 6 for bqChart and for bqPicture, which
     * is why each context has its own map and finder.
     */
    public static TypeNumber forSectionType(int sectionType) {
        TypeNumber tn = (TypeNumber)TypeNumber.bySectionTypeNumber.get(new Integer(sectionType));
        return tn;
    }

    public static TypeNumber forShapeType(int shapeType) {
        TypeNumber tn = (TypeNumber)TypeNumber.byShapeTypeNumber.get(new Integer(shapeType));
        return tn;
    }

    /**
     * This loop walks the array, not the maps, so duplicate rows are put twice and the later put
     * wins. Each constant becomes a scope property holding its Integer code, so a script that
     * reads bqReport gets 9.
     */
    public static void addConstants(Scriptable scriptable) {

        for (int i = 0; i < TypeNumber.TYPE_NUMBERS.length; ++i) {

            TypeNumber tn = TypeNumber.TYPE_NUMBERS[i];
            Integer t = new Integer(tn.getType());
            scriptable.put(tn.getConstantName(), scriptable, t);
        }

    }
}
