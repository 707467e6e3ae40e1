/*
 * Records usage events for job runs, logins, owner changes, copies and automatic file deletions,
 * with one static method per kind of event. Each method looks up the EventLog for its
 * UsageEventType and a client, and only when that log is enabled asks it for a new event. It then
 * casts the event to the matching event class, fills it in, including its end time, and hands it
 * to track. Start times come from the caller, except on the failed-login paths, which let the
 * event set both times itself. Exceptions caught inside each method's try block are written to the
 * class logger and not rethrown, so callers carry on whether or not an event was recorded.
 */
package com.prilenor.one.mgmt.usage.utils;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.usage.EventLog;
import com.prilenor.one.mgmt.usage.FoundationChangeOwnerEvent;
import com.prilenor.one.mgmt.usage.FoundationCopyCommandEvent;
import com.prilenor.one.mgmt.usage.FoundationLoginEvent;
import com.prilenor.one.mgmt.usage.LogFolderFileDeletionEvent;
import com.prilenor.one.mgmt.usage.RunJobBaseEvent;
import com.prilenor.one.mgmt.usage.RunSQRJobEvent;
import com.prilenor.one.mgmt.usage.UsageEventType;
import com.prilenor.one.services.authentication.info.SubjectInfo;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidListDef;
import com.prilenor.one.services.sessionmanager.info.ClientContextInfo;
import com.prilenor.one.services.sessionmanager.info.SessionContextInfo;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ContainerType;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.ProgramCollectionVersion;
import com.garsaza.transformer.SQRProgramVersion;
import com.garsaza.transformer.TransformerException;

import java.util.Date;

/**
 * Holds only static methods and one static logger, and no method keeps state between calls.
 */
public class UsageTrackingUtility
{
   /**
    * Class logger for tracking failures. Every method declares a local EventLog also named log,
    * which hides this field, so the catch blocks reach it as UsageTrackingUtility.log.
    */
   private static Log log = Log.getLog(UsageTrackingUtility.class);

   /**
    * Tracks a finished SQR job run, if the usage log for it is enabled.
    */
   public static void trackRunSqrJobUsageEvent(CommonServices commonServices, SQRProgramVersion sqrProgramVersion, long startTime, String errorInfo)
         throws TransformerException
   {
      // The lookup runs before the try block, so anything thrown while fetching the user, its
      // client or the log is not handled here and goes to the caller. In the copy and deletion
      // methods the lookup sits inside the try instead.
      EventLog log = EventLog.getLog(UsageEventType.RUN_SQR_JOB_EVENT, commonServices.getUser().getClient());
      try {
         // A null log or a disabled one means nothing is built or tracked, and the method returns
         // quietly.
         if (log != null && log.isEnabled()) {
            RunSQRJobEvent runSQREvent = (RunSQRJobEvent) log.createEvent();
            // createEvent may give null, and then nothing is tracked.
            if (runSQREvent != null) {
               runSQREvent.setStartTime(startTime);
               runSQREvent.setErrorInfo(errorInfo);
               // The object is the SQR program version, by its CVersionIdentifier, and the subject
               // is the current user's identifier.
               runSQREvent.setObjectId(sqrProgramVersion.getCVersionIdentifier());
               runSQREvent.setSubjectId(commonServices.getUser().getIdentifier());
               runSQREvent.setOriginatorType(ResourceTypeUuidListDef.JOB_FACTORY);
               // The end time is set after all other fields and just before track, while the start
               // time is the one the caller captured before the run.
               runSQREvent.setEndTime();
               log.track(runSQREvent);
            }
         }
      } catch (BaseException e) {
         // Logged and swallowed, so a BaseException while recording usage does not reach the
         // caller.
         UsageTrackingUtility.log.error(e);
      }
   }

