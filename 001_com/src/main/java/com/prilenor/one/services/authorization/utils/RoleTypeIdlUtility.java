/*
 * Translates authorization data in both directions between the domain side (RoleInfo,
 * NamedRoleInfo, ObjectPermission, Right, UuidKeyValue, search criteria and results) and the IDL
 * structs and unions, and wraps role infos in client proxies. Outbound, a RoleInfo becomes an
 * IRoleInfo or INamedRoleInfo and is then wrapped in an IRoleHolder union. Inbound, the holder is
 * unpacked back to an info and, if wanted, to a RoleProxy or NamedRoleProxy. A PrefetchAdvice
 * decides which nested collections travel: user lists and container roles are gated by a
 * comparison against FULL, and contained roles by a comparison against PARTIAL. Static empty
 * instances serve as defaults, so every caller that receives one gets the same object.
 */
package com.prilenor.one.services.authorization.utils;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IIdentifier;
import com.prilenor.one.common.idl.IUuidKeyValue;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.services.authorization.NamedRole;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.authorization.Right;
import com.prilenor.one.services.authorization.Role;
import com.prilenor.one.services.authorization.RoleClassification;
import com.prilenor.one.services.authorization.RoleSearchCriteria;
import com.prilenor.one.services.authorization.RoleSearchResult;
import com.prilenor.one.services.authorization.RoleType;
import com.prilenor.one.services.authorization.idl.IAccessorInfo;
import com.prilenor.one.services.authorization.idl.INamedRoleInfo;
import com.prilenor.one.services.authorization.idl.IObjectPermission;
import com.prilenor.one.services.authorization.idl.IRight;
import com.prilenor.one.services.authorization.idl.IRoleHolder;
import com.prilenor.one.services.authorization.idl.IRoleInfo;
import com.prilenor.one.services.authorization.idl.IRoleSearchCriteria;
import com.prilenor.one.services.authorization.idl.IRoleSearchResults;
import com.prilenor.one.services.authorization.idl.IRoleUsers;
import com.prilenor.one.services.authorization.idl.IRoleUsersStruct;
import com.prilenor.one.services.authorization.info.NamedRoleInfo;
import com.prilenor.one.services.authorization.info.ObjectPermissionInfo;
import com.prilenor.one.services.authorization.info.RoleInfo;
import com.prilenor.one.services.authorization.info.UserRoleInfo;
import com.prilenor.one.services.authorization.proxy.NamedRoleProxy;
import com.prilenor.one.services.authorization.proxy.RoleProxy;
import com.prilenor.one.services.utils.ServicesIdlUtility;
import com.prilenor.one.utils.SimpleUtility;
import com.prilenor.one.utils.UuidKeyValue;

public class RoleTypeIdlUtility extends AuthIdlUtility
{

    /**
     * Zero-length arrays returned by some of the array converters for null or empty input; each is
     * a single instance, so every such call returns the same array.
     */
    public static final IRoleHolder[] EMPTY_IROLEHOLDER_LIST = new IRoleHolder[0];
    
    public static final IRight[] EMPTY_IRIGHT_LIST = new IRight[0];
    public static final IAccessorInfo[] EMPTY_IACCESSOR_INFO_LIST = new IAccessorInfo[0];
    /**
     * Returned by convert(ObjectPermission) for a null permission. It carries the empty
     * identifier, empty owner strings, empty advice and no rights or accessors, and it is the same
     * object on every such call.
     */
    public static final IObjectPermission EMPTY_IPERMISSION = new IObjectPermission(CommonIdlUtility.EMPTY_IIDENTIFIER,
            "", "", 
            CommonIdlUtility.EMPTY_IPREFETCH_ADVICE,
            EMPTY_IRIGHT_LIST, EMPTY_IACCESSOR_INFO_LIST);
    public static final IObjectPermission[] EMPTY_IPERMISSION_LIST = new IObjectPermission[0];
    public static final ObjectPermission[] EMPTY_PERMISSION_LIST = new ObjectPermission[0];
    public static final NamedRoleInfo[] EMPTY_NAMEDROLE_INFO_LIST = new NamedRoleInfo[0];
    public static final INamedRoleInfo[] EMPTY_INAMEDROLE_INFO_LIST = new INamedRoleInfo[0];

