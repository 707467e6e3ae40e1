/*
 * CORBA helper that marshals IAuthenticationConfiguration as an IDL struct of seven members. read
 * and write handle the members in one fixed order: encrypted password, three booleans, a longlong
 * interval, a boolean, then a string list. That order must match the TypeCode built by type() and
 * the peer's marshaling; moving any step shifts every later field on the wire. insert and extract
 * apply the same write and read to a CORBA Any, tagging it with the cached TypeCode or checking it
 * against that TypeCode.
 */
package com.prilenor.one.services.authentication.idl;

public class IAuthenticationConfigurationHelper {
    /**
     * Built on the first call to type() and reused by every later call, including insert, extract
     * and the holder's _type.
     */
    private static org.omg.CORBA.TypeCode _type = null;
    
    public static void insert(org.omg.CORBA.Any a, IAuthenticationConfiguration that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }
    
    public static IAuthenticationConfiguration extract(org.omg.CORBA.Any a) {
        // Uses the strict equal comparison, so an Any must carry exactly this struct TypeCode;
        // otherwise BAD_TYPECODE is thrown before anything is read.
        if (!a.type().equal( type() ) ) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        } 
        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type () {
        if (_type == null) {
            // Create struct members
            org.omg.CORBA.StructMember members[] = new org.omg.CORBA.StructMember[7];

            // Struct member: trustedPassword
            org.omg.CORBA.TypeCode trustedPassword_type = IEncryptedTextHelper.type ( ); 
            // Array positions 0 to 6 define the struct layout and must stay aligned with the read
            // and write sequence below.
            members[0] = new org.omg.CORBA.StructMember ("trustedPassword", trustedPassword_type, null);

            // Struct member: isTrustedPasswordEnabled
            org.omg.CORBA.TypeCode isTrustedPasswordEnabled_type = _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
            members[1] = new org.omg.CORBA.StructMember ("isTrustedPasswordEnabled", isTrustedPasswordEnabled_type, null);

            // Struct member: useUserLoginCredentialForPassthrough
            org.omg.CORBA.TypeCode useUserLoginCredentialForPassthrough_type = _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
            members[2] = new org.omg.CORBA.StructMember ("useUserLoginCredentialForPassthrough", useUserLoginCredentialForPassthrough_type, null);

            // Struct member: allowUserToSpecifyCredentialForPassthrough
            org.omg.CORBA.TypeCode allowUserToSpecifyCredentialForPassthrough_type = _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
            members[3] = new org.omg.CORBA.StructMember ("allowUserToSpecifyCredentialForPassthrough", allowUserToSpecifyCredentialForPassthrough_type, null);

            // Struct member: synchronizationInterval
            org.omg.CORBA.TypeCode synchronizationInterval_type = _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
            // tk_longlong matches the Java long field and the read_longlong and write_longlong
            // calls, so the interval keeps all 64 bits.
            members[4] = new org.omg.CORBA.StructMember ("synchronizationInterval", synchronizationInterval_type, null);

            // Struct member: isSecurityAgentProtected
            org.omg.CORBA.TypeCode isSecurityAgentProtected_type = _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
            members[5] = new org.omg.CORBA.StructMember ("isSecurityAgentProtected", isSecurityAgentProtected_type, null);

            // Struct member: headerNamesFromSecurityAgent
            org.omg.CORBA.TypeCode headerNamesFromSecurityAgent_type = IStringListHelper.type();
            // The header names use this package's IStringList alias, whose own TypeCode wraps the
            // common string list.
            members[6] = new org.omg.CORBA.StructMember ("headerNamesFromSecurityAgent", headerNamesFromSecurityAgent_type, null);
 
            // Create type 
            _type = _orb().create_struct_tc (IAuthenticationConfigurationHelper.id(), "IAuthenticationConfiguration", members);
        }
        return _type;
   }

    public static org.omg.CORBA.ORB _orb () {
        // ORB.init() with no arguments returns the singleton ORB, used here only as a factory for
        // TypeCodes.
        return org.omg.CORBA.ORB.init();
    }
    
    public static String id () {
        // Repository id of the struct, passed to create_struct_tc; the remote side must use the
        // same id for the TypeCodes to compare equal.
        return "IDL:com/prilenor/one/services/authentication/idl/IAuthenticationConfiguration:1.0";
    }
    
    /**
     * Consumes fields in exactly the order write emits them. A stream written with any other
     * layout would misread every member after the first mismatch.
     */
    public static IAuthenticationConfiguration read(org.omg.CORBA.portable.InputStream in){
        IAuthenticationConfiguration that = new IAuthenticationConfiguration();
        
        // Struct member trustedPassword
        that.trustedPassword = IEncryptedTextHelper.read(in);
        
        // Struct member isTrustedPasswordEnabled
        that.isTrustedPasswordEnabled = in.read_boolean();
        
        // Struct member useUserLoginCredentialForPassthrough
        that.useUserLoginCredentialForPassthrough = in.read_boolean();
        
        // Struct member allowUserToSpecifyCredentialForPassthrough
        that.allowUserToSpecifyCredentialForPassthrough = in.read_boolean();
        
        // Struct member synchronizationInterval
        that.synchronizationInterval = in.read_longlong();
        
        // Struct member isSecurityAgentProtected
        that.isSecurityAgentProtected = in.read_boolean();
        
        // Struct member headerNamesFromSecurityAgent
        that.headerNamesFromSecurityAgent = IStringListHelper.read(in);
        
        return that;
    }
    
    /**
     * Writes members in the declared struct order, the same order that read and the TypeCode
     * members array follow.
     */
    public static void write(org.omg.CORBA.portable.OutputStream out, IAuthenticationConfiguration that){
        // Struct member trustedPassword
        IEncryptedTextHelper.write(out,that.trustedPassword);
        
        // Struct member isTrustedPasswordEnabled
        out.write_boolean (that.isTrustedPasswordEnabled);
        
        // Struct member useUserLoginCredentialForPassthrough
        out.write_boolean (that.useUserLoginCredentialForPassthrough);
        
        // Struct member allowUserToSpecifyCredentialForPassthrough
        out.write_boolean (that.allowUserToSpecifyCredentialForPassthrough);
        
        // Struct member synchronizationInterval
        out.write_longlong (that.synchronizationInterval);
        
        // Struct member isSecurityAgentProtected
        out.write_boolean (that.isSecurityAgentProtected);
        
        // Struct member headerNamesFromSecurityAgent
        IStringListHelper.write(out, that.headerNamesFromSecurityAgent);
    }   
}
