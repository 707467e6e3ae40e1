/*
 * Plain data struct of two strings and nine boolean flags, which
 * IQueryVariableLimitPreferencesHelper marshals field by field in declaration order.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IQueryVariableLimitPreferences
        implements org.omg.CORBA.portable.IDLEntity {
    /**
     * The strings default to null and every flag defaults to false, so a struct from the
     * no-argument constructor has only its strings unset.
     */
    public String Title = null;
    public String Prompt = null;
    public boolean CustomValues = false;
    public boolean ShowValues = false;
    public boolean CustomSQL = false;
    public boolean IgnoreButton = false;
    public boolean AdvancedButton = false;
    public boolean NameEditor = false;
    public boolean NullsCheckbox = false;
    public boolean Operator = false;
    public boolean TypeInBox = false;

    public IQueryVariableLimitPreferences() {
    }

    /**
     * Arguments map one to one onto fields in the marshalled order; reordering parameters here
     * changes which value lands in which field but not the wire layout, which the helper fixes.
     */
    public IQueryVariableLimitPreferences(String Title,
                                          String Prompt,
                                          boolean CustomValues,
                                          boolean ShowValues,
                                          boolean CustomSQL,
                                          boolean IgnoreButton,
                                          boolean AdvancedButton,
                                          boolean NameEditor,
                                          boolean NullsCheckbox,
                                          boolean Operator,
                                          boolean TypeInBox) {
        this.Title = Title;
        this.Prompt = Prompt;
        this.CustomValues = CustomValues;
        this.ShowValues = ShowValues;
        this.CustomSQL = CustomSQL;
        this.IgnoreButton = IgnoreButton;
        this.AdvancedButton = AdvancedButton;
        this.NameEditor = NameEditor;
        this.NullsCheckbox = NullsCheckbox;
        this.Operator = Operator;
        this.TypeInBox = TypeInBox;
    }
}
