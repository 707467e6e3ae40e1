package com.prilenor.one.component.event.servant;

import com.prilenor.one.utils.Debug;

import org.omg.CORBA.Policy;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.IdUniquenessPolicyValue;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAManager;
import org.omg.PortableServer.POAPackage.AdapterAlreadyExists;
import org.omg.PortableServer.POAPackage.InvalidPolicy;
import org.omg.PortableServer.RequestProcessingPolicyValue;
import org.omg.PortableServer.ServantRetentionPolicyValue;

/**
 * A ServantUtility provides POA creation helpers for the
 * event layer.
 */
public class ServantUtility
{

  /**
   * Create a POA that uses the POA policies present in id_policies.
   * Returns null if the POA already exists or a policy is invalid.
   * @param parent_poa the POA that is the parent of the created POA
   * @param name the name of the POA to create
   * @param the_poa_manager poa manager used by the created POA
   * @param id_policies POA policies used by the created POA
   */
  public static POA create_poa(POA parent_poa, String name, POAManager the_poa_manager,
                               Policy id_policies[])
  {
    // Stays null when either exception below is caught. Callers must check for null before using
    // the POA or setting a servant or servant manager on it.
    POA poa = null;

    try
    {
    	// Any policy type missing from the array takes its POA default. Runtime exceptions from
    	// create_POA are not caught here and reach the caller.
    	poa = parent_poa.create_POA(name, the_poa_manager, id_policies);
    }
    catch (AdapterAlreadyExists e)
    {
      //  POA already exists.
      Debug.trace(Debug.DEBUG, "Adapter already exists.");
    }
    catch (InvalidPolicy e)
    {
      // Problems with the policies used to create the POA.
      Debug.trace(Debug.DEBUG, "Adapter invalid policy.");
    }

    return poa;
  }

  /**
   * Create a simple POA that uses persistent lifetimespan and user id assignment.
   * @param parent_poa the POA that is the parent of the created POA
   * @param name the name of the POA to create
   * @param the_poa_manager poa manager used by the created POA
   */
  public static POA create_simple_poa(POA parent_poa, String name, POAManager the_poa_manager)
  {
    // Only lifespan and id assignment are set. The rest keep their POA defaults of RETAIN,
    // UNIQUE_ID and active object map only, so objects must be activated explicitly with
    // caller-chosen ids.
    Policy id_policies[] = new Policy[2];

    id_policies[0] = parent_poa.create_lifespan_policy(LifespanPolicyValue.PERSISTENT);
    id_policies[1] = parent_poa.create_id_assignment_policy(IdAssignmentPolicyValue.USER_ID);

    return create_poa(parent_poa, name, the_poa_manager, id_policies);
  }

  /**
   * Create a POA that uses transient lifetimespan, user id assignment,
   * servant retention, the default servant and multiple ids.
   * @param parent_poa the POA that is the parent of the created POA
   * @param name the name of the POA to create
   * @param the_poa_manager poa manager used by the created POA
   */
  public static POA create_defaultservant_poa(POA parent_poa, String name, POAManager the_poa_manager)
  {
    // USE_DEFAULT_SERVANT needs set_servant on the new POA before requests arrive. MULTIPLE_ID
    // lets that one servant serve many ids, and TRANSIENT references stop working once this POA is
    // gone.
    Policy id_policies[] = new Policy[5];

    id_policies[0] = parent_poa.create_lifespan_policy(LifespanPolicyValue.TRANSIENT);
    id_policies[1] = parent_poa.create_id_assignment_policy(IdAssignmentPolicyValue.USER_ID);
    id_policies[2] = parent_poa.create_servant_retention_policy(ServantRetentionPolicyValue.RETAIN);
    id_policies[3] = parent_poa.create_request_processing_policy(RequestProcessingPolicyValue.USE_DEFAULT_SERVANT);
    id_policies[4] = parent_poa.create_id_uniqueness_policy(IdUniquenessPolicyValue.MULTIPLE_ID);

    return create_poa(parent_poa, name, the_poa_manager, id_policies);
  }

  /**
   * Create a POA that uses persistent lifetimespan, user id assignment and
   * the servant activator strategy. The servantmanager is responsible for
   * creating servants.
   * @param parent_poa the POA that is the parent of the created POA
   * @param name the name of the POA to create
   * @param the_poa_manager poa manager used by the created POA
   */
  public static POA create_activator_poa(POA parent_poa, String name, POAManager the_poa_manager)
  {
    // RETAIN with USE_SERVANT_MANAGER needs a ServantActivator registered through
    // set_servant_manager, such as the activators in this package. Incarnate then runs once per
    // object id.
    Policy id_policies[] = new Policy[4];

    id_policies[0] = parent_poa.create_lifespan_policy(LifespanPolicyValue.PERSISTENT);
    id_policies[1] = parent_poa.create_id_assignment_policy(IdAssignmentPolicyValue.USER_ID);
    id_policies[2] = parent_poa.create_servant_retention_policy(ServantRetentionPolicyValue.RETAIN);
    id_policies[3] = parent_poa.create_request_processing_policy(RequestProcessingPolicyValue.USE_SERVANT_MANAGER);

    return create_poa(parent_poa, name, the_poa_manager, id_policies);
  }

  /**
   * Create a POA that uses persistent lifetimespan, user id assignment and
   * the servant locator strategy. The servantmanager is responsible for
   * creating servants.
   * @param parent_poa the POA that is the parent of the created POA
   * @param name the name of the POA to create
   * @param the_poa_manager poa manager used by the created POA
   */
  public static POA create_locator_poa(POA parent_poa, String name, POAManager the_poa_manager)
  {
    // NON_RETAIN with USE_SERVANT_MANAGER needs a ServantLocator registered through
    // set_servant_manager. Preinvoke then runs for every request, and nothing is kept in the
    // active object map.
    Policy id_policies[] = new Policy[4];

    id_policies[0] = parent_poa.create_lifespan_policy(LifespanPolicyValue.PERSISTENT);
    id_policies[1] = parent_poa.create_id_assignment_policy(IdAssignmentPolicyValue.USER_ID);
    id_policies[2] = parent_poa.create_servant_retention_policy(ServantRetentionPolicyValue.NON_RETAIN);
    id_policies[3] = parent_poa.create_request_processing_policy(RequestProcessingPolicyValue.USE_SERVANT_MANAGER);

    return create_poa(parent_poa, name, the_poa_manager, id_policies);
  }
}
