/*
 * Defines the portal object kinds as a typed enumeration: forty-five shared instances with fixed
 * int codes from 0 to 44, plus an IT_ENUM_MAX sentinel. from_int goes from a code to its instance
 * and value() gives the code back, so the pair round-trips for every code in 0..44. Several kinds
 * also appear in IPortalEntityType, but the two classes number them differently. A code taken from
 * one class and passed to the other's from_int gives a different kind: 6 is HOST here but
 * DATABASESERVER_TYPE there.
 */
package com.prilenor.one.services.publisher.idl;

// Enumerated portal object types
public class IPortalObjectEnum implements org.omg.CORBA.portable.IDLEntity{
    /**
     * Codes start at 0 and rise by one with no gaps up to 44, and from_int has one case for each
     * of them.
     */
    public static final int _EMPTY = 0;
    public static final IPortalObjectEnum EMPTY = new IPortalObjectEnum(_EMPTY);
    
    /**
     * Each int constant is a case label in from_int, so it must stay a compile-time constant that
     * differs from every other code, or the switch fails to compile.
     */
    public static final int _PORTALSUBJECT = 1;
    public static final IPortalObjectEnum PORTALSUBJECT = new IPortalObjectEnum(_PORTALSUBJECT);
    
    /**
     * Each object constant is built from its int twin, so OBJECTTYPE.value() returns 2 and
     * from_int(2) returns OBJECTTYPE again.
     */
    public static final int _OBJECTTYPE = 2;
    public static final IPortalObjectEnum OBJECTTYPE = new IPortalObjectEnum(_OBJECTTYPE);
    
    public static final int _CATEGORY = 3;
    public static final IPortalObjectEnum CATEGORY = new IPortalObjectEnum(_CATEGORY);
    
    public static final int _CATEGORYCHANNEL = 4;
    public static final IPortalObjectEnum CATEGORYCHANNEL = new IPortalObjectEnum(_CATEGORYCHANNEL);
    
    public static final int _USERCHANNEL = 5;
    public static final IPortalObjectEnum USERCHANNEL = new IPortalObjectEnum(_USERCHANNEL);
    
    /**
     * Host, database, database server and data source take codes 6 to 9 here, while
     * IPortalEntityType gives the same names codes 4 to 7, so the ints of the two classes are not
     * interchangeable.
     */
    public static final int _HOST = 6;
    public static final IPortalObjectEnum HOST = new IPortalObjectEnum(_HOST);
    
    public static final int _DATABASE = 7;
    public static final IPortalObjectEnum DATABASE = new IPortalObjectEnum(_DATABASE);
    
    public static final int _DATABASESERVER = 8;
    public static final IPortalObjectEnum DATABASESERVER = new IPortalObjectEnum(_DATABASESERVER);
    
    public static final int _DATASOURCE = 9;
    public static final IPortalObjectEnum DATASOURCE = new IPortalObjectEnum(_DATASOURCE);
    
    public static final int _LINK = 10;
    public static final IPortalObjectEnum LINK = new IPortalObjectEnum(_LINK);
    
    public static final int _EXTERNALLINK = 11;
    public static final IPortalObjectEnum EXTERNALLINK = new IPortalObjectEnum(_EXTERNALLINK);
    
    public static final int _PUBLISHERRATING = 12;
    public static final IPortalObjectEnum PUBLISHERRATING = new IPortalObjectEnum(_PUBLISHERRATING);
    
    /**
     * In the block from 13 to 21, each SQR constant comes straight after its plain form: SQRJOB 17
     * after JOB 16, and SQRJOBOUTPUT 21 after JOBOUTPUT 20.
     */
    public static final int _DOCUMENT = 13;
    public static final IPortalObjectEnum DOCUMENT = new IPortalObjectEnum(_DOCUMENT);
    
    public static final int _VERSIONEDCOLLECTION = 14;
    public static final IPortalObjectEnum VERSIONEDCOLLECTION = new IPortalObjectEnum(_VERSIONEDCOLLECTION);
    
    public static final int _PARAMETER = 15;
    public static final IPortalObjectEnum PARAMETER = new IPortalObjectEnum(_PARAMETER);
    
    public static final int _JOB = 16;
    public static final IPortalObjectEnum JOB = new IPortalObjectEnum(_JOB);
    
    public static final int _SQRJOB = 17;
    public static final IPortalObjectEnum SQRJOB = new IPortalObjectEnum(_SQRJOB);
    
    public static final int _SPFSET = 18;
    public static final IPortalObjectEnum SPFSET = new IPortalObjectEnum(_SPFSET);
    
    public static final int _VERSIONEDSPFSET = 19;
    public static final IPortalObjectEnum VERSIONEDSPFSET = new IPortalObjectEnum(_VERSIONEDSPFSET);
    