    /**
     * Default used by convert(RoleSearchCriteria) when the criteria argument is null, so its
     * roleType and roleClassification defaults decide the encoded fields.
     */
    protected static final RoleSearchCriteria EMPTY_ROLE_SEARCH_CRITERIA = new RoleSearchCriteria();
    /**
     * Single IRoleUsers sent whenever the user lists are left out of an IRoleInfo, and also for a
     * null UserRoleInfo.
     */
    protected static final IRoleUsers EMPTY_IROLEUSERS = new IRoleUsers();
    static
    {
        // Marks the union as empty once the field initializer has created it, so is_value()
        // reports false on it and copy(RoleInfo, IRoleInfo) skips user lists for it.
        EMPTY_IROLEUSERS.empty(true);
    }
    public static IUuidKeyValue[] EMPTY_IUUID_KEY_VALUE_LIST = new IUuidKeyValue[0];

    /**
     * Returns null for null input; otherwise fills a new RoleInfo through copy, which decodes
     * advice, type, classification, the active flag and, when allowed, the users.
     */
    public static RoleInfo convert(final IRoleInfo info)
    {
        RoleInfo result = null;

        if (info != null)
        {
            result = new RoleInfo();
            copy(result, info);
        }

        return result;
    }

    /**
     * Returns null for both null and zero-length input, unlike convert(RoleInfo[]), which returns
     * an empty array for empty input. Each element goes through convert(Role), so it must be a
     * RoleProxy.
     */
    public static IRoleInfo[] convert(Role[] roles) throws BaseException
    {
        IRoleInfo[] result = null;
        if (roles != null && roles.length > 0)
        {
            result = new IRoleInfo[roles.length];
            for (int i = 0; i < roles.length; i++)
            {
                result[i] = convert(roles[i]);
            }
            
        }
        return result;
    }
    
    /**
     * Null gives null and a zero-length array gives a new zero-length array; null elements stay
     * null in the result.
     */
    public static IRoleInfo[] convert(final RoleInfo[] infoList)
    {
        IRoleInfo[] result = null;
        if (infoList != null)
        {
            result = new IRoleInfo[infoList.length];
            for (int idx = 0; idx < infoList.length; idx++)
            {
                result[idx] = convert(infoList[idx]);
            }
        }
        return result;
    }
    
    /**
     * Uses the info's own advice, so what is included follows the advice already stored on that
     * info.
     */
    public static IRoleInfo convert(final RoleInfo info)
    {
        if (info != null)
        {
            return convert(info, info.getAdvice());
        }
        else
        {
            return null;
        }
    }
    
    /**
     * The advice parameter decides both the advice written into the struct and whether users are
     * included: when FULL.isGreater(advice) is true, the shared empty IRoleUsers is sent instead
     * of the lists. getTypeClassification() and getType() are dereferenced, so both must be
     * non-null.
     */
    public static IRoleInfo convert(final RoleInfo info, final PrefetchAdvice advice)
    {
        IRoleInfo result = null;
        if (info != null)
        {
            result = new IRoleInfo();
            result.info = ServicesIdlUtility.convert(info);
            result.advice = CommonIdlUtility.convert(advice);
            // The numeric codes are narrowed to short for the IDL fields; the reverse step maps
            // them back through RoleClassification.findClassification and RoleType.findType.
            result.typeClassification = (short) info.getTypeClassification().getClassification();
            result.roleType = (short) info.getType().getType();
            result.active = info.isActive();
            if (PrefetchAdvice.FULL.isGreater(advice))
            {
                result.roleUsers = EMPTY_IROLEUSERS;
            }
            else
            {
                result.roleUsers = convert(info.getUserInfo());
            }
        }
        return result;
    }
    
    public static IRoleUsers convert(final UserRoleInfo info)
    {
        // A null UserRoleInfo yields the shared empty union rather than null, so the caller's
        // roleUsers field is always set.
        IRoleUsers result = EMPTY_IROLEUSERS;
        if (info != null)
        {
            result = new IRoleUsers();
            final IRoleUsersStruct value = new IRoleUsersStruct();
            
            // 1 = subjects, 2 = groups
            value.subjectList = CommonIdlUtility.convertToIUuidList(info.getUser(1));
            value.groupList = CommonIdlUtility.convertToIUuidList(info.getUser(2));
            
            // Selects the value branch of the union, so the receiving copy treats the lists as
            // present even when both are empty.
            result.value(value);
        }
        return result;
    }
    
