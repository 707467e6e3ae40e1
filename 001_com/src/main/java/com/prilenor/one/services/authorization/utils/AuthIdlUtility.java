/*
 * Converts authorization objects such as methods, accessors, resource masks and role masks to and
 * from their IDL counterparts, all through overloads of convert chosen by argument type. Each
 * array overload loops and delegates to the single-object overload, so nested data flows down: a
 * role mask converts its resource masks, and each resource mask converts its accessors. Most array
 * overloads return a shared zero-length constant for null or empty input rather than allocating. A
 * null role mask becomes the shared EMPTY_IROLEMASK union, and on the way back only a union that
 * carries a value yields a RoleMaskInfo.
 */
package com.prilenor.one.services.authorization.utils;

import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.services.authorization.Accessor;
import com.prilenor.one.services.authorization.AccessorType;
import com.prilenor.one.services.authorization.Method;
import com.prilenor.one.services.authorization.PermissionType;
import com.prilenor.one.services.authorization.ResourceMask;
import com.prilenor.one.services.authorization.Right;
import com.prilenor.one.services.authorization.idl.IAccessorInfo;
import com.prilenor.one.services.authorization.idl.IMethod;
import com.prilenor.one.services.authorization.idl.IResourceMaskInfo;
import com.prilenor.one.services.authorization.idl.IRight;
import com.prilenor.one.services.authorization.idl.IRoleMaskInfo;
import com.prilenor.one.services.authorization.idl.IRoleMaskInfoStruct;
import com.prilenor.one.services.authorization.info.AccessorInfo;
import com.prilenor.one.services.authorization.info.MethodInfo;
import com.prilenor.one.services.authorization.info.ResourceMaskInfo;
import com.prilenor.one.services.authorization.info.RoleMaskInfo;
import com.prilenor.one.services.utils.ServicesIdlUtility;
import com.prilenor.one.utils.SimpleUtility;

import java.util.ArrayList;

/**
 * Conversions between authorization objects and their IDL representations
 */
public class AuthIdlUtility extends ServicesIdlUtility
{

	public static final IMethod[] EMPTY_IMETHOD_LIST = new IMethod[0];
	public static final Method[] EMPTY_METHOD_LIST = new Method[0];
	public static final IRight[] EMPTY_IRIGHT_LIST = new IRight[0];
	public static final Right[] EMPTY_RIGHT_LIST = new Right[0];
	/**
	 * Shared instance handed out for every null role mask, so callers must not modify what convert
	 * returns for null.
	 */
	public static final IRoleMaskInfo EMPTY_IROLEMASK;
	public static final IAccessorInfo[] EMPTY_IACCESSORINFO_LIST = new IAccessorInfo[0];
	public static final AccessorInfo[] EMPTY_ACCESSORINFO_LIST = new AccessorInfo[0];
	public static final IResourceMaskInfo[] EMPTY_IRESMASK_LIST = new IResourceMaskInfo[0];
	public static final ResourceMaskInfo[] EMPTY_RESMASK_LIST = new ResourceMaskInfo[0];

	static
	{
		EMPTY_IROLEMASK = new IRoleMaskInfo();
		// Marks the union as empty before any caller can receive it.
		EMPTY_IROLEMASK.empty(true);
	}

	public static IMethod[] convert(MethodInfo[] methodInfoList)
	{
		// The empty result is ResourceTypeIdlUtility's constant rather than this class's
		// EMPTY_IMETHOD_LIST.
		IMethod[] iMethodList = ResourceTypeIdlUtility.EMPTY_IMETHOD_LIST;
		IMethod iMethod;

		if(methodInfoList != null && methodInfoList.length > 0)
		{
			iMethodList = new IMethod[methodInfoList.length];

			for(int i = 0; i < methodInfoList.length; i++)
			{
				iMethod = convert(methodInfoList[i]);
				iMethodList[i] = iMethod;
			}
		}

		return iMethodList;
	}

