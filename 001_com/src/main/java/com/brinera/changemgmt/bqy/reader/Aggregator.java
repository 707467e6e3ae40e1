/*
 * Collects each node passed to handle in a TreeMap keyed by its TreeAddress. A node reported twice
 * at the same address is kept once, with the later call replacing the earlier one. getMatches
 * returns the nodes ordered by address. BqySectionMatcher's two-argument constructor uses it as
 * the handler.
 */
package com.brinera.changemgmt.bqy.reader;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.TreeAddress;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

class Aggregator implements BqySectionMatcher.Handler {

    private static final Log log = Log.getLog(Aggregator.class);
    private Map values;

    public Aggregator() {
        values = new TreeMap();
    }

    @Override
    public void handle(BqyNode node) throws DomException {
        TreeAddress ta = node.getTreeAddress();
        values.put(ta, node);
    }

    public BqyNode[] getMatches() {

        BqyNode[] matches = new BqyNode[values.size()];

        Set keySet = values.keySet();
        TreeAddress[] keys = new TreeAddress[keySet.size()];
        keySet.toArray(keys);
        // The TreeMap already iterates in the natural order of TreeAddress, and Arrays.sort uses
        // that same ordering, so the result order is unchanged.
        Arrays.sort(keys);

        for (int j = 0; j < keys.length; j++) {
            TreeAddress ta = keys[j];
            Object obj = values.get(ta);
            matches[j] = (BqyNode) obj;
        }

        return matches;
    }
}