    /**
     * Copies nothing unless both arguments are non-null. Advice is decoded before the user check
     * because that check reads info.getAdvice(). Users are merged into the existing UserRoleInfo
     * from getUserInfo(), and only when FULL.isGreater is false and the union holds a value;
     * idlInfo.roleUsers is dereferenced, so it must be non-null.
     */
    public static void copy(final RoleInfo info, final IRoleInfo idlInfo)
    {
        if (idlInfo != null && info != null)
        {
            ServicesIdlUtility.copy(info, idlInfo.info);
                    
            info.setAdvice(CommonIdlUtility.convert(idlInfo.advice));
            
            info.setType(RoleType.findType(idlInfo.roleType));                
            info.setTypeClassification(RoleClassification.findClassification(idlInfo.typeClassification));
            info.setActive(idlInfo.active);
            
            if (!PrefetchAdvice.FULL.isGreater(info.getAdvice()))
            {
                if (idlInfo.roleUsers.is_value())
                {
                    copy(idlInfo.roleUsers, info.getUserInfo());
                }
            }
            
        }
    }
    
    /**
     * An empty union leaves the new UserRoleInfo as freshly constructed.
     */
    public static UserRoleInfo convert(final IRoleUsers idlInfo)
    {
        final UserRoleInfo result = new UserRoleInfo();
        copy(idlInfo, result);
        return result;
    }
    
    /**
     * The numeric keys mirror the encoder, 2 receiving the groups and 1 the subjects. idlInfo is
     * dereferenced without a check, so it must be non-null.
     */
    public static void copy(final IRoleUsers idlInfo, final UserRoleInfo info)
    {
        if (idlInfo.is_value())
        {
            final IRoleUsersStruct value = idlInfo.value();
            info.setIdList(2, convertToUuidList(value.groupList));
            info.setIdList(1, convertToUuidList(value.subjectList));
        }
        
    }

    /**
     * The cast requires a RoleProxy, and any other Role implementation throws ClassCastException.
     * The proxy's info is then encoded with its own advice.
     */
    public static IRoleInfo convert(final Role role) throws BaseException
    {
        IRoleInfo result = null;
        if (role != null)
        {
            result = convert((RoleInfo) ((RoleProxy) role).getInfo());
        }    
        return result;
    }

    // named role
    public static NamedRoleInfo convert(INamedRoleInfo namedRole)
    {
        NamedRoleInfo result = null;

        if (namedRole != null)
        {
            result = new NamedRoleInfo();

            copy(result, namedRole);
        }

        return result;
    }

    /**
     * The base copy runs first because it sets result's advice, which both checks below read.
     * Container roles need FULL.isGreater to be false and contained roles need PARTIAL.isGreater
     * to be false, matching the gates in convert(NamedRoleInfo, PrefetchAdvice). The lists are
     * added to whatever result already holds.
     */
    public static void copy(NamedRoleInfo result, INamedRoleInfo namedRole)
    {
        if (namedRole != null && result != null)
        {
            copy(result, namedRole.roleInfo);

            if (!PrefetchAdvice.FULL.isGreater(result.getAdvice()))
            {
                result.addContainerRole(CommonIdlUtility.convertToUuidList(namedRole.containerList));
            }

            if (!PrefetchAdvice.PARTIAL.isGreater(result.getAdvice()))
            {
                result.addRole(CommonIdlUtility.convertToUuidList(namedRole.containedList));
            }
        }
    }

    /**
     * Applies one advice to every element in place of each info's own advice. Null or empty input
     * gives the shared empty holder list.
     */
    public static IRoleHolder[] convertToHolder(RoleInfo[] infos, PrefetchAdvice advice)
    {
        IRoleHolder[] struct = EMPTY_IROLEHOLDER_LIST;

        if (infos != null && infos.length > 0)
        {
            struct = new IRoleHolder[infos.length];
            for (int i = 0; i < infos.length; i++)
            {
                struct[i] = convertToHolder(infos[i], advice);
            }
        }
        return struct;
    }
    
