/*
 * Translates usage-tracking events in both directions between the I-prefixed IDL structures and
 * the in-process event records and Impl wrappers. The records are built in layers: event data,
 * then access data (success, error, subject), then object data (object id and type), then the
 * fields of each event kind. Each IDL structure mirrors this by holding the layer below in a field
 * such as usageEvent, usageAccess or usageObject. Record-to-IDL methods cast the record to its
 * parent type to call the parent's overload, then nest the result. IDL-to-record methods create
 * the concrete record once and fill it through a chain of copy methods, each calling the one
 * beneath it before setting its own fields. Two union methods sit on top: one chooses a branch by
 * the IDL discriminator, the other by the record's runtime class.
 */
package com.prilenor.one.mgmt.usage.utils;

import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.usage.UsageEvent;
import com.prilenor.one.mgmt.usage.UsageEventType;
import com.prilenor.one.mgmt.usage.idl.IBQYViewerTypeInfo;
import com.prilenor.one.mgmt.usage.idl.ICloseBQYDocumentEventInfo;
import com.prilenor.one.mgmt.usage.idl.IDatabaseLoginEventInfo;
import com.prilenor.one.mgmt.usage.idl.IFoundationLoginEventInfo;
import com.prilenor.one.mgmt.usage.idl.IOpenBQYDocumentEventInfo;
import com.prilenor.one.mgmt.usage.idl.IOpenStandardDocumentEventInfo;
import com.prilenor.one.mgmt.usage.idl.IProcessBQYEventInfo;
import com.prilenor.one.mgmt.usage.idl.IProcessQueryEventInfo;
import com.prilenor.one.mgmt.usage.idl.IRunBQYJobEventInfo;
import com.prilenor.one.mgmt.usage.idl.IRunGenericJobEventInfo;
import com.prilenor.one.mgmt.usage.idl.IRunJobBaseEventInfo;
import com.prilenor.one.mgmt.usage.idl.IRunSQRJobEventInfo;
import com.prilenor.one.mgmt.usage.idl.ITimedQueryEventInfo;
import com.prilenor.one.mgmt.usage.idl.IUsageAccessInfo;
import com.prilenor.one.mgmt.usage.idl.IUsageEvent;
import com.prilenor.one.mgmt.usage.idl.IUsageEventInfo;
import com.prilenor.one.mgmt.usage.idl.IUsageEventTypeInfo;
import com.prilenor.one.mgmt.usage.idl.IUsageObjectInfo;
import com.prilenor.one.mgmt.usage.idl.IViewBQYOutputEventInfo;
import com.prilenor.one.mgmt.usage.idl.IViewGenericOutputEventInfo;
import com.prilenor.one.mgmt.usage.idl.IViewOutputCollectionInfo;
import com.prilenor.one.mgmt.usage.idl.IViewSQROutputEventInfo;
import com.prilenor.one.mgmt.usage.impl.CloseBQYDocumentEventImpl;
import com.prilenor.one.mgmt.usage.impl.DatabaseLoginEventImpl;
import com.prilenor.one.mgmt.usage.impl.FoundationLoginEventImpl;
import com.prilenor.one.mgmt.usage.impl.OpenBQYDocumentEventImpl;
import com.prilenor.one.mgmt.usage.impl.OpenStandardDocumentEventImpl;
import com.prilenor.one.mgmt.usage.impl.ProcessBQYDocumentEventImpl;
import com.prilenor.one.mgmt.usage.impl.ProcessQueryEventImpl;
import com.prilenor.one.mgmt.usage.impl.RunBQYJobEventImpl;
import com.prilenor.one.mgmt.usage.impl.RunGenericJobEventImpl;
import com.prilenor.one.mgmt.usage.impl.RunSQRJobEventImpl;
import com.prilenor.one.mgmt.usage.impl.TimedQueryEventImpl;
import com.prilenor.one.mgmt.usage.impl.UsageEventImpl;
import com.prilenor.one.mgmt.usage.impl.ViewBQYOutputEventImpl;
import com.prilenor.one.mgmt.usage.impl.ViewGenericOutputEventImpl;
import com.prilenor.one.mgmt.usage.impl.ViewSQROutputEventImpl;
import com.prilenor.one.mgmt.usage.info.BQYViewerTypeInfo;
import com.prilenor.one.mgmt.usage.info.CloseBQYDocumentEventInfo;
import com.prilenor.one.mgmt.usage.info.DatabaseLoginEventInfo;
import com.prilenor.one.mgmt.usage.info.FoundationLoginEventInfo;
import com.prilenor.one.mgmt.usage.info.OpenBQYDocumentEventInfo;
import com.prilenor.one.mgmt.usage.info.OpenStandardDocumentEventInfo;
import com.prilenor.one.mgmt.usage.info.ProcessBQYDocumentEventInfo;
import com.prilenor.one.mgmt.usage.info.ProcessQueryEventInfo;
import com.prilenor.one.mgmt.usage.info.RunBQYJobEventInfo;
import com.prilenor.one.mgmt.usage.info.RunGenericJobEventInfo;
import com.prilenor.one.mgmt.usage.info.RunJobBaseEventInfo;
import com.prilenor.one.mgmt.usage.info.RunSQRJobEventInfo;
import com.prilenor.one.mgmt.usage.info.TimedQueryEventInfo;
import com.prilenor.one.mgmt.usage.info.UsageAccessInfo;
import com.prilenor.one.mgmt.usage.info.UsageEventInfo;
import com.prilenor.one.mgmt.usage.info.UsageObjectInfo;
import com.prilenor.one.mgmt.usage.info.ViewBQYOutputEventInfo;
import com.prilenor.one.mgmt.usage.info.ViewGenericOutputEventInfo;
import com.prilenor.one.mgmt.usage.info.ViewOutputCollectionInfo;
import com.prilenor.one.mgmt.usage.info.ViewSQROutputEventInfo;

