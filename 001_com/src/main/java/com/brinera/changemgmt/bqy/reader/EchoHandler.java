/*
 * Collects matched nodes keyed by tree address, then prints them or hands them back by a one-based
 * position. The TreeMap orders results by the address strings, and a second match at the same
 * address replaces the first.
 */
package com.brinera.changemgmt.bqy.reader;

import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

class EchoHandler implements BqySectionMatcher.Handler {
	Map values = new TreeMap();
    BqyNode[] array = null;

    public void handle(BqyNode node) throws DomException
    {
    	values.put(node.getTreeAddress(), node);
    }

    public void display() throws DomException
    {
        System.err.println();
        System.err.println("Number of Matches: " + values.size());
        System.err.println();
        
        // Each line starts with two spaces, then the one-based number is right-aligned to width
        // four: match 7 gets three extra spaces, match 42 two, match 123 one.
        int ii = 0;
    	for (Iterator i = values.values().iterator(); i.hasNext();) {
    		System.err.print("  ");
    		if (ii + 1 < 1000) {
    			System.err.print(" ");
    			if (ii + 1 < 100) {
    				System.err.print(" ");
    				if (ii + 1 < 10) {
    					System.err.print(" ");
    				}
    			}
    		}
    		BqyNode node = (BqyNode) i.next();
    		String path = node.getPathWithContext();
    		
    		System.err.println("" + (ii + 1) + " " + path);
    		ii++;
    	}
    	System.err.println();
    }
    
    public BqyNode getResult(int i) 
    {
    	// The array is built once from the map's key order, so nodes handled after the first call
    	// here are not seen by later calls.
    	if (array == null) {
    		array = new BqyNode[values.size()];
    		int ii = 0;
        	for (Iterator e = values.keySet().iterator(); e.hasNext();) {
        		String key = (String) e.next();
        		array[ii++] = (BqyNode) values.get(key);
        	}
    	}
    		
    	// Positions are one-based: i = 1 returns array[0], and any i above the match count prints
    	// a message and returns null.
    	if (i - 1 < array.length) {
    		return array[i-1];
    	} else {
    		System.err.println("Attempt to retrieve item " + (i-1) + " from result set of size " + array.length);
    	}
        return null;
    }
    
    public int size() 
    {
        return values.size();
    }
}