    /**
     * Each element is encoded with the advice stored on it; null or empty input gives the shared
     * empty holder list.
     */
    public static IRoleHolder[] convertToHolder(RoleInfo[] infos)
    {
        IRoleHolder[] struct = EMPTY_IROLEHOLDER_LIST;
        
        if (infos != null && infos.length > 0)
        {
            struct = new IRoleHolder[infos.length];
            for (int i = 0; i < infos.length; i++)
            {
                struct[i] = convertToHolder(infos[i]);
            }
        }
        return struct;
    }
    
    /**
     * The holder starts in the empty branch. NamedRoleInfo is a RoleInfo, so it must be tested
     * first, or a named role would be sent without its container and contained lists. A null info
     * fails both tests and leaves the holder empty.
     */
    public static IRoleHolder convertToHolder(RoleInfo info)
    {
        IRoleHolder h = new IRoleHolder();
        h.empty(true);

        if (info instanceof NamedRoleInfo)
        {
            h.nameRoleInfo(convert((NamedRoleInfo) info));
        }
        else if (info instanceof RoleInfo)
        {
            h.info(convert(info));
        }

        return h;
    }

    /**
     * Same branching as convertToHolder(RoleInfo), but the given advice overrides the info's own
     * for the role and its nested lists.
     */
    public static IRoleHolder convertToHolder(RoleInfo info, PrefetchAdvice advice)
    {
        IRoleHolder h = new IRoleHolder();
        h.empty(true);

        if (info instanceof NamedRoleInfo)
        {
            h.nameRoleInfo(convert((NamedRoleInfo) info, advice));
        }
        else if (info instanceof RoleInfo)
        {
            h.info(convert(info, advice));
        }

        return h;
    }

    public static INamedRoleInfo convert(NamedRoleInfo info)
    {
        if (info != null)
        {
            return convert(info, info.getAdvice());
        }
        else
        {
            return null;
        }
    }
    
    public static INamedRoleInfo convert(NamedRoleInfo info, PrefetchAdvice advice)
    {
        INamedRoleInfo result = null;

        if (info != null)
        {
            result = new INamedRoleInfo();

            // The cast selects the RoleInfo overload, which encodes the common role fields and
            // user lists under the same advice.
            result.roleInfo = convert((RoleInfo) info, advice);

            if (!PrefetchAdvice.FULL.isGreater(advice))
            {
                result.containerList = CommonIdlUtility.convert(info.getContainerRoles());
            }
            else
            {
                // The (Uuid[]) null cast picks the Uuid[] overload of CommonIdlUtility.convert, so
                // an excluded list gets that method's result for null rather than being left
                // unset.
                result.containerList = CommonIdlUtility.convert((Uuid[]) null);
            }

            if (!PrefetchAdvice.PARTIAL.isGreater(advice))
            {
                result.containedList = CommonIdlUtility.convert(info.getContainedRoles());
            }
            else
            {
                result.containedList = CommonIdlUtility.convert((Uuid[]) null);
            }
        }

        return result;
    }

    /**
     * Null or empty input returns the shared empty list; each element uses its own advice.
     */
    public static INamedRoleInfo[] convert(NamedRoleInfo[] infos)
    {
        INamedRoleInfo[] result = EMPTY_INAMEDROLE_INFO_LIST;

        if (infos != null && infos.length > 0)
        {
            result = new INamedRoleInfo[infos.length];

            for (int i = 0; i < infos.length; i++)
            {
                result[i] = convert(infos[i]);
            }
        }

        return result;
    }

    /**
     * Returns null for both null and zero-length input; null elements stay null.
     */
    public static RoleInfo[] convert(final IRoleInfo[] infoList)
    {
        RoleInfo[] result = null;
        if (infoList != null && infoList.length > 0)
        {
            result = new RoleInfo[infoList.length];
         
            for (int idx = 0; idx < infoList.length; idx++)
            {
                result[idx] = convert(infoList[idx]);
            }
        }
        return result;
    }
	
