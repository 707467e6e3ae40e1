package com.prilenor.one.services.sessionmanager.utils;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.SessionToken;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyUtility;
import com.prilenor.one.component.property.idl.IPropertyValue;
import com.prilenor.one.component.property.utils.PropertyIdlUtility;
import com.prilenor.one.services.authentication.NamePrincipal;
import com.prilenor.one.services.authentication.StringCredential;
import com.prilenor.one.services.authentication.info.SubjectInfo;
import com.prilenor.one.services.authentication.proxy.SubjectProxy;
import com.prilenor.one.services.authentication.utils.AuthenticationIdlUtility;
import com.prilenor.one.services.sessionmanager.idl.IAccessInfo;
import com.prilenor.one.services.sessionmanager.idl.IClientContextInfo;
import com.prilenor.one.services.sessionmanager.idl.IClientLoginInfo;
import com.prilenor.one.services.sessionmanager.idl.IClientSessionContextInfo;
import com.prilenor.one.services.sessionmanager.idl.ISSOInfo;
import com.prilenor.one.services.sessionmanager.idl.ISessionContextInfo;
import com.prilenor.one.services.sessionmanager.idl.ISessionLoginInfo;
import com.prilenor.one.services.sessionmanager.idl.ISessionManagerInfo;
import com.prilenor.one.services.sessionmanager.idl.ISessionToken;
import com.prilenor.one.services.sessionmanager.info.AccessInfo;
import com.prilenor.one.services.sessionmanager.info.ClientContextInfo;
import com.prilenor.one.services.sessionmanager.info.ClientLoginInfo;
import com.prilenor.one.services.sessionmanager.info.ClientSessionInfoHolder;
import com.prilenor.one.services.sessionmanager.info.SSOInfo;
import com.prilenor.one.services.sessionmanager.info.SessionContextInfo;
import com.prilenor.one.services.sessionmanager.info.SessionLoginInfo;
import com.prilenor.one.services.sessionmanager.info.SessionManagerInfo;
import com.prilenor.one.services.utils.ServicesIdlUtility;
import com.prilenor.one.utils.SimpleUtility;

import java.util.HashMap;

/**
 * This utility converts between Java classes and IDL classes.
 * All methods are static.
 */
public class SessionManagerIdlUtility extends AuthenticationIdlUtility {

   /**
    * Convert from ISessionToken to SessionToken
    * @param sessionToken The IDL Session Token
    * @return The Session Token instance
    */
   public static SessionToken convert(ISessionToken sessionToken) {
      // A null token converts to null.
      SessionToken token = null;
      if (sessionToken != null) {
         token = new SessionToken(
            CommonIdlUtility.convertToUuid(sessionToken.sessionId),
            CommonIdlUtility.convertToUuid(sessionToken.subjectId),
            CommonIdlUtility.convertToUuid(sessionToken.sessionManagerId),
            CommonIdlUtility.convert(sessionToken.gsmAddress)
         );
      }
      return token;
   }

   /**
    * Convert from SessionToken to ISessionToken.
    * @param sessionToken The Session Token instance
    * @return The IDL Session Token
    */
   public static ISessionToken convert(SessionToken sessionToken) {
      // A null token converts to null. The fields go in the same order the reverse conversion
      // reads them.
      ISessionToken token = null;
      if (sessionToken != null) {
         token = new ISessionToken(
            CommonIdlUtility.convert(sessionToken.getIdentifier()),
            CommonIdlUtility.convert(sessionToken.getSubjectId()),
            CommonIdlUtility.convert(sessionToken.getSessionManagerId()),
            CommonIdlUtility.convert(sessionToken.getGSM()));
      }
      return token;
   }

   /**
    * Convert from ClientLoginInfo to IClientLoginInfo
    * @param loginInfo the login information
    * @param idlKey The encryption key for the IDL data
    * @param serializedMap the map used when converting the property values
    * @return the login information in IDL format
    */
   public static IClientLoginInfo convert(ClientLoginInfo loginInfo, String idlKey, HashMap serializedMap)
   throws BaseException {
      // A null loginInfo converts to null; the property values are converted with idlKey.
      IClientLoginInfo idlLoginInfo = null;
      if (loginInfo != null) {
         idlLoginInfo = new IClientLoginInfo(CommonIdlUtility.convert(loginInfo.clientId),
            convertPropertyValues(loginInfo.properties, idlKey, serializedMap));
      }
      return idlLoginInfo;
   }