   /**
    * Tracks a finished generic or BQY job run; the event type follows the container type.
    */
   public static void trackBqyOrGenericJobUsageEvent(CommonServices commonServices, ProgramCollectionVersion programCollectionVersion, long startTime, String errorInfo)
   {
      // Stays null unless the container type is one of the two checked below. For any other type
      // the null check skips tracking, so only generic program collections and BQY jobs are
      // recorded.
      EventLog log = null;
      try {
         // The versionable of the version is cast to ControlledContainer, and its container type
         // picks which usage log is used.
         ControlledContainer cc = (ControlledContainer)programCollectionVersion.getVersionable();
         ContainerType containerType = cc.getContainerType();
         if (containerType.equals(ContainerType.getVersionedProgramCollectionType()))
            log = EventLog.getLog(UsageEventType.RUN_GENERIC_JOB_EVENT, commonServices.getUser().getClient());
         else if (containerType.equals(ContainerType.getBrioQueryJobType()))
            log = EventLog.getLog(UsageEventType.RUN_BQY_JOB_EVENT, commonServices.getUser().getClient());

         if (log != null && log.isEnabled()) {
            // The same RunJobBaseEvent cast serves both event types, so only fields common to
            // generic and BQY runs are set.
            RunJobBaseEvent runJobBaseEvent = (RunJobBaseEvent) log.createEvent();
            if (runJobBaseEvent != null) {
               runJobBaseEvent.setObjectId(programCollectionVersion.getCVersionIdentifier());
               runJobBaseEvent.setSubjectId(commonServices.getUser().getIdentifier());
               runJobBaseEvent.setOriginatorType(ResourceTypeUuidListDef.JOB_FACTORY);
               runJobBaseEvent.setErrorInfo(errorInfo);
               runJobBaseEvent.setStartTime(startTime);
               runJobBaseEvent.setEndTime();
               log.track(runJobBaseEvent);
            }
         }
      } catch (BaseException e) {
         UsageTrackingUtility.log.error(e);
      }
   }

   /**
    * Tracks a successful login, taking the subject and authentication system from the session context.
    */
   public static void trackFoundationLoginUsageEvent(Client client, ClientContextInfo clientContextInfo, long startTime, SessionContextInfo sessionContextInfo)
   {
      EventLog log = EventLog.getLog(UsageEventType.FOUNDATION_LOGIN_EVENT, client);

      try {
         if (log != null && log.isEnabled()) {
            FoundationLoginEvent loginEvent = (FoundationLoginEvent) log.createEvent();
            if (loginEvent != null) {
               loginEvent.setStartTime(startTime);
               loginEvent.setOriginatorType(ResourceTypeUuidListDef.AUTHENTICATION_SERVICE);
               // Login name, subject id and authentication system all come from the session
               // context; the client context supplies only the session id.
               Uuid authenticationSystemId = sessionContextInfo.getAuthenticationSystemId();
               String loginName = sessionContextInfo.getSubject().getName();
               Uuid subjectId = sessionContextInfo.getSubject().getIdentifier();
               loginEvent.setAuthInfo(loginName, authenticationSystemId);
               loginEvent.setSessionId(clientContextInfo.getSessionId());
               loginEvent.setSubjectId(subjectId);
               loginEvent.setEndTime();
               log.track(loginEvent);
            }
         }
      } catch (Exception e) {
         // Unlike the other methods this catches every Exception, so a runtime failure, such as a
         // NullPointerException from a missing subject in sessionContextInfo, is also only logged.
         UsageTrackingUtility.log.error(e);
      }
   }

   /**
    * Tracks a failed login; with badPassword set the subject was found and its id is recorded.
    */
   public static void trackLoginErrorUsageEvent(ServerClient client, String loginName, SubjectInfo subjectInfo, boolean badPassword, Uuid authenticationSystemId)
   {
      EventLog log = EventLog.getLog(UsageEventType.FOUNDATION_LOGIN_EVENT, client);
      try {
         if (log.isEnabled()) {
            FoundationLoginEvent loginEvent = (FoundationLoginEvent)log.createEvent();
            loginEvent.setAuthInfo(loginName, authenticationSystemId);
            // Both times are set by the event itself here, rather than from a start time passed in
            // as on the successful-login path.
            loginEvent.setStartTime();
            loginEvent.setEndTime();
            loginEvent.setOriginatorType(ResourceTypeUuidListDef.AUTHENTICATION_SERVICE);
            // subjectInfo is read only in this branch, so callers may pass null when badPassword
            // is false. The subject id is set only when badPassword is true.
            if (badPassword) {
               loginEvent.setErrorInfo("Failed Login, Bad password for username : " + loginName);
               loginEvent.setSubjectId(subjectInfo.getIdentifier());
            } else {
               // Without a subject id, the event names the user only through loginName in the auth
               // info and the error text.
               loginEvent.setErrorInfo("Failed Login, username/password not found in authentication system for user: " + loginName);
            }
            log.track(loginEvent);
         }
      } catch (BaseException e) {
         UsageTrackingUtility.log.error(e);
      }
   }

