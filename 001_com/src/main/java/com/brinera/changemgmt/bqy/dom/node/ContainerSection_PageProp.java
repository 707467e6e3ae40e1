/*
 * Holds page-layout settings for a ContainerSection_PageProp node: four edge values, width and
 * height, column count and width, gutter, orientation and paper choice. Each getter and setter
 * pair forwards one fixed property name to the inherited BqyNode helpers, so the node's property
 * list is the only state. No accessor depends on another, so calls can come in any order.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**<pre>{@code
ContainerSection_PageProp
.Bottom Dword
.ColCount Dword
.ColWidth Dword
.Gutter Dword
.Height Dword
.Left Dword
.Orientation Dword
.PaperCustom Byte
.PaperType Dword
.Right Dword
.Top Dword
.Width Dword
}</pre>*/
public class ContainerSection_PageProp extends BqyNode {
	public ContainerSection_PageProp(String nodeName, BaseNode[] children, BaseProperty[] properties) {
		super(nodeName, children, properties);
	}
	/**
	 * Creates another ContainerSection_PageProp from the given parts, letting generic node code
	 * keep this concrete type.
	 */
	public BqyNode newInstance(String nodeName, BaseNode[] children, BaseProperty[] properties) {
		return new ContainerSection_PageProp(nodeName, children, properties);
	}

	/**
	 * Bottom, Left, Right and Top are independent Dwords; no accessor here checks them against
	 * each other or against Width and Height.
	 */
	public int get_Bottom() { return getDWordPropertyValue("Bottom"); }
	public void set_Bottom(int v) { setDWordProperty("Bottom", v); }

	public int get_ColCount() { return getDWordPropertyValue("ColCount"); }
	public void set_ColCount(int v) { setDWordProperty("ColCount", v); }

	public int get_ColWidth() { return getDWordPropertyValue("ColWidth"); }
	public void set_ColWidth(int v) { setDWordProperty("ColWidth", v); }

	public int get_Gutter() { return getDWordPropertyValue("Gutter"); }
	public void set_Gutter(int v) { setDWordProperty("Gutter", v); }

	public int get_Height() { return getDWordPropertyValue("Height"); }
	public void set_Height(int v) { setDWordProperty("Height", v); }

	public int get_Left() { return getDWordPropertyValue("Left"); }
	public void set_Left(int v) { setDWordProperty("Left", v); }

	public int get_Orientation() { return getDWordPropertyValue("Orientation"); }
	public void set_Orientation(int v) { setDWordProperty("Orientation", v); }

	/**
	 * PaperCustom is the one Byte property in this node; every other value is a Dword, yet all
	 * accessors take and return int.
	 */
	public int get_PaperCustom() { return getBytePropertyValue("PaperCustom"); }
	public void set_PaperCustom(int v) { setByteProperty("PaperCustom", v); }

	public int get_PaperType() { return getDWordPropertyValue("PaperType"); }
	public void set_PaperType(int v) { setDWordProperty("PaperType", v); }

	public int get_Right() { return getDWordPropertyValue("Right"); }
	public void set_Right(int v) { setDWordProperty("Right", v); }

	public int get_Top() { return getDWordPropertyValue("Top"); }
	public void set_Top(int v) { setDWordProperty("Top", v); }

	public int get_Width() { return getDWordPropertyValue("Width"); }
	public void set_Width(int v) { setDWordProperty("Width", v); }

}
