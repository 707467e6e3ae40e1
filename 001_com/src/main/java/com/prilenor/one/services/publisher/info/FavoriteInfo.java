/*
 * Wraps an IFavoriteInfo record under the BusinessObjectInfo base; print adds nothing beyond the
 * base output, and the no-argument constructor leaves the record null, so getIFavoriteInfo then
 * returns null.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.services.publisher.idl.IFavoriteInfo;

public class FavoriteInfo extends BusinessObjectInfo
{

    private IFavoriteInfo m_fav;

    public FavoriteInfo()
    {
        this(null);
    }

    public FavoriteInfo(IFavoriteInfo baseFav)
    {
        m_fav = baseFav;
    }

    public IFavoriteInfo getIFavoriteInfo()
    {
        return m_fav;
    }

    public void print(StringBuffer sb, int indentLevel)
    {
        super.print(sb, indentLevel);
    }

    /**
    * Wraps the given IFavoriteInfo in a new FavoriteInfo.
    */
    public static FavoriteInfo convert(IFavoriteInfo info)
    {
        return new FavoriteInfo(info);
    }
}
