/*
 * Carries the same Count, DataTp, MaxId and NullCount DWord accessors as TypeColl_GroupTypeColl,
 * but for a node of its own class; every pair delegates by property name to BqyNode.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class TypeColl_MyTypeColl extends BqyNode {

public TypeColl_MyTypeColl(String nodeName,
                                BaseNode[] subNodes,
                                BaseProperty[] properties) {
    super(nodeName,subNodes,properties);
}

/**
 * Builds a new node of this class from the arguments; nothing is read from the receiver.
 */
public BqyNode newInstance(String nodeName,
                            BaseNode[] subNodes,
                            BaseProperty[] properties) {
    return new TypeColl_MyTypeColl(nodeName,subNodes,properties);
}

public int get_Count() {
return getDWordPropertyValue("Count");
}
public void set_Count(int prop_value) {
setDWordProperty("Count", prop_value);
}
/**
 * DataTp is an int code passed straight through to the DWord property with no range check here.
 */
public int get_DataTp() {
return getDWordPropertyValue("DataTp");
}
public void set_DataTp(int prop_value) {
setDWordProperty("DataTp", prop_value);
}
public int get_MaxId() {
return getDWordPropertyValue("MaxId");
}
public void set_MaxId(int prop_value) {
setDWordProperty("MaxId", prop_value);
}
public int get_NullCount() {
return getDWordPropertyValue("NullCount");
}
public void set_NullCount(int prop_value) {
setDWordProperty("NullCount", prop_value);
}
}
