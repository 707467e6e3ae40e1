/*
 * Converts the Authentication service's IDL transport structures to the server-side info objects
 * and back. Converters from info to IDL replace null input with shared EMPTY_* instances, so
 * callers get a structure instead of null. Converters from IDL to info return null for null input,
 * and also when the copied identity yields no federated name. Holder and list-holder types carry a
 * mini, partial or full variant: converting to a holder picks the variant from the run-time class,
 * and converting from one branches on the holder's discriminator. Scalar fields such as names,
 * dates, strings and UUIDs, identity copying and token encryption go through helpers inherited
 * from CommonIdlUtility.
 */
package com.prilenor.one.services.authentication.utils;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.SearchCriteria;
import com.prilenor.one.common.info.IdentityInfo;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.services.authentication.AuthenticationSearchCriteria;
import com.prilenor.one.services.authentication.AuthenticationSearchResult;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.SubjectGroup;
import com.prilenor.one.services.authentication.idl.IAuthenticatedSubject;
import com.prilenor.one.services.authentication.idl.IAuthenticationScheme;
import com.prilenor.one.services.authentication.idl.IAuthenticationSearchCriteria;
import com.prilenor.one.services.authentication.idl.IAuthenticationSystem;
import com.prilenor.one.services.authentication.idl.IMemberList;
import com.prilenor.one.services.authentication.idl.IMiniSubject;
import com.prilenor.one.services.authentication.idl.IMiniSubjectGroup;
import com.prilenor.one.services.authentication.idl.IPartialSubject;
import com.prilenor.one.services.authentication.idl.IPartialSubjectGroup;
import com.prilenor.one.services.authentication.idl.ISubject;
import com.prilenor.one.services.authentication.idl.ISubjectGroup;
import com.prilenor.one.services.authentication.idl.ISubjectGroupHolder;
import com.prilenor.one.services.authentication.idl.ISubjectGroupListHolder;
import com.prilenor.one.services.authentication.idl.ISubjectGroupMemberFilter;
import com.prilenor.one.services.authentication.idl.ISubjectGroupSearchResults;
import com.prilenor.one.services.authentication.idl.ISubjectHolder;
import com.prilenor.one.services.authentication.idl.ISubjectListHolder;
import com.prilenor.one.services.authentication.idl.ISubjectSearchResults;
import com.prilenor.one.services.authentication.info.AuthenticatedSubjectInfo;
import com.prilenor.one.services.authentication.info.AuthenticationSystemInfo;
import com.prilenor.one.services.authentication.info.SubjectGroupInfo;
import com.prilenor.one.services.authentication.info.SubjectGroupInfoMini;
import com.prilenor.one.services.authentication.info.SubjectGroupInfoPartial;
import com.prilenor.one.services.authentication.info.SubjectInfo;
import com.prilenor.one.services.authentication.info.SubjectInfoMini;
import com.prilenor.one.services.authentication.info.SubjectInfoPartial;
import com.prilenor.one.services.authentication.proxy.AuthenticationSystemProxy;

import java.util.ArrayList;

/**
 * This class contains utility methods used to convert from the IDL objects
 * defined by the Authentication service to the corresponding 'info' objects
 * used by the AuthenticationServer and the useful methods.
 * 
 */
public class AuthenticationIdlUtility extends CommonIdlUtility {
    /**
     * Shared instance returned by convert(SubjectGroupInfoMini) for null input; every caller gets
     * the same object, so changing its fields would change every later empty result.
     */
    public static final IMiniSubjectGroup      EMPTY_MINI_GROUP      = new IMiniSubjectGroup(EMPTY_IFEDERATED_NAME,
                                                                              /* isActive = */ false);
    /**
     * Returned by convert(SubjectGroupInfoPartial) for null input; the three empty strings fill
     * the authentication system, provider name and NTLM domain slots, matching the field order
     * that convert(SubjectGroupInfoPartial) fills.
     */
    public static final IPartialSubjectGroup   EMPTY_PARTIAL_GROUP   = new IPartialSubjectGroup(EMPTY_IDENTITY_INFO,
                                                                              /* isActive = */ false,
                                                                              EMPTY_DATE,
                                                                              "",
                                                                              "",
                                                                              "");
    /**
     * Returned by convert(SubjectGroupInfo) for null input; it has the same shape as the partial
     * group sentinel.
     */
    public static final ISubjectGroup          EMPTY_GROUP           = new ISubjectGroup(EMPTY_IDENTITY_INFO,
                                                                              /* isActive = */ false,
                                                                              EMPTY_DATE,
                                                                              "",
                                                                              "",
                                                                              "");
    /**
     * Shared zero-length arrays used for null lists. EMPTY_SUBJECT below reads the first two, so
     * these declarations must stay above it: static fields initialize in textual order, and a
     * later declaration would still be null when EMPTY_SUBJECT is built.
     */
    public static final IMiniSubjectGroup[]    EMPTY_MINI_GROUPS     = new IMiniSubjectGroup[0];
    public static final IPartialSubjectGroup[] EMPTY_PARTIAL_GROUPS  = new IPartialSubjectGroup[0];
    public static final ISubjectGroup[]        EMPTY_GROUPS          = new ISubjectGroup[0];

    public static final IMiniSubject           EMPTY_MINI_SUBJECT    = new IMiniSubject(EMPTY_IFEDERATED_NAME,
                                                                              /* isActive = */ false);
    /**
     * Returned by convert(SubjectInfoPartial) for null input; the two EMPTY_DATE values fill the
     * creation date and last update date slots.
     */
    public static final IPartialSubject        EMPTY_PARTIAL_SUBJECT = new IPartialSubject(EMPTY_IDENTITY_INFO,
                                                                              /* fullName */ "",
                                                                              /* isActive = */ false, EMPTY_DATE,
                                                                              EMPTY_DATE,
                                                                              "",
                                                                              "",
                                                                              "");
    /**
     * Returned by convert(SubjectInfo) for null input; unlike the partial sentinel it also carries
     * empty direct-group and all-group arrays.
     */
    public static final ISubject               EMPTY_SUBJECT         = new ISubject(EMPTY_IDENTITY_INFO,
                                                                              /* fullName */ "",
                                                                              /* isActive = */ false, EMPTY_DATE,
                                                                              EMPTY_DATE,
                                                                              "",
                                                                              "",
                                                                              "", EMPTY_PARTIAL_GROUPS,
                                                                              EMPTY_MINI_GROUPS);

