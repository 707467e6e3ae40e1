/*
 * Carries a command template string and the array of command tokens attached to it, as public
 * fields filled by ICommandTemplateHelper.
 */
package com.prilenor.one.services.publisher.idl;

/**
 * ICommandTemplate struct.
 */
public final class ICommandTemplate implements org.omg.CORBA.portable.IDLEntity {
    
    public String template;
    public ICommandToken[] tokens;
    
    /**
     * Default constructor for IDLEntity.
     *
     */
    public ICommandTemplate() {
    }
    
    public ICommandTemplate(
        String template, ICommandToken[] tokens) {
            this.template = template;
            this.tokens = tokens;
    }
}