   /**
    * Convert from IClientLoginInfo to ClientLoginInfo
    * @param idlLoginInfo The IDL login information
    * @param macAddress THe MAC Address
    * @param serializedMap the map used when constructing the properties
    * @param allowedSerializableClassesMap the map used when constructing the properties
    * @return the converted login information
    */
   public static ClientLoginInfo convert(IClientLoginInfo idlLoginInfo, String macAddress, HashMap serializedMap,
      HashMap allowedSerializableClassesMap) throws BaseException {
      ClientLoginInfo loginInfo = null;
      // A null input gives null. macAddress is the key used to read the property values.
      if (idlLoginInfo != null) {
         loginInfo = new ClientLoginInfo();
         loginInfo.clientId = CommonIdlUtility.convertToUuid(idlLoginInfo.clientId);
         loginInfo.properties = convertIPropertyValues(idlLoginInfo.propertyValues,
            macAddress, serializedMap, allowedSerializableClassesMap);
      }
      return loginInfo;
   }

   /**
    * Convert the credential into a plain string form.
    * @param credential The credential
    * @return A String that represents the credential.
    */
   public static String convertCredential(Object credential) {
      if (credential instanceof StringCredential) {
         return ((StringCredential)credential).getCredential();
      }
      // Only StringCredential is handled. A null credential also fails the instanceof test and
      // then throws NullPointerException on getClass(), so callers test for null before calling.
      throw new IllegalArgumentException("unable to handle credential of type " + credential.getClass().getName());
   }

   /**
    * Convert from SessionLoginInfo to ISessionLoginInfo
    * @param sessionLoginInfo the login information
    * @param idlKey The encryption key for the IDL data
    * @param serializedMap the map used when converting the property values
    * @return the login information in IDL format
    */
   public static ISessionLoginInfo convert(SessionLoginInfo sessionLoginInfo, String idlKey,
      HashMap serializedMap) throws BaseException {
      ISessionLoginInfo idlSessionLoginInfo = null;
      if (sessionLoginInfo != null) {
         idlSessionLoginInfo = new ISessionLoginInfo();
         // Client login info is converted with the same key and map as the outer record; a null
         // clientInfo stays null.
         idlSessionLoginInfo.clientInfo = convert(sessionLoginInfo.clientInfo, idlKey, serializedMap);
         // A null principal is sent as an empty string, never as null.
         idlSessionLoginInfo.principal = sessionLoginInfo.principal == null ? ""
            : CommonIdlUtility.convert(sessionLoginInfo.principal.getName());
         if (sessionLoginInfo.credential != null) {
            idlSessionLoginInfo.credential = CommonIdlUtility.encrypt(
               convertCredential(sessionLoginInfo.credential), idlKey);
         } else {
            // The credential field is always assigned, even when there is no credential, so the
            // IDL struct never goes out with it unset.
            idlSessionLoginInfo.credential = CommonIdlUtility.encrypt(null, idlKey);
         }
         idlSessionLoginInfo.cssToken = CommonIdlUtility.encrypt(
            CommonIdlUtility.convert(sessionLoginInfo.cssToken), idlKey);
         idlSessionLoginInfo.isLoginFromSecurityAgent = sessionLoginInfo.isLoginFromSecurityAgent;
         idlSessionLoginInfo.isLoginToCSS = sessionLoginInfo.isLoginToCSS;
         idlSessionLoginInfo.maxIdleTime = sessionLoginInfo.maxIdleTime;
         idlSessionLoginInfo.domainId =
            CommonIdlUtility.convert(sessionLoginInfo.domainId);
         idlSessionLoginInfo.domainHierarchy =
            CommonIdlUtility.convert(sessionLoginInfo.domainHierarchy);
         idlSessionLoginInfo.authenticationSystem = CommonIdlUtility.convert(
            sessionLoginInfo.authenticationSystem);
         idlSessionLoginInfo.authenticateDirectly = sessionLoginInfo.authenticateDirectly;
         idlSessionLoginInfo.propertyValues = convertPropertyValues(sessionLoginInfo.properties,
            idlKey, serializedMap);
      }
      return idlSessionLoginInfo;
   }