    /**
     * Built from EMPTY_SUBJECT, which must already be initialized above; returned by
     * convert(AuthenticatedSubjectInfo, String) for null input.
     */
    public static final IAuthenticatedSubject  EMPTY_AUTHENTICATED_SUBJECT = new IAuthenticatedSubject(EMPTY_SUBJECT,
                                                                                 EMPTY_ENCRYPTED_TEXT);

    /**
     * Created with no-arg constructors and marked empty only in the static block below, so until
     * that block runs they are not yet in the empty state.
     */
    public static final ISubjectHolder         EMPTY_SUBJECT_HOLDER        = new ISubjectHolder();
    public static final ISubjectListHolder     EMPTY_SUBJECT_LIST_HOLDER   = new ISubjectListHolder();
    public static final ISubjectGroupHolder     EMPTY_SUBJECT_GROUP_HOLDER  = new ISubjectGroupHolder();

    public static final ISubjectGroupListHolder EMPTY_SUBJECT_GROUP_LIST_HOLDER = new ISubjectGroupListHolder();
    /**
     * Holds the same holder instances as the two fields above, so it is in the empty state once
     * the static block has run; returned by convertToMemberList for a null or zero-length array.
     */
    public static final IMemberList            EMPTY_MEMBER_LIST           = new IMemberList(EMPTY_SUBJECT_LIST_HOLDER,
                                                                                EMPTY_SUBJECT_GROUP_LIST_HOLDER);

    /**
     * Returned by convert(AuthenticationSearchCriteria) for null input, with an empty
     * authentication system string.
     */
    public static final IAuthenticationSearchCriteria EMPTY_AUTHENTICATION_SEARCH_CRITERIA = new IAuthenticationSearchCriteria(
                                                                                                      EMPTY_SEARCH_CRITERIA,
                                                                                                      /* authenticationSystem = */ "");

    public static final IAuthenticationSystem[] EMPTY_AUTHENTICATION_SYSTEMS = new IAuthenticationSystem[0];

    static {
        // Sets each shared holder's discriminator to the empty case, so the from-holder converters
        // see is_empty() and return null when these sentinels come back.
        EMPTY_SUBJECT_HOLDER.empty(true);
        EMPTY_SUBJECT_LIST_HOLDER.empty(true);
        EMPTY_SUBJECT_GROUP_HOLDER.empty(true);
        EMPTY_SUBJECT_GROUP_LIST_HOLDER.empty(true);
    }

    /**
     * Converts SubjectInfoMini to IMiniSubject.
     */
    public static IMiniSubject convert(SubjectInfoMini subjectInfo) {
        // Null input gives the shared EMPTY_MINI_SUBJECT; only the federated name and active flag
        // are sent.
        if (subjectInfo == null)
            return EMPTY_MINI_SUBJECT;
        IMiniSubject subject = new IMiniSubject();
        subject.federatedName = convert(subjectInfo.getFederatedName());
        subject.isActive = subjectInfo.isActive();
        return subject;
    }

    /**
     * Converts IMiniSubject to SubjectInfoMini.
     */
    public static SubjectInfoMini convert(IMiniSubject subject) {
        if (subject == null)
            return null;
        // If the inherited name conversion yields null, the whole mini subject is dropped and null
        // is returned.
        FederatedName name = convert(subject.federatedName);
        if (name == null)
            return null;
        SubjectInfoMini subjectMini = new SubjectInfoMini(name);
        subjectMini.setActive(subject.isActive);
        return subjectMini;
    }

    /**
     * Converts SubjectInfo to ISubject.
     */
    public static ISubject convert(SubjectInfo subjectInfo) {
        // The static type picks this overload, so a SubjectInfo passed through a SubjectInfoMini
        // reference goes to the mini converter instead; convertToHolder casts for that reason.
        if (subjectInfo == null)
            return EMPTY_SUBJECT;
        ISubject subject = new ISubject();
        // The cast selects the inherited identity overload; without it the call would resolve back
        // to this method and recurse.
        subject.identityInfo = convert((IdentityInfo) subjectInfo);
        subject.fullName = convert(subjectInfo.getFullName());
        subject.isActive = subjectInfo.isActive();
        subject.creationDate = convert(subjectInfo.getCreationDate());
        subject.lastUpdateDate = convert(subjectInfo.getLastUpdateDate());
        subject.authenticationSystem = convert(subjectInfo.getAuthenticationSystemId());
        subject.providerName = convert(subjectInfo.getProviderName());
        subject.ntlmDomain = convert(subjectInfo.getNTLMDomain());
        // Direct groups go out as partial groups and the full membership as mini groups; a null
        // list becomes the matching shared zero-length array.
        subject.groups = convertPartialSubjectGroups(subjectInfo.getGroups());
        subject.allGroups = convertMiniSubjectGroups(subjectInfo.getAllGroups());
        return subject;
    }

    /**
     * Converts AuthenticatedSubjectInfo to IAuthenticatedSubject.
     */
    public static IAuthenticatedSubject convert(AuthenticatedSubjectInfo subjectInfo, String userKey) throws BaseException {
        // Null input gives EMPTY_AUTHENTICATED_SUBJECT without touching userKey.
        if (subjectInfo == null)
            return EMPTY_AUTHENTICATED_SUBJECT;
        IAuthenticatedSubject subject = new IAuthenticatedSubject();
        subject.subject = convert(subjectInfo);
        // The token is encrypted with the caller's userKey; convert(IAuthenticatedSubject, String)
        // must be given the same key to decrypt it, and a failure inside encrypt surfaces as
        // BaseException.
        subject.cssToken = encrypt(subjectInfo.getCssToken(), userKey);
        return subject;
    }

    /**
     * Converts ISubjectHolder to SubjectInfoMini
     */
    public static SubjectInfoMini convert(ISubjectHolder subjectHolder) {
        // The holder must be non-null, since is_empty() is called on it directly. The declared
        // return type is SubjectInfoMini, but a partial or full branch returns SubjectInfoPartial
        // or SubjectInfo, so callers test the run-time class.
        if (subjectHolder.is_empty())
            return null;
        // Any discriminator that is neither mini nor partial is read as a full subject.
        if (subjectHolder.is_miniSubject())
            return convert(subjectHolder.miniSubject());
        else if (subjectHolder.is_partialSubject())
            return convert(subjectHolder.partialSubject());
        else
            return convert(subjectHolder.fullSubject());
    }

