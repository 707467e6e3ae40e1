/*
 * Holds the BrioSection it is constructed with in a private field.
 */
package com.brinera.changemgmt.rhino.scriptrunner.engine;

import com.brinera.changemgmt.rhino.fileformats.bqy.BrioSection;

public class BrioUserValues {
	private BrioSection node;
	
	public BrioUserValues(BrioSection node){
		this.node = node;
		
		
	}
	public String Item(){
		return null;
		
	}
	public void Add(String name, String value){}
	
	
}
