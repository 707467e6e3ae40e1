package com.prilenor.one.config.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.AggregatePropertyValue;
import com.prilenor.one.component.property.ArrayPropertyValue;
import com.prilenor.one.component.property.PropertyUtility;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.ScalarPropertyValue;
import com.prilenor.one.component.property.StructuredPropertyValue;
import com.prilenor.one.component.property.info.ScalarPropertyValueInfo;
import com.prilenor.one.config.BqyRowLevelConnectionInfo;
import com.prilenor.one.config.GSMInfo;
import com.prilenor.one.config.LSMInfo;
import com.prilenor.one.config.ServiceInfo;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidListDef;
import com.prilenor.one.utils.xml.XMLUtility;
import com.prilenor.one.utils.xml.serialize.XMLPrinter;

import java.io.FileOutputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *  A writer of server configurations embedded in XML documents.  Updates
 *  a DOM Document to match a given ServerConfig.
 *
 *  Uses a deep clone of the ServerConfig's XML document
 *  as a starting point.
 */
public class XMLConfigWriter extends XMLConfigHandler
{
  private ServerConfig m_serverConfig;

  /**
   *  Create an XML configuration writer, based on the
   *  current state of the ServerConfig.
   */
  public XMLConfigWriter(ServerConfig serverConfig)
    throws BaseException
  {
    super();
    m_serverConfig = serverConfig;
    // A deep clone is edited, so the ServerConfig's own document is left as it was. The document
    // must be set before update(), which reads it through getDocument().
    setDocument((Document) serverConfig.getDocument().cloneNode(true));
    update();
  }

//////////
//  Main driver method
//////////

  /**
   *  Update the Document from the ServerConfig.
   */
  private void update()
    throws BaseException
  {
    // First, setup
    update(ServerConfig.getGSMInfo());
    LSMInfo lsmInfo = ServerConfig.getLSMInfo();
    // The login password is encrypted here because the login branch below writes its password
    // unchanged, while the dbconfig password is encrypted where it is written.
    update(lsmInfo.getDatabaseConfiguration(), lsmInfo.getLoginID(), 
      encrypt(lsmInfo.getLoginPassword()));
    update(m_serverConfig.getBqyRowLevelConnectionInfo());
    updateLogInfo(m_serverConfig.getLog4jConfigFileURL());
    updateTmpFileLocation(m_serverConfig.getTmpFileLocation());
    // XMLConfigConst.APPLICATIONS and ServerConfig.APPLICATIONS are read with the same index, so
    // the two arrays must name the same applications in the same order.
    for(int i = 0; i < XMLConfigConst.APPLICATIONS.length; i++)
    {
      String application = XMLConfigConst.APPLICATIONS[i];
      updateProperties(getLSM(application), lsmInfo.getProperties());
      update(m_serverConfig.getServices(
        ServerConfig.APPLICATIONS[i]), application);
    }
  }

//////////
//  GSM
//////////

  /**
   *  Update the GSM node from the config info.
   */
  private void update(GSMInfo config)
  {
    Node gsmNode = getGSM();
    Document document = getDocument();
    setChildValue(document, gsmNode, 
      "runtype", config.getRuntype());
    setChildValue(document, gsmNode, "host", config.getHost());
    setChildValue(document, gsmNode, "port", config.getPort());
    setChildValue(document, gsmNode, "servicetestinterval",
      config.getValidInterval());
    update(gsmNode, config.getFederatedName());
  }