   /**
    * Convert from ISessionLoginInfo to SessionLoginInfo
    * @param idlSessionLoginInfo The IDL login information
    * @param macAddress THe MAC Address
    * @param serializedMap the map used when constructing the properties
    * @param allowedSerializableClassesMap the map used when constructing the properties
    * @return the converted login information
    */
   public static SessionLoginInfo convert(ISessionLoginInfo idlSessionLoginInfo, String macAddress,
      HashMap serializedMap, HashMap allowedSerializableClassesMap) throws BaseException {
      SessionLoginInfo sessionLoginInfo = null;
      if (idlSessionLoginInfo != null) {
         sessionLoginInfo = new SessionLoginInfo();
         sessionLoginInfo.clientInfo = convert(idlSessionLoginInfo.clientInfo,
            macAddress, serializedMap, allowedSerializableClassesMap);
         // The principal is rebuilt only when this test fails; otherwise it stays null.
         if (SimpleUtility.equals(idlSessionLoginInfo.principal, null)) {
            sessionLoginInfo.principal = null;
         } else {
            sessionLoginInfo.principal = new NamePrincipal(idlSessionLoginInfo.principal);
         }
         sessionLoginInfo.cssToken = CommonIdlUtility.decrypt(
            idlSessionLoginInfo.cssToken, macAddress);
         sessionLoginInfo.isLoginToCSS = idlSessionLoginInfo.isLoginToCSS;
         sessionLoginInfo.isLoginFromSecurityAgent = idlSessionLoginInfo.isLoginFromSecurityAgent;
         // The credential is decrypted with macAddress as the key, and it is always rebuilt as a
         // non-null PASSWORD StringCredential, even if the sender had none.
         String temp = CommonIdlUtility.decrypt(idlSessionLoginInfo.credential, macAddress);
         sessionLoginInfo.credential = new StringCredential(temp, StringCredential.PASSWORD);
         sessionLoginInfo.maxIdleTime = idlSessionLoginInfo.maxIdleTime;
         sessionLoginInfo.domainId =
            CommonIdlUtility.convertToUuid(idlSessionLoginInfo.domainId);
         sessionLoginInfo.domainHierarchy = idlSessionLoginInfo.domainHierarchy;
         sessionLoginInfo.authenticationSystem = CommonIdlUtility.convertToUuid(
            idlSessionLoginInfo.authenticationSystem);
         sessionLoginInfo.authenticateDirectly = idlSessionLoginInfo.authenticateDirectly;
         sessionLoginInfo.properties = convertIPropertyValues(idlSessionLoginInfo.propertyValues,
            macAddress, serializedMap, allowedSerializableClassesMap);
      }
      return sessionLoginInfo;
   }

   /**
    * Convert from SSOInfo to ISSOInfo.
    * @param ssoInfo The single sign on information.
    * @param idlKey The IDL encryption key.
    * @return The SSO information in IDL format.
    * @exception BaseException If an error occurs.
    */
   public static ISSOInfo convert(SSOInfo ssoInfo, String idlKey) throws BaseException {
      ISSOInfo idlSSOInfo = null;
      if (ssoInfo != null) {
         idlSSOInfo = new ISSOInfo();
         // As with the session principal, a null username becomes an empty string.
         idlSSOInfo.loginUsername = ssoInfo.loginUsername == null ? ""
            : CommonIdlUtility.convert(ssoInfo.loginUsername.getName());
         if (ssoInfo.loginPassword != null) {
            idlSSOInfo.loginPassword = CommonIdlUtility.encrypt(
               convertCredential(ssoInfo.loginPassword), idlKey);
         } else {
            // As with the credential above, the password field is always assigned, even when there
            // is no password.
            idlSSOInfo.loginPassword = CommonIdlUtility.encrypt(null, idlKey);
         }

         idlSSOInfo.specifiedUsername = ssoInfo.specifiedUsername == null ? ""
            : CommonIdlUtility.convert(ssoInfo.specifiedUsername.getName());
         if (ssoInfo.specifiedPassword != null) {
            idlSSOInfo.specifiedPassword = CommonIdlUtility.encrypt(
               convertCredential(ssoInfo.specifiedPassword), idlKey);
         } else {
            idlSSOInfo.specifiedPassword = CommonIdlUtility.encrypt(null, idlKey);
         }

         idlSSOInfo.useLoginCredential = ssoInfo.useLoginCredential;
         idlSSOInfo.useUserSpecCredential = ssoInfo.useUserSpecCredential;
         idlSSOInfo.allowUserSpecCredential = ssoInfo.allowUserSpecCredential;
      }
      return idlSSOInfo;
   }