/**
 * Holds only static methods, nearly all overloads named convert or copy, so the compile-time type
 * of each argument decides which overload runs; the inherited helpers are still called through the
 * CommonIdlUtility class name.
 */
public class UsageIdlUtility extends CommonIdlUtility{

        /**
         * Builds a UsageEventType from its IDL description, turning the IDL id into the identifier
         * with convertToUuid and passing the name through the common string conversion.
         */
        public static UsageEventType convert(IUsageEventTypeInfo usage) {
                UsageEventType type = new UsageEventType();

                type.setIdentifier(CommonIdlUtility.convertToUuid(usage.id));
                type.setName(CommonIdlUtility.convert(usage.name));
                return type;
        }


        /**
         * Unwraps the Impl built by convert(IUsageEvent) to its info record, and returns null when
         * that method returns null for a discriminator with no case.
         */
        public static UsageEventInfo convertToInfo(IUsageEvent _event) {
                UsageEventImpl impl = convert(_event);
                if (impl != null) {
                        return impl.getInfo();
                }
                return null;
        }
        /**
         * Turns an IDL usage union into the matching Impl by reading the branch the discriminator
         * selects, converting that branch into its record, and wrapping the record. For example,
         * value 5 reads processBQY(), and convert(IProcessBQYEventInfo) fills a
         * ProcessBQYDocumentEventInfo through the object, access and event copy chain. A
         * ProcessBQYDocumentEventImpl then wraps that record.
         */
        public static UsageEventImpl convert(IUsageEvent _event) {
                UsageEventImpl impl = null;
                // discriminator values of the IDL union; unknown values yield null
                switch (_event.discriminator().value()) {
                // Case 1 comes before case 0; the order of cases does not affect matching, so only
                // the value ties each case to its accessor.
                case 1:
                        impl= new DatabaseLoginEventImpl(convert(_event.dbloggin()));
                        break;
                case 0:
                        impl= new CloseBQYDocumentEventImpl(convert(_event.doc()));
                        break;
                case 2:
                        impl= new FoundationLoginEventImpl(convert(_event.foundationLogin()));
                        break;
                case 3:
                        impl= new OpenBQYDocumentEventImpl(convert(_event.openBQYDoc()));
                        break;
                case 4:
                        impl= new OpenStandardDocumentEventImpl(convert(_event.openStandardDoc()));
                        break;
                case 5:
                        impl= new ProcessBQYDocumentEventImpl(convert(_event.processBQY()));
                        break;
                case 6:
                        impl= new ProcessQueryEventImpl(convert(_event.processQuery()));
                        break;
                case 7:
                        impl= new RunBQYJobEventImpl(convert(_event.runBQYJob()));
                        break;
                case 8:
                        impl= new RunGenericJobEventImpl(convert(_event.runGenericJob()));
                        break;
                case 9:
                        impl= new RunSQRJobEventImpl(convert(_event.runSQRJob()));
                        break;
                case 10:
                        impl= new TimedQueryEventImpl(convert(_event.timedQuery()));
                        break;
                case 11:
                        impl= new ViewBQYOutputEventImpl(convert(_event.viewBQYoutput()));
                        break;
                case 12:
                        impl= new ViewGenericOutputEventImpl(convert(_event.viewGenericOutput()));
                        break;
                case 13:
                        impl= new ViewSQROutputEventImpl(convert(_event.viewSQROutput()));
                        break;
                }
                return impl;
        }