   /**
    * Tracks a failed login with the given error text.
    */
   public static void trackLoginErrorUsageEvent(ServerClient client, String loginName, String errorInfo, Uuid authenticationSystemId)
   {
      EventLog log = EventLog.getLog(UsageEventType.FOUNDATION_LOGIN_EVENT, client);
      try {
         if (log.isEnabled()) {
            FoundationLoginEvent loginEvent = (FoundationLoginEvent)log.createEvent();
            loginEvent.setAuthInfo(loginName, authenticationSystemId);
            loginEvent.setStartTime();
            loginEvent.setEndTime();
            loginEvent.setOriginatorType(ResourceTypeUuidListDef.AUTHENTICATION_SERVICE);
            // The caller's error text is stored as given, and no subject id is set.
            loginEvent.setErrorInfo(errorInfo);
            log.track(loginEvent);
         }
      } catch (BaseException e) {
         UsageTrackingUtility.log.error(e);
      }
   }

   /**
    * Tracks a finished change of owner of the given objects, if the usage log for it is enabled.
    */
   public static void trackChangeOwnerUsageEvent(Client client, long startTime, Uuid newOwner, Uuid[] affectedObjects)
   {
      // Here the client is passed in directly instead of being taken from CommonServices.
      EventLog log = EventLog.getLog(UsageEventType.FOUNDATION_CHANGE_OWNER_EVENT, client);
      try {
         if (log != null && log.isEnabled()) {
            FoundationChangeOwnerEvent event = (FoundationChangeOwnerEvent) log.createEvent();
            if (event != null) {
               event.setStartTime(startTime);
               // No subject id is set on this event, only the new owner and the affected objects.
               event.setNewOwnerUuid(newOwner);
               event.setAffectedObjects(affectedObjects);
               event.setOriginatorType(ResourceTypeUuidListDef.REPOSITORY_SERVICE);
               event.setEndTime();
               log.track(event);
            }
         }
      } catch (BaseException e) {
         UsageTrackingUtility.log.error(e);
      }
   }

   /**
    * Tracks a finished copy of items, started at startTime, if the usage log for it is enabled.
    */
   public static void trackCopyCommandUsageEvent(CommonServices commonServices, long startTime, int numberOfCopiedItems)
   {
      try {
         // The lookup sits inside the try here, so a BaseException from it is logged rather than
         // thrown.
         EventLog log = EventLog.getLog(UsageEventType.FOUNDATION_COPY_COMMAND_EVENT, commonServices.getUser().getClient());
         if (log != null && log.isEnabled()) {
            FoundationCopyCommandEvent event = (FoundationCopyCommandEvent) log.createEvent();
            if (event != null) {
               event.setStartTime(startTime);
               // The count is recorded as given; a zero count is not filtered out.
               event.setNumberOfCopiedItems(numberOfCopiedItems);
               event.setSubjectId(commonServices.getUser().getIdentifier());
               event.setOriginatorType(ResourceTypeUuidListDef.REPOSITORY_SERVICE);
               event.setEndTime();
               log.track(event);
            }
         }
      } catch (BaseException e) {
         UsageTrackingUtility.log.error(e);
      }
   }

   /**
    * Tracks the deletion of a file that was set to be deleted automatically (autoDelete), as
    * files of log folders are, if the usage log for it is enabled. The event names the folder
    * (ancestorFolderId), the file, its owner (the user deleting it), its type, when it expired
    * and when it was deleted.
    */
   public static void trackLogFolderFileDeleteUsageEvent(CommonServices commonServices, ControlledContainer container,
         String ancestorFolderId, Uuid fileUuid, boolean autoDelete, Date expiration, String fileName, String fileType,
         long deletionTime)
   {
      // Only automatic deletions are tracked. For any other deletion the method returns before
      // looking up a log.
      if (!autoDelete) {
         return;
      }
      try {
         EventLog log = EventLog.getLog(UsageEventType.LOG_FOLDER_FILE_DELETION_EVENT, commonServices.getUser().getClient());
         if (log != null && log.isEnabled()) {
            LogFolderFileDeletionEvent event = (LogFolderFileDeletionEvent) log.createEvent();
            if (event != null) {
               // deletionTime, in milliseconds since the epoch as java.util.Date expects, serves
               // as the event start time and, wrapped in a new Date, as the deletion date.
               event.setStartTime(deletionTime);
               // The ancestor folder id is stored through setAncestorName as given.
               event.setAncestorName(ancestorFolderId);
               event.setFileName(fileName);
               // The user name is the current user's, taken from CommonServices.
               event.setUserName(commonServices.getUser().getName());
               event.setFileType(fileType);
               event.setExpiryDate(expiration);
               event.setDeletionDate(new Date(deletionTime));
               event.setOriginatorType(ResourceTypeUuidListDef.REPOSITORY_SERVICE);
               event.setEndTime();
               log.track(event);
            }
         }
      } catch (BaseException e) {
         UsageTrackingUtility.log.error(e);
      }
   }
}
