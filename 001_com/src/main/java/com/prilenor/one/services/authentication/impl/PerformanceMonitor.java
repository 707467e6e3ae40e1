package com.prilenor.one.services.authentication.impl;

import com.prilenor.one.services.cache.CacheCleaner;
import com.prilenor.one.services.cache.Cleanable;
import com.prilenor.one.utils.Configuration;

/**
 * PerformanceMonitor is used for monitoring CSS statistics.
 */
public class PerformanceMonitor implements Cleanable
{
	/**
	 * Indexes into the three per-type authentication arrays. Any type outside 0 to 2 passed to
	 * trackAuthenticate throws ArrayIndexOutOfBoundsException.
	 */
	public static final int NAME_PASSWORD      = 0;
	public static final int TOKEN              = 1;
	public static final int SECURITY_AGENT     = 2;	
		
	/**
	 * Fields without the t prefix hold the current interval; resetCounters clears them after each
	 * dump.
	 */
	private static int[] numberAuthenticateCalls = new int[3];
	private static int  numberProxyUserCalls = 0;	
	private static long[] totalAuthenticateTime = new long[3];
	private static long  totalProxyUserTime = 0L;
	
	private static int numberGetUserByIdentityCalls = 0;
	private static int numberGetGroupByIdentityCalls = 0;
	private static long totalGetUserByIdentityTime = 0L;
	private static long totalGetGroupByIdentityTime = 0L;
	
	private static int numberGetAllProvisionedUsersInAppCalls = 0;
	private static int numberGetAllProvisionedGroupsInAppCalls = 0;
	private static long totalGetAllProvisionedUsersInAppTime = 0L;
	private static long totalGetAllProvisionedGroupsInAppTime = 0L;
	
	private static int numberGetRolesListCalls = 0;
	private static int numberGetGroupsListCalls = 0;
	private static long totalGetRolesListTime = 0L;
	private static long totalGetGroupsListTime = 0L;
	
	private static int numberGetProvisionedApplicationsCalls = 0;
	private static long totalGetProvisionedApplicationsTime = 0L;
	
	/**
	 * Fields with the t prefix accumulate for the process lifetime. resetCounters never clears
	 * them, and they are read only through the getters below. Int counts wrap to negative after
	 * 2147483647 calls.
	 */
	private static int[] tnumberAuthenticateCalls = new int[3];
	private static int  tnumberProxyUserCalls = 0;	
	private static long[] ttotalAuthenticateTime = new long[3];
	private static long  ttotalProxyUserTime = 0L;
	
	private static int tnumberGetUserByIdentityCalls = 0;
	private static int tnumberGetGroupByIdentityCalls = 0;
	private static long ttotalGetUserByIdentityTime = 0L;
	private static long ttotalGetGroupByIdentityTime = 0L;
	
	private static int tnumberGetAllProvisionedUsersInAppCalls = 0;
	private static int tnumberGetAllProvisionedGroupsInAppCalls = 0;
	private static long ttotalGetAllProvisionedUsersInAppTime = 0L;
	private static long ttotalGetAllProvisionedGroupsInAppTime = 0L;
	
	private static int tnumberGetRolesListCalls = 0;
	private static int tnumberGetGroupsListCalls = 0;
	private static long ttotalGetRolesListTime = 0L;
	private static long ttotalGetGroupsListTime = 0L;
	
	private static int tnumberGetProvisionedApplicationsCalls = 0;
	private static long ttotalGetProvisionedApplicationsTime = 0L;
	
	/**
	 * All counters are static, so every instance shares them. Each new instance registers with the
	 * cleaner and clears the interval counters.
	 */
	public PerformanceMonitor()
	{
		CacheCleaner.getMonitorInstance().register(this);
		resetCounters();
	}
	
	/**
	 * Determines from the Configuration class if monitoring is turned on
	 * @return true if turned on
	 */
	static boolean isOn()
	{
		return Configuration.IS_MONITORING_AUTHENTICATION;
	}
	
		
	/**
	 * Tracks timed authentiction
	 * @param startTime start time in milliseconds
	 */
	static synchronized void trackAuthenticate( int type, long startTime )
	{
		// Both sets are updated under the class lock, which the getters also hold, so a reader
		// never sees one set updated without the other.
		numberAuthenticateCalls[type]++;
		// The clock is read once per set, so the two added times can differ by a millisecond.
		totalAuthenticateTime[type] += getElapsedTime(startTime);		
		
		tnumberAuthenticateCalls[type]++;
		ttotalAuthenticateTime[type] += getElapsedTime(startTime);
	}
	
		/**
	 * Tracks timed authentications for proxy users 
	 * @param startTime start time in milliseconds
	 */
	static synchronized void trackProxyUser(long startTime)
	{
		numberProxyUserCalls++;
		totalProxyUserTime += getElapsedTime(startTime);
		
		tnumberProxyUserCalls++;
		ttotalProxyUserTime += getElapsedTime(startTime);
	}
	