	public static MethodInfo[] convert(IMethod[] iMethodList)
	{
		// Null and empty input both give null here, not an empty array, so callers must null-check
		// the result.
		MethodInfo methodInfoList[] = null;
		MethodInfo methodInfo;

		if(iMethodList != null && iMethodList.length > 0)
		{
			methodInfoList = new MethodInfo[iMethodList.length];

			for(int i = 0; i < iMethodList.length; i++)
			{
				methodInfo = convert(iMethodList[i]);
				methodInfoList[i] = methodInfo;
			}
		}

		return methodInfoList;
	}

	public static MethodInfo convert(IMethod iMethod)
	{

		MethodInfo methodInfo = null;

		if(iMethod != null)
		{
			// Rebuilds the identifier as a Uuid from its IDL form; name and description go through
			// the matching CommonIdlUtility conversion.
			methodInfo = new MethodInfo(
				CommonIdlUtility.convertToUuid(iMethod.id),
				CommonIdlUtility.convert(iMethod.name),
				CommonIdlUtility.convert(iMethod.description));
		}

		return methodInfo;
	}

	public static IMethod[] convert(Method[] methodList)
	{
		// A null element in methodList becomes a null slot in the result, because convert(Method)
		// returns null for it.
		IMethod[] iMethodList = EMPTY_IMETHOD_LIST;

		if(methodList != null && methodList.length > 0)
		{
			IMethod iMethod;
			iMethodList = new IMethod[methodList.length];

			for(int i = 0; i < methodList.length; i++)
			{
				iMethod = convert(methodList[i]);
				iMethodList[i] = iMethod;
			}
		}

		return iMethodList;
	}

	public static IMethod convert(Method method)
	{
		IMethod iMethod = null;

		if(method != null)
		{
			iMethod = new IMethod();
			iMethod.id = CommonIdlUtility.convert(method.getIdentifier());
			iMethod.name = CommonIdlUtility.convert(method.getName());
			iMethod.description = CommonIdlUtility.convert(method.getDescription());
		}

		return iMethod;
	}

	public static IAccessorInfo convert(Accessor accessor)
	{
		// Expects a non-null accessor, since its fields are read without a check.
		IAccessorInfo iAccessorInfo = new IAccessorInfo();
		iAccessorInfo.accessorId = CommonIdlUtility.convert(accessor.getAccessorId());
		// Narrows the accessor type value to the IDL short.
		iAccessorInfo.accessorType = (short) accessor.getAccessorType().getType();
		iAccessorInfo.useDefaultAccess = accessor.getUseDefaultAccess();
		iAccessorInfo.roleList = CommonIdlUtility.convert(accessor.getRoleList());
		iAccessorInfo.opList = CommonIdlUtility.convert(accessor.getOperationList());

		return iAccessorInfo;
	}

	public static IAccessorInfo[] convert(Accessor[] accessorList)
	{
		IAccessorInfo[] iAccessorInfoList = EMPTY_IACCESSORINFO_LIST;
		if(accessorList == null || accessorList.length == 0)
		{
			return iAccessorInfoList;
		}

		iAccessorInfoList = new IAccessorInfo[accessorList.length];
		for(int i = 0; i < accessorList.length; i++)
		{
			iAccessorInfoList[i] = convert(accessorList[i]);
		}

		return iAccessorInfoList;
	}

	public static IResourceMaskInfo convert(ResourceMask resourceMask)
	{
		IResourceMaskInfo iResourceMask = new IResourceMaskInfo();
		// The resource type's value travels as resourceId; convert(IResourceMaskInfo) turns it
		// back into a Uuid and looks it up with PermissionType.findType.
		iResourceMask.resourceId = CommonIdlUtility.convert(resourceMask.getResourceTypeId().getType());
		iResourceMask.accessorList = convert(resourceMask.getAccessorList());

		return iResourceMask;
	}

	public static IResourceMaskInfo[] convert(ResourceMask[] resMaskList)
	{
		IResourceMaskInfo[] iResMaskList = EMPTY_IRESMASK_LIST;
		if(resMaskList == null || resMaskList.length == 0)
		{
			return iResMaskList;
		}

		iResMaskList = new IResourceMaskInfo[resMaskList.length];
		for(int i = 0; i < resMaskList.length; i++)
		{
			iResMaskList[i] = convert(resMaskList[i]);
		}

		return iResMaskList;
	}