        /**
         * Builds the IDL union from a record by testing the record's runtime class and calling the
         * union setter for that branch with the converted structure.
         */
        public static IUsageEvent convert(UsageEvent _event) {
                IUsageEvent usage= new IUsageEvent();
                // The first matching instanceof test wins, so if one of these record classes
                // extends another, the subclass test has to stay above its parent's.
                if (_event instanceof DatabaseLoginEventInfo)
                        usage.dbloggin(convert((DatabaseLoginEventInfo)_event));
                else if (_event instanceof CloseBQYDocumentEventInfo)
                        usage.doc(convert((CloseBQYDocumentEventInfo)_event));
                else if (_event instanceof FoundationLoginEventInfo)
                        usage.foundationLogin(convert((FoundationLoginEventInfo)_event));
                else if (_event instanceof OpenBQYDocumentEventInfo)
                        usage.openBQYDoc(convert((OpenBQYDocumentEventInfo)_event));
                else if (_event instanceof OpenStandardDocumentEventInfo)
                        usage.openStandardDoc(convert((OpenStandardDocumentEventInfo)_event));
                else if (_event instanceof ProcessBQYDocumentEventInfo)
                        usage.processBQY(convert((ProcessBQYDocumentEventInfo)_event));
                else if (_event instanceof RunBQYJobEventInfo)
                        usage.runBQYJob(convert((RunBQYJobEventInfo)_event));
                else if (_event instanceof RunGenericJobEventInfo)
                        usage.runGenericJob(convert((RunGenericJobEventInfo)_event));
                else if (_event instanceof RunSQRJobEventInfo)
                        usage.runSQRJob(convert((RunSQRJobEventInfo)_event));
                else if (_event instanceof ViewBQYOutputEventInfo)
                        usage.viewBQYoutput(convert((ViewBQYOutputEventInfo)_event));
                else if (_event instanceof TimedQueryEventInfo)
                        usage.timedQuery(convert((TimedQueryEventInfo)_event));
                else if (_event instanceof ViewGenericOutputEventInfo)
                        usage.viewGenericOutput(convert((ViewGenericOutputEventInfo)_event));
                else if (_event instanceof ViewSQROutputEventInfo)
                        usage.viewSQROutput(convert((ViewSQROutputEventInfo)_event));
                else if (_event instanceof ProcessQueryEventInfo)
                        usage.processQuery(convert((ProcessQueryEventInfo)_event));
                // A record that matches none of the tests comes back as a union on which no branch
                // setter was called.
                return usage;
        }

        /**
         * Creates a base event record and fills it through copy(IUsageEventInfo, UsageEvent).
         */
        public static UsageEventInfo convert(IUsageEventInfo usage) {
                UsageEventInfo rec = new UsageEventInfo();
                copy(usage,rec);
                return rec;
        }

        /**
         * Copies the start and end times as they are, while the originator type and session id go
         * through the common conversion, the counterpart of the convertToUuid calls in copy.
         */
        public static IUsageEventInfo convert(UsageEventInfo rec) {
                IUsageEventInfo usage= new IUsageEventInfo();
                usage.startTime = rec.getStartTime();
                usage.endTime = rec.getEndTime();
                usage.originator = CommonIdlUtility.convert(rec.getOriginatorType());
                usage.sessionId=CommonIdlUtility.convert(rec.getSessionId());
                return usage;
        }

        /**
         * Fills the event-level fields of an existing record in place, and every deeper copy
         * method ends by reaching it; a null usage or rec throws NullPointerException.
         */
        public static void copy(IUsageEventInfo usage,UsageEvent rec) {
                rec.setStartTime(usage.startTime);
                rec.setEndTime(usage.endTime);
                rec.setOriginatorType(CommonIdlUtility.convertToUuid(usage.originator));
                rec.setSessionId(CommonIdlUtility.convertToUuid(usage.sessionId));

        }