   /**
    * Convert from ISSOInfo to SSOInfo.
    * @param idlSSOInfo The IDL single sign on information.
    * @param idlKey The IDL encryption key.
    * @return The SSO information in Java format.
    * @exception BaseException If an error occurs.
    */
   public static SSOInfo convert(ISSOInfo idlSSOInfo, String idlKey) throws BaseException {
      SSOInfo ssoInfo = null;
      if (idlSSOInfo != null) {
         ssoInfo = new SSOInfo();

         // A username is rebuilt only when this test fails; otherwise it is left null.
         if (SimpleUtility.equals(idlSSOInfo.loginUsername, null)) {
            ssoInfo.loginUsername = null;
         } else {
            ssoInfo.loginUsername = new NamePrincipal(idlSSOInfo.loginUsername);
         }

         // Both passwords come back as non-null PASSWORD StringCredentials, whatever the sender
         // held.
         String temp = CommonIdlUtility.decrypt(idlSSOInfo.loginPassword, idlKey);
         ssoInfo.loginPassword = new StringCredential(temp, StringCredential.PASSWORD);

         if (SimpleUtility.equals(idlSSOInfo.specifiedUsername, null)) {
            ssoInfo.specifiedUsername = null;
         } else {
            ssoInfo.specifiedUsername = new NamePrincipal(idlSSOInfo.specifiedUsername);
         }

         temp = CommonIdlUtility.decrypt(idlSSOInfo.specifiedPassword, idlKey);
         ssoInfo.specifiedPassword = new StringCredential(temp, StringCredential.PASSWORD);

         ssoInfo.useLoginCredential = idlSSOInfo.useLoginCredential;
         ssoInfo.useUserSpecCredential = idlSSOInfo.useUserSpecCredential;
         ssoInfo.allowUserSpecCredential = idlSSOInfo.allowUserSpecCredential;
      }
      return ssoInfo;
   }

   /**
    * Convert from AccessInfo to IAccessInfo.
    */
   public static IAccessInfo convert(AccessInfo info) {
      // Unlike most converters here, this one has no null check, so info must be non-null.
      IAccessInfo idlAccessInfo = new IAccessInfo();
      idlAccessInfo.subjectId = CommonIdlUtility.convert(info.getSubjectId());
      idlAccessInfo.groupList = CommonIdlUtility.convert(info.getGroupList());
      idlAccessInfo.roleList = CommonIdlUtility.convert(info.getRoleList());
      idlAccessInfo.subjectName = CommonIdlUtility.convert(info.getSubjectName());
      idlAccessInfo.groupNameList = CommonIdlUtility.convert(info.getGroupNameList());
      idlAccessInfo.roleNameList = CommonIdlUtility.convert(info.getRoleNameList());
      return idlAccessInfo;
   }

   /**
    * Convert from IAccessInfo to AccessInfo.
    */
   public static AccessInfo convert(IAccessInfo idlAccessInfo) {
      // idlAccessInfo must be non-null. The id lists are turned back into UUID lists, while the
      // names are passed through as they are.
      return new AccessInfo(
         CommonIdlUtility.convertToUuid(idlAccessInfo.subjectId),
         CommonIdlUtility.convertToUuidList(idlAccessInfo.groupList),
         CommonIdlUtility.convertToUuidList(idlAccessInfo.roleList),
         idlAccessInfo.subjectName,
         idlAccessInfo.groupNameList
      );
   }

   /**
    * Convert from ClientContextInfo to IClientContextInfo.
    * @param clientContextInfo The client context information.
    * @return The client context information in IDL format.
    * @exception BaseException if an error occurs.
    */
   public static IClientContextInfo convert(ClientContextInfo clientContextInfo, String idlKey, HashMap serializedMap) throws BaseException {
      IClientContextInfo idlClientContextInfo = null;
      if (clientContextInfo != null) {
         idlClientContextInfo = new IClientContextInfo(
               CommonIdlUtility.convert(clientContextInfo.getClientId()),
               CommonIdlUtility.convert(clientContextInfo.getSessionId()),
               convertPropertyValues(clientContextInfo.getProperties(), idlKey, serializedMap));
      }
      return idlClientContextInfo;
   }