  /**
   * Utility method: update a FederatedName in an XML parent
   * node from a FederatedName.
   */
  private void update(Node parentNode, FederatedName config)
  {
    // A null name leaves any existing fedName child as it is.
    if (config == null)
    {
      return;  // nothing to do
    }
    Document document = getDocument();
    Node fedNameNode = getNode(document, parentNode, 
      "fedName");
    setChildValue(document, fedNameNode, 
      "instanceId", config.getResourceInstance());
    setChildValue(document, fedNameNode, 
      "typeid", config.getResourceTypeId());
    // A null or empty version id is written as a fixed placeholder, so the versionid child is
    // always set rather than left stale or empty.
    if (config.getResourceVersionId() == null || 
      config.getResourceVersionId().equals(""))
    {
      setChildValue(document, fedNameNode, 
        "versionid", "00000000-0000-0000-0000000000000000");
    }
    else
    {
      setChildValue(document, fedNameNode, 
        "versionid", config.getResourceVersionId());
    }
    setChildValue(document, fedNameNode, 
      "pathname", config.getResourceName());
  }

//////////
//  Properties
//////////

  /**
   *  Update properties of parent node, given PropertyValues.
   */
  private void updateProperties(Node parentNode, PropertyValue[] properties)
  {
    // A missing LSM or service node is skipped, not created.
    if(parentNode != null)
    {
      Document document = getDocument();
      Node propertiesNode = getNode(document, parentNode, 
        "properties");
      if(properties != null)
      {
        update(propertiesNode, properties);
      }
      else
      {
        // getNode creates a missing properties node, so a null property array both creates the
        // node if needed and removes it again; the parent ends up with no properties node at all.
        parentNode.removeChild(propertiesNode);
      }
    }
  }

  /**
   *  Update properties in the given Node from the given PropertyValues.
   */
  private void update(Node parentNode, PropertyValue[] properties)
  {
    Document document = getDocument();

    // Update or create the node for each property value
    if(properties != null)
    {
      for(int i = 0; i < properties.length; i++)
      {
        PropertyValue property = properties[i];
        String nodeName = getNodeName(property);
        // An existing node is matched by both element name and name attribute, so a property whose
        // kind changed gets a new node and the old one is removed below.
        Node propertyNode = XMLUtility.findNode(parentNode, 
          nodeName, "name", property.getName());
        // If no existing node, create one
        if(propertyNode == null)
        {
          // New nodes are appended after existing ones, so their order follows the property array
          // only for properties not already present.
          Element propertyElement = document.createElement(nodeName);
          propertyElement.setAttribute(
            "name", property.getName());
          propertyElement.setAttribute(
            "defid", 
            property.getPropertyDefinitionId().toString());
          parentNode.appendChild(propertyElement);
          propertyNode = propertyElement;
        }
        update(propertyNode, property);
      }
    }
    // Remove nodes for missing property values
    NodeList children = parentNode.getChildNodes();
    // The child list is live, so it is walked from the end; removing a node then never shifts the
    // index of a child still to be visited.
    for(int i = children.getLength() - 1; i >= 0; i--)
    {
      Node propertyNode = children.item(i);
      if(propertyNode instanceof Element)
      {
        String propertyName = ((Element) propertyNode).getAttribute(
          "name");
        boolean found  = false;
        // An element child is kept only if some property has the same name attribute and element
        // name. When properties is null, every element child is removed. Text and other non-element
        // children are left alone.
        for(int j = 0; !found && properties != null && j < properties.length; j++)
        {
          if(properties[j].getName().equals(propertyName)
            && getNodeName(properties[j]).equals(propertyNode.getNodeName()))
          {
            found = true;
          }
        }
        if(!found)
        {
          parentNode.removeChild(propertyNode);
        }
      }
    }
  }

  /**
   *  Update the given property node from the given PropertyValue.
   */
  private void update(Node node, PropertyValue property)
  {
    if (property instanceof ScalarPropertyValue)
    {
      String value = ((ScalarPropertyValue) property).getValue();
      // Whether a scalar value is encrypted is decided by the existing node, not by the property,
      // so a newly created node gets whatever encrypted() reports for it.
      if(encrypted(node))
      {
        value = encrypt(value);
      }      
      XMLUtility.updateChildValue(getDocument(), node, value);
    } 
    else
    {
      // Any value that is not scalar must be an AggregatePropertyValue; other kinds fail this cast
      // with a ClassCastException.
      AggregatePropertyValue compositeProp
        = (AggregatePropertyValue) property;
      PropertyValue[] elements = compositeProp.getElements();
      if (compositeProp instanceof ArrayPropertyValue)
      {
        updateArrayProperty(node, elements);
      }
      else
      {
        // Structured values reuse the merge-by-name update, so their children are created, updated
        // and removed like top-level properties.
        update(node, elements);
      }
    }
  }

