/*
 * IDL struct holding four strings that describe an application. The no-argument constructor leaves
 * every field null for a helper read to fill, and the constructor's productcode parameter sets
 * productCode.
 */
package com.prilenor.one.services.authentication.idl;

public final class ICSSApplication
    implements org.omg.CORBA.portable.IDLEntity {
    public String appId;

    public String appName;

    public String appVersion;

    public String productCode;

    public ICSSApplication() {}

    public ICSSApplication(String appId, String appName, String appVersion,
                           String productcode) {
        this.appId = appId;
        this.appName = appName;
        this.appVersion = appVersion;
        this.productCode = productcode;
    }

}
