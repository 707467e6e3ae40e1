/*
 * Wraps a server-side link container, held either in summary form or as the full link, and keeps a
 * LinkInfo in step with it. Constructors either wrap the object they are given or fetch the full
 * link by its identifier through the dispatcher. updateInfo copies server values (referenced
 * object, keywords, identifier) into the info, and update goes the other way: it writes the info's
 * values onto the wrapped link, runs the base update, then re-reads the info. create submits a
 * CreateLinkCommand built from the info, adopts the returned link, and then runs update.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.Link;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.LinkInfo;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.CreateLinkCommand;
import com.garsaza.transformer.DeleteContainerCommand;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.MetaType;
import com.garsaza.transformer.MiniLink;

/**
 * LinkImpl wraps both the TAPI
 * <code>Link</code> and <code>MiniLink</code> object. This means
 * it can be used to work with both the full and summary object types
 */

public class LinkImpl extends BaseObjectImpl implements Link, Createable
{
  /**
   * The class object is looked up by name once, kept in linkImplClass, and used to build the
   * shared logger when the class initialises.
   */
  private static Log log = Log.getLog(LinkImpl.linkImplClass == null ? (LinkImpl.linkImplClass = classForName("com.prilenor.one.services.publisher.impl.LinkImpl")) : LinkImpl.linkImplClass);
  static Class linkImplClass;
  
  public LinkImpl(CommandDispatcher dispatcher, PrefetchAdvice advice, MiniLink link)
          throws BaseException
  {
    // Turns a summary link into a full one by fetching it by uuid, then hands off to the
    // constructor that also fills the info from the server.
    this(dispatcher, advice, fetchLink(dispatcher, link.getUuid()));
  }

  public LinkImpl(CommandDispatcher dispatcher, MiniLink link)
          throws BaseException
  {
    // Keeps only the summary object, and its info holds just identifier and name, because
    // updateInfo is not called here.
    super(dispatcher, link, new LinkInfo(link.getIdentifier(), link.getName()));
  }
  
  public LinkImpl(CommandDispatcher dispatcher, PrefetchAdvice advice, com.garsaza.transformer.Link link)
          throws BaseException
  {
    this(dispatcher, link, new LinkInfo(link.getIdentifier(), link.getName()));
    // Runs after the super call so the wrapped link is in place before its values are read into
    // the info.
    updateInfo(advice);
  }

  protected LinkImpl(CommandDispatcher dispatcher, com.garsaza.transformer.Link link, LinkInfo info)
          throws BaseException
  {
    super(dispatcher, link, info);
  }

  public LinkImpl(CommandDispatcher dispatcher, LinkInfo info)
          throws BaseException
  {
    // Fetch the information from the server
    super(dispatcher, fetchLink(dispatcher, info.getIdentifier()), info);
  }

  public static com.garsaza.transformer.Link fetchLink(CommandDispatcher dispatcher, Uuid uuid)
          throws BaseException
  {
    // The NULL_UUID identifier returns null without a server round trip.
    if (uuid.equals(PublisherConst.NULL_UUID))
    {
      return null;
    }
    
    return (com.garsaza.transformer.Link)dispatcher.submit(new GetContainerCommand(uuid.toString()));
  }
  
  public com.garsaza.transformer.Link getTAPILink()
  {
    return (com.garsaza.transformer.Link)m_transferable;
  }
  
  // for internal use - updates the info object with server values
  void updateInfo(PrefetchAdvice advice) throws BaseException
  {
    super.updateInfo(advice);
    LinkInfo info = (LinkInfo)getInfo();
    info.setReferencedObject(getReferencedObject());
    info.setKeywords(getKeywords());
  
    // arranged so we get uuid
    setIdentifier(getTAPILink().getUuid());
  }
  
  public void update() throws BaseException
  {
    LinkInfo info = (LinkInfo)getInfo();
    // The info's values are written onto the link before super.update() so the base update sends
    // them to the server; updateInfo then re-reads what the server holds.
    setReferencedObject(info.getReferencedObject());
    setKeywords(info.getKeywords());
    setDefaultKeywords(info.getDefaultKeywords());
    super.update();
    updateInfo(getUpdateAdvice());
  }
  
  public void delete() throws BaseException
  {
    m_dispatcher.submit(new DeleteContainerCommand(getTAPILink()));
  }

  
  public Uuid create(PrefetchAdvice advice) throws BaseException
  {
    LinkInfo info = (LinkInfo) getInfo();
    ControlledContainer ref =
            m_dispatcher.getControlledContainerByID(info.getReferencedObject(),
                    0);
  
    // With no object type set in the info, the link takes the meta type of the container it points
    // to; otherwise the type is looked up by its id.
    MetaType type = info.getObjectType().isNull() ? ref.getMetaType()
                                       : ObjectTypeImpl.getObjectType(m_dispatcher,
                                                                      info.getObjectTypeId()).getTAPIMetaType();
  
    CreateLinkCommand link = new CreateLinkCommand(info.getName(), info.getDescription(), type,
                                                 ref);
    // The server's result becomes the wrapped object, so update() and getIdentifier() below work
    // on the new link.
    setTransferable(m_dispatcher.submit(link));
  
    setUpdateAdvice(advice);
    update();
    return getIdentifier();
  }
  
  public Uuid getReferencedObject() throws BaseException
  {
  
    return getTAPILink().getReferencedContainer().getUuid();
  }

  public void setReferencedObject(Uuid object) throws BaseException
  {
    try
    {
      GetContainerCommand gcc =
              new GetContainerCommand(object.toString());
      // A BadParameterException is logged and not rethrown, so the link keeps its previous
      // referenced container.
      ControlledContainer set = (ControlledContainer) m_dispatcher.submit(gcc);
      getTAPILink().setReferencedContainer(set) ;
    }
    catch (BadParameterException e)
    {
      log.error(e);
    }
  }

  public void move(Uuid destination) throws BaseException
  {

    throw new RuntimeException("not implemented");
  }
  
  public String[] getKeywords()
    throws BaseException
  {
    KeywordFormatter formatter = new KeywordFormatter(getTAPILink());
    return formatter.getKeywords();
  }

  public void setKeywords(String[] keywords)
    throws BaseException
  {
    KeywordFormatter formatter = new KeywordFormatter(getTAPILink());
    formatter.setKeywords(keywords);
  }  

  public void setDefaultKeywords(boolean keywordsAreDefault)
          throws BaseException
  {
    // Passing false changes nothing; it does not clear default keywords already set.
    if (keywordsAreDefault)
    {
      KeywordFormatter formatter = new KeywordFormatter(getTAPILink());
      formatter.setDefaultKeywords();
    }
  } 

  /**
   * Turns a missing class into a NoClassDefFoundError so callers need not handle a checked
   * exception.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  };
}
