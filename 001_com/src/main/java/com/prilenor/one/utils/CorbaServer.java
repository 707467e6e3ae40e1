/*
 * Adds the server side to the shared ORB. Construction first runs the client constructor, which
 * creates the ORB. It then sets up, once, a child POA of the root POA with a persistent lifespan
 * and user-assigned ids, activates the root POA manager, and keeps that POA for getPOA. startup
 * hands the calling thread to ORB.run so it serves requests. A failure during setup or run prints
 * the stack trace and ends the JVM.
 */
package com.prilenor.one.utils;

import com.iona.corba.IT_PortableServer.PersistenceModePolicyValue;
import com.iona.corba.IT_PortableServer.PersistenceModePolicyValueHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.Policy;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.POAManager;

public class CorbaServer extends com.prilenor.one.utils.CorbaClient
{
    /**
     * Null until init succeeds, and it also serves as init's done marker.
     */
    private static POA mFixedportPOA = null;
    private static POA rootPoa = null;
    private static POAManager rootManager = null;
    public static final boolean REQUIRES_USER_ID = true;

    public static POA getPOA()
    {
        return mFixedportPOA;
    }

    public static void startup()
    {
        try
        {
            System.out.println("giving control to the ORB to process the requests");
            // ORB.run blocks the calling thread until the ORB is shut down, e.g. through
            // CorbaClient.shutdown.
            CorbaClient.getOrb().run();
        }
        catch (Exception ex)
        {
            System.err.println("Exception when starting orb: ");
            ex.printStackTrace();
            System.exit(0);
        }
    }

    public CorbaServer(String[] args)
    {
        super(args);
        init();
    }

    /**
     * Static and synchronized on the class, so concurrent constructions create the POA only once.
     */
    private static synchronized void init()
    {
        if (mFixedportPOA != null) // No need to init again.
        {
            return;
        }

        try
        {
            // With the create_POA, we can set different
            // policies
            rootPoa = POAHelper.narrow(CorbaClient.getOrb()
                                                  .resolve_initial_references(
                        "RootPOA"));

            Any pers_policy = CorbaClient.getOrb()
                                                       .create_any();
            Any scope_policy = CorbaClient.getOrb()
                                                        .create_any();

            PersistenceModePolicyValueHelper.insert(pers_policy,
                PersistenceModePolicyValue.DIRECT_PERSISTENCE);
            scope_policy.insert_string(mFixedScope);

            // The vendor-specific policies for persistence mode and object scope are left out:
            // the served ORB does not know their ids and create_policy would throw.
            Policy[] ipPolicyList = {
                rootPoa.create_lifespan_policy(LifespanPolicyValue.PERSISTENT),
                rootPoa.create_id_assignment_policy(
                    IdAssignmentPolicyValue.USER_ID)
            };

            // The child POA is given the root's manager, so one activate call below opens both
            // POAs to requests.
            rootManager = rootPoa.the_POAManager();

            // The POANAME system property, else the default POA name.
            String poaName = System.getProperty(POA_NAME_PROP, DEFAULT_POA_NAME);

            // A PERSISTENT lifespan lets references stay valid when the POA is created again under
            // the same name, and USER_ID means objects must be activated with ids that the caller
            // supplies.
            mFixedportPOA = rootPoa.create_POA(poaName, rootManager, ipPolicyList);

            rootManager.activate();
        }
        catch (Exception ex)
        {
            // Reached also when a POA with this name already exists under the root, because
            // create_POA then throws.
            System.err.println("Exception when setting up main: ");
            ex.printStackTrace();
            System.exit(0);
        }
    }
}
