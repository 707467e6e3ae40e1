package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.CommandToken;
import com.prilenor.one.services.publisher.info.CommandTokenInfo;

/**
 * Java proxy class for all stubbed command tokens.
 */
public class CommandTokenProxy extends PublisherBaseProxy implements CommandToken {

    /**
     * Construct the proxy class.
     *
     * @param serviceProxy the remote service's object transport
     * @param info the <code>CommandTokenInfo</code> for this proxy
     */
    public CommandTokenProxy(PublisherServiceProxy serviceProxy, CommandTokenInfo info) throws BaseException {
        // The superclass constructor is the only call here, so any BaseException comes from it.
        super(serviceProxy, info);
    }

    /**
     * Get the proxied <code>CommandTokenInfo</code>.
     *
     * @return the proxied <code>CommandTokenInfo</code>
     */
    public CommandTokenInfo getCommandTokenInfo() {
        // The cast holds because the only constructor takes a CommandTokenInfo. Every accessor
        // below goes through it.
        return (CommandTokenInfo) getInfo();
    }

    /**
     * Get the name of the command token.
     *
     * @return name of the command token
     */
    public String getName() {
        return getCommandTokenInfo().getName();
    }

    /**
     * Set the name of the command token.
     *
     * @param name name of the command token
     */
    public void setName(String name) {
        // This only changes the wrapped info. No setter in this class calls setPropertiesChanged.
        getCommandTokenInfo().setName(name);
    }

    /**
     * Get the description of the command token.
     *
     * @return description of the command token
     */
    public String getDescription() {
        return getCommandTokenInfo().getDescription();
    }

    /**
     * Set the description of the command token.
     *
     * @param description description of the command token
     */
    public void setDescription(String description) {
        getCommandTokenInfo().setDescription(description);
    }

    /**
     * Get the hidden state of the command token.
     *
     * @return true if the command token is hidden, false otherwise
     */
    public boolean isHidden() throws BaseException {
        return getCommandTokenInfo().isHidden();
    }

    /**
     * Set the hidden state of the command token.
     *
     * @param hidden true to hide the token, false otherwise
     */
    public void setHidden(boolean hidden) throws BaseException {
        getCommandTokenInfo().setHidden(hidden);
    }

}
