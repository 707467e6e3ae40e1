package com.brinera.changemgmt.transformer.service.db.view;

/**
 * The PerActionParametersView class
 * 
 */
public class PerActionParametersView {
    /**
     * Constructor
     * 
     * @param actionId action id
     * @param name name
     * @param type type
     * @param index index
     * @param value value
     */
    public PerActionParametersView(long actionId, String name, int type,
        int index, String value) {
        // Stored as given. type comes before index in the parameter list and both are int, so
        // swapping them still compiles.
        this.actionId = actionId;
        this.name = name;
        this.type = type;
        this.index = index;
        this.value = value;
    }

    /**
     * The string format for the contents of this class.
     * 
     * @return string format
     */
    public String toString() {
        return "PerActionParametersView(" + actionId + "|" + name + "|" + type
        + "|" + index + "|" + value + ")";
    }

    /** action id */
    public long actionId;

    /** index */
    public int index;

    /** parameter type */
    public int type;

    /** name */
    public String name;

    /** value */
    public String value;
}