	/**
	 * Null or empty input gives null, unlike convertToProxy(Client, RoleInfo[]), which returns
	 * Role.EMPTYLIST. A holder that is null or in the empty branch becomes a null entry.
	 */
	public static Role[] convertToProxyList(Client client, IRoleHolder[] holders)
	{
        Role[] result = null;
        if (holders != null && holders.length > 0)
        {
            result = new Role[holders.length];
        
            for (int idx = 0; idx < holders.length; idx++)
            {
                result[idx] = convertToProxy(client, holders[idx]);
            }
        }
        return result;
	}
    
    /**
     * A null holder or one in the empty branch yields null. The named-role branch returns a
     * NamedRoleInfo typed as RoleInfo, which convertToProxy still recognises by instanceof.
     */
    public static RoleInfo convert(IRoleHolder holder)
    {
        RoleInfo result = null;

        if (holder != null)
        {
            if (holder.is_info())
            {
                result = convert(holder.info());
            }
            else if (holder.is_nameRoleInfo())
            {
                result = convert(holder.nameRoleInfo());
            }
        }

        return result;
    }

    public static RoleInfo[] convert(IRoleHolder[] holders)
    {
        RoleInfo[] result = null;
        if (holders != null && holders.length > 0)
        {
            result = new RoleInfo[holders.length];
         
            for (int idx = 0; idx < holders.length; idx++)
            {
                result[idx] = convert(holders[idx]);
            }
        }
        return result;
    }
    
	
    /**
     * NamedRoleInfo is tested first for the same reason as in convertToHolder; a null info matches
     * neither test and gives a null proxy.
     */
    public static Role convertToProxy(Client client, RoleInfo info)
    {
        Role result = null;

        if (info instanceof NamedRoleInfo)
        {
            result = new NamedRoleProxy(client, (NamedRoleInfo) info);
        }
        else if (info instanceof RoleInfo)
        {
            result = new RoleProxy(client, info);
        }

        return result;
    }

    /**
     * Null or empty input returns Role.EMPTYLIST; a null element becomes a null proxy entry.
     */
    public static Role[] convertToProxy(final Client client, final RoleInfo[] list)
    {
        Role[] result = Role.EMPTYLIST;
        
        if (list != null && list.length > 0)
        {
            result = new Role[list.length];
            
            for (int idx = 0; idx < list.length; idx++)
            {
                result[idx] = convertToProxy(client, list[idx]);
            }
        }
        return result;
    }
    
    /**
     * Unpacks the union and wraps the result, so a null or empty holder yields a null Role.
     */
    public static Role convertToProxy(Client client, IRoleHolder roleHolder)
    {
        final RoleInfo roleInfo = convert(roleHolder);
        return convertToProxy(client, roleInfo);
    }

    /**
     * Null gives the shared empty list, while a zero-length array gives a new zero-length array.
     */
    public static IObjectPermission[] convert(final ObjectPermission[] permissionList)
    {
        IObjectPermission[] result = EMPTY_IPERMISSION_LIST;
        
        if (permissionList != null)
        {
            result = new IObjectPermission[permissionList.length];
            for (int idx = 0; idx < permissionList.length; idx++)
            {
                result[idx] = convert(permissionList[idx]);
            }
        }
        return result;
    }

    public static ObjectPermission[] convert(final IObjectPermission[] list)
    {
        ObjectPermission[] result = EMPTY_PERMISSION_LIST;
        if (list != null)
        {
            result = new ObjectPermission[list.length];
            for (int idx = 0; idx < list.length; idx++)
            {
                result[idx] = convert(list[idx]);
            }
        }
        return result;
    }
    
    /**
     * A null permission yields the shared EMPTY_IPERMISSION rather than null.
     */
    public static IObjectPermission convert(final ObjectPermission permission)
    {
        IObjectPermission result = EMPTY_IPERMISSION;
        
        if (permission != null)
        {
            result = new IObjectPermission();
            result.m_identifier = CommonIdlUtility.convert(permission.getInstanceIdentifier());
            result.m_methodRights = convert(permission.getMethodRights());
            result.m_ownerId = CommonIdlUtility.convert(permission.getOwnerId());
            result.m_ownerRoleId = CommonIdlUtility.convert(permission.getOwnerRoleId());
            result.m_advice = CommonIdlUtility.convert(permission.getAdvice());
            result.m_accessorList = AuthIdlUtility.convert(permission.getAccessorList());
        }
        return result;
    }

