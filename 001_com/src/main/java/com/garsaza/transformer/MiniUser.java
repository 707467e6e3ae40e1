/*
 * A group member whose name is simply its underlying TransString text.
 */
package com.garsaza.transformer;

public class MiniUser extends TransString implements GroupMember {
	
	MiniUser(){
		super();
	}
	
	public MiniUser(String name){
        super(name);
	}
	
	public String getName() {
		return this.toString();
	}
}
