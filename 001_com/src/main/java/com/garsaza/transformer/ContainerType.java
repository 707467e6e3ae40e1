/*
 * Defines a fixed registry of resource container types, each pairing a type UUID and a version
 * UUID from ResourceTypeUuidListDef with a display name, an implementing class name, a parent
 * class name and two SQL WHERE fragments. Class initialization builds the shared ContainerTypeList
 * first and then constructs the 30 static instances, each of which appends itself to that list in
 * declaration order. Static getters hand out those instances, getContainerTypeByClassname scans
 * the list to map a stored class name back to its type, and the isX predicates test a
 * ControlledContainer's type by comparing display names through equals. marshal and unmarshal
 * carry the seven fields over a TRCP stream after the Transferable fields, in one fixed order that
 * both sides must share.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidListDef;

import java.io.File;

public final class ContainerType extends Transferable {

	/**
	 * Package-visible aliases of the ResourceTypeUuidListDef type identifiers; each is passed as
	 * the first constructor argument and is what getUUID returns. Java runs static initializers in
	 * textual order, so these are set before the instance initializers further down read them.
	 */
	static final Uuid m_ProgramUUID = ResourceTypeUuidListDef.PROGRAM_TYPE;
	static final Uuid m_FileUUID = ResourceTypeUuidListDef.FILE_TYPE;
	static final Uuid m_LinkUUID = ResourceTypeUuidListDef.LINK_TYPE;
	static final Uuid m_ExternalLinkUUID = ResourceTypeUuidListDef.EXTERNAL_LINK_TYPE;
	static final Uuid m_CollectionUUID =
		ResourceTypeUuidListDef.COLLECTION_TYPE;
	static final Uuid m_FolderUUID = ResourceTypeUuidListDef.FOLDER_TYPE;
	static final Uuid m_OutputCollectionUUID =
		ResourceTypeUuidListDef.OUTPUT_COLLECTION_TYPE;
	static final Uuid m_ProgramCollectionUUID =
		ResourceTypeUuidListDef.PROGRAM_COLLECTION_TYPE;
	static final Uuid m_VersionedCollectionUUID =
		ResourceTypeUuidListDef.VERSIONED_COLLECTION_TYPE;
	static final Uuid m_SPFSetUUID = ResourceTypeUuidListDef.SPF_SET_TYPE;
	static final Uuid m_SQRProgramUUID = 
			ResourceTypeUuidListDef.SQR_PROGRAM_TYPE;
	static final Uuid m_SQRProgramOutputUUID = 
			ResourceTypeUuidListDef.SQR_PROGRAM_OUTPUT_TYPE;
	static final Uuid m_VersionedProgramCollectionUUID = 
			ResourceTypeUuidListDef.VERSIONED_PROGRAM_COLLECTION_TYPE;
	static final Uuid m_VersionedSPFFileCollectionUUID =
			ResourceTypeUuidListDef.VERSIONED_SPF_FILE_COLLECTION_TYPE;
	static final Uuid m_SPFFileOutputCollectionUUID = 
			ResourceTypeUuidListDef.SPF_FILE_OUTPUT_COLLECTION_TYPE;
	static final Uuid m_SQRProgramLinkUUID = 
			ResourceTypeUuidListDef.SQR_PROGRAM_LINK_TYPE;
	static final Uuid m_VersionedProgramCollectionLinkUUID = 
			ResourceTypeUuidListDef.VERSIONED_PROGRAM_COLLECTION_LINK_TYPE;
	static final Uuid m_VersionedSPFFileCollectionLinkUUID = 
			ResourceTypeUuidListDef.VERSIONED_SPF_FILE_COLLECTION_LINK_TYPE;
	static final Uuid m_BrioQueryJobNameUUID =
		ResourceTypeUuidListDef.BRIO_QUERY_JOB;
	static final Uuid m_BrioQueryJobLinkNameUUID =
		ResourceTypeUuidListDef.BRIO_QUERY_JOB_LINK;
	static final Uuid m_BrioQueryOutputCollectionNameUUID =
		ResourceTypeUuidListDef.BRIO_QUERY_OUTPUT_COLLECTION;
	static final Uuid m_BrioQueryDocumentNameUUID =
		ResourceTypeUuidListDef.BRIO_QUERY_DOCUMENT;
	static final Uuid m_OCENameUUID = ResourceTypeUuidListDef.OCE;
		static final Uuid m_RTENameUUID = 
		ResourceTypeUuidListDef.RECURRING_TIME_EVENT;
	static final Uuid m_ATENameUUID = 
		ResourceTypeUuidListDef.ABSOLUTE_TIME_EVENT;
	static final Uuid m_ETENameUUID = 
		ResourceTypeUuidListDef.EXTERNALLY_TRIGGERED_EVENT;
	static final Uuid m_PhysicalResourceUUID =
		ResourceTypeUuidListDef.PHYSICAL_RESOURCE;
	static final Uuid m_CalendarUUID = 
		ResourceTypeUuidListDef.CALENDAR;
	static final Uuid m_TaskUUID = 
		ResourceTypeUuidListDef.TASK;
	static final Uuid m_JobCycleUUID = 
		ResourceTypeUuidListDef.JOB_CYCLE;

	/**
	 * The matching version identifiers, one per type, are stored as the second constructor
	 * argument and returned by getVersionUUID. marshal sends them as strings and unmarshal
	 * rebuilds them with Uuid.createUuid.
	 */
	static final Uuid m_ProgramVersionUUID =
		ResourceTypeUuidListDef.PROGRAM_TYPE_VERSION_1;
	static final Uuid m_FileVersionUUID =
		ResourceTypeUuidListDef.FILE_TYPE_VERSION_1;
	static final Uuid m_LinkVersionUUID =
		ResourceTypeUuidListDef.LINK_TYPE_VERSION_1;
	static final Uuid m_ExternalLinkVersionUUID =
		ResourceTypeUuidListDef.EXTERNAL_LINK_TYPE_VERSION_1;
	static final Uuid m_CollectionVersionUUID =
		ResourceTypeUuidListDef.COLLECTION_TYPE_VERSION_1;
	static final Uuid m_FolderVersionUUID =
		ResourceTypeUuidListDef.FOLDER_TYPE_VERSION_1;
	static final Uuid m_OutputCollectionVersionUUID =
		ResourceTypeUuidListDef.OUTPUT_COLLECTION_TYPE_VERSION_1;
	static final Uuid m_ProgramCollectionVersionUUID =
		ResourceTypeUuidListDef.PROGRAM_COLLECTION_TYPE_VERSION_1;
	static final Uuid m_VersionedCollectionVersionUUID =
		ResourceTypeUuidListDef.VERSIONED_COLLECTION_TYPE_VERSION_1;
	static final Uuid m_SPFSetVersionUUID =
		ResourceTypeUuidListDef.SPF_SET_TYPE_VERSION_1;
	static final Uuid m_SQRProgramVersionUUID =
		ResourceTypeUuidListDef.SQR_PROGRAM_TYPE_VERSION_1;
	static final Uuid m_SQRProgramOutputVersionUUID =
		ResourceTypeUuidListDef.SQR_PROGRAM_OUTPUT_TYPE_VERSION_1;
	static final Uuid m_VersionedProgramCollectionVersionUUID =
		ResourceTypeUuidListDef.VERSIONED_PROGRAM_COLLECTION_TYPE_VERSION_1;
	static final Uuid m_VersionedSPFFileCollectionVersionUUID = 
		ResourceTypeUuidListDef.VERSIONED_SPF_FILE_COLLECTION_TYPE_VERSION_1;
	static final Uuid m_SPFFileOutputCollectionVersionUUID = 
		ResourceTypeUuidListDef.SPF_FILE_OUTPUT_COLLECTION_TYPE_VERSION_1;
	static final Uuid m_SQRProgramLinkVersionUUID = 
		ResourceTypeUuidListDef.SQR_PROGRAM_LINK_TYPE_VERSION_1;
	static final Uuid m_VersionedProgramCollectionLinkVersionUUID = 
		ResourceTypeUuidListDef.VERSIONED_PROGRAM_COLLECTION_LINK_TYPE_VERSION_1;
	static final Uuid m_VersionedSPFFileCollectionLinkVersionUUID = 
		ResourceTypeUuidListDef.VERSIONED_SPF_FILE_COLLECTION_LINK_TYPE_VERSION_1;
	static final Uuid m_BrioQueryJobNameVersionUUID =
		ResourceTypeUuidListDef.BRIO_QUERY_JOB_VERSION_1;
	static final Uuid m_BrioQueryJobLinkNameVersionUUID =
		ResourceTypeUuidListDef.BRIO_QUERY_JOB_LINK_VERSION_1;
	static final Uuid m_BrioQueryOutputCollectionNameVersionUUID =
		ResourceTypeUuidListDef.BRIO_QUERY_OUTPUT_COLLECTION_VERSION_1;
	static final Uuid m_BrioQueryDocumentNameVersionUUID =
		ResourceTypeUuidListDef.BRIO_QUERY_DOCUMENT_VERSION_1;
	static final Uuid m_OCENameVersionUUID =
		ResourceTypeUuidListDef.OCE_VERSION_1;
	static final Uuid m_RTEVersionUUID =
		ResourceTypeUuidListDef.RECURRING_TIME_EVENT_VERSION_1;
	static final Uuid m_ATEVersionUUID =
		ResourceTypeUuidListDef.ABSOLUTE_TIME_EVENT_VERSION_1;
	static final Uuid m_ETEVersionUUID =
		ResourceTypeUuidListDef.EXTERNALLY_TRIGGERED_EVENT_VERSION_1;
	static final Uuid m_PhysicalResourceVersionUUID = 
		ResourceTypeUuidListDef.PHYSICAL_RESOURCE_VERSION_1;
	static final Uuid m_CalendarVersionUUID =
		ResourceTypeUuidListDef.CALENDAR_VERSION_1;
	static final Uuid m_TaskVersionUUID =
		ResourceTypeUuidListDef.TASK_VERSION_1;
	static final Uuid m_JobCycleVersionUUID =
		ResourceTypeUuidListDef.JOB_CYCLE_VERSION_1;

	/**
	 * Display names returned by getName. equals compares types by these strings alone, so each
	 * must stay distinct: if two types shared a name, every isX predicate for one would also
	 * accept the other.
	 */
	static final String m_ProgramName = "Program";
	static final String m_FileName = "File";
	static final String m_LinkName = "Link";
	static final String m_ExternalLinkName = "External Link";
	static final String m_CollectionName = "Collection";
	static final String m_FolderName = "Folder";
	static final String m_OutputCollectionName = "Output Collection";
	static final String m_ProgramCollectionName = "Program Collection";
	static final String m_VersionedCollectionName = "Versioned Collection";
	static final String m_SPFSetName = "SPFSet";
	static final String m_SQRProgramName = "SQR Program";
	static final String m_SQRProgramOutputName = "SQR Program Output";
	static final String m_VersionedProgramCollectionName =
		"Versioned Program Collection";
	static final String m_VersionedSPFFileCollectionName = 
		"Versioned SPF File Collection";
	static final String m_SPFFileOutputCollectionName = 
		"SPF File Output Collection";
	static final String m_SQRProgramLinkName = "SQR Program Link";
	static final String m_VersionedProgramCollectionLinkName = 
		"Versioned Program Collection Link";
	static final String m_VersionedSPFFileCollectionLinkName = 
		"Versioned SPF File Collection Link";
	static final String m_BrioQueryJobName =
		"Brio Query Job";
	static final String m_BrioQueryJobLinkName =
		"Brio Query Job Link";
	static final String m_BrioQueryOutputCollectionName =
		"Brio Query Output Collection";
	static final String m_BrioQueryDocumentName =
		"Brio Query Document";
	static final String m_OCEName =  "OCE";
	static final String m_RTEName = "Recurring Time Event";
	static final String m_ATEName = "Absolute Time Event";
	static final String m_ETEName = "Externally Triggered Event";
	static final String m_PhysicalResourceName = "Physical Resource";
	static final String m_CalendarName = "Calendar";
	static final String m_TaskName = "Task";
	static final String m_JobCycleName = "Job Cycle";

	/**
	 * getContainerTypeByClassname matches these fully qualified names exactly, and each one is
	 * also quoted inside the matching WHERE clause below. Change both together. The File type uses
	 * the DataContainer class, so looking up "com.garsaza.transformer.DataContainer" returns
	 * m_FileType.
	 */
	static final String m_ProgramClass = "com.garsaza.transformer.Program";
	static final String m_FileClass = "com.garsaza.transformer.DataContainer";
	static final String m_LinkClass = "com.garsaza.transformer.Link";
	static final String m_ExternalLinkClass = 
		"com.garsaza.transformer.ExternalLink";
	/**
	 * BaseCollection is the implementing class of the plain Collection type. It is also the parent
	 * class name given to the Output, Program, SPF File Output and Brio Query Output collection
	 * types.
	 */
	static final String m_CollectionClass = 
		"com.garsaza.transformer.BaseCollection";
	static final String m_FolderClass = "com.garsaza.transformer.Folder";
	static final String m_OutputCollectionClass = 
		"com.garsaza.transformer.OutputCollection";
	static final String m_ProgramCollectionClass = 
		"com.garsaza.transformer.ProgramCollection";
	static final String m_VersionedCollectionClass = 
		"com.garsaza.transformer.VersionedCollection";
	static final String m_SPFSetClass = "com.garsaza.transformer.SPFSet";
	static final String m_SQRProgramClass = "com.garsaza.transformer.SQRProgram";
	static final String m_SQRProgramOutputClass = 
		"com.garsaza.transformer.SQRProgramOutput";
	static final String m_VersionedProgramCollectionClass =
		"com.garsaza.transformer.VersionedProgramCollection";
	static final String m_VersionedSPFFileCollectionClass = 
		"com.garsaza.transformer.VersionedSPFFileCollection";
	static final String m_SPFFileOutputCollectionClass = 
		"com.garsaza.transformer.SPFFileOutputCollection";
	static final String m_SQRProgramLinkClass = 
		"com.garsaza.transformer.SQRProgramLink";
	static final String m_VersionedProgramCollectionLinkClass = 
		"com.garsaza.transformer.VersionedProgramCollectionLink";
	static final String m_VersionedSPFFileCollectionLinkClass = 
		"com.garsaza.transformer.VersionedSPFFileCollectionLink";
	static final String m_BrioQueryJobClass = 
		"com.garsaza.transformer.BrioQueryJob";
	static final String m_BrioQueryJobLinkClass = 
		"com.garsaza.transformer.BrioQueryJobLink";
	static final String m_BrioQueryOutputCollectionClass =
		"com.garsaza.transformer.BrioQueryOutputCollection";
	static final String m_BrioQueryDocumentClass =
		"com.garsaza.transformer.BrioQueryDocument";
	static final String m_OCEClass =  "com.garsaza.transformer.OCE";
	static final String m_RTEClass = 
		"com.garsaza.transformer.scheduling.RecurringTimeEvent";
	static final String m_ATEClass = 
		"com.garsaza.transformer.scheduling.AbsoluteTimeEvent";
	static final String m_ETEClass = 
		"com.garsaza.transformer.scheduling.ExternallyTriggeredEvent";
	static final String m_PhysicalResourceClass = 
		"com.garsaza.transformer.PhysicalResource";
	static final String m_CalendarClass =
		"com.garsaza.transformer.scheduling.CustomCalendar";
	static final String m_TaskClass =
		"com.garsaza.transformer.scheduling.Task";
	static final String m_JobCycleClass =
		"com.garsaza.transformer.JobCycle";

	/**
	 * Plain filters returned by getWhereClause(false); each selects rows whose CLASSNAME column
	 * equals exactly the type's class name. The leading and trailing spaces let a caller splice
	 * the fragment between other SQL tokens without gluing words together.
	 */
	static final String m_ProgramWhereClause =
		" CLASSNAME = 'com.garsaza.transformer.Program' ";
	static final String m_FileWhereClause =
		" CLASSNAME = 'com.garsaza.transformer.DataContainer' ";
	static final String m_LinkWhereClause =
		" CLASSNAME = 'com.garsaza.transformer.Link' ";
	static final String m_ExternalLinkWhereClause =
		" CLASSNAME = 'com.garsaza.transformer.ExternalLink' ";
	static final String m_CollectionWhereClause =
		" CLASSNAME = 'com.garsaza.transformer.BaseCollection' ";
	static final String m_FolderWhereClause =
		" CLASSNAME = 'com.garsaza.transformer.Folder' ";
	static final String m_OutputCollectionWhereClause =
		" CLASSNAME = 'com.garsaza.transformer.OutputCollection' ";
	static final String m_ProgramCollectionWhereClause =
		" CLASSNAME = 'com.garsaza.transformer.ProgramCollection' ";
	static final String m_VersionedCollectionWhereClause =
		" CLASSNAME = 'com.garsaza.transformer.VersionedCollection' ";
	static final String m_SPFSetWhereClause =
		" CLASSNAME = 'com.garsaza.transformer.SPFSet' ";
	static final String m_SQRProgramWhereClause =
		" CLASSNAME = 'com.garsaza.transformer.SQRProgram' ";
	static final String m_SQRProgramOutputWhereClause =
		" CLASSNAME = 'com.garsaza.transformer.SQRProgramOutput' ";
	static final String m_VersionedProgramCollectionWhereClause =
		" CLASSNAME = 'com.garsaza.transformer.VersionedProgramCollection' ";
	static final String m_VersionedSPFFileCollectionWhereClause =
		" CLASSNAME = 'com.garsaza.transformer.VersionedSPFFileCollection' ";
	static final String m_SPFFileOutputCollectionWhereClause =
		" CLASSNAME = 'com.garsaza.transformer.SPFFileOutputCollection' ";
	static final String m_SQRProgramLinkWhereClause =
		" CLASSNAME = 'com.garsaza.transformer.SQRProgramLink' ";
	static final String m_VersionedProgramCollectionLinkWhereClause =
		" CLASSNAME = 'com.garsaza.transformer.VersionedProgramCollectionLink' ";
	static final String m_VersionedSPFFileCollectionLinkWhereClause =
		" CLASSNAME = 'com.garsaza.transformer.VersionedSPFFileCollectionLink' ";
	static final String m_BrioQueryJobWhereClause =
		" CLASSNAME = 'com.garsaza.transformer.BrioQueryJob' ";
	static final String m_BrioQueryJobLinkWhereClause =
		" CLASSNAME = 'com.garsaza.transformer.BrioQueryJobLink' ";
	static final String m_BrioQueryOutputCollectionWhereClause =
		" CLASSNAME = 'com.garsaza.transformer.BrioQueryOutputCollection' ";
	static final String m_BrioQueryDocumentWhereClause =
		" CLASSNAME = 'com.garsaza.transformer.BrioQueryDocument' ";
	static final String m_OCEWhereClause =  
		" CLASSNAME = 'com.garsaza.transformer.OCE' ";
	static final String m_RTEWhereClause = 
		" CLASSNAME = 'com.garsaza.transformer.scheduling.RecurringTimeEvent' ";
	static final String m_ATEWhereClause = 
		" CLASSNAME = 'com.garsaza.transformer.scheduling.AbsoluteTimeEvent' ";
	static final String m_ETEWhereClause = 
		" CLASSNAME = 'com.garsaza.transformer.scheduling.ExternallyTriggeredEvent' ";
	static final String m_PhysicalResourceWhereClause = 
		" CLASSNAME = 'com.garsaza.transformer.PhysicalResource' ";
	static final String m_CalendarWhereClause = 
		" CLASSNAME = 'com.garsaza.transformer.scheduling.CustomCalendar' ";
	static final String m_TaskWhereClause = 
		" CLASSNAME = 'com.garsaza.transformer.scheduling.Task' ";
	static final String m_JobCycleWhereClause = 
		" CLASSNAME = 'com.garsaza.transformer.JobCycle' ";
	/**
	 * Recursive filters returned by getWhereClause(true). For Program, File, Link, External Link,
	 * Collection, Folder, Versioned Collection, SPFSet and SQR Program Output, the fragment tests
	 * the SUPERCLASS column against the type's own class name, so it selects every row recorded
	 * with that class as its parent.
	 */
	static final String m_ProgramWhereClauseRecurse =
		" SUPERCLASS = 'com.garsaza.transformer.Program' ";
	static final String m_FileWhereClauseRecurse =
		" SUPERCLASS = 'com.garsaza.transformer.DataContainer' ";
	static final String m_LinkWhereClauseRecurse =
		" SUPERCLASS = 'com.garsaza.transformer.Link' ";
	static final String m_ExternalLinkWhereClauseRecurse =
		" SUPERCLASS = 'com.garsaza.transformer.ExternalLink' ";
	static final String m_CollectionWhereClauseRecurse =
		" SUPERCLASS = 'com.garsaza.transformer.BaseCollection' ";
	static final String m_FolderWhereClauseRecurse =
		" SUPERCLASS = 'com.garsaza.transformer.Folder' ";
	/**
	 * This and every other recursive fragment that tests CLASSNAME selects the same rows as the
	 * type's plain fragment; 21 of the 30 types are built this way. The extra spaces before the
	 * equals sign do not change the SQL meaning.
	 */
	static final String m_OutputCollectionWhereClauseRecurse =
		" CLASSNAME      = 'com.garsaza.transformer.OutputCollection' ";
	static final String m_ProgramCollectionWhereClauseRecurse =
		" CLASSNAME      = 'com.garsaza.transformer.ProgramCollection' ";
	static final String m_VersionedCollectionWhereClauseRecurse =
		" SUPERCLASS = 'com.garsaza.transformer.VersionedCollection' ";
	static final String m_SPFSetWhereClauseRecurse =
		" SUPERCLASS = 'com.garsaza.transformer.SPFSet' ";
	static final String m_SQRProgramWhereClauseRecurse =
		" CLASSNAME      = 'com.garsaza.transformer.SQRProgram' ";
	static final String m_SQRProgramOutputWhereClauseRecurse =
		" SUPERCLASS = 'com.garsaza.transformer.SQRProgramOutput' ";
	static final String m_VersionedProgramCollectionWhereClauseRecurse =
		" CLASSNAME = 'com.garsaza.transformer.VersionedProgramCollection' ";
	static final String m_VersionedSPFFileCollectionWhereClauseRecurse =
		" CLASSNAME = 'com.garsaza.transformer.VersionedSPFFileCollection' ";
	static final String m_SPFFileOutputCollectionWhereClauseRecurse =
		" CLASSNAME = 'com.garsaza.transformer.SPFFileOutputCollection' ";
	static final String m_SQRProgramLinkWhereClauseRecurse =
		" CLASSNAME = 'com.garsaza.transformer.SQRProgramLink' ";
	static final String m_VersionedProgramCollectionLinkWhereClauseRecurse =
		" CLASSNAME = 'com.garsaza.transformer.VersionedProgramCollectionLink' ";
	static final String m_VersionedSPFFileCollectionLinkWhereClauseRecurse =
		" CLASSNAME = 'com.garsaza.transformer.VersionedSPFFileCollectionLink' ";
	static final String m_BrioQueryJobWhereClauseRecurse =
		" CLASSNAME = 'com.garsaza.transformer.BrioQueryJob' ";
	static final String m_BrioQueryJobLinkWhereClauseRecurse =
		" CLASSNAME = 'com.garsaza.transformer.BrioQueryJobLink' ";
	static final String m_BrioQueryOutputCollectionWhereClauseRecurse =
		" CLASSNAME      = 'com.garsaza.transformer.BrioQueryOutputCollection' ";
	static final String m_BrioQueryDocumentWhereClauseRecurse =
		" CLASSNAME = 'com.garsaza.transformer.BrioQueryDocument' ";
	static final String m_OCEWhereClauseRecurse =  
		" CLASSNAME = 'com.garsaza.transformer.OCE' ";
	static final String m_RTEWhereClauseRecurse = 
		" CLASSNAME = 'com.garsaza.transformer.scheduling.RecurringTimeEvent' ";
	static final String m_ATEWhereClauseRecurse = 
		" CLASSNAME = 'com.garsaza.transformer.scheduling.AbsoluteTimeEvent' ";
	static final String m_ETEWhereClauseRecurse = 
		" CLASSNAME = 'com.garsaza.transformer.scheduling.ExternallyTriggeredEvent' ";
	static final String m_PhysicalResourceWhereClauseRecurse = 
		" CLASSNAME = 'com.garsaza.transformer.PhysicalResource' ";
	static final String m_CalendarWhereClauseRecurse = 
		" CLASSNAME = 'com.garsaza.transformer.scheduling.CustomCalendar' ";
	static final String m_TaskWhereClauseRecurse = 
		" CLASSNAME = 'com.garsaza.transformer.scheduling.Task' ";
	static final String m_JobCycleWhereClauseRecurse = 
		" CLASSNAME = 'com.garsaza.transformer.JobCycle' ";

	// Must be initialized before the type instances below, which register themselves in it.
	private static ContainerTypeList m_ContainerTypeList =
		new ContainerTypeList();

	/**
	 * Arguments run: type UUID, version UUID, display name, class name, parent class name, plain
	 * WHERE fragment, recursive WHERE fragment. Nine types, this one included, pass their own
	 * class name as the parent; the rest name another registered class.
	 */
	private static ContainerType m_ProgramType =
		new ContainerType(
			m_ProgramUUID,
			m_ProgramVersionUUID,
			m_ProgramName,
			m_ProgramClass,
			m_ProgramClass,
			m_ProgramWhereClause,
			m_ProgramWhereClauseRecurse);
	private static ContainerType m_FileType =
		new ContainerType(
			m_FileUUID,
			m_FileVersionUUID,
			m_FileName,
			m_FileClass,
			m_FileClass,
			m_FileWhereClause,
			m_FileWhereClauseRecurse);
	private static ContainerType m_LinkType =
		new ContainerType(
			m_LinkUUID,
			m_LinkVersionUUID,
			m_LinkName,
			m_LinkClass,
			m_LinkClass,
			m_LinkWhereClause,
			m_LinkWhereClauseRecurse);
	private static ContainerType m_ExternalLinkType =
		new ContainerType(
			m_ExternalLinkUUID,
			m_ExternalLinkVersionUUID,
			m_ExternalLinkName,
			m_ExternalLinkClass,
			m_ExternalLinkClass,
			m_ExternalLinkWhereClause,
			m_ExternalLinkWhereClauseRecurse);
	private static ContainerType m_CollectionType =
		new ContainerType(
			m_CollectionUUID,
			m_CollectionVersionUUID,
			m_CollectionName,
			m_CollectionClass,
			m_CollectionClass,
			m_CollectionWhereClause,
			m_CollectionWhereClauseRecurse);
	private static ContainerType m_FolderType =
		new ContainerType(
			m_FolderUUID,
			m_FolderVersionUUID,
			m_FolderName,
			m_FolderClass,
			m_FolderClass,
			m_FolderWhereClause,
			m_FolderWhereClauseRecurse);
	private static ContainerType m_OutputCollectionType =
		new ContainerType(
			m_OutputCollectionUUID,
			m_OutputCollectionVersionUUID,
			m_OutputCollectionName,
			m_OutputCollectionClass,
			m_CollectionClass,
			m_OutputCollectionWhereClause,
			m_OutputCollectionWhereClauseRecurse);
	private static ContainerType m_ProgramCollectionType =
		new ContainerType(
			m_ProgramCollectionUUID,
			m_ProgramCollectionVersionUUID,
			m_ProgramCollectionName,
			m_ProgramCollectionClass,
			m_CollectionClass,
			m_ProgramCollectionWhereClause,
			m_ProgramCollectionWhereClauseRecurse);
	private static ContainerType m_VersionedCollectionType =
		new ContainerType(
			m_VersionedCollectionUUID,
			m_VersionedCollectionVersionUUID,
			m_VersionedCollectionName,
			m_VersionedCollectionClass,
			m_VersionedCollectionClass,
			m_VersionedCollectionWhereClause,
			m_VersionedCollectionWhereClauseRecurse);
	private static ContainerType m_SPFSetType =
		new ContainerType(
			m_SPFSetUUID,
			m_SPFSetVersionUUID,
			m_SPFSetName,
			m_SPFSetClass,
			m_SPFSetClass,
			m_SPFSetWhereClause,
			m_SPFSetWhereClauseRecurse);
	/**
	 * SQR Program names Program as its parent, and isProgram accepts both types.
	 * getContainerTypeByClassname still tells them apart by their own class names.
	 */
	private static ContainerType m_SQRProgramType =
		new ContainerType (
			m_SQRProgramUUID,
			m_SQRProgramVersionUUID,
			m_SQRProgramName,
			m_SQRProgramClass,
			m_ProgramClass,
			m_SQRProgramWhereClause,
			m_SQRProgramWhereClauseRecurse);
	private static ContainerType m_SQRProgramOutputType =
		new ContainerType (
			m_SQRProgramOutputUUID,
			m_SQRProgramOutputVersionUUID,
			m_SQRProgramOutputName,
			m_SQRProgramOutputClass,
			m_SQRProgramOutputClass,
			m_SQRProgramOutputWhereClause,
			m_SQRProgramOutputWhereClauseRecurse);
	/**
	 * Versioned Program Collection and the Versioned SPF File Collection below both name
	 * VersionedCollection as their parent, and isVersionedCollection accepts both. isCollection
	 * does not list either of them.
	 */
	private static ContainerType m_VersionedProgramCollectionType =
		new ContainerType (
			m_VersionedProgramCollectionUUID,
			m_VersionedProgramCollectionVersionUUID,
			m_VersionedProgramCollectionName,
			m_VersionedProgramCollectionClass,
			m_VersionedCollectionClass,
			m_VersionedProgramCollectionWhereClause,
			m_VersionedProgramCollectionWhereClauseRecurse);
	private static ContainerType m_VersionedSPFFileCollectionType =
		new ContainerType (
			m_VersionedSPFFileCollectionUUID,
			m_VersionedSPFFileCollectionVersionUUID,
			m_VersionedSPFFileCollectionName,
			m_VersionedSPFFileCollectionClass,
			m_VersionedCollectionClass,
			m_VersionedSPFFileCollectionWhereClause,
			m_VersionedSPFFileCollectionWhereClauseRecurse);
	/**
	 * SPF File Output Collection names BaseCollection as its parent, yet isCollection lists its
	 * types explicitly and does not include this one, so it returns false for it.
	 */
	private static ContainerType m_SPFFileOutputCollectionType =
		new ContainerType (
			m_SPFFileOutputCollectionUUID,
			m_SPFFileOutputCollectionVersionUUID,
			m_SPFFileOutputCollectionName,
			m_SPFFileOutputCollectionClass,
			m_CollectionClass,
			m_SPFFileOutputCollectionWhereClause,
			m_SPFFileOutputCollectionWhereClauseRecurse);
	/**
	 * SQR Program Link, the two versioned link types below and Brio Query Job Link all name Link
	 * as their parent. isLink accepts all four plus Link itself.
	 */
	private static ContainerType m_SQRProgramLinkType =
		new ContainerType(
			m_SQRProgramLinkUUID,
			m_SQRProgramLinkVersionUUID,
			m_SQRProgramLinkName,
			m_SQRProgramLinkClass,
			m_LinkClass,
			m_SQRProgramLinkWhereClause,
			m_SQRProgramLinkWhereClauseRecurse);
	private static ContainerType m_VersionedProgramCollectionLinkType =
		new ContainerType(
			m_VersionedProgramCollectionLinkUUID,
			m_VersionedProgramCollectionLinkVersionUUID,
			m_VersionedProgramCollectionLinkName,
			m_VersionedProgramCollectionLinkClass,
			m_LinkClass,
			m_VersionedProgramCollectionLinkWhereClause,
			m_VersionedProgramCollectionLinkWhereClauseRecurse);
	private static ContainerType m_VersionedSPFFileCollectionLinkType = 
		new ContainerType(
			m_VersionedSPFFileCollectionLinkUUID,
			m_VersionedSPFFileCollectionLinkVersionUUID,
			m_VersionedSPFFileCollectionLinkName,
			m_VersionedSPFFileCollectionLinkClass,
			m_LinkClass,
			m_VersionedSPFFileCollectionLinkWhereClause,
			m_VersionedSPFFileCollectionLinkWhereClauseRecurse);

	/**
	 * Brio Query Job names VersionedCollection as its parent. isVersionedCollection does not list
	 * it while isCollection does, so the two predicates classify it differently from its parent
	 * type.
	 */
	private static ContainerType m_BrioQueryJobType =
		new ContainerType(
			m_BrioQueryJobNameUUID,
			m_BrioQueryJobNameVersionUUID,
			m_BrioQueryJobName,
			m_BrioQueryJobClass,
			m_VersionedCollectionClass,
			m_BrioQueryJobWhereClause,
			m_BrioQueryJobWhereClauseRecurse);
	private static ContainerType m_BrioQueryJobLinkType =
		new ContainerType(
			m_BrioQueryJobLinkNameUUID,
			m_BrioQueryJobLinkNameVersionUUID,
			m_BrioQueryJobLinkName,
			m_BrioQueryJobLinkClass,
			m_LinkClass,
			m_BrioQueryJobLinkWhereClause,
			m_BrioQueryJobLinkWhereClauseRecurse);
	private static ContainerType m_BrioQueryOutputCollectionType =
		new ContainerType(
			m_BrioQueryOutputCollectionNameUUID,
			m_BrioQueryOutputCollectionNameVersionUUID,
			m_BrioQueryOutputCollectionName,
			m_BrioQueryOutputCollectionClass,
			m_CollectionClass,
			m_BrioQueryOutputCollectionWhereClause,
			m_BrioQueryOutputCollectionWhereClauseRecurse);
	/**
	 * Brio Query Document and every type after it name DataContainer, the File type's class, as
	 * their parent. isFile still accepts only the File type itself.
	 */
	private static ContainerType m_BrioQueryDocumentType =
		new ContainerType(
			m_BrioQueryDocumentNameUUID,
			m_BrioQueryDocumentNameVersionUUID,
			m_BrioQueryDocumentName,
			m_BrioQueryDocumentClass,
			m_FileClass,
			m_BrioQueryDocumentWhereClause,
			m_BrioQueryDocumentWhereClauseRecurse);
	private static ContainerType m_OCEType =
		new ContainerType(
			m_OCENameUUID,
			m_OCENameVersionUUID,
			m_OCEName,
			m_OCEClass,
			m_FileClass,
			m_OCEWhereClause,
			m_OCEWhereClauseRecurse);
	private static ContainerType m_RTEType =
		new ContainerType(
			m_RTENameUUID,
			m_RTEVersionUUID,
			m_RTEName,
			m_RTEClass,
			m_FileClass,
			m_RTEWhereClause,
			m_RTEWhereClauseRecurse);
	private static ContainerType m_ATEType =
		new ContainerType(
			m_ATENameUUID,
			m_ATEVersionUUID,
			m_ATEName,
			m_ATEClass,
			m_FileClass,
			m_ATEWhereClause,
			m_ATEWhereClauseRecurse);
	private static ContainerType m_ETEType =
		new ContainerType(
			m_ETENameUUID,
			m_ETEVersionUUID,
			m_ETEName,
			m_ETEClass,
			m_FileClass,
			m_ETEWhereClause,
			m_ETEWhereClauseRecurse);
	private static ContainerType m_PhysicalResourceType =
		new ContainerType(
			m_PhysicalResourceUUID,
			m_PhysicalResourceVersionUUID,
			m_PhysicalResourceName,
			m_PhysicalResourceClass,
			m_FileClass,
			m_PhysicalResourceWhereClause,
			m_PhysicalResourceWhereClauseRecurse);
	private static ContainerType m_CalendarType =
		new ContainerType(
			m_CalendarUUID,
			m_CalendarVersionUUID,
			m_CalendarName,
			m_CalendarClass,
			m_FileClass,
			m_CalendarWhereClause,
			m_CalendarWhereClauseRecurse);
	private static ContainerType m_TaskType =
		new ContainerType(
			m_TaskUUID,
			m_TaskVersionUUID,
			m_TaskName,
			m_TaskClass,
			m_FileClass,
			m_TaskWhereClause,
			m_TaskWhereClauseRecurse);
	private static ContainerType m_JobCycleType =
		new ContainerType(
			m_JobCycleUUID,
			m_JobCycleVersionUUID,
			m_JobCycleName,
			m_JobCycleClass,
			m_FileClass,
			m_JobCycleWhereClause,
			m_JobCycleWhereClauseRecurse);

	/**
	 * Per-instance state set once by the seven-argument constructor or by unmarshal; no method in
	 * this class changes it afterwards.
	 */
	private Uuid m_typeUuid;
	private Uuid m_typeVersionUuid;
	private String m_display_string;
	private String m_classname;
	private String m_superclass;
	private String m_where_clause;
	private String m_where_clause_recurse;

	/**
	 * Leaves every field null and, unlike the other constructor, does not register in
	 * m_ContainerTypeList. marshal and print throw NullPointerException on such an instance until
	 * unmarshal fills the UUID fields.
	 */
	ContainerType() {
	}
	/**
	 * Stores the arguments as given, with no validation, and keeps the Uuid references passed in.
	 */
	ContainerType(
		Uuid type,
		Uuid version,
		String displayString,
		String classname,
		String superclass,
		String whereClause,
		String whereClauseRecurse) {
		m_typeUuid = type;
		m_typeVersionUuid = version;
		m_display_string = displayString;
		m_classname = classname;
		m_superclass = superclass;
		m_where_clause = whereClause;
		m_where_clause_recurse = whereClauseRecurse;
		// Registration comes last, after every field is set, so the entry is complete when it
		// becomes reachable through listAll or getContainerTypeByClassname. Any extra instance
		// built this way anywhere in the package joins the same shared list.
		m_ContainerTypeList.addElement(this);
	}

	/**
	 * Overloads rather than overrides Object.equals, so it is chosen only when the argument's
	 * static type is ContainerType. Calls through an Object reference, as standard collections
	 * make, use equals(Object) instead.
	 */
	public boolean equals(ContainerType containerType) {
		if (containerType == null) {
			return false;
		}
		// Compares display names only, so a type rebuilt by unmarshal with the name "Folder"
		// equals getFolderType() even though it is a different object; UUIDs and class names are
		// ignored. A null name on this instance throws NullPointerException.
		return getName().equals(containerType.getName());
	}
	/**
	 * Each static getter returns the instance built during class initialization, so every call
	 * yields the same object, the one registered in the list.
	 */
	public static ContainerType getATEType() {
		return m_ATEType;
	}
	public static ContainerType getBrioQueryDocumentType() {
		return m_BrioQueryDocumentType;
	}
	public static ContainerType getBrioQueryJobLinkType() {
		return m_BrioQueryJobLinkType;
	}
	public static ContainerType getBrioQueryJobType() {
		return m_BrioQueryJobType;
	}
	public static ContainerType getBrioQueryOutputCollectionType() {
		return m_BrioQueryOutputCollectionType;
	}
	public static ContainerType getPhysicalResourceType() {
		return m_PhysicalResourceType;
	}
	public static ContainerType getCalendarType() {
		return m_CalendarType;
	}
	public static ContainerType getTaskType() {
		return m_TaskType;
	}
	public static ContainerType getJobCycleType() {
		return m_JobCycleType;
	}
	/**
	 * Returns the fourth constructor argument, the value that getContainerTypeByClassname matches
	 * against.
	 */
	public String getClassname() {
		return m_classname;
	}
	public static ContainerType getCollectionType() {
		return m_CollectionType;
	}
	/**
	 * Walks the registry in registration order and returns the first type whose class name equals
	 * the argument exactly, case-sensitively. The 30 static class names are distinct, so at most
	 * one of them can match. For example, the fully qualified scheduling Task class name returns
	 * m_TaskType, while the same simple name in the parent package finds nothing.
	 */
	public static ContainerType getContainerTypeByClassname(String classname) {
		int size = m_ContainerTypeList.size();
		ContainerType ct;
		// A null argument never matches, because String.equals(null) is false, so it falls through
		// to the unmatched path.
		for (int i = 0; i < size; i++) {
			ct = m_ContainerTypeList.elementAt(i);
			if (ct.getClassname().equals(classname)) {
				return ct;
			}
		}
		// Print out the unmatched class name.
		System.out.println(classname);
		// Now print a stack trace to track down the caller.
		Thread.dumpStack();
		// Callers get null for any unknown name and must check for it. The diagnostic output above
		// goes to standard output and standard error and does not stop execution.
		return null;
	}

	public static ContainerType getETEType() {
		return m_ETEType;
	}
	public static ContainerType getExternalLinkType() {
		return m_ExternalLinkType;
	}
	public static ContainerType getFileType() {
		return m_FileType;
	}
	public static ContainerType getFolderType() {
		return m_FolderType;
	}
	public static ContainerType getLinkType() {
		return m_LinkType;
	}
	/**
	 * Display name; this is the sole key that equals compares.
	 */
	public String getName() {
		return m_display_string;
	}
	public static ContainerType getOCEType() {
		return m_OCEType;
	}
	public static ContainerType getOutputCollectionType() {
		return m_OutputCollectionType;
	}
	/**
	 * Package-private. Returns the fifth constructor argument, for example
	 * "com.garsaza.transformer.BaseCollection" for the Output Collection type.
	 */
	String getParentClassname() {
		return m_superclass;
	}
	public static ContainerType getProgramCollectionType() {
		return m_ProgramCollectionType;
	}
	public static ContainerType getProgramType() {
		return m_ProgramType;
	}
	public static ContainerType getRTEType() {
		return m_RTEType;
	}
	public static ContainerType getSPFFileOutputCollectionType() {
		return m_SPFFileOutputCollectionType;
	}
	public static ContainerType getSPFSetType() {
		return m_SPFSetType;
	}
	public static ContainerType getSQRProgramLinkType() {
		return m_SQRProgramLinkType;
	}
	public static ContainerType getSQRProgramOutputType() {
		return m_SQRProgramOutputType;
	}
	public static ContainerType getSQRProgramType() {
		return m_SQRProgramType;
	}
	public Uuid getUUID() {
		return m_typeUuid;
	}
	public static ContainerType getVersionedCollectionType() {
		return m_VersionedCollectionType;
	}
	public static ContainerType getVersionedProgramCollectionLinkType() {
		return m_VersionedProgramCollectionLinkType;
	}
	public static ContainerType getVersionedProgramCollectionType() {
		return m_VersionedProgramCollectionType;
	}
	public static ContainerType getVersionedSPFFileCollectionLinkType() {
		return m_VersionedSPFFileCollectionLinkType;
	}
	public static ContainerType getVersionedSPFFileCollectionType() {
		return m_VersionedSPFFileCollectionType;
	}
	public Uuid getVersionUUID() {
		return m_typeVersionUuid;
	}
	/**
	 * Package-private. true returns the recursive fragment and false the plain one; for 21 of the
	 * 30 types both select the same rows.
	 */
	String getWhereClause(boolean recurse) {
		if (recurse) {
			return m_where_clause_recurse;
		}
		return m_where_clause;
	}
	/**
	 * Like every isX predicate below, obj must be non-null and must report a non-null type, or the
	 * call throws NullPointerException. The comparison goes through equals, so it matches by
	 * display name, not by object identity.
	 */
	public static boolean isATE(ControlledContainer obj) {
		return obj.getContainerType().equals(getATEType());
	}
	public static boolean isBrioQueryDocument(ControlledContainer obj) {
		return obj.getContainerType().equals(getBrioQueryDocumentType());
	}
	public static boolean isBrioQueryJob(ControlledContainer obj) {
		return obj.getContainerType().equals(getBrioQueryJobType());
	}
	public static boolean isBrioQueryJobLink(ControlledContainer obj) {
		return obj.getContainerType().equals(getBrioQueryJobLinkType());
	}
	public static boolean isBrioQueryOutputCollection(ControlledContainer obj) {
		return obj.getContainerType().equals(getBrioQueryOutputCollectionType());
	}
	/**
	 * Accepts exactly six types, chosen by listing rather than by getParentClassname: Collection,
	 * Output Collection, Versioned Collection, Program Collection, Brio Query Job and Brio Query
	 * Output Collection. Versioned Program, Versioned SPF File and SPF File Output collections
	 * return false here.
	 */
	public static boolean isCollection(ControlledContainer obj) {

		// getContainerType is called once per comparison, so a non-collection costs six calls
		// before the short-circuit chain ends with false.
		return (
			obj.getContainerType().equals(getCollectionType())
				|| obj.getContainerType().equals(getOutputCollectionType())
				|| obj.getContainerType().equals(getVersionedCollectionType())
				|| obj.getContainerType().equals(getProgramCollectionType())
				|| obj.getContainerType().equals(getBrioQueryJobType())
				|| obj.getContainerType().equals(getBrioQueryOutputCollectionType()));
	}
	public static boolean isETE(ControlledContainer obj) {
		return obj.getContainerType().equals(getETEType());
	}
	public static boolean isExternalLink(ControlledContainer obj) {
		return obj.getContainerType().equals(getExternalLinkType());
	}
	public static boolean isFile(ControlledContainer obj) {
		return obj.getContainerType().equals(getFileType());
	}
	public static boolean isFolder(ControlledContainer obj) {
		return obj.getContainerType().equals(getFolderType());
	}
	/**
	 * Accepts Link and the four typed link kinds. External Link is a separate type, checked by
	 * isExternalLink, and returns false here.
	 */
	public static boolean isLink(ControlledContainer obj) {

		return (
			obj.getContainerType().equals(getLinkType())
				|| obj.getContainerType().equals(getSQRProgramLinkType())
				|| obj.getContainerType().equals(getVersionedProgramCollectionLinkType())
				|| obj.getContainerType().equals(getVersionedSPFFileCollectionLinkType())
				|| obj.getContainerType().equals(getBrioQueryJobLinkType()));
	}
	public static boolean isOCE(ControlledContainer obj) {
		return obj.getContainerType().equals(getOCEType());
	}
	public static boolean isOutputCollection(ControlledContainer obj) {
		return obj.getContainerType().equals(getOutputCollectionType());
	}
	/**
	 * True for Program and SQR Program, the only type that names Program as its parent.
	 */
	public static boolean isProgram(ControlledContainer obj) {

		return (
			obj.getContainerType().equals(getProgramType())
				|| obj.getContainerType().equals(getSQRProgramType()));
	}
	public static boolean isProgramCollection(ControlledContainer obj) {
		return obj.getContainerType().equals(getProgramCollectionType());
	}
	public static boolean isRTE(ControlledContainer obj) {
		return obj.getContainerType().equals(getRTEType());
	}
	public static boolean isSPFFileOutputCollection(ControlledContainer obj) {
		return obj.getContainerType().equals(getSPFFileOutputCollectionType());
	}
	public static boolean isSPFSet(ControlledContainer obj) {
		return obj.getContainerType().equals(getSPFSetType());
	}
	public static boolean isSQRProgram(ControlledContainer obj) {
		return obj.getContainerType().equals(getSQRProgramType());
	}
	public static boolean isSQRProgramLink(ControlledContainer obj) {
		return obj.getContainerType().equals(getSQRProgramLinkType());
	}
	public static boolean isSQRProgramOutput(ControlledContainer obj) {
		return obj.getContainerType().equals(getSQRProgramOutputType());
	}
	/**
	 * Accepts the plain Versioned Collection and its program and SPF file variants. Brio Query
	 * Job, which also names VersionedCollection as its parent, returns false here.
	 */
	public static boolean isVersionedCollection(ControlledContainer obj) {

		return (
			obj.getContainerType().equals(getVersionedCollectionType())
				|| obj.getContainerType().equals(getVersionedProgramCollectionType())
				|| obj.getContainerType().equals(getVersionedSPFFileCollectionType()));
	}
	public static boolean isVersionedProgramCollection(ControlledContainer obj) {
		return obj.getContainerType().equals(getVersionedProgramCollectionType());
	}
	public static boolean isVersionedProgramCollectionLink(ControlledContainer obj) {
		return obj.getContainerType().equals(getVersionedProgramCollectionLinkType());
	}
	public static boolean isVersionedSPFFileCollection(ControlledContainer obj) {
		return obj.getContainerType().equals(getVersionedSPFFileCollectionType());
	}
	public static boolean isVersionedSPFFileCollectionLink(ControlledContainer obj) {
		return obj.getContainerType().equals(getVersionedSPFFileCollectionLinkType());
	}
	/**
	 * Returns the shared registry object itself, not a copy, so anything a caller adds through it
	 * becomes visible to getContainerTypeByClassname.
	 */
	public static ContainerTypeList listAll() {
		return m_ContainerTypeList;
	}
	/**
	 * Writes the Transferable fields first, then the seven fields as strings in constructor order.
	 * unmarshal reads them back in the same order, so the two lists must change together.
	 */
	@Override
	public void marshal(TRCP p) throws Exception {
		super.marshal(p);
		// UUIDs travel in their toString form and are rebuilt with Uuid.createUuid on the
		// receiving side; a null UUID throws NullPointerException here.
		p.sendString(m_typeUuid.toString());
		p.sendString(m_typeVersionUuid.toString());
		p.sendString(m_display_string);
		p.sendString(m_classname);
		p.sendString(m_superclass);
		p.sendString(m_where_clause);
		p.sendString(m_where_clause_recurse);
	}
	/**
	 * Prints the inherited fields and then one labelled line per field at the given start column.
	 * Like marshal, it needs both UUIDs set.
	 */
	public void print(int startCol) {
		super.print(startCol);
		printLine(
			startCol,
			"ContainerType m_typeUuid:",
			m_typeUuid.toString());
		printLine(
			startCol,
			"ContainerType m_typeVersionUuid:",
			m_typeVersionUuid.toString());
		printLine(startCol, "ContainerType display string:", m_display_string);
		printLine(startCol, "ContainerType class name    :", m_classname);
		printLine(startCol, "ContainerType super  class  :", m_superclass);
		printLine(startCol, "ContainerType WHERE clause  :", m_where_clause);
		printLine(startCol, "ContainerType WHERE clause recurse  :", m_where_clause_recurse);
	}
	/**
	 * Fills this instance in place without registering it. The result is matched by the isX
	 * predicates through name equality, but getContainerTypeByClassname never returns it.
	 */
	@Override
	public void unmarshal(TRCP p, File tmpdir) throws Exception {
		super.unmarshal(p, tmpdir);
		// Reads strings in exactly the order marshal writes them; the first two go through
		// Uuid.createUuid, and the other five are stored as received.
		m_typeUuid = Uuid.createUuid(p.receiveString());
		m_typeVersionUuid = Uuid.createUuid(p.receiveString());
		m_display_string = p.receiveString();
		m_classname = p.receiveString();
		m_superclass = p.receiveString();
		m_where_clause = p.receiveString();
		m_where_clause_recurse = p.receiveString();
	}
}