    public static final int _JOBOUTPUT = 20;
    public static final IPortalObjectEnum JOBOUTPUT = new IPortalObjectEnum(_JOBOUTPUT);
    
    public static final int _SQRJOBOUTPUT = 21;
    public static final IPortalObjectEnum SQRJOBOUTPUT = new IPortalObjectEnum(_SQRJOBOUTPUT);
    
    public static final int _FUNCTIONDESCRIPTOR = 22;
    public static final IPortalObjectEnum FUNCTIONDESCRIPTOR = new IPortalObjectEnum(_FUNCTIONDESCRIPTOR);
    
    public static final int _PLATFORM = 23;
    public static final IPortalObjectEnum PLATFORM = new IPortalObjectEnum(_PLATFORM);
    
    public static final int _SQRENGINE = 24;
    public static final IPortalObjectEnum SQRENGINE = new IPortalObjectEnum(_SQRENGINE);
    
    public static final int _SQRSUBSERVICE = 25;
    public static final IPortalObjectEnum SQRSUBSERVICE = new IPortalObjectEnum(_SQRSUBSERVICE);
    
    public static final int _PORTALPROPERTIES = 26;
    public static final IPortalObjectEnum PORTALPROPERTIES = new IPortalObjectEnum(_PORTALPROPERTIES);
    
    public static final int _SEARCHDESCRIPTOR = 27;
    public static final IPortalObjectEnum SEARCHDESCRIPTOR = new IPortalObjectEnum(_SEARCHDESCRIPTOR);
    
    /**
     * Codes 28 to 31 do not follow that pattern: the BQY job output takes 30 and the BQY job 31,
     * the reverse of the JOB and JOBOUTPUT order.
     */
    public static final int _BQYDOCUMENT = 28;
    public static final IPortalObjectEnum BQYDOCUMENT = new IPortalObjectEnum(_BQYDOCUMENT);
    
    public static final int _OCEDOCUMENT = 29;
    public static final IPortalObjectEnum OCEDOCUMENT = new IPortalObjectEnum(_OCEDOCUMENT);
    
    public static final int _BQYJOBOUTPUT = 30;
    public static final IPortalObjectEnum BQYJOBOUTPUT = new IPortalObjectEnum(_BQYJOBOUTPUT);
    
    public static final int _BQYJOB = 31;
    public static final IPortalObjectEnum BQYJOB = new IPortalObjectEnum(_BQYJOB);

    /**
     * A kind added with the next free code, as PRODUCT and the constants after it use, leaves
     * every existing code-to-instance pairing as it was; renumbering an existing constant changes
     * what value() reports for it and which instance from_int returns for its old number.
     */
    public static final int _PRODUCT = 32;
    public static final IPortalObjectEnum PRODUCT = new IPortalObjectEnum(_PRODUCT);

    public static final int _SQRJOBMODEL = 33;
    public static final IPortalObjectEnum SQRJOBMODEL = new IPortalObjectEnum(_SQRJOBMODEL);

    public static final int _PRINTERPHYSICALRESOURCE = 34;
    public static final IPortalObjectEnum PRINTERPHYSICALRESOURCE = new IPortalObjectEnum(_PRINTERPHYSICALRESOURCE);
    
    public static final int _OUTPUTDIRPHYSICALRESOURCE = 35;
    public static final IPortalObjectEnum OUTPUTDIRPHYSICALRESOURCE = new IPortalObjectEnum(_OUTPUTDIRPHYSICALRESOURCE);
    
    public static final int _PROGRAM = 36;
    public static final IPortalObjectEnum PROGRAM = new IPortalObjectEnum(_PROGRAM);

    /**
     * The version-info constants fill the last block, 37 to 44, so 44 is the highest code from_int
     * maps to a named constant.
     */
    public static final int _VERSIONINFO = 37;
    public static final IPortalObjectEnum VERSIONINFO = new IPortalObjectEnum(_VERSIONINFO);
    public static final int _BQYJOBVERSIONINFO = 38;
    public static final IPortalObjectEnum BQYJOBVERSIONINFO = new IPortalObjectEnum(_BQYJOBVERSIONINFO);
    public static final int _COLLECTIONVERSIONINFO = 39;
    public static final IPortalObjectEnum COLLECTIONVERSIONINFO = new IPortalObjectEnum(_COLLECTIONVERSIONINFO);
    public static final int _DOCUMENTVERSIONINFO = 40;
    public static final IPortalObjectEnum DOCUMENTVERSIONINFO = new IPortalObjectEnum(_DOCUMENTVERSIONINFO);
    public static final int _JOBVERSIONINFO = 41;
    public static final IPortalObjectEnum JOBVERSIONINFO = new IPortalObjectEnum(_JOBVERSIONINFO);
    public static final int _OCEVERSIONINFO = 42;
    public static final IPortalObjectEnum OCEVERSIONINFO = new IPortalObjectEnum(_OCEVERSIONINFO);
    public static final int _PROGRAMVERSIONINFO = 43;
    public static final IPortalObjectEnum PROGRAMVERSIONINFO = new IPortalObjectEnum(_PROGRAMVERSIONINFO);
    public static final int _SPFCOLLECTIONVERSIONINFO = 44;
    public static final IPortalObjectEnum SPFCOLLECTIONVERSIONINFO = new IPortalObjectEnum(_SPFCOLLECTIONVERSIONINFO);
    