	/**
	 * Tracks timed getUserByIdentity calls		
	 * @param startTime start time in milliseconds
	 */
	static synchronized void trackGetUserByIdentity(long startTime)
	{
		numberGetUserByIdentityCalls++;
		totalGetUserByIdentityTime += getElapsedTime(startTime);
		
		tnumberGetUserByIdentityCalls++;
		ttotalGetUserByIdentityTime += getElapsedTime(startTime);
	}
	
	/**
	 * Tracks timed getGroupByIdentity calls		
	 * @param startTime start time in milliseconds
	 */
	static synchronized void trackGetGroupByIdentity(long startTime)
	{
		numberGetGroupByIdentityCalls++;
		totalGetGroupByIdentityTime += getElapsedTime(startTime);
		
		tnumberGetGroupByIdentityCalls++;
		ttotalGetGroupByIdentityTime += getElapsedTime(startTime);
	}
	
	/**
	 * Tracks timed getAllProvisionedUsersInApp calls		
	 * @param startTime start time in milliseconds
	 */
	static synchronized void trackGetAllProvisionedUsersInApp(long startTime)
	{
		numberGetAllProvisionedUsersInAppCalls++;
		totalGetAllProvisionedUsersInAppTime += getElapsedTime(startTime);
		
		tnumberGetAllProvisionedUsersInAppCalls++;
		ttotalGetAllProvisionedUsersInAppTime += getElapsedTime(startTime);
	}
	
	/**
	 * Tracks timed getAllProvisionedGroupsInApp calls		
	 * @param startTime start time in milliseconds
	 */
	static synchronized void trackGetAllProvisionedGroupsInApp(long startTime)
	{
		numberGetAllProvisionedGroupsInAppCalls++;
		totalGetAllProvisionedGroupsInAppTime += getElapsedTime(startTime);
		
		tnumberGetAllProvisionedGroupsInAppCalls++;
		ttotalGetAllProvisionedGroupsInAppTime += getElapsedTime(startTime);
	}
	
	/**
	 * Tracks timed getRolesList calls		
	 * @param startTime start time in milliseconds
	 */
	static synchronized void trackGetRolesList(long startTime)
	{
		numberGetRolesListCalls++;
		totalGetRolesListTime += getElapsedTime(startTime);
		
		tnumberGetRolesListCalls++;
		ttotalGetRolesListTime += getElapsedTime(startTime);
	}
	
	/**
	 * Tracks timed getGroupsList calls		
	 * @param startTime start time in milliseconds
	 */
	static synchronized void trackGetGroupsList(long startTime)
	{
		numberGetGroupsListCalls++;
		totalGetGroupsListTime += getElapsedTime(startTime);
		
		tnumberGetGroupsListCalls++;
		ttotalGetGroupsListTime += getElapsedTime(startTime);
	}
	
	/**
	 * Tracks timed getProvisionedApplications	calls		
	 * @param startTime start time in milliseconds
	 */
	static synchronized void trackGetProvisionedApplications(long startTime)
	{
		numberGetProvisionedApplicationsCalls++;
		totalGetProvisionedApplicationsTime += getElapsedTime(startTime);
		
		tnumberGetProvisionedApplicationsCalls++;
		ttotalGetProvisionedApplicationsTime += getElapsedTime(startTime);
	}
	
	/**
	 * Get the elasped time term 
	 * @param startTime System.currentTimeMillis
	 * @return elasped time Long
	 */
	private static long getElapsedTime(long startTime)	{		
		// Gives milliseconds when startTime came from System.currentTimeMillis(). A backward clock
		// change can make it negative.
		return( System.currentTimeMillis() - startTime );		
	}
	
	/**
	 * Reset the monitoring counters
	 */ 
	static synchronized void resetCounters()
	{
		// The bound 3 matches the sizes of the per-type authentication arrays.
		for (int i = 0; i < 3; i++) {
			numberAuthenticateCalls[i] = 0;
			totalAuthenticateTime[i] = 0;	
		}
		
		numberProxyUserCalls = 0;
		totalProxyUserTime = 0L;
		
		numberGetUserByIdentityCalls = 0;
		numberGetGroupByIdentityCalls = 0;
		totalGetUserByIdentityTime = 0L;
		totalGetGroupByIdentityTime = 0L;
		
		numberGetAllProvisionedUsersInAppCalls = 0;
		numberGetAllProvisionedGroupsInAppCalls = 0;
		totalGetAllProvisionedUsersInAppTime = 0L;
		totalGetAllProvisionedGroupsInAppTime = 0L;
		
		numberGetRolesListCalls = 0;
		numberGetGroupsListCalls = 0;
		totalGetRolesListTime = 0L;
		totalGetGroupsListTime = 0L;
		
		numberGetProvisionedApplicationsCalls = 0;
		totalGetProvisionedApplicationsTime = 0L;		
	}
	
