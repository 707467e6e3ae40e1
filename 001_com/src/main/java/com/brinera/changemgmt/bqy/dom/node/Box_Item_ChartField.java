/*
 * Exposes the properties of a chart shape as get_/set_ accessors, each reading or writing one
 * named property through the inherited helpers. Byte flags such as Active and IsExternal are
 * returned as raw ints. EScript and EType are arrays edited by index or appended to; EScriptCount
 * is held separately and is not updated by the add_ methods. DocCompName can be read through both
 * get_DocCompName and getDocCompName, while text comes from the inherited Box_Item.get_Text, which
 * reads a child Cell_Value.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;
import com.brinera.changemgmt.bqy.dom.property.DWordProperty;
import com.brinera.changemgmt.bqy.dom.property.StringProperty;

public class Box_Item_ChartField extends Box_Item
{
    public Box_Item_ChartField(String name, BaseNode[] bqyNodes, BaseProperty[] bqyProperties)
    {
        super(name, bqyNodes, bqyProperties);
    }

    /**
     * Overrides the factory so that copies stay Box_Item_ChartField.
     */
    public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties)
    {
        return new Box_Item_ChartField(name, nodes, properties);
    }

    /**
     * Keyed by ScriptName, the same property that get_ScriptName returns.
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

    public String get_DocCompName()
    {
        return getStringPropertyValue("DocCompName");
    }

    public void set_DocCompName(String val)
    {
        setStringProperty("DocCompName", val);
    }

    /**
     * Reads one slot of the EScript array. An index outside its bounds throws
     * ArrayIndexOutOfBoundsException.
     */
    public String get_EScript(int idx)
    {
        StringProperty eScript = getStringProperty("EScript");
        return eScript.getValues()[idx];
    }

    /**
     * Overwrites an existing slot only; add_EScript is the way to grow the list.
     */
    public void set_EScript(int idx, String val)
    {
        StringProperty eScript = getStringProperty("EScript");
        eScript.getValues()[idx] = val;
    }

    /**
     * Appends a script but leaves EScriptCount as it was, so callers set that count themselves.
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
     * Indexed like EScript, over the DWord values of EType, with the same bounds rule.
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

    public void add_EType(int val)
    {
        DWordProperty eType = getDWordProperty("EType");
        eType.addValue(val);
    }

    /**
     * IsExternal is a byte flag returned exactly as stored, so a nonzero value other than 1 passes
     * through unchanged.
     */
    public int get_IsExternal()
    {
        return getBytePropertyValue("IsExternal");
    }

    public void set_IsExternal(int val)
    {
        setByteProperty("IsExternal", val);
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

    public int get_TabOrder()
    {
        return getBytePropertyValue("TabOrder");
    }

    public void set_TabOrder(int val)
    {
        setByteProperty("TabOrder", val);
    }

    /**
     * Reads the same DocCompName property as get_DocCompName, under the getter name without the
     * underscore.
     */
    public String getDocCompName()
    {
        return getStringPropertyValue("DocCompName");
    }
}