    /**
     * Converts SubjectInfoMini to ISubjectHolder
     */
    public static ISubjectHolder convertToHolder(SubjectInfoMini subjectInfo) {
        // Null input gives the shared empty holder, not null.
        if (subjectInfo == null)
            return EMPTY_SUBJECT_HOLDER;
        ISubjectHolder subjectHolder = new ISubjectHolder();
        // The instanceof tests choose the richest variant, and each cast selects the matching
        // overload. Passing subjectInfo uncast would pick the mini converter by its static type
        // and send only the name and active flag.
        if (subjectInfo instanceof SubjectInfo)
            subjectHolder.fullSubject(convert((SubjectInfo) subjectInfo));
        else if (subjectInfo instanceof SubjectInfoPartial)
            subjectHolder.partialSubject(convert((SubjectInfoPartial) subjectInfo));
        else
            subjectHolder.miniSubject(convert(subjectInfo));
        return subjectHolder;
    }

    /**
     * Converts ISubjectListHolder to SubjectInfoMini array
     */
    public static SubjectInfoMini[] convert(ISubjectListHolder subjectListHolder) {
        // Returns null rather than a zero-length array both when the holder is empty and when the
        // chosen branch holds a null or zero-length array; a null holder throws
        // NullPointerException.
        if (subjectListHolder.is_empty())
            return null;

        // Each branch builds an array of the specific info type and returns it as
        // SubjectInfoMini[] through array covariance. Storing a plain SubjectInfoMini into a
        // partial or full result afterwards would throw ArrayStoreException.
        if (subjectListHolder.is_miniSubjects()) {
            // We are guaranteed that each element is a IMiniSubject
            IMiniSubject[] iMiniSubjectArray = subjectListHolder.miniSubjects();
            if (iMiniSubjectArray == null || iMiniSubjectArray.length <= 0)
                return null;
            SubjectInfoMini[] subjectArray = new SubjectInfoMini[iMiniSubjectArray.length];
            for (int i = 0; i < iMiniSubjectArray.length; i++) {
                // An element whose federated name converts to null becomes a null entry, so the
                // array keeps its length and can contain nulls.
                subjectArray[i] = convert(iMiniSubjectArray[i]);
            }
            return subjectArray;

        } else if (subjectListHolder.is_partialSubjects()) {
            // We are guaranteed that each element is a IPartialSubject
            IPartialSubject[] iPartialSubjectArray = subjectListHolder.partialSubjects();
            if (iPartialSubjectArray == null || iPartialSubjectArray.length <= 0)
                return null;
            SubjectInfoPartial[] subjectArray = new SubjectInfoPartial[iPartialSubjectArray.length];
            for (int i = 0; i < iPartialSubjectArray.length; i++) {
                subjectArray[i] = convert(iPartialSubjectArray[i]);
            }
            return subjectArray;

        } else {
            // We are guaranteed that each element is an ISubject
            ISubject[] iSubjectArray = subjectListHolder.fullSubjects();
            if (iSubjectArray == null || iSubjectArray.length <= 0)
                return null;
            SubjectInfo[] subjectArray = new SubjectInfo[iSubjectArray.length];
            for (int i = 0; i < iSubjectArray.length; i++) {
                subjectArray[i] = convert(iSubjectArray[i]);
            }
            return subjectArray;
        }
    }

    /**
     * Converts a list of SubjectInfoMini objects into a ISubjectListHolder.
     * 
     */
    public static ISubjectListHolder convertToSubjectListHolder(ArrayList subjectList) {
        // Null or empty input gives the shared empty holder; elements are expected to be
        // SubjectInfoMini or a subtype, since the raw list is cast element by element.
        if (subjectList == null || subjectList.size() == 0)
            return EMPTY_SUBJECT_LIST_HOLDER;

        ISubjectListHolder holder = new ISubjectListHolder();

        // Partial subjects are sent only if every element is a SubjectInfoPartial;
        // otherwise all elements are sent as minis.
        int size = subjectList.size();
        // minisOnly stays true only when every element is a SubjectInfoPartial, and the partial
        // branch is taken in that case. For example, [partial, partial] is sent as two partial
        // subjects, while [partial, mini] sends both as minis and drops the first one's extra
        // fields. No branch sends full subjects.
        boolean minisOnly = true;
        for (int i = 0; i < size; i++) {
            // A null element fails this instanceof test, which forces the mini branch;
            // convert(SubjectInfoMini) then turns that null into EMPTY_MINI_SUBJECT.
            if (!(subjectList.get(i) instanceof SubjectInfoPartial)) {
                minisOnly = false;
                break;
            }
        }
        if (minisOnly == true) {
            IPartialSubject[] subjectsPartial = new IPartialSubject[size];
            for (int i = 0; i < size; i++) {
                // The cast to SubjectInfoPartial picks the partial overload, so every element is
                // sent with its partial fields even when its run-time class is richer.
                subjectsPartial[i] = convert((SubjectInfoPartial) subjectList.get(i));
            }
            holder.partialSubjects(subjectsPartial);

        } else {
            IMiniSubject[] subjectsMini = new IMiniSubject[size];
            for (int i = 0; i < size; i++) {
                // Elements that are not a SubjectInfoMini throw ClassCastException here.
                subjectsMini[i] = convert((SubjectInfoMini) subjectList.get(i));
            }
            holder.miniSubjects(subjectsMini);
        }

        return holder;
    }

