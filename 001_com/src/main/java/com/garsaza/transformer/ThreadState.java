package com.garsaza.transformer;

import java.io.File;

/**
 * Represents the state of a thread within the service agent.
 */
public class ThreadState extends Transferable
{
    private Identifier   m_server_id;
    private String       m_thread_id;
    private User         m_user;
    private String       m_state;
    private String       m_host;
    private String       m_application_id;
    /**
     * Value m_state holds for a sleeping thread.
     */
    public  static final String  SLEEPING_STATE = "Sleeping";
    
    /**
     * Leaves all fields null; unmarshal fills them.
     */
    ThreadState()
    {
    }
    ThreadState(Identifier server_id, String thread_id, User user, String state, String host, String application_id)
    {
        m_server_id       = server_id;
        m_thread_id       = thread_id;
        m_user            = user;
        m_state           = state;
        m_host            = host;
        m_application_id  = application_id;
    }
    
    /**
     * @return the user that corresponds with the thread, or null if the thread
     *         has no user.
     */
    public User getUser(){ return m_user;}
    
    /**
     * @return the state of the thread.
     */
    public String getState(){return m_state;}
    
    /**
     * @return the host that originated the thread.
     */
    public String getHost(){return m_host;}
    
    /**
     * @return the applicationID that corresponds to the thread, or null if it does not.
     */
    public String getApplicationID(){return m_application_id;}
    
    String getThreadID()
    {
        return m_thread_id;
    }
    
    /**
     * Identity is the server id plus thread id; state, user, host and application id are ignored.
     * This overloads rather than overrides Object.equals, so collections comparing with
     * equals(Object) do not call it.
     */
    boolean equals(ThreadState ts)
    {
        return ((m_server_id.equals(ts.m_server_id)) && 
                (m_thread_id.equals(ts.m_thread_id)));
    }
    
    /**
     * State is the only field that can change after construction.
     */
    void setState(String state){ m_state = state;}
    
    public void print(int indent)
    {
        super.print(indent);
        printLine(indent, "Thread id:", m_thread_id);
        printLine(indent, "Thread state:"   , m_state           );
        printLine(indent, "Host:"           , m_host            );
        printLine(indent, "Application id:" , m_application_id );   
        // Nested transferables are printed one indent level deeper.
        printTransferable(indent + 1, m_user, "m_user");
        printTransferable(indent + 1, m_server_id, "m_server_id");    
    }
    
    /**
     * The write order must match unmarshal exactly: server id, thread id, user, state, host,
     * application id.
     */
    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);  
        trcp.sendTransferable(m_server_id);
        trcp.sendString(m_thread_id);
        trcp.sendTransferable(m_user);
        trcp.sendString(m_state);
        trcp.sendString(m_host);
        trcp.sendString(m_application_id);
    }
    
    /**
     * Reads the fields in the same order marshal wrote them. The user and server id are nested
     * transferables, which may read into tempdir.
     */
    public void unmarshal(TRCP trcp, File tempdir) throws Exception
    {
        super.unmarshal(trcp, tempdir);  
        m_server_id = (Identifier) trcp.receiveTransferable(tempdir);
        m_thread_id = trcp.receiveString();
        m_user = (User) trcp.receiveTransferable(tempdir);
        m_state = trcp.receiveString();
        m_host = trcp.receiveString();
        m_application_id = trcp.receiveString();
    }
    
}