   /**
    * Convert from IClientContextInfo to ClientContextInfo.
    * @param idlClientContextInfo The IDL client context information.
    * @return The client context information in Java format
    * @exception BaseException if an error occurs.
    */
   public static ClientContextInfo convert(IClientContextInfo idlClientContextInfo, Client requestContext, String idlKey, HashMap serializedMap, HashMap allowedSerializableClassesMap)
   throws BaseException {
      ClientContextInfo clientContextInfo = null;
      if (idlClientContextInfo != null) {
         clientContextInfo = new ClientContextInfo(
               CommonIdlUtility.convertToUuid(idlClientContextInfo.sessionId),
               CommonIdlUtility.convertToUuid(idlClientContextInfo.clientId),
               convertIPropertyValues(idlClientContextInfo.propertyValues, idlKey, serializedMap, allowedSerializableClassesMap),
               -2L, serializedMap);
      }
      return clientContextInfo;
   }

   /**
    * Convert from SessionContextInfo to ISessionContextInfo
    * @param sessionContextInfo a SessionContextInfo to be converted
    * @param idlKey String
    * @return the ISessionContextInfo
    */
   public static ISessionContextInfo convert(SessionContextInfo sessionContextInfo, String idlKey, HashMap serializedMap) throws BaseException {
      ISessionContextInfo idlSessionContextInfo = null;
      if (sessionContextInfo != null) {
         idlSessionContextInfo = new ISessionContextInfo();
         idlSessionContextInfo.accessInfo = SessionManagerIdlUtility.convert(
            sessionContextInfo.getAccessInfo());
         idlSessionContextInfo.sessionToken = SessionManagerIdlUtility.convert(
            sessionContextInfo.getSessionToken());
         // Ensure subject is full
         SubjectProxy subjectProxy = (SubjectProxy)sessionContextInfo.getSubject();
         subjectProxy.ensureFull();
         // The subject must be a SubjectProxy whose held subject is a SubjectInfo, or these casts
         // throw ClassCastException. ensureFull() runs first so that the full subject is
         // converted.
         idlSessionContextInfo.subject = AuthenticationIdlUtility.convert(
            (SubjectInfo)subjectProxy.getSubject());
         idlSessionContextInfo.maxIdleTime = sessionContextInfo.getMaxIdleTime();
         idlSessionContextInfo.creationTime = sessionContextInfo.getCreationTime();
         idlSessionContextInfo.lastAccessedTime =
            sessionContextInfo.getLastAccessedTime();
         idlSessionContextInfo.authenticationSystemId = CommonIdlUtility.convert(
            sessionContextInfo.getAuthenticationSystemId());
         idlSessionContextInfo.propertyValues = convertPropertyValues(sessionContextInfo.getProperties(), idlKey, serializedMap);
      }
      return idlSessionContextInfo;
   }

   /**
    * Convert from ISessionContextInfo to SessionContextInfo
    * @param client the Client used for the subject proxy
    * @param idlSessionContextInfo a ISessionContextInfo to be converted
    * @param idlKey String
    * @return the SessionContextInfo
    */
   public static SessionContextInfo convert(Client client, ISessionContextInfo idlSessionContextInfo, String idlKey, HashMap serializedMap, HashMap allowedSerializableClassesMap) throws BaseException {
      SessionContextInfo sessionContextInfo = null;
      if (idlSessionContextInfo != null) {
         SessionToken sessionToken = convert(idlSessionContextInfo.sessionToken);
         SubjectInfo subjectInfo = AuthenticationIdlUtility.convert(idlSessionContextInfo.subject);
         // The rebuilt subject is bound to the given client through a new SubjectProxy.
         SubjectProxy subjectProxy = new SubjectProxy(client, subjectInfo);
         sessionContextInfo = new SessionContextInfo(
            SessionManagerIdlUtility.convert(idlSessionContextInfo.accessInfo),
            subjectProxy, sessionToken,
            convertIPropertyValues(idlSessionContextInfo.propertyValues, idlKey, serializedMap, allowedSerializableClassesMap),
            idlSessionContextInfo.maxIdleTime, serializedMap
         );
         // The times and the authentication system id are set after construction, so the sender's
         // values are the ones kept.
         sessionContextInfo.setCreationTime(idlSessionContextInfo.creationTime);
         sessionContextInfo.setLastAccessedTime(idlSessionContextInfo.lastAccessedTime);
         sessionContextInfo.setAuthenticationSystemId(CommonIdlUtility.convertToUuid(idlSessionContextInfo.authenticationSystemId));
      }
      return sessionContextInfo;
   }