        /**
         * Nests the event layer into usageEvent, then adds the access fields. The cast to
         * UsageEventInfo makes Java choose that overload, because a plain convert(rec) would
         * resolve to this method again and recurse without end.
         */
        public static IUsageAccessInfo convert(UsageAccessInfo rec) {
                IUsageAccessInfo usage = new IUsageAccessInfo();
                usage.usageEvent= convert((UsageEventInfo) rec);
                usage.errorInfo=CommonIdlUtility.convert(rec.getErrorInfo());
                usage.isSuccessful=rec.isSuccessful();
                usage.subjectId=CommonIdlUtility.convert(rec.getSubjectId());

                return usage;
        }

        /**
         * Creates the access record and fills it with the copy below, which also fills the event
         * layer.
         */
        public static UsageAccessInfo convert(IUsageAccessInfo usage) {
                UsageAccessInfo rec= new UsageAccessInfo();
                copy(usage,rec);
                return rec;
        }

        /**
         * Fills the event layer from usage.usageEvent first, then the error info, success flag and
         * subject id; the object and Foundation login copies build on this method.
         */
        public static void copy(IUsageAccessInfo usage,UsageAccessInfo rec) {
                copy(usage.usageEvent,rec);
                rec.setErrorInfo(CommonIdlUtility.convert(usage.errorInfo));
                rec.setSuccessful(usage.isSuccessful);
                rec.setSubjectId(CommonIdlUtility.convertToUuid(usage.subjectId));

        }

        /**
         * Nests the access layer into usageAccess, with the cast choosing the access overload over
         * this one, and converts the object id and type.
         */
        public static IUsageObjectInfo convert(UsageObjectInfo rec) {
                IUsageObjectInfo usage= new IUsageObjectInfo();
                usage.usageAccess= convert((UsageAccessInfo)rec);
                usage.objectId=CommonIdlUtility.convert(rec.getObjectId());
                usage.objectType=CommonIdlUtility.convert(rec.getObjectType());

                return usage;
        }

        public static UsageObjectInfo convert(IUsageObjectInfo usage){
                UsageObjectInfo rec = new UsageObjectInfo();
                copy(usage,rec);
                return rec;
        }

        /**
         * Fills the access and event layers through usage.usageAccess before converting the object
         * id and type to UUIDs; every object-level event conversion below reuses this method.
         */
        public static void copy(IUsageObjectInfo usage,UsageObjectInfo rec){
                copy(usage.usageAccess,rec);
                rec.setObjectId(CommonIdlUtility.convertToUuid(usage.objectId));
                rec.setObjectType(CommonIdlUtility.convertToUuid(usage.objectType));

        }

        /**
         * Adds the query name to the object layer, and the cast to UsageObjectInfo selects the
         * object-level overload instead of this method.
         */
        public static IProcessQueryEventInfo convert(ProcessQueryEventInfo rec) {
                IProcessQueryEventInfo usage= new IProcessQueryEventInfo();
                usage.usageObject=convert((UsageObjectInfo) rec);
                usage.queryname=CommonIdlUtility.convert(rec.getQueryName());

                return usage;
        }

        /**
         * Fills the object, access and event layers through copy(IUsageObjectInfo,
         * UsageObjectInfo), then sets the query name.
         */
        public static ProcessQueryEventInfo convert(IProcessQueryEventInfo usage) {
                ProcessQueryEventInfo info = new ProcessQueryEventInfo();
                copy(usage.usageObject,info);
                info.setQueryName(usage.queryname);
                return info;
        }

        /**
         * A BQY processing event carries nothing beyond the object layer, so this method and its
         * reverse only nest or copy usageObject.
         */
        public static IProcessBQYEventInfo convert(ProcessBQYDocumentEventInfo rec) {
                IProcessBQYEventInfo usage= new IProcessBQYEventInfo();
                usage.usageObject = convert((UsageObjectInfo) rec);
                return usage;
        }

        public static ProcessBQYDocumentEventInfo convert(IProcessBQYEventInfo usage) {
                ProcessBQYDocumentEventInfo info=new ProcessBQYDocumentEventInfo();
                copy(usage.usageObject,info);
                return info;
        }