    /**
     * Converts a ISubject objects into a SubjectInfo.
     * 
     */
    public static SubjectInfo convert(ISubject subject) {
        // Null input gives null, which matches the other converters from IDL to info.
        if (subject == null)
            return null;
        SubjectInfo info = new SubjectInfo();
        // copy fills the identity fields of the new info from the IDL identity; if that leaves no
        // federated name, the rest of the subject is discarded.
        copy(info, subject.identityInfo);

        if (info.getFederatedName() == null)
            return null;
        info.setFullName(subject.fullName);
        info.setCreationDate(convert(subject.creationDate));
        info.setLastUpdateDate(convert(subject.lastUpdateDate));
        info.setActive(subject.isActive);
        // The authentication system travels as a string and is turned back into a UUID by the
        // inherited convertToUuid.
        info.setAuthenticationSystemId(convertToUuid(subject.authenticationSystem));

        info.setProviderName(convert(subject.providerName));
        info.setNTLMDomain(convert(subject.ntlmDomain));

        // Zero-length group arrays come back as null lists, not empty ones. A subject sent with
        // EMPTY_PARTIAL_GROUPS and EMPTY_MINI_GROUPS therefore arrives with null groups and null
        // allGroups.
        info.setGroups(convert(subject.groups));
        info.setAllGroups(convert(subject.allGroups));

        return info;
    }

    /**
     * Converts an IAuthenticatedSubject objects into a AuthenticatedSubjectInfo.
     */
    public static AuthenticatedSubjectInfo convert(IAuthenticatedSubject subject, String userKey) {
        if (subject == null)
            return null;
        // The nested ISubject is converted first, and its info object is wrapped as the
        // authenticated subject.
        AuthenticatedSubjectInfo subjectInfo = new AuthenticatedSubjectInfo(convert(subject.subject));

        // A subject without a federated name is dropped entirely, and the token is then never
        // decrypted.
        if (subjectInfo.getFederatedName() == null)
            return null;

        // Uses the same userKey that encrypted the token in convert(AuthenticatedSubjectInfo,
        // String).
        subjectInfo.setCssToken(decrypt(subject.cssToken, userKey));

        return subjectInfo;
    }

    /**
     * Converts a SubjectInfoPartial objects into a IPartialSubject.
     * 
     */
    public static IPartialSubject convert(SubjectInfoPartial subjectInfo) {
        // Sends the same scalar fields as convert(SubjectInfo) without the two group arrays; null
        // input gives EMPTY_PARTIAL_SUBJECT.
        if (subjectInfo == null)
            return EMPTY_PARTIAL_SUBJECT;
        IPartialSubject subject = new IPartialSubject();
        // The cast selects the inherited identity overload rather than recursing into this method.
        subject.identityInfo = convert((IdentityInfo) subjectInfo);
        subject.fullName = convert(subjectInfo.getFullName());
        subject.isActive = subjectInfo.isActive();
        subject.creationDate = convert(subjectInfo.getCreationDate());
        subject.lastUpdateDate = convert(subjectInfo.getLastUpdateDate());
        subject.authenticationSystem = convert(subjectInfo.getAuthenticationSystemId());
        subject.providerName = convert(subjectInfo.getProviderName());
        subject.ntlmDomain = convert(subjectInfo.getNTLMDomain());
        return subject;
    }

    /**
     * Converts a IPartialSubject objects into a SubjectInfoPartial.
     * 
     */
    public static SubjectInfoPartial convert(IPartialSubject subject) {
        // Inverse of the partial converter above: null input, or an identity with no federated
        // name, gives null.
        if (subject == null)
            return null;
        SubjectInfoPartial subjectInfo = new SubjectInfoPartial();
        copy(subjectInfo, subject.identityInfo);

        if (subjectInfo.getFederatedName() == null)
            return null;
        subjectInfo.setFullName(subject.fullName);
        subjectInfo.setActive(subject.isActive);
        subjectInfo.setCreationDate(convert(subject.creationDate));
        subjectInfo.setLastUpdateDate(convert(subject.lastUpdateDate));
        subjectInfo.setAuthenticationSystemId(convertToUuid(subject.authenticationSystem));
        subjectInfo.setProviderName(convert(subject.providerName));
        subjectInfo.setNTLMDomain(convert(subject.ntlmDomain));

        return subjectInfo;
    }

    /**
     * Converts an SubjectGroupInfo object into a ISubjectGroup.
     * 
     */
    public static ISubjectGroup convert(SubjectGroupInfo groupInfo) {
        // Null input gives EMPTY_GROUP. Only the last update date is sent; there is no creation
        // date slot for groups.
        if (groupInfo == null)
            return EMPTY_GROUP;
        ISubjectGroup group = new ISubjectGroup();
        // The cast selects the inherited identity overload rather than recursing into this method.
        group.identityInfo = convert((IdentityInfo) groupInfo);
        group.isActive = groupInfo.isActive();
        group.lastUpdateDate = convert(groupInfo.getLastUpdateDate());
        group.authenticationSystem = convert(groupInfo.getAuthenticationSystemId());
        group.providerName = convert(groupInfo.getProviderName());
        group.ntlmDomain = convert(groupInfo.getNTLMDomain());

        return group;
    }

    /**
     * Converts an ISubjectGroup object into a SubjectGroupInfo.
     * 
     */
    public static SubjectGroupInfo convert(ISubjectGroup group) {
        // Null input, or an identity that yields no federated name, gives null instead of a partly
        // filled group.
        if (group == null)
            return null;
        SubjectGroupInfo groupInfo = new SubjectGroupInfo();
        copy(groupInfo, group.identityInfo);

        if (groupInfo.getFederatedName() == null)
            return null;
        groupInfo.setLastUpdateDate(convert(group.lastUpdateDate));
        groupInfo.setActive(group.isActive);
        groupInfo.setAuthenticationSystemId(convertToUuid(group.authenticationSystem));
        groupInfo.setProviderName(convert(group.providerName));
        groupInfo.setNTLMDomain(convert(group.ntlmDomain));

        return groupInfo;
    }

    /**
     * Converts an vector of SubjectGroupInfo objects into an Array of ISubjectGroup.
     * 
     */
    public static ISubjectGroup[] convertSubjectGroups(ArrayList subjectGroups) {
        // A null list gives the shared EMPTY_GROUPS, but an empty list gives a new zero-length
        // array. A null element becomes EMPTY_GROUP, and an element of another type throws
        // ClassCastException.
        if (subjectGroups == null)
            return EMPTY_GROUPS;
        int size = subjectGroups.size();
        ISubjectGroup[] groups = new ISubjectGroup[size];

        for (int i = 0; i < size; i++) {
            groups[i] = convert((SubjectGroupInfo) subjectGroups.get(i));
        }

        return groups;
    }

