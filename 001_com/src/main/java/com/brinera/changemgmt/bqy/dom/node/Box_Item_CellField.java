/*
 * Exposes the properties of a cell shape as get_/set_ accessors, each reading or writing one named
 * property through the inherited helpers. Names, format and descriptions are strings; geometry,
 * font, pen, fill and style values are DWords; flags and tab order are bytes returned as raw ints.
 * EScript and EType are arrays edited by slot or appended to, and EScriptCount is kept as a
 * separate property. Text is not a property here: set_Text writes the StrVal of the first child
 * Cell_Value, and the inherited Box_Item.get_Text reads it back, giving an empty string when there
 * is no such child.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;
import com.brinera.changemgmt.bqy.dom.property.DWordProperty;
import com.brinera.changemgmt.bqy.dom.property.StringProperty;

public class Box_Item_CellField extends Box_Item
{
    public Box_Item_CellField(String name, BaseNode[] bqyNodes, BaseProperty[] bqyProperties)
    {
        super(name, bqyNodes, bqyProperties);
    }

    /**
     * Overrides the factory so that copies stay Box_Item_CellField.
     */
    public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties)
    {
        return new Box_Item_CellField(name, nodes, properties);
    }

    /**
     * Keyed by ScriptName, like the base class.
     */
    public String _keyForAssociativeArray()
    {
        return getStringPropertyValue("ScriptName");
    }

    public String get_AccessbltyDesc()
    {
        return getStringPropertyValue("AccessbltyDesc");
    }

    public void set_AccessbltyDesc(String val)
    {
        setStringProperty("AccessbltyDesc", val);
    }

    /**
     * The byte flag is returned as a raw int, with no mapping to boolean.
     */
    public int get_AccessbltyIsAutoText()
    {
        return getBytePropertyValue("AccessbltyIsAutoText");
    }

    public void set_AccessbltyIsAutoText(int val)
    {
        setByteProperty("AccessbltyIsAutoText", val);
    }

    /**
     * Returns the raw byte under Active, whereas the inherited isActive reports true only for the
     * value 1.
     */
    public int get_Active()
    {
        return getBytePropertyValue("Active");
    }

    public void set_Active(int val)
    {
        setByteProperty("Active", val);
    }

    /**
     * Reads one slot of the EScript array. idx must be within its bounds, or Java throws
     * ArrayIndexOutOfBoundsException.
     */
    public String get_EScript(int idx)
    {
        StringProperty eScript = getStringProperty("EScript");
        return eScript.getValues()[idx];
    }

    /**
     * Replaces an existing slot; it cannot grow the array.
     */
    public void set_EScript(int idx, String val)
    {
        StringProperty eScript = getStringProperty("EScript");
        eScript.getValues()[idx] = val;
    }

    /**
     * Appends a script without touching EScriptCount, which callers update through
     * set_EScriptCount.
     */
    public void add_EScript(String val)
    {
        StringProperty eScript = getStringProperty("EScript");
        eScript.addValue(val);
    }

    public int get_EScriptCount()
    {
        return getDWordPropertyValue("EScriptCount");
    }

    public void set_EScriptCount(int val)
    {
        setDWordProperty("EScriptCount", val);
    }

    public int get_EScriptEncrypt()
    {
        return getDWordPropertyValue("EScriptEncrypt");
    }

    public void set_EScriptEncrypt(int val)
    {
        setDWordProperty("EScriptEncrypt", val);
    }

    /**
     * Follows the same slot rules as EScript, over the DWord values of EType.
     */
    public int get_EType(int idx)
    {
        DWordProperty eType = getDWordProperty("EType");
        return eType.getValues()[idx];
    }

    public void set_EType(int idx, int val)
    {
        DWordProperty eType = getDWordProperty("EType");
        eType.getValues()[idx] = val;
    }

    /**
     * Appends to EType. Nothing here ties its length to EScript or to EScriptCount.
     */
    public void add_EType(int val)
    {
        DWordProperty eType = getDWordProperty("EType");
        eType.addValue(val);
    }

    public int get_FillStyleType()
    {
        return getDWordPropertyValue("FillStyleType");
    }

    public void set_FillStyleType(int val)
    {
        setDWordProperty("FillStyleType", val);
    }

    public String get_FontFontName()
    {
        return getStringPropertyValue("FontFontName");
    }

    public void set_FontFontName(String val)
    {
        setStringProperty("FontFontName", val);
    }

    public int get_FontFontPointsPX()
    {
        return getDWordPropertyValue("FontFontPointsPX");
    }

    public void set_FontFontPointsPX(int val)
    {
        setDWordProperty("FontFontPointsPX", val);
    }

    public int get_FontFontPointsPY()
    {
        return getDWordPropertyValue("FontFontPointsPY");
    }

    public void set_FontFontPointsPY(int val)
    {
        setDWordProperty("FontFontPointsPY", val);
    }

    public int get_FontFontStyle()
    {
        return getDWordPropertyValue("FontFontStyle");
    }

    public void set_FontFontStyle(int val)
    {
        setDWordProperty("FontFontStyle", val);
    }

    public String get_Format()
    {
        return getStringPropertyValue("Format");
    }

    public void set_Format(String val)
    {
        setStringProperty("Format", val);
    }

    public int get_JustFlag()
    {
        return getDWordPropertyValue("JustFlag");
    }

    public void set_JustFlag(int val)
    {
        setDWordProperty("JustFlag", val);
    }

    public int get_LineStyleType()
    {
        return getDWordPropertyValue("LineStyleType");
    }

    public void set_LineStyleType(int val)
    {
        setDWordProperty("LineStyleType", val);
    }

    public int get_OriginPX()
    {
        return getDWordPropertyValue("OriginPX");
    }

    public void set_OriginPX(int val)
    {
        setDWordProperty("OriginPX", val);
    }

    public int get_OriginPY()
    {
        return getDWordPropertyValue("OriginPY");
    }

    public void set_OriginPY(int val)
    {
        setDWordProperty("OriginPY", val);
    }

    public int get_Pattern()
    {
        return getDWordPropertyValue("Pattern");
    }

    public void set_Pattern(int val)
    {
        setDWordProperty("Pattern", val);
    }

    public int get_PenSize()
    {
        return getDWordPropertyValue("PenSize");
    }

    public void set_PenSize(int val)
    {
        setDWordProperty("PenSize", val);
    }

    public int get_PenStyle()
    {
        return getDWordPropertyValue("PenStyle");
    }

    public void set_PenStyle(int val)
    {
        setDWordProperty("PenStyle", val);
    }

    public int get_PicBlobType()
    {
        return getDWordPropertyValue("PicBlobType");
    }

    public void set_PicBlobType(int val)
    {
        setDWordProperty("PicBlobType", val);
    }

    public String get_RuntimeClassName()
    {
        return getStringPropertyValue("RuntimeClassName");
    }

    public void set_RuntimeClassName(String val)
    {
        setStringProperty("RuntimeClassName", val);
    }

    public String get_ScriptName()
    {
        return getStringPropertyValue("ScriptName");
    }

    public void set_ScriptName(String val)
    {
        setStringProperty("ScriptName", val);
    }

    public int get_SizePX()
    {
        return getDWordPropertyValue("SizePX");
    }

    public void set_SizePX(int val)
    {
        setDWordProperty("SizePX", val);
    }

    public int get_SizePY()
    {
        return getDWordPropertyValue("SizePY");
    }

    public void set_SizePY(int val)
    {
        setDWordProperty("SizePY", val);
    }

    public int get_SpringOffsetPX()
    {
        return getDWordPropertyValue("SpringOffsetPX");
    }

    public void set_SpringOffsetPX(int val)
    {
        setDWordProperty("SpringOffsetPX", val);
    }

    public int get_SpringOffsetPY()
    {
        return getDWordPropertyValue("SpringOffsetPY");
    }

    public void set_SpringOffsetPY(int val)
    {
        setDWordProperty("SpringOffsetPY", val);
    }

    public String get_SpringTo()
    {
        return getStringPropertyValue("SpringTo");
    }

    public void set_SpringTo(String val)
    {
        setStringProperty("SpringTo", val);
    }

    /**
     * Stored as a byte, unlike the DWord geometry and style values around it.
     */
    public int get_TabOrder()
    {
        return getBytePropertyValue("TabOrder");
    }

    public void set_TabOrder(int val)
    {
        setByteProperty("TabOrder", val);
    }

    public int get_TextStyle()
    {
        return getDWordPropertyValue("TextStyle");
    }

    public void set_TextStyle(int val)
    {
        setDWordProperty("TextStyle", val);
    }

    public int get_ThreshCount()
    {
        return getDWordPropertyValue("ThreshCount");
    }

    public void set_ThreshCount(int val)
    {
        setDWordProperty("ThreshCount", val);
    }

	/**
	 * Writes newText into the StrVal of the first child Cell_Value, the same node that the
	 * inherited get_Text reads. With no Cell_Value child, nothing is written and nothing is
	 * logged, whereas get_Text logs the same miss.
	 */
	public void set_Text(String newText) throws DomException
    {
		if (BqyNode.dynamicDebug)
		{
		}

        Cell_Value cellValue = findNode_Cell_Value();
        if (cellValue != null)
        {
            cellValue.set_StrVal(newText);
        }
    }
}