  /**
   *  Update the given property node from the given ArrayPropertyValue.
   */
  private void updateArrayProperty(Node node, PropertyValue[] elements)
  {
    // Remove any existing children
    NodeList children = node.getChildNodes();
    // All existing children, text included, are dropped from the end of the live list. The array
    // is then rebuilt in the given order rather than merged by name the way structured values are.
    for(int i = children.getLength() - 1; i >= 0; i--)
    {
      node.removeChild(children.item(i));
    }
    // Create new children
    Document document = getDocument();
    if(elements != null)
    {
      for(int i = 0; i < elements.length; i++)
      {
        PropertyValue element = elements[i];
        Element childElement = document.createElement(getNodeName(element));
        childElement.setAttribute("name", element.getName());
        childElement.setAttribute("defid", 
          element.getPropertyDefinitionId().toString());
        node.appendChild(childElement);
        update(childElement, element);
      }
    }
  }

  /**
   *  Get the node name for the given PropertyValue.
   */
  private String getNodeName(PropertyValue value)
  {
    if (value instanceof ScalarPropertyValue)
    {
      return "property";
    } 
    else if (value instanceof StructuredPropertyValue)
    {
      return "propertystruct";
    } 
    // Every value that is neither scalar nor structured is written as a list node.
    return "propertylist";
  }

//////////
//  DatabaseConfiguration
//////////

  /**
   *  Update the setup, GSM, LSM, and service nodes, given the
   *  DatabaseConfiguration.
   */
  private void update(DatabaseConfigurationImpl config, String username,
    String password)
  {
    // The same credentials go to the setup, GSM, every LSM and every service node. Nodes without a
    // dbconfig or login child are left untouched.
    update(getSetup(), config, username, password);
    update(getGSM(), config, username, password);
    for(int i = 0; i < XMLConfigConst.APPLICATIONS.length; i++)
    {
      String application = XMLConfigConst.APPLICATIONS[i];
      update(getLSM(application), config, username, password);
      Node[] serviceNodes = getServiceNodes(application);
      if(serviceNodes != null)
      {
        for(int j = 0; j < serviceNodes.length; j++)
        {
          update(serviceNodes[j], config, username, password);
        }
      }
    }
  }    

  /**
   *  Update the given parent node, given the DatabaseConfiguration.
   */
  private void update(Node parentNode, DatabaseConfigurationImpl config,
    String username, String password)
  {
    Document document = getDocument();

    // Database login information
    Node dbConfig = findNode(parentNode, "dbconfig");
    if(dbConfig != null)
    {
      setChildValue(document, dbConfig, 
        "username", config.getDBUserName());
      setChildValue(document, dbConfig, 
        "password", encrypt(config.getDBPassword()));
      setChildValue(document, dbConfig, 
        "dburl", config.getDBURL());
      setChildValue(document, dbConfig, 
        "dbdriver", config.getDBDriver());
    }

    // Login information
    Node login = findNode(parentNode, "login");
    if(login != null)
    {
      setChildValue(document, login, "username", username);
      // Note: password must already be encrypted
      setChildValue(document, login, "password", password);
    }
  }

//////////
//  Services
//////////

  /**
   *  Update service nodes from the service configurations.
   */
  private void update(ServiceInfo[] services, String application)
    throws BaseException
  {
    // A null service array leaves every service node of the application unchanged.
    if (services == null)
    {
      return; // nothing to do
    }
    Node[] serviceNodes = getServiceNodes(application);
    for (int i = 0; i < services.length; i++)
    {
      ServiceInfo service = services[i];
      Uuid uuid = service.getFederatedName().getResourceInstance();
      Node node = findNode(serviceNodes, uuid);
      // Service nodes are never created here. A service with no node of the same instance Uuid
      // aborts the whole write, and the constructor then throws.
      if (node == null)
      {
        throw new BaseException((new StringBuffer()).append(
          "no node found for service of Uuid ").append(uuid).toString());
      }
      update(service, node);
    }
  }