    /**
     * Converts an array of ISubjectGroup objects into an arraylist of
     * SubjectGroupInfo.
     * 
     */
    public static ArrayList convert(ISubjectGroup[] groups) {
        // Null or zero-length input gives null. Elements that convert to null, because they have
        // no federated name, stay in the list as null entries.
        if (groups == null || groups.length == 0)
            return null;
        int size = groups.length;
        ArrayList subjectGroups = new ArrayList(size);

        for (int i = 0; i < size; i++) {
            subjectGroups.add(convert(groups[i]));
        }

        return subjectGroups;
    }

    /**
     * Converts a SubjectGroupInfoPartial object into an IPartialSubjectGroup.
     */
    public static IPartialSubjectGroup convert(SubjectGroupInfoPartial groupInfo) {
        // Null input gives EMPTY_PARTIAL_GROUP; the fields match convert(SubjectGroupInfo).
        if (groupInfo == null)
            return EMPTY_PARTIAL_GROUP;
        IPartialSubjectGroup group = new IPartialSubjectGroup();
        // The cast selects the inherited identity overload rather than recursing into this method.
        group.identityInfo = convert((IdentityInfo) groupInfo);
        group.isActive = groupInfo.isActive();
        group.lastUpdateDate = convert(groupInfo.getLastUpdateDate());
        group.authenticationSystem = convert(groupInfo.getAuthenticationSystemId());
        group.providerName = convert(groupInfo.getProviderName());
        group.ntlmDomain = convert(groupInfo.getNTLMDomain());
        return group;
    }

    /**
     * Converts an IPartialSubjectGroup to SubjectGroupInfoPartial.
     * 
     */
    public static SubjectGroupInfoPartial convert(IPartialSubjectGroup group) {
        // Null input, or an identity that yields no federated name, gives null.
        if (group == null)
            return null;
        SubjectGroupInfoPartial groupInfo = new SubjectGroupInfoPartial();
        copy(groupInfo, group.identityInfo);

        if (groupInfo.getFederatedName() == null)
            return null;
        groupInfo.setLastUpdateDate(convert(group.lastUpdateDate));
        groupInfo.setActive(group.isActive);
        groupInfo.setAuthenticationSystemId(convertToUuid(group.authenticationSystem));
        groupInfo.setProviderName(convert(group.providerName));
        groupInfo.setNTLMDomain(convert(group.ntlmDomain));

        return groupInfo;
    }

    /**
     * Converts an vector of SubjectGroupInfoPartial objects into an Array of
     * IPartialSubjectGroup objects.
     */
    public static IPartialSubjectGroup[] convertPartialSubjectGroups(ArrayList subjectPartialGroups) {
        // A null list gives the shared EMPTY_PARTIAL_GROUPS, and an empty list gives a new
        // zero-length array; null elements become EMPTY_PARTIAL_GROUP.
        if (subjectPartialGroups == null)
            return EMPTY_PARTIAL_GROUPS;
        int size = subjectPartialGroups.size();
        IPartialSubjectGroup[] groups = new IPartialSubjectGroup[size];

        for (int i = 0; i < size; i++) {
            groups[i] = convert((SubjectGroupInfoPartial) subjectPartialGroups.get(i));
        }

        return groups;
    }

    /**
     * Converts an array of IPartialSubjectGroup objects into an arraylist of
     * SubjectGroupInfoPartial.
     * 
     */
    public static ArrayList convert(IPartialSubjectGroup[] groups) {
        // Null or zero-length input gives null; entries that convert to null are kept as null.
        if (groups == null || groups.length == 0)
            return null;

        int size = groups.length;
        ArrayList subjectGroups = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            subjectGroups.add(convert(groups[i]));
        }

