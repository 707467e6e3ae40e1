/*
 * Asks the receiving side to throw a throwable named by its class, so a caller can provoke an
 * Error or a TransformerException remotely. The class name and the error flag travel through
 * marshal and unmarshal. execute(CommonServices) loads the class, checks it against the expected
 * base type and throws a fresh instance built with its no-argument constructor.
 */
package com.garsaza.transformer;

import java.io.File;

class ThrowableCommand extends ServiceAgentCommand implements TransformerCommand
{
  private String  m_throwable;
  private boolean m_is_error;

  public ThrowableCommand() { }

  public ThrowableCommand(String throwable, boolean is_error)
  {
      m_throwable = throwable;
      m_is_error  = is_error;
  }

  public Transferable execute()
    throws TransformerException
  {
      return null;
  }

  public Transferable execute(CommonServices serv)
    throws TransformerException
  {
    try
    {
        // Passing false loads the class without running its static initializers.
        java.lang.Class cl = Class.forName(m_throwable, false,
                                           ThrowableCommand.class.getClassLoader());
        java.lang.Class expected = m_is_error ? java.lang.Error.class
                                              : TransformerException.class;
        // For example, an Error subclass named while m_is_error is false fails this check; the
        // exception thrown here is not caught by the handlers below and reaches the caller
        // directly.
        if (!expected.isAssignableFrom(cl))
          throw new TransformerException("ErrorMessages",
                              ErrorMessages.m_THROWABLE_PARAM_ERROR,
                              new String[] { "ClassCastException" });
        if (m_is_error)
          throw (java.lang.Error) cl.newInstance();
        else
          throw (TransformerException) cl.newInstance();
    }
    catch (java.lang.ClassNotFoundException e)
    {
        e.printStackTrace();
        throw new TransformerException("ErrorMessages",
                              ErrorMessages.m_THROWABLE_PARAM_ERROR,
                              new String[] { "ClassNotFoundException" });
    }
    catch (java.lang.InstantiationException e)
    {
        e.printStackTrace();
        throw new TransformerException("ErrorMessages",
                              ErrorMessages.m_THROWABLE_PARAM_ERROR,
                              new String[] { "InstantiationException" });
    }
    catch (java.lang.IllegalAccessException e)
    {
        e.printStackTrace();
        throw new TransformerException("ErrorMessages",
                              ErrorMessages.m_THROWABLE_PARAM_ERROR,
                              new String[] { "IllegalAccessException" });
    }
  }

  public void marshal(TRCP trcp)
      throws Exception
    {
      super.marshal(trcp);
      // These fields follow the superclass data, and unmarshal must read them back in this same
      // order.
      trcp.sendString(m_throwable);
      trcp.sendboolean(m_is_error);
    }

    public void unmarshal(TRCP trcp, File tmpdir) throws Exception
    {
      super.unmarshal(trcp, tmpdir);
      m_throwable = trcp.receiveString();
      m_is_error  = trcp.receiveboolean();
    }
}