	/**
	 * System.out the counters
	 */	
	private static synchronized void dumpCSSStats()
	{		
		// Each entry is count/average in milliseconds. For example, 4 calls totalling 100 ms print
		// as [4/25].
		StringBuffer buffer = new StringBuffer();
		
		buffer.append( "CSS Statistics method=[numberOfCalls/avgTimePerCall] " );
		buffer.append( "authenticateByName=[" );
		buffer.append( numberAuthenticateCalls[NAME_PASSWORD] );
		buffer.append( "/" );
		buffer.append( average(totalAuthenticateTime[NAME_PASSWORD],numberAuthenticateCalls[NAME_PASSWORD]) );
		buffer.append( "] authenticateByToken=[" );
		buffer.append( numberAuthenticateCalls[TOKEN] );
		buffer.append( "/" );
		buffer.append( average(totalAuthenticateTime[TOKEN],numberAuthenticateCalls[TOKEN]) );
		buffer.append( "] authenticateBySecurityAgent=[" );
		buffer.append( numberAuthenticateCalls[SECURITY_AGENT] );
		buffer.append( "/" );
		buffer.append( average(totalAuthenticateTime[SECURITY_AGENT],numberAuthenticateCalls[SECURITY_AGENT]) );
		buffer.append( "] ProxyUser=[" );
		buffer.append( numberProxyUserCalls );
		buffer.append( "/" );
		buffer.append( average(totalProxyUserTime,numberProxyUserCalls) );
		buffer.append( "] getRolesList=[" );
		buffer.append( numberGetRolesListCalls );
		buffer.append( "/" );
		buffer.append( average(totalGetRolesListTime,numberGetRolesListCalls) );
		buffer.append( "] getGroupsList=[" );
		buffer.append( numberGetGroupsListCalls );
		buffer.append( "/" );
		buffer.append( average(totalGetGroupsListTime,numberGetGroupsListCalls) );
		buffer.append( "] getAllProvisionedUsers=[" );
		buffer.append( numberGetAllProvisionedUsersInAppCalls );
		buffer.append( "/" );
		buffer.append( average(totalGetAllProvisionedUsersInAppTime,numberGetAllProvisionedUsersInAppCalls) );
		buffer.append( "] getAllProvisionedGroups=[" );
		buffer.append( numberGetAllProvisionedGroupsInAppCalls );
		buffer.append( "/" );
		buffer.append( average(totalGetAllProvisionedGroupsInAppTime,numberGetAllProvisionedGroupsInAppCalls) );
		buffer.append( "] getUserByIdentity=[" );
		buffer.append( numberGetUserByIdentityCalls );
		buffer.append( "/" );
		buffer.append( average(totalGetUserByIdentityTime,numberGetUserByIdentityCalls) );
		buffer.append( "] getGroupByIdentity=[" );
		buffer.append( numberGetGroupByIdentityCalls );
		buffer.append( "/" );
		buffer.append( average(totalGetGroupByIdentityTime,numberGetGroupByIdentityCalls) );
		buffer.append( "] getProvisionedApplications=[" );
		buffer.append( numberGetProvisionedApplicationsCalls );
		buffer.append( "/" );
		buffer.append( average(totalGetProvisionedApplicationsTime, numberGetProvisionedApplicationsCalls) );
		buffer.append( "]" );
		
		System.out.println(buffer.toString() );
		System.out.flush();
		
		// Clearing here makes each dump cover only the calls since the previous one.
		resetCounters();
	}
	
	/**
	 * Compute the average for a value/count pair
	 * @param value
	 * @param count
	 * @return 0 if count is 0, otherwise value/count
	 */
	private static long average( long value, int count )
	{
		// Integer division truncates, so 10 ms over 3 calls gives 3. A zero count gives 0 instead
		// of throwing.
		if( count != 0 )
			return( value/count );
		else
			return ( 0L );
	}
	
	/**
	 * Checks to see if counters should be dumped. 
	 */
	public boolean execute( long cacheInterval, long count )
	{
		// Dumps only on ticks where count is a multiple of the heartbeat factor. With a factor
		// of 5, it dumps when count is 0, 5, 10 and so on.
		if( isOn() && ((count % Configuration.HEARTBEAT_FACTOR_AUTHENTICATION)==0))
			dumpCSSStats();
		
		// Returns true whether or not a dump happened.
		return( true );
	}

	/**
	 * @return Returns the tnumberAuthenticateCalls[1].
	 */
	public static synchronized int getNumberAuthenticateCallsByToken() {
		// Index 1 is TOKEN. These getters read the lifetime totals, which dumps do not reset.
		return tnumberAuthenticateCalls[1];
	}
	
