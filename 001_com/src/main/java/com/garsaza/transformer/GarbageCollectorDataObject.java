/*
 * Pairs a container UUID with a class name behind plain setters and getters; the fields are
 * package-visible, so code in the same package can also read and write them directly, and the
 * ContainerID accessors work on m_UUID.
 */
package com.garsaza.transformer;

public class GarbageCollectorDataObject {
      //A very simple data structure holding a container id and its class name.

      String m_classname = null;
      String m_UUID = null;
      

      public GarbageCollectorDataObject (String UUID, String classname)
      {
                      m_UUID = UUID;
                      m_classname = classname;
      }
   
      public void setContainerID(String UUID)            
                      { m_UUID = UUID;}


      public void setClassname(String classname) 
                      { m_classname = classname;}

      public String getContainerID()
                      { return m_UUID;}


      public String getClassname() 
                      { return m_classname;}

}
