/*
 * Plain IDL struct holding a script description, its localized variants and its parameter
 * descriptions. IScriptDescriptionHelper encodes these three fields in declaration order.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class IScriptDescription implements org.omg.CORBA.portable.IDLEntity {
    public String scriptDescription;
    public String i18nScriptDescriptions[];
    public com.brinera.changemgmt.transformer.service.idl.IParameterDescription parameterDescriptionList[];

    public IScriptDescription() {
    }

    public IScriptDescription(
            String scriptDescription,
            String[] i18nScriptDescriptions,
            com.brinera.changemgmt.transformer.service.idl.IParameterDescription[] parameterDescriptionList) {
        // The constructor stores the array references it is given, so the caller and the struct
        // share the same arrays.
        this.scriptDescription = scriptDescription;
        this.i18nScriptDescriptions = i18nScriptDescriptions;
        this.parameterDescriptionList = parameterDescriptionList;
    }
}