        /**
         * A closed BQY document carries only the object layer, so each direction only nests or
         * copies usageObject.
         */
        public static ICloseBQYDocumentEventInfo convert(CloseBQYDocumentEventInfo rec) {
                ICloseBQYDocumentEventInfo usage= new ICloseBQYDocumentEventInfo();
                usage.usageObject = convert((UsageObjectInfo) rec);
                return usage;
        }

        public static CloseBQYDocumentEventInfo convert(ICloseBQYDocumentEventInfo usage) {
                CloseBQYDocumentEventInfo info=new CloseBQYDocumentEventInfo();
                copy(usage.usageObject,info);
                return info;
        }

        /**
         * An opened standard document carries only the object layer, handled the same way as the
         * close event above.
         */
        public static IOpenStandardDocumentEventInfo convert(OpenStandardDocumentEventInfo rec) {
                IOpenStandardDocumentEventInfo usage= new IOpenStandardDocumentEventInfo();
                usage.usageObject=convert((UsageObjectInfo) rec);
                return usage;
        }

        public static OpenStandardDocumentEventInfo convert(IOpenStandardDocumentEventInfo usage) {
                OpenStandardDocumentEventInfo info= new OpenStandardDocumentEventInfo();
                copy(usage.usageObject,info);
                return info;
        }

        /**
         * Adds the query text, row count and query name to the object layer; the row count is
         * copied as a number with no conversion.
         */
        public static ITimedQueryEventInfo convert(TimedQueryEventInfo rec) {
                ITimedQueryEventInfo usage = new ITimedQueryEventInfo();
                usage.usageObject=convert((UsageObjectInfo) rec);
                usage.queryString=CommonIdlUtility.convert(rec.getQueryString());
                usage.rowCount=rec.getRowCount();
                usage.queryname=CommonIdlUtility.convert(rec.getQueryName());

                return usage;
        }

        public static TimedQueryEventInfo convert(ITimedQueryEventInfo usage) {
                TimedQueryEventInfo rec = new TimedQueryEventInfo();
                copy(usage,rec);
                return rec;
        }

        /**
         * Used by convert(ITimedQueryEventInfo); it sets the query fields only after the lower
         * layers are filled.
         */
        public static void copy(ITimedQueryEventInfo usage,TimedQueryEventInfo rec) {
                copy(usage.usageObject,rec);
                rec.setQueryString(CommonIdlUtility.convert(usage.queryString));
                rec.setRowCount(usage.rowCount);
                rec.setQueryName(usage.queryname);

        }

        /**
         * The output collection carries only the object layer in both directions.
         */
        public static IViewOutputCollectionInfo convert(ViewOutputCollectionInfo rec) {
                IViewOutputCollectionInfo usage= new IViewOutputCollectionInfo();
                usage.usageObject=convert((UsageObjectInfo) rec);

                return usage;
        }

        public static ViewOutputCollectionInfo convert(IViewOutputCollectionInfo usage) {
                ViewOutputCollectionInfo rec= new ViewOutputCollectionInfo();
                copy(usage.usageObject,rec);
                return rec;
        }

        /**
         * The generic output IDL keeps its object data one level deeper, inside outputCollection,
         * so a new collection holder is created here and its usageObject filled from the record.
         */
        public static IViewGenericOutputEventInfo convert(ViewGenericOutputEventInfo rec) {
                IViewGenericOutputEventInfo usage=new IViewGenericOutputEventInfo();
                usage.outputCollection=new IViewOutputCollectionInfo();
                usage.outputCollection.usageObject=convert((UsageObjectInfo)rec);
                return usage;
        }

        /**
         * Reads usage.outputCollection.usageObject, so an IDL value whose outputCollection is null
         * throws NullPointerException.
         */
        public static ViewGenericOutputEventInfo convert(IViewGenericOutputEventInfo usage) {
                ViewGenericOutputEventInfo info=new ViewGenericOutputEventInfo();
                copy(usage.outputCollection.usageObject,info);
                return info;
        }

        /**
         * Same shape as the generic output conversion, with a new outputCollection holder wrapping
         * the object layer.
         */
        public static IViewSQROutputEventInfo convert(ViewSQROutputEventInfo rec) {
                IViewSQROutputEventInfo  usage = new IViewSQROutputEventInfo();
                usage.outputCollection=new IViewOutputCollectionInfo();
                usage.outputCollection.usageObject=convert((UsageObjectInfo)rec);
                return usage;
        }

