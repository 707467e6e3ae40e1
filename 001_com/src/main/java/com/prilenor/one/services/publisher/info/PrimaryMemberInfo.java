/*
 * Wraps an IPrimaryMemberInfo structure whose version element goes to the VersionedIdentifierInfo
 * base, while object type and icon are kept in it as strings. Setters and the factory turn Uuids
 * into text through convertToSafeString, and the getters build a new Uuid from that text on each
 * call. Every constructor goes through createIPrimaryMemberInfo, except the one that wraps an
 * existing structure and shares it.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.services.publisher.PrimaryMember;
import com.prilenor.one.services.publisher.idl.IPrimaryMemberInfo;
import com.prilenor.one.utils.PrintUtility;

public class PrimaryMemberInfo
    extends VersionedIdentifierInfo
    implements PrimaryMember
{
    private IPrimaryMemberInfo m_primary;

    public PrimaryMemberInfo()
    {
		this(createIPrimaryMemberInfo());
    }

    public PrimaryMemberInfo(IPrimaryMemberInfo primary)
	{
        // primary must not be null, since its veInfo is read before the field is set.
        super(primary.veInfo);
		m_primary = primary;
    }

	public PrimaryMemberInfo(Uuid identifier)
	{
		// Version -1 with no object type and no icon.
		this(createIPrimaryMemberInfo(identifier, -1, null, null));
	}

	public PrimaryMemberInfo(Uuid identifier, int version, Uuid icon)
	{
		// The object type passed on is null, so only the icon is filled.
		this(createIPrimaryMemberInfo(identifier, version, null, icon));
	}

	public PrimaryMemberInfo(Uuid identifier, int version, Uuid icon, Uuid objectType)
	{
		// The constructor takes icon before object type, and the factory takes them the other way
		// round, so the two are swapped here on purpose.
		this(createIPrimaryMemberInfo(identifier, version, objectType, icon));
	}

    public IPrimaryMemberInfo getIPrimaryMemberInfo()
    {
        return m_primary;
	}

	public void print(StringBuffer result, int indent)
	{
		super.print(result, indent);
        PrintUtility.addLine(result, indent, "object type", getObjectType());
        PrintUtility.addLine(result, indent, "icon", getIcon());
    }

    public Uuid getObjectType()
    {
        // A new Uuid is built from the stored text on each call.
        return new Uuid(m_primary.metaType);
	}

    public void setObjectType(Uuid objectType)
	{
        m_primary.metaType = CommonHelper.convertToSafeString(objectType);
	}

    public Uuid getIcon()
	{
        return new Uuid(m_primary.icon);
	}

    public void setIcon(Uuid icon)
	{
        m_primary.icon = CommonHelper.convertToSafeString(icon);
	}

    public static IPrimaryMemberInfo createIPrimaryMemberInfo()
	{
        // Same defaults as the identifier-only constructor, with a null identifier as well.
        return createIPrimaryMemberInfo(null, -1, null, null);
	}

    public static IPrimaryMemberInfo createIPrimaryMemberInfo(
        Uuid identifier,
		int version,
        Uuid objectType,
        Uuid icon)
    {
        return new IPrimaryMemberInfo(
            VersionedIdentifierInfo.createIVersionElementInfo(identifier, version),
            CommonHelper.convertToSafeString(objectType),
            CommonHelper.convertToSafeString(icon));
    }
}
