package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.globalservicemanager.GSMException;
import com.prilenor.one.services.proxy.BusinessServiceProxy;

import java.util.Random;
import java.util.Vector;

/* 
The LoadBalancer class determines which Service Requester will get
granted which Service Provider (instance).  For instance, if a client
EchoServer requests an instance of Echo (e.g. instance #5), the system
needs to determine which instance of the Echo service 
(ie. Echo instance #5) to return back to the EchoServer as the instance
to use for carrying out the Echo request.

This class currently carries out 0 or 1 load balancing strategy -
either return back the service (or LSM) that is being used the least
or return a random LSM.
*/

public class LoadBalancer {

    /**
     * Each pick stamps the chosen entry with the next value of its counter, so the lowest stamp
     * marks the entry picked longest ago. LSMs and services keep separate sequences.
     */
    private long LSMLRUCount;       // used for SP LSM LRU
    private long ServiceLRUCount;   // used for SP Service LRU

    private Random mRandom = null;  // used for SP LSM Random

    private static Log log = Log.getLog(LoadBalancer.class);

    public LoadBalancer() {
	LSMLRUCount = 0;
	ServiceLRUCount = 0;
        mRandom = new Random();

    }

/*
[IN]:   vector of the LSMReferences that we'll need to return one reference
        from
[IN]:   the load balance strategy to use when looking for a LSMReference to
        return
[OUT]:  the LSM reference to return back to the caller
[RETURN]:       LSMReference
[EXCEPTIONS]:   GSMException if the randomly picked reference is null
[SIDE EFFECTS]: Invalid LSM references are removed from the vector;
        the LRU count of the chosen reference is updated for LRU balancing.
[DESCRIPTION]:  Given a set of LSMReference(s), and a load balance strategy,
        this returns a single LSM reference.
        Currently this loop is *not* synchronized! This is left to the caller.
*/

    LSMReference balanceLSMReferences(Vector v, LoadBalancerTypes type)
	throws GSMException
    {

	LSMReference LSM = null;

	// An empty vector yields null. This is also where the retries below stop once every entry has
	// been removed as invalid.
	if ( v.isEmpty() )  {

	    return null;

	} else {

	    int size = v.size();

	    switch (type.getType())
	    {

		// Random picks never update the LRU stamps.
		case 1:    // random

		    int rand;

		    // num could be negative
		    rand = mRandom.nextInt() % size;

		    // The remainder keeps the sign of nextInt(), so it lies in (-size, size). Flipping the
		    // sign maps it into range; for example, -7 % 3 = -1 becomes index 1.
		    if (rand < 0)
		    {
			rand = rand * (-1);
		    }

		    LSM = (LSMReference)v.get(rand);

		    // A null slot makes the random strategy throw rather than skip it.
		    if (LSM != null)
		    {

			if( !((BusinessServiceProxy)LSM.getLSM()).isValid() )
			{

			    if (log.isDebugEnabled())
			    {

				// well formed message
				String msg  = "LSM is not valid on the GSM" + '\n'
					+ "LoadBalancer::balanceLSMReferences()\n";

				msg += LSM.getFederatedName().toString();

				log.debug(msg);

			    }


			    // Invalid entries are removed from the caller's vector. Each retry therefore sees
			    // one element fewer, and the recursion depth is at most the original size.
			    v.removeElementAt(rand);

			    LSM = balanceLSMReferences(v,type);  // recursive call

			} // !Valid

		    } else {

			throw new GSMException("globalservicemanager", "GSM_VectorMustContainLSMReferences");

		    }

		break;


		// Picks the smallest stamp. The strict comparison keeps the earliest index on ties, so
		// stamps [5, 3, 3] pick index 1.
		case 0:    // least recently used

		    LSMReference least_lsm = null;
		    long lru = 0;
		    long least_lru = 0;
		    int v_count = 0;
		    Statistics stats;

		    LSM = (LSMReference)v.elementAt(v_count);

		    if( LSM != null )
		    {
			stats = LSM.getStatistics();
			least_lru = lru = stats.getLRUCount();
			least_lsm = LSM;
		    }

		    for (int i=1; i < size; i++ )       // 1 because we've already
		    {                                   // gotten the 0'th service
			LSM = (LSMReference)v.elementAt(i);

			stats = LSM.getStatistics();

			lru = stats.getLRUCount();

			if (lru < least_lru)
			{
			    least_lsm = LSM;
			    least_lru = lru;
			    // The index is kept so that an invalid winner can be removed before retrying.
			    v_count   = i;
			}

		    } // for...

		    LSM = least_lsm;

		    if (least_lsm != null)
		    {

			if( !((BusinessServiceProxy)LSM.getLSM()).isValid() )
			{

			    if (log.isDebugEnabled())
			    {

				// well formed message
				String msg  = "LSM is not valid on the GSM" + '\n'
					+ "LoadBalancer::balanceLSMReferences()\n";

				msg += LSM.getFederatedName().toString();

				log.debug(msg);

			    }

			    v.removeElementAt(v_count);

			    LSM = balanceLSMReferences(v,type);  // recursive call

			} else {

			    // Only a valid winner is stamped, which makes it the most recently used.
			    updateLRUforLSMReferences(LSM);

			} // !valid

		    } // if LSM

		break;

		// Unknown strategy types return null.
		default:    // should not get here!

		break;

	    } // switch

	}

	return LSM;

    } // balanceLSMReferences()