   /**
    * Convert from SessionContextInfo to IClientSessionContextInfo.
    * @param sessionContextInfo a SessionContextInfo to be converted
    * @param clientContextInfo a ClientContextInfo to be converted
    * @param token the session token
    * @param idlKey String
    * @return the IClientSessionContextInfo
    */
   public static IClientSessionContextInfo convert(SessionContextInfo sessionContextInfo,
      ClientContextInfo clientContextInfo, SessionToken token, String idlKey, HashMap serializedMap) throws BaseException {
         // There is no check on the outer record. A null token, session or client part becomes
         // null through the inner converters.
         IClientSessionContextInfo idlClientSessionContextInfo = new IClientSessionContextInfo();
         idlClientSessionContextInfo.token = SessionManagerIdlUtility.convert(token);
         idlClientSessionContextInfo.sessionInfo = convert(sessionContextInfo, idlKey, serializedMap);
         idlClientSessionContextInfo.clientInfo = convert(clientContextInfo, idlKey, serializedMap);
         return idlClientSessionContextInfo;
      }

   /**
    * Convert from IClientSessionContextInfo to ClientSessionInfoHolder.
    * @param client the Client used for subject proxy
    * @param idlClientSessionInfoHolder a IClientSessionContextInfo to be converted
    * @param idlKey String
    * @return a ClientSessionInfoHolder
    */
   public static ClientSessionInfoHolder convert(Client client,
      IClientSessionContextInfo idlClientSessionInfoHolder, String idlKey, HashMap serializedMap, HashMap allowedSerializableClassesMap) throws BaseException {
         // The holder must be non-null, while its client and session parts may each be null.
         return new ClientSessionInfoHolder(
            SessionManagerIdlUtility.convert(idlClientSessionInfoHolder.clientInfo, client, idlKey, serializedMap, allowedSerializableClassesMap),
            SessionManagerIdlUtility.convert(client, idlClientSessionInfoHolder.sessionInfo, idlKey, serializedMap, allowedSerializableClassesMap));
      }

   /**
    * Convert the sessionManagerInfo to a ISessionManagerInfo.
    * @param sessionManagerInfo The session manager information.
    * @return The session manager information in IDL format.
    */
   public static ISessionManagerInfo convert(SessionManagerInfo sessionManagerInfo) {
      ISessionManagerInfo idl = null;
      if (sessionManagerInfo != null) {
         idl = new ISessionManagerInfo();
         // Only the common service fields are carried, through the serviceInfo member.
         idl.serviceInfo = ServicesIdlUtility.convert(sessionManagerInfo);
      }
      return idl;
   }

   /**
    * Convert the ISessionManagerInfo to a SessionManagerInfo.
    * @param sessionManagerInfo The session manager information in IDL format.
    * @return The session manager information in Java format.
    */
   public static SessionManagerInfo convert(ISessionManagerInfo sessionManagerInfo) {
      SessionManagerInfo info = null;
      if (sessionManagerInfo != null) {
         info = new SessionManagerInfo();
         // The service fields are copied into the new info instead of building it from a
         // constructor.
         ServicesIdlUtility.copy(info, sessionManagerInfo.serviceInfo);
      }
      return info;
   }

   /**
    * Convert the IDL property values to property.
    * @param propertyValues The property values in IDL format.
    * @param idlKey The encryption for the IDL data.
    * @param serializedMap the map used when constructing the properties.
    * @param allowedSerializableClassesMap the map used when constructing the properties.
    * @return The corresponding information in java format.
    * @exception BaseException if an error occurs.
    */
   private static Property[] convertIPropertyValues(IPropertyValue[] propertyValues, String idlKey, HashMap serializedMap, HashMap allowedSerializableClassesMap)
   throws BaseException {
      // First the IDL values are decoded with idlKey, then Property objects are built using both
      // maps.
      return PropertyUtility.constructProperties(
         PropertyIdlUtility.convertIPropertyValues(propertyValues, idlKey),
         serializedMap, allowedSerializableClassesMap);
   }

   /**
    * Retrieve the property values from the property and convert them into IDL format.
    * @param properties The properties to be converted.
    * @param idlKey The encryption for the IDL data.
    * @param serializedMap the map used when converting the property values.
    * @return The properties values in IDL format.
    * @exception BaseException if an error occurs.
    */
   private static IPropertyValue[] convertPropertyValues(Property[] properties, String idlKey, HashMap serializedMap) throws BaseException {
      // The reverse of convertIPropertyValues: plain values are taken from the properties and then
      // converted to IDL form.
      return PropertyIdlUtility.convertPropertyValues(PropertyUtility.getPropertyValues(properties), idlKey, serializedMap);
   }

}