    /**
     * Besides a null permission, an identifier that is null or has all three parts empty also
     * yields null, so convert(IObjectPermission[]) can hold null entries. For example,
     * resourceType "x" with empty instance and version passes the check.
     */
    public static ObjectPermission convert(final IObjectPermission permission)
    {
        ObjectPermission result = null;
        
        if (permission != null)
        {
            final IIdentifier i = permission.m_identifier;
            // a permission without any identifier part yields null
            if (i != null && !(SimpleUtility.isNullOrEmpty(i.resourceInstance)
                    && SimpleUtility.isNullOrEmpty(i.resourceType)
                    && SimpleUtility.isNullOrEmpty(i.resourceVersion)))
            {
                result = new ObjectPermissionInfo(CommonIdlUtility.convert(permission.m_identifier),
                        convert(permission.m_methodRights),
                        CommonIdlUtility.convertToUuid(permission.m_ownerId),
                        CommonIdlUtility.convertToUuid(permission.m_ownerRoleId),
                        CommonIdlUtility.convert(permission.m_advice),
                        AuthIdlUtility.convert(permission.m_accessorList)); 
            }
        }    
        
        return result;
    }
    
    /**
     * Null gives the shared empty list; each entry is converted on its own, so null entries stay
     * null.
     */
    public static IUuidKeyValue[] convert(UuidKeyValue[] values)
    {
        IUuidKeyValue[] result = EMPTY_IUUID_KEY_VALUE_LIST;
            
        if (values != null)
        {
            result = new IUuidKeyValue[values.length];
            for (int i = 0; i<values.length; i++)
            {
                result[i] = convert(values[i]);
            }
        }
        
        return result;
    }
    
    /**
     * Key and value are converted separately; a null value object yields null.
     */
    public static IUuidKeyValue convert(UuidKeyValue value)
    {
        IUuidKeyValue result = null;
        if (value != null)
        {
            result = new IUuidKeyValue();
            result.key = CommonIdlUtility.convert(value.getKey());
            result.value = CommonIdlUtility.convert(value.getValue());
        }
        return result;
    }
    
    /**
     * Null gives UuidKeyValue.EMPTYLIST; null entries stay null.
     */
    public static UuidKeyValue[] convert(IUuidKeyValue[] values)
    {
        UuidKeyValue[] result = UuidKeyValue.EMPTYLIST;
        if (values != null)
        {
            result = new UuidKeyValue[values.length];
            for (int i = 0 ; i < values.length; i++)
            {
                result[i] = convert(values[i]);
            }
        }
        return result;
    }
    
    
    public static UuidKeyValue convert(IUuidKeyValue value)
    {
        UuidKeyValue result = null;
        if (value != null)
        {
            result = new UuidKeyValue();
            result.setKey(CommonIdlUtility.convertToUuid(value.key));
            result.setValue(CommonIdlUtility.convertToUuid(value.value));
        }
        return result;
    }
    
    /**
     * The method id and both role lists are converted separately; a null right yields null.
     */
    public static IRight convert(final Right right)
    {
        IRight result = null;
        if (right != null)
        {
            result = new IRight();
            result.methodId = CommonIdlUtility.convert(right.getMethodId());
            result.allowRoles = CommonIdlUtility.convert(right.getAllowRoles());
            result.denyRoles = CommonIdlUtility.convert(right.getDenyRoles());
        }
        return result;
    }

    /**
     * Null gives the shared empty list, while a zero-length array gives a new zero-length array.
     */
    public static IRight[] convert(final Right[] rightList)
    {
        IRight[] result = EMPTY_IRIGHT_LIST;
        if (rightList != null)
        {
            result = new IRight[rightList.length];
            for (int idx = 0; idx < rightList.length; idx++)
            {
                result[idx] = convert(rightList[idx]);
            }
        }
        return result;
    }

    /**
     * Decodes the method id and the allow and deny role lists into a new Right; a null input
     * yields null.
     */
    public static Right convert(final IRight right)
    {
        Right result = null;
        if (right != null)
        {
            result = new Right(CommonIdlUtility.convertToUuid(right.methodId),
                    CommonIdlUtility.convertToUuidList(right.allowRoles),
                    CommonIdlUtility.convertToUuidList(right.denyRoles));
        }
        return result;
    }