	/**
	 * @return Returns the tnumberAuthenticateCalls[0].
	 */
	public static synchronized int getNumberAuthenticateCallsByName() {
		// Index 0 is NAME_PASSWORD.
		return tnumberAuthenticateCalls[0];
	}
	
	/**
	 * @return Returns the tnumberAuthenticateCalls[2].
	 */
	public static synchronized int getNumberAuthenticateCallsBySecurityAgent() {
		// Index 2 is SECURITY_AGENT.
		return tnumberAuthenticateCalls[2];
	}

	
	/**
	 * @return Returns the tnumberProxyUserCalls.
	 */
	public static synchronized int getNumberProxyUserCalls() {
		return tnumberProxyUserCalls;
	}
	
	/**
	 * @return Returns the ttotalAuthenticateTime[1].
	 */
	public static synchronized long getTotalAuthenticateTimeByToken() {
		// Time totals are milliseconds summed over the process lifetime. Divide by the matching
		// call count for an average.
		return ttotalAuthenticateTime[1];
	}
	
	/**
	 * @return Returns the ttotalAuthenticateTime[0].
	 */
	public static synchronized long getTotalAuthenticateTimeByName() {
		return ttotalAuthenticateTime[0];
	}
	
	/**
	 * @return Returns the ttotalAuthenticateTime[2].
	 */
	public static synchronized long getTotalAuthenticateTimeBySecurityAgent() {
		return ttotalAuthenticateTime[2];
	}

	/**
	 * @return Returns the ttotalProxyUserTime.
	 */
	public static synchronized long getTotalProxyUserTime() {
		return ttotalProxyUserTime;
	}
	/**
	 * @return Returns the tnumberGetUserByIdentityCalls.
	 */
	public static synchronized int getNumberGetUserByIdentityCalls() {
		return tnumberGetUserByIdentityCalls;
	}
	/**
	 * @return Returns the tnumberGetGroupByIdentityCalls.
	 */
	public static synchronized int getNumberGetGroupByIdentityCalls() {
		return tnumberGetGroupByIdentityCalls;
	}
	/**
	 * @return Returns the ttotalGetUserByIdentityTime.
	 */
	public static synchronized long getTotalGetUserByIdentityTime() {
		return ttotalGetUserByIdentityTime;
	}
	/**
	 * @return Returns the ttotalGetGroupByIdentityTime.
	 */
	public static synchronized long getTotalGetGroupByIdentityTime() {
		return ttotalGetGroupByIdentityTime;
	}
	/**
	 * @return Returns the tnumberGetAllProvisionedUsersInAppCalls.
	 */
	public static synchronized int getNumberGetAllProvisionedUsersInAppCalls() {
		return tnumberGetAllProvisionedUsersInAppCalls;
	}
	/**
	 * @return Returns the tnumberGetAllProvisionedGroupsInAppCalls.
	 */
	public static synchronized int getNumberGetAllProvisionedGroupsInAppCalls() {
		return tnumberGetAllProvisionedGroupsInAppCalls;
	}
	/**
	 * @return Returns the ttotalGetAllProvisionedUsersInAppTime.
	 */
	public static synchronized long getTotalGetAllProvisionedUsersInAppTime() {
		return ttotalGetAllProvisionedUsersInAppTime;
	}
	/**
	 * @return Returns the ttotalGetAllProvisionedGroupsInAppTime.
	 */
	public static synchronized long getTotalGetAllProvisionedGroupsInAppTime() {
		return ttotalGetAllProvisionedGroupsInAppTime;
	}
	/**
	 * @return Returns the tnumberGetRolesListCalls.
	 */
	public static synchronized int getNumberGetRolesListCalls() {
		return tnumberGetRolesListCalls;
	}
	/**
	 * @return Returns the tnumberGetGroupsListCalls.
	 */
	public static synchronized int getNumberGetGroupsListCalls() {
		return tnumberGetGroupsListCalls;
	}
	/**
	 * @return Returns the ttotalGetRolesListTime.
	 */
	public static synchronized long getTotalGetRolesListTime() {
		return ttotalGetRolesListTime;
	}
	/**
	 * @return Returns the ttotalGetGroupsListTime.
	 */
	public static synchronized long getTotalGetGroupsListTime() {
		return ttotalGetGroupsListTime;
	}
	/**
	 * @return Returns the tnumberGetProvisionedApplicationsCalls.
	 */
	public static synchronized int getNumberGetProvisionedApplicationsCalls() {
		return tnumberGetProvisionedApplicationsCalls;
	}
	/**
	 * @return Returns the ttotalGetProvisionedApplicationsTime.
	 */
	public static synchronized long getTotalGetProvisionedApplicationsTime() {
		return ttotalGetProvisionedApplicationsTime;
	}
}
