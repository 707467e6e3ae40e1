/*
 * Typesafe enumeration of load-balancing strategies. The private constructor keeps LRU and RANDOM
 * the only instances, and getType exposes the integer code each one carries.
 */
package com.prilenor.one.services.globalservicemanager.impl;

/**
 * The load balance strategies of LoadBalancer: least recently used (type 0) or random (type 1).
 */
public class LoadBalancerTypes {

    /** Pick the entry used least recently. */
    public static final LoadBalancerTypes LRU = new LoadBalancerTypes(0);

    /** Pick an entry at random. */
    public static final LoadBalancerTypes RANDOM = new LoadBalancerTypes(1);

    private int mType;

    private LoadBalancerTypes(int type) {
	mType = type;
    }

    public int getType() {
	return mType;
    }
}
