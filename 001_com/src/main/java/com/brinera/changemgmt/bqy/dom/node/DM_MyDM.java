/*
 * Wraps a data model node of the parsed document tree and exposes its stored settings as getter
 * and setter pairs, each reading or writing one named property through the byte, dword or string
 * accessors that BqyNode provides. The collection methods look up direct children by a relative
 * pattern and cast each match to its node class. getEnabledLimits is built on getLimits and
 * filters its result, so both see the same children in the same order.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Typed view of a data model node (DM.MyDM): its tables, limits and joins.
 */
public class DM_MyDM extends BqyNode {

    public DM_MyDM(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        super(nodeName, children, properties);
    }

    /**
     * Creates a new node of this same class from the given name, children and properties, so code
     * that holds only a BqyNode can build another node of this type. The new node is not a copy of
     * this one.
     */
    public BqyNode newInstance(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        return new DM_MyDM(nodeName, children, properties);
    }

    /**
     * The drill and alias flags and TimeOut go through the byte accessors, while the other numbers
     * use dword accessors. Each setter writes with the same property kind that its getter reads,
     * so a value set here reads back through the matching getter.
     */
    public int get_AllowDrillAnywhere() {
        return getBytePropertyValue("AllowDrillAnywhere");
    }

    public void set_AllowDrillAnywhere(int value) {
        setByteProperty("AllowDrillAnywhere", value);
    }

    public int get_AllowDrillToDetail() {
        return getBytePropertyValue("AllowDrillToDetail");
    }

    public void set_AllowDrillToDetail(int value) {
        setByteProperty("AllowDrillToDetail", value);
    }

    public int get_AutoAlias() {
        return getBytePropertyValue("AutoAlias");
    }

    public void set_AutoAlias(int value) {
        setByteProperty("AutoAlias", value);
    }

    public int get_BrowseLevel() {
        return getDWordPropertyValue("BrowseLevel");
    }

    public void set_BrowseLevel(int value) {
        setDWordProperty("BrowseLevel", value);
    }

    public int get_DerivedViewCount() {
        return getDWordPropertyValue("DerivedViewCount");
    }

    public void set_DerivedViewCount(int value) {
        setDWordProperty("DerivedViewCount", value);
    }

    public String get_DrillThruFileName() {
        return getStringPropertyValue("DrillThruFileName");
    }

    public void set_DrillThruFileName(String value) {
        setStringProperty("DrillThruFileName", value);
    }

    public int get_JoinType() {
        return getDWordPropertyValue("JoinType");
    }

    public void set_JoinType(int value) {
        setDWordProperty("JoinType", value);
    }

    public int get_MaxRowsToLoad() {
        return getDWordPropertyValue("MaxRowsToLoad");
    }

    public void set_MaxRowsToLoad(int value) {
        setDWordProperty("MaxRowsToLoad", value);
    }

    public int get_MetaViewMode() {
        return getDWordPropertyValue("MetaViewMode");
    }

    public void set_MetaViewMode(int value) {
        setDWordProperty("MetaViewMode", value);
    }

    public int get_TimeLimit() {
        return getDWordPropertyValue("TimeLimit");
    }

    public void set_TimeLimit(int value) {
        setDWordProperty("TimeLimit", value);
    }

    /**
     * TimeOut is read as a byte while TimeLimit is read as a dword, so the two settings are stored
     * with different widths.
     */
    public int get_TimeOut() {
        return getBytePropertyValue("TimeOut");
    }

    public void set_TimeOut(int value) {
        setByteProperty("TimeOut", value);
    }

    public String get_UserValues() {
        return getStringPropertyValue("UserValues");
    }

    public void set_UserValues(String value) {
        setStringProperty("UserValues", value);
    }

    /**
     * The leading "./" keeps the search to children of this node. Each call returns a new
     * ArrayList, which is empty when no child matches, in the order findNodesByPattern returns. A
     * DomException from the lookup passes straight to the caller.
     */
    public Collection getTables() throws DomException {
        Collection list = new ArrayList();
        BqyNode[] nodes = findNodesByPattern("./DMTab.MyDMTab");
        for (int i = 0; i < nodes.length; i++) {
            // A matched node that is not a DMTab_MyDMTab would throw ClassCastException here,
            // since the cast runs before the add.
            list.add((DMTab_MyDMTab) nodes[i]);
        }
        return list;
    }

    /**
     * Uses the same pattern-and-cast steps as getTables, but matches NewLimitExp.LimitExpToken
     * children.
     */
    public Collection getLimits() throws DomException {
        Collection list = new ArrayList();
        BqyNode[] nodes = findNodesByPattern("./NewLimitExp.LimitExpToken");
        for (int i = 0; i < nodes.length; i++) {
            list.add((NewLimitExp_LimitExpToken) nodes[i]);
        }
        return list;
    }

    /**
     * Uses the same pattern-and-cast steps, but matches DMJoin.MyDMJoin children.
     */
    public Collection getJoins() throws DomException {
        Collection list = new ArrayList();
        BqyNode[] nodes = findNodesByPattern("./DMJoin.MyDMJoin");
        for (int i = 0; i < nodes.length; i++) {
            list.add((DMJoin_MyDMJoin) nodes[i]);
        }
        return list;
    }

    /**
     * Local joins are matched by their own pattern, so they never appear in getJoins.
     */
    public Collection getLocalJoins() throws DomException {
        Collection list = new ArrayList();
        BqyNode[] nodes = findNodesByPattern("./DMLocalJoin.MyLocalJoin");
        for (int i = 0; i < nodes.length; i++) {
            list.add((DMLocalJoin_MyLocalJoin) nodes[i]);
        }
        return list;
    }

    /**
     * A limit counts as enabled only when get_Enabled() is above zero, as in Rpt_DocComp_QryComp.
     */
    public Collection getEnabledLimits() throws DomException {
        // For example, limits with Enabled values 1, 0 and 2 give a collection holding the first
        // and the third, in that order. A negative value is also left out.
        Collection enabledLimits = new ArrayList();
        for (Iterator i = getLimits().iterator(); i.hasNext();) {
            NewLimitExp_LimitExpToken limit = (NewLimitExp_LimitExpToken) i.next();
            if (limit.get_Enabled() > 0) {
                enabledLimits.add(limit);
            }
        }
        return enabledLimits;
    }
}
