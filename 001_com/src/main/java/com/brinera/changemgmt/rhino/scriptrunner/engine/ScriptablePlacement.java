/*
 * Exposes a BQY node's box placement to scripts as XOrigin, YOrigin, Width and Height, read from
 * and written to the node's origin and size accessors; any other name falls through to
 * ScriptableObject's own storage. Every mapped name casts the node to Box_Item, so the node given
 * must be one.
 */
package com.brinera.changemgmt.rhino.scriptrunner.engine;

import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.node.Box_Item;

import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class ScriptablePlacement extends ScriptableObject {

    private BqyNode node;
    
    public ScriptablePlacement( BqyNode node ) {
        this.node = node;
    }
    
    @Override
    public String getClassName() {
        return "ScriptablePlacement";
    }

    @Override
    public Object get( String name, Scriptable scope ) {
        
        Object result = null;
        
        // Class is answered directly rather than stored, giving the same text as getClassName.
        if ( name.equals( "Class" ))
            result = "ScriptablePlacement";
        
        else if ( name.equals( "XOrigin" ))
            result = new Integer( ((Box_Item)node).getOriginPX() );
        else if ( name.equals( "YOrigin" ))
            result = new Integer( ((Box_Item)node).getOriginPY() );
        else if ( name.equals( "Width" ))
            result = new Integer( ((Box_Item)node).getSizePX() );
        else if ( name.equals( "Height" ))
            result = new Integer( ((Box_Item)node).getSizePY() );
        else
            result = super.get( name, scope );
        
        return result;
    }
    
    /**
     * Each mapped value is cast to Double and truncated by intValue, so a script's 12.9 stores 12.
     */
    @Override
    public void put( String name, Scriptable scope, Object value ) {
        
        if ( name.equals( "XOrigin" ))
            ((Box_Item)node).setOriginPX(((Double)value).intValue() );
        else if ( name.equals( "YOrigin" ))
            ((Box_Item)node).setOriginPY(((Double)value).intValue() );
        else if ( name.equals( "Width" ))
            ((Box_Item)node).setSizePX(((Double)value).intValue() );
        else if ( name.equals( "Height" ))
            ((Box_Item)node).setSizePY(((Double)value).intValue() );
        else
            super.put( name, scope, value );
    }
}
