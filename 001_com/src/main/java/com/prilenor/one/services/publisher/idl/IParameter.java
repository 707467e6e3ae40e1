/*
 * Holds a two-branch tagged union: an IParameterEnum discriminator plus one value that is an
 * IParameterInfo under BASEPARAM_ENUM or an IBQYParameterInfo under BQYPARAM_ENUM. Each branch
 * offers a test, a getter that throws BAD_OPERATION when the discriminator selects anything else,
 * a setter that fixes the label, and a setter that takes a label after checking it belongs to that
 * branch.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.IDLEntity;

public final class IParameter implements IDLEntity {
    /**
     * Null until a setter or __default is called; the is_* tests and getters dereference it.
     */
    private IParameterEnum discriminator;
    private java.lang.Object value;

    public IParameterEnum discriminator() { return discriminator; }

    // baseParam
    
    private boolean is_baseParam(IParameterEnum _discriminator) {
        switch(_discriminator.value()) {
            case IParameterEnum._BASEPARAM_ENUM:
                return true;
            default:
                return false;
        }
    }

    public boolean is_baseParam() { return is_baseParam(discriminator); }

    public com.prilenor.one.services.publisher.idl.IParameterInfo baseParam() throws org.omg.CORBA.BAD_OPERATION {
        if (!is_baseParam()) { throw new org.omg.CORBA.BAD_OPERATION(12245, CompletionStatus.COMPLETED_NO); }
        // The cast relies on the setter having stored a value of this branch's type together with
        // this label.
        return (com.prilenor.one.services.publisher.idl.IParameterInfo)value;
    }

    public void baseParam(com.prilenor.one.services.publisher.idl.IParameterInfo _value) {
        discriminator = IParameterEnum.BASEPARAM_ENUM;
        value = _value;
    }

    /**
     * A label belonging to the other branch is rejected with BAD_OPERATION, and both fields stay
     * as they were.
     */
    public void baseParam(com.prilenor.one.services.publisher.idl.IParameterInfo _value, IParameterEnum _discriminator) {
        if (!is_baseParam(_discriminator)) {throw new org.omg.CORBA.BAD_OPERATION(12227, CompletionStatus.COMPLETED_NO); }
        discriminator = _discriminator;
        value = _value;
    }

    // bqyParam
    
    private boolean is_bqyParam(IParameterEnum _discriminator) {
        switch(_discriminator.value()) {
            case IParameterEnum._BQYPARAM_ENUM:
                return true;
            default:
                return false;
        }
    }

    public boolean is_bqyParam() { return is_bqyParam(discriminator); }

    public com.prilenor.one.services.publisher.idl.IBQYParameterInfo bqyParam() throws org.omg.CORBA.BAD_OPERATION {
        if (!is_bqyParam()) { throw new org.omg.CORBA.BAD_OPERATION(12245, CompletionStatus.COMPLETED_NO); }
        return (com.prilenor.one.services.publisher.idl.IBQYParameterInfo)value;
    }

    public void bqyParam(com.prilenor.one.services.publisher.idl.IBQYParameterInfo _value) {
        discriminator = IParameterEnum.BQYPARAM_ENUM;
        value = _value;
    }

    public void bqyParam(com.prilenor.one.services.publisher.idl.IBQYParameterInfo _value, IParameterEnum _discriminator) {
        if (!is_bqyParam(_discriminator)) {throw new org.omg.CORBA.BAD_OPERATION(12227, CompletionStatus.COMPLETED_NO); }
        discriminator = _discriminator;
        value = _value;
    }
    
    // default discriminator
    public void __default() {
        // IT_ENUM_MAX selects neither branch, so both getters throw afterwards.
        discriminator = IParameterEnum.IT_ENUM_MAX;
        value = discriminator;
    }

    public void __default(IParameterEnum _discriminator) {
        // Only the label changes; value keeps what the last setter stored.
        discriminator = _discriminator;
    }
}