        return subjectGroups;
    }

    /**
     * Converts a SubjectGroupInfoMini object into a IMiniSubjectGroup.
     * 
     */
    public static IMiniSubjectGroup convert(SubjectGroupInfoMini subjectGroupInfoMini) {
        // Null input gives EMPTY_MINI_GROUP; only the federated name and active flag are sent.
        if (subjectGroupInfoMini == null)
            return EMPTY_MINI_GROUP;

        IMiniSubjectGroup miniSubjectGroup = new IMiniSubjectGroup();
        miniSubjectGroup.federatedName = convert(subjectGroupInfoMini.getFederatedName());
        miniSubjectGroup.isActive = subjectGroupInfoMini.isActive();

        return miniSubjectGroup;
    }

    /**
     * Converts an IMiniSubjectGroup object into a SubjectGroupInfoMini.
     * 
     */
    public static SubjectGroupInfoMini convert(IMiniSubjectGroup miniSubjectGroup) {
        if (miniSubjectGroup == null)
            return null;
        // A name that converts to null drops the whole mini group.
        FederatedName name = convert(miniSubjectGroup.federatedName);
        if (name == null)
            return null;
        SubjectGroupInfoMini groupInfoMini = new SubjectGroupInfoMini(name);
        groupInfoMini.setActive(miniSubjectGroup.isActive);
        return groupInfoMini;
    }

    /**
     * Converts an vector of SubjectGroupInfoMini objects into an array of
     * IMiniSubjectGroup objects.
     * 
     */
    public static IMiniSubjectGroup[] convertMiniSubjectGroups(ArrayList subjectMiniGroups) {
        if (subjectMiniGroups == null)
            return EMPTY_MINI_GROUPS;
        int size = subjectMiniGroups.size();
        // Unlike the full and partial list converters, an empty list also returns the shared
        // zero-length array.
        if (size == 0)
            return EMPTY_MINI_GROUPS;
        IMiniSubjectGroup[] groupsMini = new IMiniSubjectGroup[size];

        for (int i = 0; i < size; i++) {
            groupsMini[i] = convert((SubjectGroupInfoMini) subjectMiniGroups.get(i));
        }

        return groupsMini;
    }

    /**
     * Converts an array of IMiniSubjectGroup objects into an arraylist of
     * SubjectGroupInfoMini.
     * 
     */
    public static ArrayList convert(IMiniSubjectGroup[] groups) {
        // Null or zero-length input gives null; entries that convert to null are kept as null.
        if (groups == null || groups.length == 0)
            return null;

        int size = groups.length;
        ArrayList subjectGroups = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            subjectGroups.add(convert(groups[i]));
        }

        return subjectGroups;
    }

    /**
     * Converts ISubjectGroupListHolder to SubjectGroupInfoMini array
     */
    public static SubjectGroupInfoMini[] convert(ISubjectGroupListHolder groupListHolder) {
        // Same contract as the subject list-holder converter: a null holder throws
        // NullPointerException; an empty holder, or a null or zero-length branch array, gives
        // null; the result is a specific info array returned as SubjectGroupInfoMini[].
        if (groupListHolder.is_empty())
            return null;

        if (groupListHolder.is_miniGroups()) {
            // We are guaranteed that each element is a IMiniSubjectGroup
            IMiniSubjectGroup[] iMiniGroupArray = groupListHolder.miniGroups();
            if (iMiniGroupArray == null || iMiniGroupArray.length <= 0)
                return null;
            SubjectGroupInfoMini[] groupArray = new SubjectGroupInfoMini[iMiniGroupArray.length];
            for (int i = 0; i < iMiniGroupArray.length; i++) {
                // An element without a federated name becomes a null entry, so the result length
                // always equals the IDL array length.
                groupArray[i] = convert(iMiniGroupArray[i]);
            }
            return groupArray;

        } else if (groupListHolder.is_partialGroups()) {
            // We are guaranteed that each element is a IPartialSubjectGroup
            IPartialSubjectGroup[] iPartialGroupArray = groupListHolder.partialGroups();
            if (iPartialGroupArray == null || iPartialGroupArray.length <= 0)
                return null;
            SubjectGroupInfoPartial[] groupArray = new SubjectGroupInfoPartial[iPartialGroupArray.length];
            for (int i = 0; i < iPartialGroupArray.length; i++) {
                groupArray[i] = convert(iPartialGroupArray[i]);
            }
            return groupArray;

        } else {
            // We are guaranteed that each element is an ISubjectGroup
            ISubjectGroup[] iGroupArray = groupListHolder.fullGroups();
            if (iGroupArray == null || iGroupArray.length <= 0)
                return null;
            SubjectGroupInfo[] groupArray = new SubjectGroupInfo[iGroupArray.length];
            for (int i = 0; i < iGroupArray.length; i++) {
                groupArray[i] = convert(iGroupArray[i]);
            }
            return groupArray;
        }
    }

    /*
     * Converts an ISubjectGroupHolder to SubjectGroupInfoMini.
     */
    public static SubjectGroupInfoMini convert(ISubjectGroupHolder groupHolder) {
        // The holder must be non-null. Any discriminator that is neither mini nor partial is read
        // as a full group, and the result's run-time class shows which variant arrived.
        if (groupHolder.is_empty())
            return null;
        if (groupHolder.is_miniGroup())
            return convert(groupHolder.miniGroup());
        else if (groupHolder.is_partialGroup())
            return convert(groupHolder.partialGroup());
        else
            return convert(groupHolder.fullGroup());
    }

    /*
     * Converts an SubjectGroupInfoMini to ISubjectGroupHolder.
     */
    public static ISubjectGroupHolder convertToHolder(SubjectGroupInfoMini groupInfo) {
        // Null input gives the shared empty group holder.
        if (groupInfo == null)
            return EMPTY_SUBJECT_GROUP_HOLDER;

        ISubjectGroupHolder subjectGroupHolder = new ISubjectGroupHolder();
        // The instanceof tests pick the richest variant, and each cast selects its overload;
        // passing groupInfo uncast would resolve to the mini converter by its static type.
        if (groupInfo instanceof SubjectGroupInfo)
            subjectGroupHolder.fullGroup(convert((SubjectGroupInfo) groupInfo));
        else if (groupInfo instanceof SubjectGroupInfoPartial)
            subjectGroupHolder.partialGroup(convert((SubjectGroupInfoPartial) groupInfo));
        else
            subjectGroupHolder.miniGroup(convert(groupInfo));
        return subjectGroupHolder;
    }

    /*
     * Converts a list of SubjectGroupInfoMini objects into ISubjectGroupListHolder
     */
    public static ISubjectGroupListHolder convertToSubjectGroupListHolder(ArrayList subjectGroupListMini) {
        // Null or empty input gives the shared empty group list holder.
        if (subjectGroupListMini == null || subjectGroupListMini.size() == 0)
            return EMPTY_SUBJECT_GROUP_LIST_HOLDER;

        ISubjectGroupListHolder holder = new ISubjectGroupListHolder();

        int size = subjectGroupListMini.size();
        // minisOnly is true only when every element is a SubjectGroupInfoPartial, and partial
        // groups are sent only then. A single non-partial or null element sends the whole list as
        // minis; a null element becomes EMPTY_MINI_GROUP there.
        boolean minisOnly = true;
        // Partial groups are sent only if every element is a SubjectGroupInfoPartial;
        // otherwise all elements are sent as minis.
        for (int i = 0; i < size; i++) {
            if (!(subjectGroupListMini.get(i) instanceof SubjectGroupInfoPartial)) {
                minisOnly = false;
                break;
            }
        }
        if (minisOnly == true) {
            IPartialSubjectGroup[] groupsPartial = new IPartialSubjectGroup[size];
            for (int i = 0; i < size; i++)
                groupsPartial[i] = convert((SubjectGroupInfoPartial) subjectGroupListMini.get(i));
            holder.partialGroups(groupsPartial);
        } else {
            IMiniSubjectGroup[] groupsMini = new IMiniSubjectGroup[size];
            for (int i = 0; i < size; i++)
                groupsMini[i] = convert((SubjectGroupInfoMini) subjectGroupListMini.get(i));
            holder.miniGroups(groupsMini);
        }

        return holder;
    }

    /**
     * Converts a list of SubjectInfoMini and a list of SubjectGroupInfoMini objects into the
     * IMemberList.
     */
    public static IMemberList convertToMemberList(ArrayList[] lists) {
        // lists[0] holds the subjects and lists[1] the groups; elements past index 1 are ignored.
        // A null or zero-length array gives the shared EMPTY_MEMBER_LIST.
        if (lists == null || lists.length == 0)
            return EMPTY_MEMBER_LIST;
        ISubjectListHolder holderSubj = convertToSubjectListHolder(lists[0]);
        ISubjectGroupListHolder holderGroup = null;
        // A one-element array has no group list, so the null call returns the shared empty group
        // list holder instead of reading past the end of the array.
        if (lists.length < 2) {
            holderGroup = convertToSubjectGroupListHolder(null);
        } else {
            holderGroup = convertToSubjectGroupListHolder(lists[1]);
        }
        return new IMemberList(holderSubj, holderGroup);
    }

    /**
     * Utility method used to convert from the int type to the Authentication service type
     * ISubjectGroupMemberFilter.
     * 
     */
    public static ISubjectGroupMemberFilter convertToISubjectGroupMemberFilter(int filter) {
        // The three SubjectGroup constants map to the matching IDL enum values; any other int
        // gives null, which the caller has to handle.
        switch (filter) {
        // The Authentication service interface differs from the one used
        // externally, so the values are translated here.
        case SubjectGroup.ALL_MEMBERS:
            return ISubjectGroupMemberFilter.ALL;
        case SubjectGroup.SUBJECT_GROUPS_ONLY:
            return ISubjectGroupMemberFilter.SUBJECT_GROUPS_ONLY;
        case SubjectGroup.SUBJECTS_ONLY:
            return ISubjectGroupMemberFilter.SUBJECTS_ONLY;
        default:
            return null;
        }
    }

    /**
     * converts an ISubjectGroupMemberFilter to int.
     */
    public static int convert(ISubjectGroupMemberFilter filter) {
        // Starts at ALL_MEMBERS, so every discriminator other than the two matched below,
        // including ALL, gives ALL_MEMBERS. A null filter throws NullPointerException when value()
        // is called.
        int type = SubjectGroup.ALL_MEMBERS;

        // The switch runs on the enum's int discriminator, whose underscore-prefixed constants are
        // compile-time values that can be used as case labels.
        switch (filter.value()) {
        // The interface used internally differs from the external one, so the
        // values are translated here.
        case ISubjectGroupMemberFilter._SUBJECTS_ONLY:
            type = SubjectGroup.SUBJECTS_ONLY;
            break;
        case ISubjectGroupMemberFilter._SUBJECT_GROUPS_ONLY:
            type = SubjectGroup.SUBJECT_GROUPS_ONLY;
            break;
        }
        return type;
    }

    /**
     * convert AuthenticationSearchResult into ISubjectSearchResults
     * 
     */
    public static ISubjectSearchResults convertToSubjectSearchResults(AuthenticationSearchResult result) {
        // The result must be non-null. Total count and start index are copied unchanged, and a
        // null or empty result list becomes the shared empty subject list holder.
        ISubjectSearchResults searchResults = new ISubjectSearchResults();
        searchResults.totalCount = result.getTotalCount();
        searchResults.startIndex = result.getStartIndex();
        // The list goes through convertToSubjectListHolder, so the elements are sent as partials
        // only when every one is a SubjectInfoPartial.
        searchResults.subjectList = convertToSubjectListHolder(result.getSearchResults());
        return searchResults;
    }

    /**
     * convert AuthenticationSearchResult into ISubjectGroupSearchResults
     * 
     */
    public static ISubjectGroupSearchResults convertToSubjectGroupSearchResults(AuthenticationSearchResult result) {
        // Same as the subject variant, but the list is read as groups and sent through
        // convertToSubjectGroupListHolder.
        ISubjectGroupSearchResults searchResults = new ISubjectGroupSearchResults();
        searchResults.totalCount = result.getTotalCount();
        searchResults.startIndex = result.getStartIndex();
        searchResults.groupList = convertToSubjectGroupListHolder(result.getSearchResults());
        return searchResults;
    }

    /**
     * Converts a AuthenticationSearchCriteria into an IAuthenticationSearchCriteria.
     * 
     */
    public static IAuthenticationSearchCriteria convert(AuthenticationSearchCriteria criteria) {
        // Null input gives the shared EMPTY_AUTHENTICATION_SEARCH_CRITERIA.
        if (criteria == null)
            return EMPTY_AUTHENTICATION_SEARCH_CRITERIA;
        IAuthenticationSearchCriteria iCriteria = new IAuthenticationSearchCriteria();
        // The explicit superclass qualifier limits lookup to the inherited SearchCriteria
        // overload. Written unqualified, the call would resolve to this same method, because its
        // parameter type is more specific, and would recurse without end.
        iCriteria.baseSearchCriteria = CommonIdlUtility.convert(criteria);
        // The authentication system UUID goes out as a string through the inherited converter.
        iCriteria.authenticationSystem = convert(criteria.getAuthenticationSystemId());
        return iCriteria;
    }

    /**
     * Converts a SearchCriteria into an IAuthenticationSearchCriteria.
     * 
     */
    public static IAuthenticationSearchCriteria convertToIAuthenticationSearchCriteria(SearchCriteria criteria) {
        // The run-time class picks the path: authentication criteria keep their system id, and
        // plain SearchCriteria get only the base fields.
        if (criteria instanceof AuthenticationSearchCriteria)
            return convert((AuthenticationSearchCriteria) criteria);
        IAuthenticationSearchCriteria iCriteria = new IAuthenticationSearchCriteria();
        // The static type SearchCriteria makes this call resolve to the inherited base converter,
        // not to this class's AuthenticationSearchCriteria overload.
        iCriteria.baseSearchCriteria = convert(criteria);
        // The cast makes the null argument pick the String overload; without it the call would be
        // ambiguous among the many convert overloads.
        iCriteria.authenticationSystem = convert((String) null);
        return iCriteria;
    }

    /**
     * Converts a IAuthenticationSearchCriteria into an AuthenticationSearchCriteria.
     * 
     */
    public static AuthenticationSearchCriteria convert(IAuthenticationSearchCriteria iCriteria) {
        // Null input gives null.
        if (iCriteria == null)
            return null;
        AuthenticationSearchCriteria criteria = new AuthenticationSearchCriteria();
        // This copy overload takes the IDL source first and the target second, the reverse of the
        // identity copies elsewhere in this class.
        copy(iCriteria.baseSearchCriteria, criteria);
        criteria.setAuthenticationSystemId(convertToUuid(iCriteria.authenticationSystem));
        return criteria;
    }

    //
    // Authentication systems
    //

    /**
     * Converts an int to an IAuthenticationScheme object.
     * 
     */
    public static IAuthenticationScheme convertToIAuthenticationScheme(int scheme) {
        // Codes 1 to 4 map to NAME_PASSWORD, TOKEN, NONE and OTHER. Any other code gives null,
        // which convert(AuthenticationSystemInfo) stores as the scheme unchanged.
        switch (scheme) {
        case 1:
            return IAuthenticationScheme.NAME_PASSWORD;
        case 2:
            return IAuthenticationScheme.TOKEN;
        case 3:
            return IAuthenticationScheme.NONE;
        case 4:
            return IAuthenticationScheme.OTHER;
        default:
            return null;
        }
    }

    /**
     * Converts an IAuthenticationScheme object to an int.
     * 
     */
    public static int convert(IAuthenticationScheme scheme) {
        // The starting value of 1 is overwritten by every branch. A null scheme throws
        // NullPointerException when value() is called.
        int auth = 1;

        // Discriminators 0 to 3 become codes 1 to 4, one higher each; for example, discriminator 2
        // gives code 3.
        switch (scheme.value()) {
        // The interface used internally differs from the external one, so the
        // values are translated here.
        case 0:
            auth = 1;
            break;
        case 1:
            auth = 2;
            break;
        case 2:
            auth = 3;
            break;
        case 3:
            auth = 4;
            break;
        default:
            // Unknown schemes are treated as "other".
            auth = 4;
            break;
        }

        return auth;
    }

    /**
     * Converts an vector of AuthenticationSystemInfo objects into an array of IAuthenticationSystem
     * objects.
     * 
     */
    public static IAuthenticationSystem[] convertAuthenticationSystems(ArrayList authenticationSystems) {
        // A null list gives the shared EMPTY_AUTHENTICATION_SYSTEMS. A null element makes
        // convert(AuthenticationSystemInfo) throw NullPointerException, since there is no empty
        // sentinel for systems.
        if (authenticationSystems == null)
            return EMPTY_AUTHENTICATION_SYSTEMS;

        int size = authenticationSystems.size();
        IAuthenticationSystem[] objects = new IAuthenticationSystem[size];

        for (int i = 0; i < size; i++) {
            objects[i] = convert((AuthenticationSystemInfo) authenticationSystems.get(i));
        }

        return objects;
    }

    /**
     * Converts an array of AuthenticationSystem to an array of IAuthenticationSystems.
     */
    public static IAuthenticationSystem[] convert(AuthenticationSystem[] authenticationSystems) {
        if (authenticationSystems == null)
            return EMPTY_AUTHENTICATION_SYSTEMS;
        int size = authenticationSystems.length;
        IAuthenticationSystem[] objects = new IAuthenticationSystem[size];
        for (int i = 0; i < size; i++) {
            // Each element must be an AuthenticationSystemProxy whose getInfo() returns an
            // AuthenticationSystemInfo; any other class throws ClassCastException, and a null
            // element throws NullPointerException.
            objects[i] = convert((AuthenticationSystemInfo) ((AuthenticationSystemProxy) authenticationSystems[i]).getInfo());
        }
        return objects;
    }

    /**
     * Converts an array of IAuthenticationSystem to an vector of AuthenticationSystemInfos.
     * 
     */
    public static ArrayList convert(IAuthenticationSystem[] authenticationSystemProxies)
            throws BaseException {
        // Null or zero-length input gives null. The BaseException declared by the element
        // converter propagates unchanged.
        if (authenticationSystemProxies == null || authenticationSystemProxies.length == 0)
            return null;

        int size = authenticationSystemProxies.length;
        ArrayList objects = new ArrayList(size);

        for (int i = 0; i < size; i++) {
            objects.add(convert(authenticationSystemProxies[i]));
        }

        return objects;
    }

    /**
     * Converts a AuthenticationSystemInfo to an IAuthenticationSystem object.
     * 
     */
    public static IAuthenticationSystem convert(AuthenticationSystemInfo authenticationSystemInfo) {
        // Unlike the other converters from info to IDL, null input throws NullPointerException
        // instead of returning a sentinel.
        if (authenticationSystemInfo == null)
            throw new NullPointerException();

        IAuthenticationSystem authenticationSystem = new IAuthenticationSystem();
        // The cast selects the inherited identity overload rather than recursing into this method.
        authenticationSystem.identityInfo = convert((IdentityInfo) authenticationSystemInfo);
        authenticationSystem.isSystem = authenticationSystemInfo.isSystem();
        authenticationSystem.isExternal = authenticationSystemInfo.isExternal();
        authenticationSystem.isDefault = authenticationSystemInfo.isDefault();
        authenticationSystem.areExternalUsersAutomaticallySubjects = authenticationSystemInfo
                .areExternalUsersAutomaticallySubjects();
        authenticationSystem.isUsingExternalGroups = authenticationSystemInfo.isUsingExternalGroups();
        // The int scheme code is mapped to the IDL enum; an unrecognised code leaves the scheme
        // null.
        authenticationSystem.scheme = convertToIAuthenticationScheme(authenticationSystemInfo
                .getAuthenticationScheme());

        return authenticationSystem;
    }

    /**
     * Converts a IAuthenticationSystem object into a AuthenticationSystemInfo.
     * 
     */
    public static AuthenticationSystemInfo convert(IAuthenticationSystem authenticationSystem)
            throws BaseException {
        // Null input gives null. A system whose identity yields no federated name is also dropped,
        // before any flags are read.
        if (authenticationSystem == null)
            return null;
        AuthenticationSystemInfo authenticationSystemInfo = new AuthenticationSystemInfo();
        copy(authenticationSystemInfo, authenticationSystem.identityInfo);

        if (authenticationSystemInfo.getFederatedName() == null)
            return null;
        authenticationSystemInfo.setSystem(authenticationSystem.isSystem);
        authenticationSystemInfo.setExternal(authenticationSystem.isExternal);
        authenticationSystemInfo.setDefault(authenticationSystem.isDefault);
        authenticationSystemInfo
                .setAreExternalUsersAutomaticallySubjects(authenticationSystem.areExternalUsersAutomaticallySubjects);
        authenticationSystemInfo.setUsingExternalGroups(authenticationSystem.isUsingExternalGroups);
        // The IDL scheme is turned back into an int code, and any unrecognised discriminator
        // becomes 4.
        authenticationSystemInfo.setAuthenticationScheme(convert(authenticationSystem.scheme));

        return authenticationSystemInfo;
    }
}