        /**
         * Like the generic output reverse, this throws NullPointerException when outputCollection
         * is null.
         */
        public static ViewSQROutputEventInfo convert(IViewSQROutputEventInfo usage){
                ViewSQROutputEventInfo info= new ViewSQROutputEventInfo();
                copy(usage.outputCollection.usageObject,info);
                return info;
        }

        /**
         * Adds the iHTML flag to the object layer; the BQY output and open-document conversions
         * below reuse this by casting their records to BQYViewerTypeInfo.
         */
        public static IBQYViewerTypeInfo convert(BQYViewerTypeInfo rec){
                IBQYViewerTypeInfo usage= new IBQYViewerTypeInfo();
                usage.usageObject=convert((UsageObjectInfo)rec);
                usage.isIHTML=rec.isTypeiHTML();
                return usage;
        }

        /**
         * Fills the object, access and event layers, then the iHTML flag.
         */
        public static BQYViewerTypeInfo convert(IBQYViewerTypeInfo usage){
                BQYViewerTypeInfo rec = new BQYViewerTypeInfo();
                copy(usage.usageObject,rec);
                rec.setTypeiHTML(usage.isIHTML);
                return rec;
        }

        /**
         * Nests the viewer-type conversion into bqyviewerinfo; the cast selects the
         * BQYViewerTypeInfo overload instead of this method.
         */
        public static IViewBQYOutputEventInfo convert(ViewBQYOutputEventInfo rec){
                IViewBQYOutputEventInfo usage = new IViewBQYOutputEventInfo();
                usage.bqyviewerinfo=convert((BQYViewerTypeInfo)rec);
                return usage;
        }

        /**
         * Fills this record directly from the nested bqyviewerinfo instead of calling
         * convert(IBQYViewerTypeInfo), because that method builds its own BQYViewerTypeInfo and
         * cannot fill a ViewBQYOutputEventInfo. A null bqyviewerinfo throws NullPointerException.
         */
        public static ViewBQYOutputEventInfo convert(IViewBQYOutputEventInfo usage){
                ViewBQYOutputEventInfo rec= new ViewBQYOutputEventInfo();
                copy(usage.bqyviewerinfo.usageObject,rec);
                rec.setTypeiHTML(usage.bqyviewerinfo.isIHTML);
                return rec;
        }

        /**
         * Mirrors the BQY output conversion for the open-document types, nesting the viewer-type
         * structure in bqyviewerinfo.
         */
        public static IOpenBQYDocumentEventInfo convert(OpenBQYDocumentEventInfo rec){
                IOpenBQYDocumentEventInfo usage= new IOpenBQYDocumentEventInfo();
                usage.bqyviewerinfo=convert((BQYViewerTypeInfo)rec);
                return usage;
        }

        /**
         * Copies the object layer and iHTML flag from the nested bqyviewerinfo into the subclass
         * record, as the BQY output reverse does.
         */
        public static OpenBQYDocumentEventInfo convert(IOpenBQYDocumentEventInfo info){
                OpenBQYDocumentEventInfo rec= new OpenBQYDocumentEventInfo();
                copy(info.bqyviewerinfo.usageObject,rec);
                rec.setTypeiHTML(info.bqyviewerinfo.isIHTML);
                return rec;
        }

        /**
         * Base conversion shared by the SQR, BQY and generic job events: the object layer plus the
         * scheduled id, passed through the common conversion.
         */
        public static IRunJobBaseEventInfo convert(RunJobBaseEventInfo rec){
                IRunJobBaseEventInfo usage= new IRunJobBaseEventInfo();
                usage.usageObject=convert((UsageObjectInfo) rec);
                usage.scheduledId=CommonIdlUtility.convert(rec.getScheduledId());
                return usage;
        }

        public static RunJobBaseEventInfo convert(IRunJobBaseEventInfo usage){
                RunJobBaseEventInfo rec= new RunJobBaseEventInfo();
                copy(usage,rec);
                return rec;
        }

        /**
         * Used by all three job conversions, so each fills its own concrete record with the
         * object, access and event layers and then the scheduled id as a UUID.
         */
        public static void copy(IRunJobBaseEventInfo usage,RunJobBaseEventInfo rec){
                new RunJobBaseEventInfo();
                copy(usage.usageObject,rec);
                rec.setScheduledId(CommonIdlUtility.convertToUuid(usage.scheduledId));
        }

