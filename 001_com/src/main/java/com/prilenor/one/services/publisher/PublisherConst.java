/*
 * Gathers publisher-wide constants that interfaces and classes pick up by inheriting from it, as
 * PublisherService does. It holds the message bundle name, severity levels, a current-version
 * Uuid, a fixed Uuid for each model type, resource-type Uuids taken from ResourceTypeUuidList, and
 * short codes for portal actions. Every value is set once when the interface is initialised and
 * never changes.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;

public interface PublisherConst
    {

    /**
     * The bundle name passed with message keys when raising exceptions; for example,
     * PortalEntityType.findType passes it with "PUB_Generic".
     */
    public static final String BUNDLE = "publisher";
    public static final String PUBLISHER = "Publisher";

    /**
     * Alias of Uuid.NULL_UUID, so implementers can use it without qualifying it.
     */
    public static final Uuid NULL_UUID = Uuid.NULL_UUID;
    /**
     * Severity levels rise from TRACE at 0 to ALWAYS at 5, so comparing the numbers orders the
     * levels.
     */
    public static final int TRACE = 0;
    public static final int INFO = 1;
    public static final int WARN = 2;
    public static final int CRIT = 3;
    public static final int FATAL = 4;
    public static final int ALWAYS = 5;
    /**
     * A shared zero-length array; because it has no elements, every caller can receive the same
     * instance.
     */
    public static final Object[] NULL_LIST = new Object [0];
    /** The current version level for the Publisher. */
    public static final Uuid CURRENT_VERSION
	= new Uuid( "0ad72237-005b-0d59-000000e4d26d09ef" );
    /**
     * The uuid for the resource type TRCP.
     */
    public static final Uuid TRCP
        = ResourceTypeUuidList.TRCP;
    /**
     * The uuid for the resource type ServiceBroker.
     */
    public static final Uuid SERVICE_BROKER
        = ResourceTypeUuidList.SERVICE_BROKER;

    /**
     * The uuid for the resource type Repository.
     */
    public static final Uuid REPOSITORY
        = ResourceTypeUuidList.REPOSITORY;

    // model types
    public static final Uuid CATEGORY_MODEL =
	new Uuid( "0ad72237-005c-0d59-000000e4d26d09ef" );
    /**
     * Every model-type Uuid in this group differs from the others, so each one identifies exactly
     * one model kind.
     */
    public static final Uuid BQYJOB_MODEL =
	new Uuid( "0ad72237-005d-0d59-000000e4d26d09ef" );
    
    public static final Uuid BQYJOBOUTPUT_MODEL =
        new Uuid( "c0a80002-0001-0d03-000000e5d620b65e" );
    public static final Uuid BQYDOCUMENT_MODEL =
        new Uuid( "c0a80002-001a-0d03-000000e5d620b672" );
    public static final Uuid OCEDOCUMENT_MODEL =
        new Uuid( "c0a80002-0019-0d03-000000e5d620b668" );
    public static final Uuid CATEGORY_CHANNEL_MODEL =
        new Uuid( "c0a80002-0002-0d03-000000e5d620b65e" );
    public static final Uuid DATASOURCE_MODEL =
        new Uuid( "c0a80002-0003-0d03-000000e5d620b65e" );
    public static final Uuid DATABASESERVER_MODEL =
        new Uuid( "c0a80002-0005-0d03-000000e5d620b668" );
    public static final Uuid DOCUMENT_MODEL =
        new Uuid( "c0a80002-0006-0d03-000000e5d620b668" );
    public static final Uuid EXTERNALLINK_MODEL =
        new Uuid( "c0a80002-0007-0d03-000000e5d620b668" );
    public static final Uuid HOST_MODEL =
        new Uuid( "c0a80002-0008-0d03-000000e5d620b668" );
    public static final Uuid JOB_MODEL =
        new Uuid( "c0a80002-0009-0d03-000000e5d620b668" );
    public static final Uuid JOBOUTPUT_MODEL =
        new Uuid( "c0a80002-000a-0d03-000000e5d620b668" );
    public static final Uuid LINK_MODEL =
        new Uuid( "c0a80002-000b-0d03-000000e5d620b668" );
    public static final Uuid OBJECTTYPE_MODEL =
        new Uuid( "c0a80002-000c-0d03-000000e5d620b668" );
    public static final Uuid PARAMETER_MODEL =
        new Uuid( "c0a80002-000d-0d03-000000e5d620b668" );
    public static final Uuid PORTALPROPERTIES_MODEL =
        new Uuid( "c0a80002-000f-0d03-000000e5d620b668" );
    public static final Uuid PRODUCT_MODEL =
        new Uuid( "c0a80002-001b-0d03-000000e5d620b672" );
    public static final Uuid QUERYDEFINITION_MODEL =
        new Uuid( "c0a80002-0011-0d03-000000e5d620b668" );
    public static final Uuid SPFSET_MODEL =
        new Uuid( "c0a80002-0012-0d03-000000e5d620b668" );
    public static final Uuid SQRJOB_MODEL =
        new Uuid( "c0a80002-0014-0d03-000000e5d620b668" );
    public static final Uuid SQRJOBOUTPUT_MODEL =
        new Uuid( "c0a80002-0015-0d03-000000e5d620b668" );
    public static final Uuid SQRSUBSERVICE_MODEL =
        new Uuid( "c0a80002-0016-0d03-000000e5d620b668" );
    public static final Uuid VERSIONEDCOLLECTION_MODEL =
        new Uuid( "c0a80002-0017-0d03-000000e5d620b668" );
    public static final Uuid VERSIONEDSPFSET_MODEL =
        new Uuid( "c0a80002-0018-0d03-000000e5d620b668" );
    public static final Uuid PRINTERRESOURCE_MODEL =
        new Uuid( "c0a80002-006a-0d03-000000e5d620b668" );
    public static final Uuid OUTPUTDIRRESOURCE_MODEL =
        new Uuid( "c0a80002-006b-0d03-000000e5d620b668" );

    // Portal Actions
    public static final short ZIPIT                 = 1;
    /**
     * Action codes continue the sequence that starts with ZIPIT at 1 and run to
     * GET_CHILDREN_MEMBERS at 6, each value distinct.
     */
    public static final short DELETE_TREE_ACTION    = 2;
    public static final short BQY_PREGENERATE       = 3;
    public static final short JOB_GETOUTPUTS        = 4;
    public static final short CONVERT_TO_MINIS      = 5;
    public static final short GET_CHILDREN_MEMBERS	= 6;
    }
