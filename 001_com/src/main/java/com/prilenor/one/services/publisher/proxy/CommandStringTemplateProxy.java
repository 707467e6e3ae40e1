package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.CommandStringTemplate;
import com.prilenor.one.services.publisher.CommandToken;
import com.prilenor.one.services.publisher.info.CommandStringTemplateInfo;
import com.prilenor.one.services.publisher.info.CommandTokenInfo;

public class CommandStringTemplateProxy extends PublisherBaseProxy implements CommandStringTemplate {

    /**
     * Overloaded constructer with two parameters.
     *
     * @param serviceProxy the publisher service proxy .
     * @param template		 the command template.
     *
     * @exception BaseException A bad exception.
     */
    public CommandStringTemplateProxy(PublisherServiceProxy serviceProxy, String template) throws BaseException {
        // A plain template string is wrapped in a new info object, and construction then continues
        // in the info-based constructor.
        this(serviceProxy, new CommandStringTemplateInfo(template));
    }

    /**
     * Overloaded constructer with two parameters.
     *
     * @param serviceProxy the publisher service proxy
     * @param info		 the CommandStringTemplateInfo
     *
     * @exception BaseException A bad exception.
     */
    public CommandStringTemplateProxy(PublisherServiceProxy serviceProxy, CommandStringTemplateInfo info)
            throws BaseException {
        super(serviceProxy, info);
    }

    /**
     * Method for getting the CommandStringTemplateInfo.
     * @return the CommandStringTemplateInfo object.
     */
    public CommandStringTemplateInfo getCommandStringTemplateInfo() {
        return (CommandStringTemplateInfo) getInfo();
    }

    public String getTemplate() throws BaseException {
        return getCommandStringTemplateInfo().getTemplate();
    }

    public void setTemplate(String template) throws BaseException {
        getCommandStringTemplateInfo().setTemplate(template);
    }

    public CommandToken[] getCommandTokens() throws BaseException {
        // New token proxies are built on every call, so two calls return distinct proxy objects.
        CommandTokenInfo[] infos = (CommandTokenInfo[]) getCommandStringTemplateInfo().getCommandTokens();
        CommandToken[] tokens = new CommandToken[infos.length];
        for (int i = 0; i < infos.length; i++) {
            tokens[i] = new CommandTokenProxy(getPublisherServiceProxy(), infos[i]);
        }
        return tokens;
    }

    public void setCommandTokens(CommandToken[] token) throws BaseException {
        CommandToken[] infos = new CommandToken[token.length];
        for (int i = 0; i < token.length; i++) {
            // Each token must be a CommandTokenProxy, or this cast throws ClassCastException. A
            // null array throws NullPointerException. The unwrapped info objects are stored in a
            // CommandToken array.
            infos[i] = ((CommandTokenProxy) token[i]).getCommandTokenInfo();
        }
        getCommandStringTemplateInfo().setCommandTokens(infos);
    }
}
