/*
 * Sets up the external authentication driver for the managed external authentication system as
 * soon as the manager is constructed. It logs the system's synchronization settings, builds the
 * property manager the driver is configured with, loads the driver through an
 * AuthenticationDriverManager and gives it a log writer. Because initializeDriver runs from the
 * constructor, authenticationSystem and driverManager are set before getAuthenticationSystem or
 * getAuthDriver can be called. A synchronizer, once set, answers postinit for this manager.
 */
package com.prilenor.one.services.authentication.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.proxy.PropertyManagerProxy;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.ExternalAuthenticationSystem;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.garsaza.transformer.drivers.authentication.AuthDriver;
import com.garsaza.transformer.drivers.authentication.AuthDriver_8_0_0;

public class BaseExternalDriverManagerImpl extends BaseManagerImpl {
    private static Log log = Log.getLog( BaseExternalDriverManagerImpl.class );

    private BaseExternalDriverSynchronizer synchronizer;
    private AuthenticationDriverManager driverManager;
    private ExternalAuthenticationSystem authenticationSystem;


    public BaseExternalDriverManagerImpl( AuthenticationServiceImpl service )
            throws BaseException {
        super( service );
        // Runs after super(service) because the managed system, configuration and property locator
        // are all read through the base class.
        initializeDriver();
    }

    /** Set the external synchronizer for this manager. */
    protected void setSynchronizer( BaseExternalDriverSynchronizer synchronizer ) {
        this.synchronizer = synchronizer;
    }
    
    public boolean postinit() {
    	// Without a synchronizer there is nothing to start, so postinit reports success.
    	return (synchronizer != null) ? synchronizer.postinit() : true;
    }

    private void initializeDriver()
            throws BaseException {
        authenticationSystem = getManagedAuthenticationSystemAsExternal();

        AuthenticationServiceConfigurationImpl config = getConfiguration();

        String driverClassName = authenticationSystem.getExternalDriverClassName();
        String[] driverFileNames = authenticationSystem.getExternalDriverFileNames();
        log.info( "initializing driver for AuthenticationSystem: " + authenticationSystem.getName() );
        log.info( "driver class name " + driverClassName );
        StringBuffer sb = new StringBuffer("driver file names: ");
        if ( driverFileNames != null ) {
            for ( int i = 0; i < driverFileNames.length; ++i ) {
                // The separator goes only before the second and later names, so names {"a.jar",
                // "b.jar"} log as "driver file names: a.jar; b.jar".
                sb.append( (i > 0) ? "; " : "" );
                sb.append( driverFileNames[i] );
            }
        }
        log.info( sb.toString() );

        log.info( "are external users automatically imported? : "
                + authenticationSystem.areExternalUsersAutomaticallySubjects() );
        log.info( "are external groups imported? : "
                + authenticationSystem.isUsingExternalGroups() );
        log.info( "synchronization interval (in minutes) : "
                + authenticationSystem.getSynchronizationIntervalInMinutes() );
        log.info( "maximum expected time to synchronize (in minutes) : "
                + authenticationSystem.getMaximumExpectedTimeToSynchronizeInMinutes() );
        log.info( "synchronization retry interval (in minutes) : "
                + authenticationSystem.getSynchronizationRetryIntervalInMinutes() );
        log.info( "Uuid of owner for external subjects and groups : "
                + authenticationSystem.getOwnerForExternalSubjectsAndGroups().toString() );

        PropertyLocatorImpl propertyLocator = getPropertyLocator();

        PropertyValue[] values = config.getProperties();
        PropertyManager baseManager = authenticationSystem.getPropertyManager();
        PropertyManager manager = baseManager;
        LogWriter logWriter = createSynchronizerLogFile();

        // A proxy is built only when the configuration carries property values, and it falls back
        // to the system's own manager for defaults. With a null or empty array, the driver is
        // configured with the system's manager directly.
        if ( values != null && values.length != 0 ) {
            manager = new PropertyManagerProxy( logWriter, values,
                    propertyLocator.getASRPropertyDefinitions(),
                    propertyLocator.getASRPropertyValidators() );
            manager.setDefaults( baseManager );
        }

        driverManager = new AuthenticationDriverManager( driverClassName, driverFileNames );
        driverManager.loadDriver();
        // The driver exists only after loadDriver. Only an AuthDriver_8_0_0 receives the
        // synchronizer log writer; other drivers get none.
        AuthDriver driver = getAuthDriver();
        if (driver instanceof AuthDriver_8_0_0 ) {
            ((AuthDriver_8_0_0)driver).setLogWriter(logWriter);
        }

        // Configuration happens after the log writer is attached, so an AuthDriver_8_0_0 can
        // already write to it while it is being configured.
        driverManager.configure( manager );

    }

	protected ExternalAuthenticationSystem getAuthenticationSystem() {
		return authenticationSystem;
	}

    public AuthDriver getAuthDriver() {
        return driverManager.getDriver();
    }


    private LogWriter createSynchronizerLogFile() {
        LogWriter logWriter  = null;
        try {
            String name = "externalDriverSynchronizer";
            // The returned name is not used. Any throwable from this call or from the factory
            // switches to the service's log writer, and the throwable is written there.
            getService().getLogfileName( name );
            logWriter = LogWriterFactory.getInstance( name, this.getClass() );
        } catch( Throwable th ) {
            // fall back to the service's log writer
            logWriter = getLogWriter();
            logWriter.writeMessage( th );
        }
        return logWriter;
    }
}