	public static IRoleMaskInfo convert(RoleMaskInfo roleMask)
	{
		// A null roleMask yields the shared empty union instead of null.
		IRoleMaskInfo irm = EMPTY_IROLEMASK;
		if(roleMask != null)
		{
			IRoleMaskInfoStruct rm = new IRoleMaskInfoStruct();
			rm.maskOwnerId = CommonIdlUtility.convert(roleMask.getMaskOwnerId());
			rm.resList = convert(roleMask.getResourceMaskList());
			irm = new IRoleMaskInfo();
			// Wraps the filled struct in a fresh union so the shared empty one is never changed.
			irm.value(rm);
		}
		return irm;
	}

	public static AccessorInfo convert(IAccessorInfo iAccessorInfo)
	{
		// The type code is narrowed to a byte for AccessorType.findType; role and operation IDs
		// are copied into new ArrayLists by SimpleUtility.setList, and its result is cast back to
		// ArrayList.
		return new AccessorInfo(
			CommonIdlUtility.convertToUuid(iAccessorInfo.accessorId),
			AccessorType.findType((byte) iAccessorInfo.accessorType),
			iAccessorInfo.useDefaultAccess,
			(ArrayList) SimpleUtility.setList(new ArrayList(), CommonIdlUtility.convertToUuidList(iAccessorInfo.roleList)),
			(ArrayList) SimpleUtility.setList(new ArrayList(), CommonIdlUtility.convertToUuidList(iAccessorInfo.opList)));
	}

	public static AccessorInfo[] convert(IAccessorInfo[] iAccessorInfoList)
	{
		// For example, a null or zero-length input returns EMPTY_ACCESSORINFO_LIST, while three
		// entries give a new array of three converted accessors.
		AccessorInfo[] accessorInfoList = EMPTY_ACCESSORINFO_LIST;
		if(iAccessorInfoList == null || iAccessorInfoList.length == 0)
		{
			return accessorInfoList;
		}

		accessorInfoList = new AccessorInfo[iAccessorInfoList.length];
		for(int i = 0; i < iAccessorInfoList.length; i++)
		{
			accessorInfoList[i] = convert(iAccessorInfoList[i]);
		}

		return accessorInfoList;
	}

	public static ResourceMaskInfo convert(IResourceMaskInfo iResourceMaskInfo)
	{
		return new ResourceMaskInfo(
			PermissionType.findType(CommonIdlUtility.convertToUuid(iResourceMaskInfo.resourceId)),
			convert(iResourceMaskInfo.accessorList));
	}

	public static ResourceMaskInfo[] convert(IResourceMaskInfo[] iResourceMaskInfoList)
	{
		// Unlike the other array overloads this one has no null guard, so its input must be
		// non-null; a zero-length input yields a new zero-length array.
		ResourceMaskInfo[] resourceMaskInfoList = new ResourceMaskInfo[iResourceMaskInfoList.length];
		for(int i = 0; i < iResourceMaskInfoList.length; i++)
		{
			resourceMaskInfoList[i] = convert(iResourceMaskInfoList[i]);
		}

		return resourceMaskInfoList;
	}

	public static RoleMaskInfo convert(IRoleMaskInfo iRoleMaskInfo)
	{
		RoleMaskInfo roleMask = null;
		// Returns null both for a null argument and for a union that carries no value.
		if(iRoleMaskInfo != null && iRoleMaskInfo.is_value())
		{
			IRoleMaskInfoStruct rm = iRoleMaskInfo.value();
			roleMask = new RoleMaskInfo(CommonIdlUtility.convertToUuid(rm.maskOwnerId));
			// The resource masks are converted and set after construction, because the constructor
			// takes only the owner ID.
			roleMask.setResourceMaskList(convert(rm.resList));
		}
		return roleMask;
	}

}
