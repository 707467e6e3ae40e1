package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Described;
import com.prilenor.one.common.Named;

/**
 * The CommandToken interface describes a named token of a command string that can be hidden
 */
public interface CommandToken extends Named, Described 
{
    /**
     * Each token carries its own hidden flag alongside its name and description.
     */
    public boolean isHidden() throws BaseException;
    public void setHidden( boolean hidden) throws BaseException;
}