  /**
   *  Update a given service node from the service configuration.
   */
  private void update(ServiceInfo service, Node node)
  {
    Document document = getDocument();
    setChildValue(document, node, "runtype", 
      service.getRuntype());
    update(node, service.getFederatedName());
    updateProperties(node, service.getProperties());
  }

//////////
//  Row-level security information
//////////

  /**
   *  Update the row-level information, given BqyRowLevelConnectionInfo.
   */
  private void update(BqyRowLevelConnectionInfo config)
  {
    Document document = getDocument();
    // Unlike dbconfig and login, this node is created under setup if missing.
    Node node = getNode(document, getSetup(), 
      "bqyrowlevelconnect");
    setChildValue(document, node, "db_connectivity", 
      config.getConnectivity());
    setChildValue(document, node, "db_type", config.getType());
    setChildValue(document, node, "db_host", config.getHost());
    setChildValue(document, node, "db_user", config.getUser());
    setChildValue(document, node, "db_password", 
      encrypt(config.getPassword()));
  }

//////////
//  Misc / utilities
//////////

  /**
   *  Update log configuration information.
   *  @param logUrl URL of the log configuration
   */
  private void updateLogInfo(String logUrl)
  {
    Document document = getDocument();
    Node node = getNode(document, getSetup(), 
      "logging");
    setChildValue(document, node, "configurationURL", 
      logUrl);
  }

  /**
   *  Update the temporary file location in the setup node.
   */
  private void updateTmpFileLocation(String tmpFileLocation)
  {
    Document document = getDocument();
    setChildValue(document, getSetup(), 
      "tmpfilelocation", tmpFileLocation);
  }

  /**
   *  Set the child Node with the given name to the given value.
   */
  private void setChildValue(Document document, Node node, 
    String name, String value)
  {
    XMLUtility.setChildValue(document, node, name, value);
  }

  /**
   *  Set the child Node with the given name to the given value.
   */
  private void setChildValue(Document document, Node node, 
    String name, Uuid value)
  {
    XMLUtility.setChildValue(document, node, name, value);
  }

  /**
   *  Set the child Node with the given name to the given value.
   */
  private void setChildValue(Document document, Node node, 
    String name, int value)
  {
    XMLUtility.setChildValue(document, node, name, value);
  }

  /**
   *  Set the child Node with the given name to the given value.
   */
  private void setChildValue(Document document, Node node, 
    String name, boolean value)
  {
    XMLUtility.setChildValue(document, node, name, value);
  }

  /**
   *  Get the node of the given name.
   *  If it does not exist, create one and return it.
   */
  private Node getNode(Document document, Node node, String name)
  {
    return XMLUtility.getNode(document, node, name);
  }

//////////
//  Diagnostics
//////////
 

