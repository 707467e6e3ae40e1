/*
 * Exposes main title layout properties of a parsed node: heightMm, widthMm, posXRel, posYRel,
 * just, showTitle and text, the same keys that TitleProps_subTitleProps uses. Every accessor names
 * its property and delegates to BqyNode, so a write through a setter is what a later getter on
 * that node returns.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class TitleProps_titleProps extends BqyNode {

public TitleProps_titleProps(String nodeName,
                                BaseNode[] subNodes,
                                BaseProperty[] properties) {
    super(nodeName,subNodes,properties);
}

/**
 * Builds a new instance of this class from the arguments only; the receiver contributes just its
 * type.
 */
public BqyNode newInstance(String nodeName,
                            BaseNode[] subNodes,
                            BaseProperty[] properties) {
    return new TitleProps_titleProps(nodeName,subNodes,properties);
}

/**
 * Measurements are doubles reached through getDoubleProperty and then the returned property's
 * getDoubleValue or setDoubleValue.
 */
public double get_heightMm() {
return getDoubleProperty("heightMm").getDoubleValue();
}
public void set_heightMm(double prop_value) {
getDoubleProperty("heightMm").setDoubleValue(prop_value);
}
/**
 * The justification code is a DWord property read and written as a plain int.
 */
public int get_just() {
return getDWordPropertyValue("just");
}
public void set_just(int prop_value) {
setDWordProperty("just", prop_value);
}
public double get_posXRel() {
return getDoubleProperty("posXRel").getDoubleValue();
}
public void set_posXRel(double prop_value) {
getDoubleProperty("posXRel").setDoubleValue(prop_value);
}
public double get_posYRel() {
return getDoubleProperty("posYRel").getDoubleValue();
}
public void set_posYRel(double prop_value) {
getDoubleProperty("posYRel").setDoubleValue(prop_value);
}
public int get_showTitle() {
return getBytePropertyValue("showTitle");
}
public void set_showTitle(int prop_value) {
setByteProperty("showTitle", prop_value);
}
public String get_text() {
return getStringPropertyValue("text");
}
public void set_text(String prop_value) {
setStringProperty("text", prop_value);
}
public double get_widthMm() {
return getDoubleProperty("widthMm").getDoubleValue();
}
public void set_widthMm(double prop_value) {
getDoubleProperty("widthMm").setDoubleValue(prop_value);
}
}