  /**
   * balance Services
   */

    Service balanceServices(Vector v, LoadBalancerTypes type)
	throws GSMException
    {

	Service Service = null;

	if ( v.isEmpty() )  {

	    return null;

	} else {

	    int size = v.size();

	    // Only the LRU strategy is handled here, so type 1 falls to the default branch and returns
	    // null.
	    switch (type.getType())
	    {

		case 0:    // least recently used

		    Service least_Service = null;
		    long lru = 0;
		    long least_lru = 0;
		    int v_count = 0;
		    Statistics stats;

		    Service = (Service)v.elementAt(v_count);

		    if( Service != null )
		    {
			stats = Service.getStatistics();
			least_lru = lru = stats.getLRUCount();
			least_Service = Service;
		    }

		    for (int i=1; i < size; i++ )
		    {
			Service = (Service)v.elementAt(i);

			stats = Service.getStatistics();

			lru = stats.getLRUCount();

			if (lru < least_lru)
			{
			    least_Service = Service;
			    least_lru = lru;
			    v_count   = i;
			}

		    } // for...

		    Service = least_Service;

		    if (least_Service != null)
		    {

			if( !Service.getBusinessService().isValid() )
			{

			    if (log.isDebugEnabled())
			    {

				// well formed message
				String msg  = "Business Service is not valid on the GSM" + '\n'
					+ "LoadBalancer::balanceServices()\n";

				msg += Service.getFederatedName().toString();

				log.debug(msg);

			    }

			    // This is the same removal and retry as for LSM references, and it shrinks the
			    // caller's vector.
			    v.removeElementAt(v_count);

			    Service = balanceServices(v,type);  // recursive call

			} else {

			    updateLRUforServices(Service);

			} // !valid

		    } // if Service

		break;

		default:    // should not get here!

		break;

	    } // switch

	}

	return Service;

    } // balanceServices()



/*
[IN]:   Service whose statistics we need to update
[OUT]:  nothing
[RETURN]:   nothing
[EXCEPTIONS]:   NONE
[SIDE EFFECTS]: Updates the LRU field for the instance
[DESCRIPTION]:  Given a Service, this method will update the LRU field.
*/

    synchronized void updateLRUforServices(Service Service)
    {
	// Synchronized so that two picks never receive the same stamp. The selection loop that reads
	// stamps is not under this lock.
	ServiceLRUCount++;

	Statistics stats;

	stats = Service.getStatistics();

	stats.setLRUCount(ServiceLRUCount);

	stats.setLastAccessTime(System.currentTimeMillis());

	return;

    } // updateLRUforServices()

    private synchronized void updateLRUforLSMReferences(LSMReference LSM)
    {
	LSMLRUCount++;

	Statistics stats;

	stats = LSM.getStatistics();

	stats.setLRUCount(LSMLRUCount);

	stats.setLastAccessTime(System.currentTimeMillis());

	return;

    } // updateLRUforLSMReferences()


}  /* LoadBalancer */
