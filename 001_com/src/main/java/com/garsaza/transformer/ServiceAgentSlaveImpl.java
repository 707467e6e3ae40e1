/*
 * Runs a service agent whose configuration is held by the name server. init runs the base init,
 * connects to the bootstrap name server with retries, gets this agent's SAConfig by name and
 * checks that its command class matches. run passes that config to the base run, so init must come
 * first. setSAConfig can swap the config before run.
 */
package com.garsaza.transformer;

import java.io.IOException;
import java.net.UnknownHostException;

/**
 *  Implementation of a slave service agent based on
 *  the Template Method Pattern.
 *
 */
abstract class ServiceAgentSlaveImpl extends ServiceAgentImpl {

    private SAConfig m_config;

    ////////////////////////////////////////////////////////////////////
    ////////////  CONSTRUCTORS   ///////////////////////////////////////
    ////////////////////////////////////////////////////////////////////

    ServiceAgentSlaveImpl () {} 



    ////////////////////////////////////////////////////////////////////
    /////////////   PUBLIC METHODS    /////////////////////////////////
    ////////////////////////////////////////////////////////////////////
    
    void init(Class p_cmd_class, String p_name) 
        throws IllegalArgumentException, ConfigurationException,
            TransformerException {


        super.init(p_cmd_class, p_name);

        ConfigFile config_file = this.getConfigFile();

        BootstrapData data = config_file.getBootstrapServerData();

        NameServer ns = null;

        ConnectionException ce = null;

        // Makes m_RETRIES + 1 attempts: with retries 3 and delay 10, that is up to 4 attempts with
        // a 10 second sleep after each failure, including the last one.
        for (int i = 0; i <= m_RETRIES && ns == null; i++) {
            try {

                ns = new STSNameServer(getName(), config_file.getPassword(getName()),
                           data.getAddress(), data.getPort(), null);

            }
            catch (ConnectionException cex) {

                ce = cex;

                try {
                    Thread.sleep(m_DELAY * 1000);
                }
                catch (Exception ex) {
                    System.out.println("Unable to sleep");
                }

            }
        }

        // After every attempt fails, the last ConnectionException is rethrown.
        if (ns == null)
            throw ce;                                


        // Get configuration

        m_config = (SAConfig)ns.submit(
                        new AcquireConfigurationCommand(this.getName()));

    // The password from the local config file replaces the one in the acquired configuration.
    m_config.setPassword(config_file.getPassword(getName()));

        // The command class in the acquired configuration must be the same class passed to init,
        // or init fails with a mismatch error.
        if (!m_config.getCommandClass().equals(p_cmd_class)) {
            throw new ConfigurationException("ErrorMessages", ErrorMessages.m_CONFIG_SA_MISMATCH);
        }
    }

    void stop(SAConfig p_config) {
        super.stop(p_config);
        
    }
    
    void run() 
        throws IllegalArgumentException, UnknownHostException, 
       IOException, TransformerException {
   

        // Uses the config acquired in init, or the one set through setSAConfig; if neither has
        // happened, the base run rejects the null config.
        run(m_config);
   }

	void setSAConfig(SAConfig newConfig) throws BadParameterException
	{
		this.m_config = newConfig;
	}


    SAConfig getSAConfig() {
        return m_config;
    }

}
