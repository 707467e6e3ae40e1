/*
 * Navigates a DOM configuration document: each lookup starts from the document or the SETUP
 * element and walks down through XMLUtility, so results reflect the document at call time rather
 * than cached values. Application-specific lookups take an application name, and their no-argument
 * forms use the class-wide APP_NAME, which setApplicationName changes for every handler at once.
 * Passwords are encrypted or decrypted through ServerConfig using the key stored under SETUP, and
 * left as they are when no key is present. The document must be set through the constructor or
 * setDocument before any lookup.
 */
package com.prilenor.one.config.impl;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.utils.SimpleUtility;
import com.prilenor.one.utils.xml.XMLUtility;

import java.util.ArrayList;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Handler for reading the XML configuration file using
 * the DOM.
 */
public class XMLConfigHandler
   implements XMLConfigConst
{
   /** application name */
   public static String APP_NAME = System.getProperty("serverxml.app", CS_TAG);
   
   /** 
    * Creates the Config Handler
    */
   protected XMLConfigHandler(Document doc)
   {
      mDoc = doc;
   }
   
   /**
    * Leaves mDoc null, so every lookup depends on setDocument being called first.
    */
   protected XMLConfigHandler()
   {
   }

   protected void setDocument( Document doc )
   {
      mDoc = doc;
   }
   
   public Document getDocument()
   {
      return mDoc;
   }
   
   /**
    * Set the application name
    */
   public static String setApplicationName(String newapp)
   {
      // Returns the previous name so a caller can restore it; the change is static and affects
      // every handler's no-argument lookups.
      String lastApp = APP_NAME;
      APP_NAME = newapp;
      return lastApp;
   }

   /**
    * Method: getSetup
    *
    * Get the setup node
    */
   protected Node getSetup()
   {
      return findNode(mDoc, TAG_SETUP);
   }
   
   /**
    * Method: getKey
    *
    * Get the secret key
    */
   public String getKey()
   {
      return getChildValue(getSetup(), TAG_KEY);
   }


   /**
    * Method: getGSM
    *
    * Get the GSM node
    */
   protected Node getGSM()
   {
      return findNode(getSetup(), TAG_GSM);
   }

   /**
    * Method: getLSM
    *
    * Get the LSM node
    */
   protected Node getLSM( String appName )
   {
      // LSM is looked up inside the application's services element, not under SETUP as GSM is.
      return findNode(getServicesNode(appName), TAG_LSM);
   }

   
   protected Node getLSM()
   {
      return getLSM(APP_NAME);
   }
   
   /**
    * Method: getLogging
    *
    * Get the logging node
    */
   protected Node getLogging()
   {
      return findNode(getSetup(), TAG_LOGGING);
   }

   /**
    * Method: getServicesNode
    *
    * Get the services node of an application
    */
   protected Node getServicesNode(String appName)
   {
      return(XMLUtility.findNode(mDoc, TAG_SERVICES,
                                 TAG_APP_NAME, appName));
   }
   
   protected Node getServicesNode()
   {
      return getServicesNode(APP_NAME);
   }

   
   /**
    * getAllServiceNodes
    */
   public Node[] getAllServiceNodes()
   {
      // Collected in bq, cs, das order, with each application's service elements in document
      // order.
      ArrayList list = new ArrayList(16);
      SimpleUtility.appendList(list, getServiceNodes(BQ_TAG));
      SimpleUtility.appendList(list, getServiceNodes(CS_TAG));
      SimpleUtility.appendList(list, getServiceNodes(DAS_TAG));
      return(Node[]) list.toArray(SimpleUtility.constructArray(Node[].class, list.size()));
   }

   
   /**
    * Method: getServiceNodes
    *
    * Get the service nodes for the current
    * app
    */
   public Node[] getServiceNodes()
   {
      return getServiceNodes(APP_NAME);
   }
   
   /**
    * Get the service nodes
    */
   public Node[] getServiceNodes(final String app)
   {
      // Stays null when nothing matches, so callers get null, never an empty array, both for a
      // missing services element and for one without service children.
      Node[] nodes = null;

      Node serviceparent = getServicesNode(app);
      if (serviceparent == null)
      {
         return null;
      }

      Vector vector = new Vector();
      Node currentnode = serviceparent.getFirstChild();
      for(; currentnode != null; currentnode = currentnode.getNextSibling())
      {
         //Node names are matched ignoring case
         if(currentnode.getNodeName().equalsIgnoreCase(TAG_SERVICE))
         {
            vector.addElement(currentnode);
         }
      }

      if( vector.size()  > 0)
      {
         nodes = new Node[ vector.size() ];
         for( int i = 0; i < vector.size(); i++)
         {
            nodes[i] = (Node)vector.elementAt(i);
         }
         return nodes;
      }
      else
      {
         return nodes;
      }
   }

   public Node findNode(final Node[] nodes, final Uuid uuid)
   {
      // The first node whose fedName instanceId equals the Uuid's string wins; a null nodes array
      // or Uuid throws NullPointerException.
      String str = uuid.toString();
      for(int n = 0; n < nodes.length; n++)
      {
         Node node = nodes[n];
         String id = getIdentifier(node);
         if(str.equals(id)) return(node);
      }
      return(null);
   }

   /**
    * Get the instance id of the node's federated name
    */
   private String getIdentifier(final Node node)
   {
      // A service without a fedName child yields null, which str.equals never matches.
      Node fedNameNode = findNode(node, TAG_FED_NAME);
      if(fedNameNode != null)
      {
          return getChildValue(fedNameNode, TAG_INSTANCE_ID);
      }
      else
      {
         return(null);
      }
   }

   /**
    * Method: getLogin
    *
    * Get the login information
    */
   protected Node getLogin(Node node)
   {
      return findNode(node, TAG_LOGIN);
   }

   /**
    * Method: encrypted
    *
    * Returns true if the node is encrypted
    */
   protected boolean encrypted(Node node)
   {
      String s = XMLUtility.getAttribute(node, TAG_ENCRYPTED);
      boolean b = false;
      if((s != null) && s.length() > 0)
      {
         // Boolean.valueOf gives true only for true in any letter case; yes or 1 count as false,
         // as does a missing attribute.
         b = Boolean.valueOf(s).booleanValue();
      }
      return b;
   }


   /**
    * Method: decrypt
    *
    * Decrypt a password if necessary.
    */
   protected String decrypt(String password)
   {
      // The key is read from SETUP on each call. A null or empty key returns the password
      // untouched; otherwise ServerConfig removes both layers.
      String key = getKey();
      String ret = password;
      if((key != null) && (!key.equals("")))
      {
         ret = ServerConfig.decrypt(password, key);
      }
      return ret;
   }
   /**
    * Encrypt
    */
   protected String encrypt(String password)
   {
      String key = getKey();
      String ret = password;
      if((key != null) && (!key.equals("")))
      {
         // Mirrors decrypt: without a key the password is returned as plain text.
         ret = ServerConfig.encrypt(password, key);
      }
      return ret;
   }
      
         
   protected Node findNode(Node parent, String name)
   {
      return XMLUtility.findNode(parent, name);
   }

   /**
    * Method: getChildValue
    *
    * Get the node value of the child element 
    */
   protected String getChildValue(Node node, String name)
   {
      return XMLUtility.getChildValue(node, name);
   }
   
   /**
    * Method: getChildUuidValue
    *
    * Get the node value of the child element as a Uuid
    */
   protected Uuid getChildUuidValue(Node node, String name)
   {
      return XMLUtility.getChildUuidValue(node, name);
   }
   
   //--------------------------------------------------------------
   //Instance variables
   //--------------------------------------------------------------
   Document mDoc;
}
