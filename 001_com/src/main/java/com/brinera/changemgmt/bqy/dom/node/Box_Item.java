/*
 * Wraps one shape node of the document tree and exposes its stored properties as typed getters and
 * setters that read and write by property name through the BqyNode helpers. Flags are kept as
 * bytes, positions and sizes as DWord values, and names as strings. Text is read from the first
 * child Cell_Value node. A list of string items lives in a StrArr.Values subsection holding a V
 * string array and a Count DWord. The add, item, remove, removeAll and get_Count methods each
 * locate that subsection by pattern, and the methods that change the list keep V and Count in
 * step.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;
import com.brinera.changemgmt.bqy.dom.property.DWordProperty;
import com.brinera.changemgmt.bqy.dom.property.StringProperty;
import com.brinera.changemgmt.rhino.scriptrunner.engine.TypeNumber;

public class Box_Item extends BqyNode
{
    /**
     * The constructor arguments are kept here so that get_Placement can build a BqyPlacement over
     * the same name, children and properties.
     */
    private String        name;
    private BaseNode[]     bqyNodes;
    private BaseProperty[] bqyProperties;

    public Box_Item(String name, BaseNode[] bqyNodes, BaseProperty[] bqyProperties)
    {
        super(name, bqyNodes, bqyProperties);
        this.name = name;
        this.bqyNodes = bqyNodes;
        this.bqyProperties = bqyProperties;
    }

    /**
     * Returns a new Box_Item built from the given parts. The subclasses override it so that the
     * result keeps their concrete type.
     */
    public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties)
    {
        return new Box_Item(name, nodes, properties);
    }

    /**
     * The key is the ScriptName property, so renaming through setScriptName or set_Name also
     * changes the key.
     */
    public String _keyForAssociativeArray()
    {
        return getScriptName();
    }

    public String getGroupName()
    {
        return getStringPropertyValue("GroupName");
    }

    public void setGroupName(String val)
    {
        setStringProperty("GroupName", val);
    }

    public int getOriginPX()
    {
        return getDWordPropertyValue("OriginPX");
    }

    public void setOriginPX(int val)
    {
        setDWordProperty("OriginPX", val);
    }

    public int getOriginPY()
    {
        return getDWordPropertyValue("OriginPY");
    }

    public void setOriginPY(int val)
    {
        setDWordProperty("OriginPY", val);
    }

    public String getRuntimeClassName()
    {
        return getStringPropertyValue("RuntimeClassName");
    }

    public String getScriptName()
    {
        return getStringPropertyValue("ScriptName");
    }

    public void setScriptName(String val)
    {
        setStringProperty("ScriptName", val);
    }

    public int getSizePX()
    {
        return getDWordPropertyValue("SizePX");
    }

    public void setSizePX(int val)
    {
        setDWordProperty("SizePX", val);
    }

    public int getSizePY()
    {
        return getDWordPropertyValue("SizePY");
    }

    public void setSizePY(int val)
    {
        setDWordProperty("SizePY", val);
    }

    /**
     * Flags are stored as bytes, and only the value 1 reads as true, so a stored 2 reads as false.
     * The setters write through setBooleanProperty.
     */
    public boolean isActive()
    {
        return getBytePropertyValue("Active") == 1;
    }

    public void setActive(boolean val)
    {
        setBooleanProperty("Active", val);
    }

    public boolean isAllowMultSel()
    {
        return getBytePropertyValue("AllowMultSel") == 1;
    }

    public void setAllowMultSel(boolean val)
    {
        setBooleanProperty("AllowMultSel", val);
    }

    public boolean isLocked()
    {
        return getBytePropertyValue("Locked") == 1;
    }

    public void setLocked(boolean val)
    {
        setBooleanProperty("Locked", val);
    }

    public boolean isPassword()
    {
        return getBytePropertyValue("isPassword") == 1;
    }

    public void setPassword(boolean val)
    {
        setBooleanProperty("isPassword", val);
    }

    public boolean isShadow()
    {
        return getBytePropertyValue("Shadow") == 1;
    }

    public void setShadow(boolean val)
    {
        setBooleanProperty("Shadow", val);
    }

    public boolean isVisible()
    {
        return getBytePropertyValue("Visible") == 1;
    }

    public void setVisible(boolean val)
    {
        setBooleanProperty("Visible", val);
    }

    /**
     * Scans only the direct children, in order, and returns the first Cell_Value, or null when
     * there is none.
     */
    public Cell_Value findNode_Cell_Value() throws DomException
    {
        BaseNode[] bqyNodes = getChildren();
        for (int i = 0; i < bqyNodes.length; i++)
        {
            BaseNode bqyNode = bqyNodes[i];
            if (bqyNode instanceof Cell_Value)
                return (Cell_Value) bqyNode;
        }

        return null;
    }

	/**
	 * Reads the StrVal of the first child Cell_Value. A missing Cell_Value is logged. Both that
	 * case and a null StrVal give an empty string, so callers never get null.
	 */
	public String get_Text() throws DomException
    {
		if (BqyNode.dynamicDebug)
		{
		}

		String sText = "";
		
        Cell_Value cellValue = findNode_Cell_Value();
        if (cellValue != null)
        {
            sText = cellValue.get_StrVal();
        }
        else
        {
            log.error("Null Cell Value Returned");
        }
        
        if (sText == null)
        	sText = "";
        
        return sText;
    }   

	/**
	 * Maps the RuntimeClassName property to a type code through TypeNumber.forRuntimeClass. When
	 * no TypeNumber matches, it logs an error and returns 0.
	 */
	public Integer get_Type() 
	{
		TypeNumber tn = TypeNumber.forRuntimeClass(getRuntimeClassName());
		
		if (tn != null)
		{
			return new Integer(tn.getType());
		}
		else
		{
			log.error("null TypeNumber Returned");
			return new Integer(0);
		}
	}

	/**
	 * Appends o.toString() to the V array of StrArr.Values, creating V with that one value if it
	 * is absent, then adds 1 to Count. o must be non-null, because toString is called on it. If
	 * Count is missing, V still grows, but Count is not created; the miss is only logged.
	 */
	public void add(Object o) throws DomException 
	{
		BqyNode strArrValues = findNodeByPattern("StrArr.Values");

		if (strArrValues == null)
		{
			log.error("This shape doesn't have a StrArr.Values subsection!");
		}
		else 
		{
			if (strArrValues.hasProperty("V"))
			{
				StringProperty sp = (StringProperty) strArrValues.getProperty("V");
				
				sp.addValue(o.toString());
			}
			else
			{
				strArrValues.addProperty(new StringProperty("V", new String[] {o.toString()}));
			}
			
			if (strArrValues.hasProperty("Count"))
			{
				DWordProperty dwp = (DWordProperty) strArrValues.getProperty("Count");
				dwp.setValue(dwp.getValue() + 1);
			}
			else
			{
				log.error("This shape's StrArr.Values subsection doesn't have a Count property!");
			}
		}
	}

	/**
	 * Script numbers may arrive as Integer or Double. A Double is truncated by intValue, so 2.7
	 * reads item 2. Other types are logged and give null. A missing subsection, or an index that
	 * is not below Count, also gives null.
	 */
	public String item(Object o) throws DomException 
	{
		int idx;
		
		if (o instanceof Integer)
		{
			idx = ((Integer)o).intValue();
		}
		else if (o instanceof Double)
		{
			idx = ((Double)o).intValue();
		}
		else
		{
			log.error("Box_Item.item() called with argument of type " + o.getClass().getName());
			return null;
		}
		
		String s = null;
		BqyNode strArrValues = findNodeByPattern("StrArr.Values");
		if (strArrValues != null)
		{
			DWordProperty dwp = (DWordProperty) strArrValues.getProperty("Count");
			if (idx < dwp.getValue())
			{
				StringProperty sp = (StringProperty) strArrValues.getProperty("V");
				s = sp.getValues()[idx];						
			}
		}		
		return s;
	}

	/**
	 * Removes the item at idx from V and lowers Count by 1, but only when idx is below the current
	 * Count; otherwise nothing changes. With no StrArr.Values subsection it does nothing.
	 */
	public void remove(Integer idxNum) throws DomException 
	{
		int idx = idxNum.intValue();
		BqyNode strArrValues = findNodeByPattern("StrArr.Values");
		if (strArrValues != null)
		{
			DWordProperty dwp = (DWordProperty) strArrValues.getProperty("Count");
			int count = dwp.getValue();
			if (idx < count)
			{
				StringProperty sp = (StringProperty) strArrValues.getProperty("V");
				sp.removeItem(idx);
				dwp.setValue(count - 1);
			}
		}		
	}

	public void removeAll() throws DomException 
	{
		BqyNode strArrValues = findNodeByPattern("StrArr.Values");
		if (strArrValues != null)
		{
			DWordProperty dwp = (DWordProperty) strArrValues.getProperty("Count");
			if (dwp != null)
			{
				// Walks from the last index down, so each index stays below the shrinking Count.
				// With Count 3 it removes 2, 1 and 0 as Count goes 3, 2, 1, 0. Going upward, index
				// 2 would fail the check once Count had dropped to 1.
				for (int i = dwp.getValue() - 1; i >= 0; i--)
				{
					remove(new Integer(i));
				}
				dwp.setValue(0);
			}
		}
	}

	/**
	 * Reads Count from the StrArr.Values subsection without looking at V, and logs an error when
	 * the subsection cannot be found.
	 */
	public Integer get_Count() throws DomException 
	{
		BqyNode strArrValues = findNodeByPattern("./StrArr.Values");
		if (strArrValues != null)
		{
			return new Integer(strArrValues.getDWordPropertyValue("Count"));
		}
		else
		{
			log.error("strArrValues cannot be located...");
			return new Integer(1);
		}
	}
	
	/**
	 * The underscore-named group accessors forward to getGroupName and setGroupName.
	 */
	public String get_GroupName()
	{
		return getGroupName();
	}
	
	/**
	 * get_Name and set_Name read and write the ScriptName property.
	 */
	public String get_Name()
	{
		return getScriptName();
	}
	
	/**
	 * Builds a new BqyPlacement on every call, from the name, children and properties arrays that
	 * were passed to the constructor.
	 */
	public BqyPlacement get_Placement()
	{
		return new BqyPlacement(name, bqyNodes, bqyProperties);
	}
	
	public void set_GroupName(String newGroupName)
	{
		setGroupName(newGroupName);
	}
	
	public void set_Name(String newName)
	{
		setScriptName(newName);
	}
}
