/*
 * Transformer exception for compile failures; getType reports the fixed type code 32.
 */
package com.garsaza.transformer;

public class CompileException extends TransformerException {


    public CompileException(String type_id, String msg_id, Object data[]) {
        super(type_id, msg_id, data);
    }
    
    public CompileException(String msg) {
        super(msg);
    }
    public CompileException() {
    }
    public int getType() {
        return 32;
    }
}