    /**
     * Sentinel for codes outside 0..44: from_int(45) and from_int(-1) both return it, and its own
     * value() is Integer.MAX_VALUE, which from_int also maps back to it.
     */
    public static final IPortalObjectEnum IT_ENUM_MAX = new IPortalObjectEnum(Integer.MAX_VALUE);

    /**
     * Maps a code to its shared instance in one switch; a constant added without a matching case
     * here cannot be reached through from_int, whose default returns IT_ENUM_MAX.
     */
    public static IPortalObjectEnum from_int( int value ) {
        switch (value) {
            case _EMPTY: return EMPTY;
            case _PORTALSUBJECT: return PORTALSUBJECT;
            case _OBJECTTYPE: return OBJECTTYPE;
            case _CATEGORY: return CATEGORY;
            case _CATEGORYCHANNEL: return CATEGORYCHANNEL;
            case _USERCHANNEL: return USERCHANNEL;
            case _HOST: return HOST;
            case _DATABASE: return DATABASE;
            case _DATABASESERVER: return DATABASESERVER;
            case _DATASOURCE: return DATASOURCE;
            case _LINK: return LINK;
            case _EXTERNALLINK: return EXTERNALLINK;
            case _PUBLISHERRATING: return PUBLISHERRATING;
            case _DOCUMENT: return DOCUMENT;
            case _VERSIONEDCOLLECTION: return VERSIONEDCOLLECTION;
            case _PARAMETER: return PARAMETER;
            case _JOB: return JOB;
            case _SQRJOB: return SQRJOB;
            case _SPFSET: return SPFSET;
            case _VERSIONEDSPFSET: return VERSIONEDSPFSET;
            case _JOBOUTPUT: return JOBOUTPUT;
            case _SQRJOBOUTPUT: return SQRJOBOUTPUT;
            case _FUNCTIONDESCRIPTOR: return FUNCTIONDESCRIPTOR;
            case _PLATFORM: return PLATFORM;
            case _SQRENGINE: return SQRENGINE;
            case _SQRSUBSERVICE: return SQRSUBSERVICE;
            case _PORTALPROPERTIES: return PORTALPROPERTIES;
            case _SEARCHDESCRIPTOR: return SEARCHDESCRIPTOR;
            case _BQYDOCUMENT: return BQYDOCUMENT;
            case _OCEDOCUMENT: return OCEDOCUMENT;
            case _BQYJOBOUTPUT: return BQYJOBOUTPUT;
            case _BQYJOB: return BQYJOB;
            case _PRODUCT: return PRODUCT;
            case _SQRJOBMODEL: return SQRJOBMODEL;
            case _PRINTERPHYSICALRESOURCE: return PRINTERPHYSICALRESOURCE;
            case _OUTPUTDIRPHYSICALRESOURCE: return OUTPUTDIRPHYSICALRESOURCE;
            case _PROGRAM: return PROGRAM;
            case _VERSIONINFO: return VERSIONINFO;
            case _BQYJOBVERSIONINFO: return BQYJOBVERSIONINFO;
            case _COLLECTIONVERSIONINFO: return COLLECTIONVERSIONINFO;
            case _DOCUMENTVERSIONINFO: return DOCUMENTVERSIONINFO;
            case _JOBVERSIONINFO: return JOBVERSIONINFO;
            case _OCEVERSIONINFO: return OCEVERSIONINFO;
            case _PROGRAMVERSIONINFO: return PROGRAMVERSIONINFO;
            case _SPFCOLLECTIONVERSIONINFO: return SPFCOLLECTIONVERSIONINFO;
                default:  return IT_ENUM_MAX;
        } // switch
    } // from_int
    
    /**
     * Returns the code set at construction; nothing in the class reassigns __value afterwards.
     */
    public int value () {
        return __value;
    } // value
    
    private int __value;

    /**
     * Private, so code outside the class cannot call it and gets instances only from the constants
     * or from_int.
     */
    private IPortalObjectEnum( int value ) {
        __value = value;
    } // ctor
    
    /**
     * Goes through from_int instead of copying, so clone returns the same shared instance,
     * IT_ENUM_MAX included, because its Integer.MAX_VALUE code falls to the default case.
     */
    public Object clone() {
        return from_int(__value);
    } // clone
    
} // class IPortalObjectEnum