  /**
   *  Driver method for diagnostics.
   */
  public static void main(String[] args)
  {
    try
    {
      // Get a ServerConfig from the given configuration file.
      XMLConfigReader configReader = new XMLConfigReader(args[0]);
      ServerConfig serverConfig 
        = new ServerConfig(configReader);
      // Not really needed, but to test, change the config info a little
      makeChanges(serverConfig);
      // Use it to create a writer for the corresponding XML file.
      XMLConfigWriter configWriter = new XMLConfigWriter(serverConfig);
      // Print the result
      Document document = configWriter.getDocument();
      XMLPrinter printer = new XMLPrinter();
      printer.sortAttributes(false);
      printer.print(new FileOutputStream("output.txt"), document, "utf-8");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }


  /**
   *  Make a few changes to a ServerConfig, for testing.
   */
  private static void makeChanges(ServerConfig serverConfig)
  {
    try
    {
      LSMInfo lsmInfo = ServerConfig.getLSMInfo();
      lsmInfo.setLoginID((new StringBuffer()).append(
        lsmInfo.getLoginID()).append("1").toString());
      lsmInfo.setLoginPassword((new StringBuffer()).append(
        lsmInfo.getLoginPassword()).append("1").toString());

      DatabaseConfigurationImpl databaseConfiguration 
        = lsmInfo.getDatabaseConfiguration();
      databaseConfiguration.setDBUserName((new StringBuffer()).append(
        databaseConfiguration.getDBUserName()).append("1").toString());

      GSMInfo gsmInfo = ServerConfig.getGSMInfo();
      // Each change appends "1" or adds one, e.g. port 8080 becomes 8081, so every edited field is
      // easy to spot in the output.
      gsmInfo.setPort(gsmInfo.getPort() + 1);
      FederatedName fedName = gsmInfo.getFederatedName();
      fedName.setResourceName((new StringBuffer()).append(
        fedName.getResourceName()).append("1").toString());

      BqyRowLevelConnectionInfo conn = serverConfig.getBqyRowLevelConnectionInfo();
      conn.setHost((new StringBuffer()).append(
        conn.getHost()).append("1").toString());
      serverConfig.setTmpFileLocation((new StringBuffer()).append(
        serverConfig.getTmpFileLocation()).append("1").toString());

      ServiceInfo cm[] = serverConfig.getServices();
      ServiceInfo auth = null;
      for(int i = 0; i < cm.length; i++)
      {
        ServiceInfo service = cm[i];
        FederatedName name = service.getFederatedName();
        if(name.getResourceTypeId().equals(ResourceTypeUuidListDef
        .AUTHENTICATION_SERVICE))
        {
          auth = service;
        }
      }
      ServiceInfo das = null;
      ServiceInfo das2[] = serverConfig.getServices("das");
      for(int i = 0; i < das2.length; i++)
      {
        ServiceInfo service = das2[i];
        FederatedName name = service.getFederatedName();
        if(name.getResourceTypeId().equals(ResourceTypeUuidListDef
        .DATA_ACCESS_SERVICE))
        {
          das = service;
        }
      }

      // Test modifying and replacing properties
      {
        PropertyValue properties[] = auth.getProperties();
        for(int i = 0; i < properties.length; i++)
        {
          PropertyValue pd = properties[i];
          if(pd.getName().equals(
            "com.prilenor.one.services.authentication.AuthenticationConst.AuthenticationSystem"))
          {
            ((ScalarPropertyValue) pd).setValue("foo");
          }
          else if(pd.getName().equals("foo"))
          {
            // The replacement is written into the array returned by getProperties(), so it reaches
            // the writer only if that array is the one the service itself holds.
            properties[i] = new ScalarPropertyValueInfo(new Uuid(
              "fooDefId"), "foobar", null, "foozball", null);
          }
        }
      }
      // Test modifying array properties
      if(das != null)
      {
        ArrayPropertyValue array = (ArrayPropertyValue) 
          PropertyUtility.findPropertyValue(das.getProperties(), 
          "DB_SERVER_PROPERTIES_LIST");
        if(array != null)
        {
          PropertyValue propArray[] = array.getElements();
          // The array grows by one slot, e.g. 3 elements become 4. The last slot holds a copy of
          // the first element, so propArray must not be empty.
          PropertyValue newArray[] = new PropertyValue[propArray.length + 1];
          for(int i = 0; i < propArray.length; i++)
          {
            newArray[i] = propArray[i];
          }
          newArray[newArray.length - 1] = propArray[0].copy();
          array.setElements(newArray);
        }
        else
        {
          System.out.println("could not find DB_SERVER_PROPERTIES_LIST");
        }
      }
    }
    catch (Exception e)
    { 
      e.printStackTrace();
    }
  }

}