        /**
         * The SQR job IDL wraps the shared job base in runjobevent, and the record adds no fields,
         * so only that base is converted.
         */
        public static IRunSQRJobEventInfo convert(RunSQRJobEventInfo rec){
                IRunSQRJobEventInfo usage= new IRunSQRJobEventInfo();
                usage.runjobevent=convert((RunJobBaseEventInfo)rec);
                return usage;
        }

        /**
         * Fills the SQR record through the shared job-base copy.
         */
        public static RunSQRJobEventInfo convert(IRunSQRJobEventInfo usage){
                RunSQRJobEventInfo rec= new RunSQRJobEventInfo();
                copy(usage.runjobevent,rec);
                return rec;
        }

        /**
         * Same as the SQR job: only the shared job base is nested in runjobevent.
         */
        public static IRunBQYJobEventInfo convert(RunBQYJobEventInfo rec){
                IRunBQYJobEventInfo usage=new IRunBQYJobEventInfo();
                usage.runjobevent=convert((RunJobBaseEventInfo)rec);
                return usage;
        }

        public static RunBQYJobEventInfo convert(IRunBQYJobEventInfo usage){
                RunBQYJobEventInfo rec= new RunBQYJobEventInfo();
                copy(usage.runjobevent,rec);
                return rec;
        }


        /**
         * Same as the other job events: only the shared job base is nested in runjobevent.
         */
        public static IRunGenericJobEventInfo convert(RunGenericJobEventInfo rec){
                IRunGenericJobEventInfo usage = new IRunGenericJobEventInfo();
                usage.runjobevent=convert((RunJobBaseEventInfo)rec);
                return usage;
        }

        public static RunGenericJobEventInfo convert(IRunGenericJobEventInfo usage){
                RunGenericJobEventInfo rec = new RunGenericJobEventInfo();
                copy(usage.runjobevent,rec);
                return rec;
        }



        /**
         * Builds on the access layer rather than the object layer, adding the authentication
         * system, connection data and subject name.
         */
        public static IFoundationLoginEventInfo convert(FoundationLoginEventInfo rec) {
                IFoundationLoginEventInfo usage= new IFoundationLoginEventInfo();
                usage.usageAccess=convert((UsageAccessInfo) rec);
                usage.authSystem=CommonIdlUtility.convert(rec.getAuthenticationSystem());
                usage.connectionData=CommonIdlUtility.convert(rec.getConnectionData());
                usage.subjectName=CommonIdlUtility.convert(rec.getSubjectName());
                return usage;
    }

    /**
     * Sets the subject name and authentication system together through setAuthInfo, with the
     * system converted to a UUID; the subjectId filled by the access copy is a separate field.
     */
    public static FoundationLoginEventInfo convert(IFoundationLoginEventInfo usage) {
                FoundationLoginEventInfo rec = new FoundationLoginEventInfo();
                copy(usage.usageAccess,rec);
                rec.setAuthInfo(CommonIdlUtility.convert(usage.subjectName),CommonIdlUtility.convertToUuid(usage.authSystem));
                rec.setConnectionData(CommonIdlUtility.convert(usage.connectionData));
                return rec;
    }

    /**
     * A database login skips the access layer and nests the event layer directly, so its success
     * comes from isSuccessfulLogin and goes into this structure's own isSuccessful field.
     */
    public static IDatabaseLoginEventInfo convert(DatabaseLoginEventInfo rec) {
                IDatabaseLoginEventInfo usage= new IDatabaseLoginEventInfo();
                usage.usageEvent=convert((UsageEventInfo) rec);
                usage.connectionData=CommonIdlUtility.convert(rec.getConnectionData());
                usage.datasource=CommonIdlUtility.convert(rec.getDataSource());
                usage.username=CommonIdlUtility.convert(rec.getUsername());
                usage.isSuccessful=rec.isSuccessfulLogin();
                return usage;
    }

    /**
     * Fills only the event layer before the connection data, data source, user name and success
     * flag, so no subject, error or object data is read.
     */
    public static DatabaseLoginEventInfo convert(IDatabaseLoginEventInfo usage) {
                DatabaseLoginEventInfo rec= new DatabaseLoginEventInfo();
                copy(usage.usageEvent,rec);
                rec.setConnectionData(CommonIdlUtility.convert(usage.connectionData));
                rec.setDataSource(CommonIdlUtility.convert(usage.datasource));
                rec.setUsername(CommonIdlUtility.convert(usage.username));
                rec.setSuccessfulLogin(usage.isSuccessful);
                return rec;
    }


}
