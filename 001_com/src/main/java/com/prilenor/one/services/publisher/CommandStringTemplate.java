package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;

/**
 * The CommandStringTemplate interface holds a command string template and the tokens it contains
 */
public interface CommandStringTemplate 
{
    /**
     * Tokens can only be read. Nothing here sets them apart from the template.
     */
    public String getTemplate() throws BaseException;
    public void setTemplate( String template) throws BaseException;
    public CommandToken[] getCommandTokens() throws BaseException;
}
