/*
 * Plain data struct exchanged over CORBA. It holds mini info, a command template and a primary
 * format string; each starts null, and IProductInfoHelper reads and writes them in this
 * declaration order.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

public final class IProductInfo implements IDLEntity
{        
    public IBaseObjectMiniInfo miniInfo = null;
    public ICommandTemplate template = null;
    public String primaryFormat = null;

    public IProductInfo ()
    {
    } // ctor

    public IProductInfo (IBaseObjectMiniInfo _miniInfo, ICommandTemplate _template, String _primaryFormat)
    {
        miniInfo = _miniInfo;
        template = _template;
        primaryFormat = _primaryFormat;
    } // ctor

} // class IProductInfo
