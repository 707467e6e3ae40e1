/*
 * Gives a typed view over a generic node with display settings: dword-kind BorderStyle, FontSize,
 * FontStyle and TextAlign, plus string-kind FontName and Format. Each getter reads by literal key
 * through an inherited BqyNode helper, and its setter writes under the same key, so the pair stays
 * linked only while the two strings match. No state is kept in this class.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class OLAPVisualData_DimGrid extends BqyNode {

    public OLAPVisualData_DimGrid(final String name,final BaseNode[] nodes,final BaseProperty[] properties){
        super(name,nodes,properties);
    }

    /**
     * Returns a new OLAPVisualData_DimGrid from the given parts, so the node keeps these typed
     * accessors.
     */
    public BqyNode newInstance(final String name,final BaseNode[] nodes,final BaseProperty[] properties){
        return new OLAPVisualData_DimGrid(name,nodes,properties);
    }

    public int get_BorderStyle(){
        return getDWordPropertyValue("BorderStyle");
    }

    public void set_BorderStyle(final int i_Value){
        setDWordProperty("BorderStyle",i_Value);
    }

    /**
     * String-kind, unlike the dword-kind FontSize and FontStyle below; switching helpers would
     * read a different property kind under the same key.
     */
    public String get_FontName(){
        return getStringPropertyValue("FontName");
    }

    public void set_FontName(final String i_Value){
        setStringProperty("FontName",i_Value);
    }

    public int get_FontSize(){
        return getDWordPropertyValue("FontSize");
    }

    public void set_FontSize(final int i_Value){
        setDWordProperty("FontSize",i_Value);
    }

    public int get_FontStyle(){
        return getDWordPropertyValue("FontStyle");
    }

    public void set_FontStyle(final int i_Value){
        setDWordProperty("FontStyle",i_Value);
    }

    /**
     * Format is the second string key here; its value is passed through unchanged to the inherited
     * string helper.
     */
    public String get_Format(){
        return getStringPropertyValue("Format");
    }

    public void set_Format(final String i_Value){
        setStringProperty("Format",i_Value);
    }

    /**
     * The last dword-kind accessor, read and written by the same key as its setter.
     */
    public int get_TextAlign(){
        return getDWordPropertyValue("TextAlign");
    }

    public void set_TextAlign(final int i_Value){
        setDWordProperty("TextAlign",i_Value);
    }

}
