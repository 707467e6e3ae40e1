/*
 * Plain data record for one object type, whose public fields IObjectTypeInfoHelper reads and
 * writes in declaration order. The no-argument constructor leaves references null and flags false,
 * while the full constructor stores the given references, including the extensions array, directly
 * without copying them.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

//  Class for : IObjectTypeInfo
public final class IObjectTypeInfo
  implements IDLEntity
{
    public IBaseObjectMiniInfo miniInfo;
    public boolean isBuiltin;
    public String icon;
    public String mimeType;
    public String directory;
    public boolean inline;
    public String extensions[];
    public boolean isActive;
    public boolean isIndexable;
    public IObjectTypeInfo() { }

    public IObjectTypeInfo(IBaseObjectMiniInfo miniInfo, boolean isBuiltin, String icon, String mimeType, String directory, boolean inline, String extensions[], boolean isActive, boolean isIndexable)
    {
        this.miniInfo = miniInfo;
        this.isBuiltin = isBuiltin;
        this.icon = icon;
        this.mimeType = mimeType;
        this.directory = directory;
        this.inline = inline;
        this.extensions = extensions;
        this.isActive = isActive;
        this.isIndexable = isIndexable;
    }
} // class IObjectTypeInfo