    /**
     * Null gives EMPTY_RIGHT_LIST; null entries in the input stay null.
     */
    public static Right[] convert(final IRight[] rightList)
    {
        Right[] result = EMPTY_RIGHT_LIST;
        if (rightList != null)
        {
            result = new Right[rightList.length];
            for (int idx = 0; idx < rightList.length; idx++)
            {
                result[idx] = convert(rightList[idx]);
            }
        }
        return result;
    }

    /**
     * Returns null for null input rather than the default criteria used in the other direction.
     */
    public static RoleSearchCriteria convert(final IRoleSearchCriteria criteria)
    {
        RoleSearchCriteria result = null;
        
        if (criteria != null)
        {
            result = new RoleSearchCriteria();
            copy(criteria, result);
        }
        
        return result;
    }

    /**
     * The classification is narrowed to byte before lookup, so a short outside -128..127 wraps:
     * 300 becomes 44. Nothing is copied unless both arguments are non-null.
     */
    protected static void copy(final IRoleSearchCriteria idlSRchCrit, final RoleSearchCriteria srchCrit)
    {
        if (srchCrit != null && idlSRchCrit != null)
        {
            CommonIdlUtility.copy(idlSRchCrit.criteria, srchCrit);
            srchCrit.roleType = RoleType.findType(idlSRchCrit.roleType);
            srchCrit.roleClassification = RoleClassification.findClassification((byte) idlSRchCrit.roleClassification);
            srchCrit.setScopedObjectId(CommonIdlUtility.convertToUuid(idlSRchCrit.scopedObjectId));
        }
    }

    /**
     * A null criteria is encoded from the shared default, so the result is never null. roleType
     * and roleClassification are dereferenced and must be non-null.
     */
    public static IRoleSearchCriteria convert(final RoleSearchCriteria criteria)
    {
        final RoleSearchCriteria actualCriteria = (criteria == null ? EMPTY_ROLE_SEARCH_CRITERIA : criteria);
        
        final IRoleSearchCriteria result = new IRoleSearchCriteria();
        
        result.criteria = CommonIdlUtility.convert(actualCriteria);
        result.roleType = (short) actualCriteria.roleType.getType();
        result.roleClassification = (short) actualCriteria.roleClassification.getClassification();
        result.scopedObjectId = CommonIdlUtility.convert(actualCriteria.getScopedObjectId());
        return result;
    }

    /**
     * roleType is dereferenced, so it must be non-null; its code is narrowed to short.
     */
    public static short convert(RoleType roleType)
    {
        return (short) roleType.getType();
    }

    public static RoleType convertToRoleType(final short type)
    {
        return RoleType.findType(type);
    }

    /**
     * The given advice is applied to every role in the list; startIndex and totalCount are copied
     * unchanged. searchResult must be non-null.
     */
    public static IRoleSearchResults convert(final RoleSearchResult searchResult,
            final PrefetchAdvice advice)
    {
        final IRoleSearchResults results = new IRoleSearchResults();

        results.startIndex = searchResult.getStartIndex();
        results.totalCount = searchResult.getTotalCount();
        results.roleList = convertToHolder(searchResult.getSearchResultsInfo(), advice);

        return results;
    }

    /**
     * Each role is encoded with its own advice, unlike the overload that takes one advice for all.
     */
    public static IRoleSearchResults convert(final RoleSearchResult searchResult)
    {
        final IRoleSearchResults results = new IRoleSearchResults();

        results.startIndex = searchResult.getStartIndex();
        results.totalCount = searchResult.getTotalCount();
        results.roleList = convertToHolder(searchResult.getSearchResultsInfo());

        return results;

    }

    /**
     * Holders become proxies that are then upcast to NamedRole[]; startIndex and totalCount pass
     * through unchanged.
     */
    public static RoleSearchResult convert(final Client client, final IRoleSearchResults searchResult)
    {
        final NamedRole[] result = AuthorizationHelper.upcast(convertToProxyList(client, searchResult.roleList));
        return new RoleSearchResult(searchResult.startIndex, searchResult.totalCount, result);
    }
	
}
